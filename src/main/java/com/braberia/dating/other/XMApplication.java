/*
 * Application entry point that sets up process-wide services once at start-up and offers a static
 * logout that tears them down. onCreate publishes the instance in the static field first, then
 * initialises networking, chat custom messages, image handling and a native library, with the
 * Baidu action library only on the official channel. logoutApp and the push receiver depend on
 * that field, so they rely on onCreate having run.
 */
package com.braberia.dating.other;

import android.app.Application;
import android.content.Intent;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.baidu.mobads.action.BaiduAction;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.Utils;
import com.braberia.dating.utils.XMHTTP;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tencent.qcloud.tuikit.tuicallengine.TUICallEngine;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomAuthFailMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomMiXinNewMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomMixinMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomPairMessageBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.CustomAuthFailMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.CustomMiXinNewMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.CustomMixinMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.CustomPairMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.config.TUIChatConfigs;
import com.zzt.panorama.util.ImageUtil;

public class XMApplication extends Application {
    /**
     * Set in onCreate; other classes in this package start activities through it.
     */
    public static Application application;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        XMHTTP.initXMHTTP();
        //注册自定义消息
        TUIChatConfigs.registerCustomMessage("mixin", CustomMixinMessageBean.class, CustomMixinMessageHolder.class);
        // Each key ties a custom chat message type to its bean class and its view holder.
        TUIChatConfigs.registerCustomMessage("PAIR", CustomPairMessageBean.class, CustomPairMessageHolder.class);
        TUIChatConfigs.registerCustomMessage("mixinNew", CustomMiXinNewMessageBean.class, CustomMiXinNewMessageHolder.class);
        TUIChatConfigs.registerCustomMessage("authFail", CustomAuthFailMessageBean.class, CustomAuthFailMessageHolder.class);

        ImageUtil.init(this);
        System.loadLibrary("msaoaidsec");
        // Baidu tracking is set up only on builds whose channel is "official".
        if (Utils.isChannel("official")) {
            initBaiduAction();
        }
        // Passes false to the push library's collection authorization.
        JCollectionAuth.setAuth(this, false);
    }

    public void initBaiduAction() {
        BaiduAction.setPrintLog(false);
        BaiduAction.init(this, 0L, "YOUR_BAIDU_ACTION_SECRET_KEY");
        BaiduAction.setActivateInterval(this, 7);
    }

    /**
     * The logout callback is empty, so cleanup and relaunch go ahead without waiting for its
     * result. Clearing the token to "" makes the push receiver treat the user as logged out.
     */
    public static void logoutApp() {
        TUILogin.logout(new TUICallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int errorCode, String errorMessage) {

            }
        });
        TUICallEngine.destroyInstance();
        SPUtils.setLoginToken("");
        JPushInterface.stopPush(application);
        Intent intent = application.getPackageManager().getLaunchIntentForPackage("com.braberia.dating");
        // CLEAR_TASK drops the existing activities so the launcher screen starts fresh; NEW_TASK
        // is required when starting from the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        application.startActivity(intent);
    }
}
