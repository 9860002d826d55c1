/*
 * Shows one user's posted items in a two-column grid, loaded page by page from the server. The
 * list is either the signed-in user's own or another user's, chosen by the "isSelf" intent extra,
 * which also sets the request URL, the title, whether the publish button shows and the analytics
 * page name. Pull-to-refresh sets pageNumber to 1 and load-more raises it, and both call
 * getNewsList, whose callback replaces or extends newsList and notifies the adapter. Liking,
 * deleting and adding a reply change newsList entries in place, and the audio helpers share one
 * ExoPlayer field that onPause and finish release. Publishing first checks real-name status, then
 * opens a type picker that requires a ticked agreement before it starts the chosen send screen.
 */
package com.braberia.dating.my;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.NewsAtyBinding;
import com.braberia.dating.find.FindDetailAty;
import com.braberia.dating.home.UserHomeAty;
import com.braberia.dating.message.VideoMsgDetailAty;
import com.braberia.dating.model.NewsReply;
import com.braberia.dating.model.Topic;
import com.braberia.dating.other.Constant;
import com.braberia.dating.other.GalleryAty;
import com.braberia.dating.other.XMApplication;
import com.braberia.dating.other.XMWebAty;
import com.braberia.dating.ui.XMGridView;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.Utils;
import com.braberia.dating.utils.XMHTTP;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tuikit.timcommon.component.face.Emoji;
import com.tencent.qcloud.tuikit.timcommon.component.face.FaceManager;
import com.tencent.qcloud.tuikit.timcommon.component.face.MyImageSpan;
import com.tendcloud.tenddata.TalkingDataSDK;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsAty extends BaseActivity<NewsAtyBinding> {

    /**
     * Read once in initViews. Decides which list is requested, which title prefix is shown, and
     * whether an empty list after a delete resets the title count.
     */
    private boolean isSelf;
    /**
     * Read from the intent only when isSelf is false. Sent as toUserId in list requests and in
     * helpSubmit.
     */
    private String otherUserId;
    private String otherUserName;
    private String otherUserHometown;
    /**
     * Grid adapter over newsList, built in setRecycleView. It must exist before any getNewsList or
     * deleteItem callback calls its notify methods.
     */
    private RecyclerView.Adapter<NewsAtyHolder> adapter;
    /**
     * Set once in initViews to the own-list or other-user-list endpoint, so getNewsList needs no
     * mode check for the URL.
     */
    private String requestURL;

    /**
     * At most one player is referenced here; null means nothing is playing. stopAudio, onPause and
     * finish all stop, release and null it, so whichever runs first releases it and the others
     * skip it.
     */
    private ExoPlayer exoPlayer;
    /**
     * Wave and play icons of the row that was playing before. Whenever oldWave is non-null,
     * oldPlayicon is dereferenced too, so the two must be set together.
     */
    private ImageView oldWave;
    private ImageView oldPlayicon;

    /**
     * Reset to -1 by the dialog's dismiss listener, so each opening of the picker starts with no
     * type chosen.
     */
    private int selectPushType = -1;//-1-unselect, 0-pic, 1-video, 2-audio, 3-draw

    /**
     * Backing list for the grid. A page-1 response clears it, later pages append to it, and
     * deleteItem removes from it by position.
     */
    private ArrayList<Topic> newsList = new ArrayList<>();
    /**
     * One-based page sent as "current". Load-more raises it before the request, and a failed
     * request lowers it again.
     */
    private int pageNumber = 1;

    /**
     * Day labels already given to some item. Only the first item of each day carries the label;
     * later items on the same day get an empty tag.
     */
    private ArrayList<String> timeTags = new ArrayList<>();

    /**
     * When true, the next onResume skips its reload once. onResume always sets it back to false
     * afterwards.
     */
    private boolean isOpenReplyAty = false;

    /**
     * Kept for the life of this activity, so ticking the agreement once carries over to later
     * openings of the publish dialog.
     */
    private boolean isAgreePrivacy = false;

    /**
     * Reads the mode from the intent and sets title, endpoint, publish-button visibility and
     * analytics page. It then wires the back and publish buttons and builds the list. Another
     * user's list is loaded here, while the own list is loaded by onResume.
     */
    @Override
    protected void initViews() {
        // A missing extra counts as false, so the screen falls back to showing another user's
        // list.
        isSelf = getIntent().getBooleanExtra("isSelf", false);
        if (isSelf) {
            requestURL = Constant.MY_NEWS_LIST;
            binding.newsatyTitlebar.commontitlebarTitle.setText("我的动态");
            binding.newsatyPushbtn.setVisibility(View.VISIBLE);
            TalkingDataSDK.onPageBegin(this, "我的动态页面");
        }else {
            requestURL = Constant.OTHER_NEWS_LIST;
            otherUserId = getIntent().getStringExtra("otherUserId");
            otherUserName = getIntent().getStringExtra("otherUserName");
            otherUserHometown = getIntent().getStringExtra("otherUserHometown");
            binding.newsatyTitlebar.commontitlebarTitle.setText("TA的动态");
            binding.newsatyPushbtn.setVisibility(View.GONE);
            TalkingDataSDK.onPageBegin(this, "他的动态页面");
        }

        binding.newsatyTitlebar.commontitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.newsatyPushbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Publishing needs a real-name-verified account. Without one, the user gets the
                // verification prompt instead of the type picker.
                if (SPUtils.getUserInfo().isIsReal()) {
                    showSendDialog();
                }else {
                    showRealNameDialog();
                }
            }
        });

        // The list must be set up before any request, because getNewsList's callback notifies the
        // adapter.
        setRecycleView();
        // Only the other-user list loads here. The own list loads in onResume, which runs after
        // this on every return to the screen, so loading it here as well would send a second
        // request.
        if (!isSelf) {
            getNewsList();
        }
    }

    /**
     * Ends the same analytics page name that initViews began for this mode, so the begin and end
     * calls pair up.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isSelf) {
            TalkingDataSDK.onPageEnd(this, "我的动态页面");
        }else {
            TalkingDataSDK.onPageEnd(this, "他的动态页面");
        }
    }

    /**
     * Connects the refresh layout's gestures to paging and installs the two-column card adapter.
     */
    private void setRecycleView() {
        binding.newsatyRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always asks for page 1. Its response clears the list and the day
                // labels before refilling them.
                pageNumber = 1;
                getNewsList();
            }
        });
        binding.newsatyRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request. If the request fails, getNewsList lowers it again.
                pageNumber++;
                getNewsList();
            }
        });

        adapter = new RecyclerView.Adapter<NewsAtyHolder>() {
            // Each card is inflated from newsaty_item and wrapped in a holder that caches its
            // child views.
            @NonNull
            @Override
            public NewsAtyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.newsaty_item, parent, false);
                return new NewsAtyHolder(view);
            }

            // Fills one card from newsList at this position. The click listeners capture this
            // position, which stays correct only because deleteItem rebinds every remaining row
            // after a removal.
            @Override
            public void onBindViewHolder(@NonNull NewsAtyHolder holder, int position) {
                //头像
                Glide.with(NewsAty.this).load(newsList.get(position).getImage()).into(holder.headPic);
                //昵称
                holder.nickname.setText(newsList.get(position).getNickname());

                //昵称颜色
                holder.nickname.setTextColor(0xFF666666);
                // The grey colour is set just before this on every bind. Holders are recycled, so
                // a VIP colour from an earlier row must not carry over before the VIP rule is
                // applied again.
                Utils.setTextColorForVIP(holder.nickname, newsList.get(position).isVip());
                //审核状态
                switch (newsList.get(position).getStatus()) {
                    // Statuses 1 and 3 show the in-review and failed icons, and 0 and 2 hide the
                    // icon. A value outside 0 to 3 leaves the icon as the recycled holder had it.
                    case 0:
                        holder.statusIcon.setVisibility(View.GONE);
                        break;
                    case 1:
                        holder.statusIcon.setVisibility(View.VISIBLE);
                        holder.statusIcon.setImageResource(R.mipmap.newsaty_ing_icon);
                        break;
                    case 2:
                        holder.statusIcon.setVisibility(View.GONE);
                        break;
                    case 3:
                        holder.statusIcon.setVisibility(View.VISIBLE);
                        holder.statusIcon.setImageResource(R.mipmap.newsaty_fail_icon);
                        break;
                }

                //点赞
                if (newsList.get(position).isIsLike()) {
                    holder.praiseIv.setImageResource(R.mipmap.news_heart_light_icon);
                }else {
                    holder.praiseIv.setImageResource(R.mipmap.news_heart_icon);
                }
                // The count is shown as text. newsPraise later reads this same text back as an
                // integer.
                holder.praiseTv.setText(newsList.get(position).getLikeCount());
                // Passes this row's Topic and views, so the like callback can update the icon and
                // count directly without rebinding the row.
                holder.praisell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        newsPraise(newsList.get(position), holder.praiseIv, holder.praiseTv);
                    }
                });

                //封面
                switch (newsList.get(position).getContentType()) {
                    // Cover height depends on type and caption. Image or video posts with a
                    // caption get 160dp, leaving room for the text; without a caption they get
                    // 186dp. Audio and drawing posts always get 186dp.
                    case "1":
                    case "2":
                        ViewGroup.LayoutParams layoutParams = holder.cover.getLayoutParams();
                        if (newsList.get(position).getContent().equals("")) {
                            layoutParams.height = Utils.dip2px(NewsAty.this, 186);
                        }else {
                            layoutParams.height = Utils.dip2px(NewsAty.this, 160);
                        }
                        holder.cover.setLayoutParams(layoutParams);
                        break;
                    case "3":
                    case "4":
                        ViewGroup.LayoutParams layoutParams1 = holder.cover.getLayoutParams();
                        layoutParams1.height = Utils.dip2px(NewsAty.this, 186);
                        holder.cover.setLayoutParams(layoutParams1);
                        break;
                }

                // Picks the caption visibility, type badge and cover source by content type.
                switch (newsList.get(position).getContentType()) {
                    case "1":
                        // Image posts hide the caption row when the text is empty. Video posts
                        // always show it.
                        if (newsList.get(position).getContent().equals("")) {
                            holder.content.setVisibility(View.GONE);
                        }else {
                            holder.content.setVisibility(View.VISIBLE);
                            holder.content.setText(newsList.get(position).getContent());
                        }
                        holder.typeImage.setImageResource(R.mipmap.finditem_type_img);
                        // Only the first linked image is used as the cover, and only when the link
                        // list is not empty.
                        if (newsList.get(position).getContentLink().size() > 0) {
                            Glide.with(NewsAty.this).load(newsList.get(position).getContentLink().get(0)).into(holder.cover);
                        }
                        break;
                    case "2":
                        holder.content.setVisibility(View.VISIBLE);
                        holder.content.setText(newsList.get(position).getContent());
                        holder.typeImage.setImageResource(R.mipmap.finditem_type_video);
                        Glide.with(NewsAty.this).load(newsList.get(position).getCover()).into(holder.cover);
                        break;
                    case "3":
                        holder.content.setVisibility(View.GONE);
                        holder.typeImage.setImageResource(R.mipmap.finditem_type_audio);
                        // Audio posts have no cover of their own, so the poster's avatar image is
                        // used as the cover.
                        Glide.with(NewsAty.this).load(newsList.get(position).getImage()).into(holder.cover);
                        break;
                    case "4":
                        holder.content.setVisibility(View.GONE);
                        holder.typeImage.setImageResource(R.mipmap.finditem_type_draw);
                        if (newsList.get(position).getContentLink().size() > 0) {
                            Glide.with(NewsAty.this).load(newsList.get(position).getContentLink().get(0)).into(holder.cover);
                        }
                        break;
                }

                // Video posts (type "2") open the video detail screen, and every other type opens
                // the general detail screen. Both receive the post id as "topicid".
                holder.bgView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (newsList.get(position).getContentType().equals("2")) {//视频
                            Intent intent = new Intent(NewsAty.this, VideoMsgDetailAty.class);
                            intent.putExtra("topicid", newsList.get(position).getId());
                            startActivity(intent);
                        }else {
                            Intent intent = new Intent(NewsAty.this, FindDetailAty.class);
                            intent.putExtra("topicid", newsList.get(position).getId());
                            startActivity(intent);
                        }
                    }
                });

                holder.headPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping your own avatar does nothing. Only another user's avatar opens
                        // their profile.
                        if (!newsList.get(position).getUserId().equals(SPUtils.getUserId())){
                            Intent intent = new Intent(NewsAty.this, UserHomeAty.class);
                            intent.putExtra("userId", newsList.get(position).getUserId());
                            startActivity(intent);
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                return newsList.size();
            }
        };
        // The grid has two columns.
        GridLayoutManager manager = new GridLayoutManager(this, 2);//创建网格布局
        binding.newsatyRecyclerView.setLayoutManager(manager);
        binding.newsatyRecyclerView.setAdapter(adapter);
    }

    /**
     * Removes a post on the server, then from the list after success only. On failure the list
     * stays as it was.
     */
    private void deleteItem(int itemPosition) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
            jsonObject.put("momentId", newsList.get(itemPosition).getId());
        } catch (JSONException e) {
        }

        XMHTTP.jsonPost(Constant.DELETE_PVA, jsonObject.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject result) {
                // Removal happens in the success callback, so itemPosition must still point at the
                // same post when the response arrives.
                newsList.remove(itemPosition);
                adapter.notifyItemRemoved(itemPosition);
                // Rebinds all remaining rows so their click listeners capture updated positions.
                // Without this, a tap below the removed row would act on the next post.
                adapter.notifyItemRangeChanged(0, newsList.size());

                // Once the last item is gone, the empty view shows. In self mode the title count
                // is reset to zero, because no new total arrives from the server here.
                if (newsList.size() == 0) {
                    binding.newsatyNullView.setVisibility(View.VISIBLE);
                    if (isSelf) {
                        binding.newsatyTitlebar.commontitlebarTitle.setText("我的动态(0)");
                    }
                }else {
                    binding.newsatyNullView.setVisibility(View.GONE);
                }
            }

            @Override
            public void failure(String errorCode, String msg) {

            }
        });
    }

    /**
     * Requests the page in pageNumber from requestURL. The body carries the user id, the page as a
     * string and, for another user's list, the target user id.
     */
    private void getNewsList() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
            jsonObject.put("current", pageNumber+"");
            if (!isSelf) {
                jsonObject.put("toUserId", otherUserId);
            }
        } catch (JSONException e) {
            // A failure while building the request body is rethrown unchecked rather than sending
            // an incomplete request.
            throw new RuntimeException(e);
        }

        // Captures the page this request asked for. pageNumber may change through another refresh
        // or load-more before the response arrives, and whether to clear the list must follow this
        // request's own page.
        final int requestPage = pageNumber;
        XMHTTP.jsonPost(requestURL, jsonObject.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject result) {
                // Only a page-1 response clears the list and day labels. Later pages append, so
                // the labels stay unique across pages.
                if (requestPage == 1) {
                    newsList.clear();
                    timeTags.clear();
                }
                try {
                    JSONArray recordArray = result.getJSONArray("list");
                    if (isSelf) {
                        // The title shows the server's "total" field, not the number of items
                        // loaded so far.
                        binding.newsatyTitlebar.commontitlebarTitle.setText("我的动态("+result.getString("total")+")");
                    }else {
                        binding.newsatyTitlebar.commontitlebarTitle.setText("TA的动态("+result.getString("total")+")");
                    }

                    // Each record is parsed into a Topic. Its day label is kept only if no earlier
                    // item has it. For example, posts from today, today and yesterday get the
                    // today label, an empty tag and the yesterday label.
                    for (int i = 0; i < recordArray.length(); i++) {
                        Topic topic = new Gson().fromJson(recordArray.get(i).toString(), Topic.class);

                        String timeTag = time2Tag(topic.getTime());
                        if (!timeTags.contains(timeTag)) {
                            timeTags.add(timeTag);
                            topic.setTimeTag(timeTag);
                        }else {
                            topic.setTimeTag("");
                        }

                        newsList.add(topic);
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                // Ends both gestures whichever one started the request, and then shows the empty
                // view or the list depending on the final size.
                adapter.notifyDataSetChanged();
                binding.newsatyRefreshLayout.finishRefresh();
                binding.newsatyRefreshLayout.finishLoadMore();
                if (newsList.size() == 0) {
                    binding.newsatyNullView.setVisibility(View.VISIBLE);
                }else {
                    binding.newsatyNullView.setVisibility(View.GONE);
                }
            }

            @Override
            public void failure(String errorCode, String msg) {
                // Uses the current pageNumber, not requestPage. For example, a load-more to page 3
                // that fails goes back to 2, so the next load-more asks for page 3 again. Page 1
                // is never lowered.
                if (pageNumber > 1) {
                    pageNumber--;
                }
                binding.newsatyRefreshLayout.finishRefresh();
                binding.newsatyRefreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Caches one card's child views, so binding does not repeat the lookups. bgView is the whole
     * card's tap target.
     */
    class NewsAtyHolder extends RecyclerView.ViewHolder {
        private ImageView typeImage;
        private RoundedImageView cover;
        private TextView content;
        private RoundedImageView headPic;
        private TextView nickname;

        private TextView praiseTv;
        private LinearLayout praisell;
        private ImageView praiseIv;

        private View bottomSpace;
        private ImageView statusIcon;
        private LinearLayout bgView;

        public NewsAtyHolder(@NonNull View itemView) {
            super(itemView);
            bgView = (LinearLayout) itemView.findViewById(R.id.newsatyitem_bgview);
            typeImage = (ImageView) itemView.findViewById(R.id.newsatyitem_type);
            cover = (RoundedImageView) itemView.findViewById(R.id.newsatyitem_cover);
            content = (TextView) itemView.findViewById(R.id.newsatyitem_content);
            headPic = (RoundedImageView) itemView.findViewById(R.id.newsatyitem_head);
            nickname = (TextView) itemView.findViewById(R.id.newsatyitem_nikename);

            praiseIv = (ImageView) itemView.findViewById(R.id.newsatyitem_praiseiv);
            praiseTv = (TextView) itemView.findViewById(R.id.newsatyitem_praisetv);
            praisell = (LinearLayout) itemView.findViewById(R.id.newsatyitem_praisell);
            bottomSpace = itemView.findViewById(R.id.newsatyitem_bottomspace);
            statusIcon = (ImageView) itemView.findViewById(R.id.newsatyitem_statusicon);
        }
    }

    /**
     * Binds a list of photo URLs into a grid. A single photo gets one 148x240dp cell; otherwise
     * there are three columns of square cells. Tapping any cell opens the gallery at that index.
     */
    private void setPhotoGV(ArrayList<String> photoList, XMGridView gv_photo) {
        if (photoList.size() == 1) {
            gv_photo.setNumColumns(1);
        }else {
            gv_photo.setNumColumns(3);
        }
        gv_photo.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return photoList.size();
            }

            @Override
            public Object getItem(int i) {
                return null;
            }

            @Override
            public long getItemId(int i) {
                return 0;
            }

            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {
                // Uses the full display width, not the grid's own width. For example, on a
                // 1080px-wide screen where 52dp converts to 156px, each cell is (1080 - 156) / 3 =
                // 308px square.
                int width = Resources.getSystem().getDisplayMetrics().widthPixels;
                // A new item view is inflated on every call; the recycled view argument is not
                // reused.
                View itemView = View.inflate(NewsAty.this, R.layout.topic_photo_gvitem, null);
                RoundedImageView itemiv = (RoundedImageView) itemView.findViewById(R.id.topicphoto_gvitem_iv);
                ViewGroup.LayoutParams layoutParams = itemiv.getLayoutParams();
                if (photoList.size()==1) {
                    layoutParams.height = Utils.dip2px(NewsAty.this, 240);
                    layoutParams.width = Utils.dip2px(NewsAty.this, 148);
                }else {
                    layoutParams.height = (width - Utils.dip2px(NewsAty.this, 52)) / 3;
                    layoutParams.width = layoutParams.height;
                }
                itemiv.setLayoutParams(layoutParams);
                Glide.with(NewsAty.this).load(photoList.get(i)).into(itemiv);
                return itemView;
            }
        });
        gv_photo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent= new Intent(NewsAty.this, GalleryAty.class);
                // The whole list goes to the gallery along with the tapped index, so it can open
                // at that photo and page through the others.
                intent.putStringArrayListExtra("photoList", photoList);
                intent.putExtra("selectPosition", i);
                startActivity(intent);
            }
        });
    }

    /**
     * Builds the publish-type picker. The four type rows set selectPushType and highlight only
     * their own icon. The agreement row toggles isAgreePrivacy. OK checks both, starts the
     * matching send screen and dismisses.
     */
    private void showSendDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.TipDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.push_news_type_view, null);
        TextView cancelTv = view.findViewById(R.id.newstype_cancel);
        TextView okTv = view.findViewById(R.id.newstype_ok);

        LinearLayout picll = view.findViewById(R.id.newstype_picll);
        ImageView piciv = view.findViewById(R.id.newstype_piciv);
        LinearLayout videoll = view.findViewById(R.id.newstype_videoll);
        ImageView videoiv = view.findViewById(R.id.newstype_videoiv);
        LinearLayout audiotll = view.findViewById(R.id.newstype_audioll);
        ImageView audioiv = view.findViewById(R.id.newstype_audioiv);
        LinearLayout drawll = view.findViewById(R.id.newstype_drawll);
        ImageView drawiv = view.findViewById(R.id.newstype_drawiv);

        ImageView closeiv = view.findViewById(R.id.newstype_close);
        LinearLayout privacy_ll = view.findViewById(R.id.newstype_privacyll);
        ImageView agreeiv = view.findViewById(R.id.newstype_agreeiv);
        TextView tv_protocol = view.findViewById(R.id.newstype_web);

        // A fresh view is inflated on each opening, so the agreement icon must be set from the
        // stored flag to match earlier choices.
        if (isAgreePrivacy) {
            agreeiv.setImageResource(R.mipmap.privacy_agree_icon);
        }else {
            agreeiv.setImageResource(R.mipmap.privacy_refuse_icon);
        }

        privacy_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isAgreePrivacy = !isAgreePrivacy;
                if (isAgreePrivacy) {
                    agreeiv.setImageResource(R.mipmap.privacy_agree_icon);
                }else {
                    agreeiv.setImageResource(R.mipmap.privacy_refuse_icon);
                }
            }
        });

        tv_protocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NewsAty.this, XMWebAty.class);
                intent.putExtra("url", Constant.SEND_NEWS_PROTOCOL);
                intent.putExtra("title", "心觅社区发布公约");
                startActivity(intent);
            }
        });

        AlertDialog bottomSheetDialog = builder.create();
        // Back presses and outside taps do not close the picker. Only the cancel, close and OK
        // paths dismiss it.
        bottomSheetDialog.setCancelable(false);
        bottomSheetDialog.setView(view);
        bottomSheetDialog.show();
        //设置弹窗的宽度
        WindowManager.LayoutParams params = bottomSheetDialog.getWindow().getAttributes();
        // Stretches the dialog window to screen width, with height wrapping its content.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        bottomSheetDialog.getWindow().setAttributes(params);

        picll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectPushType = 0;
                piciv.setImageResource(R.mipmap.newstype_item_select_icon);
                videoiv.setImageResource(R.mipmap.newstype_item_default_icon);
                audioiv.setImageResource(R.mipmap.newstype_item_default_icon);
                drawiv.setImageResource(R.mipmap.newstype_item_default_icon);
            }
        });
        videoll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectPushType = 1;
                piciv.setImageResource(R.mipmap.newstype_item_default_icon);
                videoiv.setImageResource(R.mipmap.newstype_item_select_icon);
                audioiv.setImageResource(R.mipmap.newstype_item_default_icon);
                drawiv.setImageResource(R.mipmap.newstype_item_default_icon);
            }
        });
        audiotll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectPushType = 2;
                piciv.setImageResource(R.mipmap.newstype_item_default_icon);
                videoiv.setImageResource(R.mipmap.newstype_item_default_icon);
                audioiv.setImageResource(R.mipmap.newstype_item_select_icon);
                drawiv.setImageResource(R.mipmap.newstype_item_default_icon);
            }
        });
        drawll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectPushType = 3;
                piciv.setImageResource(R.mipmap.newstype_item_default_icon);
                videoiv.setImageResource(R.mipmap.newstype_item_default_icon);
                audioiv.setImageResource(R.mipmap.newstype_item_default_icon);
                drawiv.setImageResource(R.mipmap.newstype_item_select_icon);
            }
        });

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });

        closeiv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });

        // Every dismiss path, including a successful OK, goes through here, so selectPushType is
        // always back to -1 for the next opening.
        bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                selectPushType = -1;
            }
        });

        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The type is checked before the agreement, so a user missing both sees only the
                // type prompt first.
                if (selectPushType == -1) {
                    Toast.makeText(NewsAty.this, "请选择发布动态类型！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!isAgreePrivacy) {
                    Toast.makeText(NewsAty.this, "请同意《心觅社区发布公约》", Toast.LENGTH_SHORT).show();
                    return;
                }
                switch (selectPushType) {
                    case 0:
                        Intent intent1 = new Intent(NewsAty.this, SendPhotoAty.class);
                        startActivity(intent1);
                        break;
                    case 1:
                        Intent intent2 = new Intent(NewsAty.this, SendVideoAty.class);
                        startActivity(intent2);
                        break;
                    case 2:
                        Intent intent3 = new Intent(NewsAty.this, SendAudioAty.class);
                        startActivity(intent3);
                        break;
                    case 3:
                        Intent intent4 = new Intent(NewsAty.this, DrawAty.class);
                        startActivity(intent4);
                        break;
                }
                // Dismissing after starting the send screen also resets the selected type through
                // the dismiss listener.
                bottomSheetDialog.dismiss();
            }
        });
    }

    /**
     * Posts the current and target user ids to the help-create endpoint, and opens the help list
     * screen only on success. Failures are ignored.
     */
    private void helpSubmit() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
            jsonObject.put("toUserId", otherUserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        XMHTTP.jsonPost(Constant.HELP_CREATE, jsonObject.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject result) {
                Intent intent = new Intent(NewsAty.this, MyHelpAty.class);
                startActivity(intent);
            }

            @Override
            public void failure(String errorCode, String msg) {

            }
        });
    }

    /**
     * Formats epoch milliseconds with the given pattern in the default time zone.
     */
    private String timeFormat(long time, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        String myTime = sdf.format(calendar.getTime());
        return myTime;
    }

    /**
     * Turns a post time into a day label: today, yesterday, "dd  MM月" for earlier days in
     * yesterday's year, otherwise yyyy-MM-dd. For example, with now on March 10, a March 1 post
     * becomes "01  03月" and a post from the year before shows its full date.
     */
    private String time2Tag(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        Calendar nowC = Calendar.getInstance();
        Calendar yesterdayC = Calendar.getInstance();
        // The comparison calendars are shifted by whole days of the year, so the year field rolls
        // back correctly around January 1.
        yesterdayC.add(Calendar.DAY_OF_YEAR, -1);
        Calendar beforeyesterdayC = Calendar.getInstance();
        beforeyesterdayC.add(Calendar.DAY_OF_YEAR, -2);

        if(calendar.get(Calendar.YEAR) == nowC.get(Calendar.YEAR) && calendar.get(Calendar.DAY_OF_YEAR) == nowC.get(Calendar.DAY_OF_YEAR)) {
            return "今天";
        }else if(calendar.get(Calendar.YEAR) == yesterdayC.get(Calendar.YEAR) && calendar.get(Calendar.DAY_OF_YEAR) == yesterdayC.get(Calendar.DAY_OF_YEAR)) {
            return "昨天";
        }else if(calendar.get(Calendar.YEAR) == yesterdayC.get(Calendar.YEAR) && calendar.get(Calendar.DAY_OF_YEAR) <= beforeyesterdayC.get(Calendar.DAY_OF_YEAR)) {
            return timeFormat(time, "dd  MM月");
        }
        else
        {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            String myTime = sdf.format(calendar.getTime());
            return myTime;
        }
    }

    /**
     * Sends a like request for the post itself: type "1" with an empty reply id. On success it
     * flips the icon, moves the shown count by one and flips the post's like flag.
     */
    private void newsPraise(Topic item, ImageView praiseIcon, TextView praiseText) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
            jsonObject.put("type", "1");
            jsonObject.put("momentId", item.getId());
            jsonObject.put("momentReplyId", "");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        XMHTTP.jsonPost(Constant.NEWS_PRAISE, jsonObject.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject result) {
                // The shown count must be a plain decimal integer, or parsing throws. For example,
                // "12" becomes 13 on like and 11 on unlike.
                int praiseCount = Integer.parseInt(praiseText.getText().toString());
                if (item.isIsLike()) {//取消点赞
                    praiseIcon.setImageResource(R.mipmap.news_heart_icon);
                    praiseText.setText((praiseCount - 1) + "");
                }else {
                    praiseIcon.setImageResource(R.mipmap.news_heart_light_icon);
                    praiseText.setText((praiseCount + 1) + "");
                }
                // The flag flips after the branch above, so the branch decides from the state
                // before the tap.
                item.setIsLike(!item.isIsLike());
            }

            @Override
            public void failure(String errorCode, String msg) {

            }
        });
    }

    /**
     * Starts playing an audio URL and marks this row as playing. It resets the previous row's
     * icons, starts the wave frame animation, builds a player on the application context and
     * plays. When playback ends, stopAudio runs.
     */
    private void playAudio(String audioUrl, ImageView wImageView, ImageView pImageView) {
        if (oldWave != null) {
            oldWave.clearAnimation();
            oldWave.setImageResource(R.mipmap.pvaitem_audio_wave);
            oldPlayicon.setImageResource(R.mipmap.pvaitem_audio_play);
        }

        wImageView.setImageResource(R.drawable.voiceplay_animation);
        pImageView.setImageResource(R.mipmap.pvaitem_audio_pause);
        // The cast requires voiceplay_animation to be an animation-list drawable. It is started by
        // hand, because setting it as the image alone does not animate it.
        AnimationDrawable mAnimationDrawable = (AnimationDrawable) wImageView.getDrawable();
        mAnimationDrawable.start();

        exoPlayer = new ExoPlayer.Builder(XMApplication.application).build();
        MediaItem mediaItem = MediaItem.fromUri(Uri.parse(audioUrl));
        exoPlayer.setMediaItem(mediaItem);

        exoPlayer.prepare();
        exoPlayer.play();
        exoPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                Player.Listener.super.onPlaybackStateChanged(playbackState);
                // When playback ends, the player is released and this row's icons go back to
                // idle.
                if (Player.STATE_ENDED == playbackState){
                    stopAudio(wImageView, pImageView);
                }
            }
        });
    }

    /**
     * Releases the player and nulls the field, so later calls from onPause or finish skip it. Then
     * both this row and the previous row go back to the static wave and play icons.
     */
    private void stopAudio(ImageView wImageView, ImageView pImageView) {
        if (exoPlayer != null) {
            exoPlayer.stop();
            exoPlayer.release();
            exoPlayer = null;
        }

        // Replacing the image with the static wave is what ends the frame animation.
        // clearAnimation only clears view animations.
        wImageView.clearAnimation();
        wImageView.setImageResource(R.mipmap.pvaitem_audio_wave);
        pImageView.setImageResource(R.mipmap.pvaitem_audio_play);

        if (oldWave != null) {
            oldWave.clearAnimation();
            oldWave.setImageResource(R.mipmap.pvaitem_audio_wave);
            oldPlayicon.setImageResource(R.mipmap.pvaitem_audio_play);
        }
    }

    /**
     * A result code of 666 carries a reply text and the post position. The reply is added as the
     * newest entry under the user's own nickname, and only that row is refreshed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 666) {
            if (resultCode == 666) {
                String reply = data.getStringExtra("replyContent");
                // With no position in the result, index 0 is used, so the reply goes onto the
                // first post.
                int replyNewsPosition = data.getIntExtra("replyNewsPosition", 0);
                NewsReply newsReply = new NewsReply();
                newsReply.setNickname(SPUtils.getUserInfo().getNickname());
                newsReply.setReplyContent(reply);
                // Inserting at index 0 puts the new reply first, which is the one reply shown
                // while the reply list is collapsed.
                newsList.get(replyNewsPosition).getReplys().add(0, newsReply);
                adapter.notifyItemChanged(replyNewsPosition);
            }
        }
    }

    /**
     * In self mode the list is reloaded from page 1 on every resume, so posts published from the
     * send screens show up on return. The flag lets one resume skip this.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!isOpenReplyAty && isSelf) {
            pageNumber = 1;
            getNewsList();
        }
        // 复位Tag
        isOpenReplyAty = false;
    }

    /**
     * Releases playback as soon as the activity finishes, without waiting for onPause.
     */
    @Override
    public void finish() {
        super.finish();
        if (exoPlayer != null) {
            exoPlayer.stop();
            exoPlayer.release();
            exoPlayer = null;
        }
    }

    /**
     * Stops and releases any playback when the screen leaves the foreground, and resets the
     * previous row's icons, so audio does not keep playing in the background.
     */
    @Override
    protected void onPause() {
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

    /**
     * One reply line. The spacer is hidden on the first line so the list starts flush.
     */
    class NewsAtyReplyHolder extends RecyclerView.ViewHolder {
        private TextView content;
        private View space;

        public NewsAtyReplyHolder(@NonNull View itemView) {
            super(itemView);
            content = (TextView) itemView.findViewById(R.id.news_reply_item_content);
            space = itemView.findViewById(R.id.news_reply_item_space);
        }
    }

    /**
     * Fills a post's reply block. The block is hidden when there are no replies. When collapsed it
     * lists only the first reply, and when open it lists all of them; the tip text toggles between
     * the two states.
     */
    private void setReplyView(Topic item, LinearLayout layout, RecyclerView replyList, TextView replyTip) {
        if (item.getReplys().size() == 0) {
            layout.setVisibility(View.GONE);
        }else {
            layout.setVisibility(View.VISIBLE);

            if (item.isReplyViewOpen()) {
                replyTip.setText("收起评论");
            }else {
                replyTip.setText("查看全部评论");
            }

            // This adapter reads item's replies and open flag live, so a change in either shows up
            // on its next notify without building a new adapter.
            RecyclerView.Adapter<NewsAtyReplyHolder> replyAdapter = new RecyclerView.Adapter<NewsAtyReplyHolder>() {
                @NonNull
                @Override
                public NewsAtyReplyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_reply_itemview, parent, false);
                    return new NewsAtyReplyHolder(view);
                }

                @Override
                public void onBindViewHolder(@NonNull NewsAtyReplyHolder holder, int position) {
                    // Separators go between replies only, so the first row has none.
                    if (position == 0) {
                        holder.space.setVisibility(View.GONE);
                    }else {
                        holder.space.setVisibility(View.VISIBLE);
                    }
                    setEmojiText(holder.content, item.getReplys().get(position).getReplyContent(), item.getReplys().get(position).getNickname());
                }

                @Override
                public int getItemCount() {
                    // Collapsed shows exactly one row. The empty case is handled above, so 1 never
                    // exceeds the number of replies.
                    if (item.isReplyViewOpen()) {
                        return item.getReplys().size();
                    }else {
                        return 1;
                    }
                }
            };

            // Replies are laid out in a vertical linear list.
            replyList.setLayoutManager(new LinearLayoutManager(this));//创建线性布局
            replyList.setAdapter(replyAdapter);

            replyTip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (item.isReplyViewOpen()) {
                        replyTip.setText("查看全部评论");
                    }else {
                        replyTip.setText("收起评论");
                    }
                    // The open flag is stored in the Topic, so the state survives rebinding. The
                    // notify call then applies the new row count.
                    item.setReplyViewOpen(!item.isReplyViewOpen());
                    replyAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Prefixes the author and a full-width colon, turns bracketed face codes into inline images,
     * and makes the name prefix bold black. For example, "Ann" and "hi[smile]" give
     * "Ann：hi[smile]", where 0 to 4 is bold and characters 6 to 13 become an image if the face map
     * has that key.
     */
    private void setEmojiText(TextView textView, CharSequence text, String names) {
        if (names != null) {
            text = names + "：" + text;
        }

        Editable editable;
        // For an EditText whose text is already editable, spans are applied in place and old image
        // spans removed first, so they do not pile up. Once a name is prefixed the text is a
        // String, so the else branch is taken.
        if (textView instanceof EditText && text instanceof Editable) {
            editable = (Editable) text;
            MyImageSpan[] spans = editable.getSpans(0, text.length(), MyImageSpan.class);
            for (MyImageSpan span : spans) {
                editable.removeSpan(span);
            }
        } else {
            editable = new SpannableStringBuilder(text);
        }
        // 正则表达式取出文本
        Pattern p = Pattern.compile("\\[(\\S+?)\\]");
        // The lazy, non-whitespace pattern matches each bracketed code on its own, so "[a][b]"
        // gives two matches rather than one.
        Matcher m = p.matcher(text);
        while (m.find()) {
            String faceName = m.group();
            // 根据标签从map中取出对应的标签值
            Emoji face = FaceManager.getEmojiMap().get(faceName);
            // The full match, brackets included, is the map key. Unknown codes or codes with no
            // bitmap stay as plain text.
            if (face != null) {
                Bitmap bitmap = face.getIcon();
                if (bitmap != null) {
                    // 构造一个ImageSpan
                    MyImageSpan span = new MyImageSpan(this, bitmap);
                    // 将faceName用span替代，这里的start会随着次数的不同而增长，不会出现重叠或交叉的情况
                    editable.setSpan(span, m.start(), m.end(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }

            }
        }

        if (names != null) {
            // The name span covers the name plus the colon, so its end is names.length() + 1.
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.BLACK);
            editable.setSpan(colorSpan, 0, names.length() + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            StyleSpan boldStyle = new StyleSpan(Typeface.BOLD);
            editable.setSpan(boldStyle, 0, names.length() + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }

        // The cursor is saved before setting the text and restored only for EditText, which was
        // edited in place rather than through setText.
        int cursorPos = textView.getSelectionStart();

        if (!(textView instanceof EditText))
        {
            textView.setText(editable);
        }
        if (textView instanceof EditText) {
            ((EditText) textView).setSelection(cursorPos);
        }
    }

    /**
     * Shows the real-name prompt on the shared tip layout. Confirming opens the verification
     * screen and dismisses, and cancel or close just dismiss. The dialog cannot be closed by back
     * or an outside tap.
     */
    private void showRealNameDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.TipDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_match_tip, null);
        TextView tv_content = view.findViewById(R.id.dialog_match_content);
        TextView tv_ok = view.findViewById(R.id.dialog_match_ok);
        TextView tv_title = view.findViewById(R.id.dialog_match_title);
        TextView tv_cancel = view.findViewById(R.id.dialog_match_cancel);
        ImageView iv_close = view.findViewById(R.id.dialog_match_close);

        AlertDialog tipDialog = builder.create();
        tipDialog.setCancelable(false);
        tipDialog.setView(view);
        tipDialog.show();

        // The texts are set after show(), on views already held from the inflated layout, so they
        // still appear.
        tv_title.setText("提示");
        tv_content.setText("为保障社区安全，请先完成实名认证");
        tv_ok.setText("立即认证");
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NewsAty.this, AuthNameAty.class);
                startActivity(intent);
                tipDialog.dismiss();
            }
        });

        tv_cancel.setText("暂不发布");
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tipDialog.dismiss();
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tipDialog.dismiss();
            }
        });
        //设置弹窗的宽度
        WindowManager.LayoutParams params = tipDialog.getWindow().getAttributes();
        // Only the width is forced to screen width; the height keeps the dialog's default.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        tipDialog.getWindow().setAttributes(params);
    }
}
