/*
 * Binds the activity's recycler view and refresh layout by id and sends clicks on the search icon
 * to onSearchClick through a debouncing listener. unbind undoes all of it once; a second call
 * throws.
 */
package com.px.hfhrsercomp.feature.recruit.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvarex.card.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RecruitTaskListActivity_ViewBinding implements Unbinder {
  public RecruitTaskListActivity target;

  /**
   * Kept only so unbind can detach the search icon's click listener.
   */
  public View viewSearch;

  public RecruitTaskListActivity_ViewBinding(final RecruitTaskListActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing or of another type, and the message names the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ivSearch, "method 'onSearchClick'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchClick();
      }
    });
  }

  @Override
  public void unbind() {
    RecruitTaskListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call fail at the check above.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;

    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
