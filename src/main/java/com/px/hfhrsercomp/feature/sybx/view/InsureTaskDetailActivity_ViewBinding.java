/*
 * Puts the task detail screen's views into the fields of InsureTaskDetailActivity and wires four
 * clickable views to its handlers, then undoes all of it in unbind. The constructor looks up each
 * view in source by id and assigns it to the matching activity field. For each clickable view it
 * also keeps the view in this binding and installs a ButterKnife DebouncingOnClickListener that
 * calls one activity method. unbind clears every field and removes those four listeners, so it can
 * run only once after construction.
 */
package com.px.hfhrsercomp.feature.sybx.view;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvarex.card.R;

/**
 * Holds the bound activity until unbind; a null target afterwards is how unbind tells that it has
 * already run.
 */
public class InsureTaskDetailActivity_ViewBinding implements Unbinder {
    public InsureTaskDetailActivity target;
    /**
     * These four views are kept only so unbind can remove their click listeners; three of them
     * have no field in the activity.
     */
    public View viewBack;
    public View viewFilePreview;
    public View viewSettleInfo;
    public View viewSure;

    public InsureTaskDetailActivity_ViewBinding(final InsureTaskDetailActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType fails if the id is missing from source or the view has another
        // type; the quoted text names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
        target.tvTaskCode = Utils.findRequiredViewAsType(source, R.id.tvTaskCode, "field 'tvTaskCode'", TextView.class);
        target.tvContacts = Utils.findRequiredViewAsType(source, R.id.tvContacts, "field 'tvContacts'", TextView.class);
        target.tvContactsPhone = Utils.findRequiredViewAsType(source, R.id.tvContactsPhone, "field 'tvContactsPhone'", TextView.class);
        target.tvPeopleNumber = Utils.findRequiredViewAsType(source, R.id.tvPeopleNumber, "field 'tvPeopleNumber'", TextView.class);
        target.tvBxgs = Utils.findRequiredViewAsType(source, R.id.tvBxgs, "field 'tvBxgs'", TextView.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tvCreateTime, "field 'tvCreateTime'", TextView.class);
        target.tvTaskContent = Utils.findRequiredViewAsType(source, R.id.tvTaskContent, "field 'tvTaskContent'", TextView.class);
        // tvSure is both a field and a click target, so it is found once as a plain View, then
        // cast for the field and kept for unbind, all as the same object.
        View view = Utils.findRequiredView(source, R.id.tvSure, "field 'tvSure' and method 'onBtnSure'");
        target.tvSure = Utils.castView(view, R.id.tvSure, "field 'tvSure'", TextView.class);
        this.viewSure = view;
        // A tap on tvSure calls onBtnSure on the activity captured by this listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnSure();
            }
        });
        // auditLayout is the only view here bound as a ConstraintLayout; all the other fields are
        // TextViews.
        target.auditLayout = Utils.findRequiredViewAsType(source, R.id.auditLayout, "field 'auditLayout'", ConstraintLayout.class);
        target.tvAuditText = Utils.findRequiredViewAsType(source, R.id.tvAuditText, "field 'tvAuditText'", TextView.class);
        target.tvAuditStatus = Utils.findRequiredViewAsType(source, R.id.tvAuditStatus, "field 'tvAuditStatus'", TextView.class);
        target.tvOpinion = Utils.findRequiredViewAsType(source, R.id.tvOpinion, "field 'tvOpinion'", TextView.class);
        target.tvQyAuditStatus = Utils.findRequiredViewAsType(source, R.id.tvQyAuditStatus, "field 'tvQyAuditStatus'", TextView.class);
        target.tvQyOpinion = Utils.findRequiredViewAsType(source, R.id.tvQyOpinion, "field 'tvQyOpinion'", TextView.class);
        target.tvQyAuditText = Utils.findRequiredViewAsType(source, R.id.tvQyAuditText, "field 'tvQyAuditText'", TextView.class);
        target.tvBackText = Utils.findRequiredViewAsType(source, R.id.tvBackText, "field 'tvBackText'", TextView.class);
        target.tvBackOpinion = Utils.findRequiredViewAsType(source, R.id.tvBackOpinion, "field 'tvBackOpinion'", TextView.class);
        target.tvYwContacts = Utils.findRequiredViewAsType(source, R.id.tvYwContacts, "field 'tvYwContacts'", TextView.class);
        target.tvYwContactsPhone = Utils.findRequiredViewAsType(source, R.id.tvYwContactsPhone, "field 'tvYwContactsPhone'", TextView.class);
        // ivBack, filePreview and settlementInformationCollection are bound only for clicks, so
        // the activity gets no field for them.
        View backView = Utils.findRequiredView(source, R.id.ivBack, "method 'onBackClick'");
        this.viewBack = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
        // A tap on filePreview calls onFilePreview.
        View filePreviewView = Utils.findRequiredView(source, R.id.filePreview, "method 'onFilePreview'");
        this.viewFilePreview = filePreviewView;
        filePreviewView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFilePreview();
            }
        });
        // A tap on settlementInformationCollection calls onSettleInfo.
        View settlementInformationCollectionView = Utils.findRequiredView(source, R.id.settlementInformationCollection, "method 'onSettleInfo'");
        this.viewSettleInfo = settlementInformationCollectionView;
        settlementInformationCollectionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSettleInfo();
            }
        });
    }

    @Override
    public void unbind() {
        // Takes a local copy because this.target is set to null before the activity's fields are
        // cleared.
        InsureTaskDetailActivity target = this.target;
        // Calling unbind a second time fails here instead of running into null views below.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvTitle = null;
        target.tvPrice = null;
        target.tvStatus = null;
        target.tvTaskCode = null;
        target.tvContacts = null;
        target.tvContactsPhone = null;
        target.tvPeopleNumber = null;
        target.tvBxgs = null;
        target.tvCreateTime = null;
        target.tvTaskContent = null;
        target.tvSure = null;
        target.auditLayout = null;
        target.tvAuditText = null;
        target.tvAuditStatus = null;
        target.tvOpinion = null;
        target.tvQyAuditStatus = null;
        target.tvQyOpinion = null;
        target.tvQyAuditText = null;
        target.tvBackText = null;
        target.tvBackOpinion = null;
        target.tvYwContacts = null;
        target.tvYwContactsPhone = null;
        // Each listener captures the activity, so removing it releases that reference along with
        // the view.
        this.viewSure.setOnClickListener(null);
        this.viewSure = null;
        this.viewBack.setOnClickListener(null);
        this.viewBack = null;
        this.viewFilePreview.setOnClickListener(null);
        this.viewFilePreview = null;
        this.viewSettleInfo.setOnClickListener(null);
        this.viewSettleInfo = null;
    }
}
