/*
 * Wraps HttpRequest.post with a network check and turns each reply into one ResultCallback call on
 * the main thread. The raw response is parsed as a BaseResult, and a success code goes to
 * onSuccess. A server error code, an unparsable body or a transport error goes to onFail. Each of
 * these is posted through the shared main-looper Handler.
 */
package http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import util.Logger;
import util.NetworkUtils;

import app.card.util.net.HttpCallback;
import app.card.util.net.HttpRequest;

import java.util.Map;

/**
 * Http 请求
 */
public class HttpClient {
    /**
     * Created at class load and bound to the main looper, so any thread can post to it.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * 通过结果回调来返回结果
     */
    public static void post(Context context, String url, Map<String, Object> params, ResultCallback callback) {
        Logger.debug("http:url=" + url);
        // When offline, the failure is reported at once on the caller's thread with code "1" and
        // no request is made. Every other outcome is posted to the main handler.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            callback.onFail(null, "1", "网络异常，请重试", "网络异常，请重试");
            return;
        }
        HttpRequest.post(url, params, new HttpCallback() {
            @Override
            public void onResponse(String response) {
                Logger.debug("http:response=" + response);
                // parseBaseResult returns null for a null body or invalid JSON; that case takes
                // the "1" branch below.
                BaseResult result = BaseResult.parseBaseResult(response);
                if (result != null) {
                    if (result.isSuccess()) {
                        getMainHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess(result);
                            }
                        });
                    } else {
                        getMainHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                // The server's own code and both messages are passed through,
                                // along with the parsed result so the caller can read its request
                                // ID or data.
                                callback.onFail(result, result.getCode(), result.getMsg(), result.getUserMsg());
                            }
                        });
                    }
                } else {
                    getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFail(null, "1", "服务器数据返回异常", "服务器数据返回异常");
                        }
                    });
                }
            }

            @Override
            public void onError(final String statusCode, final String error) {
                super.onError(statusCode, error);
                Logger.debug("http:httpStatusCode=" + statusCode + ",error=" + error);
                getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        // Only this path checks callback for null; the other paths call it
                        // directly, so post requires a non-null callback.
                        if (callback != null)
                            callback.onFail(null, statusCode, error, error);
                    }
                });
            }
        });
    }
}
