/*
 * Sends a username-and-password login and passes the returned string to the view on success, or
 * the error code and message on failure.
 */
package app.account;

import com.px.hfhrsercomp.bean.request.LoginRequest;
import com.obvizo.common.http.BaseObserver;
import com.obvizo.common.http.BasePresenter;

import app.net.api.CommonApi;

public class PasswordLoginPresenter extends BasePresenter<CommonApi, PasswordLoginView> {
    public PasswordLoginPresenter(PasswordLoginView view) {
        super(CommonApi.class, view);
    }

    /**
     * No local check is made on either credential before the call, so empty or null values are
     * left for loginByPwd and the server to handle.
     */
    public void loginByPassword(String username, String password) {
        LoginRequest request = new LoginRequest().loginByPwd(username, password);
        addDisposable(apiServer.login(request), new BaseObserver<String>(baseView) {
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
