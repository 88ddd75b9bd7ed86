/*
 * Releases, loads and finishes a task through FlexibleApi. Each call has its own TaskView callback
 * and sends failures to showError. The three calls build their requests differently: finishing
 * posts a JSON body, loading the detail passes the raw id, and releasing wraps the id with
 * ReleaseTaskRequest.lh.
 */
package app.employer;

import com.alibaba.fastjson.JSONObject;
import com.px.hfhrsercomp.bean.request.ReleaseTaskRequest;
import com.px.hfhrsercomp.bean.response.LHTaskDetailBean;
import com.obvizo.common.http.BaseObserver;
import com.obvizo.common.http.BasePresenter;

import app.net.api.FlexibleApi;

public class TaskPresenter extends BasePresenter<FlexibleApi, TaskView> {
    public TaskPresenter(TaskView baseView) {
        super(FlexibleApi.class, baseView);
    }

    /**
     * Sends the task id under "id" to finishFlexible and hands the returned string to
     * showTaskFinished.
     */
    public void finishTask(String taskId){
        JSONObject req = new JSONObject();
        req.put("id", taskId);
        addDisposable(apiServer.finishFlexible(req),new BaseObserver<String>(baseView) {
            @Override
            public void onSuccess(String res) {
                baseView.showTaskFinished(res);
            }
            @Override
            public void onError(int code, String message) {
                baseView.showError(code, message);
            }
        });
    }

    public void loadTaskDetail(String taskId){
        // The id goes to getFlexibleDetail as a plain argument, not inside a JSON body.
        addDisposable(apiServer.getFlexibleDetail(taskId),new BaseObserver<LHTaskDetailBean>(baseView) {
            @Override
            public void onSuccess(LHTaskDetailBean res) {
                baseView.showTaskDetail(res);
            }
            @Override
            public void onError(int code, String message) {
                baseView.showError(code, message);
            }
        });
    }

    public void releaseTask(String taskId){
        // The request body comes from the static factory ReleaseTaskRequest.lh, with only the task
        // id as input.
        ReleaseTaskRequest req = ReleaseTaskRequest.lh(taskId);
        addDisposable(apiServer.issueTask(req),new BaseObserver<String>(baseView) {
            @Override
            public void onSuccess(String res) {
                // The reply string is passed on unparsed.
                baseView.showTaskReleased(res);
            }
            @Override
            public void onError(int code, String message) {
                baseView.showError(code, message);
            }
        });
    }
}
