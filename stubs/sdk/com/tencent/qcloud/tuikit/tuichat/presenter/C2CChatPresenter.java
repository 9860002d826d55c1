/*
 * Stand-in for TUIKit TUIChat (com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter): the
 * logic of a one-to-one chat screen: loads the history with the other user, shows the new
 * messages the IM stand-in receives from that user, sends text, and marks the conversation read.
 * As the app's customised TUIChat does, it tells the app when the other user's message arrives
 * (broadcast "com.braberia.dating.im.msgchange" within the app), so the chat screen re-reads
 * whether the user may message them.
 */
package com.tencent.qcloud.tuikit.tuichat.presenter;

import android.content.Context;
import android.content.Intent;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageAdapter;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;

import java.util.ArrayList;
import java.util.List;

public class C2CChatPresenter {
    private static final int HISTORY_COUNT = 100;
    private static final String MSG_CHANGE_ACTION = "com.braberia.dating.im.msgchange";

    private ChatInfo chatInfo;
    private MessageAdapter adapter;
    private Runnable onMessagesChanged;

    private final V2TIMAdvancedMsgListener msgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            if (chatInfo == null || adapter == null || !String.valueOf(chatInfo.getId()).equals(msg.getUserID())) {
                return;
            }
            adapter.addMessage(ChatMessageParser.parseMessage(msg));
            changed();
            markRead();
            Context app = TUILogin.getAppContext();
            if (app != null) {
                app.sendBroadcast(new Intent(MSG_CHANGE_ACTION).setPackage(app.getPackageName()));
            }
        }
    };

    public void initListener() {
        V2TIMManager.getInstance().addAdvancedMsgListener(msgListener);
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    /** The list adapter to fill, and what to run after it changed (e.g. scroll to the end). */
    public void setMessageListAdapter(MessageAdapter adapter, Runnable onMessagesChanged) {
        this.adapter = adapter;
        this.onMessagesChanged = onMessagesChanged;
    }

    public void loadMessages() {
        if (chatInfo == null) {
            return;
        }
        V2TIMManager.getInstance().getC2CHistoryMessageList(chatInfo.getId(), HISTORY_COUNT,
                new V2TIMValueCallback<List<V2TIMMessage>>() {
                    @Override
                    public void onSuccess(List<V2TIMMessage> list) {
                        if (adapter == null) {
                            return;
                        }
                        List<TUIMessageBean> beans = new ArrayList<>();
                        for (V2TIMMessage m : list) {
                            beans.add(ChatMessageParser.parseMessage(m));
                        }
                        adapter.setMessages(beans);
                        changed();
                        markRead();
                    }

                    @Override
                    public void onError(int code, String desc) {
                    }
                });
    }

    public void sendTextMessage(String text, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMManager.getInstance().sendC2CTextMessage(text, chatInfo.getId(), new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage message) {
                if (adapter != null) {
                    adapter.addMessage(ChatMessageParser.parseMessage(message));
                    changed();
                }
                if (callback != null) {
                    callback.onSuccess(message);
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        });
    }

    public void markRead() {
        if (chatInfo != null) {
            V2TIMManager.getInstance().markC2CMessageAsRead(chatInfo.getId(), null);
        }
    }

    /** The chat screen is gone: stop taking messages. */
    public void destroy() {
        V2TIMManager.getInstance().removeAdvancedMsgListener(msgListener);
        adapter = null;
        onMessagesChanged = null;
    }

    private void changed() {
        if (onMessagesChanged != null) {
            onMessagesChanged.run();
        }
    }
}
