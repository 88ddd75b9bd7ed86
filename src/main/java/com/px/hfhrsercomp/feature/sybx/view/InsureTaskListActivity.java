/*
 * Shows the user's insurance tasks as a paged list that supports pull-to-refresh and load-more,
 * opens the detail screen for a tapped row, and opens the search screen. initView subscribes to
 * EventBus and wires the title bar, the refresh layout and the adapter. loadData creates
 * queryRequest and asks the presenter for the first page. The presenter answers through
 * showTaskList or showError. queryRequest holds the paging state for refresh, load-more and update
 * events, so loadData must run before any of them. The EventBus registration made in initView is
 * removed in onDestroy.
 */
package com.px.hfhrsercomp.feature.sybx.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welvarex.card.R;
import com.px.hfhrsercomp.bean.UpdateEvent;
import com.px.hfhrsercomp.bean.enumerate.SybxTaskStatus;
import com.px.hfhrsercomp.bean.request.QueryRequest;
import com.px.hfhrsercomp.bean.response.ListBean;
import com.px.hfhrsercomp.bean.response.TaskBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.szld.titlebar.widget.TitleBar;

import app.base.UserBaseActivity;
import app.task.TaskListPresenter;
import app.task.TaskListView;
import app.misc.DateUtils;
import app.util2.NumberUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InsureTaskListActivity extends UserBaseActivity<TaskListPresenter> implements TaskListView, OnRefreshLoadMoreListener {
    public BaseQuickAdapter<TaskBean, BaseViewHolder> adapter;
    /**
     * Created in loadData; onRefresh, onLoadMore, showError and onUpdateEvent all use it, so none
     * of them can run before loadData.
     */
    public QueryRequest queryRequest;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    @BindView(R.id.titleBar)
    public TitleBar titleBar;

    /**
     * The position indexes the adapter's current data; only the task's id is passed on, under the
     * key "TaskId".
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        TaskBean taskBean = this.adapter.getData().get(position);
        Bundle bundle = new Bundle();
        bundle.putString("TaskId", taskBean.getId());
        openActivity(InsureTaskDetailActivity.class, bundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_insure_task_list;
    }

    @Override
    public TaskListPresenter createPresenter() {
        return new TaskListPresenter(this);
    }

    @Override
    public void initView() {
        // Paired with the unregister call in onDestroy, so update events reach this screen only
        // while it exists.
        EventBus.getDefault().register(this);
        initTitleBar(R.id.titleBar);
        this.titleBar.getCenterTextView().setText(R.string.mode_insure);
        this.refreshLayout.setOnRefreshLoadMoreListener(this);
        initAdapter();
    }

    public final void initAdapter() {
        // Each row shows the task's name, code, premium with thousands separators, person count,
        // creation date and a status text looked up from its status code.
        this.adapter = new BaseQuickAdapter<TaskBean, BaseViewHolder>(R.layout.item_task_list) {
            @Override
            public void convert(BaseViewHolder baseViewHolder, TaskBean taskBean) {
                baseViewHolder.setText(R.id.tvTaskName, taskBean.getTaskName());
                baseViewHolder.setText(R.id.tvTaskCode, taskBean.getTaskCode());
                baseViewHolder.setText(R.id.tvPrice, NumberUtils.formatThousands(taskBean.getTotalPremium()));
                // The people_number_format string resource is filled with the task's person count.
                baseViewHolder.setText(R.id.tvPeopleNumber, String.format(InsureTaskListActivity.this.getString(R.string.people_number_format), taskBean.getPersonCount()));
                baseViewHolder.setText(R.id.tvTime, DateUtils.formatDateTimeToDate(taskBean.getCreateDate()));
                baseViewHolder.setText(R.id.tvStatus, SybxTaskStatus.getStatus(taskBean.getTaskStatus()).getText());
            }
        };
        this.adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        this.recyclerView.setAdapter(this.adapter);
        // The empty layout is shown whenever the adapter holds no rows.
        this.adapter.setEmptyView(R.layout.layout_empty);
    }

    @Override
    public void loadData() {
        // A new request starts paging from its defaults each time loadData runs.
        this.queryRequest = new QueryRequest();
        this.presenter.queryTasks(this.queryRequest);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets to the first page, so showTaskList replaces the rows instead of appending to
        // them.
        this.queryRequest.firstPage();
        this.presenter.queryTasks(this.queryRequest);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Moves to the next page; showTaskList then appends its rows to the list.
        this.queryRequest.nextPage();
        this.presenter.queryTasks(this.queryRequest);
    }

    @Override
    public void showError(int code, String message) {
        super.showError(code, message);
        // A failed load-more steps the page back, so the next load-more asks for that page again.
        if (this.refreshLayout.isLoading()) {
            this.queryRequest.setPageNumber(this.queryRequest.getPageNumber() - 1);
        }
        // Both indicators are ended, because the code does not track which action started the
        // request.
        this.refreshLayout.finishLoadMore();
        this.refreshLayout.finishRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateEvent(UpdateEvent event) {
        // Only events flagged for this task list cause a reload, and the reload always starts from
        // the first page.
        if (event.isUpdateSybxTaskList()) {
            this.queryRequest.firstPage();
            this.presenter.queryTasks(this.queryRequest);
        }
    }

    @Override
    public void showTaskList(ListBean<TaskBean> taskList) {
        this.refreshLayout.finishLoadMore();
        this.refreshLayout.finishRefresh();
        // A page shorter than the page size means there are no more rows. For example, with 20 per
        // page, 7 results call finishLoadMoreWithNoMoreData() while exactly 20 do not.
        if (taskList.getCurrentCount() < this.queryRequest.getPageSize()) {
            this.refreshLayout.finishLoadMoreWithNoMoreData();
        }
        // The page number chooses between replacing and appending. After a refresh the rows are
        // replaced; after a load-more that moved to page 2 they are added below the existing rows.
        if (this.queryRequest.isFirstPage()) {
            this.adapter.setNewData(taskList.getContents());
        } else {
            this.adapter.addData(taskList.getContents());
        }
    }

    /**
     * Tapping the search icon opens SearchTaskActivity with no extras.
     */
    @OnClick({R.id.ivSearch})
    @SuppressLint("NonConstantResourceId")
    public void onSearchClick() {
        openActivity(SearchTaskActivity.class);
    }
}
