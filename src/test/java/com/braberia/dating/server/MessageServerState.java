package com.braberia.dating.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** Arranges what the messages-tab tests need on the stand-in server: posts of a user. */
public final class MessageServerState {

    private MessageServerState() {
    }

    /** Adds a post of the user, as SEND_PHOTO_VIDEO_AUDIO would (contentType "1" photo, "2" video); its id. */
    public static String addPost(StandInServer s, String userId, String contentType, String content) {
        JsonObject link = new JsonObject();
        link.addProperty("contentType", contentType);
        link.addProperty("fileId", s.base() + "/files/find-" + ("2".equals(contentType) ? "video1.wav" : "lake.png"));
        link.addProperty("cover", "2".equals(contentType) ? s.base() + "/files/find-cover1.png" : "");
        link.addProperty("duration", "2".equals(contentType) ? "3" : "");
        JsonArray links = new JsonArray();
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
}
