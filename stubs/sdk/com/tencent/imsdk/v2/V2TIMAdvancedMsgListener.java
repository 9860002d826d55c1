/*
 * Stand-in for Tencent IM SDK V2 (com.tencent.imsdk.v2.V2TIMAdvancedMsgListener): told of every
 * new one-to-one message the stand-in's poll brings in (main thread).
 */
package com.tencent.imsdk.v2;

public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }
}
