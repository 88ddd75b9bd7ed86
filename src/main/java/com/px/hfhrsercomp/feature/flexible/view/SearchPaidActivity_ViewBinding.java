/*
 * Connects SearchPaidActivity's six view fields to the layout by id and routes clicks. Back and
 * the text field both call showSearchHistory, cancel calls onCancelClick, and the clear icon calls
 * onClearClick. The four clickable views are kept so unbind can remove their listeners;
 * historyText and flowLayout are only looked up. unbind clears the fields and listeners once and
 * throws if it is called again.
 */
package com.px.hfhrsercomp.feature.flexible.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvarex.card.R;
import com.px.hfhrsercomp.widget.FlowLayout;

public class SearchPaidActivity_ViewBinding implements Unbinder {
    public SearchPaidActivity target;
    public View viewSource;
    public View viewSource2;
    public View viewSource3;
    public View viewSource4;

    public SearchPaidActivity_ViewBinding(SearchPaidActivity target, View source) {
        this.target = target;
        // Views that are both a field and a click target are fetched as plain Views first so a
        // listener can be attached. castView then checks the type before the field is set.
        View view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'showSearchHistory'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        this.viewSource = view;
        // ButterKnife's DebouncingOnClickListener lets one click through and drops further clicks
        // until the main thread has processed it, so a fast double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showSearchHistory();
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onCancelClick'");
        target.tvCancel = Utils.castView(view2, R.id.tvCancel, "field 'tvCancel'", TextView.class);
        this.viewSource2 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClick();
            }
        });
        // historyText takes no clicks, so a typed lookup is enough and no view is kept for unbind.
        target.historyText = Utils.findRequiredViewAsType(source, R.id.historyText, "field 'historyText'", TextView.class);
        View view3 = Utils.findRequiredView(source, R.id.ivClear, "field 'ivClear' and method 'onClearClick'");
        target.ivClear = Utils.castView(view3, R.id.ivClear, "field 'ivClear'", ImageView.class);
        this.viewSource3 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClearClick();
            }
        });
        target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", FlowLayout.class);
        View view4 = Utils.findRequiredView(source, R.id.edtContent, "field 'edtContent' and method 'showSearchHistory'");
        target.edtContent = Utils.castView(view4, R.id.edtContent, "field 'edtContent'", EditText.class);
        this.viewSource4 = view4;
        // Tapping the text field returns the activity to history mode, the same as back.
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showSearchHistory();
            }
        });
    }

    @Override
    public void unbind() {
        SearchPaidActivity target = this.target;
        if (target != null) {
            // Nulling target first makes any later unbind call reach the exception below.
            this.target = null;
            target.ivBack = null;
            target.tvCancel = null;
            target.historyText = null;
            target.ivClear = null;
            target.flowLayout = null;
            target.edtContent = null;
            // Each listener is removed before its view reference is dropped; otherwise the
            // anonymous listeners would keep holding the activity through the captured target.
            this.viewSource.setOnClickListener(null);
            this.viewSource = null;
            this.viewSource2.setOnClickListener(null);
            this.viewSource2 = null;
            this.viewSource3.setOnClickListener(null);
            this.viewSource3 = null;
            this.viewSource4.setOnClickListener(null);
            this.viewSource4 = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
