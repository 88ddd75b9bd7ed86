// Stand-in for the JPush client's NotificationMessage (cn.jpush.android is served by no registry
// here), written from the app's callers (JPushReceiver reads notificationExtras): a notification.
// Part of a plain stand-in (push is a service): JPushMessageReceiver fills it from a broadcast's
// extras.
package cn.jpush.android.api;

public class NotificationMessage {
    public String msgId;
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{msgId='" + msgId + "', notificationTitle='" + notificationTitle
                + "', notificationContent='" + notificationContent + "', notificationExtras='"
                + notificationExtras + "'}";
    }
}
