/*
 * Receives the confirmed staff for settling and the reply after a settlement is submitted.
 */
package app.employer;

import com.px.hfhrsercomp.bean.response.EmployeesInfoBean;
import com.obvizo.common.http.IBaseView;

import java.util.List;

public interface SettleView  extends IBaseView {
    void showSettleEmployees(List<EmployeesInfoBean> employeesInfoBeans);

    void showSubmitResult(String res);
}
