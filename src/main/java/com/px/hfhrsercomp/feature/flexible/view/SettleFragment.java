/*
 * Lists unpaid settlement rows page by page, lets the user tick rows, totals the ticked amounts
 * and pays them in one batch. Every load goes through queryRequest, which holds the keyword, date
 * range and page. Refresh resets it to the first page and load-more advances it, and
 * showUnpaidList replaces or appends rows depending on which page was asked for. Incoming rows are
 * grouped by settlement code in buildItemsWithTitles, with a title row before each new code.
 * Ticking rows reaches onSelectionChanged, which rewrites the select-all box, pay label and
 * totals; paying asks for confirmation and refreshes the list after a successful result.
 */
package com.px.hfhrsercomp.feature.flexible.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvarex.card.R;
import com.haibin.calendarview.Calendar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.px.hfhrsercomp.bean.UpdateEvent;
import com.px.hfhrsercomp.bean.request.BatchPaymentRequest;
import com.px.hfhrsercomp.bean.request.QueryRequest;
import com.px.hfhrsercomp.bean.response.CompanyInfoBean;
import com.px.hfhrsercomp.bean.response.ListBean;
import com.px.hfhrsercomp.bean.response.UnPaidBean;
import com.px.hfhrsercomp.widget.dialog.FlexiblePayInfoPopup;
import com.px.hfhrsercomp.widget.dialog.RangeCalendarDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.base.UserBaseFragment;
import app.employer.PaymentPresenter;
import app.employer.UnpaidView;
import app.adapter.UnPaidAdapter;
import app.util2.FastClickUtils;
import app.util2.NumberUtils;
import app.util2.ScreenUtils;
import app.util2.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the presenter's view for the list, payment and company-info results and as the adapter's
 * selection listener, so presenter callbacks and tick changes all update the same bottom bar.
 */
public class SettleFragment extends UserBaseFragment<PaymentPresenter> implements UnpaidView, OnRefreshLoadMoreListener, UnPaidAdapter.SelectionListener {

