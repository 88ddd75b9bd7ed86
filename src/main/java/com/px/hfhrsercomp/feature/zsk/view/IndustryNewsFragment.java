/*
 * Lists news in pages: one QueryRequest holds the page position, refresh resets it to the first
 * page and load-more advances it. Each presenter result replaces or extends the adapter's list,
 * and a tapped item opens the detail screen.
 */
package com.px.hfhrsercomp.feature.zsk.view;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.welvarex.card.R;
import com.px.hfhrsercomp.bean.request.QueryRequest;
import com.px.hfhrsercomp.bean.response.ListBean;
import com.px.hfhrsercomp.bean.response.NewsBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.base.UserBaseFragment;
import app.content.mvp.NewsListView;
import app.content.mvp.NewsPresenter;
import app.adapter.NewsAdapter;

public class IndustryNewsFragment extends UserBaseFragment<NewsPresenter> implements OnRefreshLoadMoreListener, NewsListView {

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * Shared by all requests and read again when a result arrives, so the page it holds at that
     * point decides between replacing and appending.
     */
    public QueryRequest queryRequest;
    public NewsAdapter newsAdapter;

    @Override
    public NewsPresenter createPresenter() {
        return new NewsPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wsd;
    }

    @Override
    public void initView() {
        refreshLayout.setOnRefreshLoadMoreListener(this);

        newsAdapter=new NewsAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(newsAdapter);
        newsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                onNewsClick(adapter,view,position);
            }
        });

        queryRequest = new QueryRequest();
        // The first load starts as soon as the view is set up, without a pull gesture.
        presenter.query(queryRequest);
    }

    private void onNewsClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The position indexes the adapter's current data, which holds every page loaded so far.
        NewsBean newsBean= newsAdapter.getData().get(position);
        Bundle bundle = new Bundle();
        // Passed as a JSON string under NewsDetails, the key the detail screen parses.
        bundle.putString("NewsDetails",JSON.toJSONString(newsBean));
        openActivity(IndustryNewsDetailsActivity.class,bundle);
    }

    @Override
    public void onNewsLoaded(ListBean<NewsBean> data) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A short page ends load-more: with a page size of 10, a result of 7 items shows the
        // no-more-data state, while 10 items leave load-more on.
        if (data.getCurrentCount() < queryRequest.getPageSize()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        // The first page replaces the list, so a refresh drops older items; later pages are
        // appended.
        if (queryRequest.isFirstPage()) {
            newsAdapter.setList(data.getContents());
        } else {
            newsAdapter.addData(data.getContents());
        }
    }

    @Override
    public void showError(int statusCode, String msg) {
        // Stopping both indicators on failure lets the user pull again; a failed later page is
        // asked for again on the next load-more.
        super.showError(statusCode, msg);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (!queryRequest.isFirstPage()) {
            queryRequest.setPageNumber(queryRequest.getPageNumber() - 1);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to the first page makes onNewsLoaded replace the list instead of appending.
        queryRequest.firstPage();
        presenter.query(queryRequest);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        queryRequest.nextPage();
        presenter.query(queryRequest);
    }
}
