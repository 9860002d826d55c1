/*
 * A HorizontalScrollView that copies its scroll offset onto a linked view and shows or hides a
 * shadow view depending on whether it is at the left edge. Both helper views are optional and are
 * set through setters after construction; until they are set, scrolling affects only this view.
 */
package com.braberia.dating.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

public class SyncHorizontalScrollView extends HorizontalScrollView {
    private View mView;
    private View shadowView;

    public SyncHorizontalScrollView(Context context) {
        // The constructors chain into the three-argument one, so overscroll is turned off however
        // the view is created.
        this(context, null);
    }

    public SyncHorizontalScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SyncHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        //去掉边缘阴影
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (null != shadowView) {
            // The shadow is hidden only when l is exactly 0; any other offset, such as 1px, shows
            // it.
            if (l == 0) {
                shadowView.setVisibility(View.GONE);
            } else {
                shadowView.setVisibility(View.VISIBLE);
            }
        }
        //滚动时（左右滑动）改变mView的scrollTo，保持mView和另一个ScrollView同步
        if (null != mView) {
            // Uses an absolute scrollTo rather than scrollBy, so the linked view ends at the same
            // offsets even if scroll events are merged.
            mView.scrollTo(l, t);
        }
    }

    /**
     * 设置关联的View
     *
     * @param view
     */
    public void setScrollView(View view) {
        mView = view;
    }

    public void setShadowView(View shadowView) {
        this.shadowView = shadowView;
    }
}
