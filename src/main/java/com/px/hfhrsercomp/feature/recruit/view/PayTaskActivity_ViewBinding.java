/*
 * Wires the views that PayTaskActivity uses and its cancel button to the inflated layout, and
 * reverses all of it on unbind. The constructor looks up each id and casts it to the field's type,
 * failing on a missing id or the wrong type. It also routes clicks on tvSure to target.onClick
 * through a debouncing listener. unbind clears every field and detaches that listener, and it may
 * run only once.
 */
package com.px.hfhrsercomp.feature.recruit.view;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvarex.card.R;

public class PayTaskActivity_ViewBinding implements Unbinder {
  public PayTaskActivity target;

  /**
   * Holds the tvSure view so unbind can take its click listener off; the field tvSure itself is
   * nulled on the activity.
   */
  public View sureView;

  public PayTaskActivity_ViewBinding(final PayTaskActivity target, View source) {
    this.target = target;

    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tvTotalMoney, "field 'tvTotalMoney'", TextView.class);
    target.tvSettleMoney = Utils.findRequiredViewAsType(source, R.id.tvSettleMoney, "field 'tvSettleMoney'", TextView.class);
    target.tvYwfl = Utils.findRequiredViewAsType(source, R.id.tvYwfl, "field 'tvYwfl'", TextView.class);
    target.tvTaskCode = Utils.findRequiredViewAsType(source, R.id.tvTaskCode, "field 'tvTaskCode'", TextView.class);
    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tvTaskName, "field 'tvTaskName'", TextView.class);
    target.tvSkf = Utils.findRequiredViewAsType(source, R.id.tvSkf, "field 'tvSkf'", TextView.class);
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
    target.tvAuditStatus = Utils.findRequiredViewAsType(source, R.id.tvAuditStatus, "field 'tvAuditStatus'", TextView.class);
    target.tvOpinion = Utils.findRequiredViewAsType(source, R.id.tvOpinion, "field 'tvOpinion'", TextView.class);
    // tvSure is looked up once as a plain View because it serves both the field and the click
    // wiring; castView then checks that it is a TextView.
    View view = Utils.findRequiredView(source, R.id.tvSure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tvSure, "field 'tvSure'", TextView.class);
    sureView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so one tap cannot ask twice. It calls onClick on the target captured when the binding was
    // built.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    PayTaskActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalMoney = null;
    target.tvSettleMoney = null;
    target.tvYwfl = null;
    target.tvTaskCode = null;
    target.tvTaskName = null;
    target.tvSkf = null;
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
    target.tvAuditStatus = null;
    target.tvOpinion = null;
    target.tvSure = null;

    // The listener still holds the captured activity after target is cleared, so it is removed
    // here as well.
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
