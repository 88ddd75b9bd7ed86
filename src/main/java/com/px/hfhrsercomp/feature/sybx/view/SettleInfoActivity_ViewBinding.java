/*
 * Binds SettleInfoActivity's fields and click handlers to the views in its layout, and later
 * releases them. The constructor looks up each required view by id, writes it into the activity's
 * public fields, and attaches debouncing click listeners that forward to onInsureLisFile and
 * onPaid. unbind reverses this once: it drops the activity reference, nulls every bound field and
 * detaches both listeners.
 */
package com.px.hfhrsercomp.feature.sybx.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvarex.card.R;

public class SettleInfoActivity_ViewBinding implements Unbinder {
  public SettleInfoActivity activity;

  /**
   * These two are kept only so that unbind can remove the click listeners it attached.
   */
  public View insureFileView;
  public View sureView;

  public SettleInfoActivity_ViewBinding(
      SettleInfoActivity activity, View source) {
    this.activity = activity;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type, so a layout mismatch shows up at bind time.
    activity.tvPeopleNumber = Utils.findRequiredViewAsType(source, R.id.tvPeopleNumber, "field 'tvPeopleNumber'", TextView.class);
    activity.tvQzbf = Utils.findRequiredViewAsType(source, R.id.tvQzbf, "field 'tvQzbf'", TextView.class);
    activity.tvSettleMoneyText = Utils.findRequiredViewAsType(source, R.id.tvSettleMoneyText, "field 'tvSettleMoneyText'", TextView.class);
    activity.tvSettleMoney = Utils.findRequiredViewAsType(source, R.id.tvSettleMoney, "field 'tvSettleMoney'", TextView.class);
    activity.tvAuditStatus = Utils.findRequiredViewAsType(source, R.id.tvAuditStatus, "field 'tvAuditStatus'", TextView.class);
    activity.tvOpinion = Utils.findRequiredViewAsType(source, R.id.tvOpinion, "field 'tvOpinion'", TextView.class);
    activity.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    activity.sureLayout = Utils.findRequiredViewAsType(source, R.id.sureLayout, "field 'sureLayout'", FrameLayout.class);
    activity.balanceLayout = Utils.findRequiredViewAsType(source, R.id.balanceLayout, "field 'balanceLayout'", LinearLayout.class);
    // lineView is typed as a plain View, so the untyped lookup needs no cast.
    activity.lineView = Utils.findRequiredView(source, R.id.lineView, "field 'lineView'");
    View view;
    view = Utils.findRequiredView(source, R.id.tvInsureLisFile, "method 'onInsureLisFile'");
    insureFileView = view;
    // DebouncingOnClickListener ignores clicks that follow the first one too quickly, so a double
    // tap opens one preview or one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onInsureLisFile();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSure, "method 'onPaid'");
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onPaid();
      }
    });
  }

  @Override
  public void unbind() {
    SettleInfoActivity activity = this.activity;
    // this.activity doubles as the bound flag, so a second unbind finds null and throws.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.tvPeopleNumber = null;
    activity.tvQzbf = null;
    activity.tvSettleMoneyText = null;
    activity.tvSettleMoney = null;
    activity.tvAuditStatus = null;
    activity.tvOpinion = null;
    activity.tvBalance = null;
    activity.sureLayout = null;
    activity.balanceLayout = null;
    activity.lineView = null;

    // The listeners are removed before the references are dropped, so these views no longer call
    // into the released activity.
    insureFileView.setOnClickListener(null);
    insureFileView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
