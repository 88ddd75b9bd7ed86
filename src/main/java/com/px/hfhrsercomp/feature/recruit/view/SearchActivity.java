/*
 * Searches tasks by keyword and keeps a per-user keyword history in shared preferences as a JSON
 * array of strings. The screen switches between a history panel (keyword chips, cancel, clear) and
 * a result panel (refreshable list); showSearchHistory and showResultView set the same six views
 * to opposite visibilities. A search starts from the keyboard's search action or a tapped chip,
 * sets queryRequest to the first page and asks the presenter, which answers through showTaskList
 * or showError. queryRequest is the paging state shared by searchTasks, onRefresh, onLoadMore,
 * showTaskList and showError.
 */
package com.px.hfhrsercomp.feature.recruit.view;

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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welvarex.card.R;
import com.px.hfhrsercomp.bean.enumerate.ZPTaskStatus;
import com.px.hfhrsercomp.bean.request.QueryRequest;
import com.px.hfhrsercomp.bean.response.ListBean;
import com.px.hfhrsercomp.bean.response.TaskBean;
import com.px.hfhrsercomp.widget.FlowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.base.UserBaseActivity;
import app.teltabex.task.mvp.TaskListPresenter;
import app.teltabex.task.mvp.TaskListView;
import app.misc.DateUtils;
import app.util2.NumberUtils;
import app.util2.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索任务
 */
public class SearchActivity extends UserBaseActivity<TaskListPresenter> implements TaskListView, OnRefreshLoadMoreListener {
    @BindView(R.id.edtContent)
    public EditText edtContent;
    @BindView(R.id.tvCancel)
    public TextView tvCancel;
    @BindView(R.id.ivBack)
    public ImageView ivBack;
    @BindView(R.id.text_search_history)
    public TextView historyText;
    @BindView(R.id.iv_clear_history)
    public ImageView ivClear;
    @BindView(R.id.flowLayout)
    public FlowLayout flowLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    /**
     * Rows are built from TaskBean; showSearchHistory empties it so old results are gone when the
     * result panel opens again.
     */
    public BaseQuickAdapter<TaskBean, BaseViewHolder> taskAdapter;

    /**
     * One request object is reused for every query, so refresh and load-more keep the keyword that
     * searchTasks last copied in, not whatever the field holds now.
     */
    public QueryRequest queryRequest = new QueryRequest();

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        initTitleBar(R.id.titleBar);
        initRecyclerView();
        // Fills the chips on open; which panel is visible first comes from the layout.
        showHistoryView();

