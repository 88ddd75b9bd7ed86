/*
 * Wires SettleOrderActivity to its layout by looking up each required view by id and storing it in
 * the activity's field; no click handlers are attached. unbind clears the same fields and throws
 * if called a second time, using the nulled target as the marker.
 */
package com.px.hfhrsercomp.feature.flexible.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvarex.card.R;

public class SettleOrderActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind and is null afterwards.
   */
  public SettleOrderActivity target;

  public SettleOrderActivity_ViewBinding(SettleOrderActivity target, View source) {
    this.target = target;

    // A missing id makes the lookup fail with an error naming the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvTaskMoney = Utils.findRequiredViewAsType(source, R.id.tvTaskMoney, "field 'tvTaskMoney'", TextView.class);
    target.tvYwfMoney = Utils.findRequiredViewAsType(source, R.id.tvYwfMoney, "field 'tvYwfMoney'", TextView.class);
    target.tvYwfl = Utils.findRequiredViewAsType(source, R.id.tvYwfl, "field 'tvYwfl'", TextView.class);
    target.tvTaskCode = Utils.findRequiredViewAsType(source, R.id.tvTaskCode, "field 'tvTaskCode'", TextView.class);
    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tvTaskName, "field 'tvTaskName'", TextView.class);
    target.tvSettleCode = Utils.findRequiredViewAsType(source, R.id.tvSettleCode, "field 'tvSettleCode'", TextView.class);
    target.tvSettleTime = Utils.findRequiredViewAsType(source, R.id.tvSettleTime, "field 'tvSettleTime'", TextView.class);
  }

  @Override
  public void unbind() {
    SettleOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvTaskMoney = null;
    target.tvYwfMoney = null;
    target.tvYwfl = null;
    target.tvTaskCode = null;
    target.tvTaskName = null;
    target.tvSettleCode = null;
    target.tvSettleTime = null;
  }
}
