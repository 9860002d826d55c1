/*
 * Stand-in for TUIKit TIMCommon (com.tencent.qcloud.tuikit.timcommon.util.ThreadUtils): runs work
 * on the main thread.
 */
package com.tencent.qcloud.tuikit.timcommon.util;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtils {
    private static Handler main;

    private ThreadUtils() {
    }

    public static synchronized boolean postOnUiThreadDelayed(Runnable task, long delayMillis) {
        if (main == null) {
            main = new Handler(Looper.getMainLooper());
        }
        return main.postDelayed(task, delayMillis);
    }
}
