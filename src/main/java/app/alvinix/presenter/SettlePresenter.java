/*
 * Settlement steps for one task: read the settlement info, audit it, and pay it, each as one
 * OutsourcingApi request. Results go to SettleView and failures to showError.
 */
package app.alvinix.presenter;

import app.net.api.OutsourcingApi;

import com.alibaba.fastjson.JSONObject;
import com.px.hfhrsercomp.bean.request.ConfirmResumeRequest;
import com.px.hfhrsercomp.bean.response.WbSettleInfoBean;
import com.obvizo.common.http.BaseObserver;
import com.obvizo.common.http.BasePresenter;

public class SettlePresenter extends BasePresenter<OutsourcingApi, SettleView> {

    public SettlePresenter(SettleView view) {
        super(OutsourcingApi.class, view);
    }

    public void getSettleInfo(String taskId) {
        JSONObject body = new JSONObject();
        // Unlike the other two calls, this body's key is "taskId".
        body.put("taskId", taskId);
        addDisposable(apiServer.getSettlementInfo(body), new BaseObserver<WbSettleInfoBean>(baseView) {
            @Override
            public void onSuccess(WbSettleInfoBean bean) {
                baseView.showSettleInfo(bean);
            }

            @Override
            public void onError(int code, String msg) {
                baseView.showError(code, msg);
            }
        });
    }

    public void confirmSettle(ConfirmResumeRequest request) {
        // The caller's ConfirmResumeRequest is sent as the body without change. The result string
        // goes to the same showConfirmResult that paySettle uses, so that callback alone does not
        // tell which call finished.
        addDisposable(apiServer.auditSettlement(request), new BaseObserver<String>(baseView) {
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

    public void paySettle(String id) {
        JSONObject body = new JSONObject();
        // The id goes in a one-entry JSON body under "id".
        body.put("id", id);
        addDisposable(apiServer.payOutsourcing(body), new BaseObserver<String>(baseView) {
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
}
