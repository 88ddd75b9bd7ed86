/*
 * Each method sends one FlexibleApi request through addDisposable and sends its result to its own
 * UnpaidView callback; every failure goes to showError. Nothing is cached, so reloading the list
 * or balance after a payment takes a new call.
 */
package app.employer;

import com.px.hfhrsercomp.bean.request.BatchPaymentRequest;
import com.px.hfhrsercomp.bean.request.QueryRequest;
import com.px.hfhrsercomp.bean.response.CompanyInfoBean;
import com.px.hfhrsercomp.bean.response.ListBean;
import com.px.hfhrsercomp.bean.response.UnPaidBean;
import com.obvizo.common.http.BaseObserver;
import com.obvizo.common.http.BasePresenter;

import app.net.api.FlexibleApi;

/**
 * Settlements waiting for payment: the list, the company balance and the batch payment order.
 */
public class PaymentPresenter extends BasePresenter<FlexibleApi, UnpaidView> {
    public PaymentPresenter(UnpaidView baseView) {
        super(FlexibleApi.class, baseView);
    }

    /**
     * Only this call lets the caller choose whether the view shows its loading state meanwhile;
     * the other two use the one-argument BaseObserver, which never shows it.
     */
    public void loadUnPaidList(QueryRequest query, boolean showLoading) {
        // The query, with its page and filters, is sent unchanged, and the whole ListBean page
        // goes to showUnpaidList.
        addDisposable(apiServer.listUnpaidOrders(query), new BaseObserver<ListBean<UnPaidBean>>(baseView, showLoading) {
            @Override
            public void onSuccess(ListBean<UnPaidBean> res) {
                baseView.showUnpaidList(res);
            }

            @Override
            public void onError(int code, String message) {
                baseView.showError(code, message);
            }
        });
    }

    public void loadCompanyInfo() {
        // Takes no arguments: the company comes from the token header that ApiRetrofit adds to
        // every request.
        addDisposable(apiServer.getCompanyInfo(), new BaseObserver<CompanyInfoBean>(baseView) {
            @Override
            public void onSuccess(CompanyInfoBean res) {
                baseView.showCompanyInfoUnpaid(res);
            }

            @Override
            public void onError(int code, String message) {
                baseView.showError(code, message);
            }
        });
    }

    public void submitBatchPayment(BatchPaymentRequest request) {
        // The string returned by createPaymentOrder goes to showUnpaidResult unchanged.
        addDisposable(apiServer.createPaymentOrder(request), new BaseObserver<String>(baseView) {
            @Override
            public void onSuccess(String res) {
                baseView.showUnpaidResult(res);
            }

            @Override
            public void onError(int code, String message) {
                baseView.showError(code, message);
            }
        });
    }
}
