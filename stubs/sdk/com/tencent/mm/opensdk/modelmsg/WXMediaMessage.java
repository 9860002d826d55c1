// Stand-in for the WeChat OpenSDK's com.tencent.mm.opensdk.modelmsg.WXMediaMessage (see
// openapi.WXAPIFactory): a shared message around one media object.
package com.tencent.mm.opensdk.modelmsg;

public class WXMediaMessage {

    /** What a message carries: a web page or a mini program. */
    public interface IMediaObject {
    }

    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
