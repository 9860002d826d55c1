/*
 * Part of the stand-in backend (see StandInServer): the endpoints of settings — feedback, the
 * WeChat binding as the account screen reads it, deleting the account, the young-mode PIN, the
 * blacklist, online date records, my events, my 帮约 and store requests, my posts and posting.
 * Data other areas also use lives in Store (blacklists, posts, helpRequests, xqFilters, activities,
 * callRecords, wechatBindings); what only this area keeps is in State.
 */
package com.braberia.dating.server;

import com.braberia.dating.other.Constant;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class SettingsEndpoints {

    private SettingsEndpoints() {
    }

    /** What only this area keeps. */
    public static final class State {
        /** Feedback (SUGGEST), oldest first: {userId, contact, describe, contentLink [urls], time ms}. */
        public final List<JsonObject> feedback = new ArrayList<>();
        /** Young-mode PINs by user id (never part of USER_INFO). */
        final Map<String, String> youngPins = new HashMap<>();
    }

    private static final Map<Store, State> STATES = new WeakHashMap<>();

    /** This area's data on a server (for tests). */
    public static State of(StandInServer s) {
        synchronized (STATES) {
            return STATES.get(s.store);
        }
    }

    static void register(StandInServer s) {
        Store db = s.store;
        State st = new State();
        synchronized (STATES) {
            STATES.put(db, st);
        }
        seed(s, db);

        // ---- feedback
        s.on(Constant.SUGGEST, call -> {
            String me = call.user();
            String describe = call.param("describe").trim();
            if (describe.isEmpty()) {
                throw new StandInServer.Failure(500, "请添加建议的内容！");
            }
            JsonObject f = new JsonObject();
            f.addProperty("userId", me);
            f.addProperty("contact", call.param("contact").trim());
            f.addProperty("describe", describe);
            JsonArray links = new JsonArray();
            if (call.body != null && call.body.has("contentLink") && call.body.get("contentLink").isJsonArray()) {
                for (JsonElement e : call.body.getAsJsonArray("contentLink")) {
                    links.add(e.getAsString());
                }
            }
            if (links.size() > 9) {
                throw new StandInServer.Failure(500, "最多上传9张图片");
            }
            f.add("contentLink", links);
            f.addProperty("time", System.currentTimeMillis());
            st.feedback.add(f);
            return new JsonObject();
        });

        // ---- account: the WeChat binding (WECHAT_BIND_PHONE is LoginEndpoints'), deleting the account
        s.on(Constant.QUERY_BIND_INFO, call -> {
            JsonObject b = db.wechatBindings.get(call.user());
            if (b == null) {
                b = new JsonObject();
                b.addProperty("loginType", "4");
                b.addProperty("isDel", true);
                b.addProperty("thirdPartyUserAccount", "");
            }
            JsonObject d = new JsonObject();
            JsonArray list = new JsonArray();
            list.add(b.deepCopy());
            d.add("list", list);
            return d;
        });

        s.on(Constant.WECHAT_UNBIND_PHONE, call -> {
            JsonObject b = db.wechatBindings.get(call.user());
            if (b == null || b.get("isDel").getAsBoolean()) {
                throw new StandInServer.Failure(500, "未绑定微信");
            }
            b.addProperty("isDel", true);
            return new JsonObject();
        });

        // The account is marked deleted: its sessions end and USER_LOGIN refuses it from now on.
        s.on(Constant.CANCEL_ACCOUNT, call -> {
            String me = call.user();
            String reason = call.param("destroyReason").trim();
            if (reason.isEmpty()) {
                throw new StandInServer.Failure(500, "请填写注销原因！");
            }
            JsonObject u = db.user(me);
            u.addProperty("deleted", true);
            u.addProperty("destroyReason", reason);
            JsonObject b = db.wechatBindings.get(me);
            if (b != null) {
                b.addProperty("isDel", true);
            }
            db.tokens.values().removeIf(me::equals);
            return new JsonObject();
        });

        // ---- young mode: a 4-digit PIN ("passsword", as the app sends it)
        s.on(Constant.SET_YOUNG_MODE_PWD, call -> {
            String me = call.user();
            String pin = call.param("passsword");
            if (!pin.matches("\\d{4}")) {
                throw new StandInServer.Failure(500, "请输入4位数字密码");
            }
            if (st.youngPins.containsKey(me)) {
                throw new StandInServer.Failure(500, "已设置过青少年模式密码");
            }
            st.youngPins.put(me, pin);
            JsonObject u = db.user(me);
            u.addProperty("childPasswordStatus", 1);
            u.addProperty("childopenStatus", 1);
            return new JsonObject();
        });

        s.on(Constant.CHECK_YOUNG_MODE_PWD, call -> {
            String me = call.user();
            String pin = st.youngPins.get(me);
            if (pin == null) {
                throw new StandInServer.Failure(500, "请先设置青少年模式密码");
            }
            JsonObject d = new JsonObject();
            boolean ok = pin.equals(call.param("passsword"));
            d.addProperty("isPasswordValid", ok ? 1 : 0);
            if (ok) {
                db.user(me).addProperty("childopenStatus", "1".equals(call.param("childopenStatus")) ? 1 : 0);
            }
            return d;
        });

        // ---- blacklist (ADD_BLACKLIST is SocialEndpoints')
        s.on(Constant.BLACKLIST, call -> {
            String me = call.user();
            List<JsonObject> rows = new ArrayList<>();
            for (String id : db.blacklists.getOrDefault(me, Collections.emptySet())) {
                JsonObject u = db.user(id);
                if (u != null) {
                    rows.add(card(u));
                }
            }
            Collections.reverse(rows); // newest first
            return page(rows, call, 10);
        });

        if (!s.has(Constant.REMOVE_BLACKLIST)) {
            s.on(Constant.REMOVE_BLACKLIST, call -> {
                String me = call.user();
                if (!db.blacklists.getOrDefault(me, Collections.emptySet()).remove(call.param("toUserId"))) {
                    throw new StandInServer.Failure(500, "该用户不在黑名单中");
                }
                return new JsonObject();
            });
        }

        // ---- online date calls: the other user is always "answerUser" (OnlineHistoryAty opens them)
        s.on(Constant.ONLINE_HISTORY_LIST, call -> {
            String me = call.user();
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : db.callRecords) {
                String caller = r.get("callUserId").getAsString();
                String answer = r.get("answerUserId").getAsString();
                if (!me.equals(caller) && !me.equals(answer)) {
                    continue;
                }
                JsonObject other = db.user(me.equals(caller) ? answer : caller);
                if (other == null) {
                    continue;
                }
                JsonObject h = new JsonObject();
                h.addProperty("startTime", fmt.format(new Date(r.get("startTime").getAsLong())));
                h.addProperty("duration", r.get("duration").getAsString());
                h.add("callUser", card(db.user(me)));
                h.add("answerUser", card(other));
                rows.add(h);
            }
            Collections.reverse(rows);
            return page(rows, call, 10);
        });

        // ---- my events: sign-ups and favourites
        // the events and their page (jumplink) are SocialEndpoints' (GET_ACTIVITY_LIST)
        s.on(Constant.MY_REGISTER_ACTIVITY, call -> {
            String me = call.user();
            List<JsonObject> rows = new ArrayList<>();
            for (Map.Entry<String, Integer> e : db.activitySignups.getOrDefault(me, Collections.emptyMap()).entrySet()) {
                JsonObject a = db.activities.get(e.getKey());
                if (a != null) {
                    JsonObject row = event(s, a);
                    row.addProperty("status", e.getValue());
                    rows.add(row);
                }
            }
            Collections.reverse(rows);
            JsonObject d = page(rows, call, 10);
            d.addProperty("jumplink", s.base() + "/activity/page");
            return d;
        });

        s.on(Constant.MY_COLLECT_ACTIVITY, call -> {
            String me = call.user();
            List<JsonObject> rows = new ArrayList<>();
            for (String id : db.activityCollects.getOrDefault(me, Collections.emptySet())) {
                JsonObject a = db.activities.get(id);
                if (a != null) {
                    rows.add(event(s, a));
                }
            }
            Collections.reverse(rows);
            JsonObject d = page(rows, call, 10);
            d.addProperty("jumplink", s.base() + "/activity/page");
            return d;
        });

        // GET ?userId&activeId&status: 1 signs up (XMWebAty; a priced event needs a paid orderId), 0 cancels.
        if (!s.has(Constant.GET_ACTIVITY_COMMIT)) {
            s.on(Constant.GET_ACTIVITY_COMMIT, call -> {
                String me = call.user();
                String id = call.param("activeId");
                JsonObject a = db.activities.get(id);
                if (a == null) {
                    throw new StandInServer.Failure(500, "活动不存在");
                }
                Map<String, Integer> mine = db.activitySignups.computeIfAbsent(me, k -> new java.util.LinkedHashMap<>());
                Integer status = mine.get(id);
                boolean active = status != null && (status == 1 || status == 2);
                if ("0".equals(call.param("status"))) {
                    if (!active) {
                        throw new StandInServer.Failure(500, "未报名该活动");
                    }
                    mine.put(id, 4);
                    return new JsonObject();
                }
                if (active) {
                    throw new StandInServer.Failure(500, "已报名该活动");
                }
                if (!"0".equals(a.get("price").getAsString())) {
                    JsonObject order = db.payOrders.get(call.param("orderId"));
                    if (order == null || !order.has("paid") || !order.get("paid").getAsBoolean()) {
                        throw new StandInServer.Failure(500, "订单未支付");
                    }
                }
                mine.remove(id);
                mine.put(id, 1);
                return new JsonObject();
            });
        }

        if (!s.has(Constant.GET_ACTIVITY_COLLECT)) {
            s.on(Constant.GET_ACTIVITY_COLLECT, call -> {
                String me = call.user();
                String id = call.param("activeId");
                if (!db.activities.containsKey(id)) {
                    throw new StandInServer.Failure(500, "活动不存在");
                }
                java.util.Set<String> mine = db.activityCollects.computeIfAbsent(me, k -> new LinkedHashSet<>());
                if ("0".equals(call.param("status"))) {
                    mine.remove(id);
                } else {
                    mine.add(id);
                }
                return new JsonObject();
            });
        }

        // ---- 帮约 (Store.helpRequests; HELP_CREATE is MessageEndpoints') and store requests
        s.on(Constant.MY_HELP_LIST, call -> {
            String me = call.user();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject h : db.helpRequests) {
                if (!me.equals(h.get("userId").getAsString())) {
                    continue;
                }
                JsonObject other = db.user(h.get("toUserId").getAsString());
                if (other == null) {
                    continue;
                }
                JsonObject row = card(other);
                for (Map.Entry<String, JsonElement> e : h.entrySet()) {
                    row.add(e.getKey(), e.getValue().deepCopy());
                }
                for (String k : new String[]{"appointmentTime", "arrivalTime", "completionTime", "cancellationTime"}) {
                    if (!row.has(k)) {
                        row.addProperty(k, 0L);
                    }
                }
                for (String k : new String[]{"cancellationReason", "storeName", "storePhone", "storeId"}) {
                    if (!row.has(k)) {
                        row.addProperty(k, "");
                    }
                }
                rows.add(row);
            }
            Collections.reverse(rows);
            return page(rows, call, 10);
        });

        s.on(Constant.CANCEL_MY_HELP, call -> {
            JsonObject h = help(db, call);
            String reason = call.param("cancellationReason").trim();
            if (!"1".equals(h.get("status").getAsString())) {
                throw new StandInServer.Failure(500, "该帮约已安排，无法取消");
            }
            if (reason.isEmpty()) {
                throw new StandInServer.Failure(500, "请输入取消原因");
            }
            h.addProperty("status", "6");
            h.addProperty("cancellationReason", reason);
            h.addProperty("cancellationTime", System.currentTimeMillis());
            return new JsonObject();
        });

        s.on(Constant.HELP_SUBMIT, call -> {
            JsonObject h = help(db, call);
            if (!"4".equals(h.get("status").getAsString())) {
                throw new StandInServer.Failure(500, "该帮约暂不能确认完成");
            }
            h.addProperty("status", "5");
            h.addProperty("completionTime", System.currentTimeMillis());
            return new JsonObject();
        });

        // ---- posts (Store.posts, kept by FindEndpoints; NEWS_PRAISE is theirs)
        s.on(Constant.SEND_PHOTO_VIDEO_AUDIO, call -> {
            String me = call.user();
            JsonObject u = db.user(me);
            if (!u.has("isReal") || !u.get("isReal").getAsBoolean()) {
                throw new StandInServer.Failure(500, "请先完成实名认证");
            }
            FindEndpoints.addPost(db, me, call.body);
            return new JsonObject();
        });

        s.on(Constant.MY_NEWS_LIST, call -> {
            String me = call.user();
            return posts(db, me, me, false, call);
        });

        if (!s.has(Constant.OTHER_NEWS_LIST)) {
            s.on(Constant.OTHER_NEWS_LIST, call -> {
                String me = call.user();
                String other = call.param("toUserId");
                if (db.user(other) == null) {
                    throw new StandInServer.Failure(500, "用户不存在");
                }
                return posts(db, me, other, true, call);
            });
        }

        s.on(Constant.XQ_FILTER_LIST, call -> {
            String me = call.user();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : db.xqFilters) {
                if (me.equals(f.get("userId").getAsString())) {
                    rows.add(f.deepCopy());
                }
            }
            Collections.reverse(rows);
            return page(rows, call, 10);
        });
    }

    /** One page of author's posts as the viewer sees them, newest first (another's: only those that passed review). */
    private static JsonObject posts(Store db, String viewer, String author, boolean reviewedOnly, StandInServer.Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : db.posts.values()) {
            if (author.equals(str(p, "userId")) && (!reviewedOnly || p.get("status").getAsInt() == 2)) {
                rows.add(p);
            }
        }
        rows.sort((a, b) -> Long.compare(b.get("time").getAsLong(), a.get("time").getAsLong()));
        List<JsonObject> topics = new ArrayList<>();
        for (JsonObject p : rows) {
            topics.add(FindEndpoints.topic(db, p, viewer));
        }
        return page(topics, call, 10);
    }

    /** The caller's own 帮约 request named by meetId. */
    private static JsonObject help(Store db, StandInServer.Call call) throws StandInServer.Failure {
        String me = call.user();
        for (JsonObject h : db.helpRequests) {
            if (h.get("meetId").getAsString().equals(call.param("meetId")) && me.equals(h.get("userId").getAsString())) {
                return h;
            }
        }
        throw new StandInServer.Failure(500, "帮约不存在");
    }

    /** A user as a list row (model.RecommendUser / XqHistory.UserDTO / MyHelp's user keys). */
    static JsonObject card(JsonObject u) {
        JsonObject c = new JsonObject();
        for (String k : new String[]{"userId", "nickname", "image", "avatarImage"}) {
            c.addProperty(k, str(u, k));
        }
        c.addProperty("avatarPosition", u.has("avatarPosition") ? u.get("avatarPosition").getAsInt() : 0);
        c.addProperty("age", str(u, "age"));
        c.addProperty("gender", str(u, "gender"));
        c.addProperty("isVIP", u.has("isVIP") && u.get("isVIP").getAsBoolean());
        c.addProperty("isReal", u.has("isReal") && u.get("isReal").getAsBoolean());
        JsonObject base = u.has("baseInfo") ? u.getAsJsonObject("baseInfo") : new JsonObject();
        c.addProperty("city", str(base, "city"));
        c.addProperty("hometown", str(base, "hometown"));
        c.addProperty("targetGoal", "");
        c.addProperty("greetStatus", 0);
        JsonArray interest = new JsonArray();
        if (u.has("interest") && u.get("interest").isJsonObject() && u.getAsJsonObject("interest").has("list")) {
            for (JsonElement e : u.getAsJsonObject("interest").getAsJsonArray("list")) {
                interest.add(str(e.getAsJsonObject(), "interestName"));
            }
        }
        c.add("interest", interest);
        c.add("relationship", new JsonArray());
        return c;
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** One page ("current" from 1, "size" or the default) of rows: {list, total}. */
    static JsonObject page(List<JsonObject> rows, StandInServer.Call call, int defaultSize) {
        int current = Math.max(1, call.intParam("current", 1));
        int size = Math.max(1, call.intParam("size", defaultSize));
        JsonArray list = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(rows.size(), current * size); i++) {
            list.add(rows.get(i));
        }
        JsonObject d = new JsonObject();
        d.add("list", list);
        d.addProperty("total", String.valueOf(rows.size()));
        return d;
    }

    /** Plain sample content: the sample user's call records, events, 帮约 and store requests. */
    private static void seed(StandInServer s, Store db) {
        String me = db.userOfPhone.get("13900000000");
        String xiaoyu = db.userOfPhone.get("13800000001");
        String qingtian = db.userOfPhone.get("13800000003");
        long day = 24L * 3600 * 1000;
        long now = System.currentTimeMillis();

        db.callRecords.add(call(me, xiaoyu, now - 3 * day, "05:12"));
        db.callRecords.add(call(qingtian, me, now - day, "12:40"));

        Map<String, Integer> signups = db.activitySignups.computeIfAbsent(me, k -> new java.util.LinkedHashMap<>());
        signups.put("104", 3); // events 101.. are seeded by SocialEndpoints
        signups.put("101", 1);
        db.activityCollects.computeIfAbsent(me, k -> new LinkedHashSet<>()).add("102");

        JsonObject done = new JsonObject();
        done.addProperty("meetId", "h-1");
        done.addProperty("userId", me);
        done.addProperty("toUserId", xiaoyu);
        done.addProperty("createTime", now - 6 * day);
        done.addProperty("status", "4");
        done.addProperty("appointmentTime", now - 2 * day);
        done.addProperty("arrivalTime", now - 2 * day + 600_000);
        done.addProperty("storeName", "悦缘红娘西湖店");
        done.addProperty("storePhone", "0571-88880001");
        done.addProperty("storeId", "1");
        db.helpRequests.add(done);
        JsonObject pending = new JsonObject();
        pending.addProperty("meetId", "h-2");
        pending.addProperty("userId", me);
        pending.addProperty("toUserId", qingtian);
        pending.addProperty("createTime", now - day);
        pending.addProperty("status", "1");
        db.helpRequests.add(pending);

        JsonObject xq = new JsonObject();
        xq.addProperty("userId", me);
        xq.addProperty("time", now - 4 * day);
        xq.addProperty("status", "1");
        JsonArray edu = new JsonArray();
        edu.add("本科");
        xq.add("education", edu);
        xq.add("income", new JsonArray());
        xq.add("emotion", new JsonArray());
        xq.addProperty("ageMin", 24);
        xq.addProperty("ageMax", 30);
        xq.addProperty("heightMin", 160);
        xq.addProperty("heightMax", 175);
        xq.addProperty("city", "杭州市");
        xq.addProperty("hometown", "");
        xq.addProperty("name", "悦缘红娘西湖店");
        xq.addProperty("phone", "0571-88880001");
        xq.addProperty("storeId", "1");
        db.xqFilters.add(xq);
    }

    private static JsonObject call(String caller, String answer, long start, String duration) {
        JsonObject r = new JsonObject();
        r.addProperty("callUserId", caller);
        r.addProperty("answerUserId", answer);
        r.addProperty("startTime", start);
        r.addProperty("duration", duration);
        return r;
    }

    /** An event as a list row, its cover an absolute URL. */
    private static JsonObject event(StandInServer s, JsonObject a) {
        JsonObject row = a.deepCopy();
        String cover = str(a, "cover");
        row.addProperty("cover", cover.startsWith("/") ? s.base() + cover : cover);
        return row;
    }
}
