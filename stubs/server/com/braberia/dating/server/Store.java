/*
 * The stand-in server's data, in memory and seeded with plain sample content. Part of the stand-in
 * backend (see StandInServer). Users are kept as JSON objects whose keys are the ones the app's
 * models read, so what a user saves is what later reads return.
 */
package com.braberia.dating.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class Store {

    /** Users by id; "status" is "1" until registration is finished, then "2". */
    public final Map<String, JsonObject> users = new LinkedHashMap<>();
    public final Map<String, String> userOfPhone = new HashMap<>();
    public final Map<String, String> tokens = new HashMap<>();
    /** The SMS codes issued by LOGIN_MSG, by phone number. */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** Uploaded files by name. */
    public final Map<String, byte[]> files = new HashMap<>();

    /** The newest app version the server holds; 0 means none newer than any app. */
    public int latestVersionCode = 0;
    public boolean forceUpdate = false;
    public String updateDescribe = "";
    public boolean splashAdOn = false;
    public int totalMatchNumber = 0;

    private int nextUserId = 10001;

    public Store() {
        seed();
    }

    public String userOfToken(String token) {
        return token == null || token.isEmpty() ? null : tokens.get(token);
    }

    public String issueToken(String userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userId);
        return token;
    }

    /** A new user with only a phone number: not yet registered. */
    public JsonObject newUser(String phone) {
        String id = String.valueOf(nextUserId++);
        JsonObject u = new JsonObject();
        u.addProperty("userId", id);
        u.addProperty("status", "1");
        u.addProperty("phone", phone);
        u.addProperty("nickname", "");
        users.put(id, u);
        if (phone != null && !phone.isEmpty()) {
            userOfPhone.put(phone, id);
        }
        return u;
    }

    public JsonObject user(String id) {
        return id == null ? null : users.get(id);
    }

    public List<JsonObject> otherUsers(String self) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject u : users.values()) {
            if (!u.get("userId").getAsString().equals(self) && "2".equals(u.get("status").getAsString())) {
                list.add(u);
            }
        }
        return list;
    }

    public static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) {
            a.add(o);
        }
        return a;
    }

    private JsonObject seedUser(String phone, String nickname, int gender, String birthday, String city) {
        JsonObject u = newUser(phone);
        u.addProperty("status", "2");
        u.addProperty("nickname", nickname);
        u.addProperty("gender", gender);
        u.addProperty("birthday", birthday);
        u.addProperty("city", city);
        return u;
    }

    private void seed() {
        seedUser("13800000001", "小雨", 2, "1998-04-12", "杭州市");
        seedUser("13800000002", "阿杰", 1, "1995-09-30", "上海市");
        seedUser("13800000003", "晴天", 2, "1999-01-08", "北京市");
        seedUser("13800000004", "远山", 1, "1993-06-21", "成都市");
        totalMatchNumber = 1286;
    }
}
