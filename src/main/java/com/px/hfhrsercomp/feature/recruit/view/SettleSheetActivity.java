/*
 * Shows one settlement sheet for the task id passed in the "TaskId" extra: initView asks the
 * presenter to load it and showSettleInfo receives the result. Task code, name and payee are
 * written into both layout groups, then the rate type picks one group to show: types 1 and 3 use
 * rateLayout with a detail list, type 2 uses costLayout. The audit line reads approved only for
 * PAID or PAYED status and failed otherwise. The confirm and cancel callbacks do nothing on this
 * screen.
 */
package com.px.hfhrsercomp.feature.recruit.view;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.welvarex.card.R;
import com.px.hfhrsercomp.bean.enumerate.SettleStatus;
import com.px.hfhrsercomp.bean.response.SettleInfoBean;

import app.base.UserBaseActivity;
import app.teltabex.task.mvp.SettlePresenter;
import app.teltabex.task.mvp.SettleView;
import app.adapter.SettleAdapter;
import app.util2.NumberUtils;

/**
 * 结算单
 */
public class SettleSheetActivity extends UserBaseActivity<SettlePresenter> implements SettleView {
    @BindView(R.id.tvTotalMoney)
    public TextView tvTotalMoney;      // 合计金额
    @BindView(R.id.tvSettleMoney)
    public TextView tvSettleMoney;     // 结算金额
    @BindView(R.id.tvYwfl)
    public TextView tvYwfl;            // 业务费率
    @BindView(R.id.tvTaskCode)
    public TextView tvTaskCode;        // 任务号
    @BindView(R.id.tvTaskName)
    public TextView tvTaskName;        // 任务名称
    @BindView(R.id.tvSkf)
    public TextView tvSkf;             // 收款方
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Row labels of rateLayout, relabelled by the rate-type binders.
     */
    @BindView(R.id.text4)
    public TextView text4;
    @BindView(R.id.text5)
    public TextView text5;
    @BindView(R.id.text6)
    public TextView text6;
    @BindView(R.id.rateLayout)
    public ConstraintLayout rateLayout;

    @BindView(R.id.costLayout)
    public ConstraintLayout costLayout;
    @BindView(R.id.tvTaskCode2)
    public TextView tvTaskCode2;        // 任务号
    @BindView(R.id.tvTaskName2)
    public TextView tvTaskName2;        // 任务名称
    @BindView(R.id.tvSkf2)
    public TextView tvSkf2;             // 收款方
    @BindView(R.id.tvSettleMoney2)
    public TextView tvSettleMoney2;     // 结算金额
    @BindView(R.id.tvYwfl2)
    public TextView tvYwfl2;            // 业务费率

    @BindView(R.id.tvAuditStatus)
    public TextView tvAuditStatus;
    @BindView(R.id.tvOpinion)
    public TextView tvOpinion;

    @Override
    public int getLayoutId() {
        return R.layout.activity_settle;
    }

    @Override
    public void initView() {
        initTitleBar(R.id.titleBar);

        // The starting intent must carry an extras bundle holding the TaskId string.
        final String taskId = getIntent().getExtras().getString("TaskId");
        presenter.loadSettleInfo(taskId);
    }

    @Override
    public SettlePresenter createPresenter() {
        return new SettlePresenter(this);
    }

    @SuppressLint("SetTextI18n")
    public final void bindCostLayout(SettleInfoBean bean) {
        rateLayout.setVisibility(View.GONE);
        costLayout.setVisibility(View.VISIBLE);

        // Settlement amount with thousands separators and the yuan unit.
        tvSettleMoney2.setText(NumberUtils.formatThousands(bean.getSettlementCost()) + getString(R.string.yuan));
        // For this type the rate field gets the yuan unit, not a percent sign.
        tvYwfl2.setText(NumberUtils.stripZeros(bean.getRate()) + getString(R.string.yuan));
    }

