/*
 * Binds the bottom sheet view into PaidInfoActivity.bottomSheet and fails at once if the id is
 * missing or is not a FlexibleBottomSheet; unbind() clears that field and throws if called again.
 */
package com.px.hfhrsercomp.feature.flexible.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvarex.card.R;
import com.px.hfhrsercomp.widget.FlexibleBottomSheet;

public class PaidInfoActivity_ViewBinding implements Unbinder {
  public PaidInfoActivity target;

  public PaidInfoActivity_ViewBinding(PaidInfoActivity target, View source) {
    this.target = target;

    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottomSheet, "field 'bottomSheet'", FlexibleBottomSheet.class);
  }

  @Override
  public void unbind() {
    PaidInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomSheet = null;
  }
}
