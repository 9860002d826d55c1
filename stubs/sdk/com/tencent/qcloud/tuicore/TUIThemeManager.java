/*
 * Stand-in for TUIKit TUICore (com.tencent.qcloud.tuicore.TUIThemeManager): resolves a theme
 * attribute to the resource it points at. Like TUIKit, it lays the TUIKit light theme (the style
 * "TUIChatLightTheme" of the TUIChat resources: chat bubble backgrounds) under the context's theme
 * first, so the attributes resolve unless the app's own theme sets them.
 */
package com.tencent.qcloud.tuicore;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public class TUIThemeManager {
    private static final Map<Resources.Theme, Boolean> THEMED = Collections.synchronizedMap(new WeakHashMap<>());

    private TUIThemeManager() {
    }

    /** The resource id the context's theme gives the attribute; 0 when it does not resolve. */
    public static int getAttrResId(Context context, int attrId) {
        if (context == null) {
            return 0;
        }
        TypedValue value = new TypedValue();
        try {
            Resources.Theme theme = context.getTheme();
            if (THEMED.put(theme, Boolean.TRUE) == null) {
                int light = context.getResources().getIdentifier("TUIChatLightTheme", "style", context.getPackageName());
                if (light != 0) {
                    theme.applyStyle(light, false);
                }
            }
            if (theme.resolveAttribute(attrId, value, true)) {
                return value.resourceId;
            }
        } catch (RuntimeException e) {
            return 0;
        }
        return 0;
    }
}
