/*
 * Stand-in for TUIKit TUICore (com.tencent.qcloud.tuicore.util.PermissionRequester): only its
 * nested PermissionActivity (an Activity that asks for permissions) is named by the app.
 */
package com.tencent.qcloud.tuicore.util;

import android.app.Activity;

public class PermissionRequester {
    private PermissionRequester() {
    }

    public static class PermissionActivity extends Activity {
    }
}
