/*
 * Fetches industry news with the caller's query and forwards the resulting list to the view, or
 * the error code and message on failure.
 */
package app.content.mvp;

import com.px.hfhrsercomp.bean.request.QueryRequest;
import com.px.hfhrsercomp.bean.response.ListBean;
import com.px.hfhrsercomp.bean.response.NewsBean;
import com.obvizo.common.http.BaseObserver;
import com.obvizo.common.http.BasePresenter;

import app.net.api.KnowledgeApi;

public class NewsPresenter extends BasePresenter<KnowledgeApi, NewsListView> {
    public NewsPresenter(NewsListView view) {
        super(KnowledgeApi.class, view);
    }

    /**
     * Each call starts a separate request; nothing here cancels or merges an earlier one.
     */
    public void query(QueryRequest request) {
        addDisposable(apiServer.queryIndustryNews(request), new BaseObserver<ListBean<NewsBean>>(baseView) {
            @Override
            public void onSuccess(ListBean<NewsBean> data) {
                baseView.onNewsLoaded(data);
            }

            @Override
            public void onError(int code, String msg) {
                baseView.showError(code, msg);
            }
        });
    }
}
