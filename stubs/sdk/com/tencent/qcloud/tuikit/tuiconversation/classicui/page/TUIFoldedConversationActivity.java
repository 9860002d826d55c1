/*
 * Stand-in for TUIKit TUIConversation
 * (com.tencent.qcloud.tuikit.tuiconversation.classicui.page.TUIFoldedConversationActivity): the
 * screen listing the folded conversations (the stand-in server folds none, so it lists nothing).
 */
package com.tencent.qcloud.tuikit.tuiconversation.classicui.page;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ConversationLayout;
import com.tencent.qcloud.tuikit.tuiconversation.presenter.ConversationPresenter;

public class TUIFoldedConversationActivity extends Activity {
    private ConversationPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConversationLayout layout = new ConversationLayout(this);
        setContentView(layout);
        presenter = new ConversationPresenter();
        presenter.setConversationListener();
        presenter.setShowType(ConversationPresenter.SHOW_TYPE_FOLDED_LIST);
        layout.setPresenter(presenter);
        layout.initDefault();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }
}
