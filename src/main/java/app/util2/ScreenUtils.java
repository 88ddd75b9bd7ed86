/*
 * Static helpers: display size in pixels, the app's own versionName, the wlan0 MAC address and the
 * manufacturer and model. Every lookup that can fail returns "" instead of throwing.
 */
package app.util2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Screen size, app version and device facts for layouts and the reports sent to the backend.
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        // Raw pixel counts from the current display metrics; use DpUtils to convert from dp.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        // Gives "" both when the package lookup fails and when versionName is null.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            // Flags 0 asks only for the basic PackageInfo, which is all versionName needs.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * The wlan0 hardware address as "aa:bb:...", or "" where the device does not tell it.
     */
    public static String getMacAddress() {
        try {
            // Scans every interface; a failure in the lookup is caught below and ends with "".
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = ni.getHardwareAddress();
                // The name check ignores case, and an interface without a hardware address is
                // skipped.
                if (!"wlan0".equalsIgnoreCase(ni.getName()) || mac == null) {
                    continue;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    // Lower-case two-digit hex joined by colons; bytes 0x0A and 0xBC give "0a:bc",
                    // with negative bytes printed unsigned.
                    sb.append(sb.length() == 0 ? "" : ":").append(String.format("%02x", b));
                }
                return sb.toString();
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    public static String getPhoneModel() {
        // Manufacturer and model joined by one space.
        return Build.MANUFACTURER + " " + Build.MODEL;
    }
}
