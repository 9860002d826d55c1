/*
 * Stand-in for Tencent IM SDK V2 (com.tencent.imsdk.v2.V2TIMValueCallback): the callback of an IM
 * call that yields a value. Delivered on the main thread.
 */
package com.tencent.imsdk.v2;

public interface V2TIMValueCallback<T> {
    void onSuccess(T t);

    void onError(int code, String desc);
}
