/*
 * Part of the stand-in backend (see StandInServer): the endpoints of VIP, coins, 觅音, avatar frames, chat bubbles and interaction lists.
 * Payments: CREATE_PAY_ORDER only records an unpaid order and hands back the Alipay order string /
 * WeChat Pay parameters, each carrying the order number and a notify_url. The order is paid, and
 * what it buys credited, only when the payment service notifies that URL (utils.PayUtils does so
 * when its channel reports a payment as paid; its built-in channel never does). Coins are spent
 * through Store.spendCoins, which checks the balance.
 */
package com.braberia.dating.server;

import com.braberia.dating.other.Constant;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class WalletEndpoints {

    static final long DAY = 86_400_000L;
    /** Days an avatar frame lasts once bought. */
    static final int FRAME_DAYS = 30;
    /** Status USE_BUBBLE answers a user who is not VIP (MyBubbleAty offers VIP on it). */
    static final int NEED_VIP = 1200;
    static final String NOTIFY_PATH = "/stand-in/pay/notify";

    private WalletEndpoints() {
    }

    /** This area's data. */
    static final class State {
        final List<JsonObject> benefits = new ArrayList<>();
        final List<JsonObject> vipPackages = new ArrayList<>();
        final List<JsonObject> coinPackages = new ArrayList<>();
        final List<JsonObject> miyinPackages = new ArrayList<>();
        final List<JsonObject> frames = new ArrayList<>();
        final List<JsonObject> bubbles = new ArrayList<>();
        /** Owned frames: user id → owned id → {id, avatarId, until (ms)}. */
        final Map<String, Map<String, JsonObject>> ownedFrames = new HashMap<>();
        /** The owned frame in use, by user id. */
        final Map<String, String> frameInUse = new HashMap<>();
        /** The bubble in use, by user id. */
        final Map<String, String> bubbleInUse = new HashMap<>();
        int nextOrder = 1;
        int nextOwned = 1;
    }

    static void register(StandInServer s) {
        Store db = s.store;
        State st = new State();
        seed(db, st);

        // ---- VIP ----
        s.on(Constant.VIP_BENEFITS, call -> list(st.benefits));
        s.on(Constant.VIP_PAY_LIST, call -> {
            call.user();
            JsonArray a = new JsonArray();
            for (JsonObject p : st.vipPackages) {
                JsonObject o = p.deepCopy();
                o.remove("days");
                a.add(o);
            }
            JsonObject d = new JsonObject();
            d.add("list", a);
            return d;
        });

        // ---- payment ----
        s.on(Constant.CREATE_PAY_ORDER, call -> {
            String uid = call.user();
            String payType = call.param("payType");
            if (!payType.equals("1") && !payType.equals("2")) {
                throw new StandInServer.Failure(500, "请选择支付方式");
            }
            String orderType = call.param("orderType");
            JsonObject order = new JsonObject();
            String subject;
            String price;
            if (orderType.equals("1")) {
                JsonObject p = find(st.coinPackages, call.param("chargeOrderPackageId"));
                subject = p.get("currency").getAsString() + "心觅币";
                price = p.get("price").getAsString();
                order.addProperty("packageId", p.get("id").getAsString());
            } else if (orderType.equals("2")) {
                JsonObject p = find(st.vipPackages, call.param("vipOrderPackageId"));
                subject = "心觅会员" + p.get("name").getAsString();
                price = p.get("price").getAsString();
                order.addProperty("packageId", p.get("id").getAsString());
            } else {
                // an event ticket (XMWebAty): the page names the price and the event
                price = call.param("price");
                if (!price.matches("\\d+(\\.\\d{1,2})?") || call.param("activeId").isEmpty()) {
                    throw new StandInServer.Failure(500, "订单信息有误");
                }
                subject = "活动报名";
                order.addProperty("activeId", call.param("activeId"));
            }
            String no = String.format("XM%d%06d", System.currentTimeMillis(), st.nextOrder++);
            order.addProperty("orderNo", no);
            order.addProperty("userId", uid);
            order.addProperty("orderType", orderType);
            order.addProperty("payType", payType);
            order.addProperty("price", price);
            order.addProperty("paid", false);
            order.addProperty("time", System.currentTimeMillis());
            db.payOrders.put(no, order);

            String notifyUrl = Constant.BASE_URL + NOTIFY_PATH;
            JsonObject d = new JsonObject();
            d.addProperty("orderNo", no);
            if (payType.equals("1")) {
                d.addProperty("alipay", "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8"
                        + "&notify_url=" + enc(notifyUrl) + "&out_trade_no=" + no + "&total_amount=" + price
                        + "&subject=" + enc(subject));
            } else {
                JsonObject w = new JsonObject();
                w.addProperty("appid", Constant.WECHAT_APPID);
                w.addProperty("partnerid", "1600000000");
                w.addProperty("prepayid", "wx" + no);
                w.addProperty("package", "Sign=WXPay");
                w.addProperty("noncestr", Long.toHexString(System.nanoTime()));
                w.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                w.addProperty("out_trade_no", no);
                w.addProperty("notify_url", notifyUrl);
                d.addProperty("wechat", w.toString());
            }
            return d;
        });

        // The payment service's notification: the order string / parameters of a paid order.
        s.onRaw(Constant.BASE_URL + NOTIFY_PATH, (ex, call) -> {
            String answer;
            synchronized (db) {
                answer = paid(db, st, orderNoOf(call.rawBody)) ? "success" : "fail";
            }
            StandInServer.send(ex, 200, "text/plain", answer.getBytes(StandardCharsets.UTF_8));
            ex.close();
        });

        // ---- 心觅币 ----
        s.on(Constant.MIBI_PACKAGE_LIST, call -> {
            JsonObject d = list(st.coinPackages);
            d.addProperty("currency", db.coins(call.user()));
            return d;
        });
        s.on(Constant.MIBI_PAY_HISTORY, call -> history(db.coinHistory.get(call.user()), call));

        // ---- 觅音 ----
        s.on(Constant.MIYIN_PACKAGE_LIST, call -> {
            JsonObject d = list(st.miyinPackages);
            d.addProperty("currency", db.miyin.getOrDefault(call.user(), 0));
            return d;
        });
        s.on(Constant.MIYIN_PAY_HISTORY, call -> history(db.miyinHistory.get(call.user()), call));
        s.on(Constant.MIYIN_PACKAGE_PAY, call -> {
            String uid = call.user();
            JsonObject p = find(st.miyinPackages, call.param("callPackageId"));
            int amount = p.get("currency").getAsInt();
            db.spendCoins(uid, p.get("price").getAsInt(), "兑换" + amount + "觅音");
            int balance = db.miyin.getOrDefault(uid, 0) + amount;
            db.miyin.put(uid, balance);
            Store.record(db.miyinHistory, uid, "1", "心觅币兑换", "+" + amount, balance);
            JsonObject d = new JsonObject();
            d.addProperty("currency", balance);
            return d;
        });

        // ---- avatar frames ----
        s.on(Constant.AVATAR_STORE, call -> {
            call.user();
            JsonObject d = new JsonObject();
            d.add("list", Store.array(page(st.frames, call)));
            return d;
        });
        s.on(Constant.MY_AVATAR, call -> {
            String uid = call.user();
            List<JsonObject> mine = new ArrayList<>();
            long now = System.currentTimeMillis();
            for (JsonObject owned : st.ownedFrames.getOrDefault(uid, Collections.emptyMap()).values()) {
                JsonObject f = find(st.frames, owned.get("avatarId").getAsString()).deepCopy();
                long until = owned.get("until").getAsLong();
                f.addProperty("id", owned.get("id").getAsString());
                f.addProperty("avatarId", owned.get("avatarId").getAsString());
                f.addProperty("validPeriod", until <= now ? -1 : (int) ((until - now + DAY - 1) / DAY));
                f.addProperty("useStatus", until > now && owned.get("id").getAsString().equals(st.frameInUse.get(uid)) ? 1 : 0);
                mine.add(f);
            }
            JsonObject d = new JsonObject();
            d.add("list", Store.array(page(mine, call)));
            return d;
        });
        s.on(Constant.BUY_AVATAR, call -> {
            String uid = call.user();
            JsonObject f = find(st.frames, call.param("avatarId"));
            if (f.get("isVip").getAsBoolean() && !isVip(db.user(uid))) {
                throw new StandInServer.Failure(500, "VIP专属头像框，请先开通会员");
            }
            int price = Integer.parseInt(f.get("price").getAsString());
            if (price > 0) {
                db.spendCoins(uid, price, "购买头像框「" + f.get("name").getAsString() + "」");
            }
            Map<String, JsonObject> owned = st.ownedFrames.computeIfAbsent(uid, k -> new LinkedHashMap<>());
            JsonObject mine = null;
            for (JsonObject o : owned.values()) {
                if (o.get("avatarId").getAsString().equals(f.get("id").getAsString())) {
                    mine = o;
                }
            }
            if (mine == null) {
                mine = new JsonObject();
                mine.addProperty("id", "m" + st.nextOwned++);
                mine.addProperty("avatarId", f.get("id").getAsString());
                mine.addProperty("until", 0L);
                owned.put(mine.get("id").getAsString(), mine);
            }
            long now = System.currentTimeMillis();
            mine.addProperty("until", Math.max(now, mine.get("until").getAsLong()) + FRAME_DAYS * DAY);
            useFrame(db, st, uid, mine);
            return new JsonObject();
        });
        s.on(Constant.USE_AVATAR, call -> {
            String uid = call.user();
            JsonObject mine = st.ownedFrames.getOrDefault(uid, Collections.emptyMap()).get(call.param("myAvatarId"));
            if (mine == null) {
                throw new StandInServer.Failure(500, "您还没有这个头像框");
            }
            if (mine.get("until").getAsLong() <= System.currentTimeMillis()) {
                throw new StandInServer.Failure(500, "头像框已过期，请重新购买");
            }
            useFrame(db, st, uid, mine);
            return new JsonObject();
        });

        // ---- chat bubbles (VIP only) ----
        s.on(Constant.MY_BUBBLE, call -> {
            String self = call.user();
            String uid = call.param("userId").isEmpty() ? self : call.param("userId");
            // the bubble in use comes first (SetMsgBubble reads the first entry); it counts only while VIP
            String inUse = isVip(db.user(uid)) ? st.bubbleInUse.get(uid) : null;
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject b : st.bubbles) {
                JsonObject o = b.deepCopy();
                boolean used = o.get("id").getAsString().equals(inUse);
                o.addProperty("userStatus", used ? 1 : 0);
                if (used) {
                    list.add(0, o);
                } else {
                    list.add(o);
                }
            }
            JsonObject d = new JsonObject();
            d.add("list", Store.array(page(list, call)));
            return d;
        });
        s.on(Constant.USE_BUBBLE, call -> {
            String uid = call.user();
            JsonObject b = find(st.bubbles, call.param("bubbleId"));
            if (!isVip(db.user(uid))) {
                throw new StandInServer.Failure(NEED_VIP, "开通VIP即可使用个性气泡");
            }
            st.bubbleInUse.put(uid, b.get("id").getAsString());
            return new JsonObject();
        });

        // ---- interaction lists ----
        s.on(Constant.LOOK_ME_LIST, call -> interactList(db, call, byTarget(db.looks, call.user()), true));
        s.on(Constant.I_LOOK_LIST, call -> interactList(db, call, db.looks.get(call.user()), false));
        s.on(Constant.LOVE_ME_LIST, call -> interactList(db, call, likedBy(db, call.user()), true));
        s.on(Constant.I_LOVE_LIST, call -> interactList(db, call, likesOf(db, call.user()), false));
        s.on(Constant.PRAISE_ME_LIST, call -> interactList(db, call, byTarget(db.praises, call.user()), false));
        s.on(Constant.I_PRAISE_LIST, call -> interactList(db, call, db.praises.get(call.user()), false));
        s.on(Constant.LOOK_ME_INFO, call -> {
            JsonObject me = db.user(call.user());
            int city = 0, interest = 0, green = 0, relationship = 0, style = 0, mbti = 0;
            for (String id : byTarget(db.looks, call.user()).keySet()) {
                JsonObject u = db.user(id);
                if (u == null) {
                    continue;
                }
                city += same(str(base(me), "city"), str(base(u), "city")) ? 1 : 0;
                interest += overlap(interests(me), interests(u)) ? 1 : 0;
                green += overlap(strings(me, "socialGreenList", null), strings(u, "socialGreenList", null)) ? 1 : 0;
                relationship += overlap(strings(me, "relationship", "title"), strings(u, "relationship", "title")) ? 1 : 0;
                style += same(str(me, "socialStyle"), str(u, "socialStyle")) ? 1 : 0;
                mbti += same(str(me, "mbtiType"), str(u, "mbtiType")) ? 1 : 0;
            }
            JsonObject d = new JsonObject();
            d.addProperty("city", String.valueOf(city));
            d.addProperty("interest", String.valueOf(interest));
            d.addProperty("green", String.valueOf(green));
            d.addProperty("relationship", String.valueOf(relationship));
            d.addProperty("style", String.valueOf(style));
            d.addProperty("mbti", String.valueOf(mbti));
            return d;
        });
    }

    /**
     * USER_INFO's reply for a stored user: a copy with the coin balance ("currency"), the VIP state
     * as of now, the counts of the interaction lists and the online-date calls, and avatarPosition -1
     * when no frame is in use.
     */
    static JsonObject userInfo(Store db, JsonObject u) {
        String id = u.get("userId").getAsString();
        if (u.has("isVIP") && u.get("isVIP").getAsBoolean() && !isVip(u)) {
            u.addProperty("isVIP", false);
        }
        JsonObject d = u.deepCopy();
        d.addProperty("currency", db.coins(id));
        d.addProperty("score", PointsEndpoints.points(db, id)); // 积分 (PointsAty, GiftDetailAty, PointsLogAty)
        if ("2".equals(str(u, "status"))) {
            d.addProperty("seenCount", String.valueOf(byTarget(db.looks, id).size()));
            d.addProperty("likedCount", String.valueOf(likedBy(db, id).size()));
            d.addProperty("momentLikedCount", String.valueOf(byTarget(db.praises, id).size()));
            int meets = 0;
            for (JsonObject r : db.callRecords) { // the ones ONLINE_HISTORY_LIST lists
                String caller = str(r, "callUserId");
                String answer = str(r, "answerUserId");
                if ((id.equals(caller) || id.equals(answer)) && db.user(id.equals(caller) ? answer : caller) != null) {
                    meets++;
                }
            }
            d.addProperty("meetCount", String.valueOf(meets));
        }
        if (str(u, "avatarImage").isEmpty()) {
            d.addProperty("avatarPosition", -1);
        }
        return d;
    }

    static boolean isVip(JsonObject u) {
        return u != null && u.has("isVIP") && u.get("isVIP").getAsBoolean()
                && u.has("vipEndDate") && u.get("vipEndDate").getAsLong() > System.currentTimeMillis();
    }

    /** Marks a notified order paid and credits what it bought, once. */
    private static boolean paid(Store db, State st, String no) {
        JsonObject order = no == null ? null : db.payOrders.get(no);
        if (order == null) {
            return false;
        }
        if (order.get("paid").getAsBoolean()) {
            return true;
        }
        order.addProperty("paid", true);
        String uid = order.get("userId").getAsString();
        String type = order.get("orderType").getAsString();
        if (type.equals("1")) {
            JsonObject p = findOrNull(st.coinPackages, order.get("packageId").getAsString());
            int amount = p.get("currency").getAsInt();
            db.coins.put(uid, db.coins(uid) + amount);
            Store.record(db.coinHistory, uid, "1", "充值" + p.get("price").getAsString() + "元", "+" + amount, db.coins(uid));
        } else if (type.equals("2")) {
            JsonObject p = findOrNull(st.vipPackages, order.get("packageId").getAsString());
            JsonObject u = db.user(uid);
            long from = isVip(u) ? u.get("vipEndDate").getAsLong() : System.currentTimeMillis();
            u.addProperty("isVIP", true);
            u.addProperty("vipEndDate", from + p.get("days").getAsInt() * DAY);
        }
        return true;
    }

    /** The order number in a notified Alipay order string or WeChat Pay parameters. */
    private static String orderNoOf(String body) {
        String b = body.trim();
        if (b.startsWith("{")) {
            try {
                JsonElement e = JsonParser.parseString(b).getAsJsonObject().get("out_trade_no");
                return e == null ? null : e.getAsString();
            } catch (RuntimeException e) {
                return null;
            }
        }
        return StandInServer.parseQuery(b).get("out_trade_no");
    }

    private static void useFrame(Store db, State st, String uid, JsonObject owned) throws StandInServer.Failure {
        JsonObject f = find(st.frames, owned.get("avatarId").getAsString());
        st.frameInUse.put(uid, owned.get("id").getAsString());
        JsonObject u = db.user(uid);
        u.addProperty("avatarPosition", f.get("position").getAsInt());
        u.addProperty("avatarImage", f.get("image").getAsString());
    }

    /** One page (params "current" from 1 and "size", default 10) of the list. */
    private static List<JsonObject> page(List<JsonObject> all, StandInServer.Call call) {
        int size = Math.max(1, call.intParam("size", 10));
        int current = Math.max(1, call.intParam("current", call.intParam("pageNum", 1)));
        int from = Math.min(all.size(), (current - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    /** A coin or 觅音 history page ("pageNum", newest first) of one type. */
    private static JsonObject history(List<JsonObject> records, StandInServer.Call call) {
        List<JsonObject> list = new ArrayList<>();
        if (records != null) {
            for (int i = records.size() - 1; i >= 0; i--) {
                if (records.get(i).get("type").getAsString().equals(call.param("type"))) {
                    list.add(records.get(i));
                }
            }
        }
        JsonObject d = new JsonObject();
        d.add("list", Store.array(page(list, call)));
        d.addProperty("total", String.valueOf(list.size()));
        return d;
    }

    /**
     * A page of users (as model.RecommendUser), newest first, from user id → time. The lists of
     * who looked at / liked the user show the names to VIPs only; the others get the total alone.
     */
    private static JsonObject interactList(Store db, StandInServer.Call call, Map<String, Long> byUser, boolean vipOnly)
            throws StandInServer.Failure {
        String self = call.user();
        List<Map.Entry<String, Long>> entries = new ArrayList<>(byUser == null ? Collections.<String, Long>emptyMap().entrySet() : byUser.entrySet());
        entries.removeIf(e -> db.user(e.getKey()) == null);
        entries.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        List<JsonObject> users = new ArrayList<>();
        if (!vipOnly || isVip(db.user(self))) {
            for (Map.Entry<String, Long> e : entries) {
                users.add(recommendUser(db.user(e.getKey())));
            }
        }
        JsonObject d = new JsonObject();
        d.add("list", Store.array(page(users, call)));
        d.addProperty("total", String.valueOf(entries.size()));
        return d;
    }

    private static JsonObject recommendUser(JsonObject u) {
        JsonObject r = new JsonObject();
        r.addProperty("userId", str(u, "userId"));
        r.addProperty("nickname", str(u, "nickname"));
        r.addProperty("image", str(u, "image"));
        r.addProperty("avatarImage", str(u, "avatarImage"));
        r.addProperty("avatarPosition", u.has("avatarPosition") && !str(u, "avatarImage").isEmpty() ? u.get("avatarPosition").getAsInt() : -1);
        r.addProperty("age", str(u, "age"));
        r.addProperty("gender", str(u, "gender"));
        r.addProperty("city", str(base(u), "city"));
        r.addProperty("hometown", str(base(u), "hometown"));
        r.addProperty("targetGoal", str(u, "targetGoal"));
        r.addProperty("isVIP", isVip(u));
        r.addProperty("isReal", u.has("isReal") && u.get("isReal").getAsBoolean());
        r.addProperty("greetStatus", 1);
        JsonArray interest = new JsonArray();
        for (String i : interests(u)) {
            interest.add(i);
        }
        r.add("interest", interest);
        return r;
    }

    /** Who did it to the user: from a map doer → (target → time), the doers of this target. */
    private static Map<String, Long> byTarget(Map<String, Map<String, Long>> events, String target) {
        Map<String, Long> m = new HashMap<>();
        for (Map.Entry<String, Map<String, Long>> e : events.entrySet()) {
            Long t = e.getValue().get(target);
            if (t != null && !e.getKey().equals(target)) {
                m.put(e.getKey(), t);
            }
        }
        return m;
    }

    /** Store.likes keeps no times: the order of the set stands in for them. */
    private static Map<String, Long> likesOf(Store db, String uid) {
        Map<String, Long> m = new HashMap<>();
        long t = 0;
        for (String id : db.likes.getOrDefault(uid, Collections.emptySet())) {
            m.put(id, t++);
        }
        return m;
    }

    private static Map<String, Long> likedBy(Store db, String uid) {
        Map<String, Long> m = new HashMap<>();
        long t = 0;
        for (Map.Entry<String, Set<String>> e : db.likes.entrySet()) {
            if (e.getValue().contains(uid) && !e.getKey().equals(uid)) {
                m.put(e.getKey(), t++);
            }
        }
        return m;
    }

    private static JsonObject list(List<JsonObject> items) {
        JsonObject d = new JsonObject();
        d.add("list", Store.array(items));
        return d;
    }

    private static JsonObject find(List<JsonObject> items, String id) throws StandInServer.Failure {
        JsonObject o = findOrNull(items, id);
        if (o == null) {
            throw new StandInServer.Failure(500, "商品不存在");
        }
        return o;
    }

    private static JsonObject findOrNull(List<JsonObject> items, String id) {
        for (JsonObject o : items) {
            if (o.get("id").getAsString().equals(id)) {
                return o;
            }
        }
        return null;
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private static JsonObject base(JsonObject u) {
        return u != null && u.has("baseInfo") && u.get("baseInfo").isJsonObject() ? u.getAsJsonObject("baseInfo") : new JsonObject();
    }

    private static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static boolean same(String a, String b) {
        return !a.isEmpty() && a.equals(b);
    }

    private static boolean overlap(Set<String> a, Set<String> b) {
        for (String x : a) {
            if (b.contains(x)) {
                return true;
            }
        }
        return false;
    }

    private static Set<String> interests(JsonObject u) {
        Set<String> r = new LinkedHashSet<>();
        if (u.has("interest") && u.get("interest").isJsonObject() && u.getAsJsonObject("interest").has("list")) {
            for (JsonElement e : u.getAsJsonObject("interest").getAsJsonArray("list")) {
                r.add(str(e.getAsJsonObject(), "interestName"));
            }
        }
        return r;
    }

    /** The strings of an array field, or of one key of its objects. */
    private static Set<String> strings(JsonObject u, String field, String key) {
        Set<String> r = new LinkedHashSet<>();
        if (u.has(field) && u.get(field).isJsonArray()) {
            for (JsonElement e : u.getAsJsonArray(field)) {
                if (key == null && e.isJsonPrimitive()) {
                    r.add(e.getAsString());
                } else if (key == null && e.isJsonObject()) {
                    r.add(e.toString());
                } else if (key != null && e.isJsonObject()) {
                    r.add(str(e.getAsJsonObject(), key));
                }
            }
        }
        return r;
    }

    // ---- sample content ----

    private static void seed(Store db, State st) {
        String[][] benefits = {
                {"喜欢我的人", "查看所有喜欢你的人 不错过每一份心动"},
                {"看过我的人", "查看谁来过你的主页 主动出击更容易成功"},
                {"无限畅聊", "无需配对 直接和心仪的人聊天"},
                {"专属头像框", "VIP专属头像框 彰显您的独特魅力"},
                {"社交账号", "查看对方公开的社交账号"},
                {"尊贵标识", "金色昵称和会员标识 更受关注"},
                {"个性气泡", "解锁酷炫聊天气泡 聊天更吸睛"},
        };
        for (String[] b : benefits) {
            JsonObject o = new JsonObject();
            o.addProperty("title", b[0]);
            o.addProperty("content", b[1]);
            o.addProperty("image", "");
            st.benefits.add(o);
        }
        // id, name, price, source price, unit price, unit, days
        String[][] vip = {
                {"1", "1个月", "30", "-1", "30", "月", "30"},
                {"2", "3个月", "68", "90", "22.7", "月", "90"},
                {"3", "12个月", "198", "360", "16.5", "月", "365"},
        };
        for (String[] v : vip) {
            JsonObject o = new JsonObject();
            o.addProperty("id", v[0]);
            o.addProperty("name", v[1]);
            o.addProperty("price", v[2]);
            o.addProperty("sourcePrice", v[3]);
            o.addProperty("unitPrice", v[4]);
            o.addProperty("unit", v[5]);
            o.addProperty("days", Integer.parseInt(v[6]));
            st.vipPackages.add(o);
        }
        // coin packages: coins for yuan; 觅音 packages: 觅音 for coins
        String[][] coins = {{"1", "60", "6"}, {"2", "300", "30"}, {"3", "980", "98"}, {"4", "1980", "198"}};
        String[][] miyin = {{"1", "10", "10"}, {"2", "30", "28"}, {"3", "60", "50"}, {"4", "120", "90"}};
        for (String[] c : coins) {
            st.coinPackages.add(pkg(c));
        }
        for (String[] m : miyin) {
            st.miyinPackages.add(pkg(m));
        }
        // frames: id, name, position (1 above the head picture), price in coins ("0" free), VIP only
        String[][] frames = {
                {"1", "樱花", "1", "0", "false"},
                {"2", "星光", "0", "30", "false"},
                {"3", "花环", "1", "50", "false"},
                {"4", "皇冠", "1", "80", "true"},
                {"5", "翅膀", "0", "120", "true"},
                {"6", "萌兔", "1", "0", "true"},
        };
        for (String[] f : frames) {
            JsonObject o = new JsonObject();
            o.addProperty("id", f[0]);
            o.addProperty("name", f[1]);
            o.addProperty("image", Constant.BASE_URL + "/files/frames/frame_" + f[0] + ".png");
            db.files.put("frames/frame_" + f[0] + ".png", SocialEndpoints.PNG); // a plain placeholder
            o.addProperty("position", Integer.parseInt(f[2]));
            o.addProperty("price", f[3]);
            o.addProperty("isVip", Boolean.parseBoolean(f[4]));
            st.frames.add(o);
        }
        // bubbles "1".."20": background colour and text colour (hex RGB)
        String[] colors = {"FFE4EC", "E3F2FD", "FFF3E0", "E8F5E9", "F3E5F5", "FFFDE7", "E0F7FA", "FBE9E7",
                "EDE7F6", "F1F8E9", "FCE4EC", "E1F5FE", "FFF8E1", "E0F2F1", "F9FBE7", "EFEBE9", "ECEFF1",
                "FFEBEE", "E8EAF6", "FAFAFA"};
        String[] textColors = {"D81B60", "1565C0", "E65100", "2E7D32", "6A1B9A", "F57F17", "00838F", "BF360C",
                "4527A0", "558B2F", "AD1457", "0277BD", "FF8F00", "00695C", "827717", "4E342E", "37474F",
                "C62828", "283593", "212121"};
        for (int i = 0; i < colors.length; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("id", String.valueOf(i + 1));
            o.addProperty("color", colors[i]);
            o.addProperty("textColor", textColors[i]);
            st.bubbles.add(o);
        }

        // the sample user: a plain coin balance, and a few users who looked at, liked and praised them
        String sample = db.userOfPhone.get("13900000000");
        if (sample == null) {
            return;
        }
        db.coins.putIfAbsent(sample, 100);
        long now = System.currentTimeMillis();
        String[] others = new String[4];
        for (int i = 0; i < 4; i++) {
            others[i] = db.userOfPhone.get("1380000000" + (i + 1));
        }
        if (others[3] == null) {
            return;
        }
        for (int i = 0; i < 3; i++) {
            db.looks.computeIfAbsent(others[i], k -> new HashMap<>()).put(sample, now - (i + 1) * 3_600_000L);
        }
        db.looks.computeIfAbsent(sample, k -> new HashMap<>()).put(others[3], now - 7_200_000L);
        db.likes.computeIfAbsent(others[0], k -> new LinkedHashSet<>()).add(sample);
        db.likes.computeIfAbsent(others[2], k -> new LinkedHashSet<>()).add(sample);
        db.likes.computeIfAbsent(sample, k -> new LinkedHashSet<>()).add(others[0]);
        db.praises.computeIfAbsent(others[1], k -> new HashMap<>()).put(sample, now - 5_400_000L);
        db.praises.computeIfAbsent(sample, k -> new HashMap<>()).put(others[2], now - 1_800_000L);
    }

    private static JsonObject pkg(String[] p) {
        JsonObject o = new JsonObject();
        o.addProperty("id", p[0]);
        o.addProperty("currency", p[1]);
        o.addProperty("price", p[2]);
        return o;
    }
}
