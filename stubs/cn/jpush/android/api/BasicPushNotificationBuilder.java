// Stand-in for the JPush client's BasicPushNotificationBuilder (cn.jpush.android is served by no
// registry here), written from the app's callers (app/init/PushManager): the notification style
// settings, which JPushInterface.showNotification applies.
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {
    /** Notification.DEFAULT_* flags (sound, vibration, lights). */
    public int notificationDefaults;

    public BasicPushNotificationBuilder(Context context) {
    }
}
