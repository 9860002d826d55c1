package com.braberia.dating.server;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * What the stand-in server keeps for points, stores, the MBTI test and the AI chat
 * (PointsEndpoints.State), read and arranged by the tests.
 */
public final class PointsServerState {

    private PointsServerState() {
    }

    /** The user last signed in on that day, on the given day (1..12) of the cycle. */
    public static void signedOn(StandInServer s, String userId, LocalDate day, int dayOfCycle) {
        synchronized (s.store) {
            PointsEndpoints.state(s).lastSign.put(userId, day);
            PointsEndpoints.state(s).signDay.put(userId, dayOfCycle);
        }
    }

    /** A day passes: the last sign-in moves one day back. */
    public static void dayPassed(StandInServer s, String userId) {
        synchronized (s.store) {
            LocalDate last = PointsEndpoints.state(s).lastSign.get(userId);
            PointsEndpoints.state(s).lastSign.put(userId, last.minusDays(1));
        }
    }

    /** The user's points records, oldest first ({name, createDate, amount}). */
    public static List<JsonObject> pointsLog(StandInServer s, String userId) {
        synchronized (s.store) {
            return new ArrayList<>(PointsEndpoints.state(s).pointsLog.getOrDefault(userId, new ArrayList<>()));
        }
    }

    public static int useCount(StandInServer s, String giftId) {
        synchronized (s.store) {
            return PointsEndpoints.state(s).gifts.get(giftId).get("useCount").getAsInt();
        }
    }

    /** The user's MBTI results, oldest first ({type, test, time}). */
    public static List<JsonObject> mbtiResults(StandInServer s, String userId) {
        synchronized (s.store) {
            return new ArrayList<>(PointsEndpoints.state(s).mbtiResults.getOrDefault(userId, new ArrayList<>()));
        }
    }

    /** The user's chat with an AI role, oldest first ({type, content}). */
    public static List<JsonObject> aiChat(StandInServer s, String userId, int aiId) {
        synchronized (s.store) {
            return new ArrayList<>(PointsEndpoints.state(s).aiChats.getOrDefault(userId + "|" + aiId, new ArrayList<>()));
        }
    }

    /** The server no longer knows the AI role (its history and storing fail). */
    public static void withdrawAiRole(StandInServer s, int aiId) {
        synchronized (s.store) {
            MatchEndpoints.state(s).aiRoles.removeIf(r -> r.get("aiId").getAsInt() == aiId);
        }
    }

    /** The reviews of a store, oldest first. */
    public static List<JsonObject> evaluations(StandInServer s, String storeId) {
        synchronized (s.store) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject e : PointsEndpoints.state(s).evaluations) {
                if (storeId.equals(e.get("storeId").getAsString())) {
                    list.add(e);
                }
            }
            return list;
        }
    }

    /** The answer the stand-in AI gives to a question asked without a role prompt. */
    public static String answer(String question) {
        return PointsEndpoints.answer("", question);
    }
}
