/*
 * Builds the home "recommend" page: a padded top area, a banner with a row of dots, and a user
 * list with pull-to-refresh and load-more. getRecommendView must be called first, since it sets
 * the view fields that every other method and callback uses. getRecommendList posts the user id,
 * plus the saved time cursor on load-more, and its success callback fills users. A successful
 * refresh also calls getTopBanner, which replaces banners and rebuilds the banner and its dots.
 * The banner's page listener writes bannerPosition, and the dot adapter reads it to pick the
 * highlighted dot.
 */
package com.braberia.dating.old;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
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
import com.google.gson.JsonSyntaxException;
import com.makeramen.roundedimageview.RoundedImageView;
import com.braberia.dating.R;
import com.braberia.dating.home.UserHomeAty;
import com.braberia.dating.mbti.MBTIHomeAty;
import com.braberia.dating.model.RecommendUser;
import com.braberia.dating.other.Constant;
import com.braberia.dating.other.XMWebAty;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.Utils;
import com.braberia.dating.utils.XMHTTP;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//分页-首页-推荐
public class RecommendPager {

    /**
     * Must be an Activity, since setSpaceView casts it to one. It is also used for Glide loads and
     * for starting screens.
     */
    private Context context;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private View spaceView;
    private Banner bannerView;
    private RecyclerView.Adapter<RecommendPagerHolder> adapter;
    /**
     * Paging cursor taken from each successful list response. It stays empty until the first one
     * and is sent only with load-more requests.
     */
    private String time = "";
    /**
     * Backing list of the user adapter. Refresh responses clear it first and load-more responses
     * append to it.
     */
    private ArrayList<RecommendUser> users = new ArrayList<>();
    /**
     * The banner adapter and the dot adapter both read this one list, so it is cleared and
     * refilled in place and never reassigned.
     */
    private ArrayList<com.braberia.dating.model.Banner> banners = new ArrayList<>();
    private RecyclerView.Adapter<RecommendBannerIndicatorHolder> indicatorAdapter;
    /**
     * Index of the selected banner page. It starts at 0, so the first dot is highlighted before
     * any page change.
     */
    private int bannerPosition = 0;
    private RecyclerView bannerIndicator;

    /**
     * Only stores the context. No view exists until getRecommendView runs.
     */
    public RecommendPager(Context context) {
        this.context = context;
    }

    //获取视图
    public View getRecommendView() {
        View view = View.inflate(context, R.layout.recommend_pager, null);
        recyclerView = view.findViewById(R.id.recommendpager_recyclerView);
        refreshLayout = view.findViewById(R.id.recommendpager_refreshLayout);
        spaceView = view.findViewById(R.id.recommendpager_spaceview);
        bannerView = view.findViewById(R.id.recommendpager_topbanner);
        // Every view field is assigned here, and the steps below dereference them, so none of
        // those methods may run before these lookups.
        bannerIndicator = view.findViewById(R.id.recommendpager_indicator);
        //1.设置顶部空余区域
        setSpaceView();
        //2.设置适配器
        initAdapter();
        //2.1.设置指示器适配器
        setIndicatorAdapter();
        //3.获取推荐列表数据
        getRecommendList(true);
        // The list request started above answers asynchronously, so the view is returned empty and
        // filled when the response arrives.
        return view;
    }

    //1.设置顶部空余区域
    private void setSpaceView() {
        ViewGroup.LayoutParams params = spaceView.getLayoutParams();
        // The height is 54 dp converted to pixels plus the status bar height. For example, at a
        // density of 3 with a 72 px status bar it gives 162 + 72 = 234 px.
        params.height = Utils.dip2px(context, 54) + Utils.getStatusBarHeight((Activity) context);
        spaceView.setLayoutParams(params);
    }

