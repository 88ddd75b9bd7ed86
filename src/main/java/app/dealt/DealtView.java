/*
 * Receives the dealt list page and the user profile that DealtPresenter fetches.
 */
package app.dealt;

import com.px.hfhrsercomp.bean.response.DealtBean;
import com.px.hfhrsercomp.bean.response.ListBean;
import com.px.hfhrsercomp.bean.response.UserBean;
import com.obvizo.common.http.IBaseView;

public interface DealtView extends IBaseView {

    void showDealtList(ListBean<DealtBean> list);

    void showUser(UserBean user);
}
