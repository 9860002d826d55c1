/*
 * Runs one match request against the server and shows the result as a screen comparing the user
 * and the matched person. While the request is pending, a looping ringtone plays and a GIF is
 * shown. On success the MatchUser response is stored in a field, and hideLoading waits until at
 * least three seconds have passed since the request began. It then vibrates and either forwards to
 * MatchFailAty or reveals the filled-in views. The rematch and chat buttons read that same stored
 * result: rematch picks a payment type or opens a coin dialog, and chat posts a match message,
 * updates a task and opens the conversation. The handler and media player are shared across these
 * steps and are released in onDestroy.
 */
package com.braberia.dating.home;

import android.app.AlertDialog;
import android.app.Service;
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
import com.braberia.dating.databinding.MatchmbtiAtyBinding;
import com.braberia.dating.model.MatchUser;
import com.braberia.dating.my.MibiPayAty;
import com.braberia.dating.other.Constant;
import com.braberia.dating.utils.ConversationUtils;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.Utils;
import com.braberia.dating.utils.XMHTTP;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifDrawable;

public class MatchMbtiAty extends BaseActivity<MatchmbtiAtyBinding> {

    /**
     * Keys are lowercase four-letter type codes; the success callback lowercases the server's type
     * strings before the lookup, so the server's letter case does not matter.
     */
    private HashMap<String, Integer> types = new HashMap<>();
    private MatchUser matchUser;
    /**
     * Sent to the server as the string field "type". It starts from the "payType" intent extra
     * (default 0), is set to 0 or 3 by reMatchUser and to 1 by the coin dialog, and is forwarded
     * to MatchFailAty.
     */
    private int payType;
    /**
     * Non-null only while the ringtone is playing. showLoading creates a player only when this is
     * null, so back-to-back requests never start a second overlapping player.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Holds the delayed reveal posted by hideLoading so that onDestroy can cancel it.
     */
    private final Handler handler = new Handler();
    @Override
    protected void initViews() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
        // The spacer view is sized to the real status-bar height because the bar was just made
        // translucent and content would otherwise sit under it.
        ViewGroup.LayoutParams layoutParams = binding.matchmbtiatyStatebar.getLayoutParams();
        layoutParams.height = Utils.getStatusBarHeight(this);
        binding.matchmbtiatyStatebar.setLayoutParams(layoutParams);

