/*
 * Stand-in for the Tencent IM service (and the call signalling of TUICallEngine), which the app
 * reaches through the IM SDK stand-in (stubs/sdk/com/tencent/imsdk/v2/V2TIMManager). One-to-one
 * messaging kept in memory and served as HTTP + JSON under /im/ on the stand-in server.
 *
 * Every request is a POST with a JSON object carrying "userId" and "userSig"; the sig must be one
 * issueUserSig gave that user (the main server's TENCENT_IM_SIGN endpoint calls it). Replies are
 * {"code":0,"desc":"ok","data":{..}} or {"code":<error>,"desc":".."} (HTTP 200 either way).
 *   /im/login                  {sdkAppId}              -> {seq}  (the newest message seq)
 *   /im/logout                 {}                      -> {}
 *   /im/send                   {to, elemType "text"|"custom", text | data (base64), msgID?} -> {message}
 *   /im/poll                   {since, version}        -> {seq, messages[] (to the user, seq > since),
 *                                                          events[] (once), totalUnread, version,
 *                                                          conversations[] (only when version differs)}
 *   /im/conversations          {}                      -> {conversations[], totalUnread, version}
 *   /im/history                {peer, count, before?}  -> {messages[]} (oldest first, seq < before)
 *   /im/read                   {peer}                  -> {}  (unread of that conversation = 0)
 *   /im/conversation/delete    {peer}                  -> {}  (gone from the list, earlier messages hidden)
 *   /im/conversation/pin       {peer, pinned}          -> {}
 *   /im/users                  {userIds[]}             -> {users[] {userID, nickName, faceUrl, customInfo{}}}
 *   /im/call/invite            {callee, mediaType "video"|"audio", userData} -> {callId, roomId, busy}
 *   /im/call/accept|reject|hangup {callId}             -> {callId, roomId}
 * message = {msgID, seq, sender, receiver, timestamp (s), elemType, text | data (base64)};
 * conversation = {conversationID "c2c_"+peer, userID, showName, faceUrl, unreadCount, pinned,
 * lastMessage}; call events (to the other side, through /im/poll) = {type "call", action
 * "invited"|"accepted"|"rejected"|"cancelled"|"ended", callId, roomId, caller, callee, mediaType,
 * userData, userID}.
 * Profiles come from setProfileSource (keys "nickName" and "faceUrl"; every other key, e.g.
 * "Birthday", is a custom field). sendText / sendCustom let the main server post messages itself;
 * hasSent and conversationPeers let it read what users exchanged.
 */
package com.braberia.dating.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;

public class ImHandler {
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_USER_SIG_INVALID = 70001;
    static final int ERR_NO_SUCH_CALL = 10010;

    private static final Object LOCK = new Object();
    private static final SecureRandom RANDOM = new SecureRandom();

    /** userId -> the sigs issued to it. */
    private static final Map<String, Set<String>> SIGS = new HashMap<>();
    private static final List<Msg> MESSAGES = new ArrayList<>();
    /** owner -> peer -> conversation. */
    private static final Map<String, Map<String, Conv>> CONVS = new HashMap<>();
    /** owner -> peer -> seq up to which a deleted conversation's messages are hidden. */
    private static final Map<String, Map<String, Long>> CLEARED = new HashMap<>();
    /** owner -> version of the conversation list (bumped on every change). */
    private static final Map<String, Long> VERSIONS = new HashMap<>();
    /** user -> events not yet polled. */
    private static final Map<String, List<JsonObject>> EVENTS = new HashMap<>();
    private static final Map<String, CallSession> CALLS = new HashMap<>();
    private static long seq;
    private static int rooms;
    private static volatile Function<String, Map<String, String>> profileSource;

    private static final class Msg {
        String msgID;
        long seq;
        String sender;
        String receiver;
        long timestamp;
        String elemType;
        String text;
        byte[] data;
    }

    private static final class Conv {
        String peer;
        int unread;
        boolean pinned;
        Msg last;
    }

    private static final class CallSession {
        String id;
        int roomId;
        String caller;
        String callee;
        String mediaType;
        String userData;
        String state; // inviting, accepted, ended
    }

    private static final class ImError extends Exception {
        final int code;

        ImError(int code, String desc) {
            super(desc);
            this.code = code;
        }
    }

    // ---- hooks of the main server ----------------------------------------------------------

