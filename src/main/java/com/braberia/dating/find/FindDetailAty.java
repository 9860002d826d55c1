/*
 * Shows one posted moment, looked up by the id passed in the "topicid" extra, together with its
 * comment thread. The moment itself is fetched again on every onResume through getTopicDetail, and
 * setDetailData then fills the header, the image banner or audio player (chosen by contentType),
 * and all click handlers. Top-level comments come in pages into replys1 through getReply1List.
 * Each comment keeps its own nested list and page counter, which getReply2List fills; setReply2RV
 * renders that list inside the comment's row. Posting goes through ReplyAty: a reply button first
 * stores the target list in currentReplys2 (and, for nested replies, the nickname in
 * currentReplyNickname), and onActivityResult then prepends the new reply locally. Like, love,
 * share, report and delete actions each send one request and update the shown state from the
 * current local flags.
 */
package com.braberia.dating.find;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.ctetin.expandabletextviewlibrary.app.LinkType;
import com.google.gson.Gson;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.FinddetailAtyBinding;
import com.braberia.dating.home.ReplyAty;
import com.braberia.dating.home.ReportAty;
import com.braberia.dating.home.UserHomeAty;
import com.braberia.dating.model.HotTopic;
import com.braberia.dating.model.Topic;
import com.braberia.dating.model.TopicReply;
import com.braberia.dating.other.Constant;
import com.braberia.dating.other.GalleryAty;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.Utils;
import com.braberia.dating.utils.WechatShareUtils;
import com.braberia.dating.utils.XMHTTP;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tuikit.timcommon.component.face.Emoji;
import com.tencent.qcloud.tuikit.timcommon.component.face.FaceManager;
import com.tencent.qcloud.tuikit.timcommon.component.face.MyImageSpan;
import com.tendcloud.tenddata.TalkingDataSDK;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnPageChangeListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The layout is reached through the inherited binding field, typed by FinddetailAtyBinding, and
 * initViews is the setup hook that BaseActivity overrides.
 */
public class FindDetailAty extends BaseActivity<FinddetailAtyBinding> {
    /**
     * The moment id received in the launching intent; it is sent as momentId in both the
     * comment-list request and the detail request.
     */
    private String topicid;
    /**
     * Stays null until the first detail request succeeds. The handlers that setDetailData attaches
     * read this field each time they run, so after each reload they see the newest object.
     */
    private Topic topic;

    @Override
    protected void initViews() {
        binding.finddetailBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The id has to be read before the first comment page is requested, because that request
        // sends it as momentId. The comment list does not need topic, so it can load alongside the
        // detail request made in onResume.
        topicid = getIntent().getStringExtra("topicid");
        // The adapter has to exist before getReply1List runs, because its success callback calls
        // replyAdapter.notifyDataSetChanged.
        setReply1RV();
        getReply1List();
    }

    /**
     * One-based page number for top-level comments. Load-more raises it before the request is
     * sent, and a failed request lowers it again, so it always names the last page asked for.
     */
    private int reply1current = 1;

    /**
     * Top-level comments backing replyAdapter. A page-1 response replaces the whole list, later
     * pages are appended, and onActivityResult inserts locally posted comments at index 0.
     */
    private ArrayList<TopicReply> replys1 = new ArrayList<>();

