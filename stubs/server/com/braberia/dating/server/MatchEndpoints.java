/*
 * Part of the stand-in backend (see StandInServer): the endpoints of the home tab and matching
 * — banners, recommended users (with the filter), AI roles, match quota, the nine match kinds with
 * their chat card and ratings, and 觅信 (send / receive, quota-gated).
 * The server counts everything itself: free matches per day, exchanged chances (Store.matchChances),
 * coins (Store.spendCoins); the app only sends a pay type (0 free, 1 coin, 2 reward video, 3 chance).
 */
package com.braberia.dating.server;

import com.braberia.dating.other.Constant;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

final class MatchEndpoints {

    static final int FREE_MATCHES_PER_DAY = 3;
    static final int FREE_MIXIN_SENDS_PER_DAY = 1;
    static final int FREE_MIXIN_RECEIVES_PER_DAY = 1;
    static final long AI_TOKENS_FOR_NEW_USER = 5000;

    /** This area's data. */
    static final class State {
        /** Free things used today, by "kind|userId|date". */
        final Map<String, Integer> usedToday = new HashMap<>();
        /** The last user each user was matched with, by "userId|matchKind" (rematches move on). */
        final Map<String, String> lastMatched = new HashMap<>();
        /** The latest match result of each user: [matched user id, moment id or ""]. */
        final Map<String, String[]> lastResult = new HashMap<>();
        /** Match ratings (SET_MATCH_SCORE): moment id → rater id → 1..5. */
        final Map<String, Map<String, Integer>> scores = new HashMap<>();
        /** 觅信 waiting to be received, oldest first: {id, userId, content, images, time}. */
        final List<JsonObject> mixins = new ArrayList<>();
        /** 觅信 received: {id, userId (sender), receiver, content, images}. */
        final List<JsonObject> receivedMixins = new ArrayList<>();
        final List<JsonObject> banners = new ArrayList<>();
        final List<JsonObject> aiRoles = new ArrayList<>();
        int nextMixinId = 1;

        int used(String kind, String userId) {
            return usedToday.getOrDefault(kind + "|" + userId + "|" + LocalDate.now(), 0);
        }

        void use(String kind, String userId) {
            usedToday.merge(kind + "|" + userId + "|" + LocalDate.now(), 1, Integer::sum);
        }
    }

    /** The green-line labels MatchLineAty draws as tiles (a label outside these shows nowhere). */
    static final List<String> GREEN_LINES = Arrays.asList("喜欢整理收纳", "开飞机/开游艇", "喜欢照顾宠物", "会理财",
            "会处理网络问题", "会做饭", "会修理家电/水电", "善于沟通", "主动处理沟通", "有点子/擅长玩", "喜欢并能照顾小孩");

    static final Map<String, String> MBTI_NAMES = new HashMap<>();

    static {
        String[] names = {"INTJ", "建筑师", "INTP", "逻辑学家", "ENTJ", "指挥官", "ENTP", "辩论家", "INFJ", "提倡者",
                "INFP", "调停者", "ENFJ", "主人公", "ENFP", "竞选者", "ISTJ", "物流师", "ISFJ", "守卫者", "ESTJ", "总经理",
                "ESFJ", "执政官", "ISTP", "鉴赏家", "ISFP", "探险家", "ESTP", "企业家", "ESFP", "表演者"};
        for (int i = 0; i < names.length; i += 2) {
            MBTI_NAMES.put(names[i], names[i + 1]);
        }
    }

    /** A 1×1 PNG for the banners' pictures. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    /** Each server's state, for the tests' look at what the server keeps. */
    private static final Map<StandInServer, State> STATES = Collections.synchronizedMap(new WeakHashMap<>());

    private MatchEndpoints() {
    }

    static State state(StandInServer s) {
        return STATES.get(s);
    }

