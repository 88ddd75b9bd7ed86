/*
 * Fills the message, code input and resend-link fields of InputVerifyFragment, and routes clicks
 * on the resend link and the login button to its onClick. unbind clears the fields and the
 * listeners once and throws on a second call.
 */
package com.px.hfhrsercomp.feature.user.view.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvarex.card.R;
import com.px.hfhrsercomp.widget.PhoneCode;

public class InputVerifyFragment_ViewBinding implements Unbinder {
  public InputVerifyFragment target;

  public View viewTvSendCode;

  public View viewBtnLogin;

  public InputVerifyFragment_ViewBinding(final InputVerifyFragment target, View source) {
    this.target = target;

    View view;
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.phoneCode = Utils.findRequiredViewAsType(source, R.id.pc_code, "field 'phoneCode'", PhoneCode.class);
    // The resend link is both a field and a click target, so it is looked up once and then cast.
    // The description names both uses, so the error for a missing id shows what needed it.
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onClick'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    viewTvSendCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    InputVerifyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessage = null;
    target.phoneCode = null;
    target.tvSendCode = null;

    // Listeners are removed through the kept views because the field for the resend link is
    // already null by this point, and the login button has no field at all.
    viewTvSendCode.setOnClickListener(null);
    viewTvSendCode = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
  }
}
