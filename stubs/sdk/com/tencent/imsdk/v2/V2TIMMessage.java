/*
 * Stand-in for Tencent IM SDK V2 (com.tencent.imsdk.v2.V2TIMMessage): one one-to-one message, text
 * or custom, as the stand-in server (/im/ protocol) describes it.
 */
package com.tencent.imsdk.v2;

import android.util.Base64;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_NONE = 0;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;

    private String msgID;
    private long seq;
    private String sender;
    private String userID;
    private long timestamp;
    private boolean self;
    private int elemType = V2TIM_ELEM_TYPE_NONE;
    private V2TIMTextElem textElem;
    private V2TIMCustomElem customElem;

    V2TIMMessage() {
    }

    /** A message of the /im/ protocol ({msgID, seq, sender, receiver, timestamp, elemType, text | data}) as seen by user me. */
    static V2TIMMessage fromJson(JSONObject o, String me) {
        V2TIMMessage m = new V2TIMMessage();
        m.msgID = o.optString("msgID");
        m.seq = o.optLong("seq");
        m.sender = o.optString("sender");
        String receiver = o.optString("receiver");
        m.self = m.sender.equals(me);
        m.userID = m.self ? receiver : m.sender;
        m.timestamp = o.optLong("timestamp");
        if ("custom".equals(o.optString("elemType"))) {
            m.elemType = V2TIM_ELEM_TYPE_CUSTOM;
            m.customElem = new V2TIMCustomElem(Base64.decode(o.optString("data"), Base64.NO_WRAP));
        } else if ("text".equals(o.optString("elemType"))) {
            m.elemType = V2TIM_ELEM_TYPE_TEXT;
            m.textElem = new V2TIMTextElem(o.optString("text"));
        }
        return m;
    }

    static String encodeData(byte[] data) {
        return Base64.encodeToString(data == null ? new byte[0] : data, Base64.NO_WRAP);
    }

    public String getMsgID() {
        return msgID;
    }

    public long getSeq() {
        return seq;
    }

    public String getSender() {
        return sender;
    }

    /** The other user of the one-to-one conversation. */
    public String getUserID() {
        return userID;
    }

    /** Seconds since the epoch, as the server stamped it. */
    public long getTimestamp() {
        return timestamp;
    }

    public boolean isSelf() {
        return self;
    }

    public int getElemType() {
        return elemType;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    @Override
    public String toString() {
        String body = textElem != null ? textElem.getText()
                : customElem != null ? new String(customElem.getData(), StandardCharsets.UTF_8) : "";
        return "V2TIMMessage{" + msgID + " " + sender + "->" + (self ? userID : "me") + ": " + body + "}";
    }
}
