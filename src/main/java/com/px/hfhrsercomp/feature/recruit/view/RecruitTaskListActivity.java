/*
 * Shows a paged list of recruitment tasks fetched through TaskListPresenter, with pull-to-refresh
 * and load-more from the SmartRefreshLayout. One QueryRequest holds the paging state for every
 * request. loadData creates it, and refresh, load-more and the EventBus update handler each move
 * its page before asking the presenter. The presenter answers through showTaskList or showError,
 * and both end whichever refresh or load animation is running. Tapping a row opens the detail
 * screen for that task, and the EventBus registration made in initView is released in onDestroy.
 */
package com.px.hfhrsercomp.feature.recruit.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welvarex.card.R;
import com.px.hfhrsercomp.bean.UpdateEvent;
import com.px.hfhrsercomp.bean.enumerate.ZPTaskStatus;
import com.px.hfhrsercomp.bean.request.QueryRequest;
import com.px.hfhrsercomp.bean.response.ListBean;
import com.px.hfhrsercomp.bean.response.TaskBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.teltabex.task.mvp.TaskListView;
import app.teltabex.task.mvp.TaskListPresenter;
import app.base.UserBaseActivity;
import app.misc.DateUtils;
import app.util2.NumberUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecruitTaskListActivity extends UserBaseActivity<TaskListPresenter> implements TaskListView,
    OnRefreshLoadMoreListener {

  @BindView(R.id.recyclerView)
  public RecyclerView recyclerView;

  @BindView(R.id.smartRefreshLayout)
  public SmartRefreshLayout refreshLayout;

  /**
   * Paging state shared by every list request; it is null until loadData runs, and onRefresh,
   * onLoadMore and onUpdateList depend on that having happened.
   */
  public QueryRequest queryRequest;
  /**
   * Declared raw, so rows come back as Object and onItemClick casts them to TaskBean.
   */
  public BaseQuickAdapter adapter;

  @Override
  public int getLayoutId() {
    return R.layout.activity_recruit_task_list;
  }

  @Override
  public TaskListPresenter createPresenter() {
    return new TaskListPresenter(this);
  }

  @Override
  public void initView() {
    EventBus.getDefault().register(this);

    initTitleBar(R.id.titleBar);

    adapter = new BaseQuickAdapter<TaskBean, BaseViewHolder>(R.layout.adapter_manage_task_item) {
      @Override
      public void convert(BaseViewHolder holder, TaskBean item) {
        holder.setText(R.id.tvTaskName, item.getTaskName());
        holder.setText(R.id.tvTaskID, item.getTaskCode());
        holder.setText(R.id.tvRecruitNum,
            String.format(RecruitTaskListActivity.this.getString(R.string.recruit_task_num), item.getRecruitNum()));
        holder.setText(R.id.tvUseMoney, NumberUtils.formatThousands(item.getCost()));
        holder.setText(R.id.tvDeadlineTime, DateUtils.formatYmdToDash(item.getDeadlineTime()));

        // Turns the integer task status into the label text and colour resource shown on the row.
        ZPTaskStatus status = ZPTaskStatus.getStatus(item.getTaskStatus());

        holder.setText(R.id.tvStatus, status.getText());
        holder.setTextColorRes(R.id.tvStatus, status.getTextColor());
      }
    };

    adapter.setOnItemClickListener((baseAdapter, view, position) -> onItemClick(baseAdapter, view, position));

    recyclerView.setLayoutManager(new LinearLayoutManager(RecruitTaskListActivity.this.context));
    recyclerView.setAdapter(adapter);

    refreshLayout.setOnRefreshLoadMoreListener(this);
  }

  private void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
    // The position indexes the adapter's current data, which showTaskList replaces or extends.
    TaskBean item = (TaskBean) adapter.getData().get(position);

    Bundle bundle = new Bundle();
    bundle.putString("TaskId", item.getId());

    openActivity(RecruitTaskDetailActivity.class, bundle);
  }


  @Override
  public void loadData() {
    // A new request on every loadData call, so paging starts again from the request's default
    // page.
    queryRequest = new QueryRequest();
    presenter.getTaskList(queryRequest);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    // Resetting to the first page before the call lets showTaskList see isFirstPage and replace
    // the rows instead of appending.
    queryRequest.firstPage();
    presenter.getTaskList(queryRequest);
  }

  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {
    // Advances the page; if this request fails, showError steps it back.
    queryRequest.nextPage();
    presenter.getTaskList(queryRequest);
  }

  @Override
  public void showTaskList(ListBean<TaskBean> list) {
    // Both animations are finished because the response does not say whether a refresh or a
    // load-more asked for it.
    refreshLayout.finishRefresh();
    refreshLayout.finishLoadMore();

    // A short page marks the end, e.g. page size 10 with 7 rows returned disables load-more;
    // exactly 10 rows still allows one more load-more, which may come back empty.
    if (list.getCurrentCount() < queryRequest.getPageSize()) {
      refreshLayout.finishLoadMoreWithNoMoreData();
    }

    // Relies on the page number set by the caller before the request: page one replaces the rows,
    // later pages are appended.
    if (queryRequest.isFirstPage()) {
      adapter.setList(list.getContents());
    } else {
      adapter.addData(list.getContents());
    }
  }

  /**
   * Delivered on the main thread, so the adapter can be updated from the reply directly.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onUpdateList(UpdateEvent event) {
    // Only the task-list flag triggers a reload; other update events are ignored.
    if (event.isUpdateZpTaskList()) {
      queryRequest.firstPage();
      presenter.getTaskList(queryRequest);
    }
  }

  @SuppressLint("NonConstantResourceId")
  @OnClick(R.id.ivSearch)
  public void onSearchClick() {
    openActivity(SearchActivity.class);
  }

  @Override
  public void showError(int errCode, String errorMsg) {
    super.showError(errCode, errorMsg);
    // A failed load-more steps the page back, so the next load-more asks for that page again.
    if (refreshLayout.isLoading()) {
      queryRequest.setPageNumber(queryRequest.getPageNumber() - 1);
    }

    // The finish calls come after the isLoading check, since finishing first would clear the state
    // that decides whether to roll back the page.
    refreshLayout.finishRefresh();
    refreshLayout.finishLoadMore();
  }


}
