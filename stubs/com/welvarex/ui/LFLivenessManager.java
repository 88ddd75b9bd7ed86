// Stand-in for the liveness SDK's manager (the SDK is not served: front camera and native code).
// startDetect checks the token at the verify-token address, as the SDK does, then stands in for
// the camera: the face the test gives (cameraFace, a picture's bytes) becomes the liveness data
// file that the app sends on; no face ends with code 1008 (face lost). A refused token ends with
// the cloud's code and message.
package com.welvarex.ui;

import android.os.Handler;
import android.os.Looper;

import com.welvarex.sdk.detect.LivenessResult;

import java.io.File;
import java.io.FileOutputStream;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;

public class LFLivenessManager {
    private static final LFLivenessManager INSTANCE = new LFLivenessManager();
    public static byte[] cameraFace;

    public static LFLivenessManager getInstance() {
        return INSTANCE;
    }

    public String getLivenessPath() {
        return System.getProperty("java.io.tmpdir") + File.separator + "liveness";
    }

    public void startDetect(LFLivenessBuilder builder, LFLivenessListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            LivenessResult result;
            try {
                String body = new OkHttpClient().newCall(new Request.Builder().url(builder.verifyTokenUrl)
                        .post(new FormBody.Builder().add("token", String.valueOf(builder.token)).build()).build())
                        .execute().body().string();
                JSONObject json = new JSONObject(body);
                if (!"0000".equals(json.optString("code"))) {
                    result = new LivenessResult(1001, json.optString("msg"), null);
                } else if (cameraFace == null) {
                    result = new LivenessResult(1008, "face lost", null);
                } else {
                    File dir = new File(getLivenessPath());
                    dir.mkdirs();
                    File data = new File(dir, "liveness_data");
                    try (FileOutputStream out = new FileOutputStream(data)) {
                        out.write(cameraFace);
                    }
                    result = new LivenessResult(1000, "", data.getPath());
                }
            } catch (Exception e) {
                result = new LivenessResult(1009, e.toString(), null);
            }
            LivenessResult finalResult = result;
            main.post(() -> listener.onDetectFinish(finalResult));
        }).start();
    }
}
