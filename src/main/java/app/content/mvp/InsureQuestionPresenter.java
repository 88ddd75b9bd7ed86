/*
 * Loads insurance questions through the knowledge API's classroom query and hands the resulting
 * list, or the error code and message, to its view.
 */
package app.content.mvp;

import com.px.hfhrsercomp.bean.request.QueryRequest;
import com.px.hfhrsercomp.bean.response.InsureQuestionBean;
import com.px.hfhrsercomp.bean.response.ListBean;
import com.obvizo.common.http.BaseObserver;
import com.obvizo.common.http.BasePresenter;

import app.net.api.KnowledgeApi;

public class InsureQuestionPresenter extends BasePresenter<KnowledgeApi, InsureQuestionView> {
    public InsureQuestionPresenter(InsureQuestionView view) {
        super(KnowledgeApi.class, view);
    }

    /**
     * The caller's QueryRequest is passed through unchanged, so paging and filters are whatever it
     * already holds.
     */
    public void query(QueryRequest request) {
        addDisposable(apiServer.queryClassRoom(request), new BaseObserver<ListBean<InsureQuestionBean>>(baseView) {
            @Override
            public void onSuccess(ListBean<InsureQuestionBean> data) {
                baseView.onInsureQuestionsLoaded(data);
            }

            @Override
            public void onError(int code, String msg) {
                baseView.showError(code, msg);
            }
        });
    }
}
