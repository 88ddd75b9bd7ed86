/*
 * Callback for a password login; receives the string the server returns.
 */
package app.account;

import com.obvizo.common.http.IBaseView;

public interface PasswordLoginView extends IBaseView {
    void onLoginSuccess(String token);
}
