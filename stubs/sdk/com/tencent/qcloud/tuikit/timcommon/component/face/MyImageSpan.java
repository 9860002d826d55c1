/*
 * Stand-in for TUIKit TIMCommon (com.tencent.qcloud.tuikit.timcommon.component.face.MyImageSpan):
 * the image span that shows an emoji icon in text.
 */
package com.tencent.qcloud.tuikit.timcommon.component.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.style.ImageSpan;

public class MyImageSpan extends ImageSpan {
    public MyImageSpan(Context context, Bitmap bitmap) {
        super(context, bitmap);
    }
}
