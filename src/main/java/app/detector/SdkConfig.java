/*
 * Static configuration for the whole SDK. init must run before a CardDetector is built, because
 * its constructor rejects an empty appId or appSecret, and requests reuse both values. The
 * threshold setters only forward to CardDetector's shared statics.
 */
package app.detector;

import android.content.Context;

/**
 * sdk配置类
 */
public class SdkConfig {
    public static String appId;
    public static String appSecret;
    public static String version = "7.1.0";
    public static Context context;

    /**
     * 初始化
     */
    public static void init(Context context, String appId, String appSecret) {
        SdkConfig.context = context;
        SdkConfig.appId = appId;
        SdkConfig.appSecret = appSecret;
    }

    public static void setBlurThreshold(double threshold) {
        CardDetector.setBlurThreshold(threshold);
    }

    public static void setConfidenceThreshold(float threshold) {
        CardDetector.setConfidenceThreshold(threshold);
    }
}
