/*
 * Stand-in for TUIKit TUIChat (com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIBaseChatActivity):
 * the base of a chat screen. Its content is one frame (id R.id.empty_view) the subclass puts its
 * chat fragment in; it takes the ChatInfo from the intent (Serializable extra "chatInfo", or the
 * String extras "chatId" and "chatName") and hands it to initChat. Without a chat id it closes.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;

public abstract class TUIBaseChatActivity extends FragmentActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TUILogin.rememberContextIfAbsent(this);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.empty_view);
        setContentView(container);
        ChatInfo chatInfo = chatInfoOf(getIntent());
        if (chatInfo == null || chatInfo.getId() == null || chatInfo.getId().isEmpty()) {
            finish();
            return;
        }
        initChat(chatInfo);
    }

    private static ChatInfo chatInfoOf(Intent intent) {
        if (intent == null) {
            return null;
        }
        if (intent.getSerializableExtra("chatInfo") instanceof ChatInfo) {
            return (ChatInfo) intent.getSerializableExtra("chatInfo");
        }
        String id = intent.getStringExtra("chatId");
        if (id == null) {
            return null;
        }
        ChatInfo info = new ChatInfo();
        info.setId(id);
        info.setChatName(intent.getStringExtra("chatName"));
        return info;
    }

    public abstract void initChat(ChatInfo chatInfo);
}
