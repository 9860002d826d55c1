/*
 * Stand-in for TUIKit TUIConversation
 * (com.tencent.qcloud.tuikit.tuiconversation.classicui.interfaces.OnConversationAdapterListener):
 * taps, long presses and changes of the conversation list.
 */
package com.tencent.qcloud.tuikit.tuiconversation.classicui.interfaces;

import android.view.View;

import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import java.util.List;

public interface OnConversationAdapterListener {
    void onItemClick(View view, int position, ConversationInfo messageInfo);

    void onItemLongClick(View view, ConversationInfo messageInfo);

    void onConversationChanged(List<ConversationInfo> conversationInfos);
}
