/*
 * Shows the settlement of one recruitment task and lets a settlement be cancelled. initView reads
 * the "TaskId" extra and asks SettlePresenter for the settlement. The presenter answers through
 * showSettleInfo, which fills the header, picks one of three layouts by rate type and sets the
 * status label. The settleInfo field carries that result to onClick, whose confirmed cancel calls
 * the presenter again. The presenter then reports back through showSettleCancelled, which
 * broadcasts update events and closes the screen.
 */
package com.px.hfhrsercomp.feature.recruit.view;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvarex.card.R;
import com.px.hfhrsercomp.bean.UpdateEvent;
import com.px.hfhrsercomp.bean.enumerate.SettleStatus;
import com.px.hfhrsercomp.bean.response.SettleInfoBean;
import app.base.UserBaseActivity;
import app.teltabex.task.mvp.SettlePresenter;
import app.teltabex.task.mvp.SettleView;
import app.adapter.SettleAdapter;
import app.util2.NumberUtils;
import app.util2.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * 结算
 */
public class PayTaskActivity extends UserBaseActivity<SettlePresenter> implements SettleView {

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
    @BindView(R.id.tvSure)
    public TextView tvSure;

    /**
     * Stays null until showSettleInfo runs; onClick uses it for the settlement id.
     */
    public SettleInfoBean settleInfo;

    @Override
    public SettlePresenter createPresenter() {
        return new SettlePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_task;
    }

    @SuppressLint("SetTextI18n")
    public final void showCostLayout(SettleInfoBean info) {
        // Used for rate type 2, which hides the rate layout and shows only the settlement cost and
        // rate inside costLayout.
        rateLayout.setVisibility(View.GONE);
        costLayout.setVisibility(View.VISIBLE);
        tvSettleMoney2.setText(NumberUtils.formatThousands(info.getSettlementCost()) + getString(R.string.unit_RMB));
        tvYwfl2.setText(NumberUtils.stripZeros(info.getRate()) + getString(R.string.unit_RMB));
    }

    @SuppressLint("SetTextI18n")
    public final void showRateLayout(SettleInfoBean info) {
        // Used for rate type 1. The rate layout's three captions and its total text view are
        // shared with showCountLayout, so each mode rewrites the captions, colour and size itself.
        // Here the total is the thousands-formatted cost, and the rate is shown with a percent
        // sign.
        rateLayout.setVisibility(View.VISIBLE);
        costLayout.setVisibility(View.GONE);
        text4.setText(R.string.res_total_amount);
        text6.setText(R.string.res_management_rate);
        text5.setText(R.string.res_management_fee);
        tvTotalMoney.setTextColor(getColor(R.color.dialog_title_color));
        tvTotalMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvTotalMoney.setText(NumberUtils.formatThousands(info.getCost()) + getString(R.string.unit_RMB));
        tvYwfl.setText(NumberUtils.stripZeros(info.getRate()) + "%");
        tvSettleMoney.setText(NumberUtils.formatThousands(info.getSettlementCost()) + getString(R.string.unit_RMB));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new SettleAdapter(true, info.getRemunerationList()));
    }

    @SuppressLint("SetTextI18n")
    public final void showCountLayout(SettleInfoBean info) {
        // Used for rate type 3. The same views are relabelled so the total shows a head count in
        // the 14sp default style, and the rate is shown in RMB rather than as a percent.
        rateLayout.setVisibility(View.VISIBLE);
        costLayout.setVisibility(View.GONE);
        text4.setText(R.string.res_count_people);
        text6.setText(R.string.res_manage_fee);
        text5.setText(R.string.res_manage_fee1);
        tvTotalMoney.setTypeface(Typeface.DEFAULT);
        tvTotalMoney.setTextColor(getColor(com.welvarex.sdk.R.color.text_color));
        tvTotalMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // The head count is the length of the remuneration list, so a list of 4 entries shows "4"
        // followed by the people unit.
        tvTotalMoney.setText(info.getRemunerationList().size() + getString(R.string.unit_people));
        tvYwfl.setText(NumberUtils.stripZeros(info.getRate()) + getString(R.string.unit_RMB));
        tvSettleMoney.setText(NumberUtils.formatThousands(info.getSettlementCost()) + getString(R.string.unit_RMB));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new SettleAdapter(false, info.getRemunerationList()));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showSettleInfo(SettleInfoBean info) {
        this.settleInfo = info;
        tvTaskCode.setText(info.getTaskCode());
        tvTaskName.setText(info.getTaskName());
        tvSkf.setText(info.getCompanyName());
        // The cost layout has its own copies of the code, name and company views, so both sets are
        // filled whichever layout is shown.
        tvTaskCode2.setText(info.getTaskCode());
        tvTaskName2.setText(info.getTaskName());
        tvSkf2.setText(info.getCompanyName());
        // Rate types other than 1, 2 and 3 change neither layout's visibility and leave the
        // captions as the layout file sets them.
        switch (info.getRateType()) {
            case 3:
                showCountLayout(info);
                break;
            case 2:
                showCostLayout(info);
                break;
            case 1:
                showRateLayout(info);
                break;
        }
        // Both PAID and PAYED count as paid and show green; any other status shows the to-be-paid
        // text in red.
        SettleStatus status = SettleStatus.getStatus(info.getStatus());
        tvAuditStatus.setText(status == SettleStatus.PAID || status == SettleStatus.PAYED ?
                R.string.res_paid : R.string.res_settle_to_be_paid);
        tvAuditStatus.setTextColor(getColor(status == SettleStatus.PAID || status == SettleStatus.PAYED ?
                R.color.green : R.color.red));
        tvOpinion.setText(info.getAuditOpinion());
        // The cancel button is shown only for PAID, so a PAYED settlement shows as paid but offers
        // no cancel.
        tvSure.setVisibility(status == SettleStatus.PAID ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.tvSure)
    @SuppressLint("NonConstantResourceId")
    public void onClick() {
        // A tap before the settlement has loaded does nothing, since there is no id to cancel yet.
        if (settleInfo == null) return;
        showConfirmDialog(getString(R.string.res_cancel_confirm), new OnConfirmListener() {
            @Override
            public void onConfirm() {
                // The cancel request goes out only after the user confirms the dialog, and it uses
                // the id of the last loaded settlement.
                presenter.cancelSettle(settleInfo.getId());
            }
        });
    }

    @Override
    public void showSettleConfirmed(String tip) {
    }

    @Override
    public void showSettleCancelled(String tip) {
        // Two update events are posted so other screens can reload their recruit details and task
        // list after the cancel.
        EventBus.getDefault().post(new UpdateEvent().updateRecruitDetails());
        EventBus.getDefault().post(new UpdateEvent().updateZpTaskList());
        ToastUtils.showCenterToast(getString(R.string.pay_success));
        // The screen closes 500 ms later, so the toast is seen first; the delay is posted through
        // a view, so finish runs on the UI thread.
        tvTaskName.postDelayed(this::finish, 500);
    }

    @Override
    public void initView() {
        initTitleBar(R.id.titleBar);
        Bundle b = getIntent().getExtras();
        String taskId = b.getString("TaskId");
        // The settlement is requested as soon as the views are set up, using the "TaskId" extra,
        // which the caller must supply.
        presenter.loadSettleInfo(taskId);
    }
}
