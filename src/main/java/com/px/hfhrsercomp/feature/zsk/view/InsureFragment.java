/*
 * Lists insurance questions with HTML answers in pages, filtered by question type through a radio
 * group. One QueryRequest carries both type and page: refresh and a type change reset it to the
 * first page, load-more advances it, and each result replaces or extends the adapter's list.
 */
package com.px.hfhrsercomp.feature.zsk.view;

import android.text.Html;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welvarex.card.R;
import com.px.hfhrsercomp.bean.enumerate.QuestionType;
import com.px.hfhrsercomp.bean.request.QueryRequest;
import com.px.hfhrsercomp.bean.response.InsureQuestionBean;
import com.px.hfhrsercomp.bean.response.ListBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.base.UserBaseFragment;
import app.content.mvp.InsureQuestionPresenter;
import app.content.mvp.InsureQuestionView;

public class InsureFragment extends UserBaseFragment<InsureQuestionPresenter> implements InsureQuestionView, OnRefreshLoadMoreListener, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.type)
    public RadioGroup typeRadio;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * Holds both the question type and the page, so refresh and load-more keep the type chosen
     * last.
     */
    public QueryRequest queryRequest;
    public BaseQuickAdapter insureAdapter;

    @Override
    public InsureQuestionPresenter createPresenter() {
        return new InsureQuestionPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_insure;
    }

    @Override
    public void initView() {
        // The radio listener is set before the first query, so any later selection reloads the
        // list.
        typeRadio.setOnCheckedChangeListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        // Each row shows the question as plain text and the answer rendered from HTML.
        insureAdapter = new BaseQuickAdapter<InsureQuestionBean, BaseViewHolder>(R.layout.item_insure_qa) {
            @Override
            public void convert(BaseViewHolder helper, InsureQuestionBean item) {
                helper.setText(R.id.question,item.getQuestion());
                helper.setText(R.id.answer,Html.fromHtml(item.getAnswer()));

            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(insureAdapter);

        queryRequest = new QueryRequest();
        // The list starts on type GS. The radio handler maps the Social button to SB and every
        // other button to GS.
        queryRequest.setClassRoomType(QuestionType.GS);

        presenter.query(queryRequest);
    }

    @Override
    public void onInsureQuestionsLoaded(ListBean<InsureQuestionBean> data) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A page shorter than the page size marks the end: with a size of 10, a result of 6 items
        // turns load-more into the no-more-data state.
        if (data.getCurrentCount() < queryRequest.getPageSize()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        // Refresh and a type switch both arrive here on the first page and replace the list, so
        // items of the previous type are dropped.
        if (queryRequest.isFirstPage()) {
            insureAdapter.setList(data.getContents());
        } else {
            insureAdapter.addData(data.getContents());
        }
    }

    @Override
    public void showError(int statusCode, String msg) {
        // Both indicators stop on failure, whichever gesture started the request; a failed later
        // page is asked for again on the next load-more.
        super.showError(statusCode, msg);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (!queryRequest.isFirstPage()) {
            queryRequest.setPageNumber(queryRequest.getPageNumber() - 1);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The type stays as last selected; only the page is reset.
        queryRequest.firstPage();
        presenter.query(queryRequest);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        queryRequest.nextPage();
        // Advances the page within the current type.
        presenter.query(queryRequest);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Going back to the first page makes the result replace the list instead of appending
        // another type's items to it.
        queryRequest.firstPage();
        queryRequest.setClassRoomType(checkedId == R.id.Social ? QuestionType.SB : QuestionType.GS);
        presenter.query(queryRequest);
    }
}
