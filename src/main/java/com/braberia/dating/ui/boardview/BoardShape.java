package com.braberia.dating.ui.boardview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * One stroke on the board: the path the finger took, drawn with a round-capped line. Points are
 * joined with quadratic curves through the midpoints, which smooths the line.
 */
abstract class BoardShape {

    protected final Path path = new Path();
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private float lastX;
    private float lastY;

    BoardShape(float strokeWidthPx) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(strokeWidthPx);
    }

    void touchDown(float x, float y) {
        path.moveTo(x, y);
        // A tap with no movement still leaves a dot.
        path.lineTo(x + 0.1f, y + 0.1f);
        lastX = x;
        lastY = y;
    }

    void touchMove(float x, float y) {
        path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
        lastX = x;
        lastY = y;
    }

    void touchUp() {
        path.lineTo(lastX, lastY);
    }

    abstract void draw(Canvas canvas);
}
