/*
 * Fills InputPhoneFragment's message, number and agreement fields, and routes clicks on the next
 * button and the password-login link to the same onClick, which tells them apart by view id. The
 * two clickable views are kept in fields so that unbind can remove their listeners. unbind works
 * once and throws on a second call.
 */
package com.px.hfhrsercomp.feature.user.view.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvarex.card.R;

public class InputPhoneFragment_ViewBinding implements Unbinder {
  public InputPhoneFragment target;

  public View viewBtnNext;

  public View viewTvPwdLogin;

  public InputPhoneFragment_ViewBinding(final InputPhoneFragment target, View source) {
    this.target = target;

    View view;
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.cbService = Utils.findRequiredViewAsType(source, R.id.cb_service, "field 'cbService'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    viewBtnNext = view;
    // DebouncingOnClickListener ignores further clicks that arrive before the main thread has
    // finished with the first, so a quick double tap makes one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pwd_login, "method 'onClick'");
    viewTvPwdLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    InputPhoneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessage = null;
    target.edtPhone = null;
    target.cbService = null;

    // Removing the listeners drops their hold on the fragment, which each listener captures as
    // target.
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewTvPwdLogin.setOnClickListener(null);
    viewTvPwdLogin = null;
  }
}
