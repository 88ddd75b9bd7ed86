package com.px.hfhrsercomp.feature.outsource.view;

import android.os.Bundle;
import android.widget.TextView;

import com.welvarex.card.R;
import com.px.hfhrsercomp.bean.UpdateEvent;
import com.px.hfhrsercomp.bean.enumerate.AlviNixStatus;
import com.px.hfhrsercomp.bean.request.ReleaseTaskRequest;
import com.px.hfhrsercomp.bean.response.AlviNixDetailBean;
import com.px.hfhrsercomp.feature.recruit.view.TaskConfirmActivity;

import app.alvinix.presenter.TaskPresenter;
import app.alvinix.presenter.TaskView;
import app.base.UserBaseActivity;
import app.util2.NumberUtils;
import app.util2.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 外包服务任务详情: the bottom button acts by the task's AlviNixStatus.
 */
public class OutsourceDetailActivity extends UserBaseActivity<TaskPresenter> implements TaskView {
    public String taskId;
    public AlviNixDetailBean taskDetail;
    public TextView tvSure;

    @Override
    public int getLayoutId() {
        return R.layout.activity_outsource_detail;
    }

    @Override
    public TaskPresenter createPresenter() {
        return new TaskPresenter(this);
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        initTitleBar(R.id.titleBar);
        tvSure = findViewById(R.id.tvSure);
        tvSure.setOnClickListener(v -> onBtnSure());
        taskId = getIntent().getExtras().getString("TaskId");
        presenter.getTaskDetail(taskId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateEvent(UpdateEvent event) {
        if (event.isUpdateOutsourceDetails()) {
            presenter.getTaskDetail(taskId);
        }
    }

    @Override
    public void showTaskDetail(AlviNixDetailBean bean) {
        taskDetail = bean;
        AlviNixStatus status = bean.getTaskStatus();
        ((TextView) findViewById(R.id.tvTitle)).setText(bean.getTaskName());
        ((TextView) findViewById(R.id.tvTaskCode)).setText(bean.getTaskCode());
        ((TextView) findViewById(R.id.tvStatus)).setText(status.getText());
        ((TextView) findViewById(R.id.tvPrice)).setText(NumberUtils.formatThousands(bean.getAllCost()));
        ((TextView) findViewById(R.id.tvContacts)).setText(bean.getLinkName());
        ((TextView) findViewById(R.id.tvContactsPhone)).setText(bean.getLinkPhone());
        ((TextView) findViewById(R.id.tvTeamName)).setText(bean.getTeamName());
        ((TextView) findViewById(R.id.tvTaskContent)).setText(bean.getRequirement());
        tvSure.setEnabled(true);
        switch (status) {
            case EDIT:
                tvSure.setText(R.string.release_task);
                break;
            case QY_CONFIRM:
                tvSure.setText(R.string.confirm_task);
                break;
            case QY_BY_CONFIRM:
                tvSure.setText(R.string.choose_team);
                break;
            case SETTLE_AUDIT:
                tvSure.setText(R.string.settle_audit);
                break;
            case PAID:
                tvSure.setText(R.string.to_pay);
                break;
            default:
                tvSure.setText(status.getText());
                tvSure.setEnabled(false);
                break;
        }
    }

    public void onBtnSure() {
        if (taskDetail == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("TaskId", taskDetail.getId());
        switch (taskDetail.getTaskStatus()) {
            case EDIT:
                presenter.releaseTask(taskDetail.getId());
                break;
            case QY_CONFIRM:
                TaskConfirmActivity.start(context, ReleaseTaskRequest.TYPE_WB, taskDetail.getId());
                break;
            case QY_BY_CONFIRM:
                openActivity(ChooseWorkerActivity.class, bundle);
                break;
            case SETTLE_AUDIT:
                openActivity(AuditSettleActivity.class, bundle);
                break;
            case PAID:
                openActivity(PaySettleActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    @Override
    public void onReleased(String msg) {
        ToastUtils.showCenterToast(getString(R.string.release_success));
        EventBus.getDefault().post(new UpdateEvent().updateAlviNixList());
        presenter.getTaskDetail(taskId);
    }
}
