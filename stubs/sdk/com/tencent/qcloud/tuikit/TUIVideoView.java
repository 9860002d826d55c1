/*
 * Stand-in for TUIKit (com.tencent.qcloud.tuikit.TUIVideoView): the view a call's video is drawn
 * in. The call stand-in carries no media, so this is a plain (dark) view.
 */
package com.tencent.qcloud.tuikit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TUIVideoView extends FrameLayout {
    public TUIVideoView(Context context) {
        super(context);
    }

    public TUIVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TUIVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
