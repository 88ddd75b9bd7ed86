/*
 * Task search screen that switches between a history of past keywords and a paged, refreshable
 * list of results. A keyword that is typed or tapped is saved to per-user history in SpUtils. It
 * is then written into the shared queryRequest at page one and sent to TaskListPresenter, which
 * answers through showTaskList or showError. Pull-to-refresh resets to the first page and
 * load-more advances it; both reuse the stored keyword. showTaskList replaces the adapter data on
 * the first page, appends on later pages, and marks the end of data when a page comes back short.
 */
package com.px.hfhrsercomp.feature.flexible.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welvarex.card.R;
import com.px.hfhrsercomp.bean.enumerate.LHTaskStatus;
import com.px.hfhrsercomp.bean.request.QueryRequest;
import com.px.hfhrsercomp.bean.response.ListBean;
import com.px.hfhrsercomp.bean.response.TaskBean;
import com.px.hfhrsercomp.widget.FlowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.base.UserBaseActivity;
import app.employer.TaskListPresenter;
import app.employer.TaskListView;
import app.misc.DateUtils;
import app.util2.NumberUtils;
import app.util2.SpUtils;

import java.util.List;

public class SearchTaskActivity extends UserBaseActivity<TaskListPresenter> implements TaskListView, OnRefreshLoadMoreListener {
    public BaseQuickAdapter adapter;
    @BindView(R.id.edtContent)
    public EditText edtContent;
    @BindView(R.id.flowLayout)
    public FlowLayout flowLayout;
    @BindView(R.id.historyText)
    public TextView historyText;
    @BindView(R.id.ivBack)
    public ImageView ivBack;
    @BindView(R.id.ivClear)
    public ImageView ivClear;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    /**
     * One request object is reused for every query. It carries the keyword from search to
     * onLoadMore and onRefresh, and the page number between them; search sets both.
     */
    public QueryRequest queryRequest = new QueryRequest();
    @BindView(R.id.tvCancel)
    public TextView tvCancel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_task;
    }

    @Override
    public void initView() {
        initTitleBar(R.id.titleBar);
        // The adapter and refresh listener are set up before anything can trigger a search whose
        // results would be delivered into them.
        initAdapter();
        showHistoryList();
        this.edtContent.setOnEditorActionListener((textView, i, keyEvent) -> onSearchAction(textView, i, keyEvent));
    }

    /**
     * Consumes only the keyboard search action; an empty field consumes it without saving or
     * searching.
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        String searchKey = this.edtContent.getText().toString();
        if (!TextUtils.isEmpty(searchKey)) {
            saveHistory(searchKey);
            search();
        }
        return true;
    }

    /**
     * Runs when a history label is tapped. The cursor is placed after the text, then search reads
     * the field. A tapped label is not saved to history again.
     */
    private void fillSearchKey(String searchKey) {
        this.edtContent.requestFocus();
        this.edtContent.setText(searchKey);
        this.edtContent.setSelection(searchKey.length());
        search();
    }

    @Override
    public TaskListPresenter createPresenter() {
        return new TaskListPresenter(this);
    }

    /**
     * History is stored per user; with no user info, all history shares the bare prefix key.
     */
    public final String getHistoryKey() {
        if (getUserInfo() != null) {
            return "search_history_" + getUserInfo().getMobilePhone();
        }
        return "search_history_";
    }

    /**
     * The empty-array default makes a missing entry parse to an empty list.
     */
    public final List<String> loadHistory() {
        return JSON.parseArray((String) SpUtils.getValue(this.context, getHistoryKey(), "[]"), String.class);
    }

    public final void initAdapter() {
        // Each row shows the name, code and cost with thousands separators. It also shows the
        // recruit count and the start and end dates, dash-formatted, through format strings, plus
        // a status text looked up from the task's status code.
        this.adapter = new BaseQuickAdapter<TaskBean, BaseViewHolder>(R.layout.item_flexible_wait_employer) {
            @Override
            public void convert(BaseViewHolder holder, TaskBean item) {
                holder.setText(R.id.taskName, item.getTaskName());
                holder.setText(R.id.taskNum, item.getTaskCode());
                holder.setText(R.id.taskPrice, NumberUtils.formatThousands(item.getCost()));
                holder.setText(R.id.taskQuota, String.format(SearchTaskActivity.this.getString(R.string.wait_print_quota), item.getRecruitNum()));
                holder.setText(R.id.taskTime, String.format(SearchTaskActivity.this.getString(R.string.work_date), DateUtils.formatYmdToDash(item.getFlexibleStart()), DateUtils.formatYmdToDash(item.getFlexibleEnd())));
                holder.setText(R.id.taskStatus, LHTaskStatus.getStatus(item.getTaskStatus()).getText());
            }
        };
        // Row clicks go to openTaskDetail with the clicked position.
        this.adapter.setOnItemClickListener((baseAdapter, view, position) -> openTaskDetail(baseAdapter, view, position));
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        this.recyclerView.setAdapter(this.adapter);
        // The activity passes itself. It implements OnRefreshLoadMoreListener and supplies onLoadMore and onRefresh below.
        this.refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    private void openTaskDetail(BaseQuickAdapter baseAdapter, View view, int position) {
        // Reads the tapped row from the adapter's current data by position and passes its id as
        // TaskId to the detail screen.
        TaskBean item = (TaskBean) this.adapter.getData().get(position);
        Bundle bundle = new Bundle();
        bundle.putString("TaskId", item.getId());
        openActivity(FlexibleTaskDetailActivity.class, bundle);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances the page on the shared request; the keyword stays whatever the last search set.
        this.queryRequest.nextPage();
        this.presenter.loadTaskList(this.queryRequest);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Returning to page one makes showTaskList replace the list rather than append to it.
        this.queryRequest.firstPage();
        this.presenter.loadTaskList(this.queryRequest);
    }

    /**
     * A repeated keyword moves to the front instead of being duplicated: history [b, a] plus a
     * becomes [a, b].
     */
    public final void saveHistory(String searchKey) {
        List<String> historyList = loadHistory();
        historyList.remove(searchKey);
        historyList.add(0, searchKey);
        SpUtils.putValue(this.context, getHistoryKey(), JSON.toJSONString(historyList));
    }

    public final void search() {
        // Switches to results before querying. The keyword is read from the field on every search,
        // and a search starts at the first page, so showTaskList replaces the list.
        showResultView();
        this.queryRequest.setKeysword(this.edtContent.getText().toString());
        this.queryRequest.firstPage();
        this.presenter.loadTaskList(this.queryRequest);
    }

    @OnClick({R.id.edtContent, R.id.ivBack})
    @SuppressLint("NonConstantResourceId")
    public void showSearchHistory() {
        // Going back to history hides the result list and empties the adapter, so old results are
        // not visible when the next search shows the list again.
        this.ivBack.setVisibility(View.GONE);
        this.tvCancel.setVisibility(View.VISIBLE);
        this.historyText.setVisibility(View.VISIBLE);
        this.ivClear.setVisibility(View.VISIBLE);
        this.flowLayout.setVisibility(View.VISIBLE);
        this.refreshLayout.setVisibility(View.GONE);
        this.adapter.setList(null);
        showHistoryList();
    }

    public final void showResultView() {
        this.ivBack.setVisibility(View.VISIBLE);
        this.tvCancel.setVisibility(View.GONE);
        this.historyText.setVisibility(View.GONE);
        this.ivClear.setVisibility(View.GONE);
        this.flowLayout.setVisibility(View.GONE);
        this.refreshLayout.setVisibility(View.VISIBLE);
    }

    public final void showHistoryList() {
        this.flowLayout.setItems(loadHistory(), label -> fillSearchKey(label));
    }

    @Override
    public void showTaskList(ListBean<TaskBean> listBean) {
        // Both finish calls run on every response, so this one handler serves search, refresh and
        // load-more alike.
        this.edtContent.requestFocus();
        this.refreshLayout.finishLoadMore();
        this.refreshLayout.finishRefresh();
        // A page shorter than the page size ends paging. With a page size of 10, for example, a
        // response of 7 items turns off further load-more.
        if (listBean.getCurrentCount() < this.queryRequest.getPageSize()) {
            this.refreshLayout.finishLoadMoreWithNoMoreData();
        }
        // The shared request's page decides between replace and append; search, onRefresh and
        // onLoadMore each set it before loading.
        if (this.queryRequest.isFirstPage()) {
            this.adapter.setList(listBean.getContents());
        } else {
            this.adapter.addData(listBean.getContents());
        }
    }

    @Override
    public void showError(int code, String message) {
        super.showError(code, message);
        // A failed load-more steps the page back, so the next load-more asks for that page again.
        if (this.refreshLayout.isLoading()) {
            this.queryRequest.setPageNumber(this.queryRequest.getPageNumber() - 1);
        }
        // Both indicators are stopped after a failure whichever one was running, matching
        // showTaskList.
        this.refreshLayout.finishLoadMore();
        this.refreshLayout.finishRefresh();
    }

    @OnClick({R.id.tvCancel})
    @SuppressLint("NonConstantResourceId")
    public void onCancelClick() {
        hideKeyboard(this.edtContent);
        finish();
    }

    @OnClick({R.id.ivClear})
    @SuppressLint("NonConstantResourceId")
    public void onClearClick() {
        // Clears the stored list and the on-screen labels together; the next load falls back to
        // the empty-array default.
        SpUtils.remove(this.context, getHistoryKey());
        this.flowLayout.removeAllViews();
    }
}
