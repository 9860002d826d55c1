/*
 * Shows a paged list of posts for one topic, loaded from the endpoint and topic id given at
 * creation. getNewsList builds a JSON request that carries paging cursors: a time for the new
 * list, or a time plus a rank value for the hot list. It then replaces or extends newsList and
 * notifies the RecyclerView adapter, whose bind step lays out each post by content type as a photo
 * grid, video cover, voice clip or drawing. One shared ExoPlayer, plus the wave and play icons of
 * the last tapped clip, track voice playback; playAudio, stopAudio and the lifecycle hooks release
 * the player and reset those icons. The host activity must be HotTopicNewsAty, which receives the
 * total count and the end-of-refresh calls, and a broadcast with the refresh action triggers a
 * full reload.
 */
package com.braberia.dating.find;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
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
import androidx.core.content.ContextCompat;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.ctetin.expandabletextviewlibrary.app.LinkType;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseFragment;
import com.braberia.dating.databinding.TopicnewsFragmentBinding;
import com.braberia.dating.home.ReportAty;
import com.braberia.dating.home.UserHomeAty;
import com.braberia.dating.model.HotTopic;
import com.braberia.dating.model.NewsReply;
import com.braberia.dating.model.Topic;
import com.braberia.dating.my.DrawAty;
import com.braberia.dating.my.MyHelpAty;
import com.braberia.dating.my.SendAudioAty;
import com.braberia.dating.my.SendPhotoAty;
import com.braberia.dating.my.SendVideoAty;
import com.braberia.dating.other.Constant;
import com.braberia.dating.other.GalleryAty;
import com.braberia.dating.other.XMApplication;
import com.braberia.dating.ui.XMGridView;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.Utils;
import com.braberia.dating.utils.XMHTTP;
import com.tencent.qcloud.tuikit.timcommon.component.face.Emoji;
import com.tencent.qcloud.tuikit.timcommon.component.face.FaceManager;
import com.tencent.qcloud.tuikit.timcommon.component.face.MyImageSpan;
import com.tendcloud.tenddata.TalkingDataSDK;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The view binding supplies the list view and the empty-state placeholder that the network
 * callbacks toggle.
 */
public class TopicNewsFragment extends BaseFragment<TopicnewsFragmentBinding> {

    /**
     * Created once in setRecycleView; every network callback notifies through it, so it must exist
     * before the first getNewsList call.
     */
    private RecyclerView.Adapter<NewsFgHolder> adapter;

    /**
     * Backing list for the adapter; its indexes are the adapter positions that delete, praise and
     * reply results write back to.
     */
    private ArrayList<Topic> newsList = new ArrayList<>();
    /**
     * Endpoint for this page; it also identifies the page for refreshPage and, when compared with
     * the topic new and hot list constants, decides which cursor fields are sent and stored.
     */
    private String url;
    private String topicId;
    /**
     * Choice made in the publish-type dialog, from 0 to 3; -1 means nothing is chosen, and
     * dismissing the dialog puts it back to -1.
     */
    private int selectPushType = -1;//0,1,2,3
    private boolean isOpenReplyAty = false;
    /**
     * One player for the whole list; null whenever nothing is playing, and each new clip gets a
     * fresh instance.
     */
    private ExoPlayer exoPlayer;
    /**
     * Play icon and wave views of the clip tapped last, kept so their look can be reset when
     * another clip starts or playback stops; they are recycled row views and may now show a
     * different post.
     */
    private ImageView oldPlayicon;
    private ImageView oldWave;
    /**
     * New-list cursor: the time of the last loaded post, as text; cleared to empty on a full
     * reload.
     */
    private String newTopicTime = "";
    /**
     * Hot-list cursor taken from the response's top-level time field after each successful load.
     */
    private String hotTopicTime = "";
    /**
     * Rank value of the last loaded hot post, sent back with hotTopicTime to fetch the next page.
     */
    private String rankValue = "";
    /**
     * Total read on each full reload and lowered by one after each successful delete, then shown
     * by the host.
     */
    private long topicTotalNum = 0;
    /**
     * Registered in initView and unregistered in onDestroyView; the null check there keeps it from
     * being unregistered twice.
     */
    private BroadcastReceiver receiver;

