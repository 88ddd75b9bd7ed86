// Stand-in for the JPush client's JPushMessageReceiver (cn.jpush.android is served by no registry
// here), written from the app's callers (JPushReceiver overrides these callbacks). Push is a
// service, so this is a plain stand-in: onReceive turns the JPushInterface.ACTION_* broadcasts
// into the callbacks (registration id to onRegister, a custom message's title and content to
// onMessage, a notification's title and content to onNotifyMessageArrived, after showing it as the
// client does, or to onNotifyMessageOpened). Alias, tag and connection callbacks have no trigger in
// the stand-in.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent == null ? null : intent.getAction();
        if (action == null) {
            return;
        }
        switch (action) {
            case JPushInterface.ACTION_REGISTRATION_ID:
                onRegister(context, intent.getStringExtra(JPushInterface.EXTRA_REGISTRATION_ID));
                break;
            case JPushInterface.ACTION_MESSAGE_RECEIVED:
                CustomMessage message = new CustomMessage();
                message.messageId = intent.getStringExtra(JPushInterface.EXTRA_MSG_ID);
                message.title = intent.getStringExtra(JPushInterface.EXTRA_TITLE);
                message.message = intent.getStringExtra(JPushInterface.EXTRA_MESSAGE);
                message.extra = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
                onMessage(context, message);
                break;
            case JPushInterface.ACTION_NOTIFICATION_RECEIVED:
                NotificationMessage arrived = notification(intent);
                JPushInterface.showNotification(context, arrived);
                onNotifyMessageArrived(context, arrived);
                break;
            case JPushInterface.ACTION_NOTIFICATION_OPENED:
                onNotifyMessageOpened(context, notification(intent));
                break;
            // Alias, tag and connection results never reach a callback in this stub, whereas the
            // JPush client reports them through onAliasOperatorResult, onTagOperatorResult and
            // onConnected.
            default:
                break;
        }
    }

    private static NotificationMessage notification(Intent intent) {
        NotificationMessage notification = new NotificationMessage();
        notification.msgId = intent.getStringExtra(JPushInterface.EXTRA_MSG_ID);
        notification.notificationTitle = intent.getStringExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE);
        notification.notificationContent = intent.getStringExtra(JPushInterface.EXTRA_ALERT);
        notification.notificationExtras = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
        return notification;
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onConnected(Context context, boolean isConnected) {
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }
}
