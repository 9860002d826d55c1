/*
 * Part of the stand-in backend (see StandInServer): the endpoints of the find tab, posts, topics and the video tab.
 * Posts (动态) live in Store.posts so that other areas can read them: addPost(...) adds one from the body the
 * posting screens send, topic(...) renders one as model.Topic for a viewer. Their comments, the topics (话题)
 * and the paid city exposure (同城曝光) are kept here.
 */
package com.braberia.dating.server;

import com.braberia.dating.other.Constant;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

final class FindEndpoints {

    /** Rows per page of the post lists and of the comment lists. */
    static final int PAGE = 10;
    /** Videos per page of the vertical video pager (requests with type "2"). */
    static final int VIDEO_PAGE = 3;
    /** What the city exposure costs (心觅币) and how long it lasts. */
    static final int EXPOSURE_COINS = 100;
    static final long EXPOSURE_MS = 24L * 3600 * 1000;

    /** The topics (话题) a post can carry: id, name. */
    static final String[][] TOPICS = {
            {"1", "周末去哪儿"}, {"2", "城市夜景"}, {"3", "我的宠物"}, {"4", "今日穿搭"}, {"5", "读书分享"}, {"6", "美食探店"},
    };

    private FindEndpoints() {
    }

    /** Comments of the posts, and the city exposure. */
    static final class State {
        /** Comments by id in posting order: {id, momentId, userId, content, createTime, rootId ("" top level), type, replyToUserId, likedBy[]}. */
        final Map<String, JsonObject> comments = new LinkedHashMap<>();
        /** City exposure by user id: {start, end} (ms). */
        final Map<String, long[]> exposures = new HashMap<>();
        int nextCommentId = 1;
    }