    /**
     * Requests page reply1current of the moment's comments, turns each JSON item into a TopicReply
     * ready for nesting, and refreshes the list and the empty-state view.
     */
    private void getReply1List() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
            jsonObject.put("momentId", topicid);
            jsonObject.put("current", reply1current);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.TOPIC_REPLY_LIST, jsonObject.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject result) {
                // Clearing only on page 1 lets a refresh replace the list, while load-more pages
                // append to what is already shown.
                if (reply1current == 1) {
                    replys1.clear();
                }
                try {
                    JSONArray jsonArray = result.getJSONArray("list");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        TopicReply topicReply = new Gson().fromJson(jsonArray.get(i).toString(), TopicReply.class);
                        // Every comment gets a fresh nested list and a nested page counter of 1,
                        // so the first tap on expand in getReply2List asks for page 1.
                        topicReply.setReplys2(new ArrayList<>());
                        topicReply.setReply2current(1);
                        // The server's first-reply preview is seeded into the nested list when it
                        // has an id. When page 1 later arrives, getReply2List skips any entry
                        // whose id is already present, so the preview is not shown twice.
                        if (topicReply.getFirstReply().getId() != null) {
                            topicReply.getReplys2().add(topicReply.getFirstReply());
                        }
                        // replyCount arrives as a string and is parsed. For example "3" turns the
                        // expand row on and "0" turns it off; a value that is not numeric throws
                        // NumberFormatException here.
                        if (Integer.parseInt(topicReply.getReplyCount()) > 0) {
                            topicReply.setShowMoreTv(true);
                        } else {
                            topicReply.setShowMoreTv(false);
                        }
                        replys1.add(topicReply);
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                // Both finish calls are made because one callback serves both the refresh gesture
                // and load-more, and the layout only stops the indicator that is running.
                binding.finddetailRefreshLayout.finishRefresh();
                binding.finddetailRefreshLayout.finishLoadMore();
                replyAdapter.notifyDataSetChanged();
                // The empty-state background follows the list size after every response, including
                // a page 1 that comes back empty.
                if (replys1.size() == 0) {
                    binding.finddetailNullbg.setVisibility(View.VISIBLE);
                } else {
                    binding.finddetailNullbg.setVisibility(View.GONE);
                }
            }

            @Override
            public void failure(String msg, String result) {
                // Rolls back the increment made by onLoadMore. For example, if page 3 fails the
                // counter returns to 2, so the next load-more asks for page 3 again; page 1 is
                // never lowered to 0.
                if (reply1current > 1) {
                    reply1current = reply1current - 1;
                }
                binding.finddetailRefreshLayout.finishRefresh();
                binding.finddetailRefreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Fetches the next page of second-level replies for one comment, using that comment's own
     * reply2current. New entries are appended to its replys2, and the outer adapter is refreshed
     * so the nested list is rebuilt.
     */
    private void getReply2List(TopicReply topicReply) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
            jsonObject.put("commentId", topicReply.getId());
            jsonObject.put("current", topicReply.getReply2current());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.REPLY_REPLY_LIST, jsonObject.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject result) {
                try {
                    JSONArray jsonArray = result.getJSONArray("list");
                    // A page with fewer than 10 items is treated as the last page and hides the
                    // expand row; for example 7 items hide it. A full page of 10 keeps it, so
                    // another tap asks for the following page.
                    if (jsonArray.length() < 10) {
                        topicReply.setShowMoreTv(false);
                    } else {
                        topicReply.setShowMoreTv(true);
                    }
                    for (int i = 0; i < jsonArray.length(); i++) {
                        TopicReply reply2 = new Gson().fromJson(jsonArray.get(i).toString(), TopicReply.class);

                        // A linear scan by id against everything already in the nested list: the
                        // seeded first-reply preview, earlier pages, and replies posted locally
                        // through onActivityResult.
                        boolean isInReply2 = false;
                        for (TopicReply tr : topicReply.getReplys2()) {
                            if (tr.getId().equals(reply2.getId())) {
                                isInReply2 = true;
                            }
                        }
                        if (isInReply2 == false) {
                            topicReply.getReplys2().add(reply2);
                        }
                    }
                    // The counter moves forward only after a page has been parsed. A JSONException
                    // or a failed request leaves it unchanged, so the next tap asks for the same
                    // page again.
                    topicReply.setReply2current(topicReply.getReply2current() + 1);
                } catch (JSONException e) {

                }
                // Refreshing the outer adapter rebinds each comment row, and onBindViewHolder
                // calls setReply2RV, which gives that row's nested RecyclerView a new adapter over
                // the updated list.
                replyAdapter.notifyDataSetChanged();
            }

            @Override
            public void failure(String msg, String result) {

            }
        });
    }

    /**
     * Toggles the like on a comment (top-level or nested). On success the heart icon and count in
     * the given row views are updated from the text now shown and from the local isIsLike flag,
     * not from the response body.
     */
    private void replyPraise(TopicReply topicReply, ImageView imageView, TextView textView) {
        TalkingDataSDK.onEvent(this, "评论的点赞点击", null);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
            // Type "2" with a momentReplyId targets a comment; newsPraise sends type "1" with an
            // empty momentReplyId for the moment itself.
            jsonObject.put("type", "2");
            jsonObject.put("momentId", topicReply.getMomentId());
            jsonObject.put("momentReplyId", topicReply.getId());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.RECOMMEND_PRAISE, jsonObject.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject result) {

                // The current count is parsed from the view's text. For example, "5" becomes "4"
                // when the comment was liked and "6" when it was not.
                int likecount = Integer.parseInt(textView.getText().toString());

                // The request carries no like state; the local flag only decides which way the
                // icon and count move, and it is flipped afterwards so the next tap moves them
                // back.
                if (topicReply.isIsLike()) {
                    imageView.setImageResource(R.mipmap.news_heart_icon);
                    textView.setText("" + (likecount - 1));
                } else {
                    imageView.setImageResource(R.mipmap.news_heart_light_icon);

                    textView.setText("" + (likecount + 1));
                }
                topicReply.setIsLike(!topicReply.isIsLike());
            }

            @Override
            public void failure(String msg, String result) {

            }
        });
    }

    /**
     * Toggles the like on the moment itself. The header heart icon and count are adjusted from the
     * displayed number and topic.isIsLike, then the flag is flipped.
     */
    private void newsPraise() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
            jsonObject.put("type", "1");
            jsonObject.put("momentId", topic.getId());
            jsonObject.put("momentReplyId", "");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.NEWS_PRAISE, jsonObject.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject result) {

                // For example, a header count of "10" becomes "9" if the moment was liked, or "11"
                // otherwise.
                int likecount = Integer.parseInt(binding.finddetailPraisetv.getText().toString());

                if (topic.isIsLike()) {
                    binding.finddetailPraiseiv.setImageResource(R.mipmap.news_heart_icon);

                    binding.finddetailPraisetv.setText("" + (likecount - 1));
                } else {
                    binding.finddetailPraiseiv.setImageResource(R.mipmap.news_heart_light_icon);

                    binding.finddetailPraisetv.setText("" + (likecount + 1));
                }
                topic.setIsLike(!topic.isIsLike());
            }

            @Override
            public void failure(String msg, String result) {

            }
        });
    }

    /**
     * Adds or removes the moment's author from the user's love list: status "0" is sent when
     * topic.isPeopleLike is true and "1" otherwise. The button and toast on success follow the
     * same flag before it is flipped.
     */
    private void addLove() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
            jsonObject.put("likeUserId", topic.getUserId());
            if (topic.isPeopleLike()) {
                jsonObject.put("status", "0");
            } else {
                jsonObject.put("status", "1");
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.ADD_LOVE_LIST, jsonObject.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject result) {
                // The flag still holds its value from before the request here; it is flipped only
                // at the end, so the text and toast match the action just sent.
                if (topic.isPeopleLike()) {
                    Toast.makeText(FindDetailAty.this, "已取消喜欢！", Toast.LENGTH_SHORT).show();
                    binding.finddetailAddloveiv.setVisibility(View.VISIBLE);
                    binding.finddetailAddlovetv.setText("喜欢");
                } else {
                    Toast.makeText(FindDetailAty.this, "已添加为你的喜欢！", Toast.LENGTH_SHORT).show();
                    binding.finddetailAddloveiv.setVisibility(View.GONE);
                    binding.finddetailAddlovetv.setText("取消喜欢");
                }
                topic.setPeopleLike(!topic.isPeopleLike());
            }

            @Override
            public void failure(String msg, String result) {

            }
        });
    }

    /**
     * Index of the banner page now shown. onPageSelected writes it and the indicator adapter reads
     * it to decide which dot is highlighted.
     */
    private int bannerPosition = 0;
    /**
     * Points to the same list object as topic.getContentLink(). It is also passed whole to
     * GalleryAty when an image is tapped.
     */
    private ArrayList<String> banners;
    private RecyclerView.Adapter<IndicatorHolder> indicatorAdapter;
    /**
     * setDetailData runs after every detail reload, so without this guard a new page listener
     * would be added to the banner each time the screen resumes.
     */
    private boolean bannerListenerAdded = false;

    /**
     * Configures the image banner for the current banners list. With a single image, auto-loop and
     * swiping are turned off; a one-time page listener drives the indicator; and a new adapter
     * loads each image with Glide and opens the gallery on tap.
     */
    private void initBanner() {
        if (banners.size() == 1) {
            binding.finddetailBanner.isAutoLoop(false);
            binding.finddetailBanner.setUserInputEnabled(false);
        }
        if (!bannerListenerAdded) {
        bannerListenerAdded = true;
        binding.finddetailBanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                // Only the stored index changes; rebinding every dot lets onBindViewHolder move
                // the highlight to the selected page.
                bannerPosition = position;
                indicatorAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        }
        // A new adapter is set on every call, replacing the previous one, so a reloaded topic's
        // image list is shown.
        binding.finddetailBanner.setAdapter(new BannerImageAdapter<String>(banners) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                Glide.with(FindDetailAty.this).load(data).into(holder.imageView);

                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(FindDetailAty.this, GalleryAty.class);
                        // The gallery receives the full list and the tapped index, so it can open
                        // on the same image.
                        intent.putStringArrayListExtra("photoList", banners);
                        intent.putExtra("selectPosition", position);
                        startActivity(intent);
                    }
                });
            }
        });
    }

    /**
     * Builds the horizontal dot indicator with one item per banner image. The adapter reads
     * banners and bannerPosition at bind time, so notifyDataSetChanged from the page listener is
     * enough to move the highlight.
     */
    private void setIndicatorAdapter() {
        indicatorAdapter = new RecyclerView.Adapter<IndicatorHolder>() {

            @NonNull
            @Override
            public IndicatorHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.finddetail_banner_indi, parent, false);
                return new IndicatorHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull IndicatorHolder holder, int position) {
                // Exactly one dot, the one at bannerPosition, shows the selected view; every other
                // dot shows the normal view.
                if (position == bannerPosition) {
                    holder.indicatorNormal.setVisibility(View.GONE);
                    holder.indicatorSelected.setVisibility(View.VISIBLE);
                } else {
                    holder.indicatorNormal.setVisibility(View.VISIBLE);
                    holder.indicatorSelected.setVisibility(View.GONE);
                }
                // The spacer after the last dot is hidden so the row has no trailing gap. For
                // example, with 3 images the spacer shows on dots 0 and 1 but not on dot 2.
                if (position == banners.size() - 1) {
                    holder.indicatorSpace.setVisibility(View.GONE);
                } else {
                    holder.indicatorSpace.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public int getItemCount() {
                return banners.size();
            }
        };
        binding.finddetailIndicator.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.finddetailIndicator.setAdapter(indicatorAdapter);
    }

    /**
     * Holds the three views of one indicator dot: the normal state, the selected state and the
     * trailing spacer.
     */
    class IndicatorHolder extends RecyclerView.ViewHolder {
        private View indicatorNormal, indicatorSelected, indicatorSpace;

        public IndicatorHolder(@NonNull View itemView) {
            super(itemView);
            indicatorNormal = itemView.findViewById(R.id.finddetailbanner_indi_normal);
            indicatorSelected = itemView.findViewById(R.id.finddetailbanner_indi_select);
            indicatorSpace = itemView.findViewById(R.id.finddetailbanner_indi_space);
        }
    }

    /**
     * The single audio player for this screen. It is released before being replaced in
     * initMediaPlayer and in onDestroy, and set to null only in onDestroy.
     */
    private MediaPlayer mediaPlayer;

    /**
     * True only after onPrepared has fired for the current player. initMediaPlayer sets it to
     * false before creating a new player, and the play button checks it before touching the
     * player.
     */
    private boolean mediaPreSuc = false;

    /**
     * Formats an epoch-millisecond value with the given SimpleDateFormat pattern in the default
     * time zone; for example "yyyy-MM-dd" gives only the date.
     */
    private String timeFormat(long time, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return sdf.format(calendar.getTime());
    }

    /**
     * Resets the progress UI, replaces any existing player, and attaches the prepared, completion
     * and play-button listeners. It then calls setMediaPlayer, which starts asynchronous
     * preparation, so the listeners are in place before any callback can fire.
     */
    private void initMediaPlayer() {
        binding.finddetailProgress.setProgress(0);
        binding.finddetailCurrenttime.setText("00:00");

        if (mediaPlayer != null) {
            // Because onResume reloads the detail and calls this again for audio moments, the
            // earlier player is released here before a new one replaces it.
            mediaPlayer.release();
        }
        mediaPreSuc = false;
        mediaPlayer = new MediaPlayer();

        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mediaPreSuc = true;
                // The progress maximum is the duration in milliseconds, and the total label shows
                // whole seconds. For example, 7400 ms gives "00:07" and 45000 ms gives "00:45".
                binding.finddetailProgress.setMaxProgress(mediaPlayer.getDuration());
                if (mediaPlayer.getDuration() / 1000 < 10) {
                    binding.finddetailTotaltime.setText("00:0" + mediaPlayer.getDuration() / 1000);
                } else {
                    binding.finddetailTotaltime.setText("00:" + mediaPlayer.getDuration() / 1000);
                }

            }
        });
        // When playback ends, the progress and icon return to the start state, and the pending
        // ticker is removed so it stops updating.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                binding.finddetailProgress.setProgress(0);
                binding.finddetailCurrenttime.setText("00:00");
                binding.finddetailPlaybt.setImageResource(R.mipmap.matchvideo_play_icon);

                handler.removeCallbacks(runnable);
            }
        });
        binding.finddetailPlaybt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer != null) {
                    // A tap before preparation finishes only shows a loading toast. After
                    // preparation, each tap switches between pause and start.
                    if (mediaPreSuc) {
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.pause();
                            binding.finddetailPlaybt.setImageResource(R.mipmap.matchvideo_play_icon);
                        } else {
                            mediaPlayer.start();
                            binding.finddetailPlaybt.setImageResource(R.mipmap.matchvideo_pause_icon);
                            // Each start schedules a new ticker. The ticker stops rescheduling
                            // itself at the first run where the player is not playing.
                            startUpdatingProgress();
                        }
                    } else {
                        Toast.makeText(FindDetailAty.this, "正在载入...请稍后", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        setMediaPlayer();
    }

    /**
     * Uses the first content link as the audio URL. reset() returns the player to the idle state
     * that setDataSource needs. A null or empty URL is skipped, which leaves mediaPreSuc false, so
     * the play button keeps showing the loading toast.
     */
    private void setMediaPlayer() {
        String voiceUrl = topic.getContentLink().get(0);
        if (voiceUrl != null) {
            if (!voiceUrl.isEmpty()) {
                try {
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(voiceUrl);
                    // prepareAsync returns at once; the onPrepared listener later sets mediaPreSuc
                    // and fills in the duration.
                    mediaPlayer.prepareAsync();
                } catch (Exception e) {
                    // On any exception the stack trace is printed and the player stays unprepared,
                    // so play taps keep showing the loading toast.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Created when the activity is constructed, so its posted runnables run on the thread that
     * built the activity, where the views can be updated.
     */
    private Handler handler = new Handler();
    /**
     * The most recently scheduled ticker, kept so that completion and onDestroy can remove it from
     * the handler.
     */
    private Runnable runnable;

    /**
     * Starts a ticker that, one second after each run, copies the playback position into the
     * progress bar and the elapsed-time label.
     */
    private void startUpdatingProgress() {
        runnable = new Runnable() {
            @Override
            public void run() {
                // The chain continues only while the player exists and is playing. After a pause,
                // completion or release, the next run does nothing and posts nothing.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    binding.finddetailProgress.setProgress(mediaPlayer.getCurrentPosition());
                    // The label shows whole elapsed seconds plus one. For example, a position of
                    // 2500 ms gives 2 + 1, shown as "00:03".
                    if (mediaPlayer.getCurrentPosition() / 1000 < 10) {
                        binding.finddetailCurrenttime.setText("00:0" + (1 + mediaPlayer.getCurrentPosition() / 1000));
                    } else {
                        binding.finddetailCurrenttime.setText("00:" + (1 + mediaPlayer.getCurrentPosition() / 1000));
                    }
                    handler.postDelayed(this, 1000);
                }
            }
        };
        handler.postDelayed(runnable, 1000);
    }

    /**
     * Pausing here also ends the ticker chain, because its next run sees isPlaying false. The icon
     * is reset so the next tap resumes playback.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            binding.finddetailPlaybt.setImageResource(R.mipmap.matchvideo_play_icon);
        }
    }

    /**
     * The player is released and the field set to null, so a ticker that is still pending and the
     * play button's null check no longer touch it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        handler.removeCallbacks(runnable);
    }

    /**
     * Nickname of the second-level reply being answered. Only nested-row reply buttons set it, and
     * only the nested branch of onActivityResult reads it.
     */
    private String currentReplyNickname;
    /**
     * The nested list that a newly posted second-level reply will be prepended to. Both reply
     * buttons set it before launching ReplyAty.
     */
    private ArrayList<TopicReply> currentReplys2;

    /**
     * ReplyAty reports a posted reply with result code 666 and extras for the content, the target
     * id, the reply status and the new id. The reply is built from the stored profile and inserted
     * locally, so the list does not have to be reloaded.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 666) {
            if (resultCode == 666) {
                TalkingDataSDK.onEvent(this, "评论发送点击", null);
                String replyContent = data.getStringExtra("replyContent");
                String replyId = data.getStringExtra("replyId");
                String replystatus = data.getStringExtra("replystatus");
                String newID = data.getStringExtra("newID");

                // The reply id "0" is what the header input button sends for a comment on the
                // moment itself; any other id means a reply to an existing comment.
                if (replyId.equals("0")) {

                    // A new top-level comment gets an empty nested list and a nested page counter
                    // of 1, like the items built in getReply1List, so its expand and reply actions
                    // work.
                    TopicReply topicReply = new TopicReply();
                    topicReply.setReply2current(1);
                    topicReply.setReplys2(new ArrayList<>());
                    topicReply.setId(newID);
                    topicReply.setUserId(SPUtils.getUserId());
                    topicReply.setNickname(SPUtils.getUserInfo().getNickname());
                    topicReply.setImage(SPUtils.getUserInfo().getImage());
                    topicReply.setAge(SPUtils.getUserInfo().getAge() + "");
                    topicReply.setGender(SPUtils.getUserInfo().getGender());
                    topicReply.setIsLike(false);
                    topicReply.setReal(SPUtils.getUserInfo().isIsReal());
                    topicReply.setLikeCount("0");
                    topicReply.setCreateTime(System.currentTimeMillis());
                    topicReply.setContent(replyContent);
                    // An empty placeholder fills the first-reply slot, so any code that reads
                    // getFirstReply() on this item gets an object rather than null.
                    topicReply.setFirstReply(new TopicReply());
                    // The author badge is shown when the current user is the one who posted the
                    // moment.
                    topicReply.setAuthor(topic.getUserId().equals(SPUtils.getUserId()));
                    topicReply.setAvatarImage(SPUtils.getUserInfo().getAvatarImage());
                    topicReply.setAvatarPosition(SPUtils.getUserInfo().getAvatarPosition());
                    topicReply.setVIP(SPUtils.getUserInfo().isIsVIP());

                    // Index 0 puts the new comment at the top of the list without a reload.
                    replys1.add(0, topicReply);
                } else {
                    TopicReply topicReply = new TopicReply();
                    topicReply.setId(newID);
                    topicReply.setUserId(SPUtils.getUserId());
                    topicReply.setNickname(SPUtils.getUserInfo().getNickname());
                    topicReply.setImage(SPUtils.getUserInfo().getImage());
                    topicReply.setAge(SPUtils.getUserInfo().getAge() + "");
                    topicReply.setGender(SPUtils.getUserInfo().getGender());
                    topicReply.setIsLike(false);
                    topicReply.setIsReal(SPUtils.getUserInfo().isIsReal());
                    topicReply.setLikeCount("0");
                    topicReply.setCreateTime(System.currentTimeMillis());
                    topicReply.setContent(replyContent);
                    // replystatus "1" (reply to a top-level comment) or "2" (reply to a nested
                    // reply) is stored as the type. setReply2RV adds the "reply to nickname"
                    // prefix only when the type is neither null nor "1".
                    topicReply.setType(replystatus);
                    // Because a type of "1" suppresses the prefix, a nickname left over from an
                    // earlier nested tap is stored but never shown for replies to top-level
                    // comments.
                    topicReply.setReplyNickname(currentReplyNickname);
                    topicReply.setAuthor(topic.getUserId().equals(SPUtils.getUserId()));
                    topicReply.setAvatarImage(SPUtils.getUserInfo().getAvatarImage());
                    topicReply.setAvatarPosition(SPUtils.getUserInfo().getAvatarPosition());
                    topicReply.setVIP(SPUtils.getUserInfo().isIsVIP());
                    // The reply goes into whichever nested list was captured when the reply button
                    // was tapped, at index 0, so it appears first under that comment.
                    currentReplys2.add(0, topicReply);
                }
                replyAdapter.notifyDataSetChanged();

                // Only the model count changes here. The header labels are written from topic in
                // setDetailData, and onResume, which runs after this callback when the screen
                // returns, reloads the topic.
                topic.setCommentCount("" + (Integer.parseInt(topic.getCommentCount()) + 1));

                // A local top-level insert can make a list that was empty non-empty, so the
                // placeholder visibility is recomputed.
                if (replys1.size() == 0) {
                    binding.finddetailNullbg.setVisibility(View.VISIBLE);
                } else {
                    binding.finddetailNullbg.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Adapter for the top-level comments in replys1; each row also hosts a nested RecyclerView for
     * that comment's second-level replies.
     */
    private RecyclerView.Adapter<FindReplyHolder> replyAdapter;

    /**
     * Sets up the refresh layout and the top-level comment adapter. Pull-to-refresh is turned off,
     * but its listener is still installed; load-more asks for the next page through getReply1List.
     */
    private void setReply1RV() {
        binding.finddetailRefreshLayout.setEnableRefresh(false);
        binding.finddetailRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reply1current = 1;
                getReply1List();
            }
        });
        binding.finddetailRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is raised before the request is sent. If the request fails,
                // getReply1List lowers it again.
                reply1current = reply1current + 1;
                getReply1List();
            }
        });

        replyAdapter = new RecyclerView.Adapter<FindReplyHolder>() {
            @NonNull
            @Override
            public FindReplyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.findreply_view, parent, false);
                return new FindReplyHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull FindReplyHolder holder, int position) {
                // All row fields are rebound from replys1 on every bind, and each visibility is
                // set in both branches, so a recycled row keeps nothing from the item it showed
                // before.
                Glide.with(FindDetailAty.this).load(replys1.get(position).getImage()).into(holder.headPic);
                // An avatarPosition of 1 puts the frame image in the top overlay and hides the
                // bottom one; any other value does the reverse. Only the visible overlay loads an
                // image.
                if (replys1.get(position).getAvatarPosition() == 1) {
                    holder.headpictopbg.setVisibility(View.VISIBLE);
                    holder.headpicbottombg.setVisibility(View.INVISIBLE);
                    Glide.with(FindDetailAty.this).load(replys1.get(position).getAvatarImage()).into(holder.headpictopbg);

                } else {
                    holder.headpictopbg.setVisibility(View.INVISIBLE);
                    holder.headpicbottombg.setVisibility(View.VISIBLE);
                    Glide.with(FindDetailAty.this).load(replys1.get(position).getAvatarImage()).into(holder.headpicbottombg);

                }

                if (replys1.get(position).isAuthor()) {
                    holder.author.setVisibility(View.VISIBLE);
                } else {
                    holder.author.setVisibility(View.GONE);
                }
                holder.headPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping one's own avatar does nothing; any other user's avatar opens
                        // that user's home screen.
                        if (!replys1.get(position).getUserId().equals(SPUtils.getUserId())) {
                            Intent intent = new Intent(FindDetailAty.this, UserHomeAty.class);
                            intent.putExtra("userId", replys1.get(position).getUserId());
                            startActivity(intent);
                        }
                    }
                });
                holder.age.setText(replys1.get(position).getAge());
                // Gender 1 gets the cityfg_item_man icon and background with blue age text; every
                // other value gets the woman resources with pink age text.
                if (replys1.get(position).getGender() == 1) {
                    holder.genderIcon.setImageResource(R.mipmap.cityfg_item_man_icon);
                    holder.genderll.setBackgroundResource(R.drawable.cityfg_item_man_bg);
                    holder.age.setTextColor(Color.parseColor("#00D1FF"));
                } else {
                    holder.genderIcon.setImageResource(R.mipmap.cityfg_item_woman_icon);
                    holder.genderll.setBackgroundResource(R.drawable.cityfg_item_woman_bg);
                    holder.age.setTextColor(Color.parseColor("#FF72B5"));
                }
                if (replys1.get(position).isReal()) {
                    holder.realname.setVisibility(View.VISIBLE);
                } else {
                    holder.realname.setVisibility(View.GONE);
                }
                if (replys1.get(position).isVIP()) {
                    holder.vipIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.vipIcon.setVisibility(View.GONE);
                }

                // Top-level comments are shown without a name prefix; only [key] tokens are turned
                // into emoji images.
                setEmojiText(holder.content, replys1.get(position).getContent(), null);

                holder.nickname.setText(replys1.get(position).getNickname());
                // The colour is reset to grey first, so a recycled row does not keep a colour from
                // a previous item before setTextColorForVIP applies its own rule.
                holder.nickname.setTextColor(0xFF999999);
                Utils.setTextColorForVIP(holder.nickname, replys1.get(position).isVIP());
                holder.timetv.setText(timeFormat(replys1.get(position).getCreateTime(), "yyyy-MM-dd"));

                holder.replytv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Records which nested list the new reply belongs to; onActivityResult
                        // adds the posted reply there. replystatus "1" with this comment's id
                        // marks a reply to a top-level comment.
                        currentReplys2 = replys1.get(position).getReplys2();

                        Intent intent = new Intent(FindDetailAty.this, ReplyAty.class);
                        intent.putExtra("replyUserId", replys1.get(position).getUserId());
                        intent.putExtra("replyNewsId", topic.getId());
                        intent.putExtra("replyId", replys1.get(position).getId());
                        intent.putExtra("replystatus", "1");
                        // Request code 666 is used, but onActivityResult checks only the result
                        // code.
                        startActivityForResult(intent, 666);
                    }
                });
                if (replys1.get(position).isIsLike()) {
                    holder.praiseiv.setImageResource(R.mipmap.news_heart_light_icon);
                } else {
                    holder.praiseiv.setImageResource(R.mipmap.news_heart_icon);
                }

                // The like count is shown as the server sent it; replyPraise later parses this
                // same text to adjust it.
                holder.praisetv.setText(replys1.get(position).getLikeCount());
                holder.praisell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        replyPraise(replys1.get(position), holder.praiseiv, holder.praisetv);
                    }
                });

                // Before any nested page has loaded (counter still 1), the label includes the
                // total reply count; after that it shows a generic "more" label.
                if (replys1.get(position).isShowMoreTv()) {
                    holder.showmorell.setVisibility(View.VISIBLE);
                    if (replys1.get(position).getReply2current() == 1) {
                        holder.showmoretv.setText("展开" + replys1.get(position).getReplyCount() + "条回复");

                    } else {
                        holder.showmoretv.setText("展开更多回复");
                    }
                    holder.showmoretv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Each tap loads the next nested page for this comment. The row's
                            // label and visibility update when the outer adapter is refreshed.
                            getReply2List(replys1.get(position));
                        }
                    });
                } else {
                    holder.showmorell.setVisibility(View.GONE);
                }

                // An empty nested list is hidden, so a row without replies takes up no extra
                // space.
                if (replys1.get(position).getReplys2().size() == 0) {
                    holder.itemRecyclerView.setVisibility(View.GONE);
                } else {
                    holder.itemRecyclerView.setVisibility(View.VISIBLE);
                }
                // Every bind gives the nested RecyclerView a new adapter over this comment's
                // replys2, which is how appended pages and local inserts appear.
                setReply2RV(replys1.get(position), holder.itemRecyclerView);
            }

            @Override
            public int getItemCount() {
                return replys1.size();
            }
        };
        binding.finddetailReplyrl.setLayoutManager(new LinearLayoutManager(this));
        binding.finddetailReplyrl.setAdapter(replyAdapter);
    }

    /**
     * Renders one comment's second-level replies with the same row layout as top-level comments.
     * Each child hides its own nested list and expand row, so nesting stops at two levels, and
     * replys2 is read at bind time.
     */
    private void setReply2RV(TopicReply topicReply, RecyclerView recyclerView) {
        RecyclerView.Adapter<FindReplyHolder> adapter = new RecyclerView.Adapter<FindReplyHolder>() {
            @NonNull
            @Override
            public FindReplyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.findreply_view, parent, false);
                return new FindReplyHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull FindReplyHolder holder, int position) {
                // Children never show a further nested list or expand row, even though the shared
                // layout contains them.
                holder.itemRecyclerView.setVisibility(View.GONE);
                holder.showmorell.setVisibility(View.GONE);
                Glide.with(FindDetailAty.this).load(topicReply.getReplys2().get(position).getImage()).into(holder.headPic);
                if (topicReply.getReplys2().get(position).getAvatarPosition() == 1) {
                    holder.headpictopbg.setVisibility(View.VISIBLE);
                    holder.headpicbottombg.setVisibility(View.INVISIBLE);
                    Glide.with(FindDetailAty.this).load(topicReply.getReplys2().get(position).getAvatarImage()).into(holder.headpictopbg);

                } else {
                    holder.headpictopbg.setVisibility(View.INVISIBLE);
                    holder.headpicbottombg.setVisibility(View.VISIBLE);
                    Glide.with(FindDetailAty.this).load(topicReply.getReplys2().get(position).getAvatarImage()).into(holder.headpicbottombg);

                }

                if (topicReply.getReplys2().get(position).isAuthor()) {
                    holder.author.setVisibility(View.VISIBLE);
                } else {
                    holder.author.setVisibility(View.GONE);
                }
                holder.headPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!topicReply.getReplys2().get(position).getUserId().equals(SPUtils.getUserId())) {
                            Intent intent = new Intent(FindDetailAty.this, UserHomeAty.class);
                            intent.putExtra("userId", topicReply.getReplys2().get(position).getUserId());
                            startActivity(intent);
                        }
                    }
                });
                holder.age.setText(topicReply.getReplys2().get(position).getAge());
                if (topicReply.getReplys2().get(position).getGender() == 1) {
                    holder.genderIcon.setImageResource(R.mipmap.cityfg_item_man_icon);
                    holder.genderll.setBackgroundResource(R.drawable.cityfg_item_man_bg);
                    holder.age.setTextColor(Color.parseColor("#00D1FF"));
                } else {
                    holder.genderIcon.setImageResource(R.mipmap.cityfg_item_woman_icon);
                    holder.genderll.setBackgroundResource(R.drawable.cityfg_item_woman_bg);
                    holder.age.setTextColor(Color.parseColor("#FF72B5"));
                }
                if (topicReply.getReplys2().get(position).isIsReal()) {
                    holder.realname.setVisibility(View.VISIBLE);
                } else {
                    holder.realname.setVisibility(View.GONE);
                }

                // A null type (server data or the seeded preview) or "1" shows the content alone.
                // Any other type adds a prefix naming the reply's target; for example type "2"
                // with replyNickname "Ann" and content "hi" shows the prefix, "Ann", then "hi".
                if (topicReply.getReplys2().get(position).getType() == null || topicReply.getReplys2().get(position).getType().equals("1")) {
                    setEmojiText(holder.content, topicReply.getReplys2().get(position).getContent(), null);
                } else {

                    setEmojiText(holder.content, topicReply.getReplys2().get(position).getContent(), topicReply.getReplys2().get(position).getReplyNickname());
                }
                if (topicReply.getReplys2().get(position).isVIP()) {
                    holder.vipIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.vipIcon.setVisibility(View.GONE);
                }

                holder.nickname.setText(topicReply.getReplys2().get(position).getNickname());
                holder.nickname.setTextColor(0xFF999999);
                Utils.setTextColorForVIP(holder.nickname, topicReply.getReplys2().get(position).isVIP());
                holder.timetv.setText(timeFormat(topicReply.getReplys2().get(position).getCreateTime(), "yyyy-MM-dd"));

                holder.replytv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Replying to a nested reply stores both the target list and the nickname
                        // being answered. replystatus "2" and this reply's id go to ReplyAty.
                        currentReplys2 = topicReply.getReplys2();
                        currentReplyNickname = topicReply.getReplys2().get(position).getNickname();

                        Intent intent = new Intent(FindDetailAty.this, ReplyAty.class);
                        intent.putExtra("replyUserId", topicReply.getReplys2().get(position).getUserId());
                        intent.putExtra("replyNewsId", topic.getId());
                        intent.putExtra("replyId", topicReply.getReplys2().get(position).getId());
                        intent.putExtra("replystatus", "2");
                        startActivityForResult(intent, 666);
                    }
                });
                if (topicReply.getReplys2().get(position).isIsLike()) {
                    holder.praiseiv.setImageResource(R.mipmap.news_heart_light_icon);
                } else {
                    holder.praiseiv.setImageResource(R.mipmap.news_heart_icon);
                }

                // The expand row and its label are hidden again, so neither can appear in a nested
                // child row.
                holder.showmorell.setVisibility(View.GONE);
                holder.showmoretv.setVisibility(View.GONE);
                // The like count is shown as the server sent it; replyPraise parses this same text
                // when the heart is tapped.
                holder.praisetv.setText(topicReply.getReplys2().get(position).getLikeCount());
                holder.praisell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        replyPraise(topicReply.getReplys2().get(position), holder.praiseiv, holder.praisetv);
                    }
                });

            }

            @Override
            public int getItemCount() {
                return topicReply.getReplys2().size();
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Builds the display text for a comment. When a name is given, it is prefixed as a
     * two-character reply marker plus the name, and the name is coloured grey. Each [key] token
     * found in FaceManager's emoji map is replaced by an image span of that emoji's bitmap.
     */
    private void setEmojiText(TextView textView, CharSequence text, String name) {
        // 写中文本特殊处理，如果回复某某：这种处理，大概就是[emoj]  回复某某：   [emoj]   ：
        // 这种表情

        if (name != null) {
            // The marker is exactly two characters, which is why the grey span later runs from 2
            // to 2 + name.length. For example, the name "Ann" is coloured over indices 2 to 5.
            text = "回复" + name + "：" + text;
        }
        Editable value = null;
        // 如果是 EditText
        if (textView instanceof EditText && text instanceof Editable) {
            value = (Editable) text;
            MyImageSpan[] myImageSpans = value.getSpans(0, text.length(), MyImageSpan.class);
            for (MyImageSpan span : myImageSpans) {
                value.removeSpan(span);
            }
        } else {
            // A plain TextView gets a new SpannableStringBuilder holding the same characters as
            // text, so match positions in text are also valid positions in value.
            value = new SpannableStringBuilder(text);
        }
        // 正则表达式查找内容中的表情文字
        Pattern pattern = Pattern.compile("\\[(\\S+?)\\]");
        // The matcher runs on text after the prefix has been added, so its start and end offsets
        // line up with value.
        Matcher matcher = pattern.matcher(text);
        // The non-greedy pattern matches each bracketed token that contains no whitespace; for
        // example "[a][b]" gives two keys. Tokens not found in the emoji map, or whose emoji has
        // no bitmap, stay as plain text.
        while (matcher.find()) {
            String key = matcher.group();
            // The map is looked up with the whole match, brackets included.
            Emoji emoji = FaceManager.getEmojiMap().get(key);
            if (emoji != null) {
                // 生成对应表情的Bitmap
                Bitmap bitmap = emoji.getIcon();
                if (bitmap != null) {
                    // 创建图片Span表情
                    MyImageSpan imageSpan = new MyImageSpan(this, bitmap);
                    // 用图片Span替换内容中的表情文字
                    value.setSpan(imageSpan, matcher.start(), matcher.end(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
        }

        if (name != null) {
            // The grey span covers only the name, not the two-character marker before it or the
            // colon after it.
            value.setSpan(new ForegroundColorSpan(0xFF999999), 2, name.length() + 2,
                    // 设定开始和结束位置，以及应用范围
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        // 让记录光标的地方不发生改变
        int index = textView.getSelectionStart();
        // A plain TextView receives the rebuilt text. An EditText already holds the edited
        // Editable, so for it only the cursor position is restored.
        if (!(textView instanceof EditText)) {
            textView.setText(value);
        }
        // 重新设置光标位置
        if (textView instanceof EditText) {
            ((EditText) textView).setSelection(index);
        }
    }


    /**
     * The moment is reloaded every time the screen comes to the foreground, including on return
     * from ReplyAty, the gallery or a profile screen. Each reload reruns setDetailData with fresh
     * counts and states.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getTopicDetail();
    }

    /**
     * Fetches the moment by topicid and replaces topic with the parsed result; on success it sets
     * the VIP icon and calls setDetailData.
     */
    private void getTopicDetail() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
            jsonObject.put("momentId", topicid);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.TOPIC_DETAIL, jsonObject.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject result) {
                // A new object replaces the field, so the listeners attached earlier, which read
                // topic when they run, use the reloaded data.
                topic = new Gson().fromJson(result.toString(), Topic.class);
                if (topic.isVip()) {
                    binding.finddetailVipicon.setVisibility(View.VISIBLE);
                } else {
                    binding.finddetailVipicon.setVisibility(View.GONE);
                }
                setDetailData();
            }

            @Override
            public void failure(String msg, String result) {
                // If the moment cannot be loaded, the screen closes, since every header action
                // depends on topic.
                FindDetailAty.this.finish();
            }
        });
    }

    /**
     * Writes every header field from topic and attaches its click handlers, then chooses the
     * banner, text and audio sections from contentType. It runs after every successful detail
     * load.
     */
    private void setDetailData() {

        binding.finddetailSharetv.setText(topic.getShareCount() + "");
        binding.finddetailReplytv.setText(topic.getCommentCount());
        if (topic.isPeopleLike()) {
            binding.finddetailAddloveiv.setVisibility(View.GONE);
            binding.finddetailAddlovetv.setText("取消喜欢");
        } else {
            binding.finddetailAddloveiv.setVisibility(View.VISIBLE);
            binding.finddetailAddlovetv.setText("喜欢");
        }
        if (topic.isIsLike()) {
            binding.finddetailPraiseiv.setImageResource(R.mipmap.news_heart_light_icon);
        } else {
            binding.finddetailPraiseiv.setImageResource(R.mipmap.news_heart_icon);
        }
        binding.finddetailPraisetv.setText(topic.getLikeCount());

        // The comment count string is parsed for the total label; for example "12" is shown as a
        // total of 12. A value that is not numeric throws here.
        binding.finddetailTotaltv.setText("共" + Integer.parseInt(topic.getCommentCount()) + "条评论");

        Glide.with(this).load(topic.getImage()).into(binding.finddetailHead);
        if (topic.getAvatarPosition() == 1) {
            binding.finddetailHeadpictopbg.setVisibility(View.VISIBLE);
            binding.finddetailHeadpicbottombg.setVisibility(View.INVISIBLE);
            Glide.with(this).load(topic.getAvatarImage()).into(binding.finddetailHeadpictopbg);
        } else {
            binding.finddetailHeadpictopbg.setVisibility(View.INVISIBLE);
            binding.finddetailHeadpicbottombg.setVisibility(View.VISIBLE);
            Glide.with(this).load(topic.getAvatarImage()).into(binding.finddetailHeadpicbottombg);
        }

        binding.finddetailNickname.setText(topic.getNickname());
        binding.finddetailNickname.setTextColor(Color.BLACK);
        Utils.setTextColorForVIP(binding.finddetailNickname, topic.isVip());
        binding.finddetailHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!topic.getUserId().equals(SPUtils.getUserId())) {
                    Intent intent = new Intent(FindDetailAty.this, UserHomeAty.class);
                    intent.putExtra("userId", topic.getUserId());
                    startActivity(intent);
                }
            }
        });

        binding.finddetailAddlove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TalkingDataSDK.onEvent(FindDetailAty.this, "喜欢点击", null);
                addLove();
            }
        });

        // The owner of the moment sees the delete icon, and the same button opens the delete
        // dialog. Everyone else sees the more icon, which opens ReportAty for the author.
        if (topic.getUserId().equals(SPUtils.getUserId())) {
            binding.finddetailMore.setImageResource(R.mipmap.newsaty_delete_icon);
        } else {
            binding.finddetailMore.setImageResource(R.mipmap.finddetail_more_icon);
        }
        binding.finddetailMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (topic.getUserId().equals(SPUtils.getUserId())) {
                    showDeleteDialog(topic.getId());
                } else {
                    TalkingDataSDK.onEvent(FindDetailAty.this, "举报点击", null);
                    Intent intent = new Intent(FindDetailAty.this, ReportAty.class);
                    intent.putExtra("reportUserId", topic.getUserId());
                    startActivity(intent);
                }
            }
        });

        // contentType "1" and "4" show the image banner. "1" also shows the text content, and "3"
        // shows the audio player instead. For example, "4" shows the banner without the text, and
        // any other value shows none of these sections.
        if (topic.getContentType().equals("1") || topic.getContentType().equals("4")) {
            binding.finddetailBannerll.setVisibility(View.VISIBLE);
            // The banner works on the moment's own content-link list; initBanner and the indicator
            // read it through this field.
            banners = topic.getContentLink();
            // The indicator adapter must exist before initBanner, because the page listener that
            // initBanner attaches calls indicatorAdapter.notifyDataSetChanged.
            setIndicatorAdapter();
            initBanner();
        } else {
            binding.finddetailBannerll.setVisibility(View.GONE);
        }
        //设置文字内容
        if (topic.getContentType().equals("1")) {
            binding.finddetailContent.setVisibility(View.VISIBLE);
            binding.finddetailContent.setText(topic.getContent());
        } else {
            binding.finddetailContent.setVisibility(View.GONE);
        }
        //设置语音内容
        if (topic.getContentType().equals("3")) {
            binding.finddetailAudiorl.setVisibility(View.VISIBLE);
            Glide.with(this).load(topic.getImage()).into(binding.finddetailOtherimg);
            // For audio moments, a new player is built on each detail load, releasing the one from
            // the previous resume.
            initMediaPlayer();
        } else {
            binding.finddetailAudiorl.setVisibility(View.GONE);
        }

        binding.finddetailTime.setText("发布于" + timeFormat(topic.getTime(), "yyyy-MM-dd HH:mm"));
        binding.finddetailSharell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TalkingDataSDK.onEvent(FindDetailAty.this, "动态分享点击", null);
                // Audio moments are shared with the bundled app icon and an audio item path. Other
                // moments first load the first content link as a bitmap, and the share dialog
                // opens only when that load delivers a resource.
                if (topic.getContentType().equals("3")) {
                    Bitmap bm = BitmapFactory.decodeResource(FindDetailAty.this.getResources(), R.mipmap.app_icon);
                    WechatShareUtils.showShareDialog(FindDetailAty.this, 4, "心觅动态分享", "", "findAudio?itemId=" + topic.getId(), bm, "");
                } else {
                    String imageUrl = topic.getContentLink().get(0);
                    String topicContent = topic.getContent();
                    Glide.with(FindDetailAty.this).asBitmap() // 指定加载为 Bitmap 类型
                            .load(imageUrl) // 这里可以是 URL 或者本地文件路径
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    // An empty content string falls back to the default share
                                    // title; the path includes both the content type and the
                                    // moment id.
                                    WechatShareUtils.showShareDialog(FindDetailAty.this, 4, topicContent.equals("") ? "心觅动态分享" : topicContent, "", "findImg?itemType=" + topic.getContentType() + "&itemId=" + topic.getId(), resource, "");
                                }
                            });
                }
            }
        });
        binding.finddetailPraisell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TalkingDataSDK.onEvent(FindDetailAty.this, "动态点赞点击", null);
                newsPraise();
            }
        });

        // Opens ReplyAty for a comment on the moment itself. The replyId "0" tells
        // onActivityResult to add the result as a top-level comment.
        binding.finddetailShowinput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TalkingDataSDK.onEvent(FindDetailAty.this, "评论的回复点击", null);

                Intent intent = new Intent(FindDetailAty.this, ReplyAty.class);
                intent.putExtra("replyUserId", topic.getUserId());
                intent.putExtra("replyNewsId", topic.getId());
                intent.putExtra("replyId", "0");
                intent.putExtra("replystatus", "1");
                startActivityForResult(intent, 666);
            }
        });

        // Each title is appended as "[#title](titleId)". For example, the titles "a" (id 7) and
        // "b" (id 9) give "[#a](7)[#b](9)". The click listener below receives the link text and
        // the id.
        String topicLinks = "";
        for (int i = 0; i < topic.getTitles().size(); i++) {
            topicLinks = topicLinks + "[#" + topic.getTitles().get(i).getTitle() + "](" + topic.getTitles().get(i).getTitleId() + ")";
        }
        if (topic.getTitles().size() == 0) {
            binding.finddetailTopics.setVisibility(View.GONE);
        } else {
            binding.finddetailTopics.setVisibility(View.VISIBLE);
            binding.finddetailTopics.setContent(topicLinks);

            binding.finddetailTopics.setLinkClickListener(new ExpandableTextView.OnLinkClickListener() {
                @Override
                public void onLinkClickListener(LinkType type, String content, String linkTitleID) {
                    TalkingDataSDK.onEvent(FindDetailAty.this, "话题名称点击", null);

                    // Only SELF links open the topic page. substring(1) drops the leading "#"
                    // added above, so "#a" becomes the topic content "a".
                    if (type.equals(LinkType.SELF)) {
                        Intent intent = new Intent(FindDetailAty.this, HotTopicNewsAty.class);
                        Bundle bundle = new Bundle();
                        HotTopic hotTopic = new HotTopic();
                        hotTopic.setContent(content.substring(1));
                        hotTopic.setId(linkTitleID);
                        bundle.putSerializable("hottopic", hotTopic);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * Shows a full-width confirmation dialog before deleting the moment. It cannot be cancelled by
     * back or outside taps, so only its three views dismiss it; confirm dismisses it and then
     * calls deleteTopic.
     */
    private void showDeleteDialog(String momentid) {
        //获取该平台提供对话框的建造者
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.TipDialog);
        //根据指定的布局文件，获取View对象
        View mView = LayoutInflater.from(this).inflate(R.layout.dialog_match_tip, null);
        TextView dialog_match_content = (TextView) mView.findViewById(R.id.dialog_match_content);
        TextView dialog_match_ok = (TextView) mView.findViewById(R.id.dialog_match_ok);
        TextView dialog_match_cancel = (TextView) mView.findViewById(R.id.dialog_match_cancel);
        ImageView dialog_match_close = (ImageView) mView.findViewById(R.id.dialog_match_close);
        //设置提示对话框的的View对象
        final AlertDialog tipdialog = builder.create();
        // With cancelable set to false, back presses and outside taps leave the dialog open.
        tipdialog.setCancelable(false);
        tipdialog.setView(mView);
        tipdialog.show();
        //设置对话框内的组件内容
        dialog_match_content.setText("确认删除动态？新的精彩等您创作！");
        dialog_match_ok.setText("确认");
        dialog_match_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipdialog.dismiss();
                deleteTopic(momentid);
            }
        });
        dialog_match_cancel.setText("取消");
        dialog_match_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipdialog.dismiss();
            }
        });
        dialog_match_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipdialog.dismiss();
            }
        });
        // The width is changed after show(), through the dialog window's attributes, so the dialog
        // stretches to the screen width.
        WindowManager.LayoutParams mParams = tipdialog.getWindow().getAttributes();
        mParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        tipdialog.getWindow().setAttributes(mParams);
    }

    /**
     * Sends the delete request for the given moment and closes the screen on success. On failure
     * nothing happens, and the screen stays open with the dialog already dismissed.
     */
    private void deleteTopic(String momentid) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
            jsonObject.put("momentId", momentid);
        } catch (JSONException e) {

        }
        XMHTTP.jsonPost(Constant.DELETE_PVA, jsonObject.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject result) {
                // Closing the screen after a successful delete keeps the user from acting on a
                // moment that no longer exists.
                FindDetailAty.this.finish();
            }

            @Override
            public void failure(String msg, String result) {

            }
        });

    }
}
