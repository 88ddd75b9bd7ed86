package app.employer;

import com.px.hfhrsercomp.bean.response.CompanyInfoBean;
import com.px.hfhrsercomp.bean.response.ListBean;
import com.px.hfhrsercomp.bean.response.PaidBean;
import com.obvizo.common.http.IBaseView;

/**
 * Receives company details, paid lists and a company name looked up by code.
 */
public interface CompanyView  extends IBaseView {

    void showCompanyInfo(CompanyInfoBean companyInfoBean);

    void showPaidList(ListBean<PaidBean> paidListInfo);

    void showCompanyName(String companyName);
}
