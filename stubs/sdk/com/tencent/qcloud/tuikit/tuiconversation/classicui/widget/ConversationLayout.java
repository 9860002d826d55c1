/*
 * Stand-in for TUIKit TUIConversation
 * (com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ConversationLayout): a plain view
 * group holding the conversation list (getConversationList()); its ConversationPresenter fills it
 * from the IM stand-in once initDefault() runs.
 */
package com.tencent.qcloud.tuikit.tuiconversation.classicui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.presenter.ConversationPresenter;

public class ConversationLayout extends FrameLayout {
    private final ConversationListLayout conversationList;
    private ConversationPresenter presenter;

    public ConversationLayout(Context context) {
        this(context, null);
    }

    public ConversationLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConversationLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TUILogin.rememberContextIfAbsent(context);
        conversationList = new ConversationListLayout(context);
        conversationList.setAdapter(new ConversationListAdapter());
        addView(conversationList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPresenter(ConversationPresenter presenter) {
        if (this.presenter != null && this.presenter != presenter) {
            this.presenter.destroy();
        }
        this.presenter = presenter;
    }

    /** Connects the list to the presenter and loads the conversations. */
    public void initDefault() {
        if (presenter == null) {
            presenter = new ConversationPresenter();
            presenter.setConversationListener();
        }
        presenter.setAdapter(conversationList.getAdapter());
        presenter.loadConversation();
    }

    public ConversationListLayout getConversationList() {
        return conversationList;
    }

    public void clearUnreadStatusOfFoldItem() {
        if (presenter != null) {
            presenter.clearFoldedUnread();
        }
    }

    public void deleteConversation(ConversationInfo conversationInfo) {
        if (presenter != null) {
            presenter.deleteConversation(conversationInfo);
        }
    }
}
