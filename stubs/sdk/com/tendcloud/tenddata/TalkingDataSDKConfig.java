// Stand-in for the TalkingData SDK's com.tendcloud.tenddata.TalkingDataSDKConfig (what the SDK may
// collect); it only holds the switches.
package com.tendcloud.tenddata;

public class TalkingDataSDKConfig {

    private boolean imeiAndMeidEnabled = true;
    private boolean macEnabled = true;
    private boolean appListEnabled = true;
    private boolean locationEnabled = true;
    private boolean wifiEnabled = true;

    public TalkingDataSDKConfig() {
    }

    public TalkingDataSDKConfig setIMEIAndMEIDEnabled(boolean enabled) {
        imeiAndMeidEnabled = enabled;
        return this;
    }

    public TalkingDataSDKConfig setMACEnabled(boolean enabled) {
        macEnabled = enabled;
        return this;
    }

    public TalkingDataSDKConfig setAppListEnabled(boolean enabled) {
        appListEnabled = enabled;
        return this;
    }

    public TalkingDataSDKConfig setLocationEnabled(boolean enabled) {
        locationEnabled = enabled;
        return this;
    }

    public TalkingDataSDKConfig setWifiEnabled(boolean enabled) {
        wifiEnabled = enabled;
        return this;
    }
}
