package app.employer;

import com.px.hfhrsercomp.bean.response.CompanyInfoBean;
import com.px.hfhrsercomp.bean.response.PayOrderBean;
import com.obvizo.common.http.IBaseView;

/**
 * Callbacks for company details, a pay order and its payment.
 */
public interface PayOrderView extends IBaseView {

    void showCompanyInfoPay(CompanyInfoBean info);

    void showPayOrder(PayOrderBean payOrder);

    void showPayResult(String res);
}
