/*
 * Shows one flexible task and lets the user act on it according to the task's status. initView
 * registers with EventBus, reads the TaskId extra and asks the TaskPresenter to load the task. The
 * presenter answers through showTaskDetail, which stores the bean in taskDetail and passes its
 * parts to the bind helpers and to updateActionButtons. Click handlers read that stored bean and
 * return early until it arrives. Reloads come from an UpdateEvent with the details flag or from a
 * successful release. countdownDisposable is shared by the countdown start, the status switch and
 * onDestroy.
 */
package com.px.hfhrsercomp.feature.flexible.view;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welvarex.card.R;
import com.px.hfhrsercomp.bean.UpdateEvent;
import com.px.hfhrsercomp.bean.enumerate.LHTaskStatus;
import com.px.hfhrsercomp.bean.request.ReleaseTaskRequest;
import com.px.hfhrsercomp.bean.enumerate.PriceUnit;
import com.px.hfhrsercomp.bean.response.LHTaskDetailBean;
import com.px.hfhrsercomp.bean.response.TaskWorkType;
import com.px.hfhrsercomp.feature.recruit.view.TaskConfirmActivity;

import app.base.UserBaseActivity;
import app.employer.TaskPresenter;
import app.employer.TaskView;
import app.misc.CountdownHelper;
import app.misc.DateUtils;
import app.misc.ImageLoader;
import app.util2.NumberUtils;
import app.util2.ToastUtils;

import com.lxj.xpopup.interfaces.OnConfirmListener;

import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements TaskView so the presenter made in createPresenter can push detail, release and finish
 * results back into this screen.
 */
