// Stand-in for the panorama library's com.zzt.panorama.util.ImageUtil (image loading set-up); it
// keeps the application context.
package com.zzt.panorama.util;

import android.content.Context;

public class ImageUtil {

    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
