/*
 * Part of the stand-in backend (see StandInServer): the endpoints of points, stores, the MBTI test, the AI chat and web pages.
 * The server decides everything that is credited: the daily sign-in reward (a 12-day cycle, the
 * days PointsAty draws), task rewards (once per task, or once a day for daily tasks), gift
 * redemptions against the balance (Store.points), AI tokens (counted from the answers it streamed).
 */
package com.braberia.dating.server;

import com.braberia.dating.other.Constant;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

final class PointsEndpoints {

    /** The sign-in rewards of day 1..12 of the cycle (POINTS_SIGN days.day1..day12). */
    static final int[] SIGN_SCORES = {5, 5, 5, 10, 10, 10, 15, 15, 15, 20, 20, 30};
    /** AIDialogueAty asks for more tokens at or below this balance (AI_ADD_HISTORY "limit"). */
    static final long AI_TOKEN_LIMIT = 1000;
    /** Tokens one reward video or one coin buys. */
    static final long AI_TOKENS_PER_REFILL = 1000;
    /** Question/answer pairs an AI chat keeps in its memory (AI_MSG_HISTORY "limit"). */
    static final int AI_MEMORY_PAIRS = 5;

    /** One task of TASK_LIST (model.PointsTask) and what finishes it. */
    static final class Task {
        final int list;
        final String jumpLink;
        final String name;
        final int score;
        final boolean daily;
        /** UPDATE_TASK_STATUS type counted today, or "" for a task the user's state finishes. */
        final String type;
        final int need;

        Task(int list, String jumpLink, String name, int score, boolean daily, String type, int need) {
            this.list = list;
            this.jumpLink = jumpLink;
            this.name = name;
            this.score = score;
            this.daily = daily;
            this.type = type;
            this.need = need;
        }
    }

    /** This area's data. */
    static final class State {
        final List<Task> tasks = new ArrayList<>();
        /** Sign-in: the day of the last sign-in and its day of the cycle (1..12), by user. */
        final Map<String, LocalDate> lastSign = new HashMap<>();
        final Map<String, Integer> signDay = new HashMap<>();
        /** UPDATE_TASK_STATUS reports by "userId|type|date". */
        final Map<String, Integer> reports = new HashMap<>();
        /** Task rewards already credited: "userId|jumpLink" (once) or "userId|jumpLink|date" (daily). */
        final Set<String> credited = new java.util.HashSet<>();
        /** Points records (model.PointsLog) and redemptions (model.PointsExchangeLog) by user, oldest first. */
        final Map<String, List<JsonObject>> pointsLog = new HashMap<>();
        final Map<String, List<JsonObject>> exchangeLog = new HashMap<>();
        /** Gifts by id (model.PointsGift; useCount counts every redemption). */
        final Map<String, JsonObject> gifts = new LinkedHashMap<>();
        /** Stores by id (model.Store) and their reviews, oldest first (model.StoreEvaluation plus storeId, userId). */
        final Map<String, JsonObject> stores = new LinkedHashMap<>();
        final List<JsonObject> evaluations = new ArrayList<>();
        /** MBTI results by user, oldest first: {type, test "28"|"93", time}. */
        final Map<String, List<JsonObject>> mbtiResults = new HashMap<>();
        /** AI chats by "userId|aiId", oldest first (ai.AIMsg: type "1" question, "2" answer). */
        final Map<String, List<JsonObject>> aiChats = new HashMap<>();
        /** Tokens of the last answer streamed to each user, charged when the app stores it (AI_ADD_HISTORY). */
        final Map<String, Long> streamedTokens = new HashMap<>();
    }

    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    private static final Map<Store, State> STATES = Collections.synchronizedMap(new WeakHashMap<>());

    private PointsEndpoints() {
    }

    static State state(StandInServer s) {
        return STATES.get(s.store);
    }

    /** The user's points (USER_INFO "score"), with the rewards of tasks finished meanwhile credited first. */
    static int points(Store db, String userId) {
        State st = STATES.get(db);
        if (st != null && db.user(userId) != null) {
            settle(db, st, userId);
        }
        return db.points.getOrDefault(userId, 0);
    }

