/*
 * Binds AuditSettleActivity's views. The constructor looks up each required view by id in the
 * given root, casts it and stores it in the activity's public fields. It also wires the tvSure
 * view to the activity's onClick method through a debouncing listener. unbind reverses this: it
 * clears every field, detaches the click listener and drops the target, so a second call throws.
 */
package com.px.hfhrsercomp.feature.outsource.view;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvarex.card.R;

public class AuditSettleActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  public AuditSettleActivity target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  public View sureView;

  public AuditSettleActivity_ViewBinding(final AuditSettleActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field description if the id is missing from the layout or
    // the view has another type. This is why the activity fields cannot be private.
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tvTotalMoney, "field 'tvTotalMoney'", TextView.class);
    target.tvSettleMoney = Utils.findRequiredViewAsType(source, R.id.tvSettleMoney, "field 'tvSettleMoney'", TextView.class);
    target.tvYwfl = Utils.findRequiredViewAsType(source, R.id.tvYwfl, "field 'tvYwfl'", TextView.class);
    target.tvTaskCode = Utils.findRequiredViewAsType(source, R.id.tvTaskCode, "field 'tvTaskCode'", TextView.class);
    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tvTaskName, "field 'tvTaskName'", TextView.class);
    target.tvSkf = Utils.findRequiredViewAsType(source, R.id.tvSkf, "field 'tvSkf'", TextView.class);
    target.rgResult = Utils.findRequiredViewAsType(source, R.id.rgResult, "field 'rgResult'", RadioGroup.class);
    target.edtComment = Utils.findRequiredViewAsType(source, R.id.edtComment, "field 'edtComment'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    target.text6 = Utils.findRequiredViewAsType(source, R.id.text6, "field 'text6'", TextView.class);
    target.text5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);
    target.rateLayout = Utils.findRequiredViewAsType(source, R.id.rateLayout, "field 'rateLayout'", ConstraintLayout.class);
    target.costLayout = Utils.findRequiredViewAsType(source, R.id.costLayout, "field 'costLayout'", ConstraintLayout.class);
    target.tvTaskCode2 = Utils.findRequiredViewAsType(source, R.id.tvTaskCode2, "field 'tvTaskCode2'", TextView.class);
    target.tvTaskName2 = Utils.findRequiredViewAsType(source, R.id.tvTaskName2, "field 'tvTaskName2'", TextView.class);
    target.tvSkf2 = Utils.findRequiredViewAsType(source, R.id.tvSkf2, "field 'tvSkf2'", TextView.class);
    target.tvSettleMoney2 = Utils.findRequiredViewAsType(source, R.id.tvSettleMoney2, "field 'tvSettleMoney2'", TextView.class);
    target.tvYwfl2 = Utils.findRequiredViewAsType(source, R.id.tvYwfl2, "field 'tvYwfl2'", TextView.class);
    // The lookup description names the method because this view is bound only for its click
    // handler.
    view = Utils.findRequiredView(source, R.id.tvSure, "method 'onClick'");
    sureView = view;
    // Rapid repeat taps are filtered, so a quick double tap is not meant to send the confirm
    // request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    AuditSettleActivity target = this.target;
    // Guards against a second unbind once target has been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalMoney = null;
    target.tvSettleMoney = null;
    target.tvYwfl = null;
    target.tvTaskCode = null;
    target.tvTaskName = null;
    target.tvSkf = null;
    target.rgResult = null;
    target.edtComment = null;
    target.recyclerView = null;
    target.text4 = null;
    target.text6 = null;
    target.text5 = null;
    target.rateLayout = null;
    target.costLayout = null;
    target.tvTaskCode2 = null;
    target.tvTaskName2 = null;
    target.tvSkf2 = null;
    target.tvSettleMoney2 = null;
    target.tvYwfl2 = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
