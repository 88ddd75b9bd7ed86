/*
 * Fetches the resumes listed for one task and passes them as a list to a TaskResumeListView. On
 * failure it passes the code and message to showError instead.
 */
package app.teltabex.task.mvp;

import com.alibaba.fastjson.JSONObject;
import com.px.hfhrsercomp.bean.response.ResumeBean;
import com.obvizo.common.http.BaseObserver;
import com.obvizo.common.http.BasePresenter;

import java.util.List;

import app.net.api.RecruitApi;

/**
 * @Description: 任务简历列表
 */
public class TaskResumeListPresenter extends BasePresenter<RecruitApi, TaskResumeListView> {
    public TaskResumeListPresenter(TaskResumeListView iView) {
        super(RecruitApi.class, iView);
    }
    public void getTaskResumes(String id) {
        JSONObject json = new JSONObject();
        // Like ResumeListPresenter, this keys the task id as "taskID", but it calls listResumes
        // rather than listConfirmedResumes.
        json.put("taskID", id);
        addDisposable(apiServer.listResumes(json), new BaseObserver<List<ResumeBean>>(baseView) {
            @Override
            public void onSuccess(List<ResumeBean> list) {
                baseView.showTaskResumes(list);
            }

            @Override
            public void onError(int code, String msg) {
                baseView.showError(code, msg);
            }
        });
    }

}
