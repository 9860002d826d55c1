// Stand-in for the Tencent ad SDK (GDT / Youlianghui: splash ads and rewarded videos): no ad is
// loaded or shown. A rewarded video counts as watched to the end, so the reward path runs; a
// splash ad closes at once.
package com.braberia.dating.utils;

import android.app.Activity;
import android.view.ViewGroup;

public class QQADUtils {

    public interface QQADCallback {
        /**
         * The ad was closed; for a splash ad the app goes on from here.
         */
        void onClose();

        /**
         * A rewarded video was watched to the end and the reward is due.
         */
        void onComplete();
    }

    /**
     * The SDK was started here with the app id. Nothing to start.
     */
    public static void initQQAD() {
    }

    /**
     * Shows no ad in container and reports it closed.
     */
    public static void showSplashAd(Activity activity, ViewGroup container, QQADCallback callback) {
        activity.runOnUiThread(callback::onClose);
    }

    /**
     * Reports the video as completed, then closed, as a real rewarded video does when watched.
     */
    public static void ShowRewardVideoAD(Activity activity, QQADCallback callback) {
        activity.runOnUiThread(() -> {
            callback.onComplete();
            callback.onClose();
        });
    }
}
