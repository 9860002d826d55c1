// Stand-in for the WeChat OpenSDK's com.tencent.mm.opensdk.modelmsg.SendMessageToWX (see
// openapi.WXAPIFactory): the share request the app fills in.
package com.tencent.mm.opensdk.modelmsg;

public class SendMessageToWX {

    private SendMessageToWX() {
    }

    public static class Req {
        /** Share to a chat. */
        public static final int WXSceneSession = 0;
        /** Share to the timeline (朋友圈). */
        public static final int WXSceneTimeline = 1;

        public String transaction;
        public WXMediaMessage message;
        public int scene;
    }
}
