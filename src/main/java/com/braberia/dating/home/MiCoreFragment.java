/*
 * Shows a feed of recommended users from the HOME_MICORE endpoint in a RecyclerView, with
 * pull-to-refresh and load-more from the smart refresh layout. getMiCoreList fills the shared
 * users list and the time cursor. A refresh, which also runs on every onResume and from
 * refreshData, replaces the list, while load-more sends the cursor from the last reply and appends
 * to it. The adapter reads users directly, so each change to the list is followed by a notify call
 * on that adapter. Each row also holds a nested horizontal list of up to three relationship
 * entries.
 */
package com.braberia.dating.home;

import android.annotation.SuppressLint;
import android.content.Intent;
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
import com.braberia.dating.base.BaseFragment;
import com.braberia.dating.databinding.MicoreFragmentBinding;
import com.braberia.dating.model.RecommendUser;
import com.braberia.dating.my.MyHelpAty;
import com.braberia.dating.other.Constant;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.XMHTTP;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 觅巷首页
 */
public class MiCoreFragment extends BaseFragment<MicoreFragmentBinding> {
    /**
     * Assigned in initAdapter; getMiCoreList and helpSubmit call notify on it, so it must be set
     * before any of their replies arrive.
     */
    private RecyclerView.Adapter<HomeFgHolder> adapter;
    /**
     * Paging cursor, replaced by the "time" field of each successful reply and sent only on
     * load-more; it keeps its initial value until a reply sets it.
     */
    private String time = "";
    /**
     * Rows shown by the adapter, in reply order; a failed refresh leaves the old rows in place
     * because clearing happens only on success.
     */
    private ArrayList<RecommendUser> users = new ArrayList<>();

    @Override
    public void initView() {
        initAdapter();
    }

