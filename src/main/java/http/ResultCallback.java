/*
 * Outcome of HttpClient.post; response is null when no server reply was parsed.
 */
package http;

public interface ResultCallback {

    void onSuccess(BaseResult response);

    void onFail(BaseResult response, String httpStatusCode, String errorMsg, String userMsg);
}
