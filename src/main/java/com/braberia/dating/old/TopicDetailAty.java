/*
 * Shows one moment, picked by the "momentId" intent extra, with its header, its media, a paged
 * list of replies and a box for writing a comment or reply. initViews wires the refresh layout and
 * adapter, then fires the detail and first-page requests, and sets up the input controls and a
 * keyboard listener. pageNumber and replies hold the list paging. replyUserId, tempReplyUserId and
 * replyId pick who a new comment answers. mCurrentState, keyboardIsShow and keepInputOnHide
 * coordinate the system keyboard, the emoji panel and the dimming overlay. A successful send
 * resets the input to a top-level comment through setBgViewStatus(false), then reloads page 1 and
 * the header.
 */
package com.braberia.dating.old;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.TopicDetailAtyBinding;
import com.braberia.dating.home.ReportAty;
import com.braberia.dating.home.UserHomeAty;
import com.braberia.dating.model.Topic;
import com.braberia.dating.model.TopicReply;
import com.braberia.dating.other.Constant;
import com.braberia.dating.other.GalleryAty;
import com.braberia.dating.other.PlayerAty;
import com.braberia.dating.other.XMApplication;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.Utils;
import com.braberia.dating.utils.XMHTTP;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tuikit.timcommon.component.face.CustomFace;
import com.tencent.qcloud.tuikit.timcommon.component.face.Emoji;
import com.tencent.qcloud.tuikit.timcommon.component.face.FaceManager;
import com.tencent.qcloud.tuikit.timcommon.component.face.MyImageSpan;
import com.tencent.qcloud.tuikit.timcommon.util.ThreadUtils;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.face.FaceFragment;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The methods reach every view of the TopicDetailAtyBinding layout through the inherited binding
 * field.
 */
public class TopicDetailAty extends BaseActivity<TopicDetailAtyBinding> {

    /**
     * Read once in initViews and sent with the detail, reply-list and send requests.
     */
    private String momentId;
    /**
     * Backing list of replyAdapter; a page-1 success empties it before appending, and later pages
     * append to the end.
     */
    private ArrayList<TopicReply> replies = new ArrayList<>();
    /**
     * Created in setReplyAdapter, which initViews runs before getReplyList, so the list callback
     * can always call notifyDataSetChanged on it.
     */
    private RecyclerView.Adapter<ReplyHolder> replyAdapter;
    /**
     * One-based page index sent as "current"; load-more raises it before the request, a failed
     * load-more lowers it again, and refresh or a successful send sets it back to 1.
     */
    private int pageNumber = 1;

    /**
     * Wave animation of the audio row, taken from the image view's drawable when playback starts;
     * stopped when playback ends or is tapped off.
     */
    private AnimationDrawable animationDrawable;
    /**
     * Non-null exactly while a clip is loading or playing; the play button uses null versus
     * non-null as its on/off toggle.
     */
    private ExoPlayer exoPlayer;

    /**
     * Author of the moment, filled by each successful detail load; sendReply uses it as the reply
     * target when no reply row was tapped, and it stays null until the first detail load succeeds.
     */
    private String replyUserId;

    /**
     * The three values of mCurrentState: nothing open, system keyboard open, or emoji panel open.
     * The emoji button switches on them.
     */
    private static final int STATE_NONE_INPUT = -1;
    private static final int STATE_SOFT_INPUT = 0;
    private static final int STATE_FACE_INPUT = 1;
    private int mCurrentState = STATE_NONE_INPUT;//输入法的显示状态 有表情软键盘 无 系统软键盘

    /**
     * Author of the tapped reply row; null means the next send is a top-level comment on the
     * moment, and setBgViewStatus(false) puts it back to null.
     */
    private String tempReplyUserId;
    /**
     * Id of the reply being answered, with "0" for a top-level comment; set together with
     * tempReplyUserId and reset alongside it.
     */
    private String replyId = "0";

    /**
     * Last keyboard visibility seen by the global layout listener, kept only to detect changes
     * between shown and hidden.
     */
    private boolean keyboardIsShow = false;
    /**
     * Set when the send button closes an open keyboard, so that closing keeps the input.
     */
    private boolean keepInputOnHide = false;

    @Override
    protected void initViews() {
        // Without this extra the id is null; org.json drops a key whose value is null, so the
        // requests then go out without "momentId".
        momentId = getIntent().getStringExtra("momentId");

        binding.topicdetailatyTitlebar.commontitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.topicdetailatyTitlebar.commontitlebarTitle.setText("详情");

        // The adapter must exist before getReplyList's success callback notifies it.
        setReplyAdapter();

        getTopicDetail();
        getReplyList();
        setInputView();
        setKeyboardListener();
    }

