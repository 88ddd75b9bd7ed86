/*
 * Reads an outsourcing task's detail and releases the task, each as one OutsourcingApi request
 * whose result goes to TaskView or whose failure goes to showError.
 */
package app.alvinix.presenter;

import app.net.api.OutsourcingApi;

import com.px.hfhrsercomp.bean.request.ReleaseTaskRequest;
import com.px.hfhrsercomp.bean.response.AlviNixDetailBean;
import com.obvizo.common.http.BaseObserver;
import com.obvizo.common.http.BasePresenter;

public class TaskPresenter extends BasePresenter<OutsourcingApi, TaskView> {

    public TaskPresenter(TaskView view) {
        super(OutsourcingApi.class, view);
    }

    public void getTaskDetail(String id) {
        // The id is passed straight to the API method rather than wrapped in a JSON body.
        addDisposable(apiServer.getOutsourcingDetail(id), new BaseObserver<AlviNixDetailBean>(baseView) {
            @Override
            public void onSuccess(AlviNixDetailBean bean) {
                baseView.showTaskDetail(bean);
            }

            @Override
            public void onError(int code, String msg) {
                baseView.showError(code, msg);
            }
        });
    }

    public void releaseTask(String id) {
        // ReleaseTaskRequest.wb builds the request body from the id; the returned string goes
        // unchanged to onReleased.
        addDisposable(apiServer.issueTask(ReleaseTaskRequest.wb(id)), new BaseObserver<String>(baseView) {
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
