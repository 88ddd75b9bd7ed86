/*
 * Shows one candidate's resume, loaded by ResumeDetailPresenter from the "ResumeId" intent extra,
 * and lets the user pass or refuse it. showResumeInfo hands the bean to helpers for the title bar,
 * personal info, status, skills, applied jobs, work experience, school and interview notes. It
 * also stores accountId, and the video-call button does nothing until that is set. Scrolling fades
 * in a compact title bar. After a confirm succeeds, showResumeConfirmed posts EventBus updates for
 * other screens and reloads the same resume.
 */
package com.px.hfhrsercomp.feature.recruit.view;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.makeramen.roundedimageview.RoundedImageView;
import com.welvarex.card.R;
import com.px.hfhrsercomp.bean.UpdateEvent;
import com.px.hfhrsercomp.bean.enumerate.ResumeStatus;
import com.px.hfhrsercomp.bean.response.ResumeInfoBean;
import com.px.hfhrsercomp.widget.FlowLayout;

import com.bumptech.glide.Glide;
import app.base.UserBaseActivity;
import app.teltabex.task.mvp.ResumeDetailView;
import app.teltabex.task.mvp.ResumeDetailPresenter;
import app.misc.DateUtils;
import app.misc.ImagePreviewLoader;
import app.adapter.ApplyJobAdapter;
import app.adapter.WorkExperienceAdapter;
import app.util2.ToastUtils;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import org.greenrobot.eventbus.EventBus;

import java.util.Arrays;
import java.util.List;

/**
 * 简历详情
 */
public class ResumeDetailsActivity extends UserBaseActivity<ResumeDetailPresenter> implements ResumeDetailView {

  @BindView(R.id.titleLayout)
  public LinearLayout titleLayout;
  @BindView(R.id.bottomLayout)
  public LinearLayout bottomLayout;
  @BindView(R.id.ivHeadImgTitle)
  public RoundedImageView ivHeadImgTitle;
  @BindView(R.id.tvNameTitle)
  public TextView tvNameTitle;
  @BindView(R.id.tvStatusTitle)
  public TextView tvStatusTitle;
  @BindView(R.id.tvName)
  public TextView tvName;
  @BindView(R.id.tvUserInfo)
  public TextView tvUserInfo;
  @BindView(R.id.ivHeadImg)
  public ImageView ivHeadImg;
  @BindView(R.id.ivStatus)
  public ImageView ivStatus;
  @BindView(R.id.tvStatus)
  public TextView tvStatus;
  @BindView(R.id.ivSex)
  public ImageView ivSex;
  @BindView(R.id.tvAddress)
  public TextView tvAddress;
  @BindView(R.id.tvSchoolName)
  public TextView tvSchoolName;
  @BindView(R.id.tvSchoolTime)
  public TextView tvSchoolTime;
  @BindView(R.id.tvSchoolZy)
  public TextView tvSchoolZy;
  @BindView(R.id.tvMsPj)
  public TextView tvMsPj;
  @BindView(R.id.nestedScrollView)
  public NestedScrollView nestedScrollView;
  @BindView(R.id.flowLayout)
  public FlowLayout flowLayout;
  @BindView(R.id.needJobRecyclerView)
  public RecyclerView needJobRecyclerView;
  @BindView(R.id.workRecyclerView)
  public RecyclerView workRecyclerView;

  /**
   * Set in loadData and reused for the confirm request and for the reload after it.
   */
  public String resumeId;
  /**
   * Empty until the first showResumeInfo; onVideoCall returns early while it is empty.
   */
  public String accountId;

  @Override
  public int getLayoutId() {
    return R.layout.activity_resume_details;
  }

  @Override
  public ResumeDetailPresenter createPresenter() {
    return new ResumeDetailPresenter(this);
  }

