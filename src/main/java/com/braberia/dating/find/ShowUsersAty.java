/*
 * Shows a paged list of nearby users from the city-show endpoint, with pull-to-refresh and
 * load-more both going through getUserList, whose responses fill the users list the adapter reads.
 * Each row shows profile details and a greeting button. For other users the button opens a
 * greeting dialog or a chat, while the signed-in user's own row shows a countdown to its top-end
 * time instead. One CountDownTimer field, and the TextView it writes to, are shared by all rows.
 * When that timer runs out, the own row is removed, and onDestroy stops the timer.
 */
package com.braberia.dating.find;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.ShowusersAtyBinding;
import com.braberia.dating.home.HomeFgHolder;
import com.braberia.dating.home.UserHomeAty;
import com.braberia.dating.model.RecommendUser;
import com.braberia.dating.other.Constant;
import com.braberia.dating.ui.AIHelloDialog;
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

public class ShowUsersAty extends BaseActivity<ShowusersAtyBinding> {
    private RecyclerView.Adapter<HomeFgHolder> adapter;
    private ArrayList<RecommendUser> users = new ArrayList<>();
    /**
     * Paging cursor copied from the "time" field of each successful response and sent back on
     * load-more. A refresh sends an empty string instead, so the server starts again from the
     * first page.
     */
    private String pageTime = "";
    /**
     * Only one countdown exists at a time. timerTv records which row's TextView it writes to, so
     * the adapter can tell when that recycled view is rebound to someone else.
     */
    private CountDownTimer timer;
    private TextView timerTv;
    private int helloContentPosition = 0;  // 打招呼内容

