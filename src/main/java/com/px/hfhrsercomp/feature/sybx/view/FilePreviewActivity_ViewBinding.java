/*
 * Binds FilePreviewActivity's title bar, container, progress bar and progress text to the views of
 * an inflated layout, and clears them in unbind; it wires no click handlers.
 */
package com.px.hfhrsercomp.feature.sybx.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvarex.card.R;
import com.szld.titlebar.widget.TitleBar;

public class FilePreviewActivity_ViewBinding implements Unbinder {
  public FilePreviewActivity target;

  /**
   * Each lookup throws if its id is missing or the view has the wrong type.
   */
  public FilePreviewActivity_ViewBinding(FilePreviewActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
  }

  @Override
  public void unbind() {
    FilePreviewActivity target = this.target;
    // A second unbind throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.container = null;
    target.mProgressBar = null;
    target.tvProgress = null;
  }
}
