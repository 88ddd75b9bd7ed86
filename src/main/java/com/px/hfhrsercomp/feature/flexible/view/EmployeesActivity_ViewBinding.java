/*
 * Binds EmployeesActivity's view fields by id from a source view and routes clicks on cbAll and
 * tvAgree to onSelectAll and onAgreeEmployees. The required-view lookups throw if an id is missing
 * from the layout. The click listeners are debouncing ones, so rapid repeated clicks are
 * suppressed. unbind reverses the binding: it nulls the fields and detaches the listeners.
 */
package com.px.hfhrsercomp.feature.flexible.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvarex.card.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class EmployeesActivity_ViewBinding implements Unbinder {
  public EmployeesActivity target;

  /**
   * Kept so unbind can remove the click listener after the activity's own cbAll field has been
   * cleared.
   */
  public View cbAllView;

  public View tvAgreeView;

  public EmployeesActivity_ViewBinding(final EmployeesActivity target, View source) {
    this.target = target;

    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", FrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cbAll, "field 'cbAll' and method 'onSelectAll'");
    target.cbAll = Utils.castView(view, R.id.cbAll, "field 'cbAll'", CheckBox.class);
    cbAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAgree, "field 'tvAgree' and method 'onAgreeEmployees'");
    target.tvAgree = Utils.castView(view, R.id.tvAgree, "field 'tvAgree'", TextView.class);
    tvAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgreeEmployees();
      }
    });
  }

  @Override
  public void unbind() {
    EmployeesActivity target = this.target;
    // Binding is single-use: target is nulled first, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomLayout = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.cbAll = null;
    target.tvAgree = null;

    // Detaching the listeners drops the anonymous classes, which hold a reference to the activity.
    cbAllView.setOnClickListener(null);
    cbAllView = null;
    tvAgreeView.setOnClickListener(null);
    tvAgreeView = null;
  }
}
