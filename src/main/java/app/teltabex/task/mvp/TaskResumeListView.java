/*
 * Callback through which a screen receives the resume list of one task.
 */
package app.teltabex.task.mvp;

import com.px.hfhrsercomp.bean.response.ResumeBean;
import com.obvizo.common.http.IBaseView;

import java.util.List;

/**
 * @Description: 任务简历列表
 */
public interface TaskResumeListView extends IBaseView {
    void showTaskResumes(List<ResumeBean> list);
}
