/*
 * Holds one ad-configuration response: a status code compared against the constants below, a
 * message, a string-to-string map payload and two int flags. The setters store each value and the
 * getters return it unchanged.
 */
package recording.videos.quanmin.model;

import java.util.Map;

public class AdConfigModel {
    /**
     * 服务接口的错误码 0:未知错误；1:用户已经存在；200:success
     */
    public static final int ERRORCODE  = 0;
    public static final int USEREXISTCODE = 1;
    public static final int SUCCESSCODE   = 200;

    /**
     * A fresh instance reads 0 here, which equals ERRORCODE, until setCode is called.
     */
    private int              code;    //错误码
    private String           msg;     //错误描述
    private Map<String,String> obj;
    private int closeAd;
    private int vacation;

    public int getCloseAd() {
        return closeAd;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Map<String, String> getObj() {
        return obj;
    }

    public int getVacation() {
        return vacation;
    }

    public void setCloseAd(int closeAd) {
        this.closeAd = closeAd;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setObj(Map<String, String> obj) {
        this.obj = obj;
    }

    public void setVacation(int vacation) {
        this.vacation = vacation;
    }
}
