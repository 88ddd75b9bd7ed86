/*
 * Puts eight views of the search screen into the fields of SearchTaskActivity and wires four
 * clicks: ivBack and edtContent call showSearchHistory, tvCancel calls onCancelClick and ivClear
 * calls onClearClick. Each clickable view is found once, cast for its field and kept in this
 * binding, so that unbind can remove its listener. unbind then clears every field and fails if it
 * is called a second time.
 */
package com.px.hfhrsercomp.feature.sybx.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvarex.card.R;
import com.px.hfhrsercomp.widget.FlowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchTaskActivity_ViewBinding implements Unbinder {
    public SearchTaskActivity target;
    /**
     * The four views that have click listeners, kept only so unbind can remove them.
     */
    public View viewContent;
    public View viewBack;
    public View viewCancel;
    public View viewClear;

    public SearchTaskActivity_ViewBinding(final SearchTaskActivity target, View source) {
        this.target = target;
        // The back arrow is both a field and a click target, so the same view object is stored in
        // the field and here.
        View requiredView = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'showSearchHistory'");
        target.ivBack = Utils.castView(requiredView, R.id.ivBack, "field 'ivBack'", ImageView.class);
        this.viewBack = requiredView;
        requiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showSearchHistory();
            }
        });
        // Tapping Cancel calls onCancelClick, which hides the keyboard and closes the screen.
        View tvCancelView = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onCancelClick'");
        target.tvCancel = Utils.castView(tvCancelView, R.id.tvCancel, "field 'tvCancel'", TextView.class);
        this.viewCancel = tvCancelView;
        tvCancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClick();
            }
        });
        target.historyText = Utils.findRequiredViewAsType(source, R.id.historyText, "field 'historyText'", TextView.class);
        // Tapping the clear icon calls onClearClick, which deletes the stored history.
        View ivClearView = Utils.findRequiredView(source, R.id.ivClear, "field 'ivClear' and method 'onClearClick'");
        target.ivClear = Utils.castView(ivClearView, R.id.ivClear, "field 'ivClear'", ImageView.class);
        this.viewClear = ivClearView;
        ivClearView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClearClick();
            }
        });
        target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", FlowLayout.class);
        // Tapping the search box also calls showSearchHistory, so a tap while results are showing
        // returns to history mode.
        View edtContentView = Utils.findRequiredView(source, R.id.edtContent, "field 'edtContent' and method 'showSearchHistory'");
        target.edtContent = Utils.castView(edtContentView, R.id.edtContent, "field 'edtContent'", EditText.class);
        this.viewContent = edtContentView;
        edtContentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showSearchHistory();
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        // A local copy is kept because this.target is set to null before the fields are cleared.
        SearchTaskActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ivBack = null;
        target.tvCancel = null;
        target.historyText = null;
        target.ivClear = null;
        target.flowLayout = null;
        target.edtContent = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        // Each listener captures the activity, so removing it releases the activity from the view.
        this.viewBack.setOnClickListener(null);
        this.viewBack = null;
        this.viewCancel.setOnClickListener(null);
        this.viewCancel = null;
        this.viewClear.setOnClickListener(null);
        this.viewClear = null;
        this.viewContent.setOnClickListener(null);
        this.viewContent = null;
    }
}
