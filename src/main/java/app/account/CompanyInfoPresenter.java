/*
 * Loads the company's brief information from CommonApi and passes it to a CompanyInfoView, routing
 * any failure code and message to showError.
 */
package app.account;

import app.net.api.CommonApi;

import com.px.hfhrsercomp.bean.response.CompanyInfoBean;
import com.obvizo.common.http.BaseObserver;
import com.obvizo.common.http.BasePresenter;

public class CompanyInfoPresenter extends BasePresenter<CommonApi, CompanyInfoView> {
    public CompanyInfoPresenter(CompanyInfoView baseView) {
        super(CommonApi.class, baseView);
    }

    /**
     * 获取公司简要信息
     */
    public void loadCompanyInfo() {

        // No parameters are sent, and the returned bean goes to showCompanyInfo without any
        // checks.
        addDisposable(apiServer.getCompanyInfo(), new BaseObserver<CompanyInfoBean>(baseView) {
            @Override
            public void onSuccess(CompanyInfoBean ms) {
                baseView.showCompanyInfo(ms);
            }

            @Override
            public void onError(int code, String msg) {
                baseView.showError(code, msg);
            }
        });
    }
}
