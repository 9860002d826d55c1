/*
 * Stand-in for Tencent IM SDK V2 (com.tencent.imsdk.v2.V2TIMManager), which is not served here.
 * A working one-to-one messaging client of the stand-in server's /im/ protocol (HTTP + JSON, see
 * stubs/server/com/braberia/dating/server/ImHandler.java): login with the user sig the server
 * issued, text and custom messages, conversations with unread counts, user profiles. Requests run
 * on one background thread with OkHttp; callbacks come on the main thread. New messages, changed
 * conversations and call events arrive by polling /im/poll on a timer (System property
 * "braberia.im.pollMs", default 2000, 0 = no timer) that logout cancels; pollNow() runs one poll
 * on demand.
 * Server address: the scheme, host and port of com.braberia.dating.other.Constant.BASE_URL (the
 * app's base address), or without that class System property "braberia.server", default
 * http://127.0.0.1:8765; the /im/ paths sit at the root of that address.
 */
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class V2TIMManager {
    /** Not logged in (client side). */
    public static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    /** Bad arguments (client or server side). */
    public static final int ERR_INVALID_PARAMETERS = 6017;
    /** The server could not be reached or answered something unreadable. */
    public static final int ERR_NETWORK = 9520;
    /** The user sig is not one the server issued for this user. */
    public static final int ERR_USER_SIG_INVALID = 70001;

    /** Listener of the server's events other than messages (call signalling, see TUICallEngine). */
    public interface EventListener {
        void onEvent(JSONObject event);
    }

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final V2TIMConversationManager conversationManager = new V2TIMConversationManager(this);
    private final OkHttpClient http = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .build();
    private final ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "im-stand-in");
        t.setDaemon(true);
        return t;
    });
    private final List<V2TIMAdvancedMsgListener> msgListeners = new CopyOnWriteArrayList<>();
    private final List<EventListener> eventListeners = new CopyOnWriteArrayList<>();
    private Handler main;

    private volatile String loginUser;
    private volatile String userSig;
    /** Highest message seq seen (worker thread). */
    private long lastSeq;
    /** Version of the conversation list last received (worker thread); -1 = none yet. */
    private long conversationVersion = -1;
    private ScheduledFuture<?> pollTimer;

    private V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMConversationManager getConversationManager() {
        return INSTANCE.conversationManager;
    }

    // ---- login ------------------------------------------------------------------------------

    /** Checks the user sig with the server (/im/login), then starts polling. */
    public void login(String userID, String sig, V2TIMCallback callback) {
        if (userID == null || userID.isEmpty() || sig == null || sig.isEmpty()) {
            post(() -> {
                if (callback != null) {
                    callback.onError(ERR_INVALID_PARAMETERS, "userID and userSig are required");
                }
            });
            return;
        }
        worker.execute(() -> {
            JSONObject data;
            try {
                data = call("/im/login", new JSONObject(), userID, sig);
            } catch (ImException e) {
                post(() -> {
                    if (callback != null) {
                        callback.onError(e.code, e.getMessage());
                    }
                });
                return;
            }
            stopTimer();
            loginUser = userID;
            userSig = sig;
            lastSeq = data.optLong("seq");
            conversationVersion = -1;
            post(() -> {
                conversationManager.reset();
                if (callback != null) {
                    callback.onSuccess();
                }
            });
            // the first poll brings the conversation list and the total unread count
            pollOnce();
            startTimer();
        });
    }

    public void logout(V2TIMCallback callback) {
        String user = loginUser;
        String sig = userSig;
        loginUser = null;
        userSig = null;
        worker.execute(() -> {
            stopTimer();
            if (user != null) {
                try {
                    call("/im/logout", new JSONObject(), user, sig);
                } catch (ImException ignored) {
                    // logged out locally either way
                }
            }
            post(() -> {
                conversationManager.reset();
                if (callback != null) {
                    callback.onSuccess();
                }
            });
        });
    }

    public String getLoginUser() {
        return loginUser;
    }

    // ---- messages ---------------------------------------------------------------------------

    public String sendC2CTextMessage(String text, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        JSONObject body = new JSONObject();
        put(body, "elemType", "text");
        put(body, "text", text == null ? "" : text);
        return send(body, userID, callback);
    }

    /** data: the custom payload; the app's are JSON text such as {"businessID":"mixin","data":{..}}. */
    public String sendC2CCustomMessage(byte[] data, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        JSONObject body = new JSONObject();
        put(body, "elemType", "custom");
        put(body, "data", V2TIMMessage.encodeData(data));
        return send(body, userID, callback);
    }

    private String send(JSONObject body, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        String msgID = UUID.randomUUID().toString();
        put(body, "msgID", msgID);
        put(body, "to", userID == null ? "" : userID);
        request("/im/send", body, new V2TIMValueCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                if (callback != null) {
                    callback.onSuccess(V2TIMMessage.fromJson(data.optJSONObject("message"), loginUser));
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        });
        return msgID;
    }

    /** The last count messages with userID (oldest first). */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        JSONObject body = new JSONObject();
        put(body, "peer", userID);
        put(body, "count", count);
        request("/im/history", body, new V2TIMValueCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                List<V2TIMMessage> list = new ArrayList<>();
                JSONArray array = data.optJSONArray("messages");
                for (int i = 0; array != null && i < array.length(); i++) {
                    list.add(V2TIMMessage.fromJson(array.optJSONObject(i), loginUser));
                }
                if (callback != null) {
                    callback.onSuccess(list);
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        });
    }

    /** Clears the unread count of the conversation with userID. */
    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        JSONObject body = new JSONObject();
        put(body, "peer", userID);
        request("/im/read", body, plain(callback));
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !msgListeners.contains(listener)) {
            msgListeners.add(listener);
        }
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        msgListeners.remove(listener);
    }

    // ---- profiles ---------------------------------------------------------------------------

    /** One profile per asked id, in the asked order. */
    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        JSONObject body = new JSONObject();
        put(body, "userIds", new JSONArray(userIDList == null ? new ArrayList<String>() : userIDList));
        request("/im/users", body, new V2TIMValueCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                List<V2TIMUserFullInfo> list = new ArrayList<>();
                JSONArray array = data.optJSONArray("users");
                for (int i = 0; array != null && i < array.length(); i++) {
                    list.add(V2TIMUserFullInfo.fromJson(array.optJSONObject(i)));
                }
                if (callback != null) {
                    callback.onSuccess(list);
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        });
    }

    // ---- polling and events -----------------------------------------------------------------

    /** Runs one poll now (on the background thread); the Future completes when it has run. */
    public Future<?> pollNow() {
        return worker.submit(this::pollOnce);
    }

    public void addEventListener(EventListener listener) {
        if (listener != null && !eventListeners.contains(listener)) {
            eventListeners.add(listener);
        }
    }

    public void removeEventListener(EventListener listener) {
        eventListeners.remove(listener);
    }

    private void pollOnce() {
        String user = loginUser;
        String sig = userSig;
        if (user == null) {
            return;
        }
        JSONObject body = new JSONObject();
        put(body, "since", lastSeq);
        put(body, "version", conversationVersion);
        JSONObject data;
        try {
            data = call("/im/poll", body, user, sig);
        } catch (ImException e) {
            return;
        }
        if (!user.equals(loginUser)) {
            return;
        }
        lastSeq = Math.max(lastSeq, data.optLong("seq"));
        List<V2TIMMessage> messages = new ArrayList<>();
        JSONArray array = data.optJSONArray("messages");
        for (int i = 0; array != null && i < array.length(); i++) {
            messages.add(V2TIMMessage.fromJson(array.optJSONObject(i), user));
        }
        List<JSONObject> events = new ArrayList<>();
        JSONArray ev = data.optJSONArray("events");
        for (int i = 0; ev != null && i < ev.length(); i++) {
            events.add(ev.optJSONObject(i));
        }
        JSONArray conversations = data.optJSONArray("conversations");
        if (conversations != null) {
            conversationVersion = data.optLong("version", conversationVersion);
        }
        long total = data.optLong("totalUnread");
        post(() -> {
            if (!user.equals(loginUser)) {
                return;
            }
            for (V2TIMMessage m : messages) {
                for (V2TIMAdvancedMsgListener l : msgListeners) {
                    l.onRecvNewMessage(m);
                }
            }
            if (conversations != null) {
                conversationManager.onSync(conversations, total);
            } else {
                conversationManager.onTotal(total);
            }
            for (JSONObject e : events) {
                for (EventListener l : eventListeners) {
                    l.onEvent(e);
                }
            }
        });
    }

    private synchronized void startTimer() {
        long every = pollInterval();
        if (every > 0 && pollTimer == null) {
            pollTimer = worker.scheduleWithFixedDelay(this::pollOnce, every, every, TimeUnit.MILLISECONDS);
        }
    }

    private synchronized void stopTimer() {
        if (pollTimer != null) {
            pollTimer.cancel(false);
            pollTimer = null;
        }
    }

    // ---- transport --------------------------------------------------------------------------

    /**
     * Posts body (plus the logged-in userId and userSig) to the /im/ path on the background
     * thread; the reply's "data" object or its error comes back on the main thread.
     */
    public void request(String path, JSONObject body, V2TIMValueCallback<JSONObject> callback) {
        String user = loginUser;
        String sig = userSig;
        if (user == null) {
            post(() -> {
                if (callback != null) {
                    callback.onError(ERR_SDK_NOT_LOGGED_IN, "not logged in");
                }
            });
            return;
        }
        worker.execute(() -> {
            try {
                JSONObject data = call(path, body, user, sig);
                post(() -> {
                    if (callback != null) {
                        callback.onSuccess(data);
                    }
                });
            } catch (ImException e) {
                post(() -> {
                    if (callback != null) {
                        callback.onError(e.code, e.getMessage());
                    }
                });
            }
        });
    }

    private JSONObject call(String path, JSONObject body, String user, String sig) throws ImException {
        JSONObject json;
        try {
            json = new JSONObject(body.toString());
            json.put("userId", user);
            json.put("userSig", sig);
        } catch (JSONException e) {
            throw new ImException(ERR_INVALID_PARAMETERS, e.getMessage());
        }
        Request request = new Request.Builder()
                .url(serverAddress() + path)
                .post(RequestBody.create(JSON, json.toString()))
                .build();
        try (Response response = http.newCall(request).execute()) {
            ResponseBody rb = response.body();
            String text = rb == null ? "" : rb.string();
            if (!response.isSuccessful()) {
                throw new ImException(ERR_NETWORK, "HTTP " + response.code());
            }
            JSONObject reply = new JSONObject(text);
            int code = reply.optInt("code", ERR_NETWORK);
            if (code != 0) {
                throw new ImException(code, reply.optString("desc"));
            }
            JSONObject data = reply.optJSONObject("data");
            return data == null ? new JSONObject() : data;
        } catch (IOException | JSONException e) {
            throw new ImException(ERR_NETWORK, String.valueOf(e.getMessage()));
        }
    }

    /** scheme://host:port of the stand-in server. */
    static String serverAddress() {
        String base;
        try {
            Object v = Class.forName("com.braberia.dating.other.Constant").getField("BASE_URL").get(null);
            base = v instanceof String ? (String) v : null;
        } catch (ReflectiveOperationException | LinkageError e) {
            base = null;
        }
        if (base == null || base.isEmpty()) {
            base = System.getProperty("braberia.server", "http://127.0.0.1:8765");
        }
        URI uri = URI.create(base.trim());
        return uri.getScheme() + "://" + uri.getRawAuthority();
    }

    private static long pollInterval() {
        try {
            return Long.parseLong(System.getProperty("braberia.im.pollMs", "2000").trim());
        } catch (NumberFormatException e) {
            return 2000;
        }
    }

    private synchronized Handler main() {
        if (main == null) {
            main = new Handler(Looper.getMainLooper());
        }
        return main;
    }

    private void post(Runnable r) {
        main().post(r);
    }

    static void put(JSONObject o, String key, Object value) {
        try {
            o.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    static V2TIMValueCallback<JSONObject> plain(V2TIMCallback callback) {
        return new V2TIMValueCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        };
    }

    private static final class ImException extends Exception {
        final int code;

        ImException(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
