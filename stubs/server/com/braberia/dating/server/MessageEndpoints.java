/*
 * Part of the stand-in backend (see StandInServer): the endpoints of the messages tab and chat:
 * the unread dots and the notice lists of the messages tab (收到的赞, 评论, 新增喜欢), its banner, the match
 * marks of the conversations, whether a user may message another (GET_SEND_IM_STATUS), 帮约 requests
 * (HELP_CREATE) and the AI greetings (AI_HELLO_CONTENT). The chat itself goes through ImHandler.
 */
package com.braberia.dating.server;

import com.braberia.dating.other.Constant;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.imageio.ImageIO;

public final class MessageEndpoints {

    private MessageEndpoints() {
    }

    /** The banners of each position (GET_BANNER), as model.Banner. */
    static final class State {
        final List<JsonObject> banners = new ArrayList<>();
        int nextMeetId = 1;
    }

    /**
     * Adds a notice for toUserId's messages tab: a praise ("praise") or a comment / reply ("reply") of
     * fromUserId on a post (momentId, a key of Store.posts). For a praise, momentReplyId names the
     * comment praised ("" for the post itself) and comment is its text; for a reply, momentReplyId is
     * the new comment's id, reply its text, and comment the text of the comment it answers ("" when it
     * answers the post). Nothing is added for oneself.
     */
    public static void notice(Store db, String kind, String fromUserId, String toUserId, String momentId,
                       String momentReplyId, String comment, String reply) {
        if (fromUserId == null || fromUserId.equals(toUserId)) {
            return;
        }
        JsonObject n = new JsonObject();
        n.addProperty("kind", kind);
        n.addProperty("fromUserId", fromUserId);
        n.addProperty("toUserId", toUserId);
        n.addProperty("createTime", System.currentTimeMillis());
        n.addProperty("read", false);
        n.addProperty("momentId", momentId == null ? "" : momentId);
        n.addProperty("momentReplyId", momentReplyId == null ? "" : momentReplyId);
        n.addProperty("comment", comment == null ? "" : comment);
        n.addProperty("reply", reply == null ? "" : reply);
        db.notices.add(n);
    }

