/*
 * Drives a vertical feed of video posts in which one ExoPlayer, built in the constructor, is moved
 * into whichever item's PlayerView playVideo(int) names and is freed by releasePlayer.
 * onBindViewHolder fills each post and records its holder in viewHolders, so position-based
 * methods such as playVideo, shareBack, setLoveButton and getOnActivityResult can reach on-screen
 * views later. Tapping a comment area opens a bottom-sheet dialog that shrinks the video and pages
 * in first-level comments, each of which carries its own list of second-level replies. Writing a
 * comment launches ReplyAty with request code 666. getOnActivityResult then inserts the new
 * comment using the currentTopic, currentPosition and currentReplys2 fields that were stored
 * before the launch.
 */
package com.braberia.dating.find;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.braberia.dating.R;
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

public class VideoPlayerAdapter extends RecyclerView.Adapter<VideoPlayerAdapter.VideoViewHolder> {

    private Context context;
    private ArrayList<Topic> videos;//视频帖子集合
    /**
     * The one player shared by every item; at most one holder's PlayerView is attached to it after
     * playVideo(int), and the field becomes null once releasePlayer runs.
     */
    private ExoPlayer player;
    /**
     * The state listener most recently added by playVideo(int); it is kept so the next call can
     * remove it before adding a listener bound to the new holder's cover.
     */
    private Player.Listener coverListener;
    /**
     * Holders keyed by the adapter position they were last bound at; every method that takes a
     * position casts the stored entry back to VideoViewHolder, so that position must have been
     * bound first.
     */
    private SparseArray<RecyclerView.ViewHolder> viewHolders = new SparseArray<>();
    /**
     * Adapter of the comment dialog's first-level list; it stays null until setReply1RV runs for
     * the first dialog, and getOnActivityResult uses that null to tell whether any dialog list
     * exists.
     */
    private RecyclerView.Adapter<FindReplyHolder> replyAdapter;//1层评论适配器
    private int currentPosition;//当前帖子的数据修改位置
    private Topic currentTopic;//当前点击评论的帖子
    private TextView currentTotaltv;//当前评论dialog顶部评论数TextView
    /**
     * Starts at 1 for each dialog, is raised before a load-more request and is lowered again when
     * that request fails.
     */
    private int reply1current = 1;//1层评论接口当前页
    private ArrayList<TopicReply> replys1 = new ArrayList<>();//1层评论集合
    private LinearLayout nullbg;//当前评论dialog的无内容背景layout
    /**
     * Set by a comment's reply button; getOnActivityResult prepends a second-level reply to
     * whatever list this points at.
     */
    private ArrayList<TopicReply> currentReplys2;//当前点击的评论所属的二层评论集合
    private String currentReplyNickname;//当前点击的评论回复的评论昵称
    /**
     * Set only when the share dialog is actually shown, and consumed once by shareBack.
     */
    private boolean isShareBack = false;//点击了分享按钮
    /**
     * While true, pauseVideo returns at once; it is set before each ReplyAty launch and cleared at
     * the start of getOnActivityResult.
     */
    private boolean isReplyPause = false;//是否是打开回复页面导致的视频暂停

