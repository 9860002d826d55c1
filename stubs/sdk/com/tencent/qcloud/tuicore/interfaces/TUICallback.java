/*
 * Stand-in for TUIKit TUICore (com.tencent.qcloud.tuicore.interfaces.TUICallback): result of a
 * TUICore call (login, logout), delivered on the main thread.
 */
package com.tencent.qcloud.tuicore.interfaces;

public abstract class TUICallback {
    public abstract void onSuccess();

    public abstract void onError(int errorCode, String errorMessage);
}
