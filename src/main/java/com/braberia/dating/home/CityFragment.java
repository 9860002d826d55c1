/*
 * Shows a pull-to-refresh, paginated list of user cards from the city endpoint, beneath an image
 * carousel whose taps open a web page or an in-app screen. The users list backs the card adapter.
 * The banners list backs both the carousel and a row of indicator dots, linked by bannerPosition,
 * which the carousel's page listener writes and the dots read when they rebind. A refresh clears
 * the users and asks for the first page without a cursor, while load-more sends the time cursor
 * saved from the last response and appends. initView builds both adapters before the first banner
 * request, and onResume reloads the first page of users whenever the fragment resumes.
 */
package com.braberia.dating.home;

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
import com.braberia.dating.databinding.CityFragmentBinding;
import com.braberia.dating.mbti.MBTIHomeAty;
import com.braberia.dating.model.Banner;
import com.braberia.dating.model.RecommendUser;
import com.braberia.dating.my.MyHelpAty;
import com.braberia.dating.my.MyStyleAty;
import com.braberia.dating.my.RedGreenLineAty;
import com.braberia.dating.other.Constant;
import com.braberia.dating.other.XMWebAty;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.XMHTTP;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tendcloud.tenddata.TalkingDataSDK;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CityFragment extends BaseFragment<CityFragmentBinding> {

    /**
     * Paging cursor taken from the last city-list response and sent only on load-more. It stays
     * empty until a response arrives.
     */
    private String time = "";
    /**
     * Backing list for the card adapter. It is cleared only inside a successful refresh response,
     * so a failed refresh leaves the old cards showing.
     */
    private ArrayList<RecommendUser> users = new ArrayList<>();
    private RecyclerView.Adapter<HomeFgHolder> adapter;
    /**
     * Shared list: initBanner passes it to the carousel adapter, and the indicator adapter takes
     * its dot count from its size.
     */
    private ArrayList<Banner> banners = new ArrayList<>();
    private RecyclerView.Adapter<CityFgBannerIndicatorHolder> indicatorAdapter;
    /**
     * Index of the selected carousel page, set in onPageSelected and compared against each dot's
     * position during binding.
     */
    private int bannerPosition = 0;
    /**
     * Remembers which carousel view already has the page listener, so repeated banner loads do not
     * stack listeners. If the binding's carousel view is a different object, the listener is added
     * to that view.
     */
    private View pageListenerBanner;

    @Override
    public void initView() {
        // Both adapters are created before getTopBanner, because its success callback calls
        // indicatorAdapter.notifyDataSetChanged, and that field must already be set.
        initAdapter();
        setIndicatorAdapter();

        // Only the carousel is requested here; the first page of users is requested from onResume.
        getTopBanner();
    }

    private void initAdapter() {
        binding.cityfgRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-down resets list paging and also reloads the carousel.
                getCityList(true);

                getTopBanner();
            }
        });
        binding.cityfgRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more appends the next page, using the time cursor saved from the previous
                // response.
                getCityList(false);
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
                // Position indexes directly into users, so the list and getItemCount must stay in
                // step until notifyDataSetChanged runs.
                RecommendUser user = users.get(position);
                holder.nickName.setText(user.getNickname());
                holder.age.setText(user.getAge());
                // A gender value of "1" gets the blue icon, background and age colour; any other
                // string gets the pink set.
                if (user.getGender().equals("1")) {
                    holder.genderIcon.setImageResource(R.mipmap.cityfg_item_man_icon);
                    holder.genderll.setBackgroundResource(R.drawable.cityfg_item_man_bg);
                    holder.age.setTextColor(0xFF00D1FF);
                } else {
                    holder.genderIcon.setImageResource(R.mipmap.cityfg_item_woman_icon);
                    holder.genderll.setBackgroundResource(R.drawable.cityfg_item_woman_bg);
                    holder.age.setTextColor(0xFFFF72B5);
                }
                // Visibility is set both ways because recycled rows keep whatever state the
                // previous user left.
                if (user.isReal()) {
                    holder.realname.setVisibility(View.VISIBLE);
                } else {
                    holder.realname.setVisibility(View.GONE);
                }
                Glide.with(getActivity()).load(user.getImage()).into(holder.photo);
                // An empty hometown is replaced by placeholder text, so the line never ends with a
                // bare label.
                holder.city.setText("现居 " + user.getCity() + "|家乡 " + (user.getHometown().equals("") ? "暂无" : user.getHometown()));
                // The listener captures this bind's user. Setting it on every bind keeps a
                // recycled row opening the profile of the user it currently shows.
                holder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), UserHomeAty.class);
                        intent.putExtra("userId", user.getUserId());
                        startActivity(intent);
                    }
                });


                //兴趣爱好
                if (user.getInterest().size() == 0) {
                    // With no interests, a text label stands in for the empty tag row.
                    holder.favoriteTv.setVisibility(View.VISIBLE);
                    holder.favoriteTv.setText("暂无兴趣爱好");
                } else {
                    holder.favoriteTv.setVisibility(View.GONE);
                }
                // A new horizontal layout manager and inner adapter are built on every bind. The
                // inner adapter reads the bound user's interest list directly.
                holder.favoriteRv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                holder.favoriteRv.setAdapter(new RecyclerView.Adapter<CityFgFavoriteHolder>() {
                    @NonNull
                    @Override
                    public CityFgFavoriteHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                        View view = LayoutInflater.from(getActivity()).inflate(R.layout.cityfg_item_favorite_view, parent, false);
                        return new CityFgFavoriteHolder(view);
                    }

                    @Override
                    public void onBindViewHolder(@NonNull CityFgFavoriteHolder holder, int position) {
                        holder.favoriteName.setText(user.getInterest().get(position));
                    }

                    @Override
                    public int getItemCount() {
                        // Shows at most three tags: five interests display the first three, and
                        // two interests display both.
                        return user.getInterest().size() <= 3 ? user.getInterest().size() : 3;
                    }
                });
            }

            @Override
            public int getItemCount() {
                return users.size();
            }
        };

        // Vertical list of cards, backed by the adapter built above.
        binding.cityfgRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.cityfgRecyclerView.setAdapter(adapter);
    }

    /**
     * Holds the single label for one interest tag inside a card's horizontal row.
     */
    class CityFgFavoriteHolder extends RecyclerView.ViewHolder {

        private TextView favoriteName;

        public CityFgFavoriteHolder(@NonNull View itemView) {
            super(itemView);
            favoriteName = (TextView) itemView.findViewById(R.id.cityfgitem_favorite_name);
        }
    }

    private void setIndicatorAdapter() {
        // Draws one dot per banner. It reads only banners and bannerPosition, so any change to
        // either needs notifyDataSetChanged.
        indicatorAdapter = new RecyclerView.Adapter<CityFgBannerIndicatorHolder>() {
            @NonNull
            @Override
            public CityFgBannerIndicatorHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recpager_topbanner_indi, parent, false);
                return new CityFgBannerIndicatorHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull CityFgBannerIndicatorHolder holder, int position) {
                // With four banners and bannerPosition 2, dot 2 shows its selected view and dots
                // 0, 1 and 3 show the normal view.
                if (position == bannerPosition) {
                    holder.indicatorNormal.setVisibility(View.GONE);
                    holder.indicatorSelected.setVisibility(View.VISIBLE);
                } else {
                    holder.indicatorNormal.setVisibility(View.VISIBLE);
                    holder.indicatorSelected.setVisibility(View.GONE);
                }
                // The last dot hides its trailing spacer so the row has no gap after it. With four
                // banners, only position 3 hides it.
                if (position == banners.size() - 1) {
                    holder.indicatorSpace.setVisibility(View.GONE);
                } else {
                    holder.indicatorSpace.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public int getItemCount() {
                return banners.size();
            }
        };
        binding.cityfgIndicator.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.cityfgIndicator.setAdapter(indicatorAdapter);
    }

    /**
     * Each dot has a normal view and a selected view, exactly one of which is visible, plus a
     * spacer after it.
     */
    class CityFgBannerIndicatorHolder extends RecyclerView.ViewHolder {
        private View indicatorNormal;
        private View indicatorSelected;
        private View indicatorSpace;

        public CityFgBannerIndicatorHolder(@NonNull View itemView) {
            super(itemView);
            indicatorNormal = itemView.findViewById(R.id.recbanner_indi_normal);
            indicatorSelected = itemView.findViewById(R.id.recbanner_indi_select);
            indicatorSpace = itemView.findViewById(R.id.recbanner_indi_space);
        }
    }

    /**
     * The request body always carries the current userId. The time cursor is added only when
     * appending a page.
     */
    private void getCityList(boolean isRefresh) {
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SPUtils.getUserId());
            if (!isRefresh)
                object.put("time", time);
        } catch (JSONException e) {
            // A failure while building the request JSON is rethrown unchecked rather than sent as
            // a partial body.
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.HOME_CITY, object.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject response) {
                // Clearing happens inside the success callback, so existing cards stay on screen
                // until replacement data arrives.
                if (isRefresh)
                    users.clear();
                try {
                    // Every response overwrites the cursor, refreshes included, so the next
                    // load-more continues from the latest page received.
                    time = response.getString("time");
                    JSONArray array = response.getJSONArray("list");
                    for (int i = 0; i < array.length(); i++) {
                        // Each array element is turned back into a string and parsed by Gson into
                        // a RecommendUser.
                        RecommendUser user = new Gson().fromJson(array.get(i).toString(), RecommendUser.class);
                        users.add(user);
                    }
                }catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                // A full redraw is used because a refresh may have replaced every row.
                adapter.notifyDataSetChanged();
                // Both finish calls run whichever gesture started the request, so the active
                // spinner stops in either case.
                binding.cityfgRefreshLayout.finishRefresh();
                binding.cityfgRefreshLayout.finishLoadMore();
            }

            @Override
            public void failure(String code, String message) {
                // On failure the spinners are stopped and the list is left as it was.
                binding.cityfgRefreshLayout.finishRefresh();
                binding.cityfgRefreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Sends a fixed position value and replaces the banners list with the response.
     */
    private void getTopBanner() {
        JSONObject object = new JSONObject();
        try {
            object.put("position", "111");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        XMHTTP.jsonPost(Constant.RECOMMEND_TOP_BANNER, object.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject response) {
                // Cleared before parsing so the shared list is replaced rather than appended to.
                banners.clear();
                try {
                    JSONArray array = response.getJSONArray("list");
                    for (int i = 0; i < array.length(); i++) {
                        Banner banner = new Gson().fromJson(array.get(i).toString(), Banner.class);
                        banners.add(banner);
                    }
                    // With a single banner, auto-loop and swiping are switched off.
                    if (banners.size() == 1) {
                        binding.cityfgTopbanner.isAutoLoop(false);
                        binding.cityfgTopbanner.setUserInputEnabled(false);
                    }
                    // Dots are shown only when there is more than one page to move between.
                    if (banners.size() > 1) {
                        binding.cityfgIndicator.setVisibility(View.VISIBLE);
                    } else {
                        binding.cityfgIndicator.setVisibility(View.GONE);
                    }
                    // The carousel adapter is rebuilt over the refreshed list before the dots are
                    // notified, so both draw the same contents.
                    initBanner();
                    indicatorAdapter.notifyDataSetChanged();
                }catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void failure(String code, String message) {

            }
        });
    }

    /**
     * Attaches the page listener once per carousel view, then sets a fresh image adapter over the
     * shared banners list on every call.
     */
    private void initBanner() {
        if (pageListenerBanner != binding.cityfgTopbanner) {
        pageListenerBanner = binding.cityfgTopbanner;
        binding.cityfgTopbanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stores the newly selected page index and redraws all dots so the selected marker
                // moves.
                bannerPosition = position;
                indicatorAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        }
        binding.cityfgTopbanner.setAdapter(new BannerImageAdapter<Banner>(banners) {
            @Override
            public void onBindView(BannerImageHolder holder, Banner data, int position, int size) {
                // Loads the banner image into the holder's image view with Glide.
                Glide.with(getActivity()).load(data.getImage()).into(holder.imageView);
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only banner type "1" reacts to a tap; any other type leaves the tap
                        // without effect.
                        switch (data.getType()) {
                            case "1":
                                // A param starting with "http" opens in XMWebAty, with the URL and
                                // the banner title passed as extras.
                                if (data.getParam().startsWith("http")) {
                                    String param = data.getParam();
                                    if (param.contains("bannerFranchisee")) {
                                        param += "?phoneNum=" + SPUtils.getPhoneNumber() + "&userId=" + SPUtils.getUserId();
                                        TalkingDataSDK.onEvent(getActivity(), "轮播图招商加盟点击", null);
                                    }
                                    Intent intent = new Intent(getActivity(), XMWebAty.class);
                                    intent.putExtra("url", param);
                                    intent.putExtra("title", data.getTitle());
                                    startActivity(intent);
                                } else if (data.getParam().startsWith("client")) {
                                    // A "client" param is split on "=", and the second piece
                                    // selects the screen. For example, "client=MBTI" gives
                                    // split[1] = "MBTI" and opens MBTIHomeAty; an unmatched key
                                    // opens nothing.
                                    String[] split = data.getParam().split("=");
                                    switch (split[1]) {
                                        case "HONGLV":
                                            Intent rlIntent = new Intent(getActivity(), RedGreenLineAty.class);
                                            startActivity(rlIntent);
                                            break;
                                        case "SIXIANGXIAN":
                                            Intent sxxIntent = new Intent(getActivity(), MyStyleAty.class);
                                            startActivity(sxxIntent);
                                            break;
                                        case "MIHE":
                                            TalkingDataSDK.onEvent(getActivity(), "轮播图觅核筛选点击", null);
                                            Intent coreTestIntent = new Intent(getActivity(), CoreTestHomeAty.class);
                                            startActivity(coreTestIntent);
                                            break;
                                        case "MBTI":
                                            TalkingDataSDK.onEvent(getActivity(), "轮播图MBTI测试点击", null);
                                            Intent mbtiIntent = new Intent(getActivity(), MBTIHomeAty.class);
                                            startActivity(mbtiIntent);
                                            break;
                                    }
                                }
                                break;
                        }
                    }
                });
            }
        });
    }

    /**
     * Posts a request from the current user to the given user. On success it sets that card's meet
     * status to "1", redraws only that row and opens MyHelpAty. userPosition must still point to
     * the same user when the response arrives.
     */
    private void helpSubmit(String userId, int userPosition) {
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SPUtils.getUserId());
            object.put("toUserId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        XMHTTP.jsonPost(Constant.HELP_CREATE, object.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject response) {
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

    /**
     * Public way to reload the first page of users, like pull-down but without reloading the
     * carousel.
     */
    public void refreshData() {
        getCityList(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first page is re-requested on every resume, so returning from a profile or other
        // screen shows current data and resets paging.
        getCityList(true);
    }
}
