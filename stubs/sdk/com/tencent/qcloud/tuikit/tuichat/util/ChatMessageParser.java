/*
 * Stand-in for TUIKit TUIChat (com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser): turns an
 * IM message into the bean the chat list shows: a text bean, or for a custom message the bean
 * registered for the payload's "businessID" (TUIChatConfigs).
 */
package com.tencent.qcloud.tuikit.tuichat.util;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;
import com.tencent.qcloud.tuikit.tuichat.config.TUIChatConfigs;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class ChatMessageParser {
    private ChatMessageParser() {
    }

    public static TUIMessageBean parseMessage(V2TIMMessage message) {
        TUIMessageBean bean = null;
        if (message.getCustomElem() != null) {
            Class<? extends TUIMessageBean> cls = TUIChatConfigs.getCustomMessageBeanClass(businessId(message));
            if (cls != null) {
                try {
                    bean = cls.getDeclaredConstructor().newInstance();
                    bean.setCommonAttribute(message);
                    bean.onProcessMessage(message);
                } catch (ReflectiveOperationException | RuntimeException e) {
                    bean = null;
                }
            }
        }
        if (bean == null) {
            bean = new TextMessageBean();
            bean.setCommonAttribute(message);
            bean.onProcessMessage(message);
        }
        return bean;
    }

    private static String businessId(V2TIMMessage message) {
        try {
            JSONObject o = new JSONObject(new String(message.getCustomElem().getData(), StandardCharsets.UTF_8));
            return o.optString("businessID");
        } catch (JSONException | RuntimeException e) {
            return "";
        }
    }
}