    static void register(StandInServer s) {
        Store db = s.store;
        State st = new State();
        STATES.put(s, st);
        seed(db, st);

        // ---- home: banners, recommended users, AI roles ----

        s.on(Constant.RECOMMEND_TOP_BANNER, call -> {
            JsonArray list = new JsonArray();
            for (JsonObject b : st.banners) {
                if (b.get("position").getAsString().equals(call.param("position"))) {
                    JsonObject o = b.deepCopy();
                    o.addProperty("image", s.base() + "/files/" + b.get("image").getAsString());
                    if (o.get("param").getAsString().startsWith("/")) {
                        o.addProperty("param", s.base() + o.get("param").getAsString());
                    }
                    list.add(o);
                }
            }
            JsonObject d = new JsonObject();
            d.add("list", list);
            return d;
        });
        StartEndpoints.page(s, Constant.BASE_URL + "/pages/bannerFranchisee", "招商加盟", "欢迎加盟心觅线下门店。");
        StartEndpoints.page(s, Constant.BASE_URL + "/pages/safety", "交友安全指南", "见面请选择公共场所，保护好个人信息。");

        // Other registered users in registration order, paged by the "time" cursor (how many were
        // already given); HomeFilterAty adds ageMin / ageMax and city "省-市".
        s.on(Constant.HOME_RECOMMEND_USER, call -> {
            String me = call.user();
            int from = Math.max(0, call.intParam("time", 0));
            int size = Math.max(1, call.intParam("size", 10));
            int ageMin = call.intParam("ageMin", 0);
            int ageMax = call.intParam("ageMax", 200);
            String city = call.param("city");
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject u : db.otherUsers(me)) {
                int age = intOf(u, "age");
                if (age < ageMin || age > ageMax) {
                    continue;
                }
                if (blocked(db, me, id(u)) || !city.isEmpty() && !inCity(u, city)) {
                    continue;
                }
                all.add(u);
            }
            JsonArray list = new JsonArray();
            int to = Math.min(all.size(), from + size);
            for (int i = from; i < to; i++) {
                list.add(recommendUser(me, all.get(i)));
            }
            JsonObject d = new JsonObject();
            d.add("list", list);
            d.addProperty("time", String.valueOf(Math.max(from, to)));
            return d;
        });

        s.on(Constant.AI_ROLES, call -> {
            String me = call.user();
            db.aiTokenBalance.putIfAbsent(me, AI_TOKENS_FOR_NEW_USER);
            JsonObject d = new JsonObject();
            d.add("list", Store.array(st.aiRoles));
            d.addProperty("balance", db.aiTokenBalance.get(me));
            d.addProperty("cost", db.aiTokenCost.getOrDefault(me, 0L));
            return d;
        });

        // ---- match quota and prerequisites ----

        s.on(Constant.MATCH_COUNT, call -> {
            String me = call.user();
            JsonObject d = new JsonObject();
            d.addProperty("pairRestCount", freeLeft(st, me));
            d.addProperty("currency", db.coins(me));
            d.addProperty("pairCountScore", db.matchChances.getOrDefault(me, 0));
            return d;
        });

        // The user's own posts by kind: the voice / video / drawing matches need one of their own.
        s.on(Constant.NEWS_COUNT, call -> {
            String me = call.user();
            JsonObject d = new JsonObject();
            d.addProperty("audioCount", postsOf(db, me, "3").size());
            d.addProperty("videoCount", postsOf(db, me, "2").size());
            d.addProperty("drawCount", postsOf(db, me, "4").size());
            return d;
        });

        // ---- the nine matches ----

        s.on(Constant.MATCH_CITY, call -> match(db, st, call, "city"));
        s.on(Constant.MATCH_FAVORITE, call -> match(db, st, call, "favorite"));
        s.on(Constant.MATCH_LINE, call -> match(db, st, call, "line"));
        s.on(Constant.MATCH_STYLE, call -> match(db, st, call, "style"));
        s.on(Constant.MATCH_MBTI, call -> match(db, st, call, "mbti"));
        s.on(Constant.MATCH_CORE, call -> match(db, st, call, "core"));
        s.on(Constant.MATCH_VOICE, call -> match(db, st, call, "voice"));
        s.on(Constant.MATCH_VIDEO, call -> match(db, st, call, "video"));
        s.on(Constant.MATCH_DRAW, call -> match(db, st, call, "draw"));

