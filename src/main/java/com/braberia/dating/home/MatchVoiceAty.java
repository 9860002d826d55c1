/*
 * Runs one voice-clip match: it asks the server for a matched user, shows an animated loading view
 * for at least three seconds, then either hands off to the failure screen or shows the user's
 * picture, a playable voice clip, a five-star rating row and chat and rematch buttons. Each
 * request is sent with payType, which starts from the launching intent and is changed by the
 * rematch rules, the tip dialog or a finished reward ad before the next request. Each response
 * replaces matchUser, and the rating, chat, rematch and player code all read from it.
 * initMediaPlayer must run before the first request, because a successful result resets and
 * reloads the player it creates. The handler and runnable drive the once-a-second progress ticks.
 */
package com.braberia.dating.home;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.MatchvoiceAtyBinding;
import com.braberia.dating.model.MatchUser;
import com.braberia.dating.my.MibiPayAty;
import com.braberia.dating.other.Constant;
import com.braberia.dating.utils.ConversationUtils;
import com.braberia.dating.utils.QQADUtils;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.Utils;
import com.braberia.dating.utils.XMHTTP;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifDrawable;

public class MatchVoiceAty extends BaseActivity<MatchvoiceAtyBinding> {

    /**
     * Star rating picked in the row, where 0 means none is picked yet; setStarrv resets it for
     * each new result and sendMatchMsg sends it with the chat message.
     */
    private int totalStar = 0;


    private MediaPlayer mediaPlayer;
    /**
     * Set true only once the current clip is prepared, and cleared on rematch, so the play button
     * cannot start a clip that is still loading.
     */
    private boolean mediaPreSuc = false;

    private MatchUser matchUser;

    /**
     * Main-thread handler for the progress ticks; runnable holds the latest tick so rematch,
     * completion and onDestroy can cancel it.
     */
    private Handler handler = new Handler();
    private Runnable runnable;

    /**
     * Sent as "type" in the match request. It comes from the intent (default 0), reMatchUser sets
     * it to 0 or 3, the coin button sets 1 and a completed ad sets 2; it is also passed on to the
     * failure screen.
     */
    private int payType;

    /**
     * Time the current request started; hideLoading uses it to keep the loading animation up for
     * three seconds in total.
     */
    private long requestTime;


    @Override
    protected void initViews() {

        // Status bar becomes see-through with dark icons, so the spacer view below is sized to its
        // height to keep content out from under it.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);


        ViewGroup.LayoutParams layoutParams = binding.matchvoiceatyStatebar.getLayoutParams();
        layoutParams.height = Utils.getStatusBarHeight(this);
        binding.matchvoiceatyStatebar.setLayoutParams(layoutParams);


        binding.matchvoiceatyBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        payType = getIntent().getIntExtra("payType", 0);


        // The player and its listeners must exist before any result arrives, because the success
        // path calls setMediaPlayer on it.
        initMediaPlayer();
        getMatchResult();

    }

    /**
     * Posts userId and type, then fills the screen from the reply; every rematch path calls this
     * again with a new payType.
     */
    private void getMatchResult() {
        requestTime = System.currentTimeMillis();
        showLoading();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
            jsonObject.put("type", payType + "");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        XMHTTP.jsonPost(Constant.MATCH_VOICE, jsonObject.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void failure(String code, String msg) {
                // Only the loading animation is hidden on failure; no match data is set.
                binding.matchvoiceatyGif.setVisibility(View.GONE);
            }

            @Override
            public void success(String result, JSONObject json) {

                // The whole reply is parsed into a new MatchUser before the finishing check, so
                // matchUser always holds the latest response.
                matchUser = new Gson().fromJson(json.toString(), MatchUser.class);

                if(isFinishing()){
                    return;
                }

                // Hiding is scheduled, not immediate; a status of 2 is handled inside that delayed
                // step by moving to the failure screen, so nothing below is filled in.
                hideLoading(matchUser.getResultStatus());

                if (matchUser.getResultStatus() == 2) {
                    return;
                }


                Glide.with(MatchVoiceAty.this).load(matchUser.getUserInfo().getImage()).into(binding.matchvoiceatyOtherimg);


                // The tip font is loaded from assets again on every successful result.
                Typeface typefaceText = Typeface.createFromAsset(getAssets(), "match_map_text.ttf");
                binding.matchcoreatyTiptv.setTypeface(typefaceText);


                // Listeners are set again for each result, so they always use the newest
                // matchUser. Rematch stops playback ticks, resets the progress and time labels,
                // and blocks play until the next clip is prepared.
                binding.matchvoiceatyRematch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mediaPreSuc = false;
                        if (runnable != null) {
                            binding.matchvoiceatyProgress.setProgress(0);
                            binding.matchvoiceatyCurrenttime.setText("00:00");
                            binding.matchvoiceatyTotaltime.setText("00:00");
                            binding.matchvoiceatyPlaybt.setImageResource(R.mipmap.matchvideo_play_icon);
                            handler.removeCallbacks(runnable);
                        }
                        reMatchUser();
                    }
                });