    static void register(StandInServer s) {
        Store db = s.store;
        State st = new State();
        seed(db, st);

        // A share reported by WechatShareUtils: type "2" is a find post (detailId), whose count goes up.
        s.on(Constant.NEWS_SHARE_ADD, call -> {
            call.user();
            JsonObject post = "2".equals(call.param("type")) ? db.posts.get(call.param("detailId")) : null;
            if (post != null) {
                post.addProperty("shareCount", post.get("shareCount").getAsInt() + 1);
            }
            return new JsonObject();
        });

        // ---- the post lists ----

        s.on(Constant.HOME_NEWS, call -> list(db, call, p -> true, false));
        s.on(Constant.FIND_LIKE, call -> {
            java.util.Set<String> liked = db.likes.getOrDefault(call.user(), java.util.Collections.emptySet());
            return list(db, call, p -> liked.contains(str(p, "userId")), false);
        });
        s.on(Constant.FIND_CITY, call -> {
            String city = cityOf(db.user(call.user()));
            return list(db, call, p -> !city.isEmpty() && city.equals(cityOf(db.user(str(p, "userId")))), false);
        });
        s.on(Constant.TOPIC_NEW_LIST, call -> {
            String titleId = call.param("titleId");
            return list(db, call, p -> hasTopic(p, titleId), false);
        });
        s.on(Constant.TOPIC_HOT_LIST, call -> {
            String titleId = call.param("titleId");
            return list(db, call, p -> hasTopic(p, titleId), true);
        });

        // The topics, hottest first: a post in the topic counts 1, each like and comment on it 1 more.
        s.on(Constant.HOT_TOPIC_LIST, call -> {
            call.user();
            List<String[]> topics = new ArrayList<>(List.of(TOPICS));
            Map<String, Integer> heat = new HashMap<>();
            for (JsonObject p : db.posts.values()) {
                for (JsonElement t : p.getAsJsonArray("titles")) {
                    heat.merge(str(t.getAsJsonObject(), "titleId"), 1 + likedBy(p).size() + p.get("commentCount").getAsInt(), Integer::sum);
                }
            }
            topics.sort(Comparator.comparing((String[] t) -> -heat.getOrDefault(t[0], 0)));
            JsonArray list = new JsonArray();
            for (String[] t : topics) {
                JsonObject o = new JsonObject();
                o.addProperty("id", t[0]);
                o.addProperty("content", t[1]);
                list.add(o);
            }
            JsonObject d = new JsonObject();
            d.add("list", list);
            return d;
        });

        // ---- one post ----

        s.on(Constant.TOPIC_DETAIL, call -> topic(db, post(db, call.param("momentId")), call.user()));

        s.on(Constant.DELETE_PVA, call -> {
            String me = call.user();
            JsonObject p = post(db, call.param("momentId"));
            if (!str(p, "userId").equals(me)) {
                throw new StandInServer.Failure(500, "只能删除自己的动态");
            }
            db.posts.remove(str(p, "id"));
            st.comments.values().removeIf(c -> str(c, "momentId").equals(str(p, "id")));
            return new JsonObject();
        });

        // A like on a post (no momentReplyId) or on a comment; the same request likes and un-likes.
        // A comment just posted is liked without its momentId: its own id finds it.
        StandInServer.Endpoint praise = call -> {
            String me = call.user();
            String replyId = call.param("momentReplyId");
            String momentId = call.param("momentId");
            if (momentId.isEmpty() && st.comments.containsKey(replyId)) {
                momentId = str(st.comments.get(replyId), "momentId");
            }
            JsonObject p = post(db, momentId);
            JsonObject target = p;
            String comment = "";
            if (!replyId.isEmpty()) {
                target = st.comments.get(replyId);
                if (target == null || !str(target, "momentId").equals(str(p, "id"))) {
                    throw new StandInServer.Failure(500, "评论不存在");
                }
                comment = str(target, "content");
            }
            String author = str(target, "userId");
            JsonArray by = likedBy(target);
            if (by.remove(new com.google.gson.JsonPrimitive(me))) {
                db.notices.removeIf(n -> "praise".equals(str(n, "kind")) && me.equals(str(n, "fromUserId"))
                        && str(p, "id").equals(str(n, "momentId")) && replyId.equals(str(n, "momentReplyId")));
                if (replyId.isEmpty() && !likesAnyPostOf(db, me, author) && db.praises.containsKey(me)) {
                    db.praises.get(me).remove(author);
                }
            } else {
                by.add(me);
                if (replyId.isEmpty()) {
                    db.praises.computeIfAbsent(me, k -> new HashMap<>()).put(author, System.currentTimeMillis());
                }
                MessageEndpoints.notice(db, "praise", me, author, str(p, "id"), replyId, comment, "");
            }
            return new JsonObject();
        };
        s.on(Constant.NEWS_PRAISE, praise);
        s.on(Constant.RECOMMEND_PRAISE, praise);

        // ---- comments: top level on the post, and replies grouped under their top-level comment ----

        s.on(Constant.TOPIC_REPLY_LIST, call -> {
            String me = call.user();
            JsonObject p = post(db, call.param("momentId"));
            List<JsonObject> top = new ArrayList<>();
            for (JsonObject c : st.comments.values()) {
                if (str(c, "momentId").equals(str(p, "id")) && str(c, "rootId").isEmpty()) {
                    top.add(0, c);
                }
            }
            JsonArray list = new JsonArray();
            for (JsonObject c : page(top, call.intParam("current", 1))) {
                List<JsonObject> children = children(st, str(c, "id"));
                JsonObject row = reply(db, st, c, p, me);
                row.add("firstReply", children.isEmpty() ? new JsonObject() : reply(db, st, children.get(0), p, me));
                row.addProperty("replyCount", String.valueOf(children.size()));
                list.add(row);
            }
            JsonObject d = new JsonObject();
            d.add("list", list);
            return d;
        });

        s.on(Constant.REPLY_REPLY_LIST, call -> {
            String me = call.user();
            JsonObject root = st.comments.get(call.param("commentId"));
            if (root == null) {
                throw new StandInServer.Failure(500, "评论不存在");
            }
            JsonObject p = post(db, str(root, "momentId"));
            JsonArray list = new JsonArray();
            for (JsonObject c : page(children(st, str(root, "id")), call.intParam("current", 1))) {
                list.add(reply(db, st, c, p, me));
            }
            JsonObject d = new JsonObject();
            d.add("list", list);
            return d;
        });

        // replyId "0" comments on the post; any other id answers that comment or reply.
        s.on(Constant.TOPIC_REPLY, call -> {
            String me = call.user();
            JsonObject p = post(db, call.param("momentId"));
            String content = call.param("content").trim();
            if (content.isEmpty()) {
                throw new StandInServer.Failure(500, "请输入评论内容");
            }
            String replyId = call.param("replyId");
            JsonObject c = new JsonObject();
            c.addProperty("id", "c" + st.nextCommentId++);
            c.addProperty("momentId", str(p, "id"));
            c.addProperty("userId", me);
            c.addProperty("content", content);
            c.addProperty("createTime", System.currentTimeMillis());
            c.add("likedBy", new JsonArray());
            String to = str(p, "userId");
            String answered = "";
            if (replyId.isEmpty() || "0".equals(replyId)) {
                c.addProperty("rootId", "");
                c.addProperty("type", "1");
                c.addProperty("replyToUserId", "");
            } else {
                JsonObject target = st.comments.get(replyId);
                if (target == null || !str(target, "momentId").equals(str(p, "id"))) {
                    throw new StandInServer.Failure(500, "评论不存在");
                }
                boolean onTop = str(target, "rootId").isEmpty();
                c.addProperty("rootId", onTop ? str(target, "id") : str(target, "rootId"));
                c.addProperty("type", onTop ? "1" : "2");
                c.addProperty("replyToUserId", str(target, "userId"));
                to = str(target, "userId");
                answered = str(target, "content");
            }
            st.comments.put(str(c, "id"), c);
            p.addProperty("commentCount", p.get("commentCount").getAsInt() + 1);
            MessageEndpoints.notice(db, "reply", me, to, str(p, "id"), str(c, "id"), answered, content);
            JsonObject d = new JsonObject();
            d.addProperty("id", str(c, "id"));
            return d;
        });

        // ---- the video tab ----

        // Recommended videos: the best ranked first, paged by current / size.
        s.on(Constant.MIVIDEO_RECOMMEND, call -> {
            String me = call.user();
            List<JsonObject> videos = visible(db, me, p -> "2".equals(str(p, "contentType")));
            videos.sort(Comparator.comparingLong(FindEndpoints::rank).reversed());
            int size = Math.max(1, call.intParam("size", PAGE));
            int current = Math.max(1, call.intParam("current", 1));
            JsonArray list = new JsonArray();
            for (int i = (current - 1) * size; i < Math.min(videos.size(), current * size); i++) {
                list.add(topic(db, videos.get(i), me));
            }
            JsonObject d = new JsonObject();
            d.add("list", list);
            return d;
        });

        // Videos of the users one likes, newest first; "time" is the cursor of the next page.
        s.on(Constant.MIVIDEO_LOVE, call -> {
            String me = call.user();
            java.util.Set<String> liked = db.likes.getOrDefault(me, java.util.Collections.emptySet());
            List<JsonObject> videos = visible(db, me, p -> "2".equals(str(p, "contentType")) && liked.contains(str(p, "userId")));
            long cursor = parseLong(call.param("time"), Long.MAX_VALUE);
            JsonArray list = new JsonArray();
            String next = call.param("time");
            for (JsonObject p : videos) {
                if (time(p) < cursor && list.size() < PAGE) {
                    list.add(topic(db, p, me));
                    next = String.valueOf(time(p));
                }
            }
            JsonObject d = new JsonObject();
            d.addProperty("time", next);
            d.add("list", list);
            return d;
        });

        s.on(Constant.UPDATE_PLAY_COUNT, call -> {
            call.user();
            JsonObject p = post(db, call.param("momentId"));
            p.addProperty("playCount", p.get("playCount").getAsInt() + 1);
            return new JsonObject();
        });

        // ---- city exposure (同城曝光) ----

        // The users of one's city whose exposure runs, the latest bought first; "time" pages by purchase time.
        s.on(Constant.CITY_SHOW_LIST, call -> {
            String me = call.user();
            String city = cityOf(db.user(me));
            long now = System.currentTimeMillis();
            long cursor = parseLong(call.param("time"), Long.MAX_VALUE);
            int size = Math.max(1, call.intParam("size", PAGE));
            List<Map.Entry<String, long[]>> shown = new ArrayList<>();
            for (Map.Entry<String, long[]> e : st.exposures.entrySet()) {
                JsonObject u = db.user(e.getKey());
                if (u != null && e.getValue()[1] > now && e.getValue()[0] < cursor && city.equals(cityOf(u))) {
                    shown.add(e);
                }
            }
            shown.sort(Comparator.comparingLong((Map.Entry<String, long[]> e) -> e.getValue()[0]).reversed());
            JsonArray list = new JsonArray();
            String next = call.param("time");
            for (Map.Entry<String, long[]> e : shown.subList(0, Math.min(size, shown.size()))) {
                list.add(showUser(db.user(e.getKey()), me, e.getValue()[1]));
                next = String.valueOf(e.getValue()[0]);
            }
            JsonObject d = new JsonObject();
            d.addProperty("time", next);
            d.add("list", list);
            return d;
        });

        // 24 hours of exposure for 100 心觅币, added to any that still runs.
        s.on(Constant.PAY_SHOW_ME, call -> {
            String me = call.user();
            db.spendCoins(me, EXPOSURE_COINS, "同城曝光");
            long now = System.currentTimeMillis();
            long[] old = st.exposures.get(me);
            st.exposures.put(me, new long[]{now, Math.max(now, old == null ? 0 : old[1]) + EXPOSURE_MS});
            return new JsonObject();
        });
    }