    static void register(StandInServer s) {
        Store db = s.store;
        State st = new State();

        String guide = Constant.BASE_URL + "/pages/antifraud.html";
        StartEndpoints.page(s, guide, "防骗指南",
                "交友请提高警惕：不借钱、不转账、不点陌生链接，见面选择公共场所。遇到可疑情况请及时举报。");
        db.files.put("banner-131.png", png(new Color(0xFF, 0x72, 0xB5)));
        JsonObject banner = new JsonObject();
        banner.addProperty("position", "131");
        banner.addProperty("image", s.base() + "/files/banner-131.png");
        banner.addProperty("type", "1");
        banner.addProperty("param", guide);
        banner.addProperty("title", "防骗指南");
        st.banners.add(banner);

        // The unread notices of each list; the dots of the messages tab.
        s.on(Constant.MSG_UNREAD_COUNT, call -> {
            String me = call.user();
            syncLoves(db, me);
            JsonObject d = new JsonObject();
            d.addProperty("momentLikeCount", unread(db, me, "praise"));
            d.addProperty("userLikeCount", unread(db, me, "love"));
            d.addProperty("replyCount", unread(db, me, "reply"));
            return d;
        });

        s.on(Constant.GET_BANNER, call -> {
            String position = call.param("position");
            JsonArray list = new JsonArray();
            for (JsonObject b : st.banners) {
                if (b.get("position").getAsString().equals(position)) {
                    list.add(b.deepCopy());
                }
            }
            JsonObject d = new JsonObject();
            d.add("list", list);
            return d;
        });

        // The match type of each asked conversation ("smallerId_largerId") that came from a match.
        s.on(Constant.CONVERSATION_MATCH_TYPE, call -> {
            String me = call.user();
            JsonArray list = new JsonArray();
            if (call.body != null && call.body.has("conversationIds") && call.body.get("conversationIds").isJsonArray()) {
                for (JsonElement e : call.body.getAsJsonArray("conversationIds")) {
                    String id = e.getAsString();
                    Integer type = db.conversationMatchTypes.get(id);
                    if (type != null && java.util.Arrays.asList(id.split("_")).contains(me)) {
                        JsonObject o = new JsonObject();
                        o.addProperty("conversationId", id);
                        o.addProperty("type", type);
                        list.add(o);
                    }
                }
            }
            JsonObject d = new JsonObject();
            d.add("list", list);
            return d;
        });

        // A user may message another when they were matched, like each other, the other already wrote,
        // the other is the service account, or the user is a VIP.
        s.on(Constant.GET_SEND_IM_STATUS, call -> {
            String me = call.user();
            String to = call.param("toUserId");
            JsonObject self = db.user(me);
            boolean vip = WalletEndpoints.isVip(self);
            boolean paired = vip
                    || Constant.SERVICE_ACCOUNT_ID.equals(to)
                    || db.conversationMatchTypes.containsKey(pairKey(me, to))
                    || (likes(db, me).contains(to) && likes(db, to).contains(me))
                    || ImHandler.hasSent(to, me);
            JsonObject d = new JsonObject();
            d.addProperty("isPair", paired ? "1" : "0");
            return d;
        });

        // 帮约: a real-name user asks a store to arrange a meeting with another user.
        s.on(Constant.HELP_CREATE, call -> {
            String me = call.user();
            String to = call.param("toUserId");
            JsonObject self = db.user(me);
            if (self == null || !self.has("isReal") || !self.get("isReal").getAsBoolean()) {
                throw new StandInServer.Failure(500, "请先完成实名认证");
            }
            if (db.user(to) == null || to.equals(me)) {
                throw new StandInServer.Failure(500, "用户不存在");
            }
            JsonObject help = new JsonObject();
            help.addProperty("meetId", String.valueOf(st.nextMeetId++));
            help.addProperty("userId", me);
            help.addProperty("toUserId", to);
            help.addProperty("createTime", System.currentTimeMillis());
            help.addProperty("status", "1");
            db.helpRequests.add(help);
            return new JsonObject();
        });

        s.on(Constant.PRAISE_MSG_LIST, call -> page(db, call, "praise"));
        s.on(Constant.REPLY_MSG_LIST, call -> page(db, call, "reply"));
        s.on(Constant.LOVE_MSG_LIST, call -> {
            syncLoves(db, call.user());
            return page(db, call, "love");
        });

        // Greetings suggested from the other user's profile: name, city and interests.
        s.on(Constant.AI_HELLO_CONTENT, call -> {
            call.user();
            JsonObject to = db.user(call.param("toUserId"));
            if (to == null) {
                throw new StandInServer.Failure(500, "用户不存在");
            }
            String name = str(to, "nickname");
            JsonArray list = new JsonArray();
            list.add("你好" + name + "，很高兴认识你！");
            JsonObject base = to.has("baseInfo") ? to.getAsJsonObject("baseInfo") : new JsonObject();
            if (!str(base, "city").isEmpty()) {
                list.add("嗨，我也常在" + str(base, "city") + "，周末有空一起喝杯咖啡吗？");
            }
            if (to.has("interest") && to.getAsJsonObject("interest").has("list")) {
                for (JsonElement e : to.getAsJsonObject("interest").getAsJsonArray("list")) {
                    list.add("看到你也喜欢" + str(e.getAsJsonObject(), "interestName") + "，可以聊聊吗？");
                    break;
                }
            }
            list.add("你的资料很有意思，想多了解你一点～");
            JsonObject d = new JsonObject();
            d.add("list", list);
            return d;
        });
    }

