package com.braberia.dating.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.braberia.dating.model.UserDetail;
import com.braberia.dating.other.XMApplication;

/**
 * Values kept across launches, stored in one SharedPreferences file of the application. Getters
 * return "" (or the flag's first-launch value) when nothing was stored yet.
 */
public class SPUtils {

    private static final String FILE_NAME = "xinmi_sp";

    private static final String KEY_LOGIN_TOKEN = "loginToken";
    private static final String KEY_USER_ID = "userId";
    private static final String KEY_ACCOUNT = "account";
    private static final String KEY_PHONE_NUMBER = "phoneNumber";
    private static final String KEY_USER_INFO = "userInfo";
    private static final String KEY_SHOW_PRIVACY_DIALOG = "showPrivacyDialog";
    private static final String KEY_FIRST_OPEN = "firstOpen";
    private static final String KEY_OAID = "oaid";
    private static final String KEY_PUBLIC_IP = "publicIP";
    private static final String KEY_NOTIFICATION_MESSAGE = "notificationMessage";
    private static final String KEY_WECHAT_SHARE_MSG = "wechatShareMsg";

    private static SharedPreferences sp() {
        return XMApplication.application.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    private static String getString(String key) {
        return sp().getString(key, "");
    }

    private static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    //登录凭证，"" 表示未登录
    public static String getLoginToken() {
        return getString(KEY_LOGIN_TOKEN);
    }

    public static void setLoginToken(String token) {
        putString(KEY_LOGIN_TOKEN, token);
    }

    public static String getUserId() {
        return getString(KEY_USER_ID);
    }

    public static void setUserId(String userId) {
        putString(KEY_USER_ID, userId);
    }

    public static void setAccount(String account) {
        putString(KEY_ACCOUNT, account);
    }

    public static String getPhoneNumber() {
        return getString(KEY_PHONE_NUMBER);
    }

    public static void setPhoneNumber(String phoneNumber) {
        putString(KEY_PHONE_NUMBER, phoneNumber);
    }

    /**
     * The USER_INFO reply as stored by setUserInfo, parsed again on every call, so each caller gets
     * its own copy. Before anything is stored this is an empty UserDetail, not null.
     */
    public static UserDetail getUserInfo() {
        String json = getString(KEY_USER_INFO);
        if (json.equals("")) {
            json = "{}";
        }
        return new Gson().fromJson(json, UserDetail.class);
    }

    //保存个人详细资料（USER_INFO 返回的 data）
    public static void setUserInfo(String json) {
        putString(KEY_USER_INFO, json);
    }

    /**
     * VIP state of the stored user info.
     */
    public static boolean getVipStatus() {
        return getUserInfo().isIsVIP();
    }

    //是否还需显示隐私协议弹窗，首次启动为 true
    public static boolean isShowPrivacyDialog() {
        return sp().getBoolean(KEY_SHOW_PRIVACY_DIALOG, true);
    }

    public static void setShowPrivacyDialog(boolean show) {
        sp().edit().putBoolean(KEY_SHOW_PRIVACY_DIALOG, show).apply();
    }

    //是否首次打开，首次启动为 true
    public static boolean isFirstOpen() {
        return sp().getBoolean(KEY_FIRST_OPEN, true);
    }

    public static void setFirstOpen(boolean firstOpen) {
        sp().edit().putBoolean(KEY_FIRST_OPEN, firstOpen).apply();
    }

    public static String getOAID() {
        return getString(KEY_OAID);
    }

    public static void setOAID(String oaid) {
        putString(KEY_OAID, oaid);
    }

    public static String getPublicIP() {
        return getString(KEY_PUBLIC_IP);
    }

    public static void setPublicIP(String ip) {
        putString(KEY_PUBLIC_IP, ip);
    }

    //推送通知附带的参数（JSON），"" 表示没有待处理的通知
    public static String getNotificationMessage() {
        return getString(KEY_NOTIFICATION_MESSAGE);
    }

    public static void setNotificationMessage(String message) {
        putString(KEY_NOTIFICATION_MESSAGE, message);
    }

    //微信分享打开的内容（JSON {type,id}），"" 表示没有
    public static String getWechatShareMsg() {
        return getString(KEY_WECHAT_SHARE_MSG);
    }

    public static void setWechatShareMsg(String msg) {
        putString(KEY_WECHAT_SHARE_MSG, msg);
    }
}
