// Stand-in for the Aliyun push SDK (com.alibaba.sdk.android.push, not served): the receiver the app subclasses. With no push server, deliverMessage / deliverNotificationOpened broadcast a message or a notification tap to it.
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.Map;

public abstract class MessageReceiver extends BroadcastReceiver {

    public static final String ACTION_MESSAGE = "com.alibaba.push2.action.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "com.alibaba.sdk.android.push.RECEIVE";

    @Override
    public void onReceive(Context context, Intent intent) {
        String title = intent.getStringExtra("title");
        String summary = intent.getStringExtra("summary");
        if (ACTION_MESSAGE.equals(intent.getAction())) {
            onMessage(context, new CPushMessage(intent.getStringExtra("messageId"), title, summary));
        } else if (ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            onNotificationOpened(context, title, summary, intent.getStringExtra("extraMap"));
        }
    }

    public static void deliverMessage(Context context, String messageId, String title, String content) {
        Intent intent = new Intent(ACTION_MESSAGE).setPackage(context.getPackageName());
        intent.putExtra("messageId", messageId).putExtra("title", title).putExtra("summary", content);
        context.sendBroadcast(intent);
    }

    /** A tap on a pushed notification; extraMap is the notification's extras as JSON. */
    public static void deliverNotificationOpened(Context context, String title, String summary, String extraMap) {
        Intent intent = new Intent(ACTION_NOTIFICATION_OPENED).setPackage(context.getPackageName());
        intent.putExtra("title", title).putExtra("summary", summary).putExtra("extraMap", extraMap);
        context.sendBroadcast(intent);
    }

    /**
     * This and the three handlers below are never called by this stub, which dispatches only
     * pushed messages and opened notifications, while the Aliyun SDK calls them as notifications
     * arrive, are clicked or are removed.
     */
    protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
    }

    protected void onMessage(Context context, CPushMessage cPushMessage) {
    }

    protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {
    }

    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
    }

    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
    }

    protected void onNotificationRemoved(Context context, String messageId) {
    }
}
