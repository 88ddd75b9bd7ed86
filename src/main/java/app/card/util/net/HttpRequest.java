/*
 * Builds a multipart form from a parameter map and posts it asynchronously with OkHttp.
 * HttpCallback gets either the body text or an error code and message.
 */
package app.card.util.net;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 表单上传：byte[] 参数作为文件，其余按文本
 */
public class HttpRequest {
    /**
     * One shared client for every post, so all calls share its connection pool and dispatcher
     * threads.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public static void post(String url, Map<String, Object> params, HttpCallback callback) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // Each byte[] value becomes a file part named after its key plus ".jpg", e.g. key
            // "file" gives "file.jpg".
            if (entry.getValue() instanceof byte[]) {
                body.addFormDataPart(entry.getKey(), entry.getKey() + ".jpg",
                        RequestBody.create(MediaType.parse("application/octet-stream"), (byte[]) entry.getValue()));
            } else {
                // Every other value is sent as text through String.valueOf, so a null value is
                // sent as the text "null".
                body.addFormDataPart(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        client.newCall(new Request.Builder().url(url).post(body.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Every I/O failure, such as no network or a timeout, is reported with the fixed
                // code "1".
                callback.onError("1", "网络异常，请重试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // The whole body is read into a String on OkHttp's callback thread before it
                    // is handed on.
                    callback.onResponse(response.body().string());
                } else {
                    // A non-2xx reply sends its HTTP status as text, e.g. "404", together with the
                    // status message.
                    callback.onError(String.valueOf(response.code()), response.message());
                }
            }
        });
    }
}
