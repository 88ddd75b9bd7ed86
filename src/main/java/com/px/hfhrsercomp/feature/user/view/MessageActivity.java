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

import f.b.a.a.a.b_2;
import f.o.a.b.d.a.f_2;
import f.o.a.b.d.d.h_2;

import app.base.UserBaseActivity;
import app.account.MessageListView;
import app.account.MessagePresenter;
import app.misc.DateUtils;

/**
 * Lists messages page by page. This activity is the h_2 passed to refreshLayout.O, and R and p are
 * its overrides.
 */
public class MessageActivity extends UserBaseActivity<MessagePresenter> implements MessageListView, h_2 {

    @BindView(R.id.titleBar)
    public TitleBar titleBar;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    public b_2<MessageBean, BaseViewHolder> adapter;

    public QueryRequest queryRequest;

    @Override
    public MessagePresenter createPresenter() {
        return new MessagePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return 2131558475;
    }

    @Override
    public void initView() {
        setTitleBar(R.id.titleBar);
        setTitleBar(R.id.titleBar);
        titleBar.getCenterTextView().setText(2131886661);
        refreshLayout.I(true);
        refreshLayout.O(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter = new b_2<MessageBean, BaseViewHolder>(2131558577) {
            @Override
            public void h(BaseViewHolder helper, MessageBean item) {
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
        // queryRequest is created here. R and p reuse it, so they rely on loadData having run
        // first.
        queryRequest = new QueryRequest();
        presenter.loadMessages(queryRequest);
    }


    @Override
    public void showMessages(ListBean<MessageBean> messages) {
        refreshLayout.x();
        refreshLayout.s();
        // Compares this page's item count with pageSize. For example, 7 items against pageSize 10
        // calls w(), while 10 of 10 does not.
        if (messages.getCurrentCount() < queryRequest.getPageSize()) {
            refreshLayout.w();
        }
        // Read when the response arrives, so the branch follows whatever page queryRequest points
        // to at that moment.
        if (queryRequest.isFirstPage()) {
            adapter.L(messages.getContents());
        } else {
            adapter.d(messages.getContents());
        }
    }

    @Override
    public void showError(int actionCode, String msg) {
        super.showError(actionCode, msg);
        // Makes the same x() and s() calls as showMessages, so a failed load ends the layout the
        // same way a successful one does.
        refreshLayout.x();
        refreshLayout.s();
    }

    @Override
    public void R(f_2 layout) {
        // Resets to the first page and reloads. p below moves forward one page instead.
        queryRequest.firstPage();
        presenter.loadMessages(queryRequest);
    }

    @Override
    public void p(f_2 layout) {
        queryRequest.nextPage();
        presenter.loadMessages(queryRequest);
    }
}
