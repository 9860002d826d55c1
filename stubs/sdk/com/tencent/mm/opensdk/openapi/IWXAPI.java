// Stand-in for the WeChat OpenSDK's com.tencent.mm.opensdk.openapi.IWXAPI (the served SDK's classes
// carry no stack maps and cannot be loaded by a desktop JVM). See WXAPIFactory.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

public interface IWXAPI {

    /** Whether the WeChat app is on this device. */
    boolean isWXAppInstalled();

    /** Hands a request to the WeChat app; false when it cannot be delivered. */
    boolean sendReq(SendMessageToWX.Req req);
}
