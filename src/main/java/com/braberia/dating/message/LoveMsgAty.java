/*
 * Shows a paged list of users who liked the current user, fetched from the server, with
 * pull-to-refresh and load-more. Coming back to the foreground and pull-to-refresh both reset the
 * page to 1 and call getLoveMsgList, while load-more raises the page first. Each response is
 * checked against the page number captured when its request was sent: page 1 replaces the list,
 * later pages append to it, and the timeMin/timeMax from the last response are sent back with
 * later pages. Each row opens the user's profile from the avatar, and its button either starts a
 * one-to-one chat or sends a like through addLove, which marks the item and redraws the list.
 */
package com.braberia.dating.message;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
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
import com.braberia.dating.databinding.LovemsgAtyBinding;
import com.braberia.dating.home.UserHomeAty;
import com.braberia.dating.model.NotificationMsg;
import com.braberia.dating.other.Constant;
import com.braberia.dating.utils.ConversationUtils;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.Utils;
import com.braberia.dating.utils.XMHTTP;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoveMsgAty extends BaseActivity<LovemsgAtyBinding> {
    /**
     * Backing list shared by the adapter and the network callbacks; it changes only inside success
     * callbacks, and each change is followed by a notify call.
     */
    private ArrayList<NotificationMsg> loveMsgList = new ArrayList<>();
    private RecyclerView.Adapter<LoveMsgHolder> adapter;
    /**
     * Window bounds taken from the last successful response; they stay empty until then and are
     * sent only with requests for pages after the first.
     */
    private String timeMin = "", timeMax = "";
    /**
     * One-based page number of the newest request; load-more raises it before sending, refresh and
     * onResume set it back to 1, and a failed request lowers it again.
     */
    private int current = 1;

    @Override
    protected void initViews() {
        binding.lovemsgatyTitlebar.commontitlebarTitle.setText("新增喜欢");
        binding.lovemsgatyTitlebar.commontitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Only wires up listeners and the adapter; the first load comes from onResume.
        initAdapter();
    }

    private void getLoveMsgList() {
        JSONObject object = new JSONObject();
        // Captures the page this request asks for so the callback can spot a stale reply. Example:
        // load-more sends page 2, then a pull-to-refresh sets current to 1; when page 2's reply
        // arrives, page 2 != current 1, so it is dropped.
        final int page = current;
        try {
            object.put("userId", SPUtils.getUserId());
            object.put("size", "10");
            object.put("current", current + "");
            // Page 1 sends no window, so a refresh never reuses the bounds of an earlier listing.
            if (current != 1) {
                object.put("timeMin", timeMin);
                object.put("timeMax", timeMax);
            }
        } catch (JSONException e) {
            // A JSON put failure is rethrown unchecked rather than sending a partial request.
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.LOVE_MSG_LIST, object.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String code, JSONObject response) {
                // Both finish calls run whichever gesture started the request, and they run before
                // the stale check, so the spinner stops even when the reply is dropped.
                binding.lovemsgatyRefreshLayout.finishRefresh();
                binding.lovemsgatyRefreshLayout.finishLoadMore();
                // A response for a page that is no longer the current one is dropped.
                if (page != current) {
                    return;
                }
                // Clearing only on page 1 makes a refresh replace the list while load-more appends
                // to it.
                if (current == 1) {
                    loveMsgList.clear();
                }
                try {
                    // If timeMin, timeMax or list is missing, getString or getJSONArray throws,
                    // and the empty catch skips the rest of parsing. The list then keeps whatever
                    // it held, which is empty when this was page 1.
                    timeMin = response.getString("timeMin");
                    timeMax = response.getString("timeMax");
                    JSONArray jsonArray = response.getJSONArray("list");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Each array element is turned back into a JSON string and parsed by a new
                        // Gson instance into a NotificationMsg.
                        NotificationMsg msg = new Gson().fromJson(jsonArray.get(i).toString(), NotificationMsg.class);
                        loveMsgList.add(msg);
                    }
                } catch (JSONException ignored) {
                }
                adapter.notifyDataSetChanged();
                // The empty-state background shows only when nothing at all is loaded, not when a
                // later page comes back empty.
                if (loveMsgList.size() == 0) {
                    binding.lovemsgatyNullbg.setVisibility(View.VISIBLE);
                } else {
                    binding.lovemsgatyNullbg.setVisibility(View.GONE);
                }
            }

            @Override
            public void failure(String code, String message) {
                binding.lovemsgatyRefreshLayout.finishRefresh();
                binding.lovemsgatyRefreshLayout.finishLoadMore();
                // Rolls back a failed load-more so the next one asks for the same page again.
                // Example: a request for page 3 fails, current becomes 2, and the next load-more
                // requests 3 again. A failed page 1 leaves current at 1.
                if (page == current && page > 1) {
                    current = page - 1;
                }
            }
        });
    }

    private void initAdapter() {
        // A zero finish duration makes the load-more footer close without a delay.
        binding.lovemsgatyRefreshfooter.setFinishDuration(0);
        binding.lovemsgatyRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                current = 1;
                getLoveMsgList();
            }
        });
        binding.lovemsgatyRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request; the failure callback undoes it.
                current++;
                getLoveMsgList();
            }
        });
        adapter = new RecyclerView.Adapter<LoveMsgHolder>() {
            @NonNull
            @Override
            public LoveMsgHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = View.inflate(LoveMsgAty.this, R.layout.lovemsgaty_item, null);
                return new LoveMsgHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull LoveMsgHolder holder, int position) {
                // position is captured by the click listeners below, so they read whatever item
                // sits at that index when the click happens.
                holder.nickname.setText(loveMsgList.get(position).getNickname());
                // Resets the colour to black first because recycled rows may still carry the VIP
                // colour from an earlier bind.
                holder.nickname.setTextColor(Color.BLACK);
                Utils.setTextColorForVIP(holder.nickname, loveMsgList.get(position).isVIP());
                Glide.with(LoveMsgAty.this).load(loveMsgList.get(position).getImage()).into(holder.avatar);
                holder.avatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(LoveMsgAty.this, UserHomeAty.class);
                        intent.putExtra("userId", loveMsgList.get(position).getUserId());
                        startActivity(intent);
                    }
                });
                holder.age.setText(loveMsgList.get(position).getAge());
                // Gender 1 gets the male icon, background and cyan age text; any other value gets
                // the female style.
                if (loveMsgList.get(position).getGender() == 1) {
                    holder.genderIcon.setImageResource(R.mipmap.cityfg_item_man_icon);
                    holder.genderll.setBackgroundResource(R.drawable.cityfg_item_man_bg);
                    holder.age.setTextColor(0xFF00D1FF);
                } else {
                    holder.genderIcon.setImageResource(R.mipmap.cityfg_item_woman_icon);
                    holder.genderll.setBackgroundResource(R.drawable.cityfg_item_woman_bg);
                    holder.age.setTextColor(0xFFFF72B5);
                }
                if (loveMsgList.get(position).isIsReal()) {
                    holder.realname.setVisibility(View.VISIBLE);
                } else {
                    holder.realname.setVisibility(View.GONE);
                }
                if (loveMsgList.get(position).isVIP()) {
                    holder.vipIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.vipIcon.setVisibility(View.GONE);
                }
                // An empty avatarImage hides both overlays. Otherwise avatarPosition 1 shows the
                // image on top, and any other value shows it at the bottom, with the other overlay
                // hidden.
                if (loveMsgList.get(position).getAvatarImage().equals("")) {
                    holder.avatarTop.setVisibility(View.GONE);
                    holder.avatarBottom.setVisibility(View.GONE);
                } else {
                    if (loveMsgList.get(position).getAvatarPosition() == 1) {
                        holder.avatarTop.setVisibility(View.VISIBLE);
                        holder.avatarBottom.setVisibility(View.GONE);
                        Glide.with(LoveMsgAty.this).load(loveMsgList.get(position).getAvatarImage()).into(holder.avatarTop);
                    } else {
                        holder.avatarBottom.setVisibility(View.VISIBLE);
                        holder.avatarTop.setVisibility(View.GONE);
                        Glide.with(LoveMsgAty.this).load(loveMsgList.get(position).getAvatarImage()).into(holder.avatarBottom);
                    }
                }
                // A user already liked back gets a chat button; otherwise the row offers a like
                // button that calls addLove.
                if (loveMsgList.get(position).isLikeTo()) {
                    holder.btn.setBackgroundResource(R.drawable.lovemsgaty_sendbtn_bg);
                    holder.btntv.setText("发觅信");
                    holder.btniv.setVisibility(View.GONE);
                    holder.btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ConversationInfo info = new ConversationInfo();
                            // The one-to-one conversation id is "c2c_" followed by the other
                            // user's id, which is also used as the conversation's target id.
                            info.setConversationId("c2c_" + loveMsgList.get(position).getUserId());
                            info.setGroup(false);
                            info.setId(loveMsgList.get(position).getUserId());
                            info.setTitle(loveMsgList.get(position).getNickname());
                            info.setTop(false);
                            ConversationUtils.startChatActivity(LoveMsgAty.this, info);
                        }
                    });
                } else {
                    holder.btn.setBackgroundResource(R.drawable.userdetail_addlove_bg);
                    holder.btntv.setText("喜欢");
                    holder.btniv.setVisibility(View.VISIBLE);
                    holder.btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            addLove(loveMsgList.get(position));
                        }
                    });
                }
            }

            @Override
            public int getItemCount() {
                return loveMsgList.size();
            }
        };
        binding.lovemsgatyRcv.setLayoutManager(new LinearLayoutManager(this));
        binding.lovemsgatyRcv.setAdapter(adapter);
    }

    /**
     * Sends a like from the current user to msg's user with status "1".
     */
    private void addLove(NotificationMsg msg) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
            jsonObject.put("likeUserId", msg.getUserId());
            jsonObject.put("status", "1");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.ADD_LOVE_LIST, jsonObject.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String code, JSONObject response) {
                // Changes the same NotificationMsg object held in loveMsgList, so the redraw flips
                // that row to the chat button. On failure the row stays unchanged.
                msg.setLikeTo(true);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failure(String code, String message) {

            }
        });
    }

    /**
     * Looks up each row's child views once, when the row is inflated, so binding does not search
     * the view tree again.
     */
    class LoveMsgHolder extends RecyclerView.ViewHolder {
        private RoundedImageView avatar;
        private ImageView avatarTop, avatarBottom, genderIcon, btniv, vipIcon;
        private TextView nickname, age, realname, btntv;
        private LinearLayout genderll, btn;

        public LoveMsgHolder(@NonNull View view) {
            super(view);
            avatar = (RoundedImageView) view.findViewById(R.id.lovemsgaty_item_avatar);
            avatarTop = (ImageView) view.findViewById(R.id.lovemsgaty_item_avatartop);
            avatarBottom = (ImageView) view.findViewById(R.id.lovemsgaty_item_avatarbottom);
            nickname = (TextView) view.findViewById(R.id.lovemsgaty_item_nickname);
            genderll = (LinearLayout) view.findViewById(R.id.lovemsgaty_item_genderll);
            genderIcon = (ImageView) view.findViewById(R.id.lovemsgaty_item_gendericon);
            age = (TextView) view.findViewById(R.id.lovemsgaty_item_age);
            realname = (TextView) view.findViewById(R.id.lovemsgaty_item_realname);
            btn = (LinearLayout) view.findViewById(R.id.lovemsgaty_item_btn);
            btniv = (ImageView) view.findViewById(R.id.lovemsgaty_item_btniv);
            btntv = (TextView) view.findViewById(R.id.lovemsgaty_item_btntv);
            vipIcon = (ImageView) view.findViewById(R.id.lovemsgaty_item_vipicon);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the foreground reloads from page 1, and this is also where the first load
        // happens.
        current = 1;
        getLoveMsgList();
    }
}
