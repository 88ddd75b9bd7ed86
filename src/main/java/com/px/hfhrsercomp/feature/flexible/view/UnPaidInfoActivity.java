/*
 * Shows one pending pay order, chosen by the PayId extra. Its settlements appear as rows grouped
 * under a title row for each settlement code, with the total and business amounts below. loadData
 * and each pull-to-refresh ask PayOrderPresenter for the order. showPayOrder then stores it in
 * payOrder, rebuilds the list and updates the amounts. The payment-info popup reads that stored
 * payOrder, so it depends on a loaded order. Paying asks for confirmation first; on success it
 * tells both order lists to refresh through EventBus and then leaves the screen.
 */
package com.px.hfhrsercomp.feature.flexible.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvarex.card.R;
import com.lxj.xpopup.XPopup;
import com.px.hfhrsercomp.bean.UpdateEvent;
import com.px.hfhrsercomp.bean.response.CompanyInfoBean;
import com.px.hfhrsercomp.bean.response.PayOrderBean;
import com.px.hfhrsercomp.bean.response.UnPaidBean;
import com.px.hfhrsercomp.widget.dialog.FlexiblePayPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.base.UserBaseActivity;
import app.employer.PayOrderPresenter;
import app.employer.PayOrderView;
import app.adapter.UnPaidMultiAdapter;
import app.util2.FastClickUtils;
import app.util2.NumberUtils;
import app.util2.ScreenUtils;
import app.util2.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a detailed view of a pending service-fee order.
 *
 */
