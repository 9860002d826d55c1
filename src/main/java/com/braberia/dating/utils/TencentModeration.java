// Stand-in for Tencent Cloud content moderation (image, video, audio and text review): no service
// is asked, and every item passes.
package com.braberia.dating.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;

public class TencentModeration {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * result is delivered once per check, on the main thread; message explains a refusal and is ""
     * when the content passes.
     */
    public interface TMResultCallback {
        void result(boolean pass, String message);

        /**
         * For multi-image checks: the positions of the refused images and the reason for each.
         * Only called when something is refused.
         */
        default void refusePositionList(HashMap<Integer, String> list) {
        }
    }

    /**
     * type: 0 image, 1 video, 2 audio, 3 text; content is the file's URL, or the text itself for
     * type 3.
     */
    public static void check(int type, String content, TMResultCallback callback) {
        mainHandler.post(() -> callback.result(true, ""));
    }

    /**
     * Checks each image URL; the result covers the whole list.
     */
    public static void checkMultipleImage(ArrayList<String> urls, TMResultCallback callback) {
        mainHandler.post(() -> callback.result(true, ""));
    }
}
