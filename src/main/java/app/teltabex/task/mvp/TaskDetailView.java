/*
 * Callbacks for a task detail screen: the loaded detail bean and the reply after releasing the
 * task.
 */
package app.teltabex.task.mvp;

import com.px.hfhrsercomp.bean.response.ZPTaskDetailBean;
import com.obvizo.common.http.IBaseView;

/**
 * @Description: 招聘任务详情
 */
public interface TaskDetailView extends IBaseView {
    void showTaskDetail(ZPTaskDetailBean bean);
    void showTaskReleased(String result);
}
