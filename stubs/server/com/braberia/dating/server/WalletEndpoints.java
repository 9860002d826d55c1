/*
 * Part of the stand-in backend (see StandInServer): the endpoints of issue 11 (VIP, coins, 觅音, avatar frames, chat bubbles, interaction lists).
 */
package com.braberia.dating.server;

final class WalletEndpoints {

    private WalletEndpoints() {
    }

    static void register(StandInServer s) {
    }
}
