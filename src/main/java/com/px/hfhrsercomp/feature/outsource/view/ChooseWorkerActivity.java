/*
 * Lists a task's applicants and lets the user pick one. initView sets up a pull-to-refresh list
 * with load-more turned off; tapping a row opens WorkersInfoActivity for that applicant. loadData
 * reads the task id and requests the list. Pull-to-refresh repeats the request, and both
 * showApplyList and showError end the refresh animation. tvSure takes the adapter's selected item,
 * asks for confirmation and submits it; the result callback posts refresh events and closes the
 * screen.
 */
package com.px.hfhrsercomp.feature.outsource.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvarex.card.R;
import com.px.hfhrsercomp.bean.UpdateEvent;
import com.px.hfhrsercomp.bean.response.ApplyListBean;
import com.px.hfhrsercomp.bean.response.TeamListBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.util2.ToastUtils;
import app.adapter.TeamListAdapter;
import app.base.UserBaseActivity;
import app.alvinix.presenter.ApplyPresenter;
import app.alvinix.presenter.ApplyView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;

/**
 * @title: 选工人
 */
public class ChooseWorkerActivity extends UserBaseActivity<ApplyPresenter> implements ApplyView, OnRefreshListener {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    /**
     * Set in loadData and reused by the refresh callback onRefresh.
     */
    public String taskId;
    /**
     * Created in initView and also tracks the user's selection, which onViewClick reads.
     */
    public TeamListAdapter workerAdapter;

    @Override
    public ApplyPresenter createPresenter() {
        return new ApplyPresenter(this);
    }

    @Override
    public void initView() {
        initTitleBar(R.id.titleBar);

        // The whole list comes in one request, so only pull-to-refresh is enabled.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Assigned inline so the item click listener below can read from the same adapter.
        recyclerView.setAdapter(workerAdapter = new TeamListAdapter());

        workerAdapter.setOnItemClickListener((adapter, view, position) -> {
            openWorkerInfo(adapter, view, position);
        });
    }

    /**
     * Reads the row from workerAdapter by position and ignores the passed adapter and view. The
     * row's id is sent as "ApplyId".
     */
    private void openWorkerInfo(BaseQuickAdapter adapter, View view, int position) {
        TeamListBean teamListBean = workerAdapter.getData().get(position);
        Bundle bundle = new Bundle();
        bundle.putString("ApplyId",teamListBean.getId());
        openActivity(WorkersInfoActivity.class,bundle);
    }

    @Override
    public void loadData() {
        // Requires extras with a "TaskId" string on the launching intent.
        taskId = getIntent().getExtras().getString("TaskId");
        presenter.getApplyList(taskId);

    }

    @Override
    public void showApplyList(ApplyListBean applyListBean) {
        refreshLayout.finishRefresh();
        // setList replaces the current rows rather than appending to them.
        workerAdapter.setList(applyListBean.getApplylList());
    }

    @Override
    public void showApplyResult(String msg) {
        ToastUtils.showCenterResToast(R.string.choose_team_success);
        //发送通知刷新委托详情
        EventBus.getDefault().post(new UpdateEvent().updateOutsourceDetails());
        EventBus.getDefault().post(new UpdateEvent().updateAlviNixList());
        // Closing 500 ms later gives the success toast time to appear first.
        recyclerView.postDelayed(this::finish, 500);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_worker;
    }

    @Override
    public void showError(int code, String msg) {
        super.showError(code, msg);
        // Makes the same refreshLayout.finishRefresh() call as showApplyList, so failure ends the same way as
        // success.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.getApplyList(taskId);
    }

    @OnClick(R.id.tvSure)
    @SuppressLint("NonConstantResourceId")
    public void onViewClick() {
        // With nothing selected the tap does nothing and no dialog opens.
        TeamListBean team = workerAdapter.getSelectedItem();
        if (team == null) {
            return;
        }
        // A belong type of 1 gives the organization label, and any other value gives the personal
        // label.
        String workerType = getString(team.getBelongType() == 1 ? R.string.worker_type_org : R.string.worker_type_personal);
        String hint = String.format(getString(R.string.confirm_worker_format), team.getName(), workerType);
        showConfirmDialog(hint, new OnConfirmListener() {
            @Override
            public void onConfirm() {
                // The apply request is sent only once the dialog is confirmed, and it uses the
                // team's id.
                presenter.submitApply(team.getId());
            }
        });
    }
}
