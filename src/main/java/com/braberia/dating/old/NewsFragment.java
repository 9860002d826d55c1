/*
 * Shows a pull-to-refresh, paged feed of user posts fetched from the server. From each post the
 * user can like, reply, share, report, ask for help, open photos or video, and play one audio clip
 * at a time. getNewsList fills newsList, and the RecyclerView adapter built in setRecycleView
 * reads that list on every bind. Each row's listeners capture its Topic and position, then call
 * helpSubmit, newsPraise or the reply, gallery, player and share screens. Audio state is shared
 * through exoPlayer, playingUrl, oldWave and oldPlayicon, which playAudio and stopAudio update
 * together and onPause, onDestroy and pageHide reset. The feed reloads on each resume, except
 * right after the reply screen, where onActivityResult patches the one replied row instead.
 */
package com.braberia.dating.old;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseFragment;
import com.braberia.dating.databinding.NewsFragmentBinding;
import com.braberia.dating.home.ReplyAty;
import com.braberia.dating.home.ReportAty;
import com.braberia.dating.home.RoomListAty;
import com.braberia.dating.home.UserHomeAty;
import com.braberia.dating.model.NewsReply;
import com.braberia.dating.model.Topic;
import com.braberia.dating.my.DrawAty;
import com.braberia.dating.my.MyHelpAty;
import com.braberia.dating.my.SendAudioAty;
import com.braberia.dating.my.SendPhotoAty;
import com.braberia.dating.my.SendVideoAty;
import com.braberia.dating.other.Constant;
import com.braberia.dating.other.GalleryAty;
import com.braberia.dating.other.PlayerAty;
import com.braberia.dating.other.XMApplication;
import com.braberia.dating.ui.XMGridView;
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

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Feed screen built on BaseFragment, whose binding field gives access to the views of
 * NewsFragmentBinding.
 */
public class NewsFragment extends BaseFragment<NewsFragmentBinding> {
    /**
     * Created once in setRecycleView, which runs from initView before any request is sent, so the
     * network callbacks can always call notify on it.
     */
    private RecyclerView.Adapter<NewsFgHolder> adapter;
    /**
     * Backing list shared by the row adapter, the network callbacks and onActivityResult. A
     * refresh clears it and load-more appends to it, and positions captured by row listeners index
     * into it.
     */
    private ArrayList<Topic> newsList = new ArrayList<>();
    /**
     * Paging cursor copied from the "time" field of each successful response. It is sent only on
     * load-more, so the first request after a refresh asks for the newest page.
     */
    private String time = "";

    /**
     * Non-null only while a clip is loaded. stopAudio, onPause, onDestroy and pageHide release it
     * and set it back to null, and several checks use null to mean nothing is playing.
     */
    private ExoPlayer exoPlayer;
    /**
     * Views of the row that most recently started or toggled playback. They are always assigned
     * together, and they are reset to the idle icons when another clip starts or playback stops.
     */
    private ImageView oldPlayicon, oldWave;
    /**
     * URL of the last tapped clip. It is not cleared on stop, so the bind code trusts it only
     * together with a non-null exoPlayer.
     */
    private String playingUrl;
    /**
     * Choice in the post-type dialog: -1 means nothing is picked, and 0 to 3 map to photo, video,
     * audio and drawing screens in the confirm handler.
     */
    private int selectPushType = -1;
    /**
     * Set just before the reply screen opens, so the next onResume skips the full reload and keeps
     * the row that onActivityResult patches.
     */
    private boolean isOpenReplyAty = false;

