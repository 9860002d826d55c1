/*
 * Stand-in for Tencent IM SDK V2 (com.tencent.imsdk.v2.V2TIMConversationListener): told when the
 * logged-in user's conversations or their total unread count change (main thread).
 */
package com.tencent.imsdk.v2;

import java.util.List;

public abstract class V2TIMConversationListener {
    /** The whole current conversation list, after any change. */
    public void onConversationChanged(List<V2TIMConversation> conversationList) {
    }

    public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
    }
}