                binding.matchvoiceatyChat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Both posts run in the background and nothing waits for them, so the chat
                        // screen opens and this screen finishes straight away.
                        sendMatchMsg();
                        updateTaskStatus();

                        ConversationInfo conversationInfo = new ConversationInfo();
                        // The chat target is a one-to-one conversation whose id is "c2c_" followed
                        // by the matched user's id.
                        conversationInfo.setConversationId("c2c_" + matchUser.getUserInfo().getUserId());
                        conversationInfo.setGroup(false);
                        conversationInfo.setId(matchUser.getUserInfo().getUserId());
                        conversationInfo.setTitle(matchUser.getUserInfo().getNickname());
                        conversationInfo.setTop(false);
                        ConversationUtils.startChatActivity(MatchVoiceAty.this, conversationInfo);

                        finish();
                    }
                });

                setStarrv();
                setMediaPlayer();


            }
        });
    }


    /**
     * Picks how the next match is paid for from the last response. With free count 2 and task
     * count 0, payType is 0. With free count 0 and task count 1, payType is 3. With both at 0, the
     * coin-or-ad dialog opens instead.
     */
    private void reMatchUser() {
        if ((matchUser.getPairCount() + matchUser.getPairCountScore()) < 1) {
            showTipDialog(1);
        } else {
            payType = matchUser.getPairCount() > 0 ? 0 : 3;
            getMatchResult();
        }
    }

    /**
     * Type 1 offers a coin-paid match or a reward ad, and type 2 sends the user to recharge. Any
     * other type shows the layout with only the close button wired.
     */
    private void showTipDialog(int type) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.TipDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_match_tip, null);

        TextView content_tv = view.findViewById(R.id.dialog_match_content);
        TextView ok_tv = view.findViewById(R.id.dialog_match_ok);
        TextView cancel_tv = view.findViewById(R.id.dialog_match_cancel);
        ImageView close_iv = view.findViewById(R.id.dialog_match_close);

        AlertDialog tipDialog = builder.create();
        // Not cancelable, so the dialog closes only through its own buttons.
        tipDialog.setCancelable(false);
        tipDialog.setView(view);
        tipDialog.show();

        if (type == 1) {
            content_tv.setText("今天的免费匹配机会已用完！观看激励广告或消耗1心觅币，即可继续匹配，遇见更多有趣的人");

            ok_tv.setText("消耗1心觅币匹配");
            ok_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tipDialog.dismiss();
                    // The balance checked is the currency value from the last match response; with
                    // less than 1 coin, the recharge dialog opens in place of this one.
                    if (matchUser.getCurrency() < 1) {
                        showTipDialog(2);
                    } else {
                        payType = 1;
                        getMatchResult();
                    }
                }
            });

            cancel_tv.setText("观看广告再匹配");
            cancel_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tipDialog.dismiss();
                    // Only a finished ad starts a match, using payType 2; closing the ad early
                    // does nothing.
                    QQADUtils.ShowRewardVideoAD(MatchVoiceAty.this, new QQADUtils.QQADCallback() {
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

        } else if (type == 2) {
            content_tv.setText("心觅币余额不足，去充值解锁更多匹配机会，遇见你的特别缘分！");

            ok_tv.setText("去充值心觅币");
            ok_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tipDialog.dismiss();
                    Intent intent = new Intent(MatchVoiceAty.this, MibiPayAty.class);
                    startActivity(intent);
                }
            });

            cancel_tv.setText("稍后再试");
            cancel_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tipDialog.dismiss();

                }
            });
        }


        close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tipDialog.dismiss();
            }
        });

        // 设置宽度为屏幕的大小
        WindowManager.LayoutParams params = tipDialog.getWindow().getAttributes();
        // The width is set after show() so the dialog spans the full screen width.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        tipDialog.getWindow().setAttributes(params);

    }

    /**
     * Builds a fresh five-item adapter for each result, and resetting totalStar first makes every
     * star start unselected.
     */
    private void setStarrv() {

        totalStar = 0;
        RecyclerView.Adapter adapter = new RecyclerView.Adapter<MatchVoiceAty.MatchVoiceStarVH>() {
            @NonNull
            @Override
            public MatchVoiceAty.MatchVoiceStarVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.coretest_home_scoreitem, parent, false);
                MatchVoiceAty.MatchVoiceStarVH vh = new MatchVoiceAty.MatchVoiceStarVH(view);
                return vh;
            }

            @Override
            public void onBindViewHolder(@NonNull MatchVoiceAty.MatchVoiceStarVH holder, int position) {
                // Positions 0 to 4 map to ratings 1 to 5.
                int position_star = position + 1;


                holder.star.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each tap posts the new score right away and rebinds all five stars.
                        // Tapping the third star sets totalStar to 3, so stars 1 to 3 show as
                        // selected and 4 and 5 do not.
                        totalStar = position_star;
                        setScore(totalStar);
                        notifyDataSetChanged();
                    }
                });

                if (totalStar == 0) {
                    holder.star.setImageResource(R.mipmap.coretest_star);
                } else {
                    if (position_star <= totalStar) {
                        holder.star.setImageResource(R.mipmap.coretest_star_select);
                    } else {
                        holder.star.setImageResource(R.mipmap.coretest_star);
                    }
                }


                ViewGroup.LayoutParams layoutParams = holder.starSpace.getLayoutParams();
                // The gap after each star is fixed at 10dp.
                layoutParams.width = Utils.dip2px(MatchVoiceAty.this, 10);
                holder.starSpace.setLayoutParams(layoutParams);

                if (position_star == 0) {
                    holder.starSpace.setVisibility(View.GONE);
                } else {
                    holder.starSpace.setVisibility(View.VISIBLE);
                }


            }

            @Override
            public int getItemCount() {
                return 5;
            }
        };
        binding.matchcoreatyStarrv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.matchcoreatyStarrv.setAdapter(adapter);
    }

    /**
     * Holds the star icon and the spacer view for one rating item.
     */
    class MatchVoiceStarVH extends RecyclerView.ViewHolder {

        private ImageView star;
        private View starSpace;

        public MatchVoiceStarVH(@NonNull View itemView) {
            super(itemView);
            star = itemView.findViewById(R.id.coretest_home_star);
            starSpace = itemView.findViewById(R.id.coretest_home_starspace);
        }
    }


    /**
     * Creates the single player used for every clip and wires its prepare, completion and
     * play-button handling; setMediaPlayer later loads each URL into it.
     */
    private void initMediaPlayer() {
        binding.matchvoiceatyProgress.setProgress(0);
        binding.matchvoiceatyCurrenttime.setText("00:00");
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            public void onPrepared(MediaPlayer mp) {
                mediaPreSuc = true;
                //获取音频的时间
                binding.matchvoiceatyProgress.setMaxProgress(mediaPlayer.getDuration());
                if (mediaPlayer.getDuration() / 1000 < 10) {
                    binding.matchvoiceatyTotaltime.setText("00:0" + mediaPlayer.getDuration() / 1000);
                } else {
                    binding.matchvoiceatyTotaltime.setText("00:" + mediaPlayer.getDuration() / 1000);
                }
            }
        });


        // At the end of a clip the bar and labels go back to zero and the tick is cancelled, so
        // the next play starts cleanly.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                binding.matchvoiceatyProgress.setProgress(0);
                binding.matchvoiceatyCurrenttime.setText("00:00");
                binding.matchvoiceatyPlaybt.setImageResource(R.mipmap.matchvideo_play_icon);
                handler.removeCallbacks(runnable);
            }
        });

        binding.matchvoiceatyPlaybt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaPlayer != null) {
                    // A tap pauses while playing, or starts and begins the ticks while paused.
                    // Before preparation it only shows a loading toast.
                    if (mediaPreSuc) {
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.pause();
                            binding.matchvoiceatyPlaybt.setImageResource(R.mipmap.matchvideo_play_icon);
                        } else {
                            mediaPlayer.start();
                            binding.matchvoiceatyPlaybt.setImageResource(R.mipmap.matchvideo_pause_icon);
                            startUpdatingProgress();
                        }
                    } else {
                        Toast.makeText(MatchVoiceAty.this, "正在载入...请稍后", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }


    private void setMediaPlayer() {
        // Only the first content link of the moment is played.
        String url = matchUser.getMomentInfo().getContentLink().get(0);
        if (url != null && !url.isEmpty()) {
            try {
                // reset() lets the same player take a new source on every rematch. prepareAsync
                // returns at once, and the prepared listener later sets mediaPreSuc.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(url);
                mediaPlayer.prepareAsync();
            } catch (Exception e) {
                // If setup fails, the player stays unprepared and the play button keeps showing
                // the loading toast.
                e.printStackTrace();
            }
        }
    }

    /**
     * Schedules a tick every second while the clip plays. Once the player is paused or stopped,
     * the tick does not reschedule itself, and a new one is made on the next start.
     */
    private void startUpdatingProgress() {

        runnable = new Runnable() {
            @Override
            public void run() {
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    binding.matchvoiceatyProgress.setProgress(mediaPlayer.getCurrentPosition());
                    // The shown second is rounded up by adding 1, so a position of 2300 ms
                    // displays "00:03".
                    if ((mediaPlayer.getCurrentPosition() / 1000 + 1) < 10) {
                        binding.matchvoiceatyCurrenttime.setText("00:0" + (mediaPlayer.getCurrentPosition() / 1000 + 1));
                    } else {
                        binding.matchvoiceatyCurrenttime.setText("00:" + (mediaPlayer.getCurrentPosition() / 1000 + 1));
                    }
                    handler.postDelayed(this, 1000);
                }
            }
        };

        handler.postDelayed(runnable, 1000);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Playback pauses when the screen leaves the foreground, and the icon switches back to
        // play so the next tap resumes.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            binding.matchvoiceatyPlaybt.setImageResource(R.mipmap.matchvideo_play_icon);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            // Releasing and nulling the player makes the tick's null check stop any late update,
            // and removing the callbacks drops the pending tick.
            mediaPlayer.release();
            mediaPlayer = null;
        }

        handler.removeCallbacks(runnable);
    }

    /**
     * Sends the chosen rating for the matched user's moment. The reply is ignored, so each tap is
     * a fire-and-forget update.
     */
    private void setScore(int score) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
            jsonObject.put("toUserId", matchUser.getUserInfo().getUserId());
            jsonObject.put("momentId", matchUser.getMomentInfo().getId());
            jsonObject.put("score", score + "");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        XMHTTP.jsonPost(Constant.SET_MATCH_SCORE, jsonObject.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void failure(String code, String msg) {

            }

            @Override
            public void success(String result, JSONObject json) {

            }
        });
    }


    private void sendMatchMsg() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
            jsonObject.put("toUserId", matchUser.getUserInfo().getUserId());

            // The conversation id puts the smaller numeric id first, so both users get the same
            // id. For ids 42 and 17 it is "17_42".
            long myid = Long.parseLong(SPUtils.getUserId());
            long toid = Long.parseLong(matchUser.getUserInfo().getUserId());
            String conversationId = "";
            if (toid > myid) {
                conversationId = myid + "_" + toid;
            } else {
                conversationId = toid + "_" + myid;
            }
            jsonObject.put("conversationId", conversationId);


            // Message type "7" carries the current star rating in text1, where 0 means none was
            // picked, and leaves text2 empty.
            jsonObject.put("type", "7");
            jsonObject.put("text1", totalStar + "");
            jsonObject.put("text2", "");


        } catch (JSONException e) {
            throw new RuntimeException(e);
        }


        XMHTTP.jsonPost(Constant.MATCH_MSG, jsonObject.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void failure(String code, String msg) {

            }

            @Override
            public void success(String result, JSONObject json) {

            }
        });
    }

    private void showLoading() {

        // The view is made visible before the GIF is decoded, so if decoding fails it stays
        // visible without a new drawable.
        binding.matchvoiceatyGif.setVisibility(View.VISIBLE);

        try {
            GifDrawable gifDrawable = new GifDrawable(getResources(), R.mipmap.matchvoice_animation);
            binding.matchvoiceatyGif.setImageDrawable(gifDrawable);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    private void hideLoading(int resultStatus) {
        long currentTime = System.currentTimeMillis();

        // The remaining part of a three-second minimum is worked out here. A reply after 1200 ms
        // waits 1800 ms more; a reply after 4000 ms goes negative and is clamped to 0.
        long time = 3000 - (currentTime - requestTime);

        if (time <= 0) {
            time = 0;
        }

        // A local handler is used, so the field handler's removeCallbacks for the progress tick
        // never cancels this step.
        Handler handler = new Handler();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) return;
                Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                vibrator.vibrate(60);

                // On status 2 the failure screen gets payType, failure type 6 and the free, task
                // and coin counts, and this screen finishes.
                if (matchUser.getResultStatus() == 2) {
                    Intent intent = new Intent(MatchVoiceAty.this, MatchFailAty.class);
                    intent.putExtra("payType", payType);
                    intent.putExtra("failType", 6);
                    intent.putExtra("freeCount", matchUser.getPairCount());
                    intent.putExtra("taskCount", matchUser.getPairCountScore());
                    intent.putExtra("currency", matchUser.getCurrency());
                    startActivity(intent);
                    finish();
                } else {
                    binding.matchvoiceatyGif.setVisibility(View.GONE);
                }
            }
        }, time);
    }


    /**
     * Reports task type "3" for the user when they open a chat from a match; both outcomes are
     * ignored.
     */
    public void updateTaskStatus() {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
            jsonObject.put("type", "3");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        XMHTTP.jsonPost(Constant.UPDATE_TASK_STATUS, jsonObject.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void failure(String code, String msg) {

            }

            @Override
            public void success(String result, JSONObject json) {

            }
        });
    }
}
