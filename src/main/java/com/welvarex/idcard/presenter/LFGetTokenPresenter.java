/*
 * Sends one signed POST to the vendor cloud's v2/sdk/token path and passes the result to the
 * callback given at construction. The same timestamp string goes into both the params and the
 * signed text. The callback gets the response data on success, or the literal "ERROR" after a
 * toast on failure, so callers must test for that value.
 */
package com.welvarex.idcard.presenter;

import android.content.Context;
import android.widget.Toast;

import com.welvarex.LFBasePresenter;
import com.welvarex.card.R;

import app.detector.SdkConfig;
import http.BaseResult;
import http.DeviceInfo;
import http.HttpClient;
import http.ResultCallback;
import util.SignUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 向识别服务获取一次性授权 token（"idcard_ocr"、"liveness"），失败时提示并回调 "ERROR"
 */
public class LFGetTokenPresenter extends LFBasePresenter {

    public interface GetTokenCallback {
        void callback(String token);
    }

    private final Context context;
    private final GetTokenCallback callback;

    public LFGetTokenPresenter(Context context, GetTokenCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void getToken(String type) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        // LinkedHashMap keeps the params in the order they are put in.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("sequence_id", DeviceInfo.generateRequestId());
        params.put("api_id", SdkConfig.appId);
        params.put("type", type);
        params.put("timestamp", timestamp);
        params.put("sign", SignUtils.sign(SdkConfig.appId + SdkConfig.appSecret + timestamp));
        // The URL is the vendor_cloud_url string with the path appended directly, so that string
        // must end with a slash.
        HttpClient.post(context, context.getString(R.string.vendor_cloud_url) + "v2/sdk/token", params, new ResultCallback() {
            @Override
            public void onSuccess(BaseResult response) {
                callback.callback(response.getData());
            }

            @Override
            public void onFail(BaseResult response, String httpStatusCode, String errorMsg, String userMsg) {
                Toast.makeText(context, userMsg, Toast.LENGTH_SHORT).show();
                callback.callback("ERROR");
            }
        });
    }
}
