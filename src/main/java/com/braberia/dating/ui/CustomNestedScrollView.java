/*
 * A NestedScrollView whose touch interception can be switched off. With shouldIntercept false it
 * never takes a gesture from its children, so they receive every touch. With true it behaves as an
 * ordinary NestedScrollView.
 */
package com.braberia.dating.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

/**
 *拦截禁止ScrollView滑动
 */
public class CustomNestedScrollView extends NestedScrollView{

    public CustomNestedScrollView(@NonNull Context context) {
        super(context);
    }

    public CustomNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Defaults to true, which keeps the normal scroll behavior until the setter is called.
     */
    private boolean shouldIntercept = true;

    public void setShouldIntercept(boolean shouldIntercept) {
        this.shouldIntercept = shouldIntercept;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false leaves the event with the child under the finger; this view's own
        // scrolling can then be driven only by events that reach its onTouchEvent.
        if (!shouldIntercept) {
            return false;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }
}
