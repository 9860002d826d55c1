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
 * Static helpers that forward to a platform call on the given object or construct a platform
 * object. Each adds no logic, so the result is the same as calling the platform method directly.
 */
public final /* synthetic */ class PlatformApiCalls {
    /**
     * Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for the given permission
     * name, as checkSelfPermission does.
     */
    public static /* synthetic */ int checkPermission(FragmentActivity fragmentActivity, String str) {
        return fragmentActivity.checkSelfPermission(str);
    }

    public static /* synthetic */ int checkPermission(MiMsgAty miMsgAty, String str) {
        return miMsgAty.checkSelfPermission(str);
    }

    public static /* synthetic */ int checkPermission(RegAty regAty, String str) {
        return regAty.checkSelfPermission(str);
    }

    public static /* synthetic */ int checkPermission(AlbumAddAty albumAddAty, String str) {
        return albumAddAty.checkSelfPermission(str);
    }

    public static /* synthetic */ int checkPermission(AuthDetailAty authDetailAty, String str) {
        return authDetailAty.checkSelfPermission(str);
    }

    public static /* synthetic */ int checkPermission(EditInfoAty editInfoAty, String str) {
        return editInfoAty.checkSelfPermission(str);
    }

    public static /* synthetic */ int checkPermission(MyAlbumAty myAlbumAty, String str) {
        return myAlbumAty.checkSelfPermission(str);
    }

    public static /* synthetic */ int checkPermission(SendAudioAty sendAudioAty, String str) {
        return sendAudioAty.checkSelfPermission(str);
    }

    public static /* synthetic */ int checkPermission(SendPhotoAty sendPhotoAty, String str) {
        return sendPhotoAty.checkSelfPermission(str);
    }

    public static /* synthetic */ int checkPermission(SendVideoAty sendVideoAty, String str) {
        return sendVideoAty.checkSelfPermission(str);
    }

    public static /* synthetic */ int checkPermission(SocialUploadAty socialUploadAty, String str) {
        return socialUploadAty.checkSelfPermission(str);
    }

    public static /* synthetic */ int checkPermission(SuggestActivity suggestActivity, String str) {
        return suggestActivity.checkSelfPermission(str);
    }

    public static /* synthetic */ int checkPermission(SendTopicAty sendTopicAty, String str) {
        return sendTopicAty.checkSelfPermission(str);
    }

    public static /* synthetic */ int checkPermission(EvaluationAty evaluationAty, String str) {
        return evaluationAty.checkSelfPermission(str);
    }

    /**
     * NotificationChannel exists only on API 26 and later, so callers must check the version
     * before calling this.
     */
    public static /* synthetic */ NotificationChannel createNotificationChannel(String str, CharSequence charSequence, int i) {
        return new NotificationChannel(str, charSequence, i);
    }

    /**
     * NotificationChannelGroup also exists only on API 26 and later.
     */
    public static /* synthetic */ NotificationChannelGroup createNotificationChannelGroup(String str, CharSequence charSequence) {
        return new NotificationChannelGroup(str, charSequence);
    }

    /**
     * Magnifier exists only on API 28 and later.
     */
    public static /* synthetic */ Magnifier createMagnifier(View view) {
        return new Magnifier(view);
    }

    /**
     * Does nothing and returns nothing.
     */
    public static /* synthetic */ void noOp() {
    }

    /**
     * Results are delivered to that activity's onRequestPermissionsResult with the given request
     * code.
     */
    public static /* synthetic */ void requestPermissions(PermissionActivity permissionActivity, String[] strArr, int i) {
        permissionActivity.requestPermissions(strArr, i);
    }

    public static /* synthetic */ void requestPermissions(PermissionRequester.PermissionActivity permissionActivity, String[] strArr, int i) {
        permissionActivity.requestPermissions(strArr, i);
    }

    /**
     * Returns false both when the user has chosen "don't ask again" and when the permission has
     * never been requested.
     */
    public static /* synthetic */ boolean shouldShowRationale(MiMsgAty miMsgAty, String str) {
        return miMsgAty.shouldShowRequestPermissionRationale(str);
    }

    public static /* synthetic */ boolean shouldShowRationale(RegAty regAty, String str) {
        return regAty.shouldShowRequestPermissionRationale(str);
    }

    public static /* synthetic */ boolean shouldShowRationale(AlbumAddAty albumAddAty, String str) {
        return albumAddAty.shouldShowRequestPermissionRationale(str);
    }

    public static /* synthetic */ boolean shouldShowRationale(AuthDetailAty authDetailAty, String str) {
        return authDetailAty.shouldShowRequestPermissionRationale(str);
    }

    public static /* synthetic */ boolean shouldShowRationale(MyAlbumAty myAlbumAty, String str) {
        return myAlbumAty.shouldShowRequestPermissionRationale(str);
    }

    public static /* synthetic */ boolean shouldShowRationale(SendAudioAty sendAudioAty, String str) {
        return sendAudioAty.shouldShowRequestPermissionRationale(str);
    }

    public static /* synthetic */ boolean shouldShowRationale(SendPhotoAty sendPhotoAty, String str) {
        return sendPhotoAty.shouldShowRequestPermissionRationale(str);
    }

    public static /* synthetic */ boolean shouldShowRationale(SendVideoAty sendVideoAty, String str) {
        return sendVideoAty.shouldShowRequestPermissionRationale(str);
    }

    public static /* synthetic */ boolean shouldShowRationale(SocialUploadAty socialUploadAty, String str) {
        return socialUploadAty.shouldShowRequestPermissionRationale(str);
    }

    public static /* synthetic */ boolean shouldShowRationale(SuggestActivity suggestActivity, String str) {
        return suggestActivity.shouldShowRequestPermissionRationale(str);
    }

    public static /* synthetic */ boolean shouldShowRationale(SendTopicAty sendTopicAty, String str) {
        return sendTopicAty.shouldShowRequestPermissionRationale(str);
    }

    public static /* synthetic */ boolean shouldShowRationale(EvaluationAty evaluationAty, String str) {
        return evaluationAty.shouldShowRequestPermissionRationale(str);
    }

    public static /* synthetic */ void noOpSecond() {
    }
}
