/*
 * Callbacks for a settlement screen: the loaded settlement info, then the reply string for each of
 * the two actions.
 */
package app.teltabex.task.mvp;

import com.px.hfhrsercomp.bean.response.SettleInfoBean;
import com.obvizo.common.http.IBaseView;

/**
 * @Description: 结算
 */
public interface SettleView extends IBaseView {
    void showSettleInfo(SettleInfoBean bean);
    void showSettleConfirmed(String result);
    void showSettleCancelled(String result);
}
