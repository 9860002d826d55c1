/*
 * Part of the stand-in backend (see StandInServer): the endpoints of issue 9 (messages tab and chat).
 */
package com.braberia.dating.server;

final class MessageEndpoints {

    private MessageEndpoints() {
    }

    static void register(StandInServer s) {
    }
}
