/*
 * Binds nine TextViews from a CompanyInfoActivity layout into the activity's fields through
 * ButterKnife, and unbind releases them again. The constructor looks up each view by id under the
 * given source view and casts it, so a missing or wrongly typed view fails at construction rather
 * than later. unbind may run only once: it clears target, and a second call throws.
 */
package com.px.hfhrsercomp.feature.user.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvarex.card.R;

public class CompanyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks the bindings as cleared.
   */
  public CompanyInfoActivity target;

  public CompanyInfoActivity_ViewBinding(CompanyInfoActivity target, View source) {
    this.target = target;

    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'tvCompanyName'", TextView.class);
    target.tvLearName = Utils.findRequiredViewAsType(source, R.id.tvLearName, "field 'tvLearName'", TextView.class);
    target.tvCompanyNumber = Utils.findRequiredViewAsType(source, R.id.tvCompanyNumber, "field 'tvCompanyNumber'", TextView.class);
    target.tvContacts = Utils.findRequiredViewAsType(source, R.id.tvContacts, "field 'tvContacts'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvSwj = Utils.findRequiredViewAsType(source, R.id.tvSwj, "field 'tvSwj'", TextView.class);
    target.tvYwf = Utils.findRequiredViewAsType(source, R.id.tvYwf, "field 'tvYwf'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvFw = Utils.findRequiredViewAsType(source, R.id.tvFw, "field 'tvFw'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies target into a local before nulling the field, so the view fields below can still be
    // cleared through it.
    CompanyInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCompanyName = null;
    target.tvLearName = null;
    target.tvCompanyNumber = null;
    target.tvContacts = null;
    target.tvPhone = null;
    target.tvSwj = null;
    target.tvYwf = null;
    target.tvAddress = null;
    target.tvFw = null;
  }
}
