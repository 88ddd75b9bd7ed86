/*
 * Sends a task confirmation to the recruit API and hands the server's reply string to a
 * ConfirmTaskView. On success the reply goes to showTaskConfirmed; on failure the code and message
 * go to showError.
 */
package app.teltabex.task.mvp;

import com.px.hfhrsercomp.bean.request.ConfirmTaskRequest;
import com.obvizo.common.http.BaseObserver;
import com.obvizo.common.http.BasePresenter;

import app.net.api.RecruitApi;

public class ConfirmTaskPresenter extends BasePresenter<RecruitApi, ConfirmTaskView> {
    public ConfirmTaskPresenter(ConfirmTaskView iView) {
        super(RecruitApi.class, iView);
    }

    public void confirmTask(int taskType, String taskId, int status, String opinion) {
        // The four arguments go into the request in the order given, so callers must keep
        // taskType, taskId, status and opinion in that order.
        ConfirmTaskRequest request = new ConfirmTaskRequest(taskType, taskId, status, opinion);
        addDisposable(apiServer.confirmTask(request), new BaseObserver<String>(baseView) {
            @Override
            public void onSuccess(String result) {
                baseView.showTaskConfirmed(result);
            }

            @Override
            public void onError(int code, String msg) {
                baseView.showError(code, msg);
            }
        });
    }
}
