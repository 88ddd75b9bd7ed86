// Stand-in for XPopup's BasePopupView (com.lxj.xpopup is served by no registry here), written from
// the app's callers. The popup is this FrameLayout: its content is inflated from getImplLayoutId()
// (or built by the stand-in's own popups), onCreate() runs once after that, and show() puts the
// view in an android.app.Dialog whose window is placed by the popup type; dismiss() closes it.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class BasePopupView extends FrameLayout {
    /** Settings from XPopup.Builder. */
    public PopupInfo popupInfo = new PopupInfo();
    private Dialog dialog;
    private boolean created;

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    /** Layout of the popup's content; 0 when the popup builds its content itself. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Largest width of the popup in pixels; 0 for the popup type's default. */
    protected int getMaxWidth() {
        return 0;
    }

    /** Runs once, after the content is made and before the popup first shows. */
    protected void onCreate() {
    }

    /** Makes the content: inflates getImplLayoutId() into this view. */
    protected void initPopupContent() {
        int layoutId = getImplLayoutId();
        if (layoutId != 0) {
            LayoutInflater.from(getContext()).inflate(layoutId, this, true);
        }
    }

    /** Places the popup's window; the default is centred and wraps its content. */
    protected void placeWindow(@NonNull WindowManager.LayoutParams params) {
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * The popup appears at once, with no opening animation, unlike XPopup, which animates the
     * popup in when it shows.
     */
    public BasePopupView show() {
        if (!created) {
            created = true;
            initPopupContent();
            onCreate();
        }
        if (dialog == null) {
            dialog = createDialog();
        }
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            placeWindow(params);
            if (popupInfo.hasShadowBg) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                params.dimAmount = 0.5f;
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
            window.setAttributes(params);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return this;
    }

    /**
     * The dialog closes at once, with no closing animation, unlike XPopup, which plays the popup's
     * exit animation before it goes.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private Dialog createDialog() {
        Dialog d = new Dialog(getContext());
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        d.setContentView(this);
        d.setCancelable(popupInfo.dismissOnBackPressed);
        d.setCanceledOnTouchOutside(popupInfo.dismissOnTouchOutside);
        d.setOnDismissListener(di -> {
            if (popupInfo.isDestroyOnDismiss) {
                dialog = null;
            }
        });
        Window window = d.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setSoftInputMode(popupInfo.moveUpToKeyboard
                    ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
        return d;
    }
}
