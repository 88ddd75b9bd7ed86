/*
 * Receives the ListBean of tasks returned for a TaskListPresenter query.
 */
package app.task;

import com.px.hfhrsercomp.bean.response.ListBean;
import com.px.hfhrsercomp.bean.response.TaskBean;
import com.obvizo.common.http.IBaseView;

public interface TaskListView extends IBaseView {

    void showTaskList(ListBean<TaskBean> res);
}