    /** A new user sig for userId (TENCENT_IM_SIGN answers it as imSign); /im/ accepts it from then on. */
    public static String issueUserSig(String userId) {
        byte[] bytes = new byte[24];
        RANDOM.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        String sig = sb.toString();
        synchronized (LOCK) {
            SIGS.computeIfAbsent(userId, k -> new HashSet<>()).add(sig);
        }
        return sig;
    }

    /** Where user profiles come from: userId -> {"nickName", "faceUrl", custom fields such as "Birthday"}. */
    public static void setProfileSource(Function<String, Map<String, String>> source) {
        profileSource = source;
    }

    /** Posts a text message from one user to another (e.g. a service account's notice). */
    public static JsonObject sendText(String from, String to, String text) {
        synchronized (LOCK) {
            return toJson(store(from, to, "text", text, null, null));
        }
    }

    /** Posts a custom message; json is the payload, e.g. {"businessID":"PAIR","data":{..}}. */
    public static JsonObject sendCustom(String from, String to, String json) {
        synchronized (LOCK) {
            return toJson(store(from, to, "custom", null, json.getBytes(StandardCharsets.UTF_8), null));
        }
    }

    /** Whether from has ever sent to a message. */
    public static boolean hasSent(String from, String to) {
        synchronized (LOCK) {
            for (Msg m : MESSAGES) {
                if (m.sender.equals(from) && m.receiver.equals(to)) {
                    return true;
                }
            }
            return false;
        }
    }

    /** The users owner has a conversation with (what owner's conversation list holds). */
    public static Set<String> conversationPeers(String owner) {
        synchronized (LOCK) {
            return new HashSet<>(CONVS.getOrDefault(owner, Collections.emptyMap()).keySet());
        }
    }

    /** Forgets every sig, message, conversation and call. */
    public static void reset() {
        synchronized (LOCK) {
            SIGS.clear();
            MESSAGES.clear();
            CONVS.clear();
            CLEARED.clear();
            VERSIONS.clear();
            EVENTS.clear();
            CALLS.clear();
            seq = 0;
            rooms = 0;
        }
    }

    // ---- HTTP ------------------------------------------------------------------------------

    /** Serves one /im/ request; false when the path is not one of them. */
    public boolean handle(HttpExchange ex, String path, String body) throws IOException {
        if (path == null || !path.startsWith("/im/")) {
            return false;
        }
        String route = path.substring("/im/".length());
        JsonObject req;
        try {
            JsonElement e = JsonParser.parseString(body == null || body.isEmpty() ? "{}" : body);
            req = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            req = new JsonObject();
        }
        JsonObject reply = new JsonObject();
        try {
            JsonObject data;
            synchronized (LOCK) {
                data = route(route, req);
            }
            if (data == null) {
                return false;
            }
            // profiles are looked up outside the lock: the profile source may take the main server's locks
            fillProfiles(data);
            reply.addProperty("code", 0);
            reply.addProperty("desc", "ok");
            reply.add("data", data);
        } catch (ImError e) {
            reply.addProperty("code", e.code);
            reply.addProperty("desc", e.getMessage());
        }
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
        return true;
    }

    private static JsonObject route(String route, JsonObject req) throws ImError {
        switch (route) {
            case "login":
                return login(req);
            case "logout":
                user(req);
                return new JsonObject();
            case "send":
                return send(req);
            case "poll":
                return poll(req);
            case "conversations":
                return conversations(user(req));
            case "history":
                return history(req);
            case "read":
                return read(req);
            case "conversation/delete":
                return deleteConversation(req);
            case "conversation/pin":
                return pinConversation(req);
            case "users":
                return users(req);
            case "call/invite":
                return invite(req);
            case "call/accept":
                return accept(req);
            case "call/reject":
                return reject(req);
            case "call/hangup":
                return hangup(req);
            default:
                return null;
        }
    }

    // ---- requests --------------------------------------------------------------------------

    /** The checked user of a request. */
    private static String user(JsonObject req) throws ImError {
        String userId = str(req, "userId");
        String sig = str(req, "userSig");
        Set<String> sigs = SIGS.get(userId);
        if (userId.isEmpty() || sigs == null || !sigs.contains(sig)) {
            throw new ImError(ERR_USER_SIG_INVALID, "userSig is not valid for this user");
        }
        return userId;
    }

