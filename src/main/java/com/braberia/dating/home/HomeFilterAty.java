/*
 * Lets the user pick a province and city plus an age range, then pages through recommended users
 * that match these filters and lists them. initViews wires up the title bar, the address picker,
 * the search button, the result adapter and the age seek bar. Choosing a city stores selectCity
 * and restyles the search button. Each search resets the paging cursor pageTime, bumps searchSeq
 * and calls getUserList, which posts the filters and appends the parsed RecommendUser items to
 * users, the list the result adapter reads. Scrolling the result view to its bottom asks for the
 * next page when loading and noMore allow it.
 */
package com.braberia.dating.home;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.HomefilterAtyBinding;
import com.braberia.dating.model.RecommendUser;
import com.braberia.dating.other.Constant;
import com.braberia.dating.other.XMApplication;
import com.braberia.dating.ui.AIHelloDialog;
import com.braberia.dating.utils.ConversationUtils;
import com.braberia.dating.utils.ReadAssetsJson;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.Utils;
import com.braberia.dating.utils.XMHTTP;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tendcloud.tenddata.TalkingDataSDK;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

import net.sourceforge.pinyin4j.PinyinHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps its search state in fields shared by the click, scroll, seek bar and HTTP callbacks below,
 * so paging stays consistent only if each field keeps the meaning described on it.
 */
public class HomeFilterAty extends BaseActivity<HomefilterAtyBinding> {

    /**
     * Results the result adapter reads. It is cleared when a reply for a first page arrives
     * (pageTime empty) and appended to for later pages.
     */
    private ArrayList<RecommendUser> users = new ArrayList<>();
    /**
     * Paging cursor sent as time. An empty value means the first page, and each successful reply
     * replaces it with the time value the server returned.
     */
    private String pageTime = "";
    /**
     * Incremented on each new search. getUserList captures it so that replies from an earlier
     * search are dropped instead of mixing into the new list.
     */
    private int searchSeq = 0;
    /**
     * True while a page request is pending. The scroll listener checks it so that reaching the
     * bottom twice does not send two requests for the same page.
     */
    private boolean loading = false;
    /**
     * Set when a page comes back empty, which stops scroll-triggered loads until the next search
     * resets it.
     */
    private boolean noMore = false;
    private int helloContentPosition = 0;
    /**
     * Upper age bound, kept as float because the seek bar reports floats. It is truncated to int
     * when sent and when shown.
     */
    private float maxAge = 35;
    /**
     * Lower age bound, so the starting range is 25 to 35.
     */
    private float minAge = 25;
    /**
     * Names currently listed in the address dialog: first the provinces, then the chosen
     * province's cities. pinyinArray is kept parallel to it, index by index.
     */
    private ArrayList<String> addressDataArray = new ArrayList<>();
    private RecyclerView.Adapter addressAdapter;
    /**
     * Letter tag per address row. The first row with a given uppercase initial gets that letter,
     * and every later row with the same initial gets an empty string.
     */
    private ArrayList<String> pinyinArray = new ArrayList<>();
    private RecyclerView.Adapter adapter;
    /**
     * Province and city joined by a hyphen, sent as the request's city field. It is set only when
     * a city row is tapped.
     */
    private String selectCity;

