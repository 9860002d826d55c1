/*
 * Stand-in for TUIKit TUICore (com.tencent.qcloud.tuicore.permission.PermissionRequester): tells
 * whether the app holds a set of permissions (Context.checkSelfPermission on the app context).
 */
package com.tencent.qcloud.tuicore.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import com.tencent.qcloud.tuicore.TUILogin;

public class PermissionRequester {
    private final String[] permissions;

    private PermissionRequester(String[] permissions) {
        this.permissions = permissions == null ? new String[0] : permissions;
    }

    public static PermissionRequester newInstance(String... permissions) {
        return new PermissionRequester(permissions);
    }

    /** True when every permission is granted. */
    public boolean has() {
        Context context = TUILogin.getAppContext();
        if (context == null) {
            return false;
        }
        for (String p : permissions) {
            if (context.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
