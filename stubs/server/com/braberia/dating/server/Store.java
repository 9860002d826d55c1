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

    /** Coin (心觅币) balances by user id; spent only through spendCoins, which checks the balance. */
    public final Map<String, Integer> coins = new HashMap<>();
    /** Points (积分) by user id. */
    public final Map<String, Integer> points = new HashMap<>();

    public int coins(String userId) {
        return coins.getOrDefault(userId, 0);
    }

    public void spendCoins(String userId, int amount) throws StandInServer.Failure {
        if (coins(userId) < amount) {
            throw new StandInServer.Failure(500, "心觅币不足");
        }
        coins.put(userId, coins(userId) - amount);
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
        u.addProperty("account", "xm" + id);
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

    /** A registered user with a whole profile, in the shape of the app's model.UserDetail. */
    private JsonObject seedUser(String phone, String nickname, int gender, String birthday, String city) {
        JsonObject u = newUser(phone);
        u.addProperty("status", "2");
        u.addProperty("nickname", nickname);
        u.addProperty("gender", gender);
        java.time.LocalDate d = java.time.LocalDate.parse(birthday);
        long birth = d.atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli();
        u.addProperty("age", java.time.Period.between(d, java.time.LocalDate.now()).getYears());
        u.addProperty("image", "");
        u.addProperty("avatarPosition", 0);
        u.addProperty("avatarImage", "");
        u.addProperty("seenCount", "0");
        u.addProperty("likedCount", "0");
        u.addProperty("meetCount", "0");
        u.addProperty("momentLikedCount", "0");
        u.addProperty("isVIP", false);
        u.addProperty("vipEndDate", 0L);
        u.addProperty("isReal", false);
        u.addProperty("isEducation", false);
        u.addProperty("isCar", false);
        u.addProperty("isHome", false);
        u.addProperty("isLike", false);
        u.addProperty("childopenStatus", 0);
        u.addProperty("childPasswordStatus", 0);
        u.addProperty("onlineStatus", "1");
        u.addProperty("hardwareScore", "0");
        u.addProperty("blackStatus", "0");
        u.addProperty("mbtiType", "");
        u.addProperty("socialStyle", "");
        u.add("socialRedList", new JsonArray());
        u.add("socialGreenList", new JsonArray());
        u.addProperty("meetStatus", "0");
        JsonObject interest = new JsonObject();
        JsonArray list = new JsonArray();
        for (String name : new String[]{"旅行", "电影", "美食"}) {
            JsonObject i = new JsonObject();
            i.addProperty("interestName", name);
            list.add(i);
        }
        interest.add("list", list);
        u.add("interest", interest);
        u.add("relationship", new JsonArray());
        JsonObject base = new JsonObject();
        base.addProperty("birthday", birth);
        base.addProperty("height", gender == 1 ? 178 : 165);
        base.addProperty("weight", gender == 1 ? 70 : 50);
        base.addProperty("city", city);
        base.addProperty("hometown", city);
        base.addProperty("education", "本科");
        base.addProperty("income", "10-20万");
        base.addProperty("emotion", "未婚");
        base.addProperty("occupation", "设计师");
        u.add("baseInfo", base);
        return u;
    }

    private void seed() {
        seedUser("13800000001", "小雨", 2, "1998-04-12", "杭州市");
        seedUser("13800000002", "阿杰", 1, "1995-09-30", "上海市");
        seedUser("13800000003", "晴天", 2, "1999-01-08", "北京市");
        seedUser("13800000004", "远山", 1, "1993-06-21", "成都市");
        // the sample user of the README's start command and of the tests
        seedUser("13900000000", "测试用户", 1, "1996-05-20", "杭州市");
        totalMatchNumber = 1286;
    }
}
