// Stand-in for the ID card SDK's scan screen (the SDK is not served: camera and native code). The
// camera is cameraPicture, the picture bytes the tester puts in front of it: it is sent with the
// scan token to the vendor cloud's ID card OCR (vendor_cloud_url), whose answer is checked for the
// side asked for (recognizeMode 1 portrait side, 0 emblem side). Result codes as the SDK's: 1 with
// the card and picture in LFIntentTransportData, 5 with "code" and "userMsg", 0 on back.
package com.welvarex.idcard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.welvarex.card.R;
import com.welvarex.utils.LFIntentTransportData;

import app.idcard.IdCardRecognizer;
import app.idcard.IdCardResult;
import app.idcard.IdCardResultParser;
import http.BaseResult;
import http.HttpClient;
import http.ResultCallback;

import java.util.Map;

public class IDCardActivity extends Activity {
    public static byte[] cameraPicture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tips = new TextView(this);
        tips.setText(getIntent().getStringExtra("com.welvarex.card.scanTips"));
        setContentView(tips);
        if (cameraPicture != null) {
            recognize(cameraPicture);
        }
    }

    private void recognize(byte[] picture) {
        int mode = getIntent().getIntExtra("com.welvarex.idcard.recognizeMode", 3);
        int side = mode == 1 ? 0 : mode == 0 ? 1 : 2;
        Map<String, Object> params = new IdCardRecognizer(this, null).buildRequestParams(picture, side, "idcard_ocr", 0, true);
        params.put("token", getIntent().getStringExtra("com.welvarex.card.token"));
        HttpClient.post2(this, getString(R.string.vendor_cloud_url) + "v2/sdk/ocr/idcard", params, new ResultCallback() {
            @Override
            public void onSuccess(BaseResult response) {
                IdCardResult result = IdCardResultParser.parse(response.getData());
                if (result == null || result.getCard() == null) {
                    fail("16", "解析数据失败");
                } else if (side == 0 && !"front".equals(result.getSide())) {
                    fail("19", "请提供身份证人像面");
                } else if (side == 1 && !"back".equals(result.getSide())) {
                    fail("18", "请提供身份证国徽面");
                } else {
                    LFIntentTransportData.getInstance().putData("com.welvarex.card.scanResult", result.getCard());
                    LFIntentTransportData.getInstance().putData("com.welvarex.card.image", picture);
                    setResult(1);
                    finish();
                }
            }

            @Override
            public void onFail(BaseResult response, String code, String errorMsg, String userMsg) {
                fail(code, userMsg);
            }
        });
    }

    private void fail(String code, String userMsg) {
        setResult(5, new Intent().putExtra("code", code).putExtra("userMsg", userMsg));
        finish();
    }
}
