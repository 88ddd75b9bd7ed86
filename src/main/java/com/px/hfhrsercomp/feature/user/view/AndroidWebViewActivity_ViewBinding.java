/*
 * Binds AndroidWebViewActivity's container and title bar fields by id, failing at bind time if
 * either view is missing or has another type. unbind nulls both fields once, and a second call
 * throws. The web view itself is not bound here, because the activity creates it in code.
 */
package com.px.hfhrsercomp.feature.user.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvarex.card.R;
import com.szld.titlebar.widget.TitleBar;

public class AndroidWebViewActivity_ViewBinding implements Unbinder {
  public AndroidWebViewActivity activity;

  public AndroidWebViewActivity_ViewBinding(
      AndroidWebViewActivity activity, View source) {
    this.activity = activity;

    activity.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    activity.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    AndroidWebViewActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.container = null;
    activity.titleBar = null;
  }
}
