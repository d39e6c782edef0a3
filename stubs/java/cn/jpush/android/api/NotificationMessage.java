// Stand-in for the JPush SDK (cn.jpush, not served): a push notification; notificationExtras holds its JSON extras.
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationExtras;
}
