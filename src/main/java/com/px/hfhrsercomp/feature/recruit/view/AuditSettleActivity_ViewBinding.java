/*
 * Wires an AuditSettleActivity to its layout. The constructor finds twenty-two views by id and
 * assigns them to the activity's bound fields. It then attaches a click listener to tvSure that
 * forwards to the activity's onClick. sureView keeps that view so unbind can detach the listener,
 * and unbind clears every field the constructor set. Construction and unbind form a pair, and
 * unbind may run only once.
 */
package com.px.hfhrsercomp.feature.recruit.view;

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
  public AuditSettleActivity target;

  public View sureView;

  public AuditSettleActivity_ViewBinding(final AuditSettleActivity target, View source) {
    this.target = target;

    // A reusable local for views that are bound to a method rather than to a field.
    View view;
    // Required lookups fail at once if an id is absent from the layout or names a view of another
    // class, so the activity never sees a null bound field.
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
    target.tvAuditStatus = Utils.findRequiredViewAsType(source, R.id.tvAuditStatus, "field 'tvAuditStatus'", TextView.class);
    target.tvOpinion = Utils.findRequiredViewAsType(source, R.id.tvOpinion, "field 'tvOpinion'", TextView.class);
    target.auditLayout = Utils.findRequiredViewAsType(source, R.id.auditLayout, "field 'auditLayout'", ConstraintLayout.class);
    // tvSure is looked up only as a plain View, since no field holds it. The description string
    // names the onClick method for the error message.
    view = Utils.findRequiredView(source, R.id.tvSure, "method 'onClick'");
    sureView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, which keeps a fast
    // double tap from sending the decision twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is final so the anonymous listener can capture it. The activity stays referenced
        // through the listener until unbind removes it.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    AuditSettleActivity target = this.target;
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
    target.tvAuditStatus = null;
    target.tvOpinion = null;
    target.auditLayout = null;

    // Removing the listener breaks the link from the view back to the activity held by the
    // anonymous class. sureView is then dropped as well.
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
