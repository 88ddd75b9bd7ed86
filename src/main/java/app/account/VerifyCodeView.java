/*
 * Captcha view that also receives the reply after a successful code login.
 */
package app.account;

/**
 * 需要验证码的View接口
 */
public interface VerifyCodeView extends CaptchaView {
    void onLoginSuccess(String msg);
}
