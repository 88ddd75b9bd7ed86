// Stand-in for XPopup's CenterPopupView (com.lxj.xpopup is served by no registry here), written
// from the app's callers: a popup in the middle of the screen, as wide as getMaxWidth() (or 85%
// of the app's width when that is 0).
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.lxj.xpopup.util.XPopupUtils;

public class CenterPopupView extends BasePopupView {

    public CenterPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void placeWindow(@NonNull WindowManager.LayoutParams params) {
        int maxWidth = getMaxWidth();
        params.gravity = Gravity.CENTER;
        params.width = maxWidth > 0 ? maxWidth : (int) (XPopupUtils.getAppWidth(getContext()) * 0.85f);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }
}
