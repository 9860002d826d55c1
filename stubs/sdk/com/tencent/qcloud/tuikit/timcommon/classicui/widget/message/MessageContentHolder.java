/*
 * Stand-in for TUIKit TIMCommon
 * (com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder): the
 * RecyclerView holder of one chat row. The row (createItemView) is a horizontal line holding a
 * content frame; the holder inflates its getVariableLayout() into that frame when it is built, so
 * subclasses find their views in the constructor. Own messages sit at the end of the line, the
 * other user's at the start.
 */
package com.tencent.qcloud.tuikit.timcommon.classicui.widget.message;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public abstract class MessageContentHolder extends RecyclerView.ViewHolder {
    private static final String CONTENT_FRAME_TAG = "msg_content_frame";

    /** The frame the message content goes in. */
    protected FrameLayout msgContentFrame;

    public MessageContentHolder(View itemView) {
        super(itemView);
        TUILogin.rememberContextIfAbsent(itemView.getContext());
        View frame = itemView.findViewWithTag(CONTENT_FRAME_TAG);
        if (frame instanceof FrameLayout) {
            msgContentFrame = (FrameLayout) frame;
        } else if (itemView instanceof FrameLayout) {
            msgContentFrame = (FrameLayout) itemView;
        }
        int layout = getVariableLayout();
        if (layout != 0 && msgContentFrame != null) {
            LayoutInflater.from(itemView.getContext()).inflate(layout, msgContentFrame, true);
        }
    }

    /** A new chat row: a full-width line with the (tagged) content frame. */
    public static View createItemView(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (8 * density + 0.5f);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setPadding(pad, pad / 2, pad, pad / 2);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout frame = new FrameLayout(context);
        frame.setTag(CONTENT_FRAME_TAG);
        row.addView(frame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    /** Places the row for its sender, then lets the subclass fill its views. */
    public void layoutViews(TUIMessageBean msg, int position) {
        if (itemView instanceof LinearLayout) {
            ((LinearLayout) itemView).setGravity((msg != null && msg.isSelf() ? Gravity.END : Gravity.START)
                    | Gravity.CENTER_VERTICAL);
        }
        layoutVariableViews(msg, position);
    }

    public abstract void layoutVariableViews(TUIMessageBean msg, int position);

    /** The layout inflated into the content frame; 0 when the subclass builds its own views. */
    public abstract int getVariableLayout();
}
