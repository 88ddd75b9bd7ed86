/*
 * Callback through which a screen receives one ListBean of tasks from a query.
 */
package app.teltabex.task.mvp;

import com.px.hfhrsercomp.bean.response.ListBean;
import com.px.hfhrsercomp.bean.response.TaskBean;
import com.obvizo.common.http.IBaseView;

/**
 * @Description: 查询招聘任务列表
 */
public interface TaskListView extends IBaseView {
    void showTaskList(ListBean<TaskBean> list);
}
