/*
 * Callbacks for a resume detail screen, one for the loaded resume and one for the reply to a
 * confirmation.
 */
package app.teltabex.task.mvp;

import com.px.hfhrsercomp.bean.response.ResumeInfoBean;
import com.obvizo.common.http.IBaseView;

/**
 * @Description: 简历详情
 */
public interface ResumeDetailView extends IBaseView {
    void showResumeInfo(ResumeInfoBean bean);
    void showResumeConfirmed(String result);
}
