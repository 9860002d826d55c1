/*
 * Runs the fragment where the user receives and answers a "wave" message. A chain of posts reads
 * the coin balance, then the count of free receives left, and binds the receive button to either a
 * free receive or a paid-confirm dialog. A successful receive fills receiveMsg and shows it for a
 * short countdown; the user can reply in time or is sent back to the receive panel. Text, image
 * and voice content use parallel views in the message and reply panels. Voice playback shares one
 * exoPlayer field that is created on play and released and nulled on stop.
 */
package com.braberia.dating.home;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseFragment;
import com.braberia.dating.databinding.ReceivewaveFgBinding;
import com.braberia.dating.model.WaveMsg;
import com.braberia.dating.my.MibiPayAty;
import com.braberia.dating.other.Constant;
import com.braberia.dating.other.XMApplication;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.Utils;
import com.braberia.dating.utils.XMHTTP;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tendcloud.tenddata.TalkingDataSDK;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every panel change returns through getMibiAmount, which re-reads balance and free count so the
 * receive button always reflects current server state.
 */
public class ReceiveWaveFg extends BaseFragment<ReceivewaveFgBinding> {

    /**
     * Holds the only player; null means nothing is playing or loading, and every stop path
     * releases it and sets it back to null.
     */
    private ExoPlayer exoPlayer;
    /**
     * Set only by receiveWave on success and read by both message panels, the audio handlers and
     * the reply send.
     */
    private WaveMsg receiveMsg;

    @Override
    public void initView() {

        // Panels get a light fill with a matching stroke and buttons a black one; radii are in dp,
        // so the buttons (40) look more rounded than the panels (20).
        binding.receviewavefgReceivell.setBackground(setViewBg(0xFFF6F6F6, 0xFFF6F6F6, 20f));
        binding.receviewavefgMsgll.setBackground(setViewBg(0xFFF6F6F6, 0xFFF6F6F6, 20f));
        binding.receviewavefgReplyMsgll.setBackground(setViewBg(0xFFF6F6F6, 0xFFF6F6F6, 20f));
        binding.receviewavefgReplyContentll.setBackground(setViewBg(0xFFF6F6F6, 0xFFF6F6F6, 20f));
        binding.receviewavefgReceivebtn.setBackground(setViewBg(0xFF000000, 0xFF000000, 40f));
        binding.receviewavefgReplybtn.setBackground(setViewBg(0xFF000000, 0xFF000000, 40f));
        binding.receviewavefgReplySendbtn.setBackground(setViewBg(0xFF000000, 0xFF000000, 40f));

        // Starts the server round trip that decides what the receive button does; until it
        // answers, the button keeps whatever text and listener it last had.
        getMibiAmount();
    }

    /**
     * Builds a rounded rectangle with a 1 dp stroke; both the stroke width and the radius are
     * scaled by Utils.dip2px against the host activity.
     */
    private GradientDrawable setViewBg(int strokecolor, int solidcolor, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(solidcolor);
        drawable.setStroke(Utils.dip2px(getActivity(), 1f), strokecolor);
        drawable.setCornerRadius(Utils.dip2px(getActivity(), radius));
        return drawable;
    }

