/*
 * Loads one resume's details and confirms a resume through the recruit API, and each call reports
 * back to a ResumeDetailView. The two calls are independent, so neither needs the other to run
 * first. Both send failures to showError with the server's code and message.
 */
package app.teltabex.task.mvp;

import com.alibaba.fastjson.JSONObject;
import com.px.hfhrsercomp.bean.request.ConfirmResumeRequest;
import com.px.hfhrsercomp.bean.response.ResumeInfoBean;
import com.obvizo.common.http.BaseObserver;
import com.obvizo.common.http.BasePresenter;

import app.net.api.RecruitApi;

/**
 * @Description: 简历详情
 */
public class ResumeDetailPresenter extends BasePresenter<RecruitApi, ResumeDetailView> {
    public ResumeDetailPresenter(ResumeDetailView iView) {
        super(RecruitApi.class, iView);
    }

    public void getResumeInfo(String id) {
        JSONObject jsonObject = new JSONObject();
        // The resume is looked up under the key "id" here, unlike the list presenters, which send
        // "taskID".
        jsonObject.put("id", id);
        addDisposable(apiServer.getResumeInfo(jsonObject), new BaseObserver<ResumeInfoBean>(baseView) {
            @Override
            public void onSuccess(ResumeInfoBean bean) {
                baseView.showResumeInfo(bean);
            }

            @Override
            public void onError(int code, String msg) {
                baseView.showError(code, msg);
            }
        });
    }

    public void confirmResume(String id, int status) {
        ConfirmResumeRequest request = new ConfirmResumeRequest();
        // The resume id and the caller's status number are the only fields set on the request
        // before it is sent.
        request.setId(id);
        request.setStatus(status);
        addDisposable(apiServer.confirmResumes(request), new BaseObserver<String>(baseView) {
            @Override
            public void onSuccess(String result) {
                baseView.showResumeConfirmed(result);
            }

            @Override
            public void onError(int code, String msg) {
                baseView.showError(code, msg);
            }
        });
    }


}
