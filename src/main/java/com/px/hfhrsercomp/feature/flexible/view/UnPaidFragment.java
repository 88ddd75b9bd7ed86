/*
 * Lists the company's unpaid pay orders page by page and lets the user select one row to see its
 * amounts, open its payment details or pay it. The list can also be filtered by one day or a date
 * range. Pull, load-more and date actions all move one shared QueryRequest, either to its first
 * page or to the next page, and pass it to CompanyPresenter. The presenter answers through
 * showPaidList, showCompanyInfo, showPayResult or showError. loadData must run before any of these
 * actions, because it creates that request. A successful payment and an UpdateEvent flagged for
 * this list both start autoRefresh.
 */
package com.px.hfhrsercomp.feature.flexible.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvarex.card.R;
import com.lxj.xpopup.XPopup;
import com.px.hfhrsercomp.bean.UpdateEvent;
import com.px.hfhrsercomp.bean.request.QueryRequest;
import com.px.hfhrsercomp.bean.response.CompanyInfoBean;
import com.px.hfhrsercomp.bean.response.ListBean;
import com.px.hfhrsercomp.bean.response.PaidBean;
import com.px.hfhrsercomp.widget.dialog.FlexiblePayInfoPopup;
import com.px.hfhrsercomp.widget.dialog.RangeCalendarDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.base.UserBaseFragment;
import app.employer.CompanyPresenter;
import app.employer.CompanyView;
import app.adapter.PaidAdapter;
import app.util2.FastClickUtils;
import app.util2.NumberUtils;
import app.util2.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.haibin.calendarview.Calendar;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Displays pending payment orders of the flexible-employment feature.
 *
 */
public class UnPaidFragment extends UserBaseFragment<CompanyPresenter> implements CompanyView, OnRefreshLoadMoreListener {
    @BindView(R.id.tvSelectTime)
    public TextView tvSelectTime;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Shows the selected row's total amount, or zero when no row is selected.
     */
    @BindView(R.id.tvTotalMoney)
    public TextView tvTotalMoney;
    /**
     * Shows the selected row's business amount inside the ywf_format string.
     */
    @BindView(R.id.tvYwf)
    public TextView tvYwf;
    @BindView(R.id.tvSeePayInfo)
    public TextView tvSeePayInfo;

