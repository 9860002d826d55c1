/*
 * Shows the list of likes the signed-in user has received, loaded page by page from a server
 * endpoint through pull-to-refresh and load-more. getPraiseMsgList posts the user id, a page size
 * of 10 and the page number in current, and on later pages also the timeMin/timeMax pair from the
 * last successful response; a success either replaces or appends to praiseMsgList and then redraws
 * the adapter. The adapter turns each NotificationMsg's type code into a cover image, a caption
 * with its date, optional emoji-rendered comment text and badges, and sends taps to the user's
 * home page or to a detail screen. The two refresh listeners and the failure callback all change
 * current, which the next request reads.
 */
package com.braberia.dating.message;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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
import com.braberia.dating.databinding.PraisemsgAtyBinding;
import com.braberia.dating.find.FindDetailAty;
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

public class PraiseMsgAty extends BaseActivity<PraisemsgAtyBinding> {
    private RecyclerView.Adapter<PraiseMsgHolder> adapter;
    /**
     * Backs the adapter. It is cleared only when a page-1 response succeeds, so a failed refresh
     * keeps the old rows on screen.
     */
    private ArrayList<NotificationMsg> praiseMsgList = new ArrayList<>();
    /**
     * Overwritten on every successful response that has both keys, and sent back only with
     * requests for page 2 and later.
     */
    private String timeMin = "";
    private String timeMax = "";
    /**
     * Page number starting at 1. Refresh resets it, load-more raises it and a failure lowers it.
     */
    private int current = 1;

    @Override
    protected void initViews() {
        binding.praisemsgatyTitlebar.commontitlebarTitle.setText("收到的赞");
        binding.praisemsgatyTitlebar.commontitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initAdapter();
        getPraiseMsgList();
    }


