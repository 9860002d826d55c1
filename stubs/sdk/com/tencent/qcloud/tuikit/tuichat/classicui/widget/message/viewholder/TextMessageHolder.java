/*
 * Stand-in for TUIKit TUIChat
 * (com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.TextMessageHolder): a
 * text message row: the text (msgBodyText) in a bubble (msgArea), whose background is the theme's
 * chat_bubble_self_bg / chat_bubble_other_bg. As in the app's customised TUIChat, the host app's
 * bubble styler (com.braberia.dating.message.SetMsgBubble: setSelfBubble(msgArea, msgBodyText) for
 * one's own messages, setOtherBubble(userId, msgArea, msgBodyText) for the other user's) is reached
 * by reflection and then styles the bubble.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.TUIThemeManager;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.tuichat.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class TextMessageHolder extends MessageContentHolder {
    private static final String BUBBLE_STYLER = "com.braberia.dating.message.SetMsgBubble";

    private final LinearLayout msgArea;
    private final TextView text;

    public TextMessageHolder(View itemView) {
        super(itemView);
        float density = itemView.getResources().getDisplayMetrics().density;
        msgArea = new LinearLayout(itemView.getContext());
        msgArea.setPadding((int) (12 * density), (int) (8 * density), (int) (12 * density), (int) (8 * density));
        text = new TextView(itemView.getContext());
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        text.setTextColor(0xFF000000);
        text.setMaxWidth((int) (260 * density));
        msgArea.addView(text, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        msgContentFrame.addView(msgArea, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public TextView getTextView() {
        return text;
    }

    public LinearLayout getMsgArea() {
        return msgArea;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        text.setText(msg.onGetDisplayString());
        msgArea.setBackgroundResource(TUIThemeManager.getAttrResId(itemView.getContext(),
                msg.isSelf() ? R.attr.chat_bubble_self_bg : R.attr.chat_bubble_other_bg));
        try {
            Class<?> styler = Class.forName(BUBBLE_STYLER);
            if (msg.isSelf()) {
                Method m = styler.getMethod("setSelfBubble", LinearLayout.class, TextView.class);
                m.invoke(null, msgArea, text);
            } else {
                Method m = styler.getMethod("setOtherBubble", String.class, LinearLayout.class, TextView.class);
                m.invoke(null, msg.getUserId(), msgArea, text);
            }
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException e) {
            // no styler in the host app: the theme's bubble stays
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        }
    }

    @Override
    public int getVariableLayout() {
        return 0;
    }
}
