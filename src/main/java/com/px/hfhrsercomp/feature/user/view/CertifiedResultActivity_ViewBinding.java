/*
 * Binds CertifiedResultActivity's finish label, result text and result image by id, and routes
 * taps on the finish label to onFinishClick through a debouncing listener. unbind clears the three
 * fields and the listener, and throws if it is called again.
 */
package com.px.hfhrsercomp.feature.user.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvarex.card.R;

public class CertifiedResultActivity_ViewBinding implements Unbinder {
    public CertifiedResultActivity target;

    /**
     * Kept apart from the activity field so the listener can still be removed after
     * target.tvFinish has been nulled.
     */
    public View tvFinishView;

    public CertifiedResultActivity_ViewBinding(final CertifiedResultActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tvFinish, "field 'tvFinish' and method 'onFinishClick'");
        target.tvFinish = Utils.castView(view, R.id.tvFinish, "field 'tvFinish'", TextView.class);
        tvFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFinishClick();
            }
        });
        // These two views are display-only, so each is looked up and cast in one step with no
        // listener.
        target.hackText = Utils.findRequiredViewAsType(source, R.id.hackText, "field 'hackText'", TextView.class);
        target.ivHackResult = Utils.findRequiredViewAsType(source, R.id.ivHackResult, "field 'ivHackResult'", ImageView.class);
    }

    @Override
    public void unbind() {
        CertifiedResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvFinish = null;
        target.hackText = null;
        target.ivHackResult = null;

        tvFinishView.setOnClickListener(null);
        tvFinishView = null;
    }
}
