/*
 * Stand-in for TUIKit TUIChat (com.tencent.qcloud.tuikit.tuichat.TUIChatService): hands out the
 * application context, which TUILogin keeps (set at login or from the first context seen).
 */
package com.tencent.qcloud.tuikit.tuichat;

import android.content.Context;

import com.tencent.qcloud.tuicore.TUILogin;

public class TUIChatService {
    private TUIChatService() {
    }

    public static Context getAppContext() {
        return TUILogin.getAppContext();
    }
}
