/*
 * Connects the insurance question fragment to its layout: the constructor assigns the type radio
 * group, refresh layout and list by id into its fields, and unbind clears all three.
 */
package com.px.hfhrsercomp.feature.zsk.view;

import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvarex.card.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class InsureFragment_ViewBinding implements Unbinder {
  public InsureFragment target;

  public InsureFragment_ViewBinding(InsureFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the layout lacks that id or holds another view type there.
    target.typeRadio = Utils.findRequiredViewAsType(source, R.id.type, "field 'typeRadio'", RadioGroup.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InsureFragment target = this.target;
    // Calling unbind a second time throws, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeRadio = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
