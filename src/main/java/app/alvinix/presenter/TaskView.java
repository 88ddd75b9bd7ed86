/*
 * Callbacks for TaskPresenter: a task's detail, and the string returned when the task is released.
 */
package app.alvinix.presenter;

import com.px.hfhrsercomp.bean.response.AlviNixDetailBean;
import com.obvizo.common.http.IBaseView;

public interface TaskView extends IBaseView {
    void showTaskDetail(AlviNixDetailBean bean);

    void onReleased(String msg);
}
