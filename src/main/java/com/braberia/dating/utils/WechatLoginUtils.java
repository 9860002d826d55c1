// Stand-in for WeChat sign-in (OpenSDK SendAuth, then the code-for-token and user-info exchange
// with WeChat's servers): no WeChat app or service is asked. The signed-in WeChat user is a
// setting: openid from the system property "braberia.wechat.openid" ("wx-openid-sample" when
// unset), nickname from "braberia.wechat.nickname" ("微信用户" when unset).
package com.braberia.dating.utils;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

public class WechatLoginUtils {

    public interface WechatLoginCallback {
        /**
         * data holds the WeChat user's "openid" and "nickname".
         */
        void success(JSONObject data);

        void failure(String msg);
    }

    /**
     * Signs in with WeChat and hands the user's openid and nickname to callback, on the main
     * thread.
     */
    public static void getWechatAuthInfo(Activity activity, WechatLoginCallback callback) {
        JSONObject data = new JSONObject();
        try {
            data.put("openid", System.getProperty("braberia.wechat.openid", "wx-openid-sample"));
            data.put("nickname", System.getProperty("braberia.wechat.nickname", "微信用户"));
        } catch (JSONException e) {
            activity.runOnUiThread(() -> callback.failure("微信授权失败"));
            return;
        }
        activity.runOnUiThread(() -> callback.success(data));
    }
}
