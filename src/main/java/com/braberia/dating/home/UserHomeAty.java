/*
 * Shows another user's profile. initViews reads the viewed user's id from the launching intent and
 * sends independent POST requests for the base profile, date preferences, love-target info and
 * social media. onResume refetches the two latest posts each time the screen returns. The
 * base-profile callback stores the parsed UserDetail in a field and then fills each profile
 * section from it. The like, blacklist, hello-button and "more posts" handlers read that same
 * object, so they depend on that request having succeeded. Album photos live in one shared list
 * read by the banner, its indicator dots and the gallery launcher.
 */
package com.braberia.dating.home;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.UserhomeAtyBinding;
import com.braberia.dating.find.FindDetailAty;
import com.braberia.dating.message.VideoMsgDetailAty;
import com.braberia.dating.model.AlbumItem;
import com.braberia.dating.model.AuthType;
import com.braberia.dating.model.DateItem;
import com.braberia.dating.model.RecommendUser;
import com.braberia.dating.model.Topic;
import com.braberia.dating.model.UserDetail;
import com.braberia.dating.my.DateAty;
import com.braberia.dating.my.NewsAty;
import com.braberia.dating.my.SocialCodeAty;
import com.braberia.dating.other.Constant;
import com.braberia.dating.other.GalleryAty;
import com.braberia.dating.ui.AIHelloDialog;
import com.braberia.dating.ui.ObservableNestedScrollView;
import com.braberia.dating.ui.VipPayDialog;
import com.braberia.dating.utils.ConversationUtils;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.Utils;
import com.braberia.dating.utils.XMHTTP;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tendcloud.tenddata.TalkingDataSDK;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnPageChangeListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends BaseActivity parameterised with the generated UserhomeAtyBinding; the binding field used
 * throughout is not declared here, so it comes from that base class.
 */
public class UserHomeAty extends BaseActivity<UserhomeAtyBinding>{

    /**
     * Id of the profile being viewed, read from the "userId" intent extra. Most requests send it
     * as userId or toUserId, while SPUtils.getUserId() supplies the viewer's own id.
     */
    private String userId;
    /**
     * Stays null until the base-profile request succeeds. addLove and the "more posts" handler
     * check for null. The other readers run only from that request's callback or from click
     * handlers installed inside it.
     */
    private UserDetail userDetail;
    private int helloContentPosition = 0;
    /**
     * Shared by the banner adapter, the indicator adapter and the gallery launcher. getUserAlbum
     * clears and refills it, and adds the profile picture as a single item when the server returns
     * no photos.
     */
    private ArrayList<AlbumItem> photos = new ArrayList<>();
    /**
     * Each instance of this screen keeps its own selected page and indicator adapter. The page
     * listener writes bannerPosition and the indicator binder compares each dot against it.
     */
    private int bannerPosition;
    /**
     * Built in setAlbumBanner and refreshed from the banner's page listener, so every dot rebinds
     * against the new bannerPosition.
     */
    private RecyclerView.Adapter<AlbumBannerIndiHolder> indicatorAdapter;

    @Override
    protected void initViews() {
        // The intent extra must be read before the four requests, because each request body
        // carries userId. Nothing here orders the callbacks; only getUserDetail's callback chains
        // further requests.
        setTopbarState();
        userId = getIntent().getStringExtra("userId");
        //获取用户基本信息
        getUserDetail();
        //获取用户约会信息
        getDateItems();
        //获取喜欢对象信息
        getLoveTargetInfo();
        //获取个人社交媒体列表
        getSocialMediaList();
    }