        // "聊一聊": the conversation gets its match type and a match card (PAIR) from the user.
        s.on(Constant.MATCH_MSG, call -> {
            String me = call.user();
            String to = call.param("toUserId");
            JsonObject other = db.user(to);
            int type = call.intParam("type", 0);
            if (other == null || to.equals(me)) {
                throw new StandInServer.Failure(500, "用户不存在");
            }
            if (type < 1 || type > 9) {
                throw new StandInServer.Failure(500, "匹配类型错误");
            }
            String conversationId = conversationId(me, to);
            if (!conversationId.equals(call.param("conversationId"))) {
                throw new StandInServer.Failure(500, "会话错误");
            }
            db.conversationMatchTypes.put(conversationId, type);
            JsonObject data = cardOf(db.user(me));
            data.addProperty("pairType", type);
            data.addProperty("text1", call.param("text1"));
            data.addProperty("text2", call.param("text2"));
            String[] last = st.lastResult.get(me);
            if (type >= 7 && last != null && last[0].equals(to) && db.posts.containsKey(last[1])) {
                JsonObject post = db.posts.get(last[1]);
                JsonArray links = post.getAsJsonArray("contentLink");
                data.addProperty("contentLink", links.size() > 0 ? links.get(0).getAsString() : "");
                data.addProperty("cover", str(post, "cover"));
            }
            JsonObject payload = new JsonObject();
            payload.addProperty("businessID", "PAIR");
            payload.add("data", data);
            ImHandler.sendCustom(me, to, payload.toString());
            return new JsonObject();
        });

        // A 1-5 star rating of the voice clip / drawing the user was matched through.
        s.on(Constant.SET_MATCH_SCORE, call -> {
            String me = call.user();
            int score = call.intParam("score", 0);
            String momentId = call.param("momentId");
            JsonObject post = db.posts.get(momentId);
            if (post == null || !str(post, "userId").equals(call.param("toUserId"))) {
                throw new StandInServer.Failure(500, "作品不存在");
            }
            if (score < 1 || score > 5) {
                throw new StandInServer.Failure(500, "评分须为1-5星");
            }
            st.scores.computeIfAbsent(momentId, k -> new HashMap<>()).put(me, score);
            return new JsonObject();
        });

        // ---- 觅信: one free send and one free receive a day, then 1 心觅币 each ----

