package com.px.hfhrsercomp.bean.request;

/**
 * Body of getMobileCaptcha: the SMS code type, the phone and the captcha's type and token.
 */
public class CaptchaReqBean {
    private int type;
    private String mobile;
    private String captchaType;
    private String code;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCaptchaType() {
        return captchaType;
    }

    public void setCaptchaType(String captchaType) {
        this.captchaType = captchaType;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
