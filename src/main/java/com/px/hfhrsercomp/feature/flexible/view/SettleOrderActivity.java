/*
 * Shows one settlement order. initView reads the SettleCode extra and asks the presenter for the
 * order, and showSettleOrder fills the header fields and builds the employee list from the
 * returned bean. Each employee row shows name, sex icon, ID number, settlement and business
 * amounts, and a paid or unpaid status.
 */
package com.px.hfhrsercomp.feature.flexible.view;

import android.annotation.SuppressLint;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welvarex.card.R;
import com.px.hfhrsercomp.bean.response.SettleOrderInfoBean;
import com.px.hfhrsercomp.bean.response.UnPaidBean;

import app.base.UserBaseActivity;
import app.employer.SettleOrderPresenter;
import app.employer.SettleOrderView;
import app.util2.NumberUtils;
import app.util2.ScreenUtils;

import java.util.List;

/**
 * Acts as the presenter's view; the presenter calls showSettleOrder with the loaded order.
 */
public class SettleOrderActivity extends UserBaseActivity<SettleOrderPresenter>
        implements SettleOrderView {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.tvTaskMoney)
    public TextView tvTaskMoney;
    @BindView(R.id.tvYwfMoney)
    public TextView tvYwfMoney;
    @BindView(R.id.tvYwfl)
    public TextView tvYwfl;
    @BindView(R.id.tvTaskCode)
    public TextView tvTaskCode;
    @BindView(R.id.tvTaskName)
    public TextView tvTaskName;

    @BindView(R.id.tvSettleCode)
    public TextView tvSettleCode;
    @BindView(R.id.tvSettleTime)
    public TextView tvSettleTime;

    @Override
    public SettleOrderPresenter createPresenter() {
        return new SettleOrderPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_settle_order;
    }

    @Override
    public void initView() {
        initTitleBar(R.id.titleBar);

        recyclerView.setMinimumHeight(ScreenUtils.getScreenHeight(context) + 20);
        //获取订单号
        String orderCode = getIntent().getExtras().getString("SettleCode");
        presenter.loadSettleOrder(orderCode);
    }

    /**
     * Each call sets a new layout manager and adapter and hands data straight to the adapter, so a
     * repeated result replaces the whole list.
     */
    public final void initSettlementList(List<UnPaidBean> data) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new BaseQuickAdapter<UnPaidBean, BaseViewHolder>(R.layout.item_settle_employee, data){
            @Override
            public void convert(BaseViewHolder baseViewHolder, UnPaidBean item) {
                baseViewHolder.setText(R.id.tvName, item.getUserName());
                // Sex code 1 shows the male icon and any other value the female icon.
                baseViewHolder.setImageResource(R.id.headerView, item.getSex() == 1 ? R.drawable.ic_male : R.drawable.ic_female);
                //身份证号、人员总收入、业务费、支付时间、状态
                baseViewHolder.setText(R.id.tvCode, item.getIdentificationNumber());
                baseViewHolder.setText(R.id.tvTaskMoney, NumberUtils.formatThousands(item.getSettlementAmount()));
                baseViewHolder.setText(R.id.tvYwfAmount, NumberUtils.formatThousands(item.getBusinessAmount()));
                baseViewHolder.setText(R.id.tvPayTime, item.getPayDate());
                // Status 3 counts as paid: the row shows the paid text in the paid colour and
                // shows the pay time. Every other status shows unpaid and hides the pay time.
                if (item.getStatus() == 3) { //已支付
                    baseViewHolder.setText(R.id.tvPayStatus, getContext().getString(R.string.paid));
                    baseViewHolder.setTextColorRes(R.id.tvPayStatus, R.color.color_day_ser_com);
                    baseViewHolder.setGone(R.id.tvPayTime, false);
                } else {
                    baseViewHolder.setText(R.id.tvPayStatus, getContext().getString(R.string.unpaid));
                    baseViewHolder.setTextColorRes(R.id.tvPayStatus, R.color.color_unpaid);
                    baseViewHolder.setGone(R.id.tvPayTime, true);
                }
            }
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showSettleOrder(SettleOrderInfoBean orderBean) {
        // The list is built before the header fields are filled; both come from the same order
        // bean.
        initSettlementList(orderBean.getSettlementList());
        tvTaskMoney.setText(NumberUtils.formatThousands(orderBean.getAllRemuneration()));
        tvYwfMoney.setText(NumberUtils.formatThousands(orderBean.getBusinessAmount()));
        // The business rate is shown as a percentage after NumberUtils.stripZeros.
        tvYwfl.setText(NumberUtils.stripZeros(orderBean.getBusinessRate()) + "%");
        tvTaskCode.setText(orderBean.getTaskCode());
        tvTaskName.setText(orderBean.getTaskName());
        tvSettleCode.setText(orderBean.getSettlementCode());
        tvSettleTime.setText(orderBean.getSettlementDate());
    }
}
