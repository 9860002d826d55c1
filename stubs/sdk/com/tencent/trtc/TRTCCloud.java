/*
 * Stand-in for Tencent TRTC (com.tencent.trtc.TRTCCloud), whose real class needs native code: the
 * call engine stand-in's audio/video cloud, which only hands out its beauty settings
 * (com.tencent.liteav.beauty.TXBeautyManager, a stand-in as well). It carries no media.
 */
package com.tencent.trtc;

import android.content.Context;

import com.tencent.liteav.beauty.TXBeautyManager;

public class TRTCCloud {
    private static TRTCCloud instance;

    private final TXBeautyManager beautyManager = new TXBeautyManager();

    private TRTCCloud() {
    }

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCCloud();
        }
        return instance;
    }

    public TXBeautyManager getBeautyManager() {
        return beautyManager;
    }
}
