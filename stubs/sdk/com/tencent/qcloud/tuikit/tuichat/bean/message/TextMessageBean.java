/*
 * Stand-in for TUIKit TUIChat (com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean): a
 * text message; also stands for a custom message whose businessID has no registered bean.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public class TextMessageBean extends TUIMessageBean {
    private String text = "";

    public String getText() {
        return text;
    }

    @Override
    public String onGetDisplayString() {
        return text;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        if (v2TIMMessage.getTextElem() != null) {
            text = v2TIMMessage.getTextElem().getText();
        } else {
            text = "[自定义消息]";
        }
    }
}
