/*
 * Lets the user agree or disagree with a task and add a comment, then submits both through the
 * presenter together with the task type and id. Those two values come from the extras that start()
 * puts on the intent and that initView reads back. When the presenter reports success the screen
 * shows a toast, posts a list-refresh and a detail-refresh event for the matching task type, and
 * goes back half a second later.
 */
package com.px.hfhrsercomp.feature.recruit.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvarex.card.R;
import com.px.hfhrsercomp.bean.UpdateEvent;
import com.px.hfhrsercomp.bean.request.ReleaseTaskRequest;

import org.greenrobot.eventbus.EventBus;

import app.base.UserBaseActivity;
import app.teltabex.task.mvp.ConfirmTaskPresenter;
import app.teltabex.task.mvp.ConfirmTaskView;
import app.util2.ToastUtils;

public class TaskConfirmActivity extends UserBaseActivity<ConfirmTaskPresenter> implements ConfirmTaskView {
    @BindView(R.id.rgResult)
    public RadioGroup rgResult;
    @BindView(R.id.edtComment)
    public EditText edtComment;

    /**
     * Falls back to 0 when the intent has no TaskType extra.
     */
    public int taskType;
    public String taskId;

    /**
     * The extra keys here must match the ones initView reads.
     */
    public static void start(Context context, int taskType, String taskId) {
        Intent intent = new Intent(context, TaskConfirmActivity.class);
        intent.putExtra("TaskType", taskType);
        intent.putExtra("TaskId", taskId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_confirm;
    }

    @Override
    public void initView() {
        initTitleBar(R.id.titleBar);

        taskType = getIntent().getIntExtra("TaskType", 0);
        taskId = getIntent().getStringExtra("TaskId");
    }

    @Override
    public ConfirmTaskPresenter createPresenter() {
        return new ConfirmTaskPresenter(this);
    }

    @OnClick(R.id.tvSure)
    @SuppressLint("NonConstantResourceId")
    public void onConfirm() {
        // Only the agree button gives 1; the other button, or none checked (id -1), gives 0.
        final int confirmResult = rgResult.getCheckedRadioButtonId() == R.id.rbAgree ? 1 : 0;
        // The comment is sent as typed and may be empty.
        final String comment = edtComment.getText().toString();
        presenter.confirmTask(taskType, taskId, confirmResult, comment);
    }

    @Override
    public void showTaskConfirmed(String msg) {
        ToastUtils.showCenterToast(getString(R.string.tips_handle_successful));
        // 通知对应任务类型的列表和详情刷新
        if (taskType == ReleaseTaskRequest.TYPE_ZP) {
            // Each of these four types posts a list and a detail update. Any other type posts
            // nothing.
            EventBus.getDefault().post(new UpdateEvent().updateZpTaskList());
            EventBus.getDefault().post(new UpdateEvent().updateRecruitDetails());
        } else if (taskType == ReleaseTaskRequest.TYPE_WB) {
            EventBus.getDefault().post(new UpdateEvent().updateAlviNixList());
            EventBus.getDefault().post(new UpdateEvent().updateOutsourceDetails());
        } else if (taskType == ReleaseTaskRequest.TYPE_LH) {
            EventBus.getDefault().post(new UpdateEvent().updateLhTaskList());
            EventBus.getDefault().post(new UpdateEvent().updateLhDetails());
        } else if (taskType == ReleaseTaskRequest.TYPE_SYBX) {
            EventBus.getDefault().post(new UpdateEvent().updateSybxTaskList());
            EventBus.getDefault().post(new UpdateEvent().updateSybxDetails());
        }

        // Back is pressed 500 ms later through the view's message queue, after the toast and
        // events.
        edtComment.postDelayed(this::onBackPressed, 500);
    }
}
