/*
 * Binds the auth-failure card: it shows the parsed content text and styles a rounded black button.
 * Clicking the button reports the message's type and homepageId to an event tracker that is looked
 * up by class name through reflection. The button background is built in code, with dp values
 * converted to pixels using the application's display density.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomAuthFailMessageBean;

import java.lang.reflect.Method;

public class CustomAuthFailMessageHolder extends MessageContentHolder {
    private TextView desc;
    private TextView btn;
    public CustomAuthFailMessageHolder(View itemView) {
        super(itemView);

        desc = itemView.findViewById(R.id.custom_authfail_msg_desc);
        btn = itemView.findViewById(R.id.custom_authfail_msg_btn);
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        // The cast assumes this holder is only bound to auth-failure beans; any other message type
        // throws ClassCastException here.
        CustomAuthFailMessageBean authMsg = (CustomAuthFailMessageBean)msg;
        desc.setText(authMsg.getContent());
        // Stroke and fill use the same colour, so the 1dp border blends into the fill; the 40dp
        // corner radius gives a pill shape.
        btn.setBackground(setViewBg(Color.BLACK, Color.BLACK, 40.0f));
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event tracker lives in the host app, so it is reached by reflection
                try {
                    Class TalkingDataChatEventClass = Class.forName("com.braberia.dating.message.TalkingDataChatEvent");
                    Method clickReAuthBtn = TalkingDataChatEventClass.getDeclaredMethod("clickReAuthBtn", String.class, String.class);
                    // Passing null as the receiver means the tracker method must be static; any
                    // lookup or invocation failure is rethrown unchecked and escapes the click
                    // handler.
                    clickReAuthBtn.invoke(null, authMsg.getType(), authMsg.getHomepageId());
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }

    @Override
    public int getVariableLayout() {
        return R.layout.custom_authfail_message_layout;
    }

    private GradientDrawable setViewBg(int strokeColor, int color, float radius) {
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.RECTANGLE);
        bg.setColor(color);
        bg.setStroke(dip2px(1), strokeColor);
        bg.setCornerRadius((float) dip2px(radius));
        return bg;
    }

    /**
     * Adds 0.5 before truncating so the result rounds to the nearest pixel; for example, 1dp at
     * density 2.75 gives 3.25, which becomes 3.
     */
    public int dip2px(float dpValue) {
        float scale = TUIChatService.getAppContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5F);
    }
}
