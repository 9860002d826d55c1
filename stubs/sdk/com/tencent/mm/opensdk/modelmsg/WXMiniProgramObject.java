// Stand-in for the WeChat OpenSDK's com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject (see
// openapi.WXAPIFactory): a shared mini-program page.
package com.tencent.mm.opensdk.modelmsg;

public class WXMiniProgramObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;
    /** 0 release, 1 test, 2 preview. */
    public int miniprogramType;
    /** The mini program's original id. */
    public String userName;
    public String path;
}
