/*
 * Shows another user's profile. On each resume it posts the logged-in user's id and the viewed
 * user's id (taken from the "userId" intent extra) to the base-info endpoint, maps the reply into
 * userDetail, fills the header, trait lists and action buttons, and then requests that user's vlog
 * list. The three tab fragments are added to the container only when the vlog list arrives, and
 * only the first time; switchTab keeps the inline tab row and its sticky copy at the top in step.
 * A scroll listener fades in the top bar and shows or hides the sticky tab row by comparing the
 * scroll offset with showTopTabY, which is measured after each profile load is laid out. The
 * like/unlike and meet-help actions post to the server and change the UI only in their success
 * callbacks.
 */
package com.braberia.dating.old;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.UserdetailAtyBinding;
import com.braberia.dating.home.RoomListAty;
import com.braberia.dating.model.MyVlog;
import com.braberia.dating.model.UserDetail;
import com.braberia.dating.my.MyHelpAty;
import com.braberia.dating.other.Constant;
import com.braberia.dating.ui.ObservableNestedScrollView;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.Utils;
import com.braberia.dating.utils.XMHTTP;
import com.tendcloud.tenddata.TalkingDataSDK;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserDetailAty extends BaseActivity<UserdetailAtyBinding> {

    /**
     * Id of the profile being viewed. It is sent as toUserId, as likeUserId and as the owner of
     * the vlog list. initViews overwrites the empty default with getStringExtra, which yields null
     * if the caller did not supply the extra.
     */
    private String userId="";
    /**
     * Null until the first base-info reply arrives, and replaced on every resume. The adapters,
     * addLove and setFrameLayoutHeight all read it at the time they run.
     */
    public UserDetail userDetail;
    /**
     * setTabView and switchTab each begin a fresh transaction here, because a transaction cannot
     * be used again after it has been committed.
     */
    private FragmentTransaction transaction;
    /**
     * Flags passed to switchTab. Any other value leaves both tab rows unselected and commits no
     * transaction.
     */
    private final int MY_NEWS_FT = 0x000000;
    private final int MY_VLOG_FT = 0x000001;
    private final int MY_STORY_FT = 0x000002;
    /**
     * The three fragments are created or looked up once in setTabView. switchTab dereferences all
     * three, so it must not run before setTabView has filled them.
     */
    private UserNewsFragment newsFragment;
    private UserStoryFragment storyFragment;
    private UserVlogFragment vlogFragment;

    @Override
    protected void initViews() {
        // Lets the header run under the status bar. The state bar view is then sized to the status
        // bar height so that the top bar content starts below the status bar.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
        ViewGroup.LayoutParams statelp = binding.userdetailatyStatebar.getLayoutParams();
        statelp.height = Utils.getStatusBarHeight(this);
        binding.userdetailatyStatebar.setLayoutParams(statelp);
        // The top bar starts fully transparent. mutate gives this view its own drawable state, so
        // the alpha changes made here and in the scroll listener do not spread to other views that
        // use the same background resource.
        binding.userdetailatyTopbgview.getBackground().mutate().setAlpha(0);
        // The scroll listener is installed before any data arrives. Until showTopTabY has been
        // measured, it keeps the sticky tab row hidden.
        setTopbarState();
        userId = getIntent().getStringExtra("userId");
        binding.userdetailatyBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Builds the tab fragments and wires both tab rows. It is called after every successful vlog
     * load, but the guard on the next line means only the first call does anything, so fragments
     * and listeners stay in place across later resumes.
     */
    private void setTabView(){
        if (newsFragment != null) return;
        transaction = getSupportFragmentManager().beginTransaction();
        // After a restore that saved them, the fragment manager has already re-added the fragments
        // under these tags. Adding new ones would stack duplicates in the same container, so the
        // existing ones are looked up instead. The tag strings must stay the same as the ones
        // passed to add below.
        if (mSavedInstanceState != null
                && getSupportFragmentManager().findFragmentByTag("newsFragment") != null) {
            storyFragment = (UserStoryFragment) getSupportFragmentManager()
                    .findFragmentByTag("storyFragment");
            vlogFragment = (UserVlogFragment) getSupportFragmentManager()
                    .findFragmentByTag("vlogFragment");
            newsFragment = (UserNewsFragment) getSupportFragmentManager()
                    .findFragmentByTag("newsFragment");
            transaction.show(newsFragment).hide(vlogFragment).hide(storyFragment).commit();
        } else {
            storyFragment = new UserStoryFragment();
            vlogFragment = new UserVlogFragment();
            newsFragment = new UserNewsFragment();
            // All three fragments go into the same container at once. After this, switchTab only
            // shows and hides them, so each fragment keeps its views and state while another tab
            // is active.
            transaction
                    .add(binding.userdetailatyFl.getId(),newsFragment, "newsFragment")
                    .add(binding.userdetailatyFl.getId(),storyFragment, "storyFragment")
                    .add(binding.userdetailatyFl.getId(),vlogFragment, "vlogFragment")
                    .commit();
        }
        binding.userdetailatyNewstab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTab(MY_NEWS_FT);
            }
        });
        // Tapping a sticky top tab hides the sticky row at once. The scroll listener shows it
        // again on the next scroll event that is at or past showTopTabY.
        binding.userdetailatyTopNewstab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.userdetailatyTopTabll.setVisibility(View.GONE);
                binding.userdetailatyTopTabline.setVisibility(View.GONE);
                switchTab(MY_NEWS_FT);
            }
        });
        binding.userdetailatyVlogtab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTab(MY_VLOG_FT);
            }
        });
        binding.userdetailatyTopVlogtab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.userdetailatyTopTabll.setVisibility(View.GONE);
                binding.userdetailatyTopTabline.setVisibility(View.GONE);
                switchTab(MY_VLOG_FT);
            }
        });
        binding.userdetailatyStorytab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTab(MY_STORY_FT);
            }
        });
        binding.userdetailatyTopStorytab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.userdetailatyTopTabll.setVisibility(View.GONE);
                binding.userdetailatyTopTabline.setVisibility(View.GONE);
                switchTab(MY_STORY_FT);
            }
        });
        // Selects the news tab on first setup, which highlights it in both rows and commits the
        // matching fragment visibility.
        switchTab(MY_NEWS_FT);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The profile is reloaded on every resume, so the like state, meet status and other fields
        // refresh after the user returns from another screen. setTabView's guard keeps the tabs
        // from being rebuilt.
        getUserBaseInfo();
    }

    /**
     * Sends the logged-in user as userId and the viewed user as toUserId. On success it refills
     * every profile view and sets the click listeners again; each new listener replaces the one
     * set by the previous load.
     */
    private void getUserBaseInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",SPUtils.getUserId());
            jsonObject.put("toUserId",userId);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.USER_BASEINFO, jsonObject.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String data, JSONObject jsonObject) {
                // The whole reply object is mapped onto UserDetail, and the vlog request is issued
                // before any view is filled.
                userDetail = new Gson().fromJson(jsonObject.toString(), UserDetail.class);
                getVloglist();
                Glide.with(UserDetailAty.this).load(userDetail.getImage()).into(binding.userdetailatyHeadpic);
                binding.userdetailatyTitle.setText("用户资料");
                binding.userdetailatyNickname.setText(userDetail.getNickname());
                binding.userdetailatyNickname.setTextColor(Color.BLACK);
                Utils.setTextColorForVIP(binding.userdetailatyNickname,userDetail.isIsVIP());
                // A height of -1 means no height is on record, so a placeholder follows the bar.
                // For example, age 25 with height 170 gives "25岁 | 170cm".
                if(userDetail.getBaseInfo().getHeight() == -1){
                    binding.userdetailatyAgeHeight.setText(userDetail.getAge() + "岁 | " + "暂无");
                }else{
                    binding.userdetailatyAgeHeight.setText(userDetail.getAge() + "岁 | "
                            + userDetail.getBaseInfo().getHeight() + "cm");
                }
                if(userDetail.isIsVIP()){
                    binding.userdetailatyVipicon.setVisibility(View.VISIBLE);
                }else {
                    binding.userdetailatyVipicon.setVisibility(View.GONE);
                }
                // Only the string "0" selects the offline icon; any other value shows the online
                // icon. Calling equals here throws if onlineStatus is null.
                if(userDetail.getOnlineStatus().equals("0")){
                    binding.userdetailatyOnlinestatus.setImageResource(R.mipmap.userdetail_offline_icon);
                }else {
                    binding.userdetailatyOnlinestatus.setImageResource(R.mipmap.userdetail_online_icon);
                }
                // Gender 1 gets the man icon; every other value gets the woman icon.
                if(userDetail.getGender() == 1){
                    binding.userdetailatyGenderIcon.setImageResource(R.mipmap.cityfg_item_man_icon);
                }else {
                    binding.userdetailatyGenderIcon.setImageResource(R.mipmap.cityfg_item_woman_icon);
                }
                // The bottom action bar is hidden when viewer and viewed user have the same
                // gender. setFrameLayoutHeight uses the same comparison to decide whether to
                // subtract the bar's 92dp.
                if(SPUtils.getUserInfo().getGender() == userDetail.getGender()){
                    binding.userdetailatyBottomll.setVisibility(View.GONE);
                }else {
                    binding.userdetailatyBottomll.setVisibility(View.VISIBLE);
                }
                // The placeholder is toggled by list size, but the adapter below is set in both
                // cases, so an empty list simply renders no items.
                if(userDetail.getInterest().getList().size() == 0){
                    binding.userdetailatyNofavoriteTv.setVisibility(View.VISIBLE);
                }else {
                    binding.userdetailatyNofavoriteTv.setVisibility(View.GONE);
                }
                setFavoriteRv();
                if(userDetail.getRelationship().size() == 0){
                    binding.userdetailatyNomicoreTv.setVisibility(View.VISIBLE);
                }else {
                    binding.userdetailatyNomicoreTv.setVisibility(View.GONE);
                }
                setMiCoreRv();
                // An empty MBTI or social-style string shows its placeholder and leaves the value
                // text view as it was.
                if(userDetail.getMbtiType().equals("")){
                    binding.userdetailatyNombtiTv.setVisibility(View.VISIBLE);
                }else {
                    binding.userdetailatyNombtiTv.setVisibility(View.GONE);
                    binding.userdetailatyMbti.setText(userDetail.getMbtiType());
                }
                if(userDetail.getSocialStyle().equals("")){
                    binding.userdetailatyNostyleTv.setVisibility(View.VISIBLE);
                }else {
                    binding.userdetailatyNostyleTv.setVisibility(View.GONE);
                    binding.userdetailatyStyle.setText(userDetail.getSocialStyle());
                }
                // isLike chooses the button label. addLove flips the same flag after a successful
                // post and then repeats this view update.
                if(userDetail.isLike()){
                    binding.userdetailatyAddloveiv.setVisibility(View.GONE);
                    binding.userdetailatyAddlovetv.setText("取消喜欢");
                }else{
                    binding.userdetailatyAddloveiv.setVisibility(View.VISIBLE);
                    binding.userdetailatyAddlovetv.setText("喜欢");
                }
                binding.userdetailatyAddlove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addLove();
                    }
                });
                if(userDetail.isIsReal()){
                    binding.userdetailatyRealname.setVisibility(View.VISIBLE);
                }else{
                    binding.userdetailatyRealname.setVisibility(View.GONE);
                }
                binding.userdetailatyCity.setText(userDetail.getBaseInfo().getCity());
                binding.userdetailatyHometown.setText(userDetail.getBaseInfo().getHometown().equals("")?"暂无":userDetail.getBaseInfo().getHometown());

                // A meetStatus of "0" shows the help button; any other value, including null,
                // shows the alternate button. Both buttons post the same request, but only the
                // help button logs the analytics event.
                if("0".equals(userDetail.getMeetStatus())){
                    binding.userdetailatyHelpsuc.setVisibility(View.GONE);
                    binding.userdetailatyHelp.setVisibility(View.VISIBLE);
                }else {
                    binding.userdetailatyHelpsuc.setVisibility(View.VISIBLE);
                    binding.userdetailatyHelp.setVisibility(View.GONE);
                }
                binding.userdetailatyHelpsuc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        helpSubmit();
                    }
                });
                binding.userdetailatyHelp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TalkingDataSDK.onEvent(UserDetailAty.this, "线下帮约点击", null);
                        helpSubmit();
                    }
                });
                binding.userdetailatyOnline.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TalkingDataSDK.onEvent(UserDetailAty.this, "线上问答点击", null);
                        // Opens the room list with the viewed user's id, nickname and image from
                        // userDetail passed as extras.
                        Intent intent = new Intent(UserDetailAty.this, RoomListAty.class);
                        intent.putExtra("helpUserId", userDetail.getUserId());
                        intent.putExtra("helpUserName", userDetail.getNickname());
                        intent.putExtra("helpUserImage", userDetail.getImage());
                        startActivity(intent);
                    }
                });
                // The green and red lists share setLineRv, where the type argument 0 or 1 picks
                // both the data list and the colours. Unlike the favorites list, an adapter is set
                // only when the list has items.
                if(userDetail.getSocialGreenList().size() == 0){
                    binding.userdetailatyNogreenlineTv.setVisibility(View.VISIBLE);
                }else{
                    binding.userdetailatyNogreenlineTv.setVisibility(View.GONE);
                    setLineRv(binding.userdetailatyGreenlinerv,0);
                }
                if(userDetail.getSocialRedList().size() == 0){
                    binding.userdetailatyNoredlineTv.setVisibility(View.VISIBLE);
                }else{
                    binding.userdetailatyNoredlineTv.setVisibility(View.GONE);
                    setLineRv(binding.userdetailatyRedlinerv,1);
                }

                // Measures where the inline tab row sits once layout has run with the new content.
                // The listener removes itself on its first call, so it runs once per load.
                binding.userdetailatyTabll.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        binding.userdetailatyTabll.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        int[] location = new int[2];
                        binding.userdetailatyTabll.getLocationOnScreen(location);
                        int xLocation = location[0];
                        // Adding the current scroll offset turns the on-screen y into a position
                        // within the scroll content, so the result does not depend on how far the
                        // page is already scrolled.
                        int yLocation = location[1] + binding.userdetailatyScv.getScrollY();
                        // This is the scroll offset at which the inline row's top reaches 40dp
                        // below the status bar. Example: row top at 900px with scroll 0, status
                        // bar 72px, and 40dp at density 3 equal to 120px gives 900 − 72 − 120 =
                        // 708.
                        showTopTabY = yLocation - Utils.getStatusBarHeight(UserDetailAty.this)- Utils.dip2px(UserDetailAty.this,40);
                    }
                });

                setFrameLayoutHeight();

            }

            // After a failed load the views keep whatever the previous load set, or the layout
            // defaults on the first load.
            @Override
            public void failure(String error, String message) {

            }
        });
    }

    /**
     * Posts a meet-help request for the viewed user and opens MyHelpAty only when the request
     * succeeds.
     */
    private void helpSubmit() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("userId",SPUtils.getUserId());
            obj.put("toUserId",userId);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        XMHTTP.jsonPost(Constant.HELP_CREATE, obj.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String data, JSONObject jsonObject) {
                Intent intent = new Intent(UserDetailAty.this, MyHelpAty.class);
                startActivity(intent);
            }
            @Override
            public void failure(String error, String message) {

            }
        });
    }

    /**
     * One holder type serves the favorites, relationship, and green and red line lists. Each list
     * inflates cityfg_item_favorite_view and sets the holder's single text view; the line lists
     * also restyle it.
     */
    class UserDetailFavoriteHolder extends RecyclerView.ViewHolder{
        private TextView favoriteName;
        public UserDetailFavoriteHolder(@NonNull View itemView) {
            super(itemView);
            favoriteName = itemView.findViewById(R.id.cityfgitem_favorite_name);
        }
    }

    /**
     * The adapter reads userDetail when it binds instead of copying the list, and a new adapter is
     * set on every load.
     */
    private void setFavoriteRv() {
        binding.userdetailatyFavoriterv.setLayoutManager(new LinearLayoutManager(this,RecyclerView.HORIZONTAL,false));
        binding.userdetailatyFavoriterv.setAdapter(new RecyclerView.Adapter<UserDetailFavoriteHolder>() {
            @NonNull
            @Override
            public UserDetailFavoriteHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(UserDetailAty.this).inflate(R.layout.cityfg_item_favorite_view,parent,false);
                return new UserDetailFavoriteHolder(view);
            }
            @Override
            public void onBindViewHolder(@NonNull UserDetailFavoriteHolder holder, int position) {
                holder.favoriteName.setText(userDetail.getInterest().getList().get(position).getInterestName());
            }
            @Override
            public int getItemCount() {
                return userDetail.getInterest().getList().size();
            }
        });
    }

    /**
     * Type 0 binds the green list with green text on a green background whose alpha is 0x1A, about
     * 10% opacity. Any other type counts items from the red list, while onBindViewHolder sets text
     * and style only for 0 and 1.
     */
    private void setLineRv(RecyclerView rv, int type){
        rv.setLayoutManager(new LinearLayoutManager(this,RecyclerView.HORIZONTAL,false));
        rv.setAdapter(new RecyclerView.Adapter<UserDetailFavoriteHolder>() {
            @NonNull
            @Override
            public UserDetailFavoriteHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(UserDetailAty.this).inflate(R.layout.cityfg_item_favorite_view,parent,false);
                return new UserDetailFavoriteHolder(view);
            }
            @Override
            public void onBindViewHolder(@NonNull UserDetailFavoriteHolder holder, int position) {
                switch (type){
                    case 0:
                        holder.favoriteName.setText(userDetail.getSocialGreenList().get(position));
                        holder.favoriteName.setTextColor(0xff88cc00);
                        setViewBackground(holder.favoriteName,0x1AB6FF24,20);
                        break;
                    case 1:
                        holder.favoriteName.setText(userDetail.getSocialRedList().get(position));
                        holder.favoriteName.setTextColor(0xffFF9900);
                        setViewBackground(holder.favoriteName,0x1AFF9900,20);
                        break;
                }

            }
            @Override
            public int getItemCount() {
                // Counting and binding must pick the same list, otherwise binding could index past
                // the end of the list.
                ArrayList<String> lines;
                if(type == 0){
                    lines = userDetail.getSocialGreenList();
                }else {
                    lines = userDetail.getSocialRedList();
                }
                return lines.size();
            }
        });
    }

    /**
     * Converts the radius from dp to pixels and gives the view its own rounded drawable in a solid
     * colour. For example, 20dp at density 3 becomes a 60px radius. A new drawable on each bind
     * means recycled holders never share one.
     */
    protected void setViewBackground(View view,int color,float r) {
        float rf = Utils.dip2px(this, r);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(color);
        gradientDrawable.setCornerRadius(rf);
        view.setBackground(gradientDrawable);
    }

    /**
     * Shows the title of each relationship entry, read from userDetail at bind time like the
     * favorites list.
     */
    private void setMiCoreRv() {
        binding.userdetailatyMicorerv.setLayoutManager(new LinearLayoutManager(this,RecyclerView.HORIZONTAL,false));
        binding.userdetailatyMicorerv.setAdapter(new RecyclerView.Adapter<UserDetailFavoriteHolder>() {
            @NonNull
            @Override
            public UserDetailFavoriteHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(UserDetailAty.this).inflate(R.layout.cityfg_item_favorite_view,parent,false);
                return new UserDetailFavoriteHolder(view);
            }
            @Override
            public void onBindViewHolder(@NonNull UserDetailFavoriteHolder holder, int position) {
                holder.favoriteName.setText(userDetail.getRelationship().get(position).getTitle());
            }
            @Override
            public int getItemCount() {
                return userDetail.getRelationship().size();
            }
        });
    }

    /**
     * Returns with a retry toast when no profile has loaded yet. Otherwise the request carries
     * status "0" to remove an existing like or "1" to add one, chosen from the current isLike.
     */
    private void addLove() {
        if(userDetail == null){
            Toast.makeText(this,"请稍后重试！",Toast.LENGTH_SHORT).show();
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",SPUtils.getUserId());
            jsonObject.put("likeUserId",userId);
            if(userDetail.isLike()){
                jsonObject.put("status","0");
                TalkingDataSDK.onEvent(this, "喜欢点击", null);
            }else {
                jsonObject.put("status","1");
                TalkingDataSDK.onEvent(this, "加入喜欢按钮点击", null);
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.ADD_LOVE_LIST, jsonObject.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String data, JSONObject jsonObject) {
                // The toast text is chosen from the state before the flip, so a user who was liked
                // gets the cancelled message.
                if(userDetail.isLike()){
                    Toast.makeText(UserDetailAty.this,"已取消喜欢！",Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(UserDetailAty.this,"已添加为你的喜欢！",Toast.LENGTH_SHORT).show();
                }
                // The local flag is flipped only after the server accepts the request, so a
                // failure leaves the flag and the button unchanged. The next resume reloads the
                // server's value in either case.
                userDetail.setLike(!userDetail.isLike());
                if(userDetail.isLike()){
                    binding.userdetailatyAddloveiv.setVisibility(View.GONE);
                    binding.userdetailatyAddlovetv.setText("取消喜欢");
                }else{
                    binding.userdetailatyAddloveiv.setVisibility(View.VISIBLE);
                    binding.userdetailatyAddlovetv.setText("喜欢");
                }
            }

            @Override
            public void failure(String error, String message) {

            }
        });
    }

    /**
     * 设置顶部导航栏透明度的
     */
    private void setTopbarState() {
        // Header fade by scroll position: at 0, alpha is 0 with a white title and back icon; from
        // 1 to 99, alpha is 2 × scrollY (50 gives 100 of 255) with a dark title and icon; at 100
        // or more, alpha is fully opaque.
        binding.userdetailatyScv.setOnScrollChangeListener(new ObservableNestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(NestedScrollView v, int scrollX, int scrollY) {
                int srcY = v.getScrollY();
                if (srcY == 0) {
                    binding.userdetailatyTopbgview.getBackground().mutate().setAlpha(0);
                    binding.userdetailatyTitle.setTextColor(Color.WHITE);
                    binding.userdetailatyBack.setImageResource(R.mipmap.back_white_icon);
                } else if (srcY < 100) {
                    binding.userdetailatyTopbgview.getBackground().mutate().setAlpha(2 * srcY);
                    binding.userdetailatyTitle.setTextColor(Color.BLACK);
                    binding.userdetailatyBack.setImageResource(R.mipmap.back_black_icon);
                } else {
                    binding.userdetailatyTopbgview.getBackground().mutate().setAlpha(255);
                    binding.userdetailatyTitle.setTextColor(Color.BLACK);
                    binding.userdetailatyBack.setImageResource(R.mipmap.back_black_icon);
                }
                // A showTopTabY of 0 means the tab row has not been measured yet, so the sticky
                // row stays hidden. After measurement, the sticky row shows once scrollY reaches
                // the threshold.
                if(showTopTabY != 0){
                    if(srcY >= showTopTabY){
                        binding.userdetailatyTopTabll.setVisibility(View.VISIBLE);
                        binding.userdetailatyTopTabline.setVisibility(View.VISIBLE);
                    }else {
                        binding.userdetailatyTopTabll.setVisibility(View.GONE);
                        binding.userdetailatyTopTabline.setVisibility(View.GONE);
                    }
                }else {
                    binding.userdetailatyTopTabll.setVisibility(View.GONE);
                    binding.userdetailatyTopTabline.setVisibility(View.GONE);
                }
            }
        });
    }
    /**
     * Scroll offset at which the sticky tab row appears. It stays 0 until the layout listener in
     * getUserBaseInfo sets it, and it is recomputed on each profile load.
     */
    private int showTopTabY = 0;
    /**
     * Resets every label and underline in both the inline and the sticky row to grey, not bold and
     * hidden, then highlights the chosen tab in both rows, so the two rows always agree.
     */
    private void switchTab(int ftFlag) {
        transaction = getSupportFragmentManager().beginTransaction();
        binding.userdetailatyNewsline.setVisibility(View.GONE);
        binding.userdetailatyVlogline.setVisibility(View.GONE);
        binding.userdetailatyStoryline.setVisibility(View.GONE);
        binding.userdetailatyNewstv.setTextColor(0xff999999);
        binding.userdetailatyVlogtv.setTextColor(0xff999999);
        binding.userdetailatyStorytv.setTextColor(0xff999999);
        binding.userdetailatyNewstv.getPaint().setFakeBoldText(false);
        binding.userdetailatyVlogtv.getPaint().setFakeBoldText(false);
        binding.userdetailatyStorytv.getPaint().setFakeBoldText(false);

        binding.userdetailatyTopNewsline.setVisibility(View.GONE);
        binding.userdetailatyTopVlogline.setVisibility(View.GONE);
        binding.userdetailatyTopStoryline.setVisibility(View.GONE);
        binding.userdetailatyTopNewstv.setTextColor(0xff999999);
        binding.userdetailatyTopVlogtv.setTextColor(0xff999999);
        binding.userdetailatyTopStorytv.setTextColor(0xff999999);
        binding.userdetailatyTopNewstv.getPaint().setFakeBoldText(false);
        binding.userdetailatyTopVlogtv.getPaint().setFakeBoldText(false);
        binding.userdetailatyTopStorytv.getPaint().setFakeBoldText(false);
        // Each case commits its own show/hide transaction. The fragments are never replaced, so
        // switching back to a tab keeps its state.
        switch (ftFlag) {
            case MY_NEWS_FT:
                binding.userdetailatyNewstv.setTextColor(0xff000000);
                binding.userdetailatyNewsline.setVisibility(View.VISIBLE);
                binding.userdetailatyNewstv.getPaint().setFakeBoldText(true);
                binding.userdetailatyTopNewstv.setTextColor(0xff000000);
                binding.userdetailatyTopNewsline.setVisibility(View.VISIBLE);
                binding.userdetailatyTopNewstv.getPaint().setFakeBoldText(true);
                transaction.show(newsFragment).hide(vlogFragment).hide(storyFragment).commit();
                break;
            case MY_VLOG_FT:
                binding.userdetailatyVlogtv.setTextColor(0xff000000);
                binding.userdetailatyVlogline.setVisibility(View.VISIBLE);
                binding.userdetailatyVlogtv.getPaint().setFakeBoldText(true);
                binding.userdetailatyTopVlogtv.setTextColor(0xff000000);
                binding.userdetailatyTopVlogline.setVisibility(View.VISIBLE);
                binding.userdetailatyTopVlogtv.getPaint().setFakeBoldText(true);
                transaction.hide(newsFragment).show(vlogFragment).hide(storyFragment).commit();
                break;
            case MY_STORY_FT:
                binding.userdetailatyStorytv.setTextColor(0xff000000);
                binding.userdetailatyStoryline.setVisibility(View.VISIBLE);
                binding.userdetailatyStorytv.getPaint().setFakeBoldText(true);
                binding.userdetailatyTopStorytv.setTextColor(0xff000000);
                binding.userdetailatyTopStoryline.setVisibility(View.VISIBLE);
                binding.userdetailatyTopStorytv.getPaint().setFakeBoldText(true);
                transaction.hide(newsFragment).hide(vlogFragment).show(storyFragment).commit();
                break;
        }
    }

    /**
     * Sets the fragment container's minimum height to the screen height minus the status bar and
     * 39dp, minus another 92dp when the bottom bar is shown because the genders differ. Example: a
     * 2400px screen with a 72px status bar at density 3 gives 2400 − 72 − 117 = 2211, and 2211 −
     * 276 = 1935.
     */
    private void setFrameLayoutHeight() {
        // Takes the height from the system display metrics, not from the measured size of this
        // activity's views.
        int rlheight = Resources.getSystem().getDisplayMetrics().heightPixels;
        int flheight = rlheight - Utils.getStatusBarHeight(this) - Utils.dip2px(this, 39);
        if(SPUtils.getUserInfo().getGender() != userDetail.getGender()){
            flheight = flheight - Utils.dip2px(this,92);
        }
        binding.userdetailatyFl.setMinimumHeight(flheight);
    }

    /**
     * Each successful load replaces the contents of this list.
     */
    public ArrayList<MyVlog> vlogs = new ArrayList<>();

    /**
     * Requests the vlogs of the viewed user; userId here is the profile owner, not the logged-in
     * user. On success the parsed items fill vlogs before setTabView runs, so the fragments are
     * created only after the first list has been stored.
     */
    private void getVloglist() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("userId", userId);
        } catch (JSONException ex) {
            throw new RuntimeException(ex);
        }
        XMHTTP.jsonPost(Constant.MY_VLOG_LIST, obj.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String data, JSONObject jsonObject) {
                try {
                    JSONArray jsonArray = jsonObject.getJSONArray("list");
                    vlogs.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Each array element is turned back into a JSON string and mapped through
                        // Gson into a MyVlog.
                        MyVlog vlog = new Gson().fromJson(jsonArray.get(i).toString(), MyVlog.class);
                        vlogs.add(vlog);
                    }
                } catch (JSONException ex) {
                }
                // Runs after the try block whether or not parsing succeeded. The first success
                // creates the tabs, and later successes stop at setTabView's guard.
                setTabView();
            }

            @Override
            public void failure(String error, String message) {

            }
        });
    }


}
