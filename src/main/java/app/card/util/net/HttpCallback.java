/*
 * Subclasses must handle the response body; the default onError only logs, so an override that
 * still wants the log calls super.
 */
package app.card.util.net;

import util.Logger;

/**
 * HttpRequest 的结果回调，在请求线程上调用
 */
public abstract class HttpCallback {

    public abstract void onResponse(String response);

    public void onError(String statusCode, String error) {
        Logger.error("http error " + statusCode + ": " + error);
    }
}
