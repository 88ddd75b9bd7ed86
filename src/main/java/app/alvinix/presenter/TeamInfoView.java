/*
 * Callback that receives the team of one application.
 */
package app.alvinix.presenter;

import com.px.hfhrsercomp.bean.response.TeamInfoBean;
import com.obvizo.common.http.IBaseView;

public interface TeamInfoView extends IBaseView {
    void showTeamInfo(TeamInfoBean bean);
}
