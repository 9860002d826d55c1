/*
 * Drives a feed of video moments in which one ExoPlayer is moved to whichever page
 * playVideo(position) selects, and each page's author, like, share, comment and follow controls
 * are bound from its Topic. Tapping comment opens a bottom sheet that shrinks the player view,
 * pages in first-level replies and nests second-level replies under each one. Writing a reply
 * opens ReplyAty, and the host activity must pass the result back through getOnActivityResult; the
 * fields currentTopic, currentPosition and currentReplys2, set when the sheet or reply screen
 * opens, tell it where to insert the new reply. The flags isReplyPause, isShareBack and
 * isUpdateCount carry state between those calls. The host must bind a position before passing it
 * to playVideo(position), and should call releasePlayer when done.
 */
package com.braberia.dating.mivideo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.ctetin.expandabletextviewlibrary.app.LinkType;
import com.ctetin.expandabletextviewlibrary.app.StatusType;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.jaygoo.widget.RangeSeekBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.braberia.dating.R;
import com.braberia.dating.find.FindReplyHolder;
import com.braberia.dating.find.HotTopicNewsAty;
import com.braberia.dating.home.ReplyAty;
import com.braberia.dating.home.UserHomeAty;
import com.braberia.dating.model.HotTopic;
import com.braberia.dating.model.Topic;
import com.braberia.dating.model.TopicReply;
import com.braberia.dating.other.Constant;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.Utils;
import com.braberia.dating.utils.WechatShareUtils;
import com.braberia.dating.utils.XMHTTP;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.tencent.qcloud.tuikit.timcommon.component.face.Emoji;
import com.tencent.qcloud.tuikit.timcommon.component.face.FaceManager;
import com.tencent.qcloud.tuikit.timcommon.component.face.MyImageSpan;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views are reached later through viewHolders instead of notify calls, so playback and counters
 * change without rebinding a page.
 */
public class MiVideoPlayerAdapter extends RecyclerView.Adapter<MiVideoPlayerAdapter.MiVideoViewHolder> {

    /**
     * Maps an adapter position to the holder last bound there, filled in onBindViewHolder.
     * playVideo, shareBack, setLoveButton and getOnActivityResult cast what they find to
     * MiVideoViewHolder, so a position that was never bound gives null.
     */
    private SparseArray<RecyclerView.ViewHolder> viewHolders = new SparseArray<>();

    private Context context;
    private ArrayList<Topic> videos;
    /**
     * One player is shared by every page. releasePlayer sets it to null, which is why pauseVideo
     * and playVideo() check for null.
     */
    private ExoPlayer player;
    /**
     * Created with no Looper argument, so it posts to the thread that builds the adapter; the
     * progress ticker and its removal run there.
     */
    private Handler handler = new Handler();
    /**
     * Progress ticker for the page now playing. A new one replaces it on every STATE_READY, and it
     * is removed first each time so no more than one chain of posts is running.
     */
    private Runnable updatePositionRunnable;
    /**
     * Kept so the next playVideo(position) can detach the previous page's listener before adding
     * its own.
     */
    private Player.Listener playerListener;
    /**
     * Page number for first-level replies. showReplyDialog resets it to 1 and load-more increments
     * it; getReply1List clears replys1 when it is 1, so the first page replaces the list and later
     * pages append.
     */
    private int reply1current = 1;
    /**
     * First-level replies of the topic in the open sheet. One list is shared by every sheet and is
     * cleared by setReply1RV when a sheet opens.
     */
    private ArrayList<TopicReply> replys1 = new ArrayList<>();
    /**
     * Null until the first sheet is opened. getOnActivityResult uses this to choose between only
     * bumping the page counter and also inserting the reply into the sheet.
     */
    private RecyclerView.Adapter<FindReplyHolder> replyAdapter;
    private Topic currentTopic;
    /**
     * currentTopic and currentPosition are set by showReplyDialog and read by getOnActivityResult
     * to raise the comment count on the right Topic and page.
     */
    private int currentPosition;
    /**
     * Set only when replying to a second-level reply; stored as replyNickname on the reply that
     * getOnActivityResult builds.
     */
    private String currentReplyNickname;
    /**
     * The second-level list of the reply being answered. getOnActivityResult inserts a new nested
     * reply at index 0 of this list, so it must be set before ReplyAty opens.
     */
    private ArrayList<TopicReply> currentReplys2;
    /**
     * Total-count label and empty-state view of the most recently opened sheet. Each
     * showReplyDialog overwrites them.
     */
    private TextView currentTotaltv;
    private LinearLayout nullbg;
    /**
     * Set when the share dialog is shown and consumed once by shareBack, so one share adds exactly
     * one to the counter.
     */
    private boolean isShareBack = false;
    /**
     * Set just before ReplyAty opens. The next pauseVideo returns without pausing, and the next
     * playVideo() clears the flag without calling play. The pause and resume around the reply
     * screen therefore leave the player as it was.
     */
    private boolean isReplyPause = false;
    /**
     * One-shot flag so the play count is reported once per playVideo(position). Without it, every
     * 200 ms tick and every loop of the repeat mode would report again.
     */
    private boolean isUpdateCount = false;

    /**
     * Keeps the caller's list itself, so items added or removed by the caller show up here only
     * once the caller notifies the adapter.
     */
    public MiVideoPlayerAdapter(Context context, ArrayList<Topic> videos) {
        this.context = context;
        this.videos = videos;
        player = new ExoPlayer.Builder(context).build();
    }

