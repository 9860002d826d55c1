/*
 * Stand-in for Tencent IM SDK V2 (com.tencent.imsdk.v2.V2TIMConversationManager): the logged-in
 * user's one-to-one conversations, kept by the stand-in server (/im/conversations and the
 * conversation part of /im/poll). Listeners are told on the main thread.
 */
package com.tencent.imsdk.v2;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMConversationManager {
    static final String C2C_PREFIX = "c2c_";

    private final V2TIMManager im;
    private final List<V2TIMConversationListener> listeners = new CopyOnWriteArrayList<>();
    /** The last list the server gave (main thread). */
    private List<V2TIMConversation> conversations = Collections.emptyList();
    /** The last total unread count told to listeners; -1 before the first sync after a login. */
    private long totalUnread = -1;

    V2TIMConversationManager(V2TIMManager im) {
        this.im = im;
    }

    static String peerOf(String conversationID) {
        return conversationID != null && conversationID.startsWith(C2C_PREFIX)
                ? conversationID.substring(C2C_PREFIX.length()) : conversationID;
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        listeners.remove(listener);
    }

    /** Asks the server for the whole list and answers the page [nextSeq, nextSeq + count). */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        im.request("/im/conversations", new JSONObject(), new V2TIMValueCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                List<V2TIMConversation> all = parse(data.optJSONArray("conversations"));
                int from = (int) Math.min(Math.max(nextSeq, 0), all.size());
                int to = (int) Math.min((long) from + Math.max(count, 0), all.size());
                if (callback != null) {
                    callback.onSuccess(new V2TIMConversationResult(to, to >= all.size(),
                            new ArrayList<>(all.subList(from, to))));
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

    /** One conversation ("c2c_" + user id); one with nothing exchanged yet has no unread messages. */
    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        im.request("/im/conversations", new JSONObject(), new V2TIMValueCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                V2TIMConversation found = V2TIMConversation.empty(conversationID);
                for (V2TIMConversation c : parse(data.optJSONArray("conversations"))) {
                    if (c.getConversationID().equals(conversationID)) {
                        found = c;
                    }
                }
                if (callback != null) {
                    callback.onSuccess(found);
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

    /** Removes the conversation from the user's list and hides its earlier messages. */
    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        JSONObject body = new JSONObject();
        V2TIMManager.put(body, "peer", peerOf(conversationID));
        im.request("/im/conversation/delete", body, V2TIMManager.plain(callback));
    }

    public void pinConversation(String conversationID, boolean isPinned, V2TIMCallback callback) {
        JSONObject body = new JSONObject();
        V2TIMManager.put(body, "peer", peerOf(conversationID));
        V2TIMManager.put(body, "pinned", isPinned);
        im.request("/im/conversation/pin", body, V2TIMManager.plain(callback));
    }

    /** The list as the last sync gave it. */
    public List<V2TIMConversation> getCachedConversationList() {
        return new ArrayList<>(conversations);
    }

    private List<V2TIMConversation> parse(JSONArray array) {
        List<V2TIMConversation> list = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.optJSONObject(i);
                if (o != null) {
                    list.add(V2TIMConversation.fromJson(o, im.getLoginUser()));
                }
            }
        }
        return list;
    }

    /** A sync from /im/poll (main thread): stores the list and tells the listeners. */
    void onSync(JSONArray array, long total) {
        conversations = parse(array);
        List<V2TIMConversation> copy = new ArrayList<>(conversations);
        for (V2TIMConversationListener l : listeners) {
            l.onConversationChanged(copy);
        }
        onTotal(total);
    }

    void onTotal(long total) {
        if (total != totalUnread) {
            totalUnread = total;
            for (V2TIMConversationListener l : listeners) {
                l.onTotalUnreadMessageCountChanged(total);
            }
        }
    }

    /** At login and logout: nothing is known of the new user yet. */
    void reset() {
        conversations = Collections.emptyList();
        totalUnread = -1;
    }
}
