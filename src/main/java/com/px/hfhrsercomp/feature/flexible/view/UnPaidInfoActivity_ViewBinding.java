/*
 * Connects UnPaidInfoActivity to its layout. The constructor stores five views in the activity's
 * fields and wires debounced clicks from tvSeePayInfo to onSeePayInfo and from tvPay to onTvPay.
 * unbind nulls those fields, detaches both listeners, and throws if it is called again.
 */
package com.px.hfhrsercomp.feature.flexible.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvarex.card.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds views for unpaid-order detail activity.
 *
 */
public class UnPaidInfoActivity_ViewBinding implements Unbinder {
    public UnPaidInfoActivity target;

    public View view;
    public View view2;

    public UnPaidInfoActivity_ViewBinding(final UnPaidInfoActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // Ids and field names differ here: R.id.tvTotalMoney fills tvPayMoney, and R.id.tvYwf
        // fills tvYfMoney.
        target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tvTotalMoney, "field 'tvPayMoney'", TextView.class);
        target.tvYfMoney = Utils.findRequiredViewAsType(source, R.id.tvYwf, "field 'tvYfMoney'", TextView.class);
        // tvSeePayInfo is both a field and a click target, so a single lookup serves both through
        // castView.
        View view = Utils.findRequiredView(source, R.id.tvSeePayInfo, "field 'tvSeePayInfo' and method 'onSeePayInfo'");
        target.tvSeePayInfo = Utils.castView(view, R.id.tvSeePayInfo, "field 'tvSeePayInfo'", TextView.class);
        this.view = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSeePayInfo();
            }
        });
        // tvPay has no field. Only the kept view2 reference lets unbind remove its listener.
        View view2 = Utils.findRequiredView(source, R.id.tvPay, "method 'onTvPay'");
        this.view2 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvPay();
            }
        });
    }

    @Override
    public void unbind() {
        UnPaidInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.tvPayMoney = null;
        target.tvYfMoney = null;
        target.tvSeePayInfo = null;
        // Both listeners are cleared because their anonymous classes keep a reference to the
        // activity.
        view.setOnClickListener(null);
        this.view = null;
        view2.setOnClickListener(null);
        this.view2 = null;
    }
}