    private static JsonObject login(JsonObject req) throws ImError {
        user(req);
        JsonObject data = new JsonObject();
        data.addProperty("seq", seq);
        return data;
    }

    private static JsonObject send(JsonObject req) throws ImError {
        String me = user(req);
        String to = str(req, "to");
        String type = str(req, "elemType");
        if (to.isEmpty()) {
            throw new ImError(ERR_INVALID_PARAMETERS, "no receiver");
        }
        Msg m;
        if ("text".equals(type)) {
            String text = str(req, "text");
            if (text.isEmpty()) {
                throw new ImError(ERR_INVALID_PARAMETERS, "empty text");
            }
            m = store(me, to, "text", text, null, str(req, "msgID"));
        } else if ("custom".equals(type)) {
            byte[] data;
            try {
                data = Base64.getDecoder().decode(str(req, "data"));
            } catch (IllegalArgumentException e) {
                throw new ImError(ERR_INVALID_PARAMETERS, "data is not base64");
            }
            m = store(me, to, "custom", null, data, str(req, "msgID"));
        } else {
            throw new ImError(ERR_INVALID_PARAMETERS, "elemType must be text or custom");
        }
        JsonObject data = new JsonObject();
        data.add("message", toJson(m));
        return data;
    }

    private static JsonObject poll(JsonObject req) throws ImError {
        String me = user(req);
        long since = num(req, "since");
        long known = req.has("version") ? num(req, "version") : -1;
        JsonArray messages = new JsonArray();
        for (Msg m : MESSAGES) {
            if (m.seq > since && m.receiver.equals(me)) {
                messages.add(toJson(m));
            }
        }
        JsonArray events = new JsonArray();
        List<JsonObject> queued = EVENTS.remove(me);
        if (queued != null) {
            queued.forEach(events::add);
        }
        long version = VERSIONS.getOrDefault(me, 0L);
        JsonObject data = new JsonObject();
        data.addProperty("seq", seq);
        data.add("messages", messages);
        data.add("events", events);
        data.addProperty("totalUnread", totalUnread(me));
        data.addProperty("version", version);
        if (version != known) {
            data.add("conversations", conversationList(me));
        }
        return data;
    }

    private static JsonObject conversations(String me) {
        JsonObject data = new JsonObject();
        data.add("conversations", conversationList(me));
        data.addProperty("totalUnread", totalUnread(me));
        data.addProperty("version", VERSIONS.getOrDefault(me, 0L));
        return data;
    }

    private static JsonObject history(JsonObject req) throws ImError {
        String me = user(req);
        String peer = str(req, "peer");
        int count = (int) Math.max(1, Math.min(num(req, "count") <= 0 ? 20 : num(req, "count"), 1000));
        long before = num(req, "before");
        long cleared = CLEARED.getOrDefault(me, Collections.emptyMap()).getOrDefault(peer, 0L);
        List<Msg> found = new ArrayList<>();
        for (Msg m : MESSAGES) {
            boolean between = (m.sender.equals(me) && m.receiver.equals(peer))
                    || (m.sender.equals(peer) && m.receiver.equals(me));
            if (between && m.seq > cleared && (before <= 0 || m.seq < before)) {
                found.add(m);
            }
        }
        JsonArray messages = new JsonArray();
        for (Msg m : found.subList(Math.max(0, found.size() - count), found.size())) {
            messages.add(toJson(m));
        }
        JsonObject data = new JsonObject();
        data.add("messages", messages);
        return data;
    }

    private static JsonObject read(JsonObject req) throws ImError {
        String me = user(req);
        Conv c = CONVS.getOrDefault(me, Collections.emptyMap()).get(str(req, "peer"));
        if (c != null && c.unread != 0) {
            c.unread = 0;
            bump(me);
        }
        return new JsonObject();
    }

    private static JsonObject deleteConversation(JsonObject req) throws ImError {
        String me = user(req);
        String peer = str(req, "peer");
        Map<String, Conv> mine = CONVS.get(me);
        if (mine != null && mine.remove(peer) != null) {
            bump(me);
        }
        CLEARED.computeIfAbsent(me, k -> new HashMap<>()).put(peer, seq);
        return new JsonObject();
    }

    private static JsonObject pinConversation(JsonObject req) throws ImError {
        String me = user(req);
        Conv c = CONVS.getOrDefault(me, Collections.emptyMap()).get(str(req, "peer"));
        if (c == null) {
            throw new ImError(ERR_INVALID_PARAMETERS, "no such conversation");
        }
        c.pinned = req.has("pinned") && req.get("pinned").getAsBoolean();
        bump(me);
        return new JsonObject();
    }

