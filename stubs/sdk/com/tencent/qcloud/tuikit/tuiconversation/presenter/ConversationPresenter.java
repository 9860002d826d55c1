/*
 * Stand-in for TUIKit TUIConversation (com.tencent.qcloud.tuikit.tuiconversation.presenter.ConversationPresenter):
 * keeps the conversation list of a ConversationLayout in step with the IM stand-in: loads it,
 * follows its changes (V2TIMConversationListener), deletes conversations. Rows keep what the app
 * set on them (markType) across refreshes. Show type 1 lists the unfolded conversations, 2 the
 * folded ones.
 */
package com.tencent.qcloud.tuikit.tuiconversation.presenter;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ConversationListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConversationPresenter {
    public static final int SHOW_TYPE_CONVERSATION_LIST = 1;
    public static final int SHOW_TYPE_FOLDED_LIST = 2;

    private int showType = SHOW_TYPE_CONVERSATION_LIST;
    private ConversationListAdapter adapter;
    private final Map<String, ConversationInfo> known = new HashMap<>();

    private final V2TIMConversationListener conversationListener = new V2TIMConversationListener() {
        @Override
        public void onConversationChanged(List<V2TIMConversation> conversationList) {
            apply(conversationList);
        }
    };

    public void setConversationListener() {
        V2TIMManager.getConversationManager().addConversationListener(conversationListener);
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setAdapter(ConversationListAdapter adapter) {
        this.adapter = adapter;
    }

    public void loadConversation() {
        V2TIMManager.getConversationManager().getConversationList(0, Integer.MAX_VALUE,
                new V2TIMValueCallback<V2TIMConversationResult>() {
                    @Override
                    public void onSuccess(V2TIMConversationResult result) {
                        apply(result.getConversationList());
                    }

                    @Override
                    public void onError(int code, String desc) {
                    }
                });
    }

    public void deleteConversation(ConversationInfo info) {
        if (info == null) {
            return;
        }
        V2TIMManager.getConversationManager().deleteConversation(info.getConversationId(), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                known.remove(info.getConversationId());
                if (adapter != null) {
                    adapter.removeConversation(info);
                }
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    /** Marks every folded conversation read. */
    public void clearFoldedUnread() {
        for (ConversationInfo info : new ArrayList<>(known.values())) {
            if (info.isMarkFold() && info.getUnRead() > 0) {
                V2TIMManager.getInstance().markC2CMessageAsRead(info.getId(), null);
            }
        }
    }

    /** Stops following the IM stand-in (the layout got another presenter). */
    public void destroy() {
        V2TIMManager.getConversationManager().removeConversationListener(conversationListener);
        adapter = null;
    }

    private void apply(List<V2TIMConversation> conversations) {
        List<ConversationInfo> rows = new ArrayList<>();
        Map<String, ConversationInfo> now = new HashMap<>();
        for (V2TIMConversation c : conversations) {
            ConversationInfo info = known.get(c.getConversationID());
            if (info == null) {
                info = new ConversationInfo();
                info.setConversationId(c.getConversationID());
                info.setGroup(false);
            }
            info.setId(c.getUserID());
            info.setTitle(c.getShowName());
            info.setTop(c.isPinned());
            info.setUnRead(c.getUnreadCount());
            if (c.getLastMessage() != null) {
                info.setLastMessageText(ChatMessageParser.parseMessage(c.getLastMessage()).onGetDisplayString());
                info.setLastMessageTime(c.getLastMessage().getTimestamp());
            } else {
                info.setLastMessageText("");
                info.setLastMessageTime(0);
            }
            now.put(c.getConversationID(), info);
            if (info.isMarkFold() == (showType == SHOW_TYPE_FOLDED_LIST)) {
                rows.add(info);
            }
        }
        known.clear();
        known.putAll(now);
        if (adapter != null) {
            adapter.setConversations(rows);
        }
    }
}
