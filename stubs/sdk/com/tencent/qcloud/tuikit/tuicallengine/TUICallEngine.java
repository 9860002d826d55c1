/*
 * Stand-in for TUIKit TUICallEngine (com.tencent.qcloud.tuikit.tuicallengine.TUICallEngine), which
 * is not served here. A plain one-to-one call engine without media: calls are signalled through
 * the stand-in server (/im/call/invite, accept, reject, hangup; the other side learns of them by
 * the IM stand-in's poll, as events of type "call") and the observers hear of them:
 * callee onCallReceived; both onCallBegin once the callee accepts; caller onUserReject,
 * onUserLineBusy; callee onCallCancelled when the caller gives up; both onCallEnd when either
 * hangs up a call that began. Camera, microphone, speaker and video settings are only recorded.
 */
package com.tencent.qcloud.tuikit.tuicallengine;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.TUICommonDefine;
import com.tencent.qcloud.tuikit.TUIVideoView;
import com.tencent.trtc.TRTCCloud;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TUICallEngine {
    /** The engine is busy with another call. */
    public static final int ERROR_ALREADY_IN_CALL = -1001;
    /** The action does not fit the engine's state (no call, or not the callee). */
    public static final int ERROR_NO_CALL = -1002;

    private enum State { IDLE, DIALING, RINGING, IN_CALL }

    private static TUICallEngine instance;

    private final Context context;
    private final List<TUICallObserver> observers = new CopyOnWriteArrayList<>();
    private final V2TIMManager.EventListener events = this::onEvent;

    private State state = State.IDLE;
    private String callId;
    private int roomId;
    private String peer;
    private TUICallDefine.MediaType mediaType = TUICallDefine.MediaType.Unknown;
    private TUICallDefine.Role role = TUICallDefine.Role.None;
    private long beginTime;

    private boolean cameraOpen;
    private TUICommonDefine.Camera camera = TUICommonDefine.Camera.Front;
    private boolean microphoneOpen;
    private TUICommonDefine.AudioPlaybackDevice playbackDevice = TUICommonDefine.AudioPlaybackDevice.Speakerphone;
    private TUICommonDefine.VideoRenderParams renderParams;
    private TUICommonDefine.VideoEncoderParams encoderParams;

    private TUICallEngine(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized TUICallEngine createInstance(Context context) {
        if (instance == null) {
            instance = new TUICallEngine(context);
        }
        return instance;
    }

    /** Ends any call and drops the engine. */
    public static synchronized void destroyInstance() {
        if (instance != null) {
            if (instance.state != State.IDLE && instance.callId != null) {
                instance.signal("/im/call/hangup", instance.callId, null);
            }
            V2TIMManager.getInstance().removeEventListener(instance.events);
            instance.observers.clear();
            instance = null;
        }
    }

    /** Listens for calls to the logged-in IM user; fails unless userId is that user. */
    public void init(int sdkAppId, String userId, String userSig, TUICommonDefine.Callback callback) {
        String login = V2TIMManager.getInstance().getLoginUser();
        if (login == null || !login.equals(userId)) {
            if (callback != null) {
                callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "the IM user " + userId + " is not logged in");
            }
            return;
        }
        V2TIMManager.getInstance().addEventListener(events);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void addObserver(TUICallObserver observer) {
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void removeObserver(TUICallObserver observer) {
        observers.remove(observer);
    }

    // ---- call control -----------------------------------------------------------------------

    public void call(String userId, TUICallDefine.MediaType callMediaType, TUICallDefine.CallParams params,
                     TUICommonDefine.Callback callback) {
        if (state != State.IDLE) {
            if (callback != null) {
                callback.onError(ERROR_ALREADY_IN_CALL, "already in a call");
            }
            return;
        }
        state = State.DIALING;
        callId = null;
        peer = userId;
        role = TUICallDefine.Role.Caller;
        mediaType = callMediaType;
        JSONObject body = new JSONObject();
        try {
            body.put("callee", userId);
            body.put("mediaType", callMediaType == TUICallDefine.MediaType.Audio ? "audio" : "video");
            body.put("userData", params == null || params.userData == null ? "" : params.userData);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        V2TIMManager.getInstance().request("/im/call/invite", body, new V2TIMValueCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                String id = data.optString("callId");
                if (state != State.DIALING || !userId.equals(peer) || callId != null) {
                    // hung up while the invitation was on its way
                    signal("/im/call/hangup", id, null);
                    if (callback != null) {
                        callback.onError(ERROR_NO_CALL, "call cancelled");
                    }
                    return;
                }
                callId = id;
                roomId = data.optInt("roomId");
                if (callback != null) {
                    callback.onSuccess();
                }
                if (data.optBoolean("busy")) {
                    reset();
                    for (TUICallObserver o : observers) {
                        o.onUserLineBusy(userId);
                    }
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (state == State.DIALING && callId == null) {
                    reset();
                }
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        });
    }

    public void accept(TUICommonDefine.Callback callback) {
        if (state != State.RINGING) {
            if (callback != null) {
                callback.onError(ERROR_NO_CALL, "no call to accept");
            }
            return;
        }
        String id = callId;
        signal("/im/call/accept", id, new V2TIMValueCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                if (state != State.RINGING || !id.equals(callId)) {
                    if (callback != null) {
                        callback.onError(ERROR_NO_CALL, "the call is over");
                    }
                    return;
                }
                state = State.IN_CALL;
                beginTime = System.currentTimeMillis();
                if (callback != null) {
                    callback.onSuccess();
                }
                for (TUICallObserver o : observers) {
                    o.onCallBegin(new TUICommonDefine.RoomId(roomId), mediaType, role);
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (state == State.RINGING && id.equals(callId)) {
                    reset();
                }
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        });
    }

    public void reject(TUICommonDefine.Callback callback) {
        if (state != State.RINGING) {
            if (callback != null) {
                callback.onError(ERROR_NO_CALL, "no call to reject");
            }
            return;
        }
        signal("/im/call/reject", callId, null);
        reset();
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** Ends the call in any state: cancels an outgoing call, rejects an incoming one, leaves a begun one. */
    public void hangup(TUICommonDefine.Callback callback) {
        State was = state;
        if (was == State.RINGING) {
            reject(callback);
            return;
        }
        if (was == State.IDLE) {
            if (callback != null) {
                callback.onSuccess();
            }
            return;
        }
        TUICommonDefine.RoomId room = new TUICommonDefine.RoomId(roomId);
        TUICallDefine.MediaType type = mediaType;
        TUICallDefine.Role callRole = role;
        long total = was == State.IN_CALL ? System.currentTimeMillis() - beginTime : 0;
        if (callId != null) {
            signal("/im/call/hangup", callId, null);
        }
        reset();
        if (callback != null) {
            callback.onSuccess();
        }
        if (was == State.IN_CALL) {
            for (TUICallObserver o : observers) {
                o.onCallEnd(room, type, callRole, total);
            }
        }
    }

    // ---- devices (no media: the settings are kept) -------------------------------------------

    public void openCamera(TUICommonDefine.Camera camera, TUIVideoView videoView, TUICommonDefine.Callback callback) {
        this.camera = camera;
        cameraOpen = true;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void closeCamera() {
        cameraOpen = false;
    }

    public void switchCamera(TUICommonDefine.Camera camera) {
        this.camera = camera;
    }

    public void openMicrophone(TUICommonDefine.Callback callback) {
        microphoneOpen = true;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void closeMicrophone() {
        microphoneOpen = false;
    }

    public void selectAudioPlaybackDevice(TUICommonDefine.AudioPlaybackDevice device) {
        playbackDevice = device;
    }

    public void setVideoRenderParams(String userId, TUICommonDefine.VideoRenderParams params,
                                     TUICommonDefine.Callback callback) {
        renderParams = params;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void setVideoEncoderParams(TUICommonDefine.VideoEncoderParams params, TUICommonDefine.Callback callback) {
        encoderParams = params;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** "Plays" the other user of the begun call (there is no video to show). */
    public void startRemoteView(String userId, TUIVideoView videoView, TUICommonDefine.PlayCallback callback) {
        if (callback == null) {
            return;
        }
        if (state == State.IN_CALL && userId != null && userId.equals(peer)) {
            callback.onPlaying(userId);
        } else {
            callback.onError(userId, ERROR_NO_CALL, "the user is not in the call");
        }
    }

    public TRTCCloud getTRTCCloudInstance() {
        return TRTCCloud.sharedInstance(context);
    }

    // ---- server events ----------------------------------------------------------------------

    private void onEvent(JSONObject event) {
        if (!"call".equals(event.optString("type"))) {
            return;
        }
        String action = event.optString("action");
        String id = event.optString("callId");
        if ("invited".equals(action)) {
            if (state != State.IDLE) {
                signal("/im/call/reject", id, null);
                return;
            }
            state = State.RINGING;
            callId = id;
            roomId = event.optInt("roomId");
            peer = event.optString("caller");
            role = TUICallDefine.Role.Called;
            mediaType = "audio".equals(event.optString("mediaType"))
                    ? TUICallDefine.MediaType.Audio : TUICallDefine.MediaType.Video;
            List<String> callees = Collections.singletonList(event.optString("callee"));
            for (TUICallObserver o : observers) {
                o.onCallReceived(peer, callees, "", mediaType, event.optString("userData"));
            }
            return;
        }
        if (!id.equals(callId)) {
            return;
        }
        String other = peer;
        switch (action) {
            case "accepted":
                if (state == State.DIALING) {
                    state = State.IN_CALL;
                    beginTime = System.currentTimeMillis();
                    for (TUICallObserver o : observers) {
                        o.onUserJoin(other);
                    }
                    for (TUICallObserver o : observers) {
                        o.onCallBegin(new TUICommonDefine.RoomId(roomId), mediaType, role);
                    }
                }
                break;
            case "rejected":
                if (state == State.DIALING) {
                    reset();
                    for (TUICallObserver o : observers) {
                        o.onUserReject(other);
                    }
                }
                break;
            case "cancelled":
                if (state == State.RINGING) {
                    reset();
                    for (TUICallObserver o : observers) {
                        o.onCallCancelled(other);
                    }
                }
                break;
            case "ended":
                if (state == State.IN_CALL) {
                    TUICommonDefine.RoomId room = new TUICommonDefine.RoomId(roomId);
                    TUICallDefine.MediaType type = mediaType;
                    TUICallDefine.Role callRole = role;
                    long total = System.currentTimeMillis() - beginTime;
                    reset();
                    for (TUICallObserver o : observers) {
                        o.onUserLeave(other);
                    }
                    for (TUICallObserver o : observers) {
                        o.onCallEnd(room, type, callRole, total);
                    }
                }
                break;
            default:
                break;
        }
    }

    private void reset() {
        state = State.IDLE;
        callId = null;
        peer = null;
        role = TUICallDefine.Role.None;
        beginTime = 0;
    }

    private void signal(String path, String id, V2TIMValueCallback<JSONObject> callback) {
        JSONObject body = new JSONObject();
        try {
            body.put("callId", id);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        V2TIMManager.getInstance().request(path, body, callback);
    }
}
