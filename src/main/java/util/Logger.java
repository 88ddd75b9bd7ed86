/*
 * Logs through android.util.Log under one shared static tag and is enabled by default. Each level
 * method builds its message with join only when logging is enabled.
 */
package util;

import android.util.Log;

public class Logger {
    public static String tag = "lf_log";
    public static boolean enabled = true;

    public static void debug(Object... log) {
        if (isEnabled()) {
            Log.d(tag, join(log));
        }
    }

    public static void error(Object... log) {
        if (isEnabled()) {
            Log.e(tag, join(log));
        }
    }

    /**
     * Prefixes every argument with "*******" and concatenates them, so join("a", 1) gives
     * "*******a*******1". A null array gives "", and a null element prints as "null".
     */
    public static String join(Object... log) {
        StringBuilder stringBuilder = new StringBuilder();
        if (log != null) {
            for (Object data : log) {
                stringBuilder.append("*******").append(data);
            }
        }
        return stringBuilder.toString();
    }

    public static void info(Object... log) {
        if (isEnabled()) {
            Log.i(tag, join(log));
        }
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
