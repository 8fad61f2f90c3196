/*
 * Simpler policy response with public fields: a code, a message and nested privacy text, using the
 * same code constants as AdConfigModel.
 */
package recording.videos.quanmin.model;

public class PolicyModel {
    /**
     * 服务接口的错误码 0:未知错误；1:用户已经存在；200:success
     */
    public static final int ERRORCODE = 0;
    public static final int USEREXISTCODE = 1;
    public static final int SUCCESSCODE = 200;

    public int code;    //错误码
    public String msg;     //错误描述

    public Obj obj;

    public static class Obj {
        public String privContent;
    }
}
