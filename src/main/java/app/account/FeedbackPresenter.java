/*
 * Sends user feedback, with a contact phone, to CommonApi and tells a FeedbackView when the
 * submission succeeds.
 */
package app.account;

import app.net.api.CommonApi;

import com.alibaba.fastjson.JSONObject;
import com.obvizo.common.http.BaseObserver;
import com.obvizo.common.http.BasePresenter;

/**
 * 意见反馈
 */
public class FeedbackPresenter extends BasePresenter<CommonApi, FeedbackView> {
    public FeedbackPresenter(FeedbackView baseView) {
        super(CommonApi.class, baseView);
    }

    /**
     * 意见反馈
     */
    public void submitFeedback(String phone, String content) {
        // The body is a JSON object with the keys linkPhone and content. Values are put exactly as
        // given, with no checks on the phone or the text.
        JSONObject body = new JSONObject();
        body.put("linkPhone", phone);
        body.put("content", content);
        addDisposable(apiServer.submitFeedback(body), new BaseObserver<String>(baseView) {
            @Override
            public void onSuccess(String s) {
                // The reply string is dropped, so the view only learns that the submission
                // succeeded.
                baseView.onSuccess();
            }

            @Override
            public void onError(int code, String msg) {
                baseView.showError(code, msg);
            }
        });
    }
}
