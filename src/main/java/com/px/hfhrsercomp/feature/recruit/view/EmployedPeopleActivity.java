/*
 * Lists the people hired for one task and opens a résumé when a row is tapped. initView binds the
 * title bar, builds the row adapter and attaches it to the RecyclerView, with pull-to-refresh and
 * load-more both switched off. loadData reads the "TaskId" extra and asks ResumeListPresenter for
 * résumés, and the presenter returns them through showResumes, which replaces the adapter's rows.
 * The adapter field is shared state between these steps: initAdapter creates it, and showResumes
 * writes into it.
 */
package com.px.hfhrsercomp.feature.recruit.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welvarex.card.R;
import com.px.hfhrsercomp.bean.response.ResumeBean;
import app.base.UserBaseActivity;
import app.teltabex.task.mvp.ResumeListPresenter;
import app.teltabex.task.mvp.ResumeListView;
import com.px.hfhrsercomp.widget.FlowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.szld.titlebar.widget.TitleBar;

import java.util.Arrays;
import java.util.List;

/**
 * 已录用人员
 */
public class EmployedPeopleActivity extends UserBaseActivity<ResumeListPresenter> implements ResumeListView {

    @BindView(R.id.titleBar)
    public TitleBar titleBar;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    /**
     * Created only in initAdapter; showResumes needs initView to have run first, or this is still
     * null.
     */
    public BaseQuickAdapter<ResumeBean, BaseViewHolder> adapter;

    @Override
    public ResumeListPresenter createPresenter() {
        return new ResumeListPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_employed_people;
    }

    public final void initAdapter() {
        // Each row is filled from one ResumeBean using the list_employed_people_item layout, and
        // tapping a row opens that résumé's details.
        adapter = new BaseQuickAdapter<ResumeBean, BaseViewHolder>(R.layout.list_employed_people_item) {
            @Override
            public void convert(BaseViewHolder helper, ResumeBean item) {
                // The avatar URL is the oss_url string resource followed by the bean's headImg
                // path; the default avatar shows while it loads.
                Glide
                        .with(context)
                        .load(getString(R.string.oss_url) + item.getHeadImg())
                        .placeholder(R.drawable.ic_def_avatar)
                        .into((ImageView) helper.getView(R.id.imgAvatar));
                helper.setText(R.id.tvName, item.getUserName());
                helper.setText(R.id.tvAddr, item.getLocation());
                // Only sex value 1 picks the icon_nan drawable; any other value, including 0,
                // picks icon_nv.
                helper.setImageResource(R.id.imgGender, item.getSex() == 1 ? R.drawable.icon_nan : R.drawable.icon_nv);
                // The info line joins age, work years and education with " | ", and adds salary
                // only when it is non-empty, e.g. 25, 3, X, "5000" gives "25<age suffix> | 3<year>
                // | X | <expect salary>5000<RMB>".
                StringBuilder sb = new StringBuilder();
                sb.append(item.getAge()).append(getString(R.string.res_age_suffix)).append(" | ");
                sb.append(item.getWorkAge()).append(getString(R.string.res_year)).append(" | ");
                sb.append(item.getEducation());
                if (!TextUtils.isEmpty(item.getSalary())) {
                    sb.append(" | ").append(getString(R.string.res_expect_salary)).append(item.getSalary()).append(getString(R.string.unit_RMB));
                }
                helper.setText(R.id.tvInfo, sb.toString());
                // Skills are split on "、", so "A、B" gives the tags [A, B]. When skill is empty, the
                // row's tags are cleared, so a recycled row keeps none of the earlier item's.
                if (!TextUtils.isEmpty(item.getSkill())) {
                    ((FlowLayout) (helper.getView(R.id.tfLayout))).setItems(Arrays.asList(item.getSkill().split("、")),null);
                } else {
                    ((FlowLayout) (helper.getView(R.id.tfLayout))).removeAllViews();
                }
            }
        };
        // The tapped position indexes the adapter's current data, and only the résumé id is passed
        // on, under the key "ResumeId".
        adapter.setOnItemClickListener((ab, view, position) -> {
            ResumeBean item = (ResumeBean) ab.getData().get(position);
            Bundle b = new Bundle();
            b.putString("ResumeId", item.getId());
            openActivity(ResumeDetailsActivity.class, b);
        });
    }

    @Override
    public void showResumes(List<ResumeBean> resumeBeanList) {
        // setList swaps in the whole list, so each load replaces the earlier rows rather than
        // appending to them.
        adapter.setList(resumeBeanList);
    }

    @Override
    public void initView() {
        initTitleBar(R.id.titleBar);
        titleBar.getCenterTextView().setText(R.string.title_checked);
        initAdapter();
        // With refresh and load-more both disabled, the list is filled only by the single load in
        // loadData.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        // The caller must supply a "TaskId" string extra; that id is the only input to the résumé
        // query.
        Bundle b = getIntent().getExtras();
        String taskId = b.getString("TaskId");
        presenter.loadResumes(taskId);
    }
}