    @SuppressLint("SetTextI18n")
    public final void bindRateTypeOneLayout(SettleInfoBean bean) {
        rateLayout.setVisibility(View.VISIBLE);
        costLayout.setVisibility(View.GONE);

        text4.setText(R.string.hcfy);
        text5.setText(R.string.zpjefyxme);
        text6.setText(R.string.srfy);

        // Type 1 shows the total as a primary-coloured 17sp amount; type 3 restyles the same view,
        // so each binder sets the styling it needs.
        tvTotalMoney.setTextColor(getColor(R.color.colorPrimary));
        tvTotalMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvTotalMoney.setText(NumberUtils.formatThousands(bean.getCost()) + getString(R.string.yuan));
        // Type 1 shows the rate as a percentage.
        tvYwfl.setText(NumberUtils.stripZeros(bean.getRate()) + "%");
        tvSettleMoney.setText(NumberUtils.formatThousands(bean.getSettlementCost()) + getString(R.string.yuan));

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter flag is true here and false for type 3, with the same remuneration list
        // source.
        recyclerView.setAdapter(new SettleAdapter(true, bean.getRemunerationList()));
    }

    @SuppressLint("SetTextI18n")
    public final void bindRateTypeThreeLayout(SettleInfoBean bean) {
        rateLayout.setVisibility(View.VISIBLE);
        costLayout.setVisibility(View.GONE);

        text4.setText(R.string.gshl);
        text5.setText(R.string.mxje);
        text6.setText(R.string.srfl);

        tvTotalMoney.setTypeface(Typeface.DEFAULT);
        tvTotalMoney.setTextColor(getColor(com.welvarex.sdk.R.color.text_color));
        tvTotalMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // For type 3 the total is a count, not money: three remuneration entries show "3" followed
        // by the bi string.
        tvTotalMoney.setText(bean.getRemunerationList().size() + getString(R.string.bi));

        // Type 3 shows the rate with the yuan unit.
        tvYwfl.setText(NumberUtils.stripZeros(bean.getRate()) + getString(R.string.yuan));
        tvSettleMoney.setText(NumberUtils.formatThousands(bean.getSettlementCost()) + getString(R.string.yuan));

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new SettleAdapter(false, bean.getRemunerationList()));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showSettleInfo(SettleInfoBean bean) {
        // Header fields are set in both groups before the switch, so the visible one is filled
        // whichever rate type follows.
        tvTaskCode.setText(bean.getTaskCode());
        tvTaskName.setText(bean.getTaskName());
        tvSkf.setText(bean.getCompanyName());

        tvTaskCode2.setText(bean.getTaskCode());
        tvTaskName2.setText(bean.getTaskName());
        tvSkf2.setText(bean.getCompanyName());

        switch (bean.getRateType()) {
            case 1: // 比例结算
                bindRateTypeOneLayout(bean);
                break;
            case 2: // 费用结算
                bindCostLayout(bean);
                break;
            case 3: // 公式结算
                bindRateTypeThreeLayout(bean);
                break;
            // Any other rate type changes neither group, leaving the visibility from the layout
            // file.
            default:
                break;
        }

        final SettleStatus status = SettleStatus.getStatus(bean.getStatus());
        // Every status other than PAID or PAYED, including an unrecognised one, gets the failed
        // text and colour.
        tvAuditStatus.setText(status == SettleStatus.PAID || status == SettleStatus.PAYED ? R.string.settle_approved : R.string.settle_audit_failed);
        tvAuditStatus.setTextColor(getColor(status == SettleStatus.PAID || status == SettleStatus.PAYED ? R.color.settle_status_done : R.color.settle_status_failed));
        tvOpinion.setText(bean.getAuditOpinion());
    }

    /**
     * Left empty; this screen only displays a sheet.
     */
    @Override
    public void showSettleConfirmed(String msg) {

    }

    @Override
    public void showSettleCancelled(String msg) {

    }
}
