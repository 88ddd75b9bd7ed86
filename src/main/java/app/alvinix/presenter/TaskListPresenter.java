/*
 * Loads one page of outsourcing tasks through queryOutsourcingList and gives it to the view, or
 * gives the error to showError. Its view is app.task.TaskListView, a different type from
 * app.employer.TaskListView despite the same simple name.
 */
package app.alvinix.presenter;

import app.net.api.OutsourcingApi;
import app.task.TaskListView;

import com.px.hfhrsercomp.bean.request.QueryRequest;
import com.px.hfhrsercomp.bean.response.ListBean;
import com.px.hfhrsercomp.bean.response.TaskBean;
import com.obvizo.common.http.BaseObserver;
import com.obvizo.common.http.BasePresenter;

public class TaskListPresenter extends BasePresenter<OutsourcingApi, TaskListView> {

    public TaskListPresenter(TaskListView view) {
        super(OutsourcingApi.class, view);
    }

    public void queryTasks(QueryRequest query) {
        // The QueryRequest is sent as the caller built it, and the whole ListBean page is passed
        // on untouched.
        addDisposable(apiServer.queryOutsourcingList(query), new BaseObserver<ListBean<TaskBean>>(baseView) {
            @Override
            public void onSuccess(ListBean<TaskBean> listBean) {
                baseView.showTaskList(listBean);
            }

            @Override
            public void onError(int code, String msg) {
                baseView.showError(code, msg);
            }
        });
    }
}