    // ---- posts, for this and other areas ----

    /**
     * Adds a post from the body the posting screens send to SEND_PHOTO_VIDEO_AUDIO: {titleId:[topic ids],
     * content, contentLink:[{fileId, contentType, cover, duration}]}. Returns the stored post.
     */
    static JsonObject addPost(Store db, String userId, JsonObject body) throws StandInServer.Failure {
        JsonArray links = body != null && body.has("contentLink") && body.get("contentLink").isJsonArray()
                ? body.getAsJsonArray("contentLink") : new JsonArray();
        if (links.size() == 0) {
            throw new StandInServer.Failure(500, "请添加内容");
        }
        JsonObject first = links.get(0).getAsJsonObject();
        JsonArray urls = new JsonArray();
        for (JsonElement e : links) {
            urls.add(str(e.getAsJsonObject(), "fileId"));
        }
        List<String> titleIds = new ArrayList<>();
        if (body.has("titleId") && body.get("titleId").isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray("titleId")) {
                titleIds.add(e.getAsString());
            }
        }
        return addPost(db, userId, str(first, "contentType"), str(body, "content"), urls, str(first, "cover"),
                str(first, "duration"), titleIds, System.currentTimeMillis());
    }

    private static JsonObject addPost(Store db, String userId, String contentType, String content, JsonArray links,
                                      String cover, String duration, List<String> titleIds, long time) {
        long max = 0;
        for (String id : db.posts.keySet()) {
            max = Math.max(max, parseLong(id, 0));
        }
        JsonObject p = new JsonObject();
        p.addProperty("id", String.valueOf(max + 1));
        p.addProperty("userId", userId);
        p.addProperty("content", content);
        p.addProperty("contentType", contentType.isEmpty() ? "1" : contentType);
        p.add("contentLink", links);
        p.addProperty("cover", cover);
        p.addProperty("duration", duration);
        p.addProperty("time", time);
        JsonArray titles = new JsonArray();
        for (String id : titleIds) {
            for (String[] t : TOPICS) {
                if (t[0].equals(id)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("title", t[1]);
                    o.addProperty("titleId", t[0]);
                    titles.add(o);
                }
            }
        }
        p.add("titles", titles);
        p.addProperty("status", 2);
        p.add("likedBy", new JsonArray());
        p.addProperty("commentCount", 0);
        p.addProperty("shareCount", 0);
        p.addProperty("playCount", 0);
        db.posts.put(str(p, "id"), p);
        return p;
    }

    /** A post as model.Topic for the viewer: the author's card, counts, and whether the viewer likes it and its author. */
    static JsonObject topic(Store db, JsonObject p, String viewer) {
        JsonObject u = db.user(str(p, "userId"));
        JsonObject base = u != null && u.has("baseInfo") ? u.getAsJsonObject("baseInfo") : new JsonObject();
        JsonObject t = new JsonObject();
        t.addProperty("id", str(p, "id"));
        t.addProperty("momentId", str(p, "id"));
        t.addProperty("userId", str(p, "userId"));
        t.addProperty("nickname", u == null ? "" : str(u, "nickname"));
        t.addProperty("image", u == null ? "" : str(u, "image"));
        t.addProperty("avatarImage", u == null ? "" : str(u, "avatarImage"));
        t.addProperty("avatarPosition", u != null && u.has("avatarPosition") ? u.get("avatarPosition").getAsInt() : 0);
        t.addProperty("isVip", bool(u, "isVIP"));
        t.addProperty("isReal", bool(u, "isReal"));
        t.addProperty("isLike", likedBy(p).contains(new com.google.gson.JsonPrimitive(viewer)));
        t.addProperty("isPeopleLike", db.likes.getOrDefault(viewer, java.util.Collections.emptySet()).contains(str(p, "userId")));
        t.addProperty("likeCount", String.valueOf(likedBy(p).size()));
        t.addProperty("commentCount", String.valueOf(p.get("commentCount").getAsInt()));
        t.addProperty("shareCount", p.get("shareCount").getAsInt());
        t.addProperty("content", str(p, "content"));
        t.addProperty("contentType", str(p, "contentType"));
        t.add("contentLink", p.getAsJsonArray("contentLink").deepCopy());
        t.addProperty("cover", str(p, "cover"));
        t.addProperty("time", time(p));
        t.addProperty("age", u == null ? "" : str(u, "age"));
        t.addProperty("gender", u != null && u.has("gender") ? u.get("gender").getAsInt() : 0);
        t.addProperty("city", str(base, "city"));
        t.addProperty("hometown", str(base, "hometown"));
        t.addProperty("duration", str(p, "duration"));
        t.addProperty("rankValue", String.valueOf(rank(p)));
        t.add("titles", p.getAsJsonArray("titles").deepCopy());
        t.addProperty("status", p.get("status").getAsInt());
        t.addProperty("title", "");
        t.addProperty("titleId", "");
        t.add("replys", new JsonArray());
        t.addProperty("meetStatus", "0");
        return t;
    }

    // ---- helpers ----

    /**
     * One page of a post list, newest first (hot: best ranked first). A request with momentId starts at that post
     * (the first page of the video pager); "time" (hot: "rankValue") is the cursor; asc "1" asks for the page just
     * before the cursor. Requests with type "2" (the video pager) list videos only, VIDEO_PAGE at a time.
     */
    private static JsonObject list(Store db, StandInServer.Call call, Predicate<JsonObject> which, boolean hot)
            throws StandInServer.Failure {
        String me = call.user();
        boolean videos = "2".equals(call.param("type"));
        long now = System.currentTimeMillis();
        long snapshot = hot ? parseLong(call.param("time"), now) : now;
        List<JsonObject> all = visible(db, me, p -> which.test(p) && (!videos || "2".equals(str(p, "contentType")))
                && time(p) <= snapshot);
        if (hot) {
            all.sort(Comparator.comparingLong(FindEndpoints::rank).reversed());
        }
        int size = videos ? VIDEO_PAGE : PAGE;
        String momentId = call.param("momentId");
        long cursor = hot ? parseLong(call.param("rankValue"), Long.MAX_VALUE) : parseLong(call.param("time"), Long.MAX_VALUE);
        List<JsonObject> page = new ArrayList<>();
        if (!momentId.isEmpty() && !"1".equals(call.param("asc"))) {
            boolean started = false;
            for (JsonObject p : all) {
                started |= str(p, "id").equals(momentId);
                if (started && page.size() < size) {
                    page.add(p);
                }
            }
        } else if ("1".equals(call.param("asc"))) {
            for (JsonObject p : all) {
                if ((hot ? rank(p) : time(p)) > cursor) {
                    page.add(p);
                }
            }
            page = page.subList(Math.max(0, page.size() - size), page.size());
        } else {
            for (JsonObject p : all) {
                if ((hot ? rank(p) : time(p)) < cursor && page.size() < size) {
                    page.add(p);
                }
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject p : page) {
            list.add(topic(db, p, me));
        }
        JsonObject d = new JsonObject();
        d.add("list", list);
        d.addProperty("total", (long) all.size());
        d.addProperty("time", snapshot);
        return d;
    }

    /** The posts the viewer may see (passed review, not by a user the viewer blacklisted), newest first. */
    private static List<JsonObject> visible(Store db, String viewer, Predicate<JsonObject> which) {
        java.util.Set<String> black = db.blacklists.getOrDefault(viewer, java.util.Collections.emptySet());
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : db.posts.values()) {
            if (p.get("status").getAsInt() == 2 && !black.contains(str(p, "userId")) && which.test(p)) {
                list.add(p);
            }
        }
        list.sort(Comparator.comparingLong(FindEndpoints::time).reversed());
        return list;
    }

    /** The hot rank: likes, comments (twice) and shares, then the posting time; unique per post. */
    private static long rank(JsonObject p) {
        long score = likedBy(p).size() + 2L * p.get("commentCount").getAsInt() + p.get("shareCount").getAsInt();
        return score * 10_000_000_000_000L + time(p);
    }

    private static JsonObject post(Store db, String id) throws StandInServer.Failure {
        JsonObject p = db.posts.get(id);
        if (p == null) {
            throw new StandInServer.Failure(500, "动态不存在或已删除");
        }
        return p;
    }

    private static boolean hasTopic(JsonObject p, String titleId) {
        for (JsonElement t : p.getAsJsonArray("titles")) {
            if (str(t.getAsJsonObject(), "titleId").equals(titleId)) {
                return true;
            }
        }
        return false;
    }

    private static boolean likesAnyPostOf(Store db, String me, String author) {
        for (JsonObject p : db.posts.values()) {
            if (str(p, "userId").equals(author) && likedBy(p).contains(new com.google.gson.JsonPrimitive(me))) {
                return true;
            }
        }
        return false;
    }

    /** The replies under a top-level comment, newest first. */
    private static List<JsonObject> children(State st, String rootId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : st.comments.values()) {
            if (str(c, "rootId").equals(rootId)) {
                list.add(0, c);
            }
        }
        return list;
    }

    /** A comment as model.TopicReply. Its real-name flag goes under both keys the app reads (isReal, isIsReal). */
    private static JsonObject reply(Store db, State st, JsonObject c, JsonObject p, String viewer) {
        JsonObject u = db.user(str(c, "userId"));
        JsonObject base = u != null && u.has("baseInfo") ? u.getAsJsonObject("baseInfo") : new JsonObject();
        JsonObject r = new JsonObject();
        r.addProperty("id", str(c, "id"));
        r.addProperty("userId", str(c, "userId"));
        r.addProperty("momentId", str(c, "momentId"));
        r.addProperty("topicId", str(c, "momentId"));
        r.addProperty("nickname", u == null ? "" : str(u, "nickname"));
        r.addProperty("image", u == null ? "" : str(u, "image"));
        r.addProperty("avatarImage", u == null ? "" : str(u, "avatarImage"));
        r.addProperty("avatarPosition", u != null && u.has("avatarPosition") ? u.get("avatarPosition").getAsInt() : 0);
        r.addProperty("age", u == null ? "" : str(u, "age"));
        r.addProperty("gender", u != null && u.has("gender") ? u.get("gender").getAsInt() : 0);
        r.addProperty("city", str(base, "city"));
        r.addProperty("isLike", likedBy(c).contains(new com.google.gson.JsonPrimitive(viewer)));
        r.addProperty("isReal", bool(u, "isReal"));
        r.addProperty("isIsReal", bool(u, "isReal"));
        r.addProperty("isVIP", bool(u, "isVIP"));
        r.addProperty("isAuthor", str(c, "userId").equals(str(p, "userId")));
        r.addProperty("likeCount", String.valueOf(likedBy(c).size()));
        r.addProperty("createTime", c.get("createTime").getAsLong());
        r.addProperty("content", str(c, "content"));
        r.addProperty("replyCount", "0");
        r.addProperty("commentCount", "0");
        r.addProperty("title", "");
        r.add("contentLink", new JsonArray());
        r.add("firstReply", new JsonObject());
        r.addProperty("type", str(c, "type"));
        JsonObject to = db.user(str(c, "replyToUserId"));
        r.addProperty("replyNickname", to == null ? "" : str(to, "nickname"));
        return r;
    }

    /** An exposed user as model.RecommendUser. */
    private static JsonObject showUser(JsonObject u, String viewer, long topEndTime) {
        JsonObject base = u.has("baseInfo") ? u.getAsJsonObject("baseInfo") : new JsonObject();
        JsonObject r = new JsonObject();
        r.addProperty("userId", str(u, "userId"));
        r.addProperty("nickname", str(u, "nickname"));
        r.addProperty("image", str(u, "image"));
        r.addProperty("avatarImage", str(u, "avatarImage"));
        r.addProperty("avatarPosition", u.has("avatarPosition") ? u.get("avatarPosition").getAsInt() : 0);
        r.addProperty("age", str(u, "age"));
        r.addProperty("gender", str(u, "gender"));
        r.addProperty("city", str(base, "city"));
        r.addProperty("hometown", str(base, "hometown"));
        r.addProperty("targetGoal", str(u, "targetGoal"));
        r.addProperty("isVIP", bool(u, "isVIP"));
        r.addProperty("isReal", bool(u, "isReal"));
        r.addProperty("topEndTime", topEndTime);
        // Anyone one has not written to yet can be greeted; after that, "发觅信".
        r.addProperty("greetStatus", ImHandler.hasSent(viewer, str(u, "userId")) ? 0 : 1);
        JsonArray interest = new JsonArray();
        if (u.has("interest") && u.get("interest").isJsonObject() && u.getAsJsonObject("interest").has("list")) {
            for (JsonElement e : u.getAsJsonObject("interest").getAsJsonArray("list")) {
                interest.add(e.isJsonObject() ? str(e.getAsJsonObject(), "interestName") : e.getAsString());
            }
        }
        r.add("interest", interest);
        r.addProperty("mbti", str(u, "mbtiType"));
        r.addProperty("mymbti", "");
        r.add("relationship", new JsonArray());
        r.addProperty("meetStatus", "0");
        return r;
    }

    /** The city a user lives in, as the find tab names it: "北京市-朝阳区" → 北京市, "广东省-深圳市" → 深圳市. */
    private static String cityOf(JsonObject u) {
        String city = u != null && u.has("baseInfo") ? str(u.getAsJsonObject("baseInfo"), "city") : "";
        String[] parts = city.split("-");
        return parts[0].endsWith("市") || parts.length == 1 ? parts[0] : parts[1];
    }

    private static JsonArray likedBy(JsonObject o) {
        return o.getAsJsonArray("likedBy");
    }

    private static long time(JsonObject p) {
        return p.get("time").getAsLong();
    }

    private static <T> List<T> page(List<T> all, int current) {
        int from = Math.min(all.size(), (Math.max(1, current) - 1) * PAGE);
        return all.subList(from, Math.min(all.size(), from + PAGE));
    }

    private static boolean bool(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonPrimitive() && o.get(key).getAsBoolean();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static long parseLong(String s, long fallback) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    // ---- sample content ----

    private static void seed(Store db, State st) {
        String sample = db.userOfPhone.get("13900000000");
        if (sample != null) {
            db.coins.putIfAbsent(sample, 300);
        }
        String xiaoyu = db.userOfPhone.get("13800000001");
        String ajie = db.userOfPhone.get("13800000002");
        String qingtian = db.userOfPhone.get("13800000003");
        String yuanshan = db.userOfPhone.get("13800000004");
        String files = Constant.BASE_URL + "/files/";
        String[][] images = {
                {"find-lake.png", "ff7a59", "ffd36e"}, {"find-street.png", "2b5876", "4e4376"}, {"find-cat.png", "f6d365", "fda085"},
                {"find-coat.png", "a18cd1", "fbc2eb"}, {"find-book.png", "84fab0", "8fd3f4"}, {"find-noodle.png", "fccb90", "d57eeb"},
                {"find-draw.png", "ffffff", "e0c3fc"}, {"find-cover1.png", "1e3c72", "2a5298"}, {"find-cover2.png", "134e5e", "71b280"},
                {"find-cover3.png", "ee9ca7", "ffdde1"}, {"find-cover4.png", "355c7d", "c06c84"}, {"find-cover5.png", "0f2027", "2c5364"},
        };
        for (String[] i : images) {
            db.files.put(i[0], png(new Color(Integer.parseInt(i[1], 16)), new Color(Integer.parseInt(i[2], 16))));
        }
        for (int i = 1; i <= 5; i++) {
            db.files.put("find-video" + i + ".wav", wav(220 * i, 3));
        }
        db.files.put("find-voice1.wav", wav(330, 5));
        db.files.put("find-voice2.wav", wav(440, 8));

        long now = System.currentTimeMillis();
        long h = 3600_000L;
        Object[][] posts = {
                // author, type, content, links, cover, duration, topics, hours ago
                {xiaoyu, "1", "西湖边的日落，风很温柔", new String[]{"find-lake.png", "find-street.png"}, "", "", List.of("1", "2"), 1},
                {ajie, "2", "外滩夜跑，城市的灯一盏盏亮起来", new String[]{"find-video1.wav"}, "find-cover1.png", "3", List.of("2"), 2},
                {qingtian, "4", "", new String[]{"find-draw.png"}, "", "", List.of(), 3},
                {xiaoyu, "3", "", new String[]{"find-voice1.wav"}, "", "5", List.of("5"), 4},
                {yuanshan, "1", "家里的猫主子又在晒太阳", new String[]{"find-cat.png"}, "", "", List.of("3"), 5},
                {qingtian, "2", "胡同里的一碗面", new String[]{"find-video2.wav"}, "find-cover2.png", "3", List.of("6"), 6},
                {ajie, "1", "今天的穿搭，简单一点", new String[]{"find-coat.png"}, "", "", List.of("4"), 7},
                {xiaoyu, "2", "周末去了龙井村喝茶", new String[]{"find-video3.wav"}, "find-cover3.png", "3", List.of("1"), 8},
                {yuanshan, "3", "", new String[]{"find-voice2.wav"}, "", "8", List.of(), 9},
                {qingtian, "1", "最近在读《人间草木》", new String[]{"find-book.png"}, "", "", List.of("5"), 10},
                {yuanshan, "2", "成都的火锅，辣得刚好", new String[]{"find-video4.wav"}, "find-cover4.png", "3", List.of("6"), 11},
                {ajie, "1", "新开的面馆，值得一试", new String[]{"find-noodle.png"}, "", "", List.of("6"), 12},
                {xiaoyu, "2", "傍晚的钱塘江", new String[]{"find-video5.wav"}, "find-cover5.png", "3", List.of("2"), 13},
                {sample, "1", "第一次发动态，多多关照", new String[]{"find-street.png"}, "", "", List.of("4"), 20},
        };
        List<JsonObject> seeded = new ArrayList<>();
        for (Object[] p : posts) {
            JsonArray links = new JsonArray();
            for (String l : (String[]) p[3]) {
                links.add(files + l);
            }
            @SuppressWarnings("unchecked")
            List<String> topics = (List<String>) p[6];
            String cover = ((String) p[4]).isEmpty() ? "" : files + p[4];
            seeded.add(addPost(db, (String) p[0], (String) p[1], (String) p[2], links, cover, (String) p[5], topics,
                    now - (int) p[7] * h));
        }
        // Likes and comments on the first post (小雨's sunset): two comments, the first with two replies.
        JsonObject lake = seeded.get(0);
        likedBy(lake).add(ajie);
        likedBy(lake).add(yuanshan);
        comment(st, lake, ajie, "", "1", "", "好美！是在断桥那边吗？", now - 50 * 60_000L);
        comment(st, lake, xiaoyu, "c1", "1", ajie, "对，就在断桥附近～", now - 40 * 60_000L);
        comment(st, lake, qingtian, "c1", "2", xiaoyu, "下次一起去拍照", now - 30 * 60_000L);
        comment(st, lake, yuanshan, "", "1", "", "这个颜色太治愈了", now - 20 * 60_000L);
        lake.addProperty("commentCount", 4);
        likedBy(seeded.get(1)).add(xiaoyu);
        // 小雨 of 杭州 runs a city exposure.
        st.exposures.put(xiaoyu, new long[]{now - 2 * h, now + 22 * h});
    }

    private static void comment(State st, JsonObject p, String userId, String rootId, String type, String replyTo,
                                String content, long time) {
        JsonObject c = new JsonObject();
        c.addProperty("id", "c" + st.nextCommentId++);
        c.addProperty("momentId", str(p, "id"));
        c.addProperty("userId", userId);
        c.addProperty("content", content);
        c.addProperty("createTime", time);
        c.add("likedBy", new JsonArray());
        c.addProperty("rootId", rootId);
        c.addProperty("type", type);
        c.addProperty("replyToUserId", replyTo);
        st.comments.put(str(c, "id"), c);
    }

    /** A 360×480 picture with a vertical gradient. */
    private static byte[] png(Color top, Color bottom) {
        BufferedImage img = new BufferedImage(360, 480, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setPaint(new GradientPaint(0, 0, top, 0, 480, bottom));
        g.fillRect(0, 0, 360, 480);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** A mono 8 kHz 16-bit WAV clip: a soft tone of the given pitch. */
    private static byte[] wav(int hz, int seconds) {
        int rate = 8000;
        int n = rate * seconds;
        ByteBuffer b = ByteBuffer.allocate(44 + n * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + n * 2).put("WAVE".getBytes()).put("fmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2)
                .putShort((short) 16).put("data".getBytes()).putInt(n * 2);
        for (int i = 0; i < n; i++) {
            b.putShort((short) (Math.sin(2 * Math.PI * hz * i / rate) * 6000));
        }
        return b.array();
    }
}
