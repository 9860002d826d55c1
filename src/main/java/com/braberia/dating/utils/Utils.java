package com.braberia.dating.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.widget.TextView;

import androidx.core.content.pm.PackageInfoCompat;

import com.braberia.dating.other.XMApplication;
import com.tencent.vasdolly.helper.ChannelReaderUtil;

import java.util.regex.Pattern;

/**
 * Small helpers shared by many screens: sizes, channel, app version, phone number check and the
 * VIP name colour.
 */
public class Utils {

    //大陆手机号：11 位，1 开头，第二位 3-9
    private static final Pattern PHONE_PATTERN = Pattern.compile("^1[3-9]\\d{9}$");

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Height of the system status bar in pixels, 0 when the system does not define it.
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Whether this build's distribution channel is the given one, e.g. "official", "huawei".
     */
    public static boolean isChannel(String channel) {
        return channel.equals(ChannelReaderUtil.getChannel(XMApplication.application));
    }

    /**
     * Mainland mobile numbers only: 11 digits, starting with 13 to 19. Null gives false.
     */
    public static boolean isPhoneNumber(String phone) {
        if (phone == null) {
            return false;
        }
        return PHONE_PATTERN.matcher(phone).matches();
    }

    /**
     * Non-VIP names are black. VIP names get a horizontal gold gradient over the width of the text
     * already in the view, so the text must be set first.
     */
    public static void setTextColorForVIP(TextView textView, boolean isVIP) {
        if (!isVIP) {
            // Only the shader is removed (views in lists are reused for other users); the text keeps
            // the colour its caller or layout gave it, which may be white on a dark screen.
            textView.getPaint().setShader(null);
        } else {
            float width = textView.getPaint().measureText(textView.getText().toString());
            int[] colors = new int[]{0xFF7E4C00, 0xFFD49C00};
            LinearGradient shader = new LinearGradient(0, 0, width, 0, colors, null, Shader.TileMode.CLAMP);
            textView.getPaint().setShader(shader);
        }
        textView.invalidate();
    }

    public static String appName() {
        Context context = XMApplication.application;
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static String versionName() {
        PackageInfo info = packageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static long versionCode() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : PackageInfoCompat.getLongVersionCode(info);
    }

    private static PackageInfo packageInfo() {
        Context context = XMApplication.application;
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
