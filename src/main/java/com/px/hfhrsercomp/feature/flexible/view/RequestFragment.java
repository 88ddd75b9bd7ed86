/*
 * Shows a paged task list with pull-to-refresh and load-more, driven by one QueryRequest that
 * tracks the page. onRefresh, onLoadMore and a bus event set the page and call
 * presenter.loadTaskList. Results come back through showTaskList, which replaces rows for the
 * first page and appends them otherwise, or through showError. Tapping a row opens
 * FlexibleTaskDetailActivity with the task's id, and the search bar opens SearchTaskActivity. The
 * fragment stays registered on EventBus from initView until onDestroy.
 */
package com.px.hfhrsercomp.feature.flexible.view;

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
import com.px.hfhrsercomp.bean.enumerate.LHTaskStatus;
import com.px.hfhrsercomp.bean.request.QueryRequest;
import com.px.hfhrsercomp.bean.response.ListBean;
import com.px.hfhrsercomp.bean.response.TaskBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.util2.NumberUtils;
import app.base.UserBaseFragment;
import app.employer.TaskListPresenter;
import app.employer.TaskListView;
import app.misc.DateUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RequestFragment
        extends UserBaseFragment<TaskListPresenter>
        implements TaskListView, OnRefreshLoadMoreListener {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    /**
     * Replaced in loadData; refresh, load-more and bus events then move its page number.
     */
    public QueryRequest request;
    public BaseQuickAdapter<TaskBean, BaseViewHolder> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_request;
    }

    @Override
    public void loadData() {
        request = new QueryRequest();
        presenter.loadTaskList(request);
    }

    @Override
    public TaskListPresenter createPresenter() {
        return new TaskListPresenter(this);
    }

    @Override
    public void showError(int errorCode, String msg) {
        super.showError(errorCode, msg);
        // A failed load-more steps the page back, so the next load-more asks for that page again.
        if (refreshLayout.isLoading()) {
            request.setPageNumber(request.getPageNumber() - 1);
        }
        // Both indicators are ended so neither a refresh nor a load-more spinner is left running.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);

        refreshLayout.setOnRefreshLoadMoreListener(this);

        initAdapter();
    }

    public final void initAdapter() {
        adapter = new BaseQuickAdapter<TaskBean, BaseViewHolder>(R.layout.item_request) {
            @Override
            public void convert(BaseViewHolder helper, TaskBean temp) {
                helper.setText(R.id.tvTaskName, temp.getTaskName());
                helper.setText(R.id.tvTaskCode, temp.getTaskCode());
                helper.setText(R.id.tvPrice, NumberUtils.formatThousands(temp.getCost()));
                // men_rs_num is filled with the task's recruit number, and the time line joins the
                // dash-formatted start and end through time_string.
                helper.setText(R.id.tvPriceText, String.format(RequestFragment.this.getString(R.string.men_rs_num), temp.getRecruitNum()));
                helper.setText(R.id.tvTime, String.format(RequestFragment.this.getString(R.string.time_string), DateUtils.formatYmdToDash(temp.getFlexibleStart()), DateUtils.formatYmdToDash(temp.getFlexibleEnd())));
                // LHTaskStatus.getStatus maps the raw status code to the enum entry whose text is
                // shown.
                helper.setText(R.id.tvStatus, LHTaskStatus.getStatus(temp.getTaskStatus()).getText());
            }
        };

        adapter.setOnItemClickListener((helper, view, position) -> onItemClick(helper, view, position));

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }

    private void onItemClick(BaseQuickAdapter helper, View itemView, int position) {
        TaskBean task = adapter.getData().get(position);

        Bundle bundle = new Bundle();
        // The detail screen receives the task under the "TaskId" key.
        bundle.putString("TaskId", task.getId());

        openActivity(FlexibleTaskDetailActivity.class, bundle);
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.rlSearch})
    public void onSearchClick() {
        openActivity(SearchTaskActivity.class);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        request.nextPage();
        presenter.loadTaskList(request);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        request.firstPage();
        presenter.loadTaskList(request);
    }

    @Override
    public void showTaskList(ListBean<TaskBean> data) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        // A page with fewer rows than the page size, for example 4 when the size is 10, triggers
        // finishLoadMoreWithNoMoreData().
        if (data.getCurrentCount() < request.getPageSize()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }

        // Only the first page goes through setList(). Later pages are added after the rows already
        // shown.
        if (request.isFirstPage()) {
            adapter.setList(data.getContents());
        } else {
            adapter.addData(data.getContents());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdate(UpdateEvent event) {
        if (event.isUpdateLhTaskList()) {
            // The reload is started directly rather than through autoRefresh; firstPage makes
            // showTaskList replace the rows.
            request.firstPage();
            presenter.loadTaskList(request);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }
}
