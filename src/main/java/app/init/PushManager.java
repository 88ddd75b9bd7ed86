/*
 * Sets up JPush once through a lazily created process-wide instance. init must receive the
 * Application; it keeps the application context, starts the SDK and installs a default
 * notification builder.
 */
package app.init;

import android.app.Application;
import android.app.Notification;
import android.content.Context;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import app.util2.LogUtils;

public class PushManager {

    /**
     * Being volatile lets the double-checked lock in getInstance publish a fully built instance to
     * other threads.
     */
    public static volatile PushManager instance;

    public static PushManager getInstance() {
        if (instance == null) {
            synchronized (PushManager.class) {
                if (instance == null) {
                    instance = new PushManager();
                }
            }
        }
        return instance;
    }

    public Context context;

    public void init(Application application) {
        context = application.getApplicationContext();

        JPushInterface.setDebugMode(false);

        JPushInterface.init(context);

        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(context);
        // Notifications from the default builder use the system sound, vibration and light
        // defaults together.
        builder.notificationDefaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;
        JPushInterface.setDefaultPushNotificationBuilder(builder);

        // 输出 registrationId
        LogUtils.logDebug("JPush RegistrationID=" + JPushInterface.getRegistrationID(context));
    }
}
