/*
 * Holds one shared card bitmap; setCardBitmap recycles and clears the previous bitmap before
 * storing the new one.
 */
package com.welvarex.base;

import android.graphics.Bitmap;

/**
 * 图片全局变量
 */
public class LFGlobalVar {

    public static Bitmap sCardBitmap;

    public static void releaseBitmap() {
        if (sCardBitmap != null && !sCardBitmap.isRecycled()) {
            sCardBitmap.recycle();
            sCardBitmap = null;
        }
    }

    public static void setCardBitmap(Bitmap cardBitmap) {
        releaseBitmap();
        sCardBitmap = cardBitmap;
    }
}
