/*
 * Fills the number, password, agreement and eye fields of PhonePwdFragment, and routes clicks on
 * the help, next, back and forgot-password views to its single onClick, which switches on the view
 * id. The four clickable views are held only here, since the fragment has no fields for them, so
 * unbind can remove their listeners. unbind clears the fields and listeners once and throws on a
 * second call.
 */
package com.px.hfhrsercomp.feature.user.view.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvarex.card.R;

public class PhonePwdFragment_ViewBinding implements Unbinder {
  public PhonePwdFragment target;

  public View viewIvHelp;

  public View viewBtnNext;

  public View viewTvBack;

  public View viewTvForgetPwd;

  public PhonePwdFragment_ViewBinding(final PhonePwdFragment target, View source) {
    this.target = target;

    View view;
    // Field lookups come first, and each throws if its id is absent or of another type, so a
    // mismatched layout stops binding before any listener is set.
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edtPwd'", EditText.class);
    target.cbService = Utils.findRequiredViewAsType(source, R.id.cb_service, "field 'cbService'", CheckBox.class);
    // The eye box gets no listener here; initView attaches its check listener.
    target.cbPwdEye = Utils.findRequiredViewAsType(source, R.id.cb_pwd_eye, "field 'cbPwdEye'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.iv_help, "method 'onClick'");
    viewIvHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'onClick'");
    viewTvForgetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied and the field nulled before anything else, so a second unbind sees null
    // and throws instead of clearing twice.
    PhonePwdFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPhone = null;
    target.edtPwd = null;
    target.cbService = null;
    target.cbPwdEye = null;

    // Removing the listeners drops their hold on the fragment, which each of them captures as
    // target.
    viewIvHelp.setOnClickListener(null);
    viewIvHelp = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewTvForgetPwd.setOnClickListener(null);
    viewTvForgetPwd = null;
  }
}
