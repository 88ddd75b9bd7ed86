/*
 * Receives JPush SDK callbacks and logs them: results of alias and tag operations, connection
 * changes, the registration ID, custom messages, and notifications that arrive or are opened. Each
 * override calls the superclass first, so the SDK's default handling still runs, and then writes
 * one debug line. No state is kept between callbacks, and nothing here acts on the content of a
 * message.
 */
package com.px.hfhrsercomp.widget.service;

import android.content.Context;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import app.util2.LogUtils;

public class JPushReceiver extends JPushMessageReceiver {
    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
        // Logs the whole JPushMessage through its toString, the same as the tag result below.
        LogUtils.logDebug("注册和解除别名："+jPushMessage.toString());
    }
    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
        LogUtils.logDebug("标签操作结果："+ jPushMessage.toString());
    }

    @Override
    public void onConnected(Context context, boolean connected) {
        super.onConnected(context, connected);
        LogUtils.logDebug("onConnected JPush");
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        super.onRegister(context, registrationId);
        // The registration ID is only logged here; this class neither stores it nor sends it
        // anywhere.
        LogUtils.logDebug("onRegister=="+registrationId);
    }



    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        LogUtils.logDebug("接收到推送下来的自定义消息:" + customMessage.toString());
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageOpened(context, notificationMessage);
        // Only the notification's extras are logged here, while the arrival callback below logs
        // the whole message.
        LogUtils.logDebug("打开了通知:" + notificationMessage.notificationExtras);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);
        LogUtils.logDebug("接收到推送下来的通知："+notificationMessage.toString());
    }
}
