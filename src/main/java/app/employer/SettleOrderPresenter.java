/*
 * Loads one settlement's detail for SettleOrderView. The given code is sent under the key "code",
 * and failures go to showError.
 */
package app.employer;

import com.alibaba.fastjson.JSONObject;
import com.px.hfhrsercomp.bean.response.SettleOrderInfoBean;
import com.obvizo.common.http.BaseObserver;
import com.obvizo.common.http.BasePresenter;

import app.net.api.FlexibleApi;

public class SettleOrderPresenter extends BasePresenter<FlexibleApi, SettleOrderView> {
    public SettleOrderPresenter(SettleOrderView baseView) {
        super(FlexibleApi.class, baseView);
    }

    public void loadSettleOrder(String code) {
        JSONObject req = new JSONObject();
        // This endpoint takes "code", while the other presenters post ids under "id" or "taskID".
        req.put("code", code);
        addDisposable(apiServer.getSettlementDetail(req), new BaseObserver<SettleOrderInfoBean>(baseView) {
            @Override
            public void onSuccess(SettleOrderInfoBean res) {
                baseView.showSettleOrder(res);
            }

            @Override
            public void onError(int code, String message) {
                baseView.showError(code, message);
            }
        });
    }
}
