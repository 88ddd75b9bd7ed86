/*
 * Wires FlexibleTaskDetailActivity to its inflated layout for ButterKnife. The constructor finds
 * every required view in the source tree, stores it in the activity's fields, and attaches
 * debounced click listeners that forward to the activity's handler methods. The six clickable
 * views are also kept in this object's own fields so unbind() can detach their listeners later. A
 * missing id or a view of the wrong class fails at once during construction. unbind() may run only
 * once, and afterwards the activity's bound fields are null.
 */
package com.px.hfhrsercomp.feature.flexible.view;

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

/**
 * Holds the only reference from the bindings back to the activity; clearing target in unbind() is
 * what marks this object as used up.
 */
public class FlexibleTaskDetailActivity_ViewBinding implements Unbinder {
  public FlexibleTaskDetailActivity target;

  /**
   * These six fields let unbind() reach each clickable view again. For backIv, tvCheck, pay,
   * tvSubmitFinish and chooseEmployees they are the only reference, since the activity has no
   * field for those views.
   */
  public View sureView;

  public View backView;

  public View employeesView;

  public View payView;

  public View submitFinishView;

  public View chooseEmployeesView;

  public FlexibleTaskDetailActivity_ViewBinding(final FlexibleTaskDetailActivity target,
      View source) {
    this.target = target;

    // Reused for each view that needs a listener, before it is stored in one of the fields above.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvTaskType = Utils.findRequiredViewAsType(source, R.id.tvTaskType, "field 'tvTaskType'", TextView.class);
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
    target.tvTotalPeople = Utils.findRequiredViewAsType(source, R.id.tvTotalPeople, "field 'tvTotalPeople'", TextView.class);
    target.tvTaskTotalMoney = Utils.findRequiredViewAsType(source, R.id.tvTaskTotalMoney, "field 'tvTaskTotalMoney'", TextView.class);
    target.tvTaskContent = Utils.findRequiredViewAsType(source, R.id.tvTaskContent, "field 'tvTaskContent'", TextView.class);
    target.tvTaskOther = Utils.findRequiredViewAsType(source, R.id.tvTaskOther, "field 'tvTaskOther'", TextView.class);
    // tvSure is both a field and a click target, so it is looked up once as a plain View, cast for
    // the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tvSure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tvSure, "field 'tvSure'", TextView.class);
    sureView = view;
    // The anonymous listener captures the final target, so the view keeps the activity reachable
    // until unbind() removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    // line8 is bound as a plain View with no class check.
    target.line8 = Utils.findRequiredView(source, R.id.line8, "field 'line8'");
    target.tvQt = Utils.findRequiredViewAsType(source, R.id.tvQt, "field 'tvQt'", TextView.class);
    target.text11 = Utils.findRequiredViewAsType(source, R.id.text11, "field 'text11'", TextView.class);
    target.text12 = Utils.findRequiredViewAsType(source, R.id.text12, "field 'text12'", TextView.class);
    target.text13 = Utils.findRequiredViewAsType(source, R.id.text13, "field 'text13'", TextView.class);
    target.taskImgRecyclerView = Utils.findRequiredViewAsType(source, R.id.taskImgRecyclerView, "field 'taskImgRecyclerView'", RecyclerView.class);
    target.noticeImg = Utils.findRequiredViewAsType(source, R.id.noticeImg, "field 'noticeImg'", ImageView.class);
    target.jzVideo = Utils.findRequiredViewAsType(source, R.id.jzVideo, "field 'jzVideo'", JzvdStd.class);
    target.requestRecyclerView = Utils.findRequiredViewAsType(source, R.id.requestRecyclerView, "field 'requestRecyclerView'", RecyclerView.class);
    target.auditLayout = Utils.findRequiredViewAsType(source, R.id.auditLayout, "field 'auditLayout'", ConstraintLayout.class);
    target.tvAuditText = Utils.findRequiredViewAsType(source, R.id.tvAuditText, "field 'tvAuditText'", TextView.class);
    target.tvAuditStatus = Utils.findRequiredViewAsType(source, R.id.tvAuditStatus, "field 'tvAuditStatus'", TextView.class);
    target.tvOpinion = Utils.findRequiredViewAsType(source, R.id.tvOpinion, "field 'tvOpinion'", TextView.class);
    target.tvQyAuditStatus = Utils.findRequiredViewAsType(source, R.id.tvQyAuditStatus, "field 'tvQyAuditStatus'", TextView.class);
    target.tvQyOpinion = Utils.findRequiredViewAsType(source, R.id.tvQyOpinion, "field 'tvQyOpinion'", TextView.class);
    target.tvQyAuditText = Utils.findRequiredViewAsType(source, R.id.tvQyAuditText, "field 'tvQyAuditText'", TextView.class);
    target.tvYwContacts = Utils.findRequiredViewAsType(source, R.id.tvYwContacts, "field 'tvYwContacts'", TextView.class);
    target.tvYwContactsPhone = Utils.findRequiredViewAsType(source, R.id.tvYwContactsPhone, "field 'tvYwContactsPhone'", TextView.class);
    // From here on, views get only a listener and no activity field.
    view = Utils.findRequiredView(source, R.id.backIv, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCheck, "method 'onEmployees'");
    employeesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEmployees();
      }
    });
    view = Utils.findRequiredView(source, R.id.pay, "method 'onTvPay'");
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSubmitFinish, "method 'onSubmitFinish'");
    submitFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitFinish();
      }
    });
    view = Utils.findRequiredView(source, R.id.chooseEmployees, "method 'onChooseEmployees'");
    chooseEmployeesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChooseEmployees();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before this.target is cleared, so the nulling below still reaches the
    // activity.
    FlexibleTaskDetailActivity target = this.target;
    // A second unbind() finds target null and throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPrice = null;
    target.tvTaskType = null;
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
    target.tvTotalPeople = null;
    target.tvTaskTotalMoney = null;
    target.tvTaskContent = null;
    target.tvTaskOther = null;
    target.tvSure = null;
    target.line8 = null;
    target.tvQt = null;
    target.text11 = null;
    target.text12 = null;
    target.text13 = null;
    target.taskImgRecyclerView = null;
    target.noticeImg = null;
    target.jzVideo = null;
    target.requestRecyclerView = null;
    target.auditLayout = null;
    target.tvAuditText = null;
    target.tvAuditStatus = null;
    target.tvOpinion = null;
    target.tvQyAuditStatus = null;
    target.tvQyOpinion = null;
    target.tvQyAuditText = null;
    target.tvYwContacts = null;
    target.tvYwContactsPhone = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // activity through the captured target.
    sureView.setOnClickListener(null);
    sureView = null;
    backView.setOnClickListener(null);
    backView = null;
    employeesView.setOnClickListener(null);
    employeesView = null;
    payView.setOnClickListener(null);
    payView = null;
    submitFinishView.setOnClickListener(null);
    submitFinishView = null;
    chooseEmployeesView.setOnClickListener(null);
    chooseEmployeesView = null;
  }
}
