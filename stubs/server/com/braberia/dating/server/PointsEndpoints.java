/*
 * Part of the stand-in backend (see StandInServer): the endpoints of issue 14 (points, stores, MBTI test, AI chat, web pages).
 */
package com.braberia.dating.server;

final class PointsEndpoints {

    private PointsEndpoints() {
    }

    static void register(StandInServer s) {
    }
}
