/*
 * Queries the recruitment task list with a QueryRequest built by the caller. It hands the whole
 * ListBean of TaskBean items to a TaskListView.
 */
package app.teltabex.task.mvp;

import com.px.hfhrsercomp.bean.request.QueryRequest;
import com.px.hfhrsercomp.bean.response.ListBean;
import com.px.hfhrsercomp.bean.response.TaskBean;
import com.obvizo.common.http.BaseObserver;
import com.obvizo.common.http.BasePresenter;

import app.net.api.RecruitApi;

public class TaskListPresenter extends BasePresenter<RecruitApi, TaskListView> {
    public TaskListPresenter(TaskListView iView) {
        super(RecruitApi.class, iView);
    }
    public void getTaskList(QueryRequest request) {
        // The request goes to the API unchanged, so every field it holds comes from the caller,
        // and the ListBean is not unpacked here.
        addDisposable(apiServer.queryRecruitList(request), new BaseObserver<ListBean<TaskBean>>(baseView) {
            @Override
            public void onSuccess(ListBean<TaskBean> taskBeanListBean) {
                baseView.showTaskList(taskBeanListBean);
            }

            @Override
            public void onError(int code, String msg) {
                baseView.showError(code, msg);
            }
        });
    }
}
