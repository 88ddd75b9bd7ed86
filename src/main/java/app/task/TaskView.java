/*
 * Receives task details, and the server's reply after a task is released.
 */
package app.task;

import com.px.hfhrsercomp.bean.response.SybxTaskDetailsBean;
import com.obvizo.common.http.IBaseView;

public interface TaskView extends IBaseView {
    void showTaskDetails(SybxTaskDetailsBean bean);

    void onReleased(String res);
}