    /**
     * Every value is sent as a string, the page number too. A JSONException from put is rethrown
     * unchecked instead of being passed on to the caller.
     */
    private void getPraiseMsgList() {
        JSONObject jo = new JSONObject();
        try {
            jo.put("userId", SPUtils.getUserId());
            jo.put("size", "10");
            jo.put("current", "" + current);
            // Page 1 sends no time window. Pages 2 and later send the window stored from the most
            // recent successful response.
            if (current != 1) {
                jo.put("timeMin", timeMin);
                jo.put("timeMax", timeMax);
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.PRAISE_MSG_LIST, jo.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String code, JSONObject body) {
                // Both indicators are finished whichever gesture started the request, so one
                // callback serves refresh and load-more alike.
                binding.praisemsgatyRefreshLayout.finishRefresh();
                binding.praisemsgatyRefreshLayout.finishLoadMore();
                // Clearing before parsing makes a refresh replace the rows, while later pages
                // append to them.
                if (current == 1) {
                    praiseMsgList.clear();
                }
                // A missing key throws JSONException, which is swallowed. Items parsed before the
                // throw stay in the list and the adapter is still notified. If timeMin is missing,
                // nothing is added and the stored window stays unchanged. Each element is turned
                // back into a string and parsed by a fresh Gson instance.
                try {
                    timeMin = body.getString("timeMin");
                    timeMax = body.getString("timeMax");

                    JSONArray list = body.getJSONArray("list");
                    for (int i = 0; i < list.length(); i++) {
                        NotificationMsg notificationMsg = new Gson().fromJson(list.get(i).toString(), NotificationMsg.class);
                        praiseMsgList.add(notificationMsg);
                    }
                } catch (JSONException e) {

                }
                adapter.notifyDataSetChanged();
                // The placeholder depends only on the total list size, so an empty later page does
                // not bring it up while earlier rows remain.
                if(praiseMsgList.size()==0){
                    binding.praisemsgatyNullbg.setVisibility(View.VISIBLE);
                }else {
                    binding.praisemsgatyNullbg.setVisibility(View.GONE);
                }
            }

            @Override
            public void failure(String code, String msg) {
                // Undoes the load-more step. For example, current is 3 after a failed load-more
                // and goes back to 2, so the next load-more asks for page 3 again. A failed
                // refresh leaves it at 1.
                if (current > 1) {
                    current--;
                }
                binding.praisemsgatyRefreshLayout.finishRefresh();
                binding.praisemsgatyRefreshLayout.finishLoadMore();
            }
        });
    }

    private void initAdapter() {
        // A finish duration of 0 ends the footer's loading state at once when finishLoadMore is
        // called.
        binding.praisemsgatyRefreshfooter.setFinishDuration(0);
        binding.praisemsgatyRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 means the request leaves out the time window and a success
                // clears the list first.
                current = 1;
                getPraiseMsgList();
            }
        });
        binding.praisemsgatyRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number moves forward before the request. A failed load-more steps
                // it back.
                current++;
                getPraiseMsgList();
            }
        });

        adapter = new RecyclerView.Adapter<PraiseMsgHolder>() {
            @NonNull
            @Override
            public PraiseMsgHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Inflated with no parent, so the layout params of the item's root are not
                // resolved against the RecyclerView.
                View view = View.inflate(PraiseMsgAty.this, R.layout.praisemsgaty_item, null);
                PraiseMsgHolder holder = new PraiseMsgHolder(view);
                return holder;
            }

            @Override
            public void onBindViewHolder(@NonNull PraiseMsgHolder holder, int position) {
                holder.nickname.setText(praiseMsgList.get(position).getNickname());

                // Rows are recycled, so black is set first as the common base. A color left by an
                // earlier VIP row would otherwise stay if setTextColorForVIP does not change it.
                holder.nickname.setTextColor(0xff000000);
                Utils.setTextColorForVIP(holder.nickname,praiseMsgList.get(position).isVIP());

                Glide.with(PraiseMsgAty.this).load(praiseMsgList.get(position).getImage()).into(holder.avatar);
                // The listener captures position at bind time and reads the list at that index
                // when the avatar is tapped.
                holder.avatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(PraiseMsgAty.this, UserHomeAty.class);
                        intent.putExtra("userId", praiseMsgList.get(position).getUserId());
                        startActivity(intent);
                    }
                });

                // Hidden by default because only type 99 shows comment text. A recycled row that
                // showed a comment would otherwise keep it visible.
                holder.content.setVisibility(View.GONE);
                switch (praiseMsgList.get(position).getType()) {
                    case 1:
                        Glide.with(PraiseMsgAty.this).load(praiseMsgList.get(position).getCover()).into(holder.img);
                        holder.time.setText("赞了你的图文 " + timeFormat(praiseMsgList.get(position).getCreateTime(), "yyyy-MM-dd"));
                        break;
                    case 2:
                        Glide.with(PraiseMsgAty.this).load(praiseMsgList.get(position).getCover()).into(holder.img);
                        holder.time.setText("赞了你的视频 " + timeFormat(praiseMsgList.get(position).getCreateTime(), "yyyy-MM-dd"));
                        break;
                    // Type 3 shows the signed-in user's own image from SPUtils instead of the
                    // item's cover.
                    case 3:
                        Glide.with(PraiseMsgAty.this).load(SPUtils.getUserInfo().getImage()).into(holder.img);
                        holder.time.setText("赞了你的声音 " + timeFormat(praiseMsgList.get(position).getCreateTime(), "yyyy-MM-dd"));
                        break;
                    case 4:
                        Glide.with(PraiseMsgAty.this).load(praiseMsgList.get(position).getCover()).into(holder.img);
                        holder.time.setText("赞了你的绘画 " + timeFormat(praiseMsgList.get(position).getCreateTime(), "yyyy-MM-dd"));
                        break;
                    // Type 99 also shows the comment text, with bracketed emoji codes drawn as
                    // images through setEmojiText.
                    case 99://评论
                        holder.content.setVisibility(View.VISIBLE);
                        setEmojiText(holder.content, praiseMsgList.get(position).getCommentContent());
                        Glide.with(PraiseMsgAty.this).load(praiseMsgList.get(position).getCover()).into(holder.img);
                        holder.time.setText("赞了你的评论 " + timeFormat(praiseMsgList.get(position).getCreateTime(), "yyyy-MM-dd"));
                        break;
                }

                holder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // For a liked comment, parentType 2 opens the video detail screen and any
                        // other value opens the find detail screen. For other types, type 2 opens
                        // video detail and everything else opens find detail. Every branch passes
                        // momentId under the key "topicid".
                        if(praiseMsgList.get(position).getType()==99){//评论的内容
                            if(praiseMsgList.get(position).getParentType()==2){
                                Intent intent = new Intent(PraiseMsgAty.this, VideoMsgDetailAty.class);
                                intent.putExtra("topicid", praiseMsgList.get(position).getMomentId());
                                startActivity(intent);
                            }else {
                                Intent intent = new Intent(PraiseMsgAty.this, FindDetailAty.class);
                                intent.putExtra("topicid", praiseMsgList.get(position).getMomentId());
                                startActivity(intent);
                            }
                        }else {
                            if (praiseMsgList.get(position).getType() == 2) {//跳转到视频详情
                                Intent intent = new Intent(PraiseMsgAty.this, VideoMsgDetailAty.class);
                                intent.putExtra("topicid", praiseMsgList.get(position).getMomentId());
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(PraiseMsgAty.this, FindDetailAty.class);
                                intent.putExtra("topicid", praiseMsgList.get(position).getMomentId());
                                startActivity(intent);
                            }
                        }
                    }
                });

                holder.age.setText(praiseMsgList.get(position).getAge());
                // Only gender 1 gets the blue icon, background and age color. Any other value,
                // unknown included, gets the pink style.
                if (praiseMsgList.get(position).getGender() == 1) {//男
                    holder.genderIcon.setImageResource(R.mipmap.cityfg_item_man_icon);
                    holder.genderll.setBackgroundResource(R.drawable.cityfg_item_man_bg);
                    holder.age.setTextColor(0xFF00D1FF);
                } else {//女
                    holder.genderIcon.setImageResource(R.mipmap.cityfg_item_woman_icon);
                    holder.genderll.setBackgroundResource(R.drawable.cityfg_item_woman_bg);
                    holder.age.setTextColor(0xFFFF72B5);
                }

                // Each badge is set to visible or gone on every bind so that a recycled row never
                // keeps a badge from its previous item.
                if(praiseMsgList.get(position).isIsReal()){
                    holder.realname.setVisibility(View.VISIBLE);
                }else {
                    holder.realname.setVisibility(View.GONE);
                }

                if(praiseMsgList.get(position).isAuthor()){
                    holder.author.setVisibility(View.VISIBLE);
                }else {
                    holder.author.setVisibility(View.GONE);
                }

                if(praiseMsgList.get(position).isVIP()){
                    holder.vipIcon.setVisibility(View.VISIBLE);
                }else {
                    holder.vipIcon.setVisibility(View.GONE);
                }

                // When the pendant image URL is empty, both overlays are hidden. Otherwise
                // avatarPosition 1 uses the top overlay and any other value uses the bottom one,
                // and the unused overlay is hidden.
                if(praiseMsgList.get(position).getAvatarImage().equals("")){
                    holder.avatarTop.setVisibility(View.GONE);
                    holder.avatarBottom.setVisibility(View.GONE);
                }else {
                    if(praiseMsgList.get(position).getAvatarPosition()==1){
                        //头像挂件
                        holder.avatarTop.setVisibility(View.VISIBLE);
                        holder.avatarBottom.setVisibility(View.GONE);
                        Glide.with(PraiseMsgAty.this).load(praiseMsgList.get(position).getAvatarImage()).into(holder.avatarTop);
                    }else {
                        holder.avatarBottom.setVisibility(View.VISIBLE);
                        holder.avatarTop.setVisibility(View.GONE);
                        Glide.with(PraiseMsgAty.this).load(praiseMsgList.get(position).getAvatarImage()).into(holder.avatarBottom);
                    }
                }
            }

            @Override
            public int getItemCount() {
                return praiseMsgList.size();
            }
        };

        binding.praisemsgatyRcv.setLayoutManager(new LinearLayoutManager(this));
        binding.praisemsgatyRcv.setAdapter(adapter);
    }

    /**
     * Looks up each child view once per inflated row so that binding does not repeat findViewById.
     */
    class PraiseMsgHolder extends RecyclerView.ViewHolder {
        private RoundedImageView avatar;
        private ImageView avatarTop;
        private ImageView avatarBottom;
        private RoundedImageView img;
        private TextView nickname;
        private ImageView genderIcon;
        private LinearLayout genderll;
        private TextView age;
        private TextView realname;
        private TextView time;
        private TextView content;
        private LinearLayout rootView;
        private TextView author;
        private ImageView vipIcon;

        public PraiseMsgHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.praisemsgaty_item_avatar);
            avatarTop = itemView.findViewById(R.id.praisemsgaty_item_avatartop);
            avatarBottom= itemView.findViewById(R.id.praisemsgaty_item_avatarbottom);
            img = itemView.findViewById(R.id.praisemsgaty_item_img);
            nickname = itemView.findViewById(R.id.praisemsgaty_item_nickname);
            genderIcon = itemView.findViewById(R.id.praisemsgaty_item_gendericon);
            genderll = itemView.findViewById(R.id.praisemsgaty_item_genderll);
            age = itemView.findViewById(R.id.praisemsgaty_item_age);
            realname = itemView.findViewById(R.id.praisemsgaty_item_realname);
            time = itemView.findViewById(R.id.praisemsgaty_item_time);
            content = itemView.findViewById(R.id.praisemsgaty_item_content);
            rootView = itemView.findViewById(R.id.praisemsgaty_item_root);
            author=itemView.findViewById(R.id.praisemsgaty_item_author);
            vipIcon=itemView.findViewById(R.id.praisemsgaty_item_vipicon);
        }
    }

    /**
     * Formats epoch milliseconds in the device's default time zone and locale. With "yyyy-MM-dd"
     * only the date is shown. A new formatter is built on each call.
     */
    private String timeFormat(long time, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return sdf.format(calendar.getTime());
    }

    /**
     * An EditText holding an Editable is changed in place after its old MyImageSpan spans are
     * removed. Any other pairing, including the plain TextView used here, works on a
     * SpannableStringBuilder copy of the text.
     */
    private void setEmojiText(TextView textView, CharSequence text) {
        Editable spanText;
        if (textView instanceof EditText && text instanceof Editable) {
            spanText = (Editable) text;
            MyImageSpan[] imageSpans = spanText.getSpans(0, text.length(), MyImageSpan.class);

            for (MyImageSpan imageSpan : imageSpans) {
                spanText.removeSpan(imageSpan);
            }
        } else {
            spanText = new SpannableStringBuilder(text);
        }

        // Matches the shortest bracketed run of characters with no whitespace. For "hi [smile] [a
        // b]" it finds "[smile]" but not "[a b]", which contains a space. The whole match,
        // brackets included, is the lookup key. Tokens with no emoji or no icon stay as plain
        // text, and each found icon spans start to end so it covers the whole token.
        Pattern pattern = Pattern.compile("\\[(\\S+?)\\]");
        Matcher matcher = pattern.matcher(text);

        while (matcher.find()) {
            String faceText = matcher.group();
            Emoji emoji = FaceManager.getEmojiMap().get(faceText);
            if (emoji != null) {
                Bitmap bitmap = emoji.getIcon();
                if (bitmap != null) {
                    MyImageSpan imageSpan = new MyImageSpan(this, bitmap);
                    int start = matcher.start();
                    int end = matcher.end();
                    spanText.setSpan(imageSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
        }
        // The cursor is read before any new text is set. A plain TextView receives the copied
        // spannable text, while an EditText has already been changed in place and only gets its
        // selection back.
        int cursorPosition = textView.getSelectionStart();
        if (!(textView instanceof EditText)) {
            textView.setText(spanText);
        }
        if (textView instanceof EditText) {
            ((EditText) textView).setSelection(cursorPosition);
        }
    }
}
