/*
 * Connects RecruitTaskDetailActivity to its layout. The constructor looks up each view by id in
 * source, assigns it to the matching field of target, and attaches click listeners that call
 * onClick, onBackClick, onEmployedPeople and onAuditSettle. The four clickable views are also kept
 * in fields of this class so unbind can remove their listeners later. unbind nulls every view
 * field of target and every listener, and after that the binding cannot be used again.
 */
package com.px.hfhrsercomp.feature.recruit.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.welvarex.card.R;

public class RecruitTaskDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which marks the binding as
   * cleared.
   */
  public RecruitTaskDetailActivity target;

  /**
   * The four view fields here are held only so unbind can detach the listeners set on these views.
   */
  public View sureView;

  public View backView;

  public View employedPeopleView;

  public View auditSettleView;

  public RecruitTaskDetailActivity_ViewBinding(final RecruitTaskDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type;
    // the quoted text names the field in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvTaskCode = Utils.findRequiredViewAsType(source, R.id.tvTaskCode, "field 'tvTaskCode'", TextView.class);
    target.tvContacts = Utils.findRequiredViewAsType(source, R.id.tvContacts, "field 'tvContacts'", TextView.class);
    target.tvContactsPhone = Utils.findRequiredViewAsType(source, R.id.tvContactsPhone, "field 'tvContactsPhone'", TextView.class);
    target.tvTaskAddress = Utils.findRequiredViewAsType(source, R.id.tvTaskAddress, "field 'tvTaskAddress'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tvCreateTime, "field 'tvCreateTime'", TextView.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tvFee, "field 'tvFee'", TextView.class);
    target.tvYwl = Utils.findRequiredViewAsType(source, R.id.tvYwl, "field 'tvYwl'", TextView.class);
    target.tvRateUnit = Utils.findRequiredViewAsType(source, R.id.tvRateUnit, "field 'tvRateUnit'", TextView.class);
    target.tvRzNumber = Utils.findRequiredViewAsType(source, R.id.tvRzNumber, "field 'tvRzNumber'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tvTotalMoney, "field 'tvTotalMoney'", TextView.class);
    target.tvTotalPeople = Utils.findRequiredViewAsType(source, R.id.tvTotalPeople, "field 'tvTotalPeople'", TextView.class);
    target.tvTaskTotalMoney = Utils.findRequiredViewAsType(source, R.id.tvTaskTotalMoney, "field 'tvTaskTotalMoney'", TextView.class);
    target.tvTaskContent = Utils.findRequiredViewAsType(source, R.id.tvTaskContent, "field 'tvTaskContent'", TextView.class);
    target.tvWorkType = Utils.findRequiredViewAsType(source, R.id.tvWorkType, "field 'tvWorkType'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    // tvSure is both a field and a click target, so it is looked up once, cast for the field and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.tvSure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tvSure, "field 'tvSure'", TextView.class);
    sureView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the main thread runs
    // again, so a quick double tap starts only one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // The remaining views are bound the same way; the audit layout field is filled from id clYy.
    target.text11 = Utils.findRequiredViewAsType(source, R.id.text11, "field 'text11'", TextView.class);
    target.text12 = Utils.findRequiredViewAsType(source, R.id.text12, "field 'text12'", TextView.class);
    target.text13 = Utils.findRequiredViewAsType(source, R.id.text13, "field 'text13'", TextView.class);
    target.taskImgRecyclerView = Utils.findRequiredViewAsType(source, R.id.taskImgRecyclerView, "field 'taskImgRecyclerView'", RecyclerView.class);
    target.noticeImg = Utils.findRequiredViewAsType(source, R.id.noticeImg, "field 'noticeImg'", ImageView.class);
    target.jzVideo = Utils.findRequiredViewAsType(source, R.id.jzVideo, "field 'jzVideo'", JzvdStd.class);
    target.auditLayout = Utils.findRequiredViewAsType(source, R.id.clYy, "field 'auditLayout'", ConstraintLayout.class);
    target.tvAuditText = Utils.findRequiredViewAsType(source, R.id.tvAuditText, "field 'tvAuditText'", TextView.class);
    target.tvAuditStatus = Utils.findRequiredViewAsType(source, R.id.tvAuditStatus, "field 'tvAuditStatus'", TextView.class);
    target.tvOpinion = Utils.findRequiredViewAsType(source, R.id.tvOpinion, "field 'tvOpinion'", TextView.class);
    target.tvQyAuditStatus = Utils.findRequiredViewAsType(source, R.id.tvQyAuditStatus, "field 'tvQyAuditStatus'", TextView.class);
    target.tvQyOpinion = Utils.findRequiredViewAsType(source, R.id.tvQyOpinion, "field 'tvQyOpinion'", TextView.class);
    target.tvQyAuditText = Utils.findRequiredViewAsType(source, R.id.tvQyAuditText, "field 'tvQyAuditText'", TextView.class);
    target.tvYwContacts = Utils.findRequiredViewAsType(source, R.id.tvYwContacts, "field 'tvYwContacts'", TextView.class);
    target.tvYwContactsPhone = Utils.findRequiredViewAsType(source, R.id.tvYwContactsPhone, "field 'tvYwContactsPhone'", TextView.class);
    // The back, candidates and audit views have only a click handler, so they are kept here for
    // unbind but never assigned to the activity.
    view = Utils.findRequiredView(source, R.id.ivBackClick, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llAllCandidates, "method 'onEmployedPeople'");
    employedPeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmployedPeople();
      }
    });
    view = Utils.findRequiredView(source, R.id.llAudit, "method 'onAuditSettle'");
    auditSettleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAuditSettle();
      }
    });
  }

  @Override
  public void unbind() {
    RecruitTaskDetailActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call fails fast instead of touching the
    // activity again.
    this.target = null;

    // Every view reference is nulled so the activity no longer holds the views once unbound.
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvStatus = null;
    target.tvTaskCode = null;
    target.tvContacts = null;
    target.tvContactsPhone = null;
    target.tvTaskAddress = null;
    target.tvEndTime = null;
    target.tvCreateTime = null;
    target.tvFee = null;
    target.tvYwl = null;
    target.tvRateUnit = null;
    target.tvRzNumber = null;
    target.tvTotalMoney = null;
    target.tvTotalPeople = null;
    target.tvTaskTotalMoney = null;
    target.tvTaskContent = null;
    target.tvWorkType = null;
    target.tvNumber = null;
    target.tvMoney = null;
    target.tvSure = null;
    target.text11 = null;
    target.text12 = null;
    target.text13 = null;
    target.taskImgRecyclerView = null;
    target.noticeImg = null;
    target.jzVideo = null;
    target.auditLayout = null;
    target.tvAuditText = null;
    target.tvAuditStatus = null;
    target.tvOpinion = null;
    target.tvQyAuditStatus = null;
    target.tvQyOpinion = null;
    target.tvQyAuditText = null;
    target.tvYwContacts = null;
    target.tvYwContactsPhone = null;

    // Listeners are removed so the views no longer hold references that call back into target.
    sureView.setOnClickListener(null);
    sureView = null;
    backView.setOnClickListener(null);
    backView = null;
    employedPeopleView.setOnClickListener(null);
    employedPeopleView = null;
    auditSettleView.setOnClickListener(null);
    auditSettleView = null;
  }
}
