/*
 * Receives the server's reply once a password reset succeeds.
 */
package app.account;

import com.obvizo.common.http.IBaseView;

public interface ResetPwdView extends IBaseView {
    void onPasswordReset(String msg);

}
