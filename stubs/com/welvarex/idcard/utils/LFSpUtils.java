// Stand-in for the ID card SDK's settings store (the SDK is not served): SharedPreferences.
package com.welvarex.idcard.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class LFSpUtils {
    private static SharedPreferences sp(Context c) { return c.getSharedPreferences("lf_scan_settings", Context.MODE_PRIVATE); }

    public static boolean getIsShowScanCursor(Context c) { return sp(c).getBoolean("cursor", true); }
    public static void saveIsShowScanCursor(Context c, boolean v) { sp(c).edit().putBoolean("cursor", v).apply(); }
    public static boolean getScanContentIsCanEdit(Context c) { return sp(c).getBoolean("edit", false); }
    public static void saveScanContentIsCanEdit(Context c, boolean v) { sp(c).edit().putBoolean("edit", v).apply(); }
    public static boolean getScanIsStartTimeOut(Context c, boolean def) { return sp(c).getBoolean("timeout_on", def); }
    public static void saveScanIsStartTimeOut(Context c, boolean v) { sp(c).edit().putBoolean("timeout_on", v).apply(); }
    public static int getScanTimeOut(Context c, int def) { return sp(c).getInt("timeout", def); }
    public static void saveScanTimeOut(Context c, int v) { sp(c).edit().putInt("timeout", v).apply(); }
    public static void removeScanTimeOut(Context c) { sp(c).edit().remove("timeout").apply(); }
    public static boolean getScanAutoFocus(Context c) { return sp(c).getBoolean("focus", false); }
    public static void saveScanAutoFocus(Context c, boolean v) { sp(c).edit().putBoolean("focus", v).apply(); }
    public static boolean getManualRecognize(Context c) { return sp(c).getBoolean("manual", false); }
    public static void saveManualRecognize(Context c, boolean v) { sp(c).edit().putBoolean("manual", v).apply(); }
    public static int getScanOrientation(Context c, int def) { return sp(c).getInt("orientation", def); }
    public static void saveScanOrientation(Context c, int v) { sp(c).edit().putInt("orientation", v).apply(); }
    public static float getBlurThreshold(Context c) { return sp(c).getFloat("blur", 5f); }
    public static void saveBlurThreshold(Context c, float v) { sp(c).edit().putFloat("blur", v).apply(); }
}
