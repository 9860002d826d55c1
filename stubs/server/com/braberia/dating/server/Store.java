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
    /** WeChat sign-in bindings (WECHAT_BIND_PHONE): user id → model.BindInfo's keys
     *  {"loginType":"4","openId","thirdPartyUserAccount","isDel"}; see userOfOpenId. */
    public final Map<String, JsonObject> wechatBindings = new HashMap<>();

    /** The newest app version (versionCode) the server holds: the app's own, 1, unless a newer one is set. */
    public int latestVersionCode = 1;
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
    /** Coin (心觅币) and 觅音 records by user id, newest last, as model.MibiHistory plus "type" ("1" in, "2" out); see record(...). */
    public final Map<String, List<JsonObject>> coinHistory = new HashMap<>();
    public final Map<String, List<JsonObject>> miyinHistory = new HashMap<>();
    /** Payment orders by order number (CREATE_PAY_ORDER, WalletEndpoints); "paid" turns true only when the payment service notifies it. */
    public final Map<String, JsonObject> payOrders = new LinkedHashMap<>();
    /** Profile views (看过): viewer id → (viewed user id → last time, ms); the 看过我 lists read it. */
    public final Map<String, Map<String, Long>> looks = new HashMap<>();
    /** Post likes (赞过): liker id → (post author id → last time, ms); the 赞过我 lists read it. */
    public final Map<String, Map<String, Long>> praises = new HashMap<>();
    /** Posts (动态) by id in posting order: {id, userId, content, contentType, contentLink[url], cover, duration, time, titles, status, likedBy[], commentCount, shareCount, playCount}; FindEndpoints.addPost(...) adds one, FindEndpoints.topic(...) renders one as model.Topic for a viewer. */
    public final Map<String, JsonObject> posts = new LinkedHashMap<>();
    /** Likes (喜欢, ADD_LOVE_LIST): user id → the ids of the users they like. */
    public final Map<String, java.util.Set<String>> likes = new HashMap<>();
    /** Blacklists (ADD_BLACKLIST / REMOVE_BLACKLIST): user id → the ids they blacklisted, oldest first. */
    public final Map<String, java.util.Set<String>> blacklists = new HashMap<>();
    /** 觅音 balances (minutes of video call credit) by user id; IM_CALL_TOKEN / CALL_MINUTE_PAY spend them. */
    public final Map<String, Integer> miyin = new HashMap<>();
    /** Exchanged match chances (兑换的匹配机会, MATCH_COUNT pairCountScore) by user id; a match with pay type 3 spends one. */
    public final Map<String, Integer> matchChances = new HashMap<>();
    /** Match type (1-9, MATCH_MSG) by conversation id "smallerId_largerId"; CONVERSATION_MATCH_TYPE reads it. */
    public final Map<String, Integer> conversationMatchTypes = new HashMap<>();
    /** AI chat tokens by user id: balance left and total spent (AI_ROLES balance / cost). */
    public final Map<String, Long> aiTokenBalance = new HashMap<>();
    public final Map<String, Long> aiTokenCost = new HashMap<>();
    /** Notices of the messages tab (收到的赞 / 评论 / 新增喜欢), oldest first: {kind "praise"|"reply"|"love", toUserId, fromUserId, createTime ms, read, momentId, momentReplyId, comment, reply}; add one with MessageEndpoints.notice(...). */
    public final List<JsonObject> notices = new ArrayList<>();
    /** 帮约 requests (HELP_CREATE, MessageEndpoints), oldest first: {meetId, userId, toUserId, createTime ms, status "1"} (model.MyHelp); MY_HELP_LIST reads them. */
    public final List<JsonObject> helpRequests = new ArrayList<>();
    /** Store match-making requests (COMMIT_XQ_FILTER), oldest first, in model.StoreHelp's shape plus "userId"; XQ_FILTER_LIST (SettingsEndpoints) reads them. */
    public final List<JsonObject> xqFilters = new ArrayList<>();
    /** Offline events (活动) by id in model.XMAty's shape (GET_ACTIVITY_LIST); sign-ups (GET_ACTIVITY_COMMIT status 1 / 0) and favourites: user id → (event id → XMAty status I, 1 待参加 .. 4 已取消). */
    public final Map<String, JsonObject> activities = new LinkedHashMap<>();
    public final Map<String, Map<String, Integer>> activitySignups = new HashMap<>();
    public final Map<String, java.util.Set<String>> activityCollects = new HashMap<>();
    /** Online date calls, oldest first: {callUserId, answerUserId, startTime ms, duration S "mm:ss"}; ONLINE_HISTORY_LIST (SettingsEndpoints) reads them. */
    public final List<JsonObject> callRecords = new ArrayList<>();

    public int coins(String userId) {
        return coins.getOrDefault(userId, 0);
    }

    public void spendCoins(String userId, int amount) throws StandInServer.Failure {
        spendCoins(userId, amount, "心觅币消费");
    }

    /** Spends coins and records the spending in the user's coin history under describe. */
    public void spendCoins(String userId, int amount, String describe) throws StandInServer.Failure {
        if (coins(userId) < amount) {
            throw new StandInServer.Failure(500, "心觅币不足");
        }
        coins.put(userId, coins(userId) - amount);
        record(coinHistory, userId, "2", describe, "-" + amount, coins(userId));
    }

    /** Adds a record (type "1" in, "2" out) with the balance after it to a coin or 觅音 history. */
    public static void record(Map<String, List<JsonObject>> history, String userId, String type, String describe,
                              String amount, int balance) {
        JsonObject r = new JsonObject();
        r.addProperty("type", type);
        r.addProperty("describe", describe);
        r.addProperty("date", System.currentTimeMillis());
        r.addProperty("currencyString", amount);
        r.addProperty("current", String.valueOf(balance));
        history.computeIfAbsent(userId, k -> new ArrayList<>()).add(r);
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
        // the whole model.UserDetail shape, empty until registration (RegAty) fills it
        u.addProperty("gender", 0);
        u.addProperty("age", 0);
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
        interest.add("list", new JsonArray());
        u.add("interest", interest);
        u.add("relationship", new JsonArray());
        JsonObject base = new JsonObject();
        // no birthday given yet: the account's creation time (age 0, so RegAty asks for one)
        base.addProperty("birthday", System.currentTimeMillis());
        base.addProperty("height", 0);
        base.addProperty("weight", 0);
        for (String key : new String[]{"city", "hometown", "education", "income", "emotion", "occupation"}) {
            base.addProperty(key, "");
        }
        u.add("baseInfo", base);
        users.put(id, u);
        if (phone != null && !phone.isEmpty()) {
            userOfPhone.put(phone, id);
        }
        return u;
    }

    /** The user whose live WeChat binding has this openid, or null. */
    public String userOfOpenId(String openId) {
        for (Map.Entry<String, JsonObject> e : wechatBindings.entrySet()) {
            JsonObject b = e.getValue();
            if (!b.get("isDel").getAsBoolean() && b.get("openId").getAsString().equals(openId)) {
                return e.getKey();
            }
        }
        return null;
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
        JsonObject interest = new JsonObject();
        JsonArray list = new JsonArray();
        for (String name : new String[]{"旅行", "电影", "美食"}) {
            JsonObject i = new JsonObject();
            i.addProperty("interestName", name);
            list.add(i);
        }
        interest.add("list", list);
        u.add("interest", interest);
        JsonObject base = u.getAsJsonObject("baseInfo");
        base.addProperty("birthday", birth);
        base.addProperty("height", gender == 1 ? 178 : 165);
        base.addProperty("weight", gender == 1 ? 70 : 50);
        base.addProperty("city", city);
        base.addProperty("hometown", city);
        base.addProperty("education", "本科");
        base.addProperty("income", "10-20万");
        base.addProperty("emotion", "未婚");
        base.addProperty("occupation", "设计师");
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
