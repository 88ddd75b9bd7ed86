/*
 * Receives an employee list for a task and the reply to confirming employees.
 */
package app.employer;

import com.px.hfhrsercomp.bean.response.EmployeesInfoBean;
import com.obvizo.common.http.IBaseView;

import java.util.List;

public interface EmployeesView extends IBaseView {
    void showEmployees(List<EmployeesInfoBean> employeesInfoBeans);

    void showConfirmResult(String res);
}
