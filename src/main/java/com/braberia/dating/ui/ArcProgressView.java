/*
 * Draws a semicircular progress gauge. A pale upper half-arc serves as the track, a green arc over
 * it grows with progress divided by maxProgress, and a bitmap marker is centered on the end of the
 * green arc. Both setters change the state and call invalidate, so the next onDraw redraws
 * everything from the current values.
 */
package com.braberia.dating.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.braberia.dating.R;

/**
 * 半圆弧形进度条
 */
public class ArcProgressView extends View {

    private Paint backgroundPaint;
    private Paint progressPaint;
    private Bitmap progressPointBitmap;

    /**
     * Starts at half of 100, so the gauge shows 90 degrees until a setter is called.
     */
    private int progress = 50;
    private int maxProgress = 100;

    public ArcProgressView(Context context) {
        super(context);
        init();
    }

    public ArcProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        backgroundPaint = new Paint();
        backgroundPaint.setColor(0xFFFFD7D0);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeCap(Paint.Cap.ROUND);
        backgroundPaint.setStrokeWidth(20);
        backgroundPaint.setAntiAlias(true);

        progressPaint = new Paint();
        progressPaint.setColor(0xFFB6FF24);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(20);
        progressPaint.setAntiAlias(true);

        progressPointBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.match_voice_progress_point);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();
        // The radius leaves 60px on each side for the 20px round-capped stroke and the marker
        // bitmap. The arc's circle is centered in the view, so only the upper half is drawn.
        int radius = width / 2 - 60;

        RectF rect = new RectF(width / 2f - radius, height / 2f - radius, width / 2f + radius, height / 2f + radius);

        // Draw background arc
        canvas.drawArc(rect, 180, 180, false, backgroundPaint);

        // Draw progress arc
        float sweepAngle = (float) progress * 180 / maxProgress;
        // Starts at 180 degrees (the left end) and sweeps clockwise over the top. For example,
        // progress 50 of 100 gives a sweep of 90 degrees, ending at top center.
        canvas.drawArc(rect, 180, sweepAngle, false, progressPaint);

        // Calculate the position for the progress point
        float angleInRadians = (float) Math.toRadians(180 + sweepAngle);
        // Finds the marker's spot on the circle at angle 180 plus the sweep. For a sweep of 90
        // this is 270 degrees; cos gives 0 and sin gives -1, so the point is (width/2, height/2 -
        // radius), the top of the arc.
        float progressPointX = (float) (width / 2 + radius * Math.cos(angleInRadians));
        float progressPointY = (float) (height / 2 + radius * Math.sin(angleInRadians));

        // Draw progress point
        int bitmapWidth = progressPointBitmap.getWidth();
        int bitmapHeight = progressPointBitmap.getHeight();
        canvas.drawBitmap(progressPointBitmap, progressPointX - bitmapWidth / 2f, progressPointY - bitmapHeight / 2f, null);
    }

    public void setProgress(int progress) {
        // Only the upper bound is clamped; for example, 150 with a max of 100 is stored as 100.
        this.progress = Math.min(progress, maxProgress);
        invalidate();
    }

    public void setMaxProgress(int maxProgress) {
        // Changing the maximum also resets progress to 0, so call this before setProgress.
        this.progress = 0;
        this.maxProgress = maxProgress;
        invalidate();
    }
}
