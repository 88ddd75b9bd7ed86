package com.px.hfhrsercomp.feature.user.view;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welvarex.card.R;
import com.px.hfhrsercomp.bean.request.QueryRequest;
import com.px.hfhrsercomp.bean.response.ListBean;
import com.px.hfhrsercomp.bean.response.MessageBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.szld.titlebar.widget.TitleBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.base.UserBaseActivity;
import app.account.MessageListView;
import app.account.MessagePresenter;
import app.misc.DateUtils;

/**
 * Lists messages page by page. This activity is the listener passed to
 * refreshLayout.setOnRefreshLoadMoreListener, and onRefresh and onLoadMore are its overrides.
 */
public class MessageActivity extends UserBaseActivity<MessagePresenter> implements MessageListView, OnRefreshLoadMoreListener {

    @BindView(R.id.titleBar)
    public TitleBar titleBar;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    public BaseQuickAdapter<MessageBean, BaseViewHolder> adapter;

    public QueryRequest queryRequest;

    @Override
    public MessagePresenter createPresenter() {
        return new MessagePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void initView() {
        initTitleBar(R.id.titleBar);
        titleBar.getCenterTextView().setText(R.string.message_title);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter = new BaseQuickAdapter<MessageBean, BaseViewHolder>(R.layout.item_message) {
            @Override
            public void convert(BaseViewHolder helper, MessageBean item) {
                // Each row shows the creation date formatted by DateUtils, then the title and
                // content.
                helper.setText(R.id.tvTime, DateUtils.formatDateTimeToChinese(item.getCreateDate()));
                helper.setText(R.id.tvTitle, item.getTitle());
                helper.setText(R.id.tvContent, item.getContent());
            }
        });
    }

    @Override
    public void loadData() {
        // queryRequest is created here. onRefresh and onLoadMore reuse it, so they rely on loadData having run
        // first.
        queryRequest = new QueryRequest();
        presenter.loadMessages(queryRequest);
    }


    @Override
    public void showMessages(ListBean<MessageBean> messages) {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // Compares this page's item count with pageSize. For example, 7 items against pageSize 10
        // calls finishLoadMoreWithNoMoreData(), while 10 of 10 does not.
        if (messages.getCurrentCount() < queryRequest.getPageSize()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        // Read when the response arrives, so the branch follows whatever page queryRequest points
        // to at that moment.
        if (queryRequest.isFirstPage()) {
            adapter.setList(messages.getContents());
        } else {
            adapter.addData(messages.getContents());
        }
    }

    @Override
    public void showError(int actionCode, String msg) {
        super.showError(actionCode, msg);
        // A failed load-more steps the page back, so the next load-more asks for that page again.
        if (refreshLayout.isLoading()) {
            queryRequest.setPageNumber(queryRequest.getPageNumber() - 1);
        }
        // Makes the same finish calls as showMessages, so a failed load ends the layout the
        // same way a successful one does.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        // Resets to the first page and reloads. onLoadMore below moves forward one page instead.
        queryRequest.firstPage();
        presenter.loadMessages(queryRequest);
    }

    @Override
    public void onLoadMore(RefreshLayout layout) {
        queryRequest.nextPage();
        presenter.loadMessages(queryRequest);
    }
}
