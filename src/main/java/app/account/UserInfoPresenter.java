/*
 * Loads personal information from CommonApi, with no arguments, and hands it to a UserInfoView.
 */
package app.account;

import app.net.api.CommonApi;

import com.px.hfhrsercomp.bean.response.UserBean;
import com.obvizo.common.http.BaseObserver;
import com.obvizo.common.http.BasePresenter;

public class UserInfoPresenter extends BasePresenter<CommonApi, UserInfoView> {

    public UserInfoPresenter(UserInfoView baseView) {
        super(CommonApi.class, baseView);
    }

    public void loadUserInfo(boolean isFirst) {
        // isFirst is only forwarded to BaseObserver's two-argument constructor, and this class
        // never reads it. The bean goes to showUserInfo as received.
        addDisposable(apiServer.getPersonInfo(), new BaseObserver<UserBean>(baseView, isFirst) {
            @Override
            public void onSuccess(UserBean bean) {
                baseView.showUserInfo(bean);
            }

            @Override
            public void onError(int code, String msg) {
                baseView.showError(code, msg);
            }
        });
    }
}
