/*
 * Logs Wi-Fi state changes and connectivity broadcasts. When the network in a connectivity
 * broadcast is connected and available over Wi-Fi or mobile data, it calls XMHTTP.getPublicIP().
 */
package com.braberia.dating.other;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.braberia.dating.utils.XMHTTP;

public class NetWorkChangReceiver extends BroadcastReceiver {
    /**
     * Maps a network type to a log label; any type other than mobile or Wi-Fi gives an empty
     * string.
     */
    private String getConnectionType(int type) {
        String connType = "";
        if (type == ConnectivityManager.TYPE_MOBILE) {
            connType = "3G网络数据";
        } else if (type == ConnectivityManager.TYPE_WIFI) {
            connType = "WIFI网络";
        }
        return connType;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            // Defaults to 0 when the extra is missing.
            int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
            Log.e("TAG", "wifiState:" + wifiState);
        }

        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            // A broadcast without the network-info extra is ignored.
            NetworkInfo info = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            if (info != null) {
                if (NetworkInfo.State.CONNECTED == info.getState() && info.isAvailable()) {
                    if (info.getType() == ConnectivityManager.TYPE_WIFI || info.getType() == ConnectivityManager.TYPE_MOBILE) {
                        Log.i("TAG", getConnectionType(info.getType()) + "连上");
                        XMHTTP.getPublicIP();
                    }
                } else {
                    // Reached for any network that is not connected or not available, whatever its
                    // type.
                    Log.i("TAG", getConnectionType(info.getType()) + "断开");
                }
            }
        }
    }
}
