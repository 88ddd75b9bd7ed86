/*
 * Searches the insurance tasks by keyword and shows the results as a paged list, switching between
 * a history mode and a results mode. Pressing the keyboard's search action with a non-empty
 * keyword saves it to a per-user history, stored through SpUtils as a JSON array, and then runs
 * search. Tapping a history chip fills the box and searches without saving it again. search
 * switches the screen to results mode and resets the shared queryRequest to the first page with
 * the keyword. Tapping the box or the back arrow returns to history mode and clears the results.
 */
package com.px.hfhrsercomp.feature.sybx.view;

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
import com.px.hfhrsercomp.bean.enumerate.SybxTaskStatus;
import com.px.hfhrsercomp.bean.request.QueryRequest;
import com.px.hfhrsercomp.bean.response.ListBean;
import com.px.hfhrsercomp.bean.response.TaskBean;
import com.px.hfhrsercomp.widget.FlowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.base.UserBaseActivity;
import app.task.TaskListPresenter;
import app.task.TaskListView;
import app.misc.DateUtils;
import app.util2.NumberUtils;
import app.util2.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchTaskActivity extends UserBaseActivity<TaskListPresenter> implements OnRefreshLoadMoreListener, TaskListView {
    public BaseQuickAdapter<TaskBean, BaseViewHolder> adapter;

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

    @BindView(R.id.tvCancel)
    public TextView tvCancel;
    /**
     * Created once and reused for every search; each search sets its keyword and starts at the
     * first page.
     */
    public final QueryRequest queryRequest = new QueryRequest();

    /**
     * Opens the same detail screen as the task list, passing only the tapped task's id under
     * "TaskId".
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        TaskBean taskBean = this.adapter.getData().get(position);
        Bundle bundle = new Bundle();
        bundle.putString("TaskId", taskBean.getId());
        openActivity(InsureTaskDetailActivity.class, bundle);
    }

    /**
     * Handles only the search action. It consumes that action even when the box is empty, in which
     * case nothing is saved and no search is run.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        String string = this.edtContent.getText().toString();
        if (!TextUtils.isEmpty(string)) {
            saveHistory(string);
            search();
        }
        return true;
    }

    /**
     * The chip's text is placed in the box with the cursor at its end; the history order is left
     * unchanged.
     */
    private void onHistoryItemSelected(String text) {
        this.edtContent.requestFocus();
        this.edtContent.setText(text);
        this.edtContent.setSelection(text.length());
        search();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sybx_search_task;
    }

    @Override
    public TaskListPresenter createPresenter() {
        return new TaskListPresenter(this);
    }

    @Override
    public void initView() {
        initTitleBar(R.id.titleBar);
        initAdapter();
        showHistory();
        this.edtContent.setOnEditorActionListener((textView, i, keyEvent) -> onEditorAction(textView, i, keyEvent));
    }

    public final void initAdapter() {
        this.adapter = new BaseQuickAdapter<TaskBean, BaseViewHolder>(R.layout.item_task_list) {
            @Override
            public void convert(BaseViewHolder baseViewHolder, TaskBean taskBean) {
                baseViewHolder.setText(R.id.tvTaskName, taskBean.getTaskName());
                baseViewHolder.setText(R.id.tvTaskCode, taskBean.getTaskCode());
                baseViewHolder.setText(R.id.tvPrice, NumberUtils.formatThousands(taskBean.getTotalPremium()));
                baseViewHolder.setText(R.id.tvPeopleNumber, String.format(SearchTaskActivity.this.getString(R.string.people_number_format), taskBean.getPersonCount()));
                baseViewHolder.setText(R.id.tvTime, DateUtils.formatDateTimeToDate(taskBean.getCreateDate()));
                baseViewHolder.setText(R.id.tvStatus, SybxTaskStatus.getStatus(taskBean.getTaskStatus()).getText());
            }
        };
        this.adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        this.recyclerView.setAdapter(this.adapter);
        // Refresh and load-more reuse the last keyword, because queryRequest keeps it between
        // searches.
        this.refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reloads page one for the keyword set by the last search.
        this.queryRequest.firstPage();
        this.presenter.queryTasks(this.queryRequest);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        this.queryRequest.nextPage();
        this.presenter.queryTasks(this.queryRequest);
    }

    /**
     * History is stored per user under a key ending in the user's mobile phone. With no user the
     * bare prefix is used, but loadHistory returns an empty list without reading it in that case.
     */
    public final String getHistoryKey() {
        if (getUserInfo() != null) {
            return "search_history_" + getUserInfo().getMobilePhone();
        }
        return "search_history_";
    }

    public final void showHistory() {
        this.flowLayout.setItems(loadHistory(), text -> onHistoryItemSelected(text));
    }

    /**
     * A repeated keyword moves to the front instead of appearing twice. For example, saving b into
     * [a, b, c] gives [b, a, c]. Nothing in this method limits the length of the list.
     */
    public final void saveHistory(String text) {
        List<String> listLoadHistory = loadHistory();
        listLoadHistory.remove(text);
        listLoadHistory.add(0, text);
        SpUtils.putValue(this.context, getHistoryKey(), JSON.toJSONString(listLoadHistory));
    }

    /**
     * The view switches to results mode first, then the request is reset and sent, so the response
     * arrives in the visible list.
     */
    public final void search() {
        showSearchResults();
        this.queryRequest.firstPage();
        // The keyword is read from the box when the search runs, so a chip's text, once set into
        // the box, is what gets searched.
        this.queryRequest.setKeysword(this.edtContent.getText().toString());
        this.presenter.queryTasks(this.queryRequest);
    }

    public final void showSearchResults() {
        // This method and showSearchHistory set the same six views to opposite states.
        this.ivBack.setVisibility(View.VISIBLE);
        this.tvCancel.setVisibility(View.GONE);
        this.historyText.setVisibility(View.GONE);
        this.ivClear.setVisibility(View.GONE);
        this.flowLayout.setVisibility(View.GONE);
        this.refreshLayout.setVisibility(View.VISIBLE);
    }

    public final List<String> loadHistory() {
        if (getUserInfo() == null) {
            return new ArrayList<>();
        }
        // When nothing is stored, the "[]" default parses to an empty list.
        return JSON.parseArray((String) SpUtils.getValue(this.context, getHistoryKey(), "[]"), String.class);
    }

    @Override
    public void showError(int code, String message) {
        super.showError(code, message);
        // A failed load-more steps the page back, so the next load-more asks for that page again.
        if (this.refreshLayout.isLoading()) {
            this.queryRequest.setPageNumber(this.queryRequest.getPageNumber() - 1);
        }
        this.refreshLayout.finishRefresh();
        this.refreshLayout.finishLoadMore();
    }

    @Override
    public void showTaskList(ListBean<TaskBean> taskList) {
        // Focus goes back to the search box each time results arrive.
        this.edtContent.requestFocus();
        this.refreshLayout.finishRefresh();
        this.refreshLayout.finishLoadMore();
        // A page shorter than the page size ends load-more, as on the task list.
        if (taskList.getCurrentCount() < this.queryRequest.getPageSize()) {
            this.refreshLayout.finishLoadMoreWithNoMoreData();
        }
        if (this.queryRequest.isFirstPage()) {
            this.adapter.setNewData(taskList.getContents());
        } else {
            this.adapter.addData(taskList.getContents());
        }
    }

    @OnClick({R.id.tvCancel})
    @SuppressLint("NonConstantResourceId")
    public void onCancelClick() {
        // Hides the keyboard before this screen closes.
        hideKeyboard(this.edtContent);
        finish();
    }

    @OnClick({R.id.ivClear})
    @SuppressLint("NonConstantResourceId")
    public void onClearClick() {
        // Removes the stored history for this user and clears the chips on screen directly,
        // without reloading.
        SpUtils.remove(this.context, getHistoryKey());
        this.flowLayout.removeAllViews();
    }

    /**
     * Bound to taps on both the search box and the back arrow.
     */
    @OnClick({R.id.edtContent, R.id.ivBack})
    @SuppressLint("NonConstantResourceId")
    public void showSearchHistory() {
        this.ivBack.setVisibility(View.GONE);
        this.tvCancel.setVisibility(View.VISIBLE);
        this.historyText.setVisibility(View.VISIBLE);
        this.ivClear.setVisibility(View.VISIBLE);
        this.flowLayout.setVisibility(View.VISIBLE);
        this.refreshLayout.setVisibility(View.GONE);
        // Passing null to setNewData empties the result list, so the old results are gone when
        // results mode returns.
        this.adapter.setNewData(null);
        // Reloads the chips from storage so that a keyword saved by the last search is shown.
        showHistory();
    }
}
