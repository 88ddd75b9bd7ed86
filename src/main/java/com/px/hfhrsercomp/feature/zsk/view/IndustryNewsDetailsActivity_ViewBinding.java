/*
 * Connects the news detail screen to its layout: the constructor assigns the five views by id into
 * the activity's fields, and unbind sets them back to null exactly once.
 */
package com.px.hfhrsercomp.feature.zsk.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvarex.card.R;

public class IndustryNewsDetailsActivity_ViewBinding implements Unbinder {
  public IndustryNewsDetailsActivity target;

  public IndustryNewsDetailsActivity_ViewBinding(IndustryNewsDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at binding time if an id is missing from the layout or has
    // another view type there, and names the quoted field in its message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    IndustryNewsDetailsActivity target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.tvContent = null;
    target.tvSource = null;
    target.ivImage = null;
  }
}
