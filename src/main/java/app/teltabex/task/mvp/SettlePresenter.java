/*
 * Drives a settlement screen through three separate calls to the recruit API: it loads a task's
 * settlement info, audits a settlement, and makes a third call with a single id. Each call reports
 * to its own SettleView method on success and to showError on failure. None of them depends on
 * another having run first.
 */
package app.teltabex.task.mvp;

import com.alibaba.fastjson.JSONObject;
import com.px.hfhrsercomp.bean.request.ConfirmResumeRequest;
import com.px.hfhrsercomp.bean.response.SettleInfoBean;
import com.obvizo.common.http.BaseObserver;
import com.obvizo.common.http.BasePresenter;

import app.net.api.RecruitApi;

/**
 * @Description: 结算
 */
public class SettlePresenter extends BasePresenter<RecruitApi, SettleView> {

    public SettlePresenter(SettleView iView) {
        super(RecruitApi.class, iView);
    }

    public void loadSettleInfo(String id) {
        JSONObject json = new JSONObject();
        // Settlement info is requested by task id under the key "taskID".
        json.put("taskID", id);
        addDisposable(apiServer.getSettlementInfo(json), new BaseObserver<SettleInfoBean>(baseView) {
            @Override
            public void onSuccess(SettleInfoBean bean) {
                baseView.showSettleInfo(bean);
            }

            @Override
            public void onError(int code, String msg) {
                baseView.showError(code, msg);
            }
        });
    }

    /**
     * The caller builds the whole request and it is passed on unchanged, so the fields the caller
     * sets decide what is audited.
     */
    public void confirmSettle(ConfirmResumeRequest request) {
        addDisposable(apiServer.auditSettlement(request), new BaseObserver<String>(baseView) {
            @Override
            public void onSuccess(String result) {
                baseView.showSettleConfirmed(result);
            }

            @Override
            public void onError(int code, String msg) {
                baseView.showError(code, msg);
            }
        });
    }

    public void cancelSettle(String id) {
        JSONObject json = new JSONObject();
        // This request uses the key "id" rather than "taskID", and its reply reaches the view
        // through showSettleCancelled.
        json.put("id", id);
        addDisposable(apiServer.payRecruit(json), new BaseObserver<String>(baseView) {
            @Override
            public void onSuccess(String result) {
                baseView.showSettleCancelled(result);
            }

            @Override
            public void onError(int code, String msg) {
                baseView.showError(code, msg);
            }
        });
    }


}
