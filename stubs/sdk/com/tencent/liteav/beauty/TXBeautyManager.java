// Stand-in for the LiteAV SDK's com.tencent.liteav.beauty.TXBeautyManager (its native video
// engine cannot load on a desktop JVM). It only holds the chosen beauty settings.
package com.tencent.liteav.beauty;

public class TXBeautyManager {

    private int beautyStyle;
    private float beautyLevel;

    public TXBeautyManager() {
    }

    public void setBeautyStyle(int style) {
        beautyStyle = style;
    }

    public void setBeautyLevel(float level) {
        beautyLevel = level;
    }
}
