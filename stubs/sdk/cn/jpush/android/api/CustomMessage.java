// Stand-in for the JPush SDK's cn.jpush.android.api.CustomMessage (a custom in-app message).
package cn.jpush.android.api;

public class CustomMessage {

    public String contentType;
    public String message;

    public CustomMessage() {
    }
}
