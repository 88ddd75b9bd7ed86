/*
 * Implemented by the screen that app.employer.TaskListPresenter fills; errors come through
 * IBaseView.showError.
 */
package app.employer;

import com.px.hfhrsercomp.bean.response.ListBean;
import com.px.hfhrsercomp.bean.response.TaskBean;
import com.obvizo.common.http.IBaseView;

/**
 * Receives one page of flexible tasks.
 */
public interface TaskListView extends IBaseView {

    void showTaskList(ListBean<TaskBean> res);
}
