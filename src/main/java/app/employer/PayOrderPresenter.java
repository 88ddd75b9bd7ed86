/*
 * Drives the pay-order screen. It loads company details, loads one pay order by id and submits
 * payment, each through FlexibleApi, and forwards failures to showError.
 */
package app.employer;

import com.alibaba.fastjson.JSONObject;
import com.px.hfhrsercomp.bean.response.CompanyInfoBean;
import com.px.hfhrsercomp.bean.response.PayOrderBean;
import com.obvizo.common.http.BaseObserver;
import com.obvizo.common.http.BasePresenter;

import app.net.api.FlexibleApi;

public class PayOrderPresenter extends BasePresenter<FlexibleApi, PayOrderView> {
    public PayOrderPresenter(PayOrderView baseView) {
        super(FlexibleApi.class, baseView);
    }

    public void loadCompanyInfoPay(){
        // Makes the same getCompanyInfo call as CompanyPresenter.loadCompanyInfo, but the result
        // goes to showCompanyInfoPay.
        addDisposable(apiServer.getCompanyInfo(),new BaseObserver<CompanyInfoBean>(baseView) {
            @Override
            public void onSuccess(CompanyInfoBean res) {
                baseView.showCompanyInfoPay(res);
            }
            @Override
            public void onError(int code, String message) {
                baseView.showError(code, message);
            }
        });
    }

    public void loadPayOrder(String code){
        JSONObject req = new JSONObject();
        // The parameter named code is sent under the key "id", the same key payOrder uses.
        req.put("id", code);
        addDisposable(apiServer.getPayInfo(req),new BaseObserver<PayOrderBean>(baseView) {
            @Override
            public void onSuccess(PayOrderBean res) {
                baseView.showPayOrder(res);
            }
            // In this callback, code is the error code and shadows the method's parameter.
            @Override
            public void onError(int code, String message) {
                baseView.showError(code, message);
            }
        });
    }

    /**
     * Shares the payOrder call with CompanyPresenter.payOrder.
     */
    public void payOrder(String payId){
        JSONObject req = new JSONObject();
        req.put("id", payId);
        addDisposable(apiServer.payOrder(req),new BaseObserver<String>(baseView) {
            @Override
            public void onSuccess(String res) {
                // The reply string is passed on unparsed.
                baseView.showPayResult(res);
            }
            @Override
            public void onError(int code, String message) {
                baseView.showError(code, message);
            }
        });
    }
}