    @Override
    protected void initViews() {
        binding.showuseratyTitlebar.commontitlebarTitle.setText("同城曝光");
        binding.showuseratyTitlebar.commontitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowUsersAty.this.finish();
            }
        });
        initAdapter();
        // The first load is made as a refresh, so it sends an empty cursor and clears the list.
        getUserList(true);
    }

    private void initAdapter() {
        binding.showuseratyRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getUserList(true);
            }
        });
        binding.showuseratyRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getUserList(false);
            }
        });
        // Rows are built from the users list. The own row and other users' rows share one layout
        // and one holder type, so every bind resets the button's text size, icon, label and
        // listener.
        adapter = new RecyclerView.Adapter<HomeFgHolder>() {
            @NonNull
            @Override
            public HomeFgHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.homecityfg_listitem, parent, false);
                return new HomeFgHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull HomeFgHolder holder, int position) {
                RecommendUser user = users.get(position);
                holder.nickName.setText(user.getNickname());
                holder.nickName.setTextColor(Color.BLACK);
                Utils.setTextColorForVIP(holder.nickName, user.isVIP());
                holder.age.setText(user.getAge());
                // Only the exact string "1" gets the male icon, background and blue age text. Any
                // other value, including an empty one, falls to the female styling.
                if (user.getGender().equals("1")) {
                    //男生
                    holder.genderIcon.setImageResource(R.mipmap.cityfg_item_man_icon);
                    holder.genderll.setBackgroundResource(R.drawable.cityfg_item_man_bg);
                    holder.age.setTextColor(0xFF00D1FF);
                } else {
                    //女生
                    holder.genderIcon.setImageResource(R.mipmap.cityfg_item_woman_icon);
                    holder.genderll.setBackgroundResource(R.drawable.cityfg_item_woman_bg);
                    holder.age.setTextColor(0xFFFF72B5);
                }

                // An empty target goal shows a fixed placeholder instead of a bare label prefix.
                if (user.getTargetGoal().equals("")) {
                    holder.loveTarget.setText("恋爱目标：没考虑清楚");
                } else {
                    holder.loveTarget.setText("恋爱目标：" + user.getTargetGoal());
                }

                // For the signed-in user's own row, the click listener is replaced by one that
                // does nothing. This stops a listener left on the recycled view from an earlier
                // row from firing, and the countdown takes over the button label.
                if (user.getUserId().equals(SPUtils.getUserId())) {
                    holder.helloBtnIcon.setVisibility(View.GONE);
                    holder.helloBtnTv.setTextSize(10);
                    holder.helloBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                    setTimerView(holder.helloBtnTv, user.getTopEndTime(), position);
                } else {
                    // A recycled view that used to hold the own row still has the running timer
                    // writing into its TextView. Cancelling here stops the countdown from
                    // overwriting another user's button label.
                    if (timer != null && timerTv == holder.helloBtnTv) {
                        timer.cancel();
                        timer = null;
                        timerTv = null;
                    }
                    holder.helloBtnTv.setTextSize(14);
                    // Every status other than 1 falls to the chat branch.
                    if (user.getGreetStatus() == 1) {
                        //没打过招呼
                        holder.helloBtnTv.setText("打个招呼");
                        holder.helloBtnIcon.setVisibility(View.VISIBLE);
                        holder.helloBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AIHelloDialog.show(ShowUsersAty.this, user);
                            }
                        });
                    } else {
                        //已发起聊天按钮
                        holder.helloBtnTv.setText("发觅信");
                        holder.helloBtnIcon.setVisibility(View.GONE);
                        holder.helloBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //开始C2C聊天,建立C2C会话
                                ConversationInfo info = new ConversationInfo();
                                // The conversation id is the user id prefixed with "c2c_", so user
                                // id 123 gives "c2c_123", with the plain id set separately next.
                                info.setConversationId("c2c_"+user.getUserId());
                                info.setGroup(false);
                                info.setId(user.getUserId());
                                info.setTitle(user.getNickname());
                                info.setTop(false);
                                ConversationUtils.startChatActivity(ShowUsersAty.this, info);
                            }
                        });
                    }
                }

                if (user.isReal()) {
                    holder.realname.setVisibility(View.VISIBLE);
                } else {
                    holder.realname.setVisibility(View.GONE);
                }
                if (user.isVIP()) {
                    holder.vipIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.vipIcon.setVisibility(View.GONE);
                }
                Glide.with(ShowUsersAty.this).load(user.getImage()).into(holder.photo);

                // A position of 1 shows the avatar frame above the photo. Any other value uses the
                // lower frame. The unused frame is made INVISIBLE rather than GONE, so it keeps
                // its space in the layout.
                if (user.getAvatarPosition() == 1) {
                    holder.headpictopbg.setVisibility(View.VISIBLE);
                    holder.headpicbottombg.setVisibility(View.INVISIBLE);
                    Glide.with(ShowUsersAty.this).load(user.getAvatarImage()).into(holder.headpictopbg);
                } else {
                    holder.headpictopbg.setVisibility(View.INVISIBLE);
                    holder.headpicbottombg.setVisibility(View.VISIBLE);
                    Glide.with(ShowUsersAty.this).load(user.getAvatarImage()).into(holder.headpicbottombg);
                }

                // An empty hometown is replaced by 暂无, so city A with no hometown gives "现居 A|家乡
                // 暂无".
                holder.city.setText("现居 " + user.getCity() + "|" + "家乡 " + (user.getHometown().equals("") ? "暂无" : user.getHometown()));
                holder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ShowUsersAty.this, UserHomeAty.class);
                        intent.putExtra("userId", user.getUserId());
                        startActivity(intent);
                    }
                });

                //兴趣爱好
                if (user.getInterest().size() == 0) {
                    // With no interests the placeholder text is shown, and the inner list below is
                    // still attached but reports zero items.
                    holder.favoriteTv.setVisibility(View.VISIBLE);
                    holder.favoriteTv.setText("暂无兴趣爱好");
                } else {
                    holder.favoriteTv.setVisibility(View.GONE);
                }
                holder.favoriteRv.setLayoutManager(new LinearLayoutManager(ShowUsersAty.this, LinearLayoutManager.HORIZONTAL, false));
                // A new inner adapter is created on every bind, capturing this row's user, so
                // recycled views never show a previous user's interests.
                holder.favoriteRv.setAdapter(new RecyclerView.Adapter<ShowUserFavoriteHolder>() {
                    @NonNull
                    @Override
                    public ShowUserFavoriteHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                        View view = LayoutInflater.from(ShowUsersAty.this).inflate(R.layout.cityfg_item_favorite_view, parent, false);
                        return new ShowUserFavoriteHolder(view);
                    }

                    @Override
                    public void onBindViewHolder(@NonNull ShowUserFavoriteHolder holder, int position) {
                        holder.favoriteName.setText(user.getInterest().get(position));
                    }

                    // Caps the chips at three, so five interests show three and two interests show
                    // two.
                    @Override
                    public int getItemCount() {
                        //显示前三个爱好
                        return user.getInterest().size()<=3?user.getInterest().size():3;
                    }
                });
            }

            @Override
            public int getItemCount() {
                return users.size();
            }
        };
        binding.showuseratyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.showuseratyRecyclerView.setAdapter(adapter);
    }

    /**
     * refresh true asks for the first page and replaces the list. False sends the stored cursor
     * and appends ten more users per page.
     */
    private void getUserList(boolean refresh) {
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SPUtils.getUserId());
            object.put("size", "10");
            object.put("time", refresh ? "" : pageTime);
        } catch (JSONException e) {
        }

        XMHTTP.jsonPost(Constant.CITY_SHOW_LIST, object.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String str, JSONObject obj) {
                // The list is cleared only once a refresh succeeds, so a failed refresh leaves the
                // old rows on screen.
                if (refresh) {
                    users.clear();
                }
                try {
                    // The cursor is read before the list. If "time" is missing, the JSONException
                    // skips the whole list, and any users added before a later parse error stay in
                    // the list.
                    pageTime = obj.getString("time");
                    JSONArray array = obj.getJSONArray("list");
                    for (int i = 0; i < array.length(); i++) {
                        Gson gson = new Gson();
                        RecommendUser user = gson.fromJson(array.get(i).toString(), RecommendUser.class);
                        users.add(user);
                    }
                } catch (JSONException e) {
                }
                // Both indicators are finished whichever action started the request, since only
                // one of them is running.
                adapter.notifyDataSetChanged();
                binding.showuseratyRefreshLayout.finishRefresh();
                binding.showuseratyRefreshLayout.finishLoadMore();
            }

            @Override
            public void failure(String erroStr, String msg) {
                binding.showuseratyRefreshLayout.finishRefresh();
                binding.showuseratyRefreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Counts down from now to endTimestamp, an epoch time in milliseconds compared against
     * System.currentTimeMillis. The label is written once right away so it is not blank until the
     * first tick.
     */
    private void setTimerView(TextView timeTv, long endTimestamp, int position) {
        // Any earlier timer is cancelled first, so rebinding the own row restarts the countdown
        // instead of running two timers against one field.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // 获取当前时间戳
        long currentTimestamp = System.currentTimeMillis();
        // 计算剩余的毫秒数
        long remainingTimestamp = endTimestamp - currentTimestamp;
        // 设置倒计时的总时长为剩余的毫秒数
        timeTv.setText("剩余时长：" + convertMillisToTime(remainingTimestamp));
        // When the timer finishes, it removes the current user's row from users at its current
        // index.
        timerTv = timeTv;
        // Ticks every 1000 ms, and each tick rewrites the label through convertMillisToTime.
        timer = new CountDownTimer(remainingTimestamp, 1000) {
            public void onTick(long millisUntilFinished) {
                timeTv.setText("剩余时长：" + convertMillisToTime(millisUntilFinished));
            }

            public void onFinish() {
                // Emptying the list this way closes the screen.
                // 倒计时结束时要执行的代码
                int index = -1;
                // The row is found by user id, not by the bound position, because a refresh or
                // load-more may have shifted the list since the timer started.
                for (int i = 0; i < users.size(); i++) {
                    if (users.get(i).getUserId().equals(SPUtils.getUserId())) {
                        index = i;
                        break;
                    }
                }
                if (index >= 0) {
                    users.remove(index);
                    adapter.notifyItemRemoved(index);
                    // Rebinds the rows after the removed one so their positions match their new
                    // indexes.
                    adapter.notifyItemRangeChanged(index, users.size());
                    if (users.size() == 0) {
                        finish();
                    }
                }
            }
        }.start();
    }

    /**
     * Cancelling here stops the timer from ticking into views of a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Formats a duration as hours:minutes:seconds using integer division, dropping leftover
     * milliseconds. For example, 3725000 ms is 3725 s, which is 1 hour, 2 minutes and 5 seconds,
     * giving "01:02:05". Hours do not wrap at 24, so 90000000 ms gives "25:00:00".
     */
    private String convertMillisToTime(long millis) {
        long seconds = millis / 1000;
        long hours = seconds / 3600;  // 3600 秒为 1 小时
        long remainingSeconds = seconds % 3600;
        long minutes = remainingSeconds / 60;
        seconds = remainingSeconds % 60;

        return String.format("%02d:%02d:%02d", hours, minutes, seconds);
    }


    /**
     * Holder for one interest chip in a row's horizontal interest list.
     */
    class ShowUserFavoriteHolder extends RecyclerView.ViewHolder {
        private TextView favoriteName;
        public ShowUserFavoriteHolder(@NonNull View itemView) {
            super(itemView);
            favoriteName = itemView.findViewById(R.id.cityfgitem_favorite_name);
        }
    }
}
