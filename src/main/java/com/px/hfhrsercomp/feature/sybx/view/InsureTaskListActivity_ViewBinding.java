/*
 * Puts the task list screen's title bar, list and refresh layout into the fields of
 * InsureTaskListActivity and wires ivSearch to onSearchClick. unbind clears those fields and
 * removes the listener, and it fails if it is called twice.
 */
package com.px.hfhrsercomp.feature.sybx.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvarex.card.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.szld.titlebar.widget.TitleBar;

public class InsureTaskListActivity_ViewBinding implements Unbinder {
    public InsureTaskListActivity target;
    /**
     * Kept only so unbind can remove the search icon's click listener.
     */
    public View viewSearch;

    public InsureTaskListActivity_ViewBinding(final InsureTaskListActivity target, View source) {
        this.target = target;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // ivSearch is bound only for its click, so the activity has no field for it.
        View view = Utils.findRequiredView(source, R.id.ivSearch, "method 'onSearchClick'");
        this.viewSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearchClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Taken as a local copy before this.target is cleared; a null here means unbind already
        // ran.
        InsureTaskListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.titleBar = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        this.viewSearch.setOnClickListener(null);
        this.viewSearch = null;
    }
}
