/*
 * Debug logging under the fixed tag "LFCardDetector". It stays off until setEnabled(true), since
 * the static flag defaults to false.
 */
package util;

import android.util.Log;

public class DebugLog {
    public static boolean enabled;

    public static void setEnabled(boolean b) {
        enabled = b;
    }

    public static void debug(String msg) {
        log("LFCardDetector", msg);
    }

    public static void log(String tag, String msg) {
        if (enabled) {
            Log.d(tag, msg);
        }
    }
}
