/*
 * Stand-in for TUIKit TUIChat (com.tencent.qcloud.tuikit.tuichat.config.TUIChatConfigs): the
 * registry of custom messages: a custom payload's "businessID" names the bean that reads it and
 * the holder that shows it in the chat list.
 */
package com.tencent.qcloud.tuikit.tuichat.config;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;

import java.util.HashMap;
import java.util.Map;

public class TUIChatConfigs {
    private static final Map<String, Class<? extends TUIMessageBean>> BEANS = new HashMap<>();
    private static final Map<Class<? extends TUIMessageBean>, Class<? extends MessageContentHolder>> HOLDERS =
            new HashMap<>();

    private TUIChatConfigs() {
    }

    public static synchronized void registerCustomMessage(String businessId,
                                                          Class<? extends TUIMessageBean> beanClass,
                                                          Class<? extends MessageContentHolder> holderClass) {
        BEANS.put(businessId, beanClass);
        HOLDERS.put(beanClass, holderClass);
    }

    public static synchronized Class<? extends TUIMessageBean> getCustomMessageBeanClass(String businessId) {
        return BEANS.get(businessId);
    }

    public static synchronized Class<? extends MessageContentHolder> getCustomMessageHolderClass(
            Class<? extends TUIMessageBean> beanClass) {
        return HOLDERS.get(beanClass);
    }
}
