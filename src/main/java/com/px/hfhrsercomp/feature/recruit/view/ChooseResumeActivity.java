/*
 * Lists the resumes submitted for one task and opens a resume's details on tap. loadData reads the
 * task id and asks the presenter for the resumes. showTaskResumes replaces the adapter data, and
 * the convert method built in initAdapter fills each row. The same request is repeated on
 * pull-to-refresh and when an UpdateEvent flagged for the resume list arrives over EventBus.
 * EventBus registration is made in initView and removed in onDestroy, and taskId is the state
 * these reload paths share.
 */
package com.px.hfhrsercomp.feature.recruit.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welvarex.card.R;
import com.px.hfhrsercomp.bean.UpdateEvent;
import com.px.hfhrsercomp.bean.enumerate.ResumeStatus;
import com.px.hfhrsercomp.bean.response.ResumeBean;
import com.px.hfhrsercomp.widget.FlowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.szld.titlebar.widget.TitleBar;

import app.base.UserBaseActivity;
import app.teltabex.task.mvp.TaskResumeListPresenter;
import app.teltabex.task.mvp.TaskResumeListView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class ChooseResumeActivity extends UserBaseActivity<TaskResumeListPresenter> implements TaskResumeListView, OnRefreshListener {

    @BindView(R.id.titleBar)
    public TitleBar titleBar;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    /**
     * Created in initAdapter, which initView calls before setting the adapter on recyclerView.
     */
    public BaseQuickAdapter<ResumeBean, BaseViewHolder> adapter;
    public String taskId;

    @Override
    public TaskResumeListPresenter createPresenter() {
        return new TaskResumeListPresenter(this);
    }

    @Override
    public void initView() {
        // This registration pairs with the unregister in onDestroy; events posted while the
        // activity lives reach onUpdate.
        EventBus.getDefault().register(this);
        initTitleBar(R.id.titleBar);
        titleBar.getCenterTextView().setText(R.string.candidate_resume);
        initAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // Only pull-to-refresh is enabled, because the list is replaced whole and never paged.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
    }


    public final void initAdapter() {
        adapter = new BaseQuickAdapter<ResumeBean, BaseViewHolder>(R.layout.item_resume) {
            @Override
            public void convert(BaseViewHolder helper, ResumeBean item) {
                // The head image path from the item is appended to the oss_url host.
                Glide.with(context).load(getString(R.string.oss_url) + item.getHeadImg())
                        .placeholder(R.drawable.head_default)
                        .into(((ImageView) helper.getView(R.id.ivHeadImg)));
                // The numeric status is mapped to a ResumeStatus, which supplies the icon, the
                // label and the label colour together.
                ResumeStatus status = ResumeStatus.getStatus(item.getStatus());
                helper.setImageResource(R.id.ivStatus, status.getIcon());
                helper.setText(R.id.tvStatus, status.getText());
                helper.setTextColorRes(R.id.tvStatus, status.getTextColor());
                helper.setText(R.id.tvName, item.getUserName());
                helper.setText(R.id.tvLocation, item.getLocation());
                // Sex 1 shows the male icon; any other value, including 0, shows the female icon.
                helper.setImageResource(R.id.ivGender, item.getSex() == 1 ? R.drawable.icon_male : R.drawable.icon_female);
                // Builds the summary line. For example, age 25, work age 3 and an education text
                // give "25" + age_unit + " | 3" + year + " | " + education, with each unit taken
                // from string resources.
                StringBuilder sb = new StringBuilder();
                sb.append(item.getAge())
                        .append(getString(R.string.age_unit))
                        .append(" | ")
                        .append(item.getWorkAge())
                        .append(getString(R.string.year))
                        .append(" | ")
                        .append(item.getEducation());
                // Salary is appended only when non-empty, adding " | " + expect_salary + salary +
                // the yuan string.
                if (!TextUtils.isEmpty(item.getSalary())) {
                    sb.append(" | ")
                            .append(getString(R.string.expect_salary))
                            .append(item.getSalary())
                            .append(getString(R.string.yuan));
                }
                helper.setText(R.id.tvInfo, sb.toString());
                if (!TextUtils.isEmpty(item.getSkill())) {
                    FlowLayout flowLayout = helper.getView(R.id.flowLayout);
                    // Skills are split on the "、" separator, one tag per part; "A、B" yields two
                    // tags.
                    flowLayout.setItems(Arrays.asList(item.getSkill().split("、")), null);
                } else {
                    // A recycled row drops the tags of the resume it showed before.
                    ((FlowLayout) helper.getView(R.id.flowLayout)).removeAllViews();
                }
            }
        };
        // The lambda's adapter parameter shadows the field, so this.adapter is used. position
        // indexes that adapter's current data list.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            ResumeBean item = this.adapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putString("ResumeId", item.getId());
            openActivity(ResumeDetailsActivity.class, bundle);
        });
    }


    @Override
    public void loadData() {
        // Requires a "TaskId" extra. The taskId stored here is reused by onRefresh and onUpdate.
        taskId = getIntent().getExtras().getString("TaskId");
        presenter.getTaskResumes(taskId);
    }

    @Override
    public void showTaskResumes(List<ResumeBean> list) {
        // Ends the pull-to-refresh indicator, then the new list replaces the old one; an empty
        // list clears the rows.
        refreshLayout.finishRefresh();
        adapter.setList(list);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Re-requests the same task's resumes. The indicator stops in showTaskResumes on success
        // or in showError on failure.
        presenter.getTaskResumes(taskId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_resume;
    }

    @Override
    public void showError(int code, String msg) {
        super.showError(code, msg);
        // Without this, the refresh indicator would keep spinning after a failed request.
        refreshLayout.finishRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdate(UpdateEvent event) {
        if (event.isUpdateResumeList()) {
            presenter.getTaskResumes(taskId);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops EventBus delivery to this activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
