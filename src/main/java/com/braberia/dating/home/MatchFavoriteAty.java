/*
 * Runs one interest-based match round and shows its result. initViews reads payType from the
 * intent and calls getMatchResult, which starts a looping sound and a GIF, posts the user id and
 * type, and parses the reply into matchUser. hideLoading keeps the animation on screen for at
 * least three seconds after the request began. It then either hands off to MatchFailAty when
 * resultStatus is 2, or hides the GIF to reveal avatars, nicknames and four horizontal interest
 * rows. Rematching or paying rewrites the shared payType before calling getMatchResult again, and
 * choosing chat sends a match message, reports a task, opens the conversation and finishes.
 */
package com.braberia.dating.home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Vibrator;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.MatchfavoriteAtyBinding;
import com.braberia.dating.model.MatchUser;
import com.braberia.dating.my.MibiPayAty;
import com.braberia.dating.other.Constant;
import com.braberia.dating.utils.ConversationUtils;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.Utils;
import com.braberia.dating.utils.XMHTTP;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifDrawable;

public class MatchFavoriteAty extends BaseActivity<MatchfavoriteAtyBinding> {

    /**
     * Sent as the request's type field. It starts from the intent extra, is set to 0 or 3 by
     * reMatchUser or to 1 by the coin dialog before each new request, and is forwarded to
     * MatchFailAty.
     */
    private int payType;
    /**
     * Wall-clock millis when the latest match request began; hideLoading subtracts it from now to
     * work out how much of the three-second minimum animation remains.
     */
    private long requestTime;
    /**
     * Non-null only from showLoading until hideLoading, the failure callback or onDestroy releases
     * it; each of them nulls it, so a player is never released twice.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Latest parsed match reply, replaced on every successful request. The click listeners,
     * adapters and the delayed runnable read it when they run, so they see the newest result.
     */
    private MatchUser matchUser;
    /**
     * Each adapter is rebuilt on every successful result and reads its list from matchUser or the
     * same arrays at bind time.
     */
    private RecyclerView.Adapter<MatchFavoriteViewHolder> selfFavoriteAdapter;
    private RecyclerView.Adapter<MatchFavoriteViewHolder> otherFavoriteAdapter;
    private RecyclerView.Adapter<MatchFavoriteViewHolder> sameFavorite1Adapter;
    private RecyclerView.Adapter<MatchFavoriteViewHolder> sameFavorite2Adapter;
    /**
     * Shared interests split by index parity: even positions go to same1Array and odd ones to
     * same2Array, so the two rows differ in size by at most one.
     */
    private ArrayList<String> same1Array = new ArrayList<>(), same2Array = new ArrayList<>();

    @Override
    protected void initViews() {
        // Makes the status bar translucent so content draws under it; the spacer view below is
        // then sized to the status bar height to keep the layout clear of it.
        StatusBarUtil.setTranslucentForImageView(MatchFavoriteAty.this, 0, null);
        StatusBarUtil.setLightMode(MatchFavoriteAty.this);
        // 初始化状态栏
        ViewGroup.LayoutParams layoutParams = binding.matchfavoriteatyStatebar.getLayoutParams();
        layoutParams.height = Utils.getStatusBarHeight(MatchFavoriteAty.this);
        binding.matchfavoriteatyStatebar.setLayoutParams(layoutParams);
        // 初始化点击监听
        binding.matchfavoriteatyBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Defaults to 0 when the extra is absent.
        payType = getIntent().getIntExtra("payType", 0);

        getMatchResult();
    }