    /**
     * 首页RecyclerView适配器
     */
    private void initAdapter() {
        // Pull-to-refresh asks for the first batch without a cursor; load-more passes false so the
        // saved cursor is sent and the results are appended.
        binding.micorefgRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getMiCoreList(true);
            }
        });
        binding.micorefgRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getMiCoreList(false);
            }
        });
        adapter = new RecyclerView.Adapter<HomeFgHolder>() {
            @NonNull
            @Override
            public HomeFgHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.homecityfg_listitem, parent, false);
                return new HomeFgHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull HomeFgHolder holder, @SuppressLint("RecyclerView") int position) {
                // Every view state below is set in both branches of each check, because holders
                // are recycled and would otherwise keep a previous user's colours or badge.
                RecommendUser user = users.get(position);
                holder.nickName.setText(user.getNickname());
                holder.age.setText(user.getAge());
                // Only the exact string "1" selects the male icon, background and blue age colour;
                // any other value gets the female style.
                if (user.getGender().equals("1")) { //男
                    holder.genderIcon.setImageResource(R.mipmap.cityfg_item_man_icon);
                    holder.genderll.setBackgroundResource(R.drawable.cityfg_item_man_bg);
                    holder.age.setTextColor(0xFF00D1FF);
                } else {
                    holder.genderIcon.setImageResource(R.mipmap.cityfg_item_woman_icon);
                    holder.genderll.setBackgroundResource(R.drawable.cityfg_item_woman_bg);
                    holder.age.setTextColor(0xFFFF72B5);
                }
                if (user.isReal()){
                    holder.realname.setVisibility(View.VISIBLE);
                }else {
                    holder.realname.setVisibility(View.GONE);
                }
                Glide.with(getActivity()).load(user.getImage()).into(holder.photo);
                // An empty hometown shows 暂无; for example, city A with hometown "" gives "现居 A|家乡
                // 暂无".
                holder.city.setText("现居 " + user.getCity() + "|家乡 " + (user.getHometown().equals("") ? "暂无" : user.getHometown()));
                //点击用户头像，进入他的主页
                holder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), UserHomeAty.class);
                        intent.putExtra("userId", user.getUserId());
                        startActivity(intent);
                    }
                });

                holder.favoriteTv.setVisibility(View.VISIBLE);
                holder.favoriteRv.setVisibility(View.VISIBLE);
                // An empty relationship list keeps the nested list visible but with zero items,
                // and the label then ends in 暂无.
                if (user.getRelationship().size() == 0){
                    holder.favoriteTv.setText("TA的觅核：暂无");
                }else {
                    holder.favoriteTv.setText("TA的觅核：");
                }
                //觅核
                holder.favoriteRv.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
                holder.favoriteRv.setAdapter(new RecyclerView.Adapter<MicoreFgFavoriteHolder>() {
                    @NonNull
                    @Override
                    public MicoreFgFavoriteHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                        View view = LayoutInflater.from(getActivity()).inflate(R.layout.cityfg_item_favorite_view, parent, false);
                        return new MicoreFgFavoriteHolder(view);
                    }

                    @Override
                    public void onBindViewHolder(@NonNull MicoreFgFavoriteHolder holder, int i) {
                        holder.favoriteName.setText(user.getRelationship().get(i));
                    }

                    @Override
                    public int getItemCount() {
                        // Caps a row at three entries: five relationships show the first three,
                        // two show both, and none show nothing.
                        return user.getRelationship().size() <= 3 ? user.getRelationship().size() : 3;
                    }
                });
            }

            @Override
            public int getItemCount() {
                return users.size();
            }
        };
        binding.micorefgRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.micorefgRecyclerView.setAdapter(adapter);
    }

    /**
     * 觅巷
     */
    private void getMiCoreList(boolean isRefresh) {
        // A refresh sends only userId, and load-more adds the cursor; a JSONException while
        // building the body is rethrown unchecked, so no request is sent.
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SPUtils.getUserId());
            if (!isRefresh) {
                object.put("time", time);
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.HOME_MICORE, object.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String message, JSONObject data) {
                // The list is cleared only when the reply arrives, so the old rows stay on screen
                // while the request runs.
                if (isRefresh) {
                    users.clear();
                }
                try {
                    time = data.getString("time");
                    JSONArray list = data.getJSONArray("list");
                    for (int i = 0; i < list.length(); i++) {
                        // Each element is turned back into a string and mapped by a new Gson
                        // instance into a RecommendUser.
                        RecommendUser user = new Gson().fromJson(list.get(i).toString(), RecommendUser.class);
                        users.add(user);
                    }
                } catch (JSONException e) {
                    // A reply without "time" or "list" stops parsing here. After a refresh the list
                    // stays cleared, and the code below still runs.
                    e.printStackTrace();
                }
                adapter.notifyDataSetChanged();
                // Both finish calls run whichever gesture started the request, so the indicator of
                // either kind stops.
                binding.micorefgRefreshLayout.finishRefresh();
                binding.micorefgRefreshLayout.finishLoadMore();
            }

            @Override
            public void failure(String errCode, String msg) {
                // A failure leaves users and time unchanged, so the next load-more sends the same
                // cursor again.
                binding.micorefgRefreshLayout.finishRefresh();
                binding.micorefgRefreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * 发起帮帮忙
     *
     * @param toUserId     用户id
     * @param userPosition 点击帮帮忙的用户的位置
     */
    private void helpSubmit(String toUserId, int userPosition) {
        // Unlike getMiCoreList, a JSONException here is only printed, and the request is still
        // sent with whatever fields were added.
        JSONObject dic = new JSONObject();
        try {
            dic.put("userId", SPUtils.getUserId());
            dic.put("toUserId", toUserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        XMHTTP.jsonPost(Constant.HELP_CREATE, dic.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String message, JSONObject data) {
                // Marks the user at userPosition with meet status "1" and rebinds only that row,
                // then opens the help page; userPosition must still index that user when the reply
                // arrives.
                users.get(userPosition).setMeetStatus("1");
                adapter.notifyItemChanged(userPosition);
                Intent intent = new Intent(getActivity(), MyHelpAty.class);
                startActivity(intent);
            }

            // A failed request changes no state and shows nothing.
            @Override
            public void failure(String errCode, String msg) {

            }
        });
    }

    /**
     * Public entry for a full reload, taking the same path as pull-to-refresh.
     */
    public void refreshData() {
        getMiCoreList(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the start on each resume, so the list and the cursor are replaced once the
        // reply succeeds.
        getMiCoreList(true);
    }

    /**
     * Holds the single label of one relationship entry in a row's nested list.
     */
    class MicoreFgFavoriteHolder extends RecyclerView.ViewHolder {
        private TextView favoriteName;

        public MicoreFgFavoriteHolder(@NonNull View itemView) {
            super(itemView);
            favoriteName = (TextView) itemView.findViewById(R.id.cityfgitem_favorite_name);
        }
    }
}
