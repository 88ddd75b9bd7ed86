/*
 * Connects the code step to its layout: it finds the message text, code input and resend label by
 * id, makes the resend label both a field and the click target for sendVerifyCode, routes the next
 * button to onPwdNext, and undoes all of this in unbind.
 */
package com.px.hfhrsercomp.feature.user.view.pwd;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvarex.card.R;
import com.px.hfhrsercomp.widget.PhoneCode;

public class VerifyCodeFragment_ViewBinding implements Unbinder {
  public VerifyCodeFragment target;

  public View sendCodeView;

  public View nextView;

  public VerifyCodeFragment_ViewBinding(final VerifyCodeFragment target, View source) {
    this.target = target;

    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.phoneCode = Utils.findRequiredViewAsType(source, R.id.phone_code, "field 'phoneCode'", PhoneCode.class);
    View view;
    // The resend label is looked up once as a plain view for the listener and then cast to
    // TextView for the field, so both use the same view.
    view = Utils.findRequiredView(source, R.id.tv_sendCode, "field 'tvSendCode' and method 'sendVerifyCode'");
    target.tvSendCode = Utils.castView(view, R.id.tv_sendCode, "field 'tvSendCode'", TextView.class);
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.sendVerifyCode();
      }
    });
    // The same local variable is reused for the next button; the resend view is already saved in
    // its own field.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onPwdNext'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPwdNext();
      }
    });
  }

  @Override
  public void unbind() {
    VerifyCodeFragment target = this.target;
    // A second unbind throws, since the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessage = null;
    target.phoneCode = null;
    target.tvSendCode = null;

    // Each listener is removed before its view reference is dropped, because the reference is
    // needed to reach the view.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
