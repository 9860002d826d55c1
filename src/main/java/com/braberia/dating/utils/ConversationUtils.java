package com.braberia.dating.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.braberia.dating.message.ChatAty;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

/**
 * Opens the app's own chat screen for a conversation.
 */
public class ConversationUtils {

    /**
     * Starts message.ChatAty for the conversation's peer. The ChatInfo goes in the "chatInfo"
     * extra; id, name and type are also passed as "chatId", "chatName" and "chatType".
     */
    public static void startChatActivity(Context context, ConversationInfo conversationInfo) {
        ChatInfo chatInfo = new ChatInfo();
        // The app only has one-to-one chats.
        chatInfo.setType(ChatInfo.TYPE_C2C);
        chatInfo.setId(conversationInfo.getId());
        chatInfo.setChatName(conversationInfo.getTitle());

        Intent intent = new Intent(context, ChatAty.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.putExtra("chatId", chatInfo.getId());
        intent.putExtra("chatName", chatInfo.getChatName());
        intent.putExtra("chatType", chatInfo.getType());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
