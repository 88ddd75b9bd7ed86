/*
 * Binds SearchActivity's views: each required view is looked up in the given root, cast to its
 * field type and stored in the activity. Four of them (back icon, cancel text, clear icon, search
 * field) also get debounced click listeners that call activity methods, and those views are kept
 * in fields so unbind can detach the listeners later. The back icon and the search field both lead
 * to showSearchHistory. unbind nulls every bound field, removes the listeners and allows only one
 * call.
 */
package com.px.hfhrsercomp.feature.recruit.view;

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

public class SearchActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only while bound; unbind sets it to null and uses that to detect a second call.
     */
    public SearchActivity target;

    /**
     * The clickable views kept so unbind can remove their listeners after the activity fields are
     * cleared.
     */
    public View ivBackView;
    public View tvCancelView;
    public View ivClearView;
    public View edtContentView;

    public SearchActivity_ViewBinding(SearchActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails when the id is absent, and this description names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'showSearchHistory'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // Butter Knife's debouncing listener drops a second tap that arrives before the first is
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showSearchHistory();
            }
        });

        view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onCancelClick'");
        target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancelClick();
            }
        });

        // Views without a click handler are looked up and cast in one step.
        target.historyText = Utils.findRequiredViewAsType(source, R.id.text_search_history, "field 'historyText'", TextView.class);

        view = Utils.findRequiredView(source, R.id.iv_clear_history, "field 'ivClear' and method 'onClearClick'");
        target.ivClear = Utils.castView(view, R.id.iv_clear_history, "field 'ivClear'", ImageView.class);
        ivClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClearClick();
            }
        });

        target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", FlowLayout.class);

        // Same handler as the back icon, so tapping into the field also returns to the history
        // panel.
        view = Utils.findRequiredView(source, R.id.edtContent, "field 'edtContent' and method 'showSearchHistory'");
        target.edtContent = Utils.castView(view, R.id.edtContent, "field 'edtContent'", EditText.class);
        edtContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showSearchHistory();
            }
        });

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvCancel = null;
        target.historyText = null;
        target.ivClear = null;
        target.flowLayout = null;
        target.edtContent = null;
        target.recyclerView = null;
        target.refreshLayout = null;

        // Listeners are removed through the kept references, since the activity's fields are
        // already null here.
        ivBackView.setOnClickListener(null);
        ivBackView = null;

        tvCancelView.setOnClickListener(null);
        tvCancelView = null;

        ivClearView.setOnClickListener(null);
        ivClearView = null;

        edtContentView.setOnClickListener(null);
        edtContentView = null;
    }
}
