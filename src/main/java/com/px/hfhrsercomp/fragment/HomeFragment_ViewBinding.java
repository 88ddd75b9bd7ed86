/*
 * Connects HomeFragment to its layout. The constructor looks up the tab strip and the pager into
 * the fragment's fields, and puts click listeners on the scan and message icons. It keeps those
 * two icon views so unbind can detach them. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.px.hfhrsercomp.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.welvarex.card.R;

public class HomeFragment_ViewBinding implements Unbinder {
    public HomeFragment target;

    public View view2131362220;
    public View view2131362216;

    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup fails if the layout lacks the id or holds a view of another type, so the
        // layout and the field types must stay in step.
        target.commonTabLayout = Utils.findRequiredViewAsType(source, R.id.commonTabLayout, "field 'commonTabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.ivScan, "method 'onScanClick'");
        view2131362220 = view;
        // The debouncing listener drops clicks that arrive in quick succession, so one tap opens
        // one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onScanClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivMessage, "method 'onMessageClick'");
        view2131362216 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMessageClick();
            }
        });
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonTabLayout = null;
        target.viewPager = null;

        view2131362220.setOnClickListener(null);
        view2131362220 = null;
        view2131362216.setOnClickListener(null);
        view2131362216 = null;
    }
}
