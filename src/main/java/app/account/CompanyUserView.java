/*
 * Callbacks for the multi-company screen: one receives the list of company accounts, the other the
 * reply after a switch.
 */
package app.account;

import com.px.hfhrsercomp.bean.response.CompanyUserBean;
import com.obvizo.common.http.IBaseView;

import java.util.List;

/**
 * 公司帐户的多公司信息相关
 */
public interface CompanyUserView extends IBaseView {
    void showCompanyUsers(List<CompanyUserBean> companyUsers);

    void onCompanyChanged(String msg);
}
