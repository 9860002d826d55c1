/*
 * Stand-in for TUIKit TUIChat (com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatFragment):
 * a plain one-to-one chat screen: the chat's name, the message list (text messages, and custom
 * messages through their registered holders), an input field and a send button. Its argument
 * "chatInfo" (ChatInfo) names the other user; the C2CChatPresenter does the messaging.
 * As in the app's customised TUIChat, the hosting chat activity is reached by reflection: its static
 * boolean "sendMsgStatus" says whether the user may message the other one (when false, the send
 * button calls its showVIPDialog(Activity) instead of sending), and its clickHelpBtn(Activity) is
 * the title bar's "帮约" button.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageAdapter;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class TUIC2CChatFragment extends Fragment {
    private C2CChatPresenter presenter;
    private ChatInfo chatInfo;
    private TextView titleView;
    private RecyclerView messageList;
    private EditText inputView;
    private Button sendButton;
    private TextView helpButton;
    private MessageAdapter adapter;

    public void setPresenter(C2CChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        TUILogin.rememberContextIfAbsent(context);
        Bundle args = getArguments();
        if (args != null && args.getSerializable("chatInfo") instanceof ChatInfo) {
            chatInfo = (ChatInfo) args.getSerializable("chatInfo");
        }
        if (presenter == null) {
            presenter = new C2CChatPresenter();
            presenter.initListener();
        }
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (8 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFF2F3F5);

        titleView = new TextView(context);
        titleView.setId(View.generateViewId());
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(0xFF000000);
        titleView.setGravity(Gravity.CENTER);
        titleView.setBackgroundColor(0xFFFFFFFF);
        titleView.setPadding(pad, pad * 2, pad, pad * 2);
        if (chatInfo != null) {
            String name = chatInfo.getChatName();
            titleView.setText(name == null || name.isEmpty() ? chatInfo.getId() : name);
        }
        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setBackgroundColor(0xFFFFFFFF);
        titleBar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        helpButton = new TextView(context);
        helpButton.setId(View.generateViewId());
        helpButton.setText("帮约");
        helpButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        helpButton.setTextColor(0xFF000000);
        helpButton.setPadding(pad * 2, pad, pad * 2, pad);
        helpButton.setOnClickListener(v -> hostCall("clickHelpBtn"));
        helpButton.setVisibility(hostMethod("clickHelpBtn") != null ? View.VISIBLE : View.GONE);
        titleBar.addView(helpButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        messageList = new RecyclerView(context);
        messageList.setId(View.generateViewId());
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setStackFromEnd(true);
        messageList.setLayoutManager(manager);
        adapter = new MessageAdapter();
        messageList.setAdapter(adapter);
        root.addView(messageList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout inputBar = new LinearLayout(context);
        inputBar.setOrientation(LinearLayout.HORIZONTAL);
        inputBar.setGravity(Gravity.CENTER_VERTICAL);
        inputBar.setBackgroundColor(0xFFFFFFFF);
        inputBar.setPadding(pad, pad, pad, pad);
        inputView = new EditText(context);
        inputView.setId(View.generateViewId());
        inputView.setMaxLines(4);
        inputBar.addView(inputView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        sendButton = new Button(context);
        sendButton.setId(View.generateViewId());
        sendButton.setText("发送");
        sendButton.setOnClickListener(v -> sendInput());
        inputBar.addView(sendButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(inputBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        presenter.setChatInfo(chatInfo);
        presenter.setMessageListAdapter(adapter, this::scrollToEnd);
        presenter.loadMessages();
        return root;
    }

    private void sendInput() {
        String text = inputView.getText().toString().trim();
        if (text.isEmpty() || chatInfo == null) {
            return;
        }
        if (!hostAllowsSending()) {
            hostCall("showVIPDialog");
            return;
        }
        inputView.setText("");
        presenter.sendTextMessage(text, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage message) {
            }

            @Override
            public void onError(int code, String desc) {
                if (getContext() != null) {
                    Toast.makeText(getContext(), "发送失败：" + desc, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /** The host activity's static "sendMsgStatus"; true when the host keeps none. */
    private boolean hostAllowsSending() {
        Activity host = getActivity();
        if (host == null) {
            return true;
        }
        try {
            Field f = host.getClass().getField("sendMsgStatus");
            return f.getType() != boolean.class || f.getBoolean(null);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            return true;
        }
    }

    private Method hostMethod(String name) {
        Activity host = getActivity();
        try {
            return host == null ? null : host.getClass().getMethod(name, Activity.class);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    /** Calls the host activity's public name(Activity) with itself, when it has one. */
    private void hostCall(String name) {
        Method m = hostMethod(name);
        if (m == null) {
            return;
        }
        try {
            m.invoke(getActivity(), getActivity());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        }
    }

    private void scrollToEnd() {
        if (messageList != null && adapter.getItemCount() > 0) {
            messageList.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.markRead();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.destroy();
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public RecyclerView getMessageList() {
        return messageList;
    }

    public EditText getInputView() {
        return inputView;
    }

    public Button getSendButton() {
        return sendButton;
    }

    public TextView getHelpButton() {
        return helpButton;
    }
}
