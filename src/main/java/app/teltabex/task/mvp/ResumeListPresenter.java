/*
 * Fetches the confirmed resumes of a task and passes the list to a ResumeListView. On failure it
 * passes the error code and message to showError instead.
 */
package app.teltabex.task.mvp;

import com.alibaba.fastjson.JSONObject;
import com.px.hfhrsercomp.bean.response.ResumeBean;
import com.obvizo.common.http.BaseObserver;
import com.obvizo.common.http.BasePresenter;

import java.util.List;

import app.net.api.RecruitApi;

/**
 * @Description: 简历列表
 */
public class ResumeListPresenter extends BasePresenter<RecruitApi, ResumeListView> {
    public ResumeListPresenter(ResumeListView iView) {
        super(RecruitApi.class, iView);
    }

    public void loadResumes(String id) {
        JSONObject json = new JSONObject();
        // The id travels under the key "taskID", so a caller passes a task id here and not a
        // resume id.
        json.put("taskID", id);
        addDisposable(apiServer.listConfirmedResumes(json), new BaseObserver<List<ResumeBean>>(baseView) {
            @Override
            public void onSuccess(List<ResumeBean> list) {
                baseView.showResumes(list);
            }

            @Override
            public void onError(int code, String msg) {
                baseView.showError(code, msg);
            }
        });
    }
}
