// Stand-in for XPopup's PartShadowPopupView (com.lxj.xpopup is served by no registry here),
// written from the app's callers: a full-width popup that opens just under the view given to
// XPopup.Builder.atView (at the top of the screen when there is none).
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;

public class PartShadowPopupView extends BasePopupView {

    public PartShadowPopupView(@NonNull Context context) {
        super(context);
    }

    /**
     * When hasShadowBg is set, the dim flag in show() darkens the whole screen behind this window,
     * unlike XPopup, whose shadow covers only the area beside the anchor view.
     */
    @Override
    protected void placeWindow(@NonNull WindowManager.LayoutParams params) {
        params.gravity = Gravity.TOP | Gravity.START;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.x = 0;
        params.y = 0;
        View atView = popupInfo.atView;
        if (atView != null) {
            int[] location = new int[2];
            atView.getLocationOnScreen(location);
            // Screen coordinates, so the window is laid out against the whole screen.
            params.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
            params.y = location[1] + atView.getHeight();
        }
    }
}
