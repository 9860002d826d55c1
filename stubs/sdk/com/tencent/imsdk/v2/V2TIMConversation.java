/*
 * Stand-in for Tencent IM SDK V2 (com.tencent.imsdk.v2.V2TIMConversation): one one-to-one
 * conversation of the logged-in user (id "c2c_" + peer), with its last message and unread count.
 */
package com.tencent.imsdk.v2;

import org.json.JSONObject;

public class V2TIMConversation {
    private String conversationID;
    private String userID;
    private String showName;
    private String faceUrl;
    private int unreadCount;
    private boolean pinned;
    private V2TIMMessage lastMessage;

    V2TIMConversation() {
    }

    /** An empty conversation (nothing exchanged yet). */
    static V2TIMConversation empty(String conversationID) {
        V2TIMConversation c = new V2TIMConversation();
        c.conversationID = conversationID;
        c.userID = V2TIMConversationManager.peerOf(conversationID);
        c.showName = c.userID;
        c.faceUrl = "";
        return c;
    }

    static V2TIMConversation fromJson(JSONObject o, String me) {
        V2TIMConversation c = new V2TIMConversation();
        c.conversationID = o.optString("conversationID");
        c.userID = o.optString("userID");
        c.showName = o.optString("showName", c.userID);
        c.faceUrl = o.optString("faceUrl");
        c.unreadCount = o.optInt("unreadCount");
        c.pinned = o.optBoolean("pinned");
        JSONObject last = o.optJSONObject("lastMessage");
        c.lastMessage = last == null ? null : V2TIMMessage.fromJson(last, me);
        return c;
    }

    public String getConversationID() {
        return conversationID;
    }

    public String getUserID() {
        return userID;
    }

    public String getShowName() {
        return showName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public boolean isPinned() {
        return pinned;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }
}
