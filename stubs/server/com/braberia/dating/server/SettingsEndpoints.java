/*
 * Part of the stand-in backend (see StandInServer): the endpoints of issue 12 (settings, account, young mode, lists, posting).
 */
package com.braberia.dating.server;

final class SettingsEndpoints {

    private SettingsEndpoints() {
    }

    static void register(StandInServer s) {
    }
}
