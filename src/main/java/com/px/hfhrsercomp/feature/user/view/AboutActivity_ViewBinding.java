/*
 * Looks up AboutActivity's version and service text views by id and assigns them to its fields;
 * unbind clears those fields once.
 */
package com.px.hfhrsercomp.feature.user.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvarex.card.R;

public class AboutActivity_ViewBinding implements Unbinder {
  public AboutActivity activity;

  public AboutActivity_ViewBinding(AboutActivity activity, View source) {
    this.activity = activity;

    activity.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    activity.tvService = Utils.findRequiredViewAsType(source, R.id.tvService, "field 'tvService'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutActivity activity = this.activity;
    // A null activity means unbind already ran, so a second call throws instead of clearing twice.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.tvVersion = null;
    activity.tvService = null;
  }
}
