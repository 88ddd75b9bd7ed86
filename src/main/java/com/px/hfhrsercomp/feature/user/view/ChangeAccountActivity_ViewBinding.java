/*
 * Binds ChangeAccountActivity's list view by id and throws if the layout lacks it. unbind clears
 * that field and throws if it is called a second time. No click handling is wired here, because
 * item taps go through the adapter.
 */
package com.px.hfhrsercomp.feature.user.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvarex.card.R;

public class ChangeAccountActivity_ViewBinding implements Unbinder {
    public ChangeAccountActivity target;

    public ChangeAccountActivity_ViewBinding(ChangeAccountActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ChangeAccountActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
