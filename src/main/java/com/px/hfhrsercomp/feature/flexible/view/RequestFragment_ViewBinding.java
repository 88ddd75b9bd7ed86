/*
 * Binds a RequestFragment to its layout. The constructor looks up the refresh layout and the list
 * by id and stores them in the fragment's fields. It also attaches a click handler to the search
 * row that calls onSearchClick. unbind undoes all of this and may run only once; a second call
 * throws.
 */
package com.px.hfhrsercomp.feature.flexible.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvarex.card.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RequestFragment_ViewBinding implements Unbinder {
    public RequestFragment target;
    public View viewSource;

    public RequestFragment_ViewBinding(RequestFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        View findRequiredView = Utils.findRequiredView(source, R.id.rlSearch, "method 'onSearchClick'");
        this.viewSource = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearchClick();
            }
        });
    }

    @Override
    public void unbind() {
        RequestFragment target = this.target;
        if (target != null) {
            this.target = null;
            target.refreshLayout = null;
            target.recyclerView = null;
            // Removing the listener releases the anonymous class, which holds the fragment through
            // the captured target.
            this.viewSource.setOnClickListener(null);
            this.viewSource = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
