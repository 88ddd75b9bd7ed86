/*
 * Payload of a captcha check reply. The dialog reads only result and treats true as a passed
 * check. The other fields are carried through their getters and setters only.
 */
package com.px.verificationcode.model;

public class CaptchaCheckBean {
    private String captchaType;
    private boolean opAdmin;
    /**
     * True when the server accepted the submitted slider position.
     */
    private boolean result;
    private String token;

    public String getCaptchaType() {
        return captchaType;
    }

    public String getToken() {
        return token;
    }

    public boolean isOpAdmin() {
        return opAdmin;
    }

    public boolean isResult() {
        return result;
    }

    public void setCaptchaType(String captchaType) {
        this.captchaType = captchaType;
    }

    public void setOpAdmin(boolean opAdmin) {
        this.opAdmin = opAdmin;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
