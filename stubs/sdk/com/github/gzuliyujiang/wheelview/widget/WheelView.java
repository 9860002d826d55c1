// Stand-in for AndroidPicker's wheel (com.github.gzuliyujiang.wheelview.widget.WheelView), not
// served here. A simple vertical list that shows a few items around the selected one (in the
// middle, between two lines). Dragging up or down moves the selection by whole items, tapping an
// item above or below selects it; a finished change is reported with onWheelSelected.
// setSelectedIndex selects an item the same way from code (and from tests).
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WheelView extends View {

    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;

    private static final int VISIBLE_ITEM_COUNT = 5;

    private List<?> data = Collections.emptyList();
    private int currentPosition;
    private boolean cyclicEnabled;
    private OnWheelChangedListener onWheelChangedListener;

    private final float itemHeight;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downY;
    private int downPosition;
    private boolean dragged;
    private int lastRawPosition;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        float scaled = context.getResources().getDisplayMetrics().scaledDensity;
        itemHeight = 40 * density;
        textPaint.setTextSize(15 * scaled);
        textPaint.setColor(Color.parseColor("#FF999999"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        selectedTextPaint.setTextSize(16 * scaled);
        selectedTextPaint.setColor(Color.BLACK);
        selectedTextPaint.setFakeBoldText(true);
        selectedTextPaint.setTextAlign(Paint.Align.CENTER);
        dividerPaint.setColor(Color.parseColor("#FFE5E5E5"));
        dividerPaint.setStrokeWidth(density);
    }

    public void setData(List<?> data) {
        this.data = data == null ? Collections.emptyList() : new ArrayList<>(data);
        if (currentPosition >= this.data.size()) {
            currentPosition = this.data.isEmpty() ? 0 : this.data.size() - 1;
        }
        requestLayout();
        invalidate();
    }

    public List<?> getData() {
        return data;
    }

    public void setCyclicEnabled(boolean cyclicEnabled) {
        this.cyclicEnabled = cyclicEnabled;
        invalidate();
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        onWheelChangedListener = listener;
    }

    /** Shows the item at position as selected without telling the listener. */
    public void setDefaultPosition(int position) {
        if (!data.isEmpty()) {
            currentPosition = Math.max(0, Math.min(data.size() - 1, position));
            invalidate();
        }
    }

    /** Selects the item at position as a user's scroll would, telling the listener. */
    public void setSelectedIndex(int position) {
        if (data.isEmpty() || position < 0 || position >= data.size()) {
            return;
        }
        currentPosition = position;
        invalidate();
        if (onWheelChangedListener != null) {
            onWheelChangedListener.onWheelSelected(this, currentPosition);
        }
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public Object getCurrentItem() {
        return data.isEmpty() ? null : data.get(currentPosition);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = 0;
        for (Object item : data) {
            textWidth = Math.max(textWidth, selectedTextPaint.measureText(String.valueOf(item)));
        }
        int desiredWidth = (int) Math.ceil(textWidth + itemHeight) + getPaddingLeft() + getPaddingRight();
        int desiredHeight = (int) Math.ceil(itemHeight * VISIBLE_ITEM_COUNT) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(desiredWidth, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(desiredHeight, heightMeasureSpec));
    }

    private float centerY() {
        return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data.isEmpty()) {
            return;
        }
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = centerY();
        canvas.drawLine(getPaddingLeft(), cy - itemHeight / 2, getWidth() - getPaddingRight(), cy - itemHeight / 2, dividerPaint);
        canvas.drawLine(getPaddingLeft(), cy + itemHeight / 2, getWidth() - getPaddingRight(), cy + itemHeight / 2, dividerPaint);
        int half = VISIBLE_ITEM_COUNT / 2;
        for (int i = -half; i <= half; i++) {
            int index = indexAt(currentPosition + i);
            if (index < 0) {
                continue;
            }
            Paint paint = i == 0 ? selectedTextPaint : textPaint;
            Paint.FontMetrics fm = paint.getFontMetrics();
            float baseline = cy + i * itemHeight - (fm.ascent + fm.descent) / 2;
            canvas.drawText(String.valueOf(data.get(index)), cx, baseline, paint);
        }
    }

    /** The data index shown at a (possibly out of range) position, or -1 for none. */
    private int indexAt(int position) {
        int size = data.size();
        if (position >= 0 && position < size) {
            return position;
        }
        if (!cyclicEnabled || size == 0) {
            return -1;
        }
        return ((position % size) + size) % size;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || data.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downPosition = currentPosition;
                lastRawPosition = currentPosition;
                dragged = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = downY - event.getY();
                if (!dragged && Math.abs(dy) > itemHeight / 4) {
                    dragged = true;
                    if (onWheelChangedListener != null) {
                        onWheelChangedListener.onWheelScrollStateChanged(this, SCROLL_STATE_DRAGGING);
                    }
                }
                if (dragged) {
                    moveTo(downPosition + Math.round(dy / itemHeight));
                    if (onWheelChangedListener != null) {
                        onWheelChangedListener.onWheelScrolled(this, (int) dy);
                    }
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                if (!dragged && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    // A tap on an item above or below the middle selects that item.
                    moveTo(currentPosition + Math.round((event.getY() - centerY()) / itemHeight));
                    performClick();
                }
                if (dragged && onWheelChangedListener != null) {
                    onWheelChangedListener.onWheelScrollStateChanged(this, SCROLL_STATE_IDLE);
                }
                dragged = false;
                if (currentPosition != downPosition && onWheelChangedListener != null) {
                    onWheelChangedListener.onWheelSelected(this, currentPosition);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveTo(int position) {
        int size = data.size();
        int target;
        if (cyclicEnabled) {
            target = Math.floorMod(position, size);
            if (Math.floorDiv(position, size) != Math.floorDiv(lastRawPosition, size) && onWheelChangedListener != null) {
                onWheelChangedListener.onWheelLoopFinished(this);
            }
            lastRawPosition = position;
        } else {
            target = Math.max(0, Math.min(size - 1, position));
        }
        if (target != currentPosition) {
            currentPosition = target;
            invalidate();
        }
    }
}
