/*
 * Puts the title bar from LoginActivity's layout into its field, and unbind clears it once and
 * throws if called again.
 */
package com.px.hfhrsercomp.feature.user.view.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvarex.card.R;
import com.szld.titlebar.widget.TitleBar;

public class LoginActivity_ViewBinding implements Unbinder {
  public LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // The lookup throws if titleBar is missing from the layout or is not a TitleBar.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
  }
}
