/*
 * Binds AccountSecurityActivity's account and phone fields, and sends the change-phone and
 * modify-password clicks to onChangePhone and onModifyPwd through debouncing listeners. unbind
 * nulls the fields, detaches both listeners and throws if it runs a second time.
 */
package com.px.hfhrsercomp.feature.user.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvarex.card.R;

public class AccountSecurityActivity_ViewBinding implements Unbinder {
  public AccountSecurityActivity activity;

  /**
   * These are held only so that unbind can detach the listeners.
   */
  public View changePhoneView;
  public View modifyPwdView;

  public AccountSecurityActivity_ViewBinding(
      AccountSecurityActivity activity, View source) {
    this.activity = activity;

    activity.tvAccountId = Utils.findRequiredViewAsType(source, R.id.tvAccountId, "field 'tvAccountId'", TextView.class);
    activity.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    View view;
    // The description string names the handler method, so a missing view is reported against
    // onChangePhone.
    view = Utils.findRequiredView(source, R.id.tvChangePhone, "method 'onChangePhone'");
    changePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onChangePhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvModifyPwd, "method 'onModifyPwd'");
    modifyPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onModifyPwd();
      }
    });
  }

  @Override
  public void unbind() {
    AccountSecurityActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.tvAccountId = null;
    activity.tvPhone = null;

    // After this the two views no longer call into the released activity.
    changePhoneView.setOnClickListener(null);
    changePhoneView = null;
    modifyPwdView.setOnClickListener(null);
    modifyPwdView = null;
  }
}
