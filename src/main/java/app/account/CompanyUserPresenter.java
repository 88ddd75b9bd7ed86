/*
 * Handles accounts that belong to several companies. One call lists the company accounts available
 * to the login, and another switches to a chosen one. Both results, and any errors, go to the same
 * CompanyUserView.
 */
package app.account;

import app.net.api.CommonApi;

import com.px.hfhrsercomp.bean.response.CompanyUserBean;
import com.obvizo.common.http.BaseObserver;
import com.obvizo.common.http.BasePresenter;

import java.util.List;

/**
 * 公司帐户的多公司信息相关
 */
public class CompanyUserPresenter extends BasePresenter<CommonApi, CompanyUserView> {
    public CompanyUserPresenter(CompanyUserView baseView) {
        super(CommonApi.class, baseView);
    }

    /**
     * userId is the only argument to changeCompany. The reply string goes to onCompanyChanged, so
     * the view decides what to refresh after a switch.
     */
    public void switchCompany(String userId) {
        addDisposable(apiServer.changeCompany(userId), new BaseObserver<String>(baseView) {
            @Override
            public void onSuccess(String s) {
                baseView.onCompanyChanged(s);
            }

            @Override
            public void onError(int code, String msg) {
                baseView.showError(code, msg);
            }
        });
    }

    /**
     * The list is passed to showCompanyUsers as received, so an empty list reaches the view
     * unchanged.
     */
    public void loadCompanyUsers() {
        addDisposable(apiServer.listLoginCompanyAccounts(), new BaseObserver<List<CompanyUserBean>>(baseView) {

            @Override
            public void onSuccess(List<CompanyUserBean> companyUserBeans) {
                baseView.showCompanyUsers(companyUserBeans);
            }

            @Override
            public void onError(int code, String msg) {
                baseView.showError(code, msg);
            }
        });
    }
}
