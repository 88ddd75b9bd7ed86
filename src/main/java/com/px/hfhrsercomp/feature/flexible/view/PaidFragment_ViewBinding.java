/*
 * Binds PaidFragment's date label, refresh layout and list to their views, and routes clicks on
 * the date label through a debounced listener to onShowTimePicker. The label view is also kept in
 * selectTimeView so unbind() can remove that listener. unbind() nulls the fragment's three fields
 * and throws if called a second time.
 */
package com.px.hfhrsercomp.feature.flexible.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvarex.card.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PaidFragment_ViewBinding implements Unbinder {
  public PaidFragment target;

  public View selectTimeView;

  public PaidFragment_ViewBinding(final PaidFragment target, View source) {
    this.target = target;

    View view;
    // tvSelectTime is both field and click target, so it is found once and cast for the field.
    view = Utils.findRequiredView(source, R.id.tvSelectTime, "field 'tvSelectTime' and method 'onShowTimePicker'");
    target.tvSelectTime = Utils.castView(view, R.id.tvSelectTime, "field 'tvSelectTime'", TextView.class);
    selectTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShowTimePicker();
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PaidFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectTime = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    selectTimeView.setOnClickListener(null);
    selectTimeView = null;
  }
}