    /**
     * Also serves as the reset to the receive panel: it shows the receive area and hides the
     * message area before any network call.
     */
    private void getMibiAmount() {

        binding.receviewavefgReceivell.setVisibility(View.VISIBLE);
        binding.receviewavefgMsgll.setVisibility(View.GONE);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // Only the currency field of this response is read; the balance is passed down so the paid
        // path can decide without another request.
        XMHTTP.jsonPost(Constant.MIBI_PACKAGE_LIST, jsonObject.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String url, JSONObject response) {

                try {
                    // A missing field lands in the empty catch, so the second request is never
                    // made and the button stays as before.
                    int myCurrency = response.getInt("currency");
                    getMiMsgAmount(myCurrency);
                } catch (JSONException e) {

                }
            }

            @Override
            public void failure(String msg, String responseStr) {

            }
        });
    }

    /**
     * myMbAmount is captured in the click listener, so the dialog judges against the balance at
     * fetch time, not at click time.
     */
    private void getMiMsgAmount(int myMbAmount) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        XMHTTP.jsonPost(Constant.QUERY_WAVE_AMOUNT, jsonObject.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String url, JSONObject response) {

                try {
                    int msgAmount = response.getInt("receiceCount");
                    // A positive count of free receives binds a direct receive; zero or a negative
                    // value binds the paid path through the confirm dialog.
                    if (msgAmount > 0) {
                        binding.receviewavefgReceivebtn.setText("接收心觅波");
                        binding.receviewavefgReceivebtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                TalkingDataSDK.onEvent(getActivity(), "接受心觅波点击", null);
                                receiveWave();
                            }
                        });
                    } else {
                        binding.receviewavefgReceivebtn.setText("消耗1心觅币接收");
                        binding.receviewavefgReceivebtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                TalkingDataSDK.onEvent(getActivity(), "接收心觅波消耗1心觅币点击", null);
                                showUseMibiDialog(myMbAmount);
                            }
                        });
                    }
                } catch (JSONException e) {

                }
            }

            @Override
            public void failure(String msg, String responseStr) {

            }
        });
    }

    /**
     * Asks the user to spend one coin; with a balance of 3 the confirm button receives directly,
     * with 0 it opens the top-up dialog instead.
     */
    private void showUseMibiDialog(int mibiAmount) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.TipDialog);
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_match_tip, null);
        TextView dialog_content = v.findViewById(R.id.dialog_match_content);
        TextView dialog_ok = v.findViewById(R.id.dialog_match_ok);
        TextView dialog_cancel = v.findViewById(R.id.dialog_match_cancel);
        ImageView dialog_close = v.findViewById(R.id.dialog_match_close);

        final AlertDialog tipDialog = builder.create();
        // Not cancelable, so only the confirm, cancel or close controls dismiss it.
        tipDialog.setCancelable(false);
        tipDialog.setView(v);
        tipDialog.show();

        dialog_content.setText("今天的免费接收机会已用完！消耗1心觅币，即可继续接收，遇见更有趣的人");

        dialog_ok.setText("消耗1心觅币接收");
        dialog_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                tipDialog.dismiss();

                // This is a client-side check only; the server decides the actual charge when
                // receiveWave posts.
                if (mibiAmount > 0) {
                    receiveWave();
                } else {
                    showPayDialog();
                }
            }
        });

        dialog_cancel.setText("取消");
        dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                tipDialog.dismiss();
            }
        });

        dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                tipDialog.dismiss();
            }
        });

        // The width is set after show(), once the dialog window exists, so the dialog spans the
        // screen width.
        WindowManager.LayoutParams lp = tipDialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        tipDialog.getWindow().setAttributes(lp);
    }

    /**
     * Same layout as the confirm dialog; its confirm button opens the top-up activity and does not
     * retry the receive afterwards.
     */
    private void showPayDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.TipDialog);
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_match_tip, null);
        TextView dialog_content = v.findViewById(R.id.dialog_match_content);
        TextView dialog_ok = v.findViewById(R.id.dialog_match_ok);
        TextView dialog_cancel = v.findViewById(R.id.dialog_match_cancel);
        ImageView dialog_close = v.findViewById(R.id.dialog_match_close);

        final AlertDialog tipDialog = builder.create();
        tipDialog.setCancelable(false);
        tipDialog.setView(v);
        tipDialog.show();

        dialog_content.setText("心觅币余额不足，去充值解锁更多接收机会，遇见你的特别缘分！");

        dialog_ok.setText("去充值心觅币");
        dialog_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                tipDialog.dismiss();
                Intent payIntent = new Intent(getActivity(), MibiPayAty.class);
                startActivity(payIntent);
            }
        });

        dialog_cancel.setText("稍后再试");
        dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                tipDialog.dismiss();
            }
        });

        dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                tipDialog.dismiss();
            }
        });

        WindowManager.LayoutParams lp = tipDialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        tipDialog.getWindow().setAttributes(lp);
    }

    /**
     * The same endpoint is used for free and paid receives; only the user id is sent, so the
     * server picks which message and whether to charge.
     */
    private void receiveWave() {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.RECEIVE_WAVE_MSG, jsonObject.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String url, JSONObject response) {

                //接收成功
                receiveMsg = new Gson().fromJson(response.toString(), WaveMsg.class);
                showMsgLl();
                Intent refreshIntent = new Intent();
                // setPackage limits delivery of this broadcast to receivers in this app's own
                // package, which then refresh the wave count elsewhere.
                refreshIntent.setAction("com.braberia.dating.waveamount.refresh");
                refreshIntent.setPackage("com.braberia.dating");
                getActivity().sendBroadcast(refreshIntent);
            }

            @Override
            public void failure(String msg, String responseStr) {

            }
        });
    }

    /**
     * The countdown starts before the panels are swapped; the reply button cancels it, and
     * otherwise onFinish returns to the receive panel.
     */
    private void showMsgLl() {

        binding.receviewavefgReplybtn.setText("及时回复（5s）");
        binding.receviewavefgMsgtime.setText(timeFormat(receiveMsg.getTime(), "yyyy/MM/dd HH:mm"));

        // 6000 ms with 1000 ms ticks: each tick shows remaining/1000 truncated, so a tick at about
        // 5,999 ms shows 5s, matching the initial label set just above.
        CountDownTimer countDownTimer = new CountDownTimer(6000, 1000) {
            @Override
            public void onTick(long l) {

                //5s后自动跳转
                binding.receviewavefgReplybtn.setText("及时回复（" + l / 1000 + "s）");
            }

            @Override
            public void onFinish() {

                // The return to the receive panel happens in onFinish. Audio that is playing or
                // still loading is stopped first so the player is released before the panels are
                // swapped.
                if (exoPlayer != null) {
                    stopAudio(binding.receviewavefgAudiomsgwave, binding.receviewavefgAudiomsgplayicon);
                }
                // Reloads the receive state, which also hides this message panel.
                getMibiAmount();
            }
        }.start();

        binding.receviewavefgReceivell.setVisibility(View.GONE);
        binding.receviewavefgMsgll.setVisibility(View.VISIBLE);

        //消息类型（1=文本，2=图片，3=语音）
        switch (receiveMsg.getType()) {
            case 1:
                binding.receviewavefgTextmsgsv.setVisibility(View.VISIBLE);
                binding.receviewavefgTextmsgtv.setText(receiveMsg.getText());

                binding.receviewavefgPhoto.setVisibility(View.GONE);
                binding.receviewavefgAudiomsgll.setVisibility(View.GONE);

                break;
            case 2:
                binding.receviewavefgTextmsgsv.setVisibility(View.GONE);
                binding.receviewavefgPhoto.setVisibility(View.VISIBLE);
                // Only the first link is used for an image message.
                Glide.with(getActivity()).load(receiveMsg.getLinks().get(0)).into(binding.receviewavefgPhoto);

                binding.receviewavefgAudiomsgll.setVisibility(View.GONE);
                break;
            case 3:
                binding.receviewavefgTextmsgsv.setVisibility(View.GONE);

                binding.receviewavefgPhoto.setVisibility(View.GONE);
                binding.receviewavefgAudiomsgll.setVisibility(View.VISIBLE);
                binding.receviewavefgAudiomsgtime.setRotation(-2f);
                // A one-character duration such as "7" becomes "00:07s", while "12" becomes
                // "00:12s".
                if (receiveMsg.getDuration().length() == 1) {
                    binding.receviewavefgAudiomsgtime.setText("00:0" + receiveMsg.getDuration() + "s");
                } else {
                    binding.receviewavefgAudiomsgtime.setText("00:" + receiveMsg.getDuration() + "s");
                }

                binding.receviewavefgAudiomsgll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Taps are ignored while the player is still loading, so a second tap
                        // cannot release a player that is still buffering.
                        if (exoPlayer != null && exoPlayer.getPlaybackState() == ExoPlayer.STATE_BUFFERING) return;

                        if (exoPlayer != null && exoPlayer.isPlaying()) {
                            stopAudio(binding.receviewavefgAudiomsgwave, binding.receviewavefgAudiomsgplayicon);
                        } else {
                            // The first link is taken as the audio source; the message panel's
                            // icons are passed so the right views are animated and reset.
                            playAudio(receiveMsg.getLinks().get(0), binding.receviewavefgAudiomsgwave, binding.receviewavefgAudiomsgplayicon);
                        }
                    }
                });
                break;
        }

        // Replying stops the countdown first, otherwise onFinish would later reset the panels
        // underneath the reply view.
        binding.receviewavefgReplybtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TalkingDataSDK.onEvent(getActivity(), "接收心觅波及时回复点击", null);
                countDownTimer.cancel();//取消计时任务
                if (exoPlayer != null && exoPlayer.isPlaying()) {
                    stopAudio(binding.receviewavefgAudiomsgwave, binding.receviewavefgAudiomsgplayicon);
                }
                showReplyLl();
            }
        });
    }

    /**
     * Shows the same content again next to a reply box; the voice controls here drive the shared
     * exoPlayer with the reply panel's icons.
     */
    private void showReplyLl() {

        binding.receviewavefgMsgll.setVisibility(View.GONE);
        binding.receviewavefgReplyll.setVisibility(View.VISIBLE);

        binding.receviewavefgReplyMsgtime.setText(timeFormat(receiveMsg.getTime(), "yyyy/MM/dd HH:mm"));

        // Going back hides both panels, stops audio started from this panel and reloads the
        // receive state; no message is sent.
        binding.receviewavefgBackbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                binding.receviewavefgMsgll.setVisibility(View.GONE);
                binding.receviewavefgReplyll.setVisibility(View.GONE);
                // This stop uses the reply panel's icons, so audio started from the message panel
                // is assumed already stopped by the reply button.
                if (exoPlayer != null && exoPlayer.isPlaying()) {
                    stopAudio(binding.receviewavefgReplyvoicewave, binding.receviewavefgReplyvoiceplayicon);
                }

                getMibiAmount();
            }
        });

        //消息类型（1=文本，2=图片，3=语音）
        switch (receiveMsg.getType()) {
            case 1:
                binding.receviewavefgReplyTextmsgsv.setVisibility(View.VISIBLE);
                binding.receviewavefgReplyTextmsgtv.setText(receiveMsg.getText());

                binding.receviewavefgReplyPhoto.setVisibility(View.GONE);
                binding.receviewavefgReplyvoicell.setVisibility(View.GONE);

                break;
            case 2:
                binding.receviewavefgReplyTextmsgsv.setVisibility(View.GONE);
                binding.receviewavefgReplyPhoto.setVisibility(View.VISIBLE);
                // Loads the same first link as the message panel into the reply panel's image
                // view.
                Glide.with(getActivity()).load(receiveMsg.getLinks().get(0)).into(binding.receviewavefgReplyPhoto);

                binding.receviewavefgReplyvoicell.setVisibility(View.GONE);
                break;
            case 3:
                binding.receviewavefgReplyTextmsgsv.setVisibility(View.GONE);

                binding.receviewavefgReplyPhoto.setVisibility(View.GONE);
                binding.receviewavefgReplyvoicell.setVisibility(View.VISIBLE);
                binding.receviewavefgReplyvoicetime.setRotation(-2f);
                // Padding follows the message panel: "5" shows as "00:05s".
                if (receiveMsg.getDuration().length() == 1) {
                    binding.receviewavefgReplyvoicetime.setText("00:0" + receiveMsg.getDuration() + "s");
                } else {
                    binding.receviewavefgReplyvoicetime.setText("00:" + receiveMsg.getDuration() + "s");
                }

                binding.receviewavefgReplyvoicell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Same buffering guard as the message panel, so a tap during loading does
                        // nothing.
                        if (exoPlayer != null && exoPlayer.getPlaybackState() == ExoPlayer.STATE_BUFFERING) return;

                        if (exoPlayer != null && exoPlayer.isPlaying()) {
                            stopAudio(binding.receviewavefgReplyvoicewave, binding.receviewavefgReplyvoiceplayicon);
                        } else {
                            playAudio(receiveMsg.getLinks().get(0), binding.receviewavefgReplyvoicewave, binding.receviewavefgReplyvoiceplayicon);
                        }
                    }
                });
                break;
        }

        binding.receviewavefgReplyContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Shows the live character count against 500, for example 37 characters gives
                // "37/500".
                binding.receviewavefgReplyContentnum.setText(editable.length() + "/500");
            }
        });

        binding.receviewavefgReplySendbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Trimming makes an input of only spaces count as empty, so it shows a toast and
                // sends nothing.
                if (binding.receviewavefgReplyContent.getText().toString().trim().equals("")) {

                    Toast.makeText(getActivity(), "请输入回复的内容！", Toast.LENGTH_SHORT).show();
                } else {
                    // The reply goes to the wave's sender as a one-to-one IM text. The panels are
                    // reset and success is shown right away; a failed send is reported when it answers.
                    V2TIMManager.getInstance().sendC2CTextMessage(binding.receviewavefgReplyContent.getText().toString().trim(), receiveMsg.getUserId(), new V2TIMValueCallback<V2TIMMessage>() {
                        @Override
                        public void onSuccess(V2TIMMessage v2TIMMessage) {


                        }

                        @Override
                        public void onError(int i, String s) {

                            // Uses the application context, since the callback can arrive after
                            // the reply panel has already been hidden.
                            Toast.makeText(XMApplication.application, "发送失败！", Toast.LENGTH_SHORT).show();
                        }
                    });
                    binding.receviewavefgMsgll.setVisibility(View.GONE);
                    binding.receviewavefgReplyll.setVisibility(View.GONE);
                    // Clearing the box also fires the text watcher, so the counter goes back to
                    // "0/500".
                    binding.receviewavefgReplyContent.setText("");
                    if (exoPlayer != null && exoPlayer.isPlaying()) {
                        stopAudio(binding.receviewavefgReplyvoicewave, binding.receviewavefgReplyvoiceplayicon);
                    }

                    getMibiAmount();
                    Toast.makeText(getActivity(), "发送成功！", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Starts the wave animation and pause icon before loading, so the user sees feedback while the
     * player buffers.
     */
    private void playAudio(String voiceUrl, ImageView voicePlayingIcon, ImageView voicePlayIcon) {

        voicePlayingIcon.setImageResource(R.drawable.voiceplay_animation);
        voicePlayIcon.setImageResource(R.mipmap.pvaitem_audio_pause);
        // The cast assumes the drawable set just above is an animation-list resource.
        AnimationDrawable animationDrawable = (AnimationDrawable) voicePlayingIcon.getDrawable();
        animationDrawable.start();

        // Any earlier player is released before a new one is built, so only one player ever
        // exists.
        if (exoPlayer != null) {
            exoPlayer.release();
        }
        // Built on the application context, so the player does not hold a reference to this
        // fragment's activity.
        exoPlayer = new ExoPlayer.Builder(XMApplication.application).build();
        MediaItem mediaItem = MediaItem.fromUri(Uri.parse(voiceUrl));
        exoPlayer.setMediaItem(mediaItem);
        exoPlayer.prepare();
        exoPlayer.play();
        // The listener is attached to the player just built, so a player released earlier cannot
        // call back into these icons.
        exoPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                Player.Listener.super.onPlaybackStateChanged(playbackState);
                //播放完成恢复初始状态
                if (Player.STATE_ENDED == playbackState) {
                    stopAudio(voicePlayingIcon, voicePlayIcon);
                }
            }
        });
    }

    /**
     * Safe to call with no player: the null check skips the release and only the icons are reset.
     */
    private void stopAudio(ImageView voicePlayingIcon, ImageView voicePlayIcon) {

        if (exoPlayer != null) {
            exoPlayer.stop();
            exoPlayer.release();
            // Nulling the field is what the isPlaying and buffering checks rely on to tell that
            // nothing is active.
            exoPlayer = null;
        }

        voicePlayingIcon.clearAnimation();
        // Replacing the image removes the running frame animation from the view and shows the
        // static wave.
        voicePlayingIcon.setImageResource(R.mipmap.pvaitem_audio_wave);
        voicePlayIcon.setImageResource(R.mipmap.pvaitem_audio_play);
    }

    /**
     * Formats epoch milliseconds with a new SimpleDateFormat each call, so the default locale and
     * time zone apply and no formatter is shared across threads.
     */
    private String timeFormat(long ms, String formatStr) {

        SimpleDateFormat dateFm = new SimpleDateFormat(formatStr);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(ms);
        return dateFm.format(calendar.getTime());
    }
}