    /**
     * Current paging request.
     */
    public QueryRequest request;
    /**
     * Holds the loaded rows and reports the selected row through getSelectedItem, which the pay
     * and info actions read.
     */
    public PaidAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_un_paid;
    }

    @Override
    public CompanyPresenter createPresenter() {
        return new CompanyPresenter(this);
    }

    /**
     * The register(this) call pairs with unregister(this) in onDestroy. Both calls must stay so
     * onUpdateList stops receiving events once the fragment is gone.
     */
    @Override
    public void initView() {
        // Register events.
        EventBus.getDefault().register(this);

        // Configure refresh layout.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        // Configure recycler.
        initRecyclerView();

        // Reset summary amounts.
        showAmounts("0", "0");
    }

    /**
     * Builds a vertical list backed by a new PaidAdapter. A selection change updates the summary
     * amounts, and a tap on a row opens that order's detail screen.
     */
    public final void initRecyclerView() {
        LinearLayoutManager lm = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(lm);

        adapter = new PaidAdapter();
        recyclerView.setAdapter(adapter);
        // showSummary accepts a null row and resets both amounts to zero.
        adapter.setSelectListener(this::showSummary);
        adapter.setOnItemClickListener(this::onPaidItemClick);
    }

    /**
     * This makes a fresh QueryRequest, which drops any date filter and page position. request is
     * null until this runs, and onRefresh, onLoadMore and reloadByDateRange all dereference it.
     */
    @Override
    public void loadData() {
        request = new QueryRequest();
        // Passes true, as the date actions do, while the pull callbacks pass false.
        presenter.loadPayOrders(request, true);
    }

    /**
     * The selection is cleared first so that the summary and pay actions never point at a row the
     * reload replaces. Going back to the first page makes showPaidList replace the list instead of
     * appending to it.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Cancel previous selection.
        adapter.clearSelection();

        request.firstPage();
        presenter.loadPayOrders(request, false);
    }

    /**
     * The page moves forward before the load. showPaidList then appends the rows because the
     * request is no longer on its first page, and showError moves the page back if this load
     * fails.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        request.nextPage();
        presenter.loadPayOrders(request, false);
    }

    /**
     * Runs after presenter.payOrder succeeds. autoRefresh then reloads this list from its first
     * page through onRefresh.
     */
    @Override
    public void showPayResult(String res) {
        ToastUtils.showCenterResToast(R.string.pay_success);

        // Notify the paid order list to update.
        EventBus.getDefault().post(new UpdateEvent().updateLhPaidList());

        // Reload pending list after paying.
        refreshLayout.autoRefresh();
    }

    /**
     * Ignores rapid repeat taps and does nothing while no row is selected. Otherwise it asks for
     * confirmation and pays the selected order by its id only after the user confirms.
     */
    @OnClick(R.id.tvPay)
    @SuppressLint("NonConstantResourceId")
    public void onTvPay() {
        if (FastClickUtils.isFastClick()) {
            return;
        }
        PaidBean bean = adapter.getSelectedItem();
        if (bean == null) {
            return;
        }

        // The bean captured here is the row that was selected at tap time, even if the selection
        // changes before the user confirms.
        showConfirmDialog(getString(R.string.confirm_pay_tip), new OnConfirmListener() {
            @Override
            public void onConfirm() {
                presenter.payOrder(bean.getId());
            }
        });
    }

    /**
     * Handles the answer to onSeePayInfo. It reads the selection again, so no popup appears if the
     * selection was cleared in the meantime. Otherwise the popup shows the row together with the
     * company balance, anchored at tvSeePayInfo.
     */
    @Override
    public void showCompanyInfo(CompanyInfoBean data) {
        PaidBean bean = adapter.getSelectedItem();
        if (bean == null) {
            return;
        }

        FlexiblePayInfoPopup popup = new FlexiblePayInfoPopup(context, bean, data.getBalance());
        new XPopup.Builder(context).atView(tvSeePayInfo).asCustom(popup).show();
    }

    /**
     * Loads company info only when a row is selected. showCompanyInfo builds the popup once the
     * info arrives.
     */
    @OnClick(R.id.tvSeePayInfo)
    @SuppressLint("NonConstantResourceId")
    public void onSeePayInfo() {
        if (FastClickUtils.isFastClick()) {
            return;
        }
        PaidBean bean = adapter.getSelectedItem();
        if (bean != null) {
            presenter.loadCompanyInfo();
        }
    }

    /**
     * Ends the refresh and load-more indicators, whichever one started the load. A page shorter
     * than the page size marks the end: with a page size of 10 and 7 rows returned, the layout
     * shows that no more data exists. A first page replaces the list and resets the amounts to
     * zero. Later pages are appended.
     */
    @Override
    public void showPaidList(ListBean<PaidBean> bean) {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();

        if (bean.getCurrentCount() < request.getPageSize()) {
            refreshLayout.finishLoadMoreWithNoMoreData(); // No more pages.
        }

        if (request.isFirstPage()) {
            adapter.setList(bean.getContents());
            showAmounts("0", "0");
        } else {
            adapter.addData(bean.getContents());
        }
    }

    /**
     * Updates summary amounts from selected row or reset zero.
     */
    private void showSummary(PaidBean bean) {
        if (bean == null) {
            showAmounts("0", "0");
        } else {
            showAmounts(bean.getTotalAmount(), bean.getBusinessAmount());
        }
    }

    /**
     * Opens UnPaidInfoActivity for the tapped row and passes its id under the PayId key, which
     * that activity's loadData reads.
     */
    private void onPaidItemClick(BaseQuickAdapter adapter, View view, int position) {
        PaidBean bean = this.adapter.getData().get(position);
        Bundle bundle = new Bundle();
        bundle.putString("PayId", bean.getId());
        openActivity(UnPaidInfoActivity.class, bundle);
    }

    /**
     * Opens a draggable calendar popup. Choosing one day, choosing a range, or cancelling each
     * moves the request back to its first page and reloads the list.
     */
    @OnClick(R.id.tvSelectTime)
    @SuppressLint("NonConstantResourceId")
    public void onShowTimePicker() {
        RangeCalendarDialog.DateSelectListener listener = new RangeCalendarDialog.DateSelectListener() {
            @Override
            public void onDateSelected(Calendar date) {
                // The label is built from the Calendar getters, while the query bounds come from
                // date.toString() with 000000 appended to the start and 235959 to the end. A
                // single day therefore gives a start and an end bound on that same day.
                String dates = date.getYear() + "-" + date.getMonth() + "-" + date.getDay();
                tvSelectTime.setText(dates);
                reloadByDateRange(date.toString() + "000000", date.toString() + "235959");
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onRangeSelected(Calendar start, Calendar end) {
                String dates1 = start.getYear() + "-" + start.getMonth() + "-" + start.getDay();
                String dates2 = end.getYear() + "-" + end.getMonth() + "-" + end.getDay();
                // The range label fills both formatted dates into the select_time_range_format
                // string.
                tvSelectTime.setText(String.format(getString(R.string.select_time_range_format), dates1, dates2));
                reloadByDateRange(start.toString() + "000000", end.toString() + "235959");
            }

            @Override
            public void onCancel() {
                // Puts back the prompt text, empties both date bounds and reloads from the first
                // page.
                tvSelectTime.setText(R.string.please_select_time);
                reloadByDateRange("", "");
                request.setStartDate("");
                request.setEndDate("");
                request.firstPage();
                presenter.loadPayOrders(request, true);
            }
        };
        new XPopup.Builder(context).enableDrag(true).asCustom(new RangeCalendarDialog(context, listener)).show();
    }

    /**
     * Stores both bounds and moves to the first page, so showPaidList replaces the list. onCancel
     * passes empty strings for both bounds.
     */
    public final void reloadByDateRange(String start, String end) {
        request.setStartDate(start);
        request.setEndDate(end);
        request.firstPage();
        presenter.loadPayOrders(request, true);
    }

    /**
     * Runs on the main thread for each UpdateEvent posted while the fragment is registered. It
     * reloads only when the event flags the unpaid list, which UnPaidInfoActivity's showPayResult
     * posts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateList(UpdateEvent event) {
        if (event.isUpdateLhUnpaidList()) {
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Shows the error and then ends both indicators, so a failed load does not leave the layout
     * spinning.
     */
    @Override
    public void showError(int code, String msg) {
        super.showError(code, msg);
        // A failed load-more steps the page back, so the next load-more asks for that page again.
        if (refreshLayout.isLoading()) {
            request.setPageNumber(request.getPageNumber() - 1);
        }
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    /**
     * Takes both amounts as strings, formats each with NumberUtils.formatThousands, and puts the
     * second one inside the ywf_format string.
     */
    public final void showAmounts(String totalMoney, String ywf) {
        tvTotalMoney.setText(NumberUtils.formatThousands(totalMoney));
        tvYwf.setText(String.format(getString(R.string.ywf_format), NumberUtils.formatThousands(ywf)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
