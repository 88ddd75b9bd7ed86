/*
 * Loads a recruitment task's detail and releases the task through the recruit API. Each result
 * goes to a TaskDetailView, and any failure goes to showError.
 */
package app.teltabex.task.mvp;

import com.px.hfhrsercomp.bean.request.ReleaseTaskRequest;
import com.px.hfhrsercomp.bean.response.ZPTaskDetailBean;
import com.obvizo.common.http.BaseObserver;
import com.obvizo.common.http.BasePresenter;

import app.net.api.RecruitApi;

/**
 * @Description: 招聘任务详情
 */
public class TaskDetailPresenter extends BasePresenter<RecruitApi, TaskDetailView> {
    public TaskDetailPresenter(TaskDetailView iView) {
        super(RecruitApi.class, iView);
    }

    public void getTaskDetail(String id) {
        // Unlike the other presenters here, this passes the id straight to the API method, with no
        // JSON body or request object around it.
        addDisposable(apiServer.getRecruitDetail(id), new BaseObserver<ZPTaskDetailBean>(baseView) {
            @Override
            public void onSuccess(ZPTaskDetailBean bean) {
                baseView.showTaskDetail(bean);
            }

            @Override
            public void onError(int code, String msg) {
                baseView.showError(code, msg);
            }
        });
    }

    public void releaseTask(String id) {
        // ReleaseTaskRequest.zp builds the request from the id alone, and the server's reply
        // string is handed on as it is.
        addDisposable(apiServer.issueTask(ReleaseTaskRequest.zp(id)), new BaseObserver<String>(baseView) {
            @Override
            public void onSuccess(String result) {
                baseView.showTaskReleased(result);
            }

            @Override
            public void onError(int code, String msg) {
                baseView.showError(code, msg);
            }
        });
    }
}
