/*
 * Lets the user pick interest tags and saves them to the server. On start the screen fetches
 * interest categories and shows each one as a row in a vertical list, with that row's tags in a
 * grid. Tapping a tag turns it on or off, with at most 10 on across all categories. The on/off
 * state lives only in each item's selected flag inside favorites, which the grid click handlers,
 * getSelectCount and updateFavorite all read. The confirm button posts the selected ids only when
 * 3 to 10 are chosen, and closes the screen on success.
 */
package com.braberia.dating.my;

import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.FavoriteAtyBinding;
import com.braberia.dating.model.Favorite;
import com.braberia.dating.other.Constant;
import com.braberia.dating.ui.XMGridView;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.Utils;
import com.braberia.dating.utils.XMHTTP;
import com.tendcloud.tenddata.TalkingDataSDK;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// 兴趣爱好页面
public class FavoriteAty extends BaseActivity<FavoriteAtyBinding> {

    /**
     * Filled only by the success callback of getFavoriteList. Each Favorite is one category whose
     * getList holds the taggable items and their selected flags.
     */
    private ArrayList<Favorite> favorites=new ArrayList<>();

    @Override
    protected void initViews() {
        binding.favoriteatyTitlebar.commontitlebarTitle.setText("兴趣爱好");

        binding.favoriteatyTitlebar.commontitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The adapter must exist before the request starts, because the response callback calls
        // adapter.notifyDataSetChanged.
        setRecyclerAdapter();//设置列表数据和样式
        getFavoriteList();//请求数据

        binding.favoriteatyOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TalkingDataSDK.onEvent(FavoriteAty.this, "确定点击",null);
                updateFavorite();//更新兴趣爱好
            }
        });
    }

    /**
     * Reads favorites directly, so the list stays empty until the fetch adds rows and notifies it.
     */
    private RecyclerView.Adapter<FavoriteHoler> adapter;

    private void setRecyclerAdapter() {
        adapter = new RecyclerView.Adapter<FavoriteHoler>() {
            @NonNull
            @Override
            public FavoriteHoler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(FavoriteAty.this).inflate(R.layout.favorite_listitem_view, parent, false);
                return new FavoriteHoler(view);
            }

            @Override
            public void onBindViewHolder(@NonNull FavoriteHoler holer, int position) {
                Favorite favorite = favorites.get(position);
                holer.title.setText(favorite.getInterestTypeName());
                // A new grid adapter is made on every bind and captures this row's category, so
                // the cells always show the current flags of that category's items.
                holer.tagGv.setAdapter(new BaseAdapter() {

                    @Override
                    public int getCount() {
                        return favorite.getList().size();
                    }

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
                        // Inflates a fresh cell on every call and ignores convertView, so each
                        // cell gets its own click listener tied to its position.
                        View view = View.inflate(FavoriteAty.this, R.layout.favorite_item_view, null);
                        RelativeLayout rootview = (RelativeLayout) view.findViewById(R.id.favoriteitemview_rootview);
                        TextView name = (TextView) view.findViewById(R.id.favoriteitemview_name);
                        name.setText(favorite.getList().get(position).getInterestName());

                        // Four cells fit across the screen, each (screen width − 42dp) / 4 wide.
                        // For example, on a 1080px screen where 42dp converts to 126px, each cell
                        // is (1080 − 126) / 4 = 238px.
                        int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
                        ViewGroup.LayoutParams layoutParams = rootview.getLayoutParams();
                        layoutParams.width=((screenWidth-Utils.dip2px(FavoriteAty.this,42))/4);
                        rootview.setLayoutParams(layoutParams);

                        // The first look comes from the model flag, so a rebind keeps what the
                        // user selected.
                        if (favorite.getList().get(position).isSelected()){
                            rootview.setBackgroundResource(R.drawable.favorite_item_select_bg);
                            name.setTextColor(Color.WHITE);
                        }else {
                            rootview.setBackgroundResource(R.drawable.favoriteaty_item_default_bg);
                            name.setTextColor(Color.BLACK);
                        }

                        // A tap changes both the view and the model flag. Turning a tag off is
                        // always allowed. Turning one on is allowed only while the total across
                        // all categories is below 10; at 10 a toast appears and nothing changes.
                        rootview.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (favorite.getList().get(position).isSelected()){
                                    rootview.setBackgroundResource(R.drawable.favoriteaty_item_default_bg);
                                    name.setTextColor(Color.BLACK);
                                    favorite.getList().get(position).setSelected(false);
                                }else {
                                    // The count is taken before this item is set, so with 9
                                    // already selected the tap succeeds and makes 10.
                                    if (getSelectCount()<10){
                                        rootview.setBackgroundResource(R.drawable.favorite_item_select_bg);
                                        name.setTextColor(Color.WHITE);
                                        favorite.getList().get(position).setSelected(true);
                                    }else {
                                        Toast.makeText(FavoriteAty.this,"最多可选择10个兴趣爱好",Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        });

                        return view;
                    }
                });

                // Only the last row shows the bottom spacer. Other rows hide it explicitly,
                // because a recycled holder keeps the visibility from its previous bind.
                if (favorites.size()-1==position){
                    holer.bottomView.setVisibility(View.VISIBLE);
                }else {
                    holer.bottomView.setVisibility(View.GONE);
                }
            }

            @Override
            public int getItemCount() {
                return favorites.size();
            }
        };

        binding.favoriteatyRecyclerView.setHasFixedSize(true);
        binding.favoriteatyRecyclerView.setAdapter(adapter);
        binding.favoriteatyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Walks every item of every category and counts the selected flags. An empty list gives 0. It
     * runs on each select tap and twice in updateFavorite.
     */
    private int getSelectCount(){
        int count=0;
        for (int i=0;i<favorites.size();i++){
            for (int k=0;k<favorites.get(i).getList().size();k++){
                if (favorites.get(i).getList().get(k).isSelected()){
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Caches the title, tag grid and bottom spacer of one category row.
     */
    class FavoriteHoler extends RecyclerView.ViewHolder {
        private TextView title;
        private XMGridView tagGv;
        private View bottomView;

        public FavoriteHoler(View view) {
            super(view);
            title = view.findViewById(R.id.favoriteitem_title);
            tagGv = view.findViewById(R.id.favoriteitem_taggv);
            bottomView=view.findViewById(R.id.favoriteitem_bottomview);
        }
    }

    // 获取爱好列表
    private void getFavoriteList() {
        // The request body is {"userId": ...}. A JSONException here is rethrown unchecked.
        JSONObject jsonRequest = new JSONObject();
        try {
            jsonRequest.put("userId", SPUtils.getUserId());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        // On success, each element of the "list" array is turned into a Favorite by Gson and
        // appended, followed by one notifyDataSetChanged. A missing "list" key becomes a
        // RuntimeException. A failure is ignored, so the list stays empty.
        XMHTTP.jsonPost(Constant.FAVORITE_LIST, jsonRequest.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String response, JSONObject object) {
                try {
                    JSONArray list = object.getJSONArray("list");
                    for (int i = 0; i < list.length(); i++) {
                        Favorite favorite=new Gson().fromJson(list.get(i).toString(),Favorite.class);
                        favorites.add(favorite);//将数据添加到列表
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failure(String response, String msg) {

            }
        });
    }

    // 更新兴趣爱好
    private void updateFavorite() {
        // Accepts 3 to 10 selections inclusive. Because the toggle already caps at 10, the toast
        // is reached in practice when fewer than 3 are selected; for example, 2 selected shows the
        // toast.
        if (getSelectCount()>=3&&getSelectCount()<=10){
            JSONObject jsonRequest = new JSONObject();
            JSONArray jsonArray=new JSONArray();
            for (int favorite=0;favorite<favorites.size();favorite++) {
                for (int favoriteItem = 0; favoriteItem < favorites.get(favorite).getList().size(); favoriteItem++) {
                    if (favorites.get(favorite).getList().get(favoriteItem).isSelected()){
                        // Ids are sent as strings (interestId 7 becomes "7"), in category order
                        // and then item order.
                        jsonArray.put(favorites.get(favorite).getList().get(favoriteItem).getInterestId()+"");
                    }
                }
            }
            // The body becomes {"interest":[...],"userId":...}. A JSONException is only printed,
            // and the request is still sent.
            try {
                jsonRequest.put("interest",jsonArray);
                jsonRequest.put("userId", SPUtils.getUserId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            XMHTTP.jsonPost(Constant.FAVORITE_UPDATE, jsonRequest.toString(), false, new XMHTTP.HttpCallback() {
                @Override
                public void success(String response, JSONObject obj) {
                    // Closes only on success. A failure leaves the screen open with the selections
                    // intact.
                    finish();
                }

                @Override
                public void failure(String response, String msg) {

                }
            });
        }else {
            Toast.makeText(this,"至少选择3个兴趣爱好",Toast.LENGTH_SHORT).show();
        }
    }
}
