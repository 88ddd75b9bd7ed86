/*
 * Handles a single insured task through InsuredApi: fetching its details by id and releasing it.
 * Both results, and any errors, go to the same TaskView.
 */
package app.task;

import app.net.api.InsuredApi;

import com.alibaba.fastjson.JSONObject;
import com.px.hfhrsercomp.bean.request.ReleaseTaskRequest;
import com.px.hfhrsercomp.bean.response.SybxTaskDetailsBean;
import com.obvizo.common.http.BaseObserver;
import com.obvizo.common.http.BasePresenter;

public class TaskPresenter extends BasePresenter<InsuredApi, TaskView> {

    public TaskPresenter(TaskView view) {
        super(InsuredApi.class, view);
    }

    public void getTaskDetail(String id) {
        // The detail request wraps the id in a JSON object under the key id.
        JSONObject body = new JSONObject();
        body.put("id", id);
        addDisposable(apiServer.getInsuredDetail(body), new BaseObserver<SybxTaskDetailsBean>(baseView) {
            @Override
            public void onSuccess(SybxTaskDetailsBean sybxTaskDetailsBean) {
                baseView.showTaskDetails(sybxTaskDetailsBean);
            }

            @Override
            public void onError(int code, String msg) {
                baseView.showError(code, msg);
            }
        });
    }

    //发布任务
    public void releaseTask(String id) {
        // The request is built by ReleaseTaskRequest.sybx from the id alone, and the reply string
        // goes to onReleased.
        ReleaseTaskRequest body = ReleaseTaskRequest.sybx(id);
        addDisposable(apiServer.issueTask(body), new BaseObserver<String>(baseView) {
            @Override
            public void onSuccess(String s) {
                baseView.onReleased(s);
            }

            @Override
            public void onError(int code, String msg) {
                baseView.showError(code, msg);
            }
        });
    }
}