    private static JsonObject users(JsonObject req) throws ImError {
        user(req);
        JsonArray users = new JsonArray();
        if (req.has("userIds") && req.get("userIds").isJsonArray()) {
            for (JsonElement e : req.getAsJsonArray("userIds")) {
                JsonObject u = new JsonObject();
                u.addProperty("userID", e.isJsonNull() ? "" : e.getAsString());
                users.add(u);
            }
        }
        JsonObject data = new JsonObject();
        data.add("users", users);
        return data;
    }

    /** Adds the profile fields to the "users" and "conversations" of a reply. */
    private static void fillProfiles(JsonObject data) {
        if (data.has("users")) {
            for (JsonElement e : data.getAsJsonArray("users")) {
                JsonObject u = e.getAsJsonObject();
                Map<String, String> profile = profile(str(u, "userID"));
                u.addProperty("nickName", profile.getOrDefault("nickName", ""));
                u.addProperty("faceUrl", profile.getOrDefault("faceUrl", ""));
                JsonObject custom = new JsonObject();
                for (Map.Entry<String, String> p : profile.entrySet()) {
                    if (!"nickName".equals(p.getKey()) && !"faceUrl".equals(p.getKey()) && p.getValue() != null) {
                        custom.addProperty(p.getKey(), p.getValue());
                    }
                }
                u.add("customInfo", custom);
            }
        }
        if (data.has("conversations")) {
            for (JsonElement e : data.getAsJsonArray("conversations")) {
                JsonObject o = e.getAsJsonObject();
                Map<String, String> profile = profile(str(o, "userID"));
                String name = profile.get("nickName");
                o.addProperty("showName", name == null || name.isEmpty() ? str(o, "userID") : name);
                o.addProperty("faceUrl", profile.getOrDefault("faceUrl", ""));
            }
        }
    }

    // ---- calls -----------------------------------------------------------------------------

    private static JsonObject invite(JsonObject req) throws ImError {
        String me = user(req);
        String callee = str(req, "callee");
        if (callee.isEmpty() || callee.equals(me)) {
            throw new ImError(ERR_INVALID_PARAMETERS, "no callee");
        }
        CallSession c = new CallSession();
        c.id = UUID.randomUUID().toString();
        c.roomId = ++rooms;
        c.caller = me;
        c.callee = callee;
        c.mediaType = "audio".equals(str(req, "mediaType")) ? "audio" : "video";
        c.userData = str(req, "userData");
        boolean busy = inCall(callee) || inCall(me);
        c.state = busy ? "ended" : "inviting";
        CALLS.put(c.id, c);
        if (!busy) {
            event(callee, c, "invited", me);
        }
        JsonObject data = callJson(c);
        data.addProperty("busy", busy);
        return data;
    }

    private static JsonObject accept(JsonObject req) throws ImError {
        String me = user(req);
        CallSession c = call(req);
        if (!me.equals(c.callee) || !"inviting".equals(c.state)) {
            throw new ImError(ERR_NO_SUCH_CALL, "the call cannot be accepted");
        }
        c.state = "accepted";
        event(c.caller, c, "accepted", me);
        return callJson(c);
    }

    private static JsonObject reject(JsonObject req) throws ImError {
        String me = user(req);
        CallSession c = call(req);
        if (!me.equals(c.callee) || !"inviting".equals(c.state)) {
            throw new ImError(ERR_NO_SUCH_CALL, "the call cannot be rejected");
        }
        c.state = "ended";
        event(c.caller, c, "rejected", me);
        return callJson(c);
    }

    private static JsonObject hangup(JsonObject req) throws ImError {
        String me = user(req);
        CallSession c = call(req);
        if (!me.equals(c.caller) && !me.equals(c.callee)) {
            throw new ImError(ERR_NO_SUCH_CALL, "not a party of the call");
        }
        String other = me.equals(c.caller) ? c.callee : c.caller;
        if ("inviting".equals(c.state)) {
            event(other, c, me.equals(c.caller) ? "cancelled" : "rejected", me);
        } else if ("accepted".equals(c.state)) {
            event(other, c, "ended", me);
        }
        c.state = "ended";
        return callJson(c);
    }

