/*
 * Part of the stand-in backend (see StandInServer): the endpoints of waves, user profiles,
 * reports, events, the core-needs test and calls.
 *
 * Waves (心觅波): each user has WAVE_SEND_MAX free sends and WAVE_RECEIVE_MAX free receives a day;
 * once they are used up a send or a receive costs one coin (Store.spendCoins checks the balance).
 * The counts keep the spelling receiceCount / receiceMax the app reads. Profiles (USER_BASEINFO)
 * are the Store's users seen by the viewer: isLike and blackStatus come from Store.likes and
 * Store.blacklists, and the view is recorded in Store.looks. Calls are paid in 觅音
 * (Store.miyin, CALL_MINUTE_PRICE a minute). MBTI_QUESTION's questions and mbtiResult(type) also
 * serve PointsEndpoints' MBTI_RESULT.
 */
package com.braberia.dating.server;

import com.braberia.dating.other.Constant;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;

public final class SocialEndpoints {

    public static final int WAVE_SEND_MAX = 3;
    public static final int WAVE_RECEIVE_MAX = 3;
    /** 觅音 charged for each started minute of a video call. */
    public static final int CALL_MINUTE_PRICE = 10;
    static final int SAMPLE_COINS = 10;
    static final int SAMPLE_MIYIN = 30;
    static final String SAMPLE_PHONE = "13900000000";

    /** A 1x1 PNG for the seeded photo wave. */
    public static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");

    /** This area's data. */
    public static final class State {
        /** Waves sent, oldest first: {id, userId, type 1|2|3, text, links[], duration, time, receivers[]}. */
        public final List<JsonObject> waves = new ArrayList<>();
        /** Wave history by user, oldest first, in model.MyWaveHistory's shape plus nickname. */
        public final Map<String, List<JsonObject>> waveHistory = new HashMap<>();
        /** Waves sent / received today by "userId|date": {sent, received}. */
        final Map<String, int[]> waveUsedByDay = new HashMap<>();
        /** Reports (INFO_REPORT), oldest first: {informant, userId, type, describe, time}. */
        public final List<JsonObject> reports = new ArrayList<>();
        /** The core-needs options (model.CoreTestItem without score). */
        public final List<JsonObject> coreOptions = new ArrayList<>();
        /** Saved core-needs results: user id → type ("16", "10", "5", "3") → [{options, score}] in the user's order. */
        public final Map<String, Map<String, JsonArray>> coreResults = new HashMap<>();
        /** Video call scenes (model.CallRoom). */
        public final List<JsonObject> rooms = new ArrayList<>();
        /** Call tokens (IM_CALL_TOKEN): token → {caller, callee, minutes, finished}. */
        public final Map<String, JsonObject> callTokens = new HashMap<>();
        /** MBTI questions (model.MBTIQuestion). */
        public final List<JsonObject> questions = new ArrayList<>();
        final Random random = new Random();
        int nextWaveId = 1;

        /** Free waves used today: {sent, received}. */
        public int[] waveUsed(String userId) {
            return waveUsedByDay.computeIfAbsent(userId + "|" + LocalDate.now(), k -> new int[2]);
        }
    }

    private static final Map<Store, State> STATES = new WeakHashMap<>();

    /** This area's data on a server (for tests). */
    public static State of(StandInServer s) {
        synchronized (STATES) {
            return STATES.get(s.store);
        }
    }

    private SocialEndpoints() {
    }

