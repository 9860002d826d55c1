package com.braberia.dating.ai;

import android.os.Handler;
import android.os.Looper;

import com.braberia.dating.other.Constant;
import com.braberia.dating.utils.SPUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSource;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the AI for an answer and streams it back as server-sent events. The request is a POST to
 * Constant.AI_CHAT_STREAM with the conversation so far; the reply is text/event-stream, one event
 * per "data: {...}" line: {"content": chunk, "stop": false} while the answer grows, then
 * {"stop": true, "totalTokens": n} at the end. Only one answer streams at a time.
 */
public class AISSERequest {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private static Call currentCall;

    /**
     * Both methods run on the main thread.
     */
    public interface AISSECallback {
        /**
         * Called once per chunk with stop false, then once with stop true; totalTokens is the
         * tokens the whole exchange used and is "" until the last call.
         */
        void success(String content, boolean stop, String totalTokens);

        /**
         * code is the HTTP status, or "-1" when the stream broke off.
         */
        void failure(String code);
    }

    /**
     * Streams the answer to question. memory is the context sent before it, oldest first: type
     * "1" messages go as the user's, type "2" as the assistant's.
     */
    public static void request(String question, ArrayList<AIMsg> memory, AISSECallback callback) throws JSONException {
        JSONArray messages = new JSONArray();
        for (AIMsg msg : memory) {
            JSONObject item = new JSONObject();
            item.put("role", "1".equals(msg.getType()) ? "user" : "assistant");
            item.put("content", msg.getContent());
            messages.put(item);
        }
        JSONObject last = new JSONObject();
        last.put("role", "user");
        last.put("content", question);
        messages.put(last);

        JSONObject body = new JSONObject();
        body.put("userId", SPUtils.getUserId());
        body.put("messages", messages);

        Request request = new Request.Builder()
                .url(Constant.AI_CHAT_STREAM)
                .header("Accept", "text/event-stream")
                .header("UserId", SPUtils.getUserId())
                .header("Authorization", SPUtils.getLoginToken())
                .post(RequestBody.create(JSON, body.toString()))
                .build();

        cancelSSE();
        Call call = client.newCall(request);
        currentCall = call;
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled()) {
                    mainHandler.post(() -> callback.failure("-1"));
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful() || response.body() == null) {
                        String code = String.valueOf(response.code());
                        mainHandler.post(() -> callback.failure(code));
                        return;
                    }
                    readEvents(call, response.body().source(), callback);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void readEvents(Call call, BufferedSource source, AISSECallback callback) {
        try {
            String line;
            while ((line = source.readUtf8Line()) != null) {
                if (!line.startsWith("data:")) {
                    continue;
                }
                String data = line.substring(5).trim();
                if (data.isEmpty() || data.equals("[DONE]")) {
                    continue;
                }
                JSONObject event = new JSONObject(data);
                String content = event.optString("content", "");
                boolean stop = event.optBoolean("stop", false);
                String totalTokens = event.optString("totalTokens", "");
                if (call.isCanceled()) {
                    return;
                }
                mainHandler.post(() -> {
                    // A chunk still queued when the answer is cancelled is dropped.
                    if (!call.isCanceled()) {
                        callback.success(content, stop, totalTokens);
                    }
                });
                if (stop) {
                    return;
                }
            }
            // The stream ended without its closing event.
            if (!call.isCanceled()) {
                mainHandler.post(() -> callback.failure("-1"));
            }
        } catch (IOException | JSONException e) {
            if (!call.isCanceled()) {
                mainHandler.post(() -> callback.failure("-1"));
            }
        }
    }

    /**
     * Stops the answer being streamed, if any; its callback gets nothing more.
     */
    public static void cancelSSE() {
        if (currentCall != null) {
            currentCall.cancel();
            currentCall = null;
        }
    }
}
