// Stand-in for XPopup's popup settings holder (com.lxj.xpopup is served by no registry here):
// the switches that XPopup.Builder collects and hands to the popup it shows.
package com.lxj.xpopup.core;

import android.view.View;

public class PopupInfo {
    /** View that a part-shadow popup opens under. */
    public View atView;
    /** Back key closes the popup. */
    public boolean dismissOnBackPressed = true;
    /** A tap outside the popup closes it. */
    public boolean dismissOnTouchOutside = true;
    /** A bottom popup can be dragged down to close it. */
    public boolean enableDrag = true;
    /** The screen behind the popup is dimmed. */
    public boolean hasShadowBg = true;
    /** The popup's window is released when it closes. */
    public boolean isDestroyOnDismiss = false;
    /** The popup's window is resized to stay above the soft keyboard. */
    public boolean moveUpToKeyboard = true;
}