    static void register(StandInServer s) {
        Store db = s.store;
        State st = new State();
        STATES.put(db, st);
        seed(db, st);

        // ---- points: sign-in, tasks, gifts, records ----

        // status "0" asks the state; "1" signs in today (the app's "score" is not trusted).
        s.on(Constant.POINTS_SIGN, call -> {
            String me = call.user();
            LocalDate today = LocalDate.now();
            if ("1".equals(call.param("status"))) {
                if (today.equals(st.lastSign.get(me))) {
                    throw new StandInServer.Failure(500, "今日已签到");
                }
                int day = signedBefore(st, me, today) + 1;
                st.lastSign.put(me, today);
                st.signDay.put(me, day);
                credit(db, st, me, SIGN_SCORES[day - 1], "每日签到");
                settle(db, st, me);
                return new JsonObject();
            }
            boolean signed = today.equals(st.lastSign.get(me));
            JsonObject d = new JsonObject();
            // signed today: the days of the cycle so far (a finished cycle starts again at 0)
            d.addProperty("signDays", signed ? st.signDay.get(me) % SIGN_SCORES.length : signedBefore(st, me, today));
            d.addProperty("todaySignStatus", signed ? 1 : 0);
            JsonObject days = new JsonObject();
            for (int i = 0; i < SIGN_SCORES.length; i++) {
                days.addProperty("day" + (i + 1), String.valueOf(SIGN_SCORES[i]));
            }
            d.add("days", days);
            return d;
        });

        s.on(Constant.TASK_LIST, call -> {
            String me = call.user();
            settle(db, st, me);
            JsonObject d = new JsonObject();
            for (int list = 1; list <= 3; list++) {
                JsonArray a = new JsonArray();
                for (Task t : st.tasks) {
                    if (t.list != list) {
                        continue;
                    }
                    JsonObject o = new JsonObject();
                    o.addProperty("image", s.base() + "/files/task-icon.png");
                    o.addProperty("name", t.name);
                    o.addProperty("score", "dailyAttendance".equals(t.jumpLink) ? todaysSignScore(st, me) : t.score);
                    o.addProperty("finishStatus", finished(db, st, me, t) ? 1 : 0);
                    o.addProperty("jumpLink", t.jumpLink);
                    a.add(o);
                }
                d.add("list" + list, a);
            }
            return d;
        });

        // 1 shared a post, 2 asked the AI, 3 matched, 4 shared the app, 5 watched a reward video,
        // 6 read the anti-fraud guide 30 s, 7 read the franchise page 30 s.
        s.on(Constant.UPDATE_TASK_STATUS, call -> {
            String me = call.user();
            String type = call.param("type");
            if (!type.matches("[1-7]")) {
                throw new StandInServer.Failure(500, "任务类型错误");
            }
            st.reports.merge(me + "|" + type + "|" + LocalDate.now(), 1, Integer::sum);
            settle(db, st, me);
            return new JsonObject();
        });

        s.on(Constant.GIFT_LIST, call -> {
            call.user();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject g : st.gifts.values()) {
                if (!str(g, "id").equals(call.param("productId"))) {
                    rows.add(g);
                }
            }
            return page(rows, call.intParam("current", 1), call.intParam("size", 10));
        });

        s.on(Constant.GIFT_DETAIL, call -> {
            call.user();
            return gift(st, call.param("productId")).deepCopy();
        });

        s.on(Constant.GIFT_EXCHANGE, call -> {
            String me = call.user();
            JsonObject g = gift(st, call.param("productId"));
            int price = g.get("score").getAsInt();
            settle(db, st, me);
            if (db.points.getOrDefault(me, 0) < price) {
                throw new StandInServer.Failure(500, "积分不足");
            }
            credit(db, st, me, -price, "兑换" + str(g, "name"));
            g.addProperty("useCount", g.get("useCount").getAsInt() + 1);
            switch (str(g, "id")) {
                case "1":
                    db.matchChances.merge(me, 1, Integer::sum);
                    break;
                case "2":
                    db.aiTokenBalance.putIfAbsent(me, MatchEndpoints.AI_TOKENS_FOR_NEW_USER);
                    db.aiTokenBalance.put(me, db.aiTokenBalance.get(me) + 2000);
                    break;
                case "3":
                    db.miyin.merge(me, 10, Integer::sum);
                    Store.record(db.miyinHistory, me, "1", "积分兑换", "+10", db.miyin.get(me));
                    break;
                default:
                    db.coins.merge(me, 2, Integer::sum);
                    Store.record(db.coinHistory, me, "1", "积分兑换", "+2", db.coins(me));
                    break;
            }
            JsonObject r = new JsonObject();
            r.addProperty("cover", str(g, "image"));
            r.addProperty("name", str(g, "name"));
            r.addProperty("score", price);
            r.addProperty("createTime", System.currentTimeMillis());
            r.addProperty("jumpLink", str(g, "jumpLink"));
            st.exchangeLog.computeIfAbsent(me, k -> new ArrayList<>()).add(r);
            return new JsonObject();
        });

