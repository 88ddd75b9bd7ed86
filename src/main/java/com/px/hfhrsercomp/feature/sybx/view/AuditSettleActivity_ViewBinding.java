/*
 * Wires AuditSettleActivity's annotated view fields and its two click handlers to the views of an
 * inflated layout, and undoes all of it in unbind. The constructor needs the inflated layout,
 * because each lookup fails when an id is missing, and unbind may run only once.
 */
package com.px.hfhrsercomp.feature.sybx.view;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvarex.card.R;

public class AuditSettleActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; its null value is what a second unbind call detects.
   */
  public AuditSettleActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  public View viewSure;

  public View viewInsureLisFile;

  public AuditSettleActivity_ViewBinding(final AuditSettleActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.tvPeopleNumber = Utils.findRequiredViewAsType(source, R.id.tvPeopleNumber, "field 'tvPeopleNumber'", TextView.class);
    target.tvQzbf = Utils.findRequiredViewAsType(source, R.id.tvQzbf, "field 'tvQzbf'", TextView.class);
    target.rgResult = Utils.findRequiredViewAsType(source, R.id.rgResult, "field 'rgResult'", RadioGroup.class);
    target.edtComment = Utils.findRequiredViewAsType(source, R.id.edtComment, "field 'edtComment'", EditText.class);
    target.tvAuditStatus = Utils.findRequiredViewAsType(source, R.id.tvAuditStatus, "field 'tvAuditStatus'", TextView.class);
    target.tvOpinion = Utils.findRequiredViewAsType(source, R.id.tvOpinion, "field 'tvOpinion'", TextView.class);
    target.auditLayout = Utils.findRequiredViewAsType(source, R.id.auditLayout, "field 'auditLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tvSure, "method 'onAuditSettle'");
    viewSure = view;
    // The debouncing listener drops clicks that arrive before the main thread has run again after
    // the previous one, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAuditSettle();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvInsureLisFile, "method 'onInsureLisFile'");
    viewInsureLisFile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInsureLisFile();
      }
    });
  }

  @Override
  public void unbind() {
    AuditSettleActivity target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPeopleNumber = null;
    target.tvQzbf = null;
    target.rgResult = null;
    target.edtComment = null;
    target.tvAuditStatus = null;
    target.tvOpinion = null;
    target.auditLayout = null;

    // The listeners hold the activity, so removing them stops the views from keeping it reachable.
    viewSure.setOnClickListener(null);
    viewSure = null;
    viewInsureLisFile.setOnClickListener(null);
    viewInsureLisFile = null;
  }
}
