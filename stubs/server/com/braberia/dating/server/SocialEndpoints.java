/*
 * Part of the stand-in backend (see StandInServer): the endpoints of issue 8 (waves, user profiles, reports, events, the core-needs test, calls).
 */
package com.braberia.dating.server;

final class SocialEndpoints {

    private SocialEndpoints() {
    }

    static void register(StandInServer s) {
    }
}