    @NonNull
    @Override
    public MiVideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.mivideo_item, parent, false);
        return new MiVideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MiVideoViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Records the holder so position-based methods can reach its views later; a later bind at
        // the same position replaces it.
        viewHolders.put(position, holder);
        // Returning true consumes every touch, so the seek bar only shows progress and the ticker
        // in playVideo(position) is the only thing that moves it.
        holder.seekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        Glide.with(context).load(videos.get(position).getImage()).into(holder.headPic);
        // Avatar frame position 1 uses the top frame and any other value uses the bottom one. The
        // unused frame is INVISIBLE, not GONE, so it keeps its layout space.
        if (videos.get(position).getAvatarPosition() == 1) {
            holder.headpictopbg.setVisibility(View.VISIBLE);
            holder.headpicbottombg.setVisibility(View.INVISIBLE);
            Glide.with(context).load(videos.get(position).getAvatarImage()).into(holder.headpictopbg);
        } else {
            holder.headpictopbg.setVisibility(View.INVISIBLE);
            holder.headpicbottombg.setVisibility(View.VISIBLE);
            Glide.with(context).load(videos.get(position).getAvatarImage()).into(holder.headpicbottombg);
        }
        // The cover stays over the video until the player reports STATE_READY in
        // playVideo(position).
        Glide.with(context).load(videos.get(position).getCover()).into(holder.cover);
        holder.headPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping your own avatar does nothing. For others, the profile opens and playback
                // pauses, unless a reply screen pause is pending.
                if (!videos.get(position).getUserId().equals(SPUtils.getUserId())) {
                    Intent mIntent = new Intent(context, UserHomeAty.class);
                    mIntent.putExtra("userId", videos.get(position).getUserId());
                    context.startActivity(mIntent);
                    pauseVideo();
                }
            }
        });
        holder.playerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the video toggles playback; the play icon is shown only while paused.
                if (player != null & player.isPlaying()) {
                    player.pause();
                    holder.playicon.setVisibility(View.VISIBLE);
                } else {
                    player.play();
                    holder.playicon.setVisibility(View.GONE);
                }
            }
        });
        holder.nickname.setText(videos.get(position).getNickname());
        // The color is reset to white before the VIP call so a recycled holder does not keep the
        // color from the item it showed earlier.
        holder.nickname.setTextColor(0xFFFFFFFF);
        Utils.setTextColorForVIP(holder.nickname, videos.get(position).isVip());
        // isPeopleLike is the follow-style like for the author, shown in the add-love button; the
        // post like below uses isIsLike.
        if (videos.get(position).isPeopleLike()) {
            holder.addloveiv.setVisibility(View.GONE);
            holder.addlovetv.setText("取消喜欢");
        } else {
            holder.addloveiv.setVisibility(View.VISIBLE);
            holder.addlovetv.setText("喜欢");
        }
        if (videos.get(position).isVip()) {
            holder.vipicon.setVisibility(View.VISIBLE);
        } else {
            holder.vipicon.setVisibility(View.GONE);
        }
        holder.addlovell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // addLove reads the current flag from the Topic itself, so a repeated tap before
                // the response arrives sends the same status again.
                addLove(videos.get(position), holder.addlovetv, holder.addloveiv);
            }
        });
        holder.replyIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cover is hidden before the player view is shrunk and moved up, so the shrunk
                // view shows video and not the cover image.
                holder.cover.setVisibility(View.GONE);
                showReplyDialog(holder.playerView, videos.get(position), position, false);
            }
        });
        // Each title is appended as "[#title](titleId)", which the ExpandableTextView shows as a
        // link. For example content "Hi" with title "run" and id "7" becomes "Hi[#run](7)".
        String content = videos.get(position).getContent();
        for (int i = 0; i < videos.get(position).getTitles().size(); i++) {
            content += "[#" + videos.get(position).getTitles().get(i).getTitle() + "](" + videos.get(position).getTitles().get(i).getTitleId() + ")";
        }
        holder.content.setContent(content);
        holder.content.setLinkClickListener(new ExpandableTextView.OnLinkClickListener() {
            @Override
            public void onLinkClickListener(LinkType type, String content, String selfContent) {
                // Only SELF links are handled: content.substring(1) drops the leading '#' from the
                // shown text and selfContent carries the title id.
                if (type.equals(LinkType.SELF)) {
                    Intent mIntent = new Intent(context, HotTopicNewsAty.class);
                    Bundle mBundle = new Bundle();
                    HotTopic hotTopic = new HotTopic();
                    hotTopic.setContent(content.substring(1));
                    hotTopic.setId(selfContent);
                    mBundle.putSerializable("hottopic", hotTopic);
                    mIntent.putExtras(mBundle);
                    context.startActivity(mIntent);
                }
            }
        });
        // Tapping the text area opens the same sheet as the comment icon but with showTopDetail
        // true, which adds the author header and full text.
        holder.contentrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.cover.setVisibility(View.GONE);
                showReplyDialog(holder.playerView, videos.get(position), position, true);
            }
        });
        holder.shareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String image = videos.get(position).getCover();
                String title = videos.get(position).getContent();
                // The cover is loaded as a bitmap first because the share dialog needs it as the
                // thumbnail. An empty post text is replaced by a default title.
                Glide.with(context).asBitmap().load(image).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Set only once the bitmap is ready; if the image load fails, no dialog
                        // appears and shareBack will not count.
                        isShareBack = true;
                        WechatShareUtils.showShareDialog(context, 4, title.equals("") ? "心觅动态分享" : title, "", "findImg?itemType=1&itemId=" + videos.get(position).getId(), resource, "");
                    }
                });
            }
        });
        // Expanding the text is replaced by opening the sheet with the full text in its header.
        holder.content.setExpandOrContractClickListener(new ExpandableTextView.OnExpandOrContractClickListener() {
            @Override
            public void onClick(StatusType type) {
                holder.cover.setVisibility(View.GONE);
                showReplyDialog(holder.playerView, videos.get(position), position, true);
            }
        }, false);

        // shareCount is numeric and is turned into text here, while comment and like counts are
        // already strings.
        holder.shareCount.setText("" + videos.get(position).getShareCount());
        holder.replyCount.setText(videos.get(position).getCommentCount());
        // The green heart marks that the current user has praised this post.
        if (videos.get(position).isIsLike()) {
            holder.loveImg.setImageResource(R.mipmap.findvideo_detail_love_green);
        } else {
            holder.loveImg.setImageResource(R.mipmap.findvideo_detail_love);
        }
        holder.loveCount.setText(videos.get(position).getLikeCount());
        holder.loveImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newsPraise(videos.get(position), holder.loveCount, holder.loveImg);
            }
        });
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    /**
     * Called by the host after returning from sharing. It raises only the local counter and the
     * shown text; no request is sent here. A return without a pending share leaves the count
     * unchanged.
     */
    public void shareBack(int position) {
        if (isShareBack) {
            videos.get(position).setShareCount(videos.get(position).getShareCount() + 1);
            MiVideoViewHolder holder = (MiVideoViewHolder) viewHolders.get(position);
            holder.shareCount.setText("" + videos.get(position).getShareCount());
            isShareBack = false;
        }
    }

    public void pauseVideo() {
        // While a reply screen is open, pause requests are ignored so the video state is kept for
        // when the user comes back.
        if (isReplyPause) {
            return;
        }
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    public void playVideo() {
        // The first resume after a reply screen only clears the flag; any later call plays again.
        if (isReplyPause) {
            isReplyPause = false;
            return;
        }
        if (player != null && !player.isPlaying()) {
            player.play();
        }
    }

    /**
     * Steps run in this order: stop and clear the shared player, detach it, hide the previous
     * page's seek bar, attach to this page, load and prepare the first link, swap the listener,
     * play. Moving from page 3 to 4, for example, hides page 3's seek bar and shows page 4's.
     */
    public void playVideo(int position) {
        // An empty feed has no page to attach to, so nothing is started.
        if (videos.size() == 0) {
            return;
        }
        isUpdateCount = true;
        // Stop and clear come first so the old page's media does not keep playing while the new
        // item loads.
        player.stop();
        player.clearMediaItems();
        MiVideoViewHolder holder = (MiVideoViewHolder) viewHolders.get(position);
        if (holder.playerView.getPlayer() != null) {
            holder.playerView.setPlayer(null);
        }
        int frontPosition = position - 1;
        if (frontPosition >= 0) {
            MiVideoViewHolder holderFront = (MiVideoViewHolder) viewHolders.get(frontPosition);
            holderFront.seekBar.setVisibility(View.GONE);
        }
        // The cover is shown again until the new media reaches READY, so the previous video's last
        // frame is not seen on this page.
        holder.cover.setVisibility(View.VISIBLE);
        holder.playicon.setVisibility(View.GONE);
        holder.playerView.setPlayer(player);
        holder.seekBar.setVisibility(View.VISIBLE);
        // Only the first entry of contentLink is played, so each Topic needs at least one link.
        MediaItem mediaItem = MediaItem.fromUri(videos.get(position).getContentLink().get(0));
        // REPEAT_MODE_ONE loops the item, so the ticker keeps running across loops and
        // isUpdateCount stops each loop from being counted.
        player.setRepeatMode(Player.REPEAT_MODE_ONE);
        player.setMediaItem(mediaItem);
        player.prepare();
        // Only the listener and progress ticker of the video shown may run, or an earlier one reports the play.
        handler.removeCallbacks(updatePositionRunnable);
        if (playerListener != null) player.removeListener(playerListener);
        player.addListener(playerListener = new Player.Listener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // READY can fire again after a buffering stall. Each time, the seek bar range is
                // reset to the duration in milliseconds and a fresh ticker starts.
                if (playbackState == Player.STATE_READY) {
                    holder.cover.setVisibility(View.GONE);
                    // Range and progress are both in milliseconds: a 15 s clip gives a range of 0
                    // to 15000, and the ticker sets progress from getCurrentPosition.
                    holder.seekBar.setRange(0, player.getDuration());
                    // Removing before replacing keeps a single ticker. Without it, a second READY
                    // would start a second chain and the bar would update twice per 200 ms.
                    handler.removeCallbacks(updatePositionRunnable);
                    updatePositionRunnable = new Runnable() {
                        @Override
                        public void run() {
                            holder.seekBar.setProgress(player.getCurrentPosition());
                            // The runnable re-posts itself every 200 ms until STATE_ENDED, the
                            // next playVideo(position) or releasePlayer removes it.
                            handler.postDelayed(this, 200);
                            //更新播放次数
                            if (isUpdateCount) {
                                // Cleared before the request is sent, so the next tick cannot send
                                // a second one.
                                isUpdateCount = false;
                                updatePlayCount(videos.get(position).getId());
                            }
                        }
                    };
                    handler.post(updatePositionRunnable);
                    // Once READY, the play icon is hidden even if the user paused while the item
                    // was loading.
                    if (holder.playicon.getVisibility() == View.VISIBLE) {
                        holder.playicon.setVisibility(View.GONE);
                    }
                }
                if (playbackState == Player.STATE_ENDED) {
                    handler.removeCallbacks(updatePositionRunnable);
                }
            }
        });
        player.play();
    }

    public void releasePlayer() {
        // The ticker is removed before release because it reads the player on every tick.
        handler.removeCallbacks(updatePositionRunnable);
        if (player != null) {
            player.release();
            // Setting the field to null makes pauseVideo and playVideo() skip their work
            // afterwards.
            player = null;
        }
    }

    /**
     * Caches every view of a feed page once, so binding and the position-based methods reuse them
     * without lookups.
     */
    class MiVideoViewHolder extends RecyclerView.ViewHolder {
        private PlayerView playerView;
        private RoundedImageView headPic;
        private ImageView headpictopbg;
        private ImageView headpicbottombg;
        private TextView nickname;
        private LinearLayout addlovell;
        private TextView addlovetv;
        private ImageView addloveiv;
        private ExpandableTextView content;
        private RelativeLayout contentrl;
        private TextView shareCount;
        private ImageView shareIcon;
        private TextView replyCount;
        private ImageView replyIcon;
        private TextView loveCount;
        private ImageView loveImg;
        private ImageView cover;
        private ImageView playicon;
        private RangeSeekBar seekBar;
        private ImageView vipicon;

        public MiVideoViewHolder(@NonNull View itemView) {
            super(itemView);
            playerView = itemView.findViewById(R.id.mivideo_playerView);
            headPic = itemView.findViewById(R.id.mivideo_head);
            headpictopbg = itemView.findViewById(R.id.mivideo_headpictopbg);
            headpicbottombg = itemView.findViewById(R.id.mivideo_headpicbottombg);
            nickname = itemView.findViewById(R.id.mivideo_nickname);
            addlovell = itemView.findViewById(R.id.mivideo_addlove);
            addlovetv = itemView.findViewById(R.id.mivideo_addlovetv);
            addloveiv = itemView.findViewById(R.id.mivideo_addloveiv);
            content = itemView.findViewById(R.id.mivideo_content);
            contentrl = itemView.findViewById(R.id.mivideo_contentrl);
            loveCount = itemView.findViewById(R.id.mivideo_lovecount);
            loveImg = itemView.findViewById(R.id.mivideo_loveimg);
            replyCount = itemView.findViewById(R.id.mivideo_replycount);
            replyIcon = itemView.findViewById(R.id.mivideo_replyicon);
            shareCount = itemView.findViewById(R.id.mivideo_sharecount);
            shareIcon = itemView.findViewById(R.id.mivideo_shareicon);
            cover = itemView.findViewById(R.id.mivideo_cover);
            playicon = itemView.findViewById(R.id.mivideo_playicon);
            vipicon = itemView.findViewById(R.id.mivideo_vipicon);
            seekBar = itemView.findViewById(R.id.mivideo_seekbar);
        }
    }

    /**
     * Records the topic and page for getOnActivityResult, resets reply paging, and moves the
     * player view up while scaling it to 40%. A bottom sheet then shows the comment list, plus the
     * author header and full text when showTopDetail is true. Replies load starting at page 1.
     */
    private void showReplyDialog(PlayerView playerView, Topic topic, int position, boolean showTopDetail) {
        currentPosition = position;
        currentTopic = topic;
        reply1current = 1;
        // These values match onSlide at slideOffset 0: scale 0.4 and y -700, so the first drag of
        // the sheet starts where this animation ends.
        playerView.animate().y(-700f).scaleX(0.4f).scaleY(0.4f).setDuration(200).start();

        BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.BottomSheetDialog);
        // A dim amount of 0 leaves the shrunk video fully visible above the sheet.
        dialog.getWindow().setDimAmount(0f);

        View contentView = View.inflate(context, R.layout.video_reply_view, null);
        TextView replyCountTv = (TextView) contentView.findViewById(R.id.videoreplydialog_totaltv);
        // nullbg and currentTotaltv are fields because getReply1List and getOnActivityResult
        // update them after this method returns.
        nullbg = (LinearLayout) contentView.findViewById(R.id.videoreplydialog_nullbg);
        currentTotaltv = replyCountTv;
        ImageView closeIV = (ImageView) contentView.findViewById(R.id.videoreplydialog_close);
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) contentView.findViewById(R.id.videoreplydialog_refreshlayout);
        RecyclerView contentRV = (RecyclerView) contentView.findViewById(R.id.videoreplydialog_recyclerview);
        TextView showinputTV = (TextView) contentView.findViewById(R.id.videoreplydialog_showinput);
        LinearLayout topLL = (LinearLayout) contentView.findViewById(R.id.videoreplydialog_topll);
        RoundedImageView headPic = (RoundedImageView) contentView.findViewById(R.id.videoreplydialog_headpic);
        TextView nickname = (TextView) contentView.findViewById(R.id.videoreplydialog_nickname);
        LinearLayout genderLL = (LinearLayout) contentView.findViewById(R.id.videoreplydialog_genderll);
        ImageView genderIV = (ImageView) contentView.findViewById(R.id.videoreplydialog_gendericon);
        TextView age = (TextView) contentView.findViewById(R.id.videoreplydialog_age);
        TextView realname = (TextView) contentView.findViewById(R.id.videoreplydialog_realname);
        ExpandableTextView content = (ExpandableTextView) contentView.findViewById(R.id.videoreplydialog_content);
        ExpandableTextView allcontent = (ExpandableTextView) contentView.findViewById(R.id.videoreplydialog_allcontent);
        TextView tempcontent = (TextView) contentView.findViewById(R.id.videoreplydialog_tempcontent);
        TextView time = (TextView) contentView.findViewById(R.id.videoreplydialog_timetv);
        TextView closetv = (TextView) contentView.findViewById(R.id.videoreplydialog_closetv);
        RelativeLayout closell = (RelativeLayout) contentView.findViewById(R.id.videoreplydialog_closerl);
        if (showTopDetail) {
            topLL.setVisibility(View.VISIBLE);
            // The collapse control hides the close row and full text and shows the short
            // ExpandableTextView again.
            closetv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closell.setVisibility(View.GONE);
                    allcontent.setVisibility(View.GONE);
                    content.setVisibility(View.VISIBLE);
                }
            });
            Glide.with(context).load(topic.getImage()).into(headPic);
            headPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // As on the feed page, your own avatar does not open a profile.
                    if (!topic.getUserId().equals(SPUtils.getUserId())) {
                        Intent mIntent = new Intent(context, UserHomeAty.class);
                        mIntent.putExtra("userId", topic.getUserId());
                        context.startActivity(mIntent);
                        pauseVideo();
                    }
                }
            });
            nickname.setText(topic.getNickname());
            // The newline puts the title links on a line below the post text.
            String contentStr = topic.getContent() + "\n";
            for (int i = 0; i < topic.getTitles().size(); i++) {
                contentStr += "[#" + topic.getTitles().get(i).getTitle() + "](" + topic.getTitles().get(i).getTitleId() + ")";
            }
            tempcontent.setText(contentStr);
            // tempcontent is a hidden measure of the full text. After the first layout, the close
            // row is shown when it takes more than two lines, for example three. Then the measure
            // view is hidden and the listener removes itself, so this runs once.
            tempcontent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (tempcontent.getLineCount() > 2) {
                        closell.setVisibility(View.VISIBLE);
                    } else {
                        closell.setVisibility(View.GONE);
                    }
                    tempcontent.setVisibility(View.GONE);
                    tempcontent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
            // allcontent holds the full text and content the collapsible one; the two are swapped
            // by the expand and close handlers.
            allcontent.setContent(contentStr);
            allcontent.setLinkClickListener(new ExpandableTextView.OnLinkClickListener() {
                @Override
                public void onLinkClickListener(LinkType type, String content, String selfContent) {
                    if (type.equals(LinkType.SELF)) {
                        Intent mIntent = new Intent(context, HotTopicNewsAty.class);
                        Bundle mBundle = new Bundle();
                        HotTopic hotTopic = new HotTopic();
                        hotTopic.setContent(content.substring(1));
                        hotTopic.setId(selfContent);
                        mBundle.putSerializable("hottopic", hotTopic);
                        mIntent.putExtras(mBundle);
                        context.startActivity(mIntent);
                    }
                }
            });
            content.setContent(contentStr);
            content.setLinkClickListener(new ExpandableTextView.OnLinkClickListener() {
                @Override
                public void onLinkClickListener(LinkType type, String content, String selfContent) {
                    if (type.equals(LinkType.SELF)) {
                        Intent mIntent = new Intent(context, HotTopicNewsAty.class);
                        Bundle mBundle = new Bundle();
                        HotTopic hotTopic = new HotTopic();
                        hotTopic.setContent(content.substring(1));
                        hotTopic.setId(selfContent);
                        mBundle.putSerializable("hottopic", hotTopic);
                        mIntent.putExtras(mBundle);
                        context.startActivity(mIntent);
                    }
                }
            });
            // Expanding the short text swaps in the full-text view and shows the close row.
            content.setExpandOrContractClickListener(new ExpandableTextView.OnExpandOrContractClickListener() {
                @Override
                public void onClick(StatusType type) {
                    closell.setVisibility(View.VISIBLE);
                    allcontent.setVisibility(View.VISIBLE);
                    content.setVisibility(View.GONE);
                }
            }, false);
            age.setText(topic.getAge());
            // Gender 1 gets the male icon, background and blue age text; any other value gets the
            // female style.
            if (topic.getGender() == 1) {
                genderIV.setImageResource(R.mipmap.cityfg_item_man_icon);
                genderLL.setBackgroundResource(R.drawable.cityfg_item_man_bg);
                age.setTextColor(0xFF00D1FF);
            } else {
                genderIV.setImageResource(R.mipmap.cityfg_item_woman_icon);
                genderLL.setBackgroundResource(R.drawable.cityfg_item_woman_bg);
                age.setTextColor(0xFFFF72B5);
            }
            // Formatted as year-month-day in the device's default time zone.
            time.setText(timeFormat(topic.getTime(), "yyyy-MM-dd"));
            if (topic.isReal()) {
                realname.setVisibility(View.VISIBLE);
            } else {
                realname.setVisibility(View.GONE);
            }
        } else {
            topLL.setVisibility(View.GONE);
        }
        // The total comes from the Topic's count string and is raised by getOnActivityResult when
        // a reply is added.
        replyCountTv.setText("共" + topic.getCommentCount() + "条评论");
        closeIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        showinputTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before the reply screen opens so the host's pause and resume around it leave
                // playback unchanged.
                isReplyPause = true;
                Intent mIntent = new Intent(context, ReplyAty.class);
                mIntent.putExtra("replyUserId", topic.getUserId());
                mIntent.putExtra("replyNewsId", topic.getId());
                // replyId "0" marks a top-level comment; getOnActivityResult uses the returned
                // replyId to decide where the new reply goes.
                mIntent.putExtra("replyId", "0");
                // Status "1" is sent for replies to the post or to a first-level reply, and "2" in
                // setReply2RV for replies to a second-level reply. The cast requires the adapter's
                // context to be a FragmentActivity, and request code 666 is what the host must
                // forward.
                mIntent.putExtra("replystatus", "1");
                ((FragmentActivity) context).startActivityForResult(mIntent, 666);
            }
        });
        // The adapter is installed before the fetch so the success callback's notifyDataSetChanged
        // reaches the new list; setReply1RV also clears replies left from an earlier sheet.
        setReply1RV(topic, smartRefreshLayout, contentRV);
        getReply1List(topic, smartRefreshLayout);
        dialog.setContentView(contentView);
        // This must follow setContentView, since only then is the content view's parent the sheet
        // container that carries the behavior.
        BottomSheetBehavior<?> mDialogBehavior = BottomSheetBehavior.from((View) contentView.getParent());
        mDialogBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // slideOffset is 0 when the sheet is collapsed and -1 when hidden. At -0.5 the
                // scale is 0.7 and y is -350, so the video grows back toward full size as the
                // sheet is dragged down.
                float scale = -slideOffset * 0.6f + 0.4f;
                playerView.animate().y((slideOffset + 1) * -700f).scaleX(scale).scaleY(scale).setDuration(0).start();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Dismissing by any route restores the player view to full size at y 0.
                playerView.animate().y(0).scaleX(1f).scaleY(1f).setDuration(200).start();
            }
        });
        dialog.show();
    }

    /**
     * Sends status "0" to remove the author like and "1" to add it, based on the Topic's current
     * flag. On success, the UI and flag are flipped, and every other post by the same author gets
     * the new flag and is rebound. On failure nothing changes.
     */
    private void addLove(Topic topic, TextView addlovetv, ImageView addloveiv) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("userId", SPUtils.getUserId());
            obj.put("likeUserId", topic.getUserId());
            if (topic.isPeopleLike()) {
                obj.put("status", "0");
            } else {
                obj.put("status", "1");
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.ADD_LOVE_LIST, obj.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String response, JSONObject jsonObject) {
                // The branch reads the flag before it is flipped, so it shows the state that the
                // request just set.
                if (topic.isPeopleLike()) {
                    Toast.makeText(context, "已取消喜欢！", Toast.LENGTH_SHORT).show();
                    addloveiv.setVisibility(View.VISIBLE);
                    addlovetv.setText("喜欢");
                } else {
                    Toast.makeText(context, "已添加为你的喜欢！", Toast.LENGTH_SHORT).show();
                    addloveiv.setVisibility(View.GONE);
                    addlovetv.setText("取消喜欢");
                }
                topic.setPeopleLike(!topic.isPeopleLike());
                for (int i = 0; i < videos.size(); i++) {
                    // The tapped post is matched by id and skipped because its views were updated
                    // directly above.
                    if (topic.getUserId().equals(videos.get(i).getUserId()) && !videos.get(i).getId().equals(topic.getId())) {
                        videos.get(i).setPeopleLike(topic.isPeopleLike());
                        notifyItemChanged(i);
                    }
                }
            }

            @Override
            public void failure(String code, String msg) {

            }
        });
    }

    /**
     * Sets the author-like state from outside for the page at position, then copies it to every
     * other post by the same author and rebinds those pages. That page's holder must already be
     * bound.
     */
    public void setLoveButton(int position, boolean isLike) {
        MiVideoViewHolder holder = (MiVideoViewHolder) viewHolders.get(position);
        if (isLike) {
            holder.addloveiv.setVisibility(View.GONE);
            holder.addlovetv.setText("取消喜欢");
        } else {
            holder.addloveiv.setVisibility(View.VISIBLE);
            holder.addlovetv.setText("喜欢");
        }
        videos.get(position).setPeopleLike(isLike);
        for (int i = 0; i < videos.size(); i++) {
            if (videos.get(position).getUserId().equals(videos.get(i).getUserId()) && i != position) {
                videos.get(i).setPeopleLike(isLike);
                notifyItemChanged(i);
            }
        }
    }

    /**
     * Praises the post itself (type "1", empty reply id). The request carries no like or unlike
     * flag; on success the icon and flag flip from the local isIsLike. The count is changed by one
     * from the shown text, so a liked "12" becomes "11". The label must hold plain digits for
     * parseInt.
     */
    private void newsPraise(Topic topic, TextView loveCount, ImageView loveImg) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("userId", SPUtils.getUserId());
            obj.put("type", "1");
            obj.put("momentId", topic.getId());
            obj.put("momentReplyId", "");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.NEWS_PRAISE, obj.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String response, JSONObject jsonObject) {
                int currentCount = Integer.parseInt(loveCount.getText().toString());
                if (topic.isIsLike()) {
                    loveImg.setImageResource(R.mipmap.findvideo_detail_love);
                    loveCount.setText("" + (currentCount - 1));
                } else {
                    loveImg.setImageResource(R.mipmap.findvideo_detail_love_green);
                    loveCount.setText("" + (currentCount + 1));
                }
                topic.setIsLike(!topic.isIsLike());
            }

            @Override
            public void failure(String code, String msg) {

            }
        });
    }

    /**
     * Clears the previous sheet's replies, turns off pull-to-refresh so only load-more pages, and
     * builds the first-level adapter over replys1. Load-more raises reply1current before fetching,
     * so page 2 is requested after page 1.
     */
    private void setReply1RV(Topic topic, SmartRefreshLayout smartRefreshLayout, RecyclerView contentRV) {
        replys1.clear();
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                reply1current++;
                getReply1List(topic, smartRefreshLayout);
            }
        });
        replyAdapter = new RecyclerView.Adapter<FindReplyHolder>() {
            @NonNull
            @Override
            public FindReplyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.findreply_view, parent, false);
                return new FindReplyHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull FindReplyHolder holder, @SuppressLint("RecyclerView") int position) {
                // Each row repeats the feed's avatar, author, VIP, gender and verified styling,
                // using the reply's own fields.
                Glide.with(context).load(replys1.get(position).getImage()).into(holder.headPic);
                if (replys1.get(position).getAvatarPosition() == 1) {
                    holder.headpictopbg.setVisibility(View.VISIBLE);
                    holder.headpicbottombg.setVisibility(View.INVISIBLE);
                    Glide.with(context).load(replys1.get(position).getAvatarImage()).into(holder.headpictopbg);
                } else {
                    holder.headpictopbg.setVisibility(View.INVISIBLE);
                    holder.headpicbottombg.setVisibility(View.VISIBLE);
                    Glide.with(context).load(replys1.get(position).getAvatarImage()).into(holder.headpicbottombg);
                }
                if (replys1.get(position).isAuthor()) {
                    holder.author.setVisibility(View.VISIBLE);
                } else {
                    holder.author.setVisibility(View.GONE);
                }
                if (replys1.get(position).isVIP()) {
                    holder.vipIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.vipIcon.setVisibility(View.GONE);
                }
                holder.headPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!replys1.get(position).getUserId().equals(SPUtils.getUserId())) {
                            Intent mIntent = new Intent(context, UserHomeAty.class);
                            mIntent.putExtra("userId", replys1.get(position).getUserId());
                            context.startActivity(mIntent);
                            pauseVideo();
                        }
                    }
                });
                holder.age.setText(replys1.get(position).getAge());
                if (replys1.get(position).getGender() == 1) {
                    holder.genderIcon.setImageResource(R.mipmap.cityfg_item_man_icon);
                    holder.genderll.setBackgroundResource(R.drawable.cityfg_item_man_bg);
                    holder.age.setTextColor(0xFF00D1FF);
                } else {
                    holder.genderIcon.setImageResource(R.mipmap.cityfg_item_woman_icon);
                    holder.genderll.setBackgroundResource(R.drawable.cityfg_item_woman_bg);
                    holder.age.setTextColor(0xFFFF72B5);
                }

                if (replys1.get(position).isReal()) {
                    holder.realname.setVisibility(View.VISIBLE);
                } else {
                    holder.realname.setVisibility(View.GONE);
                }

                // No reply name is passed, so first-level text gets emoji spans only and no
                // prefix.
                setEmojiText(holder.content, replys1.get(position).getContent(), null);
                holder.nickname.setText(replys1.get(position).getNickname());
                holder.nickname.setTextColor(0xFF999999);
                Utils.setTextColorForVIP(holder.nickname, replys1.get(position).isVIP());
                holder.timetv.setText(timeFormat(replys1.get(position).getCreateTime(), "yyyy-MM-dd"));
                holder.replytv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The new reply's target list is this reply's nested list, so
                        // getOnActivityResult puts the result under this comment.
                        currentReplys2 = replys1.get(position).getReplys2();
                        isReplyPause = true;
                        Intent mIntent = new Intent(context, ReplyAty.class);
                        mIntent.putExtra("replyUserId", replys1.get(position).getUserId());
                        mIntent.putExtra("replyNewsId", topic.getId());
                        mIntent.putExtra("replyId", replys1.get(position).getId());
                        mIntent.putExtra("replystatus", "1");
                        ((FragmentActivity) context).startActivityForResult(mIntent, 666);
                    }
                });

                if (replys1.get(position).isIsLike()) {
                    holder.praiseiv.setImageResource(R.mipmap.news_heart_light_icon);
                } else {
                    holder.praiseiv.setImageResource(R.mipmap.news_heart_icon);
                }
                holder.praisetv.setText(replys1.get(position).getLikeCount());
                holder.praisell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        replyPraise(replys1.get(position), holder.praiseiv, holder.praisetv);
                    }
                });

                // Reply2current is still 1 before any nested page has loaded, so the label shows
                // the total count; after a fetch it switches to a generic "more" label.
                if (replys1.get(position).isShowMoreTv()) {
                    holder.showmorell.setVisibility(View.VISIBLE);
                    if (replys1.get(position).getReply2current() == 1) {
                        holder.showmoretv.setText("展开" + replys1.get(position).getReplyCount() + "条回复");
                    } else {
                        holder.showmoretv.setText("展开更多回复");
                    }
                    holder.showmoretv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getReply2List(replys1.get(position));
                        }
                    });
                } else {
                    holder.showmorell.setVisibility(View.GONE);
                }
                // The nested list is hidden when it has no items, including a first-level reply
                // whose firstReply had no id.
                if (replys1.get(position).getReplys2().size() == 0) {
                    holder.itemRecyclerView.setVisibility(View.GONE);
                } else {
                    holder.itemRecyclerView.setVisibility(View.VISIBLE);
                }
                // A new nested adapter is built on every bind, so nested lists pick up changes
                // whenever replyAdapter is notified.
                setReply2RV(topic, replys1.get(position), holder.itemRecyclerView);
            }

            @Override
            public int getItemCount() {
                return replys1.size();
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        contentRV.setLayoutManager(layoutManager);
        contentRV.setAdapter(replyAdapter);
    }

    /**
     * Fetches page reply1current of first-level replies. Page 1 replaces replys1 and later pages
     * append. Each reply gets a new nested list seeded with its firstReply when that has an id,
     * and its show-more flag is set when replyCount is above 0. After the data is applied the
     * refresh and load-more indicators stop, and the empty state follows the list size.
     */
    private void getReply1List(Topic topic, SmartRefreshLayout smartRefreshLayout) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("userId", SPUtils.getUserId());
            obj.put("momentId", topic.getId());
            obj.put("current", reply1current);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.TOPIC_REPLY_LIST, obj.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String response, JSONObject jsonObject) {
                if (reply1current == 1) {
                    replys1.clear();
                }
                JSONArray array = null;
                try {
                    array = jsonObject.getJSONArray("list");
                    for (int i = 0; i < array.length(); i++) {
                        TopicReply reply = new Gson().fromJson(array.get(i).toString(), TopicReply.class);
                        reply.setReplys2(new ArrayList<TopicReply>());
                        reply.setReply2current(1);
                        // Seeding with firstReply shows one answer before any nested page is
                        // fetched. getReply2List later skips it by id. For example, with
                        // firstReply r1 and replyCount "3", the list starts as [r1], and a nested
                        // page of r1, r2, r3 adds only r2 and r3.
                        if (reply.getFirstReply().getId() != null) {
                            reply.getReplys2().add(reply.getFirstReply());
                        }
                        // replyCount arrives as a string; a value that is not an integer makes
                        // parseInt throw here.
                        if (Integer.parseInt(reply.getReplyCount()) > 0) {
                            reply.setShowMoreTv(true);
                        } else {
                            reply.setShowMoreTv(false);
                        }
                        replys1.add(reply);
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                replyAdapter.notifyDataSetChanged();
                if (replys1.size() == 0) {
                    nullbg.setVisibility(View.VISIBLE);
                } else {
                    nullbg.setVisibility(View.GONE);
                }
            }

            @Override
            public void failure(String code, String msg) {
                // On failure only the indicators stop; reply1current keeps its raised value, so
                // the next load-more asks for the page after it.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Shows text with emoji tokens replaced by image spans. With a replyName, the text is prefixed
     * with the two-character reply marker, the name and a colon, and the name is colored gray. On
     * a plain TextView the built spannable is set as its text. For an EditText whose Editable is
     * passed in, old image spans are removed and new ones applied in place, and the cursor is
     * restored.
     */
    private void setEmojiText(TextView messageView, CharSequence text, String replyName) {
        if (replyName != null) {
            text = "回复" + replyName + "：" + text;
        }
        Editable builder;
        boolean isEditText = messageView instanceof EditText;
        if (isEditText && text instanceof Editable) {
            builder = (Editable) text;
            // Old image spans are removed first so reapplying emoji spans to the same Editable
            // does not stack duplicates.
            final MyImageSpan[] myImageSpans = builder.getSpans(0, text.length(), MyImageSpan.class);
            for (MyImageSpan span : myImageSpans) {
                builder.removeSpan(span);
            }
        } else {
            builder = new SpannableStringBuilder(text);
        }

        // Matches bracketed tokens without spaces, lazily, so "[a][b]" gives two tokens. The whole
        // token, brackets included, is the map key. Tokens missing from the map or without a
        // bitmap stay as text.
        Pattern pattern = Pattern.compile("\\[(\\S+?)\\]");
        // The matcher runs over the same characters as builder, so its offsets can be used for the
        // spans.
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            String key = matcher.group();
            Emoji emoji = FaceManager.getEmojiMap().get(key);
            if (emoji == null) {
                continue;
            }
            Bitmap bitmap = emoji.getIcon();
            if (bitmap != null) {
                final MyImageSpan span = new MyImageSpan(context, bitmap);
                builder.setSpan(span, matcher.start(), matcher.end(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        if (replyName != null) {
            final ForegroundColorSpan span = new ForegroundColorSpan(0xFF999999);
            // The prefix marker has two characters, so the name spans from 2 to 2 plus its length:
            // for name "Ann" that is 2 to 5, and the colon after it stays uncolored.
            builder.setSpan(span, 2, replyName.length() + 2, SpannableString.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        int index = messageView.getSelectionStart();
        if (!isEditText) {
            messageView.setText(builder);
        }
        if (isEditText) {
            ((EditText) messageView).setSelection(index);
        }
    }

    /**
     * Formats epoch milliseconds with the given pattern in the default locale and time zone; a new
     * formatter is built on each call. For example, 0 with "yyyy-MM-dd" gives "1970-01-01" when
     * the zone is UTC.
     */
    private String timeFormat(long time, String formatString) {
        SimpleDateFormat formatter = new SimpleDateFormat(formatString);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return formatter.format(calendar.getTime());
    }

    /**
     * Praises a reply (type "2") using its moment id and its own id. On success the heart and flag
     * flip from the local isIsLike and the shown count moves by one, so "0" becomes "1" on a first
     * like.
     */
    private void replyPraise(TopicReply item, ImageView likeiv, TextView liketv) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("userId", SPUtils.getUserId());
            obj.put("type", "2");
            obj.put("momentId", item.getMomentId());
            obj.put("momentReplyId", item.getId());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.RECOMMEND_PRAISE, obj.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String response, JSONObject jsonObject) {
                int currentCount = Integer.parseInt(liketv.getText().toString());
                if (item.isIsLike()) {
                    likeiv.setImageResource(R.mipmap.news_heart_icon);
                    liketv.setText("" + (currentCount - 1));
                } else {
                    likeiv.setImageResource(R.mipmap.news_heart_light_icon);
                    liketv.setText("" + (currentCount + 1));
                }
                item.setIsLike(!item.isIsLike());
            }

            @Override
            public void failure(String code, String msg) {

            }
        });
    }

    /**
     * Fetches page reply2current of a comment's nested replies and appends those not already
     * present by id. A page shorter than 10 items hides the show-more row. The page counter is
     * raised after parsing, and the whole first-level list is rebound so the nested adapters
     * rebuild.
     */
    private void getReply2List(TopicReply topicReply) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("userId", SPUtils.getUserId());
            obj.put("commentId", topicReply.getId());
            obj.put("current", topicReply.getReply2current());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.REPLY_REPLY_LIST, obj.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String response, JSONObject jsonObject) {
                try {
                    JSONArray array = jsonObject.getJSONArray("list");
                    // A full page of 10 keeps the row visible even when no further items exist;
                    // the next fetch then returns fewer and hides it.
                    if (array.length() < 10) {
                        topicReply.setShowMoreTv(false);
                    } else {
                        topicReply.setShowMoreTv(true);
                    }
                    for (int i = 0; i < array.length(); i++) {
                        TopicReply reply = new Gson().fromJson(array.get(i).toString(), TopicReply.class);
                        boolean isRepeat = false;
                        // Matching is by id, which drops the firstReply seeded by getReply1List
                        // and anything returned twice across pages.
                        for (TopicReply item : topicReply.getReplys2()) {
                            if (item.getId().equals(reply.getId())) {
                                isRepeat = true;
                            }
                        }
                        if (!isRepeat) {
                            topicReply.getReplys2().add(reply);
                        }
                    }
                    // The page advances even when every returned item was a duplicate, so the next
                    // tap asks for the following page.
                    topicReply.setReply2current(topicReply.getReply2current() + 1);
                } catch (JSONException e) {
                }
                replyAdapter.notifyDataSetChanged();
            }

            @Override
            public void failure(String code, String msg) {

            }
        });
    }

    /**
     * Builds the adapter for one comment's nested replies from topicReply's replys2 list. Rows
     * reuse the first-level layout but hide its own nested list and show-more row, since nesting
     * stops at two levels.
     */
    private void setReply2RV(Topic topic, TopicReply topicReply, RecyclerView contentRV) {
        RecyclerView.Adapter adapter = new RecyclerView.Adapter<FindReplyHolder>() {
            @NonNull
            @Override
            public FindReplyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.findreply_view, parent, false);
                return new FindReplyHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull FindReplyHolder holder, @SuppressLint("RecyclerView") int position) {
                holder.itemRecyclerView.setVisibility(View.GONE);
                holder.showmorell.setVisibility(View.GONE);
                Glide.with(context).load(topicReply.getReplys2().get(position).getImage()).into(holder.headPic);
                if (topicReply.getReplys2().get(position).getAvatarPosition() == 1) {
                    holder.headpictopbg.setVisibility(View.VISIBLE);
                    holder.headpicbottombg.setVisibility(View.INVISIBLE);
                    Glide.with(context).load(topicReply.getReplys2().get(position).getAvatarImage()).into(holder.headpictopbg);
                } else {
                    holder.headpictopbg.setVisibility(View.INVISIBLE);
                    holder.headpicbottombg.setVisibility(View.VISIBLE);
                    Glide.with(context).load(topicReply.getReplys2().get(position).getAvatarImage()).into(holder.headpicbottombg);
                }
                if (topicReply.getReplys2().get(position).isAuthor()) {
                    holder.author.setVisibility(View.VISIBLE);
                } else {
                    holder.author.setVisibility(View.GONE);
                }
                if (topicReply.getReplys2().get(position).isVIP()) {
                    holder.vipIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.vipIcon.setVisibility(View.GONE);
                }
                holder.headPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!topicReply.getReplys2().get(position).getUserId().equals(SPUtils.getUserId())) {
                            Intent mIntent = new Intent(context, UserHomeAty.class);
                            mIntent.putExtra("userId", topicReply.getReplys2().get(position).getUserId());
                            context.startActivity(mIntent);
                            pauseVideo();
                        }
                    }
                });

                holder.age.setText(topicReply.getReplys2().get(position).getAge());
                if (topicReply.getReplys2().get(position).getGender() == 1) {
                    holder.genderIcon.setImageResource(R.mipmap.cityfg_item_man_icon);
                    holder.genderll.setBackgroundResource(R.drawable.cityfg_item_man_bg);
                    holder.age.setTextColor(0xFF00D1FF);
                } else {
                    holder.genderIcon.setImageResource(R.mipmap.cityfg_item_woman_icon);
                    holder.genderll.setBackgroundResource(R.drawable.cityfg_item_woman_bg);
                    holder.age.setTextColor(0xFFFF72B5);
                }

                if (topicReply.getReplys2().get(position).isIsReal()) {
                    holder.realname.setVisibility(View.VISIBLE);
                } else {
                    holder.realname.setVisibility(View.GONE);
                }

                // Type null or "1" shows the text as is; any other type adds the reply prefix with
                // the nickname of the user being answered.
                if (topicReply.getReplys2().get(position).getType() == null || topicReply.getReplys2().get(position).getType().equals("1")) {
                    setEmojiText(holder.content, topicReply.getReplys2().get(position).getContent(), null);
                } else {
                    setEmojiText(holder.content, topicReply.getReplys2().get(position).getContent(), topicReply.getReplys2().get(position).getReplyNickname());
                }

                holder.nickname.setText(topicReply.getReplys2().get(position).getNickname());
                holder.nickname.setTextColor(0xFF999999);
                Utils.setTextColorForVIP(holder.nickname, topicReply.getReplys2().get(position).isVIP());
                holder.timetv.setText(timeFormat(topicReply.getReplys2().get(position).getCreateTime(), "yyyy-MM-dd"));
                holder.replytv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Replying here records the parent's list and the target's nickname, so
                        // getOnActivityResult adds the new item at the top of the same list with
                        // the right prefix.
                        currentReplys2 = topicReply.getReplys2();
                        currentReplyNickname = topicReply.getReplys2().get(position).getNickname();
                        isReplyPause = true;
                        Intent mIntent = new Intent(context, ReplyAty.class);
                        mIntent.putExtra("replyUserId", topicReply.getReplys2().get(position).getUserId());
                        mIntent.putExtra("replyNewsId", topic.getId());
                        mIntent.putExtra("replyId", topicReply.getReplys2().get(position).getId());
                        // Status "2" tells the reply screen this answers a second-level reply; it
                        // is returned as replystatus and stored as the new item's type.
                        mIntent.putExtra("replystatus", "2");
                        ((FragmentActivity) context).startActivityForResult(mIntent, 666);
                    }
                });

                if (topicReply.getReplys2().get(position).isIsLike()) {
                    holder.praiseiv.setImageResource(R.mipmap.news_heart_light_icon);
                } else {
                    holder.praiseiv.setImageResource(R.mipmap.news_heart_icon);
                }
                holder.showmorell.setVisibility(View.GONE);
                holder.showmoretv.setVisibility(View.GONE);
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
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        contentRV.setLayoutManager(layoutManager);
        contentRV.setAdapter(adapter);
    }

    /**
     * Only resultCode 666 is acted on. If no sheet was ever opened, only the page's comment count
     * is raised. Otherwise the returned reply is built from the stored user profile and inserted
     * at the top of the right list. The sheet is rebound, the count string goes up by one ("12" to
     * "13") on the Topic, the sheet total and the page, and the empty state is updated. data must
     * carry a replyId extra.
     */
    public void getOnActivityResult(int requestCode, int resultCode, Intent data) {
        if (replyAdapter == null) {
            if (resultCode == 666) {
                if (resultCode == 666) {
                    currentTopic.setCommentCount(("" + (Integer.parseInt(currentTopic.getCommentCount()) + 1)));
                    MiVideoViewHolder holder = (MiVideoViewHolder) viewHolders.get(currentPosition);
                    holder.replyCount.setText(currentTopic.getCommentCount());
                }
            }
        } else {
            if (resultCode == 666) {
                if (resultCode == 666) {
                    String replyContent = data.getStringExtra("replyContent");
                    String replyId = data.getStringExtra("replyId");
                    String type = data.getStringExtra("replystatus");
                    String newId = data.getStringExtra("newID");
                    // replyId "0" was sent for a top-level comment, so the result becomes a new
                    // first-level reply with an empty nested list at page 1, matching what
                    // getReply1List builds.
                    if (replyId.equals("0")) {
                        TopicReply item0 = new TopicReply();
                        item0.setReply2current(1);
                        item0.setReplys2(new ArrayList<>());
                        item0.setId(newId);
                        item0.setUserId(SPUtils.getUserId());
                        item0.setNickname(SPUtils.getUserInfo().getNickname());
                        item0.setImage(SPUtils.getUserInfo().getImage());
                        item0.setAge(SPUtils.getUserInfo().getAge() + "");
                        item0.setGender(SPUtils.getUserInfo().getGender());
                        item0.setIsLike(false);
                        item0.setReal(SPUtils.getUserInfo().isIsReal());
                        item0.setLikeCount("0");
                        item0.setCreateTime(System.currentTimeMillis());
                        item0.setContent(replyContent);
                        item0.setFirstReply(new TopicReply());
                        // The author badge shows when the current user owns the post being
                        // commented on.
                        item0.setAuthor(currentTopic.getUserId().equals(SPUtils.getUserId()));
                        item0.setAvatarImage(SPUtils.getUserInfo().getAvatarImage());
                        item0.setAvatarPosition(SPUtils.getUserInfo().getAvatarPosition());
                        item0.setVIP(SPUtils.getUserInfo().isIsVIP());
                        replys1.add(0, item0);
                    } else {
                        // Any other replyId means a nested reply; it goes to currentReplys2 with
                        // the type and nickname recorded when the reply screen was opened.
                        TopicReply item = new TopicReply();
                        item.setId(newId);
                        item.setUserId(SPUtils.getUserId());
                        item.setNickname(SPUtils.getUserInfo().getNickname());
                        item.setImage(SPUtils.getUserInfo().getImage());
                        item.setAge(SPUtils.getUserInfo().getAge() + "");
                        item.setGender(SPUtils.getUserInfo().getGender());
                        item.setIsLike(false);
                        item.setIsReal(SPUtils.getUserInfo().isIsReal());
                        item.setLikeCount("0");
                        item.setCreateTime(System.currentTimeMillis());
                        item.setContent(replyContent);
                        item.setType(type);
                        item.setReplyNickname(currentReplyNickname);
                        item.setAuthor(currentTopic.getUserId().equals(SPUtils.getUserId()));
                        item.setAvatarImage(SPUtils.getUserInfo().getAvatarImage());
                        item.setAvatarPosition(SPUtils.getUserInfo().getAvatarPosition());
                        item.setVIP(SPUtils.getUserInfo().isIsVIP());
                        currentReplys2.add(0, item);
                    }
                    // Rebinding the first-level list also rebuilds the nested adapters, so a reply
                    // added to currentReplys2 appears too.
                    replyAdapter.notifyDataSetChanged();
                    currentTopic.setCommentCount(("" + (Integer.parseInt(currentTopic.getCommentCount()) + 1)));
                    currentTotaltv.setText("共" + currentTopic.getCommentCount() + "条评论");
                    MiVideoViewHolder holder = (MiVideoViewHolder) viewHolders.get(currentPosition);
                    holder.replyCount.setText(currentTopic.getCommentCount());
                    if (replys1.size() == 0) {
                        nullbg.setVisibility(View.VISIBLE);
                    } else {
                        nullbg.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Reports one play of the moment to the server without waiting for a result; both callbacks
     * are empty, so failures are not retried and nothing on screen changes.
     */
    private void updatePlayCount(String momentId) {
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SPUtils.getUserId());
            object.put("momentId", momentId);
        } catch (JSONException e) {
        }
        XMHTTP.jsonPost(Constant.UPDATE_PLAY_COUNT, object.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String response, JSONObject jsonObject) {
            }

            @Override
            public void failure(String code, String msg) {
            }
        });
    }
}