    static void register(StandInServer s) {
        Store db = s.store;
        State st = new State();
        synchronized (STATES) {
            STATES.put(db, st);
        }
        seed(db, st);

        // ---- waves ----

        s.on(Constant.QUERY_WAVE_AMOUNT, call -> {
            int[] used = st.waveUsed(call.user());
            JsonObject d = new JsonObject();
            d.addProperty("sendCount", WAVE_SEND_MAX - used[0]);
            d.addProperty("sendMax", WAVE_SEND_MAX);
            d.addProperty("receiceCount", WAVE_RECEIVE_MAX - used[1]);
            d.addProperty("receiceMax", WAVE_RECEIVE_MAX);
            return d;
        });

        s.on(Constant.SEND_WAVE_MSG, call -> {
            String me = call.user();
            int type = call.intParam("type", 0);
            JsonObject w = new JsonObject();
            w.addProperty("id", String.valueOf(st.nextWaveId++));
            w.addProperty("userId", me);
            w.addProperty("type", type);
            w.addProperty("text", "");
            w.add("links", new JsonArray());
            w.addProperty("duration", "");
            if (type == 1) {
                String content = call.param("content").trim();
                if (content.isEmpty() || content.length() > 500) {
                    throw new StandInServer.Failure(500, "请输入发送内容！");
                }
                w.addProperty("text", content);
            } else if (type == 2 || type == 3) {
                JsonArray links = call.body != null && call.body.has("links") && call.body.get("links").isJsonArray()
                        ? call.body.getAsJsonArray("links") : new JsonArray();
                if (links.size() == 0 || links.get(0).getAsString().isEmpty()) {
                    throw new StandInServer.Failure(500, type == 2 ? "请选择要投送的图片！" : "声音未录制！");
                }
                w.add("links", links.deepCopy());
                if (type == 3) {
                    int duration = call.intParam("duration", 0);
                    if (duration < 1 || duration > 60) {
                        throw new StandInServer.Failure(500, "声音时长不对！");
                    }
                    w.addProperty("duration", String.valueOf(duration));
                }
            } else {
                throw new StandInServer.Failure(500, "心觅波类型错误");
            }
            int[] used = st.waveUsed(me);
            if (used[0] < WAVE_SEND_MAX) {
                used[0]++;
            } else {
                db.spendCoins(me, 1, "发送心觅波");
            }
            w.addProperty("time", System.currentTimeMillis());
            w.add("receivers", new JsonArray());
            st.waves.add(w);
            history(st, me, w, 1, me);
            return new JsonObject();
        });

        // A wave of another user this user has not received yet, picked at random; the free count
        // first, else one coin.
        s.on(Constant.RECEIVE_WAVE_MSG, call -> {
            String me = call.user();
            List<JsonObject> candidates = new ArrayList<>();
            for (JsonObject w : st.waves) {
                String from = str(w, "userId");
                if (!from.equals(me) && !contains(w.getAsJsonArray("receivers"), me)
                        && !blocked(db, me, from) && !blocked(db, from, me) && db.user(from) != null) {
                    candidates.add(w);
                }
            }
            if (candidates.isEmpty()) {
                throw new StandInServer.Failure(500, "暂时没有新的心觅波，稍后再来吧！");
            }
            int[] used = st.waveUsed(me);
            if (used[1] < WAVE_RECEIVE_MAX) {
                used[1]++;
            } else {
                db.spendCoins(me, 1, "接收心觅波");
            }
            JsonObject w = candidates.get(st.random.nextInt(candidates.size()));
            w.getAsJsonArray("receivers").add(me);
            history(st, me, w, 2, str(w, "userId"));
            JsonObject d = new JsonObject();
            d.addProperty("type", w.get("type").getAsInt());
            d.addProperty("text", str(w, "text"));
            d.add("links", links(s, w));
            d.addProperty("duration", str(w, "duration"));
            d.addProperty("time", w.get("time").getAsLong());
            d.addProperty("userId", str(w, "userId"));
            return d;
        });

        // The user's sent and received waves, newest first, "size" a page.
        s.on(Constant.WAVE_HISTORY, call -> {
            String me = call.user();
            List<JsonObject> all = new ArrayList<>(st.waveHistory.getOrDefault(me, Collections.emptyList()));
            Collections.reverse(all);
            JsonArray list = new JsonArray();
            for (JsonObject h : page(all, call.intParam("current", 1), call.intParam("size", 10))) {
                JsonObject o = h.deepCopy();
                JsonArray links = new JsonArray();
                for (JsonElement e : h.getAsJsonArray("links")) {
                    links.add(url(s, e.getAsString()));
                }
                o.add("links", links);
                JsonObject peer = db.user(str(h, "userId"));
                o.addProperty("nickname", peer == null ? "" : str(peer, "nickname"));
                list.add(o);
            }
            JsonObject d = new JsonObject();
            d.add("list", list);
            d.addProperty("total", all.size());
            return d;
        });

        // ---- profiles ----

        s.on(Constant.USER_BASEINFO, call -> {
            String me = call.user();
            String to = call.param("toUserId");
            JsonObject u = db.user(to);
            if (u == null || !"2".equals(str(u, "status"))) {
                throw new StandInServer.Failure(500, "用户不存在");
            }
            JsonObject d = u.deepCopy();
            d.remove("phone");
            d.addProperty("isLike", db.likes.getOrDefault(me, Collections.emptySet()).contains(to));
            d.addProperty("blackStatus", blocked(db, me, to) ? "1" : "0");
            if (!to.equals(me)) {
                db.looks.computeIfAbsent(me, k -> new HashMap<>()).put(to, System.currentTimeMillis());
            }
            return d;
        });

        s.on(Constant.ADD_LOVE_LIST, call -> {
            String me = call.user();
            String to = call.param("likeUserId");
            if (db.user(to) == null || to.equals(me)) {
                throw new StandInServer.Failure(500, "用户不存在");
            }
            Set<String> mine = db.likes.computeIfAbsent(me, k -> new LinkedHashSet<>());
            if ("1".equals(call.param("status"))) {
                if (mine.add(to)) {
                    MessageEndpoints.notice(db, "love", me, to, "", "", "", "");
                }
            } else {
                mine.remove(to);
            }
            return new JsonObject();
        });

        s.on(Constant.ADD_BLACKLIST, call -> {
            String me = call.user();
            String to = call.param("toUserId");
            if (db.user(to) == null || to.equals(me)) {
                throw new StandInServer.Failure(500, "用户不存在");
            }
            db.blacklists.computeIfAbsent(me, k -> new LinkedHashSet<>()).add(to);
            return new JsonObject();
        });

        // Whether toUserId has userId on their blacklist (CallCheck asks both ways).
        s.on(Constant.QUERY_BLACKLIST_STATE, call -> {
            call.user();
            JsonObject d = new JsonObject();
            d.addProperty("isBlackList", blocked(db, call.param("toUserId"), call.param("userId")));
            return d;
        });

        // 1 offers a greeting: the user has not written to the other yet (nor been matched in chat).
        s.on(Constant.USER_HELLO_STATUS, call -> {
            String me = call.user();
            String to = call.param("toUserId");
            boolean talked = ImHandler.hasSent(me, to)
                    || db.conversationMatchTypes.containsKey(me.compareTo(to) < 0 ? me + "_" + to : to + "_" + me);
            JsonObject d = new JsonObject();
            d.addProperty("status", talked ? 0 : 1);
            return d;
        });

        s.on(Constant.INFO_REPORT, call -> {
            String me = call.user();
            String reported = call.param("userId");
            int type = call.intParam("type", 0);
            String describe = call.param("describe");
            if (describe.trim().isEmpty()) {
                throw new StandInServer.Failure(500, "请填写举报内容！");
            }
            if (type < 1 || type > 6) {
                throw new StandInServer.Failure(500, "请选择举报类型！");
            }
            if (describe.length() > 1000) {
                throw new StandInServer.Failure(500, "举报内容不能超过1000字");
            }
            if (db.user(reported) == null || !me.equals(call.param("informant"))) {
                throw new StandInServer.Failure(500, "举报对象不存在");
            }
            JsonObject r = new JsonObject();
            r.addProperty("informant", me);
            r.addProperty("userId", reported);
            r.addProperty("type", String.valueOf(type));
            r.addProperty("describe", describe);
            r.addProperty("time", System.currentTimeMillis());
            st.reports.add(r);
            return new JsonObject();
        });

        // ---- lists of the retired home pages ----

        s.on(Constant.HOME_CITY, call -> userPage(db, call, (me, u) ->
                !str(base(me), "city").isEmpty() && str(base(me), "city").equals(str(base(u), "city"))));
        s.on(Constant.HOME_MBTI, call -> userPage(db, call, (me, u) -> !str(u, "mbtiType").isEmpty()));
        s.on(Constant.HOME_MICORE, call -> userPage(db, call, (me, u) ->
                u.has("relationship") && u.getAsJsonArray("relationship").size() > 0));

        // ---- events ----

        s.on(Constant.GET_ACTIVITY_LIST, call -> {
            call.user();
            List<JsonObject> all = new ArrayList<>(db.activities.values());
            JsonArray list = new JsonArray();
            for (JsonObject a : page(all, call.intParam("current", 1), 10)) {
                JsonObject o = a.deepCopy();
                o.addProperty("cover", url(s, str(a, "cover")));
                list.add(o);
            }
            JsonObject d = new JsonObject();
            d.add("list", list);
            d.addProperty("total", all.size());
            d.addProperty("jumplink", s.base() + "/activity/page");
            return d;
        });
        // The event's web page (ActivityAty opens it as jumplink?userId=&activeId=&phoneNum=, a shared
        // event link as /pages/bannerActivity with the same query).
        StandInServer.RawEndpoint eventPage = (ex, call) -> {
            JsonObject a;
            synchronized (db) {
                a = db.activities.get(call.query.getOrDefault("activeId", ""));
            }
            String body = a == null ? "<html><body><p>活动不存在</p></body></html>"
                    : "<html><head><meta charset=\"utf-8\"><title>" + str(a, "title") + "</title></head><body><h3>"
                    + str(a, "title") + "</h3><p>" + str(a, "city") + " " + str(a, "address") + "</p></body></html>";
            StandInServer.send(ex, 200, "text/html; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
        };
        s.onRaw(Constant.BASE_URL + "/activity/page", eventPage);
        s.onRaw(Constant.BASE_URL + "/pages/bannerActivity", eventPage);

        // ---- the core-needs test (觅核) ----

        s.on(Constant.GET_CORETEST_OPTIONS, call -> {
            String me = call.user();
            Map<String, JsonArray> saved = st.coreResults.getOrDefault(me, Collections.emptyMap());
            Map<String, Integer> scores = new HashMap<>();
            for (JsonElement e : saved.getOrDefault("16", new JsonArray())) {
                scores.put(str(e.getAsJsonObject(), "options"), e.getAsJsonObject().get("score").getAsInt());
            }
            JsonArray list = new JsonArray();
            for (JsonObject o : st.coreOptions) {
                JsonObject item = o.deepCopy();
                item.addProperty("score", scores.getOrDefault(str(o, "options"), 0));
                list.add(item);
            }
            JsonObject d = new JsonObject();
            d.add("list", list);
            d.addProperty("history", saved.containsKey("3") ? 1 : 0);
            return d;
        });

        s.on(Constant.GET_CORETEST_RESULT, call -> {
            String me = call.user();
            Map<String, JsonArray> saved = st.coreResults.get(me);
            if (saved == null || !saved.containsKey("3")) {
                throw new StandInServer.Failure(500, "还没有觅核结果");
            }
            JsonArray list = new JsonArray();
            for (String type : new String[]{"10", "5", "3"}) {
                JsonObject step = new JsonObject();
                step.addProperty("type", Integer.parseInt(type));
                JsonArray items = new JsonArray();
                for (JsonElement e : saved.getOrDefault(type, new JsonArray())) {
                    items.add(coreItem(st, e.getAsJsonObject()));
                }
                step.add("list", items);
                list.add(step);
            }
            JsonObject d = new JsonObject();
            d.add("list", list);
            return d;
        });

        // type 16: every option rated 1-7; then the kept 10, 5 and 3 in the user's order, each step
        // a subset of the one before. The kept 3 become the profile's relationship.
        s.on(Constant.SAVE_CORETEST_RESULT, call -> {
            String me = call.user();
            String type = call.param("type");
            JsonArray query = call.body != null && call.body.has("optionQuery") && call.body.get("optionQuery").isJsonArray()
                    ? call.body.getAsJsonArray("optionQuery") : new JsonArray();
            Map<String, JsonArray> saved = st.coreResults.computeIfAbsent(me, k -> new HashMap<>());
            String previous;
            int count;
            switch (type) {
                case "16": previous = null; count = st.coreOptions.size(); break;
                case "10": previous = "16"; count = 10; break;
                case "5": previous = "10"; count = 5; break;
                case "3": previous = "5"; count = 3; break;
                default: throw new StandInServer.Failure(500, "觅核步骤错误");
            }
            if (query.size() != count) {
                throw new StandInServer.Failure(500, "请保留" + count + "项需求");
            }
            Set<String> allowed = new LinkedHashSet<>();
            if (previous == null) {
                for (JsonObject o : st.coreOptions) {
                    allowed.add(str(o, "options"));
                }
            } else {
                for (JsonElement e : saved.getOrDefault(previous, new JsonArray())) {
                    allowed.add(str(e.getAsJsonObject(), "options"));
                }
            }
            JsonArray kept = new JsonArray();
            Set<String> seen = new LinkedHashSet<>();
            for (JsonElement e : query) {
                JsonObject q = e.getAsJsonObject();
                String option = str(q, "options");
                int score;
                try {
                    score = Integer.parseInt(str(q, "score"));
                } catch (NumberFormatException ex) {
                    score = 0;
                }
                if (!allowed.contains(option) || !seen.add(option) || score < 1 || score > 7) {
                    throw new StandInServer.Failure(500, "请完成所有评分！");
                }
                JsonObject k = new JsonObject();
                k.addProperty("options", option);
                k.addProperty("score", score);
                kept.add(k);
            }
            saved.put(type, kept);
            if ("3".equals(type)) {
                JsonArray relationship = new JsonArray();
                for (JsonElement e : kept) {
                    JsonObject item = coreItem(st, e.getAsJsonObject());
                    JsonObject r = new JsonObject();
                    r.addProperty("options", str(item, "options"));
                    r.addProperty("title", str(item, "title"));
                    r.addProperty("score", String.valueOf(item.get("score").getAsInt()));
                    relationship.add(r);
                }
                db.user(me).add("relationship", relationship);
            }
            return new JsonObject();
        });

        // ---- MBTI ----

        s.on(Constant.MBTI_QUESTION, call -> {
            call.user();
            JsonObject d = new JsonObject();
            d.add("list", Store.array(st.questions));
            return d;
        });

        // The user's latest type, with the keys of both readers: MBTITestAty (title, type,
        // description) and UserHomeAty (title, text, pairs[] {type, title}).
        s.on(Constant.MBTI_HISTORY_RESULT, call -> {
            call.user();
            JsonObject u = db.user(call.param("userId"));
            String type = u == null ? "" : str(u, "mbtiType").toUpperCase();
            if (!MBTI.containsKey(type)) {
                throw new StandInServer.Failure(500, "还没有MBTI测试结果");
            }
            return mbtiResult(type);
        });

        // ---- video calls ----

        s.on(Constant.CALL_ROOM_LIST, call -> {
            call.user();
            JsonArray list = new JsonArray();
            for (JsonObject r : st.rooms) {
                JsonObject o = r.deepCopy();
                o.addProperty("icon", url(s, str(r, "icon")));
                o.addProperty("image", url(s, str(r, "image")));
                list.add(o);
            }
            JsonObject d = new JsonObject();
            d.add("list", list);
            return d;
        });

        // status 0: not even one minute of 觅音 left; else a token the minute charges refer to.
        s.on(Constant.IM_CALL_TOKEN, call -> {
            String me = call.user();
            JsonObject d = new JsonObject();
            if (db.miyin.getOrDefault(me, 0) < CALL_MINUTE_PRICE) {
                d.addProperty("status", 0);
                return d;
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            JsonObject t = new JsonObject();
            t.addProperty("caller", me);
            t.addProperty("minutes", 0);
            t.addProperty("finished", false);
            st.callTokens.put(token, t);
            d.addProperty("status", 1);
            d.addProperty("callToken", token);
            return d;
        });

        // Charges one minute: duration 1 when it cannot be paid (the call ends), 2 when it was the
        // last minute the balance covers (a warning), else 0.
        s.on(Constant.CALL_MINUTE_PAY, call -> {
            String me = call.user();
            JsonObject t = callToken(st, call, me);
            JsonObject d = new JsonObject();
            int balance = db.miyin.getOrDefault(me, 0);
            if (balance < CALL_MINUTE_PRICE) {
                d.addProperty("duration", 1);
                d.addProperty("tip", "觅音余额不足，通话即将结束");
                return d;
            }
            balance -= CALL_MINUTE_PRICE;
            db.miyin.put(me, balance);
            Store.record(db.miyinHistory, me, "2", "视频通话", "-" + CALL_MINUTE_PRICE, balance);
            t.addProperty("minutes", t.get("minutes").getAsInt() + 1);
            t.addProperty("callee", call.param("callee"));
            boolean last = balance < CALL_MINUTE_PRICE;
            d.addProperty("duration", last ? 2 : 0);
            d.addProperty("tip", last ? "觅音余额仅够通话1分钟，请及时兑换" : "");
            return d;
        });

        // Settles the call: the token is closed and the call goes into the records.
        s.on(Constant.FINISH_CALL_PAY, call -> {
            String me = call.user();
            JsonObject t = callToken(st, call, me);
            long start = parseLong(call.param("startTime"));
            long end = parseLong(call.param("endTime"));
            if (start <= 0 || end < start) {
                throw new StandInServer.Failure(500, "通话时间错误");
            }
            t.addProperty("finished", true);
            long secs = (end - start) / 1000;
            JsonObject r = new JsonObject();
            r.addProperty("callUserId", me);
            r.addProperty("answerUserId", call.param("callee"));
            r.addProperty("startTime", start);
            r.addProperty("duration", String.format("%02d:%02d", secs / 60, secs % 60));
            db.callRecords.add(r);
            return new JsonObject();
        });
    }

    // ---- helpers ----

    interface UserFilter {
        boolean accept(JsonObject me, JsonObject other);
    }

    /** Other users passing the filter, 10 a page after the "time" cursor (how many were given). */
    private static JsonObject userPage(Store db, StandInServer.Call call, UserFilter filter) throws StandInServer.Failure {
        String me = call.user();
        JsonObject self = db.user(me);
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject u : db.otherUsers(me)) {
            if (filter.accept(self, u) && !blocked(db, me, str(u, "userId"))) {
                all.add(u);
            }
        }
        int from = Math.max(0, call.intParam("time", 0));
        int to = Math.min(all.size(), from + 10);
        JsonArray list = new JsonArray();
        for (int i = from; i < to; i++) {
            list.add(recommendUser(self, all.get(i)));
        }
        JsonObject d = new JsonObject();
        d.add("list", list);
        d.addProperty("time", String.valueOf(Math.max(from, to)));
        return d;
    }

    /** A user in model.RecommendUser's shape, as the viewer sees them. */
    private static JsonObject recommendUser(JsonObject me, JsonObject u) {
        JsonObject r = new JsonObject();
        r.addProperty("userId", str(u, "userId"));
        r.addProperty("nickname", str(u, "nickname"));
        r.addProperty("image", str(u, "image"));
        r.addProperty("avatarImage", str(u, "avatarImage"));
        r.addProperty("avatarPosition", u.has("avatarPosition") ? u.get("avatarPosition").getAsInt() : 0);
        r.addProperty("age", str(u, "age"));
        r.addProperty("gender", str(u, "gender"));
        r.addProperty("city", str(base(u), "city"));
        r.addProperty("hometown", str(base(u), "hometown"));
        r.addProperty("targetGoal", str(u, "targetGoal"));
        r.addProperty("isVIP", u.has("isVIP") && u.get("isVIP").getAsBoolean());
        r.addProperty("isReal", u.has("isReal") && u.get("isReal").getAsBoolean());
        r.addProperty("greetStatus", 1);
        JsonArray interest = new JsonArray();
        if (u.has("interest") && u.getAsJsonObject("interest").has("list")) {
            for (JsonElement e : u.getAsJsonObject("interest").getAsJsonArray("list")) {
                interest.add(str(e.getAsJsonObject(), "interestName"));
            }
        }
        r.add("interest", interest);
        r.addProperty("mbti", str(u, "mbtiType"));
        r.addProperty("mymbti", str(me, "mbtiType"));
        JsonArray relationship = new JsonArray();
        if (u.has("relationship")) {
            for (JsonElement e : u.getAsJsonArray("relationship")) {
                relationship.add(str(e.getAsJsonObject(), "title"));
            }
        }
        r.add("relationship", relationship);
        r.addProperty("meetStatus", str(u, "meetStatus"));
        return r;
    }

    /** Adds a wave to a user's history: sendType 1 sent, 2 received; peer = the other user. */
    private static void history(State st, String owner, JsonObject w, int sendType, String peer) {
        JsonObject h = new JsonObject();
        h.addProperty("time", w.get("time").getAsLong());
        h.addProperty("sendType", sendType);
        h.addProperty("userId", peer);
        h.addProperty("contentType", w.get("type").getAsInt());
        h.addProperty("content", str(w, "text"));
        h.add("links", w.getAsJsonArray("links").deepCopy());
        h.addProperty("duration", str(w, "duration"));
        st.waveHistory.computeIfAbsent(owner, k -> new ArrayList<>()).add(h);
    }

    private static JsonArray links(StandInServer s, JsonObject w) {
        JsonArray a = new JsonArray();
        for (JsonElement e : w.getAsJsonArray("links")) {
            a.add(url(s, e.getAsString()));
        }
        return a;
    }

    /** Seeded files are kept as "/files/<key>"; uploaded ones arrive as whole URLs. */
    private static String url(StandInServer s, String link) {
        return link.startsWith("/") ? s.base() + link : link;
    }

    /** Whether owner has other on their blacklist. */
    private static boolean blocked(Store db, String owner, String other) {
        return db.blacklists.getOrDefault(owner, Collections.emptySet()).contains(other);
    }

    private static JsonObject callToken(State st, StandInServer.Call call, String me) throws StandInServer.Failure {
        JsonObject t = st.callTokens.get(call.param("callToken"));
        if (t == null || !str(t, "caller").equals(me) || !me.equals(call.param("caller"))
                || t.get("finished").getAsBoolean()) {
            throw new StandInServer.Failure(500, "通话凭证无效");
        }
        return t;
    }

    /** The option with the user's score, in model.CoreTestItem's shape. */
    private static JsonObject coreItem(State st, JsonObject kept) {
        for (JsonObject o : st.coreOptions) {
            if (str(o, "options").equals(str(kept, "options"))) {
                JsonObject item = o.deepCopy();
                item.addProperty("score", kept.get("score").getAsInt());
                return item;
            }
        }
        throw new IllegalStateException("unknown option " + kept);
    }

    private static <T> List<T> page(List<T> all, int current, int size) {
        int from = Math.max(0, (Math.max(1, current) - 1) * Math.max(1, size));
        return from >= all.size() ? Collections.emptyList() : all.subList(from, Math.min(all.size(), from + size));
    }

    private static boolean contains(JsonArray a, String value) {
        for (JsonElement e : a) {
            if (e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject base(JsonObject u) {
        return u != null && u.has("baseInfo") && u.get("baseInfo").isJsonObject() ? u.getAsJsonObject("baseInfo") : new JsonObject();
    }

    private static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static long parseLong(String v) {
        try {
            return Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---- MBTI types ----

    /** type → {name, description, love text, best pairs}. */
    static final Map<String, String[]> MBTI = new LinkedHashMap<>();

    static {
        mbti("ISTJ", "检查者型", "踏实可靠，重视规则与责任，做事有条理。", "在感情里忠诚稳定，用行动表达爱意。", "ESFP", "ESTP");
        mbti("ISFJ", "守卫者型", "温和体贴，默默照顾身边的人。", "细心周到，愿意为伴侣付出，需要被肯定。", "ESFP", "ESTP");
        mbti("INFJ", "提倡者型", "理想主义，洞察人心，追求有意义的关系。", "渴望深层的心灵连接，对感情认真专一。", "ENFP", "ENTP");
        mbti("INTJ", "建筑师型", "独立理性，善于规划，目标明确。", "慢热而真诚，欣赏能与之深度交流的伴侣。", "ENFP", "ENTP");
        mbti("ISTP", "鉴赏家型", "冷静务实，动手能力强，享受自由。", "不善言辞，但会用实际行动解决问题。", "ESFJ", "ESTJ");
        mbti("ISFP", "探险家型", "温柔敏感，热爱生活中的美。", "浪漫而包容，需要被温柔以待。", "ENFJ", "ESFJ");
        mbti("INFP", "调停者型", "理想主义，富有同理心，忠于内心。", "向往纯粹的爱情，愿意为爱付出真心。", "ENFJ", "ENTJ");
        mbti("INTP", "逻辑学家型", "好奇心强，喜欢思考与分析。", "需要空间与理解，欣赏聪明独立的伴侣。", "ENTJ", "ESTJ");
        mbti("ESTP", "企业家型", "精力充沛，行动力强，喜欢冒险。", "热情直接，让恋爱充满新鲜感。", "ISFJ", "ISTJ");
        mbti("ESFP", "表演者型", "开朗活泼，享受当下，感染力强。", "热情浪漫，喜欢与伴侣一起体验生活。", "ISFJ", "ISTJ");
        mbti("ENFP", "竞选者型", "热情洋溢，富有创意，善于激励他人。", "充满想象力，真诚地欣赏伴侣的独特。", "INFJ", "INTJ");
        mbti("ENTP", "辩论家型", "机智敏捷，喜欢挑战与新点子。", "风趣幽默，需要能与之碰撞思想的伴侣。", "INFJ", "INTJ");
        mbti("ESTJ", "总经理型", "务实高效，善于组织与管理。", "负责可靠，会认真经营一段关系。", "ISTP", "INTP");
        mbti("ESFJ", "执政官型", "热心友善，重视和谐与传统。", "体贴周到，乐于照顾伴侣的感受。", "ISFP", "ISTP");
        mbti("ENFJ", "主人公型", "富有魅力，善解人意，乐于助人。", "全心投入，帮助伴侣成为更好的自己。", "INFP", "ISFP");
        mbti("ENTJ", "指挥官型", "果断自信，目标导向，天生的领导者。", "坦率坚定，希望与伴侣共同成长。", "INFP", "INTP");
    }

    private static void mbti(String type, String name, String description, String text, String... pairs) {
        String[] v = new String[3 + pairs.length];
        v[0] = name;
        v[1] = description;
        v[2] = text;
        System.arraycopy(pairs, 0, v, 3, pairs.length);
        MBTI.put(type, v);
    }

    static JsonObject mbtiResult(String type) {
        String[] v = MBTI.get(type);
        JsonObject d = new JsonObject();
        d.addProperty("title", v[0]);
        d.addProperty("type", type);
        d.addProperty("description", v[1]);
        d.addProperty("text", v[2]);
        JsonArray pairs = new JsonArray();
        for (int i = 3; i < v.length; i++) {
            JsonObject p = new JsonObject();
            p.addProperty("type", v[i]);
            p.addProperty("title", MBTI.get(v[i])[0]);
            pairs.add(p);
        }
        d.add("pairs", pairs);
        return d;
    }

    // ---- sample content ----

    private static void seed(Store db, State st) {
        String sample = db.userOfPhone.get(SAMPLE_PHONE);
        db.coins.putIfAbsent(sample, SAMPLE_COINS);
        db.miyin.putIfAbsent(sample, SAMPLE_MIYIN);

        // three waves waiting in the pool: a text, a photo and a voice
        db.files.put("wave-photo.png", PNG);
        db.files.put("wave-voice.wav", wav(5));
        long now = System.currentTimeMillis();
        seedWave(st, db.userOfPhone.get("13800000001"), 1, "周末想去爬山，有人一起吗？", "", "", now - 3_600_000L);
        seedWave(st, db.userOfPhone.get("13800000002"), 2, "", "/files/wave-photo.png", "", now - 2_400_000L);
        seedWave(st, db.userOfPhone.get("13800000003"), 3, "", "/files/wave-voice.wav", "5", now - 1_200_000L);

        if (db.activities.isEmpty()) {
            db.files.put("activity-cover.png", PNG);
            String[][] events = {
                    {"周末西湖徒步交友", "杭州", "西湖断桥", "0"},
                    {"单身咖啡品鉴会", "杭州", "湖滨银泰咖啡馆", "3900"},
                    {"桌游之夜", "上海", "静安区桌游吧", "5900"},
                    {"城市夜跑", "杭州", "钱江新城", "0"},
                    {"手作陶艺体验", "北京", "798艺术区", "9900"},
                    {"读书分享会", "成都", "宽窄巷子书店", "0"},
                    {"露营烧烤派对", "杭州", "千岛湖营地", "12900"},
                    {"电影交友夜", "上海", "徐汇区影院", "4900"},
                    {"美食探店", "杭州", "河坊街", "2900"},
                    {"羽毛球友谊赛", "南京", "奥体中心", "1900"},
                    {"音乐节同行", "杭州", "白马湖", "19900"},
                    {"插花沙龙", "广州", "天河区花艺馆", "6900"},
            };
            LocalDate day = LocalDate.now().plusDays(3);
            for (int i = 0; i < events.length; i++) {
                JsonObject a = new JsonObject();
                a.addProperty("id", String.valueOf(101 + i));
                a.addProperty("cover", "/files/activity-cover.png");
                a.addProperty("status", 1);
                a.addProperty("price", events[i][3]);
                a.addProperty("city", events[i][1]);
                a.addProperty("title", events[i][0]);
                a.addProperty("address", events[i][2]);
                long start = day.plusDays(i).atTime(14, 0).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
                a.addProperty("executionStartDate", start);
                a.addProperty("executionEndDate", start + 3 * 3_600_000L);
                db.activities.put(a.get("id").getAsString(), a);
            }
        }

        String[][] options = {
                {"安全感", "对方让我感到安心、可依靠", "不用担心被突然离开"},
                {"信任", "彼此坦诚，不互相猜疑", "给对方足够的空间"},
                {"尊重", "尊重我的想法与选择", "平等地对待彼此"},
                {"陪伴", "有时间一起度过", "需要时对方就在身边"},
                {"沟通", "有话好好说，愿意倾听", "矛盾能及时说开"},
                {"成长", "一起变成更好的人", "支持彼此的目标"},
                {"自由", "保有自己的生活与朋友", "不被过度控制"},
                {"浪漫", "生活中有惊喜与仪式感", "偶尔的甜言蜜语"},
                {"家庭", "重视彼此的家人", "愿意共同组建家庭"},
                {"责任", "说到做到，有担当", "遇事不逃避"},
                {"包容", "接纳我的缺点", "吵架后愿意和好"},
                {"经济保障", "有稳定的收入与规划", "不为钱发愁"},
                {"共同爱好", "有一起做的事情", "聊得来、玩得到一起"},
                {"亲密", "身体与情感上的亲近", "愿意表达爱意"},
                {"幽默", "相处轻松有趣", "能逗我开心"},
                {"认可", "欣赏我、肯定我", "为我感到骄傲"},
        };
        for (int i = 0; i < options.length; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("options", String.valueOf((char) ('A' + i)));
            o.addProperty("title", options[i][0]);
            JsonArray content = new JsonArray();
            content.add(options[i][1]);
            content.add(options[i][2]);
            o.add("content", content);
            o.addProperty("guide", "按重要程度打分：1星不重要，7星非常重要");
            st.coreOptions.add(o);
        }

        String[][] rooms = {
                {"海边日落", "在海风与夕阳里慢慢聊"},
                {"星空露营", "躺在星空下说说心里话"},
                {"咖啡馆", "像第一次约会那样轻松聊天"},
        };
        for (int i = 0; i < rooms.length; i++) {
            db.files.put("room-" + (i + 1) + ".png", PNG);
            JsonObject r = new JsonObject();
            r.addProperty("name", rooms[i][0]);
            r.addProperty("description", rooms[i][1]);
            r.addProperty("icon", "/files/room-" + (i + 1) + ".png");
            r.addProperty("image", "/files/room-" + (i + 1) + ".png");
            st.rooms.add(r);
        }

        // 28 questions, 7 for each pair of letters
        String[][] questions = {
                {"E", "I", "聚会结束后，你通常会", "觉得精力充沛，还想再聊", "想一个人安静待一会儿"},
                {"E", "I", "认识新朋友时，你更常", "主动打招呼", "等对方先开口"},
                {"E", "I", "周末你更想", "约朋友出去玩", "在家看书追剧"},
                {"E", "I", "遇到烦心事，你会", "找人倾诉", "自己消化"},
                {"E", "I", "在团队里，你通常", "积极发言", "先听再说"},
                {"E", "I", "理想的约会是", "热闹的音乐节", "安静的小餐厅"},
                {"E", "I", "你的朋友圈", "很广，认识很多人", "不大，但都很亲近"},
                {"S", "N", "你更相信", "亲身经历的事实", "直觉和灵感"},
                {"S", "N", "读一本书时，你更在意", "具体的情节细节", "背后的寓意"},
                {"S", "N", "做计划时，你更关注", "眼前可行的步骤", "长远的可能性"},
                {"S", "N", "描述一件事时，你倾向", "按顺序讲清楚", "讲整体的感觉"},
                {"S", "N", "你更喜欢的工作是", "有明确流程的", "需要创意的"},
                {"S", "N", "别人说你", "脚踏实地", "想象力丰富"},
                {"S", "N", "学习新东西时，你喜欢", "先看例子动手做", "先理解原理"},
                {"T", "F", "做决定时，你更看重", "逻辑和道理", "感受和关系"},
                {"T", "F", "朋友向你诉苦，你会", "帮他分析怎么解决", "先安慰他的情绪"},
                {"T", "F", "你更希望被评价为", "能干的人", "温暖的人"},
                {"T", "F", "争论时，你更在意", "谁说得对", "别伤了和气"},
                {"T", "F", "批评别人时，你会", "直接指出问题", "委婉照顾感受"},
                {"T", "F", "看电影时，你更常", "分析剧情漏洞", "被情节感动"},
                {"T", "F", "选择伴侣时，你更看重", "三观和能力", "感觉和心动"},
                {"J", "P", "出门旅行前，你会", "做好详细攻略", "到了再说"},
                {"J", "P", "你的房间通常", "整整齐齐", "乱中有序"},
                {"J", "P", "面对截止日期，你", "提前完成", "最后冲刺"},
                {"J", "P", "计划被打乱时，你", "会有点烦躁", "觉得无所谓"},
                {"J", "P", "你更喜欢的生活是", "有规律的", "随性自由的"},
                {"J", "P", "购物时，你通常", "列好清单再买", "逛到喜欢的就买"},
                {"J", "P", "约会时间，你更喜欢", "提前定好", "临时约起"},
        };
        for (String[] q : questions) {
            JsonObject o = new JsonObject();
            o.addProperty("question", q[2]);
            o.addProperty("dimensionA", q[0]);
            o.addProperty("dimensionB", q[1]);
            o.addProperty("optionA", q[3]);
            o.addProperty("optionB", q[4]);
            st.questions.add(o);
        }
    }

    private static void seedWave(State st, String from, int type, String text, String link, String duration, long time) {
        JsonObject w = new JsonObject();
        w.addProperty("id", String.valueOf(st.nextWaveId++));
        w.addProperty("userId", from);
        w.addProperty("type", type);
        w.addProperty("text", text);
        JsonArray links = new JsonArray();
        if (!link.isEmpty()) {
            links.add(link);
        }
        w.add("links", links);
        w.addProperty("duration", duration);
        w.addProperty("time", time);
        w.add("receivers", new JsonArray());
        st.waves.add(w);
        history(st, from, w, 1, from);
    }

    /** A silent 8 kHz mono 16-bit WAV of the given seconds. */
    static byte[] wav(int seconds) {
        int dataLen = 8000 * 2 * seconds;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeAscii(out, "RIFF");
        writeInt(out, 36 + dataLen);
        writeAscii(out, "WAVEfmt ");
        writeInt(out, 16);
        writeShort(out, 1);
        writeShort(out, 1);
        writeInt(out, 8000);
        writeInt(out, 16000);
        writeShort(out, 2);
        writeShort(out, 16);
        writeAscii(out, "data");
        writeInt(out, dataLen);
        out.write(new byte[dataLen], 0, dataLen);
        return out.toByteArray();
    }

    private static void writeAscii(ByteArrayOutputStream out, String s) {
        byte[] b = s.getBytes(StandardCharsets.US_ASCII);
        out.write(b, 0, b.length);
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v & 0xff);
        out.write((v >> 8) & 0xff);
        out.write((v >> 16) & 0xff);
        out.write((v >> 24) & 0xff);
    }

    private static void writeShort(ByteArrayOutputStream out, int v) {
        out.write(v & 0xff);
        out.write((v >> 8) & 0xff);
    }
}
