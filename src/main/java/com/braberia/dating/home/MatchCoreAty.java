/*
 * Screen that asks the server for a match, plays a looping ringtone and a GIF while waiting, and
 * then either moves on to MatchFailAty or shows both users' pictures, nicknames and two
 * relationship lists. Every request goes through getMatchResult, which stamps requestTime, starts
 * the loading effects and stores the parsed reply in matchUser. All click handlers and both list
 * adapters read that shared field. payType starts from the launching intent and is rewritten by
 * the rematch and dialog paths before each new request. The media player is released when a reply
 * arrives, when the request fails, or when the activity is destroyed.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.MatchcoreAtyBinding;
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

public class MatchCoreAty extends BaseActivity<MatchcoreAtyBinding> {
    /**
     * Last parsed server reply; null until the first successful response, and replaced wholesale
     * by each later one.
     */
    private MatchUser matchUser;
    private RecyclerView.Adapter<MatchCoreViewHolder> selfRvAdapter;
    private RecyclerView.Adapter<MatchCoreViewHolder> otherRvAdapter;
    /**
     * Sent as the request "type" and forwarded to MatchFailAty; reMatchUser sets it to 0 or 3, and
     * the coin dialog sets it to 1.
     */
    private int payType;
    /**
     * Non-null only while the ringtone is playing, which lets showLoading skip creating a second
     * player.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Start time of the current request, used by hideLoading to keep the animation visible for at
     * least 3000 ms.
     */
    private long requestTime;

    @Override
    protected void initViews() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
        // The spacer view is sized to the status bar height so content sits below the translucent
        // bar.
        ViewGroup.LayoutParams params = binding.matchcoreatyStatebar.getLayoutParams();
        params.height = Utils.getStatusBarHeight(this);
        binding.matchcoreatyStatebar.setLayoutParams(params);
        binding.matchcoreatyBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Falls back to 0 when the launching intent carries no "payType" extra.
        payType = getIntent().getIntExtra("payType", 0);
        getMatchResult();
    }

    private void getMatchResult(){
        // Stamped before showLoading so the minimum animation time counts from the moment the
        // request starts.
        requestTime = System.currentTimeMillis();
        showLoading();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
            jsonObject.put("type", payType + "");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.MATCH_CORE, jsonObject.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String code, JSONObject json) {
                // The reply is parsed before the isFinishing check, so matchUser holds the newest
                // result even if the screen is closing.
                matchUser = new Gson().fromJson(json.toString(), MatchUser.class);
                if(isFinishing()){
                    return;
                }
                // Called for status 2 as well, because the delayed runnable in hideLoading is what
                // opens the failure screen. The return below only skips filling in the match
                // views.
                hideLoading(matchUser.getResultStatus());
                if(matchUser.getResultStatus() == 2){
                    return;
                }
                // Each picture is loaded into two views: the own user's from stored user info, the
                // partner's from the reply.
                Glide.with(MatchCoreAty.this).load(SPUtils.getUserInfo().getImage()).into(binding.matchcoreatySelfimg);
                Glide.with(MatchCoreAty.this).load(SPUtils.getUserInfo().getImage()).into(binding.matchcoreatyTopselfimg);
                Glide.with(MatchCoreAty.this).load(matchUser.getUserInfo().getImage()).into(binding.matchcoreatyOtherimg);
                Glide.with(MatchCoreAty.this).load(matchUser.getUserInfo().getImage()).into(binding.matchcoreatyTopotherimg);
                binding.matchcoreatySuccesstv.setText(matchUser.getOtherInfo().getTitle());
                Typeface typeface = Typeface.createFromAsset(getAssets(), "match_map_text.ttf");
                binding.matchcoreatySuccesstv.setTypeface(typeface);
                binding.matchcoreatySelfnickname.setText(SPUtils.getUserInfo().getNickname());
                binding.matchcoreatySelfnickname.setTypeface(typeface);
                binding.matchcoreatyOthernickname.setText(matchUser.getUserInfo().getNickname());
                binding.matchcoreatyOthernickname.setTypeface(typeface);
                binding.matchcoreatyDistance.setText(matchUser.getOtherInfo().getText());
                // The listeners are reattached on every successful reply, and each reads whatever
                // matchUser holds at click time.
                binding.matchcoreatyRematch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reMatchUser();
                    }
                });
                binding.matchcoreatyChat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // sendMatchMsg and updateTaskStatus only start asynchronous requests and
                        // are not awaited. The chat screen opens and this activity finishes
                        // regardless of their outcome.
                        sendMatchMsg();
                        updateTaskStatus();
                        ConversationInfo conversationInfo = new ConversationInfo();
                        // The conversation id is "c2c_" followed by the partner's user id, and the
                        // partner id doubles as the conversation's target id.
                        conversationInfo.setConversationId("c2c_"+  matchUser.getUserInfo().getUserId());
                        conversationInfo.setGroup(false);
                        conversationInfo.setId(matchUser.getUserInfo().getUserId());
                        conversationInfo.setTitle(matchUser.getUserInfo().getNickname());
                        conversationInfo.setTop(false);
                        ConversationUtils.startChatActivity(MatchCoreAty.this, conversationInfo);
                        finish();
                    }
                });
                // The adapters are rebuilt from the new matchUser on every successful reply.
                setSelfRv();
                setOtherRv();
            }

            @Override
            public void failure(String code, String message) {
                // On failure, only the ringtone and GIF are stopped. Views and listeners from any
                // earlier successful reply stay as they were.
                if(mediaPlayer != null){
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                binding.matchcoreatyGif.setVisibility(View.GONE);
            }
        });
    }

    private void reMatchUser(){
        // Free and task counts are added together. For example, 0 free and 2 task gives 2, so
        // payType becomes 3; 1 free gives payType 0; both 0 opens the coin dialog.
        if(matchUser.getPairCount() + matchUser.getPairCountScore() < 1){ // 无次数时
            showTipDialog(1);
        } else{ // 有免费次数时使用免费次数，或者使用任务匹配次数
            payType = matchUser.getPairCount() > 0 ? 0 : 3;
            getMatchResult();
        }
    }

    /**
     * Type 1 offers a paid match and type 2 points to top-up. Any other value leaves the layout's
     * own texts, and only the close icon has a handler.
     */
    private void showTipDialog(int type){
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.TipDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_match_tip, null);
        TextView content = view.findViewById(R.id.dialog_match_content);
        TextView ok = view.findViewById(R.id.dialog_match_ok);
        TextView cancel = view.findViewById(R.id.dialog_match_cancel);
        ImageView close = view.findViewById(R.id.dialog_match_close);
        AlertDialog alertDialog = builder.create();
        // The dialog cannot be cancelled, so back and outside taps do nothing; only the ok, cancel
        // and close views dismiss it.
        alertDialog.setCancelable(false);
        alertDialog.setView(view);
        alertDialog.show();

        if(type == 1){
            content.setText("今天的免费匹配机会已用完！消耗1心觅币，即可继续匹配，遇见更多有趣的人");
            ok.setText("消耗1心觅币匹配");
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                    // The balance comes from the last reply. A value below 1 chains straight into
                    // the type 2 dialog instead of requesting.
                    if(matchUser.getCurrency() < 1){ // 心觅币余额不足
                        showTipDialog(2);
                    } else{ // 心觅币余额可用时
                        payType = 1;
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
        } else if(type == 2){
            content.setText("心觅币余额不足，去充值解锁更多匹配机会，遇见你的特别缘分！");
            ok.setText("去充值心觅币");
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                    // The top-up screen opens on top of this one. matchUser keeps the old balance
                    // until the next reply arrives.
                    Intent intent = new Intent(MatchCoreAty.this, MibiPayAty.class);
                    startActivity(intent);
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
        // The width is adjusted after show(), when the dialog window exists, so the dialog spans
        // the full screen width.
        WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        alertDialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Lists the own relationshipMy entries, highlighting those also present in relationshipTo.
     * With My [A, B] and To [B, C], A is black on the different background and B is highlighted on
     * the same background.
     */
    private void setSelfRv(){
        selfRvAdapter = new RecyclerView.Adapter<MatchCoreViewHolder>() {
            @NonNull
            @Override
            public MatchCoreViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.matchcore_item, parent, false);
                return new MatchCoreViewHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull MatchCoreViewHolder holder, int position) {
                Typeface typeface = Typeface.createFromAsset(getAssets(), "match_map_text.ttf");
                holder.name.setTypeface(typeface);
                holder.name.setText(matchUser.getOtherInfo().getRelationshipMy().get(position));
                // contains uses equals on the list elements, so matching depends on exact value
                // equality, such as identical strings.
                if(matchUser.getOtherInfo().getRelationshipTo().contains(matchUser.getOtherInfo().getRelationshipMy().get(position))){
                    holder.name.setTextColor(0xffb6ff24);
                    holder.bg.setBackgroundResource(R.mipmap.matchcore_sameitem_bg);
                } else{
                    holder.name.setTextColor(0xff000000);
                    holder.bg.setBackgroundResource(R.mipmap.matchcore_differentitem_bg);
                }
            }

            @Override
            public int getItemCount() {
                return matchUser.getOtherInfo().getRelationshipMy().size();
            }
        };
        binding.matchcoreatySelfrv.setLayoutManager(new LinearLayoutManager(this));
        binding.matchcoreatySelfrv.setAdapter(selfRvAdapter);
    }

    /**
     * Mirror of setSelfRv: it lists relationshipTo and checks each entry against relationshipMy,
     * so shared entries are highlighted in both lists.
     */
    private void setOtherRv(){
        otherRvAdapter = new RecyclerView.Adapter<MatchCoreViewHolder>() {
            @NonNull
            @Override
            public MatchCoreViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.matchcore_item, parent, false);
                return new MatchCoreViewHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull MatchCoreViewHolder holder, int position) {
                Typeface typeface = Typeface.createFromAsset(getAssets(), "match_map_text.ttf");
                holder.name.setTypeface(typeface);
                holder.name.setText(matchUser.getOtherInfo().getRelationshipTo().get(position));
                if(matchUser.getOtherInfo().getRelationshipMy().contains(matchUser.getOtherInfo().getRelationshipTo().get(position))){
                    holder.name.setTextColor(0xffb6ff24);
                    holder.bg.setBackgroundResource(R.mipmap.matchcore_sameitem_bg);
                } else{
                    holder.name.setTextColor(0xff000000);
                    holder.bg.setBackgroundResource(R.mipmap.matchcore_differentitem_bg);
                }
            }

            @Override
            public int getItemCount() {
                return matchUser.getOtherInfo().getRelationshipTo().size();
            }
        };
        binding.matchcoreatyOtherrv.setLayoutManager(new LinearLayoutManager(this));
        binding.matchcoreatyOtherrv.setAdapter(otherRvAdapter);
    }

    /**
     * Used by both adapters over the same item layout, holding the label and its background
     * container.
     */
    class MatchCoreViewHolder extends RecyclerView.ViewHolder{
        private TextView name;
        private RelativeLayout bg;
        public MatchCoreViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.matchcoreitem_name);
            bg = itemView.findViewById(R.id.matchcoreitem_bg);
        }
    }

    /**
     * Posts the match message to the partner and ignores the server's reply in both callbacks.
     */
    private void sendMatchMsg(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
            jsonObject.put("toUserId", matchUser.getUserInfo().getUserId());
            Long userId = Long.valueOf(SPUtils.getUserId());
            Long toUserId = Long.valueOf(matchUser.getUserInfo().getUserId());
            // The smaller id always comes first, so both users get the same key: ids 42 and 17
            // give "17_42" either way. Long.valueOf throws NumberFormatException for non-numeric
            // ids.
            jsonObject.put("conversationId", userId < toUserId ? userId + "_" + toUserId : toUserId + "_" + userId);
            jsonObject.put("type", "6");
            String text1 = "";
            // Joins relationshipTo with commas and no trailing separator, so [A, B, C] becomes
            // "A,B,C" and an empty list gives "".
            for(int i = 0; i < matchUser.getOtherInfo().getRelationshipTo().size(); i ++){
                if(i == matchUser.getOtherInfo().getRelationshipTo().size() - 1){ // 最后一个
                    text1 += matchUser.getOtherInfo().getRelationshipTo().get(i);
                } else{
                    text1 += matchUser.getOtherInfo().getRelationshipTo().get(i) + ",";
                }
            }
            jsonObject.put("text1", text1);
            jsonObject.put("text2", "");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.MATCH_MSG, jsonObject.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String code, JSONObject json) {
            }

            @Override
            public void failure(String code, String message) {

            }
        });
    }

    /**
     * Starts the looping ringtone only if none is playing, then shows the GIF view and loads the
     * animation into it.
     */
    private void showLoading(){
        if(mediaPlayer == null){
            mediaPlayer = MediaPlayer.create(this, R.raw.phone_ringing);
            mediaPlayer.setLooping(true);
            mediaPlayer.start();
        }
        binding.matchcoreatyGif.setVisibility(View.VISIBLE);
        try {
            // If decoding fails, the exception is only printed and the GIF view stays visible
            // without a new drawable.
            GifDrawable gifDrawable = new GifDrawable(getResources(), R.mipmap.matchcore_animation);
            binding.matchcoreatyGif.setImageDrawable(gifDrawable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the ringtone at once, but delays the vibration and the final screen change until 3000
     * ms after requestTime.
     */
    private void hideLoading(int resultStatus){
        if(mediaPlayer != null){
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // A reply after 1200 ms gives a delay of 1800. A reply after 4000 ms gives -1000, which is
        // clamped to 0.
        long delay = 3000 - (System.currentTimeMillis() - requestTime);
        if(delay <= 0){
            delay = 0;
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The activity may have been closed during the delay, so nothing runs once it is
                // finishing.
                if(isFinishing()) return;
                Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                vibrator.vibrate(60);
                // Status 2 hands the counts and balance to MatchFailAty and closes this screen.
                // Any other status just hides the GIF and reveals the filled views.
                if(matchUser.getResultStatus() == 2){
                    Intent intent = new Intent(MatchCoreAty.this, MatchFailAty.class);
                    intent.putExtra("payType", payType);
                    intent.putExtra("failType", 5);
                    intent.putExtra("freeCount", matchUser.getPairCount());
                    intent.putExtra("taskCount", matchUser.getPairCountScore());
                    intent.putExtra("currency", matchUser.getCurrency());
                    startActivity(intent);
                    finish();
                }else{
                    binding.matchcoreatyGif.setVisibility(View.GONE);
                }
            }
        }, delay);

    }

    /**
     * Reports a task update with type "3" for the current user, as fire-and-forget with empty
     * callbacks.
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
            public void success(String code, JSONObject json) {

            }

            @Override
            public void failure(String code, String message) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releases the player if the activity is destroyed while a request is still pending, so
        // the looping ringtone stops.
        if(mediaPlayer != null){
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
