/*
 * Backs settlement. It loads a task's confirmed staff and submits the settlement request, each
 * through FlexibleApi. Successes go to SettleView callbacks and failures go to showError.
 */
package app.employer;

import com.alibaba.fastjson.JSONObject;
import com.px.hfhrsercomp.bean.request.SubmitSettleRequest;
import com.px.hfhrsercomp.bean.response.EmployeesInfoBean;
import com.obvizo.common.http.BaseObserver;
import com.obvizo.common.http.BasePresenter;

import app.net.api.FlexibleApi;

import java.util.List;

public class SettlePresenter extends BasePresenter<FlexibleApi, SettleView> {
    public SettlePresenter(SettleView baseView) {
        super(FlexibleApi.class, baseView);
    }

    /**
     * Uses the same confirmed-persons call as EmployeesPresenter.loadConfirmedEmployees, with the
     * "taskID" key.
     */
    public void loadSettleEmployees(String taskId) {
        JSONObject req = new JSONObject();
        req.put("taskID", taskId);
        addDisposable(apiServer.listConfirmedPersons(req), new BaseObserver<List<EmployeesInfoBean>>(baseView) {
            @Override
            public void onSuccess(List<EmployeesInfoBean> res) {
                // Results go to showSettleEmployees, so this screen has its own callback for data
                // that EmployeesPresenter sends to showEmployees.
                baseView.showSettleEmployees(res);
            }

            @Override
            public void onError(int code, String message) {
                baseView.showError(code, message);
            }
        });
    }

    public void submitSettle(SubmitSettleRequest requestItem) {
        // The caller's request object is posted as given, and the server's string reply reaches
        // showSubmitResult unparsed.
        addDisposable(apiServer.addSettlement(requestItem),new BaseObserver<String>(baseView) {
            @Override
            public void onSuccess(String res) {
                baseView.showSubmitResult(res);
            }

            @Override
            public void onError(int code, String message) {
                baseView.showError(code, message);
            }
        });

    }
}
