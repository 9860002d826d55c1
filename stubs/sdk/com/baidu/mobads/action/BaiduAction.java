// Stand-in for the Baidu conversion-tracking SDK's com.baidu.mobads.action.BaiduAction (shipped
// only as a downloaded AAR). Nothing is reported; actions are only logged.
package com.baidu.mobads.action;

import android.content.Context;
import android.util.Log;

public class BaiduAction {

    private static final String TAG = "BaiduAction";

    private static volatile boolean printLog;

    public static void setPrintLog(boolean enabled) {
        printLog = enabled;
    }

    public static void init(Context context, long userActionSetId, String appSecretKey) {
        if (printLog) {
            Log.d(TAG, "init " + userActionSetId);
        }
    }

    public static void setActivateInterval(Context context, int days) {
    }

    public static void setPrivacyStatus(int status) {
    }

    public static void setOaid(String oaid) {
    }

    public static void logAction(String action) {
        if (printLog) {
            Log.d(TAG, "logAction " + action);
        }
    }
}
