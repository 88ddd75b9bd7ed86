/*
 * Receives the string returned by a successful captcha-backed code request.
 */
package app.account;

import com.obvizo.common.http.IBaseView;

public interface CaptchaView extends IBaseView {
    void onCaptchaVerified(String verifyToken);
}
