/*
 * Wires SettleFragment to its layout. The constructor looks up each required view by id, stores it
 * in the fragment's field, and attaches click listeners that call the fragment's handler methods.
 * The clickable views are also kept here so unbind can detach their listeners. unbind clears every
 * field it set and may run once; a second call throws.
 */
package com.px.hfhrsercomp.feature.flexible.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvarex.card.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SettleFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what the second-call check tests.
   */
  public SettleFragment target;

  public View viewSelectAll;

  public View viewPay;

  public View viewSeePayInfo;

  public View viewSearch;

  public View viewShowTimePicker;

  public SettleFragment_ViewBinding(final SettleFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the given field or method if the layout lacks
    // the id, so a renamed id shows up on the first bind.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'bottomLayout'", ConstraintLayout.class);
    // checkboxAll is both a bound field and a click target, so it is looked up once, cast to
    // CheckBox and kept in viewSelectAll for unbind.
    view = Utils.findRequiredView(source, R.id.checkboxAll, "field 'cbAll' and method 'onSelectAll'");
    target.cbAll = Utils.castView(view, R.id.checkboxAll, "field 'cbAll'", CheckBox.class);
    viewSelectAll = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPay, "field 'tvPay' and method 'onPay'");
    target.tvPay = Utils.castView(view, R.id.tvPay, "field 'tvPay'", TextView.class);
    viewPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPay();
      }
    });
    target.tvYwf = Utils.findRequiredViewAsType(source, R.id.tvYwf, "field 'tvYwf'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tvTotalMoney, "field 'tvTotalMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSeePayInfo, "field 'tvSeePayInfo' and method 'onSeePayInfo'");
    target.tvSeePayInfo = Utils.castView(view, R.id.tvSeePayInfo, "field 'tvSeePayInfo'", TextView.class);
    viewSeePayInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeePayInfo();
      }
    });
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.layoutSearch, "field 'searchLayout'", LinearLayout.class);
    // textView45 and tv_sel_time carry only click handlers and have no field in the fragment.
    view = Utils.findRequiredView(source, R.id.textView45, "method 'onSearch'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sel_time, "method 'onShowTimePicker'");
    viewShowTimePicker = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowTimePicker();
      }
    });
  }

  @Override
  public void unbind() {
    SettleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.bottomLayout = null;
    target.cbAll = null;
    target.tvPay = null;
    target.tvYwf = null;
    target.tvTotalMoney = null;
    target.tvSeePayInfo = null;
    target.searchLayout = null;

    // Each listener holds the fragment, so removing them keeps the views from calling into it, or
    // holding it, after unbind.
    viewSelectAll.setOnClickListener(null);
    viewSelectAll = null;
    viewPay.setOnClickListener(null);
    viewPay = null;
    viewSeePayInfo.setOnClickListener(null);
    viewSeePayInfo = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewShowTimePicker.setOnClickListener(null);
    viewShowTimePicker = null;
  }
}
