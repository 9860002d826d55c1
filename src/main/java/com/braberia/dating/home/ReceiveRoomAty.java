/*
 * Drives the incoming video-call screen: it shows the caller's details from the "userData" JSON
 * extra, hands both video views and a callback to XMCallUtils, and maps the call buttons onto
 * XMCallUtils calls. Accepting only calls XMCallUtils; the switch from the invitation layout to
 * the in-call layout happens later, when onCallBegin fires and starts a once-per-second
 * elapsed-time display. The camera, mic, speaker and lens flags each start true and are flipped on
 * every click. finish() always hangs up and cancels the timer, so the back button, both hang-up
 * buttons and onCallEnd all end the call the same way.
 */
package com.braberia.dating.home;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;

import com.bumptech.glide.Glide;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.ReceiveroomAtyBinding;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.XMCallUtils;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class ReceiveRoomAty extends BaseActivity<ReceiveroomAtyBinding> {
    /**
     * Stays null until onCallBegin runs startTimer, which is why finish and onDestroy check it
     * before cancelling.
     */
    private Timer callTimer;
    private boolean isOpenCamera = true;
    private boolean isOpenMic = true;
    private boolean isFrontCammer = true;
    private boolean isSpeaker = true;
    /**
     * Elapsed-call counters, changed only on the Timer's background thread and formatted into the
     * time label.
     */
    private int hours = 0;
    private int minutes = 0;
    private int seconds = 0;
    @Override
    protected void initViews() {
        binding.receiveroomatyTitlebar.commontitlebarTitle.setText("通话邀请");
        binding.receiveroomatyTitlebar.commontitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setUserData();
        // The default background stays visible only on devices without a gyroscope; with one, the
        // panorama view (gyro tracking is enabled in setUserData) is left uncovered.
        if (hasGyroscope()){
            binding.receiveroomatyDefaultbg.setVisibility(View.GONE);
        } else {
            binding.receiveroomatyDefaultbg.setVisibility(View.VISIBLE);
        }
        // Registers the two video surfaces and the call-state callback; onSuccess and onError
        // leave the screen unchanged.
        XMCallUtils.getNeedPermission(binding.receiveroomatyTopVideoview, binding.receiveroomatyBottomVideoview, new XMCallUtils.VideoCallCallBack() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int errCode, String errMsg) {

            }

            @Override
            public void onCallBegin() {
                //通话开始回调处理界面
                binding.receiveroomatyCallrootview.setVisibility(View.GONE);
                binding.receiveroomatyCallingrootview.setVisibility(View.VISIBLE);
                startTimer();
            }

            @Override
            public void onCallEnd() {
                //通话结束回调处理界面
                finish();
            }

            @Override
            public void onSelfOpenCamera(boolean open) {
                // Your own avatar covers the bottom video view only while your camera is off;
                // onUserOpenCamera does the same for the caller's top view.
                if (open){
                    binding.receiveroomatyBottomHeadpic.setVisibility(View.GONE);
                } else {
                    binding.receiveroomatyBottomHeadpic.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onUserOpenCamera(boolean open) {
                if (open){
                    binding.receiveroomatyTopHeadpic.setVisibility(View.GONE);
                } else {
                    binding.receiveroomatyTopHeadpic.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.receiveroomatyHangup1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XMCallUtils.hangup();
                finish();
            }
        });
        binding.receiveroomatyHangup2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XMCallUtils.hangup();
                finish();
            }
        });
        binding.receiveroomatyVideo2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the negated state first and then flips the flag, so the flag always equals
                // the last state sent: starting from true, the first click sends false and shows
                // the closed icon. The speaker and mic buttons follow the same pattern.
                XMCallUtils.openCamera(!isOpenCamera);
                isOpenCamera = !isOpenCamera;
                if (isOpenCamera){
                    binding.receiveroomatyVideo2Button.setImageResource(R.mipmap.callroom_video_open_icon);
                }else {
                    binding.receiveroomatyVideo2Button.setImageResource(R.mipmap.callroom_video_close_icon);
                }
            }
        });
        binding.receiveroomatySpeaker2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XMCallUtils.changeSpeaker(!isSpeaker);
                isSpeaker = !isSpeaker;
                if (isSpeaker){
                    binding.receiveroomatySpeaker2Button.setImageResource(R.mipmap.callroom_speaker_open_icon);
                }else {
                    binding.receiveroomatySpeaker2Button.setImageResource(R.mipmap.callroom_speaker_close_icon);
                }
            }
        });
        binding.receiveroomatyMicButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XMCallUtils.openMicrophone(!isOpenMic);
                isOpenMic = !isOpenMic;
                if (isOpenMic){
                    binding.receiveroomatyMicButton.setImageResource(R.mipmap.callroom_mic_open_icon);
                }else {
                    binding.receiveroomatyMicButton.setImageResource(R.mipmap.callroom_mic_close_icon);
                }
            }
        });
        binding.receiveroomatyChangeCammerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the target facing; the flag has no icon of its own.
                XMCallUtils.switchCamera(!isFrontCammer);
                isFrontCammer = !isFrontCammer;
            }
        });
        binding.receiveroomatyAcceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XMCallUtils.acceept();
            }
        });
    }
    /**
     * Fills the caller's nickname, title, panorama background and avatars from the JSON extra; a
     * null or empty extra leaves the layout defaults untouched.
     */
    private void setUserData(){
        try {
            String userInfo = getIntent().getStringExtra("userData");
            String nickname = "";
            String roomtitle = "";
            String roombg = "";
            String userheadpic = "";
            if (userInfo != null && !userInfo.equals("")){
                JSONObject obj = new JSONObject(userInfo);
                // The value is discarded, but getString still throws if "userId" is absent, and
                // the catch then skips every UI step below; the same holds for "nickname",
                // "roomTitle" and "roomBackground", while "headerImage" is optional and stays
                // empty.
                obj.getString("userId");
                nickname = obj.getString("nickname");
                roomtitle = obj.getString("roomTitle");
                roombg = obj.getString("roomBackground");
                if (obj.has("headerImage")){
                    userheadpic = obj.getString("headerImage");
                }
                if (nickname != null){
                    binding.receiveroomatyTopNickname.setText(nickname);
                }
                if (roomtitle != null){
                    binding.receiveroomatyTitlebar.commontitlebarTitle.setText(roomtitle);
                }
                if (roombg != null){
                    binding.receiveroomatyPanoramaview.setBitmapUrl(roombg);
                    binding.receiveroomatyPanoramaview.setGyroTrackingEnabled(true);
                }
                Glide.with(this).load(userheadpic).into(binding.receiveroomatyTopHeadpic);
                Glide.with(this).load(SPUtils.getUserInfo().getImage()).into(binding.receiveroomatyBottomHeadpic);
                // Your own avatar starts hidden and only reappears when onSelfOpenCamera(false)
                // reports your camera off.
                binding.receiveroomatyBottomHeadpic.setVisibility(View.GONE);
            }

        } catch (JSONException e) {

        }
    }
    @Override
    public void finish() {
        // Hanging up here makes every exit path end the call, even when a button has already
        // called hangup.
        XMCallUtils.hangup();
        if (callTimer != null){
            callTimer.cancel();
        }
        super.finish();
    }
    @Override
    protected void onDestroy() {
        // Covers destruction that does not go through finish().
        if (callTimer != null){
            callTimer.cancel();
        }
        super.onDestroy();
    }
    /**
     * Each tick adds one second and rolls over at 60: from 00:59:59, seconds reaches 60 and
     * resets, minutes reaches 60 and resets, hours becomes 1, and the label shows "01:00:00".
     */
    private void startTimer(){
        callTimer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                seconds++;
                if (seconds == 60){
                    seconds = 0;
                    minutes++;
                }
                if (minutes == 60){
                    minutes = 0;
                    hours++;
                }
                final String timeText = String.format("%02d:%02d:%02d",hours,minutes,seconds);
                // The counter runs on the Timer thread, so the label is updated on the UI thread
                // with the text already formatted.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.receiveroomatyTime.setVisibility(View.VISIBLE);
                        binding.receiveroomatyTime.setText(timeText);
                    }
                });
            }
        };
        // Zero delay makes the first tick immediate, so the label first reads 00:00:01 right after
        // the call begins.
        callTimer.scheduleAtFixedRate(task,0,1000);
    }
    private boolean hasGyroscope() {
        SensorManager sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // A non-null default gyroscope sensor means the device has one.
        return sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE) != null;
    }
}
