/*
 * Loads the dealt list and the current user's profile from CommonApi. Each result goes to the
 * matching DealtView callback and each failure goes to showError.
 */
package app.dealt;

import com.px.hfhrsercomp.bean.request.DealtRequest;
import com.px.hfhrsercomp.bean.response.DealtBean;
import com.px.hfhrsercomp.bean.response.ListBean;
import com.px.hfhrsercomp.bean.response.UserBean;
import com.obvizo.common.http.BaseObserver;
import com.obvizo.common.http.BasePresenter;

import app.net.api.CommonApi;

public class DealtPresenter extends BasePresenter<CommonApi, DealtView> {
    public DealtPresenter(DealtView baseView) {
        super(CommonApi.class, baseView);
    }

    public void queryDealt(DealtRequest dealtRequest, boolean showLoading) {
        // The caller's showLoading flag goes to BaseObserver unchanged, and the whole page arrives
        // as one ListBean.
        addDisposable(apiServer.listDealts(dealtRequest), new BaseObserver<ListBean<DealtBean>>(baseView, showLoading) {
            @Override
            public void onSuccess(ListBean<DealtBean> data) {
                baseView.showDealtList(data);
            }

            @Override
            public void onError(int code, String message) {
                baseView.showError(code, message);
            }
        });
    }

    public void queryUserInfo() {
        // Passes false where queryDealt passes the caller's flag.
        addDisposable(apiServer.getPersonInfo(), new BaseObserver<UserBean>(baseView, false) {
            @Override
            public void onSuccess(UserBean user) {
                baseView.showUser(user);
            }

            @Override
            public void onError(int code, String message) {
                baseView.showError(code, message);
            }
        });
    }
}
