/*
 * Connects UnPaidFragment to its inflated view. The constructor finds six views, stores them in
 * the fragment's fields, and wires three debounced clicks: tvSelectTime to onShowTimePicker,
 * tvSeePayInfo to onSeePayInfo and tvPay to onTvPay. The fields view, view2 and view3 keep the
 * clicked views, so unbind can detach their listeners after it nulls the fragment's fields.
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
 * Binds views for flexible pending-order fragment.
 *
 */
public class UnPaidFragment_ViewBinding implements Unbinder {
    public UnPaidFragment target;

    public View view;
    public View view2;
    public View view3;

    public UnPaidFragment_ViewBinding(final UnPaidFragment target, View source) {
        this.target = target;

        // tvSelectTime is both a field and a click target, so it is found once as a plain View and
        // then cast to TextView for the field.
        View view = Utils.findRequiredView(source, R.id.tvSelectTime, "field 'tvSelectTime' and method 'onShowTimePicker'");
        target.tvSelectTime = Utils.castView(view, R.id.tvSelectTime, "field 'tvSelectTime'", TextView.class);
        this.view = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShowTimePicker();
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tvTotalMoney, "field 'tvTotalMoney'", TextView.class);
        target.tvYwf = Utils.findRequiredViewAsType(source, R.id.tvYwf, "field 'tvYwf'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.tvSeePayInfo, "field 'tvSeePayInfo' and method 'onSeePayInfo'");
        target.tvSeePayInfo = Utils.castView(view2, R.id.tvSeePayInfo, "field 'tvSeePayInfo'", TextView.class);
        this.view2 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSeePayInfo();
            }
        });
        // tvPay is only a click target, so no fragment field receives it. Only view3 keeps it for
        // unbind.
        View view3 = Utils.findRequiredView(source, R.id.tvPay, "method 'onTvPay'");
        this.view3 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvPay();
            }
        });
    }

    @Override
    public void unbind() {
        UnPaidFragment target = this.target;
        // Calling unbind a second time throws here, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvSelectTime = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        target.tvTotalMoney = null;
        target.tvYwf = null;
        target.tvSeePayInfo = null;
        // Each listener is cleared because its anonymous class keeps a reference to the fragment.
        view.setOnClickListener(null);
        this.view = null;
        view2.setOnClickListener(null);
        this.view2 = null;
        view3.setOnClickListener(null);
        this.view3 = null;
    }
}
