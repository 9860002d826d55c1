/*
 * Shows a paged list of notifications about comments and replies on the user's content, and lets
 * the user open the commenter's profile, the commented item, a reply screen, or like the comment.
 * getReplyMsgList posts the page number, and for later pages the time window returned by the
 * previous response, then fills replyMsgList, which the adapter reads directly. Pull-to-refresh
 * resets the page to 1 and replaces the list, while load-more advances the page and appends to it.
 * msgPraise flips one item's like flag after a successful request and redraws the list.
 */
package com.braberia.dating.message;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.ReplymsgAtyBinding;
import com.braberia.dating.find.FindDetailAty;
import com.braberia.dating.home.ReplyAty;
import com.braberia.dating.home.UserHomeAty;
import com.braberia.dating.model.NotificationMsg;
import com.braberia.dating.other.Constant;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.Utils;
import com.braberia.dating.utils.XMHTTP;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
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

public class ReplyMsgAty extends BaseActivity<ReplymsgAtyBinding> {

    /**
     * Shared by the network callbacks, which fill it, and the adapter, which reads it by position;
     * it is cleared only when page 1 arrives.
     */
    private ArrayList<NotificationMsg> replyMsgList = new ArrayList<>();
    private RecyclerView.Adapter<ReplyMsgHolder> adapter;

    /**
     * Bounds reported by the server on each response and echoed back on every request after the
     * first page, so later pages are fetched against the same window.
     */
    private String timeMin = "";
    private String timeMax = "";
    /**
     * One-based page number: refresh sets it to 1, load-more raises it before the request, and a
     * failed later page lowers it again.
     */
    private int current = 1;

    @Override
    protected void initViews() {
        binding.replymsgatyTitlebar.commontitlebarTitle.setText("收到的评论");
        binding.replymsgatyTitlebar.commontitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The adapter must exist before the first request, because the success callback calls
        // adapter.notifyDataSetChanged.
        initAdapter();
        getReplyMsgList();
    }

