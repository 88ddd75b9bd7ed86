/*
 * Binds ModeFragment's recyclerView field to the layout view with that id, and fails if the view
 * is missing or is not a RecyclerView. unbind clears the field once and throws
 * IllegalStateException on a repeat call.
 */
package com.px.hfhrsercomp.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvarex.card.R;

public class ModeFragment_ViewBinding implements Unbinder {
    public ModeFragment target;

    public ModeFragment_ViewBinding(ModeFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ModeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