    /**
     * Shared by every list request; its page number is what showUnpaidList and showError read to
     * tell a refresh from a load-more.
     */
    public final QueryRequest queryRequest = new QueryRequest();
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.constraintLayout)
    public ConstraintLayout bottomLayout;
    @BindView(R.id.checkboxAll)
    public CheckBox cbAll;
    @BindView(R.id.tvPay)
    public TextView tvPay;
    @BindView(R.id.tvYwf)
    public TextView tvYwf;
    @BindView(R.id.tvTotalMoney)
    public TextView tvTotalMoney;
    @BindView(R.id.tvSeePayInfo)
    public TextView tvSeePayInfo;
    @BindView(R.id.layoutSearch)
    public LinearLayout searchLayout;
    /**
     * Created in initRecyclerView; its current rows are read by buildItemsWithTitles to continue a
     * group across pages.
     */
    public UnPaidAdapter adapter;

    /**
     * The system needs a public no-argument constructor to recreate the fragment; it stands for an
     * empty keyword, which gives the searchable pay list.
     */
    public SettleFragment() {
        this("");
    }

    /**
     * The keyword is kept in the arguments, which the system hands back to a fragment that it
     * recreates, and initView reads it. An empty keyword shows the search bar and the pay label.
     * Any other keyword hides the search bar and uses the agree-to-pay label.
     */
    public SettleFragment(String keyword) {
        Bundle arguments = new Bundle();
        arguments.putString("keyword", keyword);
        setArguments(arguments);
    }

    /**
     * Flips the open flag of the row at position and redraws just that row; ivOpen is the only
     * child view registered for clicks, so the id check picks it out.
     */
    private void toggleItemOpen(BaseQuickAdapter baseAdapter, View view, int position) {
        if (view.getId() == R.id.ivOpen) {
            UnPaidBean item = adapter.getData().get(position);
            item.setOpen(!item.isOpen());
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * Opens the order detail for the tapped row, passing its settlement code as SettleCode, which
     * SettleOrderActivity reads. Content rows are marked type 1 in buildItemsWithTitles, so taps
     * on them do nothing here.
     */
    private void openSettleOrder(BaseQuickAdapter baseAdapter, View view, int position) {
        UnPaidBean item = adapter.getData().get(position);
        if (item.getItemType() == 0) { //只有点中结算项才有效
            Bundle bundle = new Bundle();
            bundle.putString("SettleCode", item.getSettlementCode());
            openActivity(SettleOrderActivity.class, bundle);
        }
    }

    /**
     * Used by the delayed runnable after a successful payment; autoRefresh goes through onRefresh,
     * which resets to the first page.
     */
    private void autoRefresh() {
        refreshLayout.autoRefresh();
    }

    @Override
    public PaymentPresenter createPresenter() {
        return new PaymentPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_settle;
    }

    @Override
    public void loadData() {
        presenter.loadUnPaidList(queryRequest, true);
    }

    @Override
    public void showError(int code, String message) {
        super.showError(code, message);
        // A failed load-more steps the page back, so the next load-more asks for that page again.
        // The pay and balance requests fail here too, while no load-more runs.
        if (refreshLayout.isLoading()) {
            queryRequest.setPageNumber(queryRequest.getPageNumber() - 1);
        }
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void initView() {
        // Reads the keyword saved by the constructor; the same empty-or-not test is repeated
        // wherever the pay label is reset, so list mode and label stay in step.
        queryRequest.setKeysword(getArguments().getString("keyword"));
        if (TextUtils.isEmpty(queryRequest.getKeysword())) {
            searchLayout.setVisibility(View.VISIBLE);
        } else {
            searchLayout.setVisibility(View.GONE);
            this.tvPay.setText(R.string.agree_pay);
        }
        this.tvYwf.setText(String.format(getString(R.string.text_ywf_space), "0"));
        refreshLayout.setEnableLoadMore(true);
        // With this listener, pull-down and every autoRefresh call reach onRefresh, and scrolling
        // to the end reaches onLoadMore.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        initRecyclerView();
    }

    public final void initRecyclerView() {
        recyclerView.setMinimumHeight(ScreenUtils.getScreenHeight(getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter = new UnPaidAdapter());
        adapter.addChildClickViewIds(R.id.ivOpen);
        adapter.setOnItemChildClickListener((baseAdapter, view, position) -> toggleItemOpen(baseAdapter, view, position));
        adapter.setOnItemClickListener((baseAdapter, view, position) -> openSettleOrder(baseAdapter, view, position));
        adapter.setOnSelectionChangedListener(this); //增加选中改变的回调
    }

    /**
     * Inserts a title row before each run of beans sharing a settlement code and marks each
     * content bean as type 1. Grouping continues from the adapter's current last row, so a
     * load-more page whose first beans share that row's code gets no second title. Example: last
     * shown code A, incoming codes A, A, B give [A, A, title B, B]. A null or empty page is
     * returned unchanged.
     */
    public final List<UnPaidBean> buildItemsWithTitles(List<UnPaidBean> contents) {
        if (contents != null && contents.size() > 0) {
            List<UnPaidBean> oldData = adapter.getData();
            String lastCode = oldData.size() > 0 ? oldData.get(oldData.size() - 1).getSettlementCode() : "";
            List<UnPaidBean> items = new ArrayList<>();
            UnPaidBean item;
            for (UnPaidBean bean : contents) {
                if (!lastCode.equals(bean.getSettlementCode())) { //新title
                    lastCode = bean.getSettlementCode();
                    item = bean.generateTitleBean();
                    items.add(item);
                }
                bean.setItemType(1);
                items.add(bean);
            }
            return items;
        }
        return contents;
    }

    /**
     * Stores the range in queryRequest and refreshes; the refresh goes through onRefresh, so the
     * list restarts at the first page with the new range.
     */
    public final void setDateRange(String startDate, String endDate) {
        queryRequest.setStartDate(startDate);
        queryRequest.setEndDate(endDate);
        refreshLayout.autoRefresh();
    }

    /**
     * Shows the breakdown popup anchored to tvSeePayInfo with the balance from the company-info
     * result. It reads the ticks again because they can change while that request runs, and does
     * nothing if none remain.
     */
    public final void showPayInfoPopup(String balance) {
        List<UnPaidBean> checkedItems = adapter.getCheckedItems();
        if (checkedItems.size() == 0) return;
        new XPopup.Builder(context)
                .atView(tvSeePayInfo)
                .asCustom(new FlexiblePayInfoPopup(context, checkedItems, balance))
                .show();
    }

    @OnClick(R.id.tv_sel_time)
    @SuppressLint("NonConstantResourceId")
    public void onShowTimePicker() {
        // All three dialog outcomes go through setDateRange and so all refresh: one date, a range,
        // or cancel with both bounds emptied. The suffixes put the start at 000000 and the end at
        // 235959, so a single date gives both bounds on that same day.
        new XPopup.Builder(context)
                .enableDrag(true)
                .asCustom(new RangeCalendarDialog(context, new RangeCalendarDialog.DateSelectListener() {
                    @Override
                    public void onDateSelected(Calendar date) {
                        setDateRange(date.toString() + "000000", date.toString() + "235959");
                    }

                    @Override
                    public void onRangeSelected(Calendar firstDate, Calendar secondDate) {
                        setDateRange(firstDate.toString() + "000000", secondDate.toString() + "235959");
                    }

                    @Override
                    public void onCancel() {
                        setDateRange("", "");
                    }
                }))
                .show();
    }

    @OnClick(R.id.tvSeePayInfo)
    @SuppressLint("NonConstantResourceId")
    public void onSeePayInfo() {
        // Rapid repeat taps are dropped so they don't start several company-info requests.
        if (FastClickUtils.isFastClick()) {
            return;
        }
        //查看支付明细
        List<UnPaidBean> checkedItems = adapter.getCheckedItems();
        if (checkedItems.isEmpty()) return;

        // The popup is not opened here but in showCompanyInfoUnpaid, once the balance arrives.
        presenter.loadCompanyInfo();
    }

    /**
     * A CheckBox toggles itself before its click listener runs, so isChecked in the body is
     * already the new state that is passed to the adapter.
     */
    @OnClick(R.id.checkboxAll)
    @SuppressLint("NonConstantResourceId")
    public void onSelectAll() {
        //全选
        adapter.setAllChecked(cbAll.isChecked());
    }

    @OnClick(R.id.textView45)
    @SuppressLint("NonConstantResourceId")
    public void onSearch() {
        Bundle bundle = new Bundle();
        bundle.putInt("SearchType", 1);
        openActivity(SearchPaidActivity.class, bundle);
    }

    @OnClick(R.id.tvPay)
    @SuppressLint("NonConstantResourceId")
    public void onPay() {
        if (FastClickUtils.isFastClick()) {
            return;
        }
        List<UnPaidBean> selected = adapter.getCheckedItems();
        // An empty selection is ignored without any message.
        if (selected.isEmpty()) return;

        // The batch request is built from selected only when the user confirms; the outcome
        // arrives in showUnpaidResult or showError.
        showConfirmDialog(getString(R.string.tips_pay_confirm), new OnConfirmListener() {
            @Override
            public void onConfirm() {
                presenter.submitBatchPayment(new BatchPaymentRequest(selected));
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request; if the request fails, showError steps it back.
        queryRequest.nextPage();
        presenter.loadUnPaidList(queryRequest, false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to the first page here is what makes showUnpaidList replace the list instead
        // of appending to it.
        queryRequest.firstPage();
        presenter.loadUnPaidList(queryRequest, false);
    }

    @Override
    public void showUnpaidList(ListBean<UnPaidBean> data) {
        // Both finish calls are made because the same result answers either a refresh or a
        // load-more.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // A short page means no more rows follow: with a page size of 20, a page of 7 stops
        // further load-more.
        if (data.getCurrentCount() < queryRequest.getPageSize()) {
            refreshLayout.finishLoadMoreWithNoMoreData(); //已经加载完成
        }
        if (queryRequest.isFirstPage()) {
            // Clearing first also empties the rows buildItemsWithTitles continues from, so the new
            // first page starts its own titles. The select-all box, pay label and totals are reset
            // because the old ticks belonged to the old rows.
            adapter.setList(null);
            cbAll.setChecked(false);
            this.tvPay.setText(TextUtils.isEmpty(queryRequest.getKeysword()) ? R.string.pay : R.string.agree_pay);
            this.tvTotalMoney.setText("0");
            this.tvYwf.setText(String.format(getString(R.string.text_ywf_space), "0"));
            adapter.setList(buildItemsWithTitles(data.getContents()));
        } else {
            // Later pages are appended, with a title only where a code differs from the last shown
            // row.
            adapter.addData(buildItemsWithTitles(data.getContents()));
        }
    }

    @Override
    public void showCompanyInfoUnpaid(CompanyInfoBean infoBean) {
        // Answer to the loadCompanyInfo call made in onSeePayInfo.
        showPayInfoPopup(infoBean.getBalance());
    }

    @Override
    public void showUnpaidResult(String orderNo) {
        ToastUtils.showCenterResToast(R.string.batch_pay_success);
        // Posts an unpaid-list update event on the default EventBus, then refreshes this list
        // after 300 ms through autoRefresh, which restarts at the first page.
        EventBus.getDefault().post(new UpdateEvent().updateLhUnpaidList());
        //重新刷新结算列表
        recyclerView.postDelayed(() -> autoRefresh(), 300);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onSelectionChanged(List<UnPaidBean> checkedItems) {
        // Select-all is ticked when the tick count equals the adapter's content count.
        this.cbAll.setChecked(checkedItems.size() == adapter.getContentCount());
        // With nothing ticked the label loses its count and both totals go back to zero.
        if (checkedItems.isEmpty()) {
            this.tvPay.setText(!TextUtils.isEmpty(queryRequest.getKeysword()) ? R.string.agree_pay : R.string.pay);
            this.tvTotalMoney.setText("0");
            this.tvYwf.setText(String.format(getString(R.string.text_ywf_space), "0"));
        } else {
            //合计支付
            String totalMoney = "0";
            String ywf = "0";
            // The total adds each row's total amount and business amount, and the business-fee
            // line adds business amounts alone: rows with totals 100 and 50 and business amounts 5
            // and 2 give 157 and 7.
            for (UnPaidBean item : checkedItems) {
                //金额汇总
                totalMoney = NumberUtils.sum(totalMoney, item.getTotalAmount(), item.getBusinessAmount());
                ywf = NumberUtils.sum(ywf, item.getBusinessAmount());
            }
            // The label carries the tick count, so three ticked rows give the pay or agree-to-pay
            // text followed by (3).
            this.tvPay.setText((TextUtils.isEmpty(queryRequest.getKeysword()) ? getString(R.string.pay) : getString(R.string.agree_pay)) + "(" + checkedItems.size() + ")");
            this.tvTotalMoney.setText(NumberUtils.formatThousands(totalMoney));
            this.tvYwf.setText(String.format(getString(R.string.text_ywf_space), NumberUtils.formatThousands(ywf)));
        }
    }
}
