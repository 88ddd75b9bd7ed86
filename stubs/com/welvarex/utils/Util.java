// Stand-in for the card SDK's drawing helper (the SDK is not served): bold guide text.
package com.welvarex.utils;

import android.graphics.Paint;

public class Util {
    public static void setupTextPaintStyle(Paint paint) {
        paint.setFakeBoldText(true);
    }
}
