/*
 * Receives company details, a page of unpaid items and a string result, with errors arriving
 * through IBaseView.
 */
package app.employer;

import com.px.hfhrsercomp.bean.response.CompanyInfoBean;
import com.px.hfhrsercomp.bean.response.ListBean;
import com.px.hfhrsercomp.bean.response.UnPaidBean;
import com.obvizo.common.http.IBaseView;

public interface UnpaidView extends IBaseView {

    void showCompanyInfoUnpaid(CompanyInfoBean info);

    void showUnpaidList(ListBean<UnPaidBean> list);

    void showUnpaidResult(String result);
}
