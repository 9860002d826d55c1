// Stand-in for Tencent Cloud content moderation (image, video, audio and text review): no service
// is asked, and every item passes. The review is an interface (TencentModeration.Reviewer) so that
// test code can install its own with setReviewer; nothing in the app or its start installs one.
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
     * Decides one item: null passes it, any other text refuses it with that reason.
     */
    public interface Reviewer {
        String refusal(int type, String content);
    }

    private static final Reviewer PASS_ALL = (type, content) -> null;
    private static Reviewer reviewer = PASS_ALL;

    /**
     * Replaces the review; null puts the stand-in's pass-everything review back.
     */
    public static void setReviewer(Reviewer r) {
        reviewer = r == null ? PASS_ALL : r;
    }

    /**
     * type: 0 image, 1 video, 2 audio, 3 text; content is the file's URL, or the text itself for
     * type 3.
     */
    public static void check(int type, String content, TMResultCallback callback) {
        String refusal = reviewer.refusal(type, content);
        mainHandler.post(() -> callback.result(refusal == null, refusal == null ? "" : refusal));
    }

    /**
     * Checks each image URL; the result covers the whole list. Refused images are reported by
     * their position in urls (refusePositionList) before the result.
     */
    public static void checkMultipleImage(ArrayList<String> urls, TMResultCallback callback) {
        HashMap<Integer, String> refused = new HashMap<>();
        for (int i = 0; i < urls.size(); i++) {
            String refusal = reviewer.refusal(0, urls.get(i));
            if (refusal != null) {
                refused.put(i, refusal);
            }
        }
        mainHandler.post(() -> {
            if (!refused.isEmpty()) {
                callback.refusePositionList(refused);
            }
            callback.result(refused.isEmpty(), refused.isEmpty() ? "" : "图片违规");
        });
    }
}
