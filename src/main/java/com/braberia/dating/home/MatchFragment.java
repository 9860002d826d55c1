/*
 * Drives the match tab of the home screen, which holds a top banner carousel with its own dot
 * indicator, a pageable list of recommended users, three AI assistant entries and six match-mode
 * buttons. initView wires the two adapters and pull-to-refresh. onResume then reloads AI roles,
 * match counts, the overall match total and the first page of users over XMHTTP. Each callback
 * writes into fields that the adapters and click handlers read later. The banners list is shared
 * by the carousel adapter and the indicator adapter, while users and the pageTime cursor carry
 * paging state between refresh and load-more. Match buttons compare free and task counts, check
 * profile prerequisites, and then either open a match screen with a payType extra or raise
 * showTipDialog, whose coin path can chain into a recharge prompt.
 */
package com.braberia.dating.home;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.braberia.dating.R;
import com.braberia.dating.ai.AIDialogueAty;
import com.braberia.dating.ai.AIListAty;
import com.braberia.dating.ai.AIRole;
import com.braberia.dating.base.BaseFragment;
import com.braberia.dating.databinding.MatchFgBinding;
import com.braberia.dating.mbti.MBTIHomeAty;
import com.braberia.dating.model.Banner;
import com.braberia.dating.model.RecommendUser;
import com.braberia.dating.model.UserDetail;
import com.braberia.dating.my.AuthNameAty;
import com.braberia.dating.my.DrawAty;
import com.braberia.dating.my.EditInfoAty;
import com.braberia.dating.my.MibiPayAty;
import com.braberia.dating.my.MyStyleAty;
import com.braberia.dating.my.RedGreenLineAty;
import com.braberia.dating.my.SendAudioAty;
import com.braberia.dating.my.SendVideoAty;
import com.braberia.dating.other.Constant;
import com.braberia.dating.other.XMWebAty;
import com.braberia.dating.store.StoreAty;
import com.braberia.dating.ui.AIHelloDialog;
import com.braberia.dating.utils.ConversationUtils;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.Utils;
import com.braberia.dating.utils.XMHTTP;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tendcloud.tenddata.TalkingDataSDK;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MatchFragment extends BaseFragment<MatchFgBinding> {


    /**
     * Dot indicator under the carousel. Its item count follows banners.size(). It must exist
     * before getBanner's callback calls notifyDataSetChanged on it, which is why initView builds
     * it before requesting banners.
     */
    private RecyclerView.Adapter<HomeFgIndiHolder> indicatorAdapter;
    /**
     * Shared by the carousel adapter and the indicator adapter. It is cleared and refilled on each
     * banner response, so both views are refreshed together after every load.
     */
    private ArrayList<Banner> banners = new ArrayList<>();
    /**
     * Index of the carousel page last reported by onPageSelected. The indicator draws the dot at
     * this index in its selected state. It is not reset when banners reload.
     */
    private int bannerPosition = 0;
    /**
     * Banner view that already carries this fragment's page-change listener. initBanner compares
     * it with the current binding, so repeated banner loads add the listener only once per view
     * instance.
     */
    private View pageListenerBanner;

    /**
     * Adapter over users for the vertical recommendation list. Created once in initView and
     * notified after each page response.
     */
    private RecyclerView.Adapter<HomeFgHolder> adapter;
    /**
     * Recommended users accumulated across pages. It is emptied only when a response for the first
     * page, an empty cursor, is accepted.
     */
    private ArrayList<RecommendUser> users = new ArrayList<>();
    /**
     * Paging cursor sent as "time". An empty value asks for the first page. Otherwise it holds the
     * "time" value from the previous response, so each load-more continues where the last page
     * ended.
     */
    private String pageTime = "";

    private int helloContentPosition = 0;

    /**
     * These three counts are filled by getMatchCount and read at tap time by the match buttons and
     * the coin dialog. Before the first response they hold their zero defaults, so a tap at that
     * point always lands on the coin dialog.
     */
    private int freeCount;      // 本日免费匹配次数
    private int mibiCount;      // 心觅币数量
    private int taskCount;      // 任务所得积分
    /**
     * payType for the city match screen, set just before each launch. It is 0 when free matches
     * remain, 3 when only task points remain, and 1 when the user pays from the coin dialog.
     */
    private int matchMapType;


    private ArrayList<AIRole> roles = new ArrayList<>(); //机器人列表
    /**
     * Balance read from the AI roles response. It is replaced on each successful getAIRoles call.
     */
    private Long tokenBalance = 0L;

    /**
     * Builds the indicator adapter before requesting banners, because the banner callback notifies
     * it. Sets up the user list adapter, hides the AI section on the huawei channel and shows it
     * elsewhere, then installs the refresh listeners.
     */
    @Override
    public void initView () {
        setIndicatorAdapter();
        getBanner();

        initAdapter();

        if (Utils.isChannel("huawei")) {
            binding.matchfgAill.setVisibility(View.GONE);
        } else {
            binding.matchfgAill.setVisibility(View.VISIBLE);

        }

        // Logs the analytics event, then opens the full AI assistant list.
        binding.matchfgAimore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View view) {
                TalkingDataSDK.onEvent(getActivity(), "更多AI助手点击", null);

                Intent intent = new Intent(getActivity(), AIListAty.class);
                startActivity(intent);
            }
        });

        // 上拉/下拉刷新
        setRefreshLayout();
    }

    /**
     * Pull-down resets paging and reloads the user list, the match total and the banners. Pull-up
     * only asks getUserList for the next page using the current cursor. Both gestures end when
     * getUserList's callback finishes the layout.
     */
    private void setRefreshLayout () {
        binding.matchfgRefreshfooter.setFinishDuration(0);
        binding.matchfgRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh (RefreshLayout refreshLayout) {
                // Clearing the cursor first makes getUserList request page one and replace the
                // list instead of appending to it. It also makes any load-more reply still in
                // flight stale, so that reply is dropped when it arrives.
                pageTime = "";
                getUserList();
                getTotalMatchNum();
                getBanner();
            }
        });
        binding.matchfgRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore (RefreshLayout refreshLayout) {
                // The cursor is left as is, so the response is appended after the rows already
                // shown.
                getUserList();
            }
        });
    }

    /**
     * Requests the carousel entries for a fixed position value and rebuilds the carousel and its
     * dots from the "list" array. Called from initView and on each pull-down refresh. Failures are
     * ignored and leave the current banners in place.
     */
    private void getBanner () {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("position", "111");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        XMHTTP.jsonPost(Constant.RECOMMEND_TOP_BANNER, jsonObject.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success (String type, JSONObject resultJSON) {
                // The list is cleared before parsing. If "list" is missing, the JSONException is
                // rethrown after the clear, so banners stays empty.
                banners.clear();
                try {
                    JSONArray array = resultJSON.getJSONArray("list");
                    for (int i = 0; i < array.length(); i++) {
                        Banner banner = new Gson().fromJson(array.get(i).toString(), Banner.class);
                        banners.add(banner);
                    }

                    // With exactly one banner, looping and swiping are turned off so the carousel
                    // stays still. Any other count, including zero, turns both on.
                    if (banners.size() == 1) {
                        binding.matchfgBanner.isAutoLoop(false);
                        binding.matchfgBanner.setUserInputEnabled(false);
                    } else {
                        binding.matchfgBanner.isAutoLoop(true);
                        binding.matchfgBanner.setUserInputEnabled(true);
                    }

                    // Dots are shown only for two or more pages. With 0 or 1 banner the indicator
                    // is hidden.
                    if (banners.size() > 1) {
                        binding.matchfgIndicator.setVisibility(View.VISIBLE);
                    } else {
                        binding.matchfgIndicator.setVisibility(View.GONE);
                    }

                    // initBanner installs a fresh adapter over the refilled list. The dots are
                    // then rebound so their count matches the new size.
                    initBanner();
                    indicatorAdapter.notifyDataSetChanged();


                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void failure (String type, String error) {
            }
        });
    }

    /**
     * Attaches the page listener once per banner view and sets a new image adapter over banners.
     * Each page loads its image with Glide and routes taps by banner type and param.
     */
    private void initBanner () {
        // Skips re-adding the listener when this view already has one. Without the check, every
        // refresh would stack another listener on the same carousel.
        if (pageListenerBanner != binding.matchfgBanner) {
        pageListenerBanner = binding.matchfgBanner;
        binding.matchfgBanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled (int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected (int position) {
                // Only the selection index changes. The full rebind redraws every dot, so the
                // previously selected dot returns to its normal look.
                bannerPosition = position;
                indicatorAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged (int state) {

            }
        });
        }

        // A new adapter over the shared banners list is set on every load.
        binding.matchfgBanner.setAdapter(new BannerImageAdapter<Banner>(banners) {
            @Override
            public void onBindView (BannerImageHolder holder, Banner data, int position, int size) {
                Glide.with(getActivity())
                        .load(data.getImage())
                        .into(holder.imageView);
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick (View view) {
                        // Only type "1" has a case. Any other type leaves the tap without effect.
                        String type = data.getType();
                        switch (type) {

                            case "1":   // 跳转http页面
                                // An http param opens the in-app web page, with the banner title
                                // passed as the page title.
                                if (data.getParam().startsWith("http")) {
                                    String url = data.getParam();
                                    // When the URL contains bannerFranchisee, the stored phone
                                    // number and user id are appended as query parameters and a
                                    // separate analytics event is logged.
                                    if (url.contains("bannerFranchisee")) {
                                        url = url + "?phoneNum=" + SPUtils.getPhoneNumber() + "&userId=" + SPUtils.getUserId();
                                        TalkingDataSDK.onEvent(getActivity(), "轮播图招商加盟点击", null);
                                    }
                                    Intent intent = new Intent(getActivity(), XMWebAty.class);
                                    intent.putExtra("url", url);
                                    intent.putExtra("title", data.getTitle());
                                    startActivity(intent);
                                } else if (data.getParam().startsWith("client")) {
                                    // A client param carries a page key after '='. For example,
                                    // "client=MBTI" splits into ["client", "MBTI"], so parts[1] is
                                    // "MBTI". The param must contain '=' for parts[1] to exist.
                                    // Keys not listed below do nothing.
                                    String param = data.getParam();
                                    String[] parts = param.split("=");
                                    String pageKey = parts[1];      // 具体跳转页面
                                    switch (pageKey) {
                                        case "SHIMING":     // 实名
                                            // Users already marked as real-name verified get a
                                            // toast instead of the verification screen.
                                            if (SPUtils.getUserInfo().isIsReal()) {
                                                Toast.makeText(getActivity(), "您已完成实名认证！", Toast.LENGTH_SHORT).show();
                                            } else {
                                                Intent intent = new Intent(getActivity(), AuthNameAty.class);
                                                startActivity(intent);
                                            }
                                            break;
                                        case "XINMIBO":
                                            Intent intent = new Intent(getActivity(), MiMsgAty.class);
                                            startActivity(intent);
                                            break;
                                        case "AIWANFA":     // AI玩法
                                            Intent intent1 = new Intent(getActivity(), AIListAty.class);
                                            startActivity(intent1);
                                            break;
                                        case "MBTI":        // MBTI
                                            TalkingDataSDK.onEvent(getActivity(), "轮播图MBTI测试点击", null);

                                            Intent intent4 = new Intent(getActivity(), MBTIHomeAty.class);
                                            startActivity(intent4);
                                            break;
                                        case "MIHE":        // 觅核筛选
                                            TalkingDataSDK.onEvent(getActivity(), "轮播图觅核筛选点击", null);

                                            Intent intent5 = new Intent(getActivity(), CoreTestHomeAty.class);
                                            startActivity(intent5);
                                            break;
                                        case "PIPEI":       // 匹配
                                            Intent intent6 = new Intent(getActivity(), MatchAty.class);
                                            startActivity(intent6);
                                            break;
                                        case "BIANJIZILIAO":      // 编辑资料
                                            Intent intent7 = new Intent(getActivity(), EditBaseInfoAty.class);
                                            startActivity(intent7);
                                            break;
                                        case "MENDIAN":     // 门店
                                            Intent intent8 = new Intent(getActivity(), StoreAty.class);
                                            startActivity(intent8);
                                            break;
                                        case "HUODONG":     // 活动
                                            Intent intent9 = new Intent(getActivity(), ActivityAty.class);
                                            startActivity(intent9);
                                            break;
                                        case "SIXIANGXIAN":
                                            Intent intent10 = new Intent(getActivity(), MyStyleAty.class);
                                            startActivity(intent10);
                                            break;
                                        case "HONGLV":      // 红绿线
                                            Intent intent2 = new Intent(getActivity(), RedGreenLineAty.class);
                                            startActivity(intent2);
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
     * One dot per banner, laid out horizontally. Selection comes from bannerPosition and the count
     * from banners.size(), so both fields must be current before notifyDataSetChanged is called.
     */
    private void setIndicatorAdapter () {
        indicatorAdapter = new RecyclerView.Adapter<HomeFgIndiHolder>() {
            @NonNull
            @Override
            public HomeFgIndiHolder onCreateViewHolder (@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recpager_topbanner_indi, parent, false);
                HomeFgIndiHolder holder = new HomeFgIndiHolder(view);
                return holder;
            }

            @Override
            public void onBindViewHolder (@NonNull HomeFgIndiHolder holder, int position) {
                // Both dot views are set on every bind, because a recycled holder may still show
                // the other state.
                if (position == bannerPosition) {
                    holder.indicatorNormal.setVisibility(View.GONE);
                    holder.indicatorSelected.setVisibility(View.VISIBLE);
                } else {
                    holder.indicatorNormal.setVisibility(View.VISIBLE);
                    holder.indicatorSelected.setVisibility(View.GONE);
                }

                // The trailing spacer is hidden on the last dot so the row ends without a gap. For
                // example, with 3 banners, dots 0 and 1 show a spacer and dot 2 does not.
                if (position == banners.size() - 1) {
                    holder.indicatorSpace.setVisibility(View.GONE);
                } else {
                    holder.indicatorSpace.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public int getItemCount () {
                return banners.size();
            }
        };
        binding.matchfgIndicator.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.matchfgIndicator.setAdapter(indicatorAdapter);
    }

    /**
     * Binds each RecommendUser row with its name, age, gender styling, goal, badges, photos, city
     * line, interests and the greet or chat button. Every view that depends on the user is set in
     * both directions, because rows are recycled.
     */
    private void initAdapter () {
        adapter = new RecyclerView.Adapter<HomeFgHolder>() {
            @NonNull
            @Override
            public HomeFgHolder onCreateViewHolder (@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.homecityfg_listitem, parent, false);
                HomeFgHolder holder = new HomeFgHolder(view);
                return holder;
            }

            @Override
            public void onBindViewHolder (@NonNull HomeFgHolder holder, int position) {
                RecommendUser user = users.get(position);

                holder.nickName.setText(user.getNickname());
                // Reset to black first because holders are recycled. The VIP helper then applies
                // its colour on top for VIP users.
                holder.nickName.setTextColor(Color.BLACK);
                Utils.setTextColorForVIP(holder.nickName, user.isVIP());
                holder.age.setText(user.getAge());

                // Gender "1" selects the cityfg_item_man resources and the 0xFF00D1FF age colour.
                // Any other value, including an empty string, gets the woman resources and
                // 0xFFFF72B5.
                String gender = user.getGender();
                if (gender.equals("1")) {
                    holder.genderIcon.setImageResource(R.mipmap.cityfg_item_man_icon);
                    holder.genderll.setBackgroundResource(R.drawable.cityfg_item_man_bg);
                    holder.age.setTextColor(0xFF00D1FF);
                } else {
                    holder.genderIcon.setImageResource(R.mipmap.cityfg_item_woman_icon);
                    holder.genderll.setBackgroundResource(R.drawable.cityfg_item_woman_bg);
                    holder.age.setTextColor(0xFFFF72B5);
                }

                // An empty goal shows a placeholder instead of a bare label.
                if (user.getTargetGoal().equals("")) {
                    holder.loveTarget.setText("恋爱目标：没考虑清楚");
                } else {
                    holder.loveTarget.setText("恋爱目标：" + user.getTargetGoal());
                }

                // greetStatus 1 opens the greeting dialog for this user. Any other value goes
                // straight to a one-to-one chat. The listener is replaced on each bind, so it
                // always refers to the current row's user.
                if (user.getGreetStatus() == 1) {
                    holder.helloBtnTv.setText("打个招呼");
                    holder.helloBtnIcon.setVisibility(View.VISIBLE);
                    holder.helloBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick (View view) {

                            TalkingDataSDK.onEvent(getActivity(), "打招呼/发觅信点击", null);

                            AIHelloDialog.show(getActivity(), user);

                        }
                    });
                } else {
                    holder.helloBtnTv.setText("发觅信");
                    holder.helloBtnIcon.setVisibility(View.GONE);
                    holder.helloBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick (View view) {

                            TalkingDataSDK.onEvent(getActivity(), "打招呼/发觅信点击", null);

                            // Builds a single-chat conversation whose id is "c2c_" followed by the
                            // user id, so user 42 gives "c2c_42". It is not pinned, and it is
                            // handed to the chat launcher.
                            ConversationInfo info = new ConversationInfo();
                            info.setConversationId("c2c_" + user.getUserId());
                            info.setGroup(false);
                            info.setId(user.getUserId());
                            info.setTitle(user.getNickname());
                            info.setTop(false);
                            ConversationUtils.startChatActivity(getActivity(), info);
                        }
                    });

                }

                // Badges are set both visible and gone, so a recycled row never keeps a previous
                // user's badge.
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

                Glide.with(getActivity()).load(user.getImage()).into(holder.photo);
                // The decoration image goes into one slot only. avatarPosition 1 uses the top slot
                // and any other value uses the bottom slot. The unused slot becomes INVISIBLE,
                // which keeps its layout space.
                if (user.getAvatarPosition() == 1) {
                    holder.headpictopbg.setVisibility(View.VISIBLE);
                    holder.headpicbottombg.setVisibility(View.INVISIBLE);
                    Glide.with(getActivity()).load(user.getAvatarImage()).into(holder.headpictopbg);
                } else {
                    holder.headpictopbg.setVisibility(View.INVISIBLE);
                    holder.headpicbottombg.setVisibility(View.VISIBLE);
                    Glide.with(getActivity()).load(user.getAvatarImage()).into(holder.headpicbottombg);
                }

                // An empty hometown shows the placeholder text. The line reads "现居 <city>|家乡
                // <hometown>".
                String hometown = user.getHometown().equals("") ? "暂无" : user.getHometown();
                holder.city.setText("现居 " + user.getCity() + "|家乡 " + hometown);

                // Tapping the row opens that user's home page, passing the user id.
                holder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick (View view) {
                        Intent intent = new Intent(getActivity(), UserHomeAty.class);
                        intent.putExtra("userId", user.getUserId());
                        startActivity(intent);
                    }
                });

                // With no interests, the placeholder text is shown and the inner list has zero
                // items.
                if (user.getInterest().size() == 0) {
                    holder.favoriteTv.setVisibility(View.VISIBLE);
                    holder.favoriteTv.setText("暂无兴趣爱好");
                } else {
                    holder.favoriteTv.setVisibility(View.GONE);
                }

                // A new layout manager and inner adapter are installed on every bind, tied to this
                // row's user.
                holder.favoriteRv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                holder.favoriteRv.setAdapter(new RecyclerView.Adapter<HomeFgFavoriteHolder>() {
                    @NonNull
                    @Override
                    public HomeFgFavoriteHolder onCreateViewHolder (@NonNull ViewGroup parent, int viewType) {
                        View fv = LayoutInflater.from(getActivity()).inflate(R.layout.cityfg_item_favorite_view, parent, false);
                        HomeFgFavoriteHolder fholder = new HomeFgFavoriteHolder(fv);
                        return fholder;
                    }

                    @Override
                    public void onBindViewHolder (@NonNull HomeFgFavoriteHolder favoriteHolder, int favoritePosition) {
                        favoriteHolder.favoriteName.setText(user.getInterest().get(favoritePosition));
                    }

                    @Override
                    public int getItemCount () {
                        // At most three interests are shown: 2 interests show 2, and 5 interests
                        // show only the first 3.
                        if (user.getInterest().size() <= 3) {
                            return user.getInterest().size();
                        } else {
                            return 3;
                        }
                    }
                });

            }

            @Override
            public int getItemCount () {
                return users.size();
            }
        };
        // Vertical list; the adapter reads users directly.
        binding.matchfgRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.matchfgRecyclerView.setAdapter(adapter);
    }


    /**
     * Loads one page of recommended users starting at pageTime. An accepted first-page reply
     * replaces the list, and later pages are appended. The response's "time" becomes the cursor
     * for the next call.
     */
    private void getUserList () {
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SPUtils.getUserId());
            object.put("time", pageTime);
            // Page size is sent as the string "10".
            object.put("size", "10");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // The cursor in effect when the request left. Example: onResume and a pull-down refresh
        // both send "". The first reply clears the list, appends its rows and moves pageTime to
        // its "time" value. The second reply then no longer matches, so it is dropped instead of
        // clearing the list again.
        final String requestTime = pageTime;
        XMHTTP.jsonPost(Constant.HOME_RECOMMEND_USER, object.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success (String type, JSONObject resultJSON) {
                // A response for a cursor that has since been reset is dropped.
                if (!requestTime.equals(pageTime)) {
                    // Only the load-more indicator is finished on this path.
                    binding.matchfgRefreshLayout.finishLoadMore();
                    return;
                }
                // An empty cursor means first page, so the old rows are replaced rather than
                // extended.
                if (pageTime.equals("")) {
                    users.clear();
                }

                try {
                    JSONArray jsonArray = resultJSON.getJSONArray("list");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        RecommendUser user = new Gson().fromJson(jsonArray.get(i).toString(), RecommendUser.class);
                        users.add(user);
                    }

                    // The next cursor comes from the response. If "list" or "time" is missing,
                    // parsing stops and pageTime keeps its old value, while any rows already added
                    // stay in the list.
                    pageTime = resultJSON.getString("time");
                } catch (JSONException e) {

                }
                // The list is redrawn and both indicators are finished, whichever part of the
                // parse succeeded.
                adapter.notifyDataSetChanged();
                binding.matchfgRefreshLayout.finishRefresh();
                binding.matchfgRefreshLayout.finishLoadMore();
            }

            @Override
            public void failure (String type, String error) {
                // On failure the indicators stop, and the list and cursor are left unchanged.
                binding.matchfgRefreshLayout.finishRefresh();
                binding.matchfgRefreshLayout.finishLoadMore();
            }
        });
    }


    /**
     * Every return to this screen reloads the AI roles, the counts, the match total and the first
     * page of users. The match buttons are wired immediately, and their handlers read the count
     * fields at tap time.
     */
    @Override
    public void onResume () {
        super.onResume();

        getAIRoles();

        // Wired before the counts arrive. Until getMatchCount answers, taps see the previous
        // values, which are zero on first entry.
        setMatchView();
        getMatchCount();
        getTotalMatchNum();
        // Resetting the cursor makes the reload replace the list with page one.
        pageTime = "";
        getUserList();
    }

    /**
     * Fetches the AI roles and balance for this user, then binds the three AI entry views. Each
     * view picks a role by aiId and passes it as the serializable "airole" extra to the dialogue
     * screen.
     */
    private void getAIRoles () {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        XMHTTP.jsonPost(Constant.AI_ROLES, jsonObject.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success (String type, JSONObject resultJSON) {
                try {
                    JSONArray jsonArray = resultJSON.getJSONArray("list");
                    // Cleared only after "list" has been read, so a response without it rethrows
                    // before the old roles are touched.
                    roles.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        AIRole role = new Gson().fromJson(jsonArray.get(i).toString(), AIRole.class);
                        roles.add(role);
                    }
                    // A missing "balance" rethrows after roles have already been refilled.
                    tokenBalance = resultJSON.getLong("balance");
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }

                // The three AI entry listeners are set only after roles arrive. This code sets
                // none on them before then.
                binding.matchfgAi1view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick (View view) {
                        AIRole role = null;
                        // The last role with aiId 1 wins. If none matches, role stays null and
                        // null is stored under "airole".
                        for (AIRole r : roles) {
                            if (r.getAiId() == 1) {
                                role = r;
                            }
                        }
                        Intent intent = new Intent(getActivity(), AIDialogueAty.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("airole", role);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });

                // 按用户性别选择角色
                binding.matchfgAi2view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick (View view) {
                        AIRole role = null;
                        for (AIRole r : roles) {

                            // The stored user gender is read on each pass. Gender 1 picks aiId 3,
                            // and any other value picks aiId 2. If no role matches, null is
                            // passed.
                            if (SPUtils.getUserInfo().getGender() == 1) {
                                if (r.getAiId() == 3) {
                                    role = r;
                                }
                            } else {
                                if (r.getAiId() == 2) {
                                    role = r;
                                }
                            }
                        }
                        Intent intent = new Intent(getActivity(), AIDialogueAty.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("airole", role);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });

                binding.matchfgAi3view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick (View view) {
                        AIRole role = null;
                        for (AIRole r : roles) {
                            // Picks the role with aiId 6, with the same last-match and null
                            // behaviour as the other two entries.
                            if (r.getAiId() == 6) {
                                role = r;
                            }
                        }

                        Intent intent = new Intent(getActivity(), AIDialogueAty.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("airole", role);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });

            }

            @Override
            public void failure (String type, String error) {

            }
        });
    }

    // 获取匹配次数、心觅币数量、任务所得积分
    private void getMatchCount () {
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SPUtils.getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Fields are read in the order pairRestCount, currency, pairCountScore. A missing key
        // stops there: for example, a missing currency leaves freeCount updated but mibiCount and
        // taskCount unchanged, and setMatchView is skipped.
        XMHTTP.jsonPost(Constant.MATCH_COUNT, object.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success (String type, JSONObject resultJSON) {
                try {
                    freeCount = resultJSON.getInt("pairRestCount");
                    mibiCount = resultJSON.getInt("currency");
                    taskCount = resultJSON.getInt("pairCountScore");
                    // Rewires the buttons after the new counts are stored.
                    setMatchView();
                } catch (JSONException e) {
                }
            }

            @Override
            public void failure (String type, String error) {
            }
        });
    }

    /**
     * Wires the six match buttons. Each sums free and task counts. A total of zero raises the coin
     * dialog with that button's matchType, 0 to 5 in button order. Otherwise the button checks its
     * profile prerequisite and opens its screen with payType 0 or 3.
     */
    private void setMatchView () {

        // 同城匹配
        binding.matchfgCitymatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View view) {

                TalkingDataSDK.onEvent(getActivity(), "同城匹配点击", null);

                // Free matches and task points together decide access. Free 0 and task 2 give 2,
                // so the map opens with payType 3. Free 1 and task 0 give 1, so it opens with
                // payType 0. Both 0 give 0, which raises the coin dialog.
                int remainingNumber = freeCount + taskCount;

                if (remainingNumber <= 0) {
                    // The second argument, 0, tells the coin dialog which screen to open if the
                    // user pays.
                    showTipDialog(1, 0);
                } else {
                    if (freeCount > 0) {    // 有免费次数
                        matchMapType = 0;
                    } else {                // 无免费次数
                        matchMapType = 3;
                    }
                    Intent intent = new Intent(getActivity(), MatchMapAty.class);
                    intent.putExtra("payType", matchMapType);
                    startActivity(intent);
                }
            }
        });
        // 兴趣匹配
        binding.matchfgInterestmatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View view) {

                TalkingDataSDK.onEvent(getActivity(), "兴趣匹配点击", null);

                int remainingNumber = freeCount + taskCount;
                if (remainingNumber <= 0) {
                    showTipDialog(1, 1);
                } else {
                    // The interest prerequisite is checked only when counts allow a match. An
                    // empty interest list raises dialog 3 instead of the match screen.
                    if (SPUtils.getUserInfo().getInterest().getList().size() == 0) {
                        showTipDialog(3, 1);
                    } else {
                        Intent intent = new Intent(getActivity(), MatchFavoriteAty.class);
                        // Same payType rule as the city match: 0 while free matches remain,
                        // otherwise 3.
                        intent.putExtra("payType", freeCount > 0 ? 0 : 3);
                        startActivity(intent);

                    }
                }
            }
        });
        // 红绿线匹配
        binding.matchfgLinematch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View view) {

                TalkingDataSDK.onEvent(getActivity(), "红绿线匹配点击", null);

                int remainingNumber = freeCount + taskCount;
                if (remainingNumber <= 0) {
                    showTipDialog(1, 2);
                } else {
                    // Line and style prerequisites come from the server profile, so they are
                    // fetched first and the screen opens from the callback. A network failure
                    // there leaves the tap without visible result.
                    getGreenLineOrStyle(2);
                }
            }
        });
        // 人际合作风格匹配
        binding.matchfgStylematch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View view) {

                TalkingDataSDK.onEvent(getActivity(), "人际合作风格匹配点击", null);

                int remainingNumber = freeCount + taskCount;
                if (remainingNumber <= 0) {
                    showTipDialog(1, 3);
                } else {
                    getGreenLineOrStyle(3);
                }
            }
        });
        // MBTI匹配
        binding.matchfgMbtimatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View view) {
                TalkingDataSDK.onEvent(getActivity(), "MBTI匹配点击", null);

                int remainingNumber = freeCount + taskCount;
                if (remainingNumber <= 0) {
                    showTipDialog(1, 4);
                } else {
                    // An empty MBTI type raises dialog 6, which leads to the test.
                    if (SPUtils.getUserInfo().getMbtiType().equals("")) {
                        showTipDialog(6, 4);
                    } else {
                        Intent intent = new Intent(getActivity(), MatchMbtiAty.class);
                        intent.putExtra("payType", freeCount > 0 ? 0 : 3);
                        startActivity(intent);
                    }
                }
            }
        });
        // 亲密关系核心需求匹配
        binding.matchfgCorematch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View view) {

                TalkingDataSDK.onEvent(getActivity(), "亲密关系核心需求匹配点击", null);

                int remainingNumber = freeCount + taskCount;
                if (remainingNumber <= 0) {
                    showTipDialog(1, 5);
                } else {
                    // An empty relationship list raises dialog 7, which leads to the core needs
                    // test.
                    if (SPUtils.getUserInfo().getRelationship().size() == 0) {
                        showTipDialog(7, 5);
                    } else {
                        Intent intent = new Intent(getActivity(), MatchCoreAty.class);
                        intent.putExtra("payType", freeCount > 0 ? 0 : 3);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Shows a full-width prompt whose text and ok and cancel actions are chosen by type, 1 to 10.
     * matchType matters only for type 1 and for the type 2 it chains into. Every button dismisses
     * the dialog before acting.
     */
    private void showTipDialog (int type, int matchType) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.TipDialog);
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_match_tip, null);
        TextView content = v.findViewById(R.id.dialog_match_content);
        TextView ok = v.findViewById(R.id.dialog_match_ok);
        TextView cancel = v.findViewById(R.id.dialog_match_cancel);
        ImageView close = v.findViewById(R.id.dialog_match_close);
        AlertDialog dialog = builder.create();
        // Not cancelable, so back presses and outside taps do not dismiss it. Only the ok, cancel
        // or close views do.
        dialog.setCancelable(false);
        dialog.setView(v);
        // Shown before the text and listeners are set. The views belong to v, so later changes
        // still apply to the visible dialog.
        dialog.show();

        switch (type) {
            case 1:     // 今天的免费匹配机会已用完！消耗1心觅币
                content.setText("今天的免费匹配机会已用完！消耗1心觅币，即可继续匹配，遇见更多有趣的人");
                ok.setText("消耗1心觅币匹配");
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick (View view) {
                        dialog.dismiss();
                        // With fewer than 1 coin, a second dialog of type 2 replaces this one and
                        // receives the same matchType.
                        if (mibiCount < 1) {
                            showTipDialog(2, matchType);
                        } else {
                            // Each matchType from 0 to 8 maps to one match screen, opened with
                            // payType 1. This path skips the profile checks made in setMatchView.
                            // A matchType outside 0 to 8 only dismisses the dialog.
                            if (matchType == 0) {       // 同城匹配
                                matchMapType = 1;
                                Intent intent = new Intent(getActivity(), MatchMapAty.class);
                                intent.putExtra("payType", matchMapType);
                                startActivity(intent);
                            } else if (matchType == 1) {    // 兴趣匹配
                                Intent intent = new Intent(getActivity(), MatchFavoriteAty.class);
                                intent.putExtra("payType", 1);
                                startActivity(intent);
                            } else if (matchType == 2) {    // 红绿线匹配
                                Intent intent = new Intent(getActivity(), MatchLineAty.class);
                                intent.putExtra("payType", 1);
                                startActivity(intent);
                            } else if (matchType == 3) {    // 人际合作风格匹配
                                Intent intent = new Intent(getActivity(), MatchStyleAty.class);
                                intent.putExtra("payType", 1);
                                startActivity(intent);
                            } else if (matchType == 4) {    // MBTI
                                Intent intent = new Intent(getActivity(), MatchMbtiAty.class);
                                intent.putExtra("payType", 1);
                                startActivity(intent);
                            } else if (matchType == 5) {    // 亲密关系核心需求匹配
                                Intent intent = new Intent(getActivity(), MatchCoreAty.class);
                                intent.putExtra("payType", 1);
                                startActivity(intent);
                            } else if (matchType == 6) {    // 语音匹配
                                Intent intent = new Intent(getActivity(), MatchVoiceAty.class);
                                intent.putExtra("payType", 1);
                                startActivity(intent);
                            } else if (matchType == 7) {    // 视频匹配
                                Intent intent = new Intent(getActivity(), MatchVideoAty.class);
                                intent.putExtra("payType", 1);
                                startActivity(intent);
                            } else if (matchType == 8) {    // 创作匹配
                                Intent intent = new Intent(getActivity(), MatchDrawAty.class);
                                intent.putExtra("payType", 1);
                                startActivity(intent);
                            }

                        }
                    }
                });
                cancel.setText("取消");
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick (View view) {
                        dialog.dismiss();
                    }
                });
                break;
            // Insufficient coins: ok opens the coin recharge screen, and cancel just closes.
            case 2:     // 心觅币余额不足
                content.setText("心觅币余额不足，去充值解锁更多匹配机会，遇见你的特别缘分！");
                ok.setText("去充值心觅币");
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick (View view) {
                        dialog.dismiss();
                        Intent intent = new Intent(getActivity(), MibiPayAty.class);
                        startActivity(intent);
                    }
                });
                cancel.setText("稍后再试");
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick (View view) {
                        dialog.dismiss();
                    }
                });
                break;
            // Cases 3 to 7 each prompt for a missing profile item and send the user to the
            // matching edit or test screen. Cancel only closes the dialog.
            case 3:     // 请完善你的兴趣爱好
                content.setText("请完善你的兴趣爱好，让我们更好地匹配与你志趣相投的人！");
                ok.setText("去完善");
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick (View view) {
                        dialog.dismiss();
                        Intent intent = new Intent(getActivity(), EditInfoAty.class);
                        startActivity(intent);
                    }
                });
                cancel.setText("暂不完善");
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick (View view) {
                        dialog.dismiss();
                    }
                });
                break;
            case 4:     // 填写你的红线和绿线，让我们帮你找到真正懂你、尊重你的人！
                content.setText("填写你的红线和绿线，让我们帮你找到真正懂你、尊重你的人！");
                ok.setText("填写红绿线");
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick (View view) {
                        dialog.dismiss();
                        Intent intent = new Intent(getActivity(), RedGreenLineAty.class);
                        startActivity(intent);
                    }
                });
                cancel.setText("暂不完善");
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick (View view) {
                        dialog.dismiss();
                    }
                });
                break;
            case 5:     // 选择你的合作风格，发现和你最契合的灵魂搭档！
                content.setText("选择你的合作风格，发现和你最契合的灵魂搭档！");
                ok.setText("选择风格");
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick (View view) {
                        dialog.dismiss();
                        Intent intent = new Intent(getActivity(), MyStyleAty.class);
                        startActivity(intent);
                    }
                });
                cancel.setText("暂不完善");
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick (View view) {
                        dialog.dismiss();
                    }
                });
                break;
            case 6:     // 完成MBTI测试，匹配与你性格天作之合的那个人！
                content.setText("完成MBTI测试，匹配与你性格天作之合的那个人！");
                ok.setText("完成测试");
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick (View view) {
                        dialog.dismiss();
                        Intent intent = new Intent(getActivity(), MBTIHomeAty.class);
                        startActivity(intent);
                    }
                });
                cancel.setText("暂不完善");
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick (View view) {
                        dialog.dismiss();
                    }
                });
                break;
            case 7:     // 告诉我们你的亲密关系需求，让我们找到与你情感共鸣的人！
                content.setText("告诉我们你的亲密关系需求，让我们找到与你情感共鸣的人！");
                ok.setText("填写需求");
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick (View view) {
                        dialog.dismiss();
                        Intent intent = new Intent(getActivity(), CoreTestHomeAty.class);
                        startActivity(intent);
                    }
                });
                cancel.setText("暂不完善");
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick (View view) {
                        dialog.dismiss();
                    }
                });
                break;
            // Cases 8 to 10 follow the same pattern for audio, video and drawing uploads.
            case 8:     // 上传一段语音，让你的声音带你找到那个心动的TA！
                content.setText("上传一段语音，让你的声音带你找到那个心动的TA！");
                ok.setText("上传声音");
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick (View view) {
                        dialog.dismiss();
                        Intent intent = new Intent(getActivity(), SendAudioAty.class);
                        startActivity(intent);
                    }
                });
                cancel.setText("暂不上传");
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick (View view) {
                        dialog.dismiss();
                    }
                });
                break;
            case 9:     // 分享一个真实的自己，用视频让你们的缘分更真实！
                content.setText("分享一个真实的自己，用视频让你们的缘分更真实！");
                ok.setText("上传视频");
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick (View view) {
                        dialog.dismiss();
                        Intent intent = new Intent(getActivity(), SendVideoAty.class);
                        startActivity(intent);
                    }
                });
                cancel.setText("暂不上传");
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick (View view) {
                        dialog.dismiss();
                    }
                });
                break;
            case 10:    // 上传你的创作，找到欣赏你艺术灵魂的特别存在！
                content.setText("上传你的创作，找到欣赏你艺术灵魂的特别存在！");
                ok.setText("上传绘画");
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick (View view) {
                        dialog.dismiss();
                        Intent intent = new Intent(getActivity(), DrawAty.class);
                        startActivity(intent);
                    }
                });
                cancel.setText("暂不上传");
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick (View view) {
                        dialog.dismiss();
                    }
                });
                break;
        }

        // Close always dismisses. For a type outside 1 to 10, ok and cancel get no listener, so
        // close is the only way out.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View view) {
                dialog.dismiss();
            }
        });

        // Stretches the dialog window to the full screen width.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(params);
    }

    /**
     * Loads the current user's own profile and opens the line or style match screen, or the
     * matching prompt when the prerequisite is empty. position is 2 for red and green lines; any
     * other value is treated as style.
     */
    private void getGreenLineOrStyle (int position) {
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SPUtils.getUserId());
            // Both ids are the current user, so the profile fetched is their own.
            object.put("toUserId", SPUtils.getUserId());

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.USER_BASEINFO, object.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success (String type, JSONObject resultJSON) {
                // The whole result object is mapped to UserDetail.
                UserDetail detail = new Gson().fromJson(resultJSON.toString(), UserDetail.class);
                if (position == 2) {    // 红绿线
                    // Only the green list is checked. When it is empty, dialog 4 asks the user to
                    // fill in their lines.
                    if (detail.getSocialGreenList().size() == 0) {
                        showTipDialog(4, position);
                    } else {
                        Intent intent = new Intent(getActivity(), MatchLineAty.class);
                        intent.putExtra("payType", freeCount > 0 ? 0 : 3);
                        startActivity(intent);

                    }
                } else {    // 人际合作风格
                    // An empty social style raises dialog 5, which leads to style selection.
                    if (detail.getSocialStyle().equals("")) {
                        showTipDialog(5, position);
                    } else {
                        Intent intent = new Intent(getActivity(), MatchStyleAty.class);
                        intent.putExtra("payType", freeCount > 0 ? 0 : 3);
                        startActivity(intent);

                    }
                }
            }

            @Override
            public void failure (String type, String error) {
            }
        });
    }

    /**
     * Fetches the overall match total and shows it in the counter text, using the asset font.
     * Called on resume and on pull-down refresh.
     */
    private void getTotalMatchNum () {
        JSONObject object = new JSONObject();

        try {
            object.put("userId", SPUtils.getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent as GET with an empty parameter string.
        XMHTTP.getRequest(Constant.TOTAL_MATCH_NUMBER, "", false, new XMHTTP.HttpCallback() {
            @Override
            public void success (String type, JSONObject resultJSON) {
                try {
                    // Shows the "sum" value. The font is loaded from assets on every success. A
                    // missing "sum" skips both the text and the font.
                    binding.matchfgMatchnumtv.setText(resultJSON.getString("sum"));
                    Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "mbti_question_title.otf");
                    binding.matchfgMatchnumtv.setTypeface(typeface);
                } catch (JSONException e) {
                }
            }

            @Override
            public void failure (String type, String error) {

            }
        });
    }

    /**
     * Analytics page timing follows show and hide transitions of this fragment. A hide ends the
     * page and a show begins it.
     */
    @Override
    public void onHiddenChanged (boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            TalkingDataSDK.onPageEnd(getActivity(), "首页匹配页面");
        } else {
            TalkingDataSDK.onPageBegin(getActivity(), "首页匹配页面");
        }
    }


    /**
     * Holder for one interest tag inside a user row.
     */
    class HomeFgFavoriteHolder extends RecyclerView.ViewHolder {
        private TextView favoriteName;

        public HomeFgFavoriteHolder (@NonNull View itemView) {
            super(itemView);
            favoriteName = itemView.findViewById(R.id.cityfgitem_favorite_name);
        }
    }


    /**
     * Holder for one indicator dot. It holds selected and normal views that are toggled against
     * each other, plus a spacer that is hidden on the last dot.
     */
    class HomeFgIndiHolder extends RecyclerView.ViewHolder {
        private View indicatorSelected;
        private View indicatorNormal;
        private View indicatorSpace;

        public HomeFgIndiHolder (@NonNull View itemView) {
            super(itemView);
            indicatorNormal = itemView.findViewById(R.id.recbanner_indi_normal);
            indicatorSelected = itemView.findViewById(R.id.recbanner_indi_select);
            indicatorSpace = itemView.findViewById(R.id.recbanner_indi_space);
        }
    }
}
