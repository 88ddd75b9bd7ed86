/*
 * Connects SearchTaskActivity's eight view fields to the layout by id and routes clicks. Back and
 * the text field call showSearchHistory, cancel calls onCancelClick, and the clear icon calls
 * onClearClick. Only these four clickable views are kept, so unbind can detach their listeners.
 * The history label, flow layout, list and refresh layout are typed lookups only. unbind clears
 * all fields and listeners once; a second call throws.
 */
package com.px.hfhrsercomp.feature.flexible.view;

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
    public View viewSource;
    public View viewSource2;
    public View viewSource3;
    public View viewSource4;

    public SearchTaskActivity_ViewBinding(SearchTaskActivity target, View source) {
        this.target = target;
        // findRequiredView fetches the plain View so its listener can be set. castView then checks
        // that it is an ImageView before assigning the field. Either step throws with the quoted
        // description if the layout does not match.
        View view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'showSearchHistory'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        this.viewSource = view;
        // The debouncing listener drops further clicks until the main thread has handled the
        // first, so rapid taps call showSearchHistory once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showSearchHistory();
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onCancelClick'");
        target.tvCancel = Utils.castView(view2, R.id.tvCancel, "field 'tvCancel'", TextView.class);
        this.viewSource2 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClick();
            }
        });
        target.historyText = Utils.findRequiredViewAsType(source, R.id.historyText, "field 'historyText'", TextView.class);
        View view3 = Utils.findRequiredView(source, R.id.ivClear, "field 'ivClear' and method 'onClearClick'");
        target.ivClear = Utils.castView(view3, R.id.ivClear, "field 'ivClear'", ImageView.class);
        this.viewSource3 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClearClick();
            }
        });
        target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", FlowLayout.class);
        View view4 = Utils.findRequiredView(source, R.id.edtContent, "field 'edtContent' and method 'showSearchHistory'");
        target.edtContent = Utils.castView(view4, R.id.edtContent, "field 'edtContent'", EditText.class);
        this.viewSource4 = view4;
        // A tap on the text field goes to showSearchHistory, which hides the results and clears
        // the list.
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showSearchHistory();
            }
        });
        // The list and refresh layout take no clicks here; the activity attaches its own adapter
        // and refresh listener to them later in initAdapter.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SearchTaskActivity target = this.target;
        if (target != null) {
            // Clearing target first turns any repeat call into the exception below.
            this.target = null;
            target.ivBack = null;
            target.tvCancel = null;
            target.historyText = null;
            target.ivClear = null;
            target.flowLayout = null;
            target.edtContent = null;
            target.recyclerView = null;
            target.refreshLayout = null;
            // The four listeners are removed before their views are dropped, releasing the
            // anonymous classes that hold the activity.
            this.viewSource.setOnClickListener(null);
            this.viewSource = null;
            this.viewSource2.setOnClickListener(null);
            this.viewSource2 = null;
            this.viewSource3.setOnClickListener(null);
            this.viewSource3 = null;
            this.viewSource4.setOnClickListener(null);
            this.viewSource4 = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
