/*
 * Shows a list of recommended users, with both the other user's and the current user's MBTI type,
 * in a RecyclerView inside a pull-to-refresh layout. Pull-to-refresh, load-more, onResume and
 * refreshData all call getMBTIList, which posts the user id and, for load-more, the saved time
 * cursor. getMBTIList then adds the parsed RecommendUser items to the shared users list and
 * rebinds the adapter. The adapter reads users by position, and tapping a row opens UserHomeAty
 * with that user's id. helpSubmit posts a help request for one user, marks that row's meetStatus
 * and opens MyHelpAty.
 */
package com.braberia.dating.home;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseFragment;
import com.braberia.dating.databinding.MbtiFragmentBinding;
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

public class MBTIFragment extends BaseFragment<MbtiFragmentBinding> {

    /**
     * Built in initAdapter; its item count and rows come straight from users, so any change to
     * users must be followed by a notify call.
     */
    private RecyclerView.Adapter<HomeFgHolder> adapter;
    /**
     * Paging cursor copied from each successful response; it stays empty until the first response
     * and is sent only on load-more.
     */
    private String time = "";
    /**
     * Shared by the adapter and the request callbacks; a refresh replaces its contents and a
     * load-more appends to them.
     */
    private ArrayList<RecommendUser> users = new ArrayList<>();

    @Override
    public void initView() {
        initAdapter();
    }

    private void initAdapter() {
        binding.mbtifgRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh asks for the first page without a cursor.
                getMBTIList(true);
            }
        });
        binding.mbtifgRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A load-more sends the stored cursor and appends the results.
                getMBTIList(false);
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
            public void onBindViewHolder(@NonNull HomeFgHolder holder, int position) {
                // The row's data comes from users at this position, so it stays correct only while
                // users and the adapter are kept in step.
                RecommendUser user = users.get(position);
                //赋值
                holder.nickName.setText(user.getNickname());
                holder.age.setText(user.getAge());
                // Only the string "1" selects the blue male style; any other value gets the pink
                // female style.
                if (user.getGender().equals("1")) {
                    holder.genderIcon.setImageResource(R.mipmap.cityfg_item_man_icon);
                    holder.genderll.setBackgroundResource(R.drawable.cityfg_item_man_bg);
                    holder.age.setTextColor(0xFF00D1FF);
                } else {
                    holder.genderIcon.setImageResource(R.mipmap.cityfg_item_woman_icon);
                    holder.genderll.setBackgroundResource(R.drawable.cityfg_item_woman_bg);
                    holder.age.setTextColor(0xFFFF72B5);
                }
                if (user.isReal()) {
                    holder.realname.setVisibility(View.VISIBLE);
                } else {
                    holder.realname.setVisibility(View.GONE);
                }
                Glide.with(getActivity()).load(user.getImage()).into(holder.photo);
                // Example: city "A" with hometown "" gives "现居 A|家乡 暂无"; a non-empty hometown is
                // shown as it is.
                holder.city.setText("现居 " + user.getCity() + "|家乡 " + (user.getHometown().equals("") ? "暂无" : user.getHometown()));
                // 点击进入个人主页
                holder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), UserHomeAty.class);
                        intent.putExtra("userId", user.getUserId());
                        startActivity(intent);
                    }
                });
                // The layout is shared with another list; here the favourites list is hidden and
                // the text line shows the MBTI types instead.
                holder.favoriteRv.setVisibility(View.GONE);
                //显示双方的MBTI
                holder.favoriteTv.setVisibility(View.VISIBLE);
                // Example: mbti "INTJ" and mymbti "" give "TA的MBTI:INTJ  您的MBTI:暂无".
                holder.favoriteTv.setText("TA的MBTI:" + (user.getMbti().equals("") ? "暂无" : user.getMbti()) + "  您的MBTI:" + (user.getMymbti().equals("") ? "暂无" : user.getMymbti()));
            }

            @Override
            public int getItemCount() {
                return users.size();
            }
        };
        binding.mbtifgRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.mbtifgRecyclerView.setAdapter(adapter);
    }

    /**
     * 获取列表
     * isRefresh是否刷新
     */
    private void getMBTIList(boolean isRefresh) {
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SPUtils.getUserId());
            // The first page has no time field; later pages carry the cursor returned by the
            // previous response.
            if (!isRefresh) {
                object.put("time", time);
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.HOME_MBTI, object.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String code, JSONObject response) {
                // The list is cleared only once a refresh succeeds, so the old rows stay visible
                // during the request. For example, 10 rows followed by a refresh returning 8 gives
                // 8 rows; a load-more returning 8 then gives 16.
                if (isRefresh) {
                    users.clear();
                }
                try {
                    // Overwrites the cursor so the next load-more continues from this response; a
                    // missing key throws before any items are added.
                    time = response.getString("time");
                    JSONArray jsonArray = response.getJSONArray("list");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Each array element is turned back into a string and mapped field by
                        // field onto RecommendUser.
                        RecommendUser user = new Gson().fromJson(jsonArray.get(i).toString(), RecommendUser.class);
                        users.add(user);
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                // A full rebind, because a refresh may both remove and add rows.
                adapter.notifyDataSetChanged();
                // Both calls are made whichever action started the request, so neither the refresh
                // header nor the load-more footer keeps spinning.
                binding.mbtifgRefreshLayout.finishRefresh();
                binding.mbtifgRefreshLayout.finishLoadMore();
            }

            @Override
            public void failure(String code, String message) {
                // On failure, users and time are left unchanged and only the indicators are
                // stopped.
                binding.mbtifgRefreshLayout.finishRefresh();
                binding.mbtifgRefreshLayout.finishLoadMore();
            }
        });
    }

    //求助
    private void helpSubmit(String toUserId, int userPosition) {
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SPUtils.getUserId());
            object.put("toUserId", toUserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        XMHTTP.jsonPost(Constant.HELP_CREATE, object.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String code, JSONObject response) {
                // The row is found by its position at submit time; only that row is marked "1" and
                // redrawn before MyHelpAty opens.
                users.get(userPosition).setMeetStatus("1");
                adapter.notifyItemChanged(userPosition);
                Intent intent = new Intent(getActivity(), MyHelpAty.class);
                startActivity(intent);
            }

            @Override
            public void failure(String code, String message) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads the first page, which replaces the list on success.
        getMBTIList(true);
    }

    /**
     * 刷新列表
     */
    public void refreshData() {
        // Public entry point for reloading the first page.
        getMBTIList(true);
    }

}
