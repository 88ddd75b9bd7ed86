/*
 * Shows a paged list of paid records with pull-to-refresh, load-more and an optional date filter.
 * A single QueryRequest holds the page number and date bounds. Refresh, load-more, the date dialog
 * and bus events all change it and call presenter.loadPaidList, and the presenter answers through
 * showPaidList or showError. showPaidList reads the request's page state to choose between
 * replacing and appending rows, so the request must be updated before each load. Tapping a row
 * opens PaidInfoActivity with that row's id.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welvarex.card.R;
import com.haibin.calendarview.Calendar;
import com.lxj.xpopup.XPopup;
import com.px.hfhrsercomp.bean.UpdateEvent;
import com.px.hfhrsercomp.bean.request.QueryRequest;
import com.px.hfhrsercomp.bean.response.CompanyInfoBean;
import com.px.hfhrsercomp.bean.response.ListBean;
import com.px.hfhrsercomp.bean.response.PaidBean;
import com.px.hfhrsercomp.widget.dialog.RangeCalendarDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.util2.NumberUtils;
import app.base.UserBaseFragment;
import app.employer.CompanyPresenter;
import app.employer.CompanyView;
import app.misc.DateUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PaidFragment
        extends UserBaseFragment<CompanyPresenter>
        implements CompanyView, OnRefreshLoadMoreListener {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.tvSelectTime)
    public TextView tvSelectTime;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    /**
     * Created fresh in loadData, which drops any page or dates set earlier; every other method
     * reuses this one object.
     */
    public QueryRequest request;
    public BaseQuickAdapter<PaidBean, BaseViewHolder> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_paid;
    }

    @Override
    public void loadData() {
        request = new QueryRequest();
        presenter.loadPaidList(request);
    }

    @Override
    public CompanyPresenter createPresenter() {
        return new CompanyPresenter(this);
    }

    @Override
    public void showError(int errorCode, String msg) {
        super.showError(errorCode, msg);
        // A failed load-more steps the page back, so the next load-more asks for that page again.
        if (refreshLayout.isLoading()) {
            request.setPageNumber(request.getPageNumber() - 1);
        }
        // Both indicators are ended whichever one was active, so a failure leaves no spinner
        // running.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void initView() {
        // Registered here and released in onDestroy; without the unregister the bus would keep
        // delivering to a destroyed fragment.
        EventBus.getDefault().register(this);

        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        adapter = new BaseQuickAdapter<PaidBean, BaseViewHolder>(R.layout.item_paid) {
            @Override
            public void convert(BaseViewHolder helper, PaidBean temp) {
                helper.setText(R.id.tvOrderCode, temp.getPayCode());
                helper.setText(R.id.tvTime, DateUtils.formatDateTimeToDate(temp.getPayDate()));
                helper.setText(R.id.tvMoney, NumberUtils.formatThousands(temp.getTotalAmount()));
                helper.setText(R.id.tvCommission, String.format(getContext().getString(R.string.pay_commission_string), NumberUtils.formatThousands(temp.getBusinessAmount())));
            }
        };

        adapter.setOnItemClickListener((helper, view, position) -> onItemClick(helper, view, position));

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }

    private void onItemClick(BaseQuickAdapter helper, View itemView, int position) {
        // The position indexes the adapter's current data, which setList and addData keep in list
        // order.
        PaidBean temp = adapter.getData().get(position);

        Bundle bundle = new Bundle();
        // PaidInfoActivity reads this same "PayId" key in loadData.
        bundle.putString("PayId", temp.getId());

        openActivity(PaidInfoActivity.class, bundle);
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.tvSelectTime})
    public void onShowTimePicker() {
        new XPopup
                .Builder(context)
                .enableDrag(true)
                .asCustom(new RangeCalendarDialog(context, new RangeCalendarDialog.DateSelectListener() {
                    @Override
                    public void onDateSelected(Calendar selectedDate) {
                        // Year, month and day are joined with dashes and no zero padding, so a
                        // one-digit month or day shows as one digit.
                        String date = selectedDate.getYear() + "-" + selectedDate.getMonth() + "-" + selectedDate.getDay();
                        tvSelectTime.setText(date);

                        // the whole day, from 00:00:00 to 23:59:59
                        filterByDates(selectedDate.toString() + "000000", selectedDate.toString() + "235959");
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onRangeSelected(Calendar startDate, Calendar endDate) {
                        String start = startDate.getYear() + "-" + startDate.getMonth() + "-" + startDate.getDay();
                        String end = endDate.getYear() + "-" + endDate.getMonth() + "-" + endDate.getDay();
                        // time_string takes the start and end labels as its two arguments.
                        tvSelectTime.setText(String.format(getString(R.string.time_string), start, end));

                        // The start gets the first day's 000000 suffix and the end the last day's
                        // 235959, so both boundary days are included.
                        filterByDates(startDate.toString() + "000000", endDate.toString() + "235959");
                    }

                    @Override
                    public void onCancel() {
                        // Cancelling restores the placeholder label and clears both date bounds
                        // before reloading from the first page.
                        tvSelectTime.setText(R.string.select_date);
                        filterByDates("", "");

                        request.setStartDate("");
                        request.setEndDate("");
                        request.firstPage();
                        presenter.loadPaidList(request);
                    }
                }))
                .show();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // nextPage advances the shared request before the load; showError steps it back if this
        // load fails.
        request.nextPage();
        presenter.loadPaidList(request);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // firstPage makes isFirstPage true, so showPaidList replaces the rows instead of
        // appending.
        request.firstPage();
        presenter.loadPaidList(request);
    }

    public final void filterByDates(String start, String end) {
        request.setStartDate(start);
        request.setEndDate(end);
        // Going back to the first page makes the filtered result replace the list rather than
        // being appended to rows loaded under the old dates.
        request.firstPage();
        presenter.loadPaidList(request);
    }

    @Override
    public void showPaidList(ListBean<PaidBean> data) {
        // Both indicators are ended first, since the presenter answers here for refresh and
        // load-more alike.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();

        // A page shorter than the page size, for example 7 rows when the size is 10, triggers finishLoadMoreWithNoMoreData().
        // A full page does not.
        if (data.getCurrentCount() < request.getPageSize()) refreshLayout.finishLoadMoreWithNoMoreData();

        // The first page goes through setList(). Later pages are appended with addData so the rows
        // already shown stay.
        if (request.isFirstPage())
            adapter.setList(data.getContents());
        else
            adapter.addData(data.getContents());
    }

    @Override
    public void showPayResult(String res) {

    }

    @Override
    public void showCompanyInfo(CompanyInfoBean info) {

    }

    /**
     * MAIN delivers the event on the UI thread, so the refresh layout can be touched directly.
     * Only events flagged for the paid list act here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateList(UpdateEvent event) {
        // autoRefresh starts the layout's refresh, which calls onRefresh and so reloads from the
        // first page.
        if (event.isUpdateLhPaidList())
            refreshLayout.autoRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }
}
