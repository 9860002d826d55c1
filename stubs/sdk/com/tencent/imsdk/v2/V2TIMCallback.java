/*
 * Stand-in for Tencent IM SDK V2 (com.tencent.imsdk.v2.V2TIMCallback): the callback of an IM call
 * without a value. Delivered on the main thread.
 */
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
