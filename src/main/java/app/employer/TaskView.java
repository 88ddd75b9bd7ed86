package app.employer;

import com.px.hfhrsercomp.bean.response.LHTaskDetailBean;
import com.obvizo.common.http.IBaseView;

/**
 * Callbacks for task release, task detail and task finish replies.
 */
public interface TaskView extends IBaseView {
    void showTaskReleased(String res);

    void showTaskDetail(LHTaskDetailBean res);

    void showTaskFinished(String res);
}
