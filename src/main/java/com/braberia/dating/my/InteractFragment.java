/*
 * Shows a paged list of users fetched from the endpoint URL passed in through newInstance, and
 * hides that list behind a VIP upgrade panel for non-VIP users when the URL is the look-me or
 * love-me list. The fields pageNumber and users are shared by the refresh, load-more and resume
 * paths and by every network callback. Refresh and onResume reset to page 1, and load-more
 * advances the page. Each success callback then replaces or extends users and redraws the one
 * adapter that reads it. onResume also reapplies the VIP panel from the cached user info, then
 * fetches fresh user info and reapplies it again.
 */
package com.braberia.dating.my;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseFragment;
import com.braberia.dating.databinding.InteractFragmentBinding;
import com.braberia.dating.home.HomeFgHolder;
import com.braberia.dating.home.UserHomeAty;
import com.braberia.dating.model.RecommendUser;
import com.braberia.dating.other.Constant;
import com.braberia.dating.ui.AIHelloDialog;
import com.braberia.dating.ui.VipPayDialog;
import com.braberia.dating.utils.ConversationUtils;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.Utils;
import com.braberia.dating.utils.XMHTTP;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tendcloud.tenddata.TalkingDataSDK;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InteractFragment extends BaseFragment<InteractFragmentBinding> {

    /**
     * The URL is stored in the arguments bundle under "url" and read back in initView. The URL
     * must not be null, because it is posted to and later compared with url.equals.
     */
    public static InteractFragment newInstance(String url){
        InteractFragment interactFragment = new InteractFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        interactFragment.setArguments(args);
        return interactFragment;
    }

    /**
     * This is the endpoint each page request posts to. Matching it against Constant.LOOK_ME_LIST
     * or Constant.LOVE_ME_LIST also decides the VIP gating, the title text and the empty-view
     * rules.
     */
    private String url;
    /**
     * The adapter reads users directly, so every change to that list has to be followed by
     * adapter.notifyDataSetChanged.
     */
    private RecyclerView.Adapter<HomeFgHolder> adapter;
    /**
     * The list is cleared only when a page-1 response arrives, and later pages append to it. Rows
     * on screen therefore stay until the replacement data lands.
     */
    private ArrayList<RecommendUser> users = new ArrayList<>();
    /**
     * Page numbers start at 1. Load-more raises the page before sending its request, refresh and
     * onResume set it back to 1, and a failed later page steps it back by one.
     */
    private int pageNumber = 1;
    private int helloContentPosition = 0;

    /**
     * The adapter is built before the first request, so the success callback always finds a
     * non-null adapter to notify.
     */
    @Override
    public void initView() {
        if(getArguments() != null){
            url = getArguments().getString("url");
        }
        initAdapter();
        getUserList();
    }

    private void initAdapter() {
        binding.interactfgRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Setting page 1 here is what makes the success callback clear the list instead of
                // appending to it.
                pageNumber = 1;
                getUserList();
            }
        });
        binding.interactfgRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request goes out, and getUserList captures the new
                // value. For example, after page 2 has loaded, this sends "current":"3".
                pageNumber++;
                getUserList();
            }
        });
        // Binds each RecommendUser in users to a homecityfg_listitem row. Holders are reused, so
        // every optional view and listener is set on both branches of each check.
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
                // Black is set first so that Utils.setTextColorForVIP starts from a known colour
                // on a reused holder.
                holder.nickName.setTextColor(Color.BLACK);
                Utils.setTextColorForVIP(holder.nickName, user.isVIP());

                holder.age.setText(user.getAge());
                // Only gender "1" gets the man icon and blue age text. Every other value gets the
                // woman styling.
                if (user.getGender().equals("1")) {
                    holder.genderIcon.setImageResource(R.mipmap.cityfg_item_man_icon);
                    holder.genderll.setBackgroundResource(R.drawable.cityfg_item_man_bg);
                    holder.age.setTextColor(0xFF00D1FF);
                } else {
                    holder.genderIcon.setImageResource(R.mipmap.cityfg_item_woman_icon);
                    holder.genderll.setBackgroundResource(R.drawable.cityfg_item_woman_bg);
                    holder.age.setTextColor(0xFFFF72B5);
                }

                if (user.getTargetGoal().equals("")) {
                    holder.loveTarget.setText("恋爱目标：没考虑清楚");
                } else {
                    holder.loveTarget.setText("恋爱目标：" + user.getTargetGoal());
                }

                // Greet status 1 opens AIHelloDialog for this user. Any other status turns the
                // button into a direct message that opens the chat at once.
                if (user.getGreetStatus() == 1) {
                    holder.helloBtnTv.setText("打个招呼");
                    holder.helloBtnIcon.setVisibility(View.VISIBLE);
                    holder.helloBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AIHelloDialog.show(getActivity(), user);
                        }
                    });
                } else {
                    holder.helloBtnTv.setText("发觅信");
                    holder.helloBtnIcon.setVisibility(View.GONE);

                    holder.helloBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ConversationInfo info = new ConversationInfo();
                            // The id is the user id with a "c2c_" prefix, so user "42" gives
                            // "c2c_42". The peer id and title are set so the chat screen can show
                            // who it is talking to.
                            info.setConversationId("c2c_" + user.getUserId());
                            info.setGroup(false);
                            info.setId(user.getUserId());
                            info.setTitle(user.getNickname());
                            info.setTop(false);
                            ConversationUtils.startChatActivity(getActivity(), info);
                        }
                    });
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

                Glide.with(getActivity()).load(user.getImage()).into(holder.photo);

                // Avatar position 1 loads the frame image into the top view, and any other value
                // loads it into the bottom view. The view not used is INVISIBLE rather than GONE,
                // so it still keeps its space in the layout.
                if (user.getAvatarPosition() == 1) {
                    holder.headpictopbg.setVisibility(View.VISIBLE);
                    holder.headpicbottombg.setVisibility(View.INVISIBLE);
                    Glide.with(getActivity()).load(user.getAvatarImage()).into(holder.headpictopbg);
                } else {
                    holder.headpictopbg.setVisibility(View.INVISIBLE);
                    holder.headpicbottombg.setVisibility(View.VISIBLE);
                    Glide.with(getActivity()).load(user.getAvatarImage()).into(holder.headpicbottombg);
                }

                // An empty hometown falls back to "暂无". For example, city "A" with hometown ""
                // gives "现居 A|家乡 暂无".
                holder.city.setText("现居 " + user.getCity() + "|家乡 " + (user.getHometown().equals("") ? "暂无" : user.getHometown()));

                // Tapping anywhere on the row opens UserHomeAty with the user id passed as the
                // "userId" extra.
                holder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), UserHomeAty.class);
                        intent.putExtra("userId", user.getUserId());
                        startActivity(intent);
                    }
                });

                // The placeholder text is shown only when the interest list is empty. Otherwise
                // the horizontal list below carries the interests.
                if (user.getInterest().size() == 0) {
                    holder.favoriteTv.setVisibility(View.VISIBLE);
                    holder.favoriteTv.setText("暂无兴趣爱好");
                } else {
                    holder.favoriteTv.setVisibility(View.GONE);
                }
                // A new layout manager and nested adapter are set on every bind, and the nested
                // adapter holds on to this bind's user.
                holder.favoriteRv.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
                holder.favoriteRv.setAdapter(new RecyclerView.Adapter<InteractFgFavoriteHolder>() {
                    @Override
                    public InteractFgFavoriteHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                        View view = LayoutInflater.from(getActivity()).inflate(R.layout.cityfg_item_favorite_view, parent, false);
                        return new InteractFgFavoriteHolder(view);
                    }

                    @Override
                    public void onBindViewHolder(InteractFgFavoriteHolder favoriteHolder, int position) {
                        // Positions only run up to getItemCount, so at most indices 0, 1 and 2 are
                        // read.
                        favoriteHolder.favoriteName.setText(user.getInterest().get(position));
                    }

                    // show at most three interests
                    @Override
                    public int getItemCount() {
                        // For example, five interests give 3 rows and two interests give 2 rows.
                        return (user.getInterest().size() > 3 ? 3 : user.getInterest().size());
                    }
                });
            }

            @Override
            public int getItemCount() {
                return users.size();
            }
        };
        binding.interactfgRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.interactfgRecyclerView.setAdapter(adapter);
    }

    /**
     * Posts the user id and the current page as a string, so page 2 sends "current":"2". The
     * result is merged into users by the callback below.
     */
    private void getUserList() {
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SPUtils.getUserId());
            object.put("current", pageNumber + "");
        } catch (JSONException e) {
            // A failure to build the request JSON is rethrown unchecked and not sent.
            throw new RuntimeException(e);
        }
        // The page is copied here because pageNumber can change through refresh, load-more or
        // resume before this response arrives.
        final int requestPage = pageNumber;
        XMHTTP.jsonPost(url, object.toString(), false, new XMHTTP.HttpCallback() {

            @Override
            public void success(String result, JSONObject object) {
                // A later page whose request was overtaken by a reset to page 1 is dropped. The
                // page sent with the request decides whether the list is replaced.
                if (requestPage > 1 && requestPage != pageNumber) {
                    return;
                }
                // Clearing happens only once page 1 has come back, so a refresh keeps the old rows
                // visible while it waits.
                if (requestPage == 1) {
                    users.clear();
                }

                try {
                    // Each element of "list" is converted to a RecommendUser with Gson. If "list"
                    // is missing, control jumps to the empty catch, and a page-1 response then
                    // leaves users empty.
                    JSONArray jsonArray = object.getJSONArray("list");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        RecommendUser user = new Gson().fromJson(jsonArray.get(i).toString(), RecommendUser.class);
                        users.add(user);
                    }
                    if (url.equals(Constant.LOOK_ME_LIST) && !SPUtils.getUserInfo().isIsVIP()) {
                        // "total" is used as given, e.g. "12" gives "最近有12个用户来过你的个人主页". The
                        // summary view is left to getLookMeInfo, which empties and fills it.
                        binding.interactfgSeemeTitle.setText("最近有" + object.getString("total") + "个用户来过你的个人主页");
                    }

                    // "total" is inserted as given, so "3" gives "最近3个人喜欢你".
                    if (url.equals(Constant.LOVE_ME_LIST) && !SPUtils.getUserInfo().isIsVIP()) {
                        binding.interactfgLovemeTitle.setText("最近" + object.getString("total") + "个人喜欢你");
                    }
                } catch (JSONException e) {

                }
                // Both the refresh and the load-more indicators are finished, whichever one
                // started this request.
                adapter.notifyDataSetChanged();
                binding.interactfgRefreshLayout.finishRefresh();
                binding.interactfgRefreshLayout.finishLoadMore();

                // On the look-me and love-me lists, the empty view appears only for VIP users,
                // because non-VIP users see the upgrade panel there. Every other list shows the
                // empty view whenever it has no users.
                if (users.size() == 0) {
                    if (url.equals(Constant.LOOK_ME_LIST) || url.equals(Constant.LOVE_ME_LIST)) {
                        if (SPUtils.getUserInfo().isIsVIP()) {
                            binding.interactfgNullview.setVisibility(View.VISIBLE);
                        } else {
                            binding.interactfgNullview.setVisibility(View.GONE);
                        }
                    } else {
                        binding.interactfgNullview.setVisibility(View.VISIBLE);
                    }
                } else {
                    binding.interactfgNullview.setVisibility(View.GONE);
                }
            }

            @Override
            public void failure(String code, String message) {
                // On failure the list is left as it was, and a failed later page is stepped back
                // so the next load-more asks for it again.
                if (requestPage > 1 && requestPage == pageNumber) {
                    pageNumber--;
                }
                // The refresh and load-more indicators are stopped on failure too, so neither one
                // keeps spinning.
                binding.interactfgRefreshLayout.finishRefresh();
                binding.interactfgRefreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Posts the current user id and the target user id to Constant.HELP_CREATE, and opens
     * MyHelpAty once the request succeeds. Failures are ignored.
     */
    private void helpSubmit(String toUserId) {
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SPUtils.getUserId());
            object.put("toUserId", toUserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        XMHTTP.jsonPost(Constant.HELP_CREATE, object.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String result, JSONObject object) {
                Intent intent = new Intent(getActivity(), MyHelpAty.class);
                startActivity(intent);
            }

            @Override
            public void failure(String code, String message) {

            }
        });
    }

    /**
     * Each return to the screen reloads from page 1. setVipView first applies the cached VIP
     * status right away, and getUserInfo then refreshes that status from the server and applies it
     * again.
     */
    @Override
    public void onResume() {
        super.onResume();
        pageNumber = 1;
        getUserList();
        setVipView();
        getUserInfo();
    }

    /**
     * The whole response is stored through SPUtils.setUserInfo before setVipView runs. A changed
     * VIP status therefore takes effect here without waiting for another resume.
     */
    private void getUserInfo() {
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SPUtils.getUserId());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.USER_INFO, object.toString(), false, new XMHTTP.HttpCallback() {

            @Override
            public void success(String result, JSONObject object) {
                SPUtils.setUserInfo(object.toString());
                setVipView();
            }

            @Override
            public void failure(String code, String message) {

            }
        });
    }


    /**
     * The panel is hidden and the list shown first, so VIP users leave with the list. Non-VIP
     * users on the look-me or love-me list get the panel in place of the list and the empty view.
     */
    private void setVipView() {
        binding.interactfgNeedvipsv.setVisibility(View.GONE);
        binding.interactfgRecyclerView.setVisibility(View.VISIBLE);
        if (SPUtils.getUserInfo().isIsVIP()) {
            return;
        }
        // For look-me, the "seen me" block is shown and its summary is requested. The list and the
        // empty view are hidden behind the panel.
        if (url.equals(Constant.LOOK_ME_LIST)) {

            binding.interactfgNeedvipsv.setVisibility(View.VISIBLE);
            binding.interactfgSeemell.setVisibility(View.VISIBLE);

            binding.interactfgRecyclerView.setVisibility(View.GONE);
            binding.interactfgNullview.setVisibility(View.GONE);
            getLookMeInfo();
        }

        // For love-me, the "likes me" block is shown, and no summary request is made.
        if (url.equals(Constant.LOVE_ME_LIST)) {
            binding.interactfgNeedvipsv.setVisibility(View.VISIBLE);
            binding.interactfgLovemell.setVisibility(View.VISIBLE);

            binding.interactfgRecyclerView.setVisibility(View.GONE);
            binding.interactfgNullview.setVisibility(View.GONE);
        }

        // The join button is wired for every non-VIP user. Look-me opens VipPayDialog with 1, and
        // every other URL opens it with 0.
        binding.interactfgPayvipbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TalkingDataSDK.onEvent(getActivity(), "立即加入的点击", null);

                if (url.equals(Constant.LOOK_ME_LIST)) {
                    VipPayDialog.show(getActivity(), 1);
                } else {
                    VipPayDialog.show(getActivity(), 0);
                }
            }
        });
    }

    /**
     * Builds a tip dialog from dialog_match_tip that can only be closed through its own buttons.
     * OK opens VipPayDialog with 2 and then dismisses the dialog, while cancel and the close icon
     * only dismiss it.
     */
    private void showVipTipDialog(String content) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.TipDialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_match_tip, null);
        TextView contentView = view.findViewById(R.id.dialog_match_content);
        TextView okView = view.findViewById(R.id.dialog_match_ok);
        TextView cancelView = view.findViewById(R.id.dialog_match_cancel);
        ImageView closeView = view.findViewById(R.id.dialog_match_close);

        AlertDialog tipDialog = builder.create();
        tipDialog.setCancelable(false);
        // The custom view is attached before show. The texts and listeners set afterwards act on
        // views that are already inside the dialog.
        tipDialog.setView(view);
        tipDialog.show();
        contentView.setText(content);
        okView.setText("去开通");
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VipPayDialog.show(getActivity(), 2);
                tipDialog.dismiss();
            }
        });
        cancelView.setText("稍后再说");
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tipDialog.dismiss();
            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
            }
        });
        // The dialog spans the full width of its window.
        WindowManager.LayoutParams lp = tipDialog.getWindow().getAttributes();
        // The width is applied after show, once the dialog's window exists.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        tipDialog.getWindow().setAttributes(lp);
    }

    /**
     * Returns a rectangle filled with bg, with a 1dp border in the stroke colour. The corner
     * radius is given in dp and converted to pixels through Utils.dip2px.
     */
    private GradientDrawable setViewBg(int stroke, int bg, float radius) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(bg);
        gradientDrawable.setStroke(Utils.dip2px(getActivity(), 1.0F), stroke);
        gradientDrawable.setCornerRadius(Utils.dip2px(getActivity(), radius));
        return gradientDrawable;
    }

    /**
     * Requests the look-me summary counts and turns them into HTML lines for the "seen me" block.
     */
    private void getLookMeInfo() {
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SPUtils.getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The old summary is cleared before the request, so a failed or incomplete response leaves
        // the block blank instead of stale.
        binding.interactfgSeemeContent.setText("");
        XMHTTP.jsonPost(Constant.LOOK_ME_INFO, object.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String result, JSONObject object) {

                try {
                    String html = "";
                    // Each count is read as a string, and "0" leaves its line out. For example,
                    // city "5" with every other count "0" gives "有 <b>5</b> 个人与您同在一个城市<br>". A
                    // missing key stops the whole block, and the text is left empty.
                    if (!object.getString("city").equals("0")) {
                        html = html + "有 <b>" + object.getString("city") + "</b> 个人与您同在一个城市<br>";
                    }

                    if (!object.getString("interest").equals("0")) {
                        html = html + "有 <b>" + object.getString("interest") + "</b> 个人与您有相同的兴趣爱好<br>";
                    }

                    if (!object.getString("green").equals("0")) {
                        html = html + "有 <b>" + object.getString("green") + "</b> 个人与您有相同的红绿线<br>";
                    }

                    if (!object.getString("relationship").equals("0")) {
                        html = html + "有 <b>" + object.getString("relationship") + "</b> 个人与您有相同的觅核<br>";
                    }

                    if (!object.getString("style").equals("0")) {
                        html = html + "有 <b>" + object.getString("style") + "</b> 个人与您的人际合作风格匹配<br>";
                    }

                    if (!object.getString("mbti").equals("0")) {
                        html = html + "有 <b>" + object.getString("mbti") + "</b> 个人与您的MBTI匹配";
                    }

                    // Html.fromHtml renders the <b> and <br> tags. If every count is "0", the
                    // block ends up empty.
                    binding.interactfgSeemeContent.setText(Html.fromHtml(html));

                } catch (JSONException e) {

                }
            }

            @Override
            public void failure(String code, String message) {

            }
        });
    }

    /**
     * Holds the name TextView for one interest chip, looked up once when the holder is created.
     */
    class InteractFgFavoriteHolder extends RecyclerView.ViewHolder {
        private TextView favoriteName;

        public InteractFgFavoriteHolder(View itemView) {
            super(itemView);
            favoriteName = itemView.findViewById(R.id.cityfgitem_favorite_name);
        }
    }

}
