/*
 * Fetches company details and the paid or pay-order lists, and pays an order, all through
 * FlexibleApi. Each method registers one request with addDisposable. Its BaseObserver forwards
 * success to a CompanyView callback and failure to showError.
 */
package app.employer;

import com.alibaba.fastjson.JSONObject;
import com.px.hfhrsercomp.bean.request.QueryRequest;
import com.px.hfhrsercomp.bean.response.CompanyInfoBean;
import com.px.hfhrsercomp.bean.response.ListBean;
import com.px.hfhrsercomp.bean.response.PaidBean;
import com.obvizo.common.http.BaseObserver;
import com.obvizo.common.http.BasePresenter;

import app.net.api.FlexibleApi;

public class CompanyPresenter extends BasePresenter<FlexibleApi, CompanyView> {
    public CompanyPresenter(CompanyView baseView) {
        super(FlexibleApi.class, baseView);
    }

    public void loadCompanyInfo(){
        // Uses the one-argument BaseObserver, while loadPayOrders also passes a showLoading flag.
        addDisposable(apiServer.getCompanyInfo(),new BaseObserver<CompanyInfoBean>(baseView) {
            @Override
            public void onSuccess(CompanyInfoBean res) {
                baseView.showCompanyInfo(res);
            }
            @Override
            public void onError(int code, String message) {
                // Every method here reports errors to the same showError, so the view cannot tell
                // which request failed.
                baseView.showError(code, message);
            }
        });
    }

    /**
     * Uses listPaidRecords, while loadPayOrders uses listPayOrders; both results feed
     * showPaidList.
     */
    public void loadPaidList(QueryRequest queryRequest){
        addDisposable(apiServer.listPaidRecords(queryRequest),new BaseObserver<ListBean<PaidBean>>(baseView) {
            @Override
            public void onSuccess(ListBean<PaidBean> res) {
                baseView.showPaidList(res);
            }
            @Override
            public void onError(int code, String message) {
                baseView.showError(code, message);
            }
        });
    }

    public void loadPayOrders(QueryRequest queryRequest, boolean showLoading){
        // Only this list loader lets the caller choose the BaseObserver loading flag per call.
        addDisposable(apiServer.listPayOrders(queryRequest),new BaseObserver<ListBean<PaidBean>>(baseView,showLoading) {
            @Override
            public void onSuccess(ListBean<PaidBean> res) {
                baseView.showPaidList(res);
            }
            @Override
            public void onError(int code, String message) {
                baseView.showError(code, message);
            }
        });
    }

    /**
     * Posts the pay order's id under "id" to payOrder; PayOrderPresenter.payOrder makes the same
     * call.
     */
    public void payOrder(String payId) {
        JSONObject req = new JSONObject();
        req.put("id", payId);
        addDisposable(apiServer.payOrder(req),new BaseObserver<String>(baseView) {
            @Override
            public void onSuccess(String res) {
                // The server's reply string is passed on unparsed.
                baseView.showPayResult(res);
            }
            @Override
            public void onError(int code, String message) {
                baseView.showError(code, message);
            }
        });
    }
}
