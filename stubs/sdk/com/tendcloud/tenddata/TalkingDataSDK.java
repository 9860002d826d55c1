// Stand-in for the TalkingData analytics SDK's com.tendcloud.tenddata.TalkingDataSDK (shipped only
// as a downloaded jar). Nothing is collected or sent; calls are only logged.
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class TalkingDataSDK {

    private static final String TAG = "TalkingData";

    public static void initSDK(Context context, String appId, String channel, String custom) {
        Log.d(TAG, "initSDK channel=" + channel);
    }

    public static void setConfig(TalkingDataSDKConfig config) {
    }

    public static void startA(Context context) {
    }

    public static void setReportUncaughtExceptions(boolean enabled) {
    }

    /** No device id is available here. */
    public static String getOAID(Context context) {
        return null;
    }

    public static void onEvent(Context context, String eventId, Map<String, Object> params) {
        Log.d(TAG, "onEvent " + eventId);
    }

    public static void onPageBegin(Context context, String pageName) {
        Log.d(TAG, "onPageBegin " + pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        Log.d(TAG, "onPageEnd " + pageName);
    }

    public static void onLogin(String profileId, Object profile) {
        Log.d(TAG, "onLogin " + profileId);
    }

    public static void onRegister(String profileId, Object profile, String invitationCode) {
        Log.d(TAG, "onRegister " + profileId);
    }
}
