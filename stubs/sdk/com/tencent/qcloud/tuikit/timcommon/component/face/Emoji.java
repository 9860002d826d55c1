/*
 * Stand-in for TUIKit TIMCommon (com.tencent.qcloud.tuikit.timcommon.component.face.Emoji): one
 * emoji of the face set: its key as it is written in text ("[微笑]") and its icon, drawn from the
 * emoji's Unicode character (the stand-in ships no face images).
 */
package com.tencent.qcloud.tuikit.timcommon.component.face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class Emoji {
    private static final int ICON_SIZE = 64;

    private final String faceKey;
    private final String character;
    private Bitmap icon;

    Emoji(String faceKey, String character) {
        this.faceKey = faceKey;
        this.character = character;
    }

    public String getFaceKey() {
        return faceKey;
    }

    public synchronized Bitmap getIcon() {
        if (icon == null) {
            icon = Bitmap.createBitmap(ICON_SIZE, ICON_SIZE, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setTextSize(ICON_SIZE * 0.8f);
            paint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics fm = paint.getFontMetrics();
            float baseline = ICON_SIZE / 2f - (fm.ascent + fm.descent) / 2f;
            new Canvas(icon).drawText(character, ICON_SIZE / 2f, baseline, paint);
        }
        return icon;
    }
}
