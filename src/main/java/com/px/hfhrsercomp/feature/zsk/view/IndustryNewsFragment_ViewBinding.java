/*
 * Connects the news list fragment to its layout: it assigns the refresh layout and the list by id,
 * and unbind clears both and refuses to run a second time.
 */
package com.px.hfhrsercomp.feature.zsk.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvarex.card.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class IndustryNewsFragment_ViewBinding implements Unbinder {
  public IndustryNewsFragment target;

  public IndustryNewsFragment_ViewBinding(IndustryNewsFragment target, View source) {
    this.target = target;

    // Both views are required; binding fails if the layout lacks either id.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    IndustryNewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
