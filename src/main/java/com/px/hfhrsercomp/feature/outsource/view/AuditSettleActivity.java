/*
 * Shows the settlement details of one task and sends the reviewer's pass-or-reject decision.
 * initView reads the task id from the intent and asks SettlePresenter for settle info. The
 * showSettleInfo callback stores the bean, fills the header fields of both layouts and picks one
 * of three layouts by business rate unit. Tapping tvSure builds a ConfirmResumeRequest from the
 * radio choice and comment. showConfirmResult then posts two refresh events and either closes the
 * screen or moves on to PaySettleActivity.
 */
package com.px.hfhrsercomp.feature.outsource.view;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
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
import com.px.hfhrsercomp.bean.response.WbSettleInfoBean;

import app.util2.NumberUtils;
import app.util2.ToastUtils;
import app.adapter.SettleAdapter;
import app.base.UserBaseActivity;
import app.alvinix.presenter.SettlePresenter;
import app.alvinix.presenter.SettleView;

import org.greenrobot.eventbus.EventBus;

/**
 * @title: 审核结算
 */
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

    /**
     * Read once in initView and passed on to PaySettleActivity when the settlement passes.
     */
    public String taskId;
    /**
     * Null until showSettleInfo runs, and onClick does nothing while it is null, so a tap before
     * the data arrives sends no request.
     */
    public WbSettleInfoBean settleInfo;

    @Override
    public SettlePresenter createPresenter() {
        return new SettlePresenter(this);
    }

    @Override
    public void initView() {
        initTitleBar(R.id.titleBar);

        // Requires the launching intent to carry extras with a "TaskId" string, because
        // getExtras() is dereferenced directly.
        taskId = getIntent().getExtras().getString("TaskId");
        presenter.getSettleInfo(taskId);
    }

    /**
     * Layout for rate unit 2: only costLayout shows, and the business rate is formatted as a
     * thousands-separated money amount with the yuan suffix, not as a percentage.
     */
    @SuppressLint("SetTextI18n")
    public final void showCostView(WbSettleInfoBean settleInfo) {
        rateLayout.setVisibility(View.GONE);
        costLayout.setVisibility(View.VISIBLE);
        tvSettleMoney2.setText(NumberUtils.formatThousands(settleInfo.getTotalAmount()) + getString(R.string.yuan));

        tvYwfl2.setText(NumberUtils.formatThousands(settleInfo.getBusinessRate()) + getString(R.string.yuan));

    }

    /**
     * Layout for rate unit 1: rateLayout shows, the business rate is shown as a percentage with
     * trailing zeros stripped, and the adapter is built with true.
     */
    @SuppressLint("SetTextI18n")
    public final void showTaskAmountView(WbSettleInfoBean settleInfo) {
        rateLayout.setVisibility(View.VISIBLE);
        costLayout.setVisibility(View.GONE);
        text4.setText(R.string.settle_amount_label);
        text6.setText(R.string.settle_amount_total);
        text5.setText(R.string.business_rate_label);

        // tvTotalMoney is restyled in each rate-layout branch because showTaskCountView and
        // showTaskAmountView share this view but need different color and size.
        tvTotalMoney.setTextColor(getColor(R.color.color_primary));
        tvTotalMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvTotalMoney.setText(NumberUtils.formatThousands(settleInfo.getTaskAmount()) + getString(R.string.yuan));
        tvYwfl.setText(NumberUtils.stripZeros(settleInfo.getBusinessRate()) + "%");
        tvSettleMoney.setText(NumberUtils.formatThousands(settleInfo.getTotalAmount()) + getString(R.string.yuan));

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new SettleAdapter(true, settleInfo.getSettlementList()));
    }

    /**
     * Layout for rate unit 3: the first figure is a head count, not money, and the business rate
     * is shown as a money amount; the adapter is built with false.
     */
    @SuppressLint("SetTextI18n")
    public final void showTaskCountView(WbSettleInfoBean settleInfo) {
        rateLayout.setVisibility(View.VISIBLE);
        costLayout.setVisibility(View.GONE);
        text4.setText(R.string.settle_count_label);
        text6.setText(R.string.settle_count_total);
        text5.setText(R.string.business_fee_label);

        tvTotalMoney.setTypeface(Typeface.DEFAULT);
        tvTotalMoney.setTextColor(getColor(com.welvarex.sdk.R.color.text_color));
        tvTotalMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // The count is the size of the settlement list, so a list of 3 entries shows "3" followed
        // by the hero_ren string.
        tvTotalMoney.setText(settleInfo.getSettlementList().size() + getString(R.string.hero_ren));
        tvYwfl.setText(NumberUtils.formatThousands(settleInfo.getBusinessRate()) + getString(R.string.yuan));
        tvSettleMoney.setText(NumberUtils.formatThousands(settleInfo.getTotalAmount()) + getString(R.string.yuan));

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new SettleAdapter(false, settleInfo.getSettlementList()));
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showSettleInfo(WbSettleInfoBean settleInfo) {
        this.settleInfo = settleInfo;
        tvTaskCode.setText(settleInfo.getTaskCode());
        tvTaskName.setText(settleInfo.getTaskName());
        tvSkf.setText(settleInfo.getBusiness());

        tvTaskCode2.setText(settleInfo.getTaskCode());
        tvTaskName2.setText(settleInfo.getTaskName());
        tvSkf2.setText(settleInfo.getBusiness());

        switch (settleInfo.getBusinessRateUnit()) {
            case 1:
                showTaskAmountView(settleInfo);
                break;
            case 2:
                showCostView(settleInfo);
                break;
            case 3:
                showTaskCountView(settleInfo);
                break;
        }
    }

    @Override
    public void showConfirmResult(String msg) {

        // Both events are posted before the branch, so other screens refresh whether the
        // settlement was passed or rejected.
        EventBus.getDefault().post(new UpdateEvent().updateOutsourceDetails());
        EventBus.getDefault().post(new UpdateEvent().updateWbSettleList());
        //驳回
        // onClick sends every choice but rbPass, none included, as a rejection (status 0).
        if (rgResult.getCheckedRadioButtonId() != R.id.rbPass) {
            ToastUtils.showCenterResToast(R.string.settle_rejected);
            // finish is deferred 500 ms through the view's handler, so the toast appears before
            // the screen closes.
            tvTaskName.postDelayed(this::finish, 500);
        }
        //通过
        else {
            Bundle bundle = new Bundle();
            // Passes on the same task id, under the same key this screen read it with.
            bundle.putString("TaskId", taskId);
            openActivity(PaySettleActivity.class, bundle);
            // Finishing right after opening the pay screen keeps this audit screen out of the back
            // stack.
            finish();
        }
    }

    /**
     * Part of SettleView; this screen ignores the label.
     */
    @Override
    public void showSettleLabel(String label) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_outsource_audit_settle;
    }

    @OnClick(R.id.tvSure)
    @SuppressLint("NonConstantResourceId")
    public void onClick() {
        if(settleInfo == null){
            return;
        }

        int status = rgResult.getCheckedRadioButtonId() == R.id.rbPass ? 1 : 0;
        // The comment is sent exactly as typed and may be empty.
        String reason = edtComment.getText().toString();

        ConfirmResumeRequest request = new ConfirmResumeRequest();
        // The request is keyed by the settlement's own id from settleInfo, not by taskId.
        request.setId(settleInfo.getId());
        request.setStatus(status);
        request.setAuditOpinion(reason);
        presenter.confirmSettle(request);
    }

    @Override
    public void onBackPressed() {
        //隐藏键盘
        hideKeyboard(edtComment);
        // The keyboard is hidden before the default back handling closes the screen.
        super.onBackPressed();
    }
}
