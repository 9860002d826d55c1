/*
 * Runs one matching draw on the server and shows its result: a loading animation stays up for at
 * least three seconds, then the screen either hands off to MatchFailAty when no user was matched
 * or shows the matched user's avatar, nickname and moment picture. It also shows a five-star
 * rating row and buttons to match again or open a chat. matchUser holds the latest server response
 * and is shared by the dialogs, the rating handler and the chat handler, so each new draw replaces
 * what they read. The chat button sends a match message carrying the chosen star count, reports a
 * task, opens the conversation and closes this screen.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.MatchdrawAtyBinding;
import com.braberia.dating.model.MatchUser;
import com.braberia.dating.my.MibiPayAty;
import com.braberia.dating.other.Constant;
import com.braberia.dating.other.GalleryAty;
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

public class MatchDrawAty extends BaseActivity<MatchdrawAtyBinding> {

    /**
     * Sent as "type" in every draw request; the rematch paths and the tip dialog set it before
     * calling getMatchResult, and it is forwarded to the failure screen.
     */
    private int payType;//0=免费使用、1=心觅币、2=激励广告、3=任务次数
    /**
     * Replaced on each successful draw; the rematch, dialog, rating and chat handlers all read
     * whichever response arrived last.
     */
    private MatchUser matchUser;
    /**
     * Start time of the current request, read by hideLoading to work out how long the animation
     * must still stay up.
     */
    private long requestTime;
    /**
     * Zero means no star chosen yet; a tap sets it to 1–5, and sendMatchMsg sends it as text1.
     */
    private int totalStar=0;//总分数

    @Override
    protected void initViews() {

        // The status bar is made translucent, so the spacer view below is sized to the status bar
        // height to keep content out from under it.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);

        ViewGroup.LayoutParams layoutParams = binding.matchdrawatyStatebar.getLayoutParams();
        layoutParams.height = Utils.getStatusBarHeight(this);
        binding.matchdrawatyStatebar.setLayoutParams(layoutParams);

        binding.matchdrawatyBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A missing extra falls back to 0, the free mode.
        payType = getIntent().getIntExtra("payType",0);
        getMatchResult();

    }

    /**
     * Starts the loading animation, posts the draw request and, on success, fills the screen from
     * the response; it runs again for every rematch.
     */
    private void getMatchResult(){

        // Must be set before the request so hideLoading measures elapsed time from this moment.
        requestTime = System.currentTimeMillis();

        showLoading();

        JSONObject object = new JSONObject();
        try {
            object.put("userId",SPUtils.getUserId());
            // The mode is sent as a string, e.g. payType 3 becomes "3".
            object.put("type",""+payType);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        XMHTTP.jsonPost(Constant.MATCH_DRAW, object.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String message, JSONObject jsonObject) {

                //------匹配结果
                matchUser = new Gson().fromJson(jsonObject.toString(), MatchUser.class);

                // The response is parsed before this check, but no UI work is done once the screen
                // is closing.
                if (MatchDrawAty.this.isFinishing())return;

                // The delayed handler in hideLoading opens the failure screen when resultStatus is
                // 2, so the early return below only has to skip filling the views.
                hideLoading(matchUser.getResultStatus());//1=有匹配用户、2=没有匹配用户

                if (matchUser.getResultStatus()==2)return;

                Glide.with(MatchDrawAty.this).load(matchUser.getUserInfo().getImage()).into(binding.matchdrawatyOtherimg);
                // Only the first content link is shown, so a matched moment needs at least one
                // link here.
                Glide.with(MatchDrawAty.this).load(matchUser.getMomentInfo().getContentLink().get(0)).into(binding.matchdrawatyDrawiv);

                // Tapping the picture opens the gallery with a one-item list starting at position
                // 0.
                binding.matchdrawatyDrawiv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArrayList<String> imgs = new ArrayList<>();
                        imgs.add(matchUser.getMomentInfo().getContentLink().get(0));

                        Intent intent = new Intent(MatchDrawAty.this, GalleryAty.class);
                        intent.putStringArrayListExtra("photoList",imgs);
                        intent.putExtra("selectPosition",0);
                        startActivity(intent);
                    }
                });


                // The asset font is loaded on each successful draw and applied to both the tip
                // text and the nickname.
                Typeface iconFont = Typeface.createFromAsset(getAssets(), "match_map_text.ttf");
                binding.matchcoreatyTiptv.setTypeface(iconFont);

                binding.matchdrawatyOthernickname.setText(matchUser.getUserInfo().getNickname());
                binding.matchdrawatyOthernickname.setTypeface(iconFont);

                //------重新匹配
                binding.matchdrawatyRematch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the counts from the latest response to choose the next payment
                        // mode.
                        reMatchUser();
                    }
                });

                //------聊天
                binding.matchdrawatyChat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Both requests are fire-and-forget and are sent before navigation;
                        // sendMatchMsg reads totalStar, so whatever rating is selected at this
                        // moment is what goes out.
                        sendMatchMsg();
                        updateTaskStatus();

                        ConversationInfo conversationInfo = new ConversationInfo();
                        // The id is "c2c_" plus the peer's user id, e.g. user 42 gives "c2c_42".
                        conversationInfo.setConversationId("c2c_"+matchUser.getUserInfo().getUserId());
                        conversationInfo.setGroup(false);
                        conversationInfo.setId(matchUser.getUserInfo().getUserId());
                        conversationInfo.setTitle(matchUser.getUserInfo().getNickname());
                        conversationInfo.setTop(false);
                        ConversationUtils.startChatActivity(MatchDrawAty.this, conversationInfo);

                        // Closing here means leaving the chat does not return to this result
                        // screen.
                        finish();
                    }
                });

                //------渲染星星
                setStarrv();
            }

            @Override
            public void failure(String error, String message) {
                if (MatchDrawAty.this.isFinishing())return;
                // On failure only the animation is hidden; there is no minimum delay, retry or
                // failure screen on this path.
                binding.matchdrawatyGif.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Needs a prior successful draw for its counts. Example: pairCount 0 and pairCountScore 2 give
     * payType 3; both 0 open the dialog instead of drawing.
     */
    private void reMatchUser(){

        if (matchUser.getPairCount() + matchUser.getPairCountScore() < 1){
            showTipDialog(1);
        }else{
            payType = matchUser.getPairCount()>0 ? 0 : 3;//免费次数>0  则为免费  、否则为任务次数
            getMatchResult();
        }
    }

    /**
     * Type 1 offers a coin-paid or ad-paid draw; type 2 reports too few coins and leads to the
     * top-up screen. The dialog cannot be cancelled, so only its buttons and close icon dismiss
     * it.
     */
    private void showTipDialog(int tipType){

        // 实例化dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.TipDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_match_tip, null);

        // 设置自定义的布局
        TextView dialog_content = view.findViewById(R.id.dialog_match_content);
        TextView dialog_ok = view.findViewById(R.id.dialog_match_ok);
        TextView dialog_cancel = view.findViewById(R.id.dialog_match_cancel);
        ImageView dialog_close = view.findViewById(R.id.dialog_match_close);

        final AlertDialog dialog = builder.create();
        dialog.setCancelable(false);//不能退出
        dialog.setView(view);

        dialog.show();

        switch (tipType){
            case 1:
                //------免费匹配次数
                dialog_content.setText("今天的免费匹配机会已用完！观看激励广告或消耗1心觅币，即可继续匹配，遇见更多有趣的人");
                dialog_ok.setText("消耗1心觅币匹配");
                dialog_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                        // The balance comes from the last response; below 1 it chains straight
                        // into the type 2 dialog.
                        if (matchUser.getCurrency() < 1){

                            showTipDialog(2);
                        }else{
                            payType = 1;
                            getMatchResult();
                        }
                    }
                });
                dialog_cancel.setText("观看广告再匹配");
                dialog_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                        // Only a completed ad starts a draw, with payType 2; closing the ad early
                        // does nothing.
                        QQADUtils.ShowRewardVideoAD(MatchDrawAty.this, new QQADUtils.QQADCallback() {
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
                //------心觅币余额不足
                dialog_content.setText("心觅币余额不足，去充值解锁更多匹配机会，遇见你的特别缘分！");
                dialog_ok.setText("去充值心觅币");
                dialog_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                        Intent intent = new Intent(MatchDrawAty.this, MibiPayAty.class);
                        startActivity(intent);
                    }
                });
                dialog_cancel.setText("稍后再试");
                dialog_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });


                break;
        }

        dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Width is set after show(), when the dialog window exists, so the dialog spans the screen
        // width.
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(attributes);
    }

    /**
     * Builds a new five-star adapter and resets totalStar to 0, so each new match starts unrated.
     */
    private void setStarrv() {

        totalStar = 0;

        RecyclerView.Adapter adapter = new RecyclerView.Adapter<MatchDrawStarVH>() {
            @Override
            public MatchDrawStarVH onCreateViewHolder(ViewGroup parent, int viewType) {

                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.coretest_home_scoreitem, parent, false);
                MatchDrawStarVH vh = new MatchDrawStarVH(view);
                return vh;
            }

            @Override
            public void onBindViewHolder(MatchDrawStarVH holder, int position) {

                // Positions 0–4 become star numbers 1–5.
                int starNumber = position + 1;

                holder.star.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Tapping the third star sets totalStar to 3, posts score 3 at once and
                        // redraws, so stars 1–3 show as selected; every tap sends another score
                        // request.
                        totalStar = starNumber;
                        setScore(totalStar);
                        notifyDataSetChanged();
                    }
                });

                // With no rating all five stars are plain; otherwise stars numbered up to
                // totalStar use the selected image.
                if (totalStar==0){
                    holder.star.setImageResource(R.mipmap.coretest_star);
                }else if (starNumber<=totalStar){
                    holder.star.setImageResource(R.mipmap.coretest_star_select);
                }else{
                    holder.star.setImageResource(R.mipmap.coretest_star);
                }

                ViewGroup.LayoutParams layoutParams = holder.starSpace.getLayoutParams();
                // The gap after each star is fixed at 10dp.
                layoutParams.width = Utils.dip2px(MatchDrawAty.this,10);
                holder.starSpace.setLayoutParams(layoutParams);
                if ((position+1)==0){
                    holder.starSpace.setVisibility(View.GONE);
                }else{
                    holder.starSpace.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public int getItemCount() {
                // The row always holds five stars.
                return 5;
            }
        };
        binding.matchcoreatyStarrv.setLayoutManager(new LinearLayoutManager(MatchDrawAty.this,LinearLayoutManager.HORIZONTAL,false));
        binding.matchcoreatyStarrv.setAdapter(adapter);
    }

    /**
     * Posts the score together with the matched user and moment id; the response is ignored.
     */
    private void setScore(int score){

        JSONObject object = new JSONObject();
        try {
            object.put("userId", SPUtils.getUserId());
            object.put("toUserId", matchUser.getUserInfo().getUserId());
            object.put("momentId", matchUser.getMomentInfo().getId());
            object.put("score", ""+score);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        XMHTTP.jsonPost(Constant.SET_MATCH_SCORE, object.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String message, JSONObject jsonObject) {}

            @Override
            public void failure(String error, String message) {}
        });
    }

    /**
     * Posts the match message for the chat; the conversation id puts the smaller user id first,
     * e.g. ids 17 and 5 give "5_17", so both users get the same id.
     */
    private void sendMatchMsg(){

        JSONObject object = new JSONObject();
        try {
            object.put("userId", SPUtils.getUserId());
            object.put("toUserId", matchUser.getUserInfo().getUserId());
            // Both ids must be numeric strings: parseLong throws NumberFormatException, which the
            // JSONException handler below does not catch.
            Long userIdFrom = Long.parseLong(SPUtils.getUserId());
            Long userIdTo = Long.parseLong(matchUser.getUserInfo().getUserId());
            object.put("conversationId", userIdTo>userIdFrom ? userIdFrom+"_"+userIdTo : userIdTo+"_"+userIdFrom);
            object.put("type", "9");
            // Sends "0" when no star was chosen.
            object.put("text1", ""+totalStar);
            object.put("text2", "");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        XMHTTP.jsonPost(Constant.MATCH_MSG, object.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String message, JSONObject jsonObject) {}

            @Override
            public void failure(String error, String message) {}
        });
    }

    /**
     * Shows the animation view; if the GIF fails to decode, the error is printed and the view
     * stays visible without the animation.
     */
    private void showLoading(){

        binding.matchdrawatyGif.setVisibility(View.VISIBLE);

        try {
            GifDrawable gifFromResource = new GifDrawable(getResources(), R.mipmap.matchdraw_animation);
            binding.matchdrawatyGif.setImageDrawable(gifFromResource);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the animation up for at least 3000 ms from requestTime: a 1200 ms request waits
     * another 1800 ms, and a 3500 ms request clamps to 0. It then vibrates for 60 ms and either
     * opens the failure screen or hides the animation.
     */
    private void hideLoading(int resultStatus){

        long requestTotalTime = 3000;
        long requesting = System.currentTimeMillis() - requestTime;//请求用时
        long delay = requestTotalTime - requesting;//需延时时间
        if (delay <= 0){
            delay = 0;
        }
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // Skips everything if the screen was closed during the wait.
                if (isFinishing()) return;

                Vibrator vibrator = ((Vibrator)getSystemService(VIBRATOR_SERVICE));
                long duration = 60;
                vibrator.vibrate(duration);

                if (matchUser.getResultStatus()==2){//1=有匹配用户、2=没有匹配用户
                    Intent intent = new Intent(MatchDrawAty.this, MatchFailAty.class);
                    intent.putExtra("payType", payType);
                    // Failure type 8 makes MatchFailAty relaunch this screen on rematch, and the
                    // counts let it choose the next payment mode.
                    intent.putExtra("failType", 8);
                    intent.putExtra("freeCount", matchUser.getPairCount());
                    intent.putExtra("taskCount", matchUser.getPairCountScore());
                    intent.putExtra("currency", matchUser.getCurrency());
                    startActivity(intent);

                    finish();
                }else{
                    binding.matchdrawatyGif.setVisibility(View.GONE);
                }
            }
        }, delay);
    }

    /**
     * Reports task type "3" when a chat is started from a match; the response is ignored.
     */
    public void updateTaskStatus(){

        JSONObject object = new JSONObject();
        try {
            object.put("userId", SPUtils.getUserId());
            object.put("type","3");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        XMHTTP.jsonPost(Constant.UPDATE_TASK_STATUS, object.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String message, JSONObject jsonObject) {
            }

            @Override
            public void failure(String error, String message) {}
        });
    }

    /**
     * Holds the star image and the spacer that follows it in each row item.
     */
    class MatchDrawStarVH extends RecyclerView.ViewHolder {

        private ImageView star;
        private View starSpace;

        public MatchDrawStarVH(View inflate) {
            super(inflate);

            star = inflate.findViewById(R.id.coretest_home_star);
            starSpace = inflate.findViewById(R.id.coretest_home_starspace);
        }
    }
}
