/*
 * Fills StudyFragment's tab strip and pager fields from the layout, and fails if either id is
 * missing or holds the wrong view type. It adds no click listeners, so unbind only has fields to
 * clear.
 */
package com.px.hfhrsercomp.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.welvarex.card.R;

public class StudyFragment_ViewBinding implements Unbinder {
    public StudyFragment target;

    public StudyFragment_ViewBinding(StudyFragment target, View source) {
        this.target = target;

        target.commonTabLayout = Utils.findRequiredViewAsType(source, R.id.commonTabLayout, "field 'commonTabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        StudyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means a second unbind throws instead of clearing
        // twice.
        this.target = null;

        target.commonTabLayout = null;
        target.viewPager = null;
    }
}
