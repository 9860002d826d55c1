package com.braberia.dating.ui.boardview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

/**
 * A drawing board. Touch strokes draw with the pen (DrawShape) or wipe with the rubber (WipeShape)
 * depending on the draw type. Every finished stroke is kept, so the last one can be undone and the
 * whole drawing can be redrawn. The board colour is the view's background; getDrawBitmap returns
 * the board colour with the strokes on top.
 */
public class BoardView extends View {

    public static final int DRAW_TYPE_PEN = 123;
    public static final int DRAW_TYPE_RUBBER = 127;

    private final ArrayList<BoardShape> shapes = new ArrayList<>();
    private BoardShape currentShape;
    private int drawType = DRAW_TYPE_PEN;
    private int boardColor = Color.WHITE;
    /**
     * The finished strokes, on a transparent bitmap the size of the view.
     */
    private Bitmap strokeBitmap;
    private Canvas strokeCanvas;

    public BoardView(Context context) {
        super(context);
        init();
    }

    public BoardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BoardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setBackgroundColor(boardColor);
    }

    /**
     * 123 draws with the pen, 127 wipes with the rubber. Other values are ignored.
     */
    public void setDrawType(int type) {
        if (type == DRAW_TYPE_PEN || type == DRAW_TYPE_RUBBER) {
            drawType = type;
        }
    }

    /**
     * Changes the board colour at once. Rubber strokes keep their old colour until loadPath
     * redraws them.
     */
    public void setBoardColor(int color) {
        boardColor = color;
        setBackgroundColor(color);
    }

    /**
     * Undoes the last stroke.
     */
    public void reCall() {
        if (!shapes.isEmpty()) {
            shapes.remove(shapes.size() - 1);
            loadPath();
        }
    }

    /**
     * Removes every stroke.
     */
    public void clearScreen() {
        shapes.clear();
        currentShape = null;
        loadPath();
    }

    /**
     * Redraws all kept strokes, in order, with the current rubber colour.
     */
    public void loadPath() {
        if (strokeBitmap != null) {
            strokeBitmap.eraseColor(Color.TRANSPARENT);
            for (BoardShape shape : shapes) {
                shape.draw(strokeCanvas);
            }
        }
        invalidate();
    }

    /**
     * A new bitmap of the board as shown: the board colour with all finished strokes.
     */
    public Bitmap getDrawBitmap() {
        int width = Math.max(1, getWidth());
        int height = Math.max(1, getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(boardColor);
        if (strokeBitmap != null) {
            canvas.drawBitmap(strokeBitmap, 0, 0, null);
        } else {
            for (BoardShape shape : shapes) {
                shape.draw(canvas);
            }
        }
        return bitmap;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            strokeBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            strokeCanvas = new Canvas(strokeBitmap);
            loadPath();
        }
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        if (strokeBitmap != null) {
            canvas.drawBitmap(strokeBitmap, 0, 0, null);
        }
        if (currentShape != null) {
            currentShape.draw(canvas);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The enclosing views must not take the stroke over as a scroll.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                float density = getResources().getDisplayMetrics().density;
                currentShape = drawType == DRAW_TYPE_RUBBER ? new WipeShape(density) : new DrawShape(density);
                currentShape.touchDown(x, y);
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (currentShape != null) {
                    for (int i = 0; i < event.getHistorySize(); i++) {
                        currentShape.touchMove(event.getHistoricalX(i), event.getHistoricalY(i));
                    }
                    currentShape.touchMove(x, y);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (currentShape != null) {
                    currentShape.touchUp();
                    shapes.add(currentShape);
                    if (strokeCanvas != null) {
                        currentShape.draw(strokeCanvas);
                    }
                    currentShape = null;
                    invalidate();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
