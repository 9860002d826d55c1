/*
 * Shows one square topic with its author, text, photo grid and like count, under a paged list of
 * replies and a bottom input bar for commenting or answering a reply. initViews builds the reply
 * adapter, loads the topic and the first page, then wires the input bar and a keyboard watcher.
 * replyId and tempReplyUserId choose whom a reply answers, and setBgViewStatus(false) resets them
 * along with the typed text. mCurrentState tracks whether the keyboard, the emoji panel or neither
 * is active. keyboardIsShow and keepInputOnHide let the layout listener tell a send or panel
 * switch apart from a plain dismissal.
 */
package com.braberia.dating.old;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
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
import com.braberia.dating.model.TopicReply;
import com.braberia.dating.other.Constant;
import com.braberia.dating.other.GalleryAty;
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
import com.tendcloud.tenddata.TalkingDataSDK;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The binding field is inherited from BaseActivity and typed by TopicDetailAtyBinding; every view
 * access in this class goes through it.
 */
public class SquareDetailAty extends BaseActivity<TopicDetailAtyBinding> {

    /**
     * Read once from the "topicId" intent extra and sent with the detail, reply-list and send
     * requests.
     */
    private String topicId;
    /**
     * "0" means the comment targets the topic itself; a reply row's tap sets it to that reply's
     * id, and setBgViewStatus(false) puts "0" back.
     */
    private String replyId = "0";
    /**
     * Author of the topic, taken from the detail response; sendReply falls back to it when no
     * reply row was tapped.
     */
    private String replyUserId;
    /**
     * Author of the reply being answered, or null when commenting on the topic; null also selects
     * the comment toast and analytics event instead of the reply ones.
     */
    private String tempReplyUserId;
    /**
     * Backs the reply adapter; page 1 responses clear it before appending, and later pages only
     * append.
     */
    private ArrayList<TopicReply> replies = new ArrayList<>();
    private RecyclerView.Adapter<ReplyHolder> replyAdapter;
    /**
     * One-based page sent as "current"; load-more raises it before the request, a failed request
     * lowers it again, and refresh or a successful send resets it to 1.
     */
    private int pageNumber = 1;
    /**
     * Last keyboard visibility seen by the layout listener, so that only changes (open to closed
     * or back) trigger work.
     */
    private boolean keyboardIsShow = false;
    /**
     * Set when the send button closes an open keyboard, so that closing keeps the input.
     */
    private boolean keepInputOnHide = false;

    /**
     * Input bar modes; the face button's click handler switches on mCurrentState to pick the next
     * mode and its icon.
     */
    private static final int STATE_NONE_INPUT = -1;
    private static final int STATE_SOFT_INPUT = 0;
    private static final int STATE_FACE_INPUT = 1;
    private int mCurrentState = STATE_NONE_INPUT;

    @Override
    protected void initViews() {
        // setReplyAdapter runs before the two loads so replyAdapter already exists when the
        // reply-list callback calls notifyDataSetChanged on it.
        topicId = getIntent().getStringExtra("topicId");
        binding.topicdetailatyTitlebar.commontitlebarTitlebg.setVisibility(View.GONE);
        binding.topicdetailatyTitlebar.commontitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setReplyAdapter();
        getTopicDetail();
        getReplyList();
        setInputView();
        setKeyboardListener();
    }

