/*
 * Holds a policy-info response: a status code, a message and a nested PolicyInfoObjModel payload.
 * A fresh instance starts with code 0, an empty message and an empty payload object, so msg and
 * obj are not null before any setter runs.
 */
package recording.videos.quanmin.model;

import kotlin.jvm.internal.Intrinsics;

public final class PolicyInfoModel {


    private int code;
    private String msg = "";
    private PolicyInfoObjModel obj = new PolicyInfoObjModel();

    public PolicyInfoModel() {
    }

    public final int getCode() {
        return this.code;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final PolicyInfoObjModel getObj() {
        return this.obj;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setMsg(String msg) {
        Intrinsics.checkNotNullParameter(msg, "<set-?>");
        this.msg = msg;
    }

    public final void setObj(PolicyInfoObjModel obj) {
        Intrinsics.checkNotNullParameter(obj, "<set-?>");
        this.obj = obj;
    }

    /**
     * Includes the payload through its own toString, which shows only pageUrl.
     */
    public String toString() {
        return "PolicyInfoModel(code=" + this.code + ", msg='" + this.msg + "', obj=" + this.obj + ")";
    }






}
