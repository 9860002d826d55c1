// Stand-in for the panorama view com.zzt.panorama.ZPanoramaTextureView (no published artifact; its
// OpenGL sphere cannot run on a desktop JVM). A plain view that keeps the image address and the
// gyro tracking switch.
package com.zzt.panorama;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ZPanoramaTextureView extends View {

    private String bitmapUrl;
    private boolean gyroTrackingEnabled;

    public ZPanoramaTextureView(Context context) {
        super(context);
    }

    public ZPanoramaTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZPanoramaTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBitmapUrl(String url) {
        bitmapUrl = url;
    }

    public String getBitmapUrl() {
        return bitmapUrl;
    }

    public void setGyroTrackingEnabled(boolean enabled) {
        gyroTrackingEnabled = enabled;
    }

    public boolean isGyroTrackingEnabled() {
        return gyroTrackingEnabled;
    }
}
