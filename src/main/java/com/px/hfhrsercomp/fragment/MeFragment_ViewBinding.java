/*
 * Connects MeFragment to its layout. Four views go into the fragment's fields, and seven views get
 * click listeners that call the matching handler. The avatar and the message text are each both a
 * field and a click target, so one lookup serves both roles. Each clickable view is kept in its
 * own field so unbind can remove its listener. unbind also clears the fragment's fields and throws
 * IllegalStateException if called a second time.
 */
package com.px.hfhrsercomp.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.welvarex.card.R;

public class MeFragment_ViewBinding implements Unbinder {
    public MeFragment target;

    public View view2131362208;
    public View view2131362203;
    public View view2131362715;
    public View view2131362694;
    public View view2131362724;
    public View view2131362704;
    public View view2131362750;

    public MeFragment_ViewBinding(final MeFragment target, View source) {
        this.target = target;

        View view;
        // The view is found once, kept in view for the listener below, then cast to
        // RoundedImageView for the field. A wrong view type in the layout fails here.
        target.ivHeadImg = Utils.castView(view = Utils.findRequiredView(source, R.id.ivHeadImg, "field 'ivHeadImg' and method 'onUserInfo'"), R.id.ivHeadImg, "field 'ivHeadImg'", RoundedImageView.class);
        view2131362208 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view on because onUserInfo takes one; the info row below does
                // the same.
                target.onUserInfo(p0);
            }
        });
        // Name and role are display-only and get no listener.
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
        target.tvRole = Utils.findRequiredViewAsType(source, R.id.tvRole, "field 'tvRole'", TextView.class);
        target.tvMessage = Utils.castView(view = Utils.findRequiredView(source, R.id.tvMessage, "field 'tvMessage' and method 'onMessage'"), R.id.tvMessage, "field 'tvMessage'", TextView.class);
        view2131362715 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMessage();
            }
        });
        // The info row is only a click target and has no field in the fragment, so only its view
        // is kept.
        view = Utils.findRequiredView(source, R.id.llInfo, "method 'onUserInfo'");
        view2131362203 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUserInfo(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llCompanyInfo, "method 'onCompanyInfo'");
        view2131362694 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCompanyInfo();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvOperation, "method 'onTvOperation'");
        view2131362724 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvOperation();
            }
        });
        view = Utils.findRequiredView(source, R.id.llFeedback, "method 'onFeedback'");
        view2131362704 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFeedback();
            }
        });
        view = Utils.findRequiredView(source, R.id.llSetting, "method 'onSetting'");
        view2131362750 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSetting();
            }
        });
    }

    @Override
    public void unbind() {
        MeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later call hit the check above and throw.
        this.target = null;

        target.ivHeadImg = null;
        target.tvNickName = null;
        target.tvRole = null;
        target.tvMessage = null;

        // Every view kept by the constructor loses its listener here, so no view still holds the
        // fragment. The order differs from the constructor's, but all seven views are covered.
        view2131362208.setOnClickListener(null);
        view2131362208 = null;
        view2131362715.setOnClickListener(null);
        view2131362715 = null;
        view2131362203.setOnClickListener(null);
        view2131362203 = null;
        view2131362694.setOnClickListener(null);
        view2131362694 = null;
        view2131362724.setOnClickListener(null);
        view2131362724 = null;
        view2131362704.setOnClickListener(null);
        view2131362704 = null;
        view2131362750.setOnClickListener(null);
        view2131362750 = null;
    }
}
