/*
 * Stand-in for TUIKit TUICore (com.tencent.qcloud.tuicore.TUILogin): logs the user into the IM
 * stand-in (com.tencent.imsdk.v2.V2TIMManager, which checks the user sig with the stand-in server)
 * and keeps the login data. It also keeps the application context the TUIKit stand-ins hand out
 * (TIMCommonService / TUIChatService.getAppContext()).
 */
package com.tencent.qcloud.tuicore;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

public class TUILogin {
    private static Context appContext;
    private static int sdkAppId;
    private static String userId;
    private static String userSig;
    private static boolean logined;

    private TUILogin() {
    }

    public static void login(Context context, int sdkAppId, String userId, String userSig, TUICallback callback) {
        rememberContext(context);
        V2TIMManager.getInstance().login(userId, userSig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                TUILogin.sdkAppId = sdkAppId;
                TUILogin.userId = userId;
                TUILogin.userSig = userSig;
                TUILogin.logined = true;
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        });
    }

    public static void logout(TUICallback callback) {
        logined = false;
        userId = null;
        userSig = null;
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        });
    }

    public static boolean isUserLogined() {
        return logined;
    }

    public static String getLoginUser() {
        return userId;
    }

    public static int getSdkAppId() {
        return sdkAppId;
    }

    public static String getUserSig() {
        return userSig;
    }

    /** Keeps the application context of the first context seen (and of every login). */
    public static void rememberContext(Context context) {
        if (context != null) {
            Context app = context.getApplicationContext();
            appContext = app != null ? app : context;
        }
    }

    public static void rememberContextIfAbsent(Context context) {
        if (appContext == null) {
            rememberContext(context);
        }
    }

    public static Context getAppContext() {
        return appContext;
    }
}
