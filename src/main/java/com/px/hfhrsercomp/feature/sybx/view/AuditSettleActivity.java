/*
 * Shows a task's settlement figures and sends the user's agree or reject decision on them.
 * initView reads the TaskId extra and asks the presenter for the settle info. showSettleInfo
 * stores the bean and fills the views, and both click handlers do nothing until it has run. The
 * submit sends the bean's id, the chosen result and the comment through confirmSettle.
 * showConfirmResult then posts two UpdateEvents so other screens reload, and either closes or
 * moves on to SettleInfoActivity.
 */
package com.px.hfhrsercomp.feature.sybx.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvarex.card.R;
import com.px.hfhrsercomp.bean.UpdateEvent;
import com.px.hfhrsercomp.bean.enumerate.SettleStatus;
import com.px.hfhrsercomp.bean.response.InsuredSettleInfoBean;

import app.base.UserBaseActivity;
import app.task.SettlePresenter;
import app.task.SettleView;
import app.util2.NumberUtils;
import app.util2.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class AuditSettleActivity extends UserBaseActivity<SettlePresenter> implements SettleView {

    @BindView(R.id.tvPeopleNumber)
    public TextView tvPeopleNumber;
    @BindView(R.id.tvQzbf)
    public TextView tvQzbf;
    @BindView(R.id.rgResult)
    public RadioGroup rgResult;
    @BindView(R.id.edtComment)
    public EditText edtComment;

    @BindView(R.id.tvAuditStatus)
    public TextView tvAuditStatus;
    @BindView(R.id.tvOpinion)
    public TextView tvOpinion;
    @BindView(R.id.auditLayout)
    public ConstraintLayout auditLayout;

    /**
     * Null until showSettleInfo runs; besides gating the clicks, it supplies the record id for
     * confirmSettle and the task code forwarded after an agree.
     */
    public InsuredSettleInfoBean insuredSettleInfo;
    /** The result last sent: 1 agree, 0 reject. */
    public int sentResult;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sybx_audit_settle;
    }

    @Override
    public SettlePresenter createPresenter() {
        return new SettlePresenter(this);
    }

    @Override
    public void initView() {
        initTitleBar(R.id.titleBar);
        // Precondition: the launching intent must carry extras with a "TaskId" string, as
        // goToAuditSettle in InsureTaskDetailActivity puts them; getExtras() is used without a
        // null check.
        String taskId = getIntent().getExtras().getString("TaskId");
        presenter.getSettleInfo(taskId);
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.tvSure)
    public void onAuditSettle() {
        // Taps are ignored until showSettleInfo has delivered the id the request needs.
        if (insuredSettleInfo == null) {
            return;
        }
        // Any checked id other than rbAgree counts as reject, including the -1 a RadioGroup
        // returns when nothing is checked, so an untouched group sends 0.
        int result = rgResult.getCheckedRadioButtonId() == R.id.rbAgree ? 1 : 0;
        String comment = edtComment.getText().toString();
        // Stored before the request because showConfirmResult only gets a message back and must
        // branch on what was sent.
        sentResult = result;
        presenter.confirmSettle(insuredSettleInfo.getId(), result, comment);
    }

    @Override
    public void onBackPressed() {
        // Hides the soft keyboard opened for the comment box before the activity leaves, so it
        // does not stay over the previous screen.
        hideKeyboard(edtComment);
        super.onBackPressed();
    }

    @Override
    public void showSettleInfo(InsuredSettleInfoBean info) {
        this.insuredSettleInfo = info;

        tvPeopleNumber.setText(String.format(getString(R.string.people_number_format), info.getPersonCount()));
        tvQzbf.setText(NumberUtils.formatThousands(info.getTotalPremium()));

        // An empty or null opinion leaves the audit block as the layout set it.
        showAuditOpinion(info.getAuditOpinion());
    }

    @Override
    public void showConfirmResult(String message) {
        // The details flag makes an open InsureTaskDetailActivity refetch its task; the list flag
        // is for task list screens.
        EventBus.getDefault().post(new UpdateEvent().updateSybxDetails());
        EventBus.getDefault().post(new UpdateEvent().updateSybxTaskList());

        // Follows the result that was sent: a reject shows a toast and closes; an agree moves on to
        // the settle info.
        if (sentResult == 0) {
            ToastUtils.showCenterResToast(R.string.settle_rejected);
            // The 500 ms delay gives the toast time to appear before the screen closes; posting
            // through a view runs finish on the main thread.
            tvQzbf.postDelayed(this::finish, 500);
        } else {
            Bundle bundle = new Bundle();
            // Forwards the task code, not the record id sent to confirmSettle, under the same
            // "TaskId" key; finishing afterwards keeps back navigation from returning to this
            // form.
            bundle.putString("TaskId", insuredSettleInfo.getTaskId());
            openActivity(SettleInfoActivity.class, bundle);
            finish();
        }
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.tvInsureLisFile)
    public void onInsureLisFile() {
        if (insuredSettleInfo == null) {
            return;
        }
        String uploadId = insuredSettleInfo.getUploadId();
        // The link is the oss_url setting plus the upload id, so it is never empty and start() always
        // opens the preview.
        String fileUrl = getString(R.string.oss_url) + uploadId;
        // May be null or empty, in which case FilePreviewActivity derives a name from the link.
        String fileName = insuredSettleInfo.getUploadName();
        FilePreviewActivity.start(context, fileUrl, fileName);
    }

    /**
     * For a non-empty opinion this reveals the audit block and marks it with the NO_PASS text and
     * color; nothing here hides the block again.
     */
    public final void showAuditOpinion(String auditOpinion) {
        if (!TextUtils.isEmpty(auditOpinion)) {
            auditLayout.setVisibility(View.VISIBLE);
            tvAuditStatus.setText(SettleStatus.NO_PASS.getText());
            tvAuditStatus.setTextColor(getColor(SettleStatus.NO_PASS.getTextColor()));
            tvOpinion.setText(auditOpinion);
        }
    }
}