        s.on(Constant.POINTS_LOG, call -> {
            String me = call.user();
            settle(db, st, me);
            return page(newestFirst(st.pointsLog.get(me)), call.intParam("current", 1), call.intParam("size", 10));
        });

        s.on(Constant.POINTS_EXCHANGE_LOG, call -> {
            String me = call.user();
            return page(newestFirst(st.exchangeLog.get(me)), call.intParam("current", 1), call.intParam("size", 10));
        });

        // ---- stores ----

        s.on(Constant.STORE_LIST, call -> {
            call.user();
            JsonObject d = page(new ArrayList<>(st.stores.values()), call.intParam("current", 1), 10);
            d.addProperty("total", st.stores.size());
            return d;
        });

        s.on(Constant.STORE_DETAIL, call -> {
            call.user();
            return store(st, call.param("storeId")).deepCopy();
        });

        s.on(Constant.STORE_EVALUATION_LIST, call -> {
            call.user();
            String id = store(st, call.param("storeId")).get("id").getAsString();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject e : st.evaluations) {
                if (id.equals(str(e, "storeId"))) {
                    rows.add(evaluation(db, e));
                }
            }
            Collections.reverse(rows);
            return page(rows, call.intParam("current", 1), call.intParam("pagesize", 10));
        });

        // Only a user whose 帮约 at this store is completed (status "5") rates it.
        s.on(Constant.STORE_EVALUATION_SUBMIT, call -> {
            String me = call.user();
            String id = store(st, call.param("storeId")).get("id").getAsString();
            boolean visited = false;
            for (JsonObject h : db.helpRequests) {
                visited |= me.equals(str(h, "userId")) && id.equals(str(h, "storeId")) && "5".equals(str(h, "status"));
            }
            if (!visited) {
                throw new StandInServer.Failure(500, "完成到店服务后才能评价");
            }
            int total = call.intParam("totalScore", 0);
            int service = call.intParam("serviceScore", 0);
            int environment = call.intParam("environmentScore", 0);
            String content = call.param("content").trim();
            JsonArray images = call.body != null && call.body.has("image") && call.body.get("image").isJsonArray()
                    ? call.body.getAsJsonArray("image") : new JsonArray();
            if (Math.min(total, Math.min(service, environment)) < 1 || Math.max(total, Math.max(service, environment)) > 5) {
                throw new StandInServer.Failure(500, "请完成评分");
            }
            if (content.isEmpty() || content.length() > 200) {
                throw new StandInServer.Failure(500, "请填写200字以内的评价内容");
            }
            if (images.size() < 1 || images.size() > 9) {
                throw new StandInServer.Failure(500, "请添加1-9张图片");
            }
            JsonObject e = new JsonObject();
            e.addProperty("storeId", id);
            e.addProperty("userId", me);
            e.addProperty("content", content);
            e.addProperty("time", System.currentTimeMillis());
            e.add("storeImageList", images.deepCopy());
            e.addProperty("totalScore", total);
            e.addProperty("serviceScore", service);
            e.addProperty("environmentScore", environment);
            st.evaluations.add(e);
            return new JsonObject();
        });

        // The match-making requirements for a store; XQ_FILTER_LIST (SettingsEndpoints) lists them.
        s.on(Constant.COMMIT_XQ_FILTER, call -> {
            String me = call.user();
            JsonObject store = store(st, call.param("storeId"));
            int ageMin = (int) number(call, "ageMin");
            int ageMax = (int) number(call, "ageMax");
            int heightMin = (int) number(call, "heightMin");
            int heightMax = (int) number(call, "heightMax");
            if (ageMin < 18 || ageMin > ageMax || heightMin < 100 || heightMin > heightMax) {
                throw new StandInServer.Failure(500, "年龄或身高范围有误");
            }
            if (call.param("city").isEmpty() || call.param("hometown").isEmpty()) {
                throw new StandInServer.Failure(500, "请选择工作居住地和家乡");
            }
            JsonObject f = new JsonObject();
            f.addProperty("userId", me);
            f.addProperty("time", System.currentTimeMillis());
            f.addProperty("status", "1");
            for (String k : new String[]{"education", "income", "emotion"}) {
                JsonElement v = call.body.get(k);
                f.add(k, v != null && v.isJsonArray() ? v.deepCopy() : new JsonArray());
            }
            f.addProperty("ageMin", ageMin);
            f.addProperty("ageMax", ageMax);
            f.addProperty("heightMin", heightMin);
            f.addProperty("heightMax", heightMax);
            f.addProperty("city", call.param("city"));
            f.addProperty("hometown", call.param("hometown"));
            f.addProperty("name", str(store, "name"));
            f.addProperty("phone", str(store, "phone"));
            f.addProperty("storeId", str(store, "id"));
            db.xqFilters.add(f);
            return new JsonObject();
        });

        // ---- MBTI (the questions are SocialEndpoints' MBTI_QUESTION) ----

        // The answers give the type; the count of answers tells the 28- from the 93-question test.
        s.on(Constant.MBTI_RESULT, call -> {
            String me = call.user();
            int total = 0;
            for (String k : new String[]{"E", "I", "S", "N", "T", "F", "J", "P"}) {
                total += Math.max(0, call.intParam("score" + k, 0));
            }
            if (total != 28 && total != 93) {
                throw new StandInServer.Failure(500, "请完成所有题目");
            }
            String type = (call.intParam("scoreE", 0) >= call.intParam("scoreI", 0) ? "E" : "I")
                    + (call.intParam("scoreS", 0) >= call.intParam("scoreN", 0) ? "S" : "N")
                    + (call.intParam("scoreT", 0) >= call.intParam("scoreF", 0) ? "T" : "F")
                    + (call.intParam("scoreJ", 0) >= call.intParam("scoreP", 0) ? "J" : "P");
            db.user(me).addProperty("mbtiType", type);
            JsonObject r = new JsonObject();
            r.addProperty("type", type);
            r.addProperty("test", String.valueOf(total));
            r.addProperty("time", System.currentTimeMillis());
            st.mbtiResults.computeIfAbsent(me, k -> new ArrayList<>()).add(r);
            return SocialEndpoints.mbtiResult(type);
        });

        s.on(Constant.MBTI_HISTORY, call -> {
            String me = call.user();
            JsonArray list = new JsonArray();
            for (JsonObject r : newestFirst(st.mbtiResults.get(me))) {
                if (str(r, "test").equals(call.param("type"))) {
                    list.add(r.deepCopy());
                }
            }
            JsonObject d = new JsonObject();
            d.add("list", list);
            return d;
        });

        // ---- AI chat (the roles, balance and cost are MatchEndpoints' AI_ROLES) ----

        s.on(Constant.AI_MSG_HISTORY, call -> {
            String me = call.user();
            JsonObject role = aiRole(s, call.param("aiId"));
            List<JsonObject> chat = st.aiChats.getOrDefault(me + "|" + str(role, "aiId"), Collections.emptyList());
            int size = Math.max(1, call.intParam("pageSize", 10));
            int end = Math.max(0, chat.size() - (Math.max(1, call.intParam("current", 1)) - 1) * size);
            JsonArray list = new JsonArray();
            for (int i = Math.max(0, end - size); i < end; i++) {
                list.add(chat.get(i).deepCopy());
            }
            JsonObject d = new JsonObject();
            d.add("list", list);
            d.addProperty("total", chat.size());
            d.addProperty("prompt", "你是「" + str(role, "name") + "」，" + str(role, "slogan") + "。请用简短、真诚的中文回答。");
            d.addProperty("promptAnswer", "好的，我是" + str(role, "name") + "，很高兴和你聊天。");
            d.addProperty("limit", AI_MEMORY_PAIRS);
            return d;
        });

        // Keeps the question and the answer just streamed ("again" "1" replaces the last answer)
        // and charges the tokens the stream counted.
        s.on(Constant.AI_ADD_HISTORY, call -> {
            String me = call.user();
            JsonObject role = aiRole(s, call.param("aiId"));
            Long tokens = st.streamedTokens.remove(me);
            if (tokens == null) {
                throw new StandInServer.Failure(500, "没有待保存的回答");
            }
            List<JsonObject> chat = st.aiChats.computeIfAbsent(me + "|" + str(role, "aiId"), k -> new ArrayList<>());
            String question = call.param("question");
            String answer = call.param("answer");
            int n = chat.size();
            if ("1".equals(call.param("again")) && n >= 2 && question.equals(str(chat.get(n - 2), "content"))) {
                chat.get(n - 1).addProperty("content", answer);
            } else {
                chat.add(aiMsg("1", question));
                chat.add(aiMsg("2", answer));
            }
            long balance = tokenBalance(db, me) - tokens;
            db.aiTokenBalance.put(me, balance);
            db.aiTokenCost.merge(me, tokens, Long::sum);
            JsonObject d = new JsonObject();
            d.addProperty("balance", balance);
            d.addProperty("limit", AI_TOKEN_LIMIT);
            return d;
        });

        s.on(Constant.AI_MSG_CLEAR, call -> {
            String me = call.user();
            st.aiChats.remove(me + "|" + str(aiRole(s, call.param("aiId")), "aiId"));
            return new JsonObject();
        });

        // A reward video was watched to the end.
        s.on(Constant.PLAY_AD_SUCCESS, call -> {
            String me = call.user();
            db.aiTokenBalance.put(me, tokenBalance(db, me) + AI_TOKENS_PER_REFILL);
            return new JsonObject();
        });

        // One coin buys a refill; status 1000 tells the app the coins are short.
        s.on(Constant.MIBI_EXCHANGE_TOKENS, call -> {
            String me = call.user();
            if (!"1".equals(call.param("coin"))) {
                throw new StandInServer.Failure(500, "兑换数量错误");
            }
            if (db.coins(me) < 1) {
                throw new StandInServer.Failure(1000, "心觅币余额不足");
            }
            db.spendCoins(me, 1, "兑换AI Token");
            db.aiTokenBalance.put(me, tokenBalance(db, me) + AI_TOKENS_PER_REFILL);
            return new JsonObject();
        });

        // The answer, streamed as server-sent events (utils: ai.AISSERequest). Not signed; the
        // token is checked, and a balance at the limit gets no answer.
        s.onRaw(Constant.AI_CHAT_STREAM, (ex, call) -> {
            String answer;
            long tokens;
            synchronized (db) {
                if (call.userId == null) {
                    StandInServer.send(ex, 401, "text/plain", "unauthorized".getBytes(StandardCharsets.UTF_8));
                    ex.close();
                    return;
                }
                JsonArray messages = call.body != null && call.body.has("messages") && call.body.get("messages").isJsonArray()
                        ? call.body.getAsJsonArray("messages") : new JsonArray();
                String question = messages.size() == 0 ? "" : str(messages.get(messages.size() - 1).getAsJsonObject(), "content");
                if (question.trim().isEmpty() || tokenBalance(db, call.userId) <= AI_TOKEN_LIMIT) {
                    StandInServer.send(ex, question.trim().isEmpty() ? 400 : 402, "text/plain", new byte[0]);
                    ex.close();
                    return;
                }
                String prompt = messages.size() > 1 ? str(messages.get(0).getAsJsonObject(), "content") : "";
                answer = answer(prompt, question);
                tokens = answer.length();
                for (JsonElement m : messages) {
                    tokens += str(m.getAsJsonObject(), "content").length();
                }
                st.streamedTokens.put(call.userId, tokens);
            }
            ex.getResponseHeaders().set("Content-Type", "text/event-stream; charset=utf-8");
            ex.sendResponseHeaders(200, 0);
            try (OutputStream out = ex.getResponseBody()) {
                for (int i = 0; i < answer.length(); i += 6) {
                    JsonObject chunk = new JsonObject();
                    chunk.addProperty("content", answer.substring(i, Math.min(answer.length(), i + 6)));
                    chunk.addProperty("stop", false);
                    out.write(("data: " + chunk + "\n\n").getBytes(StandardCharsets.UTF_8));
                    out.flush();
                }
                JsonObject last = new JsonObject();
                last.addProperty("content", "");
                last.addProperty("stop", true);
                last.addProperty("totalTokens", String.valueOf(tokens));
                out.write(("data: " + last + "\n\n").getBytes(StandardCharsets.UTF_8));
            }
            ex.close();
        });

        // ---- web pages (XMWebAty) ----

        // GET ?userId&activeId: what the event page's share shows.
        s.on(Constant.ACTIVITY_DETAIL, call -> {
            call.user();
            JsonObject a = db.activities.get(call.param("activeId"));
            if (a == null) {
                throw new StandInServer.Failure(500, "活动不存在");
            }
            JsonObject d = new JsonObject();
            d.addProperty("title", str(a, "title"));
            d.addProperty("address", str(a, "city") + str(a, "address"));
            String cover = str(a, "cover");
            d.addProperty("cover", cover.startsWith("/") ? s.base() + cover : cover);
            return d;
        });
        // The anti-fraud guide of the points tasks, a plain placeholder image.
        s.onRaw(Constant.BASE_URL + "/assets/banner/防诈指南.png", (ex, call) -> StandInServer.send(ex, 200, "image/png", PNG));
    }

    // ---- points ----

    /** Days of the current cycle signed before today (0..11): a missed day or a finished cycle starts at 0. */
    private static int signedBefore(State st, String user, LocalDate today) {
        LocalDate last = st.lastSign.get(user);
        if (last == null) {
            return 0;
        }
        if (last.equals(today)) {
            return st.signDay.get(user) - 1;
        }
        return last.equals(today.minusDays(1)) ? st.signDay.get(user) % SIGN_SCORES.length : 0;
    }

    private static int todaysSignScore(State st, String user) {
        LocalDate today = LocalDate.now();
        if (today.equals(st.lastSign.get(user))) {
            return SIGN_SCORES[st.signDay.get(user) - 1];
        }
        return SIGN_SCORES[signedBefore(st, user, today)];
    }

    private static void credit(Store db, State st, String user, int amount, String name) {
        db.points.merge(user, amount, Integer::sum);
        JsonObject r = new JsonObject();
        r.addProperty("name", name);
        r.addProperty("createDate", System.currentTimeMillis());
        r.addProperty("amount", amount);
        st.pointsLog.computeIfAbsent(user, k -> new ArrayList<>()).add(r);
    }

    private static boolean finished(Store db, State st, String user, Task t) {
        LocalDate today = LocalDate.now();
        JsonObject u = db.user(user);
        if (!t.type.isEmpty()) {
            return st.reports.getOrDefault(user + "|" + t.type + "|" + today, 0) >= t.need;
        }
        switch (t.jumpLink) {
            case "dailyAttendance":
                return today.equals(st.lastSign.get(user));
            case "realNameAuthentication":
                return flag(u, "isReal");
            case "perfectTheMbti":
                return !str(u, "mbtiType").isEmpty();
            case "ImproveAcademicQualificationCertification":
                return flag(u, "isEducation");
            case "ImproveCarQualificationCertification":
                return flag(u, "isCar");
            case "ImproveHouseQualificationCertification":
                return flag(u, "isHome");
            case "dynamicLikes3": {
                int n = 0;
                for (Map<String, Long> liked : db.praises.values()) {
                    Long time = liked.get(user);
                    n += time != null && isToday(time) ? 1 : 0;
                }
                return n >= t.need;
            }
            case "dynamicComments3": {
                int n = 0;
                for (JsonObject notice : db.notices) {
                    n += "reply".equals(str(notice, "kind")) && user.equals(str(notice, "toUserId"))
                            && isToday(notice.get("createTime").getAsLong()) ? 1 : 0;
                }
                return n >= t.need;
            }
            default:
                return false;
        }
    }

    /** Credits the reward of every task the user has finished and was not yet rewarded for. */
    private static void settle(Store db, State st, String user) {
        for (Task t : st.tasks) {
            if ("dailyAttendance".equals(t.jumpLink)) {
                continue; // the sign-in itself credits it
            }
            String key = user + "|" + t.jumpLink + (t.daily ? "|" + LocalDate.now() : "");
            if (!st.credited.contains(key) && finished(db, st, user, t)) {
                st.credited.add(key);
                credit(db, st, user, t.score, t.name);
            }
        }
    }

    private static boolean isToday(long millis) {
        return java.time.Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate().equals(LocalDate.now());
    }

    private static JsonObject gift(State st, String id) throws StandInServer.Failure {
        JsonObject g = st.gifts.get(id);
        if (g == null) {
            throw new StandInServer.Failure(500, "商品不存在");
        }
        return g;
    }

    // ---- stores ----

    private static JsonObject store(State st, String id) throws StandInServer.Failure {
        JsonObject store = st.stores.get(id);
        if (store == null) {
            throw new StandInServer.Failure(500, "门店不存在");
        }
        return store;
    }

    /** A review as model.StoreEvaluation, with the reviewer as they are now. */
    private static JsonObject evaluation(Store db, JsonObject e) {
        JsonObject u = db.user(str(e, "userId"));
        JsonObject o = new JsonObject();
        o.addProperty("nickname", u == null ? "" : str(u, "nickname"));
        o.addProperty("age", u == null ? "" : str(u, "age"));
        o.addProperty("content", str(e, "content"));
        o.addProperty("time", e.get("time").getAsLong());
        o.addProperty("userImage", u == null ? "" : str(u, "image"));
        o.add("storeImageList", e.get("storeImageList").deepCopy());
        o.addProperty("gender", u == null ? 0 : u.get("gender").getAsInt());
        o.addProperty("isReal", flag(u, "isReal"));
        o.addProperty("totalScore", e.get("totalScore").getAsInt());
        return o;
    }

    private static double number(StandInServer.Call call, String key) throws StandInServer.Failure {
        try {
            return Double.parseDouble(call.param(key));
        } catch (NumberFormatException e) {
            throw new StandInServer.Failure(500, "年龄或身高范围有误");
        }
    }

    // ---- AI ----

    private static JsonObject aiRole(StandInServer s, String aiId) throws StandInServer.Failure {
        for (JsonObject r : MatchEndpoints.state(s).aiRoles) {
            if (str(r, "aiId").equals(aiId)) {
                return r;
            }
        }
        throw new StandInServer.Failure(500, "AI角色不存在");
    }

    private static long tokenBalance(Store db, String user) {
        db.aiTokenBalance.putIfAbsent(user, MatchEndpoints.AI_TOKENS_FOR_NEW_USER);
        return db.aiTokenBalance.get(user);
    }

    private static JsonObject aiMsg(String type, String content) {
        JsonObject m = new JsonObject();
        m.addProperty("type", type);
        m.addProperty("content", content);
        return m;
    }

    /** A plain answer built from the question (and the role the prompt names). */
    static String answer(String prompt, String question) {
        String q = question.trim().replaceAll("[？?。！!～~]+$", "");
        int a = prompt.indexOf('「');
        int b = prompt.indexOf('」');
        String role = a >= 0 && b > a ? prompt.substring(a + 1, b) : "";
        StringBuilder sb = new StringBuilder();
        if (!role.isEmpty()) {
            sb.append("作为").append(role).append("，");
        }
        sb.append("你问的是“").append(q).append("”。");
        if (q.contains("怎么") || q.contains("如何") || q.contains("怎样")) {
            sb.append("我的建议是一步一步来：先想清楚“").append(q).append("”里你最在意的是什么，再从最容易的一小步开始，");
            sb.append("做完一步看看对方的回应，然后调整下一步。");
        } else if (q.endsWith("吗") || q.contains("是不是") || q.contains("能不能")) {
            sb.append("这没有绝对的是或否，要看你们的具体情况；把你的真实想法说出来，比猜测对方的答案更重要。");
        } else {
            sb.append("关于这件事，先照顾好自己的感受，再真诚地和对方沟通，多听听彼此的想法。");
        }
        sb.append("如果愿意，可以再多告诉我一些细节。");
        return sb.toString();
    }

    // ---- helpers ----

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        List<JsonObject> list = rows == null ? new ArrayList<>() : new ArrayList<>(rows);
        Collections.reverse(list);
        return list;
    }

    private static JsonObject page(List<JsonObject> rows, int current, int size) {
        int c = Math.max(1, current);
        int n = Math.max(1, size);
        JsonArray list = new JsonArray();
        for (int i = (c - 1) * n; i < Math.min(rows.size(), c * n); i++) {
            list.add(rows.get(i).deepCopy());
        }
        JsonObject d = new JsonObject();
        d.add("list", list);
        return d;
    }

    private static boolean flag(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsBoolean();
    }

    private static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    // ---- sample content ----

    private static void seed(Store db, State st) {
        db.files.put("task-icon.png", PNG);
        st.tasks.add(new Task(1, "realNameAuthentication", "完成实名认证", 50, false, "", 1));
        st.tasks.add(new Task(1, "perfectTheMbti", "完成MBTI测试", 20, false, "", 1));
        st.tasks.add(new Task(1, "ImproveAcademicQualificationCertification", "完成学历认证", 30, false, "", 1));
        st.tasks.add(new Task(1, "ImproveCarQualificationCertification", "完成车辆认证", 30, false, "", 1));
        st.tasks.add(new Task(1, "ImproveHouseQualificationCertification", "完成房产认证", 30, false, "", 1));
        st.tasks.add(new Task(2, "dailyAttendance", "每日签到", 0, true, "", 1));
        st.tasks.add(new Task(2, "shareAppToWechatDaily", "分享App到微信", 10, true, "4", 1));
        st.tasks.add(new Task(2, "watchVideoAdsOnceADay", "观看一次视频广告", 10, true, "5", 1));
        st.tasks.add(new Task(2, "visitTheFraudPreventionGuideFor30Seconds", "阅读防骗指南30秒", 5, true, "6", 1));
        st.tasks.add(new Task(2, "visitMerchantsJoinBrowse30Seconds", "浏览招商加盟30秒", 5, true, "7", 1));
        st.tasks.add(new Task(2, "dailyAIConversation10", "与AI对话10次", 10, true, "2", 10));
        st.tasks.add(new Task(2, "dailyMatch10", "缘分匹配10次", 10, true, "3", 10));
        st.tasks.add(new Task(3, "dynamicLikes3", "动态被点赞3次", 10, true, "", 3));
        st.tasks.add(new Task(3, "dynamicComments3", "动态被评论3次", 10, true, "", 3));

        String[][] gifts = {
                {"1", "匹配机会×1", "100", "兑换后在缘分匹配中使用，每次兑换得1次匹配机会。", "1", "1"},
                {"2", "AI对话Token×2000", "50", "兑换后立即到账，可与任意AI助手对话。", "2", "4"},
                {"3", "觅音通话10分钟", "200", "兑换后计入觅音余额，用于视频通话。", "4", "0"},
                {"4", "心觅币×2", "300", "兑换后计入心觅币余额。", "3", "0"},
        };
        for (String[] g : gifts) {
            db.files.put("gift-" + g[0] + ".png", PNG);
            JsonObject o = new JsonObject();
            o.addProperty("id", g[0]);
            o.addProperty("image", Constant.BASE_URL + "/files/gift-" + g[0] + ".png");
            o.addProperty("detailImage", Constant.BASE_URL + "/files/gift-" + g[0] + ".png");
            o.addProperty("name", g[1]);
            o.addProperty("score", Integer.parseInt(g[2]));
            o.addProperty("rule", g[3]);
            o.addProperty("colorType", Integer.parseInt(g[4]));
            o.addProperty("useCount", 0);
            o.addProperty("jumpLink", g[5]);
            st.gifts.put(g[0], o);
        }

        String[][] stores = {
                {"1", "悦缘红娘西湖店", "杭州市西湖区文三路100号", "0571-88880001"},
                {"2", "悦缘红娘钱江店", "杭州市上城区钱江路58号", "0571-88880002"},
                {"3", "悦缘红娘静安店", "上海市静安区南京西路1266号", "021-66660003"},
        };
        for (String[] a : stores) {
            String id = a[0];
            db.files.put("store-" + id + ".png", PNG);
            db.files.put("store-" + id + "-1.png", PNG);
            db.files.put("store-" + id + "-2.png", PNG);
            db.files.put("store-" + id + ".mp4", new byte[1024]);
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("name", a[1]);
            o.addProperty("address", a[2]);
            o.addProperty("businessHours", "10:00-21:00");
            o.addProperty("businessContent", "<p>一对一红娘服务、线下见面安排、形象顾问。</p>");
            o.addProperty("cover", Constant.BASE_URL + "/files/store-" + id + ".png");
            o.addProperty("phone", a[3]);
            JsonArray images = new JsonArray();
            images.add(Constant.BASE_URL + "/files/store-" + id + "-1.png");
            images.add(Constant.BASE_URL + "/files/store-" + id + "-2.png");
            o.add("storeImage", images);
            JsonArray videos = new JsonArray();
            JsonObject v = new JsonObject();
            v.addProperty("cover", Constant.BASE_URL + "/files/store-" + id + ".png");
            v.addProperty("link", Constant.BASE_URL + "/files/store-" + id + ".mp4");
            videos.add(v);
            o.add("storeVide", videos);
            st.stores.put(id, o);
        }
        long now = System.currentTimeMillis();
        String[] phones = {"13800000001", "13800000002", "13800000003", "13800000004"};
        String[] texts = {"红娘很耐心，环境也舒服。", "安排的见面很顺利，推荐。", "服务周到，下次还来。", "店里很干净，沟通很专业。"};
        for (int i = 0; i < phones.length; i++) {
            JsonObject e = new JsonObject();
            e.addProperty("storeId", "1");
            e.addProperty("userId", db.userOfPhone.get(phones[i]));
            e.addProperty("content", texts[i]);
            e.addProperty("time", now - (phones.length - i) * 86_400_000L);
            JsonArray pics = new JsonArray();
            if (i % 2 == 0) {
                pics.add(Constant.BASE_URL + "/files/store-1-1.png");
            }
            e.add("storeImageList", pics);
            e.addProperty("totalScore", 5 - i % 2);
            e.addProperty("serviceScore", 5);
            e.addProperty("environmentScore", 4);
            st.evaluations.add(e);
        }
    }
}
