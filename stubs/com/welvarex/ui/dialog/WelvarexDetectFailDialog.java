// Stand-in for the liveness SDK's failure dialog (the SDK is not served): title, text, retry and
// cancel buttons on a plain AlertDialog.
package com.welvarex.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

public class WelvarexDetectFailDialog {
    private final AlertDialog dialog;
    private View.OnClickListener negative, positive;

    public WelvarexDetectFailDialog(Activity activity) {
        dialog = new AlertDialog.Builder(activity)
                .setNegativeButton("取消", (d, w) -> negative.onClick(null))
                .setPositiveButton("重试", (d, w) -> positive.onClick(null)).create();
    }

    public WelvarexDetectFailDialog builder() { return this; }
    public WelvarexDetectFailDialog setNegativeButtonClickListener(View.OnClickListener l) { negative = l; return this; }
    public WelvarexDetectFailDialog setPositiveButtonClickListener(View.OnClickListener l) { positive = l; return this; }
    public void setTitle(String title) { dialog.setTitle(title); }
    public void setContent(String content) { dialog.setMessage(content); }
    public void show() { dialog.show(); }
    public void dismiss() { dialog.dismiss(); }
    public boolean isShowing() { return dialog.isShowing(); }
}
