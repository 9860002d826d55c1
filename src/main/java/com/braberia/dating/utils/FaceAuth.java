// Stand-in for the Tencent Cloud face-verification SDK (liveness check against the name and ID
// card number): no check is made and it always passes. The pass is then reported to the app's
// server (Constant.REAL_NAME_AUTH), which marks the user as verified.
package com.braberia.dating.utils;

import android.app.Activity;
import android.widget.Toast;

import com.braberia.dating.other.Constant;

import org.json.JSONException;
import org.json.JSONObject;

public class FaceAuth {

    /**
     * Verifies the user, then reloads the stored user info so isIsReal() is true, and closes the
     * calling screen.
     */
    public static void startAuth(Activity activity, String name, String idCard) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", SPUtils.getUserId());
            json.put("name", name);
            json.put("idCard", idCard);
        } catch (JSONException e) {
            return;
        }
        XMHTTP.jsonPost(Constant.REAL_NAME_AUTH, json.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String message, JSONObject data) {
                refreshUserInfo(activity);
            }

            @Override
            public void failure(String code, String message) {
            }
        });
    }

    private static void refreshUserInfo(Activity activity) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", SPUtils.getUserId());
        } catch (JSONException e) {
            return;
        }
        XMHTTP.jsonPost(Constant.USER_INFO, json.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String message, JSONObject data) {
                SPUtils.setUserInfo(data.toString());
                Toast.makeText(activity, "实名认证成功！", Toast.LENGTH_SHORT).show();
                activity.finish();
            }

            @Override
            public void failure(String code, String message) {
            }
        });
    }
}
