/*
 * Binds the fragment's result text and image by id and forwards taps on the finish label to
 * onClick. unbind clears them and throws on a second call.
 */
package com.px.hfhrsercomp.feature.user.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvarex.card.R;

public class CertifiedResultFragment_ViewBinding implements Unbinder {
    public CertifiedResultFragment target;

    /**
     * tvFinish is bound only for its click and has no fragment field, so this reference is the
     * only handle unbind has for detaching the listener.
     */
    public View tvFinishView;

    public CertifiedResultFragment_ViewBinding(final CertifiedResultFragment target, View source) {
        this.target = target;

        View view;
        target.hackText = Utils.findRequiredViewAsType(source, R.id.hackText, "field 'hackText'", TextView.class);
        target.ivHackResult = Utils.findRequiredViewAsType(source, R.id.ivHackResult, "field 'ivHackResult'", ImageView.class);
        // The description names only the method, and that is what a missing tvFinish reports in
        // the lookup's exception.
        view = Utils.findRequiredView(source, R.id.tvFinish, "method 'onClick'");
        tvFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        CertifiedResultFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hackText = null;
        target.ivHackResult = null;

        tvFinishView.setOnClickListener(null);
        tvFinishView = null;
    }
}
