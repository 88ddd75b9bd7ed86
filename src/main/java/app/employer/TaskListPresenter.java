/*
 * Employer-side task list: one queryFlexibleList request per call, with the page going to
 * app.employer.TaskListView and any failure to showError. Despite the shared name, this is a
 * separate class from app.alvinix.presenter.TaskListPresenter.
 */
package app.employer;

import com.px.hfhrsercomp.bean.request.QueryRequest;
import com.px.hfhrsercomp.bean.response.ListBean;
import com.px.hfhrsercomp.bean.response.TaskBean;
import com.obvizo.common.http.BaseObserver;
import com.obvizo.common.http.BasePresenter;

import app.net.api.FlexibleApi;

public class TaskListPresenter extends BasePresenter<FlexibleApi, TaskListView> {
    public TaskListPresenter(TaskListView baseView) {
        super(FlexibleApi.class, baseView);
    }

    /**
     * The query (page, keyword) goes to queryFlexibleList as the caller set it.
     */
    public void loadTaskList(QueryRequest query) {
        // The call runs on the io scheduler and answers on the main thread, as BasePresenter sets
        // up.
        addDisposable(apiServer.queryFlexibleList(query), new BaseObserver<ListBean<TaskBean>>(baseView) {
            @Override
            public void onSuccess(ListBean<TaskBean> res) {
                baseView.showTaskList(res);
            }

            @Override
            public void onError(int code, String message) {
                baseView.showError(code, message);
            }
        });
    }
}
