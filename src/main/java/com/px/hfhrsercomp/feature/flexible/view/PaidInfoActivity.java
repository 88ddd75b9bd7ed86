/*
 * Shows one payment order, chosen by the "PayId" extra that PaidFragment passes, inside a
 * FlexibleBottomSheet that handles pull-to-refresh and item taps. loadData reads the id and asks
 * PayOrderPresenter for the order, and showPayOrder hands the result to the sheet. Each refresh
 * reloads the same id. Tapping an entry of item type 0 opens SettleOrderActivity for that entry's
 * settlement code.
 */
package com.px.hfhrsercomp.feature.flexible.view;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvarex.card.R;
import com.px.hfhrsercomp.bean.response.CompanyInfoBean;
import com.px.hfhrsercomp.bean.response.PayOrderBean;
import com.px.hfhrsercomp.bean.response.UnPaidBean;
import com.px.hfhrsercomp.widget.FlexibleBottomSheet;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.base.UserBaseActivity;
import app.employer.PayOrderPresenter;
import app.employer.PayOrderView;

public class PaidInfoActivity
        extends UserBaseActivity<PayOrderPresenter>
        implements PayOrderView, OnRefreshListener {
    @BindView(R.id.bottomSheet)
    public FlexibleBottomSheet bottomSheet;

    /**
     * Kept so onRefresh can reload the same order without reading the intent again.
     */
    public String payId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_paid_info;
    }

    @Override
    public void initView() {
        initTitleBar(R.id.titleBar);

        bottomSheet.setOnRefreshListener(this);
        bottomSheet.setOnAdapterItemClickListener((helper, view, position) -> onItemClick(helper, view, position));
    }

    @Override
    public void loadData() {
        payId = getIntent().getExtras().getString("PayId");
        presenter.loadPayOrder(payId);
    }

    @Override
    public PayOrderPresenter createPresenter() {
        return new PayOrderPresenter(this);
    }

    @Override
    public void showPayOrder(PayOrderBean order) {
        bottomSheet.setData(order);
    }

    @Override
    public void showPayResult(String res) {

    }

    @Override
    public void showCompanyInfoPay(CompanyInfoBean info) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.loadPayOrder(payId);
    }

    private void onItemClick(BaseQuickAdapter helper, View itemView, int position) {
        // The sheet's adapter data is cast to UnPaidBean, so every entry must be of that type.
        UnPaidBean temp = (UnPaidBean) helper.getData().get(position);

        // Only item type 0 opens the settlement screen; taps on other types do nothing.
        if (temp.getItemType() == 0) {
            Bundle info = new Bundle();
            info.putString("SettleCode", temp.getSettlementCode());

            openActivity(SettleOrderActivity.class, info);
        }
    }
}
