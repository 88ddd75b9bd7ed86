/*
 * Signals a successful feedback submission; errors arrive through showError instead.
 */
package app.account;

import com.obvizo.common.http.IBaseView;

public interface FeedbackView extends IBaseView {
    void onSuccess();
}
