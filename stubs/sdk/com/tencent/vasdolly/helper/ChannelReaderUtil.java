// Stand-in for VasDolly's com.tencent.vasdolly.helper.ChannelReaderUtil, which reads the channel
// written into a signed APK. Here the channel is a setting: the system property
// "braberia.channel", "official" when unset.
package com.tencent.vasdolly.helper;

import android.content.Context;

public class ChannelReaderUtil {

    public static String getChannel(Context context) {
        return System.getProperty("braberia.channel", "official");
    }
}
