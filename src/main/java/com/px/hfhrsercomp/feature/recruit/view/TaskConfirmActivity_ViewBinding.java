/*
 * Binds TaskConfirmActivity's radio group and comment field, and wires the confirm button, which
 * has no field of its own, to onConfirm through a debounced listener; that button is kept in
 * confirmView so unbind can detach it. unbind clears both fields, removes the listener and throws
 * if called again.
 */
package com.px.hfhrsercomp.feature.recruit.view;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvarex.card.R;

public class TaskConfirmActivity_ViewBinding implements Unbinder {
    public TaskConfirmActivity target;

    /**
     * The confirm button's only reference, kept for removing its listener in unbind.
     */
    public View confirmView;

    public TaskConfirmActivity_ViewBinding(TaskConfirmActivity target, View source) {
        this.target = target;

        target.rgResult = Utils.findRequiredViewAsType(source, R.id.rgResult, "field 'rgResult'", RadioGroup.class);
        target.edtComment = Utils.findRequiredViewAsType(source, R.id.edtComment, "field 'edtComment'", EditText.class);

        // The button is required but only its click is bound, hence the method-only description.
        View view = Utils.findRequiredView(source, R.id.tvSure, "method 'onConfirm'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onConfirm();
            }
        });
    }

    @Override
    public void unbind() {
        TaskConfirmActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rgResult = null;
        target.edtComment = null;

        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
