/*
 * Stand-in for TUIKit TUICore (com.tencent.qcloud.tuicore.permission.PermissionActivity): the
 * Activity through which permissions are asked for.
 */
package com.tencent.qcloud.tuicore.permission;

import android.app.Activity;

public class PermissionActivity extends Activity {
}
