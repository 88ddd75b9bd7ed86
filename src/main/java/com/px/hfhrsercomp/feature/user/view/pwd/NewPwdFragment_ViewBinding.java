/*
 * Connects the new-password step to its layout: the constructor finds the checkbox and password
 * field by id and routes next-button taps to the fragment's onClick, and unbind clears these again
 * so the fragment no longer holds the views.
 */
package com.px.hfhrsercomp.feature.user.view.pwd;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvarex.card.R;

public class NewPwdFragment_ViewBinding implements Unbinder {
  public NewPwdFragment target;

  public View nextView;

  public NewPwdFragment_ViewBinding(final NewPwdFragment target, View source) {
    this.target = target;

    target.cbPwdEye = Utils.findRequiredViewAsType(source, R.id.cb_pwd_eye, "field 'cbPwdEye'", CheckBox.class);
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edtPwd'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    nextView = view;
    // Debounced listener: a quick repeated tap is ignored rather than calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    NewPwdFragment target = this.target;
    // A second unbind throws, since the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbPwdEye = null;
    target.edtPwd = null;

    // The listener is removed before the reference is dropped, because the reference is needed to
    // reach the button.
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
