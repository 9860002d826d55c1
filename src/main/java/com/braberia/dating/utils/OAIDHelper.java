// Stand-in for the MSA device-identifier SDK (msaoaidsec), which reads the phone's advertising id
// (OAID): no id is available here, so the updater is told the empty string.
package com.braberia.dating.utils;

import android.content.Context;

public class OAIDHelper {

    public interface AppIdsUpdater {
        void onIdsValid(String ids);
    }

    private final AppIdsUpdater appIdsUpdater;

    public OAIDHelper(AppIdsUpdater appIdsUpdater) {
        this.appIdsUpdater = appIdsUpdater;
    }

    /**
     * The flags choose which ids to read (OAID, VAID, AAID); only the OAID is reported, once.
     */
    public void getDeviceIds(Context context, boolean isGetOAID, boolean isGetVAID, boolean isGetAAID) {
        if (appIdsUpdater != null) {
            appIdsUpdater.onIdsValid("");
        }
    }
}
