// Stand-in for the card SDK's file helper (the SDK is not served): saves a bitmap as PNG in the
// app's external cache directory.
package com.welvarex.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

public class LFSDCardUtils {
    public static boolean saveBitmapToSDCardPrivateCacheDir(Bitmap bitmap, String fileName, Context context) {
        if (bitmap == null || context.getExternalCacheDir() == null) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(new File(context.getExternalCacheDir(), fileName))) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            return false;
        }
    }
}
