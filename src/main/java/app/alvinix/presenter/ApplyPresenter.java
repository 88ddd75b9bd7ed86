/*
 * Fetches and confirms the applications for one task. getApplyList and submitApply each post a
 * JSON body with one "id" entry through OutsourcingApi. Each sends its typed result to its own
 * ApplyView callback, and any error code and message to showError.
 */
package app.alvinix.presenter;

import app.net.api.OutsourcingApi;

import com.alibaba.fastjson.JSONObject;
import com.px.hfhrsercomp.bean.response.ApplyListBean;
import com.obvizo.common.http.BaseObserver;
import com.obvizo.common.http.BasePresenter;

public class ApplyPresenter extends BasePresenter<OutsourcingApi, ApplyView> {

    public ApplyPresenter(ApplyView view) {
        super(OutsourcingApi.class, view);
    }

    public void getApplyList(String taskId) {
        JSONObject body = new JSONObject();
        // The task id goes under the key "id", not "taskId" as in SettlePresenter.getSettleInfo.
        body.put("id", taskId);
        // addDisposable puts the request in the presenter's CompositeDisposable, so detachView
        // cancels it and no callback reaches the view afterwards.
        addDisposable(apiServer.listApplications(body), new BaseObserver<ApplyListBean>(baseView) {
            @Override
            public void onSuccess(ApplyListBean bean) {
                baseView.showApplyList(bean);
            }

            @Override
            public void onError(int code, String msg) {
                baseView.showError(code, msg);
            }
        });
    }

    /**
     * Chooses the team of this application for its task.
     */
    public void submitApply(String applyId) {
        JSONObject body = new JSONObject();
        body.put("id", applyId);
        addDisposable(apiServer.confirmOutsourcing(body), new BaseObserver<String>(baseView) {
            @Override
            public void onSuccess(String s) {
                baseView.showApplyResult(s);
            }

            @Override
            public void onError(int code, String msg) {
                baseView.showError(code, msg);
            }
        });
    }

}
