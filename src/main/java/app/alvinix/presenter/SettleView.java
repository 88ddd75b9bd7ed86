/*
 * Callbacks for the settlement screen: the settlement info, the result string of an audit or
 * payment, and a label.
 */
package app.alvinix.presenter;

import com.px.hfhrsercomp.bean.response.WbSettleInfoBean;
import com.obvizo.common.http.IBaseView;

public interface SettleView extends IBaseView {
    void showSettleInfo(WbSettleInfoBean bean);

    /**
     * Called after both confirmSettle and paySettle succeed.
     */
    void showConfirmResult(String msg);

    void showSettleLabel(String label);
}
