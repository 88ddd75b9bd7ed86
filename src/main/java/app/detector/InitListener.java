/*
 * Callback the CardDetector constructor uses to report setup success or an error code.
 */
package app.detector;

public interface InitListener {
    void success();
    void error(String errorCode, String message);
}
