/*
 * Drives an outgoing video call screen over a panorama background. initViews reads the callee and
 * scene from the Intent, registers the XMCallUtils callbacks and the control buttons, then
 * getBalance fetches a call token and dials only after that succeeds. When XMCallUtils reports the
 * call has begun, a one-second Timer updates the on-screen clock and posts a per-minute charge at
 * once and again every 60 ticks. The charge response can open a top-up dialog or start a
 * five-second countdown that closes the screen. If a call that had begun then ends, finishCallPay
 * settles it using the stored tokens. The overridden finish, which the buttons, callbacks and
 * countdown all call, hangs up and stops the timer.
 */
package com.braberia.dating.home;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.CallroomAtyBinding;
import com.braberia.dating.other.Constant;
import com.braberia.dating.other.XMApplication;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.XMCallUtils;
import com.braberia.dating.utils.XMHTTP;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class CallRoomAty extends BaseActivity<CallroomAtyBinding> {
    /**
     * Created in startTimer only when the call begins and still null before that, which is why
     * finish checks it before cancelling.
     */
    private Timer callTimer;
    /**
     * Local copies of the device states. Each toggle sends the negated value to XMCallUtils, then
     * flips the flag and updates the icons so both buttons of a pair match.
     */
    private boolean isOpenCamera = true, isOpenMic = true, isFrontCammer = true, isSpeaker = true;
    /**
     * callToken and prePayToken start empty and are filled only when getBalance succeeds.
     * prePayToken is the epoch-millisecond time of that moment as a string, later reused as the
     * billing start time.
     */
    private String backgroundImg, helpUserImage, helpUserName, helpUserId, callToken = "", prePayToken = "";
    private String title;
    /**
     * Elapsed call time, advanced on the Timer's thread and formatted on the UI thread.
     */
    private int hours = 0, minutes = 0, seconds = 0;
    /**
     * Set only in onCallBegin, so a call that never connects is not sent to finishCallPay.
     */
    private boolean callSuc = false;

    @Override
    protected void initViews() {
        // helpUserId identifies the callee for the dial request and for both billing requests.
        helpUserId = getIntent().getStringExtra("helpUserId");
        helpUserName = getIntent().getStringExtra("helpUserName");
        title = getIntent().getStringExtra("title");
        backgroundImg = getIntent().getStringExtra("backgroundImg");
        helpUserImage = getIntent().getStringExtra("helpUserImage");

        binding.callroomatyPanoramaview.setBitmapUrl(backgroundImg);
        binding.callroomatyPanoramaview.setGyroTrackingEnabled(true);
        Glide.with(this).load(helpUserImage).into(binding.callroomatyTopHeadpic);
        Glide.with(this).load(SPUtils.getUserInfo().getImage()).into(binding.callroomatyBottomHeadpic);
        // The user's own avatar starts hidden and appears only when onSelfOpenCamera reports the
        // local camera off.
        binding.callroomatyBottomHeadpic.setVisibility(View.GONE);
        // Without a gyroscope the static default background is made visible. Otherwise it stays
        // hidden and the panorama, with gyro tracking enabled, shows.
        if (hasGyroscope()) {
            binding.callroomatyDefaultbg.setVisibility(View.GONE);
        } else {
            binding.callroomatyDefaultbg.setVisibility(View.VISIBLE);
        }

        binding.callroomatyTitlebar.commontitlebarTitle.setText(title);
        binding.callroomatyTopNickname.setText(helpUserName);

        binding.callroomatyTitlebar.commontitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Registers the call callbacks and binds the two video views. The call itself is placed
        // later, inside getBalance's success callback.
        XMCallUtils.getNeedPermission(binding.callroomatyTopVideoview, binding.callroomatyBottomVideoview, new XMCallUtils.VideoCallCallBack() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onCallBegin() {
                // Switches from the dialing layout to the in-call layout and starts the clock and
                // billing. callSuc is set so onCallEnd knows there is something to settle.
                binding.callroomatyCallrootview.setVisibility(View.GONE);
                binding.callroomatyCallingrootview.setVisibility(View.VISIBLE);
                startTimer();
                callSuc = true;
            }

            @Override
            public void onCallEnd() {
                // Only a call that reached onCallBegin is settled. finishCallPay also returns
                // early if no call token was stored.
                if (callSuc) {
                    finishCallPay();
                }
                Toast.makeText(CallRoomAty.this, "通话结束", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onError(int i, String s) {
                Toast.makeText(CallRoomAty.this, s, Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onSelfOpenCamera(boolean shown) {
                // The top avatar is the callee's and the bottom one this user's. Each covers its
                // video only while that side's camera is off.
                if (shown) {
                    binding.callroomatyBottomHeadpic.setVisibility(View.GONE);
                } else {
                    binding.callroomatyBottomHeadpic.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onUserOpenCamera(boolean shown) {
                if (shown) {
                    binding.callroomatyTopHeadpic.setVisibility(View.GONE);
                } else {
                    binding.callroomatyTopHeadpic.setVisibility(View.VISIBLE);
                }
            }
        });

        // Starts the token request. Dialing waits for its success callback, and a refusal closes
        // the screen before any call is made.
        getBalance();

        binding.callroomatyHangup1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // XMCallUtils.hangup is called here and again inside the overridden finish.
                XMCallUtils.hangup();
                finish();
            }
        });
        binding.callroomatyHangup2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                XMCallUtils.hangup();
                finish();
            }
        });
        binding.callroomatyVideo1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The negated flag is sent before the flip, so XMCallUtils gets the new state.
                // With the camera on (true), a tap sends false, the flag becomes false and both
                // buttons show the closed icon.
                XMCallUtils.openCamera(!isOpenCamera);
                isOpenCamera = !isOpenCamera;
                if (isOpenCamera) {
                    binding.callroomatyVideo1Button.setImageResource(R.mipmap.callroom_video_open_icon);
                    binding.callroomatyVideo2Button.setImageResource(R.mipmap.callroom_video_open_icon);
                } else {
                    binding.callroomatyVideo1Button.setImageResource(R.mipmap.callroom_video_close_icon);
                    binding.callroomatyVideo2Button.setImageResource(R.mipmap.callroom_video_close_icon);
                }
            }
        });
        binding.callroomatyVideo2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                XMCallUtils.openCamera(!isOpenCamera);
                isOpenCamera = !isOpenCamera;
                if (isOpenCamera) {
                    binding.callroomatyVideo1Button.setImageResource(R.mipmap.callroom_video_open_icon);
                    binding.callroomatyVideo2Button.setImageResource(R.mipmap.callroom_video_open_icon);
                } else {
                    binding.callroomatyVideo1Button.setImageResource(R.mipmap.callroom_video_close_icon);
                    binding.callroomatyVideo2Button.setImageResource(R.mipmap.callroom_video_close_icon);
                }
            }
        });

        binding.callroomatySpeaker1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same pattern as the camera toggle: send the negated value, flip the flag, then
                // set the icon on both speaker buttons.
                XMCallUtils.changeSpeaker(!isSpeaker);
                isSpeaker = !isSpeaker;
                if (isSpeaker) {
                    binding.callroomatySpeaker1Button.setImageResource(R.mipmap.callroom_speaker_open_icon);
                    binding.callroomatySpeaker2Button.setImageResource(R.mipmap.callroom_speaker_open_icon);
                } else {
                    binding.callroomatySpeaker1Button.setImageResource(R.mipmap.callroom_speaker_close_icon);
                    binding.callroomatySpeaker2Button.setImageResource(R.mipmap.callroom_speaker_close_icon);
                }
            }
        });
        binding.callroomatySpeaker2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                XMCallUtils.changeSpeaker(!isSpeaker);
                isSpeaker = !isSpeaker;
                if (isSpeaker) {
                    binding.callroomatySpeaker1Button.setImageResource(R.mipmap.callroom_speaker_open_icon);
                    binding.callroomatySpeaker2Button.setImageResource(R.mipmap.callroom_speaker_open_icon);
                } else {
                    binding.callroomatySpeaker1Button.setImageResource(R.mipmap.callroom_speaker_close_icon);
                    binding.callroomatySpeaker2Button.setImageResource(R.mipmap.callroom_speaker_close_icon);
                }
            }
        });

        binding.callroomatyMicButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // There is a single mic button, so only its own icon changes.
                XMCallUtils.openMicrophone(!isOpenMic);
                isOpenMic = !isOpenMic;
                if (isOpenMic) {
                    binding.callroomatyMicButton.setImageResource(R.mipmap.callroom_mic_open_icon);
                } else {
                    binding.callroomatyMicButton.setImageResource(R.mipmap.callroom_mic_close_icon);
                }
            }
        });

        binding.callroomatyChangeCammerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isFrontCammer starts true, so the first tap asks XMCallUtils for false and later
                // taps alternate.
                XMCallUtils.switchCamera(!isFrontCammer);
                isFrontCammer = !isFrontCammer;
            }
        });
    }

    @Override
    public void finish() {
        XMCallUtils.hangup();
        if (callTimer != null) callTimer.cancel();
        super.finish();
    }

    /**
     * Sends the same request body as CallCheck.checkBalance. Here a non-zero status must also
     * carry callToken, which is stored before dialing. Status 0 or a failed request shows a toast
     * and closes the screen.
     */
    private void getBalance() {
        // Repeats the real-name check, so an unverified user leaves before any request is sent.
        if (!SPUtils.getUserInfo().isIsReal()) {//实名认证检测
            Toast.makeText(XMApplication.application, "请完成实名认证！", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
            jsonObject.put("type", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        XMHTTP.jsonPost(Constant.IM_CALL_TOKEN, jsonObject.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject jsonObject) {
                try {
                    if (jsonObject.getInt("status") == 0) {
                        Toast.makeText(XMApplication.application, "心觅币余额不足，请充值", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        callToken = jsonObject.getString("callToken");
                        // Records the token time as a decimal string of epoch milliseconds.
                        // finishCallPay sends it as startTime, so billing counts from token
                        // receipt, not from connection.
                        prePayToken = System.currentTimeMillis() + "";
                        XMCallUtils.call(helpUserId, title, backgroundImg);
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void failure(String msg, String errorMsg) {
                Toast.makeText(XMApplication.application, errorMsg, Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    /**
     * Posts one charge with caller, callee and both tokens. A duration of 2 shows the returned tip
     * and the exchange dialog, 1 closes the screen after five seconds, and any other value changes
     * nothing.
     */
    private void startMinutePay() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("caller", SPUtils.getUserId());
            jsonObject.put("callee", helpUserId);
            jsonObject.put("prePayToken", prePayToken);
            jsonObject.put("callToken", callToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        XMHTTP.jsonPost(Constant.CALL_MINUTE_PAY, jsonObject.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject jsonObject) {
                try {
                    int duration = jsonObject.getInt("duration");
                    if (duration == 2) {
                        Toast.makeText(CallRoomAty.this, jsonObject.getString("tip"), Toast.LENGTH_SHORT).show();
                        // Passing this Activity as the context attaches the tip dialog to the call
                        // screen.
                        CallCheck.showTipDialog(CallRoomAty.this, 2);
                    }
                    if (duration == 1) {
                        startCountDownTimer();
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void failure(String msg, String errorMsg) {
                Toast.makeText(XMApplication.application, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Settles an ended call by sending startTime as prePayToken and endTime as the current time,
     * both epoch-millisecond strings. For example, start 1000 and end 61000 span 60 s. Nothing is
     * sent when getBalance never stored a token.
     */
    private void finishCallPay() {
        if (callToken.equals("")) return;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("caller", SPUtils.getUserId());
            jsonObject.put("callee", helpUserId);
            jsonObject.put("prePayToken", prePayToken);
            jsonObject.put("callToken", callToken);
            jsonObject.put("startTime", prePayToken);
            jsonObject.put("endTime", System.currentTimeMillis() + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Success needs no action because the screen is already closing; only a failure is
        // reported.
        XMHTTP.jsonPost(Constant.FINISH_CALL_PAY, jsonObject.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject jsonObject) {

            }

            @Override
            public void failure(String msg, String errorMsg) {
                Toast.makeText(XMApplication.application, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void startCountDownTimer() {
        // A 5000 ms countdown with 1000 ms ticks. Ticks do nothing, and the finish at the end
        // hangs up.
        CountDownTimer countDownTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                finish();
            }
        };
        countDownTimer.start();
    }

    /**
     * The first charge is posted as the call begins and one more every 60 ticks, so a call of 2
     * min 30 s posts three charges: at the start, at tick 60 and at tick 120.
     */
    private void startTimer() {
        startMinutePay();
        callTimer = new Timer();
        TimerTask monitorTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own thread. The counters carry over at 60, so 0:59:59 plus
                // one tick becomes 1:00:00.
                seconds++;
                if (seconds == 60) {
                    seconds = 0;
                    minutes++;
                    // The per-minute charge request starts from the Timer thread, before the
                    // display update is posted.
                    startMinutePay();
                }
                if (minutes == 60) {
                    minutes = 0;
                    hours++;
                }
                // Views may only be changed on the UI thread, so the formatted HH:MM:SS text is
                // posted there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.callroomatyTime.setVisibility(View.VISIBLE);
                        binding.callroomatyTime.setText(String.format("%02d:%02d:%02d", hours, minutes, seconds));
                    }
                });
            }
        };
        // With zero delay and a 1000 ms fixed rate, the first tick runs at once and shows
        // 00:00:01.
        callTimer.scheduleAtFixedRate(monitorTask, 0, 1000);
    }

    /**
     * 判断手机是否有陀螺仪传感器
     */
    private boolean hasGyroscope() {
        boolean result = true;
        SensorManager sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // getDefaultSensor returns null when the device has no gyroscope, and that is the only way
        // result becomes false.
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        if (sensor == null) {
            result = false;
        }
        return result;
    }
}
