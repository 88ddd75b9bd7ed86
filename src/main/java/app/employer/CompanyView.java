package app.employer;

import com.px.hfhrsercomp.bean.response.CompanyInfoBean;
import com.px.hfhrsercomp.bean.response.ListBean;
import com.px.hfhrsercomp.bean.response.PaidBean;
import com.obvizo.common.http.IBaseView;

/**
 * Receives company details, paid lists and the result of paying an order.
 */
public interface CompanyView  extends IBaseView {

    void showCompanyInfo(CompanyInfoBean companyInfoBean);

    void showPaidList(ListBean<PaidBean> paidListInfo);

    void showPayResult(String res);
}