        s.on(Constant.SEND_MIXIN_CHECK, call -> {
            String me = call.user();
            JsonObject d = new JsonObject();
            d.addProperty("isFreeSend", st.used("mixinSend", me) < FREE_MIXIN_SENDS_PER_DAY);
            d.addProperty("isPaySend", db.coins(me) >= 1);
            return d;
        });
        s.on(Constant.RECEIVE_MIXIN_CHECK, call -> {
            String me = call.user();
            JsonObject d = new JsonObject();
            d.addProperty("isFreeReceive", st.used("mixinReceive", me) < FREE_MIXIN_RECEIVES_PER_DAY);
            d.addProperty("isPayReceive", db.coins(me) >= 1);
            return d;
        });
        s.on(Constant.SEND_MIXIN, call -> {
            String me = call.user();
            String content = call.param("content").trim();
            if (content.isEmpty()) {
                throw new StandInServer.Failure(500, "请填写觅信发送内容！");
            }
            if (content.length() > 200) {
                throw new StandInServer.Failure(500, "觅信内容不能超过200字");
            }
            JsonArray images = new JsonArray();
            if (call.body != null && call.body.has("images") && call.body.get("images").isJsonArray()) {
                images = call.body.getAsJsonArray("images");
            }
            if (images.size() > 3) {
                throw new StandInServer.Failure(500, "最多3张图片");
            }
            charge(db, st, "mixinSend", me, FREE_MIXIN_SENDS_PER_DAY);
            st.mixins.add(mixin(st, me, content, images));
            return new JsonObject();
        });
        // The oldest waiting 觅信 of another user; it reaches the receiver's chat as a "mixin" card.
        s.on(Constant.RECEIVE_MIXIN, call -> {
            String me = call.user();
            JsonObject found = null;
            for (JsonObject m : st.mixins) {
                if (!m.get("userId").getAsString().equals(me) && db.user(m.get("userId").getAsString()) != null) {
                    found = m;
                    break;
                }
            }
            if (found == null) {
                throw new StandInServer.Failure(500, "暂时没有新的觅信，请稍后再来");
            }
            charge(db, st, "mixinReceive", me, FREE_MIXIN_RECEIVES_PER_DAY);
            st.mixins.remove(found);
            JsonObject received = found.deepCopy();
            received.addProperty("receiver", me);
            st.receivedMixins.add(received);
            String from = found.get("userId").getAsString();
            JsonObject sender = db.user(from);
            JsonObject data = cardOf(sender);
            data.addProperty("age", String.valueOf(intOf(sender, "age")));
            JsonObject base = sender.getAsJsonObject("baseInfo");
            data.addProperty("height", base != null && base.has("height") ? base.get("height").getAsString() : "");
            data.addProperty("mbti", str(sender, "mbtiType"));
            data.addProperty("mixinTitle", found.get("content").getAsString());
            data.add("images", found.getAsJsonArray("images"));
            JsonObject payload = new JsonObject();
            payload.addProperty("businessID", "mixin");
            payload.add("data", data);
            ImHandler.sendCustom(from, me, payload.toString());
            JsonObject d = new JsonObject();
            d.addProperty("userId", from);
            d.addProperty("nickname", str(sender, "nickname"));
            return d;
        });
    }

    // ---- matching ----

    private static JsonObject match(Store db, State st, StandInServer.Call call, String kind)
            throws StandInServer.Failure {
        String me = call.user();
        JsonObject self = db.user(me);
        int payType = call.intParam("type", -1);
        switch (payType) {
            case 0:
                if (freeLeft(st, me) < 1) {
                    throw new StandInServer.Failure(500, "今日免费匹配次数已用完");
                }
                break;
            case 1:
                if (db.coins(me) < 1) {
                    throw new StandInServer.Failure(500, "心觅币不足");
                }
                break;
            case 2: // a reward video watched to the end pays for this match
                break;
            case 3:
                if (db.matchChances.getOrDefault(me, 0) < 1) {
                    throw new StandInServer.Failure(500, "兑换的匹配机会已用完");
                }
                break;
            default:
                throw new StandInServer.Failure(500, "匹配类型错误");
        }

        List<JsonObject> candidates = new ArrayList<>();
        for (JsonObject u : db.otherUsers(me)) {
            int g = intOf(self, "gender");
            if ((g == 1 || g == 2) && intOf(u, "gender") == g) {
                continue;
            }
            if (!blocked(db, me, id(u)) && fits(db, kind, self, u)) {
                candidates.add(u);
            }
        }
        JsonObject d = new JsonObject();
        if (candidates.isEmpty()) {
            d.addProperty("resultStatus", 2);
        } else {
            // The candidate after the one matched last time, so a rematch brings someone else.
            String last = st.lastMatched.get(me + "|" + kind);
            int next = 0;
            for (int i = 0; i < candidates.size(); i++) {
                if (id(candidates.get(i)).equals(last)) {
                    next = (i + 1) % candidates.size();
                }
            }
            JsonObject other = candidates.get(next);
            if (payType == 0) {
                st.use("match", me);
            } else if (payType == 1) {
                db.spendCoins(me, 1);
            } else if (payType == 3) {
                db.matchChances.put(me, db.matchChances.get(me) - 1);
            }
            st.lastMatched.put(me + "|" + kind, id(other));
            db.totalMatchNumber++;
            d.addProperty("resultStatus", 1);
            JsonObject info = new JsonObject();
            for (String k : new String[]{"userId", "image", "nickname", "gender", "age", "isReal"}) {
                info.add(k, other.get(k));
            }
            JsonObject base = other.getAsJsonObject("baseInfo");
            info.addProperty("city", str(base, "city"));
            info.addProperty("hometown", str(base, "hometown"));
            d.add("userInfo", info);
            String momentId = "";
            JsonObject moment = momentFor(db, kind, other);
            if (moment != null) {
                momentId = str(moment, "id");
                JsonObject m = new JsonObject();
                for (String k : new String[]{"id", "userId", "contentType", "cover", "createTime"}) {
                    m.addProperty(k, str(moment, k));
                }
                m.add("contentLink", moment.getAsJsonArray("contentLink"));
                d.add("momentInfo", m);
            }
            d.add("otherInfo", otherInfo(kind, self, other));
            st.lastResult.put(me, new String[]{id(other), momentId});
        }
        d.addProperty("pairCount", freeLeft(st, me));
        d.addProperty("pairCountScore", db.matchChances.getOrDefault(me, 0));
        d.addProperty("currency", db.coins(me));
        return d;
    }

    private static boolean fits(Store db, String kind, JsonObject self, JsonObject u) {
        switch (kind) {
            case "city":
                return !str(self.getAsJsonObject("baseInfo"), "city").isEmpty()
                        && str(self.getAsJsonObject("baseInfo"), "city").equals(str(u.getAsJsonObject("baseInfo"), "city"));
            case "favorite":
                return !same(interests(self), interests(u)).isEmpty();
            case "line":
                return !strings(self, "socialGreenList").isEmpty() && !strings(u, "socialGreenList").isEmpty();
            case "style":
                return !str(self, "socialStyle").isEmpty() && !str(u, "socialStyle").isEmpty();
            case "mbti":
                return MBTI_NAMES.containsKey(str(self, "mbtiType").toUpperCase())
                        && MBTI_NAMES.containsKey(str(u, "mbtiType").toUpperCase());
            case "core":
                return !core(self).isEmpty() && !core(u).isEmpty();
            default:
                return momentFor(db, kind, u) != null;
        }
    }

    private static JsonObject otherInfo(String kind, JsonObject self, JsonObject other) {
        JsonObject o = new JsonObject();
        switch (kind) {
            case "city":
                o.addProperty("text", "你们同在" + str(self.getAsJsonObject("baseInfo"), "city") + "，缘分就在身边！");
                break;
            case "favorite": {
                List<String> mine = interests(self);
                List<String> theirs = interests(other);
                List<String> same = same(mine, theirs);
                o.addProperty("rate", "兴趣契合度" + rate(same, mine, theirs) + "%");
                o.add("interestsMy", array(mine));
                o.add("interestsTo", array(theirs));
                o.add("interestsSame", array(same));
                break;
            }
            case "line": {
                List<String> mine = strings(self, "socialGreenList");
                List<String> theirs = strings(other, "socialGreenList");
                List<String> same = same(mine, theirs);
                o.addProperty("rate", "绿线契合度" + rate(same, mine, theirs) + "%");
                o.addProperty("text", same.isEmpty() ? "你们擅长的事情各不相同，正好互补！"
                        : "你们有" + same.size() + "项共同擅长的事情！");
                List<String> onlyMine = new ArrayList<>(mine);
                onlyMine.removeAll(same);
                List<String> onlyTheirs = new ArrayList<>(theirs);
                onlyTheirs.removeAll(same);
                o.add("greenMy", array(onlyMine));
                o.add("greenTo", array(onlyTheirs));
                o.add("greenSame", array(same));
                break;
            }
            case "style": {
                String mine = str(self, "socialStyle");
                String theirs = str(other, "socialStyle");
                o.addProperty("styleMy", mine);
                o.addProperty("styleTo", theirs);
                o.addProperty("styleTypeString", mine.equals(theirs) ? "同频共振" : "优势互补");
                o.addProperty("text", mine.equals(theirs) ? "你们都是" + mine + "，做事方式高度一致！"
                        : mine + "遇上" + theirs + "，你们能互相成就！");
                break;
            }
            case "mbti": {
                String mine = str(self, "mbtiType").toUpperCase();
                String theirs = str(other, "mbtiType").toUpperCase();
                o.addProperty("mbtiMy", mine);
                o.addProperty("mbtiTo", theirs);
                o.addProperty("mbtiMyDes", MBTI_NAMES.get(mine));
                o.addProperty("mbtiToDes", MBTI_NAMES.get(theirs));
                o.addProperty("title", mine + " × " + theirs);
                int shared = 0;
                for (int i = 0; i < 4; i++) {
                    shared += mine.charAt(i) == theirs.charAt(i) ? 1 : 0;
                }
                o.addProperty("text", MBTI_NAMES.get(mine) + "与" + MBTI_NAMES.get(theirs) + "：你们有" + shared
                        + "个相同的性格维度，" + (shared >= 2 ? "相处默契。" : "彼此吸引、互相补足。"));
                break;
            }
            case "core": {
                List<String> mine = core(self);
                List<String> theirs = core(other);
                List<String> same = same(mine, theirs);
                o.addProperty("title", "核心需求契合度" + rate(same, mine, theirs) + "%");
                o.addProperty("text", "你们有" + same.size() + "项相同的亲密关系核心需求");
                o.add("relationshipMy", array(mine));
                o.add("relationshipTo", array(theirs));
                break;
            }
            default:
                o.addProperty("text", "");
                break;
        }
        return o;
    }

    /** The newest post of the kind's content type (3 voice, 2 video, 4 drawing) of the user. */
    private static JsonObject momentFor(Store db, String kind, JsonObject u) {
        String type = kind.equals("voice") ? "3" : kind.equals("video") ? "2" : kind.equals("draw") ? "4" : null;
        if (type == null) {
            return null;
        }
        List<JsonObject> posts = postsOf(db, id(u), type);
        return posts.isEmpty() ? null : posts.get(posts.size() - 1);
    }

    private static List<JsonObject> postsOf(Store db, String userId, String contentType) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : db.posts.values()) {
            if (str(p, "userId").equals(userId) && str(p, "contentType").equals(contentType)
                    && (!p.has("status") || p.get("status").getAsInt() == 2)
                    && p.has("contentLink") && p.get("contentLink").isJsonArray()
                    && p.getAsJsonArray("contentLink").size() > 0) {
                list.add(p);
            }
        }
        return list;
    }

    private static int freeLeft(State st, String userId) {
        return Math.max(0, FREE_MATCHES_PER_DAY - st.used("match", userId));
    }

    /** A free use while today's ones last, else 1 心觅币 (refused when the balance is short). */
    private static void charge(Store db, State st, String kind, String userId, int freePerDay)
            throws StandInServer.Failure {
        if (st.used(kind, userId) < freePerDay) {
            st.use(kind, userId);
        } else {
            db.spendCoins(userId, 1);
        }
    }

    static String conversationId(String a, String b) {
        long x = Long.parseLong(a);
        long y = Long.parseLong(b);
        return Math.min(x, y) + "_" + Math.max(x, y);
    }

    /** The sender part of a chat card (PAIR / mixin). */
    private static JsonObject cardOf(JsonObject u) {
        JsonObject c = new JsonObject();
        c.addProperty("name", str(u, "nickname"));
        c.addProperty("image", str(u, "image"));
        c.addProperty("gender", str(u, "gender"));
        c.addProperty("isReal", u.has("isReal") && u.get("isReal").getAsBoolean());
        c.addProperty("isVIP", u.has("isVIP") && u.get("isVIP").getAsBoolean());
        c.addProperty("avatarImage", str(u, "avatarImage"));
        c.addProperty("avatarPosition", u.has("avatarPosition") ? u.get("avatarPosition").getAsInt() : 0);
        JsonObject base = u.getAsJsonObject("baseInfo");
        c.addProperty("city", str(base, "city"));
        c.addProperty("hometown", str(base, "hometown"));
        return c;
    }

    /** A row of the recommended list, in the shape of model.RecommendUser. */
    private static JsonObject recommendUser(String viewer, JsonObject u) {
        JsonObject r = new JsonObject();
        for (String k : new String[]{"userId", "nickname", "image", "avatarImage", "avatarPosition", "isVIP", "isReal"}) {
            r.add(k, u.get(k));
        }
        r.addProperty("age", String.valueOf(intOf(u, "age")));
        r.addProperty("gender", String.valueOf(intOf(u, "gender")));
        JsonObject base = u.getAsJsonObject("baseInfo");
        r.addProperty("city", str(base, "city"));
        r.addProperty("hometown", str(base, "hometown"));
        r.addProperty("targetGoal", str(u, "targetGoal"));
        // A user one already has a chat with gets "发觅信"; anyone else can be greeted.
        r.addProperty("greetStatus", ImHandler.conversationPeers(viewer).contains(id(u)) ? 0 : 1);
        r.add("interest", array(interests(u)));
        r.addProperty("mbti", str(u, "mbtiType"));
        return r;
    }

    /** Either of the two has blacklisted the other. */
    private static boolean blocked(Store db, String a, String b) {
        return db.blacklists.getOrDefault(a, Collections.emptySet()).contains(b)
                || db.blacklists.getOrDefault(b, Collections.emptySet()).contains(a);
    }

    /** The filter's "省-市" (or "市-区" for a city with districts) holds the user's city. */
    private static boolean inCity(JsonObject u, String filter) {
        String city = str(u.getAsJsonObject("baseInfo"), "city");
        for (String part : filter.split("-")) {
            if (!city.isEmpty() && part.equals(city)) {
                return true;
            }
        }
        return false;
    }

    private static List<String> interests(JsonObject u) {
        List<String> list = new ArrayList<>();
        JsonObject interest = u.has("interest") && u.get("interest").isJsonObject() ? u.getAsJsonObject("interest") : null;
        if (interest != null && interest.has("list")) {
            for (JsonElement e : interest.getAsJsonArray("list")) {
                list.add(e.isJsonObject() ? str(e.getAsJsonObject(), "interestName") : e.getAsString());
            }
        }
        return list;
    }

    private static List<String> core(JsonObject u) {
        List<String> list = new ArrayList<>();
        if (u.has("relationship") && u.get("relationship").isJsonArray()) {
            for (JsonElement e : u.getAsJsonArray("relationship")) {
                list.add(str(e.getAsJsonObject(), "title"));
            }
        }
        return list;
    }

    private static List<String> strings(JsonObject o, String key) {
        List<String> list = new ArrayList<>();
        if (o.has(key) && o.get(key).isJsonArray()) {
            for (JsonElement e : o.getAsJsonArray(key)) {
                list.add(e.getAsString());
            }
        }
        return list;
    }

    private static List<String> same(List<String> a, List<String> b) {
        List<String> s = new ArrayList<>(a);
        s.retainAll(b);
        return s;
    }

    /** Shared items as a percentage of all items of both. */
    private static int rate(List<String> same, List<String> a, List<String> b) {
        Set<String> all = new LinkedHashSet<>(a);
        all.addAll(b);
        return all.isEmpty() ? 0 : Math.round(100f * same.size() / all.size());
    }

    private static JsonArray array(List<String> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    private static String id(JsonObject u) {
        return u.get("userId").getAsString();
    }

    private static int intOf(JsonObject o, String key) {
        try {
            return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static JsonObject mixin(State st, String from, String content, JsonArray images) {
        JsonObject m = new JsonObject();
        m.addProperty("id", String.valueOf(st.nextMixinId++));
        m.addProperty("userId", from);
        m.addProperty("content", content);
        m.add("images", images.deepCopy());
        m.addProperty("time", System.currentTimeMillis());
        return m;
    }

    // ---- sample content ----

    private static void seed(Store db, State st) {
        db.files.put("banner-match.png", PNG);
        db.files.put("banner-mixin.png", PNG);
        db.files.put("banner-safety.png", PNG);
        db.files.put("banner-franchise.png", PNG);
        banner(st, "banner-match.png", "1", "client=PIPEI", "缘分匹配");
        banner(st, "banner-mixin.png", "1", "client=XINMIBO", "觅信");
        banner(st, "banner-safety.png", "1", "/pages/safety", "交友安全指南");
        banner(st, "banner-franchise.png", "1", "/pages/bannerFranchisee", "招商加盟");
        banner(st, "banner-franchise.png", "1", "client=MENDIAN", "线下门店"); // StoreAty is reached only from here
        banner(st, "banner-match.png", "1", "client=HUODONG", "线下活动"); // ActivityAty is reached only from here

        aiRole(st, 1, "恋爱军师", "帮你分析聊天、出谋划策", "怎么开启第一次聊天？", "约会去哪里比较好？");
        aiRole(st, 2, "暖心男友", "温柔体贴，陪你聊心事", "今天有点累，能陪我聊聊吗？", "你喜欢什么样的女生？");
        aiRole(st, 3, "知心女友", "善解人意，倾听你的烦恼", "工作压力好大怎么办？", "周末一起做点什么？");
        aiRole(st, 4, "情感导师", "解答恋爱中的困惑", "异地恋如何维持？", "怎样表白成功率更高？");
        aiRole(st, 5, "星座达人", "用星座解读你的缘分", "我和天蝎座合适吗？", "这个月的桃花运如何？");
        aiRole(st, 6, "MBTI解读师", "从性格类型看你们合不合", "INFP适合什么样的伴侣？", "怎么和ESTJ相处？");

        // Match candidates (and more rows for the recommended list's paging), beside the Store's own.
        user(db, "13800000011", "花花", 2, "1997-03-15", "杭州市", "宁波市", "游泳,摄影,电影",
                "会做饭,善于沟通,喜欢照顾宠物", "协作者型", "ENFP", "安全感,陪伴,信任", "以结婚为目的");
        user(db, "13800000012", "安然", 2, "2000-07-02", "杭州市", "杭州市", "阅读,旅行,瑜伽",
                "喜欢整理收纳,会理财,会做饭", "匠人型", "INFJ", "尊重,信任,成长", "认真谈恋爱");
        user(db, "13800000013", "若溪", 2, "1994-11-23", "上海市", "苏州市", "美食,烘焙,音乐",
                "会做饭,喜欢并能照顾小孩,善于沟通", "大平台型", "ESFJ", "陪伴,家庭,浪漫", "以结婚为目的");
        user(db, "13800000014", "小鹿", 2, "1999-05-09", "北京市", "天津市", "电影,跑步,画画",
                "有点子/擅长玩,主动处理沟通", "独立王国型", "ISFP", "自由,尊重,浪漫", "");
        user(db, "13800000015", "北辰", 1, "1992-02-17", "杭州市", "温州市", "篮球,旅行,摄影",
                "会修理家电/水电,会处理网络问题", "独立王国型", "ENTJ", "成长,信任", "以结婚为目的");
        user(db, "13800000016", "清风", 1, "1998-08-08", "广州市", "广州市", "吉他,电影,美食",
                "会做饭,开飞机/开游艇", "协作者型", "INFP", "陪伴,浪漫", "认真谈恋爱");
        user(db, "13800000017", "可可", 2, "2001-12-30", "成都市", "成都市", "美食,追剧,旅行",
                "喜欢照顾宠物,有点子/擅长玩", "协作者型", "ESFP", "安全感,陪伴", "");
        user(db, "13800000018", "一诺", 1, "1990-10-10", "南京市", "扬州市", "围棋,阅读,跑步",
                "会理财,主动处理沟通", "匠人型", "ISTJ", "信任,家庭", "以结婚为目的");
        user(db, "13800000019", "星河", 2, "1996-06-16", "杭州市", "绍兴市", "画画,音乐,电影",
                "善于沟通,喜欢整理收纳", "大平台型", "INTJ", "成长,自由,尊重", "认真谈恋爱");
        user(db, "13800000020", "木子", 1, "1995-04-04", "深圳市", "长沙市", "健身,旅行,电影",
                "会处理网络问题,会修理家电/水电", "大平台型", "ESTP", "自由,安全感", "");

        // 觅信 waiting in the pool from a few of them.
        st.mixins.add(mixin(st, db.userOfPhone.get("13800000011"), "今天的晚霞很美，想分享给屏幕前的你。", new JsonArray()));
        st.mixins.add(mixin(st, db.userOfPhone.get("13800000012"), "有没有人周末一起去西湖边看书？", new JsonArray()));
        st.mixins.add(mixin(st, db.userOfPhone.get("13800000015"), "刚学会做红烧肉，求一个试吃员。", new JsonArray()));
    }

    private static void banner(State st, String image, String type, String param, String title) {
        JsonObject b = new JsonObject();
        b.addProperty("position", "111");
        b.addProperty("image", image);
        b.addProperty("type", type);
        b.addProperty("param", param);
        b.addProperty("title", title);
        st.banners.add(b);
    }

    private static void aiRole(State st, int aiId, String name, String slogan, String... questions) {
        JsonObject r = new JsonObject();
        r.addProperty("aiId", aiId);
        r.addProperty("name", name);
        r.addProperty("slogan", slogan);
        r.addProperty("image", "");
        JsonArray q = new JsonArray();
        for (String s : questions) {
            q.add(s);
        }
        r.add("question", q);
        st.aiRoles.add(r);
    }

    /** A registered user shaped like the Store's seeded ones (same keys), with the match data filled. */
    private static void user(Store db, String phone, String nickname, int gender, String birthday, String city,
                             String hometown, String interests, String greenLines, String style, String mbti,
                             String core, String targetGoal) {
        JsonObject template = db.user(db.userOfPhone.get("13900000000")).deepCopy();
        JsonObject u = db.newUser(phone);
        for (Map.Entry<String, JsonElement> e : template.entrySet()) {
            if (!u.has(e.getKey())) {
                u.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        u.addProperty("status", "2");
        u.addProperty("nickname", nickname);
        u.addProperty("gender", gender);
        LocalDate d = LocalDate.parse(birthday);
        u.addProperty("age", java.time.Period.between(d, LocalDate.now()).getYears());
        JsonObject base = u.getAsJsonObject("baseInfo");
        base.addProperty("birthday", d.atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli());
        base.addProperty("height", gender == 1 ? 180 : 163);
        base.addProperty("city", city);
        base.addProperty("hometown", hometown);
        JsonArray list = new JsonArray();
        for (String name : interests.split(",")) {
            JsonObject i = new JsonObject();
            i.addProperty("interestName", name);
            list.add(i);
        }
        u.getAsJsonObject("interest").add("list", list);
        u.add("socialGreenList", array(Arrays.asList(greenLines.split(","))));
        u.addProperty("socialStyle", style);
        u.addProperty("mbtiType", mbti);
        JsonArray rel = new JsonArray();
        String[] items = core.split(",");
        for (int i = 0; i < items.length; i++) {
            JsonObject r = new JsonObject();
            r.addProperty("options", String.valueOf((char) ('A' + i)));
            r.addProperty("title", items[i]);
            r.addProperty("score", "7");
            rel.add(r);
        }
        u.add("relationship", rel);
        u.addProperty("targetGoal", targetGoal);
    }
}
