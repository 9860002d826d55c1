package com.braberia.dating.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.tencent.qcloud.tuicore.permission.PermissionCallback;
import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the permissions a call needs: the microphone, plus the camera for video calls.
 */
public class PermissionRequest {

    private static final String FRAGMENT_TAG = "xm_call_permission_request";

    /**
     * Calls onGranted at once when everything is already granted. Otherwise the system dialog is
     * shown from context (which must then be a FragmentActivity) and the user's answer decides;
     * with any other context the request counts as denied.
     */
    public static void requestPermissions(Context context, TUICallDefine.MediaType mediaType, PermissionCallback callback) {
        List<String> needed = new ArrayList<>();
        needed.add(Manifest.permission.RECORD_AUDIO);
        if (mediaType == TUICallDefine.MediaType.Video) {
            needed.add(Manifest.permission.CAMERA);
        }
        List<String> missing = new ArrayList<>();
        for (String permission : needed) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onGranted();
            return;
        }
        if (!(context instanceof FragmentActivity)) {
            callback.onDenied();
            return;
        }
        FragmentManager manager = ((FragmentActivity) context).getSupportFragmentManager();
        if (manager.findFragmentByTag(FRAGMENT_TAG) != null) {
            // A request from before the screen was re-created still waits for its answer.
            RequestFragment.callback = callback;
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = missing.toArray(new String[0]);
        RequestFragment.callback = callback;
        manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    /**
     * A view-less fragment that asks once and removes itself when the answer arrives. The callback
     * is kept by the class, so a fragment re-created while the system dialog is up still reports.
     */
    public static class RequestFragment extends Fragment {
        private static final int REQUEST_CODE = 1024;
        private String[] permissions;
        private static PermissionCallback callback;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                // Re-created by the system: the answer to the earlier request comes here. With no
                // callback waiting for it, the fragment goes.
                if (callback == null) {
                    getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                }
                return;
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE) {
                return;
            }
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            if (callback != null) {
                if (granted) {
                    callback.onGranted();
                } else {
                    callback.onDenied();
                }
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