    //2.设置适配器
    private void initAdapter(){
        //2.1.设置刷新时的回调
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh sends no time, so the server starts the list over.
                getRecommendList(true);
            }
        });
        //2.2.设置加载更多时的回调
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Passing false makes the request carry the saved time, so the next page follows
                // the rows already shown.
                getRecommendList(false);
            }
        });
        //3.设置适配器
        adapter = new RecyclerView.Adapter<RecommendPagerHolder>() {
            @NonNull
            @Override
            public RecommendPagerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = View.inflate(context, R.layout.homecityfg_listitem, null);
                return new RecommendPagerHolder(view);
            }
            @Override
            public void onBindViewHolder(@NonNull RecommendPagerHolder holder, int position) {
                // This user is captured by the click listener and the nested interest adapter
                // below. Both therefore act on the user bound last to this row.
                RecommendUser user = users.get(position);

                holder.nickName.setText(user.getNickname());
                holder.age.setText(user.getAge() + "岁");
                // Only the string "1" selects the man icon and background. Every other value gets
                // the woman pair.
                if(user.getGender().equals("1")){
                    holder.genderIcon.setImageResource(R.mipmap.cityfg_item_man_icon);
                    holder.genderll.setBackgroundResource(R.drawable.cityfg_item_man_bg);
                }else{
                    holder.genderIcon.setImageResource(R.mipmap.cityfg_item_woman_icon);
                    holder.genderll.setBackgroundResource(R.drawable.cityfg_item_woman_bg);
                }

                // The real-name badge is removed from layout with GONE, not just hidden, when the
                // user is not verified.
                if(user.isReal())
                    holder.realname.setVisibility(View.VISIBLE);
                else
                    holder.realname.setVisibility(View.GONE);

                Glide.with(context).load(user.getImage()).into(holder.photo);
                holder.city.setText(user.getCity() + " / 家乡 " + user.getHometown());

                holder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, UserHomeAty.class);
                        intent.putExtra("userId", user.getUserId());
                        context.startActivity(intent);
                    }
                });
                // A recycled row can show a different user, so each bind gives the interest list a
                // fresh horizontal layout manager and an adapter bound to this user.
                holder.favoriteRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                holder.favoriteRv.setAdapter(new RecyclerView.Adapter<RecommendFavoriteHolder>() {
                    @NonNull
                    @Override
                    public RecommendFavoriteHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                        View view = LayoutInflater.from(context).inflate(R.layout.cityfg_item_favorite_view, parent, false);
                        return new RecommendFavoriteHolder(view);
                    }
                    @Override
                    public void onBindViewHolder(@NonNull RecommendFavoriteHolder holder, int position) {
                        // Position stays below 3 because the count below is capped.
                        holder.favoriteName.setText(user.getInterest().get(position));
                    }
                    @Override
                    public int getItemCount() {
                        // Shows at most three interests: five interests give 3 items, and two give
                        // 2.
                        return user.getInterest().size() <= 3 ? user.getInterest().size() : 3;
                    }
                });
            }

            @Override
            public int getItemCount() {
                return users.size();
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }

    //3.获取推荐列表数据
    private void getRecommendList(boolean isRefresh) {
        //1.组织参数
        JSONObject object = new JSONObject();
        try {
            // The user id goes into every list request. The time field is added only for
            // load-more.
            object.put("userId", SPUtils.getUserId());
            if(!isRefresh)
                object.put("time", time);
        } catch (JSONException e) {
            // A failure while building the body is rethrown unchecked, and no request is sent.
            throw new RuntimeException(e);
        }
        //2.发送请求
        XMHTTP.jsonPost(Constant.HOME_CITY, object.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String code, JSONObject data) {
                // Old rows are cleared only once new data has arrived, so a failed refresh leaves
                // the list as it was. The banner is reloaded only after a successful refresh.
                if(isRefresh){
                    users.clear();
                    getTopBanner();
                }
                //1.获取时间
                try {
                    // The time is read before the list. If "time" is missing, the catch skips the
                    // list too, and users stays empty after a refresh.
                    time = data.getString("time");
                    //2.解析json数组
                    JSONArray list = data.getJSONArray("list");
                    for(int i = 0; i < list.length(); i++) {
                        // Each item is turned back into a JSON string and mapped by Gson onto
                        // RecommendUser.
                        RecommendUser user = new Gson().fromJson(list.get(i).toString(), RecommendUser.class);
                        users.add(user);
                    }
                } catch (JSONException | JsonSyntaxException e) {
                    // A response without "time" or "list", or with a list item that cannot be
                    // read, keeps what was read so far, and the spinners are still ended below.
                    e.printStackTrace();
                }
                // The whole list is redrawn. Both finish calls are made because this callback does
                // not know whether a refresh or a load-more started it.
                adapter.notifyDataSetChanged();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void failure(String msg, String code) {
                // Failure only stops the spinners. The users list and the time cursor keep their
                // values.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    //4.获取顶部Banner数据
    private void getTopBanner() {
        //1.组织参数
        JSONObject object = new JSONObject();
        try {
            // The body carries only a fixed position value.
            object.put("position", "111");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //2.发送请求
        XMHTTP.jsonPost(Constant.RECOMMEND_TOP_BANNER, object.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String code, JSONObject object) {
                // Each successful banner response with a list replaces the whole banner list
                // instead of adding to it. Without one, the old banners stay.
                try {
                    // If the response has no list, the exception fires before the clear. The
                    // current banners and dots then stay as they are.
                    JSONArray list = object.getJSONArray("list");
                    banners.clear();
                    for(int i = 0; i < list.length(); i++) {
                        com.braberia.dating.model.Banner banner = new Gson().fromJson(list.get(i).toString(), com.braberia.dating.model.Banner.class);
                        banners.add(banner);
                    }
                    // With exactly one banner, automatic looping and swiping are both turned off.
                    if(banners.size() == 1) {
                        bannerView.isAutoLoop(false);
                        bannerView.setUserInputEnabled(false);
                    }
                    // The dot row appears only for two or more banners. With zero or one, it is
                    // removed from layout.
                    if(banners.size() > 1){
                        bannerIndicator.setVisibility(View.VISIBLE);
                    }else{
                        bannerIndicator.setVisibility(View.GONE);
                    }
                    // Each successful banner response sets a new banner adapter over the refilled
                    // list, then redraws the dots to match the new count.
                    initBanner();
                    indicatorAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Errors are ignored, and whatever banners were shown before remain.
            @Override public void failure(String msg, String code) { }
        });
    }

    private void setIndicatorAdapter() {
        indicatorAdapter = new RecyclerView.Adapter<RecommendBannerIndicatorHolder>() {
            @NonNull
            @Override
            public RecommendBannerIndicatorHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recpager_topbanner_indi, parent, false);
                return new RecommendBannerIndicatorHolder(view);
            }
            @Override
            public void onBindViewHolder(@NonNull RecommendBannerIndicatorHolder holder, int position) {
                // Each dot has two child views: the selected one is shown only at bannerPosition,
                // and the normal one everywhere else.
                if(position == bannerPosition){
                    holder.indicatorNormal.setVisibility(View.GONE);
                    holder.indicatorSelected.setVisibility(View.VISIBLE);
                }else{
                    holder.indicatorNormal.setVisibility(View.VISIBLE);
                    holder.indicatorSelected.setVisibility(View.GONE);
                }
                // Only the last dot drops its trailing spacer. With three banners, dots 0 and 1
                // keep theirs and dot 2 hides it.
                if(position == banners.size() - 1){
                    holder.indicatorSpace.setVisibility(View.GONE);
                }else{
                    holder.indicatorSpace.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public int getItemCount() {
                // The dot count follows the banners list, so it is zero until the first banner
                // response.
                return banners.size();
            }
        };
        // The dots are laid out as a horizontal row.
        bannerIndicator.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        bannerIndicator.setAdapter(indicatorAdapter);
    }
    //5.初始化Banner
    private void initBanner() {
        bannerView.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {
                // Stores the position the banner reports and redraws all dots, so the highlight
                // moves to that index.
                bannerPosition = position;
                indicatorAdapter.notifyDataSetChanged();
            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The banners list is handed to the adapter, so the banner shows whatever that list holds
        // when it binds.
        bannerView.setAdapter(new BannerImageAdapter<com.braberia.dating.model.Banner>(banners) {
            @Override
            public void onBindView(BannerImageHolder holder, com.braberia.dating.model.Banner data, int position, int size) {
                //这里就是简单的加载图片了，不需要特殊处理
                Glide.with(context).load(data.getImage()).into(holder.imageView);
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Type "1" opens the in-app web screen with the banner's param and title.
                        // Type "3" opens the MBTI home screen. Any other type does nothing on tap.
                        String type = data.getType();// 1:url， 3:MBTI测试
                        switch (type){
                            case "1":
                                Intent intent = new Intent(context, XMWebAty.class);
                                intent.putExtra("url", data.getParam());
                                intent.putExtra("title", data.getTitle());
                                context.startActivity(intent);
                                break;
                            case "3":
                                intent = new Intent(context, MBTIHomeAty.class);
                                context.startActivity(intent);
                                break;
                        }
                    }
                });
            }
        });
    }

    /**
     * Holds the views of one user row, looked up once when the row is created and reused on every
     * bind.
     */
    class RecommendPagerHolder extends RecyclerView.ViewHolder{
        private TextView nickName;//昵称
        private RoundedImageView photo;//头像
        private TextView realname;//是否实名
        private LinearLayout genderll;//性别布局
        private ImageView genderIcon;//性别图标
        private TextView age;//年龄
        private TextView city;//家乡
        private RecyclerView favoriteRv;//兴趣
        private LinearLayout rootView;//整个视图

        public RecommendPagerHolder(@NonNull View itemView) {
            super(itemView);
            nickName = itemView.findViewById(R.id.homecityfg_nickname);
            photo = itemView.findViewById(R.id.homecityfg_photo);
            realname = itemView.findViewById(R.id.homecityfg_realname);
            genderll = itemView.findViewById(R.id.homecityfg_genderll);
            genderIcon = itemView.findViewById(R.id.homecityfg_gendericon);
            age = itemView.findViewById(R.id.homecityfg_age);
            city = itemView.findViewById(R.id.homecityfg_city);
            favoriteRv = itemView.findViewById(R.id.homecityfg_favorite_rv);
            rootView = itemView.findViewById(R.id.homecityfg_rootview);
        }
    }

    /**
     * Holds the single label of one interest chip.
     */
    class RecommendFavoriteHolder extends RecyclerView.ViewHolder{
        private TextView favoriteName;

        public RecommendFavoriteHolder(@NonNull View itemView) {
            super(itemView);
            favoriteName = itemView.findViewById(R.id.cityfgitem_favorite_name);
        }
    }

    /**
     * Holds the normal dot, the selected dot and the trailing spacer of one indicator position.
     */
    class RecommendBannerIndicatorHolder extends RecyclerView.ViewHolder{
        private View indicatorNormal;
        private View indicatorSelected;
        private View indicatorSpace;

        public RecommendBannerIndicatorHolder(@NonNull View itemView) {
            super(itemView);
            indicatorNormal = itemView.findViewById(R.id.recbanner_indi_normal);
            indicatorSelected = itemView.findViewById(R.id.recbanner_indi_select);
            indicatorSpace = itemView.findViewById(R.id.recbanner_indi_space);
        }
    }
}
