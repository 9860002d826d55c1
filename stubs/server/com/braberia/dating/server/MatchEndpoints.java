/*
 * Part of the stand-in backend (see StandInServer): the endpoints of issue 7 (home tab and matching).
 */
package com.braberia.dating.server;

final class MatchEndpoints {

    private MatchEndpoints() {
    }

    static void register(StandInServer s) {
    }
}
