/*
 * Callback through which a screen receives the confirmed resumes of a task.
 */
package app.teltabex.task.mvp;

import com.px.hfhrsercomp.bean.response.ResumeBean;
import com.obvizo.common.http.IBaseView;

import java.util.List;

/**
 * @Description: 简历列表
 */
public interface ResumeListView extends IBaseView {
    void showResumes(List<ResumeBean> list);
}
