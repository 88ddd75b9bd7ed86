/*
 * Binds the nineteen views of SettleSheetActivity: each is looked up as a required view in the
 * given root, cast to its declared type and stored directly into the matching public field of the
 * activity. None of these views gets a click listener, so the binding keeps only the activity
 * reference. unbind sets the same nineteen fields back to null, clears that reference and refuses
 * a second call.
 */
package com.px.hfhrsercomp.feature.recruit.view;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvarex.card.R;

public class SettleSheetActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind clears it and treats null as already unbound.
     */
    public SettleSheetActivity target;

    public SettleSheetActivity_ViewBinding(SettleSheetActivity target, View source) {
        this.target = target;

        // Each lookup fails when the id is missing from the layout, and the description text names
        // the field in that error.
        target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tvTotalMoney, "field 'tvTotalMoney'", TextView.class);
        target.tvSettleMoney = Utils.findRequiredViewAsType(source, R.id.tvSettleMoney, "field 'tvSettleMoney'", TextView.class);
        target.tvYwfl = Utils.findRequiredViewAsType(source, R.id.tvYwfl, "field 'tvYwfl'", TextView.class);
        target.tvTaskCode = Utils.findRequiredViewAsType(source, R.id.tvTaskCode, "field 'tvTaskCode'", TextView.class);
        target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tvTaskName, "field 'tvTaskName'", TextView.class);
        target.tvSkf = Utils.findRequiredViewAsType(source, R.id.tvSkf, "field 'tvSkf'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // Assignment order is free because each lookup is independent; text6 before text5 has no
        // effect.
        target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
        target.text6 = Utils.findRequiredViewAsType(source, R.id.text6, "field 'text6'", TextView.class);
        target.text5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);
        // Both groups are bound because showSettleInfo shows one and hides the other for each rate
        // type.
        target.rateLayout = Utils.findRequiredViewAsType(source, R.id.rateLayout, "field 'rateLayout'", ConstraintLayout.class);
        target.costLayout = Utils.findRequiredViewAsType(source, R.id.costLayout, "field 'costLayout'", ConstraintLayout.class);
        target.tvTaskCode2 = Utils.findRequiredViewAsType(source, R.id.tvTaskCode2, "field 'tvTaskCode2'", TextView.class);
        target.tvTaskName2 = Utils.findRequiredViewAsType(source, R.id.tvTaskName2, "field 'tvTaskName2'", TextView.class);
        target.tvSkf2 = Utils.findRequiredViewAsType(source, R.id.tvSkf2, "field 'tvSkf2'", TextView.class);
        target.tvSettleMoney2 = Utils.findRequiredViewAsType(source, R.id.tvSettleMoney2, "field 'tvSettleMoney2'", TextView.class);
        target.tvYwfl2 = Utils.findRequiredViewAsType(source, R.id.tvYwfl2, "field 'tvYwfl2'", TextView.class);
        target.tvAuditStatus = Utils.findRequiredViewAsType(source, R.id.tvAuditStatus, "field 'tvAuditStatus'", TextView.class);
        target.tvOpinion = Utils.findRequiredViewAsType(source, R.id.tvOpinion, "field 'tvOpinion'", TextView.class);
    }

    @Override
    public void unbind() {
        SettleSheetActivity target = this.target;
        // A second call throws rather than clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the same fields the constructor set, one for one.
        target.tvTotalMoney = null;
        target.tvSettleMoney = null;
        target.tvYwfl = null;
        target.tvTaskCode = null;
        target.tvTaskName = null;
        target.tvSkf = null;
        target.recyclerView = null;
        target.text4 = null;
        target.text6 = null;
        target.text5 = null;
        target.rateLayout = null;
        target.costLayout = null;
        target.tvTaskCode2 = null;
        target.tvTaskName2 = null;
        target.tvSkf2 = null;
        target.tvSettleMoney2 = null;
        target.tvYwfl2 = null;
        target.tvAuditStatus = null;
        target.tvOpinion = null;
    }
}
