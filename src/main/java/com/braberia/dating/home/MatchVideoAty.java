/*
 * Requests a video match from the server, shows a loading animation for at least three seconds,
 * then either opens MatchFailAty or shows the matched user's picture, nickname and moment video.
 * The payType field holds how the next request is paid for; reMatchUser and the tip dialog reset
 * it before each new getMatchResult call. matchUser holds the latest response and is read by every
 * button at click time. The chat button posts a match message and a task update, opens a
 * one-to-one chat and closes this screen. The player is rebuilt for each match, paused in onPause
 * and released in onDestroy.
 */
package com.braberia.dating.home;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.MatchvideoAtyBinding;
import com.braberia.dating.model.MatchUser;
import com.braberia.dating.my.MibiPayAty;
import com.braberia.dating.other.Constant;
import com.braberia.dating.other.PlayerAty;
import com.braberia.dating.utils.ConversationUtils;
import com.braberia.dating.utils.QQADUtils;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.Utils;
import com.braberia.dating.utils.XMHTTP;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifDrawable;

public class MatchVideoAty extends BaseActivity<MatchvideoAtyBinding> {
    /**
     * Created anew in setPlayerView for each successful match and set to null in onDestroy, so it
     * stays null until the first match succeeds.
     */
    private ExoPlayer player;
    /**
     * Replaced by every success response, including a failed match, so click handlers always act
     * on the most recent result.
     */
    private MatchUser matchUser;
    /**
     * Set when each request starts; hideLoading measures elapsed time from here to keep the
     * animation on screen for at least three seconds.
     */
    private long requestTime;
    /**
     * Starts from the payType intent extra (default 0); reMatchUser sets it to 0 or 3 and the tip
     * dialog to 1 or 2. It is sent as a string in the request's type field.
     */
    private int payType; // 付费类型，0：免费剩余次数 1：消耗心觅币 2：看激励视频广告 3：任务获取次数抵扣


    @Override
    protected void initViews() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
        // The spacer view is sized to the status bar height so the layout starts below the
        // translucent status bar.
        ViewGroup.LayoutParams layoutParams = binding.matchvideoatyStatebar.getLayoutParams();
        layoutParams.height = Utils.getStatusBarHeight(this);
        binding.matchvideoatyStatebar.setLayoutParams(layoutParams);