    public VideoPlayerAdapter(Context context, ArrayList<Topic> videos) {
        this.context = context;
        this.videos = videos;
        // The player is built once here and reused for every post; playVideo(int) only swaps its
        // media item.
        player = new ExoPlayer.Builder(context).build();
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.find_videodetail_item, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, int position) {
        // A later bind at the same position overwrites this entry, so the map holds the newest
        // holder for each position.
        viewHolders.put(position, holder);
        Glide.with(context).load(videos.get(position).getImage()).into(holder.headPic);
        // Value 1 puts the avatar image into the top overlay view; any other value uses the bottom
        // one. The unused view is made INVISIBLE rather than GONE, so it keeps its space and the
        // layout does not shift between posts.
        if (videos.get(position).getAvatarPosition() == 1) {
            holder.headpictopbg.setVisibility(View.VISIBLE);
            holder.headpicbottombg.setVisibility(View.INVISIBLE);
            Glide.with(context).load(videos.get(position).getAvatarImage()).into(holder.headpictopbg);
        } else {
            holder.headpictopbg.setVisibility(View.INVISIBLE);
            holder.headpicbottombg.setVisibility(View.VISIBLE);
            Glide.with(context).load(videos.get(position).getAvatarImage()).into(holder.headpicbottombg);
        }
        Glide.with(context).load(videos.get(position).getCover()).into(holder.cover);
        //头像点击
        holder.headPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No profile page opens for the viewer's own post. After another user's profile is
                // started, pauseVideo runs, and it does nothing while isReplyPause is set.
                if (!videos.get(position).getUserId().equals(SPUtils.getUserId())) {
                    Intent intent = new Intent(context, UserHomeAty.class);
                    intent.putExtra("userId", videos.get(position).getUserId());
                    context.startActivity(intent);
                    pauseVideo();
                }
            }
        });
        //视频区域点击
        holder.playerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the shared player: pausing shows the play icon overlay, and resuming
                // hides it again.
                if (player != null & player.isPlaying()) {
                    player.pause();
                    holder.playicon.setVisibility(View.VISIBLE);
                } else {
                    player.play();
                    holder.playicon.setVisibility(View.GONE);
                }
            }
        });
        //昵称
        holder.nickname.setText(videos.get(position).getNickname());
        holder.nickname.setTextColor(Color.WHITE);
        // The VIP helper runs after the color is set to white, so the name starts from white
        // before the helper applies its own rule.
        Utils.setTextColorForVIP(holder.nickname, videos.get(position).isVip());

        // isPeopleLike is the viewer's like of the post's author, not of the post: when it is set,
        // the add icon is hidden and the button shows the cancel label.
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

        //喜欢按钮点击
        holder.addlovell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // addLove sends the opposite of the current state and, on success, updates these
                // two views and every other post by the same author.
                addLove(videos.get(position), holder.addlovetv, holder.addloveiv);
            }
        });
        //右侧评论点击
        holder.replyIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cover image is hidden before the dialog shrinks the PlayerView; false opens
                // the dialog without the post-details header.
                holder.cover.setVisibility(View.GONE);
                showReplyDialog(holder.playerView, videos.get(position), position, false);
            }
        });
        //内容标签点击（#开头的文字）
        String content = videos.get(position).getContent();
        for (int i = 0; i < videos.get(position).getTitles().size(); i++) {
            content = content + "[#" + videos.get(position).getTitles().get(i).getTitle() + "](" + videos.get(position).getTitles().get(i).getTitleId() + ")";
        }
        holder.content.setContent(content);
        holder.content.setLinkClickListener(new ExpandableTextView.OnLinkClickListener() {
            @Override
            public void onLinkClickListener(LinkType type, String content, String selfContent) {
                // Only SELF links, the topic tags built above, are handled here. The first
                // character of content, the '#' added above, is dropped, and selfContent carries
                // the id, so in the example HotTopicNewsAty gets content "run" and id "7".
                if (type.equals(LinkType.SELF)) {
                    Intent intent = new Intent(context, HotTopicNewsAty.class);
                    Bundle bundle = new Bundle();
                    HotTopic hotTopic = new HotTopic();
                    hotTopic.setContent(content.substring(1));
                    hotTopic.setId(selfContent);
                    bundle.putSerializable("hottopic", hotTopic);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            }
        });
        // Tapping the text area opens the same dialog as the comment icon, but with the header
        // that shows the author and the full text (true).
        holder.contentrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.cover.setVisibility(View.GONE);
                showReplyDialog(holder.playerView, videos.get(position), position, true);
            }
        });
        //分享按钮点击
        holder.shareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cover is loaded as a Bitmap to serve as the share thumbnail. The share
                // dialog opens only from onResourceReady, so if the image fails to load no dialog
                // appears and isShareBack stays false.
                String image = videos.get(position).getCover();
                String title = videos.get(position).getContent();
                Glide.with(context).asBitmap().load(image).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        isShareBack = true;
                        // An empty post text falls back to a fixed default title, and the share
                        // path carries itemType=1 and this post's id.
                        WechatShareUtils.showShareDialog(context, 4, title.equals("") ? "心觅动态分享" : title, "", "findImg?itemType=1&itemId=" + videos.get(position).getId(), bitmap, "");
                    }
                });
            }
        });
        //内容展开按钮，点击同上
        holder.content.setExpandOrContractClickListener(new ExpandableTextView.OnExpandOrContractClickListener() {
            @Override
            public void onClick(StatusType statusType) {
                // The expand link does not toggle the text in place here; it opens the dialog with
                // the header, which has its own expand handling.
                holder.cover.setVisibility(View.GONE);
                showReplyDialog(holder.playerView, videos.get(position), position, true);
            }
        }, false);
        //发表评论
        holder.bottomReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The post and position are stored so getOnActivityResult can raise this post's
                // comment count. replyId "0" marks a top-level comment on the post, and
                // replystatus "1" matches the dialog's own comment button.
                currentPosition = position;
                currentTopic = videos.get(position);
                isReplyPause = true;
                Intent intent = new Intent(context, ReplyAty.class);
                intent.putExtra("replyUserId", videos.get(position).getUserId());
                intent.putExtra("replyNewsId", videos.get(position).getId());
                intent.putExtra("replyId", "0");
                intent.putExtra("replystatus", "1");
                ((FragmentActivity) context).startActivityForResult(intent, 666);
            }
        });
        //分享数量
        holder.shareCount.setText("" + videos.get(position).getShareCount());
        //评论数
        holder.replyCount.setText(videos.get(position).getCommentCount());
        //是否点赞
        if (videos.get(position).isIsLike()) {
            holder.loveImg.setImageResource(R.mipmap.findvideo_detail_love_green);
        } else {
            holder.loveImg.setImageResource(R.mipmap.findvideo_detail_love);
        }
        // newsPraise later parses the text shown here with Integer.parseInt, so this count must
        // stay a plain number.
        holder.loveCount.setText(videos.get(position).getLikeCount());
        holder.loveImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                newsPraise(videos.get(position), holder.loveCount, holder.loveImg);
            }
        });
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    /**
     * Holds the views of one inflated feed item, looked up once when the item is created, so each
     * bind reuses them instead of searching the layout again.
     */
    class VideoViewHolder extends RecyclerView.ViewHolder {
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
        private TextView bottomReply;
        private TextView loveCount;
        private ImageView loveImg;
        private TextView replyCount;
        private ImageView replyIcon;
        private TextView shareCount;
        private ImageView shareIcon;
        private ImageView cover;
        private ImageView playicon;
        private ImageView vipicon;

        public VideoViewHolder(View itemView) {
            super(itemView);
            playerView = itemView.findViewById(R.id.videodetail_playerView);
            headPic = itemView.findViewById(R.id.videodetail_head);
            headpictopbg = itemView.findViewById(R.id.videodetail_headpictopbg);
            headpicbottombg = itemView.findViewById(R.id.videodetail_headpicbottombg);
            nickname = itemView.findViewById(R.id.videodetail_nickname);
            addlovell = itemView.findViewById(R.id.videodetail_addlove);
            addlovetv = itemView.findViewById(R.id.videodetail_addlovetv);
            addloveiv = itemView.findViewById(R.id.videodetail_addloveiv);
            content = itemView.findViewById(R.id.videodetail_content);
            contentrl = itemView.findViewById(R.id.videodetail_contentrl);
            bottomReply = itemView.findViewById(R.id.videodetail_bottomreply);
            loveCount = itemView.findViewById(R.id.videodetail_lovecount);
            loveImg = itemView.findViewById(R.id.videodetail_loveimg);
            replyCount = itemView.findViewById(R.id.videodetail_replycount);
            replyIcon = itemView.findViewById(R.id.videodetail_replyicon);
            shareCount = itemView.findViewById(R.id.videodetail_sharecount);
            shareIcon = itemView.findViewById(R.id.videodetail_shareicon);
            cover = itemView.findViewById(R.id.videodetail_cover);
            playicon = itemView.findViewById(R.id.videodetail_playicon);
            vipicon = itemView.findViewById(R.id.videodetail_vipicon);
        }
    }

    /**
     * Meant to run after returning from sharing the post at position. The count rises only if a
     * share dialog was shown since the last call, and the flag is then cleared, so one shown
     * dialog gives at most one increment. For example, a share count of 3 becomes 4, and a second
     * call with no new share changes nothing.
     */
    public void shareBack(int position) {
        if (isShareBack) {
            videos.get(position).setShareCount(videos.get(position).getShareCount() + 1);
            ((VideoViewHolder) viewHolders.get(position)).shareCount.setText("" + videos.get(position).getShareCount());
            isShareBack = false;
        }
    }

    /**
     * No-op while a reply screen launched from this adapter is open, or after releasePlayer.
     */
    public void pauseVideo() {
        if (isReplyPause) {
            return;
        }
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    /**
     * Resumes whatever media is already loaded; it does not switch posts, which is the job of
     * playVideo(int).
     */
    public void playVideo() {
        if (player != null && !player.isPlaying()) {
            player.play();
        }
    }

    /**
     * Moves the shared player to the post at position. The previous media is stopped and cleared,
     * the cover is shown and the play icon hidden, the player is attached to this PlayerView, and
     * the post's first content link is loaded to loop and autoplay. Needs a holder recorded in
     * viewHolders for position and at least one entry in getContentLink.
     */
    public void playVideo(int position) {
        player.stop();
        player.clearMediaItems();
        VideoViewHolder holder = (VideoViewHolder) viewHolders.get(position);
        // If this PlayerView already shows a player, it is detached first and then attached again
        // a few lines below.
        if (holder.playerView.getPlayer() != null) {
            holder.playerView.setPlayer(null);
        }
        // The cover stays visible until the listener below sees STATE_READY.
        holder.cover.setVisibility(View.VISIBLE);
        holder.playicon.setVisibility(View.GONE);
        holder.playerView.setPlayer(player);
        MediaItem mediaItem = MediaItem.fromUri(videos.get(position).getContentLink().get(0));
        // REPEAT_MODE_ONE replays the single item without end, so the video loops until another
        // post is played or the player is paused.
        player.setRepeatMode(Player.REPEAT_MODE_ONE);
        player.setMediaItem(mediaItem);
        player.prepare();
        // Each call replaces the previous listener with one tied to this holder's cover. The
        // cover is hidden once the player reports STATE_READY.
        if (coverListener != null) {
            player.removeListener(coverListener);
        }
        coverListener = new Player.Listener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                if (playbackState == Player.STATE_READY) {
                    holder.cover.setVisibility(View.GONE);
                }
            }
        };
        player.addListener(coverListener);
        player.play();
    }

    /**
     * After release the field is null; pauseVideo and playVideo() both check for null, so they do
     * nothing from then on.
     */
    public void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /**
     * Opens the comment sheet for one post. The post and position are stored for
     * getOnActivityResult and the comment page is reset to 1. The PlayerView is then moved to y
     * -700 and scaled to 0.4 over 200 ms so it sits above the sheet. The header with author, text
     * and date is filled only when isContentClick is true. The comment list is then built and page
     * 1 is requested. Sheet sliding moves the video along, and dismissal restores it.
     */
    private void showReplyDialog(PlayerView playerView, Topic topic, int position, boolean isContentClick) {
        currentPosition = position;//记录当前帖子位置
        currentTopic = topic;//记录当前评论的帖子
        reply1current = 1;//重置当前一层评论的页码
        playerView.animate().y(-700).scaleX(0.4f).scaleY(0.4f).setDuration(200).start();
        //弹出dialog
        BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.BottomSheetDialog);
        // A dim amount of 0 keeps the shrunken video behind the sheet at full brightness.
        dialog.getWindow().setDimAmount(0);
        View view = View.inflate(context, R.layout.video_reply_view, null);
        TextView totalTv = view.findViewById(R.id.videoreplydialog_totaltv);
        // nullbg and currentTotaltv are fields, so getReply1List and getOnActivityResult always
        // update the dialog that was opened most recently.
        nullbg = view.findViewById(R.id.videoreplydialog_nullbg);
        currentTotaltv = totalTv;
        ImageView closeIcon = view.findViewById(R.id.videoreplydialog_close);
        SmartRefreshLayout refreshLayout = view.findViewById(R.id.videoreplydialog_refreshlayout);
        RecyclerView recyclerView = view.findViewById(R.id.videoreplydialog_recyclerview);
        TextView showInput = view.findViewById(R.id.videoreplydialog_showinput);
        LinearLayout topLayout = view.findViewById(R.id.videoreplydialog_topll);
        RoundedImageView headPic = view.findViewById(R.id.videoreplydialog_headpic);
        TextView nickname = view.findViewById(R.id.videoreplydialog_nickname);
        LinearLayout genderLayout = view.findViewById(R.id.videoreplydialog_genderll);
        ImageView genderIcon = view.findViewById(R.id.videoreplydialog_gendericon);
        TextView ageTv = view.findViewById(R.id.videoreplydialog_age);
        TextView realnameTv = view.findViewById(R.id.videoreplydialog_realname);
        ExpandableTextView content = view.findViewById(R.id.videoreplydialog_content);
        ExpandableTextView allContent = view.findViewById(R.id.videoreplydialog_allcontent);
        // tempContent is used only to measure how many lines the text takes; it is hidden once
        // that is known.
        TextView tempContent = view.findViewById(R.id.videoreplydialog_tempcontent);
        TextView timeTv = view.findViewById(R.id.videoreplydialog_timetv);
        TextView closeTv = view.findViewById(R.id.videoreplydialog_closetv);
        RelativeLayout closeContentLayout = view.findViewById(R.id.videoreplydialog_closerl);
        if (isContentClick) {//内容点击弹出的评论框显示topLayout，不是内容点击弹出的评论框隐藏topLayout
            topLayout.setVisibility(View.VISIBLE);
            // The close text swaps back from the full text to the collapsed view and hides its own
            // row.
            closeTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeContentLayout.setVisibility(View.GONE);
                    allContent.setVisibility(View.GONE);
                    content.setVisibility(View.VISIBLE);
                }
            });
            Glide.with(context).load(topic.getImage()).into(headPic);
            headPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same rule as the feed avatar: no profile is opened for the viewer's own
                    // post, and the video is paused after another user's profile is started.
                    if (!topic.getUserId().equals(SPUtils.getUserId())) {
                        Intent intent = new Intent(context, UserHomeAty.class);
                        intent.putExtra("userId", topic.getUserId());
                        context.startActivity(intent);
                        pauseVideo();
                    }
                }
            });
            nickname.setText(topic.getNickname());
            // The newline puts the topic tags on their own line under the text. For example, "hi"
            // with tag "run"/"7" becomes "hi\n[#run](7)".
            String contentStr = topic.getContent() + "\n";
            for (int i = 0; i < topic.getTitles().size(); i++) {
                contentStr = contentStr + "[#" + topic.getTitles().get(i).getTitle() + "](" + topic.getTitles().get(i).getTitleId() + ")";
            }
            // tempContent gets exactly the text that the two expandable views show, so its
            // measured line count decides whether the close row is needed.
            tempContent.setText(contentStr);
            tempContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                //当视图完成布局后，检查实际行数
                @Override
                public void onGlobalLayout() {
                    if (tempContent.getLineCount() > 2) {//如果大于2行显示关闭按钮
                        closeContentLayout.setVisibility(View.VISIBLE);
                    } else {//如果等于或小于2行不显示关闭按钮
                        closeContentLayout.setVisibility(View.GONE);
                    }
                    tempContent.setVisibility(View.GONE);//测量完成后隐藏临时TextView
                    tempContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);//移除监听，只测量一次
                }
            });
            // allContent shows the whole text once expanded, and content shows the collapsed form;
            // the expand listener and closeTv switch between them by visibility.
            allContent.setContent(contentStr);
            allContent.setLinkClickListener(new ExpandableTextView.OnLinkClickListener() {
                @Override
                public void onLinkClickListener(LinkType type, String content, String selfContent) {
                    // Same topic-link handling as in the feed: the leading '#' is dropped and
                    // selfContent becomes the HotTopic id.
                    if (type.equals(LinkType.SELF)) {
                        Intent intent = new Intent(context, HotTopicNewsAty.class);
                        Bundle bundle = new Bundle();
                        HotTopic hotTopic = new HotTopic();
                        hotTopic.setContent(content.substring(1));
                        hotTopic.setId(selfContent);
                        bundle.putSerializable("hottopic", hotTopic);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                }
            });
            content.setContent(contentStr);
            content.setLinkClickListener(new ExpandableTextView.OnLinkClickListener() {
                @Override
                public void onLinkClickListener(LinkType type, String content, String selfContent) {
                    if (type.equals(LinkType.SELF)) {
                        Intent intent = new Intent(context, HotTopicNewsAty.class);
                        Bundle bundle = new Bundle();
                        HotTopic hotTopic = new HotTopic();
                        hotTopic.setContent(content.substring(1));
                        hotTopic.setId(selfContent);
                        bundle.putSerializable("hottopic", hotTopic);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                }
            });
            // Expanding replaces the collapsed view with allContent and shows the close row,
            // instead of expanding in place.
            content.setExpandOrContractClickListener(new ExpandableTextView.OnExpandOrContractClickListener() {
                @Override
                public void onClick(StatusType statusType) {
                    closeContentLayout.setVisibility(View.VISIBLE);
                    allContent.setVisibility(View.VISIBLE);
                    content.setVisibility(View.GONE);
                }
            }, false);
            ageTv.setText(topic.getAge());
            // Gender 1 gets the man icon, background and a blue age color; any other value gets
            // the woman style.
            if (topic.getGender() == 1) {
                genderIcon.setImageResource(R.mipmap.cityfg_item_man_icon);
                genderLayout.setBackgroundResource(R.drawable.cityfg_item_man_bg);
                ageTv.setTextColor(0xFF00D1FF);
            } else {
                genderIcon.setImageResource(R.mipmap.cityfg_item_woman_icon);
                genderLayout.setBackgroundResource(R.drawable.cityfg_item_woman_bg);
                ageTv.setTextColor(0xFFFF72B5);
            }
            // The post time is in milliseconds and is shown as a date only.
            timeTv.setText(timeFormat(topic.getTime(), "yyyy-MM-dd"));
            if (topic.isReal()) {
                realnameTv.setVisibility(View.VISIBLE);
            } else {
                realnameTv.setVisibility(View.GONE);
            }
        } else {
            topLayout.setVisibility(View.GONE);
        }
        // The label is built from the post's count string; getOnActivityResult rewrites it after a
        // new comment.
        totalTv.setText("共" + topic.getCommentCount() + "条评论");
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Same launch as the feed's bottom reply box, but it leaves currentTopic and
        // currentPosition as this method set them.
        showInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isReplyPause = true;
                Intent intent = new Intent(context, ReplyAty.class);
                intent.putExtra("replyUserId", topic.getUserId());
                intent.putExtra("replyNewsId", topic.getId());
                intent.putExtra("replyId", "0");
                intent.putExtra("replystatus", "1");
                ((FragmentActivity) context).startActivityForResult(intent, 666);
            }
        });
        // setReply1RV must run first: it clears replys1 and creates replyAdapter, which the
        // success callback of getReply1List notifies.
        setReply1RV(topic, refreshLayout, recyclerView);
        getReply1List(topic, refreshLayout);

        dialog.setContentView(view);
        // After setContentView, the view's parent is the sheet container that BottomSheetBehavior
        // controls.
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) view.getParent());
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // slideOffset is 0 at the collapsed sheet and falls toward -1 as it is dragged
                // down. Traced values: offset 0 gives scale 0.4 at y -700, the same as the opening
                // animation; -0.5 gives scale 0.7 at y -350; -1 gives scale 1.0 at y 0. Duration 0
                // makes the video follow the drag at once.
                float scale = 0.4f + (-slideOffset * 0.6f);
                playerView.animate().y((slideOffset + 1) * -700).scaleX(scale).scaleY(scale).setDuration(0).start();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // However the sheet closes, the video returns to full size at y 0.
                playerView.animate().y(0).scaleX(1).scaleY(1).setDuration(200).start();
            }
        });
        dialog.show();
    }

    /**
     * Sends status "0" when the viewer already likes the author and "1" otherwise, so the request
     * asks for the opposite of the current state. The local flag and the views change only in the
     * success callback, and a failure leaves everything as it was.
     */
    private void addLove(Topic topic, TextView addlovetv, ImageView addloveiv) {
        JSONObject o = new JSONObject();
        try {
            o.put("userId", SPUtils.getUserId());
            o.put("likeUserId", topic.getUserId());
            if (topic.isPeopleLike()) {
                o.put("status", "0");
            } else {
                o.put("status", "1");
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.ADD_LOVE_LIST, o.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String response, JSONObject json) {
                // The branch is chosen from the state before the flip on the next lines, so the
                // toast and views describe the new state.
                if (topic.isPeopleLike()) {
                    Toast.makeText(context, "已取消喜欢！", Toast.LENGTH_SHORT).show();
                    addloveiv.setVisibility(View.VISIBLE);
                    addlovetv.setText("喜欢");
                } else {
                    Toast.makeText(context, "已添加为你的喜欢！", Toast.LENGTH_SHORT).show();
                    addloveiv.setVisibility(View.GONE);
                    addlovetv.setText("取消喜欢");
                }
                // The flip happens before the loop, so the other posts receive the new value.
                topic.setPeopleLike(!topic.isPeopleLike());
                //更新相同人的帖子
                for (int i = 0; i < videos.size(); i++) {
                    // Matches other posts by the same author but with a different post id;
                    // notifyItemChanged rebinds them so their buttons redraw from the updated
                    // flag.
                    if (topic.getUserId().equals(videos.get(i).getUserId()) && !videos.get(i).getId().equals(topic.getId())) {
                        videos.get(i).setPeopleLike(topic.isPeopleLike());
                        notifyItemChanged(i);
                    }
                }
            }

            @Override
            public void failure(String errorCode, String errorMessage) {
            }
        });
    }

    //设置喜欢按钮
    public void setLoveButton(int position, boolean isLove) {
        // Local-only version of the update in addLove, with no network call: it sets the button of
        // the holder at position directly and then syncs every other post by the same author. The
        // holder for position must have been recorded in viewHolders.
        VideoViewHolder holder = (VideoViewHolder) viewHolders.get(position);
        if (isLove) {
            holder.addloveiv.setVisibility(View.GONE);
            holder.addlovetv.setText("取消喜欢");
        } else {
            holder.addloveiv.setVisibility(View.VISIBLE);
            holder.addlovetv.setText("喜欢");
        }
        videos.get(position).setPeopleLike(isLove);
        //更新相同人的帖子
        for (int i = 0; i < videos.size(); i++) {
            if (videos.get(position).getUserId().equals(videos.get(i).getUserId()) && i != position) {
                videos.get(i).setPeopleLike(isLove);
                notifyItemChanged(i);
            }
        }
    }

    //帖子点赞
    @SuppressLint("SetTextI18n")
    private void newsPraise(Topic topic, TextView loveCount, ImageView loveImg) {
        JSONObject o = new JSONObject();
        try {
            o.put("userId", SPUtils.getUserId());
            o.put("type", "1");
            o.put("momentId", topic.getId());
            o.put("momentReplyId", "");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.NEWS_PRAISE, o.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String response, JSONObject json) {
                int totalLove = Integer.parseInt(loveCount.getText().toString());
                if (topic.isIsLike()) {
                    loveImg.setImageResource(R.mipmap.findvideo_detail_love);
                    loveCount.setText("" + (totalLove - 1));
                } else {
                    loveImg.setImageResource(R.mipmap.findvideo_detail_love_green);
                    loveCount.setText("" + (totalLove + 1));
                }
                topic.setIsLike(!topic.isIsLike());
            }

            @Override
            public void failure(String errorCode, String errorMessage) {
            }
        });
    }

    //一层评论
    private void setReply1RV(Topic topic, SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
        // Clears the previous dialog's comments. Pull-to-refresh is off, so only load-more paging
        // is possible, and each load-more raises the page before requesting it.
        replys1.clear();
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                reply1current++;
                getReply1List(topic, refreshLayout);
            }
        });
        // A new adapter is made for each dialog and kept in the field, so getReply1List,
        // getReply2List and getOnActivityResult notify the list that is currently shown.
        replyAdapter = new RecyclerView.Adapter<FindReplyHolder>() {
            @NonNull
            @Override
            public FindReplyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.findreply_view, parent, false);
                return new FindReplyHolder(view);
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onBindViewHolder(@NonNull FindReplyHolder holder, int position) {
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
                // The author badge is shown when the comment was written by the post's owner.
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
                            Intent intent = new Intent(context, UserHomeAty.class);
                            intent.putExtra("userId", replys1.get(position).getUserId());
                            context.startActivity(intent);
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
                //内容
                setEmojiText(holder.content, replys1.get(position).getContent(), null);
                //昵称
                holder.nickname.setText(replys1.get(position).getNickname());
                holder.nickname.setTextColor(0xFF999999);
                Utils.setTextColorForVIP(holder.nickname, replys1.get(position).isVIP());
                //时间
                holder.timetv.setText(timeFormat(replys1.get(position).getCreateTime(), "yyyy-MM-dd"));
                //评论
                holder.replytv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The comment's replys2 list is remembered so getOnActivityResult can
                        // prepend the new reply there. replyId is this comment's id, and
                        // replystatus "1" marks a reply to a first-level comment.
                        currentReplys2 = replys1.get(position).getReplys2();
                        isReplyPause = true;
                        Intent intent = new Intent(context, ReplyAty.class);
                        intent.putExtra("replyUserId", replys1.get(position).getUserId());
                        intent.putExtra("replyNewsId", topic.getId());
                        intent.putExtra("replyId", replys1.get(position).getId());
                        intent.putExtra("replystatus", "1");
                        ((FragmentActivity) context).startActivityForResult(intent, 666);
                    }
                });
                //点赞
                if (replys1.get(position).isIsLike()) {
                    holder.praiseiv.setImageResource(R.mipmap.news_heart_light_icon);
                } else {
                    holder.praiseiv.setImageResource(R.mipmap.news_heart_icon);
                }
                holder.praisetv.setText(replys1.get(position).getLikeCount());
                holder.praisell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        replyPraise(replys1.get(position), holder.praiseiv, holder.praisetv);
                    }
                });
                //有更多回复时显示展开按钮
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
                            // Each tap fetches the next page of this comment's replies; the page
                            // number lives on the comment itself, not in a shared field.
                            getReply2List(replys1.get(position));
                        }
                    });
                } else {
                    holder.showmorell.setVisibility(View.GONE);
                }
                //二层评论
                if (replys1.get(position).getReplys2().size() == 0) {
                    holder.itemRecyclerView.setVisibility(View.GONE);
                } else {
                    holder.itemRecyclerView.setVisibility(View.VISIBLE);
                }
                // A fresh nested adapter is created on every bind, reading this comment's replys2
                // list.
                setReply2RV(topic, replys1.get(position), holder.itemRecyclerView);
            }

            @Override
            public int getItemCount() {
                return replys1.size();
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(replyAdapter);
    }

    /**
     * Posts the current page number for the post's comments. Page 1 replaces the list, and later
     * pages append to it. Each parsed comment gets a new replys2 list at page 1, seeded with its
     * firstReply when that has an id, and the show-more button is turned on when replyCount is
     * above 0. For example, replyCount "3" with a first reply gives a one-item nested list and a
     * label offering 3 replies.
     */
    private void getReply1List(Topic topic, SmartRefreshLayout refreshLayout) {
        JSONObject o = new JSONObject();
        try {
            o.put("userId", SPUtils.getUserId());
            o.put("momentId", topic.getId());
            o.put("current", reply1current);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.TOPIC_REPLY_LIST, o.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String response, JSONObject json) {
                if (reply1current == 1) {
                    replys1.clear();
                }
                try {
                    JSONArray arr = json.getJSONArray("list");
                    for (int i = 0; i < arr.length(); i++) {
                        // A new Gson is made for each item; each JSON element is parsed on its own
                        // from its string form.
                        Gson gson = new Gson();
                        TopicReply reply = gson.fromJson(arr.get(i).toString(), TopicReply.class);
                        reply.setReplys2(new ArrayList<>());
                        reply.setReply2current(1);
                        // A firstReply with a null id counts as absent.
                        if (reply.getFirstReply().getId() != null) {
                            reply.getReplys2().add(reply.getFirstReply());
                        }
                        // replyCount is a numeric string from the server and is parsed here.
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
                // Both loading indicators are ended whichever one started the request, then the
                // list and the empty-state background are refreshed.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                replyAdapter.notifyDataSetChanged();
                if (replys1.size() == 0) {
                    nullbg.setVisibility(View.VISIBLE);
                } else {
                    nullbg.setVisibility(View.GONE);
                }
            }

            @Override
            public void failure(String errorCode, String errorMessage) {
                // Rolls back the page raised by load-more so the next attempt asks for it again: a
                // failed page 2 returns to 1, and the next load-more asks for 2 again. Page 1 is
                // never lowered.
                if (reply1current > 1) {
                    reply1current--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    //设置表情和回复昵称颜色
    private void setEmojiText(TextView replyContent, CharSequence html, String nickname) {
        if (nickname != null) {
            html = "回复" + nickname + "：" + html;
        }
        Editable sb;
        boolean editable = replyContent instanceof EditText;
        if (editable && html instanceof Editable) {
            sb = (Editable) html;
            MyImageSpan[] oldParts = sb.getSpans(0, html.length(), MyImageSpan.class);
            for (MyImageSpan oldPart : oldParts) {
                sb.removeSpan(oldPart);
            }
        } else {
            sb = new SpannableStringBuilder(html);
        }
        // Non-greedy, with no whitespace inside the brackets, so "[a][b]" yields two matches,
        // "[a]" and "[b]", and "[a b]" yields none.
        String regex = "\\[(\\S+?)\\]";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(html);
        while (matcher.find()) {
            String str = matcher.group();
            Emoji emoji = FaceManager.getEmojiMap().get(str);
            if (emoji != null) {
                Bitmap b = emoji.getIcon();
                if (b != null) {
                    MyImageSpan imageSpan = new MyImageSpan(context, b);
                    sb.setSpan(imageSpan, matcher.start(), matcher.end(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
        }
        if (nickname != null) {
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(0xFF999999);
            // The prefix before the nickname is two characters long, so the span starts at 2. For
            // example, nickname "Ann" covers characters 2 to 5, just the name and not the
            // following colon.
            sb.setSpan(foregroundColorSpan, 2, nickname.length() + 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        // The cursor position is read before any change, so an EditText can have it restored after
        // spans are applied.
        int index = replyContent.getSelectionStart();
        if (!editable) {
            replyContent.setText(sb);
        }
        if (editable) {
            ((EditText) replyContent).setSelection(index);
        }
    }


    /**
     * Formats epoch milliseconds with the given pattern in the device's default locale and time
     * zone. For example, 0 gives "1970-01-01" in a UTC time zone. A new formatter is made on each
     * call.
     */
    private String timeFormat(long time, String format) {
        SimpleDateFormat dtf = new SimpleDateFormat(format);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return dtf.format(calendar.getTime());
    }

    //评论点赞方法
    private void replyPraise(TopicReply item, ImageView likeiv, TextView liketv) {
        JSONObject o = new JSONObject();
        try {
            o.put("userId", SPUtils.getUserId());
            o.put("type", "2");
            o.put("momentId", item.getMomentId());
            o.put("momentReplyId", item.getId());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.RECOMMEND_PRAISE, o.toString(), true, new XMHTTP.HttpCallback() {
            @SuppressLint("SetTextI18n")
            @Override
            public void success(String response, JSONObject json) {
                int totalLove = Integer.parseInt(liketv.getText().toString());
                if (item.isIsLike()) {
                    likeiv.setImageResource(R.mipmap.news_heart_icon);
                    liketv.setText("" + (totalLove - 1));
                } else {
                    likeiv.setImageResource(R.mipmap.news_heart_light_icon);
                    liketv.setText("" + (totalLove + 1));
                }
                item.setIsLike(!item.isIsLike());
            }

            @Override
            public void failure(String errorCode, String errorMessage) {
            }
        });
    }

    //二层评论
    private void getReply2List(TopicReply topicReply) {
        JSONObject o = new JSONObject();
        try {
            o.put("userId", SPUtils.getUserId());
            o.put("commentId", topicReply.getId());
            o.put("current", topicReply.getReply2current());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.REPLY_REPLY_LIST, o.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String response, JSONObject json) {
                try {
                    JSONArray arr = json.getJSONArray("list");
                    if (arr.length() < 10) {
                        topicReply.setShowMoreTv(false);
                    } else {
                        topicReply.setShowMoreTv(true);
                    }
                    for (int i = 0; i < arr.length(); i++) {
                        Gson gson = new Gson();
                        TopicReply reply = gson.fromJson(arr.get(i).toString(), TopicReply.class);
                        boolean isSame = false;
                        for (TopicReply reply1 : topicReply.getReplys2()) {
                            if (reply1.getId().equals(reply.getId())) {
                                isSame = true;
                            }
                        }
                        if (!isSame) {
                            topicReply.getReplys2().add(reply);
                        }
                    }
                    // The page advances only after a page was parsed; if parsing fails the same
                    // page is requested again, and the outer list is still notified.
                    topicReply.setReply2current(topicReply.getReply2current() + 1);
                } catch (JSONException e) {
                }
                replyAdapter.notifyDataSetChanged();
            }

            @Override
            public void failure(String errorCode, String errorMessage) {
            }
        });
    }

    //二层评论
    private void setReply2RV(Topic topic, TopicReply topicReply, RecyclerView recyclerView) {
        RecyclerView.Adapter adapter = new RecyclerView.Adapter<FindReplyHolder>() {
            @NonNull
            @Override
            public FindReplyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.findreply_view, parent, false);
                return new FindReplyHolder(view);
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onBindViewHolder(@NonNull FindReplyHolder holder, int position) {
                //二层评论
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
                            Intent intent = new Intent(context, UserHomeAty.class);
                            intent.putExtra("userId", topicReply.getReplys2().get(position).getUserId());
                            context.startActivity(intent);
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

                // A reply whose type is set and is not "1" is shown as an answer to replyNickname.
                // A reply made locally to a second-level reply gets type "2" from replystatus, so
                // it shows the prefix.
                if (topicReply.getReplys2().get(position).getType() != null && !topicReply.getReplys2().get(position).getType().equals("1")) {
                    setEmojiText(holder.content, topicReply.getReplys2().get(position).getContent(), topicReply.getReplys2().get(position).getReplyNickname());
                } else {
                    setEmojiText(holder.content, topicReply.getReplys2().get(position).getContent(), null);
                }
                holder.nickname.setText(topicReply.getReplys2().get(position).getNickname());
                holder.nickname.setTextColor(0xFF999999);
                Utils.setTextColorForVIP(holder.nickname, topicReply.getReplys2().get(position).isVIP());
                holder.timetv.setText(timeFormat(topicReply.getReplys2().get(position).getCreateTime(), "yyyy-MM-dd"));
                //评论
                holder.replytv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Stores this reply's list and author nickname for getOnActivityResult;
                        // replystatus "2" and this reply's id mark an answer to a second-level
                        // reply.
                        currentReplys2 = topicReply.getReplys2();
                        currentReplyNickname = topicReply.getReplys2().get(position).getNickname();
                        isReplyPause = true;
                        Intent intent = new Intent(context, ReplyAty.class);
                        intent.putExtra("replyUserId", topicReply.getReplys2().get(position).getUserId());
                        intent.putExtra("replyNewsId", topic.getId());
                        intent.putExtra("replyId", topicReply.getReplys2().get(position).getId());
                        intent.putExtra("replystatus", "2");
                        ((FragmentActivity) context).startActivityForResult(intent, 666);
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
                    public void onClick(View view) {
                        replyPraise(topicReply.getReplys2().get(position), holder.praiseiv, holder.praisetv);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return topicReply.getReplys2().size();
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Clears the pause guard first in every case. With no dialog built yet, only the feed item's
     * comment count is raised. Otherwise a TopicReply is built from the stored user info. replyId
     * "0" adds a first-level comment at the top of replys1; any other id adds a second-level reply
     * at the front of currentReplys2, using currentReplyNickname. Counts and the empty background
     * are then updated.
     */
    public void getOnActivityResult(int requestCode, int resultCode, Intent data) {
        isReplyPause = false;
        if (replyAdapter == null) {
            if (resultCode == 666 && resultCode == 666) {
                // The count is a numeric string: "5" becomes "6" and is shown on the feed item
                // that was stored before the launch.
                currentTopic.setCommentCount("" + (Integer.parseInt(currentTopic.getCommentCount()) + 1));
                ((VideoViewHolder) viewHolders.get(currentPosition)).replyCount.setText(currentTopic.getCommentCount());
            }
            return;
        }
        if (resultCode == 666 && resultCode == 666) {
            String content = data.getStringExtra("replyContent");
            String replyId = data.getStringExtra("replyId");
            String replyStatus = data.getStringExtra("replystatus");
            String newId = data.getStringExtra("newID");
            // "0" is the replyId sent for comments on the post itself, from the feed box or the
            // dialog input.
            if (replyId.equals("0")) {
                TopicReply reply = new TopicReply();
                reply.setReply2current(1);
                reply.setReplys2(new ArrayList<TopicReply>());
                reply.setId(newId);
                reply.setUserId(SPUtils.getUserId());
                reply.setNickname(SPUtils.getUserInfo().getNickname());
                reply.setImage(SPUtils.getUserInfo().getImage());
                reply.setAge("" + SPUtils.getUserInfo().getAge());
                reply.setGender(SPUtils.getUserInfo().getGender());
                reply.setIsLike(false);
                reply.setReal(SPUtils.getUserInfo().isIsReal());
                reply.setLikeCount("0");
                reply.setCreateTime(System.currentTimeMillis());
                reply.setContent(content);
                // An empty TopicReply stands in for firstReply on a locally made comment.
                reply.setFirstReply(new TopicReply());
                // The author badge is shown when the viewer owns the post being commented on.
                reply.setAuthor(currentTopic.getUserId().equals(SPUtils.getUserId()));
                reply.setAvatarImage(SPUtils.getUserInfo().getAvatarImage());
                reply.setAvatarPosition(SPUtils.getUserInfo().getAvatarPosition());
                reply.setVIP(SPUtils.getUserInfo().isIsVIP());
                replys1.add(0, reply);
            } else {
                TopicReply reply = new TopicReply();
                reply.setId(newId);
                reply.setUserId(SPUtils.getUserId());
                reply.setNickname(SPUtils.getUserInfo().getNickname());
                reply.setImage(SPUtils.getUserInfo().getImage());
                reply.setAge("" + SPUtils.getUserInfo().getAge());
                reply.setGender(SPUtils.getUserInfo().getGender());
                reply.setIsLike(false);
                reply.setIsReal(SPUtils.getUserInfo().isIsReal());
                reply.setLikeCount("0");
                reply.setCreateTime(System.currentTimeMillis());
                reply.setContent(content);
                // replystatus becomes the reply's type, which setReply2RV uses to decide whether
                // to show the prefix.
                reply.setType(replyStatus);
                reply.setReplyNickname(currentReplyNickname);
                reply.setAuthor(currentTopic.getUserId().equals(SPUtils.getUserId()));
                reply.setAvatarImage(SPUtils.getUserInfo().getAvatarImage());
                reply.setAvatarPosition(SPUtils.getUserInfo().getAvatarPosition());
                reply.setVIP(SPUtils.getUserInfo().isIsVIP());
                currentReplys2.add(0, reply);
            }
            // One notify on the outer adapter covers both cases, because each bind rebuilds the
            // nested adapters from their lists.
            replyAdapter.notifyDataSetChanged();
            // Same count step as above, here also written to the dialog's total label and to the
            // feed item at currentPosition.
            currentTopic.setCommentCount("" + (Integer.parseInt(currentTopic.getCommentCount()) + 1));
            currentTotaltv.setText("共" + currentTopic.getCommentCount() + "条评论");
            ((VideoViewHolder) viewHolders.get(currentPosition)).replyCount.setText(currentTopic.getCommentCount());
            if (replys1.size() == 0) {
                nullbg.setVisibility(View.VISIBLE);
            } else {
                nullbg.setVisibility(View.GONE);
            }

        }
    }
}
