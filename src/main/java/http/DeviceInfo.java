/*
 * Collects device and app facts and merges them with caller parameters into a JSON request body.
 * The facts are OS version, package name, SDK version, model, and whether an su binary is present.
 * The package context and version are read from static SdkConfig fields, so these must be set
 * before getBundleId and getSdkVersion return useful values.
 */
package http;

import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import app.detector.SdkConfig;

import java.io.File;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo {


    public static String getDeviceModel() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /**
     * Fixed fields are written first and caller entries after, so a caller key such as "platform"
     * overwrites the device value. The package name goes under both "bundle_id" and "bundleId". On
     * JSONException the body is the empty string, not null.
     */
    public static String buildRequestBody(Map<String, Object> params) {
        try {
            JSONObject json = new JSONObject();
            json.put("os_version", getOsVersion());
            json.put("bundle_id", getBundleId());
            json.put("bundleId", getBundleId());
            json.put("sdk_version", getSdkVersion());
            json.put("device_model", getDeviceModel());
            json.put("platform", "Android");
            json.put("root", isRooted());
            if (params != null) {
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    json.put(entry.getKey(), entry.getValue());
                }
            }
            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    /*设备版本号*/
    public static String getOsVersion() {
        return "Android " + Build.VERSION.RELEASE;
    }

    /*bundle id*/
    public static synchronized String getBundleId() {
        // Without a context the literal text "null" is returned; if the package lookup throws
        // NameNotFoundException the result is an actual null.
        if (SdkConfig.context == null) {
            return "null";
        }
        String bundleId = null;
        PackageManager packageManager = SdkConfig.context.getPackageManager();
        try {
            bundleId = packageManager.getPackageInfo(SdkConfig.context.getPackageName(), 0).packageName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return bundleId;
    }

    public static String getSdkVersion() {
        return SdkConfig.version;
    }


    /**
     * A random UUID with its hyphens removed, which leaves 32 hex characters.
     */
    public static String generateRequestId() {
        return UUID.randomUUID().toString().replaceAll("-", "");
    }

    /**
     * Looks in six system directories for a file named su that exists and is executable, and stops
     * at the first hit. Any exception during the checks yields false.
     */
    public static boolean isRooted() {
        String binPath = "/system/bin/";
        String xBinPath = "/system/xbin/";
        String sBinPath = "/system/sbin/";
        String rootPath = "/sbin/";
        String vendorBinPath = "/vendor/bin/";
        String suBinPath = "/su/bin/";
        String[] paths = new String[]{binPath, xBinPath, sBinPath, rootPath, vendorBinPath, suBinPath};
        try {
            for (String path : paths) {
                File file = new File(path + "su");
                if (file.exists() && file.canExecute()) {
                    Log.i("LFPhoneUtils", "find su in : " + path);
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
