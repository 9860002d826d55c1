package com.braberia.dating.ui.boardview;

import android.graphics.Canvas;
import android.graphics.Color;

/**
 * A rubber stroke: it paints over the drawing with the rubber colour, which the screen keeps equal
 * to the board colour. The width is fixed when the stroke starts; the colour is read each time the
 * stroke is drawn, so redrawing after a board colour change paints erased areas in the new colour.
 */
public class WipeShape extends BoardShape {

    /**
     * Rubber width in dp (0 to 100; 0 wipes the thinnest line).
     */
    public static int mRubberWidth = 5;
    public static int mRubberColor = Color.WHITE;

    WipeShape(float density) {
        super(Math.max(1, mRubberWidth) * density);
    }

    @Override
    void draw(Canvas canvas) {
        paint.setColor(mRubberColor);
        canvas.drawPath(path, paint);
    }
}
