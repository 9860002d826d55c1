/*
 * Asks the server for a match, plays a looping ringtone and a GIF while it waits, and then, at
 * least three seconds after the request began, either hands off to MatchFailAty (result status 2)
 * or shows both users' photos, the distance text and the rematch and chat buttons. The payType
 * field is first read from the launching intent and is sent with every request. The rematch path
 * and the tip dialog rewrite it before calling getMatchResult again. matchUser holds the latest
 * server reply, and the listeners and dialog that read it are only set up from the success
 * callback. Chat fires a match message and a task update without waiting for either, then opens
 * the C2C conversation and closes this screen.
 */
package com.braberia.dating.home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.MatchmapAtyBinding;
import com.braberia.dating.model.MatchUser;
import com.braberia.dating.my.MibiPayAty;
import com.braberia.dating.other.Constant;
import com.braberia.dating.utils.ConversationUtils;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.Utils;
import com.braberia.dating.utils.XMHTTP;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifDrawable;

public class MatchMapAty extends BaseActivity<MatchmapAtyBinding> {
    /**
     * Latest parsed match reply, replaced on every successful request, including when the request
     * is a rematch.
     */
    private MatchUser matchUser;
    /**
     * Text from the reply's otherInfo; it stays empty until the first success and is reused as
     * text1 by sendMatchMsg.
     */
    private String matchText = "";
    /**
     * Non-null only while the waiting sound plays; it is released in hideLoading and onDestroy.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Start time of the current request, which hideLoading uses to keep the waiting animation up
     * for at least 3000 ms.
     */
    private long requestTime;
    private int payType;
    @Override
    protected void initViews() {

        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);

        // Sizes the spacer view to the status bar height so content starts below the translucent
        // status bar.
        ViewGroup.LayoutParams layoutParams = binding.matchmapatyStatebar.getLayoutParams();
        layoutParams.height = Utils.getStatusBarHeight(this);
        binding.matchmapatyStatebar.setLayoutParams(layoutParams);
        binding.matchmapatyBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Defaults to 0 when the launching intent carries no payType.
        payType = getIntent().getIntExtra("payType", 0);

