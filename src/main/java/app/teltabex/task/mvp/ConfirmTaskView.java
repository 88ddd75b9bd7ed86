/*
 * Callbacks a screen implements to receive the reply to a task confirmation.
 */
package app.teltabex.task.mvp;

import com.obvizo.common.http.IBaseView;

public interface ConfirmTaskView extends IBaseView {
    void showTaskConfirmed(String result);
}