    /**
     * Posts the current user and topicId, then fills the header from the response. It runs at
     * start, on pull-to-refresh and after a send, and each run rebinds the report, avatar and like
     * listeners to the newly parsed TopicReply.
     */
    private void getTopicDetail(){
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SPUtils.getUserId());
            object.put("topicId",topicId);
        } catch (JSONException e) {
            // JSONException is rethrown unchecked so the method needs no throws clause; the same
            // pattern repeats in every request builder here.
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.SQUARE_DETAIL, object.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String code, JSONObject result) {

                // The whole response object is parsed into the same TopicReply model used for
                // reply rows.
                TopicReply topicReply = new Gson().fromJson(result.toString(), TopicReply.class);
                Glide.with(SquareDetailAty.this).load(topicReply.getImage()).circleCrop().into(binding.topicdetailatyHeadpic);
                binding.topicdetailatyNickname.setText(topicReply.getNickname());
                binding.topicdetailatyAgeCity.setText(topicReply.getAge()+" "+topicReply.getCity());
                binding.topicdetailatyEtv.setContent(topicReply.getContent());
                // detailPraise later parses this text back as an integer to adjust it, so it must
                // hold a plain number.
                binding.topicdetailatyLikecount.setText(topicReply.getLikeCount());
                binding.topicdetailatyCommentcount.setText(topicReply.getCommentCount());
                // Html.fromHtml turns the font tag into a colour span, so only the count is drawn
                // in the accent colour.
                String str = "共<font color=\"#9CE608\"> "+topicReply.getCommentCount()+" </font>条评论";
                binding.topicdetailatyCommentcount2.setText(Html.fromHtml(str));
                binding.topicdetailatyPhotogv.setVisibility(View.VISIBLE);
                binding.topicdetailatyTitlebar.commontitlebarTitle.setText(topicReply.getTitle());
                setPhotoGV(topicReply.getContentLink());
                // Stored as the default recipient for sendReply when tempReplyUserId is null.
                replyUserId = topicReply.getUserId();

                binding.topicdetailatyReport.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(SquareDetailAty.this, ReportAty.class);
                        intent.putExtra("reportUserId",topicReply.getUserId());
                        startActivity(intent);
                    }
                });

                binding.topicdetailatyHeadpic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The profile opens only when the author's gender differs from the current
                        // user's and the author is not the current user; otherwise the tap does
                        // nothing.
                        if(topicReply.getGender() != SPUtils.getUserInfo().getGender() && !topicReply.getUserId().equals(SPUtils.getUserId())){
                            Intent intent =  new Intent(SquareDetailAty.this, UserHomeAty.class);
                            intent.putExtra("userId",topicReply.getUserId());
                            startActivity(intent);
                        }
                    }
                });

                // The initial icon comes from the server flag; afterwards detailPraise swaps it
                // locally.
                if(topicReply.isIsLike()){
                    binding.topicdetailatyLikeiv.setImageResource(R.mipmap.news_heart_light_icon);
                }else {
                    binding.topicdetailatyLikeiv.setImageResource(R.mipmap.recommend_praise_icon);
                }

                // The count and the icon both pass the same captured topicReply, so whichever is
                // tapped flips the one isLike flag the next tap reads.
                binding.topicdetailatyLikecount.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        detailPraise(topicReply);
                    }
                });
                binding.topicdetailatyLikeiv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        detailPraise(topicReply);
                    }
                });
            }

            @Override
            public void failure(String code, String msg) {

            }
        });

    }

    /**
     * Sends type "1" with an empty topicReplyId to the endpoint replyPraise also uses. The
     * response body is not read: on success the icon, count and flag are toggled locally. For
     * example, with "5" shown and not liked, the count becomes "6", the lit heart appears and
     * isLike turns true; a second tap returns to "5".
     */
    private void detailPraise(TopicReply item){
        TalkingDataSDK.onEvent(this,"话题点赞按钮点击",null);
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SPUtils.getUserId());
            object.put("type","1");
            object.put("topicId",item.getId());
            object.put("topicReplyId","");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.SQUARE_PRAISE, object.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String code, JSONObject result) {
                // The count is read from the TextView, not the model, so the model's likeCount
                // keeps its loaded value.
                int likeCount = Integer.parseInt(binding.topicdetailatyLikecount.getText().toString());
                if(item.isIsLike()){
                    binding.topicdetailatyLikeiv.setImageResource(R.mipmap.recommend_praise_icon);
                    binding.topicdetailatyLikecount.setText(""+(--likeCount));
                }else {
                    binding.topicdetailatyLikeiv.setImageResource(R.mipmap.news_heart_light_icon);
                    binding.topicdetailatyLikecount.setText(""+(++likeCount));
                }
                // The flag flips after the UI update because the branch above must read the state
                // from before this tap.
                item.setIsLike(!item.isIsLike());
            }

            @Override
            public void failure(String code, String msg) {

            }
        });
    }

    /**
     * Same toggle as detailPraise but with type "2", the reply's own topicId and id, and the row's
     * views passed in by the caller.
     */
    private void replyPraise(TopicReply item, ImageView likeiv, TextView liketv){
        TalkingDataSDK.onEvent(this,"评论点赞按钮点击",null);
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SPUtils.getUserId());
            object.put("type","2");
            object.put("topicId",item.getTopicId());
            object.put("topicReplyId",item.getId());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.SQUARE_PRAISE, object.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String code, JSONObject result) {
                // The icon and text views are the ones handed over at click time, so the count is
                // read from and written to that row's views.
                int likeCount = Integer.parseInt(liketv.getText().toString());
                if(item.isIsLike()){
                    likeiv.setImageResource(R.mipmap.recommend_praise_icon);
                    liketv.setText(""+(--likeCount));
                }else {
                    likeiv.setImageResource(R.mipmap.news_heart_light_icon);
                    liketv.setText(""+(++likeCount));
                }
                item.setIsLike(!item.isIsLike());
            }

            @Override
            public void failure(String code, String msg) {

            }
        });
    }

    /**
     * Requests one page of replies. Success merges it into replies and ends whichever refresh or
     * load-more gesture started it; failure ends the gesture and rolls the page number back.
     */
    private void getReplyList(){
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SPUtils.getUserId());
            object.put("topicId",topicId);
            object.put("current",pageNumber);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.SQUARE_DETAIL_REPLY, object.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String code, JSONObject result) {
                // Clearing happens in the callback rather than before the request, so the old rows
                // stay on screen while page 1 loads.
                if(pageNumber == 1){
                    replies.clear();
                }
                try {
                    JSONArray list = result.getJSONArray("list");
                    for (int i = 0; i < list.length(); i++) {
                        // Each array element is turned back into JSON text and parsed with a new
                        // Gson instance.
                        TopicReply topicReply = new Gson().fromJson(list.get(i).toString(), TopicReply.class);
                        replies.add(topicReply);
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }

                // The empty view depends on the whole accumulated list, so an empty later page
                // leaves earlier rows visible.
                if(replies.size() == 0){
                    binding.topicdetailatyNullbg.setVisibility(View.VISIBLE);
                }else {
                    binding.topicdetailatyNullbg.setVisibility(View.GONE);
                }
                // Both finish calls run because this one method serves refresh and load-more, and
                // the layout ends whichever is active.
                binding.topicdetailatyRefreshLayout.finishRefresh();
                binding.topicdetailatyRefreshLayout.finishLoadMore();
                replyAdapter.notifyDataSetChanged();
            }

            @Override
            public void failure(String code, String msg) {
                // Undoes the load-more increment so the next attempt asks for the same page again;
                // page 1 is never lowered.
                if(pageNumber > 1){
                    pageNumber--;
                }
                binding.topicdetailatyRefreshLayout.finishRefresh();
                binding.topicdetailatyRefreshLayout.finishLoadMore();
            }
        });

    }

    /**
     * Chooses columns from the photo count: 1 gives one column, 2 or 4 give a two-wide grid (4
     * becomes 2x2), and every other count, including 0 and 3, gives three columns.
     */
    private void setPhotoGV(ArrayList<String> photoList) {
        if(photoList.size() == 1){
            binding.topicdetailatyPhotogv.setNumColumns(1);
        }else if(photoList.size() == 2 || photoList.size() == 4){
            binding.topicdetailatyPhotogv.setNumColumns(2);
        }else {
            binding.topicdetailatyPhotogv.setNumColumns(3);
        }
        // getItem and getItemId return placeholders because the click handler works only from the
        // position.
        binding.topicdetailatyPhotogv.setAdapter(new BaseAdapter() {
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
                // A new cell is inflated on each call; the recycled view argument is not used.
                View v = View.inflate(SquareDetailAty.this, R.layout.topic_photo_gvitem, null);
                RoundedImageView iv = (RoundedImageView) v.findViewById(R.id.topicphoto_gvitem_iv);

                // Sizes come from the full screen width in system metrics, not from the grid's
                // measured width.
                DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
                int width = dm.widthPixels;
                if(photoList.size() == 1){
                    ViewGroup.LayoutParams lp = iv.getLayoutParams();
                    // A single photo is a fixed square whose side is Utils.dip2px of 206.
                    lp.height = Utils.dip2px(SquareDetailAty.this,206);
                    lp.width = lp.height;
                    iv.setLayoutParams(lp);
                } else if ((photoList.size() == 2 || photoList.size() == 4)) {
                    ViewGroup.LayoutParams lp = iv.getLayoutParams();
                    // Two cells share the screen width minus an 86 margin; for example a 1080px
                    // screen and a dip2px result of 258 give (1080 - 258) / 2 = 411px per side.
                    lp.height = (width - Utils.dip2px(SquareDetailAty.this,86))/2;
                    lp.width = lp.height;
                    iv.setLayoutParams(lp);
                }else {
                    ViewGroup.LayoutParams lp = iv.getLayoutParams();
                    // Three-column cells subtract 88 instead and split the remainder by three,
                    // again keeping each cell square.
                    lp.height = (width - Utils.dip2px(SquareDetailAty.this,88))/3;
                    lp.width = lp.height;
                    iv.setLayoutParams(lp);
                }

                Glide.with(SquareDetailAty.this).load(photoList.get(i)).into(iv);

                return v;
            }
        });
        // The gallery receives the whole list plus the tapped index, so it can open on that photo.
        binding.topicdetailatyPhotogv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                TalkingDataSDK.onEvent(SquareDetailAty.this,"话题图片按钮点击",null);
                Intent intent = new Intent(SquareDetailAty.this, GalleryAty.class);
                intent.putStringArrayListExtra("photoList",photoList);
                intent.putExtra("selectPosition",i);
                startActivity(intent);
            }
        });
    }

    /**
     * Wires pull-to-refresh and load-more to the paging state, then builds the adapter, which
     * reads straight from replies.
     */
    private void setReplyAdapter() {
        binding.topicdetailatyRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh also reloads the topic so the header's like and comment counts follow
                // the new list.
                pageNumber = 1;
                getReplyList();
                getTopicDetail();
            }
        });
        binding.topicdetailatyRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request; getReplyList's failure branch lowers it
                // if the load fails.
                pageNumber++;
                getReplyList();
            }
        });

        replyAdapter = new RecyclerView.Adapter<ReplyHolder>() {
            @NonNull
            @Override
            public ReplyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Inflated with a null parent, so the root layout's params come from the
                // RecyclerView's defaults.
                View view = View.inflate(SquareDetailAty.this, R.layout.topic_reply_item_view,null);
                ReplyHolder holder = new ReplyHolder(view);
                return holder;
            }

            @Override
            public void onBindViewHolder(@NonNull ReplyHolder holder, int position) {
                TopicReply item = replies.get(position);
                Glide.with(SquareDetailAty.this).load(item.getImage()).circleCrop().into(holder.headPic);
                holder.nickName.setText(item.getNickname());
                holder.ageCity.setText(item.getAge()+" "+item.getCity());
                holder.likeCount.setText(item.getLikeCount());
                holder.commentCount.setText(item.getReplyCount());

                // Type "2" rows answer another reply: they get a padded background and text
                // prefixed with the target's coloured nickname. Other rows clear padding and
                // background explicitly because recycled holders would otherwise keep the previous
                // row's styling.
                if(item.getType().equals("2")){
                    holder.msgbg.setPadding(Utils.dip2px(SquareDetailAty.this,16),Utils.dip2px(SquareDetailAty.this,8),
                            Utils.dip2px(SquareDetailAty.this,16),Utils.dip2px(SquareDetailAty.this,8));
                    holder.msgbg.setBackgroundResource(R.drawable.topic_replyuser_bg);
                    setEmojiText(holder.msg, item.getContent(),item.getReplyNickname());
                }else {
                    holder.msgbg.setPadding(0,0,0,0);
                    holder.msgbg.setBackgroundResource(0);
                    setEmojiText(holder.msg, item.getContent(),null);
                }

                // Same rule as the topic header: only someone of the other gender and not the
                // current user opens a profile.
                holder.headPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(item.getGender() != SPUtils.getUserInfo().getGender() && !item.getUserId().equals(SPUtils.getUserId())){
                            Intent intent =  new Intent(SquareDetailAty.this,UserHomeAty.class);
                            intent.putExtra("userId",item.getUserId());
                            startActivity(intent);
                        }
                    }
                });

                holder.reportiv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent =  new Intent(SquareDetailAty.this, ReportAty.class);
                        intent.putExtra("reportUserId", item.getUserId());
                        startActivity(intent);
                    }
                });

                // The bubble, comment icon and comment count all make this reply the target.
                // tempReplyUserId is set before showSoftInput, whose setBgViewStatus(true) call
                // reads it to log the reply event instead of the comment one.
                holder.msgbg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tempReplyUserId = item.getUserId();
                        replyId = item.getId();
                        binding.topicdetailatyEt.setHint("回复"+item.getNickname());
                        showSoftInput();
                    }
                });

                holder.commentIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tempReplyUserId = item.getUserId();
                        replyId = item.getId();
                        binding.topicdetailatyEt.setHint("回复"+item.getNickname());
                        showSoftInput();
                    }
                });

                holder.commentCount.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tempReplyUserId = item.getUserId();
                        replyId = item.getId();
                        binding.topicdetailatyEt.setHint("回复"+item.getNickname());
                        showSoftInput();
                    }
                });

                // The icon is set on every bind, so a recycled holder does not show the previous
                // row's like state.
                if(item.isIsLike()){
                    holder.likeIcon.setImageResource(R.mipmap.news_heart_light_icon);
                }else {
                    holder.likeIcon.setImageResource(R.mipmap.recommend_praise_icon);
                }
                holder.likeIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        replyPraise(item, holder.likeIcon, holder.likeCount);
                    }
                });
                holder.likeCount.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        replyPraise(item, holder.likeIcon, holder.likeCount);
                    }
                });

            }

            @Override
            public int getItemCount() {
                return replies.size();
            }
        };
        // The adapter is attached here, after it is built, and a vertical linear layout manager
        // lists the rows.
        binding.topicdetailatyRecyclerView.setAdapter(replyAdapter);
        binding.topicdetailatyRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    /**
     * Rejects text that is blank after trimming. Otherwise it posts the reply, addressed to the
     * tapped reply's author and id, or to the topic author with replyId "0". On success it resets
     * the input, reloads page 1 and the header, and scrolls to the top.
     */
    private void sendReply() {
        if(binding.topicdetailatyEt.getText().toString().trim().equals("")){
            Toast.makeText(SquareDetailAty.this, "请输入回复内容！", Toast.LENGTH_SHORT).show();
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SPUtils.getUserId());
            // A null tempReplyUserId means no reply row was tapped, so the comment goes to the
            // topic author.
            if(tempReplyUserId == null){
                object.put("replyUserId",replyUserId);
            }else {
                object.put("replyUserId",tempReplyUserId);
            }
            object.put("replyId",replyId);
            object.put("topicId",topicId);
            object.put("content",binding.topicdetailatyEt.getText().toString().trim());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.SQUARE_REPLY, object.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String code, JSONObject result) {
                // tempReplyUserId still holds the value it had at send time, because
                // setBgViewStatus(false) clears it only on the next line.
                if(tempReplyUserId == null){
                    Toast.makeText(SquareDetailAty.this, "评论成功！", Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(SquareDetailAty.this, "回复成功！", Toast.LENGTH_SHORT).show();
                }
                // Clears the text, hint and reply target and hides the overlay, so the next
                // comment starts out targeting the topic again.
                setBgViewStatus(false);
                pageNumber = 1;
                getReplyList();
                getTopicDetail();
                // Scrolling to the top follows the reload to page 1, since replies now holds only
                // that page.
                binding.topicdetailatyScv.scrollTo(0,0);
            }

            @Override
            public void failure(String code, String msg) {

            }
        });

    }

    /**
     * Looks up each row's views once per holder so onBindViewHolder only fills them.
     */
    class ReplyHolder extends RecyclerView.ViewHolder {

        private ImageView headPic, reportiv, likeIcon, commentIcon;
        private TextView nickName, ageCity, msg, likeCount, commentCount;
        private RelativeLayout msgbg;

        public ReplyHolder(@NonNull View itemView) {
            super(itemView);
            headPic = (ImageView) itemView.findViewById(R.id.replyitemview_headpic);
            nickName = (TextView) itemView.findViewById(R.id.replyitemview_nickname);
            ageCity = (TextView) itemView.findViewById(R.id.replyitemview_age_city);
            msg = (TextView) itemView.findViewById(R.id.replyitemview_msg);
            msgbg = (RelativeLayout) itemView.findViewById(R.id.replyitemview_msgbg);
            likeCount = (TextView) itemView.findViewById(R.id.replyitemview_likecount);
            likeIcon = (ImageView) itemView.findViewById(R.id.replyitemview_likeicon);
            commentCount = (TextView) itemView.findViewById(R.id.replyitemview_commentcount);
            commentIcon = (ImageView)itemView.findViewById(R.id.replyitemview_commenticon);
            reportiv = (ImageView)itemView.findViewById(R.id.replyitemview_report);
        }
    }

    /**
     * Sets up the face toggle, the field's touch handling and the send button, each of which
     * updates mCurrentState.
     */
    private void setInputView() {
        binding.topicdetailatyFacebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // None or keyboard switches to the emoji panel; the panel switches back to the
                // keyboard. The icon shows which mode a tap would switch to.
                switch (mCurrentState) {
                    case STATE_NONE_INPUT:
                        //none->face
                        binding.topicdetailatyFacebtn.setImageResource(R.mipmap.chat_facetoinput_btn);
                        showFaceViewGroup();
                        break;
                    case STATE_SOFT_INPUT:
                        //soft->face
                        hideSoftInput();
                        binding.topicdetailatyFacebtn.setImageResource(R.mipmap.chat_facetoinput_btn);
                        showFaceViewGroup();

                        break;
                    case STATE_FACE_INPUT:
                        //face->soft
                        binding.topicdetailatyFl.setVisibility(View.GONE);
                        binding.topicdetailatyFacebtn.setImageResource(R.mipmap.chat_face_btn);
                        showSoftInput();
                        break;
                }
            }
        });

        // Opens the keyboard on ACTION_DOWN; returning false lets the EditText still handle the
        // touch itself, such as placing the cursor.
        binding.topicdetailatyEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    showSoftInput();
                }
                return false;
            }
        });

        binding.topicdetailatySendbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Records whether the keyboard was open, so the layout listener skips its reset
                // when this close lands. The typed text and reply target then stay until the send
                // callback resets them.
                mCurrentState = STATE_NONE_INPUT;
                keepInputOnHide = keyboardIsShow;
                hideSoftInput();
                binding.topicdetailatyFl.setVisibility(View.GONE);
                binding.topicdetailatyFacebtn.setImageResource(R.mipmap.chat_face_btn);
                TalkingDataSDK.onEvent(SquareDetailAty.this,"发送按钮点击",null);
                sendReply();
            }
        });
    }

    /**
     * Shows the overlay and the panel, then hides the keyboard. The panel is made visible first so
     * the layout listener sees the keyboard close while the container is visible and does not
     * treat it as a dismissal. Each call commits a new FaceFragment into the container.
     */
    private void showFaceViewGroup() {
        setBgViewStatus(true);
        mCurrentState = STATE_FACE_INPUT;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FaceFragment faceFragment = new FaceFragment();
        binding.topicdetailatyFl.setVisibility(View.VISIBLE);
        hideSoftInput();
        // Focus is requested again after hideSoftInput cleared it, so the field keeps a cursor
        // position for emoji insertion.
        binding.topicdetailatyEt.requestFocus();

        faceFragment.setShowCustomFace(true);
        faceFragment.setListener(new FaceFragment.OnEmojiClickListener() {
            @Override
            public void onEmojiDelete() {
                // Deletes a whole face key when the character before the cursor is ']' and the
                // nearest '[' to its left begins text FaceManager recognises. For example "hi[x]"
                // with the cursor at 5 removes 2..5 if "[x]" is a face. Otherwise, or if no '[' is
                // found, one character is removed; at position 0 nothing happens.
                final int index = binding.topicdetailatyEt.getSelectionStart();
                final Editable editable = binding.topicdetailatyEt.getText();
                if (index <= 0) {
                    return;
                }
                if (editable.charAt(index - 1) == ']') {
                    final int addIndex = index - 1;
                    for (int i = addIndex - 1; i >= 0; i--) {
                        if (editable.charAt(i) == '[') {
                            CharSequence content = editable.subSequence(i, index);
                            if (FaceManager.isFaceChar(content.toString())) {
                                editable.delete(i, index);
                                return;
                            }
                            break;
                        }
                    }
                }
                editable.delete(index - 1, index);
            }

            @Override
            public void onEmojiClick(Emoji emoji) {
                // Inserts the key text at the cursor, then passes the same Editable to
                // setEmojiText, which replaces its image spans in place.
                int index = binding.topicdetailatyEt.getSelectionStart();
                Editable editable = binding.topicdetailatyEt.getText();
                editable.insert(index, emoji.getFaceKey());
                setEmojiText(binding.topicdetailatyEt, editable,null);
            }

            @Override
            public void onCustomFaceClick(int faceGroupId, CustomFace faceBean) {
            }
        });


        // commitAllowingStateLoss commits even after the activity's state is saved, instead of
        // throwing.
        fragmentManager.beginTransaction().replace(binding.topicdetailatyFl.getId(), faceFragment).commitAllowingStateLoss();
    }

    /**
     * Hides the keyboard, drops focus and sets SOFT_INPUT_ADJUST_NOTHING; showSoftInput switches
     * the mode back to ADJUST_RESIZE after its delay.
     */
    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.topicdetailatyEt.getWindowToken(), 0);
        binding.topicdetailatyEt.clearFocus();

        Window window = getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
    }

    /**
     * Shows the overlay and marks keyboard mode. After 200 ms it hides the emoji panel, resets the
     * face icon, refocuses the field and restores resize mode, so the panel stays up until the
     * keyboard has had time to rise.
     */
    public void showSoftInput() {
        setBgViewStatus(true);
        mCurrentState = STATE_SOFT_INPUT;
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips visibility, so it is called only when the keyboard is not already
        // up; calling it then would close it.
        if (!isSoftInputShown()) {
            imm.toggleSoftInput(0, 0);
        }

        ThreadUtils.postOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                binding.topicdetailatyFl.setVisibility(View.GONE);
                binding.topicdetailatyFacebtn.setImageResource(R.mipmap.chat_face_btn);
                binding.topicdetailatyEt.requestFocus();
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        }, 200);
    }

    /**
     * Treats the keyboard as open when the space below the visible frame, minus the navigation
     * bar, exceeds a third of the decor height. For example, height 2340, frame bottom 1400 and no
     * bar give 940 > 780, so it returns true.
     */
    private boolean isSoftInputShown() {
        Rect r = new Rect();
        View decorView = getWindow().getDecorView();
        int screenHeight = decorView.getHeight();
        decorView.getWindowVisibleDisplayFrame(r);
        return screenHeight - r.bottom - getNavigateBarHeight() > screenHeight / 3;
    }

    /**
     * Height of the navigation bar as the gap between real and usable display heights, e.g. 2400 -
     * 2280 = 120; it is 0 when the two are equal.
     */
    private int getNavigateBarHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        int usableHeight = metrics.heightPixels;
        wm.getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        if (realHeight > usableHeight)
            return realHeight - usableHeight;
        else
            return 0;
    }

    /**
     * Replaces every face key in the text with an image span and, for a reply, prefixes and
     * colours the target nickname. An EditText given an Editable is edited in place, and its old
     * MyImageSpan spans are removed first so repeated calls do not stack them. Any other case
     * builds a new SpannableStringBuilder and sets it on the view.
     */
    private void setEmojiText(TextView comment, CharSequence text,String nickName) {
        if(nickName != null){
            // Concatenation makes text a String, so replies always take the SpannableStringBuilder
            // branch below.
            text = "回复"+nickName+"："+text;
        }

        Editable editable;
        if ((comment instanceof EditText) && (text instanceof Editable)) {
            editable = (Editable) text;
            MyImageSpan[] spans = editable.getSpans(0, text.length(), MyImageSpan.class);
            for (MyImageSpan span : spans) {
                editable.removeSpan(span);
            }
        } else {
            editable = new SpannableStringBuilder(text);
        }
        // Matches the shortest bracketed run without whitespace; matches missing from
        // FaceManager's emoji map, or with no icon, stay as plain text.
        String regex = "\\[(\\S+?)\\]";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            String key = matcher.group();
            Emoji emoji = FaceManager.getEmojiMap().get(key);
            if (emoji == null) {
                continue;
            }
            Bitmap bitmap = emoji.getIcon();
            if (bitmap != null) {
                MyImageSpan span = new MyImageSpan(SquareDetailAty.this, bitmap);
                int start = matcher.start();
                int end = matcher.end();
                editable.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        if(nickName != null){
            // Offset 2 skips the two-character prefix added above; for nickname "Ann" the colour
            // covers 2..5, the name itself.
            editable.setSpan(new ForegroundColorSpan(0xff9ce608),2,nickName.length()+2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        // The cursor is read before any text change, and only the EditText branch below uses it to
        // restore the selection.
        int index = comment.getSelectionStart();
        if (!(comment instanceof EditText)) {
            comment.setText(editable);
        }

        if (comment instanceof EditText) {
            EditText editText = (EditText) comment;
            editText.setSelection(index);
        }
    }

    /**
     * true shows the dimming overlay, logs the comment or reply event and dims the status bar;
     * tapping the overlay calls false. false fully resets input: mode, panel, face icon, keyboard,
     * hint, text, reply target and replyId. Every dismissal path ends here.
     */
    private void setBgViewStatus(boolean show){
        if(show) {
            // The event chosen depends on tempReplyUserId, so callers must set the reply target
            // before opening input.
            if (tempReplyUserId == null){
                TalkingDataSDK.onEvent(this,"话题评论按钮点击",null);
            }else {
                TalkingDataSDK.onEvent(this,"评论回复按钮点击",null);
            }
            binding.topicdetailatyBgview.setClickable(true);
            binding.topicdetailatyBgview.setVisibility(View.VISIBLE);
            // The third argument is 102 while the overlay shows and 0 when it hides.
            StatusBarUtil.setColor(this, Color.WHITE, 102);
            binding.topicdetailatyBgview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setBgViewStatus(false);
                }
            });
        }else {
            binding.topicdetailatyBgview.setClickable(false);
            binding.topicdetailatyBgview.setVisibility(View.GONE);
            StatusBarUtil.setColor(this, Color.WHITE, 0);
            mCurrentState = STATE_NONE_INPUT;
            binding.topicdetailatyFl.setVisibility(View.GONE);
            binding.topicdetailatyFacebtn.setImageResource(R.mipmap.chat_face_btn);
            hideSoftInput();
            binding.topicdetailatyEt.setHint("发表评论");
            binding.topicdetailatyEt.setText("");
            tempReplyUserId = null;
            replyId = "0";
        }
    }

    /**
     * Infers keyboard visibility on every layout pass from the visible frame, using the same
     * one-third rule as isSoftInputShown but without subtracting the navigation bar, and reacts
     * only when the answer changes.
     */
    private void setKeyboardListener(){
        binding.topicdetailatyRootview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                View rootview = getWindow().getDecorView().getRootView();
                int screenHeight = rootview.getHeight();

                // For example, a root height of 2340 and a frame bottom of 1400 give 940, more
                // than 780, so the keyboard counts as shown.
                int keypadHeight = screenHeight - rect.bottom;
                boolean isKeyboardShow = false;
                if (keypadHeight > screenHeight / 3) {
                    isKeyboardShow = true;
                }

                if (keyboardIsShow != isKeyboardShow) {
                    // If the keyboard closes while the face panel is hidden, other than by the
                    // send button, input is dismissed and the reply target and text are cleared.
                    // With the panel visible, the keyboard closing is a switch to emojis and is
                    // left alone.
                    if(!isKeyboardShow && binding.topicdetailatyFl.getVisibility() == View.GONE && !keepInputOnHide){
                        setBgViewStatus(false);
                    }
                    // Cleared on every close, so keepInputOnHide spares only the one close that
                    // followed a send.
                    if(!isKeyboardShow){
                        keepInputOnHide = false;
                    }

                    // Stored after the checks so the next layout pass compares against this
                    // result.
                    keyboardIsShow = isKeyboardShow;
                }

            }
        });
    }
}
