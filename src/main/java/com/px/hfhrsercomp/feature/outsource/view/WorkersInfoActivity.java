/*
 * Shows the team named by the "ApplyId" extra. initView asks TeamInfoPresenter for it, and
 * showTeamInfo fills the header, a horizontal list of the team's skills and a vertical list of its
 * members with each member's work type and pay. ButterKnife sets the bound fields in
 * BaseActivity.onCreate before initView runs, so they are ready when the answer arrives.
 */
package com.px.hfhrsercomp.feature.outsource.view;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.welvarex.card.R;
import com.px.hfhrsercomp.bean.response.TeamInfoBean;

import app.alvinix.presenter.TeamInfoPresenter;
import app.alvinix.presenter.TeamInfoView;
import app.base.UserBaseActivity;

/**
 * 团队详情: the applying team, its skills and its members.
 */
public class WorkersInfoActivity extends UserBaseActivity<TeamInfoPresenter> implements TeamInfoView {
    @BindView(R.id.ivHeadImg)
    public RoundedImageView ivHeadImg;
    @BindView(R.id.tvWorkerType)
    public TextView tvWorkerType;
    @BindView(R.id.tvTameName)
    public TextView tvTameName;
    @BindView(R.id.tvZd)
    public TextView tvZd;
    @BindView(R.id.tvYuan)
    public TextView tvYuan;
    @BindView(R.id.tvTeamMoney)
    public TextView tvTeamMoney;
    @BindView(R.id.rvSkill)
    public RecyclerView rvSkill;
    @BindView(R.id.rvTeamMember)
    public RecyclerView rvTeamMember;

    @Override
    public int getLayoutId() {
        return R.layout.activity_workers_info;
    }

    @Override
    public TeamInfoPresenter createPresenter() {
        return new TeamInfoPresenter(this);
    }

    @Override
    public void initView() {
        initTitleBar(R.id.titleBar);
        presenter.getTeamInfo(getIntent().getExtras().getString("ApplyId"));
    }

    @Override
    public void showTeamInfo(TeamInfoBean bean) {
        // The logo value is appended to the oss_url string, so the bean holds a path relative to
        // that string; the default team logo shows while the image loads.
        Glide.with(ivHeadImg)
                .load(getString(R.string.oss_url) + bean.getLogo())
                .placeholder(R.mipmap.hero_default_teamlogo)
                .into(ivHeadImg);
        // Type 1 shows as an organisation; every other value, 0 included, shows as personal.
        tvWorkerType.setText(bean.getType() == 1 ? R.string.worker_type_org : R.string.worker_type_personal);
        tvTameName.setText(bean.getName());
        // The member count is filled into the people_number_format string with String.format.
        tvZd.setText(String.format(getString(R.string.people_number_format), bean.getNum()));
        tvTeamMoney.setText(bean.getWarbandRemuneration());
        rvSkill.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Each call creates new adapters and gives them the bean's lists as their data, so a
        // second answer replaces both lists instead of adding to them.
        rvSkill.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_team_skill, bean.getWorkType()) {
            @Override
            public void convert(BaseViewHolder holder, String item) {
                holder.setText(R.id.tvName, item);
            }
        });
        rvTeamMember.setLayoutManager(new LinearLayoutManager(context));
        rvTeamMember.setAdapter(new BaseQuickAdapter<TeamInfoBean.MemberListBean, BaseViewHolder>(R.layout.item_team_member, bean.getMemberList()) {
            @Override
            public void convert(BaseViewHolder holder, TeamInfoBean.MemberListBean item) {
                holder.setText(R.id.tvName, item.getName());
                holder.setText(R.id.tvWorkType, item.getWorkType());
                holder.setText(R.id.tvMoney, item.getRemuneration());
            }
        });
    }
}