public class UnPaidInfoActivity extends UserBaseActivity<PayOrderPresenter> implements PayOrderView, OnRefreshListener {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvTotalMoney)
    public TextView tvPayMoney;
    @BindView(R.id.tvSeePayInfo)
    public TextView tvSeePayInfo;
    @BindView(R.id.tvYwf)
    public TextView tvYfMoney;

    /**
     * Related order ID.
     */
    public String payId;

    /**
     * Payment order details.
     */
    public PayOrderBean payOrder;
    /**
     * Holds the rows built by buildItemList. Settlement rows there carry item type 1.
     */
    public UnPaidMultiAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_un_paid_info;
    }

    @Override
    public PayOrderPresenter createPresenter() {
        return new PayOrderPresenter(this);
    }

    /**
     * Starts the business amount at zero until showPayOrder fills it in. Load-more is off because
     * showPayOrder delivers the whole order at once.
     */
    @Override
    public void initView() {
        tvYfMoney.setText(String.format(getString(R.string.ywf_format), "0"));

        // Set toolbar.
        initTitleBar(R.id.titleBar);

        // Format RecyclerView.
        initRecyclerView();

        // Set refresh layout.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(true);
        refreshLayout.setEnableOverScrollDrag(true);
        refreshLayout.setOnRefreshListener(this);
    }

    /**
     * Makes the list at least one screen tall and takes it out of nested scrolling. A tap on
     * imgClicker toggles a row, and a tap on a row goes to openSettleOrder.
     */
    public final void initRecyclerView() {
        final int screenHeight = ScreenUtils.getScreenHeight(context);
        recyclerView.setMinimumHeight(screenHeight);
        recyclerView.setNestedScrollingEnabled(false);

        // Format RecyclerView.
        LinearLayoutManager lm = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(lm);

        // Set adapter.
        adapter = new UnPaidMultiAdapter();
        recyclerView.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.imgClicker);
        adapter.setOnItemChildClickListener(this::onExpandToggle);
        adapter.setOnItemClickListener(this::openSettleOrder);
    }

    /**
     * Flips the tapped row's open flag. notifyItemChanged then rebinds only that position, leaving
     * the other rows untouched.
     */
    private void onExpandToggle(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.imgClicker) {
            UnPaidBean bean = this.adapter.getData().get(position);
            bean.setOpen(!bean.isOpen());
            this.adapter.notifyItemChanged(position); // Refresh the current line.
        }
    }

    /**
     * Only rows of item type 0 open SettleOrderActivity, passing the settlement code under
     * SettleCode. buildItemList marks every settlement row as type 1, so taps on those rows do
     * nothing.
     */
    private void openSettleOrder(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        UnPaidBean bean = (UnPaidBean) baseQuickAdapter.getData().get(position);
        if (bean.getItemType() == 0) {
            Bundle bundle = new Bundle();
            bundle.putString("SettleCode", bean.getSettlementCode());
            openActivity(SettleOrderActivity.class, bundle);
        }
    }

    /**
     * Reads the PayId extra that UnPaidFragment's row tap puts in the bundle. It keeps payId for
     * later refreshes and for paying.
     */
    @Override
    public void loadData() {
        payId = getIntent().getExtras().getString("PayId");
        presenter.loadPayOrder(payId);
    }

    /**
     * Reloads the same order by payId. showPayOrder or showError ends the refresh indicator.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.loadPayOrder(payId);
    }

    /**
     * A failed load ends the pull-to-refresh too, as showPayOrder does.
     */
    @Override
    public void showError(int code, String message) {
        super.showError(code, message);
        refreshLayout.finishRefresh();
    }

    /**
     * Stores the order for the payment popup, ends both indicators, rebuilds the grouped rows and
     * formats both amounts.
     */
    @Override
    public void showPayOrder(PayOrderBean data) {
        payOrder = data;

        // Format data.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // The rows shown go first, as buildItemList gives no title to a code that continues them.
        adapter.setList(null);
        adapter.setList(buildItemList(data.getSettlementList()));

        tvPayMoney.setText(NumberUtils.formatThousands(data.getTotalAmount()));
        tvYfMoney.setText(String.format(getString(R.string.ywf_format), NumberUtils.formatThousands(data.getBusinessAmount())));
    }

    /**
     * Inserts a title item before each new settlement code.
     */
    public final List<UnPaidBean> buildItemList(List<UnPaidBean> data) {
        // Null or empty input is returned unchanged, so setList receives that same value.
        if (data == null || data.size() <= 0) {
            return data;
        }

        // Starting from the code of the adapter's last row means that rows continuing that code
        // get no new title.
        List<UnPaidBean> currentList = adapter.getData();
        String settleCode = "";
        if (currentList.size() > 0) {
            settleCode = currentList.get(currentList.size() - 1).getSettlementCode();
        }

        List<UnPaidBean> list = new ArrayList<>();
        // Example: with an empty adapter, codes A, A, B give title A, row, row, title B, row. If
        // the adapter's last row already had code A, title A is left out.
        for (UnPaidBean bean : data) {
            if (!settleCode.equals(bean.getSettlementCode())) {
                settleCode = bean.getSettlementCode();
                list.add(bean.generateTitleBean());
            }
            bean.setItemType(1);
            list.add(bean);
        }
        return list;
    }

    @OnClick(R.id.tvSeePayInfo)
    @SuppressLint("NonConstantResourceId")
    public void onSeePayInfo() {
        // Requests company info. showCompanyInfoPay builds the popup once the info arrives.
        presenter.loadCompanyInfoPay();
    }

    /**
     * Pairs the stored payOrder with the company balance in a popup anchored at tvSeePayInfo.
     * payOrder stays null until showPayOrder has run.
     */
    @Override
    public void showCompanyInfoPay(CompanyInfoBean companyInfo) {
        FlexiblePayPopup popup = new FlexiblePayPopup(context, payOrder, companyInfo.getBalance());
        new XPopup.Builder(context).atView(tvSeePayInfo).asCustom(popup).show();
    }

    /**
     * Ignores rapid repeat taps and an empty payId. Otherwise it pays only after the user
     * confirms.
     */
    @OnClick(R.id.tvPay)
    @SuppressLint("NonConstantResourceId")
    public void onTvPay() {
        if (FastClickUtils.isFastClick() || TextUtils.isEmpty(payId)) {
            return;
        }

        showConfirmDialog(getString(R.string.confirm_pay_tip), new OnConfirmListener() {
            @Override
            public void onConfirm() {
                presenter.payOrder(payId);
            }
        });
    }

    /**
     * The unpaid-list event makes UnPaidFragment's onUpdateList refresh the pending list. Closing
     * waits 500 ms, and tvPayMoney serves only as the view that posts the delayed call.
     */
    @Override
    public void showPayResult(String res) {
        ToastUtils.showCenterResToast(R.string.pay_success);

        // Notify both order lists to update.
        EventBus.getDefault().post(new UpdateEvent().updateLhUnpaidList());
        EventBus.getDefault().post(new UpdateEvent().updateLhPaidList());

        // Back to the previous one.
        tvPayMoney.postDelayed(this::onBackPressed, 500);
    }
}
