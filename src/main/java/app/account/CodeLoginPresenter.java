/*
 * Adds phone changing to the captcha flow; by the type bound, its LoginView must extend
 * CaptchaView.
 */
package app.account;

import com.obvizo.common.http.BaseObserver;

public class CodeLoginPresenter extends CaptchaPresenter<LoginView> {
    public CodeLoginPresenter(LoginView view) {
        super(view);
    }

    /**
     * A successful change is delivered through onLoginSuccess, the same callback a login uses.
     */
    public void changePhone(String mobilePhone, String code) {
        addDisposable(apiServer.changePhone(mobilePhone,code), new BaseObserver<String>(baseView) {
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
