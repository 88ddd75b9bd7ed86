/*
 * Receives the detail of one settlement order loaded by SettleOrderPresenter.
 */
package app.employer;

import com.px.hfhrsercomp.bean.response.SettleOrderInfoBean;
import com.obvizo.common.http.IBaseView;

public interface SettleOrderView extends IBaseView {

    void showSettleOrder(SettleOrderInfoBean orderInfoBean);
}
