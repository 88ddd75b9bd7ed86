/*
 * Shows one task's settlement for review and sends the reviewer's pass or reject decision.
 * initView reads the task id and asks the presenter for the settlement. showSettleInfo receives
 * the SettleInfoBean, fills the header fields, shows any earlier reject opinion and, by rate type,
 * fills one of two detail layouts. Pressing tvSure builds a ConfirmResumeRequest from the chosen
 * radio button and the comment, records the decision in sentStatus and sends it.
 * showSettleConfirmed then notifies other screens over EventBus and branches on sentStatus, so
 * settleInfo and sentStatus carry state between these callbacks.
 */
package com.px.hfhrsercomp.feature.recruit.view;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvarex.card.R;
import com.px.hfhrsercomp.bean.UpdateEvent;
import com.px.hfhrsercomp.bean.request.ConfirmResumeRequest;
import com.px.hfhrsercomp.bean.response.SettleInfoBean;

import app.adapter.SettleAdapter;
import app.base.UserBaseActivity;
import app.teltabex.task.mvp.SettleView;
import app.teltabex.task.mvp.SettlePresenter;
import app.util2.NumberUtils;
import app.util2.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class AuditSettleActivity extends UserBaseActivity<SettlePresenter> implements SettleView {
    @BindView(R.id.tvTotalMoney)
    public TextView tvTotalMoney;
    @BindView(R.id.tvSettleMoney)
    public TextView tvSettleMoney;
    @BindView(R.id.tvYwfl)
    public TextView tvYwfl;
    @BindView(R.id.tvTaskCode)
    public TextView tvTaskCode;
    @BindView(R.id.tvTaskName)
    public TextView tvTaskName;
    @BindView(R.id.tvSkf)
    public TextView tvSkf;
    @BindView(R.id.rgResult)
    public RadioGroup rgResult;
    @BindView(R.id.edtComment)
    public EditText edtComment;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.text4)
    public TextView text4;
    @BindView(R.id.text6)
    public TextView text6;
    @BindView(R.id.text5)
    public TextView text5;
    @BindView(R.id.rateLayout)
    public ConstraintLayout rateLayout;
    @BindView(R.id.costLayout)
    public ConstraintLayout costLayout;
    @BindView(R.id.tvTaskCode2)
    public TextView tvTaskCode2;
    @BindView(R.id.tvTaskName2)
    public TextView tvTaskName2;
    @BindView(R.id.tvSkf2)
    public TextView tvSkf2;
    @BindView(R.id.tvSettleMoney2)
    public TextView tvSettleMoney2;
    @BindView(R.id.tvYwfl2)
    public TextView tvYwfl2;

    @BindView(R.id.tvAuditStatus)
    public TextView tvAuditStatus;
    @BindView(R.id.tvOpinion)
    public TextView tvOpinion;
    @BindView(R.id.auditLayout)
    public ConstraintLayout auditLayout;

    public String taskId;
    /**
     * Stays null until showSettleInfo runs. onClick checks it, so no decision can be sent before
     * the settlement and its id are loaded.
     */
    public SettleInfoBean settleInfo;
    /** The status of the decision last sent: 1 pass, 0 reject. */
    public int sentStatus;

    @Override
    public SettlePresenter createPresenter() {
        // The presenter is given this activity as its SettleView, so it can report back through
        // the SettleView methods below.
        return new SettlePresenter(this);
    }

    @Override
    public void initView() {
        initTitleBar(R.id.titleBar);
        // getExtras() must be non-null and hold "TaskId". The same id is passed on to the payment
        // screen in showSettleConfirmed.
        taskId = getIntent().getExtras().getString("TaskId");
        presenter.loadSettleInfo(taskId);
    }

    /**
     * Only a non-empty opinion changes anything: the audit block becomes visible and is marked
     * rejected in red. A null or empty opinion leaves auditLayout as the layout file defines it.
     */
    public final void showAuditOpinion(String opinion){
        if(!TextUtils.isEmpty(opinion)){
            auditLayout.setVisibility(View.VISIBLE);
            tvAuditStatus.setText(R.string.rejected);
            tvAuditStatus.setTextColor(getColor(R.color.red));
            tvOpinion.setText(opinion);
        }
    }

    @SuppressLint("SetTextI18n")
    public final void showCostSettle(SettleInfoBean bean){
        rateLayout.setVisibility(View.GONE);
        costLayout.setVisibility(View.VISIBLE);
        tvSettleMoney2.setText(NumberUtils.formatThousands(bean.getSettlementCost()) + getString(R.string.yuan));
        tvYwfl2.setText(NumberUtils.stripZeros(bean.getRate())+getString(R.string.yuan));
    }

    @SuppressLint("SetTextI18n")
    public final void showCommissionDetail(SettleInfoBean bean){
        rateLayout.setVisibility(View.VISIBLE);
        costLayout.setVisibility(View.GONE);
        text4.setText(R.string.cost);
        text6.setText(R.string.settle_ratio);
        text5.setText(R.string.yw_settle_money);
        tvTotalMoney.setTextColor(getColor(R.color.c_ff4c6a));
        tvTotalMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvTotalMoney.setText(NumberUtils.formatThousands(bean.getCost()) + getString(R.string.yuan));
        tvYwfl.setText(NumberUtils.stripZeros(bean.getRate())+"%");
        tvSettleMoney.setText(NumberUtils.formatThousands(bean.getSettlementCost()) + getString(R.string.yuan));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new SettleAdapter(true,bean.getRemunerationList()));
    }

    @SuppressLint("SetTextI18n")
    public final void showPieceworkDetail(SettleInfoBean bean){
        rateLayout.setVisibility(View.VISIBLE);
        costLayout.setVisibility(View.GONE);
        text4.setText(R.string.settle_num); //结算人数
        text6.setText(R.string.settle_evaluate);
        text5.setText(R.string.salary_settle_money);
        tvTotalMoney.setTypeface(Typeface.DEFAULT);
        tvTotalMoney.setTextColor(getColor(com.welvarex.sdk.R.color.text_color));
        tvTotalMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // The count is the size of the remuneration list followed by the person_unit string; for
        // three entries the text is "3" followed by that unit.
        tvTotalMoney.setText(bean.getRemunerationList().size() + getString(R.string.person_unit));
        tvYwfl.setText(NumberUtils.stripZeros(bean.getRate())+getString(R.string.yuan));
        tvSettleMoney.setText(NumberUtils.formatThousands(bean.getSettlementCost()) + getString(R.string.yuan));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new SettleAdapter(false, bean.getRemunerationList()));
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showSettleInfo(SettleInfoBean settleInfo) {
        // Kept for onClick, which needs the settlement id.
        this.settleInfo = settleInfo;
        tvTaskCode.setText(settleInfo.getTaskCode());
        tvTaskName.setText(settleInfo.getTaskName());
        tvSkf.setText(settleInfo.getCompanyName());

        // The second set of header views gets the same values as the first, whichever detail
        // layout the rate type selects below.
        tvTaskCode2.setText(settleInfo.getTaskCode());
        tvTaskName2.setText(settleInfo.getTaskName());
        tvSkf2.setText(settleInfo.getCompanyName());

        showAuditOpinion(settleInfo.getAuditOpinion());

        // A rate type other than 1, 2 or 3 matches no case, so neither detail layout is changed.
        switch (settleInfo.getRateType()) {
            case 1:
                showCommissionDetail(settleInfo);
                break;
            case 2:
                showCostSettle(settleInfo);
                break;
            case 3:
                showPieceworkDetail(settleInfo);
                break;
        }
    }

    @OnClick(R.id.tvSure)
    @SuppressLint("NonConstantResourceId")
    public void onClick() {
        // Clicks that come before showSettleInfo has run are ignored.
        if (settleInfo == null) {
            return;
        }
        int id = rgResult.getCheckedRadioButtonId();
        // Only rbPass maps to 1. Any other checked button, and -1 when nothing is checked, maps to
        // 0, so a group with no choice sends a reject.
        int type = (id == R.id.rbPass) ? 1 : 0;
        String comment = edtComment.getText().toString();
        ConfirmResumeRequest request = new ConfirmResumeRequest();
        request.setId(settleInfo.getId());
        request.setStatus(type);
        request.setAuditOpinion(comment);
        // Stored before sending because the confirmation callback receives only a message string
        // and must still know which branch to take.
        sentStatus = type;
        presenter.confirmSettle(request);
    }

    @Override
    public void showSettleConfirmed(String message) {
        // Both events are posted before either branch leaves the screen, so task lists and recruit
        // details elsewhere can refresh.
        EventBus.getDefault().post(new UpdateEvent().updateZpTaskList());
        EventBus.getDefault().post(new UpdateEvent().updateRecruitDetails());
        // The branch is decided by the decision that was sent. A reject toasts and closes after
        // 500 ms; a pass opens PayTaskActivity.
        if (sentStatus == 0) {
            ToastUtils.showCenterResToast(R.string.op_success);
            // postDelayed on a view runs finish later on the main thread, through that view's
            // message queue.
            tvTaskName.postDelayed(this::finish, 500);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("TaskId", taskId);
            // The payment screen receives the same "TaskId" this screen was opened with. This
            // activity then finishes, so pressing back does not return to the audit form.
            openActivity(PayTaskActivity.class, bundle);
            finish();
        }
    }

    @Override
    public void showSettleCancelled(String message) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_audit_settle;
    }

    @Override
    public void onBackPressed() {
        // Hides the soft keyboard tied to the comment field before the normal back handling closes
        // the screen.
        hideKeyboard(edtComment);
        super.onBackPressed();
    }
}
