/*
 * Connects a SubmitSettleActivity to its layout. The constructor puts the recycler view into the
 * activity's field and sends debounced clicks on tvSubmit to onSubmitClick. unbind undoes both,
 * and the kept view reference is what lets it detach that listener.
 */
package com.px.hfhrsercomp.feature.flexible.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvarex.card.R;

/**
 * Binds views for submit-settlement activity.
 *
 */
public class SubmitSettleActivity_ViewBinding implements Unbinder {
    public SubmitSettleActivity target;

    public View view;

    public SubmitSettleActivity_ViewBinding(final SubmitSettleActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onSubmitClick'");
        this.view = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmitClick();
            }
        });
    }

    @Override
    public void unbind() {
        SubmitSettleActivity target = this.target;
        // A second unbind call throws here, because the first call has already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerView = null;
        // The listener is cleared because the anonymous class keeps a reference to the activity.
        view.setOnClickListener(null);
        this.view = null;
    }
}
