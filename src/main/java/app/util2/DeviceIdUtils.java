/*
 * Queries the context's ContentResolver on every call and caches nothing.
 */
package app.util2;

import android.content.Context;
import android.provider.Settings;

/**
 * Device identifier sent with the launch log: the system's ANDROID_ID, or "" where there is none.
 */
public class DeviceIdUtils {

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
