/*
 * Part of the stand-in backend (see StandInServer): the endpoints of issue 13 (find tab, posts, topics, video tab).
 */
package com.braberia.dating.server;

final class FindEndpoints {

    private FindEndpoints() {
    }

    static void register(StandInServer s) {
    }
}
