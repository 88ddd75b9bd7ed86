/*
 * Receives the company information bean loaded by CompanyInfoPresenter.
 */
package app.account;

import com.px.hfhrsercomp.bean.response.CompanyInfoBean;
import com.obvizo.common.http.IBaseView;

public interface CompanyInfoView extends IBaseView {
    void showCompanyInfo(CompanyInfoBean bean);
}
