// Stand-in for the JPush SDK's cn.jpush.android.api.NotificationMessage (a push notification;
// notificationExtras is its JSON extras text).
package cn.jpush.android.api;

public class NotificationMessage {

    public String notificationExtras;

    public NotificationMessage() {
    }
}