        binding.matchvideoatyBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Must be read before getMatchResult, because the first request sends it.
        payType = getIntent().getIntExtra("payType", 0);
        getMatchResult();
    }

    private void getMatchResult(){
        // Taken before the loading animation starts so hideLoading counts the network time against
        // the three-second minimum.
        requestTime = System.currentTimeMillis();
        showLoading();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
            jsonObject.put("type", payType + "");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.MATCH_VIDEO, jsonObject.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String code, JSONObject data) {
                Gson gson = new Gson();
                // matchUser is assigned before the isFinishing check, so the field holds the
                // response even when the screen is closing.
                matchUser = gson.fromJson(data.toString(), MatchUser.class);
                if (isFinishing()){
                    return;
                }
                // The delayed step is scheduled for both outcomes; with status 2 it opens the
                // failure screen, so nothing else is set up here.
                hideLoading(matchUser.getResultStatus());
                if (matchUser.getResultStatus() == 2) {
                    return;
                }
                Glide.with(MatchVideoAty.this).load(matchUser.getUserInfo().getImage()).into(binding.matchvideoatyOtherimg);
                Typeface fontType = Typeface.createFromAsset(getAssets(), "match_map_text.ttf");
                binding.matchvideoatyOthernickname.setTypeface(fontType);
                binding.matchvideoatyOthernickname.setText(matchUser.getUserInfo().getNickname());
                // The listeners are set again on each success; they read matchUser only when
                // clicked.
                binding.matchvideoatyRematch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reMatchUser();
                    }
                });
                binding.matchvideoatyChat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both requests ignore their results, so the chat opens whether or not
                        // they succeed.
                        sendMatchMsg();
                        updateTaskStatus();
                        ConversationInfo conversationInfo = new ConversationInfo();
                        // The chat id is "c2c_" followed by the other user's id, e.g. "c2c_42" for
                        // user 42.
                        conversationInfo.setConversationId("c2c_" + matchUser.getUserInfo().getUserId());
                        conversationInfo.setGroup(false);
                        conversationInfo.setId(matchUser.getUserInfo().getUserId());
                        conversationInfo.setTitle(matchUser.getUserInfo().getNickname());
                        conversationInfo.setTop(false);
                        ConversationUtils.startChatActivity(MatchVideoAty.this, conversationInfo);
                        // Closing this screen means going back from the chat does not return to
                        // the match.
                        finish();
                    }
                });
                setPlayerView();
            }

            @Override
            public void failure(String code, String msg) {
                // Only the animation is hidden: hideLoading is not called, so there is no
                // vibration, and the views of any previous match stay as they were.
                binding.matchvideoatyGif.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The icon is switched back to "play" so that it matches the paused state when the user
        // returns.
        if (player != null && player.isPlaying()){
            binding.matchvideoatyPlay.setImageResource(R.mipmap.matchvideo_play_icon);
            player.pause();
        }
    }

    private void reMatchUser() {
        // Free matches and task-earned matches are added together. Example: pairCount 0 and
        // pairCountScore 2 gives 2, so payType becomes 3; pairCount 1 gives payType 0; both 0
        // opens the paid-options dialog.
        if ((matchUser.getPairCount() + matchUser.getPairCountScore()) < 1) {
            showTipDialog(1);
        } else {
            payType = matchUser.getPairCount() > 0 ? 0 : 3;
            getMatchResult();
        }
    }

    /**
     * Type 1 offers a coin or a rewarded ad after free matches run out; type 2 points to the
     * recharge screen. Any other type shows the layout's default texts and only the close button
     * has an action.
     */
    private void showTipDialog(int type) {
        AlertDialog.Builder mAlertDialog = new AlertDialog.Builder(MatchVideoAty.this, R.style.TipDialog);
        View dialogView = LayoutInflater.from(MatchVideoAty.this).inflate(R.layout.dialog_match_tip, null);
        final TextView content = (TextView) dialogView.findViewById(R.id.dialog_match_content);
        final TextView ok = (TextView) dialogView.findViewById(R.id.dialog_match_ok);
        final TextView cancel = (TextView) dialogView.findViewById(R.id.dialog_match_cancel);
        final ImageView close = (ImageView) dialogView.findViewById(R.id.dialog_match_close);
        final AlertDialog tipDialog = mAlertDialog.create();
        // Not cancelable, so back and outside taps do nothing; only the buttons dismiss it.
        tipDialog.setCancelable(false);
        tipDialog.setView(dialogView);
        tipDialog.show();
        switch (type) {
            case 1:
                content.setText("今天的免费匹配机会已用完！观看激励广告或消耗1心觅币，即可继续匹配，遇见更多有趣的人");
                ok.setText("消耗1心觅币匹配");
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog.dismiss();
                        // The balance checked is the one from the last response, not a fresh
                        // value; below 1 it chains to the type-2 dialog instead of requesting.
                        if (matchUser.getCurrency() < 1) {
                            showTipDialog(2);
                        } else {
                            payType = 1;
                            getMatchResult();
                        }
                    }
                });
                cancel.setText("观看广告再匹配");
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog.dismiss();
                        // A match is requested only from onComplete; closing the ad without
                        // completing it leaves the screen unchanged.
                        QQADUtils.ShowRewardVideoAD(MatchVideoAty.this, new QQADUtils.QQADCallback() {
                            @Override
                            public void onComplete() {
                                payType = 2;
                                getMatchResult();
                            }

                            @Override
                            public void onClose() {

                            }
                        });
                    }
                });
                break;
            case 2:
                content.setText("心觅币余额不足，去充值解锁更多匹配机会，遇见你的特别缘分！");
                ok.setText("去充值心觅币");
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog.dismiss();
                        // Returning from recharge does not retry the match; the user must tap
                        // rematch again.
                        Intent intent = new Intent(MatchVideoAty.this,MibiPayAty.class);
                        startActivity(intent);
                    }
                });
                cancel.setText("稍后再试");
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog.dismiss();
                    }
                });
                break;
        }
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
            }
        });
        // The width is changed after show(), so the window attributes are applied to the dialog as
        // it is shown.
        WindowManager.LayoutParams params = tipDialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        tipDialog.getWindow().setAttributes(params);
    }

    private void setPlayerView() {
        // Release the player of a previous match before creating a new one
        if (player != null) {
            player.release();
        }
        player = new ExoPlayer.Builder(this).build();
        binding.matchvideoatyPlayerview.setPlayer(player);
        // Only the first entry of the moment's content link list is played.
        MediaItem mediaItem = MediaItem.fromUri(matchUser.getMomentInfo().getContentLink().get(0));
        player.setMediaItem(mediaItem);
        // The media is prepared but not started; playback begins only when the play button is
        // tapped.
        player.prepare();
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                // At the end the video rewinds to the start and pauses, and the icon is reset, so
                // the next tap plays it from the beginning.
                if (state == Player.STATE_ENDED) {
                    // 视频播放结束的回调
                    binding.matchvideoatyPlay.setImageResource(R.mipmap.matchvideo_play_icon);
                    player.seekTo(0);
                    player.pause();
                }
            }
        });
        binding.matchvideoatyPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon shows the action that the next tap will take: "pause" while playing,
                // "play" while paused.
                if (player.isPlaying()) {
                    binding.matchvideoatyPlay.setImageResource(R.mipmap.matchvideo_play_icon);
                    player.pause();
                } else {
                    binding.matchvideoatyPlay.setImageResource(R.mipmap.matchvideo_pause_icon);
                    player.play();
                }
            }
        });
        binding.matchvideoatyPlayback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rewinds by 10 000 ms from the current position.
                player.seekTo(player.getCurrentPosition() - 10 * 1000);
            }
        });
        binding.matchvideoatyPlayforward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A skip that would reach or pass the end is treated like playback ending.
                // Example: at 55 s in a 60 s video, 65 s is at least 60 s, so it rewinds to 0 and
                // pauses; at 30 s it seeks to 40 s.
                if (player.getCurrentPosition() + 10 * 1000 >= player.getDuration()) {
                    binding.matchvideoatyPlay.setImageResource(R.mipmap.matchvideo_play_icon);
                    player.seekTo(0);
                    player.pause();
                } else {
                    player.seekTo(player.getCurrentPosition() + 10 * 1000);
                }
            }
        });
        binding.matchvideoatyFullscreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The full-screen player gets a one-item list with position 0; the inline player
                // is paused by onPause when that screen covers this one.
                ArrayList<String> choossList = new ArrayList<>();
                choossList.add(matchUser.getMomentInfo().getContentLink().get(0));
                Intent intent = new Intent(MatchVideoAty.this, PlayerAty.class);
                intent.putStringArrayListExtra("videoList", choossList);
                intent.putExtra("selectPosition", 0);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
            player = null;
        }
    }

    private void sendMatchMsg() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
            jsonObject.put("toUserId", matchUser.getUserInfo().getUserId());
            // The smaller user id comes first in the conversation id
            jsonObject.put("conversationId", Long.parseLong(matchUser.getUserInfo().getUserId()) > Long.parseLong(SPUtils.getUserId()) ? Long.parseLong(SPUtils.getUserId()) + "_" + Long.parseLong(matchUser.getUserInfo().getUserId()) : Long.parseLong(matchUser.getUserInfo().getUserId()) + "_" + Long.parseLong(SPUtils.getUserId()));
            jsonObject.put("type", "8");
            jsonObject.put("text1", "");
            jsonObject.put("text2", "");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // The response is ignored in both callbacks.
        XMHTTP.jsonPost(Constant.MATCH_MSG, jsonObject.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String code, JSONObject data) {
            }

            @Override
            public void failure(String code, String msg) {
            }
        });
    }

    private void showLoading() {
        binding.matchvideoatyGif.setVisibility(View.VISIBLE);
        try {
            // If decoding fails, the error is printed and the view stays visible without the
            // animation.
            GifDrawable gifDrawable = new GifDrawable(this.getResources(), R.mipmap.matchvideo_animation);
            binding.matchvideoatyGif.setImageDrawable(gifDrawable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void hideLoading(int resultStatus) {
        // Example: a response after 1200 ms gives 3000 - 1200 = 1800 ms; a response after 4000 ms
        // gives -1000, which is clamped to 0.
        long showDelay = 3 * 1000 - (System.currentTimeMillis() - requestTime);
        if (showDelay <= 0) {
            showDelay = 0;
        }
        // A Handler created with no Looper argument posts to the looper of the thread that calls
        // hideLoading.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The screen may have been closed during the delay, so nothing is touched then.
                if (isFinishing()) return;
                Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                vibrator.vibrate(60);
                // The decision is made from the current matchUser field at run time, so a newer
                // response that arrived during the delay decides the outcome.
                if (matchUser.getResultStatus() == 2){
                    Intent intent = new Intent(MatchVideoAty.this, MatchFailAty.class);
                    intent.putExtra("payType", payType);
                    // The failure screen receives the current payType together with the free
                    // count, task count and coin balance from the response.
                    intent.putExtra("failType", 7);
                    intent.putExtra("freeCount", matchUser.getPairCount());
                    intent.putExtra("taskCount", matchUser.getPairCountScore());
                    intent.putExtra("currency", matchUser.getCurrency());
                    startActivity(intent);
                    finish();
                } else {
                    binding.matchvideoatyGif.setVisibility(View.GONE);
                }
            }
        }, showDelay);
    }

    /**
     * Posts type "3" for the current user and ignores the response; it is called when the user
     * opens the chat.
     */
    public void updateTaskStatus(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
            jsonObject.put("type", "3");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.UPDATE_TASK_STATUS, jsonObject.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String code, JSONObject data) {
            }

            @Override
            public void failure(String code, String msg) {
            }
        });
    }
}
