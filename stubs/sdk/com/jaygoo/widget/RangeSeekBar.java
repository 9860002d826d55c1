// Stand-in for RangeSeekBar 3.x (com.jaygoo.widget.RangeSeekBar), not served here.
// A seek bar over [min, max] with a left and a right thumb. setProgress(left, right) uses both
// thumbs; setProgress(value) sets the left thumb and puts the right one at max, and the bar then
// shows and drags only the left thumb. minInterval keeps the two thumbs that far apart.
// Changes from setProgress and from dragging are reported to the listener.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public class RangeSeekBar extends View {

    private float minValue = 0;
    private float maxValue = 100;
    private float minInterval = 0;
    private float leftValue = 0;
    private float rightValue = 100;
    private boolean rangeMode = true;
    private OnRangeChangedListener listener;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private final float trackHeight;
    private boolean draggingLeft;
    private boolean dragging;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        thumbRadius = 10 * density;
        trackHeight = 2 * density;
        trackPaint.setColor(Color.parseColor("#FFD7D7D8"));
        progressPaint.setColor(Color.parseColor("#FF4BD962"));
        thumbPaint.setColor(Color.WHITE);
        thumbStrokePaint.setColor(Color.parseColor("#FFD7D7D8"));
        thumbStrokePaint.setStyle(Paint.Style.STROKE);
        thumbStrokePaint.setStrokeWidth(density);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    public void setRange(float min, float max) {
        setRange(min, max, 0);
    }

    public void setRange(float min, float max, float minInterval) {
        if (max <= min || minInterval < 0 || minInterval > max - min) {
            // An empty or inverted range (e.g. a media duration not known yet) leaves the bar as it is.
            return;
        }
        minValue = min;
        maxValue = max;
        this.minInterval = minInterval;
        applyProgress(leftValue, rangeMode ? rightValue : max, false);
    }

    public void setProgress(float value) {
        rangeMode = false;
        applyProgress(value, maxValue, true);
    }

    public void setProgress(float leftValue, float rightValue) {
        rangeMode = true;
        applyProgress(leftValue, rightValue, true);
    }

    private void applyProgress(float left, float right, boolean notify) {
        right = clamp(right, minValue, maxValue);
        left = clamp(left, minValue, maxValue);
        if (rangeMode) {
            right = Math.max(right, minValue + minInterval);
            left = Math.min(left, right - minInterval);
        } else {
            right = maxValue;
        }
        leftValue = left;
        rightValue = right;
        invalidate();
        if (notify && listener != null) {
            listener.onRangeChanged(this, leftValue, rightValue, false);
        }
    }

    private static float clamp(float v, float lo, float hi) {
        return Math.max(lo, Math.min(hi, v));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredHeight = (int) Math.ceil(2 * thumbRadius + 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(desiredHeight, heightMeasureSpec));
    }

    private float trackStart() {
        return getPaddingLeft() + thumbRadius;
    }

    private float trackEnd() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    private float valueToX(float value) {
        return trackStart() + (trackEnd() - trackStart()) * (value - minValue) / (maxValue - minValue);
    }

    private float xToValue(float x) {
        float width = trackEnd() - trackStart();
        if (width <= 0) {
            return minValue;
        }
        return minValue + clamp((x - trackStart()) / width, 0, 1) * (maxValue - minValue);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float half = trackHeight / 2;
        canvas.drawRect(trackStart(), cy - half, trackEnd(), cy + half, trackPaint);
        float leftX = valueToX(leftValue);
        float rightX = valueToX(rightValue);
        if (rangeMode) {
            canvas.drawRect(leftX, cy - half, rightX, cy + half, progressPaint);
        } else {
            canvas.drawRect(trackStart(), cy - half, leftX, cy + half, progressPaint);
        }
        drawThumb(canvas, leftX, cy);
        if (rangeMode) {
            drawThumb(canvas, rightX, cy);
        }
    }

    private void drawThumb(Canvas canvas, float x, float cy) {
        canvas.drawCircle(x, cy, thumbRadius, thumbPaint);
        canvas.drawCircle(x, cy, thumbRadius, thumbStrokePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                float x = event.getX();
                draggingLeft = !rangeMode
                        || Math.abs(x - valueToX(leftValue)) <= Math.abs(x - valueToX(rightValue))
                        && !(leftValue == rightValue && x > valueToX(rightValue));
                dragging = true;
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                if (listener != null) {
                    listener.onStartTrackingTouch(this, draggingLeft);
                }
                moveThumb(x);
                return true;
            }
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    moveThumb(event.getX());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(false);
                    }
                    if (listener != null) {
                        listener.onStopTrackingTouch(this, draggingLeft);
                    }
                    if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                        performClick();
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveThumb(float x) {
        float value = xToValue(x);
        float left = leftValue;
        float right = rightValue;
        if (draggingLeft) {
            left = rangeMode ? Math.min(value, rightValue - minInterval) : value;
        } else {
            right = Math.max(value, leftValue + minInterval);
        }
        left = clamp(left, minValue, maxValue);
        right = clamp(right, minValue, maxValue);
        if (left == leftValue && right == rightValue) {
            return;
        }
        leftValue = left;
        rightValue = right;
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, leftValue, rightValue, true);
        }
    }
}
