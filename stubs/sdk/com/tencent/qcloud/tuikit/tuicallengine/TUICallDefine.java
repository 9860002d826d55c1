/*
 * Stand-in for TUIKit TUICallEngine (com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine): the
 * media type and role of a call and the parameters of placing one.
 */
package com.tencent.qcloud.tuikit.tuicallengine;

public class TUICallDefine {
    private TUICallDefine() {
    }

    public enum MediaType {
        Unknown, Audio, Video
    }

    public enum Role {
        None, Caller, Called
    }

    public static class CallParams {
        /** Free text handed to the callee with the invitation (onCallReceived's userData). */
        public String userData = "";
    }
}
