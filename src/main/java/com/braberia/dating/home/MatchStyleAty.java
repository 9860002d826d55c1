/*
 * Requests a match from the server for the signed-in user, plays a looping ringtone and a GIF
 * while it waits, then shows both users' avatars and styled text from the response. initViews
 * reads payType from the intent and calls getMatchResult. Each request records requestTime and
 * calls showLoading, and the success callback calls hideLoading, which waits until three seconds
 * have passed since the request before vibrating and then either opening MatchFailAty (result
 * status 2) or hiding the GIF. The rematch and chat buttons are wired in the success callback.
 * mediaPlayer is shared by showLoading, hideLoading, the failure callback and onDestroy, and each
 * of the last three nulls it after releasing it.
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

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.MatchstyleAtyBinding;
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

public class MatchStyleAty extends BaseActivity<MatchstyleAtyBinding> {

    /**
     * Non-null while the loading ringtone plays, so the null test in showLoading keeps a single
     * player alive.
     */
    private MediaPlayer mediaPlayer;//铃声
    /**
     * Sent as "type" in the match request and forwarded to MatchFailAty; reMatchUser and the coin
     * dialog overwrite it before each new request.
     */
    private int payType;//免费0，金币1，任务3
    /**
     * Null until the first successful response; the failure callback uses this to choose between
     * hiding the GIF and closing the screen.
     */
    private MatchUser matchUser;//匹配用户信息
    /**
     * Start time of the current request, which hideLoading uses to hold the animation for a
     * minimum time.
     */
    private long requestTime;

    @Override
    protected void initViews() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);

        // Sizes the spacer view to the status bar height so content sits below the translucent
        // status bar.
        ViewGroup.LayoutParams layoutParams = binding.matchstyleatyStatebar.getLayoutParams();
        layoutParams.height = Utils.getStatusBarHeight(this);
        binding.matchstyleatyStatebar.setLayoutParams(layoutParams);

        binding.matchstyleatyBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Defaults to 0 when the starting intent carries no payType extra.
        payType = getIntent().getIntExtra("payType", 0);
        getMatchResult();
    }

    //获取匹配接口结果
    private void getMatchResult() {
        // Recorded before loading starts so the three-second minimum counts from the moment the
        // request begins.
        requestTime = System.currentTimeMillis();
        showLoading();
        JSONObject json = new JSONObject();
        try {
            json.put("userId", SPUtils.getUserId());
            json.put("type", payType + "");
        } catch (JSONException e) {
            // A JSON failure is rethrown unchecked rather than sending a partial request.
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.MATCH_STYLE, json.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject obj) {
                // The response is stored before the isFinishing check, so matchUser reflects the
                // latest result even if the screen is closing.
                matchUser = new Gson().fromJson(obj.toString(), MatchUser.class);
                if(isFinishing()){
                    return;
                }
                // hideLoading runs before the status-2 return, so a failed match still reaches the
                // delayed redirect to MatchFailAty.
                hideLoading(matchUser.getResultStatus());
                if(matchUser.getResultStatus() == 2){
                    return;
                }
                // The user's own image comes from locally stored user info and fills both the
                // large and top avatar views, just as the matched user's image does below.
                Glide.with(MatchStyleAty.this).load(SPUtils.getUserInfo().getImage()).into(binding.matchstyleatySelfimg);
                Glide.with(MatchStyleAty.this).load(SPUtils.getUserInfo().getImage()).into(binding.matchstyleatyTopselfimg);
                Glide.with(MatchStyleAty.this).load(matchUser.getUserInfo().getImage()).into(binding.matchstyleatyOtherimg);
                Glide.with(MatchStyleAty.this).load(matchUser.getUserInfo().getImage()).into(binding.matchstyleatyTopotherimg);
                binding.matchstyleatySuccesstv.setText(matchUser.getOtherInfo().getStyleTypeString());
                // The custom font is loaded from assets again on every successful response and
                // applied to the three styled labels.
                Typeface typeface = Typeface.createFromAsset(getAssets(), "match_map_text.ttf");
                binding.matchstyleatySuccesstv.setTypeface(typeface);
                binding.matchstyleatySelfnickname.setText(matchUser.getOtherInfo().getStyleMy());
                binding.matchstyleatySelfnickname.setTypeface(typeface);
                binding.matchstyleatyOthernickname.setText(matchUser.getOtherInfo().getStyleTo());
                binding.matchstyleatyOthernickname.setTypeface(typeface);
                binding.matchstyleatyDistance.setText(matchUser.getOtherInfo().getText());
                // Listeners are reassigned on each success, replacing those from any earlier
                // match.
                binding.matchstyleatyRematch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        reMatchUser();
                    }
                });
                binding.matchstyleatyChat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //发送弹幕开始聊天
                        sendMatchMsg();
                        //更新任务状态
                        updateTaskStatus();
                        //跳转聊天
                        ConversationInfo info = new ConversationInfo();
                        // A one-to-one conversation id is the peer's user id prefixed with "c2c_".
                        info.setConversationId("c2c_"+matchUser.getUserInfo().getUserId());
                        info.setGroup(false);
                        info.setId(matchUser.getUserInfo().getUserId());
                        info.setTitle(matchUser.getUserInfo().getNickname());
                        info.setTop(false);
                        ConversationUtils.startChatActivity(MatchStyleAty.this,info);
                        // The match screen closes once the chat screen is started.
                        finish();
                    }
                });
            }

            @Override
            public void failure(String msg, String obj) {
                if(isFinishing()){
                    return;
                }
                // The ringtone stops here without any vibration or minimum delay, because failure
                // does not go through hideLoading.
                if(mediaPlayer != null){
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                // If an earlier match is on screen, the screen stays and only the animation is
                // hidden; with nothing to show, the screen closes.
                if(matchUser != null){
                    binding.matchstyleatyGif.setVisibility(View.GONE);
                } else {
                    finish();
                }
            }
        });
    }

    private void reMatchUser() {
        // Free matches and task matches are pooled: pairCount 0 and pairCountScore 2 gives payType
        // 3, any pairCount above 0 gives 0, and both at 0 opens the coin dialog.
        if(matchUser.getPairCount()+matchUser.getPairCountScore()<1){
            showTipDialog(1);
        } else {
            payType = matchUser.getPairCount() > 0 ? 0 : 3;
            getMatchResult();
        }
    }

    //弹窗提示处理
    private void showTipDialog(int dialogIndex) {
        // Index 1 offers a one-coin match and index 2 offers a recharge; any other index shows the
        // layout's default text with only the close button wired.
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, R.style.TipDialog);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_match_tip, null);
        final TextView contentTv = dialogView.findViewById(R.id.dialog_match_content);
        final TextView okTv = dialogView.findViewById(R.id.dialog_match_ok);
        final TextView cancelTv = dialogView.findViewById(R.id.dialog_match_cancel);
        ImageView closeImg = dialogView.findViewById(R.id.dialog_match_close);

        final AlertDialog tipDialog = dialogBuilder.create();
        // Back and outside taps are ignored, so only the buttons and the close image dismiss it.
        tipDialog.setCancelable(false);
        tipDialog.setView(dialogView);
        tipDialog.show();
        if(dialogIndex == 1){
            contentTv.setText("今天的免费匹配机会已用完！消耗1心觅币，即可继续匹配，遇见更多有趣的人");
            okTv.setText("消耗1心觅币匹配");
            okTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tipDialog.dismiss();
                    // Uses the balance from the last response; below one coin it moves on to the
                    // recharge dialog, otherwise it retries with payType 1.
                    if(matchUser.getCurrency() < 1){
                        showTipDialog(2);
                    } else {
                        payType = 1;
                        getMatchResult();
                    }
                }
            });
            cancelTv.setText("取消");
            cancelTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tipDialog.dismiss();
                }
            });
        } else if(dialogIndex == 2){
            contentTv.setText("心觅币余额不足，去充值解锁更多匹配机会，遇见你的特别缘分！");
            okTv.setText("去充值心觅币");
            okTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tipDialog.dismiss();
                    Intent mIntent = new Intent(MatchStyleAty.this, MibiPayAty.class);
                    startActivity(mIntent);
                }
            });
            cancelTv.setText("稍后再试");
            cancelTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tipDialog.dismiss();
                }
            });
        }
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
            }
        });
        // The dialog window is stretched to the full screen width.
        WindowManager.LayoutParams p = tipDialog.getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = WindowManager.LayoutParams.MATCH_PARENT;    //宽度铺满
        tipDialog.getWindow().setAttributes(p);     //设置生效
    }

    /**
     * Posts the opening message for the new match; the empty callbacks mean the result is ignored
     * and the chat opens regardless.
     */
    private void sendMatchMsg() {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", SPUtils.getUserId());
            json.put("toUserId", matchUser.getUserInfo().getUserId());
            // The ids must parse as longs; a NumberFormatException is not caught by the
            // JSONException handler.
            Long fId = Long.parseLong(SPUtils.getUserId());
            Long sId = Long.parseLong(matchUser.getUserInfo().getUserId());
            // The smaller id always comes first, so both users produce the same id: ids 42 and 17
            // give "17_42" either way.
            String conversationId = sId>fId?fId+"_"+sId:sId+"_"+fId;
            json.put("conversationId", conversationId);
            json.put("type", "4");
            // text1 is the peer's style label followed by the style type in parentheses.
            json.put("text1", matchUser.getOtherInfo().getStyleTo()+"("+matchUser.getOtherInfo().getStyleTypeString()+")");
            json.put("text2", "");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.MATCH_MSG, json.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject obj) {
            }

            @Override
            public void failure(String msg, String obj) {
            }
        });
    }

    //显示加载
    private void showLoading(){
        // Starting only when null keeps a single looping player.
        if(mediaPlayer == null){
            mediaPlayer = MediaPlayer.create(this, R.raw.phone_ringing);
            mediaPlayer.setLooping(true);
            mediaPlayer.start();
        }
        binding.matchstyleatyGif.setVisibility(View.VISIBLE);
        try {
            // The GIF is decoded fresh on each load; if decoding fails, the error is printed and
            // the view keeps whatever drawable it had.
            GifDrawable animation = new GifDrawable(getResources(), R.mipmap.matchstyle_animation);
            binding.matchstyleatyGif.setImageDrawable(animation);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    //隐藏加载
    private void hideLoading(int resultStatus){
        if(mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }

        long requestTimeCurrent = System.currentTimeMillis();
        // Pads the wait to three seconds from the request: a reply after 1200 ms waits 1800 ms,
        // and one after 3500 ms gives a negative value that is clamped to 0.
        long delaySpace = (3000L - (requestTimeCurrent-requestTime));
        if(delaySpace<=0){
            delaySpace =0;
        }
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // The screen may close during the wait, so nothing is touched once it is
                // finishing.
                if(isFinishing()){
                    return;
                }
                Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                // A 60 ms pulse marks the end of matching.
                vibrator.vibrate(60);
                if(matchUser.getResultStatus() == 2){
                    // On status 2, the payment type, the failType 3 and the three balances go to
                    // MatchFailAty, and this screen closes.
                    Intent intent = new Intent(MatchStyleAty.this, MatchFailAty.class);
                    intent.putExtra("payType", payType);
                    intent.putExtra("failType", 3);
                    intent.putExtra("freeCount", matchUser.getPairCount());
                    intent.putExtra("taskCount",matchUser.getPairCountScore());
                    intent.putExtra("currency", matchUser.getCurrency());
                    startActivity(intent);
                    finish();
                } else {
                    binding.matchstyleatyGif.setVisibility(View.GONE);
                }
            }
        }, delaySpace);
    }

    /**
     * 更新任务完成状态
     * */
    public void updateTaskStatus() {
        // Reports task type "3" for the current user when the chat button is pressed; the
        // callbacks are empty, so the outcome does not affect the flow.
        JSONObject json = new JSONObject();
        try {
            json.put("userId", SPUtils.getUserId());
            json.put("type", "3");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        XMHTTP.jsonPost(Constant.UPDATE_TASK_STATUS, json.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject obj) {
            }

            @Override
            public void failure(String msg, String obj) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releases the ringtone if the screen is destroyed while it is still playing.
        if(mediaPlayer != null){
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
