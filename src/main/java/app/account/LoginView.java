/*
 * View for login screens, extending the captcha callbacks with a login-success hook.
 */
package app.account;

/**
 * 需要登录的View接口
 */
public interface LoginView extends CaptchaView {

    void onLoginSuccess(String msg);
}