    /**
     * Posts are fetched here rather than in initViews, so every return to this screen reloads the
     * latest two posts and their like counts.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getLastNews();
    }

    /**
     * Makes the status bar translucent over the header image and sizes a placeholder view to the
     * status-bar height so the top bar sits below it. The top background starts fully transparent
     * and fades in with scrolling.
     */
    private void setTopbarState() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
        //设置状态栏高度
        ViewGroup.LayoutParams params = binding.userhomeStatebar.getLayoutParams();
        params.height = Utils.getStatusBarHeight(this);
        binding.userhomeStatebar.setLayoutParams(params);
        // mutate() gives this view its own drawable state, so changing the alpha does not alter
        // other views that use the same drawable resource.
        binding.userhomeTopbgview.getBackground().mutate().setAlpha(0);
        binding.userhomeScv.setOnScrollChangeListener(new ObservableNestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(NestedScrollView nestedScrollView, int x, int oldy) {
                // The offset is read from the view itself rather than from the listener's
                // parameters. At y = 0 the bar is transparent with white text and a white back
                // icon; past that the text and icon turn black.
                int y = nestedScrollView.getScrollY();
                if (y == 0){
                    binding.userhomeTopbgview.getBackground().mutate().setAlpha(0);
                    binding.userhomeAlbum.setTextColor(Color.WHITE);
                    binding.userhomeBack.setImageResource(R.mipmap.back_white_icon);
                } else if (y < 100){
                    // Alpha grows as twice the offset: y = 40 gives 80 and y = 99 gives 198 out of
                    // 255. From y = 100 on, the bar is fully opaque.
                    binding.userhomeTopbgview.getBackground().mutate().setAlpha(y*2);
                    binding.userhomeAlbum.setTextColor(Color.BLACK);
                    binding.userhomeBack.setImageResource(R.mipmap.back_black_icon);
                } else {
                    binding.userhomeTopbgview.getBackground().mutate().setAlpha(255);
                    binding.userhomeAlbum.setTextColor(Color.BLACK);
                    binding.userhomeBack.setImageResource(R.mipmap.back_black_icon);
                }
            }
        });
        //返回按钮
        binding.userhomeBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    // 获取个人信息详情
    private void getUserDetail() {
        // Sends the viewer's id and the viewed id. On success the whole data object becomes
        // userDetail, and every section renderer runs in sequence from the callback because each
        // one reads that field. On failure nothing renders and userDetail stays null.
        JSONObject jb = new JSONObject();
        try {
            jb.put("userId", SPUtils.getUserId());
            jb.put("toUserId", userId);
        } catch (JSONException e) {
            // All keys are literals and all values are strings, so JSONObject.put does not throw
            // here. The same rethrow pattern recurs in the other request builders.
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.USER_BASEINFO, jb.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String res, JSONObject data) {
                // A new UserDetail replaces any earlier instance. The album request and the
                // hello-button request below are only started after this assignment.
                userDetail = new Gson().fromJson(data.toString(), UserDetail.class);
                //上半部分基本信息
                setTopInfoView();
                //基本信息
                setBaseInfoView();
                //获取相册列表信息
                getUserAlbum();
                //兴趣爱好
                setInterestRv();
                //交友雷区
                setRedGreenLineView();
                //MBTI标签
                setMBTIView();
                //社交场风格
                setStyleView();
                //mi-core关系
                setMiCoreView();
                //我的认证
                setAuthView();
                //底部
                setBottomView();
                //打招呼按钮
                setHelloBtn();

                //查看相册
                binding.userhomeAlbum.setOnClickListener(new View.OnClickListener() {
                    // Installed only once the profile exists, because it passes the nickname. Note
                    // that the receiving screen gets the viewed id under the lower-case key
                    // "userid".
                    @Override
                    public void onClick(View view) {
                        TalkingDataSDK.onEvent(UserHomeAty.this, "TA的相册点击", null);
                        Intent intent = new Intent(UserHomeAty.this, UserAlbumAty.class);
                        intent.putExtra("username", userDetail.getNickname());
                        intent.putExtra("userid", userId);
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void failure(String res, String m) {

            }
        });
    }

    // 设置上半部分基本信息
    private void setTopInfoView() {
        // While the user is liked, the heart icon is hidden and only the cancel label shows.
        // addLove repeats this exact branch after toggling, so the two must be changed together.
        if (userDetail.isLike()){
            binding.userhomeAddloveiv.setVisibility(View.GONE);
            binding.userhomeAddlovetv.setText("取消喜欢");
        } else {
            binding.userhomeAddloveiv.setVisibility(View.VISIBLE);
            binding.userhomeAddlovetv.setText("喜欢");
        }
        //添加喜欢列表
        binding.userhomeAddlove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TalkingDataSDK.onEvent(UserHomeAty.this, "喜欢点击", null);
                addLove();
            }
        });
        //头像
        Glide.with(this).load(userDetail.getImage()).into(binding.userhomeHeadpic);
        //按位置设置avatar图片
        if (userDetail.getAvatarPosition() == 1){
            // avatarPosition 1 loads the avatar image into the top slot; any other value,
            // including 0, uses the bottom slot. The unused slot is left as the layout defines it.
            Glide.with(this).load(userDetail.getAvatarImage()).into(binding.userhomeTopavatar);
        } else {
            Glide.with(this).load(userDetail.getAvatarImage()).into(binding.userhomeBottomavatar);
        }
        //在线标识
        if (userDetail.getOnlineStatus().equals("0")){
            // Only the exact string "0" counts as offline; any other value shows the online badge.
            binding.userhomeOnlinestatus.setImageResource(R.mipmap.userdetail_offline_icon);
        } else {
            binding.userhomeOnlinestatus.setImageResource(R.mipmap.userdetail_online_icon);
        }
        //相亲市场评分
        if (userDetail.getHardwareScore().equals("-1")){
            // The string "-1" hides the score chip. Any other value is shown verbatim after the
            // label, and tapping it only records an analytics event.
            binding.userhomeMarketscore.setVisibility(View.GONE);
        } else {
            binding.userhomeMarketscore.setVisibility(View.VISIBLE);
            binding.userhomeMarketscore.setText("相亲市场得分：" + userDetail.getHardwareScore());
            binding.userhomeMarketscore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TalkingDataSDK.onEvent(UserHomeAty.this, "ta的相亲评分点击", null);
                }
            });
        }
        //昵称
        binding.userhomeNickname.setText(userDetail.getNickname());
        // Black is applied first, so Utils.setTextColorForVIP, called with the VIP flag, is the
        // last to touch the colour.
        binding.userhomeNickname.setTextColor(Color.BLACK);
        Utils.setTextColorForVIP(binding.userhomeNickname, userDetail.isIsVIP());
        if (userDetail.isIsVIP()){
            binding.userhomeVipicon.setVisibility(View.VISIBLE);
        } else {
            binding.userhomeVipicon.setVisibility(View.GONE);
        }
        //年龄
        binding.userhomeAge.setText(userDetail.getAge() + "");
        // Gender 1 gets the blue styling. Every other value, including 0, gets the pink styling
        // and its age colour.
        if (userDetail.getGender() == 1){ //男性
            binding.userhomeGendericon.setImageResource(R.mipmap.cityfg_item_man_icon);
            binding.userhomeGenderll.setBackgroundResource(R.drawable.cityfg_item_man_bg);
            binding.userhomeAge.setTextColor(0xff00d1ff);
        } else { //女性
            binding.userhomeGendericon.setImageResource(R.mipmap.cityfg_item_woman_icon);
            binding.userhomeGenderll.setBackgroundResource(R.drawable.cityfg_item_woman_bg);
            binding.userhomeAge.setTextColor(0xffff72b5);
        }
        //标签
        //实名
        if (userDetail.isIsReal()){
            // All four tags follow the same pattern: a colour pair when the flag is true, grey
            // text on a grey fill when it is false. Corners are 20dp converted to pixels, because
            // getRoundRectDrawable expects pixels.
            binding.userhomeRealnametag.setTextColor(0xffff9900);
            binding.userhomeRealnametag.setBackground(getRoundRectDrawable(0xfffff4c2, Utils.dip2px(this, 20)));
        } else {
            binding.userhomeRealnametag.setTextColor(0xff999999);
            binding.userhomeRealnametag.setBackground(getRoundRectDrawable(0xffdddddd, Utils.dip2px(this, 20)));
        }
        //学历
        if (userDetail.isIsEducation()){
            binding.userhomeTagEdu.setTextColor(0xff5068fc);
            binding.userhomeTagEdu.setBackground(getRoundRectDrawable(0xffe6e6f6, Utils.dip2px(this, 20)));
        } else {
            binding.userhomeTagEdu.setTextColor(0xff999999);
            binding.userhomeTagEdu.setBackground(getRoundRectDrawable(0xffdddddd, Utils.dip2px(this, 20)));
        }
        //车
        if (userDetail.isCar()){
            binding.userhomeTagCar.setTextColor(0xffff76aa);
            binding.userhomeTagCar.setBackground(getRoundRectDrawable(0xffffe5ef, Utils.dip2px(this, 20)));
        } else {
            binding.userhomeTagCar.setTextColor(0xff999999);
            binding.userhomeTagCar.setBackground(getRoundRectDrawable(0xffdddddd, Utils.dip2px(this, 20)));
        }
        //房
        if (userDetail.isHome()){
            binding.userhomeTagHouse.setTextColor(0xff64daa4);
            binding.userhomeTagHouse.setBackground(getRoundRectDrawable(0xffdbf6e9, Utils.dip2px(this, 20)));
        } else {
            binding.userhomeTagHouse.setTextColor(0xff999999);
            binding.userhomeTagHouse.setBackground(getRoundRectDrawable(0xffdddddd, Utils.dip2px(this, 20)));
        }
    }

    //获取相册列表
    private void getUserAlbum() {
        // Asks for page 1 with size 5 for the viewed user, so the banner shows at most what that
        // page returns. The album button opens the full list on another screen.
        JSONObject jb = new JSONObject();
        try {
            jb.put("userId", userId);
            jb.put("size", "5");
            jb.put("current", "1");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        XMHTTP.jsonPost(Constant.ALBUM_LIST, jb.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String res, JSONObject jsonObject) {
                // Clearing first keeps a repeated call from appending duplicates to the shared
                // list that both adapters read.
                photos.clear();
                try {
                    JSONArray ja = jsonObject.getJSONArray("list");
                    for (int i=0; i<ja.length(); i++){
                        AlbumItem albumItem = new Gson().fromJson(ja.get(i).toString(), AlbumItem.class);
                        photos.add(albumItem);
                    }
                    // Example: an empty "list" hides the album button and leaves photos with one
                    // item whose image is the profile picture. The banner then shows one page with
                    // one dot. This needs userDetail, which is always set, since the request
                    // starts from its callback.
                    if (photos.size() == 0){ //没有照片
                        binding.userhomeAlbum.setVisibility(View.GONE);
                        AlbumItem albumItem = new AlbumItem();
                        albumItem.setImage(userDetail.getImage());
                        photos.add(albumItem);
                    } else {
                        binding.userhomeAlbum.setVisibility(View.VISIBLE);
                    }
                    // Runs only after a successful parse. A JSONException, such as a missing
                    // "list" key, skips it, and the banner gets no adapter from this call.
                    setAlbumBanner();
                } catch (JSONException e) {

                }
            }

            @Override
            public void failure(String res, String m) {

            }
        });
    }

    /**
     * Connects the banner and the dot indicator through photos and bannerPosition. Each page
     * change stores the index and rebinds all dots, so only the dot at that index shows the
     * selected look.
     */
    private void setAlbumBanner(){
        binding.userhomeBanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // This value is compared directly with each dot's adapter index in
                // onBindViewHolder.
                bannerPosition = position;
                indicatorAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.userhomeBanner.setAdapter(new BannerImageAdapter<AlbumItem>(photos) {
            @Override
            public void onBindView(BannerImageHolder bannerImageHolder, AlbumItem albumItem, int position, int i1) {
                // CENTER_CROP fills the banner frame and crops whatever does not fit, so photos of
                // any aspect ratio cover the whole page.
                bannerImageHolder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(UserHomeAty.this).load(albumItem.getImage()).into(bannerImageHolder.imageView);
                bannerImageHolder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The list is rebuilt from photos at click time. The gallery gets every
                        // image URL in order plus the tapped page index, so it opens on the same
                        // photo.
                        Intent intent = new Intent(UserHomeAty.this, GalleryAty.class);
                        ArrayList<String> list = new ArrayList<>();
                        for (int k=0; k<photos.size(); k++){
                            list.add(photos.get(k).getImage());
                        }
                        intent.putStringArrayListExtra("photoList", list);
                        intent.putExtra("selectPosition", position);
                        startActivity(intent);
                    }
                });
            }
        });
        indicatorAdapter = new RecyclerView.Adapter<AlbumBannerIndiHolder>() {
            @Override
            public AlbumBannerIndiHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
                // Reuses the dot layout of the VIP pay dialog, and inflates with the RecyclerView
                // as parent so the XML layout params are kept.
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.vippay_dialog_indi, viewGroup, false);
                AlbumBannerIndiHolder holder = new AlbumBannerIndiHolder(view);
                return holder;
            }

            @Override
            public void onBindViewHolder(AlbumBannerIndiHolder indiHolder, int i) {
                // The selected background is reapplied on every bind, then only the dot at
                // bannerPosition shows its selected view. Example with 3 photos and bannerPosition
                // 1: dot 0 normal, dot 1 selected, dot 2 normal.
                indiHolder.indicatorSelected.setBackgroundResource(R.drawable.userhome_indi_select);
                if (i == bannerPosition){
                    indiHolder.indicatorNormal.setVisibility(View.GONE);
                    indiHolder.indicatorSelected.setVisibility(View.VISIBLE);
                } else {
                    indiHolder.indicatorNormal.setVisibility(View.VISIBLE);
                    indiHolder.indicatorSelected.setVisibility(View.GONE);
                }
                // The spacer is dropped after the last dot to avoid a trailing gap. With 3 photos,
                // dots 0 and 1 keep their spacer and dot 2 hides it.
                if (i == photos.size()-1){
                    indiHolder.indicatorSpace.setVisibility(View.GONE);
                } else {
                    indiHolder.indicatorSpace.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public int getItemCount() {
                return photos.size();
            }
        };
        binding.userhomeBannerIndicator.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.userhomeBannerIndicator.setAdapter(indicatorAdapter);
    }

    /**
     * Caches the three views of one indicator dot: the normal look, the selected look and the
     * spacer that follows it.
     */
    class AlbumBannerIndiHolder extends RecyclerView.ViewHolder{
        private View indicatorNormal, indicatorSelected, indicatorSpace;

        public AlbumBannerIndiHolder(@NonNull View itemView) {
            super(itemView);
            indicatorNormal = itemView.findViewById(R.id.vippaydialog_indi_normal);
            indicatorSelected = itemView.findViewById(R.id.vippaydialog_indi_select);
            indicatorSpace = itemView.findViewById(R.id.vippaydialog_indi_space);
        }
    }

    /**
     * Sends status "0" to remove an existing like and "1" to add one, based on the current isLike.
     * The local flag and the button change only in the success callback, so a failed request
     * leaves the screen as it was.
     */
    private void addLove() {
        if (userDetail == null){
            Toast.makeText(this, "请稍后重试！", Toast.LENGTH_SHORT).show();
            return;
        }
        JSONObject jb = new JSONObject();
        try {
            jb.put("userId", SPUtils.getUserId());
            jb.put("likeUserId", userId);
            if (userDetail.isLike()){
                jb.put("status", "0");
            } else {
                jb.put("status", "1");
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.ADD_LOVE_LIST, jb.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String res, JSONObject jsonObject) {
                // The toast is chosen before the flag flips, so it describes the action that was
                // just sent.
                if (userDetail.isLike()){ //如果已喜欢现在是取消喜欢
                    Toast.makeText(UserHomeAty.this, "已取消喜欢！", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(UserHomeAty.this, "已添加为你的喜欢！", Toast.LENGTH_SHORT).show();
                }

                // Flip the flag, then redraw with the same branch as setTopInfoView: liked hides
                // the heart and shows the cancel label.
                userDetail.setLike(!userDetail.isLike());
                if (userDetail.isLike()){
                    binding.userhomeAddloveiv.setVisibility(View.GONE);
                    binding.userhomeAddlovetv.setText("取消喜欢");
                } else {
                    binding.userhomeAddloveiv.setVisibility(View.VISIBLE);
                    binding.userhomeAddlovetv.setText("喜欢");
                }
            }

            @Override
            public void failure(String res, String m) {

            }
        });
    }

    /**
     * Returns a new drawable per call, so each view gets its own fill and radius. The radius is in
     * pixels, which is why callers convert dp with Utils.dip2px first.
     */
    private GradientDrawable getRoundRectDrawable(int color, float radius){
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(color);
        gd.setCornerRadius(radius);
        return gd;
    }

    /**
     * Reads two arrays from one response. Active "hope" entries (status 1) decide whether the date
     * section shows and which headline it carries. Active "method" entries become chips, and they
     * are parsed only when at least one hope entry is active.
     */
    private void getDateItems() {
        JSONObject jb = new JSONObject();
        try {
            jb.put("userId", userId);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        XMHTTP.jsonPost(Constant.DATE_ITEM_LIST, jb.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String res, JSONObject jsonObject) {
                try {
                    ArrayList<DateItem> dateItems = new ArrayList<>();
                    JSONArray ja = jsonObject.getJSONArray("hope");
                    for (int i=0; i<ja.length(); i++){
                        DateItem dateItem = new Gson().fromJson(ja.get(i).toString(), DateItem.class);
                        if (dateItem.getStatus() == 1){
                            dateItems.add(dateItem);
                            // The text is overwritten for each active entry, so the last one wins:
                            // active entries A then B leave B displayed.
                            binding.userhomeDatetv.setText(dateItem.getTitle());
                        }
                    }
                    if (dateItems.size() == 0){
                        binding.userhomeDaterl.setVisibility(View.GONE);
                    } else {
                        binding.userhomeDaterl.setVisibility(View.VISIBLE);

                        // If "method" is missing, getJSONArray throws and the catch leaves the
                        // section visible with no chip adapter set.
                        ArrayList<DateItem> methodList = new ArrayList<>();
                        JSONArray mj = jsonObject.getJSONArray("method");
                        for (int i=0; i<mj.length(); i++) {
                            DateItem dateItem = new Gson().fromJson(mj.get(i).toString(), DateItem.class);
                            if (dateItem.getStatus() == 1){
                                methodList.add(dateItem);
                            }
                        }
                        setDateRl(methodList);
                    }
                } catch (JSONException e) {

                }
            }

            @Override
            public void failure(String res, String m) {

            }
        });
    }

    /**
     * Lays the method chips out in a wrapping flexbox that starts at the left. The chip reuses
     * DateAty's holder and layout, but shrinks the spacer to 4dp and paints a pale fill with 40dp
     * corners.
     */
    private void setDateRl(ArrayList<DateItem> dateItems) {
        RecyclerView.Adapter<DateAty.DateBottomHolder> adapter = new RecyclerView.Adapter<DateAty.DateBottomHolder>() {
            @NonNull
            @Override
            public DateAty.DateBottomHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
                // Inflating with a null parent drops the item root's layout attributes from XML,
                // so the layout manager supplies default params for each chip.
                View view = View.inflate(UserHomeAty.this, R.layout.dateaty_bottom_item, null);
                DateAty.DateBottomHolder holder = new DateAty.DateBottomHolder(view);
                return holder;
            }

            @Override
            public void onBindViewHolder(@NonNull DateAty.DateBottomHolder dateBottomHolder, int i) {
                // The spacer height is reset on every bind, so recycled holders always end up with
                // the same 4dp gap.
                ViewGroup.LayoutParams params = dateBottomHolder.space.getLayoutParams();
                params.height = Utils.dip2px(UserHomeAty.this, 4);
                dateBottomHolder.space.setLayoutParams(params);
                dateBottomHolder.rootView.setBackground(getRoundRectDrawable(0xfffffcc8, Utils.dip2px(UserHomeAty.this, 40)));

                Glide.with(UserHomeAty.this).load(dateItems.get(i).getImage()).into(dateBottomHolder.icon);
                dateBottomHolder.name.setText(dateItems.get(i).getTitle());
            }

            @Override
            public int getItemCount() {
                return dateItems.size();
            }
        };
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        binding.userhomeDaterv.setLayoutManager(manager);
        binding.userhomeDaterv.setAdapter(adapter);
    }

    /**
     * Shows the love-target row only when at least one entry has status 1. Its text is the title
     * of the last such entry in the array.
     */
    private void getLoveTargetInfo() {
        JSONObject jb = new JSONObject();
        try {
            jb.put("userId", userId);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.LOVE_TARGET_LIST, jb.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String res, JSONObject jsonObject) {
                ArrayList<DateItem> dateItems = new ArrayList<>();
                try {
                    JSONArray ja = jsonObject.getJSONArray("list");
                    for (int i=0; i<ja.length(); i++){
                        DateItem dateItem = new Gson().fromJson(ja.get(i).toString(), DateItem.class);
                        if (dateItem.getStatus() == 1){
                            dateItems.add(dateItem);
                            // Overwritten on each active entry; with active entries A and B, B's
                            // title remains.
                            binding.userhomeLovetargetv.setText(dateItem.getTitle());
                        }
                    }
                    if (dateItems.size() == 0){
                        binding.userhomeLovetargetrl.setVisibility(View.GONE);
                    } else {
                        binding.userhomeLovetargetrl.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {

                }
            }

            @Override
            public void failure(String res, String m) {

            }
        });
    }

    // 设置基本信息
    private void setBaseInfoView() {
        // Empty strings and a height of -1 become the placeholder text. The birthday is a
        // millisecond timestamp formatted as yyyy-MM-dd. Example: height 175 shows "175cm".
        binding.userhomeBirthdaytv.setText("生日 " + timeFormat(userDetail.getBaseInfo().getBirthday(), "yyyy-MM-dd"));
        binding.userhomeMoneytv.setText("收入 " + (userDetail.getBaseInfo().getIncome().equals("") ? "暂无":userDetail.getBaseInfo().getIncome()));
        binding.userhomeMarriagetv.setText("婚姻状况 " + (userDetail.getBaseInfo().getEmotion().equals("") ? "暂无":userDetail.getBaseInfo().getEmotion()));
        binding.userhomeCitytv.setText("现居地 " + userDetail.getBaseInfo().getCity());
        binding.userhomeHometowntv.setText("家乡 " + userDetail.getBaseInfo().getHometown());
        binding.userhomeHeighttv.setText("身高 " + (userDetail.getBaseInfo().getHeight() == -1 ? "暂无":userDetail.getBaseInfo().getHeight()+"cm"));
        binding.userhomeEdutv.setText("学历 " + (userDetail.getBaseInfo().getEducation().equals("") ? "暂无":userDetail.getBaseInfo().getEducation()));
    }

    /**
     * The Calendar round trip gives the same instant as the input. SimpleDateFormat then uses the
     * device's default time zone and locale, so 0 ms shows 1970-01-01 at UTC+8 but 1969-12-31 at
     * UTC-5.
     */
    private String timeFormat(long time, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        return sdf.format(cal.getTime());
    }

    // 兴趣爱好部分
    private void setInterestRv() {
        // An empty interest list hides the section and returns before any adapter is built.
        if (userDetail.getInterest().getList().size() == 0){
            binding.userhomeInterestrl.setVisibility(View.GONE);
            return;
        }
        binding.userhomeInterestrl.setVisibility(View.VISIBLE);

        RecyclerView.Adapter<UserHomeTagHolder> adapter = new RecyclerView.Adapter<UserHomeTagHolder>() {
            @NonNull
            @Override
            public UserHomeTagHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
                View view = View.inflate(UserHomeAty.this, R.layout.userhome_tag_item, null);
                UserHomeTagHolder holder = new UserHomeTagHolder(view);
                return holder;
            }

            @Override
            public void onBindViewHolder(@NonNull UserHomeTagHolder tagHolder, int i) {
                // The adapter reads userDetail at bind time instead of a copied list, so it always
                // shows whatever the current field holds.
                tagHolder.tagName.setText(userDetail.getInterest().getList().get(i).getInterestName());
                tagHolder.tagName.setBackground(getRoundRectDrawable(0xfff1f0ff, Utils.dip2px(UserHomeAty.this, 20)));
                tagHolder.tagName.setTextColor(0xff4a47c2);
            }

            @Override
            public int getItemCount() {
                return userDetail.getInterest().getList().size();
            }
        };

        FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        binding.userhomeInterestrv.setLayoutManager(manager);
        binding.userhomeInterestrv.setAdapter(adapter);
    }

    // 交友雷区
    private void setRedGreenLineView() {
        // The outer block hides only when both lists are empty; each half then shows or hides its
        // own title and list. Example: two red items and no green items show the red title with
        // two chips and hide both green views.
        if (userDetail.getSocialGreenList().size() == 0 && userDetail.getSocialRedList().size() == 0){
            binding.userhomeLinerl.setVisibility(View.GONE);
            return;
        }
        binding.userhomeLinerl.setVisibility(View.VISIBLE);
        //红线
        if (userDetail.getSocialRedList().size() == 0){
            // The red title and list are hidden together, so a lone heading never appears without
            // chips.
            binding.userhomeRedlinetv.setVisibility(View.GONE);
            binding.userhomeRedlinerv.setVisibility(View.GONE);
        } else {
            binding.userhomeRedlinetv.setVisibility(View.VISIBLE);
            binding.userhomeRedlinerv.setVisibility(View.VISIBLE);

            RecyclerView.Adapter<UserHomeTagHolder> adapter = new RecyclerView.Adapter<UserHomeTagHolder>() {
                @NonNull
                @Override
                public UserHomeTagHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
                    View view = View.inflate(UserHomeAty.this, R.layout.userhome_tag_item, null);
                    UserHomeTagHolder holder = new UserHomeTagHolder(view);
                    return holder;
                }

                @Override
                public void onBindViewHolder(@NonNull UserHomeTagHolder tagHolder, int i) {
                    // Red chips use red text on a pale red 20dp-radius fill; the green block below
                    // repeats this with green colours.
                    tagHolder.tagName.setText(userDetail.getSocialRedList().get(i));
                    tagHolder.tagName.setBackground(getRoundRectDrawable(0xffffeeec, Utils.dip2px(UserHomeAty.this, 20)));
                    tagHolder.tagName.setTextColor(0xffe11a00);
                }

                @Override
                public int getItemCount() {
                    return userDetail.getSocialRedList().size();
                }
            };

            FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
            manager.setFlexWrap(FlexWrap.WRAP);
            manager.setJustifyContent(JustifyContent.FLEX_START);
            binding.userhomeRedlinerv.setLayoutManager(manager);
            binding.userhomeRedlinerv.setAdapter(adapter);
        }

        //绿线
        if (userDetail.getSocialGreenList().size() == 0){
            // Same visibility rule as the red half, applied independently.
            binding.userhomeGreenlinetv.setVisibility(View.GONE);
            binding.userhomeGreenlinerv.setVisibility(View.GONE);
        } else {
            binding.userhomeGreenlinetv.setVisibility(View.VISIBLE);
            binding.userhomeGreenlinerv.setVisibility(View.VISIBLE);

            RecyclerView.Adapter<UserHomeTagHolder> adapter = new RecyclerView.Adapter<UserHomeTagHolder>() {
                @NonNull
                @Override
                public UserHomeTagHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
                    View view = View.inflate(UserHomeAty.this, R.layout.userhome_tag_item, null);
                    UserHomeTagHolder holder = new UserHomeTagHolder(view);
                    return holder;
                }

                @Override
                public void onBindViewHolder(@NonNull UserHomeTagHolder tagHolder, int i) {
                    tagHolder.tagName.setText(userDetail.getSocialGreenList().get(i));
                    tagHolder.tagName.setBackground(getRoundRectDrawable(0xffe4ffed, Utils.dip2px(UserHomeAty.this, 20)));
                    tagHolder.tagName.setTextColor(0xff009532);
                }

                @Override
                public int getItemCount() {
                    return userDetail.getSocialGreenList().size();
                }
            };

            FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
            manager.setFlexWrap(FlexWrap.WRAP);
            manager.setJustifyContent(JustifyContent.FLEX_START);
            binding.userhomeGreenlinerv.setLayoutManager(manager);
            binding.userhomeGreenlinerv.setAdapter(adapter);
        }
    }

    //MBTI标签
    private void setMBTIView() {
        // An empty type hides the section. Otherwise the type is lower-cased before lookup, so
        // "INTJ" and "intj" select the same images. Both maps hold the same 16 four-letter keys.
        if (userDetail.getMbtiType().isEmpty()){ //MBTI类型为空则隐藏标签
            binding.userhomeMbtirl.setVisibility(View.GONE);
            return;
        }
        binding.userhomeMbtirl.setVisibility(View.VISIBLE);

        //设置图片
        HashMap<String, Integer> map = new HashMap<>();
        map.put("enfj", R.mipmap.enfj_img);
        map.put("enfp", R.mipmap.enfp_img);
        map.put("entj", R.mipmap.entj_img);
        map.put("entp", R.mipmap.entp_img);
        map.put("esfj", R.mipmap.esfj_img);
        map.put("esfp", R.mipmap.esfp_img);
        map.put("estj", R.mipmap.estj_img);
        map.put("estp", R.mipmap.estp_img);
        map.put("infj", R.mipmap.infj_img);
        map.put("infp", R.mipmap.infp_img);
        map.put("intj", R.mipmap.intj_img);
        map.put("intp", R.mipmap.intp_img);
        map.put("isfj", R.mipmap.isfj_img);
        map.put("isfp", R.mipmap.isfp_img);
        map.put("istj", R.mipmap.istj_img);
        map.put("istp", R.mipmap.istp_img);

        HashMap<String, Integer> strMap = new HashMap<>();
        strMap.put("enfj", R.mipmap.enfj_str_icon);
        strMap.put("enfp", R.mipmap.enfp_str_icon);
        strMap.put("entj", R.mipmap.entj_str_icon);
        strMap.put("entp", R.mipmap.entp_str_icon);
        strMap.put("esfj", R.mipmap.esfj_str_icon);
        strMap.put("esfp", R.mipmap.esfp_str_icon);
        strMap.put("estj", R.mipmap.estj_str_icon);
        strMap.put("estp", R.mipmap.estp_str_icon);
        strMap.put("infj", R.mipmap.infj_str_icon);
        strMap.put("infp", R.mipmap.infp_str_icon);
        strMap.put("intj", R.mipmap.intj_str_icon);
        strMap.put("intp", R.mipmap.intp_str_icon);
        strMap.put("isfj", R.mipmap.isfj_str_icon);
        strMap.put("isfp", R.mipmap.isfp_str_icon);
        strMap.put("istj", R.mipmap.istj_str_icon);
        strMap.put("istp", R.mipmap.istp_str_icon);

        // The portrait image and the lettering image are looked up separately by the same
        // lower-cased key.
        binding.userhomeMbtiImg.setImageResource(map.get(userDetail.getMbtiType().toLowerCase()));
        binding.userhomeMbtiStrimg.setImageResource(strMap.get(userDetail.getMbtiType().toLowerCase()));

        // Title, description and pairings come from a second request that is made only when a type
        // is set.
        getMBTIHistoryResult();
    }

    /**
     * Fills the type title and description, then joins each entry of "pairs" as type-title with 、
     * between entries and none at the end. Example: pairs {ENFP, A} and {INFJ, B} give
     * "ENFP-A、INFJ-B". Any exception stops filling at that point, and the catch is silent.
     */
    private void getMBTIHistoryResult(){
        JSONObject jb = new JSONObject();
        try {
            jb.put("userId", userId);
        } catch (JSONException e) {

        }
        XMHTTP.jsonPost(Constant.MBTI_HISTORY_RESULT, jb.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String res, JSONObject jsonObject) {
                try {
                    binding.userhomeMbtiTypetv.setText(jsonObject.getString("title"));
                    binding.userhomeMbtiDesc.setText(jsonObject.getString("text"));
                    StringBuilder sb = new StringBuilder();
                    JSONArray ja = jsonObject.getJSONArray("pairs");
                    for (int i=0; i<ja.length(); i++) {
                        JSONObject js = ja.getJSONObject(i);
                        sb.append(js.getString("type"))
                                .append("-")
                                .append(js.getString("title"));
                        // The separator is skipped only for the final index, so a single pair
                        // yields "TYPE-title" with no punctuation.
                        if (i != ja.length()-1){
                            sb.append("、");
                        }
                    }
                    binding.userhomeMbtiPairtv.setText(sb.toString());
                } catch (Exception e) {

                }
            }

            @Override
            public void failure(String res, String m) {

            }
        });
    }

    // 社交场风格
    private void setStyleView() {
        // An empty style hides the section. The image is picked by exact match on one of four
        // style strings; any other non-empty value shows the section with the image the layout
        // already holds.
        if (userDetail.getSocialStyle().equals("")){
            binding.userhomeStylerl.setVisibility(View.GONE);
            return;
        }
        binding.userhomeStylerl.setVisibility(View.VISIBLE);

        switch (userDetail.getSocialStyle()){
            case "独立王国型":
                binding.userhomeStyleiv.setImageResource(R.mipmap.userhome_style_king_img);
                break;
            case "匠人型":
                binding.userhomeStyleiv.setImageResource(R.mipmap.userhome_style_artisan_img);
                break;
            case "协作者型":
                binding.userhomeStyleiv.setImageResource(R.mipmap.userhome_style_cooperation_img);
                break;
            case "大平台型":
                binding.userhomeStyleiv.setImageResource(R.mipmap.userhome_style_platform_img);
                break;
        }
    }

    //MI-CORE
    private void setMiCoreView(){
        // Each relationship row shows "options.title" plus an inner horizontal list. The inner
        // list's item count is the row's score parsed as an integer, so score "3" draws three star
        // items. The star binder sets nothing, so the stars look as the layout defines them.
        if (userDetail.getRelationship().size() == 0){
            binding.userhomeMicorerl.setVisibility(View.GONE);
            return;
        }
        binding.userhomeMicorerl.setVisibility(View.VISIBLE);

        RecyclerView.Adapter<CoreTestResultAty.ResultHolder> adapter = new RecyclerView.Adapter<CoreTestResultAty.ResultHolder>() {
            @NonNull
            @Override
            public CoreTestResultAty.ResultHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.coretest_options_listitem,viewGroup, false);
                CoreTestResultAty.ResultHolder holder = new CoreTestResultAty.ResultHolder(view);
                return holder;
            }

            @Override
            public void onBindViewHolder(@NonNull CoreTestResultAty.ResultHolder resultHolder, int i) {
                resultHolder.optionTv.setText(userDetail.getRelationship().get(i).getOptions() + "." + userDetail.getRelationship().get(i).getTitle());
                // A new layout manager and star adapter are attached on every bind, replacing
                // whatever a recycled row carried.
                LinearLayoutManager manager = new LinearLayoutManager(UserHomeAty.this, LinearLayoutManager.HORIZONTAL, false);
                resultHolder.starRv.setLayoutManager(manager);
                RecyclerView.Adapter<CoreTestResultAty.CoreTestResultStarVH> starAdapter = new RecyclerView.Adapter<CoreTestResultAty.CoreTestResultStarVH>() {
                    @NonNull
                    @Override
                    public CoreTestResultAty.CoreTestResultStarVH onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
                        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.coretest_sort_staritem, viewGroup, false);
                        CoreTestResultAty.CoreTestResultStarVH holder = new CoreTestResultAty.CoreTestResultStarVH(view);
                        return holder;
                    }

                    @Override
                    public void onBindViewHolder(@NonNull CoreTestResultAty.CoreTestResultStarVH starVH, int i) {

                    }

                    @Override
                    public int getItemCount() {
                        // Here i is the outer row index captured from onBindViewHolder.
                        // getItemCount has no parameter of that name, and the inner
                        // onCreateViewHolder's i is out of scope.
                        return Integer.parseInt(userDetail.getRelationship().get(i).getScore());
                    }
                };
                resultHolder.starRv.setAdapter(starAdapter);
            }

            @Override
            public int getItemCount() {
                return userDetail.getRelationship().size();
            }
        };
        binding.userhomeMicorerv.setLayoutManager(new LinearLayoutManager(this));
        binding.userhomeMicorerv.setAdapter(adapter);
    }

    //我的认证
    private void setAuthView() {
        // Uses the same four flags as the header tags, here with 10dp corners and paired with a
        // verified or unverified label and a coloured or grey icon.
        if (userDetail.isIsReal()){
            binding.userhomeAuthNamerl.setBackground(getRoundRectDrawable(0xfffff4c2, Utils.dip2px(this,10)));
            binding.userhomeAuthNametv.setText("已认证");
            binding.userhomeAuthNameiv.setImageResource(R.mipmap.myauth_type1_icon);
        } else {
            binding.userhomeAuthNamerl.setBackground(getRoundRectDrawable(0xffdddddd, Utils.dip2px(this,10)));
            binding.userhomeAuthNametv.setText("未认证");
            binding.userhomeAuthNameiv.setImageResource(R.mipmap.myauth_type1_icon_gray);
        }
        if (userDetail.isIsEducation()){
            binding.userhomeAuthEdurl.setBackground(getRoundRectDrawable(0xffe6e6f6, Utils.dip2px(this,10)));
            binding.userhomeAuthEdutv.setText("已认证");
            binding.userhomeAuthEduiv.setImageResource(R.mipmap.myauth_type2_icon);
        } else {
            binding.userhomeAuthEdurl.setBackground(getRoundRectDrawable(0xffdddddd, Utils.dip2px(this,10)));
            binding.userhomeAuthEdutv.setText("未认证");
            binding.userhomeAuthEduiv.setImageResource(R.mipmap.myauth_type2_icon_gray);
        }
        if (userDetail.isCar()){
            binding.userhomeAuthCarrl.setBackground(getRoundRectDrawable(0xffffe5ef, Utils.dip2px(this,10)));
            binding.userhomeAuthCartv.setText("已认证");
            binding.userhomeAuthCariv.setImageResource(R.mipmap.myauth_type3_icon);
        } else {
            binding.userhomeAuthCarrl.setBackground(getRoundRectDrawable(0xffdddddd, Utils.dip2px(this,10)));
            binding.userhomeAuthCartv.setText("未认证");
            binding.userhomeAuthCariv.setImageResource(R.mipmap.myauth_type3_icon_gray);
        }
        if (userDetail.isHome()){
            binding.userhomeAuthHouserl.setBackground(getRoundRectDrawable(0xffdbf6e9, Utils.dip2px(this,10)));
            binding.userhomeAuthHousetv.setText("已认证");
            binding.userhomeAuthHouseiv.setImageResource(R.mipmap.myauth_type4_icon);
        } else {
            binding.userhomeAuthHouserl.setBackground(getRoundRectDrawable(0xffdddddd, Utils.dip2px(this,10)));
            binding.userhomeAuthHousetv.setText("未认证");
            binding.userhomeAuthHouseiv.setImageResource(R.mipmap.myauth_type4_icon_gray);
        }
    }

    //获取个人社交媒体列表
    private void getSocialMediaList(){
        // Keeps only entries with status 2 and shows the section if at least one remains.
        JSONObject jb = new JSONObject();
        try {
            jb.put("userId", userId);
        } catch (JSONException e) {

        }
        XMHTTP.jsonPost(Constant.SOCIAL_LIST, jb.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String res, JSONObject jsonObject) {
                ArrayList<AuthType> socialMedias = new ArrayList<>();
                try {
                    JSONArray ja = jsonObject.getJSONArray("list");
                    for (int i=0; i<ja.length(); i++){
                        AuthType socialMedia = new Gson().fromJson(ja.get(i).toString(), AuthType.class);
                        if (socialMedia.getStatus() == 2){
                            socialMedias.add(socialMedia);
                        }
                    }
                } catch (JSONException e) {

                }
                // Unlike the other parsers, this decision runs even after a JSONException, so a
                // missing "list" hides the section.
                if (socialMedias.size() == 0){
                    binding.userhomeSocialrl.setVisibility(View.GONE);
                } else {
                    binding.userhomeSocialrl.setVisibility(View.VISIBLE);
                    setSocialMediaView(socialMedias);
                }
            }

            @Override
            public void failure(String res, String m) {

            }
        });
    }

    /**
     * Icons indexed by social id minus one: id "1" uses index 0, through id "5" at index 4.
     */
    private int[] socialImgArray= new int[]{
            R.mipmap.userhome_social_item_img_1,
            R.mipmap.userhome_social_item_img_2,
            R.mipmap.userhome_social_item_img_3,
            R.mipmap.userhome_social_item_img_4,
            R.mipmap.userhome_social_item_img_5,
    };
    //初始化社交媒体View
    private void setSocialMediaView(ArrayList<AuthType> socials) {
        // Shows the social entries as a two-column grid. Tapping an entry's view control opens its
        // detail for VIP viewers and the upgrade prompt for everyone else.
        RecyclerView.Adapter<UserHomeSocialHolder> adapter = new RecyclerView.Adapter<UserHomeSocialHolder>() {
            @NonNull
            @Override
            public UserHomeSocialHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
                View view = View.inflate(UserHomeAty.this, R.layout.userhome_social_itemview, null);
                UserHomeSocialHolder holder = new UserHomeSocialHolder(view);
                return holder;
            }

            @Override
            public void onBindViewHolder(@NonNull UserHomeSocialHolder socialHolder, int i) {
                //图标赋值
                switch (socials.get(i).getId()){
                    // Ids other than "1" to "5" match no case and set no icon.
                    case "1":
                        socialHolder.img.setImageResource(socialImgArray[0]);
                        break;
                    case "2":
                        socialHolder.img.setImageResource(socialImgArray[1]);
                        break;
                    case "3":
                        socialHolder.img.setImageResource(socialImgArray[2]);
                        break;
                    case "4":
                        socialHolder.img.setImageResource(socialImgArray[3]);
                        break;
                    case "5":
                        socialHolder.img.setImageResource(socialImgArray[4]);
                        break;
                }
                //姓名赋值
                socialHolder.name.setText(socials.get(i).getName());
                //查看
                socialHolder.home.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TalkingDataSDK.onEvent(UserHomeAty.this, "ta的社媒查看点击", null);
                        // 判断是否是VIP，如果非VIP提示用户开通VIP
                        if (SPUtils.getVipStatus()){
                            // VIP status is read through SPUtils at click time, not from the
                            // profile response. VIP viewers get the full AuthType passed to the
                            // detail screen.
                            Intent intent = new Intent(UserHomeAty.this, SocialCodeAty.class);
                            Bundle bundle = new Bundle();
                            // SocialCodeAty reads the item under "socialMedia".
                            bundle.putSerializable("socialMedia", socials.get(i));
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else {
                            showVipTipDialog("Ta已同步社交媒体主页想看生活细节、兴趣爱好？开通VIP即可查看！");
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                return socials.size();
            }
        };
        // Two columns, so five entries fill three rows with the last row half full.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        binding.userhomeSocialrv.setLayoutManager(manager);
        binding.userhomeSocialrv.setAdapter(adapter);
    }

    //获取最新动态
    private void getLastNews(){
        // Requests page 1 of the viewed user's posts, sending the viewer's id as well, and keeps
        // at most the first two posts.
        JSONObject jb = new JSONObject();
        try {
            jb.put("userId", SPUtils.getUserId());
            jb.put("current", "1");
            jb.put("toUserId", userId);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        XMHTTP.jsonPost(Constant.OTHER_NEWS_LIST, jb.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String res, JSONObject jsonObject) {
                //取前两条动态
                ArrayList<Topic> newsList = new ArrayList<>();
                try {
                    JSONArray ja = jsonObject.getJSONArray("list");
                    // The loop always tries indexes 0 and 1. On Android, JSONArray.get throws
                    // JSONException past the end, which ends the loop with whatever was already
                    // added: a one-item list yields one post, an empty list yields none.
                    for (int i=0; i<2; i++){
                        Topic news = new Gson().fromJson(ja.get(i).toString(), Topic.class);
                        newsList.add(news);
                    }
                } catch (JSONException e) {

                }
                // Runs even after a parse error, so the empty placeholder is updated on every
                // successful response.
                setNewsView(newsList);
            }

            @Override
            public void failure(String res, String m) {

            }
        });
    }

    private void setNewsView(ArrayList<Topic> newsList) {
        // Shows the placeholder when no post was parsed. A new grid adapter replaces the old one
        // on every refetch from onResume.
        if (newsList.size() == 0){
            binding.userhomeNewsnullView.setVisibility(View.VISIBLE);
        } else {
            binding.userhomeNewsnullView.setVisibility(View.GONE);
        }
        //查看更多最新动态
        binding.userhomeNewsMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This handler can be installed before the profile request returns, hence the null
                // check. The full post list needs the viewed user's id, nickname and hometown from
                // userDetail.
                if (userDetail == null){
                    Toast.makeText(UserHomeAty.this, "请稍后重试！", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(UserHomeAty.this, NewsAty.class);
                intent.putExtra("otherUserId", userDetail.getUserId());
                intent.putExtra("otherUserName", userDetail.getNickname());
                intent.putExtra("otherUserHometown", userDetail.getBaseInfo().getHometown());
                startActivity(intent);
            }
        });

        RecyclerView.Adapter<UserHomeNewsHolder> adapter = new RecyclerView.Adapter<UserHomeNewsHolder>() {
            @NonNull
            @Override
            public UserHomeNewsHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
                View view = View.inflate(UserHomeAty.this, R.layout.find_itemview, null);
                UserHomeNewsHolder holder = new UserHomeNewsHolder(view);
                return holder;
            }

            @Override
            public void onBindViewHolder(@NonNull UserHomeNewsHolder newsHolder, int i) {
                // Every card is fixed at 200dp tall, whatever its content type.
                ViewGroup.LayoutParams bgParams = newsHolder.bgView.getLayoutParams();
                bgParams.height = Utils.dip2px(UserHomeAty.this, 200);
                newsHolder.bgView.setLayoutParams(bgParams);

                Glide.with(UserHomeAty.this).load(newsList.get(i).getImage()).into(newsHolder.headPic);
                newsHolder.nickname.setText(newsList.get(i).getNickname());
                newsHolder.nickname.setTextColor(0xff666666);
                Utils.setTextColorForVIP(newsHolder.nickname, newsList.get(i).isVip());
                if (newsList.get(i).isIsLike()){
                    newsHolder.praiseIv.setImageResource(R.mipmap.news_heart_light_icon);
                } else {
                    newsHolder.praiseIv.setImageResource(R.mipmap.news_heart_icon);
                }
                // The like count arrives as a String and is shown as is; newsPraise later parses
                // this text back into an int.
                newsHolder.praiseTv.setText(newsList.get(i).getLikeCount());
                newsHolder.praisell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes the model and this holder's views, so newsPraise can update the
                        // card in place without rebinding the list.
                        newsPraise(newsList.get(i), newsHolder.praiseIv, newsHolder.praiseTv);
                    }
                });

                //根据不同的内容类型设置内容
                switch (newsList.get(i).getContentType()){
                    // Cover height by type: image-text and video posts get 156dp without a caption
                    // and 130dp with one, leaving room for the text; audio and drawing posts get
                    // 156dp. Any other type keeps the height from the layout.
                    case "1":
                    case "2":
                        ViewGroup.LayoutParams params = newsHolder.cover.getLayoutParams();
                        if (newsList.get(i).getContent().equals("")){
                            params.height = Utils.dip2px(UserHomeAty.this, 156);
                        } else {
                            params.height = Utils.dip2px(UserHomeAty.this, 130);
                        }
                        newsHolder.cover.setLayoutParams(params);
                        break;
                    case "3":
                    case "4":
                        ViewGroup.LayoutParams params1 = newsHolder.cover.getLayoutParams();
                        params1.height = Utils.dip2px(UserHomeAty.this, 156);
                        newsHolder.cover.setLayoutParams(params1);
                        break;
                }

                // Sets the caption, type badge and cover. Image-text and drawing posts use the
                // first contentLink as the cover when one exists, video posts use getCover, and
                // audio posts use getImage, the same URL as the poster avatar.
                switch (newsList.get(i).getContentType()){
                    case "1": //图文
                        if (newsList.get(i).getContent().equals("")){
                            newsHolder.content.setVisibility(View.GONE);
                        } else {
                            newsHolder.content.setVisibility(View.VISIBLE);
                            newsHolder.content.setText(newsList.get(i).getContent());
                        }
                        newsHolder.typeImage.setImageResource(R.mipmap.finditem_type_img);
                        if (newsList.get(i).getContentLink().size() > 0){
                            Glide.with(UserHomeAty.this).load(newsList.get(i).getContentLink().get(0)).into(newsHolder.cover);
                        }
                        break;
                    case "2": //视频
                        newsHolder.content.setVisibility(View.VISIBLE);
                        newsHolder.content.setText(newsList.get(i).getContent());
                        newsHolder.typeImage.setImageResource(R.mipmap.finditem_type_video);
                        Glide.with(UserHomeAty.this).load(newsList.get(i).getCover()).into(newsHolder.cover);
                        break;
                    case "4": //绘画
                        newsHolder.content.setVisibility(View.GONE);
                        newsHolder.typeImage.setImageResource(R.mipmap.finditem_type_draw);
                        if (newsList.get(i).getContentLink().size() > 0){
                            Glide.with(UserHomeAty.this).load(newsList.get(i).getContentLink().get(0)).into(newsHolder.cover);
                        }
                        break;
                    case "3": //语音
                        newsHolder.content.setVisibility(View.GONE);
                        newsHolder.typeImage.setImageResource(R.mipmap.finditem_type_audio);
                        Glide.with(UserHomeAty.this).load(newsList.get(i).getImage()).into(newsHolder.cover);
                        break;
                }

                //查看详情
                newsHolder.bgView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only video posts open the video detail screen; every other type opens
                        // the general detail screen with the same "topicid" extra.
                        if (newsList.get(i).getContentType().equals("2")){
                            Intent intent = new Intent(UserHomeAty.this, VideoMsgDetailAty.class);
                            intent.putExtra("topicid", newsList.get(i).getId());
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(UserHomeAty.this, FindDetailAty.class);
                            intent.putExtra("topicid", newsList.get(i).getId());
                            startActivity(intent);
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                return newsList.size();
            }
        };
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        binding.userhomeNewsrv.setLayoutManager(manager);
        binding.userhomeNewsrv.setAdapter(adapter);
    }

    /**
     * The body carries no like or unlike direction, only type "1", the post id and an empty reply
     * id, so the direction is taken from the local isLike flag. On success the shown count moves
     * by one: liked "5" becomes not liked "4", and not liked "5" becomes liked "6".
     */
    private void newsPraise(Topic newsItem, ImageView iv, TextView tv){
        JSONObject jb = new JSONObject();
        try {
            jb.put("userId", SPUtils.getUserId());
            jb.put("type", "1");
            jb.put("momentId", newsItem.getId());
            jb.put("momentReplyId", "");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.NEWS_PRAISE, jb.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String res, JSONObject jsonObject) {
                // The count is read from the view, not the model, so it includes earlier toggles
                // made on this card.
                int count = Integer.parseInt(tv.getText().toString());
                if (newsItem.isIsLike()){
                    iv.setImageResource(R.mipmap.news_heart_icon);
                    tv.setText((--count) + "");
                } else {
                    iv.setImageResource(R.mipmap.news_heart_light_icon);
                    tv.setText((++count) + "");
                }
                // The count is written back before the flag flips, so a later rebind shows the
                // same number and heart.
                newsItem.setLikeCount(tv.getText().toString());
                newsItem.setIsLike(!newsItem.isIsLike());
            }

            @Override
            public void failure(String res, String m) {

            }
        });
    }

    /**
     * Caches the views of one post card from find_itemview so onBindViewHolder avoids repeated
     * lookups.
     */
    class UserHomeNewsHolder extends RecyclerView.ViewHolder{
        private LinearLayout bgView;
        private RoundedImageView cover;
        private ImageView typeImage;
        private TextView content;
        private RoundedImageView headPic;
        private TextView nickname;
        private ImageView praiseIv;
        private TextView praiseTv;
        private LinearLayout praisell;
        private View bottomSpace;

        public UserHomeNewsHolder(@NonNull View itemView) {
            super(itemView);
            bgView = itemView.findViewById(R.id.finditemview_bgview);
            typeImage = itemView.findViewById(R.id.finditemview_type);
            cover = itemView.findViewById(R.id.finditemview_cover);
            content = itemView.findViewById(R.id.finditemview_content);
            headPic = itemView.findViewById(R.id.finditemview_head);
            nickname = itemView.findViewById(R.id.finditemview_nikename);
            praiseIv = itemView.findViewById(R.id.finditemview_praiseiv);
            praiseTv = itemView.findViewById(R.id.finditemview_praisetv);
            praisell = itemView.findViewById(R.id.finditemview_praisell);
            bottomSpace = itemView.findViewById(R.id.finditemview_bottomspace);
        }
    }

    //社交媒体Holder
    class UserHomeSocialHolder extends RecyclerView.ViewHolder{
        /**
         * Icon, name and view control of one social entry; the view control carries the click
         * handler.
         */
        private ImageView img;
        private TextView name, home;
        public UserHomeSocialHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.userhome_socialitem_name);
            home = itemView.findViewById(R.id.userhome_socialitem_home);
            img = itemView.findViewById(R.id.userhome_socialitem_iv);
        }
    }

    //标签Holder
    class UserHomeTagHolder extends RecyclerView.ViewHolder{
        /**
         * The single text view of a chip, shared by the interest, red and green lists.
         */
        private TextView tagName;

        public UserHomeTagHolder(@NonNull View itemView) {
            super(itemView);
            tagName = itemView.findViewById(R.id.userhome_tagitem_name);
        }
    }

    //底部：黑名单、ID、举报
    private void setBottomView() {
        //黑名单
        if (userDetail.getBlackStatus().equals("0")){
            // "0" means not blacklisted and any other value means blacklisted. showBlacklistDialog
            // and the two request callbacks, which write "1" and "0", use the same rule.
            binding.userhomeBlacklisttv.setText("加入黑名单");
        } else {
            binding.userhomeBlacklisttv.setText("移出黑名单");
        }
        //心觅ID
        binding.userhomeMiid.setText("心觅ID：" + userDetail.getAccount());
        //举报
        binding.userhomeReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TalkingDataSDK.onEvent(UserHomeAty.this, "举报点击", null);
                // Passes the id from userDetail rather than the intent extra.
                Intent intent = new Intent(UserHomeAty.this, ReportAty.class);
                intent.putExtra("reportUserId", userDetail.getUserId());
                startActivity(intent);
            }
        });
        //黑名单
        binding.userhomeAddblack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TalkingDataSDK.onEvent(UserHomeAty.this, "加入黑名单点击", null);
                showBlacklistDialog();
            }
        });
    }

    /**
     * A non-cancellable confirm dialog, so only its buttons close it. Its text is chosen from
     * blackStatus when it opens.
     */
    private void showBlacklistDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.TipDialog);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_remove_blacklist, null);
        TextView cancel = dialogView.findViewById(R.id.blacklist_dialog_cancel);
        TextView content = dialogView.findViewById(R.id.blacklist_dialog_content);
        TextView ok = dialogView.findViewById(R.id.blacklist_dialog_ok);

        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.setView(dialogView);
        dialog.show();

        if (userDetail.getBlackStatus().equals("0")) { //未添加黑名单
            content.setText("确定加入黑名单？");
        } else { //已经添加黑名单
            content.setText("确定从黑名单中移除？");
        }

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // blackStatus is checked again at tap time. The dialog closes right away without
                // waiting for the request to finish.
                if (userDetail.getBlackStatus().equals("0")) { //未添加黑名单
                    addBlacklist();
                } else { //已经添加黑名单
                    removeBlacklist();
                }
                dialog.dismiss();
            }
        });

        // Full screen width with wrapping height, overriding the dialog window's default size.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
    }

    // 加入黑名单
    private void addBlacklist() {
        // Sends userDetail's own id. Only on success does it set the local status to "1" and
        // switch the label, so a failed request leaves both unchanged.
        JSONObject jb = new JSONObject();
        try {
            jb.put("userId", SPUtils.getUserId());
            jb.put("toUserId", userDetail.getUserId());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.ADD_BLACKLIST, jb.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String res, JSONObject jsonObject) {
                // Updating the stored status keeps the next dialog and tap in step with the
                // server.
                userDetail.setBlackStatus("1");
                binding.userhomeBlacklisttv.setText("移出黑名单");
            }

            @Override
            public void failure(String res, String m) {

            }
        });
    }

    // 移除黑名单
    private void removeBlacklist() {
        // Mirrors addBlacklist: status "0" and the add label are set only after the server
        // confirms.
        JSONObject jb = new JSONObject();
        try {
            jb.put("userId", SPUtils.getUserId());
            jb.put("toUserId", userDetail.getUserId());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.REMOVE_BLACKLIST, jb.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String res, JSONObject jsonObject) {
                userDetail.setBlackStatus("0");
                binding.userhomeBlacklisttv.setText("加入黑名单");
            }

            @Override
            public void failure(String res, String m) {

            }
        });
    }

    // 设置是否是打招呼按钮
    private void setHelloBtn() {
        // Asks the server which action fits this pair. Status 1 makes the button a greeting that
        // opens AIHelloDialog; any other status makes it a direct-message button. Until the reply
        // arrives, this code installs no click handler on the button.
        JSONObject jb = new JSONObject();
        try {
            jb.put("userId", SPUtils.getUserId());
            jb.put("toUserId", userId);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.USER_HELLO_STATUS, jb.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String res, JSONObject jsonObject) {
                try {
                    if (jsonObject.getInt("status") == 1){
                        binding.userhomeHellobtnTv.setText("打个招呼");
                        binding.userhomeHellobtnIcon.setVisibility(View.VISIBLE);
                        binding.userhomeHellobtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //打招呼点击事件上报TD
                                TalkingDataSDK.onEvent(UserHomeAty.this, "打招呼点击", null);
                                // The dialog receives a RecommendUser holding only the id and
                                // nickname copied from userDetail.
                                RecommendUser user = new RecommendUser();
                                user.setUserId(userDetail.getUserId());
                                user.setNickname(userDetail.getNickname());
                                AIHelloDialog.show(UserHomeAty.this, user);
                            }
                        });
                    } else {
                        binding.userhomeHellobtnTv.setText("发觅信");
                        binding.userhomeHellobtnIcon.setVisibility(View.GONE);
                        binding.userhomeHellobtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //打招呼点击事件上报TD
                                TalkingDataSDK.onEvent(UserHomeAty.this, "打招呼点击", null);
                                ConversationInfo conversationInfo = new ConversationInfo();
                                // A one-to-one conversation: the id is "c2c_" plus the peer id,
                                // group is false and it is not pinned, before the chat screen
                                // opens.
                                conversationInfo.setConversationId("c2c_" + userDetail.getUserId());
                                conversationInfo.setGroup(false);
                                conversationInfo.setId(userDetail.getUserId());
                                conversationInfo.setTitle(userDetail.getNickname());
                                conversationInfo.setTop(false);
                                ConversationUtils.startChatActivity(UserHomeAty.this, conversationInfo);
                            }
                        });
                    }
                } catch (JSONException e) {

                }
            }

            @Override
            public void failure(String res, String m) {

            }
        });
    }

    public static class HelloDialogHolder extends RecyclerView.ViewHolder{
        public TextView tipContent;
        public HelloDialogHolder(@NonNull View itemView) {
            super(itemView);
            tipContent = itemView.findViewById(R.id.userhome_hellodialog_itemtv);
        }
    }

    // 设置按钮背景
    private GradientDrawable setViewBg(int colorBorder, int colorFill, float radius) {
        // Unlike getRoundRectDrawable, the radius here is in dp and converted inside; the border
        // is fixed at 1dp.
        GradientDrawable gd = new GradientDrawable();//创建drawable
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setColor(colorFill);//设置背景色
        gd.setStroke(Utils.dip2px(this, 1), colorBorder);//设置边框粗细和颜色
        gd.setCornerRadius(Utils.dip2px(this, radius));//设置圆角角度
        return gd;
    }

    //显示VIP提示Dialog
    private void showVipTipDialog(String content) {
        // Reuses the match-tip layout with the given message. Only the confirm button opens
        // VipPayDialog, with argument 2; confirm, later and close all dismiss, and the dialog
        // cannot be cancelled any other way.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.TipDialog);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_match_tip,null);
        TextView contentTv = dialogView.findViewById(R.id.dialog_match_content);
        TextView okView = dialogView.findViewById(R.id.dialog_match_ok);
        TextView cancelView = dialogView.findViewById(R.id.dialog_match_cancel);
        ImageView closeView = dialogView.findViewById(R.id.dialog_match_close);

        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.setView(dialogView);
        dialog.show();

        contentTv.setText(content);
        okView.setText("去开通");
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pay dialog is opened before this tip is dismissed, so the two are never both
                // closed at once.
                VipPayDialog.show(UserHomeAty.this, 2);
                dialog.dismiss();
            }
        });
        cancelView.setText("稍后再说");
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Only the width is forced to full screen; the height keeps the window default.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(params);
    }

}
