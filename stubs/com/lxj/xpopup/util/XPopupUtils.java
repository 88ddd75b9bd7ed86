// Stand-in for XPopup's XPopupUtils (com.lxj.xpopup is served by no registry here), written from
// the app's callers (PrivacyDialog sizes itself from getAppWidth).
package com.lxj.xpopup.util;

import android.content.Context;
import android.util.TypedValue;

public final class XPopupUtils {

    private XPopupUtils() {
    }

    /** Width of the app's display area in pixels. */
    public static int getAppWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Converts dp to pixels (used by the popups of this stand-in to build their views). */
    public static int dp2px(Context context, float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }
}
