/*
 * Generic envelope for captcha service replies: a reply code, a message, success and error flags,
 * and a typed payload. Callers compare repCode with SUCCESS_CODE before they read repData. The
 * dialog does not consult the two boolean flags.
 */
package com.px.verificationcode.model;

public class CaptchaBaseResponse<T> {
    /**
     * The dialog calls equals on this constant rather than on repCode, so a null repCode counts as
     * failure and does not throw.
     */
    public static final String SUCCESS_CODE = "0000";

    private String repMsg;
    private String repCode;
    private boolean error;
    private boolean success;
    private T repData;

    public String getRepCode() {
        return repCode;
    }

    public T getRepData() {
        return repData;
    }

    public String getRepMsg() {
        return repMsg;
    }

    public boolean isError() {
        return error;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public void setRepCode(String repCode) {
        this.repCode = repCode;
    }

    public void setRepData(T repData) {
        this.repData = repData;
    }

    public void setRepMsg(String repMsg) {
        this.repMsg = repMsg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
