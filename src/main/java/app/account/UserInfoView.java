/*
 * Receives the UserBean loaded by UserInfoPresenter.
 */
package app.account;

import com.px.hfhrsercomp.bean.response.UserBean;
import com.obvizo.common.http.IBaseView;

public interface UserInfoView extends IBaseView {
    void showUserInfo(UserBean userInfo);
}
