/*
 * Sends a card image and the SDK's app credentials as a multipart form to the vendor's
 * ocr/bankcard endpoint through HttpRequest. ResultParser reads the reply, and RequestCallback
 * gets either the card or a code and message.
 */
package app.card.bankcard;

import cn.welvarex.bankcard.LFBankCard;

import com.welvarex.card.R;

import app.card.util.net.HttpCallback;
import app.card.util.net.HttpRequest;
import app.detector.SdkConfig;
import app.sdk.parser.ParseResult;
import app.sdk.parser.ResultParser;

import java.util.HashMap;
import java.util.Map;

/**
 * 银行卡云端识别，回调在请求线程上
 */
public class BankCardRequest {

    public interface RequestCallback {
        void onSuccess(LFBankCard card);

        void fail(String code, String errorMsg);
    }

    public void request(int orientation, boolean isFullCard, byte[] image, Map<String, Object> params, RequestCallback callback) {
        Map<String, Object> body = new HashMap<>();
        // The caller's params are copied first, so the fixed keys put below replace any entry of
        // the same name.
        if (params != null) {
            body.putAll(params);
        }
        body.put("api_id", SdkConfig.appId);
        body.put("api_secret", SdkConfig.appSecret);
        // A byte[] value makes HttpRequest send this as a file part named "file.jpg".
        body.put("file", image);
        HttpRequest.post(SdkConfig.context.getString(R.string.vendor_cloud_url) + "ocr/bankcard", body, new HttpCallback() {
            @Override
            public void onResponse(String response) {
                ParseResult result = ResultParser.parse(response);
                // Success needs status "OK" and a result object; "OK" with no result object still
                // goes to fail, with "OK" as its code.
                if (result != null && "OK".equals(result.getStatus()) && result.getCard() != null) {
                    callback.onSuccess(result.getCard());
                } else {
                    // A null result means the body did not parse, which gives the fixed code "1".
                    // Otherwise the server's own status and message are passed on.
                    callback.fail(result == null ? "1" : result.getStatus(), result == null ? "服务器数据返回异常" : result.getMessage());
                }
            }

            @Override
            public void onError(String statusCode, String error) {
                // Calls super first so the failure is logged before it is forwarded.
                super.onError(statusCode, error);
                callback.fail(statusCode, error);
            }
        });
    }
}
