/*
 * Binds ChooseWorkerActivity's list and refresh views into its public fields and routes tvSure
 * clicks, debounced, to onViewClick. unbind clears them and detaches the listener, and a second
 * unbind throws.
 */
package com.px.hfhrsercomp.feature.outsource.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvarex.card.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ChooseWorkerActivity_ViewBinding implements Unbinder {
  public ChooseWorkerActivity target;

  public View sureView;

  public ChooseWorkerActivity_ViewBinding(final ChooseWorkerActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The required-view lookup fails with this description if tvSure is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tvSure, "method 'onViewClick'");
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChooseWorkerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
