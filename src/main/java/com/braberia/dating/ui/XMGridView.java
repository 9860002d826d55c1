/*
 * A GridView that measures tall enough to show all its rows and reports touches on empty grid
 * space to an optional listener. onMeasure replaces the height spec. When a listener is set,
 * onTouchEvent checks whether the touch lands on an item before passing the event on to GridView's
 * own handling.
 */
package com.braberia.dating.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

public class XMGridView extends GridView {
    private OnTouchBlankPositionListener mTouchBlankPosListener;// 接口对象
    /**
     * Coordinates of the last down on blank space, used to filter out small moves; reset to 0 on
     * up.
     */
    private float mTouchX, mTouchY;

    /**
     * 回调接口
     */
    public interface OnTouchBlankPositionListener {
        void onTouchBlank(MotionEvent event);
    }


    public XMGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XMGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XMGridView(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An AT_MOST spec with a huge size lets the grid grow to the height of all its rows
        // instead of scrolling itself; the size is shifted right by 2 because MeasureSpec keeps
        // the mode in the top two bits.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);

        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (mTouchBlankPosListener != null) {
            if (!isEnabled()) {
                // A disabled view that is clickable still consumes the touch
                // events, it just doesn't respond to them.
                return isClickable() || isLongClickable();
            }

            final int action = event.getActionMasked();
            float curX = event.getX();
            float curY = event.getY();
            // pointToPosition returns INVALID_POSITION when the point is not over any item, which
            // marks a blank-area touch.
            int pos = pointToPosition((int) curX, (int) curY);
            if (pos == INVALID_POSITION) {
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        mTouchX = curX;
                        mTouchY = curY;
                        mTouchBlankPosListener.onTouchBlank(event);
                        break;
                    case MotionEvent.ACTION_UP:
                        mTouchX = 0;
                        mTouchY = 0;
                        mTouchBlankPosListener.onTouchBlank(event);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // A move is reported only when it goes more than 10 px from the recorded
                        // down point on either axis, e.g. from (100,100) to (105,112).
                        if (Math.abs(mTouchX - curX) > 10 || Math.abs(mTouchY - curY) > 10) {
                            mTouchBlankPosListener.onTouchBlank(event);
                        }
                        break;
                }

            }
        }
        // Every event still reaches GridView's handling, so the listener observes blank touches
        // without consuming them.
        return super.onTouchEvent(event);
    }

    /**
     * 设置回调方法
     *
     * @param listener
     */
    public void setOnTouchBlankPositionListener(OnTouchBlankPositionListener listener) {
        mTouchBlankPosListener = listener;
    }

}
