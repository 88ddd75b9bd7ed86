/*
 * Binds FlexibleListActivity's tab layout and pager fields by id from the source view, and throws
 * if either id is missing. unbind nulls both fields, and it can run only once because a second
 * call throws.
 */
package com.px.hfhrsercomp.feature.flexible.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.welvarex.card.R;

public class FlexibleListActivity_ViewBinding implements Unbinder {
  public FlexibleListActivity target;

  public FlexibleListActivity_ViewBinding(FlexibleListActivity target, View source) {
    this.target = target;

    target.commonTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'commonTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FlexibleListActivity target = this.target;
    // Target is cleared before the fields are nulled, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTabLayout = null;
    target.mViewPager = null;
  }
}
