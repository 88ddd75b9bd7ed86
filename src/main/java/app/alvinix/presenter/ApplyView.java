/*
 * Callbacks that ApplyPresenter fills: the application list and the string returned by a
 * confirmation.
 */
package app.alvinix.presenter;

import com.px.hfhrsercomp.bean.response.ApplyListBean;
import com.obvizo.common.http.IBaseView;

public interface ApplyView extends IBaseView {
    void showApplyList(ApplyListBean bean);

    void showApplyResult(String msg);
}