    /**
     * Starts the loading state, posts the user id and payType to the match endpoint, and fills the
     * screen from the reply. It is called once from initViews and again for each rematch or paid
     * match, so each call resets requestTime.
     */
    private void getMatchResult() {
        requestTime = System.currentTimeMillis();
        showLoading();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
            // Sent as a string; for example, payType 3 becomes "3".
            jsonObject.put("type", payType + "");
        } catch (JSONException e) {
            // A JSONException is rethrown unchecked rather than sending a partial request.
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.MATCH_FAVORITE, jsonObject.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject jsonObj) {
                // Parsed before the isFinishing check. If the activity is closing, loading is not
                // hidden from here and the sound is left for onDestroy to release.
                matchUser = new Gson().fromJson(jsonObj.toString(), MatchUser.class);

                if (isFinishing())
                    return;
                hideLoading(matchUser.getResultStatus());

                // Status 2 is the case that hideLoading's delayed runnable routes to MatchFailAty,
                // so none of the result views are bound.
                if (matchUser.getResultStatus() == 2)
                    return;

                // Own avatar and nickname come from the locally stored profile in SPUtils and the
                // partner's from matchUser; each image goes into both the large view and the top
                // view.
                Glide.with(MatchFavoriteAty.this).load(SPUtils.getUserInfo().getImage()).into(binding.matchfavoriteatySelfimg);
                Glide.with(MatchFavoriteAty.this).load(SPUtils.getUserInfo().getImage()).into(binding.matchfavoriteatyTopselfimg);
                Glide.with(MatchFavoriteAty.this).load(matchUser.getUserInfo().getImage()).into(binding.matchfavoriteatyOtherimg);
                Glide.with(MatchFavoriteAty.this).load(matchUser.getUserInfo().getImage()).into(binding.matchfavoriteatyTopotherimg);
                binding.matchfavoriteatySuccesstv.setText(matchUser.getOtherInfo().getRate());
                // The font is loaded once here and shared by the rate text and both nicknames.
                Typeface typeface = Typeface.createFromAsset(getAssets(), "match_map_text.ttf");
                binding.matchfavoriteatySuccesstv.setTypeface(typeface);
                binding.matchfavoriteatySelfnickname.setText(SPUtils.getUserInfo().getNickname());
                binding.matchfavoriteatySelfnickname.setTypeface(typeface);
                binding.matchfavoriteatyOthernickname.setText(matchUser.getUserInfo().getNickname());
                binding.matchfavoriteatyOthernickname.setTypeface(typeface);
                // Shows the count of shared interests; for example, three shared items give a
                // sentence containing 3.
                binding.matchfavoriteatyDistance.setText("我们有" + matchUser.getOtherInfo().getInterestsSame().size() + "个相同的兴趣爱好哟！");
                // Listeners are set again on each success, replacing the earlier ones, so they
                // always act on the current matchUser.
                binding.matchfavoriteatyRematch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reMatchUser();
                    }
                });
                // The match message and task update are posts whose replies are ignored. A
                // one-to-one conversation is then opened with id c2c_ plus the partner's user id,
                // and this screen finishes.
                binding.matchfavoriteatyChat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendMatchMsg();
                        updateTaskStatus();
                        ConversationInfo conversationInfo = new ConversationInfo();
                        conversationInfo.setConversationId("c2c_" + matchUser.getUserInfo().getUserId());
                        conversationInfo.setGroup(false);
                        conversationInfo.setId(matchUser.getUserInfo().getUserId());
                        conversationInfo.setTitle(matchUser.getUserInfo().getNickname());
                        conversationInfo.setTop(false);
                        ConversationUtils.startChatActivity(MatchFavoriteAty.this, conversationInfo);
                        finish();
                    }
                });

                // Cleared first because a rematch reuses the arrays; without this, interests from
                // the previous match would remain in the rows.
                same1Array.clear();
                same2Array.clear();
                // For shared interests [A, B, C, D, E], same1Array gets A, C, E and same2Array
                // gets B, D.
                for (int i = 0; i < matchUser.getOtherInfo().getInterestsSame().size(); i++) {
                    if (i % 2 == 0) {
                        same1Array.add(matchUser.getOtherInfo().getInterestsSame().get(i));
                    } else {
                        same2Array.add(matchUser.getOtherInfo().getInterestsSame().get(i));
                    }
                }

                // Each setter hides its RecyclerView when its list is empty and otherwise installs
                // a fresh horizontal adapter.
                setSelfFavoriteRv();
                setOtherFavoriteRv();
                setSameFavorite1Rv();
                setSameFavorite2Rv();
            }

            @Override
            public void failure(String code, String message) {
                // On failure the sound stops and the GIF hides right away, with no three-second
                // minimum and no vibration; whatever result views were bound earlier stay as they
                // were.
                if(mediaPlayer != null){
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                binding.matchfavoriteatyGif.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Rematches only when free count plus task count is at least 1. Free matches are used first
     * (type 0), then task matches (type 3). For example, pairCount 0 and pairCountScore 2 give
     * payType 3, while both at 0 show the coin dialog.
     */
    private void reMatchUser() {
        if (matchUser.getPairCount() + matchUser.getPairCountScore() < 1) {
            showTipDialog(1);
        } else {
            payType = matchUser.getPairCount() > 0 ? 0 : 3;
            getMatchResult();
        }
    }

    /**
     * Builds a full-width dialog with two variants: type 1 offers a match that costs one coin, and
     * type 2 opens MibiPayAty to top up. Any other type leaves the inflated texts and buttons
     * unchanged.
     */
    private void showTipDialog(int type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(MatchFavoriteAty.this, R.style.TipDialog);
        View view = LayoutInflater.from(MatchFavoriteAty.this).inflate(R.layout.dialog_match_tip, null);
        TextView contentTv = view.findViewById(R.id.dialog_match_content);
        TextView okTv = view.findViewById(R.id.dialog_match_ok);
        TextView cancelTv = view.findViewById(R.id.dialog_match_cancel);
        ImageView closeImg = view.findViewById(R.id.dialog_match_close);
        AlertDialog dialog = builder.create();
        // Non-cancelable, so back presses and outside touches do nothing; only the buttons and the
        // close icon dismiss it.
        dialog.setCancelable(false);
        dialog.setView(view);
        dialog.show();
        switch (type) {
            case 1:
                contentTv.setText("今天的免费匹配机会已用完！消耗1心觅币，即可继续匹配，遇见更多有趣的人");
                okTv.setText("消耗1心觅币匹配");
                okTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Currency comes from the latest reply. With fewer than 1 coin the dialog
                        // is swapped for the top-up variant; otherwise payType 1 starts a new
                        // request.
                        if (matchUser.getCurrency() < 1) {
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
                        dialog.dismiss();
                    }
                });
                break;
            case 2:
                contentTv.setText("心觅币余额不足，去充值解锁更多匹配机会，遇见你的特别缘分！");
                okTv.setText("去充值心觅币");
                okTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        Intent intent = new Intent(MatchFavoriteAty.this, MibiPayAty.class);
                        startActivity(intent);
                    }
                });
                cancelTv.setText("稍后再试");
                cancelTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                break;
        }
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Applied after show() so the dialog window spans the full screen width.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(params);
    }

    /**
     * Shows the user's own interests (interestsMy) as white 14sp chips without an icon in a
     * horizontal row; an empty list hides the row instead of leaving an empty strip.
     */
    private void setSelfFavoriteRv() {
        if (matchUser.getOtherInfo().getInterestsMy().size() == 0) {
            binding.matchfavoriteatySelffavorite.setVisibility(View.GONE);
            return;
        } else {
            binding.matchfavoriteatySelffavorite.setVisibility(View.VISIBLE);
        }
        selfFavoriteAdapter = new RecyclerView.Adapter<MatchFavoriteViewHolder>() {
            @NonNull
            @Override
            public MatchFavoriteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.matchfavorite_favorite_item, parent, false);
                return new MatchFavoriteViewHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull MatchFavoriteViewHolder holder, int position) {
                // Every bind sets icon visibility, size, color and background, so a recycled
                // holder never keeps an earlier style.
                holder.icon.setVisibility(View.GONE);
                holder.name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                holder.name.setTextColor(Color.WHITE);
                holder.name.setText(matchUser.getOtherInfo().getInterestsMy().get(position));
                holder.bgll.setBackgroundResource(R.drawable.matchfavorite_item_bg);
            }

            @Override
            public int getItemCount() {
                return matchUser.getOtherInfo().getInterestsMy().size();
            }
        };
        binding.matchfavoriteatySelffavorite.setLayoutManager(new LinearLayoutManager(MatchFavoriteAty.this, RecyclerView.HORIZONTAL, false));
        binding.matchfavoriteatySelffavorite.setAdapter(selfFavoriteAdapter);
    }

    /**
     * Works like the self row but lists the partner's interests (interestsTo).
     */
    private void setOtherFavoriteRv() {
        if (matchUser.getOtherInfo().getInterestsTo().size() == 0) {
            binding.matchfavoriteatyOtherfavorite.setVisibility(View.GONE);
            return;
        } else {
            binding.matchfavoriteatyOtherfavorite.setVisibility(View.VISIBLE);
        }
        otherFavoriteAdapter = new RecyclerView.Adapter<MatchFavoriteViewHolder>() {
            @NonNull
            @Override
            public MatchFavoriteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.matchfavorite_favorite_item, parent, false);
                return new MatchFavoriteViewHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull MatchFavoriteViewHolder holder, int position) {
                holder.icon.setVisibility(View.GONE);
                holder.name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                holder.name.setTextColor(Color.WHITE);
                holder.name.setText(matchUser.getOtherInfo().getInterestsTo().get(position));
                holder.bgll.setBackgroundResource(R.drawable.matchfavorite_item_bg);
            }

            @Override
            public int getItemCount() {
                return matchUser.getOtherInfo().getInterestsTo().size();
            }
        };
        binding.matchfavoriteatyOtherfavorite.setLayoutManager(new LinearLayoutManager(MatchFavoriteAty.this, RecyclerView.HORIZONTAL, false));
        binding.matchfavoriteatyOtherfavorite.setAdapter(otherFavoriteAdapter);
    }

    /**
     * Shows the shared interests at even indices as highlighted 16sp chips with an icon, the
     * same-item background and the asset font.
     */
    private void setSameFavorite1Rv() {
        if (same1Array.size() == 0) {
            binding.matchfavoriteatySamefavorite1.setVisibility(View.GONE);
            return;
        } else {
            binding.matchfavoriteatySamefavorite1.setVisibility(View.VISIBLE);
        }
        sameFavorite1Adapter = new RecyclerView.Adapter<MatchFavoriteViewHolder>() {
            @NonNull
            @Override
            public MatchFavoriteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.matchfavorite_favorite_item, parent, false);
                return new MatchFavoriteViewHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull MatchFavoriteViewHolder holder, int position) {
                holder.icon.setVisibility(View.VISIBLE);
                holder.name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                // ARGB value; the leading ff makes the color fully opaque.
                holder.name.setTextColor(0xffb6ff24);
                holder.name.setText(same1Array.get(position));
                holder.bgll.setBackgroundResource(R.drawable.matchfavorite_sameitem_bg);
                // The font is read from assets again on every bind.
                Typeface typeface = Typeface.createFromAsset(getAssets(), "match_map_text.ttf");
                holder.name.setTypeface(typeface);
            }

            @Override
            public int getItemCount() {
                return same1Array.size();
            }
        };
        binding.matchfavoriteatySamefavorite1.setLayoutManager(new LinearLayoutManager(MatchFavoriteAty.this, RecyclerView.HORIZONTAL, false));
        binding.matchfavoriteatySamefavorite1.setAdapter(sameFavorite1Adapter);
    }

    /**
     * Shows the odd-index shared interests in the same style as the first shared row.
     */
    private void setSameFavorite2Rv() {
        if (same2Array.size() == 0) {
            binding.matchfavoriteatySamefavorite2.setVisibility(View.GONE);
            return;
        } else {
            binding.matchfavoriteatySamefavorite2.setVisibility(View.VISIBLE);
        }
        sameFavorite2Adapter = new RecyclerView.Adapter<MatchFavoriteViewHolder>() {
            @NonNull
            @Override
            public MatchFavoriteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.matchfavorite_favorite_item, parent, false);
                return new MatchFavoriteViewHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull MatchFavoriteViewHolder holder, int position) {
                holder.icon.setVisibility(View.VISIBLE);
                holder.name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                holder.name.setTextColor(0xffb6ff24);
                holder.name.setText(same2Array.get(position));
                holder.bgll.setBackgroundResource(R.drawable.matchfavorite_sameitem_bg);
                Typeface typeface = Typeface.createFromAsset(getAssets(), "match_map_text.ttf");
                holder.name.setTypeface(typeface);
            }

            @Override
            public int getItemCount() {
                return same2Array.size();
            }
        };
        binding.matchfavoriteatySamefavorite2.setLayoutManager(new LinearLayoutManager(MatchFavoriteAty.this, RecyclerView.HORIZONTAL, false));
        binding.matchfavoriteatySamefavorite2.setAdapter(sameFavorite2Adapter);
    }

    /**
     * Posts a type 2 message for the pair, whose conversationId puts the smaller numeric id first
     * so both users build the same key: ids 42 and 17 give 17_42 whichever side sends. text1 joins
     * the shared interests and text2 the partner's interests, both comma-separated.
     */
    private void sendMatchMsg() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
            jsonObject.put("toUserId", matchUser.getUserInfo().getUserId());
            // Long.parseLong throws NumberFormatException for a non-numeric id, and that is not
            // caught by the JSONException handler below.
            long userId = Long.parseLong(SPUtils.getUserId());
            long toUserId = Long.parseLong(matchUser.getUserInfo().getUserId());
            String conversationId = "";
            if (toUserId > userId) {
                conversationId = userId + "_" + toUserId;
            } else {
                conversationId = toUserId + "_" + userId;
            }
            jsonObject.put("conversationId", conversationId);
            jsonObject.put("type", "2");
            String text1 = "";
            // A comma follows every item except the last, so [A, B, C] becomes A,B,C; an empty
            // list gives an empty string.
            for (int i = 0; i < matchUser.getOtherInfo().getInterestsSame().size(); i++) {
                if (i == matchUser.getOtherInfo().getInterestsSame().size() - 1) {
                    text1 += matchUser.getOtherInfo().getInterestsSame().get(i);
                } else {
                    text1 += matchUser.getOtherInfo().getInterestsSame().get(i) + ",";
                }
            }
            jsonObject.put("text1", text1);
            String text2 = "";
            for (int i = 0; i < matchUser.getOtherInfo().getInterestsTo().size(); i++) {
                if (i == matchUser.getOtherInfo().getInterestsTo().size() - 1) {
                    text2 += matchUser.getOtherInfo().getInterestsTo().get(i);
                } else {
                    text2 += matchUser.getOtherInfo().getInterestsTo().get(i) + ",";
                }
            }
            jsonObject.put("text2", text2);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.MATCH_MSG, jsonObject.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject jsonObj) {

            }

            @Override
            public void failure(String code, String message) {

            }
        });
    }

    // 获取匹配结果开始显示动画
    private void showLoading() {
        // A player is created only when none exists, so a rematch during loading does not stack
        // sounds.
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer.create(MatchFavoriteAty.this, R.raw.phone_ringing);// 创建MediaPlayer
            mediaPlayer.setLooping(true);// 循环播放
            mediaPlayer.start();// 开始播放
        }
        binding.matchfavoriteatyGif.setVisibility(View.VISIBLE);
        try {
            // A GIF decode failure is only logged; the view stays visible with whatever drawable
            // it already had.
            GifDrawable gifFromResource = new GifDrawable(getResources(), R.mipmap.matchfavorite_animation);
            binding.matchfavoriteatyGif.setImageDrawable(gifFromResource);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 获取匹配结果结束显示动画
    private void hideLoading(int resultStatus) {
        // The sound stops as soon as the reply arrives, but the visual transition waits for the
        // delay below.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Time left to reach a 3000 ms minimum. A reply after 1200 ms waits 1800 ms; one after
        // 3500 ms gives -500, which is clamped to 0.
        long result = 3000 - (System.currentTimeMillis() - requestTime);
        long stayTime = result <= 0 ? 0 : result;
        // A no-argument Handler posts to the current thread's looper. The runnable re-checks
        // isFinishing because the activity may close during the delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) return;
                // 创建一个 Vibrator 对象
                Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                // 震动 60 毫秒
                vibrator.vibrate(60);
                // Reads matchUser again rather than the resultStatus argument. A failed result
                // forwards payType, both counts and currency to MatchFailAty and closes this
                // screen.
                if (matchUser.getResultStatus() == 2) {
                    Intent intent = new Intent(MatchFavoriteAty.this, MatchFailAty.class);
                    intent.putExtra("payType", payType);
                    intent.putExtra("failType", 1);
                    intent.putExtra("freeCount", matchUser.getPairCount());
                    intent.putExtra("taskCount", matchUser.getPairCountScore());
                    intent.putExtra("currency", matchUser.getCurrency());
                    startActivity(intent);
                    finish();
                } else {
                    // Removes the GIF overlay to reveal the result views that were already bound.
                    binding.matchfavoriteatyGif.setVisibility(View.GONE);
                }
            }
        }, stayTime);
    }

    /**
     * Reports task progress as type 3 for the current user; it is called when opening chat, and
     * the reply is ignored.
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
            public void success(String msg, JSONObject jsonObj) {

            }

            @Override
            public void failure(String code, String message) {

            }
        });
    }

    /**
     * Holds the chip background, name and icon of one interest item; the adapters above read these
     * fields directly.
     */
    class MatchFavoriteViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView name;
        private LinearLayout bgll;

        public MatchFavoriteViewHolder(@NonNull View itemView) {
            super(itemView);
            bgll = itemView.findViewById(R.id.matchfavoriteitem_bg);
            name = itemView.findViewById(R.id.matchfavoriteitem_name);
            icon = itemView.findViewById(R.id.matchfavoriteitem_icon);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the sound if the screen closes while loading, since hideLoading's release may
        // never run in that case.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;// 释放资源
        }
        super.onDestroy();
    }
}