    private static CallSession call(JsonObject req) throws ImError {
        CallSession c = CALLS.get(str(req, "callId"));
        if (c == null) {
            throw new ImError(ERR_NO_SUCH_CALL, "no such call");
        }
        return c;
    }

    private static boolean inCall(String user) {
        for (CallSession c : CALLS.values()) {
            if (!"ended".equals(c.state) && (user.equals(c.caller) || user.equals(c.callee))) {
                return true;
            }
        }
        return false;
    }

    private static void event(String to, CallSession c, String action, String by) {
        JsonObject e = callJson(c);
        e.addProperty("type", "call");
        e.addProperty("action", action);
        e.addProperty("caller", c.caller);
        e.addProperty("callee", c.callee);
        e.addProperty("mediaType", c.mediaType);
        e.addProperty("userData", c.userData);
        e.addProperty("userID", by);
        EVENTS.computeIfAbsent(to, k -> new ArrayList<>()).add(e);
    }

    private static JsonObject callJson(CallSession c) {
        JsonObject o = new JsonObject();
        o.addProperty("callId", c.id);
        o.addProperty("roomId", c.roomId);
        return o;
    }

    // ---- data ------------------------------------------------------------------------------

    private static Msg store(String from, String to, String type, String text, byte[] data, String msgID) {
        Msg m = new Msg();
        m.msgID = msgID == null || msgID.isEmpty() ? UUID.randomUUID().toString() : msgID;
        m.seq = ++seq;
        m.sender = from;
        m.receiver = to;
        m.timestamp = System.currentTimeMillis() / 1000;
        m.elemType = type;
        m.text = text;
        m.data = data;
        MESSAGES.add(m);
        Conv mine = conv(from, to);
        mine.last = m;
        bump(from);
        Conv theirs = conv(to, from);
        theirs.last = m;
        theirs.unread++;
        bump(to);
        return m;
    }

    private static Conv conv(String owner, String peer) {
        return CONVS.computeIfAbsent(owner, k -> new HashMap<>()).computeIfAbsent(peer, k -> {
            Conv c = new Conv();
            c.peer = peer;
            return c;
        });
    }

    private static void bump(String owner) {
        VERSIONS.merge(owner, 1L, Long::sum);
    }

    private static long totalUnread(String me) {
        long total = 0;
        for (Conv c : CONVS.getOrDefault(me, Collections.emptyMap()).values()) {
            total += c.unread;
        }
        return total;
    }

    /** Pinned first, then the most recent. */
    private static JsonArray conversationList(String me) {
        List<Conv> list = new ArrayList<>(CONVS.getOrDefault(me, Collections.emptyMap()).values());
        list.sort((a, b) -> {
            if (a.pinned != b.pinned) {
                return a.pinned ? -1 : 1;
            }
            return Long.compare(b.last == null ? 0 : b.last.seq, a.last == null ? 0 : a.last.seq);
        });
        JsonArray array = new JsonArray();
        for (Conv c : list) {
            JsonObject o = new JsonObject();
            o.addProperty("conversationID", "c2c_" + c.peer);
            o.addProperty("userID", c.peer);
            o.addProperty("unreadCount", c.unread);
            o.addProperty("pinned", c.pinned);
            if (c.last != null) {
                o.add("lastMessage", toJson(c.last));
            }
            array.add(o);
        }
        return array;
    }

    private static JsonObject toJson(Msg m) {
        JsonObject o = new JsonObject();
        o.addProperty("msgID", m.msgID);
        o.addProperty("seq", m.seq);
        o.addProperty("sender", m.sender);
        o.addProperty("receiver", m.receiver);
        o.addProperty("timestamp", m.timestamp);
        o.addProperty("elemType", m.elemType);
        if (m.text != null) {
            o.addProperty("text", m.text);
        }
        if (m.data != null) {
            o.addProperty("data", Base64.getEncoder().encodeToString(m.data));
        }
        return o;
    }

    private static Map<String, String> profile(String userId) {
        Function<String, Map<String, String>> source = profileSource;
        if (source == null || userId == null || userId.isEmpty()) {
            return Collections.emptyMap();
        }
        try {
            Map<String, String> p = source.apply(userId);
            return p == null ? Collections.emptyMap() : p;
        } catch (RuntimeException e) {
            return Collections.emptyMap();
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static long num(JsonObject o, String key) {
        try {
            return Long.parseLong(str(o, key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
