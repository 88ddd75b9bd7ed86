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

import f.b.a.a.a.b_2;
import app.teltabex.task.mvp.TaskListView;
import app.teltabex.task.mvp.TaskListPresenter;
import app.base.UserBaseActivity;
import app.misc.DateUtils;
import app.util2.NumberUtils;
import f.o.a.b.d.a.f_2;
import f.o.a.b.d.d.h_2;

import org.greenrobot.eventbus.ThreadMode;

public class RecruitTaskListActivity extends UserBaseActivity<TaskListPresenter> implements TaskListView,
    h_2 {

  @BindView(R.id.recyclerView)
  public RecyclerView recyclerView;

  @BindView(R.id.smartRefreshLayout)
  public SmartRefreshLayout refreshLayout;

  public QueryRequest queryRequest;
  public b_2 adapter;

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
    k.a.a.c_2.c().o(this);

    initTitleBar(R.id.titleBar);

    adapter = new b_2<TaskBean, BaseViewHolder>(R.layout.adapter_manage_task_item) {
      @Override
      public void h(BaseViewHolder holder, TaskBean item) {
        holder.setText(R.id.tvTaskName, item.getTaskName());
        holder.setText(R.id.tvTaskID, item.getTaskCode());
        holder.setText(R.id.tvRecruitNum,
            String.format(RecruitTaskListActivity.this.getString(R.string.recruit_task_num), item.getRecruitNum()));
        holder.setText(R.id.tvUseMoney, NumberUtils.formatThousands(item.getCost()));
        holder.setText(R.id.tvDeadlineTime, DateUtils.formatYmdToDash(item.getDeadlineTime()));

        ZPTaskStatus status = ZPTaskStatus.getStatus(item.getTaskStatus());

        holder.setText(R.id.tvStatus, status.getText());
        holder.setTextColorRes(R.id.tvStatus, status.getTextColor());
      }
    };

    adapter.Q((baseAdapter, view, position) -> onItemClick(baseAdapter, view, position));

    recyclerView.setLayoutManager(new LinearLayoutManager(RecruitTaskListActivity.this.context));
    recyclerView.setAdapter(adapter);

    refreshLayout.O(this);
  }

  private void onItemClick(b_2 baseAdapter, View view, int position) {
    TaskBean item = (TaskBean) adapter.getData().get(position);

    Bundle bundle = new Bundle();
    bundle.putString("TaskId", item.getId());

    launchWithBundle(RecruitTaskDetailActivity.class, bundle);
  }


  @Override
  public void loadData() {
    queryRequest = new QueryRequest();
    presenter.getTaskList(queryRequest);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    k.a.a.c_2.c().q(this);
  }

  @Override
  public void R(f_2 refreshLayout) {
    queryRequest.firstPage();
    presenter.getTaskList(queryRequest);
  }

  @Override
  public void p(f_2 refreshLayout) {
    queryRequest.nextPage();
    presenter.getTaskList(queryRequest);
  }

  @Override
  public void showTaskList(ListBean<TaskBean> list) {
    refreshLayout.x();
    refreshLayout.s();

    if (list.getCurrentCount() < queryRequest.getPageSize()) {
      refreshLayout.w();
    }

    if (queryRequest.isFirstPage()) {
      adapter.L(list.getContents());
    } else {
      adapter.d(list.getContents());
    }
  }

  @k.a.a.m(threadMode = ThreadMode.MAIN)
  public void onUpdateList(UpdateEvent event) {
    if (event.isUpdateZpTaskList()) {
      queryRequest.firstPage();
      presenter.getTaskList(queryRequest);
    }
  }

  @SuppressLint("NonConstantResourceId")
  @OnClick(R.id.ivSearch)
  public void onSearchClick() {
    launch(SearchActivity.class);
  }

  @Override
  public void showError(int errCode, String errorMsg) {
    super.showError(errCode, errorMsg);

    refreshLayout.x();
    refreshLayout.s();
  }


}