public class FlexibleTaskDetailActivity extends UserBaseActivity<TaskPresenter> implements TaskView {

    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvSure)
    public TextView tvSure;
    @BindView(R.id.tvPrice)
    public TextView tvPrice;
    @BindView(R.id.tvStatus)
    public TextView tvStatus;
    @BindView(R.id.auditLayout)
    public ConstraintLayout auditLayout;
    @BindView(R.id.tvTaskCode)
    public TextView tvTaskCode;
    @BindView(R.id.tvContacts)
    public TextView tvContacts;
    @BindView(R.id.tvContactsPhone)
    public TextView tvContactsPhone;
    @BindView(R.id.tvTaskAddress)
    public TextView tvTaskAddress;
    @BindView(R.id.tvEndTime)
    public TextView tvEndTime;
    @BindView(R.id.tvCreateTime)
    public TextView tvCreateTime;
    @BindView(R.id.tvRzNumber)
    public TextView tvRzNumber;
    @BindView(R.id.tvRateUnit)
    public TextView tvRateUnit;
    @BindView(R.id.tvFee)
    public TextView tvFee;
    @BindView(R.id.tvYwl)
    public TextView tvYwl;
    @BindView(R.id.tvTotalPeople)
    public TextView tvTotalPeople;
    @BindView(R.id.tvTaskTotalMoney)
    public TextView tvTaskTotalMoney;
    @BindView(R.id.tvTaskContent)
    public TextView tvTaskContent;
    @BindView(R.id.tvTaskOther)
    public TextView tvTaskOther;
    @BindView(R.id.tvAuditStatus)
    public TextView tvAuditStatus;
    @BindView(R.id.tvAuditText)
    public TextView tvAuditText;
    @BindView(R.id.tvOpinion)
    public TextView tvOpinion;

    @BindView(R.id.text11)
    public TextView text11;
    @BindView(R.id.text12)
    public TextView text12;
    @BindView(R.id.text13)
    public TextView text13;
    @BindView(R.id.line8)
    public View line8;
    @BindView(R.id.tvTaskType)
    public TextView tvTaskType;
    @BindView(R.id.taskImgRecyclerView)
    public RecyclerView taskImgRecyclerView;
    @BindView(R.id.requestRecyclerView)
    public RecyclerView requestRecyclerView;
    @BindView(R.id.jzVideo)
    public JzvdStd jzVideo;
    @BindView(R.id.noticeImg)
    public ImageView noticeImg;
    @BindView(R.id.tvQyAuditStatus)
    public TextView tvQyAuditStatus;
    @BindView(R.id.tvQyAuditText)
    public TextView tvQyAuditText;
    @BindView(R.id.tvQyOpinion)
    public TextView tvQyOpinion;
    @BindView(R.id.tvQt)
    public TextView tvQt;

    /**
     * This field is bound to view id tvYwContacts and is filled with the business contact name.
     */
    @BindView(R.id.tvYwContacts)
    public TextView tvYwContacts;
    @BindView(R.id.tvYwContactsPhone)
    public TextView tvYwContactsPhone;

    /**
     * Last bean delivered by showTaskDetail; it stays null until the first load returns, which is
     * why every click handler checks it first.
     */
    public LHTaskDetailBean taskDetail;
    /**
     * Read once in initView from the TaskId extra and reused for every reload, so reloads work
     * before taskDetail exists.
     */
    public String taskId;

    /**
     * Handle of the countdown started in startCountdownHint; null when none was started or after
     * it has been stopped and cleared.
     */
    public Disposable countdownDisposable;

    @Override
    public TaskPresenter createPresenter() {
        // Passes this activity as the TaskView, so load, release and finish results come back to
        // the show methods below.
        return new TaskPresenter(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showTaskDetail(LHTaskDetailBean taskDetail) {
        // Stored before any view is filled, so click handlers act on the same data the screen
        // shows; the method runs again on every reload and rewrites each field.
        this.taskDetail = taskDetail;
        tvTitle.setText(taskDetail.getTaskName());
        // The same all-cost value is also used, inside an HTML template, for tvTaskTotalMoney
        // further down.
        tvPrice.setText(NumberUtils.formatThousands(taskDetail.getAllCost()));
        tvStatus.setText(taskDetail.getTaskStatus().getText());

        // 基础信息
        tvTaskCode.setText(taskDetail.getTaskCode());
        tvContacts.setText(taskDetail.getLinkName());
        tvContactsPhone.setText(taskDetail.getLinkPhone());
        tvYwContacts.setText(taskDetail.getBusinessLinkName());
        tvYwContactsPhone.setText(taskDetail.getBusinessLinkPhone());
        tvTaskAddress.setText(taskDetail.getAddress());
        // formatter_4 takes two arguments, filled with the flexible start and the flexible end in
        // that order.
        tvEndTime.setText(String.format(this.getString(R.string.formatter_4), taskDetail.getFlexibleStart(), taskDetail.getFlexibleEnd()));
        tvCreateTime.setText(DateUtils.formatDateTimeToDate(taskDetail.getCreateDate()));
        // A count of 0 leaves the field empty instead of showing 0; a count of 5 shows 5 followed
        // by the label_12 string.
        tvRzNumber.setText(taskDetail.getSurePersonNum() == 0 ? "" : taskDetail.getSurePersonNum() + this.getString(R.string.label_12));

        // 费用信息
        if (taskDetail.getBusinessRateUnit() == 1) {
            tvRateUnit.setText(R.string.top_6);
            tvFee.setText(taskDetail.getBusinessRate() + "%");
        } else if (taskDetail.getBusinessRateUnit() == 2) {
            tvRateUnit.setVisibility(View.GONE);
            tvFee.setVisibility(View.GONE);
        } else if (taskDetail.getBusinessRateUnit() == 3) {
            tvRateUnit.setText(R.string.label_220);
            tvFee.setText(taskDetail.getBusinessRate() + this.getString(R.string.label_22));
        }
        // The amount is grouped by formatThousands first and the unit_12 string is appended after
        // it.
        tvYwl.setText(NumberUtils.formatThousands(taskDetail.getBusinessRateAmount()) + this.getString(R.string.unit_12));
        tvTotalPeople.setText(String.format(this.getString(R.string.formatter_12), taskDetail.getRecruitNumber()));
        // The filled template is parsed as HTML so markup in text_form_1 renders; initView fills
        // the same template with 0 before the load.
        tvTaskTotalMoney.setText(Html.fromHtml(String.format(this.getString(R.string.text_form_1), NumberUtils.formatThousands(taskDetail.getAllCost()))));

        // 任务描述信息
        tvTaskContent.setText(Html.fromHtml(taskDetail.getRequirement()));
        // An empty or null other-requirement hides its divider, title and body; the else branch
        // shows them again, since a reload can bring text after an empty value.
        if (TextUtils.isEmpty(taskDetail.getOtherRequirement())) {
            line8.setVisibility(View.GONE);
            tvQt.setVisibility(View.GONE);
            tvTaskOther.setVisibility(View.GONE);
        } else {
            line8.setVisibility(View.VISIBLE);
            tvQt.setVisibility(View.VISIBLE);
            tvTaskOther.setVisibility(View.VISIBLE);
            tvTaskOther.setText(Html.fromHtml(taskDetail.getOtherRequirement()));
        }

        // 即时任务提醒
        LHTaskStatus taskStatus = taskDetail.getTaskStatus();
        // Only a flag of exactly 1 drives the hint; any other value leaves tvTaskType as the
        // layout or an earlier call left it.
        if (taskDetail.getImmediateTask() == 1) {
            updateImmediateTaskHint(taskStatus, taskDetail.getImmediateEnd());
        }

        // 绑定各类数据
        bindWorkTypes(taskDetail.getWorkTypeJson());
        bindTaskImages(taskDetail.getImgArr());
        bindNoticeImage(taskDetail.getNoticeStatus(), taskDetail.getNoticeImg());
        bindVideo(taskDetail.getVideo());
        // Uses the status read once above, so the audit block, the hint and the buttons all follow
        // the same status value.
        bindAuditState(taskStatus,
                taskDetail.getTaskBy(),
                taskDetail.getCompanyOpinion(),
                taskDetail.getAuditOpinion()
        );

        // 更新按钮状态
        updateActionButtons(taskStatus);
    }

    @SuppressLint("SetTextI18n")
    public final void bindAuditState(LHTaskStatus status, int taskBy, String qyOpinion, String ptOpinion) {
        // 公司审核状态展示
        boolean isQyPassed = status != LHTaskStatus.QY_NO_PASS;
        bindEnterpriseAudit(isQyPassed, qyOpinion);

        // 平台审核状态展示
        boolean isPtPassed = status != LHTaskStatus.YY_NO_PASS;
        bindPlatformAudit(isPtPassed, ptOpinion);

        // taskBy 为 0 时隐藏企业审核信息
        if (taskBy == 0) {
            tvQyAuditText.setVisibility(View.GONE);
            tvQyAuditStatus.setVisibility(View.GONE);
            tvQyOpinion.setVisibility(View.GONE);
        }

        // 以下状态隐藏整个审核区域,另两种状态只隐藏平台审核信息
        // A reload can bring a status that shows them, so they are made visible first.
        auditLayout.setVisibility(View.VISIBLE);
        tvAuditStatus.setVisibility(View.VISIBLE);
        tvAuditText.setVisibility(View.VISIBLE);
        tvOpinion.setVisibility(View.VISIBLE);
        // For example, YY_AUDIT keeps the layout and the enterprise views but hides the platform
        // views, while EDIT hides the whole block whatever was bound above.
        if (status == LHTaskStatus.EDIT || status == LHTaskStatus.YW_RATE || status == LHTaskStatus.QY_CONFIRM) {
            auditLayout.setVisibility(View.GONE);
        } else if (status == LHTaskStatus.QY_NO_PASS || status == LHTaskStatus.YY_AUDIT) {
            tvAuditStatus.setVisibility(View.GONE);
            tvAuditText.setVisibility(View.GONE);
            tvOpinion.setVisibility(View.GONE);
        }
    }

    // 按任务状态更新底部按钮
    public final void updateActionButtons(LHTaskStatus status) {
        // 默认隐藏底部附加按钮
        findViewById(R.id.tvEmployees).setVisibility(View.GONE);
        findViewById(R.id.tvSubmit).setVisibility(View.GONE);
        findViewById(R.id.tvPay).setVisibility(View.GONE);
        tvSure.setEnabled(true);

        // 按任务状态更新按钮(状态相同的一起集中更新)
        switch (status) {
            case EDIT:
                tvSure.setText(R.string.text_cancel);
                break;
            case QY_CONFIRM:
                tvSure.setText(R.string.text_modify);
                break;
            case QY_BY_CONFIRM:
                tvSure.setText(R.string.text_201);
                break;
            case PROGRESS:
            case PAID:
                tvSure.setText(R.string.label_249);
                // PROGRESS and PAID share the tvSure label but show different extras: PROGRESS
                // adds submit and employees, PAID adds employees and pay.
                if (status == LHTaskStatus.PROGRESS) {
                    findViewById(R.id.tvSubmit).setVisibility(View.VISIBLE);
                    findViewById(R.id.tvEmployees).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.tvEmployees).setVisibility(View.VISIBLE);
                    findViewById(R.id.tvPay).setVisibility(View.VISIBLE);
                }
                break;
            default:
                // Statuses not listed keep the previous tvSure text but disable it; onClick has no
                // branch for them either.
                tvSure.setEnabled(false);
                break;
        }
    }

    // 通知图片展示
    public final void bindNoticeImage(int status, String url) {
        if (status != 0) {
            if (!TextUtils.isEmpty(url)) {
                // The url is relative, so it is joined to the oss_url string before Glide loads
                // it.
                Glide.with(noticeImg).load(getString(R.string.oss_url) + url).into(noticeImg);
                // The listener captures the relative url, and onNoticeImageClick previews it.
                noticeImg.setOnClickListener(view -> onNoticeImageClick(url, view));
                return;
            }
        }
        // 没有通知图片时隐藏
        text12.setVisibility(View.GONE);
        noticeImg.setVisibility(View.GONE);
    }


    /**
     * 绘制各岗位信息列表
     *
     * @param list 岗位信息 JSON
     */
    public final void bindWorkTypes(String list) {
        // JSON.parseArray turns the JSON text into TaskWorkType items; a new layout manager and
        // adapter are set on each call, replacing any earlier list.
        List<TaskWorkType> workList = JSON.parseArray(list, TaskWorkType.class);
        requestRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        BaseQuickAdapter<TaskWorkType, BaseViewHolder> adapter = new BaseQuickAdapter<TaskWorkType, BaseViewHolder>(R.layout.item_task_request, workList) {
            @Override
            public void convert(BaseViewHolder helper, TaskWorkType item) {
                helper.setText(R.id.tvPosition, item.getWorkTypeName());
                helper.setText(R.id.tvPeople, String.valueOf(item.getRecruitNumber()));
                helper.setText(R.id.tvPrice, NumberUtils.stripZeros(item.getCost()));
                helper.setText(R.id.tvDay, String.valueOf(item.getWorkload()));
                // The subtotal is recruit number times cost times workload, multiplied from their
                // string forms; for example 2, 150 and 3 multiply to 900 before grouping.
                helper.setText(R.id.tvSubtotal, NumberUtils.formatThousands(
                        NumberUtils.multiplyAll(
                                String.valueOf(item.getRecruitNumber()),
                                item.getCost(),
                                String.valueOf(item.getWorkload())
                        )
                ));

                // PriceUnit.getStatus maps the item's unit code to one PriceUnit, which supplies
                // both the unit label and the unit text.
                PriceUnit unit = PriceUnit.getStatus(item.getUnit());
                helper.setText(R.id.unitLabel, unit.getText());
                helper.setText(R.id.item_unit, unit.getUnit());
            }
        };
        requestRecyclerView.setAdapter(adapter);
    }

    /**
     * 绘制企业审核状态
     *
     * @param isPassed true=审核通过 false=审核失败
     * @param content  反馈内容
     */
    @SuppressLint("SetTextI18n")
    public final void bindEnterpriseAudit(boolean isPassed, String content) {
        // Passed shows the text_208 string in successColor; failed shows text_226 in errorColor.
        // The opinion text is set either way.
        tvQyAuditStatus.setText(isPassed ? R.string.text_208 : R.string.text_226);
        tvQyAuditStatus.setTextColor(getColor(isPassed ? R.color.successColor : R.color.errorColor));
        tvQyOpinion.setText(content);
    }

    /**
     * 绘制平台审核状态
     *
     * @param isPassed true=审核通过 false=审核失败
     * @param content  反馈内容
     */
    @SuppressLint("SetTextI18n")
    public final void bindPlatformAudit(boolean isPassed, String content) {
        // Same rule as the enterprise block, applied to the platform views.
        tvAuditStatus.setText(isPassed ? R.string.text_208 : R.string.text_226);
        tvAuditStatus.setTextColor(getColor(isPassed ? R.color.successColor : R.color.errorColor));
        tvOpinion.setText(content);
    }

    /**
     * 创建视频播放器
     *
     * @param videoUrl 视频访问路径(相对路径)
     */
    public final void bindVideo(String videoUrl) {
        // With no video, both the title text13 and the player are hidden.
        if (TextUtils.isEmpty(videoUrl)) {
            text13.setVisibility(View.GONE);
            jzVideo.setVisibility(View.GONE);
        } else {
            // These are static fields, so they apply to every Jzvd player in the process, not only
            // jzVideo, and they are set before setUp.
            Jzvd.TOOL_BAR_EXIST = false;

            Jzvd.SAVE_PROGRESS = false;
            Jzvd.FULLSCREEN_ORIENTATION = 7;
            Jzvd.NORMAL_ORIENTATION = 1;
            Jzvd.setVideoImageDisplayType(3);

            // 设置封面
            jzVideo.posterImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // The cover is loaded from the same full video URL that the player uses as its source.
            ImageLoader.loadImage(getString(R.string.oss_url) + videoUrl, jzVideo.posterImageView);

            // 设置视频地址
            jzVideo.setUp(getString(R.string.oss_url) + videoUrl, "");
        }
    }

    /**
     * 创建任务图片展示效果
     *
     * @param imgList 图片信息
     */
    public final void bindTaskImages(List<Object> imgList) {
        // A null or empty list hides the title text11 and the grid. Otherwise each image shows in
        // a grid three columns wide.
        if (imgList != null && imgList.size() != 0) {
            // 有就显示
            BaseQuickAdapter<Object, BaseViewHolder> adapter = new BaseQuickAdapter<Object, BaseViewHolder>(R.layout.item_task_image, imgList) {
                @Override
                public void convert(BaseViewHolder helper, Object item) {
                    ImageView image = helper.getView(R.id.image2);
                    // Each item is joined to oss_url by string concatenation, so its string form
                    // must be the relative image path.
                    Glide.with(image).load(getString(R.string.oss_url) + item).into(image);
                }
            };
            adapter.setOnItemClickListener((quickAdapter, view, position) -> {
                ImageView image = view.findViewById(R.id.image2);
                // The clicked cell's image is the gallery's starting view, with the whole list and
                // the clicked position passed along.
                this.showImageGallery(image, imgList, position, quickAdapter);
            });
            taskImgRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            taskImgRecyclerView.setAdapter(adapter);
        } else {
            // 没有就隐藏
            text11.setVisibility(View.GONE);
            taskImgRecyclerView.setVisibility(View.GONE);
        }
    }


    /**
     * 立即任务显示
     *
     * @param status 任务状态
     * @param result 倒计时时间点
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public final void updateImmediateTaskHint(LHTaskStatus status, String result) {
        switch (status) {
            case EDIT:
            case QY_CONFIRM:
            case YW_RATE:
            case QY_NO_PASS:
            case YY_AUDIT:
            case YY_NO_PASS:
            case ASSIGN_FW:
            case FW_RATE:
                Drawable top = getResources().getDrawable(R.drawable.ic_time_1, null);
                // setCompoundDrawables uses the bounds as given, so the drawable is given its
                // minimum size before it is attached.
                top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
                tvTaskType.setVisibility(View.VISIBLE);
                tvTaskType.setCompoundDrawablePadding(10);
                tvTaskType.setCompoundDrawables(top, null, null, null);
                tvTaskType.setTextColor(getColor(R.color.text_color_6));
                tvTaskType.setText(String.format(this.getString(R.string.text_27), result));
                break;
            case QY_BY_CONFIRM:
            case FW_CONFIRM:
            case YW_CONFIRM:
                this.startCountdownHint(result);
                break;
            default:
                // The countdown is disposed only while it is still live, then the field is cleared
                // so later checks see none.
                if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
                    countdownDisposable.dispose();
                    countdownDisposable = null;
                }
                tvTaskType.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * 将时间转换为倒计时显示效果
     *
     * @param result 倒计时结束时间
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public final void startCountdownHint(String result) {
        // Styles the hint like the fixed branch, then lets CountdownHelper count to the end time
        // and drive the text.
        Drawable top = this.getResources().getDrawable(R.drawable.ic_time_1, null);
        top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
        tvTaskType.setVisibility(View.VISIBLE);
        tvTaskType.setCompoundDrawablePadding(10);
        tvTaskType.setCompoundDrawables(top, null, null, null);
        tvTaskType.setTextColor(getColor(R.color.text_color_6));
        // The disposable is kept so onDestroy and the default branch of updateImmediateTaskHint
        // can stop the countdown. A reload starts another, so the one running is stopped first.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        countdownDisposable = new CountdownHelper().startCountdownTo(result, new CountdownHelper.CountdownListener() {
            @Override
            public void onTick(long days, long hours, long minutes, long seconds, String formattedTime) {
                // Each tick writes the helper's formatted remaining time into the text_70
                // template.
                tvTaskType.setText(String.format(FlexibleTaskDetailActivity.this.getString(R.string.text_70), formattedTime));
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onComplete() {
                // 倒计时结束
                Drawable top = getResources().getDrawable(R.drawable.ic_timer_remaining, null);
                top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
                tvTaskType.setCompoundDrawablePadding(10);
                tvTaskType.setCompoundDrawables(top, null, null, null);
                tvTaskType.setTextColor(getColor(R.color.waggy));
                tvTaskType.setText(R.string.text_259);
            }
        });
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.backIv)
    public void onBackClick() {
        // Goes through onBackPressed so the video player can take the press first.
        onBackPressed();
    }


    /**
     * 选择人员
     */
    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.chooseEmployees)
    public void onChooseEmployees() {
        // Opens EmployeesActivity for this task with IsChoose true, so it can be used to choose
        // people.
        if (taskDetail == null) return;
        Bundle bundle = new Bundle();
        bundle.putString("TaskId", taskDetail.getId());
        bundle.putBoolean("IsChoose", true);
        openActivity(EmployeesActivity.class, bundle);
    }

    /**
     * 底部确认按钮点击
     */
    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.tvSure)
    public void onClick() {
        // Dispatches on the stored status. EDIT releases the task through the presenter, whose
        // success arrives in showTaskReleased. Statuses not listed do nothing.
        if (taskDetail == null) return;
        Bundle bundle = new Bundle();
        bundle.putString("TaskId", taskDetail.getId());
        LHTaskStatus taskStatus = taskDetail.getTaskStatus();
        switch (taskStatus) {
            case EDIT:
                presenter.releaseTask(taskDetail.getId());
                break;
            case QY_CONFIRM:// 跳转到任务确认
                // Opens the confirmation screen with the TYPE_LH request type and this task's id.
                TaskConfirmActivity.start(context, ReleaseTaskRequest.TYPE_LH, taskDetail.getId());
                break;
            case QY_BY_CONFIRM:
                bundle.putBoolean("IsChoose", true);
                openActivity(EmployeesActivity.class, bundle);
                break;
            case PROGRESS:
            case PAID:
                // PROGRESS and PAID both open SubmitSettleActivity with only the TaskId in the
                // bundle.
                openActivity(SubmitSettleActivity.class, bundle);
                break;
        }
    }

    /**
     * 查看员工信息
     */
    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.tvCheck)
    public void onEmployees() {
        // Opens the same EmployeesActivity as onChooseEmployees, but with IsChoose false.
        if (taskDetail == null) return;
        Bundle bundle = new Bundle();
        bundle.putString("TaskId", taskDetail.getId());
        bundle.putBoolean("IsChoose", false);
        openActivity(EmployeesActivity.class, bundle);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases every Jzvd player when the screen pauses, so playback does not go on after it
        // leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    /**
     * 提交任务完成
     */
    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.tvSubmitFinish)
    public void onSubmitFinish() {
        if (taskDetail == null) return;
        // The finish request runs only after the user confirms the dialog, and its success arrives
        // in showTaskFinished.
        this.showConfirmDialog(this.getString(R.string.text_125), new OnConfirmListener() {
            @Override
            public void onConfirm() {
                presenter.finishTask(taskDetail.getId());
            }
        });
    }

    /**
     * 按任务名称打开已支付搜索页
     */
    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.pay)
    public void onTvPay() {
        // The search key is the task name, not the id, so SearchPaidActivity receives only that
        // name.
        if (taskDetail == null) return;
        Bundle bundle = new Bundle();
        bundle.putString("SearchKey", taskDetail.getTaskName());
        openActivity(SearchPaidActivity.class, bundle);
    }

    @Override
    public void onBackPressed() {
        // When Jzvd.backPress() returns true, the back press is consumed and the activity stays open. The
        // delayed close in showTaskFinished also goes through this check.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateEvent(UpdateEvent event) {
        // Runs on the main thread; only events flagged for details reload, and the reload uses
        // taskId rather than the stored bean.
        if (event.isUpdateLhDetails()) {
            presenter.loadTaskDetail(taskId);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_flexible_detail;
    }

    private void onNoticeImageClick(String path, View view) {
        // The preview starts from noticeImg and uses the relative path as passed in.
        this.showImagePreview(noticeImg, path);
    }

    @Override
    public void initView() {
        // Registers before the first load so update events sent while it runs are received;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        // 初始化预占位
        tvTotalPeople.setText(String.format(this.getString(R.string.formatter_12), "0"));
        tvTaskTotalMoney.setText(Html.fromHtml(String.format(this.getString(R.string.text_form_1), "0")));
        // 获取任务ID并加载详情
        taskId = this.getIntent().getExtras().getString("TaskId");
        presenter.loadTaskDetail(taskId);
    }

    @Override
    public void showTaskReleased(String data) {
        // 成功刷新任务列表
        EventBus.getDefault().post(new UpdateEvent().updateLhTaskList());
        ToastUtils.showCenterToast(this.getString(R.string.text_272));
        presenter.loadTaskDetail(taskId);
    }

    @Override
    public void showTaskFinished(String data) {
        // 通知刷首页的列表
        EventBus.getDefault().post(new UpdateEvent().updateLhTaskList());
        ToastUtils.showCenterToast(this.getString(R.string.text_110));
        // Any attached view can post the delayed close; it runs after the 500 ms toast delay
        // through onBackPressed, so an open player still takes the press first.
        tvContacts.postDelayed(this::onBackPressed, 500);
    }


    @Override
    public void onDestroy() {
        // Unregisters from EventBus to match initView, then stops the countdown so its listener no
        // longer writes to tvTaskType.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
    }

}
