/*
 * Shows one settlement's details for a task and lets the user confirm a payout. initView reads the
 * TaskId extra and asks SettlePresenter for the record. The presenter answers through
 * showSettleInfo, which keeps the record in settleInfo and fills the views. Both click handlers
 * read settleInfo, so they do nothing until that answer arrives. Confirming calls paySettle;
 * showConfirmResult then posts two update events, shows a toast and closes the screen.
 */
package com.px.hfhrsercomp.feature.sybx.view;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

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

import com.lxj.xpopup.interfaces.OnConfirmListener;

import org.greenrobot.eventbus.EventBus;

public class SettleInfoActivity extends UserBaseActivity<SettlePresenter> implements SettleView {

    @BindView(R.id.tvPeopleNumber)
    public TextView tvPeopleNumber;

    @BindView(R.id.tvQzbf)
    public TextView tvQzbf;

    @BindView(R.id.tvSettleMoneyText)
    public TextView tvSettleMoneyText;

    @BindView(R.id.tvSettleMoney)
    public TextView tvSettleMoney;

    @BindView(R.id.tvAuditStatus)
    public TextView tvAuditStatus;

    @BindView(R.id.tvOpinion)
    public TextView tvOpinion;

    @BindView(R.id.tvBalance)
    public TextView tvBalance;

    @BindView(R.id.sureLayout)
    public FrameLayout sureLayout;

    @BindView(R.id.balanceLayout)
    public LinearLayout balanceLayout;

    @BindView(R.id.lineView)
    public View lineView;

    /**
     * The last record given to showSettleInfo. It is null until the presenter answers, which is
     * why onInsureLisFile and onPaid check it first.
     */
    public InsuredSettleInfoBean settleInfo;

    @Override
    public SettlePresenter createPresenter() {
        return new SettlePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_settle_info;
    }

    @Override
    public void initView() {
        initTitleBar(R.id.titleBar);

        // The extras are expected to carry a TaskId string, and the fetched record comes back
        // through showSettleInfo.
        String taskId = getIntent().getExtras().getString("TaskId");
        presenter.getSettleInfo(taskId);
    }

    @Override
    public void showSettleInfo(InsuredSettleInfoBean bean) {
        settleInfo = bean;

        // 填充UI
        tvPeopleNumber.setText(String.format(getString(R.string.person_number), bean.getPersonCount()));
        // tvQzbf and tvSettleMoney are both filled from getTotalPremium, each passed through
        // NumberUtils.formatThousands.
        tvQzbf.setText(NumberUtils.formatThousands(bean.getTotalPremium()));
        tvSettleMoney.setText(NumberUtils.formatThousands(bean.getTotalPremium()));
        tvBalance.setText(NumberUtils.formatThousands(bean.getBalance()));
        // The raw settlement status is mapped to a SettleStatus, which supplies both the label
        // text and the color resource used on the next two lines.
        SettleStatus status = SettleStatus.getStatus(bean.getSettlementStatus());
        tvAuditStatus.setText(status.getText());
        tvAuditStatus.setTextColor(getColor(status.getTextColor()));
        tvOpinion.setText(bean.getAuditOpinion());

        // 展示确认兑付
        if (status == SettleStatus.PAID) {
            // For PAID the confirm button, the balance row and its divider are shown; every other
            // status hides all three.
            sureLayout.setVisibility(View.VISIBLE);
            balanceLayout.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.VISIBLE);
        } else {
            // Only PAYED also switches the amount label to the payed_money text.
            if (status == SettleStatus.PAYED) tvSettleMoneyText.setText(R.string.payed_money);
            sureLayout.setVisibility(View.GONE);
            balanceLayout.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tvInsureLisFile)
    @SuppressLint("NonConstantResourceId")
    public void onInsureLisFile() {
        if (settleInfo == null) return;

        // The preview address is the oss_url string resource with the record's upload id appended,
        // and the upload name becomes the preview title.
        String url = getString(R.string.oss_url) + settleInfo.getUploadId();
        String title = settleInfo.getUploadName();
        FilePreviewActivity.start(context, url, title);
    }

    // 确认兑付
    @OnClick(R.id.tvSure)
    @SuppressLint("NonConstantResourceId")
    public void onPaid() {
        if (settleInfo == null) return;
        String tip = getString(R.string.txt_tip_confirm_paid);
        showConfirmDialog(tip, new OnConfirmListener() {
            @Override
            public void onConfirm() {
                // Runs only after the user confirms the dialog. Success comes back through
                // showConfirmResult.
                presenter.paySettle(settleInfo.getId());
            }
        });
    }

    @Override
    public void showConfirmResult(String result) {
        // Two separate events go out, one flagged for detail updates and one for task-list
        // updates, so subscribers to either can reload.
        EventBus.getDefault().post(new UpdateEvent().updateSybxDetails());
        EventBus.getDefault().post(new UpdateEvent().updateSybxTaskList());

        String tip = getString(R.string.txt_paid_complete);
        ToastUtils.showCenterToast(tip);

        // finish runs 500 ms later through this view's message queue; tvQzbf serves only as the
        // handler here.
        tvQzbf.postDelayed(this::finish, 500);
    }
}
