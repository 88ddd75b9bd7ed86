/*
 * Loads the applicants or the confirmed staff for a task, and confirms chosen employees, via
 * FlexibleApi. Both list loaders post {"taskID": taskId} and deliver to the same showEmployees
 * callback. The view therefore knows which list arrived only by which loader it called.
 * Confirmation posts the caller's request object and hands the string reply to showConfirmResult.
 */
package app.employer;

import com.alibaba.fastjson.JSONObject;
import com.px.hfhrsercomp.bean.request.ConfirmEmployeesRequest;
import com.px.hfhrsercomp.bean.response.EmployeesInfoBean;
import com.obvizo.common.http.BaseObserver;
import com.obvizo.common.http.BasePresenter;

import app.net.api.FlexibleApi;

import java.util.List;

public class EmployeesPresenter extends BasePresenter<FlexibleApi, EmployeesView> {
    public EmployeesPresenter(EmployeesView baseView) {
        super(FlexibleApi.class, baseView);
    }

    public void confirmEmployees(ConfirmEmployeesRequest request) {
        addDisposable(apiServer.confirmEmployees(request), new BaseObserver<String>(baseView) {
            @Override
            public void onSuccess(String res) {
                baseView.showConfirmResult(res);
            }

            @Override
            public void onError(int code, String message) {
                baseView.showError(code, message);
            }
        });
    }

    public void loadApplicants(String taskId) {
        JSONObject req = new JSONObject();
        // The key is "taskID" with this exact casing, while other presenters send ids under "id".
        req.put("taskID", taskId);
        addDisposable(apiServer.listResumes(req), new BaseObserver<List<EmployeesInfoBean>>(baseView) {
            @Override
            public void onSuccess(List<EmployeesInfoBean> res) {
                baseView.showEmployees(res);
            }

            @Override
            public void onError(int code, String message) {
                baseView.showError(code, message);
            }
        });
    }

    public void loadConfirmedEmployees(String taskId){
        JSONObject req = new JSONObject();
        req.put("taskID", taskId);
        // Sends the same body as loadApplicants; only the endpoint differs.
        addDisposable(apiServer.listConfirmedPersons(req), new BaseObserver<List<EmployeesInfoBean>>(baseView) {
            @Override
            public void onSuccess(List<EmployeesInfoBean> res) {
                baseView.showEmployees(res);
            }

            @Override
            public void onError(int code, String message) {
                baseView.showError(code, message);
            }
        });
    }
}
