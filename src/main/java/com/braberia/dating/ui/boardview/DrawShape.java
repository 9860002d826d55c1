package com.braberia.dating.ui.boardview;

import android.graphics.Canvas;
import android.graphics.Color;

/**
 * A pen stroke. The pen's colour and width are shared settings: each stroke takes the values in
 * force when it starts and keeps them.
 */
public class DrawShape extends BoardShape {

    /**
     * Pen width in dp (the screen's seek bar sets 0 to 100; 0 draws the thinnest line).
     */
    public static int mPaintWidth = 5;
    public static int mPaintColor = Color.BLACK;

    DrawShape(float density) {
        super(Math.max(1, mPaintWidth) * density);
        paint.setColor(mPaintColor);
    }

    @Override
    void draw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }
}
