package app.callback;

/**
 * 结果回调
 */
public interface StringCallback {

    /**
     *
     * 收到的结果
     * @param result
     */
    void onResult(String result);
}
