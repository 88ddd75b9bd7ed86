package app.task;

import com.px.hfhrsercomp.bean.response.InsuredSettleInfoBean;
import com.obvizo.common.http.IBaseView;

public interface SettleView extends IBaseView {
    void showSettleInfo(InsuredSettleInfoBean bean);

    /**
     * Called after both confirmSettle and paySettle succeed.
     */
    void showConfirmResult(String msg);
}
