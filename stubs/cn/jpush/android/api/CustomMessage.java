// Stand-in for the JPush client's CustomMessage (cn.jpush.android is served by no registry here),
// written from the app's callers (JPushReceiver.onMessage): a custom (in-app) message. Part of a
// plain stand-in (push is a service): JPushMessageReceiver fills it from a broadcast's extras.
package cn.jpush.android.api;

public class CustomMessage {
    public String messageId;
    public String title;
    public String message;
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{messageId='" + messageId + "', title='" + title + "', message='" + message
                + "', extra='" + extra + "'}";
    }
}