        edtContent.setOnEditorActionListener(this::onSearchAction);
    }

    @Override
    public TaskListPresenter createPresenter() {
        return new TaskListPresenter(this);
    }

    public final String getSearchHistoryKey() {
        // The key carries the user's mobile phone, so each user keeps a separate history; with no
        // user the bare prefix is used.
        return getUserInfo() != null ? "search_history_" + getUserInfo().getMobilePhone() : "search_history_";
    }

    public final List<String> loadSearchHistory() {
        // Without a user nothing is read, so saveSearchHistory then starts from an empty list and
        // writes only the new keyword.
        if (getUserInfo() == null) return new ArrayList<>();
        // The "[]" default makes a first-time load parse to an empty list instead of failing on a
        // missing value.
        String s = (String) SpUtils.getValue(context, getSearchHistoryKey(), "[]");
        return JSON.parseArray(s, String.class);
    }

    public final void initRecyclerView() {
        taskAdapter = new BaseQuickAdapter<TaskBean, BaseViewHolder>(R.layout.item_task) {
            @Override
            protected void convert(BaseViewHolder holder, TaskBean item) {
                holder.setText(R.id.tvTaskName, item.getTaskName());
                holder.setText(R.id.tvTaskCode, item.getTaskCode());
                // The recruit count is put into the num_of_accounts string resource's format.
                holder.setText(R.id.tvTaskRenshu, String.format(SearchActivity.this.getString(R.string.num_of_accounts), item.getRecruitNum()));
                holder.setText(R.id.tvTaskCost, NumberUtils.formatThousands(item.getCost()));
                holder.setText(R.id.tvTaskEndDate, DateUtils.formatYmdToDash(item.getDeadlineTime()));

                // The status code is mapped to an enum that supplies both the label and its colour
                // resource.
                final ZPTaskStatus status = ZPTaskStatus.getStatus(item.getTaskStatus());
                holder.setText(R.id.tvTaskState, status.getText());
                holder.setTextColorRes(R.id.tvTaskState, status.getTextColor());
            }
        };
        taskAdapter.setOnItemClickListener(this::onTaskItemClick);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(taskAdapter);

        // The activity handles both pull-to-refresh and load-more itself.
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    private void onTaskItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Position indexes the adapter's current data, which holds every page loaded so far.
        final TaskBean bean = taskAdapter.getData().get(position);
        Bundle bundle = new Bundle();
        bundle.putString("TaskId", bean.getId());
        openActivity(RecruitTaskDetailActivity.class, bundle);
    }

    /**
     * Tapping the field or the back icon while results show returns to the history panel.
     */
    @OnClick({R.id.edtContent, R.id.ivBack})
    @SuppressLint("NonConstantResourceId")
    public void showSearchHistory() {
        ivBack.setVisibility(View.GONE);
        tvCancel.setVisibility(View.VISIBLE);
        historyText.setVisibility(View.VISIBLE);
        ivClear.setVisibility(View.VISIBLE);
        flowLayout.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.GONE);
        taskAdapter.setList(null);

        // Reloads the chips so a keyword saved by the last search now appears.
        showHistoryView();
    }

    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME search action is handled and consumed, even with empty text; any other
        // action returns false and gets the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            final String text = edtContent.getText().toString();
            // Empty text neither saves history nor searches.
            if (!TextUtils.isEmpty(text)) {
                saveSearchHistory(text);
                searchTasks();
            }
            return true;
        }
        return false;
    }

    public final void showHistoryView() {
        // Each chip's click runs fillSearchText with that chip's keyword.
        flowLayout.setItems(loadSearchHistory(), this::fillSearchText);
    }

    /**
     * Moves the keyword to the front without duplicates: with ["java","kotlin"] and "kotlin",
     * remove gives ["java"] and add gives ["kotlin","java"]. No size limit is applied.
     */
    public final void saveSearchHistory(String text) {
        final List<String> history = loadSearchHistory();
        history.remove(text);
        history.add(0, text);
        SpUtils.putValue(context, getSearchHistoryKey(), JSON.toJSONString(history));
    }

    private void fillSearchText(String keyword) {
        edtContent.requestFocus();
        edtContent.setText(keyword);
        // Puts the cursor at the end of the new text. setText must come before searchTasks, which
        // reads the field; a chip search does not save history again.
        edtContent.setSelection(keyword.length());

        searchTasks();
    }

    /**
     * The keyword is read from the field on every call, and a new search starts at the first page.
     */
    public final void searchTasks() {
        showResultView();
        queryRequest.firstPage();
        queryRequest.setKeysword(edtContent.getText().toString());
        presenter.getTaskList(queryRequest);
    }

    public final void showResultView() {
        ivBack.setVisibility(View.VISIBLE);
        tvCancel.setVisibility(View.GONE);
        historyText.setVisibility(View.GONE);
        ivClear.setVisibility(View.GONE);
        flowLayout.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh restarts at page one with the stored keyword.
        queryRequest.firstPage();
        presenter.getTaskList(queryRequest);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances the page; showError steps it back if this load fails.
        queryRequest.nextPage();
        presenter.getTaskList(queryRequest);
    }

    @OnClick(R.id.tvCancel)
    @SuppressLint("NonConstantResourceId")
    public void onCancelClick() {
        hideKeyboard(edtContent);
        finish();
    }

    @OnClick(R.id.iv_clear_history)
    @SuppressLint("NonConstantResourceId")
    public void onClearClick() {
        // Clears both the stored list and the chips on screen, so they stay in step without a
        // reload.
        SpUtils.remove(context, getSearchHistoryKey());
        flowLayout.removeAllViews();
    }

    @Override
    public void showTaskList(ListBean<TaskBean> bean) {
        edtContent.requestFocus(); //获取焦点

        // Both are finished because either gesture, or neither for a fresh search, may have
        // started this load.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A page shorter than the page size means the end: with a page size of 10 and 7 rows back,
        // load-more is turned off.
        if (bean.getCurrentCount() < queryRequest.getPageSize()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        // The first page replaces the list and later pages append, so isFirstPage must still
        // reflect the request that produced this response.
        if (queryRequest.isFirstPage()) {
            taskAdapter.setList(bean.getContents());
        } else {
            taskAdapter.addData(bean.getContents());
        }
    }

    @Override
    public void showError(int requestCode, String msg) {
        super.showError(requestCode, msg);
        // A failed load-more steps the page back, so the next load-more asks for that page again.
        if (refreshLayout.isLoading()) {
            queryRequest.setPageNumber(queryRequest.getPageNumber() - 1);
        }
        // Both indicators are stopped whichever gesture failed.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