    /**
     * One page of a notice list, newest first. Page 1 sets the window (timeMin, timeMax) and marks the
     * list read; later pages stay inside the window they send back, so new notices do not shift them.
     */
    private static JsonObject page(Store db, StandInServer.Call call, String kind) throws StandInServer.Failure {
        String me = call.user();
        int size = Math.max(1, call.intParam("size", 10));
        int current = Math.max(1, call.intParam("current", 1));
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject n : db.notices) {
            if (n.get("kind").getAsString().equals(kind) && n.get("toUserId").getAsString().equals(me)) {
                mine.add(n);
            }
        }
        Collections.reverse(mine);
        long timeMin;
        long timeMax;
        if (current == 1) {
            timeMax = mine.isEmpty() ? System.currentTimeMillis() : mine.get(0).get("createTime").getAsLong();
            timeMin = mine.isEmpty() ? timeMax : mine.get(mine.size() - 1).get("createTime").getAsLong();
            for (JsonObject n : mine) {
                n.addProperty("read", true);
            }
        } else {
            timeMin = parseLong(call.param("timeMin"), 0);
            timeMax = parseLong(call.param("timeMax"), Long.MAX_VALUE);
        }
        List<JsonObject> window = new ArrayList<>();
        for (JsonObject n : mine) {
            long t = n.get("createTime").getAsLong();
            if (t >= timeMin && t <= timeMax) {
                window.add(n);
            }
        }
        JsonArray list = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(window.size(), current * size); i++) {
            list.add(row(db, me, window.get(i)));
        }
        JsonObject d = new JsonObject();
        d.addProperty("timeMin", String.valueOf(timeMin));
        d.addProperty("timeMax", String.valueOf(timeMax));
        d.add("list", list);
        return d;
    }

    /** A notice as model.NotificationMsg: the other user's card plus what they did. */
    private static JsonObject row(Store db, String me, JsonObject n) {
        String from = n.get("fromUserId").getAsString();
        JsonObject u = db.user(from);
        JsonObject r = new JsonObject();
        r.addProperty("userId", from);
        r.addProperty("nickname", u == null ? from : str(u, "nickname"));
        r.addProperty("image", u == null ? "" : str(u, "image"));
        r.addProperty("isVIP", u != null && u.has("isVIP") && u.get("isVIP").getAsBoolean());
        r.addProperty("age", u == null ? "" : str(u, "age"));
        r.addProperty("gender", u != null && u.has("gender") ? u.get("gender").getAsInt() : 0);
        r.addProperty("isReal", u != null && u.has("isReal") && u.get("isReal").getAsBoolean());
        r.addProperty("avatarImage", u == null ? "" : str(u, "avatarImage"));
        r.addProperty("avatarPosition", u != null && u.has("avatarPosition") ? u.get("avatarPosition").getAsInt() : 0);
        r.addProperty("isLikeTo", likes(db, me).contains(from));
        r.addProperty("createTime", n.get("createTime").getAsLong());
        String momentId = str(n, "momentId");
        if (!momentId.isEmpty()) {
            JsonObject post = db.posts.get(momentId);
            int postType = post == null ? 1 : (int) parseLong(str(post, "contentType"), 1);
            boolean onComment = "praise".equals(str(n, "kind")) ? !str(n, "momentReplyId").isEmpty()
                    : !str(n, "comment").isEmpty();
            r.addProperty("type", onComment ? 99 : postType);
            r.addProperty("parentType", postType);
            r.addProperty("cover", post == null ? "" : cover(post));
            r.addProperty("momentId", momentId);
            r.addProperty("momentReplyId", str(n, "momentReplyId"));
            r.addProperty("commentContent", str(n, "comment"));
            r.addProperty("comment", str(n, "comment"));
            r.addProperty("reply", str(n, "reply"));
            r.addProperty("isAuthor", post != null && from.equals(str(post, "userId")));
            r.addProperty("isLike", likedReply(db, me, from, str(n, "momentReplyId")));
        }
        return r;
    }

    /** Whether me praised from's comment momentReplyId (a praise notice from me to from on it). */
    private static boolean likedReply(Store db, String me, String from, String momentReplyId) {
        if (momentReplyId.isEmpty()) {
            return false;
        }
        for (JsonObject n : db.notices) {
            if ("praise".equals(str(n, "kind")) && me.equals(str(n, "fromUserId")) && from.equals(str(n, "toUserId"))
                    && momentReplyId.equals(str(n, "momentReplyId"))) {
                return true;
            }
        }
        return false;
    }

    /** Keeps me's 新增喜欢 notices in step with Store.likes: one per user who likes me. */
    private static void syncLoves(Store db, String me) {
        Set<String> likers = new HashSet<>();
        for (java.util.Map.Entry<String, Set<String>> e : db.likes.entrySet()) {
            if (e.getValue().contains(me)) {
                likers.add(e.getKey());
            }
        }
        for (Iterator<JsonObject> it = db.notices.iterator(); it.hasNext(); ) {
            JsonObject n = it.next();
            if ("love".equals(str(n, "kind")) && me.equals(str(n, "toUserId"))
                    && !likers.remove(str(n, "fromUserId"))) {
                it.remove();
            }
        }
        for (String liker : likers) {
            notice(db, "love", liker, me, "", "", "", "");
        }
    }

    private static int unread(Store db, String me, String kind) {
        int count = 0;
        for (JsonObject n : db.notices) {
            if (kind.equals(str(n, "kind")) && me.equals(str(n, "toUserId")) && !n.get("read").getAsBoolean()) {
                count++;
            }
        }
        return count;
    }

    private static Set<String> likes(Store db, String userId) {
        Set<String> set = db.likes.get(userId);
        return set == null ? Collections.emptySet() : set;
    }

    static String pairKey(String a, String b) {
        try {
            return Long.parseLong(a) < Long.parseLong(b) ? a + "_" + b : b + "_" + a;
        } catch (NumberFormatException e) {
            return a.compareTo(b) < 0 ? a + "_" + b : b + "_" + a;
        }
    }

    private static String cover(JsonObject post) {
        if (!str(post, "cover").isEmpty()) {
            return str(post, "cover");
        }
        if (post.has("contentLink") && post.get("contentLink").isJsonArray() && post.getAsJsonArray("contentLink").size() > 0) {
            return post.getAsJsonArray("contentLink").get(0).getAsString();
        }
        return "";
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static long parseLong(String s, long fallback) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** A small plain picture (the banner image). */
    private static byte[] png(Color color) {
        BufferedImage img = new BufferedImage(64, 24, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 64, 24);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            return new byte[0];
        }
        return out.toByteArray();
    }
}
