/*
 * Stand-in for TUIKit TUICore (com.tencent.qcloud.tuicore.TUIThemeManager): resolves a theme
 * attribute to the resource it points at.
 */
package com.tencent.qcloud.tuicore;

import android.content.Context;
import android.util.TypedValue;

public class TUIThemeManager {
    private TUIThemeManager() {
    }

    /** The resource id the context's theme gives the attribute; 0 when it does not resolve. */
    public static int getAttrResId(Context context, int attrId) {
        if (context == null) {
            return 0;
        }
        TypedValue value = new TypedValue();
        try {
            if (context.getTheme().resolveAttribute(attrId, value, true)) {
                return value.resourceId;
            }
        } catch (RuntimeException e) {
            return 0;
        }
        return 0;
    }
}
