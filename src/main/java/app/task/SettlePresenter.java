/*
 * Drives the settlement of an insured task through InsuredApi: loading the settlement details,
 * auditing them with an agree flag and an opinion, and paying. Every call reports to the same
 * SettleView, and the audit and the payment both report success through showConfirmResult.
 */
package app.task;

import app.net.api.InsuredApi;

import com.alibaba.fastjson.JSONObject;
import com.px.hfhrsercomp.bean.request.ConfirmResumeRequest;
import com.px.hfhrsercomp.bean.response.InsuredSettleInfoBean;
import com.obvizo.common.http.BaseObserver;
import com.obvizo.common.http.BasePresenter;

public class SettlePresenter extends BasePresenter<InsuredApi, SettleView> {

    public SettlePresenter(SettleView view) {
        super(InsuredApi.class, view);
    }

    /**
     * isAgree is copied unchanged into the request's status field and resumeText into its audit
     * opinion, so the caller must supply the status value the server expects.
     */
    public void confirmSettle(String taskId, int isAgree, String resumeText) {
        ConfirmResumeRequest body = new ConfirmResumeRequest();
        body.setId(taskId);
        body.setStatus(isAgree);
        body.setAuditOpinion(resumeText);
        addDisposable(apiServer.auditSettlement(body), new BaseObserver<String>(baseView) {
            @Override
            public void onSuccess(String s) {
                baseView.showConfirmResult(s);
            }

            @Override
            public void onError(int code, String msg) {
                baseView.showError(code, msg);
            }
        });
    }

    public void getSettleInfo(String taskId) {
        // The lookup body carries only the taskId key.
        JSONObject body = new JSONObject();
        body.put("taskId", taskId);
        addDisposable(apiServer.getSettlementInfo(body), new BaseObserver<InsuredSettleInfoBean>(baseView) {
            @Override
            public void onSuccess(InsuredSettleInfoBean bean) {
                baseView.showSettleInfo(bean);
            }

            @Override
            public void onError(int code, String msg) {
                baseView.showError(code, msg);
            }
        });
    }

    /**
     * The key here is id and takes outId, unlike the taskId key used by getSettleInfo.
     */
    public void paySettle(String outId) {
        JSONObject body = new JSONObject();
        body.put("id", outId);
        addDisposable(apiServer.payInsured(body), new BaseObserver<String>(baseView) {
            @Override
            public void onSuccess(String s) {
                // Success goes to the same showConfirmResult callback that confirmSettle uses, so
                // the view receives both results the same way.
                baseView.showConfirmResult(s);
            }

            @Override
            public void onError(int code, String msg) {
                baseView.showError(code, msg);
            }
        });
    }
}
