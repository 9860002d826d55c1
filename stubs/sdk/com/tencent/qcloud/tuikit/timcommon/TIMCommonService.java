/*
 * Stand-in for TUIKit TIMCommon (com.tencent.qcloud.tuikit.timcommon.TIMCommonService): hands out
 * the application context, which TUILogin keeps (set at login or from the first context seen).
 */
package com.tencent.qcloud.tuikit.timcommon;

import android.content.Context;

import com.tencent.qcloud.tuicore.TUILogin;

public class TIMCommonService {
    private TIMCommonService() {
    }

    public static Context getAppContext() {
        return TUILogin.getAppContext();
    }
}
