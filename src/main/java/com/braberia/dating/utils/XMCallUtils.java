/*
 * Drives one-to-one video calls through TUICallEngine, with all state in static fields. initCall
 * must run first: it stores the context, registers the event observer and creates the ring player
 * that every later method uses. Outgoing calls start in call; incoming ones reach the observer,
 * which rings and opens ReceiveRoomAty. The call screen then hands its two video views and a
 * VideoCallCallBack to getNeedPermission, which opens the camera and microphone. Observer events
 * stop the ring and forward call begin, call end and camera changes to that callback, while
 * hangup, acceept and the camera and speaker methods pass user actions to the engine.
 */
package com.braberia.dating.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.braberia.dating.home.ReceiveRoomAty;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.permission.PermissionCallback;
import com.tencent.qcloud.tuicore.permission.PermissionRequester;
import com.tencent.qcloud.tuikit.TUICommonDefine;
import com.tencent.qcloud.tuikit.TUIVideoView;
import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine;
import com.tencent.qcloud.tuikit.tuicallengine.TUICallEngine;
import com.tencent.qcloud.tuikit.tuicallengine.TUICallObserver;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class XMCallUtils {

    /**
     * Kept so that setCallObserver can remove the previous observer before adding a new one.
     */
    private static TUICallObserver mTUICallObserver;
    private static Context mContext;
    /**
     * Target for the other party's video when a call begins; set by getNeedPermission.
     */
    private static TUIVideoView topVideoView;
    /**
     * Target for the local camera preview opened by openCamera; set by getNeedPermission.
     */
    private static TUIVideoView bottomVideoView;
    /**
     * Receives call results and events; it stays null until getNeedPermission runs, and the
     * observer events check for that.
     */
    private static VideoCallCallBack callBack;
    private static XMCallingBell callingBell;
    /**
     * The other party: the callee in call or the caller in onCallReceived, later used to start
     * that user's remote view.
     */
    private static String userId;

    /**
     * mContext is set first because both the observer and the ring player use it, and both must
     * exist before the engine starts delivering calls. The init result is ignored, so the video
     * and beauty settings are applied right afterwards whether or not the login data was accepted.
     */
    public static void initCall(Context context) {
        mContext = context;
        setCallObserver();
        callingBell = new XMCallingBell(mContext);
        TUICallEngine.createInstance(mContext).init(TUILogin.getSdkAppId(), TUILogin.getLoginUser(), TUILogin.getUserSig(), new TUICommonDefine.Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int errCode, String errMsg) {
            }
        });

        initCallVideoParams();
        initCallBeautyParams();
    }

    /**
     * true opens the microphone and ignores the result; false closes it.
     */
    public static void openMicrophone(boolean open) {
        if (open) {
            TUICallEngine.createInstance(mContext).openMicrophone(new TUICommonDefine.Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(int errCode, String errMsg) {

                }
            });
        } else {
            TUICallEngine.createInstance(mContext).closeMicrophone();
        }
    }

    /**
     * Removing the earlier observer stops repeated initCall calls from leaving two observers,
     * which would ring and report every event twice.
     */
    private static void setCallObserver() {
        if (mTUICallObserver != null) {
            TUICallEngine.createInstance(mContext).removeObserver(mTUICallObserver);
        }
        mTUICallObserver = new TUICallObserver() {
            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
            }

            @Override
            public void onCallReceived(String callerId, List<String> calleeIdList, String groupId, TUICallDefine.MediaType callMediaType, String userData) {
                super.onCallReceived(callerId, calleeIdList, groupId, callMediaType, userData);
                // Stored before the screen opens so that onCallBegin can start the caller's video.
                userId = callerId;
                callingBell.startRing();

                Intent intent = new Intent(mContext, ReceiveRoomAty.class);
                // userData is the JSON text the caller built in call (id, nickname, avatar, room
                // title and background), handed on unparsed.
                intent.putExtra("userData", userData);
                // Needed because mContext may not be an Activity, and starting an activity from
                // another kind of context requires a new task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }

            @Override
            public void onCallCancelled(String inviter) {
                super.onCallCancelled(inviter);
                callingBell.stopMusic();
                if (callBack != null) {
                    callBack.onCallEnd();
                }
            }

            @Override
            public void onCallBegin(TUICommonDefine.RoomId roomId, TUICallDefine.MediaType callMediaType, TUICallDefine.Role role) {
                // Runs once the call connects: the ring or dialing tone stops and the other
                // party's video starts in topVideoView, so getNeedPermission must have stored that
                // view by then.
                super.onCallBegin(roomId, callMediaType, role);
                callingBell.stopMusic();
                if (callBack != null) {
                    callBack.onCallBegin();
                }
                TUICallEngine.createInstance(mContext).startRemoteView(userId, topVideoView, new TUICommonDefine.PlayCallback() {
                    @Override
                    public void onPlaying(String s) {

                    }

                    @Override
                    public void onLoading(String s) {

                    }

                    @Override
                    public void onError(String s, int i, String s1) {

                    }
                });
            }

            @Override
            public void onCallEnd(TUICommonDefine.RoomId roomId, TUICallDefine.MediaType callMediaType, TUICallDefine.Role role, long totalTime) {
                super.onCallEnd(roomId, callMediaType, role, totalTime);
                callingBell.stopMusic();
                if (callBack != null) {
                    callBack.onCallEnd();
                }
            }

            @Override
            public void onCallMediaTypeChanged(TUICallDefine.MediaType oldCallMediaType, TUICallDefine.MediaType newCallMediaType) {
                super.onCallMediaTypeChanged(oldCallMediaType, newCallMediaType);
            }

            @Override
            public void onUserReject(String userId) {
                // Reject, no answer and busy end the same way as cancel and a normal end: the ring
                // stops and the callback gets onCallEnd.
                super.onUserReject(userId);
                callingBell.stopMusic();
                if (callBack != null) {
                    callBack.onCallEnd();
                }
            }

            @Override
            public void onUserNoResponse(String userId) {
                super.onUserNoResponse(userId);
                callingBell.stopMusic();
                if (callBack != null) {
                    callBack.onCallEnd();
                }
            }

            @Override
            public void onUserLineBusy(String userId) {
                super.onUserLineBusy(userId);
                callingBell.stopMusic();
                if (callBack != null) {
                    callBack.onCallEnd();
                }
            }

            @Override
            public void onUserJoin(String userId) {
                super.onUserJoin(userId);
            }

            @Override
            public void onUserLeave(String userId) {
                super.onUserLeave(userId);
            }

            @Override
            public void onUserVideoAvailable(String userId, boolean isVideoAvailable) {
                super.onUserVideoAvailable(userId, isVideoAvailable);
                // Forwards the other side's video state to the screen as onUserOpenCamera.
                if (callBack != null) {
                    callBack.onUserOpenCamera(isVideoAvailable);
                }
            }

            @Override
            public void onUserAudioAvailable(String userId, boolean isAudioAvailable) {
                super.onUserAudioAvailable(userId, isAudioAvailable);
            }

            @Override
            public void onUserVoiceVolumeChanged(Map<String, Integer> volumeMap) {
                super.onUserVoiceVolumeChanged(volumeMap);
            }

            @Override
            public void onUserNetworkQualityChanged(List<TUICommonDefine.NetworkQualityInfo> networkQualityList) {
                super.onUserNetworkQualityChanged(networkQualityList);
            }

            @Override
            public void onKickedOffline() {
                // Losing the login only stops the ring; the callback is not told.
                super.onKickedOffline();
                callingBell.stopMusic();
            }

            @Override
            public void onUserSigExpired() {
                super.onUserSigExpired();
                callingBell.stopMusic();
            }
        };
        TUICallEngine.createInstance(mContext).addObserver(mTUICallObserver);
    }

    /**
     * Starts a video call to userId and sends the caller's own profile, the room title and the
     * background in userData, which the receiver gets in onCallReceived. Success starts the
     * dialing tone and calls callBack.onSuccess, so a callback must already have been stored
     * through getNeedPermission.
     */
    public static void call(String userId,String title,String imageUrl) {
        XMCallUtils.userId = userId;
        TUICallDefine.CallParams params = new TUICallDefine.CallParams();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
            jsonObject.put("nickname", SPUtils.getUserInfo().getNickname());
            jsonObject.put("headerImage", SPUtils.getUserInfo().getImage());
            jsonObject.put("roomTitle", title);
            jsonObject.put("roomBackground", imageUrl);
        } catch (JSONException e) {
        }

        // A JSONException above is swallowed, so userData carries only the fields put before the
        // failure.
        params.userData = jsonObject.toString();

        TUICallEngine.createInstance(mContext).call(XMCallUtils.userId, TUICallDefine.MediaType.Video, params, new TUICommonDefine.Callback() {
            @Override
            public void onSuccess() {
                callingBell.startDialingMusic();
                callBack.onSuccess();
            }

            @Override
            public void onError(int code, String msg) {
                callBack.onError(code, msg);
            }
        });
    }

    /**
     * Local video is drawn to fill its view without rotation and encoded at 640 by 360 in
     * portrait; the results of both settings are ignored.
     */
    private static void initCallVideoParams() {
        // 设置视频参数
        TUICommonDefine.VideoRenderParams videoRenderParams = new TUICommonDefine.VideoRenderParams();
        videoRenderParams.fillMode = TUICommonDefine.VideoRenderParams.FillMode.Fill;
        videoRenderParams.rotation = TUICommonDefine.VideoRenderParams.Rotation.Rotation_0;

        // Render settings are tied to the logged-in user id, so they apply to the local picture.
        String loginUserID = TUILogin.getLoginUser();
        TUICallEngine.createInstance(mContext).setVideoRenderParams(loginUserID, videoRenderParams, new TUICommonDefine.Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int errCode, String errMsg) {
            }
        });

        TUICommonDefine.VideoEncoderParams videoEncoderParams = new TUICommonDefine.VideoEncoderParams();
        videoEncoderParams.resolution = TUICommonDefine.VideoEncoderParams.Resolution.Resolution_640_360;
        videoEncoderParams.resolutionMode = TUICommonDefine.VideoEncoderParams.ResolutionMode.Portrait;
        TUICallEngine.createInstance(mContext).setVideoEncoderParams(videoEncoderParams, new TUICommonDefine.Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int errCode, String errMsg) {
            }
        });
    }

    private static void initCallBeautyParams() {
        // Beauty settings go to the TRTC instance behind the call engine, so they shape the local
        // video that is sent.
        TXBeautyManager manager = TUICallEngine.createInstance(mContext).getTRTCCloudInstance().getBeautyManager();
        // 美颜风格：自然
        manager.setBeautyStyle(1);
        manager.setBeautyLevel(4);
    }

    public static void hangup() {
        TUICallEngine.createInstance(mContext).hangup(new TUICommonDefine.Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int errCode, String errMsg) {
            }
        });
    }

    /**
     * Accepts the ringing incoming call and ignores the result; the call counts as started only
     * when onCallBegin arrives.
     */
    public static void acceept() {
        TUICallEngine.createInstance(mContext).accept(new TUICommonDefine.Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int errCode, String errMsg) {
            }
        });
    }

    /**
     * true opens the front camera into bottomVideoView and false closes the camera; this method
     * never opens the back camera. The callback hears the requested state at once, before the
     * engine reports whether opening worked.
     */
    public static void openCamera(boolean front) {
        if (front) {
            TUICallEngine.createInstance(mContext).openCamera(TUICommonDefine.Camera.Front, bottomVideoView, new TUICommonDefine.Callback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(int errCode, String errMsg) {

                }
            });

        } else {
            TUICallEngine.createInstance(mContext).closeCamera();
        }
        if (callBack != null) {
            callBack.onSelfOpenCamera(front);
        }
    }

    public static void switchCamera(boolean front) {
        if (front) {
            TUICallEngine.createInstance(mContext).switchCamera(TUICommonDefine.Camera.Front);
        } else {
            TUICallEngine.createInstance(mContext).switchCamera(TUICommonDefine.Camera.Back);
        }
    }

    /**
     * true routes audio to the loudspeaker, false to the earpiece.
     */
    public static void changeSpeaker(boolean speaker) {
        if (speaker) {
            TUICallEngine.createInstance(mContext).selectAudioPlaybackDevice(TUICommonDefine.AudioPlaybackDevice.Speakerphone);
        } else {
            TUICallEngine.createInstance(mContext).selectAudioPlaybackDevice(TUICommonDefine.AudioPlaybackDevice.Earpiece);
        }
    }

    /**
     * Stores the views and callback before opening anything, because openCamera and the call
     * events read them. When the start-from-background, camera and microphone permissions are all
     * held, the camera and microphone open with no further request.
     */
    public static void getNeedPermission(TUIVideoView top,TUIVideoView bottom,VideoCallCallBack callBack) {
        topVideoView = top;
        bottomVideoView = bottom;
        XMCallUtils.callBack = callBack;
        PermissionRequester requester = PermissionRequester.newInstance("PermissionStartActivityFromBackground");
        // Both checks must pass: the background-start permission and the camera and microphone
        // pair are held separately.
        if (requester.has() && PermissionRequester.newInstance(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO).has()) {
            openCamera(true);
            openMicrophone(true);
        } else {
            PermissionRequest.requestPermissions(mContext, TUICallDefine.MediaType.Video, new PermissionCallback() {
                @Override
                public void onGranted() {
                    openCamera(true);
                    openMicrophone(true);
                }

                @Override
                public void onDenied() {
                    Toast.makeText(mContext, "未获取到通话所需权限，请开启后再试！", Toast.LENGTH_SHORT).show();
                    // On denial the pending call is rejected without a result callback and the
                    // ring stops.
                    TUICallEngine.createInstance(mContext).reject(null);
                    callingBell.stopMusic();
                }
            });
        }
    }

    /**
     * Events a call screen receives from this class: onSuccess and onError come from call,
     * onCallBegin and onCallEnd from the observer, onUserOpenCamera from the other side's video
     * state, and onSelfOpenCamera from openCamera.
     */
    public interface VideoCallCallBack {

        void onSuccess();

        void onError(int code,String msg);

        void onCallBegin();

        /**
         * Sent alike for cancel, normal end, reject, no answer and busy, so the receiver cannot
         * tell these cases apart.
         */
        void onCallEnd();

        void onUserOpenCamera(boolean open);

        void onSelfOpenCamera(boolean open);

    }
}
