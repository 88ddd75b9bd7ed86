// Stand-in for the JPush client's JPushInterface (cn.jpush.android is served by no registry
// here), written from the app's callers (app/init/PushManager). Push is a service, so this is a
// plain stand-in: no connection to a push server. The registration id is made once per install
// and kept in the app's preferences; init() hands it to the app's JPushMessageReceiver with an
// ACTION_REGISTRATION_ID broadcast. A push can be fed to the receiver by broadcasting one of the
// ACTION_* intents below with the EXTRA_* fields; an arriving notification is shown as the client
// shows it (showNotification), and tapping it broadcasts ACTION_NOTIFICATION_OPENED.
package cn.jpush.android.api;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.UUID;

public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";
    /** Title of a custom message. */
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    /** Content of a custom message. */
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    /** Title of a notification. */
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    /** Content of a notification. */
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    /** Extra fields (JSON text) of a message or notification. */
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_REGISTRATION_ID = "registration_id";
    private static volatile boolean debugMode;
    private static volatile BasicPushNotificationBuilder defaultBuilder;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
        // Only stored; nothing here reads it, whereas the real client turns its debug logging on
        // or off.
        debugMode = debug;
    }

    public static void init(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        String registrationId = getRegistrationID(app);
        Intent intent = new Intent(ACTION_REGISTRATION_ID)
                .setPackage(app.getPackageName())
                .putExtra(EXTRA_REGISTRATION_ID, registrationId);
        app.sendBroadcast(intent);
    }

    public static void setDefaultPushNotificationBuilder(BasicPushNotificationBuilder builder) {
        defaultBuilder = builder;
    }

    /** The id of this install, made on first use. */
    public static synchronized String getRegistrationID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_REGISTRATION_ID, null);
        if (id == null) {
            // Unlike the real client, which gets the id from the push server and gives an empty
            // string until registered, this makes one locally at once: a random UUID without
            // hyphens, cut to 19 characters.
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            prefs.edit().putString(KEY_REGISTRATION_ID, id).apply();
        }
        return id;
    }

    /** Posts the notification to the system, with the default builder's sound/vibration/light flags. */
    public static void showNotification(Context context, NotificationMessage message) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            nm.createNotificationChannel(new NotificationChannel("jpush", "JPush", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, "jpush");
        } else {
            builder = new Notification.Builder(context);
        }
        int id = message.msgId == null ? 0 : message.msgId.hashCode();
        Intent opened = new Intent(ACTION_NOTIFICATION_OPENED).setPackage(context.getPackageName())
                .putExtra(EXTRA_MSG_ID, message.msgId)
                .putExtra(EXTRA_NOTIFICATION_TITLE, message.notificationTitle)
                .putExtra(EXTRA_ALERT, message.notificationContent)
                .putExtra(EXTRA_EXTRA, message.notificationExtras);
        builder.setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(message.notificationTitle != null ? message.notificationTitle
                        : context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setContentText(message.notificationContent)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getBroadcast(context, id, opened,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        if (defaultBuilder != null) {
            builder.setDefaults(defaultBuilder.notificationDefaults);
        }
        nm.notify(id, builder.build());
    }
}