    /**
     * Builds the request from current and the stored window, so callers set current first and then
     * call this.
     */
    private void getReplyMsgList() {
        JSONObject jo = new JSONObject();
        try {
            jo.put("userId", SPUtils.getUserId());
            jo.put("size", "10");
            jo.put("current", current + "");
            // Page 1 sends no window; for example, with current at 3 the request carries the
            // timeMin and timeMax saved from the page 2 response.
            if (current != 1) {
                jo.put("timeMin", timeMin);
                jo.put("timeMax", timeMax);
            }
        } catch (JSONException e) {
            // The values put here are strings, and any JSONException is rethrown unchecked rather
            // than handled.
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.REPLY_MSG_LIST, jo.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String s, JSONObject jo) {
                // The same callback serves refresh and load-more, so both indicators are stopped
                // whichever one started the request.
                binding.replymsgatyRefreshLayout.finishRefresh();
                binding.replymsgatyRefreshLayout.finishLoadMore();

                // Clearing only on page 1 lets a refresh replace the rows while later pages append
                // to them.
                if (current == 1) {
                    replyMsgList.clear();
                }

                try {
                    // The window is replaced by every successful response and sent back on the
                    // next load-more.
                    timeMin = jo.getString("timeMin");
                    timeMax = jo.getString("timeMax");
                    JSONArray ja = jo.getJSONArray("list");
                    for (int i = 0; i < ja.length(); i++) {
                        // Each element of the list array becomes one NotificationMsg, added in the
                        // order the server sent it.
                        NotificationMsg msg = new Gson().fromJson(ja.get(i).toString(), NotificationMsg.class);
                        replyMsgList.add(msg);
                    }
                } catch (JSONException e) {

                }

                adapter.notifyDataSetChanged();

                // The placeholder reflects the whole accumulated list, not just the page that just
                // arrived.
                if (replyMsgList.size() == 0) {
                    binding.replymsgatyNullbg.setVisibility(View.VISIBLE);
                } else {
                    binding.replymsgatyNullbg.setVisibility(View.GONE);
                }
            }

            @Override
            public void failure(String s, String s1) {
                // On failure the indicators stop and the list is left as it is. A failed later page
                // steps the counter back so the next load-more asks for the same page again.
                binding.replymsgatyRefreshLayout.finishRefresh();
                binding.replymsgatyRefreshLayout.finishLoadMore();
                if (current > 1) {
                    current--;
                }
            }
        });
    }

    private void initAdapter() {
        // A zero finish duration makes the load-more footer disappear as soon as loading ends.
        binding.replymsgatyRefreshfooter.setFinishDuration(0);
        binding.replymsgatyRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Starting again from page 1 also means the request omits the time window and the
                // list is cleared when the response arrives.
                current = 1;
                getReplyMsgList();
            }
        });

        binding.replymsgatyRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page advances before the request; the failure callback steps it back so a
                // retry asks for the same page.
                current++;
                getReplyMsgList();
            }
        });

        adapter = new RecyclerView.Adapter<ReplyMsgHolder>() {
            @NonNull
            @Override
            public ReplyMsgHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Inflated without a parent, so each row is created as a standalone view.
                View view = View.inflate(ReplyMsgAty.this, R.layout.replymsgaty_item, null);
                ReplyMsgHolder holder = new ReplyMsgHolder(view);
                return holder;
            }

            @Override
            public void onBindViewHolder(@NonNull ReplyMsgHolder holder, @SuppressLint("RecyclerView") int position) {
                holder.nickname.setText(replyMsgList.get(position).getNickname());
                // The color is reset to black before the VIP helper runs, so a recycled holder
                // starts from the same state for every row.
                holder.nickname.setTextColor(Color.BLACK);
                Utils.setTextColorForVIP(holder.nickname, replyMsgList.get(position).isVIP());

                //设置头像
                Glide.with(ReplyMsgAty.this).load(replyMsgList.get(position).getImage()).into(holder.avatar);
                // Opens the commenter's profile, passing the commenter's user id.
                holder.avatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent it = new Intent(ReplyMsgAty.this, UserHomeAty.class);
                        it.putExtra("userId", replyMsgList.get(position).getUserId());
                        startActivity(it);
                    }
                });

                // Hidden by default; only type 99 rows show the original comment text.
                holder.content.setVisibility(View.GONE);
                // 设置内容
                switch (replyMsgList.get(position).getType()) {
                    // Types 1, 2 and 4 show the item's cover, type 3 shows the current user's own
                    // avatar from SPUtils, and type 99 also shows the comment being replied to;
                    // each type gets its own label followed by the creation date.
                    case 1:
                        Glide.with(ReplyMsgAty.this).load(replyMsgList.get(position).getCover()).into(holder.img);
                        holder.time.setText("评论了你的图文 " + timeFormat(replyMsgList.get(position).getCreateTime(), "yyyy-MM-dd"));
                        break;

                    case 2:
                        Glide.with(ReplyMsgAty.this).load(replyMsgList.get(position).getCover()).into(holder.img);
                        holder.time.setText("评论了你的视频 " + timeFormat(replyMsgList.get(position).getCreateTime(), "yyyy-MM-dd"));
                        break;

                    case 3:
                        // Unlike the other cases, this one takes the image from the signed-in
                        // user's stored info rather than from the notification.
                        Glide.with(ReplyMsgAty.this).load(SPUtils.getUserInfo().getImage()).into(holder.img);
                        holder.time.setText("评论了你的声音 " + timeFormat(replyMsgList.get(position).getCreateTime(), "yyyy-MM-dd"));
                        break;

                    case 4:
                        Glide.with(ReplyMsgAty.this).load(replyMsgList.get(position).getCover()).into(holder.img);
                        holder.time.setText("评论了你的绘画 " + timeFormat(replyMsgList.get(position).getCreateTime(), "yyyy-MM-dd"));
                        break;

                    case 99:
                        // For a reply, the comment it answers is rendered with emoji images in the
                        // extra text view.
                        holder.content.setVisibility(View.VISIBLE);
                        setEmojiText(holder.content, replyMsgList.get(position).getComment());
                        Glide.with(ReplyMsgAty.this).load(replyMsgList.get(position).getCover()).into(holder.img);
                        holder.time.setText("回复了你的评论 " + timeFormat(replyMsgList.get(position).getCreateTime(), "yyyy-MM-dd"));
                        break;
                }

                // The reply text is shown for every type, with bracketed emoji tokens turned into
                // images.
                setEmojiText(holder.reply, replyMsgList.get(position).getReply());
                holder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A reply (type 99) is routed by the type of its parent, and any other
                        // notification by its own type; in both cases 2 opens VideoMsgDetailAty
                        // and anything else opens FindDetailAty. For example, type 99 with
                        // parentType 2 opens the video screen, and type 3 opens FindDetailAty.
                        if (replyMsgList.get(position).getType() == 99) {
                            if (replyMsgList.get(position).getParentType() == 2) {
                                Intent it = new Intent(ReplyMsgAty.this, VideoMsgDetailAty.class);
                                it.putExtra("topicid", replyMsgList.get(position).getMomentId());
                                startActivity(it);
                            } else {
                                Intent it = new Intent(ReplyMsgAty.this, FindDetailAty.class);
                                it.putExtra("topicid", replyMsgList.get(position).getMomentId());
                                startActivity(it);
                            }
                        } else {
                            if (replyMsgList.get(position).getType() == 2) {
                                Intent it = new Intent(ReplyMsgAty.this, VideoMsgDetailAty.class);
                                it.putExtra("topicid", replyMsgList.get(position).getMomentId());
                                startActivity(it);
                            } else {
                                Intent it = new Intent(ReplyMsgAty.this, FindDetailAty.class);
                                it.putExtra("topicid", replyMsgList.get(position).getMomentId());
                                startActivity(it);
                            }
                        }
                    }
                });
                holder.age.setText(replyMsgList.get(position).getAge());
                // Gender 1 gets the man icon, background and age color 0xff00d1ff; any other value
                // gets the woman set with 0xffff72b5.
                if (replyMsgList.get(position).getGender() == 1) {
                    holder.genderIcon.setImageResource(R.mipmap.cityfg_item_man_icon);
                    holder.genderll.setBackgroundResource(R.drawable.cityfg_item_man_bg);
                    holder.age.setTextColor(0xff00d1ff);
                } else {
                    holder.genderIcon.setImageResource(R.mipmap.cityfg_item_woman_icon);
                    holder.genderll.setBackgroundResource(R.drawable.cityfg_item_woman_bg);
                    holder.age.setTextColor(0xffff72b5);
                }

                if (replyMsgList.get(position).isIsReal()) {
                    holder.realname.setVisibility(View.VISIBLE);
                } else {
                    holder.realname.setVisibility(View.GONE);
                }

                if (replyMsgList.get(position).isVIP()) {
                    holder.vipIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.vipIcon.setVisibility(View.GONE);
                }

                // An empty frame image hides both frame views; otherwise position 1 uses the top
                // view and any other value uses the bottom one. The unused view is always hidden,
                // so a recycled row never shows two frames.
                if (replyMsgList.get(position).getAvatarImage().equals("")) {
                    holder.avatarTop.setVisibility(View.GONE);
                    holder.avatarBottom.setVisibility(View.GONE);
                } else {
                    if (replyMsgList.get(position).getAvatarPosition() == 1) {
                        holder.avatarTop.setVisibility(View.VISIBLE);
                        holder.avatarBottom.setVisibility(View.GONE);
                        Glide.with(ReplyMsgAty.this).load(replyMsgList.get(position).getAvatarImage()).into(holder.avatarTop);
                    } else {
                        holder.avatarBottom.setVisibility(View.VISIBLE);
                        holder.avatarTop.setVisibility(View.GONE);
                        Glide.with(ReplyMsgAty.this).load(replyMsgList.get(position).getAvatarImage()).into(holder.avatarBottom);
                    }
                }

                if (replyMsgList.get(position).isAuthor()) {
                    holder.author.setVisibility(View.VISIBLE);
                } else {
                    holder.author.setVisibility(View.GONE);
                }

                // The heart icon mirrors the local like flag, which msgPraise toggles after a
                // successful request.
                if (replyMsgList.get(position).isLike()) {
                    holder.praiseiv.setImageResource(R.mipmap.news_heart_light_icon);
                } else {
                    holder.praiseiv.setImageResource(R.mipmap.news_heart_icon);
                }

                holder.praisell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the list element itself, so the success callback updates the same
                        // object the adapter reads.
                        msgPraise(replyMsgList.get(position));
                    }
                });

                holder.replayll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the reply screen targeted at this comment: the commenter, the
                        // commented item and the comment's reply id, with replystatus fixed to
                        // "1".
                        Intent it = new Intent(ReplyMsgAty.this, ReplyAty.class);
                        it.putExtra("replyUserId", replyMsgList.get(position).getUserId());
                        it.putExtra("replyNewsId", replyMsgList.get(position).getMomentId());
                        it.putExtra("replyId", replyMsgList.get(position).getMomentReplyId());
                        it.putExtra("replystatus", "1");
                        startActivity(it);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return replyMsgList.size();
            }
        };

        binding.replymsgatyRcv.setLayoutManager(new LinearLayoutManager(this));
        binding.replymsgatyRcv.setAdapter(adapter);
    }


    /**
     * Formats an epoch-millisecond timestamp with the given pattern in the device's default time
     * zone and locale; for example, 0 with "yyyy-MM-dd" gives 1970-01-01 when the zone is UTC. A
     * new formatter is created on each call.
     */
    private String timeFormat(long timeStamp, String pattern) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeStamp);
        return formatter.format(calendar.getTime());
    }


    /**
     * Replaces bracketed emoji tokens with image spans. For an EditText holding Editable content,
     * it edits that content in place: it first removes old MyImageSpans so none are stacked, and
     * it keeps the cursor. Any other content is copied into a SpannableStringBuilder, which can
     * take spans, and then set as the view's text. In this activity it is called only with row
     * TextViews, so the copy branch is used.
     */
    private void setEmojiText(TextView tv, CharSequence content) {
        boolean isEdittext = false;
        if (tv instanceof EditText && content instanceof Editable) {
            isEdittext = true;
            Editable editable = (Editable) content;
            MyImageSpan[] imageSpans = editable.getSpans(0, content.length(), MyImageSpan.class);
            for (MyImageSpan imageSpan : imageSpans) {
                editable.removeSpan(imageSpan);
            }
        } else {
            content = new SpannableStringBuilder(content);
        }
        // Matches the shortest run of non-whitespace characters inside square brackets. For
        // example, "[smile]hi[ok]" yields the keys "[smile]" and "[ok]", brackets included, and
        // these are looked up in FaceManager's emoji map.
        String regex = "\\[(\\S+?)\\]";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(content);
        while (m.find()) {
            String key = m.group();
            Emoji emoji = FaceManager.getEmojiMap().get(key);
            // Tokens with no emoji, or with an emoji whose icon is null, stay as plain text.
            if (emoji != null) {
                Bitmap bitmap = emoji.getIcon();
                if (bitmap != null) {
                    ((Editable) content).setSpan(new MyImageSpan(this, bitmap), m.start(),
                            m.end(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
        }
        // The cursor position is read before any text change, so the EditText branch can restore
        // it afterwards.
        int index = tv.getSelectionStart();
        if (!isEdittext) {
            tv.setText(content);
        }
        if (isEdittext) {
            EditText editText = (EditText) tv;
            editText.setSelection(index);
        }
    }

    /**
     * Sends a like request for one comment, identified by its moment id and moment reply id, with
     * type fixed to "2". The request body is the same whether the comment is currently liked or
     * not.
     */
    private void msgPraise(NotificationMsg msg) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("userId", SPUtils.getUserId());
            jo.put("momentId", msg.getMomentId());
            jo.put("type", "2");
            jo.put("momentReplyId", msg.getMomentReplyId());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        XMHTTP.jsonPost(Constant.NEWS_PRAISE, jo.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String s, JSONObject jo) {
                // The flag is flipped only after success and every row is redrawn; on failure
                // nothing changes, so the icon keeps its previous state.
                msg.setLike(!msg.isLike());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failure(String s, String s1) {

            }
        });
    }

    /**
     * Looks up each row's child views once, when the row is inflated, so binding only sets values
     * on the cached views.
     */
    class ReplyMsgHolder extends RecyclerView.ViewHolder {
        private ImageView avatarTop;
        private ImageView avatarBottom;
        private RoundedImageView avatar;
        private RoundedImageView img;
        private TextView nickname;
        private ImageView genderIcon;
        private LinearLayout genderll;
        private TextView age;
        private TextView realname;
        private TextView time;
        private TextView content;
        private TextView reply;
        private LinearLayout praisell;
        private ImageView praiseiv;
        private LinearLayout replayll;
        private LinearLayout rootView;
        private TextView author;
        private ImageView vipIcon;

        public ReplyMsgHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.replymsgaty_item_avatar);
            avatarTop = itemView.findViewById(R.id.replymsgaty_item_avatartop);
            avatarBottom = itemView.findViewById(R.id.replymsgaty_item_avatarbottom);
            img = itemView.findViewById(R.id.replymsgaty_item_img);
            nickname = itemView.findViewById(R.id.replymsgaty_item_nickname);
            genderIcon = itemView.findViewById(R.id.replymsgaty_item_gendericon);
            genderll = itemView.findViewById(R.id.replymsgaty_item_genderll);
            age = itemView.findViewById(R.id.replymsgaty_item_age);
            realname = itemView.findViewById(R.id.replymsgaty_item_realname);
            time = itemView.findViewById(R.id.replymsgaty_item_time);
            content = itemView.findViewById(R.id.replymsgaty_item_content);
            reply = itemView.findViewById(R.id.replymsgaty_item_reply);
            praisell = itemView.findViewById(R.id.replymsgaty_item_praisell);
            praiseiv = itemView.findViewById(R.id.replymsgaty_item_praiseiv);
            replayll = itemView.findViewById(R.id.replymsgaty_item_replyll);
            rootView = itemView.findViewById(R.id.replymsgaty_item_root);
            author = itemView.findViewById(R.id.replymsgaty_item_author);
            vipIcon = itemView.findViewById(R.id.replymsgaty_item_vipicon);
        }
    }
}