        binding.matchmbtiatyBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Must run before the first request, since the success callback reads the types map.
        setTypes();
        payType = getIntent().getIntExtra("payType", 0);
        getMatchResult();
    }

    private void setTypes() {
        types.put("enfj", R.mipmap.mbtidetail_enfj_img);
        types.put("enfp", R.mipmap.mbtidetail_enfp_img);
        types.put("entj", R.mipmap.mbtidetail_entj_img);
        types.put("entp", R.mipmap.mbtidetail_entp_img);
        types.put("esfj", R.mipmap.mbtidetail_esfj_img);
        types.put("esfp", R.mipmap.mbtidetail_esfp_img);
        types.put("estj", R.mipmap.mbtidetail_estj_img);
        types.put("estp", R.mipmap.mbtidetail_estp_img);
        types.put("infj", R.mipmap.mbtidetail_infj_img);
        types.put("infp", R.mipmap.mbtidetail_infp_img);
        types.put("intj", R.mipmap.mbtidetail_intj_img);
        types.put("intp", R.mipmap.mbtidetail_intp_img);
        types.put("isfj", R.mipmap.mbtidetail_isfj_img);
        types.put("isfp", R.mipmap.mbtidetail_isfp_img);
        types.put("istj", R.mipmap.mbtidetail_istj_img);
        types.put("istp", R.mipmap.mbtidetail_istp_img);
    }
    /**
     * Stamped at the start of every request; hideLoading measures the elapsed wait against it.
     */
    private long requestTime;
    private void getMatchResult(){
        requestTime = System.currentTimeMillis();
        showLoading();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
            jsonObject.put("type", payType+"");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.MATCH_MBTI, jsonObject.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String info, JSONObject response) {
                // The response is parsed and stored before the finishing check, so the field
                // always reflects the latest reply.
                matchUser = new Gson().fromJson(response.toString(), MatchUser.class);
                // If the activity is already closing, no view is touched; onDestroy stops the
                // ringtone in that case.
                if (isFinishing()){
                    return;
                }
                // Called before the status check so that a status of 2 still gets the minimum
                // delay and the redirect inside hideLoading; the return that follows only skips
                // filling in the views.
                hideLoading(matchUser.getResultStatus());
                if (matchUser.getResultStatus() == 2) {
                    return;
                }
                Glide.with(MatchMbtiAty.this).load(SPUtils.getUserInfo().getImage()).into(binding.matchmbtiatySelfimg);
                Glide.with(MatchMbtiAty.this).load(SPUtils.getUserInfo().getImage()).into(binding.matchmbtiatyTopselfimg);
                Glide.with(MatchMbtiAty.this).load(matchUser.getUserInfo().getImage()).into(binding.matchmbtiatyOtherimg);
                Glide.with(MatchMbtiAty.this).load(matchUser.getUserInfo().getImage()).into(binding.matchmbtiatyTopotherimg);
                // Both type images come from otherInfo: getMbtiMy for the user's side and
                // getMbtiTo for the matched person.
                binding.matchmbtiatyMytypeimg .setImageResource(types.get(matchUser.getOtherInfo().getMbtiMy().toLowerCase()));
                binding.matchmbtiatyOthertypeimg.setImageResource(types.get(matchUser.getOtherInfo().getMbtiTo().toLowerCase()));
                binding.matchmbtiatySuccesstv.setText(matchUser.getOtherInfo().getTitle());
                Typeface  noto_sc_regular = Typeface.createFromAsset(getAssets(),"match_map_text.ttf");
                binding.matchmbtiatySuccesstv.setTypeface(noto_sc_regular);
                binding.matchmbtiatySelfnickname.setText(SPUtils.getUserInfo().getNickname());
                binding.matchmbtiatySelfnickname.setTypeface(noto_sc_regular);
                binding.matchmbtiatyOthernickname.setText(matchUser.getUserInfo().getNickname());
                binding.matchmbtiatyOthernickname.setTypeface(noto_sc_regular);
                binding.matchmbtiatyDistance.setText(matchUser.getOtherInfo().getText());
                // The listeners are reattached after every successful result, and they read the
                // matchUser field when clicked, so they act on the newest match.
                binding.matchmbtiatyRematch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reMatchUser();
                    }
                });
                binding.matchmbtiatyChat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //自己发消息给对方
                        sendMatchMsg();
                        //更新任务状态
                        updateTaskStatus();
                        //跳转对话页面
                        ConversationInfo conversationInfo = new ConversationInfo();
                        // The chat target is identified by the "c2c_" prefix plus the matched
                        // user's id; the id and title are taken from the same user info.
                        conversationInfo.setConversationId("c2c_"+matchUser.getUserInfo().getUserId());
                        conversationInfo.setGroup(false);
                        conversationInfo.setId(matchUser.getUserInfo().getUserId());
                        conversationInfo.setTitle(matchUser.getUserInfo().getNickname());
                        conversationInfo.setTop(false);
                        ConversationUtils.startChatActivity(MatchMbtiAty.this, conversationInfo);
                        finish();
                    }
                });
            }
            @Override
            public void failure(String code, String info) {
                // On failure, loading stops immediately without the three-second minimum, and
                // hideLoading is not called, so there is no vibration and no redirect.
                if(mediaPlayer!= null){
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                binding.matchmbtiatyGif.setVisibility(View.GONE);
            }
        });
    }
    private void reMatchUser(){
        // The free count and the task count are pooled. Example: pairCount 0 and pairCountScore 0
        // sum to 0, which opens the coin dialog. pairCount 2 gives payType 0, and pairCount 0 with
        // pairCountScore 1 gives payType 3, so free matches are used before task ones.
        if (matchUser.getPairCount() + matchUser.getPairCountScore() <1){
            showTipDialog(1);
        }else {
            payType = matchUser.getPairCount()>0 ? 0 : 3;
            getMatchResult();
        }
    }
    /**
     * State 1 offers spending one coin and state 2 offers recharging; any other value leaves the
     * ok and cancel views with their layout text and no listeners. The dialog is not cancelable,
     * so only its buttons or the close icon dismiss it.
     */
    private void showTipDialog(int state){
        AlertDialog.Builder tipDialogBuilder = new AlertDialog.Builder(this,R.style.TipDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_match_tip,null);
        TextView tip = view.findViewById(R.id.dialog_match_content);
        TextView ok = view.findViewById(R.id.dialog_match_ok);
        TextView cancel = view.findViewById(R.id.dialog_match_cancel);
        ImageView close = view.findViewById(R.id.dialog_match_close);
        AlertDialog alertDialog = tipDialogBuilder.create();
        alertDialog.setCancelable(false);
        alertDialog.setView(view);
        alertDialog.show();
        if (state == 1){
            tip.setText("今天的免费匹配机会已用完！消耗1心觅币，即可继续匹配，遇见更多有趣的人");
            ok.setText("消耗1心觅币匹配");
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                    // Uses the balance from the last response. A currency of 0 chains straight
                    // into the recharge dialog; otherwise payType 1 requests a paid match.
                    if (matchUser.getCurrency() < 1){
                        showTipDialog(2);
                    }else {
                        payType= 1;
                        getMatchResult();
                    }

                }
            });
            cancel.setText("取消");
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });
        } else if (state == 2){
            tip.setText("心觅币余额不足，去充值解锁更多匹配机会，遇见你的特别缘分！");
            ok.setText("去充值心觅币");
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                    Intent mibiPayAtyIntent = new Intent(MatchMbtiAty.this, MibiPayAty.class);
                    startActivity(mibiPayAtyIntent);
                }
            });
            cancel.setText("稍后再试");
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });
        }
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        // Adjusted after show() so that the dialog's window is set up before its width is
        // stretched to the full screen.
        WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        alertDialog.getWindow().setAttributes(params);
    }
    private void sendMatchMsg(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
            jsonObject.put("toUserId", matchUser.getUserInfo().getUserId());
            // Both ids are parsed as numbers so the pair can be ordered numerically rather than as
            // text. A non-numeric id throws NumberFormatException, which the JSONException catch
            // does not handle.
            Long my = Long.parseLong(SPUtils.getUserId());
            Long other = Long.parseLong(matchUser.getUserInfo().getUserId());
            // The smaller id always comes first, so both users derive the same id. Example: my 15
            // and other 8 give "8_15".
            jsonObject.put("conversationId", other>my? (my+"_"+other) : (other+"_"+my) );
            jsonObject.put("type", "5");
            // text1 holds the matched type followed by its description in parentheses, both taken
            // from otherInfo.
            jsonObject.put("text1", matchUser.getOtherInfo().getMbtiTo()+"("+ matchUser.getOtherInfo().getMbtiToDes()+")");
            jsonObject.put("text2", "");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // Fire-and-forget: the callbacks ignore both outcomes, and the chat click proceeds without
        // waiting for them.
        XMHTTP.jsonPost(Constant.MATCH_MSG, jsonObject.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String info, JSONObject response) {
            }
            @Override
            public void failure(String code, String info) {
            }
        });
    }
    private void showLoading(){
        if (mediaPlayer==null){
            mediaPlayer = MediaPlayer.create(this, R.raw.phone_ringing);
            mediaPlayer.setLooping(true);
            mediaPlayer.start();
        }
        binding.matchmbtiatyGif.setVisibility(View.VISIBLE);
        try {
            // A new GifDrawable is built on every request. If decoding throws, the exception is
            // only printed and the view stays visible with whatever drawable it already had.
            GifDrawable gifDrawable = new GifDrawable(getResources(), R.mipmap.matchmbti_animation);
            binding.matchmbtiatyGif.setImageDrawable(gifDrawable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void hideLoading(int resultStatus){
        if(mediaPlayer!= null){
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // keep the loading animation visible for at least 3 seconds
        long tiemPlus = System.currentTimeMillis() - requestTime;
        // Example: a reply after 1200 ms gives 3000 - 1200 = 1800 ms of extra delay; a reply after
        // 4000 ms gives -1000, which is clamped to 0 so the reveal runs at once.
        long delayMillisTime = 3000 - tiemPlus;
        if (delayMillisTime<=0){
            delayMillisTime = 0;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A 60 ms buzz marks the end of the wait on both the success and the failure path.
                Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
                vibrator.vibrate(60);
                // Reads the matchUser field when the runnable fires, not the value passed in, so a
                // newer response arriving during the delay decides the outcome.
                if (matchUser.getResultStatus() == 2){
                    Intent intent = new Intent(MatchMbtiAty.this, MatchFailAty.class);
                    intent.putExtra("payType",payType);
                    // Along with failType 4, the current payType, free count, task count and coin
                    // balance are passed so the failure screen receives the same figures this
                    // screen used.
                    intent.putExtra("failType",4);
                    intent.putExtra("freeCount",matchUser.getPairCount());
                    intent.putExtra("taskCount",matchUser.getPairCountScore());
                    intent.putExtra("currency",matchUser.getCurrency());
                    startActivity(intent);
                    finish();
                }else {
                    binding.matchmbtiatyGif.setVisibility(View.GONE);
                }
            }
        },delayMillisTime);

    }
    //任务完成，更新任务状态
    public void updateTaskStatus(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
            // Marks task type "3" for the current user; the response is ignored in both callbacks.
            jsonObject.put("type", "3");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.UPDATE_TASK_STATUS, jsonObject.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String info, JSONObject response) {

            }
            @Override
            public void failure(String code, String info) {
            }
        });
    }
    @Override
    protected void onDestroy() {
        // Cancels a pending reveal so that it cannot vibrate, start MatchFailAty or touch views
        // after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        if(mediaPlayer!= null){
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
