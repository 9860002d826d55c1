// Stand-in for Tencent Cloud face detection (checks that an uploaded avatar shows a face): no
// service is asked, and every picture passes.
package com.braberia.dating.utils;

import android.app.Activity;

public class TencentDetectFace {

    public interface DetectFaceCallback {
        /**
         * url is the picture to use as the avatar.
         */
        void success(String url);

        void fail();
    }

    /**
     * Reports success with the same URL, on the activity's main thread.
     */
    public static void detectFace(Activity activity, String url, DetectFaceCallback callback) {
        activity.runOnUiThread(() -> callback.success(url));
    }
}
