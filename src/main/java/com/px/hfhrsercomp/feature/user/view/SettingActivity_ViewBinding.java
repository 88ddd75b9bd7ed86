/*
 * Binds SettingActivity's two TextViews and attaches a debounced click listener to each of six
 * rows, each forwarding to one handler method on the activity. Each row view gets its own field
 * because the activity holds no reference to it, and unbind needs it to detach the listener. The
 * constructor and unbind must match: a row bound in one must be released in the other.
 */
package com.px.hfhrsercomp.feature.user.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvarex.card.R;

public class SettingActivity_ViewBinding implements Unbinder {
  public SettingActivity target;

  public View userInfoView;

  public View safetyView;

  public View cacheClearView;

  public View aboutUsView;

  public View changeAccountView;

  public View exitUserView;

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // One local is reused for every row lookup, and each value is copied to its field before the
    // next lookup overwrites it.
    View view;
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tvCacheSize, "field 'tvCacheSize'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.userInfo, "method 'onUserInfo'");
    userInfoView = view;
    // ButterKnife's DebouncingOnClickListener suppresses further clicks until a reset posted after
    // the first one runs, so a double tap calls onUserInfo once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.safety, "method 'onSafety'");
    safetyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSafety();
      }
    });
    view = Utils.findRequiredView(source, R.id.cacheClear, "method 'onCacheClear'");
    cacheClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCacheClear();
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutUs, "method 'onAboutUs'");
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAboutUs();
      }
    });
    view = Utils.findRequiredView(source, R.id.changeAccount, "method 'onChangeAccount'");
    changeAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChangeAccount();
      }
    });
    // Only the listener is bound here; the confirm dialog and logout happen inside onExitUser.
    view = Utils.findRequiredView(source, R.id.exitUser, "method 'onExitUser'");
    exitUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onExitUser();
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCacheSize = null;
    target.tvVersion = null;

    // Each listener is detached before its field is nulled, so the views stop calling into the
    // released activity.
    userInfoView.setOnClickListener(null);
    userInfoView = null;
    safetyView.setOnClickListener(null);
    safetyView = null;
    cacheClearView.setOnClickListener(null);
    cacheClearView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    changeAccountView.setOnClickListener(null);
    changeAccountView = null;
    exitUserView.setOnClickListener(null);
    exitUserView = null;
  }
}
