/*
 * Shows a paged, pull-to-refresh list of DealtBean items for one status and opens a detail screen
 * when an item is tapped. loadData builds the shared request and starts the first list query plus
 * a user-info query. Refresh, load-more and update events then reuse that request, move its page
 * and ask the presenter again. The presenter answers through showDealtList, showUser or showError,
 * which close the refresh and load-more indicators and either replace or add to the adapter's
 * data. A tap must pass a certification check, and then navigateToDetail picks the screen from the
 * item's target type.
 */
package com.px.hfhrsercomp.feature.dealt;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.UserBaseFragment;

import app.dealt.DealtPresenter;

import app.dealt.DealtView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welvarex.card.R;
import com.px.hfhrsercomp.bean.UpdateEvent;
import com.px.hfhrsercomp.bean.enumerate.DealtType;
import com.px.hfhrsercomp.bean.request.DealtRequest;
import com.px.hfhrsercomp.bean.response.DealtBean;
import com.px.hfhrsercomp.bean.response.ListBean;
import com.px.hfhrsercomp.bean.response.UserBean;
import com.px.hfhrsercomp.feature.flexible.view.FlexibleListActivity;
import com.px.hfhrsercomp.feature.flexible.view.FlexibleTaskDetailActivity;
import com.px.hfhrsercomp.feature.outsource.view.OutsourceDetailActivity;
import com.px.hfhrsercomp.feature.recruit.view.RecruitTaskDetailActivity;
import com.px.hfhrsercomp.feature.sybx.view.InsureTaskDetailActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class DealtFragment extends UserBaseFragment<DealtPresenter>
        implements DealtView, OnRefreshLoadMoreListener, OnItemClickListener {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    public DealtRequest request;
    /**
     * Sent with every query. Only the one-argument constructor sets it, so the no-argument one
     * leaves it at 0.
     */
    public int status;

    public BaseQuickAdapter<DealtBean, BaseViewHolder> adapter;

    public DealtFragment() {
    }

    public DealtFragment(int status) {
        this.status = status;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dealt;
    }

    @Override
    public DealtPresenter createPresenter() {
        return new DealtPresenter(this);
    }

    @Override
    public void loadData() {
        // onRefresh, onLoadMore and onUpdateEvent all use request, so they rely on loadData having run first.
        request = new DealtRequest();
        request.setStatus(status);
        // The flag is true here and false in every later query; what it changes is decided by the
        // presenter.
        presenter.queryDealt(request, true);
        presenter.queryUserInfo();
    }

    @Override
    public void initView() {
        // Registration here is paired with unregister in onDestroy. onUpdateEvent receives events
        // only between the two.
        EventBus.getDefault().register(this);
        adapter = new BaseQuickAdapter<DealtBean, BaseViewHolder>(R.layout.item_dealt) {
            @Override
            public void convert(BaseViewHolder helper, DealtBean item) {
                helper.setText(R.id.tvContent, item.getContent());
                helper.setText(R.id.tvTitle, item.getTitle());
                ImageView imageView = helper.getView(R.id.ivImage);
                // The icon path is appended to the oss_url string resource, and the placeholder
                // shows while the image loads.
                Glide.with(imageView).load(getString(R.string.oss_url) + item.getIcon()).placeholder(R.mipmap.ic_dealt_default).into(imageView);

            }
        };
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    public final void navigateToDetail(DealtBean dealtBean) {
        // A null type ends the method with no navigation.
        DealtType targetType = DealtType.getType(dealtBean.getTargetType());
        if (targetType == null){
            return;
        }
        Bundle data = new Bundle();
        // Most cases pass the target code as TaskId; SB_TASK overwrites it with the target id.
        data.putString("TaskId", dealtBean.getTargetCode());
        Class<?> c = null;
        switch (targetType) {
            case ZP_TASK_AUDIT:
                c = RecruitTaskDetailActivity.class;
                break;
            // There is no break here, so ZP_TASK_AUDITOR falls into ZP_TASK_SETTLE and ends with
            // the same activity.
            case ZP_TASK_AUDITOR:
                c = RecruitTaskDetailActivity.class;
            case ZP_TASK_SETTLE:
                c = RecruitTaskDetailActivity.class;
                break;
            case WB_TASK_AUDIT:
            // WB_TASK_AUDIT, AUDITOR_TEAM and AUDITOR_WARBAND all fall through to WB_TASK_SETTLE,
            // so all four open OutsourceDetailActivity.
            case AUDITOR_TEAM:
            case AUDITOR_WARBAND:
                c = OutsourceDetailActivity.class;
            case WB_TASK_SETTLE: {
                c = OutsourceDetailActivity.class;
                break;
            }
            case LH_TASK_AUDIT:
                c = FlexibleTaskDetailActivity.class;
                break;
            case LH_TASK_SETTLE:
                // The settle and pay cases open list screens themselves and return, so they skip
                // openActivity and the Bundle.
                FlexibleListActivity.startSettleList(context);
                return;
            case LH_TASK_PAY:
                FlexibleListActivity.startUnPaidList(context);
                return;
            case SB_TASK:
                c = InsureTaskDetailActivity.class;
                data.putString("TaskId", dealtBean.getTargetId());
                break;
            default:
                return;
        }
        openActivity(c, data);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (checkCertified()) {
            // A tap that fails the certification check opens nothing.
            navigateToDetail(this.adapter.getData().get(position));
        }


    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // firstPage makes showDealtList replace the list instead of adding to it.
        request.firstPage();
        presenter.queryDealt(request, false);
    }

    @Override
    public void showDealtList(ListBean<DealtBean> bean) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // finishLoadMoreWithNoMoreData is called only for a short page. With a page size of 10, a response of 7 items calls
        // it and a full 10 does not.
        if (bean.getCurrentCount() < request.getPageSize()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        // isFirstPage reads the request's current page, so each reply is placed according to the
        // page that was asked for last.
        if (request.isFirstPage()) {
            adapter.setList(bean.getContents());
        } else {
            adapter.addData(bean.getContents());
        }
    }

    @Override
    public void showUser(UserBean bean) {
        // The fetched user is only stored through the base class; nothing in the list changes.
        saveUserInfo(bean);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateEvent(UpdateEvent event) {
        if (event.isUpdateDealtList()) {
            // Reloads from page one in the same way as onRefresh.
            request.firstPage();
            presenter.queryDealt(request, false);
        }
    }

    @Override
    public void showError(int code, String message) {
        super.showError(code, message);
        // A failed load-more steps the page back, so the next load-more asks for that page again.
        if (refreshLayout.isLoading()) {
            request.setPageNumber(request.getPageNumber() - 1);
        }
        // Both indicators are closed whichever one was running, so neither keeps spinning after an
        // error.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page moves forward before the query; showError undoes this step if the load fails.
        request.nextPage();
        presenter.queryDealt(request, false);
    }
}
