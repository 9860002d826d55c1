package com.braberia.dating.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * What the tests of waves, profiles and calls need on the stand-in server: another user acting
 * through the server's own endpoints (signed and authorised as the app signs its requests), and the
 * IM calls they place.
 */
public final class SocialServerState {

    private SocialServerState() {
    }

    /** Posts body to an endpoint as userId and returns the reply's data; fails on any other status than 200. */
    public static JsonObject post(StandInServer s, String userId, String url, JsonObject body) {
        String token;
        synchronized (s.store) {
            token = s.store.issueToken(userId);
        }
        String json = body.toString();
        String timestamp = String.valueOf(System.currentTimeMillis());
        JsonObject reply = send(url, json, "Sign", StandInServer.hmacSHA256(json + timestamp), "Timestamp", timestamp,
                "Authorization", token, "UserId", userId);
        if (reply.get("status").getAsInt() != 200) {
            throw new AssertionError(url + " answered " + reply);
        }
        return reply.getAsJsonObject("data");
    }

    /** Calls the IM stand-in as userId (a sig is issued for them): route e.g. "call/invite"; returns data. */
    public static JsonObject im(StandInServer s, String userId, String route, JsonObject body) {
        JsonObject b = body.deepCopy();
        b.addProperty("userId", userId);
        b.addProperty("userSig", ImHandler.issueUserSig(userId));
        JsonObject reply = send(s.base() + "/im/" + route, b.toString());
        if (reply.get("code").getAsInt() != 0) {
            throw new AssertionError(route + " answered " + reply);
        }
        return reply.getAsJsonObject("data");
    }

    /** Adds a photo post of the user, as SEND_PHOTO_VIDEO_AUDIO would; its id. */
    public static String addPost(StandInServer s, String userId, String content) {
        JsonObject link = new JsonObject();
        link.addProperty("contentType", "1");
        link.addProperty("fileId", s.base() + "/files/wave-photo.png");
        com.google.gson.JsonArray links = new com.google.gson.JsonArray();
        links.add(link);
        JsonObject body = new JsonObject();
        body.add("contentLink", links);
        body.addProperty("content", content);
        synchronized (s.store) {
            try {
                return FindEndpoints.addPost(s.store, userId, body).get("id").getAsString();
            } catch (StandInServer.Failure e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static JsonObject send(String url, String json, String... headers) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            for (int i = 0; i < headers.length; i += 2) {
                c.setRequestProperty(headers[i], headers[i + 1]);
            }
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
