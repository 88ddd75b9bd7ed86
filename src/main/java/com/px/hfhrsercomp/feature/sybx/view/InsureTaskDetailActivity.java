/*
 * Shows one task's details and routes the user to the next step its status allows. initView
 * registers on EventBus and requests the task for the TaskId extra. showTaskDetails stores the
 * result, fills the text views, and sets the audit rows and the action button from the
 * SybxTaskStatus. The action button and the settlement entry branch on that status to release the
 * task through the presenter or to open TaskConfirmActivity, AuditSettleActivity or
 * SettleInfoActivity. A details UpdateEvent, such as AuditSettleActivity posts, and a successful
 * release both refetch the task with the stored id.
 */
package com.px.hfhrsercomp.feature.sybx.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvarex.card.R;
import com.px.hfhrsercomp.bean.UpdateEvent;
import com.px.hfhrsercomp.bean.enumerate.SybxTaskStatus;
import com.px.hfhrsercomp.bean.request.ReleaseTaskRequest;
import com.px.hfhrsercomp.bean.response.SybxTaskDetailsBean;
import com.px.hfhrsercomp.feature.recruit.view.TaskConfirmActivity;

import app.base.UserBaseActivity;
import app.task.TaskPresenter;
import app.task.TaskView;
import app.misc.DateUtils;
import app.util2.NumberUtils;
import app.util2.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商业保险任务详情
 */
public class InsureTaskDetailActivity extends UserBaseActivity<TaskPresenter> implements TaskView {