    /**
     * Posts the user id and moment id, builds a Topic from the whole response object and fills the
     * header; it runs again on refresh and after each send, and each run replaces every click
     * listener it sets.
     */
    private void getTopicDetail() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
            jsonObject.put("momentId", momentId);
        }catch (JSONException e){
            throw new RuntimeException(e);
        }

        XMHTTP.jsonPost(Constant.TOPIC_DETAIL, jsonObject.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String response, JSONObject jsonObject) {
                Topic topic = new Gson().fromJson(jsonObject.toString(), Topic.class);
                // The same deserialized topic is captured by every listener set below, so like
                // taps flip this instance's isLike.
                Glide.with(TopicDetailAty.this).load(topic.getImage()).circleCrop().into(binding.topicdetailatyHeadpic);
                binding.topicdetailatyNickname.setText(topic.getNickname());
                binding.topicdetailatyAgeCity.setText(topic.getAge()+" "+topic.getCity());
                binding.topicdetailatyEtv.setContent(topic.getContent());
                binding.topicdetailatyLikecount.setText(topic.getLikeCount());
                binding.topicdetailatyCommentcount.setText(topic.getCommentCount());
                // For a count of 5 this builds 共<font color="#9CE608">5</font>条评论, which
                // Html.fromHtml turns into text with the number in green.
                String replyStr = "共" + "<font color=\"#9CE608\">" + topic.getCommentCount() + "</font>" + "条评论";
                binding.topicdetailatyCommentcount2.setText(Html.fromHtml(replyStr));
                replyUserId = topic.getUserId();

                binding.topicdetailatyReport.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(TopicDetailAty.this, ReportAty.class);
                        intent.putExtra("reportUserId", topic.getUserId());
                        startActivity(intent);
                    }
                });
                binding.topicdetailatyHeadpic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the avatar does nothing when the author has the signed-in user's
                        // gender or is the signed-in user; otherwise it opens that user's home
                        // page.
                        if (topic.getGender() == SPUtils.getUserInfo().getGender() || topic.getUserId().equals(SPUtils.getUserId())){
                            return;
                        }
                        Intent intent = new Intent(TopicDetailAty.this, UserHomeAty.class);
                        intent.putExtra("userId", topic.getUserId());
                        startActivity(intent);
                    }
                });

                // The icon starts from the server's like flag; detailPraise swaps it after each
                // successful toggle.
                if (topic.isIsLike()){
                    binding.topicdetailatyLikeiv.setImageResource(R.mipmap.news_heart_light_icon);
                }else {
                    binding.topicdetailatyLikeiv.setImageResource(R.mipmap.recommend_praise_icon);
                }
                binding.topicdetailatyLikecount.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        detailPraise(topic);
                    }
                });
                binding.topicdetailatyLikeiv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        detailPraise(topic);
                    }
                });

                // Content type "1" shows the photo grid, "2" a video cover that opens the player,
                // and "3" the audio row; any other value shows none of the three.
                if (topic.getContentType().equals("1")){
                    binding.topicdetailatyPhotogv.setVisibility(View.VISIBLE);
                    setPhotoGV(topic.getContentLink());
                }else if (topic.getContentType().equals("2")){
                    binding.topicdetailatyVideorl.setVisibility(View.VISIBLE);
                    Glide.with(TopicDetailAty.this).load(topic.getCover()).into(binding.topicdetailatyCover);
                    binding.topicdetailatyVideorl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ArrayList<String> videoList = new ArrayList<>();
                            // Only the first link goes to the player, at position 0.
                            videoList.add(topic.getContentLink().get(0));
                            Intent intent = new Intent(TopicDetailAty.this, PlayerAty.class);
                            intent.putStringArrayListExtra("videoList", videoList);
                            intent.putExtra("selectPosition", 0);
                            startActivity(intent);
                        }
                    });
                }else if (topic.getContentType().equals("3")){
                    binding.topicdetailatyAudiorl.setVisibility(View.VISIBLE);

                    binding.topicdetailatyPlayvoice.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A tap while playing or loading stops and releases the player and
                            // resets the icons; the next tap builds a new player.
                            if (exoPlayer != null){
                                if (animationDrawable != null){
                                    animationDrawable.stop();
                                    binding.topicdetailatyAudiowave.setImageResource(R.mipmap.pvaitem_audio_wave);
                                    binding.topicdetailatyPlayvoice.setImageResource(R.mipmap.pvaitem_audio_play);
                                }
                                exoPlayer.stop();
                                exoPlayer.release();
                                exoPlayer = null;
                            }else {
                                // Switch to the pause icon and start the frame animation before
                                // playback begins, so the row reacts at once while the clip loads.
                                binding.topicdetailatyPlayvoice.setImageResource(R.mipmap.pvaitem_audio_pause);
                                binding.topicdetailatyAudiowave.setImageResource(R.drawable.voiceplay_animation);
                                animationDrawable = (AnimationDrawable) binding.topicdetailatyAudiowave.getDrawable();
                                animationDrawable.start();

                                // The player is built on the application context and streams the
                                // first content link.
                                exoPlayer = new ExoPlayer.Builder(XMApplication.application).build();
                                MediaItem mediaItem = MediaItem.fromUri(Uri.parse(topic.getContentLink().get(0)));
                                exoPlayer.setMediaItem(mediaItem);
                                exoPlayer.prepare();
                                exoPlayer.play();

                                // On STATE_ENDED the player is stopped, released and set to null,
                                // and both icons go back to their idle images, so the next tap
                                // starts a fresh player.
                                exoPlayer.addListener(new Player.Listener() {
                                    @Override
                                    public void onPlaybackStateChanged(int playbackState) {
                                        Player.Listener.super.onPlaybackStateChanged(playbackState);
                                        if (Player.STATE_ENDED == playbackState) {
                                            exoPlayer.stop();
                                            exoPlayer.release();
                                            exoPlayer = null;

                                            if (animationDrawable != null){
                                                animationDrawable.stop();
                                                binding.topicdetailatyPlayvoice.setImageResource(R.mipmap.pvaitem_audio_play);
                                                binding.topicdetailatyAudiowave.setImageResource(R.mipmap.pvaitem_audio_wave);
                                            }
                                        }
                                    }
                                });
                            }
                        }
                    });
                }
            }

            // On failure the header keeps whatever it showed before.
            @Override
            public void failure(String response, String msg) {

            }
        });
    }

    /**
     * Fetches the page given by pageNumber and merges it into replies, then shows the empty
     * placeholder when there are no replies and ends both refresh and load-more.
     */
    private void getReplyList() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
            jsonObject.put("momentId", momentId);
            jsonObject.put("current", pageNumber);
        }catch (JSONException e){
            throw new RuntimeException(e);
        }

        XMHTTP.jsonPost(Constant.TOPIC_REPLY_LIST, jsonObject.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String response, JSONObject jsonObject) {
                // A page-1 result replaces the list rather than extending it, so refresh and
                // post-send reloads leave no duplicate rows.
                if (pageNumber == 1){
                    replies.clear();
                }

                try {
                    // A response with no "list" array throws a JSONException, which is rethrown
                    // unchecked.
                    JSONArray jsonArray = jsonObject.getJSONArray("list");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        replies.add(new Gson().fromJson(jsonArray.get(i).toString(), TopicReply.class));
                    }
                }catch (JSONException e){
                    throw new RuntimeException(e);
                }

                if (replies.size() == 0){
                    binding.topicdetailatyNullbg.setVisibility(View.VISIBLE);
                }else {
                    binding.topicdetailatyNullbg.setVisibility(View.GONE);
                }

                // Both finish calls are made because either pull-to-refresh or load-more may have
                // started this request.
                binding.topicdetailatyRefreshLayout.finishRefresh();
                binding.topicdetailatyRefreshLayout.finishLoadMore();
                replyAdapter.notifyDataSetChanged();
            }

            @Override
            public void failure(String response, String msg) {
                // Only load-more raises pageNumber before a request, so only a page above 1 is
                // rolled back; the next load-more then asks for the same page again.
                if (pageNumber > 1){
                    pageNumber --;
                }
                binding.topicdetailatyRefreshLayout.finishRefresh();
                binding.topicdetailatyRefreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Lays out the photos as square tiles: one photo uses 1 column, two or four use 2 columns
     * (four make a 2×2 block), and any other count uses 3.
     */
    private void setPhotoGV(ArrayList<String> photoList) {

        if (photoList.size() == 1){
            binding.topicdetailatyPhotogv.setNumColumns(1);
        }else if (photoList.size() == 2 || photoList.size() == 4){
            binding.topicdetailatyPhotogv.setNumColumns(2);
        }else {
            binding.topicdetailatyPhotogv.setNumColumns(3);
        }

        binding.topicdetailatyPhotogv.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return photoList.size();
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = View.inflate(TopicDetailAty.this, R.layout.topic_photo_gvitem, null);
                RoundedImageView rim = view.findViewById(R.id.topicphoto_gvitem_iv);

                // Tile side comes from the screen width minus a fixed margin in dp, divided by the
                // column count; if dip2px gives 258 for 86 dp on a 1080-pixel-wide screen, a
                // 2-column tile is (1080-258)/2 = 411 pixels.
                int phoneWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
                ViewGroup.LayoutParams params = rim.getLayoutParams();
                if (photoList.size() == 1){
                    params.height = Utils.dip2px(TopicDetailAty.this, 206);
                }else if (photoList.size() == 2 || photoList.size() == 4){
                    params.height = (phoneWidth-Utils.dip2px(TopicDetailAty.this, 86))/2;
                }else {
                    params.height = (phoneWidth-Utils.dip2px(TopicDetailAty.this, 88))/3;
                }
                // Width is set equal to height to keep tiles square.
                params.width = params.height;
                rim.setLayoutParams(params);
                Glide.with(TopicDetailAty.this).load(photoList.get(position)).into(rim);

                return view;
            }
        });
        binding.topicdetailatyPhotogv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(TopicDetailAty.this, GalleryAty.class);
                // The gallery gets the whole list and opens at the tapped tile.
                intent.putStringArrayListExtra("photoList", photoList);
                intent.putExtra("selectPosition", position);
                startActivity(intent);
            }
        });
    }

    /**
     * Pull-to-refresh restarts paging at 1 and reloads both the list and the header; load-more
     * requests the next page only.
     */
    private void setReplyAdapter() {
        binding.topicdetailatyRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNumber = 1;
                getReplyList();
                getTopicDetail();
            }
        });

        binding.topicdetailatyRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNumber ++;
                getReplyList();
            }
        });

        // The adapter reads the replies field directly, so any change to that list must be
        // followed by a notify call.
        replyAdapter = new RecyclerView.Adapter<ReplyHolder>() {
            @NonNull
            @Override
            public ReplyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = View.inflate(TopicDetailAty.this, R.layout.topic_reply_item_view, null);
                ReplyHolder holder = new ReplyHolder(view);

                return holder;
            }

            @Override
            public void onBindViewHolder(@NonNull ReplyHolder holder, int position) {
                TopicReply topicReply = replies.get(position);

                Glide.with(TopicDetailAty.this).load(topicReply.getImage()).circleCrop().into(holder.headPic);
                holder.nickName.setText(topicReply.getNickname());
                holder.ageCity.setText(topicReply.getAge()+" "+topicReply.getCity());
                holder.likeCount.setText(topicReply.getLikeCount());
                holder.commentCount.setText(topicReply.getReplyCount());

                // Type "2" replies answer another reply: they get a padded bubble background and a
                // "回复nickname：" prefix. The else branch clears padding and background because a
                // recycled holder may still carry the bubble from a previous binding.
                if (topicReply.getType().equals("2")){
                    holder.msgbg.setPadding(Utils.dip2px(TopicDetailAty.this, 16), Utils.dip2px(TopicDetailAty.this, 8), Utils.dip2px(TopicDetailAty.this, 16), Utils.dip2px(TopicDetailAty.this, 8));
                    holder.msgbg.setBackgroundResource(R.drawable.topic_replyuser_bg);
                    setEmojiText(holder.msg, topicReply.getContent(), topicReply.getReplyNickname());
                }else {
                    holder.msgbg.setPadding(0, 0, 0, 0);
                    holder.msgbg.setBackgroundResource(0);
                    setEmojiText(holder.msg, topicReply.getContent(), null);
                }

                // Same rule as the header avatar: a user of the same gender, or the signed-in
                // user, cannot be opened.
                holder.headPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (topicReply.getGender() == SPUtils.getUserInfo().getGender() || topicReply.getUserId().equals(SPUtils.getUserId())){
                            return;
                        }
                        Intent intent = new Intent(TopicDetailAty.this, UserHomeAty.class);
                        intent.putExtra("userId", topicReply.getUserId());
                        startActivity(intent);
                    }
                });
                holder.reportiv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(TopicDetailAty.this, ReportAty.class);
                        intent.putExtra("reportUserId", topicReply.getUserId());
                        startActivity(intent);
                    }
                });

                // The bubble, the comment icon and the reply count all make this reply the target:
                // its author and id are stored for sendReply, the hint names it, and the keyboard
                // opens.
                holder.msgbg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tempReplyUserId = topicReply.getUserId();
                        replyId = topicReply.getId();

                        binding.topicdetailatyEt.setHint("回复" + topicReply.getNickname());
                        showSoftInput();
                    }
                });

                holder.commentIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tempReplyUserId = topicReply.getUserId();
                        replyId = topicReply.getId();

                        binding.topicdetailatyEt.setHint("回复" + topicReply.getNickname());
                        showSoftInput();
                    }
                });

                holder.commentCount.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tempReplyUserId = topicReply.getUserId();
                        replyId = topicReply.getId();

                        binding.topicdetailatyEt.setHint("回复" + topicReply.getNickname());
                        showSoftInput();
                    }
                });

                // The like icon is set on every bind for the same recycling reason as the
                // background above.
                if (topicReply.isIsLike()){
                    holder.likeIcon.setImageResource(R.mipmap.news_heart_light_icon);
                }else {
                    holder.likeIcon.setImageResource(R.mipmap.recommend_praise_icon);
                }
                // The holder's own views are passed in so the success callback updates that row's
                // icon and count.
                holder.likeIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        replyPraise(topicReply, holder.likeIcon, holder.likeCount);
                    }
                });
                holder.likeCount.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        replyPraise(topicReply, holder.likeIcon, holder.likeCount);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return replies.size();
            }
        };

        binding.topicdetailatyRecyclerView.setAdapter(replyAdapter);
        binding.topicdetailatyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Sends a type "1" like request for the moment. On success it reads the shown count and steps
     * it against the current flag, e.g. a liked topic showing "12" becomes "11" with the plain
     * icon, then flips the flag. The count text must parse as an integer, or parseInt throws
     * NumberFormatException.
     */
    private void detailPraise(Topic item) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
            jsonObject.put("type", "1");
            jsonObject.put("momentId", item.getId());
        }catch (JSONException e){
            throw new RuntimeException(e);
        }

        XMHTTP.jsonPost(Constant.RECOMMEND_PRAISE, jsonObject.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String response, JSONObject jsonObject) {
                int likeCount = Integer.parseInt(binding.topicdetailatyLikecount.getText().toString());
                if (item.isIsLike()){
                    binding.topicdetailatyLikeiv.setImageResource(R.mipmap.recommend_praise_icon);
                    binding.topicdetailatyLikecount.setText(""+(likeCount-1));
                }else {
                    binding.topicdetailatyLikeiv.setImageResource(R.mipmap.news_heart_light_icon);
                    binding.topicdetailatyLikecount.setText(""+(likeCount+1));
                }

                // Flipping after the UI update makes the next tap step the count the other way.
                item.setIsLike(!item.isIsLike());
            }

            @Override
            public void failure(String response, String msg) {

            }
        });
    }

    /**
     * Same toggle as detailPraise but for one reply: type "2" plus the moment id and the reply's
     * id, with the count read from and written to the row's own views.
     */
    private void replyPraise(TopicReply item, ImageView likeiv, TextView liketv) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
            jsonObject.put("type", "2");
            jsonObject.put("momentId", item.getMomentId());
            jsonObject.put("momentReplyId", item.getId());
        }catch (JSONException e){
            throw new RuntimeException(e);
        }

        XMHTTP.jsonPost(Constant.RECOMMEND_PRAISE, jsonObject.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String response, JSONObject jsonObject) {
                int likeCount = Integer.parseInt(liketv.getText().toString());
                if (item.isIsLike()){
                    likeiv.setImageResource(R.mipmap.recommend_praise_icon);
                    liketv.setText(""+(likeCount-1));
                }else {
                    likeiv.setImageResource(R.mipmap.news_heart_light_icon);
                    liketv.setText(""+(likeCount+1));
                }

                item.setIsLike(!item.isIsLike());
            }

            @Override
            public void failure(String response, String msg) {

            }
        });
    }

    /**
     * Wires the emoji button, the text box and the send button, which together move mCurrentState
     * between its three values.
     */
    private void setInputView() {
        //表情点击按钮
        binding.topicdetailatyFacebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keyboard switches to emoji panel, emoji panel switches to keyboard, and nothing
                // open opens the emoji panel; the button shows the keyboard icon while the panel
                // is up.
                switch (mCurrentState) {
                    case STATE_SOFT_INPUT://如果显示的是键盘  则切换键盘到表情
                        //隐藏软键盘
                        hideSoftInput();
                        //切换图标
                        binding.topicdetailatyFacebtn.setImageResource(R.mipmap.comment_key_icon);
                        //显示表情按钮
                        showFaceViewGroup();
                        break;
                    case STATE_FACE_INPUT://如果显示的是表情 则切换表情到键盘
                        //隐藏face输入法viewGroup =》 隐藏face的按钮 显示的是进入face的图标
                        binding.topicdetailatyFl.setVisibility(View.GONE);
                        binding.topicdetailatyFacebtn.setImageResource(R.mipmap.comment_face_icon);
                        //显示软件盘
                        showSoftInput();
                        break;
                    case STATE_NONE_INPUT://如果什么都没有显示  则切换成表情
                        binding.topicdetailatyFacebtn.setImageResource(R.mipmap.comment_key_icon);
                        showFaceViewGroup();
                        break;
                }
            }
        });

        //输入框异常状态的view互斥
        binding.topicdetailatyEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A press in the box always goes through showSoftInput so the panel closes and the
                // state becomes keyboard; returning false lets the EditText still handle the touch
                // and place the cursor.
                if (event.getAction() == MotionEvent.ACTION_DOWN){
                    showSoftInput();
                }
                return false;
            }
        });

        //发送按钮点击
        binding.topicdetailatySendbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //隐藏输入法状态
                mCurrentState = STATE_NONE_INPUT;
                // Recording whether the keyboard was up tells the layout listener that the coming
                // close came from sending, so it does not call setBgViewStatus(false). That keeps
                // the typed text in place while the request runs and after a failure; a successful
                // send clears it.
                keepInputOnHide = keyboardIsShow;
                hideSoftInput();
                binding.topicdetailatyFl.setVisibility(View.GONE);
                binding.topicdetailatyFacebtn.setImageResource(R.mipmap.comment_face_icon);

                //发送业务
                sendReply();
            }
        });
    }

    /**
     * An empty trimmed text shows a toast and sends nothing. Otherwise the reply goes to
     * tempReplyUserId when a reply row was chosen, else to the moment's author, with replyId "0"
     * for a top-level comment.
     */
    private void sendReply() {
        String content = binding.topicdetailatyEt.getText().toString().trim();
        if (content.equals("")){
            Toast.makeText(this, "请输入回复内容！", Toast.LENGTH_SHORT).show();
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
            if (tempReplyUserId == null) {
                jsonObject.put("replyUserId", replyUserId);
            } else {
                jsonObject.put("replyUserId", tempReplyUserId);
            }
            jsonObject.put("replyId", replyId);
            jsonObject.put("momentId", momentId);
            jsonObject.put("content", binding.topicdetailatyEt.getText().toString().trim());
        }catch (JSONException e){
            throw new RuntimeException(e);
        }

        XMHTTP.jsonPost(Constant.TOPIC_REPLY, jsonObject.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String response, JSONObject jsonObject) {
                // tempReplyUserId is read here, before setBgViewStatus(false) sets it back to
                // null, so the toast can tell a comment from a reply.
                if (tempReplyUserId == null) {
                    Toast.makeText(TopicDetailAty.this, "评论成功！", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(TopicDetailAty.this, "回复成功！", Toast.LENGTH_SHORT).show();
                }

                // Resets the input and reply target, reloads page 1 and the header so the new
                // entry and the comment count show, then scrolls the page to the top.
                setBgViewStatus(false);
                pageNumber = 1;
                getReplyList();
                getTopicDetail();

                binding.topicdetailatyScv.scrollTo(0,0);
            }

            // On failure the text and the chosen reply target stay, so the user can send again.
            @Override
            public void failure(String response, String msg) {

            }
        });
    }

    /**
     * Each call shows the overlay, sets the state to the emoji panel and hides the keyboard, then
     * puts a new FaceFragment into the panel container. Focus goes back to the box so its cursor
     * marks where emojis are inserted and deleted.
     */
    private void showFaceViewGroup() {
        setBgViewStatus(true);

        mCurrentState = STATE_FACE_INPUT;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FaceFragment fragment = new FaceFragment();
        binding.topicdetailatyFl.setVisibility(View.VISIBLE);
        hideSoftInput();
        binding.topicdetailatyEt.requestFocus();
        fragment.setShowCustomFace(true);
        fragment.setListener(new FaceFragment.OnEmojiClickListener() {
            @Override
            public void onCustomFaceClick(int resId, CustomFace customFace) {

            }

            @Override
            public void onEmojiDelete() {//删除表情 本质是一个删除操作
                //如果 editText的光标不是initIndex 不是在0
                int selectionStart = binding.topicdetailatyEt.getSelectionStart();
                Editable editable = binding.topicdetailatyEt.getText();
                if (selectionStart <= 0) {
                    return;//已经是0 不用删表情
                }
                if (editable.charAt(selectionStart - 1) == ']') {
                    for (int i = selectionStart - 2; i >= 0; i--) {
                        //如果还截取到[
                        if (editable.charAt(i) == '[') {
                            if (FaceManager.isFaceChar(editable.subSequence(i, selectionStart).toString())) {
                                editable.delete(i, selectionStart);
                                return;
                            }
                            // The scan stops at the nearest '[', so keys are not matched across an
                            // earlier bracket.
                            break;
                        }
                    }


                }
                editable.delete(selectionStart - 1, selectionStart);
            }

            @Override
            public void onEmojiClick(Emoji emoji) {
                //如果是普通表情的话 需要生产一个[微笑]的表情字符串 添加到 editText的光标右边
                //生产表情字符串
                int selectionStart = binding.topicdetailatyEt.getSelectionStart();
                Editable editable = binding.topicdetailatyEt.getText();
                String faceKey = emoji.getFaceKey();
                // The key is inserted at the cursor as plain text, then setEmojiText rescans the
                // whole Editable in place to turn every known key into an image.
                editable.insert(selectionStart, faceKey);
                //设置表情字符串
                setEmojiText(binding.topicdetailatyEt, editable, null);
            }

        });

        // commitAllowingStateLoss lets the commit go through even after the activity state has
        // been saved, where commit would throw.
        fragmentManager.beginTransaction().replace(binding.topicdetailatyFl.getId(), fragment).commitAllowingStateLoss();
    }

    /**
     * Hides the keyboard for the text box's window, drops the box's focus, and sets ADJUST_NOTHING
     * so the window stops resizing for the keyboard.
     */
    public void hideSoftInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(binding.topicdetailatyEt.getWindowToken(), 0);
        // 清除editText可能获取的焦点
        binding.topicdetailatyEt.clearFocus();

        //还原为原始状态
        Window window = getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
    }

    /**
     * Shows the overlay and sets the state to keyboard, opening the keyboard only if it is not
     * already up. After 200 ms on the UI thread it hides the emoji panel, restores the emoji icon,
     * focuses the box and sets ADJUST_RESIZE.
     */
    public void showSoftInput() {
        setBgViewStatus(true);

        mCurrentState = STATE_SOFT_INPUT;
        InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (!isSoftInputShown()) {
            // toggleSoftInput flips visibility, so the shown check stops it from closing a
            // keyboard that is already open.
            inputmanger.toggleSoftInput(0, 0);
        }

        ThreadUtils.postOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                //隐藏faceContainer的页面
                binding.topicdetailatyFl.setVisibility(View.GONE);
                binding.topicdetailatyFacebtn.setImageResource(R.mipmap.comment_face_icon);
                //让输入法可以获得焦点了
                binding.topicdetailatyEt.requestFocus();
                //显示软件盘
                TopicDetailAty.this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        }, 200);

    }

    /**
     * Treats the keyboard as shown when the space hidden below the visible frame, minus the
     * navigation bar, is more than a third of the decor height. With a decor of 2400, a visible
     * bottom of 1400 and no bar, 1000 > 800 gives true.
     */
    private boolean isSoftInputShown() {
        // 虚拟导航栏高度
        int navigateHeight = getNavigateBarHeight();

        // 获取屏幕的高度
        int screenHeight = getWindow().getDecorView().getHeight();
        // 计算视图可视高度
        Rect rect = new Rect();
        // 获取当前界面可视部分
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        //获取视图的可视高度
        int heightDiff = screenHeight - rect.bottom - navigateHeight;
        return heightDiff > screenHeight / 3;
    }

    /**
     * Navigation bar height is the real display height minus the usable height, e.g. 2400 - 2274 =
     * 126, or 0 when the real height is not larger.
     */
    private int getNavigateBarHeight() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        int screenHeight = displayMetrics.heightPixels;

        // 真实高度与可用高度之差即为导航栏高度
        windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
        int realHeight = displayMetrics.heightPixels;
        if (realHeight > screenHeight) {
            return realHeight - screenHeight;
        }
        return 0;
    }

    /**
     * Renders emoji keys as images and, when a nickname is given, prefixes "回复nickname：" with the
     * nickname colored. A TextView gets a new spanned copy through setText. An EditText whose
     * content is already an Editable is changed in place: old image spans are removed and then
     * rebuilt, and only the cursor is restored.
     */
    private void setEmojiText(TextView textView, CharSequence content, String replyNickname) {
        CharSequence msg = content;
        if (replyNickname != null) {
            msg = "回复" + replyNickname + "：" + content;
        }

        Editable editable = null;
        //如果是中间表情固定的参数不对  转化不用报错  有可能表情库里面没有对应的表情
        boolean isEditText = textView instanceof EditText;
        // A new SpannableStringBuilder is used unless the target is an EditText and the content is
        // already an Editable.
        if (!isEditText || !(msg instanceof Editable)) {
            editable = new SpannableStringBuilder(msg);
        } else {
            editable = (Editable) msg;
            MyImageSpan[] imageSpans = editable.getSpans(0, msg.length(), MyImageSpan.class);
            for (MyImageSpan my : imageSpans) {
                editable.removeSpan(my);
            }
        }
        // Matches the shortest bracketed run with no whitespace; keys missing from the emoji map,
        // or whose icon is null, stay as plain text.
        String regex = "\\[(\\S+?)\\]";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(msg);
        while (matcher.find()) {
            String groupKey = matcher.group();
            //根据groupKey 然后去表情Map里面 获取 usualEmoji 如果找到了 才设置
            Emoji usualEmoji = FaceManager.getEmojiMap().get(groupKey);
            if (usualEmoji != null) {
                Bitmap iconBitmap = usualEmoji.getIcon();
                if (iconBitmap != null) {
                    MyImageSpan mySpan = new MyImageSpan(this, iconBitmap);
                    editable.setSpan(mySpan, matcher.start(), matcher.end(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
        }

        if (replyNickname != null) {
            // The prefix "回复" is two characters, so the nickname runs from 2 to 2 plus its length;
            // for "Ann" the green span covers chars 2 to 5.
            editable.setSpan(new ForegroundColorSpan(0xFF9CE608), 2, replyNickname.length()+2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        //设置text 之前记住光标
        int selectionStart = textView.getSelectionStart();
        if (!isEditText) {
            textView.setText(editable);
        }
        //输入框需要恢复之前的光标位置
        if (isEditText) {
            ((EditText) textView).setSelection(selectionStart);
        }
    }

    /**
     * Showing puts up a clickable overlay, tints the status bar with alpha 102 and makes an
     * overlay tap close everything. Hiding removes the overlay, clears the status bar tint, closes
     * the panel and keyboard, and empties the box. It also makes the next send a top-level comment
     * again; this path runs from an overlay tap, after a successful send, and when the keyboard
     * closes by itself.
     */
    private void setBgViewStatus(boolean isShow) {
        if (isShow) {
            binding.topicdetailatyBgview.setClickable(true);
            binding.topicdetailatyBgview.setVisibility(View.VISIBLE);
            StatusBarUtil.setColor(this, Color.WHITE, 102);

            binding.topicdetailatyBgview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setBgViewStatus(false);
                }
            });
        } else {
            binding.topicdetailatyBgview.setClickable(false);
            binding.topicdetailatyBgview.setVisibility(View.GONE);
            StatusBarUtil.setColor(this, Color.WHITE, 0);

            mCurrentState = STATE_NONE_INPUT;
            binding.topicdetailatyFl.setVisibility(View.GONE);
            binding.topicdetailatyFacebtn.setImageResource(R.mipmap.comment_face_icon);
            hideSoftInput();
            binding.topicdetailatyEt.setHint("发表评论");
            binding.topicdetailatyEt.setText("");

            tempReplyUserId = null;
            replyId = "0";
        }
    }

    /**
     * On every layout pass, compares the root height with the visible frame bottom and treats a
     * gap over a third as an open keyboard. With a root of 2400 and a bottom of 1500, 900 > 800
     * means shown. The listener only acts when that result differs from keyboardIsShow.
     */
    private void setKeyboardListener() {
        binding.topicdetailatyRootview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //当键盘弹出隐藏的时候会 调用此方法。
                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                final int screenHeight = getWindow().getDecorView().getRootView().getHeight();
                final int heightDifference = screenHeight - r.bottom;
                //获取键盘状态
                boolean isKeyboardShowing = heightDifference > screenHeight / 3;
                if (keyboardIsShow != isKeyboardShowing) {
                    // When the keyboard closes while the face panel is hidden, other than by the
                    // send button, the input is reset; when the panel is open, the keyboard went
                    // away to make room for it, so the state is kept.
                    if(!isKeyboardShowing && binding.topicdetailatyFl.getVisibility() == View.GONE && !keepInputOnHide){
                        setBgViewStatus(false);
                    }
                    // The send flag covers just one close, so it is cleared whenever the keyboard
                    // is seen closing.
                    if(!isKeyboardShowing){
                        keepInputOnHide = false;
                    }

                    keyboardIsShow = isKeyboardShowing;
                }
            }
        });
    }

    /**
     * Releases a player still running when the screen is destroyed; a finished or stopped clip has
     * already released its player and left the field null.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (exoPlayer != null) {
            exoPlayer.release();
            exoPlayer = null;
        }
    }

    /**
     * Looks up the reply row's views once per holder so onBindViewHolder can set them directly.
     */
    class ReplyHolder extends RecyclerView.ViewHolder{
        private ImageView headPic, likeIcon, reportiv, commentIcon;
        private TextView nickName, ageCity, likeCount, commentCount, msg;
        private RelativeLayout msgbg;

        public ReplyHolder(@NonNull View itemView) {
            super(itemView);

            headPic = itemView.findViewById(R.id.replyitemview_headpic);
            nickName = itemView.findViewById(R.id.replyitemview_nickname);
            ageCity = itemView.findViewById(R.id.replyitemview_age_city);

            msg = itemView.findViewById(R.id.replyitemview_msg);
            msgbg = itemView.findViewById(R.id.replyitemview_msgbg);

            likeCount = itemView.findViewById(R.id.replyitemview_likecount);
            likeIcon = itemView.findViewById(R.id.replyitemview_likeicon);

            commentCount = itemView.findViewById(R.id.replyitemview_commentcount);
            reportiv = itemView.findViewById(R.id.replyitemview_report);

            commentIcon = itemView.findViewById(R.id.replyitemview_commenticon);
        }
    }
}