    @Override
    protected void initViews() {
        binding.homefilteratyTitlebar.commontitlebarTitle.setText("筛选条件");
        binding.homefilteratyTitlebar.commontitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The address box gets a rounded outline, and tapping it opens the two-stage province and
        // city picker.
        binding.homefilteratyAddressrl.setBackground(setViewBg(0xff999999, 0xfff2f2f2, 10));
        binding.homefilteratyAddressrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAddressDialog();
            }
        });

        // Styles the search button for whatever address text the layout starts with.
        setSearchBtn();

        initAdapter();
        setAgeProgressBar();
    }

    /**
     * Builds a rectangle from a fill colour, a 1 dp stroke and a corner radius. Stroke width and
     * radius go through Utils.dip2px, so a radius of 10 gives 10 dp corners at any density.
     */
    private GradientDrawable setViewBg(int strokeColor, int bgColor, float radius) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(bgColor);
        gradientDrawable.setStroke(Utils.dip2px(this, 1), strokeColor);
        gradientDrawable.setCornerRadius(Utils.dip2px(this, radius));
        return gradientDrawable;
    }

    /**
     * Runs at startup and again after a city is chosen. The button looks grey while the address
     * text is empty and dark otherwise, and its click listener is set again each time.
     */
    private void setSearchBtn() {
        if (binding.homefilteratyAddresstv.getText().toString().equals("")) {
            binding.homefilteratySearchbtn.setTextColor(0xff666666);
            binding.homefilteratySearchbtn.setBackground(setViewBg(0xffdddddd, 0xffdddddd, 40));
        } else {
            binding.homefilteratySearchbtn.setTextColor(0xffb6ff24);
            binding.homefilteratySearchbtn.setBackground(setViewBg(0xff000000, 0xff000000, 40));
        }
        binding.homefilteratySearchbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TalkingDataSDK.onEvent(HomeFilterAty.this, "搜索点击", null);
                // A search needs an address, so an empty address only shows a toast.
                if (binding.homefilteratyAddresstv.getText().toString().equals("")) {
                    Toast.makeText(HomeFilterAty.this, "请选择现居地！", Toast.LENGTH_SHORT).show();
                } else {
                    // Resetting the cursor, bumping searchSeq and clearing noMore start a fresh
                    // search. Any older pending reply is ignored, and the first page of the new
                    // search replaces users.
                    pageTime = "";
                    searchSeq++;
                    noMore = false;
                    getUserList();
                    // The bottom-of-scroll listener is attached only once a real search runs, so
                    // scrolling cannot load pages before a city is chosen.
                    setScrollView();
                }
            }
        });
    }

    /**
     * The result adapter reads users directly, so every change to that list must be followed by
     * notifyDataSetChanged, as getUserList does.
     */
    private void initAdapter() {
        adapter = new RecyclerView.Adapter<HomeFgHolder>() {
            @Override
            public HomeFgHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.homecityfg_listitem, parent, false);
                return new HomeFgHolder(view);
            }

            @Override
            public void onBindViewHolder(HomeFgHolder holder, int position) {
                RecommendUser user = users.get(position);
                holder.nickName.setText(user.getNickname());
                // Rows are recycled, so the name colour is reset to black before
                // setTextColorForVIP receives this user's VIP flag.
                holder.nickName.setTextColor(0xff000000);
                Utils.setTextColorForVIP(holder.nickName, user.isVIP());
                holder.age.setText(user.getAge());
                // Only gender "1" gets the male icon, background and age colour. Every other
                // value, including an unexpected one, gets the female styling.
                if (user.getGender().equals("1")) {
                    holder.genderIcon.setImageResource(R.mipmap.cityfg_item_man_icon);
                    holder.genderll.setBackgroundResource(R.drawable.cityfg_item_man_bg);
                    holder.age.setTextColor(0xff00d1ff);
                } else {
                    holder.genderIcon.setImageResource(R.mipmap.cityfg_item_woman_icon);
                    holder.genderll.setBackgroundResource(R.drawable.cityfg_item_woman_bg);
                    holder.age.setTextColor(0xffff72b5);
                }
                // An empty target goal shows a fixed placeholder text instead of a bare label.
                if (user.getTargetGoal().equals("")) {
                    holder.loveTarget.setText("恋爱目标：没考虑清楚");
                } else {
                    holder.loveTarget.setText("恋爱目标：" + user.getTargetGoal());
                }
                // Greet status 1 offers the greeting dialog. Any other value shows a message
                // button that opens a one-to-one chat directly.
                if (user.getGreetStatus() == 1) {
                    holder.helloBtnTv.setText("打个招呼");
                    holder.helloBtnIcon.setVisibility(View.VISIBLE);
                    holder.helloBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AIHelloDialog.show(HomeFilterAty.this, user);
                        }
                    });
                } else {
                    holder.helloBtnTv.setText("发觅信");
                    holder.helloBtnIcon.setVisibility(View.GONE);
                    holder.helloBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ConversationInfo conversationInfo = new ConversationInfo();
                            // The conversation id is the user id prefixed with c2c_. The same user
                            // id is set as the chat partner, and the chat is neither a group nor
                            // pinned.
                            conversationInfo.setConversationId("c2c_" + user.getUserId());
                            conversationInfo.setGroup(false);
                            conversationInfo.setId(user.getUserId());
                            conversationInfo.setTitle(user.getNickname());
                            conversationInfo.setTop(false);
                            ConversationUtils.startChatActivity(HomeFilterAty.this, conversationInfo);
                        }
                    });
                }
                // Visibility is set both ways because a recycled row may still show the badges of
                // the previous user.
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
                Glide.with(HomeFilterAty.this).load(user.getImage()).into(holder.photo);
                // Avatar position 1 loads the avatar image into the top view and hides the bottom
                // one. Any other value does the reverse, so exactly one of the two is visible.
                if (user.getAvatarPosition() == 1) {
                    holder.headpictopbg.setVisibility(View.VISIBLE);
                    holder.headpicbottombg.setVisibility(View.INVISIBLE);
                    Glide.with(HomeFilterAty.this).load(user.getAvatarImage()).into(holder.headpictopbg);
                } else {
                    holder.headpictopbg.setVisibility(View.INVISIBLE);
                    holder.headpicbottombg.setVisibility(View.VISIBLE);
                    Glide.with(HomeFilterAty.this).load(user.getAvatarImage()).into(holder.headpicbottombg);
                }
                // The home town falls back to a placeholder when empty. The city is shown as
                // returned.
                holder.city.setText("现居 " + user.getCity() + "|家乡 " + (user.getHometown().equals("") ? "暂无" : user.getHometown()));
                holder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(HomeFilterAty.this, UserHomeAty.class);
                        intent.putExtra("userId", user.getUserId());
                        startActivity(intent);
                    }
                });
                // The placeholder shows only when the interest list is empty; otherwise the nested
                // horizontal list below shows the interests.
                if (user.getInterest().size() == 0) {
                    holder.favoriteTv.setVisibility(View.VISIBLE);
                    holder.favoriteTv.setText("暂无兴趣爱好");
                } else {
                    holder.favoriteTv.setVisibility(View.GONE);
                }
                // A new layout manager and adapter are set on every bind, closed over this row's
                // user, so a recycled row never shows the previous user's interests.
                holder.favoriteRv.setLayoutManager(new LinearLayoutManager(HomeFilterAty.this, LinearLayoutManager.HORIZONTAL, false));
                holder.favoriteRv.setAdapter(new RecyclerView.Adapter() {
                    @Override
                    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                        View view = LayoutInflater.from(HomeFilterAty.this).inflate(R.layout.cityfg_item_favorite_view, parent, false);
                        return new HomeFilterFavoriteHolder(view);
                    }

                    @Override
                    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                        HomeFilterFavoriteHolder favoriteHolder = (HomeFilterFavoriteHolder) holder;
                        favoriteHolder.favoriteName.setText(user.getInterest().get(position));
                    }

                    @Override
                    public int getItemCount() {
                        // Shows at most three interests: five interests give 3 rows, and two give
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
        binding.homefilteratyResultrv.setLayoutManager(new LinearLayoutManager(this));
        binding.homefilteratyResultrv.setAdapter(adapter);
    }

    /**
     * Posts the current filters as JSON and handles the reply asynchronously. The reply is read
     * through its list array and its time cursor.
     */
    private void getUserList() {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", SPUtils.getUserId());
            json.put("time", pageTime);
            json.put("size", "10");
            // Ages are truncated, so a seek bar value of 27.6 is sent as 27. The page size is
            // fixed at 10.
            json.put("ageMin", "" + ((int) minAge));
            json.put("ageMax", "" + ((int) maxAge));
            json.put("city", selectCity);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // Captured so the callback can tell whether a newer search has started since this request
        // was sent.
        final int seq = searchSeq;
        loading = true;
        XMHTTP.jsonPost(Constant.HOME_RECOMMEND_USER, json.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject obj) {
                // A stale reply leaves loading alone, because the newer request now owns that
                // flag.
                if (seq != searchSeq) {
                    return;
                }
                loading = false;
                // An empty cursor means this reply is the first page of the current search, so
                // earlier results are dropped before the new ones are appended.
                if (pageTime.equals("")) {
                    users.clear();
                }
                try {
                    JSONArray array = obj.getJSONArray("list");
                    for (int i = 0; i < array.length(); i++) {
                        Gson gson = new Gson();
                        RecommendUser user = gson.fromJson(array.get(i).toString(), RecommendUser.class);
                        users.add(user);
                    }
                    // Only an empty page marks the end. A page with fewer than 10 items still
                    // allows another load.
                    noMore = array.length() == 0;
                    // If list or time is missing, the JSONException is caught here. Items parsed
                    // before the failure stay in users and the cursor keeps its old value.
                    pageTime = obj.getString("time");
                } catch (JSONException ignored) {
                }
                // Shows either the result block or the empty view, based on all users collected so
                // far across pages.
                if (users.size() == 0) {
                    binding.homefilteratyResultll.setVisibility(View.GONE);
                    binding.homefilteratyResultnull.setVisibility(View.VISIBLE);
                } else {
                    binding.homefilteratyResultll.setVisibility(View.VISIBLE);
                    binding.homefilteratyResultnull.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failure(String code, String msg) {
                // A failure clears loading only for the current search. pageTime and noMore are
                // unchanged, so the next scroll to the bottom asks for the same page again.
                if (seq == searchSeq) {
                    loading = false;
                }
            }
        });
    }

    private void setScrollView() {

        binding.matchfgScv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(@NonNull NestedScrollView nestedScrollView, int i, int i1, int i2, int i3) {
                // i1 is the new vertical scroll offset. The bottom is reached when it equals the
                // content height minus the viewport height, for example 3000 - 1800 = 1200.
                View view = nestedScrollView.getChildAt(0);
                // reached the bottom: load the next page
                if (i1 == view.getMeasuredHeight() - nestedScrollView.getMeasuredHeight() && !loading && !noMore) {
                    getUserList();
                }
            }
        });
    }

    /**
     * Bottom sheet with two stages. Provinces are listed while provincerl is hidden, and the
     * chosen province's cities while it is visible. Tapping provincerl goes back to provinces, and
     * tapping a city completes the choice.
     */
    private void showAddressDialog() {
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        View view = View.inflate(this, R.layout.homefilter_address_dialog, null);
        ImageView close = view.findViewById(R.id.homefilter_dialog_close);
        RelativeLayout provincerl = view.findViewById(R.id.homefilter_dialog_provincerl);
        TextView provincetv = view.findViewById(R.id.homefilter_dialog_provincetv);
        TextView tiptv = view.findViewById(R.id.homefilter_dialog_tiptv);
        RecyclerView addressrv = view.findViewById(R.id.homefilter_dialog_rv);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // A hidden provincerl marks the province stage; the row click handler tests this
        // visibility to decide which stage it is in.
        provincerl.setVisibility(View.GONE);
        provincerl.setBackground(setViewBg(0xffededed, 0xffededed, 10));
        provincerl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                provincerl.setVisibility(View.GONE);
                tiptv.setText("选择省份");
                // Clears the tags before rebuilding them for the province list, so letters from
                // the city stage do not count as already seen.
                pinyinArray.clear();
                addressDataArray = getProvinceList();
                for (String data : addressDataArray) {
                    if (pinyinArray.contains(getFirstPinyin(data))) {
                        pinyinArray.add("");
                    } else {
                        pinyinArray.add(getFirstPinyin(data));
                    }
                }
                addressAdapter.notifyDataSetChanged();
            }
        });

        tiptv.setText("选择省份");
        pinyinArray = new ArrayList<>();
        addressDataArray = getProvinceList();
        // A letter is shown only where it first appears in list order. For names starting with A,
        // A, B the tags are A, blank, B.
        for (String data : addressDataArray) {
            if (pinyinArray.contains(getFirstPinyin(data))) {
                pinyinArray.add("");
            } else {
                pinyinArray.add(getFirstPinyin(data));
            }
        }
        addressAdapter = new RecyclerView.Adapter<HomeFilterAddressHolder>() {
            @NonNull
            @Override
            public HomeFilterAddressHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.homefilter_address_item, parent, false);
                return new HomeFilterAddressHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull HomeFilterAddressHolder holder, int position) {
                holder.tag.setText(pinyinArray.get(position));
                holder.name.setText(addressDataArray.get(position));
                holder.itemrl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (provincerl.getVisibility() == View.GONE) {
                            provincerl.setVisibility(View.VISIBLE);
                            // The province name is stored in provincetv before the list is
                            // replaced, because the city stage later reads it to build selectCity.
                            provincetv.setText(addressDataArray.get(position));
                            // position equals the province's index in address.json, because
                            // getProvinceList reads the provinces in file order.
                            addressDataArray = getCityList(position);
                            pinyinArray.clear();
                            for (String data : addressDataArray) {
                                if (pinyinArray.contains(getFirstPinyin(data))) {
                                    pinyinArray.add("");
                                } else {
                                    pinyinArray.add(getFirstPinyin(data));
                                }
                            }
                            tiptv.setText("选择城市");
                            notifyDataSetChanged();
                        } else {
                            // selectCity joins province and city with a hyphen for the request,
                            // while the address field shows the two run together.
                            selectCity = provincetv.getText().toString() + "-" + addressDataArray.get(position);
                            binding.homefilteratyAddresstv.setText(provincetv.getText().toString() + addressDataArray.get(position));
                            dialog.dismiss();
                            // Restyles the search button, now that the address text is filled.
                            setSearchBtn();
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                return addressDataArray.size();
            }
        };
        addressrv.setLayoutManager(new LinearLayoutManager(this));
        addressrv.setAdapter(addressAdapter);
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Reads the name of each top-level entry of the asset address.json, in file order. A parse
     * error is logged, and the names read up to that point are returned.
     */
    private ArrayList<String> getProvinceList() {
        ArrayList<String> list = new ArrayList<>();
        try {
            String jsonContent = ReadAssetsJson.getJson(XMApplication.application, "address.json");
            JSONArray jsonArray = new JSONArray(jsonContent);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = new JSONObject(jsonArray.get(i).toString());
                list.add(jsonObject.getString("name"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Returns the city names of the province at index, sorted with a Chinese-locale Collator. A
     * JSONException before the names are read gives an empty list.
     */
    private ArrayList<String> getCityList(int index) {
        ArrayList<String> list = new ArrayList<>();
        try {
            String jsonContent = ReadAssetsJson.getJson(XMApplication.application, "address.json");
            JSONArray jsonArray = new JSONArray(jsonContent);
            JSONObject jsonObject = new JSONObject(jsonArray.get(index).toString());
            JSONArray cityList = jsonObject.getJSONArray("cityList");
            // a single city entry means the districts are listed instead
            if (cityList.length() == 1) {
                JSONObject object = cityList.getJSONObject(0);
                cityList = object.getJSONArray("areaList");
            }
            list = new ArrayList<>();
            for (int i = 0; i < cityList.length(); i++) {
                JSONObject city = new JSONObject(cityList.get(i).toString());
                list.add(city.getString("name"));
            }
            // Sorting happens before the caller computes the letter tags, so the tags follow this
            // collated order.
            Collections.sort(list, new Comparator<String>() {
                @Override
                public int compare(String s1, String s2) {
                    return Collator.getInstance(Locale.CHINA).compare(s1, s2);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Turns each character in the range U+4E00 to U+9FA5 into the first pinyin reading pinyin4j
     * lists for it and keeps every other character as is. It returns only the first character,
     * uppercased; a Latin name such as abc gives A.
     */
    private String getFirstPinyin(String address) {
        // This one name is replaced by the letters cq, so its tag is C whatever reading pinyin4j
        // lists first for its first character.
        if (address.equals("重庆市")) {
            address = "cq";
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (char c : address.toCharArray()) {
            String str = Character.toString(c);
            if (str.matches("[\\u4E00-\\u9FA5]+")) {
                String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c);
                // A null from pinyin4j keeps the original character, so it never makes the result
                // shorter.
                if (pinyin != null) {
                    stringBuilder.append(pinyin[0]);
                } else {
                    stringBuilder.append(c);
                }
            } else {
                stringBuilder.append(c);
            }
        }
        // Needs a non-empty name, because substring(0, 1) on an empty result throws.
        return stringBuilder.toString().toUpperCase().substring(0, 1);
    }

    /**
     * Holder for one address row: tag is the letter column, name is the province or city, and
     * itemrl is the clickable row.
     */
    class HomeFilterAddressHolder extends RecyclerView.ViewHolder {

        private TextView tag, name;
        private RelativeLayout itemrl;

        public HomeFilterAddressHolder(@NonNull View itemView) {
            super(itemView);
            tag = itemView.findViewById(R.id.homefilter_addressitem_tag);
            name = itemView.findViewById(R.id.homefilter_addressitem_name);
            itemrl = itemView.findViewById(R.id.homefilter_addressitem_itemrl);
        }
    }

    /**
     * Holder for one interest label in the nested horizontal list of a result row.
     */
    class HomeFilterFavoriteHolder extends RecyclerView.ViewHolder {
        public TextView favoriteName;

        public HomeFilterFavoriteHolder(@NonNull View itemView) {
            super(itemView);
            favoriteName = itemView.findViewById(R.id.cityfgitem_favorite_name);
        }
    }

    /**
     * Sets up the range seek bar from 20 to 75 and places the two age labels over the thumbs, both
     * at startup and on every change.
     */
    private void setAgeProgressBar() {
        float thumbWidth = 70;
        binding.homefilteratyAgeseekbar.setRange(20, 75, 5);
        binding.homefilteratyAgeseekbar.setProgress(minAge, maxAge);
        binding.homefilteratyMinagetv.setText(((int) minAge) + "岁");
        binding.homefilteratyMaxagetv.setText(((int) maxAge) + "岁");
        // The labels move across the full screen width minus 70 dp for the thumb, in proportion to
        // the value's share of the 55-year span. At 1080 px and density 3, the width is 1080 - 210
        // = 870, so 25 sits at 870 × 5/55 ≈ 79 px and 35 at 870 × 15/55 ≈ 237 px.
        float width = Resources.getSystem().getDisplayMetrics().widthPixels - Utils.dip2px(this, thumbWidth);
        binding.homefilteratyMinagetv.setTranslationX(width * ((minAge - 20) / 55));
        binding.homefilteratyMaxagetv.setTranslationX(width * ((maxAge - 20) / 55));
        binding.homefilteratyAgeseekbar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // Updates the shared bounds so the next getUserList sends them. Changing the range
                // does not start a search by itself.
                minAge = leftValue;
                maxAge = rightValue;
                binding.homefilteratyMinagetv.setText(((int) minAge) + "岁");
                binding.homefilteratyMaxagetv.setText(((int) maxAge) + "岁");
                float width = Resources.getSystem().getDisplayMetrics().widthPixels - Utils.dip2px(HomeFilterAty.this, thumbWidth);
                binding.homefilteratyMinagetv.setTranslationX(width * ((leftValue - 20) / 55));
                binding.homefilteratyMaxagetv.setTranslationX(width * ((rightValue - 20) / 55));
            }

            // Touch start and touch stop need no handling, since the range is read only in
            // onRangeChanged.
            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
    }
}
