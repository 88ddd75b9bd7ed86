/*
 * Loads the settlement of the task named by the "TaskId" extra, shows it, and pays it once the
 * user confirms. showSettleInfo keeps the loaded bean, and onPay needs that bean's id. After a
 * successful payment, showConfirmResult tells the other screens through the EventBus and then
 * closes this one.
 */
package com.px.hfhrsercomp.feature.outsource.view;

import android.widget.TextView;

import com.welvarex.card.R;
import com.px.hfhrsercomp.bean.UpdateEvent;
import com.px.hfhrsercomp.bean.response.WbSettleInfoBean;

import app.alvinix.presenter.SettlePresenter;
import app.alvinix.presenter.SettleView;
import app.base.UserBaseActivity;
import app.util2.NumberUtils;
import app.util2.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付结算: pays the audited settlement of the task.
 */
public class PaySettleActivity extends UserBaseActivity<SettlePresenter> implements SettleView {
    /**
     * Null until showSettleInfo runs; taps on the pay button do nothing while it is null.
     */
    public WbSettleInfoBean settleInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_settle;
    }

    @Override
    public SettlePresenter createPresenter() {
        return new SettlePresenter(this);
    }

    @Override
    public void initView() {
        initTitleBar(R.id.titleBar);
        findViewById(R.id.tvSure).setOnClickListener(v -> onPay());
        presenter.getSettleInfo(getIntent().getExtras().getString("TaskId"));
    }

    @Override
    public void showSettleInfo(WbSettleInfoBean bean) {
        settleInfo = bean;
        ((TextView) findViewById(R.id.tvTaskCode)).setText(bean.getTaskCode());
        ((TextView) findViewById(R.id.tvTaskName)).setText(bean.getTaskName());
        ((TextView) findViewById(R.id.tvSkf)).setText(bean.getBusiness());
        ((TextView) findViewById(R.id.tvTotalMoney)).setText(NumberUtils.formatThousands(bean.getTotalAmount()) + getString(R.string.yuan));
    }

    public void onPay() {
        if (settleInfo == null) {
            return;
        }
        // The pay request is handed to showConfirmDialog as the action of its confirmation dialog
        // instead of being sent directly.
        showConfirmDialog(getString(R.string.confirm_pay_tip), () -> presenter.paySettle(settleInfo.getId()));
    }

    @Override
    public void showConfirmResult(String msg) {
        // Two events go out: one for the detail screen, and one that makes
        // OutsourceTaskListActivity reload its first page.
        EventBus.getDefault().post(new UpdateEvent().updateOutsourceDetails());
        EventBus.getDefault().post(new UpdateEvent().updateAlviNixList());
        ToastUtils.showCenterResToast(R.string.pay_success);
        // finish is posted on the button's view to run 500 ms after the success toast is shown.
        findViewById(R.id.tvSure).postDelayed(this::finish, 500);
    }

    @Override
    public void showSettleLabel(String label) {
    }
}