    @BindView(R.id.tvSure)
    public TextView tvSure;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvPrice)
    public TextView tvPrice;
    @BindView(R.id.tvPeopleNumber)
    public TextView tvPeopleNumber;
    @BindView(R.id.tvStatus)
    public TextView tvStatus;

    @BindView(R.id.tvContacts)
    public TextView tvContacts;
    @BindView(R.id.tvContactsPhone)
    public TextView tvContactsPhone;
    @BindView(R.id.tvYwContacts)
    public TextView tvYwContacts;
    @BindView(R.id.tvYwContactsPhone)
    public TextView tvYwContactsPhone;
    @BindView(R.id.tvCreateTime)
    public TextView tvCreateTime;
    @BindView(R.id.tvBxgs)
    public TextView tvBxgs;
    @BindView(R.id.tvTaskContent)
    public TextView tvTaskContent;
    @BindView(R.id.tvTaskCode)
    public TextView tvTaskCode;

    @BindView(R.id.tvAuditText)
    public TextView tvAuditText;
    @BindView(R.id.tvOpinion)
    public TextView tvOpinion;
    @BindView(R.id.tvAuditStatus)
    public TextView tvAuditStatus;
    @BindView(R.id.auditLayout)
    public ConstraintLayout auditLayout;
    @BindView(R.id.tvBackText)
    public TextView tvBackText;
    @BindView(R.id.tvBackOpinion)
    public TextView tvBackOpinion;
    @BindView(R.id.tvQyAuditText)
    public TextView tvQyAuditText;
    @BindView(R.id.tvQyAuditStatus)
    public TextView tvQyAuditStatus;
    @BindView(R.id.tvQyOpinion)
    public TextView tvQyOpinion;

    /**
     * Null until the first showTaskDetails and replaced on each refetch; every click handler
     * returns early while it is null.
     */
    public SybxTaskDetailsBean taskDetails;
    /**
     * Kept from the intent so refetches after an event or a release ask for the same task.
     */
    public String taskId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_insure_task_detail;
    }

    @Override
    public TaskPresenter createPresenter() {
        return new TaskPresenter(this);
    }

    @Override
    public void initView() {
        // Paired with unregister in onDestroy; without it the bus would keep delivering to, and
        // holding, a destroyed activity.
        EventBus.getDefault().register(this);
        // Requires intent extras carrying "TaskId"; getExtras() is used without a null check.
        taskId = getIntent().getExtras().getString("TaskId");
        presenter.getTaskDetail(taskId);
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.filePreview)
    public void onFilePreview() {
        if (taskDetails == null) {
            return;
        }
        String uploadId = taskDetails.getUploadId();
        // Same link scheme as in AuditSettleActivity: the oss_url string followed by the upload
        // id.
        String fileUrl = getString(R.string.oss_url) + uploadId;
        String fileName = taskDetails.getUploadName();
        FilePreviewActivity.start(context, fileUrl, fileName);
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.settlementInformationCollection)
    public void onSettleInfo() {
        if (taskDetails == null) {
            return;
        }
        SybxTaskStatus status = SybxTaskStatus.getStatus(taskDetails.getTaskStatus());
        // The settlement entry opens the audit form only in SETTLE_AUDIT, opens the settlement
        // info in PAID, SETTLE_NO_PASS, YW_PAID and FINISH, and does nothing in any other status.
        switch (status) {
            case SETTLE_AUDIT:
                goToAuditSettle();
                break;
            case PAID:
            case SETTLE_NO_PASS:
            case YW_PAID:
            case FINISH:
                goToSettleInfo();
                break;
            default:
                break;
        }
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.tvSure)
    public void onBtnSure() {
        if (taskDetails == null) {
            return;
        }

        SybxTaskStatus status = SybxTaskStatus.getStatus(taskDetails.getTaskStatus());
        // Matches updateSureButton: each of its four labelled statuses has one action here, and
        // every other status does nothing, just as the button is disabled for them. A release
        // reports back through onReleased.
        switch (status) {
            case QY_EDIT
                -> presenter.releaseTask(taskDetails.getId());
            case QY_CONFIRM
                -> TaskConfirmActivity.start(context, ReleaseTaskRequest.TYPE_SYBX, taskDetails.getId());
            case SETTLE_AUDIT
                -> goToAuditSettle();
            case PAID
                -> goToSettleInfo();
        }
    }

    public final void goToAuditSettle() {
        Bundle bundle = new Bundle();
        // The target screens read the task code from the "TaskId" extra; this is getTaskId, not
        // the record id.
        bundle.putString("TaskId", taskDetails.getTaskId());
        openActivity(AuditSettleActivity.class, bundle);
    }

    public final void goToSettleInfo() {
        Bundle bundle = new Bundle();
        bundle.putString("TaskId", taskDetails.getTaskId());
        openActivity(SettleInfoActivity.class, bundle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateEvent(UpdateEvent updateEvent) {
        // Only events carrying the details flag refetch, so a list-only update is ignored; MAIN
        // delivery runs this on the main thread.
        if (updateEvent.isUpdateSybxDetails()) {
            presenter.getTaskDetail(taskId);
        }
    }

    @Override
    public void showTaskDetails(SybxTaskDetailsBean taskDetails) {
        this.taskDetails = taskDetails;
        tvTitle.setText(taskDetails.getTaskName());
        tvPrice.setText(NumberUtils.formatThousands(taskDetails.getTotalPremium()));
        int statusCode = taskDetails.getTaskStatus();
        // Decoded once here and shared by the status text and updateAuditViews; updateSureButton
        // decodes the code again itself.
        SybxTaskStatus status = SybxTaskStatus.getStatus(statusCode);
        tvStatus.setText(status.getText());
        tvTaskCode.setText(taskDetails.getTaskId());
        tvContacts.setText(taskDetails.getLinkPerson());
        tvContactsPhone.setText(taskDetails.getLinkPhone());
        tvYwContacts.setText(taskDetails.getBusinessLinkName());
        tvYwContactsPhone.setText(taskDetails.getBusinessLinkPhone());
        tvPeopleNumber.setText(taskDetails.getPersonCount());
        tvCreateTime.setText(DateUtils.formatDateTimeToDate(taskDetails.getCreateDate()));
        tvBxgs.setText(taskDetails.getInsuredCompany());
        // Renders the requirement text as HTML markup rather than showing its tags.
        tvTaskContent.setText(Html.fromHtml(taskDetails.getTaskRequirement()));

        int taskBy = taskDetails.getTaskBy();
        String auditOpinion = taskDetails.getTaskCheckComment();
        String backOpinion = taskDetails.getBusinessReturnOpinion();
        updateAuditViews(status, taskBy, auditOpinion, backOpinion);
        updateSureButton(statusCode);
    }

    /**
     * Sets both audit rows, then hides one by taskBy: 0 hides the tvQy… views, 1 hides
     * tvAuditText, tvAuditStatus and tvOpinion, and any other value keeps both. The tvQy… row
     * shows not passed only in YW_BACK and the other row only in QY_BACK; for example, QY_BACK
     * with taskBy 0 leaves just the second row, not passed in the reject color.
     */
    @SuppressLint("SetTextI18n")
    public final void updateAuditViews(SybxTaskStatus status, int taskBy, String auditOpinion, String backOpinion) {
        // 业务审核状态
        tvAuditText.setText(R.string.yw_audit);
        // 企业审核状态
        updateQyAudit(status != SybxTaskStatus.YW_BACK, auditOpinion);
        // 业务审核状态
        updateYwAudit(status != SybxTaskStatus.QY_BACK, auditOpinion);
        if (taskBy == 0) {
            tvQyAuditText.setVisibility(View.GONE);
            tvQyAuditStatus.setVisibility(View.GONE);
            tvQyOpinion.setVisibility(View.GONE);
        }
        if (taskBy == 1) {
            tvAuditText.setVisibility(View.GONE);
            tvAuditStatus.setVisibility(View.GONE);
            tvOpinion.setVisibility(View.GONE);
        }

        // The audit block is hidden while the task is in edit, audit or confirm, and shown again in
        // any other status. In the two returned states, the return opinion is shown as well.
        auditLayout.setVisibility(View.VISIBLE);
        // Reset to hidden first because a refetch reuses these views; without it a return opinion
        // from an earlier status would stay visible.
        tvBackText.setVisibility(View.GONE);
        tvBackOpinion.setVisibility(View.GONE);
        if (status == SybxTaskStatus.QY_EDIT
                || status == SybxTaskStatus.YW_AUDIT
                || status == SybxTaskStatus.QY_CONFIRM) {
            auditLayout.setVisibility(View.GONE);
        } else if (status == SybxTaskStatus.QY_SURE_BACK || status == SybxTaskStatus.YW_SURE_BACK) {
            // 有退回意见
            tvBackText.setVisibility(View.VISIBLE);
            tvBackOpinion.setVisibility(View.VISIBLE);
            tvBackOpinion.setText(backOpinion);
            // For taskBy 1 the label switches to yw_back_opinion; any other value leaves its
            // current text.
            if (taskBy == 1) {
                tvBackText.setText(R.string.yw_back_opinion);
            }
        }
    }

    /**
     * Each status with an action gets its own label and an enabled button. Any other status
     * disables the button.
     */
    public final void updateSureButton(int statusCode) {
        SybxTaskStatus status = SybxTaskStatus.getStatus(statusCode);
        // Re-enabled first so that a refetch moving from a disabled status to an actionable one
        // turns the button back on.
        tvSure.setEnabled(true);
        switch (status) {
            case SETTLE_AUDIT:
                tvSure.setText(R.string.settle_audit);
                break;
            case PAID:
                tvSure.setText(R.string.to_pay);
                break;
            case QY_EDIT:
                tvSure.setText(R.string.release_task);
                break;
            case QY_CONFIRM:
                tvSure.setText(R.string.confirm_task);
                break;
            default:
                tvSure.setEnabled(false);
                break;
        }
    }

    public final void updateQyAudit(boolean isAgree, String opinion) {
        // One flag chooses both the text and its color, so the two always agree.
        tvQyAuditStatus.setText(isAgree ? R.string.audit_passed : R.string.audit_not_passed);
        tvQyAuditStatus.setTextColor(getColor(isAgree ? R.color.color_pass : R.color.color_reject));
        tvQyOpinion.setText(opinion);
    }

    public final void updateYwAudit(boolean isAgree, String opinion) {
        tvAuditStatus.setText(isAgree ? R.string.audit_passed : R.string.audit_not_passed);
        tvAuditStatus.setTextColor(getColor(isAgree ? R.color.color_pass : R.color.color_reject));
        tvOpinion.setText(opinion);
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.ivBack)
    public void onBackClick() {
        // Sends the on-screen back icon through the normal back handling.
        onBackPressed();
    }

    @Override
    public void onReleased(String message) {
        // The message argument is not used; a fixed success text is shown, task lists are told to
        // reload, and the refetch brings the status, button and audit rows up to the released
        // state.
        ToastUtils.showCenterToast(getString(R.string.release_success));
        EventBus.getDefault().post(new UpdateEvent().updateSybxTaskList());
        presenter.getTaskDetail(taskId);
    }
}