  @Override
  public void initView() {

    // The cast chooses NestedScrollView's own listener type, since the five-argument lambda would
    // also fit View's scroll listener.
    nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
      updateTitleBar(v, scrollX, scrollY, oldScrollX, oldScrollY);
    });

  }

  // Fades the title bar in while the content scrolls through the title bar's height.
  private void updateTitleBar(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

    // If the bar has no height yet, any positive scroll skips the fade branch and goes straight to
    // opaque, so the division never sees zero.
    int h = titleLayout.getHeight();

    if (scrollY <= 0) {

      ivHeadImgTitle.setAlpha(0f);
      tvNameTitle.setAlpha(0f);
      tvStatusTitle.setAlpha(0f);

      titleLayout.setBackgroundColor(Color.argb(0, 255, 255, 255));
    } else if (scrollY <= h) {

      // For example h = 200 and scrollY = 50 gives alpha 0.25 and a background alpha of (int)
      // 63.75 = 63.
      float alpha = (float) scrollY / h;

      ivHeadImgTitle.setAlpha(alpha);
      tvNameTitle.setAlpha(alpha);
      tvStatusTitle.setAlpha(alpha);

      titleLayout.setBackgroundColor(Color.argb((int) (alpha * 255), 255, 255, 255));

    } else {
      ivHeadImgTitle.setAlpha(1f);
      tvNameTitle.setAlpha(1f);
      tvStatusTitle.setAlpha(1f);

      titleLayout.setBackgroundColor(Color.argb(255, 255, 255, 255));
    }

  }

  @Override
  public void loadData() {
    // Needs the launching intent to carry extras; the id is read here rather than in initView.
    resumeId = getIntent().getExtras().getString("ResumeId");

    presenter.getResumeInfo(resumeId);
  }

  @SuppressLint("NonConstantResourceId")
  @OnClick(R.id.ivBack)
  public void onBackClick() {
    onBackPressed();
  }

  @Override
  public void showResumeInfo(ResumeInfoBean bean) {

    accountId = bean.getAccountId();

    showTitleInfo(bean.getHeadImg(), bean.getUserName(), bean.getStatus());

    showUserInfo(bean);

    ResumeStatus status = ResumeStatus.getStatus(bean.getStatus());

    ivStatus.setImageResource(status.getIcon());
    tvStatus.setText(status.getText());

    tvStatus.setTextColor(this.getColor(status.getTextColor()));

    // Pass and refuse stay visible only for AUDIT_BUSINESS_PASS; nothing here shows the bar again
    // once it is hidden, including after the reload in showResumeConfirmed.
    if (status != ResumeStatus.AUDIT_BUSINESS_PASS) {
      bottomLayout.setVisibility(View.GONE);
    }

    showSkills(bean.getSkill());

    showApplyJobs(bean.getApplyJobList());

    showWorkExperience(bean.getWorkExperienceList());

    fillSchoolInfo(bean);

    // A null or empty interview note shows the "none" string instead.
    tvMsPj.setText(TextUtils.isEmpty(bean.getInterview()) ? getString(R.string.none) : bean.getInterview());
  }

  public final void showHeadImagePopup(String headImg) {

    // The viewer animates from ivHeadImg and is destroyed on dismiss, so each tap builds a new
    // popup with saving turned off.
    new XPopup.Builder(this.context)
        .isDestroyOnDismiss(true)
        .asImageViewer(ivHeadImg, headImg, new ImagePreviewLoader())
        .isShowSaveButton(false)
        .show();
  }

  private void onHeadImgClick(ResumeInfoBean bean, View view) {
    showHeadImagePopup(bean.getHeadImg());
  }

  @Override
  public void showResumeConfirmed(String msg) {

    ToastUtils.showCenterToast(getString(R.string.audit_confirm_success));

    // Tells the resume list and the recruit details screen to refresh before this screen reloads
    // its own data.
    EventBus.getDefault().post(new UpdateEvent().updateResumeList());
    EventBus.getDefault().post(new UpdateEvent().updateRecruitDetails());

    // Reloading fetches the changed status, and the status views and title bar are drawn again
    // from it.
    presenter.getResumeInfo(resumeId);
  }

  @SuppressLint("NonConstantResourceId")
  @OnClick(R.id.tvDoVideoCall)
  public void onVideoCall() {
    if (TextUtils.isEmpty(accountId)) {
      return;
    }

    showConfirmDialog(getString(R.string.video_call_confirm), new OnConfirmListener() {
      @Override
      public void onConfirm() {
      }
    });
  }

  /**
   * 显示学校信息
   */
  @SuppressLint("SetTextI18n")
  public final void fillSchoolInfo(ResumeInfoBean bean) {

    tvSchoolName.setText(bean.getGraduationOfSchool());

    String graduationTime = DateUtils.formatYyyyMmToYearMonth(bean.getGraduationTime());

    tvSchoolTime.setText(graduationTime);

    // Major and education share one line, separated by two spaces.
    tvSchoolZy.setText(bean.getMajor() + "  " + bean.getEducation());
  }


  public final void showApplyJobs(List<ResumeInfoBean.ApplyJobBean> beanList) {

    // A new layout manager and adapter are set on every showResumeInfo, so a reload replaces the
    // rows rather than adding to them.
    needJobRecyclerView.setLayoutManager(new LinearLayoutManager(ResumeDetailsActivity.this.context));

    needJobRecyclerView.setAdapter(new ApplyJobAdapter(beanList));
  }

  public final void showWorkExperience(List<ResumeInfoBean.WorkExperienceBean> beanList) {
    workRecyclerView.setLayoutManager(new LinearLayoutManager(ResumeDetailsActivity.this.context));

    workRecyclerView.setAdapter(new WorkExperienceAdapter(beanList));
  }

  public final void showSkills(String skill) {
    // An empty skill string leaves the flow layout as it was, so items from an earlier load stay
    // visible.
    if (!TextUtils.isEmpty(skill)) {

      // Skills are split on the ideographic enumeration comma, one chip per item.
      List<String> skills = Arrays.asList(skill.split("、"));

      flowLayout.setItems(skills, null);
    }
  }


  @SuppressLint("NonConstantResourceId")
  @OnClick(R.id.tvAgree)
  public void onAgree() {
    // Type 1 asks the presenter to pass the resume.
    showAuditConfirm(1);
  }

  @SuppressLint("NonConstantResourceId")
  @OnClick(R.id.tvRefuse)
  public void onRefuse() {
    // Type 0 asks the presenter to refuse the resume.
    showAuditConfirm(0);
  }

  public final void showAuditConfirm(int type) {

    // The name is read back from tvName, so it is only right after showUserInfo has filled it.
    String tip = String.format(getString(type == 1 ? R.string.resume_pass_confirm : R.string.resume_refuse_confirm),
        tvName.getText().toString());

    showConfirmDialog(tip, new OnConfirmListener() {
      @Override
      public void onConfirm() {
        // The result comes back through showResumeConfirmed, which reloads this resume.
        ResumeDetailsActivity.this.presenter.confirmResume(ResumeDetailsActivity.this.resumeId, type);
      }
    });

  }

  public final void showTitleInfo(String headImg, String userName, int status) {
    Glide
        .with(this.context)
        .load(getString(R.string.oss_url) + headImg).placeholder(R.mipmap.ic_avatar)
        .into(ivHeadImgTitle);

    tvNameTitle.setText(userName);

    ResumeStatus s = ResumeStatus.getStatus(status);

    tvStatusTitle.setText(s.getText());

    tvStatusTitle.setTextColor(this.getColor(s.getTextColor()));
  }


  public final void showUserInfo(ResumeInfoBean bean) {

    tvName.setText(bean.getUserName());

    tvAddress.setText(bean.getLocation());

    // Only 1 shows the male icon; any other value shows the female icon.
    ivSex.setImageResource(bean.getSex() == 1 ? R.mipmap.icon_sex_man : R.mipmap.icon_sex_woman);

    // With age 25, work age 3 and education E this gives "25" + age unit + " | 3" + work-age unit
    // + " | E".
    tvUserInfo.setText(String.format("%s%s | %s%s | %s",
        bean.getAge(),
        getString(R.string.age_company),
        bean.getWorkAge(),
        getString(R.string.work_age_company),
        bean.getEducation()));

    Glide
        .with(this.context)
        .load(getString(R.string.oss_url) + bean.getHeadImg()).placeholder(R.mipmap.ic_avatar)
        .into(ivHeadImg);

    // The listener captures this bean, and each new showResumeInfo replaces it.
    ivHeadImg.setOnClickListener((view) -> onHeadImgClick(bean, view));
  }


}
