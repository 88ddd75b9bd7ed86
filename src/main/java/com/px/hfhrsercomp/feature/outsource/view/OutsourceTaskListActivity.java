/*
 * Shows the outsource tasks as a paged list with pull-to-refresh and load-more, and opens a task's
 * detail screen when a row is tapped. loadData creates the one QueryRequest that every later call
 * moves. Refresh and the update event set it back to the first page, load-more advances it, and
 * TaskListPresenter.queryTasks sends it. The answer comes back to showTaskList, which replaces the
 * rows on the first page and appends them otherwise; a failure comes back to showError. The
 * activity is registered on the EventBus from initView until onDestroy.
 */
package com.px.hfhrsercomp.feature.outsource.view;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welvarex.card.R;
import com.px.hfhrsercomp.bean.UpdateEvent;
import com.px.hfhrsercomp.bean.enumerate.AlviNixStatus;
import com.px.hfhrsercomp.bean.request.QueryRequest;
import com.px.hfhrsercomp.bean.response.ListBean;
import com.px.hfhrsercomp.bean.response.TaskBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.szld.titlebar.widget.TitleBar;

import app.alvinix.presenter.TaskListPresenter;
import app.base.UserBaseActivity;
import app.misc.DateUtils;
import app.task.TaskListView;
import app.util2.NumberUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 外包服务任务列表
 */
public class OutsourceTaskListActivity extends UserBaseActivity<TaskListPresenter> implements TaskListView, OnRefreshLoadMoreListener {
    public BaseQuickAdapter<TaskBean, BaseViewHolder> adapter;
    /**
     * Created in loadData, which BaseActivity runs right after initView; refresh, load-more and
     * the update event all move this object, so none of them may run before loadData.
     */
    public QueryRequest queryRequest;
    public SmartRefreshLayout refreshLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_outsource_task_list;
    }

    @Override
    public TaskListPresenter createPresenter() {
        return new TaskListPresenter(this);
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        initTitleBar(R.id.titleBar);
        ((TitleBar) findViewById(R.id.titleBar)).getCenterTextView().setText(R.string.mode_outsource);
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Each row shows the task's name and code, its cost with thousands grouping, its creation
        // date, and a status whose text and colour AlviNixStatus picks for the task's status
        // value.
        adapter = new BaseQuickAdapter<TaskBean, BaseViewHolder>(R.layout.item_task_list) {
            @Override
            public void convert(BaseViewHolder holder, TaskBean item) {
                holder.setText(R.id.tvTaskName, item.getTaskName());
                holder.setText(R.id.tvTaskCode, item.getTaskCode());
                holder.setText(R.id.tvPrice, NumberUtils.formatThousands(item.getCost()));
                holder.setText(R.id.tvTime, DateUtils.formatDateTimeToDate(item.getCreateDate()));
                AlviNixStatus status = AlviNixStatus.getStatus(item.getTaskStatus());
                holder.setText(R.id.tvStatus, status.getText());
                holder.setTextColorRes(R.id.tvStatus, status.getTextColor());
            }
        };
        // The tapped row's id goes to the detail screen as the "TaskId" extra, the same key
        // PaySettleActivity reads.
        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("TaskId", adapter.getData().get(position).getId());
            openActivity(OutsourceDetailActivity.class, bundle);
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // Set after the adapter is attached; the empty layout shows while the adapter holds no
        // rows, which includes the time before the first answer arrives.
        adapter.setEmptyView(R.layout.layout_empty);
    }

    @Override
    public void loadData() {
        queryRequest = new QueryRequest();
        presenter.queryTasks(queryRequest);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        queryRequest.firstPage();
        presenter.queryTasks(queryRequest);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        queryRequest.nextPage();
        presenter.queryTasks(queryRequest);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateEvent(UpdateEvent event) {
        // Only events marked for the list reload it; any other UpdateEvent is ignored here, such
        // as the detail event PaySettleActivity posts alongside the list event.
        if (event.isUpdateAlviNixList()) {
            queryRequest.firstPage();
            presenter.queryTasks(queryRequest);
        }
    }

    @Override
    public void showTaskList(ListBean<TaskBean> taskList) {
        // Both finish calls run whichever request this answers, so the header or footer stops
        // spinning in every case.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A short page means the end of the list: with a page size of 10, an answer of 7 rows
        // marks no more data, and the footer stops loading more.
        if (taskList.getCurrentCount() < queryRequest.getPageSize()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        // The page number decides between replacing and appending, so a refresh after several
        // load-mores drops the older rows instead of adding to them.
        if (queryRequest.isFirstPage()) {
            adapter.setList(taskList.getContents());
        } else {
            adapter.addData(taskList.getContents());
        }
    }

    @Override
    public void showError(int code, String message) {
        super.showError(code, message);
        // A failed load-more steps the page back, so the next load-more asks for that page again.
        if (refreshLayout.isLoading()) {
            queryRequest.setPageNumber(queryRequest.getPageNumber() - 1);
        }
        // These come after the isLoading check because they end the loading state that the check
        // reads.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
