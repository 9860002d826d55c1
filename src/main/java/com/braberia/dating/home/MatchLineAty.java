/*
 * Runs one match request for the signed-in user, plays a looping ringtone and an animated GIF
 * while waiting, then shows both users' photos, a rate text and a grid of eleven skill tiles
 * coloured by who has each skill. getMatchResult posts the request, and its success path parses a
 * MatchUser into the shared field that reMatchUser, showTipDialog, setLineItemView, sendMatchMsg
 * and hideLoading all read, so none of them should run before a first successful response.
 * hideLoading keeps the loading state on screen for at least three seconds from requestTime, then
 * vibrates and either opens MatchFailAty (result status 2) or hides the GIF. The chat button
 * reports the match, posts a task update, opens a one-to-one conversation and closes the screen,
 * while the rematch button re-runs the request or falls back to dialogs offering a paid match or a
 * recharge page.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.MatchlineAtyBinding;
import com.braberia.dating.model.MatchUser;
import com.braberia.dating.my.MibiPayAty;
import com.braberia.dating.other.Constant;
import com.braberia.dating.utils.ConversationUtils;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.Utils;
import com.braberia.dating.utils.XMHTTP;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifDrawable;

public class MatchLineAty extends BaseActivity<MatchlineAtyBinding> {

    /**
     * Eleven tile labels in fixed order; setTopView maps indexes 0 to 10 onto item views 1 to 11,
     * and setLineItemView looks each label up with contains in the server's greenSame, greenMy and
     * greenTo lists, so a label must equal the server's string exactly to be coloured.
     */
    private ArrayList<String> lines = new ArrayList<>(  Arrays.asList("喜欢整理收纳","开飞机/开游艇","喜欢照顾宠物","会理财",
            "会处理网络问题","会做饭","会修理家电/水电","善于沟通","主动处理沟通","有点子/擅长玩","喜欢并能照顾小孩"));
    private MediaPlayer mediaPlayer;
    /**
     * Set at the start of each getMatchResult; hideLoading subtracts the time elapsed since then
     * from 3000 ms to get the remaining display time.
     */
    private long requestTime;  // 记录请求发送时间
    /**
     * Starts from the "payType" extra (0 when absent) and is overwritten by reMatchUser (0 or 3)
     * or the paid-match dialog (1) before the next request; it is also forwarded to MatchFailAty.
     */
    private int payType;//支付类型 0免费次数 1消耗心觅币 3任务免费匹配次数
    /**
     * Null until the first successful response, then replaced by every response, including those
     * with result status 2.
     */
    private MatchUser matchUser;

    @Override
    protected void initViews() {

        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);

        //更改状态栏高度
        ViewGroup.LayoutParams layoutParams = binding.matchlineatyStatebar.getLayoutParams();
        // The spacer view takes the status bar's height so content starts below the translucent
        // status bar set above.
        layoutParams.height = Utils.getStatusBarHeight(this);
        binding.matchlineatyStatebar.setLayoutParams(layoutParams);

        binding.matchlineatyBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        payType = getIntent().getIntExtra("payType",0);

        getMatchResult();
    }


    private void getMatchResult(){

        // Taken before showLoading so the minimum display time counts from when the request is
        // sent.
        requestTime = System.currentTimeMillis();
        showLoading();

        JSONObject param = new JSONObject();
        try {
            param.put("userId",SPUtils.getUserId());
            // Sent as a string, e.g. payType 3 becomes "3".
            param.put("type",payType+"");
        } catch (JSONException e) {

        }

        XMHTTP.jsonPost(Constant.MATCH_LINE, param.toString(), false,
                new XMHTTP.HttpCallback() {
                    @Override
                    public void success(String result, JSONObject jsonObject) {


                        matchUser = new Gson().fromJson(jsonObject.toString(), MatchUser.class);
                        // If the screen was closed while the request was in flight, no view or
                        // dialog is touched.
                        if(isFinishing()){
                            return;
                        }
                        // Called for every result, status 2 included, because hideLoading handles
                        // the move to the fail screen; the return below only skips filling this
                        // page.
                        hideLoading(matchUser.getResultStatus());

                        if(matchUser.getResultStatus()==2){
                            return;
                        }

                        // Own photo comes from locally stored user info, the other user's from the
                        // response.
                        Glide.with(MatchLineAty.this).load(SPUtils.getUserInfo().getImage()).into(binding.matchlineatySelfimg);
                        Glide.with(MatchLineAty.this).load(matchUser.getUserInfo().getImage()).into(binding.matchlineatyOtherimg);

                        binding.matchlineatySuccesstv.setText( matchUser.getOtherInfo().getRate());
                        Typeface mtypeface = Typeface.createFromAsset(getAssets(),"match_map_text.ttf");
                        binding.matchlineatySuccesstv.setTypeface(mtypeface);
                        binding.matchlineatyDistance.setText(matchUser.getOtherInfo().getText());


                        //再次匹配
                        binding.matchlineatyRematch.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                reMatchUser();
                            }
                        });
                        //匹配&聊天
                        binding.matchlineatyChat.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Both posts run without waiting for their results, so they are
                                // sent even though the screen finishes right after.
                                sendMatchMsg();
                                updateTaskStatus();

                                ConversationInfo info = new ConversationInfo();
                                // Conversation id is "c2c_" plus the other user's id, e.g. user 42
                                // gives "c2c_42".
                                info.setConversationId("c2c_"+matchUser.getUserInfo().getUserId());
                                info.setGroup(false);
                                info.setId(matchUser.getUserInfo().getUserId());
                                info.setTitle(matchUser.getUserInfo().getNickname());
                                info.setTop(false);
                                ConversationUtils.startChatActivity(MatchLineAty.this,info);
                                finish();
                            }
                        });

                        // Runs last because every tile reads matchUser, which is set at the top of
                        // this callback.
                        setTopView();
                    }

                    @Override
                    public void failure(String error, String errorCode) {
                        // On a failed request the player is released and the GIF hidden at once,
                        // without hideLoading's delay, vibration or navigation.
                        if(mediaPlayer != null){
                            mediaPlayer.release();
                            mediaPlayer = null;
                        }
                        binding.matchlineatyGif.setVisibility(View.GONE);
                    }
                });
    }

    private void reMatchUser() {

        // Sums free and task counts: 0+0 shows the paid-match dialog, 0+2 requests with payType 3,
        // 1+0 requests with payType 0; free matches are used before task matches.
        if((matchUser.getPairCount()+matchUser.getPairCountScore())<1){ //免费次数和任务次数都用完
            showTipDialog(1);
        }else{
            payType = matchUser.getPairCount()>0 ? 0 : 3;
            getMatchResult();
        }

    }

    //匹配次数不足提示对话框
    private void showTipDialog(int type) {

        // Type 1 offers a paid match, type 2 offers a recharge; for any other value only the close
        // image gets a listener.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.TipDialog);
        final View tipdialog = LayoutInflater.from(this).inflate(R.layout.dialog_match_tip, null);
        TextView matchContent = (TextView) tipdialog.findViewById(R.id.dialog_match_content);
        TextView matchOk = (TextView) tipdialog.findViewById(R.id.dialog_match_ok);
        TextView matchCancel = (TextView) tipdialog.findViewById(R.id.dialog_match_cancel);
        ImageView matchCloseImg = (ImageView) tipdialog.findViewById(R.id.dialog_match_close);
        final AlertDialog matchTipDialog = builder.create();
        // Not cancelable, so back presses and outside taps do not dismiss it; only the buttons and
        // the close image do.
        matchTipDialog.setCancelable(false);
        matchTipDialog.setView(tipdialog);
        matchTipDialog.show();

        if(type==1){
            // 免费次数用完后，消耗心觅币匹配
            matchContent.setText("今天的免费匹配机会已用完！消耗1心觅币，即可继续匹配，遇见更多有趣的人");
            matchOk.setText("消耗1心觅币匹配");
            matchOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    matchTipDialog.dismiss();
                    // Uses the currency from the last response: 0 opens the recharge dialog, 1 or
                    // more starts a request with payType 1.
                    if(matchUser.getCurrency()<1){ //余额不足，弹框充值心觅币
                        showTipDialog(2);
                    }else{
                        payType = 1;
                        getMatchResult();
                    }
                }
            });
            matchCancel.setText("取消");
            matchCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    matchTipDialog.dismiss();
                }
            });

        }else if(type==2){
            //心觅币不足，去充值
            matchContent.setText("心觅币余额不足，去充值解锁更多匹配机会，遇见你的特别缘分！");
            matchOk.setText("去充值心觅币");
            matchOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    matchTipDialog.dismiss();
                    // The pay screen is opened without waiting for a result, so matchUser's
                    // currency stays stale until the next request returns.
                    Intent intent = new Intent(MatchLineAty.this, MibiPayAty.class);
                    startActivity(intent);
                }
            });
            matchCancel.setText("稍后再试");
            matchCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    matchTipDialog.dismiss();

                }
            });
        }

        matchCloseImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                matchTipDialog.dismiss();

            }
        });

        // Width is changed after show() so the dialog window already exists and spans the screen
        // width.
        WindowManager.LayoutParams layoutParams =  matchTipDialog.getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        matchTipDialog.getWindow().setAttributes(layoutParams);
    }

    private void setTopView(){

        setLineItemView(lines.get(0),binding.matchlineatyItemll1,binding.matchlineatyItemtv1,binding.matchlineatyItemiv1);
        setLineItemView(lines.get(1),binding.matchlineatyItemll2,binding.matchlineatyItemtv2,binding.matchlineatyItemiv2);
        setLineItemView(lines.get(2),binding.matchlineatyItemll3,binding.matchlineatyItemtv3,binding.matchlineatyItemiv3);
        setLineItemView(lines.get(3),binding.matchlineatyItemll4,binding.matchlineatyItemtv4,binding.matchlineatyItemiv4);
        setLineItemView(lines.get(4),binding.matchlineatyItemll5,binding.matchlineatyItemtv5,binding.matchlineatyItemiv5);
        setLineItemView(lines.get(5),binding.matchlineatyItemll6,binding.matchlineatyItemtv6,binding.matchlineatyItemiv6);
        setLineItemView(lines.get(6),binding.matchlineatyItemll7,binding.matchlineatyItemtv7,binding.matchlineatyItemiv7);
        setLineItemView(lines.get(7),binding.matchlineatyItemll8,binding.matchlineatyItemtv8,binding.matchlineatyItemiv8);
        setLineItemView(lines.get(8),binding.matchlineatyItemll9,binding.matchlineatyItemtv9,binding.matchlineatyItemiv9);
        setLineItemView(lines.get(9),binding.matchlineatyItemll10,binding.matchlineatyItemtv10,binding.matchlineatyItemiv10);
        setLineItemView(lines.get(10),binding.matchlineatyItemll11,binding.matchlineatyItemtv11,binding.matchlineatyItemiv11);
    }

    /**
     * The three checks run in order greenSame, greenMy, greenTo and each overrides the last, so a
     * label in both greenSame and greenTo ends as type 2; a label in none stays type 4.
     */
    private void setLineItemView(String lineStr,LinearLayout ll,TextView tv,RoundedImageView iv) {

        int type = 4;
        // A tile hidden by an earlier result (case 4) shows again for this one, and one drawn as
        // shared (case 3) takes the plain colour and weight again.
        tv.setVisibility(View.VISIBLE);
        iv.setVisibility(View.VISIBLE);
        tv.setTextColor(0xFF333333);
        tv.setTypeface(null, Typeface.NORMAL);
        if(matchUser.getOtherInfo().getGreenSame().contains(lineStr)){
            type = 3;
        }
        if(matchUser.getOtherInfo().getGreenMy().contains(lineStr)){
            type = 1;
        }
        if(matchUser.getOtherInfo().getGreenTo().contains(lineStr)){
            type = 2;
        }

        switch (type){

            case 1:
                //自己所擅长 对方不擅长
                ll.setBackgroundResource(R.drawable.matchline_item_different_bg);
                tv.setText(lineStr);
                // Own photo marks a skill only this user has.
                Glide.with(MatchLineAty.this).load(SPUtils.getUserInfo().getImage()).into(iv);
                break;

            case 2:
                //对方所擅长 自己不擅长
                ll.setBackgroundResource(R.drawable.matchline_item_different_bg);
                tv.setText(lineStr);
                // Other user's photo marks a skill only they have.
                Glide.with(MatchLineAty.this).load(matchUser.getUserInfo().getImage()).into(iv);
                break;

            case 3:
                //两人都擅长
                ll.setBackgroundResource(R.drawable.matchline_item_same_bg);
                tv.setTextColor(0xFFB6FF24);
                tv.setTypeface(null, Typeface.BOLD);
                tv.setText(lineStr);

                // Shared tiles show a square, borderless icon instead of a photo; cases 1 and 2 do
                // not set these two properties back.
                iv.setOval(false);
                iv.setBorderWidth(0f);
                iv.setImageResource(R.mipmap.matchfavorite_item_icon);
                break;

            case 4:
                //两人都不擅长
                ll.setBackgroundResource(R.drawable.matchline_item_empty_bg);
                tv.setText(lineStr);
                // INVISIBLE rather than GONE keeps the tile's space so the grid layout does not
                // shift.
                tv.setVisibility(View.INVISIBLE);
                iv.setVisibility(View.INVISIBLE);
                break;

            default:break;

        }

    }

    /**
     * Posts a match message of type "3" carrying the shared skills and the other user's skills,
     * without waiting for the reply.
     */
    private void sendMatchMsg(){

        JSONObject param = new JSONObject();
        try {
            param.put("userId",SPUtils.getUserId());
            param.put("toUserId",matchUser.getUserInfo().getUserId());

            Long userId = Long.parseLong(SPUtils.getUserId());
            Long toUserId = Long.parseLong(matchUser.getUserInfo().getUserId());
            // Smaller id goes first so both users derive the same string, e.g. ids 42 and 7 give
            // "7_42"; parseLong throws NumberFormatException for a non-numeric id, which the
            // JSONException catch does not cover.
            param.put("conversationId",toUserId > userId ?  userId+"_"+toUserId : toUserId+"_"+userId);

            param.put("type","3");

            String textStr1 = "";
            // Joins greenSame with commas and no trailing comma, e.g. [A, B] gives "A,B" and an
            // empty list gives "".
            for (int i = 0; i < matchUser.getOtherInfo().getGreenSame().size(); i++) {
                if(i==matchUser.getOtherInfo().getGreenSame().size()-1){
                    textStr1+= matchUser.getOtherInfo().getGreenSame().get(i);
                }else{
                    textStr1+= matchUser.getOtherInfo().getGreenSame().get(i)+',';
                }
            }
            param.put("text1",textStr1);

            String textStr2 = "";
            // Same join for greenTo; greenMy is not sent.
            for (int i = 0; i < matchUser.getOtherInfo().getGreenTo().size(); i++) {
                if(i==matchUser.getOtherInfo().getGreenTo().size()-1){
                    textStr2+= matchUser.getOtherInfo().getGreenTo().get(i);
                }else{
                    textStr2+= matchUser.getOtherInfo().getGreenTo().get(i)+',';
                }
            }
            param.put("text2",textStr2);

        } catch (JSONException e) {
            // A JSONException is rethrown unchecked instead of sending a partial message.
            throw new RuntimeException(e);
        }

        XMHTTP.jsonPost(Constant.MATCH_MSG, param.toString(), true,
                new XMHTTP.HttpCallback() {
                    @Override
                    public void success(String result, JSONObject jsonObject) {

                    }

                    @Override
                    public void failure(String error, String errorCode) {

                    }
                });

    }

    private void showLoading(){

        // A player is created only when none exists, so a rematch started while one is playing
        // does not stack a second ringtone.
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer.create(this, R.raw.phone_ringing);
            mediaPlayer.setLooping(true); // 设置循环播放
            mediaPlayer.start();
        }

        binding.matchlineatyGif.setVisibility(View.VISIBLE);
        try {
            // The GifDrawable constructor can throw an IOException; it is caught and printed,
            // leaving the view visible without the animation.
            GifDrawable gifDrawable =new GifDrawable(getResources(), R.mipmap.matchline_animation);
            binding.matchlineatyGif.setImageDrawable(gifDrawable);
        }  catch(Exception e) {
            e.printStackTrace();
        }
    }

    private void hideLoading(int type){

        if(mediaPlayer!=null){
            mediaPlayer.release();
            mediaPlayer = null;
        }


        // E.g. a response after 1200 ms gives 1800 ms more waiting; after 4000 ms the value is
        // -1000 and is clamped to 0.
        long delayTime = 3000 - (System.currentTimeMillis() - requestTime);

        if(delayTime<=0){
            delayTime = 0;
        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Rechecked because the user may leave during the delay.
                if(isFinishing()) return;

                Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                long duration = 60;
                // A 60 ms pulse signals that the result is ready.
                vibrator.vibrate(duration);

                // Reads the field when the runnable runs rather than the type argument, so a newer
                // response replaces the older one's outcome.
                if(matchUser.getResultStatus()==2){

                    Intent intent = new Intent(MatchLineAty.this,MatchFailAty.class);
                    // Pay type, remaining counts and currency go to the fail screen so it can
                    // offer the next option.
                    intent.putExtra("payType",payType);
                    intent.putExtra("failType",2);
                    intent.putExtra("freeCount",matchUser.getPairCount());
                    intent.putExtra("taskCount",matchUser.getPairCountScore());
                    intent.putExtra("currency",matchUser.getCurrency());
                    startActivity(intent);
                    finish();
                }else{
                    binding.matchlineatyGif.setVisibility(View.GONE);
                }

            }
        }, delayTime);




    }

    /**
     * Posts a task update of type "3" for the current user; both callbacks are empty, so the
     * outcome is ignored.
     */
    public  void updateTaskStatus(){

        JSONObject param = new JSONObject();
        try {
            param.put("userId",SPUtils.getUserId());
            param.put("type","3");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        XMHTTP.jsonPost(Constant.UPDATE_TASK_STATUS, param.toString(), false,
                new XMHTTP.HttpCallback() {
                    @Override
                    public void success(String result, JSONObject jsonObject) {

                    }

                    @Override
                    public void failure(String error, String errorCode) {

                    }
                });

    }


    @Override
    protected void onDestroy() {

        // Stops the ringtone if the screen is destroyed while a request is still loading.
        if(mediaPlayer!=null){
            mediaPlayer.release();
            mediaPlayer = null;
        }


        super.onDestroy();
    }
}
