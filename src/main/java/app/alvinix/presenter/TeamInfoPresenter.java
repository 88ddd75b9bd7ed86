/*
 * Loads the team behind one application and gives it to TeamInfoView; a failure goes to showError.
 */
package app.alvinix.presenter;

import app.net.api.OutsourcingApi;

import com.px.hfhrsercomp.bean.response.TeamInfoBean;
import com.obvizo.common.http.BaseObserver;
import com.obvizo.common.http.BasePresenter;

public class TeamInfoPresenter extends BasePresenter<OutsourcingApi, TeamInfoView> {

    public TeamInfoPresenter(TeamInfoView view) {
        super(OutsourcingApi.class, view);
    }

    public void getTeamInfo(String applyId) {
        // The application id is passed directly as the API method's argument.
        addDisposable(apiServer.getApplyTeamInfo(applyId), new BaseObserver<TeamInfoBean>(baseView) {
            @Override
            public void onSuccess(TeamInfoBean bean) {
                baseView.showTeamInfo(bean);
            }

            @Override
            public void onError(int code, String msg) {
                baseView.showError(code, msg);
            }
        });
    }
}