        getMatchResult();
    }

    private void getMatchResult() {
        // Set before the request so the minimum-wait computation in hideLoading measures from
        // here.
        requestTime = System.currentTimeMillis();
        showLoading();
        JSONObject obj = new JSONObject();
        try {
            obj.put("userId", SPUtils.getUserId());
            obj.put("type", payType + "");
            obj.put("latitude", "");
            obj.put("longitude", "");
        } catch (JSONException e){
            throw new RuntimeException(e);
        }
        // Any failure simply closes the screen; there is no retry or message.
        XMHTTP.jsonPost(Constant.MATCH_CITY, obj.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject data) {
                // Parsed before the isFinishing check, so matchUser is updated even if the screen
                // is closing.
                matchUser = new Gson().fromJson(data.toString(), MatchUser.class);
                if(isFinishing()) return;
                // Runs before the status check, so every reply stops the sound and schedules the
                // delayed step; for status 2 that delayed step opens the fail screen.
                hideLoading(matchUser.getResultStatus());
                if(matchUser.getResultStatus() == 2){
                    return;
                }
                Glide.with(MatchMapAty.this).load(SPUtils.getUserInfo().getImage()).into(binding.matchmapatySelfimg);
                Glide.with(MatchMapAty.this).load(matchUser.getUserInfo().getImage()).into(binding.matchmapatyOtherimg);
                binding.matchmapatySuccesstv.setText("匹配成功啦");
                Typeface typeface = Typeface.createFromAsset(getAssets(), "match_map_text.ttf");
                binding.matchmapatySuccesstv.setTypeface(typeface);

                // Listeners are reassigned on each successful reply, replacing the ones from a
                // previous match.
                binding.matchmapatyRematch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        reMatchUser();

                    }
                });
                binding.matchmapatyChat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        sendMatchMsg();

                        updateTaskStatus();

                        ConversationInfo info = new ConversationInfo();
                        // The conversation id is the partner's user id prefixed with "c2c_".
                        info.setConversationId("c2c_" + matchUser.getUserInfo().getUserId());
                        info.setGroup(false);
                        info.setId(matchUser.getUserInfo().getUserId());
                        info.setTitle(matchUser.getUserInfo().getNickname());
                        info.setTop(false);
                        ConversationUtils.startChatActivity(MatchMapAty.this, info);
                        // The match screen is closed once the chat is started.
                        finish();
                    }
                });

                matchText = matchUser.getOtherInfo().getText();
                binding.matchmapatyDistance.setText(matchText);
                binding.matchmapatyEmptyLocation.setVisibility(View.VISIBLE);
            }

            @Override
            public void failure(String errCode, String msg) {
                finish();
            }
        });
    }


    private void reMatchUser() {
        // Free and task-earned counts are pooled. For example, pairCount 0 and pairCountScore 2
        // gives a sum of 2 and payType 3, pairCount 1 gives payType 0, and both 0 opens the tip
        // dialog.
        if(matchUser.getPairCount() + matchUser.getPairCountScore() < 1){
            showTipDialog(1);
        }else{
            payType = matchUser.getPairCount() > 0 ? 0 : 3;
            getMatchResult();
        }
    }

    /**
     * Type 1 offers paying one coin and type 2 offers recharging; any other type shows the dialog
     * with only the close button wired.
     */
    private void showTipDialog(int type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.TipDialog);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_match_tip, null);
        TextView content = inflate.findViewById(R.id.dialog_match_content);
        TextView ok = inflate.findViewById(R.id.dialog_match_ok);
        TextView cancel = inflate.findViewById(R.id.dialog_match_cancel);
        ImageView close = inflate.findViewById(R.id.dialog_match_close);

        AlertDialog dialog = builder.create();
        // Back and outside taps do not dismiss it, so only the buttons close the dialog.
        dialog.setCancelable(false);
        dialog.setView(inflate);
        dialog.show();
        if(type == 1){

            content.setText("今天的免费匹配机会已用完！消耗1心觅币，即可继续匹配，遇见更多有趣的人");
            ok.setText("消耗1心觅币匹配");
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    // Uses the currency value from the last reply; the balance is not fetched
                    // again here.
                    if(matchUser.getCurrency() < 1){
                        showTipDialog(2);
                    }else{
                        // payType 1 is sent for this coin-paid match.
                        payType = 1;
                        getMatchResult();
                    }

                }
            });
            cancel.setText("取消");
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        }else if(type == 2){
            content.setText("心觅币余额不足，去充值解锁更多匹配机会，遇见你的特别缘分！");
            ok.setText("去充值心觅币");
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    Intent intent = new Intent(MatchMapAty.this, MibiPayAty.class);
                    startActivity(intent);
                }
            });
            cancel.setText("稍后再试");
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();

                }
            });
        }

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


        // Window attributes are changed after show(), once the dialog window exists.
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The dialog spans the window width.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
    }

    private void sendMatchMsg() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("userId", SPUtils.getUserId());
            obj.put("toUserId", matchUser.getUserInfo().getUserId());
            // Both ids must be numeric; parseLong throws NumberFormatException otherwise, which
            // the JSONException catch does not handle.
            long id1 = Long.parseLong(SPUtils.getUserId());
            long id2 = Long.parseLong(matchUser.getUserInfo().getUserId());
            // Orders the ids so both users produce the same key. For example, ids 42 and 7 give
            // "7_42" whichever side sends.
            String conversationId = id2 > id1 ? id1 + "_" + id2 : id2 + "_" + id1;
            obj.put("conversationId", conversationId);
            obj.put("type", "1");
            obj.put("text1", matchText);
            obj.put("text2", "");
        } catch (JSONException e){
            throw new RuntimeException(e);
        }
        // The reply is ignored on both success and failure.
        XMHTTP.jsonPost(Constant.MATCH_MSG, obj.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject data) {
            }

            @Override
            public void failure(String errCode, String msg) {

            }
        });
    }


    private void showLoading() {
        // The null check keeps repeated loads (rematches) from starting a second player while one
        // is still playing.
        if(mediaPlayer == null) {
            mediaPlayer = MediaPlayer.create(this, R.raw.phone_ringing);
            mediaPlayer.setLooping(true); // 设置循环播放
            mediaPlayer.start();
        }
        binding.matchmapatyGif.setVisibility(View.VISIBLE);
        try {
            // If the GIF cannot be decoded, the error is only printed and the view stays visible
            // with no new animation.
            GifDrawable gifDrawable = new GifDrawable(getResources(), R.mipmap.matchmap_animation);
            binding.matchmapatyGif.setImageDrawable(gifDrawable);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void hideLoading(int resultStatus) {


        if(mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // For example, a reply after 1200 ms waits 1800 ms more, while a reply after 3500 ms gives
        // a negative value, which is clamped to 0.
        long delayTime = 3000 - (System.currentTimeMillis() - requestTime);
        if(delayTime <= 0){
            delayTime = 0;
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The user may have left during the wait, so nothing runs on a finishing activity.
                if(isFinishing()) return;
                Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                // A 60 ms buzz marks the end of the search in both outcomes.
                vibrator.vibrate(60);

                // Reads the status from the matchUser field when the delayed step runs, not from
                // the method's argument.
                if(matchUser.getResultStatus() == 2){
                    Intent intent = new Intent(MatchMapAty.this, MatchFailAty.class);
                    // Passes the current payType and the remaining free, task and coin counts so
                    // the fail screen can offer the next option.
                    intent.putExtra("payType", payType);
                    intent.putExtra("failType", 0);
                    intent.putExtra("freeCount", matchUser.getPairCount());
                    intent.putExtra("taskCount", matchUser.getPairCountScore());
                    intent.putExtra("currency", matchUser.getCurrency());
                    startActivity(intent);
                    finish();
                }else{
                    // Hiding the animation reveals the result views filled in by the success
                    // callback.
                    binding.matchmapatyGif.setVisibility(View.GONE);
                }
            }
        }, delayTime);

    }


    /**
     * Posts type "3" for the current user when chat is tapped; the outcome is ignored.
     */
    public void updateTaskStatus() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("userId", SPUtils.getUserId());
            obj.put("type", "3");
        } catch (JSONException e){
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.UPDATE_TASK_STATUS, obj.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject data) {

            }
            @Override
            public void failure(String errCode, String msg) {

            }
        });
    }

    @Override
    protected void onDestroy() {

        // Stops the looping sound if the screen closes before any reply arrived.
        if(mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }

        super.onDestroy();
    }
}
