/*
 * Resets a password by sending the phone, verification code and new password to CommonApi, then
 * reports the reply to a ResetPwdView.
 */
package app.account;

import app.net.api.CommonApi;

import com.px.hfhrsercomp.bean.request.LoginRequest;
import com.obvizo.common.http.BaseObserver;
import com.obvizo.common.http.BasePresenter;

/**
 * 重置密码
 */
public class ResetPwdPresenter extends BasePresenter<CommonApi, ResetPwdView> {
    public ResetPwdPresenter(ResetPwdView baseView) {
        super(CommonApi.class, baseView);
    }

    public void resetPassword(String phone, String pwd, String code) {
        // Watch the argument order: resetPwd takes phone, code, pwd, while this method receives
        // phone, pwd, code.
        LoginRequest body = new LoginRequest().resetPwd(phone, code, pwd);
        addDisposable(apiServer.resetPassword(body), new BaseObserver<String>(baseView) {
            @Override
            public void onSuccess(String s) {
                baseView.onPasswordReset(s);
            }

            @Override
            public void onError(int code, String msg) {
                baseView.showError(code, msg);
            }
        });
    }
}
