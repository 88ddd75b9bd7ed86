/*
 * Holds the common envelope of a server JSON reply: request ID, status code, two messages and a
 * data field kept as raw text. parseBaseResult builds it from the response string, and isSuccess
 * gives the outcome that HttpClient branches on.
 */
package http;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseResult {
    private String requestID;
    private String code;
    private String msg;
    private String userMsg;
    private String data;


    /**
     * Returns null for a null response or for text that is not a JSON object. optString gives ""
     * for any absent key, so a parsed result has no null fields. "data" is stored in string form,
     * so a nested object stays as JSON text for the caller to parse.
     */
    public static BaseResult parseBaseResult(String response) {
        if (response == null) {
            return null;
        }
        try {
            JSONObject dataJsonObject = new JSONObject(response);
            BaseResult result = new BaseResult();
            result.setRequestID(dataJsonObject.optString("request_id"));
            result.setCode(dataJsonObject.optString("code"));
            result.setMsg(dataJsonObject.optString("msg"));
            result.setUserMsg(dataJsonObject.optString("user_msg"));
            result.setData(dataJsonObject.optString("data"));
            return result;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Only the exact code "0000" counts as success; a missing code parses to "" and fails.
     */
    public boolean isSuccess() {
        return "0000".equals(code);
    }


    public String getRequestID() {
        return requestID;
    }

    public void setRequestID(String requestID) {
        this.requestID = requestID;
    }


    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getUserMsg() {
        return userMsg;
    }

    public void setUserMsg(String userMsg) {
        this.userMsg = userMsg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
