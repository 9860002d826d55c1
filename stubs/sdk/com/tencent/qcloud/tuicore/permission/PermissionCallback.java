/*
 * Stand-in for TUIKit TUICore (com.tencent.qcloud.tuicore.permission.PermissionCallback): the
 * answer to a permission request.
 */
package com.tencent.qcloud.tuicore.permission;

public abstract class PermissionCallback {
    public void onGranted() {
    }

    public void onDenied() {
    }
}
