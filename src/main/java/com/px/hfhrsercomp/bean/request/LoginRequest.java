/*
 * Builds one login request in one of three modes: loginByPwd, loginVerifyCode and resetPwd each
 * set type to the matching TYPE_ constant, fill the fields that mode uses and return this for
 * chaining.
 */
package com.px.hfhrsercomp.bean.request;

import app.util2.Md5Utils;

public class LoginRequest {

    public static final int TYPE_PASS = 1;
    public static final int TYPE_VERIFY = 2;
    public static final int TYPE_RESET = 3;

    /**
     * type : 1
     * 1：密码登录
     * 2：验证码登录
     * 3：新密码重置
     * mobilePhone : string
     * captcha : string
     * password : string
     */

    private int type;
    private String mobilePhone;
    private String captcha;
    private String password;

    public String getCaptcha() {
        return captcha;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getPassword() {
        return password;
    }

    public int getType() {
        return type;
    }

    /**
     * The password is stored as the result of Md5Utils.md5(pwd), not as typed; setPassword, by
     * contrast, stores its argument unchanged.
     */
    public LoginRequest loginByPwd(String phone, String pwd) {
        this.type = TYPE_PASS;
        this.mobilePhone = phone;
        this.password = Md5Utils.md5(pwd);
        return this;
    }

    /**
     * Fields this mode does not use keep their earlier values, so reusing an object after
     * loginByPwd keeps the earlier password alongside the captcha.
     */
    public LoginRequest loginVerifyCode(String phone, String code) {
        this.type = TYPE_VERIFY;
        this.mobilePhone = phone;
        this.captcha = code;
        return this;
    }

    public LoginRequest resetPwd(String phone, String code, String pwd) {
        this.type = TYPE_RESET;
        this.mobilePhone = phone;
        this.captcha = code;
        this.password = Md5Utils.md5(pwd);
        return this;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setType(int type) {
        this.type = type;
    }
}
