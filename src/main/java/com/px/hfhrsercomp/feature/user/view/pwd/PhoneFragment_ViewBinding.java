/*
 * Connects the phone step to its layout: it finds the phone field by id, routes next-button taps
 * to the fragment's onClick, and on unbind drops the field and removes the listener.
 */
package com.px.hfhrsercomp.feature.user.view.pwd;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvarex.card.R;

public class PhoneFragment_ViewBinding implements Unbinder {
  public PhoneFragment target;

  public View nextView;

  public PhoneFragment_ViewBinding(final PhoneFragment target, View source) {
    this.target = target;

    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    PhoneFragment target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPhone = null;

    // Removing the listener stops the button from holding the fragment after unbind.
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
