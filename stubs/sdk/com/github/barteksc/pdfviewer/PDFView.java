// Stand-in for AndroidPdfViewer's com.github.barteksc.pdfviewer.PDFView (its pdfium renderer is
// native code). Pages are rendered with Android's own PdfRenderer at the view's width and shown
// one under the other (or side by side with swipeHorizontal), scrolled by dragging; a double tap
// (when enabled) toggles 2x zoom. If the file cannot be rendered, the view stays empty.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PDFView extends View {

    private static final String TAG = "PDFView";

    private final List<Bitmap> pages = new ArrayList<>();
    private final GestureDetector gestureDetector;
    private File file;
    private boolean swipeHorizontal;
    private boolean doubletapEnabled = true;
    private int defaultPage;
    private boolean loadPending;
    private float zoom = 1f;
    private float scrollOffset;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                scrollBy(swipeHorizontal ? distanceX : distanceY);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!doubletapEnabled) {
                    return false;
                }
                zoom = zoom == 1f ? 2f : 1f;
                scrollBy(0);
                return true;
            }
        });
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public class Configurator {

        private final File file;
        private boolean swipeHorizontal;
        private boolean enableDoubletap = true;
        private int defaultPage;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            this.swipeHorizontal = swipeHorizontal;
            return this;
        }

        public Configurator enableDoubletap(boolean enableDoubletap) {
            this.enableDoubletap = enableDoubletap;
            return this;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public void load() {
            PDFView.this.load(file, swipeHorizontal, enableDoubletap, defaultPage);
        }
    }

    private void load(File file, boolean swipeHorizontal, boolean enableDoubletap, int defaultPage) {
        this.file = file;
        this.swipeHorizontal = swipeHorizontal;
        this.doubletapEnabled = enableDoubletap;
        this.defaultPage = defaultPage;
        zoom = 1f;
        if (getWidth() > 0 && getHeight() > 0) {
            render();
        } else {
            loadPending = true;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (file != null && w > 0 && h > 0 && (loadPending || w != oldw)) {
            render();
        }
    }

    private void render() {
        loadPending = false;
        recyclePages();
        int width = getWidth();
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd)) {
            for (int i = 0; i < renderer.getPageCount(); i++) {
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    int height = Math.max(1, Math.round((float) width * page.getHeight() / Math.max(1, page.getWidth())));
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    pages.add(bitmap);
                }
            }
        } catch (Throwable t) {
            Log.w(TAG, "cannot render " + file, t);
            recyclePages();
        }
        scrollOffset = 0;
        int page = Math.max(0, Math.min(defaultPage, pages.size() - 1));
        for (int i = 0; i < page; i++) {
            scrollOffset += extent(pages.get(i));
        }
        scrollBy(0);
    }

    private void recyclePages() {
        for (Bitmap bitmap : pages) {
            bitmap.recycle();
        }
        pages.clear();
    }

    private float extent(Bitmap page) {
        return (swipeHorizontal ? page.getWidth() : page.getHeight()) * zoom;
    }

    private void scrollBy(float delta) {
        float total = 0;
        for (Bitmap page : pages) {
            total += extent(page);
        }
        float visible = swipeHorizontal ? getWidth() : getHeight();
        scrollOffset = Math.max(0, Math.min(Math.max(0, total - visible), scrollOffset + delta));
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float position = -scrollOffset;
        for (Bitmap page : pages) {
            canvas.save();
            if (swipeHorizontal) {
                canvas.translate(position, 0);
            } else {
                canvas.translate(0, position);
            }
            canvas.scale(zoom, zoom);
            canvas.drawBitmap(page, 0, 0, null);
            canvas.restore();
            position += extent(page);
        }
    }
}
