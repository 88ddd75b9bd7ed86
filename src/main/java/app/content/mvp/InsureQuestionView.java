/*
 * Receives each loaded list of insurance questions, wrapped in a ListBean.
 */
package app.content.mvp;

import com.px.hfhrsercomp.bean.response.InsureQuestionBean;
import com.px.hfhrsercomp.bean.response.ListBean;
import com.obvizo.common.http.IBaseView;

public interface InsureQuestionView extends IBaseView {
    void onInsureQuestionsLoaded(ListBean<InsureQuestionBean> data);
}
