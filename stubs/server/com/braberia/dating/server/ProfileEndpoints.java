/*
 * Part of the stand-in backend (see StandInServer): the endpoints of issue 10 (my tab: profile, editors, album, verification, social accounts).
 */
package com.braberia.dating.server;

final class ProfileEndpoints {

    private ProfileEndpoints() {
    }

    static void register(StandInServer s) {
    }
}
