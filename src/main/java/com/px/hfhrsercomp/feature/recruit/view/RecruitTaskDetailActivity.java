/*
 * Shows one recruit task fetched by id and turns its status into what the screen offers. initView
 * registers with EventBus, reads the TaskId extra and asks the presenter for details. The details
 * arrive through the view callback showTaskDetail, which stores the bean in taskDetail and fills
 * in the text, images, notice, video, audit rows and action button. The click handlers read
 * taskDetail, so they do nothing until the first load has arrived. Releasing a task, or an
 * UpdateEvent flagged for recruit details, reloads the same taskId, and every video player is
 * released on pause.
 */
package com.px.hfhrsercomp.feature.recruit.view;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welvarex.card.R;
import com.px.hfhrsercomp.bean.UpdateEvent;
import com.px.hfhrsercomp.bean.enumerate.ZPTaskStatus;
import com.px.hfhrsercomp.bean.request.ReleaseTaskRequest;
import com.px.hfhrsercomp.bean.response.ZPTaskDetailBean;

import app.base.UserBaseActivity;
import app.teltabex.task.mvp.TaskDetailPresenter;
import app.teltabex.task.mvp.TaskDetailView;
import app.misc.DateUtils;
import app.misc.ImageLoader;
import app.util2.NumberUtils;
import app.util2.ToastUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class RecruitTaskDetailActivity extends UserBaseActivity<TaskDetailPresenter> implements TaskDetailView {
    /**
     * Id read from the TaskId intent extra in initView; every reload uses it, not the id inside
     * taskDetail.
     */
    public String taskId;
    /**
     * Last bean passed to showTaskDetail; it is null until the first load, and the click handlers
     * check for that before acting.
     */
    public ZPTaskDetailBean taskDetail;

    /**
     * The view fields below are assigned from the layout by RecruitTaskDetailActivity_ViewBinding
     * and set back to null by its unbind.
     */
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvPrice)
    public TextView tvPrice;
    @BindView(R.id.tvStatus)
    public TextView tvStatus;
    @BindView(R.id.tvTaskCode)
    public TextView tvTaskCode;
    @BindView(R.id.tvContacts)
    public TextView tvContacts;
    @BindView(R.id.tvContactsPhone)
    public TextView tvContactsPhone;
    @BindView(R.id.tvYwContacts)
    public TextView tvYwContacts;
    @BindView(R.id.tvYwContactsPhone)
    public TextView tvYwContactsPhone;
    @BindView(R.id.tvTaskAddress)
    public TextView tvTaskAddress;
    @BindView(R.id.tvEndTime)
    public TextView tvEndTime;
    @BindView(R.id.tvCreateTime)
    public TextView tvCreateTime;
    @BindView(R.id.tvFee)
    public TextView tvFee;
    @BindView(R.id.tvYwl)
    public TextView tvYwl;
    @BindView(R.id.tvRateUnit)
    public TextView tvRateUnit;
    @BindView(R.id.tvRzNumber)
    public TextView tvRzNumber;
    @BindView(R.id.tvTotalMoney)
    public TextView tvTotalMoney;
    @BindView(R.id.tvTotalPeople)
    public TextView tvTotalPeople;
    @BindView(R.id.tvTaskTotalMoney)
    public TextView tvTaskTotalMoney;
    @BindView(R.id.tvTaskContent)
    public TextView tvTaskContent;
    @BindView(R.id.tvWorkType)
    public TextView tvWorkType;
    @BindView(R.id.tvNumber)
    public TextView tvNumber;
    @BindView(R.id.tvMoney)
    public TextView tvMoney;
    @BindView(R.id.tvSure)
    public TextView tvSure;

    /**
     * text11, text12 and text13 are hidden together with the image grid, the notice image and the
     * video, in that order, when that content is absent.
     */
    @BindView(R.id.text11)
    public TextView text11;
    @BindView(R.id.text12)
    public TextView text12;
    @BindView(R.id.text13)
    public TextView text13;
    @BindView(R.id.taskImgRecyclerView)
    public RecyclerView taskImgRecyclerView;
    @BindView(R.id.noticeImg)
    public ImageView noticeImg;
    @BindView(R.id.jzVideo)
    public JzvdStd jzVideo;

    /**
     * Bound from id clYy; holds the audit rows and is shown or hidden as a whole by
     * updateAuditVisibility.
     */
    @BindView(R.id.clYy)
    public ConstraintLayout auditLayout;
    @BindView(R.id.tvAuditText)
    public TextView tvAuditText;
    @BindView(R.id.tvAuditStatus)
    public TextView tvAuditStatus;
    @BindView(R.id.tvOpinion)
    public TextView tvOpinion;

    @BindView(R.id.tvQyAuditStatus)
    public TextView tvQyAuditStatus;
    @BindView(R.id.tvQyOpinion)
    public TextView tvQyOpinion;
    @BindView(R.id.tvQyAuditText)
    public TextView tvQyAuditText;


    @Override
    public int getLayoutId() {
        return R.layout.activity_recruit_task_detail;
    }

    @Override
    public TaskDetailPresenter createPresenter() {
        // The presenter is given this activity as its TaskDetailView.
        return new TaskDetailPresenter(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showTaskDetail(ZPTaskDetailBean data) {
        taskDetail = data;
        // The status is read once and drives the status text, the audit rows and the action button
        // below.
        ZPTaskStatus zpTaskStatus = data.getTaskStatus();

        tvTitle.setText(data.getTaskName());
        // tvPrice and tvMoney both show the same cost in thousands format.
        tvPrice.setText(NumberUtils.formatThousands(data.getCost()));
        tvStatus.setText(zpTaskStatus.getText());
        tvTaskCode.setText(data.getTaskCode());
        tvContacts.setText(data.getLinkName());
        tvContactsPhone.setText(data.getLinkPhone());
        tvYwContacts.setText(data.getBusinessLinkName());
        tvYwContactsPhone.setText(data.getBusinessLinkPhone());
        tvTaskAddress.setText(data.getAddress());
        tvEndTime.setText(DateUtils.formatYmdToDash(data.getDeadlineTime()));
        tvCreateTime.setText(DateUtils.formatCompactDateTime(data.getCreateDate()));
        tvWorkType.setText(data.getWorkTypeName());
        tvNumber.setText(data.getRecruitNumber());
        tvMoney.setText(NumberUtils.formatThousands(data.getCost()));
        // Both totals fill format strings. The total money string also goes through Html.fromHtml,
        // so its resource can carry markup.
        tvTotalPeople.setText(String.format(getString(R.string.height_xxx), data.getRecruitNumber()));
        tvTaskTotalMoney.setText(Html.fromHtml(String.format(getString(R.string.task_pay_format), NumberUtils.multiplyAll(data.getRecruitNumber(), data.getCost()))));
        // Unit 1 shows the rate as a percentage, so a rate of 6 gives 6%. Unit 3 appends the
        // rate_yuan text, and unit 2 hides both the unit label and the fee. Any other unit leaves
        // both views as they were.
        if (data.getBusinessRateUnit() == 1) {
            tvRateUnit.setText(R.string.taxation);
            tvFee.setText(data.getBusinessRate() + "%");
        } else if (data.getBusinessRateUnit() == 2) {
            tvRateUnit.setVisibility(View.GONE);
            tvFee.setVisibility(View.GONE);
        } else if (data.getBusinessRateUnit() == 3) {
            tvRateUnit.setText(R.string.pay);
            tvFee.setText(data.getBusinessRate() + getString(R.string.rate_yuan));
        }
        tvYwl.setText(NumberUtils.formatThousands(data.getRateAmount()) + getString(R.string.yuan));
        tvRzNumber.setText(data.getEntryNum() + getString(R.string.people_count));
        tvTotalMoney.setText(NumberUtils.formatThousands(data.getSettlementAmount()) + getString(R.string.yuan));
        // The requirement is rendered as HTML rather than shown as plain text.
        tvTaskContent.setText(Html.fromHtml(data.getRequirement()));

        // Each helper hides its own section when its data is empty, so only the content that is
        // present takes space.
        setupTaskImages(data.getImgArr());
        setupNotice(data.getNoticeStatus(), data.getNoticeImg());
        setupVideo(data.getVideo());
        updateAuditVisibility(zpTaskStatus, data.getTaskBy(), data.getCompanyOpinion(), data.getAuditOpinion());
        updateSureButton(zpTaskStatus);
    }

    @SuppressLint("SetTextI18n")
    public final void updateAuditVisibility(ZPTaskStatus status, int taskBy,
                                            String qyAuditOpinion, String yyAuditOpinion) {

        // Each party's row shows a pass mark unless the status is that party's own rejection.
        // QY_NO_PASS gives the company row audit_status_no in the bad colour while the platform
        // row keeps audit_status_yes in the good colour. YY_NO_PASS does the reverse.
        setQyAuditInfo(status != ZPTaskStatus.QY_NO_PASS, qyAuditOpinion);
        setAuditInfo(status != ZPTaskStatus.YY_NO_PASS, yyAuditOpinion);

        // A taskBy of 0 hides the company audit label, status and opinion, whatever the status is.
        if (taskBy == 0) {
            tvQyAuditText.setVisibility(View.GONE);
            tvQyAuditStatus.setVisibility(View.GONE);
            tvQyOpinion.setVisibility(View.GONE);
        }

        // These statuses hide the whole audit block, which the others show again. QY_NO_PASS and
        // YY_AUDIT hide only the platform audit rows and keep the company ones.
        auditLayout.setVisibility(View.VISIBLE);
        if (status == ZPTaskStatus.EDIT || status == ZPTaskStatus.YW_FEE || status == ZPTaskStatus.QY_CONFIRM) {
            auditLayout.setVisibility(View.GONE);
        } else if (status == ZPTaskStatus.QY_NO_PASS || status == ZPTaskStatus.YY_AUDIT) {
            tvAuditStatus.setVisibility(View.GONE);
            tvAuditText.setVisibility(View.GONE);
            tvOpinion.setVisibility(View.GONE);
        }
    }

    /**
     * Only EDIT, PROGRESS, PAID, APPLY_SETTLE and QY_CONFIRM have an action in onClick, so only
     * they get a label and an enabled button. The listed terminal or waiting states disable the
     * button and keep its current text.
     */
    public final void updateSureButton(ZPTaskStatus status) {
        // The button is enabled first, so a button disabled for an earlier status becomes
        // clickable again when a reload brings a status that has an action.
        tvSure.setEnabled(true);
        switch (status) {
            case QY_CONFIRM:
                tvSure.setText(R.string.confirm_entry);
                break;
            case EDIT:
                tvSure.setText(R.string.release_immediately);
                break;
            case PROGRESS:
                tvSure.setText(R.string.select_candidate);
                break;
            case PAID:
                tvSure.setText(R.string.btn_pay);
                break;
            case APPLY_SETTLE:
                tvSure.setText(R.string.audit);
                break;
            case YW_FEE:
            case QY_NO_PASS:
            case YY_AUDIT:
            case YY_NO_PASS:
            case YW_RELEASE:
            case FINISH:
                tvSure.setEnabled(false);
                break;
        }
    }

    /**
     * Fills the company audit row. isPass false picks audit_status_no in the bad colour, and true
     * picks audit_status_yes in the good colour; the opinion is shown as given.
     */
    public final void setQyAuditInfo(boolean isPass, String qyAuditOpinion) {
        tvQyAuditStatus.setText(!isPass ? R.string.audit_status_no : R.string.audit_status_yes);
        tvQyAuditStatus.setTextColor(getColor(!isPass ? R.color.bad : R.color.good));
        tvQyOpinion.setText(qyAuditOpinion);
    }

    public final void setupTaskImages(List<Object> imageList) {
        // A null or empty list hides the grid and its label instead of installing an empty
        // adapter.
        if (imageList != null && imageList.size() != 0) {
            // The adapter works over the same list that is later handed to the gallery, so a click
            // position indexes both.
            BaseQuickAdapter<Object, BaseViewHolder> adapter = new BaseQuickAdapter<Object, BaseViewHolder>(R.layout.item_task_image, imageList) {
                @Override
                public void convert(BaseViewHolder baseViewHolder, Object o) {
                    ImageView view = baseViewHolder.getView(R.id.image2);
                    // Items are relative paths joined to the oss_url host before loading.
                    Glide.with(view).load(getString(R.string.oss_url) + o).into(view);
                }
            };
            // The tapped cell's own image view is passed on as the source view for the gallery.
            adapter.setOnItemClickListener((adapter1, view, position) -> onTaskImageClick(imageList, adapter1, view, position));
            // Three columns, so seven images lay out in rows of 3, 3 and 1.
            taskImgRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            taskImgRecyclerView.setAdapter(adapter);
        } else {
            text11.setVisibility(View.GONE);
            taskImgRecyclerView.setVisibility(View.GONE);
        }
    }

    private void onTaskImageClick(List<Object> imageList, BaseQuickAdapter adapter1, View view, int position) {
        ImageView src = view.findViewById(R.id.image2);
        // showImageGallery gets the whole list together with the clicked position and the adapter.
        showImageGallery(src, imageList, position, adapter1);
    }

    public final void setupNotice(int noticeStatus, String noticeImage) {
        // The notice is shown only when noticeStatus is non-zero and an image path is present.
        // Otherwise the label and image are hidden and no click handler is attached.
        if (noticeStatus == 0 || TextUtils.isEmpty(noticeImage)) {
            text12.setVisibility(View.GONE);
            noticeImg.setVisibility(View.GONE);
        } else {
            // As with the task images, the path is joined to the oss_url string before loading.
            Glide.with(noticeImg).load(getString(R.string.oss_url) + noticeImage).into(noticeImg);
            noticeImg.setOnClickListener(view -> onNoticeImageClick(noticeImage, view));
        }
    }

    private void onNoticeImageClick(String noticeImage, View view) {
        // The preview uses the bound noticeImg field; the clicked view argument is not read.
        showImagePreview(noticeImg, noticeImage);
    }

    public final void setupVideo(String videoUrl) {
        if (TextUtils.isEmpty(videoUrl)) {
            text13.setVisibility(View.GONE);
            jzVideo.setVisibility(View.GONE);
        } else {
            // These are static Jzvd settings, so they apply to every Jzvd player in the process,
            // not only to jzVideo.
            Jzvd.TOOL_BAR_EXIST = false;
            Jzvd.SAVE_PROGRESS = false;
            Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
            Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_ORIGINAL);
            jzVideo.posterImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // The poster is loaded from the same joined URL as the video itself, and the video is
            // set up with an empty title.
            ImageLoader.loadImage(getString(R.string.oss_url) + videoUrl,
                    jzVideo.posterImageView);
            jzVideo.setUp(getString(R.string.oss_url) + videoUrl, "");
        }
    }

    /**
     * Same pass and fail choice as setQyAuditInfo, applied to the platform audit row.
     */
    public final void setAuditInfo(boolean isPass, String applyOpinion) {
        tvAuditStatus.setText(!isPass ? R.string.audit_status_no : R.string.audit_status_yes);
        tvAuditStatus.setTextColor(getColor(!isPass ? R.color.bad : R.color.good));
        tvOpinion.setText(applyOpinion);
    }

    @Override
    public void showTaskReleased(String taskId) {
        // Posts an UpdateEvent built by updateZpTaskList for subscribers, then reloads this task
        // so the status and button reflect the release.
        EventBus.getDefault().post(new UpdateEvent().updateZpTaskList());

        ToastUtils.showCenterToast(getString(R.string.release_success));

        // Reloads by the activity's taskId field; the taskId argument is not read.
        presenter.getTaskDetail(this.taskId);
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so onUpdateEvent receives events for the
        // whole life of the screen.
        EventBus.getDefault().register(this);

        // The launching intent must carry a TaskId extra; the same key is used for the bundles
        // this screen passes on.
        taskId = getIntent().getExtras().getString("TaskId");

        presenter.getTaskDetail(taskId);
    }

    @OnClick(R.id.ivBackClick)
    @SuppressLint("NonConstantResourceId")
    public void onBackClick() {
        onBackPressed();
    }

    @OnClick(R.id.tvSure)
    @SuppressLint("NonConstantResourceId")
    public void onClick() {
        // Taps are ignored before the first load, since the action depends on the loaded status.
        if (taskDetail == null) {
            return;
        }
        // The bundle is used only by the cases that break out of the switch; EDIT, QY_CONFIRM and
        // every other status return first.
        Bundle args = new Bundle();
        args.putString("TaskId", taskDetail.getId());
        Class activity;
        ZPTaskStatus taskStatus = taskDetail.getTaskStatus();
        switch (taskStatus) {
            case EDIT: // 编辑中
                // EDIT releases in place, and the result comes back through showTaskReleased.
                presenter.releaseTask(taskDetail.getId());
                return;
            case APPLY_SETTLE:
                activity = AuditSettleActivity.class;
                break;
            case PAID:
                activity = PayTaskActivity.class;
                break;
            case PROGRESS:
                activity = ChooseResumeActivity.class;
                break;
            case QY_CONFIRM:
                // QY_CONFIRM opens the confirm screen for a recruit task instead of passing the
                // shared bundle.
                TaskConfirmActivity.start(context, ReleaseTaskRequest.TYPE_ZP, taskDetail.getId());
                return;
            // Statuses without an action do nothing, which matches the button being disabled for
            // them.
            default:
                return;
        }
        openActivity(activity, args);
    }

    @OnClick(R.id.llAllCandidates)
    @SuppressLint("NonConstantResourceId")
    public void onEmployedPeople() {
        if (taskDetail == null) {
            return;
        }
        Bundle args = new Bundle();
        args.putString("TaskId", taskDetail.getId());
        openActivity(EmployedPeopleActivity.class, args);
    }

    @OnClick(R.id.llAudit)
    @SuppressLint("NonConstantResourceId")
    public void onAuditSettle() {
        if (taskDetail == null) {
            return;
        }
        Bundle args = new Bundle();
        args.putString("TaskId", taskDetail.getId());
        // APPLY_SETTLE opens the settlement audit screen; every other status opens the settlement
        // sheet.
        Class activity = (taskDetail.getTaskStatus() == ZPTaskStatus.APPLY_SETTLE) ? AuditSettleActivity.class : SettleSheetActivity.class;
        openActivity(activity, args);
    }


    @Override
    public void onBackPressed() {
        // When Jzvd.backPress() returns true, the back press is consumed and the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops and releases every Jzvd player when the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the register call made in initView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateEvent(UpdateEvent event) {
        // Only events flagged for recruit details reload this task. ThreadMode.MAIN delivers on
        // the main thread, so the presenter is called from there.
        if (event.isUpdateRecruitDetails()) {
            presenter.getTaskDetail(taskId);
        }
    }
}
