/*
 * Stand-in for TUIKit TUIChat
 * (com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.TextMessageHolder): a
 * text message row: the text in a bubble (own messages green, the other user's white).
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;

public class TextMessageHolder extends MessageContentHolder {
    private final TextView text;

    public TextMessageHolder(View itemView) {
        super(itemView);
        float density = itemView.getResources().getDisplayMetrics().density;
        text = new TextView(itemView.getContext());
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        text.setTextColor(0xFF000000);
        text.setMaxWidth((int) (260 * density));
        text.setPadding((int) (12 * density), (int) (8 * density), (int) (12 * density), (int) (8 * density));
        msgContentFrame.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public TextView getTextView() {
        return text;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        text.setText(msg.onGetDisplayString());
        GradientDrawable bubble = new GradientDrawable();
        bubble.setCornerRadius(8 * text.getResources().getDisplayMetrics().density);
        bubble.setColor(msg.isSelf() ? 0xFF95EC69 : 0xFFFFFFFF);
        text.setBackground(bubble);
    }

    @Override
    public int getVariableLayout() {
        return 0;
    }
}
