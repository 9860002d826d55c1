package com.braberia.dating.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** What the stand-in server keeps for the matching area (MatchEndpoints.State), read and arranged by the tests. */
public final class MatchServerState {

    private MatchServerState() {
    }

    /** A post as the posting screens send it (SEND_PHOTO_VIDEO_AUDIO), kept by the find area's addPost. */
    public static JsonObject addPost(StandInServer s, String userId, String contentType, String link) {
        JsonObject item = new JsonObject();
        item.addProperty("fileId", link);
        item.addProperty("contentType", contentType);
        item.addProperty("cover", "");
        item.addProperty("duration", contentType.equals("1") || contentType.equals("4") ? "" : "8");
        com.google.gson.JsonArray links = new com.google.gson.JsonArray();
        links.add(item);
        JsonObject body = new JsonObject();
        body.addProperty("content", "");
        body.add("contentLink", links);
        synchronized (s.store) {
            try {
                return FindEndpoints.addPost(s.store, userId, body);
            } catch (StandInServer.Failure e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Spends n of the user's free matches of today. */
    public static void useFreeMatches(StandInServer s, String userId, int n) {
        synchronized (s.store) {
            for (int i = 0; i < n; i++) {
                MatchEndpoints.state(s).use("match", userId);
            }
        }
    }

    public static int freeMatchesLeft(StandInServer s, String userId) {
        synchronized (s.store) {
            return MatchEndpoints.FREE_MATCHES_PER_DAY - MatchEndpoints.state(s).used("match", userId);
        }
    }

    /** The user's latest match: {matched user id, id of the post matched through or ""}, or null. */
    public static String[] lastMatch(StandInServer s, String userId) {
        synchronized (s.store) {
            return MatchEndpoints.state(s).lastResult.get(userId);
        }
    }

    /** The stars the rater gave the post it was matched through, or null. */
    public static Integer score(StandInServer s, String momentId, String raterId) {
        synchronized (s.store) {
            java.util.Map<String, Integer> m = MatchEndpoints.state(s).scores.get(momentId);
            return m == null ? null : m.get(raterId);
        }
    }

    /** 觅信 waiting to be received. */
    public static List<JsonObject> waitingMixins(StandInServer s) {
        synchronized (s.store) {
            return new ArrayList<>(MatchEndpoints.state(s).mixins);
        }
    }

    /** Empties the pool of 觅信 waiting to be received. */
    public static void clearMixins(StandInServer s) {
        synchronized (s.store) {
            MatchEndpoints.state(s).mixins.clear();
        }
    }

    /** 觅信 received so far. */
    public static List<JsonObject> receivedMixins(StandInServer s) {
        synchronized (s.store) {
            return new ArrayList<>(MatchEndpoints.state(s).receivedMixins);
        }
    }
}