    @Override
    public void initView() {
        // Stretches the spacer view to the status bar height so the feed content starts below the
        // system bar.
        ViewGroup.LayoutParams layoutParams = binding.newsfgStatusbarview.getLayoutParams();
        layoutParams.height = Utils.getStatusBarHeight(getActivity());
        binding.newsfgStatusbarview.setLayoutParams(layoutParams);
        setRecycleView();
        binding.newsfgPushbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs an analytics event with a fixed label, then opens the dialog for choosing
                // what kind of post to create.
                TalkingDataSDK.onEvent(getActivity(), "用户发动态点击", null);
                showSendDialog();
            }
        });
    }

    private void setRecycleView() {
        // Pull-to-refresh reloads the first page, while load-more passes false so the stored
        // cursor is sent and the next page is appended.
        binding.newsfgRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getNewsList(true);
            }
        });
        binding.newsfgRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getNewsList(false);
            }
        });

        // Row adapter over newsList. Holders are recycled, so each bind resets every media area,
        // icon and listener from the row's Topic rather than relying on the holder's earlier
        // state.
        adapter = new RecyclerView.Adapter<NewsFgHolder>() {
            @NonNull
            @Override
            public NewsFgHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.newsfg_itemview, parent, false);
                return new NewsFgHolder(view);
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onBindViewHolder(@NonNull NewsFgHolder holder, int position) {
                Topic item = newsList.get(position);
                holder.nickName.setText(item.getNickname());
                // A null or empty hometown is replaced with a placeholder text, so the location
                // line never shows a blank after the separator.
                String hometown = item.getHometown();
                if (hometown == null || hometown.equals("")) {
                    hometown = "暂无";
                }
                holder.city.setText("现居 " + item.getCity() + " | 家乡 " + hometown);
                holder.age.setText(item.getAge());
                // Gender 1 gets one icon, badge background and age colour, and any other value
                // gets the other set.
                if (item.getGender() == 1) {
                    holder.genderIcon.setImageResource(R.mipmap.cityfg_item_man_icon);
                    holder.genderll.setBackgroundResource(R.drawable.cityfg_item_man_bg);
                    holder.age.setTextColor(0xFF00D1FF);
                } else {
                    holder.genderIcon.setImageResource(R.mipmap.cityfg_item_woman_icon);
                    holder.genderll.setBackgroundResource(R.drawable.cityfg_item_woman_bg);
                    holder.age.setTextColor(0xFFFF72B5);
                }
                if (item.isReal()) {
                    holder.realname.setVisibility(View.VISIBLE);
                } else {
                    holder.realname.setVisibility(View.GONE);
                }

                Glide.with(getActivity()).load(item.getImage()).into(holder.headPic);
                holder.headPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The avatar opens a profile only when the author's gender differs from
                        // the logged-in user's and the post is not the user's own. Otherwise the
                        // tap does nothing.
                        if (item.getGender() != SPUtils.getUserInfo().getGender() && !item.getUserId().equals(SPUtils.getUserId())) {
                            Intent intent = new Intent(getActivity(), UserHomeAty.class);
                            intent.putExtra("userId", item.getUserId());
                            startActivity(intent);
                        }
                    }
                });

                holder.content.setContent(item.getContent());
                // All four media areas are hidden first, so a holder recycled from another content
                // type cannot keep showing old media. Each branch below shows only its own area.
                holder.photoGv.setVisibility(View.GONE);
                holder.videoRl.setVisibility(View.GONE);
                holder.audioll.setVisibility(View.GONE);
                holder.drawiv.setVisibility(View.GONE);
                // Content type "1" is text with an optional photo grid, and the grid stays hidden
                // when the post has no links.
                if(item.getContentType().equals("1")){
                    holder.content.setVisibility(View.VISIBLE);
                    if (item.getContentLink().size() == 0) {
                        holder.photoGv.setVisibility(View.GONE);
                    } else {
                        holder.photoGv.setVisibility(View.VISIBLE);
                        setPhotoGV(item.getContentLink(), holder.photoGv);
                    }
                }else if(item.getContentType().equals("2")){
                    holder.content.setVisibility(View.VISIBLE);
                    holder.videoRl.setVisibility(View.VISIBLE);
                    Glide.with(getActivity()).load(item.getCover()).into(holder.cover);
                    // The video player receives a one-item list holding the first content link,
                    // opened at index 0.
                    holder.videoRl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ArrayList<String> list = new ArrayList<>();
                            list.add(item.getContentLink().get(0));
                            Intent intent = new Intent(getActivity(), PlayerAty.class);
                            intent.putStringArrayListExtra("videoList", list);
                            intent.putExtra("selectPosition", 0);
                            startActivity(intent);
                        }
                    });
                }else if(item.getContentType().equals("3")){
                    holder.content.setVisibility(View.GONE);
                    holder.audioll.setVisibility(View.VISIBLE);
                    // Content type "3" is an audio clip: the text is hidden and the duration label
                    // gets a slight tilt of -2 degrees.
                    holder.audioTime.setRotation(-2);
                    // A one-digit duration gets a leading zero, so "7" shows as "00:07s" and "45"
                    // shows as "00:45s".
                    if(item.getDuration().length() == 1){
                        holder.audioTime.setText("00:0"+item.getDuration()+"s");
                    }else{
                        holder.audioTime.setText("00:"+item.getDuration()+"s");
                    }
                    // Rebinding the row whose clip is loaded restores the animated wave and pause
                    // icon. It also makes this holder's views the ones later resets target, since
                    // the earlier views may now belong to a recycled holder.
                    if(exoPlayer != null && item.getContentLink().get(0).equals(playingUrl)){
                        holder.audioWave.setImageResource(R.drawable.voiceplay_animation);
                        holder.audioPlayIcon.setImageResource(R.mipmap.pvaitem_audio_pause);
                        ((AnimationDrawable) holder.audioWave.getDrawable()).start();
                        oldWave = holder.audioWave;
                        oldPlayicon = holder.audioPlayIcon;
                    }else{
                        holder.audioWave.setImageResource(R.mipmap.pvaitem_audio_wave);
                        holder.audioPlayIcon.setImageResource(R.mipmap.pvaitem_audio_play);
                    }
                    holder.audioll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Taps are ignored while the player is buffering, so a second tap
                            // cannot release or replace a player that is still loading.
                            if(exoPlayer != null && exoPlayer.getPlaybackState() == Player.STATE_BUFFERING){
                                return;
                            }
                            // Tapping while a clip plays always stops it, and the same row's tap
                            // ends there. A tap on a different row starts that row's clip; rows are
                            // told apart by their clip URLs.
                            if(exoPlayer == null || !exoPlayer.isPlaying()){
                                playAudio(item.getContentLink().get(0), holder.audioWave, holder.audioPlayIcon);
                            }else{
                                stopAudio(holder.audioWave, holder.audioPlayIcon);
                                if(!item.getContentLink().get(0).equals(playingUrl)){
                                    playAudio(item.getContentLink().get(0), holder.audioWave, holder.audioPlayIcon);
                                }
                            }
                            // After either branch this row becomes the current one. playingUrl is
                            // updated even when the tap only stopped playback, and a later tap
                            // finds exoPlayer null and plays again.
                            oldPlayicon = holder.audioPlayIcon;
                            oldWave = holder.audioWave;
                            playingUrl = item.getContentLink().get(0);
                        }
                    });
                }else if(item.getContentType().equals("4")){
                    // Content type "4" is a single image. Tapping it opens the gallery with that
                    // one link at index 0.
                    holder.drawiv.setVisibility(View.VISIBLE);
                    holder.content.setVisibility(View.GONE);
                    Glide.with(getActivity()).load(item.getContentLink().get(0)).into(holder.drawiv);
                    holder.drawiv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ArrayList<String> list = new ArrayList<>();
                            list.add(item.getContentLink().get(0));
                            Intent intent = new Intent(getActivity(), GalleryAty.class);
                            intent.putStringArrayListExtra("photoList", list);
                            intent.putExtra("selectPosition", 0);
                            startActivity(intent);
                        }
                    });
                }

                // The bottom spacer shows only on the last row. For example, with 10 posts only
                // position 9 shows it.
                if (position == newsList.size() - 1) {
                    holder.bottomView.setVisibility(View.VISIBLE);
                } else {
                    holder.bottomView.setVisibility(View.GONE);
                }

                // The count is concatenated into a String because setText with a bare int would be
                // read as a resource id.
                holder.shareTv.setText(""+item.getShareCount());
                holder.sharell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Audio posts and posts without photos have no image, so the app icon goes
                        // out as the share thumbnail. Video posts use their cover, and other types
                        // use the first content link.
                        if(item.getContentType().equals("3") || item.getContentLink().size() == 0){
                            Bitmap b = BitmapFactory.decodeResource(NewsFragment.this.getResources(), R.mipmap.app_icon);
                            // The app icon is decoded as the thumbnail, and the share dialog opens
                            // straight away with a fixed title and the post id.
                            WechatShareUtils.showShareDialog(getActivity(), 4, "心觅动态分享", "", item.getId(), b, "");
                        }else{
                            String title = item.getContent();
                            String shareImageUrl;
                            if(item.getContentType().equals("2")){
                                shareImageUrl = item.getCover();
                            }else{
                                shareImageUrl = item.getContentLink().get(0);
                            }
                            // Glide loads the image as a Bitmap in the background, and the share
                            // dialog opens only once that bitmap is ready. An empty post text
                            // falls back to the fixed share title.
                            Glide.with(NewsFragment.this.getActivity()).asBitmap()
                                    .load(shareImageUrl)
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                            WechatShareUtils.showShareDialog(NewsFragment.this.getActivity(), 4,
                                                    title.equals("")?"心觅动态分享":title, "", item.getId(), resource, "");
                                        }
                                    });
                        }
                    }
                });

                holder.reportIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TalkingDataSDK.onEvent(getActivity(), "动态举报点击", null);
                        // The report screen receives only the author's user id.
                        Intent intent = new Intent(getActivity(), ReportAty.class);
                        intent.putExtra("reportUserId", item.getUserId());
                        startActivity(intent);
                    }
                });
                holder.online.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TalkingDataSDK.onEvent(getActivity(), "线上问答点击", null);
                        // The Q&A room list receives the author's id, nickname and avatar so it
                        // can show who is being asked.
                        Intent intent = new Intent(getActivity(), RoomListAty.class);
                        intent.putExtra("helpUserId", item.getUserId());
                        intent.putExtra("helpUserName", item.getNickname());
                        intent.putExtra("helpUserImage", item.getImage());
                        startActivity(intent);
                    }
                });
                // A meetStatus of "0" shows the help button. Any other value, including null
                // (handled by calling equals on the literal), shows the help-requested view
                // instead.
                if ("0".equals(item.getMeetStatus())) {
                    holder.helpSuc.setVisibility(View.GONE);
                    holder.help.setVisibility(View.VISIBLE);
                } else {
                    holder.helpSuc.setVisibility(View.VISIBLE);
                    holder.help.setVisibility(View.GONE);
                }
                // Both buttons send the same request. The help button also logs an analytics event
                // first.
                holder.helpSuc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is the one captured at bind time, and helpSubmit uses it to
                        // update the row after success.
                        helpSubmit(item.getUserId(), position);
                    }
                });
                holder.help.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TalkingDataSDK.onEvent(getActivity(), "线下帮约点击", null);
                        helpSubmit(item.getUserId(), position);
                    }
                });

                // The heart icon and count come from the Topic, which newsPraise updates after a
                // successful toggle, so rebinds keep the new state.
                if(item.isIsLike()){
                    holder.praiseiv.setImageResource(R.mipmap.news_heart_light_icon);
                }else{
                    holder.praiseiv.setImageResource(R.mipmap.news_heart_icon);
                }

                holder.praisetv.setText(item.getLikeCount());
                holder.praisell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TalkingDataSDK.onEvent(getActivity(), "动态点赞点击", null);
                        newsPraise(item, holder.praiseiv, holder.praisetv);
                    }
                });
                holder.replyll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Starts the reply screen with request code 666 and passes the row
                        // position, which the screen is expected to send back in the result.
                        isOpenReplyAty = true;
                        Intent intent = new Intent(getActivity(), ReplyAty.class);
                        intent.putExtra("replyUserId", item.getUserId());
                        intent.putExtra("replyNewsId", item.getId());
                        intent.putExtra("replyNewsPosition", position);
                        startActivityForResult(intent, 666);
                    }
                });
                // The count comes from the reply list size, so it includes replies added locally
                // by onActivityResult.
                holder.replyTv.setText(""+item.getReplys().size());
                // Builds the reply preview under the post from the Topic's replies and its open or
                // closed flag.
                setReplyView(item, holder.replyView, holder.replyRv, holder.replyTip);
            }

            @Override
            public int getItemCount() {
                return newsList.size();
            }
        };
        binding.newsfgRecyclerView.setAdapter(adapter);
        // A vertical linear layout lists one post per row.
        binding.newsfgRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    /**
     * Handles the reply screen's result. The local reply is built only from the current user's
     * nickname and the returned text, and no server reload happens.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The check is on resultCode, not requestCode, so only a result code of 666 inserts a
        // reply.
        if(resultCode == 666){
            if(resultCode == 666){
                String replyContent = data.getStringExtra("replyContent");
                int newsPosition = data.getIntExtra("replyNewsPosition",0);
                NewsReply newsReply = new NewsReply();
                newsReply.setNickname(SPUtils.getUserInfo().getNickname());
                newsReply.setReplyContent(replyContent);
                // The new reply goes in at index 0, so it is the one shown while the preview is
                // collapsed. Only that row is rebound. This relies on newsList being unchanged
                // since the reply screen opened, which the skipped reload in onResume keeps true.
                newsList.get(newsPosition).getReplys().add(0, newsReply);
                adapter.notifyItemChanged(newsPosition);
            }
        }
    }

    /**
     * Posts a page request for the feed. A refresh sends only userId, and load-more also sends the
     * saved cursor.
     */
    private void getNewsList(boolean isRefresh) {
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SPUtils.getUserId());
            if (!isRefresh) {
                object.put("time", time);
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.HOME_NEWS, object.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String code, JSONObject object) {

                // Clearing happens only on success, so a failed refresh leaves the old posts on
                // screen.
                if (isRefresh) {
                    newsList.clear();
                }
                try {
                    // A response missing "time" or "list" throws JSONException, which is rethrown
                    // as a RuntimeException.
                    time = object.getString("time");
                    JSONArray list = object.getJSONArray("list");
                    for (int i = 0; i < list.length(); i++) {
                        // Each element is turned back into a JSON string and parsed with Gson.
                        // Every post starts with its reply preview collapsed.
                        Topic topic = new Gson().fromJson(list.get(i).toString(), Topic.class);
                        topic.setReplyViewOpen(false);
                        newsList.add(topic);
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                adapter.notifyDataSetChanged();
                // Both finish calls are made whichever action was running, so the refresh or
                // load-more indicator always stops.
                binding.newsfgRefreshLayout.finishRefresh();
                binding.newsfgRefreshLayout.finishLoadMore();
            }

            @Override
            public void failure(String code, String message) {
                // On failure the list and cursor are left unchanged and only the indicators are
                // stopped.
                binding.newsfgRefreshLayout.finishRefresh();
                binding.newsfgRefreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Builds the reply preview for one post. With no replies the area is hidden. When collapsed it
     * shows only the first reply, and when open it shows all of them.
     */
    private void setReplyView(Topic item, LinearLayout replyView, RecyclerView replyRv, TextView replyTip) {
        if (item.getReplys().size() == 0) {
            replyView.setVisibility(View.GONE);
        } else {
            replyView.setVisibility(View.VISIBLE);
            if (item.isReplyViewOpen()) {
                replyTip.setText("收起评论");
            } else {
                replyTip.setText("查看全部评论");
            }

            // A new inner adapter is made on every bind. It reads the Topic directly, so replies
            // added to the list show on the next notify.
            RecyclerView.Adapter replyAdapter = new RecyclerView.Adapter<NewReplyHolder>() {
                @NonNull
                @Override
                public NewReplyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_reply_itemview, parent, false);
                    return new NewReplyHolder(view);
                }

                @Override
                public void onBindViewHolder(@NonNull NewReplyHolder holder, int position) {
                    // The spacer is hidden above the first reply only, so the gaps fall between
                    // replies.
                    if (position == 0) {
                        holder.space.setVisibility(View.GONE);
                    } else {
                        holder.space.setVisibility(View.VISIBLE);
                    }
                    // The reply author's nickname goes in as the prefix, which setEmojiText puts
                    // in bold black before the text.
                    setEmojiText(holder.content, item.getReplys().get(position).getReplyContent(), item.getReplys().get(position).getNickname());
                }

                @Override
                public int getItemCount() {
                    // Collapsed shows one row. The outer code shows this area only when at least
                    // one reply exists, so that row is always present.
                    if (item.isReplyViewOpen()) {
                        return item.getReplys().size();
                    } else {
                        return 1;
                    }
                }
            };
            replyRv.setLayoutManager(new LinearLayoutManager(getActivity()));
            replyRv.setAdapter(replyAdapter);

            replyTip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The label is flipped before the flag. The flag lives on the Topic, so the
                    // choice survives recycling, and only the inner list is refreshed.
                    if (item.isReplyViewOpen()) {
                        replyTip.setText("查看全部评论");
                    } else {
                        replyTip.setText("收起评论");
                    }
                    item.setReplyViewOpen(!item.isReplyViewOpen());
                    replyAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Fills a photo grid. One photo gets a single column at a fixed 148 by 240 dp. Two or more get
     * three columns of square tiles.
     */
    private void setPhotoGV(ArrayList<String> photoList, XMGridView photoGv) {
        if (photoList.size() == 1) {
            photoGv.setNumColumns(1);
        } else {
            photoGv.setNumColumns(3);
        }
        photoGv.setAdapter(new BaseAdapter() {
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
                // A fresh item view is inflated on each call and convertView is not reused, so
                // every tile is rebuilt with its size set below.
                View view = View.inflate(getActivity(), R.layout.topic_photo_gvitem, null);
                RoundedImageView photoIv = view.findViewById(R.id.topicphoto_gvitem_iv);
                // Uses the full display width from system resources, not the width of the grid
                // itself.
                int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
                ViewGroup.LayoutParams layoutParams = photoIv.getLayoutParams();
                if (photoList.size() == 1) {
                    layoutParams.height = Utils.dip2px(getActivity(), 240);
                    layoutParams.width = Utils.dip2px(getActivity(), 148);
                } else {
                    // Tile side is the screen width minus 52 dp, divided by three. For example, on
                    // a 1080-pixel-wide screen where Utils.dip2px gives 156 for 52: (1080 - 156) /
                    // 3 = 308 pixels square.
                    layoutParams.height = (screenWidth - Utils.dip2px(getActivity(), 52)) / 3;
                    layoutParams.width = layoutParams.height;
                }
                photoIv.setLayoutParams(layoutParams);
                Glide.with(getActivity()).load(photoList.get(position)).into(photoIv);
                return view;
            }
        });
        // Tapping any tile opens the gallery with the whole photo list, starting at the tapped
        // index.
        photoGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TalkingDataSDK.onEvent(getActivity(), "话题图片按钮点击", null);
                Intent intent = new Intent(getActivity(), GalleryAty.class);
                intent.putStringArrayListExtra("photoList", photoList);
                intent.putExtra("selectPosition", position);
                startActivity(intent);
            }
        });
    }

    /**
     * Sends a help request from the current user to the post's author.
     */
    private void helpSubmit(String toUserId, int position) {
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SPUtils.getUserId());
            object.put("toUserId", toUserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        XMHTTP.jsonPost(Constant.HELP_CREATE, object.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String code, JSONObject object) {
                // On success the row's meetStatus becomes "1", so the rebind swaps in the
                // help-requested view, and then the user's help list opens. Failures are ignored.
                newsList.get(position).setMeetStatus("1");
                adapter.notifyItemChanged(position);
                Intent intent = new Intent(getActivity(), MyHelpAty.class);
                startActivity(intent);
            }

            @Override
            public void failure(String code, String message) {
            }
        });
    }

    /**
     * Toggles the like on a post. The request marks it as type "1" with the post id and an empty
     * reply id.
     */
    private void newsPraise(Topic item, ImageView praiseIv, TextView praiseTv) {
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SPUtils.getUserId());
            object.put("type", "1");
            object.put("momentId", item.getId());
            object.put("momentReplyId", "");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.NEWS_PRAISE, object.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String code, JSONObject object) {
                // The new count is derived from the text currently shown, not the Topic. For
                // example, "12" on a post not yet liked becomes "13", and on a liked post it
                // becomes "11".
                int likeCount = Integer.parseInt(praiseTv.getText().toString());
                if(item.isIsLike()){
                    praiseIv.setImageResource(R.mipmap.news_heart_icon);
                    praiseTv.setText(""+(likeCount -1));
                }else{
                    praiseIv.setImageResource(R.mipmap.news_heart_light_icon);
                    praiseTv.setText(""+(likeCount +1));
                }
                // The row keeps the new count, so a rebind shows it with the new heart.
                item.setLikeCount(praiseTv.getText().toString());
                item.setIsLike(!item.isIsLike());
            }

            @Override
            public void failure(String code, String message) {

            }
        });
    }

    /**
     * Starts one clip for one row. It first resets the previous row's icons, then animates this
     * row and replaces any existing player with a new one.
     */
    private void playAudio(String url, ImageView audioWave, ImageView playicon) {
        if(oldWave != null){
            oldWave.clearAnimation();
            oldWave.setImageResource(R.mipmap.pvaitem_audio_wave);
            oldPlayicon.setImageResource(R.mipmap.pvaitem_audio_play);
        }
        audioWave.setImageResource(R.drawable.voiceplay_animation);
        playicon.setImageResource(R.mipmap.pvaitem_audio_pause);
        // This cast depends on the voiceplay_animation drawable being an animation list, which the
        // line above has just set.
        AnimationDrawable animationDrawable = (AnimationDrawable) audioWave.getDrawable();
        animationDrawable.start();

        if (exoPlayer != null) {
            // Any earlier player is released before a new one is built, so at most one clip plays
            // at a time.
            exoPlayer.release();
        }
        // The player is built on the application context, so its lifetime is not tied to the
        // hosting activity.
        exoPlayer = new ExoPlayer.Builder(XMApplication.application).build();
        MediaItem mediaItem = MediaItem.fromUri(Uri.parse(url));
        exoPlayer.setMediaItem(mediaItem);
        exoPlayer.prepare();
        exoPlayer.play();
        exoPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                Player.Listener.super.onPlaybackStateChanged(playbackState);
                // When a clip ends on its own, the player is released and the row's icons go back
                // to idle.
                if (Player.STATE_ENDED == playbackState) {
                    stopAudio(audioWave, playicon);
                }
            }
        });
    }

    /**
     * Releases the player and resets both the given row and the last tracked row to the idle
     * icons. These can be the same views, and resetting twice is harmless.
     */
    private void stopAudio(ImageView audioWave, ImageView playicon) {
        if (exoPlayer != null) {
            exoPlayer.stop();
            exoPlayer.release();
            exoPlayer = null;
        }
        audioWave.clearAnimation();
        audioWave.setImageResource(R.mipmap.pvaitem_audio_wave);
        playicon.setImageResource(R.mipmap.pvaitem_audio_play);
        if (oldWave != null) {
            oldWave.clearAnimation();
            oldWave.setImageResource(R.mipmap.pvaitem_audio_wave);
            oldPlayicon.setImageResource(R.mipmap.pvaitem_audio_play);
        }
    }

    /**
     * Shows a non-cancelable dialog with four post types. Each tap records its index in
     * selectPushType and highlights only its own icon.
     */
    private void showSendDialog() {
        final AlertDialog.Builder pushTipDialog = new AlertDialog.Builder(getActivity(), R.style.TipDialog);
        View pushTipDialogView = LayoutInflater.from(getActivity()).inflate(R.layout.push_news_type_view, null);
        TextView cancelTv = pushTipDialogView.findViewById(R.id.newstype_cancel);
        TextView okTv = pushTipDialogView.findViewById(R.id.newstype_ok);
        LinearLayout typePicLl = pushTipDialogView.findViewById(R.id.newstype_picll);
        ImageView typePicIv = pushTipDialogView.findViewById(R.id.newstype_piciv);
        LinearLayout typeVideoLl = pushTipDialogView.findViewById(R.id.newstype_videoll);
        ImageView typeVideoIv = pushTipDialogView.findViewById(R.id.newstype_videoiv);
        LinearLayout typeAudioLl = pushTipDialogView.findViewById(R.id.newstype_audioll);
        ImageView typeAudioIv = pushTipDialogView.findViewById(R.id.newstype_audioiv);
        LinearLayout typeDrawLl = pushTipDialogView.findViewById(R.id.newstype_drawll);
        ImageView typeDrawIv = pushTipDialogView.findViewById(R.id.newstype_drawiv);

        AlertDialog pushTipAlertDialog = pushTipDialog.create();
        pushTipAlertDialog.setCancelable(false);
        pushTipAlertDialog.setView(pushTipDialogView);
        pushTipAlertDialog.show();
        // The window is widened to full width after show(), through its layout attributes.
        WindowManager.LayoutParams pushTipLayoutParams = pushTipAlertDialog.getWindow().getAttributes();
        pushTipLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        pushTipLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        pushTipAlertDialog.getWindow().setAttributes(pushTipLayoutParams);

        typePicLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPushType = 0;
                typePicIv.setImageResource(R.mipmap.newstype_item_select_icon);
                typeVideoIv.setImageResource(R.mipmap.newstype_item_default_icon);
                typeAudioIv.setImageResource(R.mipmap.newstype_item_default_icon);
                typeDrawIv.setImageResource(R.mipmap.newstype_item_default_icon);
            }
        });
        typeVideoLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPushType = 1;
                typePicIv.setImageResource(R.mipmap.newstype_item_default_icon);
                typeVideoIv.setImageResource(R.mipmap.newstype_item_select_icon);
                typeAudioIv.setImageResource(R.mipmap.newstype_item_default_icon);
                typeDrawIv.setImageResource(R.mipmap.newstype_item_default_icon);
            }
        });
        typeAudioLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPushType = 2;
                typePicIv.setImageResource(R.mipmap.newstype_item_default_icon);
                typeVideoIv.setImageResource(R.mipmap.newstype_item_default_icon);
                typeAudioIv.setImageResource(R.mipmap.newstype_item_select_icon);
                typeDrawIv.setImageResource(R.mipmap.newstype_item_default_icon);
            }
        });
        typeDrawLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPushType = 3;
                typePicIv.setImageResource(R.mipmap.newstype_item_default_icon);
                typeVideoIv.setImageResource(R.mipmap.newstype_item_default_icon);
                typeAudioIv.setImageResource(R.mipmap.newstype_item_default_icon);
                typeDrawIv.setImageResource(R.mipmap.newstype_item_select_icon);
            }
        });

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                pushTipAlertDialog.dismiss();
            }
        });
        // Every dismissal, from cancel or confirm, resets the choice to -1, so the next dialog
        // starts with nothing selected.
        pushTipAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface v) {
                selectPushType = -1;
            }
        });
        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming with no type picked (-1) matches no case and only closes the dialog.
                // The switch runs before dismiss, so the choice is read before the listener clears
                // it.
                switch (selectPushType) {
                    case 0:
                        Intent intent0 = new Intent(getActivity(), SendPhotoAty.class);
                        startActivity(intent0);
                        break;
                    case 1:
                        Intent intent1 = new Intent(getActivity(), SendVideoAty.class);
                        startActivity(intent1);
                        break;
                    case 2:
                        Intent intent2 = new Intent(getActivity(), SendAudioAty.class);
                        startActivity(intent2);
                        break;
                    case 3:
                        Intent intent3 = new Intent(getActivity(), DrawAty.class);
                        startActivity(intent3);
                        break;
                }
                pushTipAlertDialog.dismiss();
            }
        });
    }

    /**
     * Stops audio when the fragment pauses, doing the same release and icon reset as stopAudio
     * without a row argument.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (exoPlayer != null) {
            exoPlayer.stop();
            exoPlayer.release();
            exoPlayer = null;
        }
        if(oldWave != null){
            oldWave.clearAnimation();
            oldWave.setImageResource(R.mipmap.pvaitem_audio_wave);
            oldPlayicon.setImageResource(R.mipmap.pvaitem_audio_play);
        }
    }

    /**
     * Repeats the pause teardown in case the fragment is destroyed while a player still exists.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (exoPlayer != null) {
            exoPlayer.stop();
            exoPlayer.release();
            exoPlayer = null;
        }
        if(oldWave != null){
            oldWave.clearAnimation();
            oldWave.setImageResource(R.mipmap.pvaitem_audio_wave);
            oldPlayicon.setImageResource(R.mipmap.pvaitem_audio_play);
        }
    }

    /**
     * Public entry for the host to force a first-page reload.
     */
    public void refreshData() {
        getNewsList(true);
    }

    /**
     * Public entry for the host to stop audio when this page is hidden without being paused.
     */
    public void pageHide() {
        if (exoPlayer != null) {
            exoPlayer.stop();
            exoPlayer.release();
            exoPlayer = null;
        }
        if(oldWave != null){
            oldWave.clearAnimation();
            oldWave.setImageResource(R.mipmap.pvaitem_audio_wave);
            oldPlayicon.setImageResource(R.mipmap.pvaitem_audio_play);
        }
    }

    /**
     * Reloads the first page on every resume, including the first one, which loads the initial
     * data. The flag is cleared each time, so only the resume right after the reply screen is
     * skipped.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(!isOpenReplyAty){
            getNewsList(true);
        }
        isOpenReplyAty = false;
    }


    /**
     * Looks up every row view once when the holder is created, so binds reuse the references
     * instead of searching the tree.
     */
    class NewsFgHolder extends RecyclerView.ViewHolder {
        private TextView nickName, city, online, help, age, realname, praisetv;
        private RoundedImageView headPic, cover, drawiv;
        private ExpandableTextView content;
        private XMGridView photoGv;
        private View bottomView;
        private LinearLayout rootView, contentll, genderll, praisell, audioll, helpSuc, sharell, replyll, replyView;
        private RelativeLayout videoRl;
        private ImageView reportIcon, genderIcon, shareIv, praiseiv, audioWave, audioPlayIcon, replyIv;
        private TextView replyTip, replyTv, shareTv, audioTime;
        private RecyclerView replyRv;

        public NewsFgHolder(@NonNull View itemView) {
            super(itemView);
            nickName = itemView.findViewById(R.id.newsfg_item_nickname);
            city = itemView.findViewById(R.id.newsfg_item_city);
            headPic = itemView.findViewById(R.id.newsfg_item_headpic);
            content = itemView.findViewById(R.id.newsfg_item_etv);
            photoGv = itemView.findViewById(R.id.newsfg_item_photogv);
            bottomView = itemView.findViewById(R.id.newsfg_item_bottomview);
            rootView = itemView.findViewById(R.id.newsfg_item_rootview);
            reportIcon = itemView.findViewById(R.id.newsfg_item_report);
            contentll = itemView.findViewById(R.id.newsfg_item_contentll);
            online = itemView.findViewById(R.id.newsfg_item_online);
            help = itemView.findViewById(R.id.newsfg_item_help);
            videoRl = itemView.findViewById(R.id.newsfg_item_videorl);
            cover = itemView.findViewById(R.id.newsfg_item_cover);
            genderll = itemView.findViewById(R.id.newsfg_item_genderll);
            genderIcon = itemView.findViewById(R.id.newsfg_item_gendericon);
            age = itemView.findViewById(R.id.newsfg_item_age);
            realname = itemView.findViewById(R.id.newsfg_item_realname);
            praisell = itemView.findViewById(R.id.newsfg_item_praisell);
            praiseiv = itemView.findViewById(R.id.newsfg_item_praiseiv);
            praisetv = itemView.findViewById(R.id.newsfg_item_praisetv);
            audioll = itemView.findViewById(R.id.newsfg_item_audioll);
            audioTime = itemView.findViewById(R.id.newsfg_item_audiotime);
            audioWave = itemView.findViewById(R.id.newsfg_item_audiowave);
            audioPlayIcon = itemView.findViewById(R.id.newsfg_item_audioplayicon);
            drawiv = itemView.findViewById(R.id.newsfg_item_drawiv);
            helpSuc = itemView.findViewById(R.id.newsfg_item_helpsuc);
            sharell = itemView.findViewById(R.id.newsfg_item_sharell);
            shareIv = itemView.findViewById(R.id.newsfg_item_shareiv);
            shareTv = itemView.findViewById(R.id.newsfg_item_sharetv);
            replyll = itemView.findViewById(R.id.newsfg_item_replyll);
            replyIv = itemView.findViewById(R.id.newsfg_item_replyiv);
            replyTv = itemView.findViewById(R.id.newsfg_item_replytv);
            replyRv = itemView.findViewById(R.id.newsfg_item_replyrv);
            replyTip = itemView.findViewById(R.id.newsfg_item_replytip);
            replyView = itemView.findViewById(R.id.newsfg_item_replyview);
        }
    }

    /**
     * Holder for one reply line: the text view and the spacer above it.
     */
    class NewReplyHolder extends RecyclerView.ViewHolder {
        private TextView content;
        private View space;

        public NewReplyHolder(@NonNull View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.news_reply_item_content);
            space = itemView.findViewById(R.id.news_reply_item_space);
        }
    }

    /**
     * 显示Emoji表情，pre 不为空时作为加粗前缀
     */
    private void setEmojiText(TextView tv, CharSequence source, String pre) {
        // With a prefix, the text becomes "prefix：text" using a full-width colon. Emoji matching
        // then runs on this combined string, so match offsets line up with the result.
        if(pre != null){
            source = pre+"："+source;
        }
        Editable result;
        // An EditText given an Editable is edited in place after its old emoji spans are removed.
        // Any other combination gets a fresh SpannableStringBuilder.
        if (tv instanceof EditText && source instanceof Editable) {
            result = (Editable) source;
            MyImageSpan[] spans = result.getSpans(0, source.length(), MyImageSpan.class);
            for (MyImageSpan span : spans) {
                result.removeSpan(span);
            }
        } else {
            result = new SpannableStringBuilder(source);
        }
        // Matches bracketed tokens with no whitespace inside, non-greedily, so "[a][b]" yields two
        // separate matches.
        String regex = "\\[(\\S+?)\\]";
        Pattern pattern = Pattern.compile(regex);

        Matcher matcher = pattern.matcher(source);
        while (matcher.find()) {
            String key = matcher.group();
            Emoji emoji = FaceManager.getEmojiMap().get(key);
            // Tokens without a map entry or without an icon are left as plain text.
            if (emoji != null) {
                Bitmap resBitmap = emoji.getIcon();
                if (resBitmap != null) {
                    MyImageSpan span = new MyImageSpan(getActivity(), resBitmap);
                    int start = matcher.start();
                    int end = matcher.end();
                    result.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
        }
        if(pre != null){
            // Both spans cover pre.length()+1 characters, that is the name plus the colon. For
            // example, pre "abc" styles indices 0 to 4, which is "abc：".
            result.setSpan(new ForegroundColorSpan(Color.BLACK), 0, pre.length()+1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            result.setSpan(new StyleSpan(Typeface.BOLD), 0, pre.length()+1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        int index = tv.getSelectionStart(); // 获取光标所在位置
        if (!(tv instanceof EditText)) {
            tv.setText(result);
        }
        if (tv instanceof EditText) {
            ((EditText) tv).setSelection(index); // 恢复光标位置
        }
    }

}
