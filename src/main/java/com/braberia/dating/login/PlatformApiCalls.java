/*
 * Static pass-through helpers that forward to Android framework calls: permission status checks
 * and rationale queries on particular activity types, permission requests on two
 * permission-activity types, and construction of notification channels, channel groups and a
 * magnifier. No fields or shared state exist, and each method returns or does exactly what its one
 * delegated call does, so callers see the same values and exceptions as calling the framework
 * directly. Java picks the overload at compile time from the static type of the first argument.
 * The two no-argument methods have empty bodies.
 */
package com.braberia.dating.login;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.view.View;
import android.widget.Magnifier;

import androidx.fragment.app.FragmentActivity;

import com.braberia.dating.home.MiMsgAty;
import com.braberia.dating.my.AlbumAddAty;
import com.braberia.dating.my.AuthDetailAty;
import com.braberia.dating.my.EditInfoAty;
import com.braberia.dating.my.MyAlbumAty;
import com.braberia.dating.my.SendAudioAty;
import com.braberia.dating.my.SendPhotoAty;
import com.braberia.dating.my.SendVideoAty;
import com.braberia.dating.my.SocialUploadAty;
import com.braberia.dating.my.SuggestActivity;
import com.braberia.dating.old.SendTopicAty;
import com.braberia.dating.store.EvaluationAty;
import com.tencent.qcloud.tuicore.permission.PermissionActivity;
import com.tencent.qcloud.tuicore.util.PermissionRequester;

/**
 * Holds no fields and every member is static, so calls go through the class name.
 */
public final class PlatformApiCalls {
    /**
     * Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED as the activity reports it
     * for the named permission. checkSelfPermission on Context exists from API 23, which is why
     * callers such as RegAty check SDK_INT before reaching it. This overload also takes any
     * FragmentActivity subclass that has no more specific overload below.
     */
    public static int checkPermission(FragmentActivity fragmentActivity, String permission) {
        return fragmentActivity.checkSelfPermission(permission);
    }

    /**
     * The typed overloads below make the same single delegation; the parameter type only decides
     * which overload a call site binds to.
     */
    public static int checkPermission(MiMsgAty miMsgAty, String permission) {
        return miMsgAty.checkSelfPermission(permission);
    }

    public static int checkPermission(RegAty regAty, String permission) {
        return regAty.checkSelfPermission(permission);
    }

    public static int checkPermission(AlbumAddAty albumAddAty, String permission) {
        return albumAddAty.checkSelfPermission(permission);
    }

    public static int checkPermission(AuthDetailAty authDetailAty, String permission) {
        return authDetailAty.checkSelfPermission(permission);
    }

    public static int checkPermission(EditInfoAty editInfoAty, String permission) {
        return editInfoAty.checkSelfPermission(permission);
    }

    public static int checkPermission(MyAlbumAty myAlbumAty, String permission) {
        return myAlbumAty.checkSelfPermission(permission);
    }

    public static int checkPermission(SendAudioAty sendAudioAty, String permission) {
        return sendAudioAty.checkSelfPermission(permission);
    }

    public static int checkPermission(SendPhotoAty sendPhotoAty, String permission) {
        return sendPhotoAty.checkSelfPermission(permission);
    }

    public static int checkPermission(SendVideoAty sendVideoAty, String permission) {
        return sendVideoAty.checkSelfPermission(permission);
    }

    public static int checkPermission(SocialUploadAty socialUploadAty, String permission) {
        return socialUploadAty.checkSelfPermission(permission);
    }

    public static int checkPermission(SuggestActivity suggestActivity, String permission) {
        return suggestActivity.checkSelfPermission(permission);
    }

    public static int checkPermission(SendTopicAty sendTopicAty, String permission) {
        return sendTopicAty.checkSelfPermission(permission);
    }

    public static int checkPermission(EvaluationAty evaluationAty, String permission) {
        return evaluationAty.checkSelfPermission(permission);
    }

    /**
     * NotificationChannel exists from API 26. importance is expected to be one of the
     * NotificationManager IMPORTANCE constants, and the channel does nothing until it is
     * registered with a NotificationManager.
     */
    public static NotificationChannel createNotificationChannel(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }

    /**
     * NotificationChannelGroup also needs API 26; like the channel, it must be registered with
     * NotificationManager to take effect.
     */
    public static NotificationChannelGroup createNotificationChannelGroup(String id, CharSequence name) {
        return new NotificationChannelGroup(id, name);
    }

    /**
     * Magnifier needs API 28; the returned object shows nothing until show is called with
     * coordinates inside the given view.
     */
    public static Magnifier createMagnifier(View view) {
        return new Magnifier(view);
    }

    public static void noOp() {
    }

    /**
     * The permission result is not returned here; it arrives later through the activity's
     * onRequestPermissionsResult with the same requestCode.
     */
    public static void requestPermissions(PermissionActivity permissionActivity, String[] permissions, int requestCode) {
        permissionActivity.requestPermissions(permissions, requestCode);
    }

    /**
     * PermissionRequester.PermissionActivity is a different type from the PermissionActivity
     * imported at the top, so it needs its own overload even though the body is the same.
     */
    public static void requestPermissions(PermissionRequester.PermissionActivity permissionActivity, String[] permissions, int requestCode) {
        permissionActivity.requestPermissions(permissions, requestCode);
    }

    /**
     * True when the user has denied the permission before but has not chosen not to be asked
     * again; false both when it was never requested and when it is permanently denied. Callers
     * combine it with checkPermission to tell those cases apart, as
     * RegAty.onRequestPermissionsResult does.
     */
    public static boolean shouldShowRationale(MiMsgAty miMsgAty, String permission) {
        return miMsgAty.shouldShowRequestPermissionRationale(permission);
    }

    public static boolean shouldShowRationale(RegAty regAty, String permission) {
        return regAty.shouldShowRequestPermissionRationale(permission);
    }

    public static boolean shouldShowRationale(AlbumAddAty albumAddAty, String permission) {
        return albumAddAty.shouldShowRequestPermissionRationale(permission);
    }

    public static boolean shouldShowRationale(AuthDetailAty authDetailAty, String permission) {
        return authDetailAty.shouldShowRequestPermissionRationale(permission);
    }

    public static boolean shouldShowRationale(MyAlbumAty myAlbumAty, String permission) {
        return myAlbumAty.shouldShowRequestPermissionRationale(permission);
    }

    public static boolean shouldShowRationale(SendAudioAty sendAudioAty, String permission) {
        return sendAudioAty.shouldShowRequestPermissionRationale(permission);
    }

    public static boolean shouldShowRationale(SendPhotoAty sendPhotoAty, String permission) {
        return sendPhotoAty.shouldShowRequestPermissionRationale(permission);
    }

    public static boolean shouldShowRationale(SendVideoAty sendVideoAty, String permission) {
        return sendVideoAty.shouldShowRequestPermissionRationale(permission);
    }

    public static boolean shouldShowRationale(SocialUploadAty socialUploadAty, String permission) {
        return socialUploadAty.shouldShowRequestPermissionRationale(permission);
    }

    public static boolean shouldShowRationale(SuggestActivity suggestActivity, String permission) {
        return suggestActivity.shouldShowRequestPermissionRationale(permission);
    }

    public static boolean shouldShowRationale(SendTopicAty sendTopicAty, String permission) {
        return sendTopicAty.shouldShowRequestPermissionRationale(permission);
    }

    public static boolean shouldShowRationale(EvaluationAty evaluationAty, String permission) {
        return evaluationAty.shouldShowRequestPermissionRationale(permission);
    }

    public static void noOpSecond() {
    }
}
