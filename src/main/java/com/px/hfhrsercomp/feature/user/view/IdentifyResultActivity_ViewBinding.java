/*
 * Binds IdentifyResultActivity's name and ID-number EditTexts and sends debounced taps on the
 * confirm button to onClick; unbind clears the fields and detaches the listener.
 */
package com.px.hfhrsercomp.feature.user.view;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvarex.card.R;

public class IdentifyResultActivity_ViewBinding implements Unbinder {
  public IdentifyResultActivity target;

  /**
   * The only handle on the confirm button, kept for unbind.
   */
  public View confirmView;

  public IdentifyResultActivity_ViewBinding(final IdentifyResultActivity target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    target.tvIdNumber = Utils.findRequiredViewAsType(source, R.id.tv_id_number, "field 'tvIdNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    IdentifyResultActivity target = this.target;
    // A second unbind finds target already null and throws, so a binding cannot be released twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvIdNumber = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
