/*
 * Queries the list of insured tasks from InsuredApi for a caller-built QueryRequest and passes
 * either the ListBean or the error to a TaskListView.
 */
package app.task;

import app.net.api.InsuredApi;

import com.px.hfhrsercomp.bean.request.QueryRequest;
import com.px.hfhrsercomp.bean.response.ListBean;
import com.px.hfhrsercomp.bean.response.TaskBean;
import com.obvizo.common.http.BaseObserver;
import com.obvizo.common.http.BasePresenter;

public class TaskListPresenter extends BasePresenter<InsuredApi, TaskListView> {

    public TaskListPresenter(TaskListView view) {
        super(InsuredApi.class, view);
    }

    public void queryTasks(QueryRequest query) {
        // The query is forwarded unchanged, and the full ListBean goes to showTaskList.
        addDisposable(apiServer.queryInsuredList(query), new BaseObserver<ListBean<TaskBean>>(baseView) {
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
