/*
 * Binds the list and the refresh layout from the inflated view into DealtFragment, and nulls both
 * fields on unbind.
 */
package com.px.hfhrsercomp.feature.dealt;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvarex.card.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DealtFragment_ViewBinding implements Unbinder {
    public DealtFragment target;

    public DealtFragment_ViewBinding(DealtFragment target, View source) {
        this.target = target;

        // Each lookup fails fast if the layout lacks the id or holds another view type there.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        DealtFragment target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
