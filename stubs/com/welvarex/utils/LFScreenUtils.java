// Stand-in for the card SDK's screen helper (the SDK is not served): the screen width in pixels.
package com.welvarex.utils;

import android.content.res.Resources;

public class LFScreenUtils {
    public static int sScreenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
}