    /**
     * Packs the endpoint and topic id into the fragment arguments, which initView reads back;
     * arguments survive the fragment being recreated.
     */
    public static TopicNewsFragment newInstance(String url, String topicId) {
        TopicNewsFragment fragment = new TopicNewsFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("topicId", topicId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Lets the host send one refresh to several pages: only the page whose url matches reloads,
     * and a page whose initView has not run yet has a null url and ignores the call.
     */
    public void refreshPage(String url, boolean isRefresh) {
        if (this.url == null) {
            return;
        }
        if (this.url.equals(url)) {
            getNewsList(isRefresh);
        }
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            url = getArguments().getString("url");
            topicId = getArguments().getString("topicId");
        }
        // The adapter is set before the first load because the load callback notifies it.
        setRecycleView();
        getNewsList(true);
        registerRefreshReceiver();
    }


    private void setRecycleView() {
        adapter = new RecyclerView.Adapter<NewsFgHolder>() {
            // Inflates with the parent for layout params but without attaching, since RecyclerView
            // attaches the row itself.
            @NonNull
            @Override
            public NewsFgHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.topicnewsfg_itemview, parent, false);
                return new NewsFgHolder(view);
            }

            // The item and position are captured by every listener made here; they are refreshed
            // only when the row is bound again.
            @SuppressLint("SetTextI18n")
            @Override
            public void onBindViewHolder(@NonNull NewsFgHolder holder, @SuppressLint("RecyclerView") int position) {
                Topic item = newsList.get(position);
                holder.nickName.setText(item.getNickname());
                // Resets to black before the VIP helper runs, so a recycled row starts from the
                // same color whatever the helper does.
                holder.nickName.setTextColor(Color.BLACK);
                Utils.setTextColorForVIP(holder.nickName, item.isVip());
                String city = item.getHometown();
                if (city == null || city.equals("")) {
                } else {
                }

                // timeFormat treats the post time as epoch milliseconds; for example a post at
                // noon shows as the date followed by 12:00 after the prefix.
                holder.city.setText("发布于" + timeFormat(item.getTime(), "yyyy-MM-dd HH:mm"));
                holder.age.setText(item.getAge());
                // Each visibility is set in both branches because recycled rows keep whatever the
                // previous post left.
                if (item.isVip()) {
                    holder.vipIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.vipIcon.setVisibility(View.GONE);
                }
                // Gender 1 gets one icon, background and age color; any other value gets the other
                // set.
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
                // Position 1 draws the avatar frame above the photo, and any other value draws it
                // below; INVISIBLE keeps the unused frame's space in the layout.
                if (item.getAvatarPosition() == 1) {
                    //顶部
                    holder.headTopBg.setVisibility(View.VISIBLE);
                    holder.headBottomBg.setVisibility(View.INVISIBLE);
                    Glide.with(getActivity()).load(item.getAvatarImage()).into(holder.headTopBg);
                } else {
                    holder.headTopBg.setVisibility(View.INVISIBLE);
                    holder.headBottomBg.setVisibility(View.VISIBLE);
                    Glide.with(getActivity()).load(item.getAvatarImage()).into(holder.headBottomBg);
                }
                // Opens the poster's profile only when the poster's gender differs from the
                // signed-in user's and the poster is not that user.
                holder.headPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getGender() != SPUtils.getUserInfo().getGender()) {
                            if (!item.getUserId().equals(SPUtils.getUserId())) {
                                Intent intent = new Intent(getActivity(), UserHomeAty.class);
                                intent.putExtra("userId", item.getUserId());
                                startActivity(intent);
                            }
                        }
                    }
                });

                // Each topic tag is appended as a bracket-and-parenthesis link; content "hi" with
                // a tag titled "run" and id 7 becomes "hi[#run](7)".
                String content = item.getContent();


                for (int i = 0; i < item.getTitles().size(); i++) {
                    content += "[#" + item.getTitles().get(i).getTitle() + "](" + item.getTitles().get(i).getTitleId() + ")";
                }

                holder.content.setContent(content);
                // For SELF links the listener gets the bracket text, such as "#run", and the id
                // inside the parentheses.
                holder.content.setLinkClickListener(new ExpandableTextView.OnLinkClickListener() {
                    @Override
                    public void onLinkClickListener(LinkType linkType, String linkText, String linkValue) {
                        TalkingDataSDK.onEvent(getActivity(), "某个话题的点击", null);
                        if (linkType.equals(LinkType.SELF)) {
                            // A tag naming this page's topic reloads the list and scrolls the host
                            // to the top; any other tag opens a new topic screen, with
                            // substring(1) dropping the leading '#'.
                            if (topicId.equals(linkValue)) {
                                getNewsList(true);
                                ((HotTopicNewsAty) getActivity()).scrollToTop();
                            } else {
                                Intent intent = new Intent(getActivity(), HotTopicNewsAty.class);
                                Bundle bundle = new Bundle();
                                HotTopic hotTopic = new HotTopic();
                                hotTopic.setContent(linkText.substring(1));
                                hotTopic.setId(linkValue);
                                bundle.putSerializable("hottopic", hotTopic);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        }
                    }
                });
                // Hides every media pane first so that only the one chosen by the content type
                // below is shown on a recycled row.
                holder.photoGv.setVisibility(View.GONE);
                holder.videoRl.setVisibility(View.GONE);
                holder.audioll.setVisibility(View.GONE);
                holder.drawiv.setVisibility(View.GONE);

                // Type "1" is text with photos; an empty link list leaves the grid hidden.
                if (item.getContentType().equals("1")) {
                    holder.content.setVisibility(View.VISIBLE);
                    if (item.getContentLink().size() == 0) {
                        holder.photoGv.setVisibility(View.GONE);
                    } else {
                        holder.photoGv.setVisibility(View.VISIBLE);
                        setPhotoGV(item.getContentLink(), holder.photoGv);
                    }
                } else if (item.getContentType().equals("2")) {
                    //视频
                    holder.content.setVisibility(View.VISIBLE);
                    // Type "2" is video; the detail screen gets this page's endpoint and topic id
                    // along with the whole post.
                    holder.videoRl.setVisibility(View.VISIBLE);
                    Glide.with(getActivity()).load(item.getCover()).into(holder.cover);
                    holder.videoRl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), FindVideoDetailAty.class);
                            intent.putExtra("requestURL", url);
                            intent.putExtra("titleId", topicId);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("topic", item);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    });
                } else if (item.getContentType().equals("3")) {
                    // Type "3" is voice; the text row is shown only when the post has topic tags
                    // to display.
                    if (item.getTitles().size() == 0) {
                        holder.content.setVisibility(View.GONE);
                    } else {
                        holder.content.setVisibility(View.VISIBLE);
                    }
                    //语音
                    holder.audioll.setVisibility(View.VISIBLE);
                    holder.audioTime.setRotation(-2);
                    // Pads the duration in seconds to two digits: null shows "00:00s", "5" shows
                    // "00:05s" and "42" shows "00:42s".
                    if (item.getDuration() == null) {
                        holder.audioTime.setText("00:00s");
                    } else if (item.getDuration().length() == 1) {
                        holder.audioTime.setText("00:0" + item.getDuration() + "s");
                    } else {
                        holder.audioTime.setText("00:" + item.getDuration() + "s");
                    }


                    // Taps are ignored while buffering. A tap during playback stops it, then
                    // starts this clip only if it is not the clip tapped last, so a second tap on
                    // the same clip just stops it; with nothing playing the clip starts. Clip A,
                    // then B while A plays, stops A and plays B. Voice posts need at least one
                    // link.
                    holder.audioll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (exoPlayer != null && exoPlayer.getPlaybackState() == ExoPlayer.STATE_BUFFERING) {
                                return;
                            }
                            if (exoPlayer != null && exoPlayer.isPlaying()) {
                                stopAudio(holder.audioWave, holder.audioPlayIcon);
                                if (oldPlayicon != holder.audioPlayIcon) {
                                    playAudio(item.getContentLink().get(0), holder.audioWave, holder.audioPlayIcon);
                                }
                            } else {
                                playAudio(item.getContentLink().get(0), holder.audioWave, holder.audioPlayIcon);
                            }
                            oldPlayicon = holder.audioPlayIcon;
                            oldWave = holder.audioWave;
                        }
                    });


                } else if (item.getContentType().equals("4")) {
                    // Type "4" is a drawing: the first link is shown as one image with the text
                    // hidden, and a tap opens the gallery on that single image.
                    holder.drawiv.setVisibility(View.VISIBLE);
                    holder.content.setVisibility(View.GONE);
                    Glide.with(getActivity()).load(item.getContentLink().get(0)).into(holder.drawiv);
                    holder.drawiv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ArrayList<String> photoList = new ArrayList<>();
                            photoList.add(item.getContentLink().get(0));
                            Intent intent = new Intent(getActivity(), GalleryAty.class);
                            intent.putStringArrayListExtra("photoList", photoList);
                            intent.putExtra("selectPosition", 0);
                            startActivity(intent);
                        }
                    });
                }


                // Only the last row shows the bottom view; paging rebinds the previous last row so
                // its bottom view is hidden again.
                if (position == newsList.size() - 1) {
                    holder.bottomView.setVisibility(View.VISIBLE);
                } else {
                    holder.bottomView.setVisibility(View.GONE);
                }
                // Concatenating with "" gives setText a string, so the number is not read as a
                // resource id.
                holder.shareTv.setText("" + item.getShareCount());
                // The signed-in user's own posts get a delete icon, and a tap asks to delete;
                // other posts get a report icon that opens the report screen for the poster.
                if (item.getUserId().equals(SPUtils.getUserId())) {
                    holder.reportIcon.setImageResource(R.mipmap.newsaty_delete_icon);
                } else {
                    holder.reportIcon.setImageResource(R.mipmap.news_report_icon);
                }
                holder.reportIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getUserId().equals(SPUtils.getUserId())) {
                            showDeleteDialog(item.getId(), position);
                        } else {
                            Intent intent = new Intent(getActivity(), ReportAty.class);
                            intent.putExtra("reportUserId", item.getUserId());
                            startActivity(intent);
                        }
                    }
                });

                // The whole row and the content block both open details: video posts go to the
                // video screen with the endpoint and topic id, and all others go to the detail
                // screen by post id.
                holder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getContentType().equals("2")) {
                            Intent intent = new Intent(getActivity(), FindVideoDetailAty.class);
                            intent.putExtra("requestURL", url);
                            intent.putExtra("titleId", topicId);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("topic", item);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), FindDetailAty.class);
                            intent.putExtra("topicid", item.getId());
                            startActivity(intent);
                        }
                    }
                });
                holder.contentll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getContentType() != null && item.getContentType().equals("2")) {
                            Intent intent = new Intent(getActivity(), FindVideoDetailAty.class);
                            intent.putExtra("requestURL", url);
                            intent.putExtra("titleId", topicId);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("topic", item);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), FindDetailAty.class);
                            intent.putExtra("topicid", item.getId());
                            startActivity(intent);
                        }

                    }
                });
                // The heart reflects the stored like flag; newsPraise changes the flag and these
                // same views when a tap succeeds.
                if (item.isIsLike()) {
                    holder.praiseiv.setImageResource(R.mipmap.news_heart_light_icon);
                } else {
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
                holder.replyTv.setText(item.getCommentCount());
            }

            @Override
            public int getItemCount() {
                return newsList.size();
            }
        };
        // A vertical linear layout manager lists the posts in the order newsList holds them.
        binding.topicnewsfgRecyclerView.setAdapter(adapter);
        binding.topicnewsfgRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }


    /**
     * Result code 666 carries reply text and the list position of the post; a reply with the
     * user's nickname is put at the head of that post's replies and the row is rebound. The intent
     * must be non-null, and a missing position defaults to 0.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 666) {
            String replyContent = data.getStringExtra("replyContent");
            int replyNewsPosition = data.getIntExtra("replyNewsPosition", 0);
            NewsReply newsReply = new NewsReply();
            newsReply.setNickname(SPUtils.getUserInfo().getNickname());
            newsReply.setReplyContent(replyContent);
            newsList.get(replyNewsPosition).getReplys().add(0, newsReply);
            adapter.notifyItemChanged(replyNewsPosition);
        }
    }


    public void getNewsList(boolean isRefresh) {
        // isRefresh true means a full reload: all cursors are cleared and the response replaces
        // the list. False means the next page is requested with the stored cursors and appended.
        if (isRefresh) {
            hotTopicTime = "";
            newTopicTime = "";
            rankValue = "";
        }
        // Always sends userId and titleId. The new list adds its time cursor, and the hot list
        // adds its time and rank cursors; on a full reload these are empty strings, and on later
        // pages they hold values stored from earlier responses.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
            jsonObject.put("titleId", topicId);
            if (url.equals(Constant.TOPIC_NEW_LIST)) {
                jsonObject.put("time", newTopicTime);
            }
            if (url.equals(Constant.TOPIC_HOT_LIST)) {
                jsonObject.put("time", hotTopicTime);
                jsonObject.put("rankValue", rankValue);
            }
        } catch (JSONException e) {

        }

        XMHTTP.jsonPost(url, jsonObject.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String result, JSONObject jsStr) {
                // The list is cleared in the callback, not before the request, so old rows stay
                // visible until the response arrives.
                if (isRefresh) {
                    newsList.clear();
                }
                try {
                    JSONArray jsonArray = jsStr.getJSONArray("list");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        Topic news = new Gson().fromJson(jsonArray.get(i).toString(), Topic.class);
                        newsList.add(news);
                        // Cursors come from the last element of the page; an empty page leaves
                        // them as they were.
                        if (i == jsonArray.length() - 1) {//最后一条的分页值
                            if (url.equals(Constant.TOPIC_NEW_LIST)) {
                                newTopicTime = news.getTime() + "";
                            }
                            if (url.equals(Constant.TOPIC_HOT_LIST)) {
                                rankValue = news.getRankValue() + "";
                            }
                        }
                    }
                    // The total is read only on a full reload and passed to the host for display.
                    if (isRefresh) {
                        topicTotalNum = jsStr.getLong("total");
                        ((HotTopicNewsAty) getActivity()).setTotalTv(topicTotalNum + "");
                    }
                    if (url.equals(Constant.TOPIC_HOT_LIST)) {
                        hotTopicTime = jsStr.getString("time");
                    }
                    if (isRefresh) {
                        adapter.notifyDataSetChanged();
                    } else {
                        // When appending n rows to a list that now holds size rows, the old last
                        // row at size - n - 1 is rebound so its bottom view hides, then n rows are
                        // inserted from size - n; with 10 rows and a page of 5, row 9 is rebound
                        // and 5 rows are inserted at 10.
                        if (jsonArray.length() != 0) {
                            adapter.notifyItemChanged(newsList.size() - jsonArray.length() - 1);
                            adapter.notifyItemRangeInserted(newsList.size() - jsonArray.length(), jsonArray.length());
                        }
                    }
                    // The placeholder shows only when the list ends up empty.
                    if (newsList.size() == 0) {
                        binding.topicnewsfgNullbg.setVisibility(View.VISIBLE);
                    } else {
                        binding.topicnewsfgNullbg.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {

                }
                ((HotTopicNewsAty) getActivity()).finishRefresh();
            }

            @Override
            public void failure(String code, String msg) {
                ((HotTopicNewsAty) getActivity()).finishRefresh();
            }
        });
    }


    /**
     * 通过图片的长度来设置ItemView的宽度
     */
    private void setPhotoGV(ArrayList<String> photoList, XMGridView photoGv) {
        // One photo uses two columns and a fixed 148 by 240 dp cell; more photos use three square
        // columns, each a third of the screen width after 52 dp. If 52 dp is 156 px on a 1080 px
        // screen, each cell is (1080 - 156) / 3 = 308 px.
        if (photoList.size() == 1) {
            photoGv.setNumColumns(2);
        } else {
            photoGv.setNumColumns(3);
        }
        // A fresh adapter is made on every bind, so the grid always reflects the current post's
        // links.
        photoGv.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return photoList.size();
            }

            // getItem and getItemId return nothing useful because the click listener needs only
            // the position.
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
                // Resources.getSystem() gives the metrics of the whole display rather than of this
                // fragment's window.
                int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
                // convertView is not reused; each call inflates a new cell.
                View view = View.inflate(getActivity(), R.layout.topic_photo_gvitem, null);
                RoundedImageView itemIv = view.findViewById(R.id.topicphoto_gvitem_iv);
                ViewGroup.LayoutParams vlp = itemIv.getLayoutParams();
                if (photoList.size() == 1) {
                    vlp.height = Utils.dip2px(getActivity(), 240);
                    vlp.width = Utils.dip2px(getActivity(), 148);
                } else {
                    vlp.height = (screenWidth - Utils.dip2px(getActivity(), 52)) / 3;
                    vlp.width = vlp.height;
                }
                itemIv.setLayoutParams(vlp);
                Glide.with(getActivity()).load(photoList.get(position)).into(itemIv);
                return view;
            }
        });

        // The gallery gets the full photo list and starts at the tapped index.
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
     * Posts the signed-in user and the target user; on success the post at the given position gets
     * meet status "1", its row is rebound and the help screen opens. A failure leaves everything
     * unchanged.
     */
    private void helpSubmit(String userId, int pvaPosition) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
            jsonObject.put("toUserId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        XMHTTP.jsonPost(Constant.HELP_CREATE, jsonObject.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String result, JSONObject jsStr) {
                newsList.get(pvaPosition).setMeetStatus("1");
                adapter.notifyItemChanged(pvaPosition);

                Intent intent = new Intent(getActivity(), MyHelpAty.class);
                startActivity(intent);
            }

            @Override
            public void failure(String code, String msg) {

            }
        });
    }


    /**
     * Sends type "1" with the post id and an empty reply id. On success the shown count is parsed,
     * raised or lowered by one and the like flag flipped; showing "12" while not liked gives "13"
     * and a lit heart. The count text must parse as an int.
     */
    private void newsPraise(Topic item, ImageView praiseiv, TextView praisetv) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
            jsonObject.put("type", "1");
            jsonObject.put("momentId", item.getId());
            jsonObject.put("momentReplyId", "");
        } catch (JSONException e) {
            // A JSON error while building the request is rethrown unchecked rather than sending a
            // partial body.
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.NEWS_PRAISE, jsonObject.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String result, JSONObject jsStr) {
                int praiseCount = Integer.parseInt(praisetv.getText().toString());
                if (item.isIsLike()) {
                    praiseiv.setImageResource(R.mipmap.news_heart_icon);
                    praisetv.setText((praiseCount - 1) + "");
                } else {
                    praiseiv.setImageResource(R.mipmap.news_heart_light_icon);
                    praisetv.setText((praiseCount + 1) + "");
                }

                item.setIsLike(!item.isIsLike());

            }

            @Override
            public void failure(String code, String msg) {

            }
        });
    }


    /**
     * Finds every row view once at inflation, so binding only sets content and listeners.
     */
    class NewsFgHolder extends RecyclerView.ViewHolder {
        private TextView nickName;
        private TextView city;
        private RoundedImageView headPic;
        private ExpandableTextView content;
        private XMGridView photoGv;
        private View bottomView;
        private ImageView reportIcon;
        private LinearLayout contentll;
        private RelativeLayout videoRl;
        private RoundedImageView cover;
        private LinearLayout genderll;
        private ImageView genderIcon;
        private TextView age;
        private TextView realname;
        private LinearLayout praisell;
        private ImageView praiseiv;
        private TextView praisetv;
        private LinearLayout audioll;
        private TextView audioTime;
        private ImageView audioWave;
        private ImageView audioPlayIcon;
        private RoundedImageView drawiv;
        private LinearLayout sharell;
        private ImageView shareIv;
        private TextView shareTv;
        private LinearLayout replyll;
        private ImageView replyIv;
        private TextView replyTv;
        private ImageView vipIcon;
        private ImageView headTopBg;
        private ImageView headBottomBg;
        private LinearLayout rootView;

        public NewsFgHolder(View view) {
            super(view);
            nickName = view.findViewById(R.id.topicnewsfg_item_nickname);
            city = view.findViewById(R.id.topicnewsfg_item_city);
            headPic = view.findViewById(R.id.topicnewsfg_item_headpic);
            content = view.findViewById(R.id.topicnewsfg_item_etv);
            photoGv = view.findViewById(R.id.topicnewsfg_item_photogv);
            bottomView = view.findViewById(R.id.topicnewsfg_item_bottomview);
            reportIcon = view.findViewById(R.id.topicnewsfg_item_report);
            contentll = view.findViewById(R.id.topicnewsfg_item_contentll);
            videoRl = view.findViewById(R.id.topicnewsfg_item_videorl);
            cover = view.findViewById(R.id.topicnewsfg_item_cover);
            genderll = view.findViewById(R.id.topicnewsfg_item_genderll);
            genderIcon = view.findViewById(R.id.topicnewsfg_item_gendericon);
            age = view.findViewById(R.id.topicnewsfg_item_age);
            realname = view.findViewById(R.id.topicnewsfg_item_realname);
            praisell = view.findViewById(R.id.topicnewsfg_item_praisell);
            praiseiv = view.findViewById(R.id.topicnewsfg_item_praiseiv);
            praisetv = view.findViewById(R.id.topicnewsfg_item_praisetv);
            audioll = view.findViewById(R.id.topicnewsfg_item_audioll);
            audioTime = view.findViewById(R.id.topicnewsfg_item_audiotime);
            audioWave = view.findViewById(R.id.topicnewsfg_item_audiowave);
            audioPlayIcon = view.findViewById(R.id.topicnewsfg_item_audioplayicon);
            drawiv = view.findViewById(R.id.topicnewsfg_item_drawiv);
            sharell = view.findViewById(R.id.topicnewsfg_item_sharell);
            shareIv = view.findViewById(R.id.topicnewsfg_item_shareiv);
            shareTv = view.findViewById(R.id.topicnewsfg_item_sharetv);
            replyll = view.findViewById(R.id.topicnewsfg_item_replyll);
            replyIv = view.findViewById(R.id.topicnewsfg_item_replyiv);
            replyTv = view.findViewById(R.id.topicnewsfg_item_replytv);
            vipIcon = view.findViewById(R.id.topicnewsfg_item_vip);
            headTopBg = view.findViewById(R.id.topicnewsfg_item_headpictopbg);
            headBottomBg = view.findViewById(R.id.topicnewsfg_item_headpicbottombg);
            rootView = view.findViewById(R.id.topicnewsfg_itemm_rootview);

        }
    }


    /**
     * Resets the last clip's icons, swaps this row's wave to the animation drawable and starts it,
     * releases any old player and plays the link on a new one. The cast needs voiceplay_animation
     * to be a frame animation. The listener stops and resets this row when playback ends.
     */
    private void playAudio(String audioLink, ImageView audioWave, ImageView audioPlayIcon) {
        if (oldWave != null) {
            oldWave.clearAnimation();
            oldWave.setImageResource(R.mipmap.pvaitem_audio_wave);
            oldPlayicon.setImageResource(R.mipmap.pvaitem_audio_play);
        }
        audioWave.setImageResource(R.drawable.voiceplay_animation);
        audioPlayIcon.setImageResource(R.mipmap.pvaitem_audio_pause);
        AnimationDrawable animationDrawable = (AnimationDrawable) audioWave.getDrawable();
        animationDrawable.start();
        if (exoPlayer != null) {
            exoPlayer.release();
        }
        // Built on the application context rather than the activity.
        exoPlayer = new ExoPlayer.Builder(XMApplication.application).build();
        MediaItem mediaItem = MediaItem.fromUri(Uri.parse(audioLink));
        exoPlayer.setMediaItem(mediaItem);
        exoPlayer.prepare();
        exoPlayer.play();
        exoPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                Player.Listener.super.onPlaybackStateChanged(playbackState);
                if (Player.STATE_ENDED == playbackState) {
                    stopAudio(audioWave,audioPlayIcon);
                }
            }
        });
    }


    /**
     * Releasing and nulling the player makes later isPlaying and buffering checks see no player;
     * both the given row and the last tapped row go back to the idle wave and play icons, which
     * may be the same views.
     */
    private void stopAudio(ImageView audioWave, ImageView audioPlayIcon) {
        if (exoPlayer != null) {
            exoPlayer.stop();
            exoPlayer.release();
            exoPlayer = null;
        }
        audioWave.clearAnimation();
        audioWave.setImageResource(R.mipmap.pvaitem_audio_wave);
        audioPlayIcon.setImageResource(R.mipmap.pvaitem_audio_play);

        if (oldWave != null) {
            oldWave.clearAnimation();
            oldWave.setImageResource(R.mipmap.pvaitem_audio_wave);
            oldPlayicon.setImageResource(R.mipmap.pvaitem_audio_play);
        }
    }


    /**
     * Four choice rows each set selectPushType to 0, 1, 2 or 3 and mark only their own icon as
     * selected. OK opens the matching send screen, or just closes when nothing is chosen, and
     * every close resets the choice through the dismiss listener. Since the dialog is not
     * cancelable, only its buttons close it.
     */
    private void showSendDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.TipDialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.push_news_type_view, null);
        TextView cancel = view.findViewById(R.id.newstype_cancel);
        TextView okTv = view.findViewById(R.id.newstype_ok);
        LinearLayout pivLL = view.findViewById(R.id.newstype_picll);
        ImageView piciv = view.findViewById(R.id.newstype_piciv);
        LinearLayout videoLL = view.findViewById(R.id.newstype_videoll);
        ImageView videoiv = view.findViewById(R.id.newstype_videoiv);
        LinearLayout audioLl = view.findViewById(R.id.newstype_audioll);
        ImageView audioiv = view.findViewById(R.id.newstype_audioiv);
        LinearLayout drawLl = view.findViewById(R.id.newstype_drawll);
        ImageView drawiv = view.findViewById(R.id.newstype_drawiv);

        AlertDialog bd = builder.create();
        bd.setCancelable(false);
        bd.setView(view);
        bd.show();
        // The window is widened to the full screen width, with wrap-content height.
        WindowManager.LayoutParams layoutParams = bd.getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        bd.getWindow().setAttributes(layoutParams);

        pivLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPushType = 0;
                piciv.setImageResource(R.mipmap.newstype_item_select_icon);
                videoiv.setImageResource(R.mipmap.newstype_item_default_icon);
                audioiv.setImageResource(R.mipmap.newstype_item_default_icon);
                drawiv.setImageResource(R.mipmap.newstype_item_default_icon);
            }
        });
        videoLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPushType = 1;
                piciv.setImageResource(R.mipmap.newstype_item_default_icon);
                videoiv.setImageResource(R.mipmap.newstype_item_select_icon);
                audioiv.setImageResource(R.mipmap.newstype_item_default_icon);
                drawiv.setImageResource(R.mipmap.newstype_item_default_icon);
            }
        });
        audioLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPushType = 2;
                piciv.setImageResource(R.mipmap.newstype_item_default_icon);
                videoiv.setImageResource(R.mipmap.newstype_item_default_icon);
                audioiv.setImageResource(R.mipmap.newstype_item_select_icon);
                drawiv.setImageResource(R.mipmap.newstype_item_default_icon);
            }
        });
        drawLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPushType = 3;
                piciv.setImageResource(R.mipmap.newstype_item_default_icon);
                videoiv.setImageResource(R.mipmap.newstype_item_default_icon);
                audioiv.setImageResource(R.mipmap.newstype_item_default_icon);
                drawiv.setImageResource(R.mipmap.newstype_item_select_icon);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bd.dismiss();
            }
        });
        bd.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                selectPushType = -1;
            }
        });
        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (selectPushType) {
                    case 0:
                        Intent intent = new Intent(getActivity(), SendPhotoAty.class);
                        startActivity(intent);
                        break;
                    case 1:
                        intent = new Intent(getActivity(), SendVideoAty.class);
                        startActivity(intent);
                        break;
                    case 2:
                        intent = new Intent(getActivity(), SendAudioAty.class);
                        startActivity(intent);
                        break;
                    case 3:
                        intent = new Intent(getActivity(), DrawAty.class);
                        startActivity(intent);
                        break;
                }
                bd.dismiss();
            }
        });
    }

    /**
     * Leaving the screen stops and releases audio and resets the last clip's icons, the same
     * teardown as onDestroy and pageHide.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (exoPlayer != null) {
            exoPlayer.stop();
            exoPlayer.release();
            exoPlayer = null;
        }
        if (oldWave != null) {
            oldWave.clearAnimation();
            oldWave.setImageResource(R.mipmap.pvaitem_audio_wave);
            oldPlayicon.setImageResource(R.mipmap.pvaitem_audio_play);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (exoPlayer != null) {
            exoPlayer.stop();
            exoPlayer.release();
            exoPlayer = null;
        }
        if (oldWave != null) {
            oldWave.clearAnimation();
            oldWave.setImageResource(R.mipmap.pvaitem_audio_wave);
            oldPlayicon.setImageResource(R.mipmap.pvaitem_audio_play);
        }
    }

    /**
     * Undoes the registration made in initView while the activity is still reachable.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (receiver != null) {
            getActivity().unregisterReceiver(receiver);
            receiver = null;
        }
    }

    /**
     * Full reload: the cursors are cleared and the list replaced.
     */
    public void refreshData() {
        getNewsList(true);
    }


    public void pageHide() {
        //页面隐藏时停止音频
        if (exoPlayer != null) {
            exoPlayer.stop();
            exoPlayer.release();
            exoPlayer = null;
        }
        if (oldWave != null) {
            oldWave.clearAnimation();
            oldWave.setImageResource(R.mipmap.pvaitem_audio_wave);
            oldPlayicon.setImageResource(R.mipmap.pvaitem_audio_play);
        }
    }


    /**
     * The flag goes back to false each time the page resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        isOpenReplyAty = false;
    }


    /**
     * Adds an optional "name：" prefix, then turns each bracketed token without spaces, such as
     * "[x]", into an image span when FaceManager knows it and leaves unknown tokens as text. With
     * name "Ann" and text "hi[x]" the result is "Ann：hi[x]", with the name and colon (0 to 4) in
     * bold black and "[x]" spanning 6 to 9.
     */
    private void setEmojiText(TextView textView, CharSequence text, String userName) {
        // 加上用户名前缀
        if (userName != null)
            text = userName + "：" + text;
        Editable spannable;
        // Old image spans are stripped only when an EditText is given its own Editable; a prefixed
        // text is a plain String and takes the builder branch.
        if (textView instanceof EditText && text instanceof Editable) {
            spannable = (Editable) text;
            MyImageSpan[] spans = spannable.getSpans(0, text.length(), MyImageSpan.class);
            for (MyImageSpan span : spans) {
                spannable.removeSpan(span);
            }
        } else {
            spannable = new SpannableStringBuilder(text);
        }
        Pattern pattern = Pattern.compile("\\[(\\S+?)\\]");
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            String faceText = matcher.group();
            Emoji emoji = FaceManager.getEmojiMap().get(faceText);
            if (emoji == null || emoji.getIcon() == null) {
                continue;
            }
            Bitmap bitmap = emoji.getIcon();
            MyImageSpan span = new MyImageSpan(getActivity(), bitmap);
            spannable.setSpan(span, matcher.start(), matcher.end(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if (userName != null) {
            spannable.setSpan(new ForegroundColorSpan(Color.BLACK), 0, userName.length() + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, userName.length() + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        // An EditText keeps its caret at the saved index instead of having its text replaced.
        int lastSelectionIndex = textView.getSelectionStart();
        if (!(textView instanceof EditText))
            textView.setText(spannable);
        if (textView instanceof EditText) {
            ((EditText) textView).setSelection(lastSelectionIndex);
        }
    }


    /**
     * Uses the device's default locale and time zone with a new formatter each call; for instance
     * 0 in a UTC zone gives "1970-01-01 00:00".
     */
    private String timeFormat(long time, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return sdf.format(calendar.getTime());
    }


    /**
     * Confirming closes the dialog and then deletes the post at the given position; cancel and
     * close only dismiss. The window is widened to the full screen width.
     */
    private void showDeleteDialog(String momentid, int deletePosition) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.TipDialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_match_tip, null);

        TextView content = view.findViewById(R.id.dialog_match_content);
        TextView ok = view.findViewById(R.id.dialog_match_ok);
        TextView cancel = view.findViewById(R.id.dialog_match_cancel);
        ImageView close = view.findViewById(R.id.dialog_match_close);

        AlertDialog bd = builder.create();
        bd.setCancelable(false);
        bd.setView(view);
        bd.show();
        content.setText("确认删除动态？新的精彩等您创作！");
        ok.setText("确认");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                bd.dismiss();
                deleteTopic(momentid, deletePosition);
            }
        });

        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bd.dismiss();
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bd.dismiss();
            }
        });
        WindowManager.LayoutParams layoutParams = bd.getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        bd.getWindow().setAttributes(layoutParams);
    }


    /**
     * Sends the user and post ids; a failure leaves the list as it was.
     */
    private void deleteTopic(String momentid, int deletePosition) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
            jsonObject.put("momentId", momentid);
        } catch (JSONException e) {

        }
        XMHTTP.jsonPost(Constant.DELETE_PVA, jsonObject.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String result, JSONObject jsStr) {
                // After removal every remaining row is rebound so that its listeners capture the
                // shifted positions; deleting position 2 of 5 moves the old row 3 to 2, and
                // without the rebind its delete button would still use 3.
                newsList.remove(deletePosition);
                adapter.notifyItemRemoved(deletePosition);
                adapter.notifyItemRangeChanged(0, newsList.size());
                // Keeps the host's total in step with the removal and shows the placeholder when
                // the last post is gone.
                topicTotalNum = topicTotalNum - 1;
                ((HotTopicNewsAty) getActivity()).setTotalTv(topicTotalNum + "");
                if (newsList.size() == 0) {
                    binding.topicnewsfgNullbg.setVisibility(View.VISIBLE);
                } else {
                    binding.topicnewsfgNullbg.setVisibility(View.GONE);
                }
            }

            @Override
            public void failure(String code, String msg) {

            }
        });
    }

    /**
     * Any broadcast with this action triggers a full reload. From API 33 the receiver is
     * registered as not exported, so only broadcasts from within the app reach it; older versions
     * use the plain registration.
     */
    private void registerRefreshReceiver() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                getNewsList(true);
            }
        };
        IntentFilter intentFilter = new IntentFilter("com.braberia.dating.topicnews.refresh");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.registerReceiver(getActivity(), receiver,
                    intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(receiver, intentFilter);
        }
    }

}
