/*
 * Logs in with a phone number and verification code. It extends CaptchaPresenter, whose
 * constructor takes only the view.
 */
package app.account;

import com.px.hfhrsercomp.bean.request.LoginRequest;
import com.obvizo.common.http.BaseObserver;

/**
 * 验证码登录相关逻辑
 */
public class VerifyCodePresenter extends CaptchaPresenter<VerifyCodeView> {
    public VerifyCodePresenter(VerifyCodeView baseView) {
        super(baseView);
    }

    /**
     * Verifies by calling login with the phone and code. Success is reported through
     * onLoginSuccess.
     */
    public void loginByCode(String phone, String code) {
        // The body is built by LoginRequest.loginVerifyCode with the phone first, then the code.
        // Failures go to showError with the server's code and message.
        LoginRequest body = new LoginRequest().loginVerifyCode(phone, code);
        addDisposable(apiServer.login(body), new BaseObserver<String>(baseView) {
            @Override
            public void onSuccess(String s) {
                baseView.onLoginSuccess(s);
            }

            @Override
            public void onError(int code, String msg) {
                baseView.showError(code, msg);
            }
        });
    }
}
