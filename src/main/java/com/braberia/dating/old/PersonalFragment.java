/*
 * Drives the current user's own profile screen: a scrolling page with avatar, name and a five-tab
 * strip whose content comes from five child fragments stacked in one container, with only one
 * shown at a time. initView sizes the status-bar spacers, measures the scroll thresholds, creates
 * the children, selects the first tab and registers a receiver, and this order matters because
 * setTapMenu and the receiver both use the child fragments. The shared field currentSelectFragment
 * routes pull-to-refresh, load-more, the publish button and refresh broadcasts to the matching
 * child. Tapping the avatar runs a permission check, a camera or gallery pick, a crop screen, an
 * upload, a moderation check and then a server update that swaps the cached avatar. Each resume or
 * reshow sends a refresh broadcast that this fragment's own receiver turns into a refresh of the
 * visible child.
 */
package com.braberia.dating.old;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseFragment;
import com.braberia.dating.databinding.PersonalFragmentBinding;
import com.braberia.dating.model.UserDetail;
import com.braberia.dating.my.AuthNameAty;
import com.braberia.dating.my.CropImageAty;
import com.braberia.dating.my.EditInfoAty;
import com.braberia.dating.my.MyMibiAty;
import com.braberia.dating.my.SendAudioAty;
import com.braberia.dating.my.SendPhotoAty;
import com.braberia.dating.my.SendVideoAty;
import com.braberia.dating.my.SetAty;
import com.braberia.dating.other.Constant;
import com.braberia.dating.ui.LoadingDialog;
import com.braberia.dating.ui.PermissionDialog;
import com.braberia.dating.ui.ScrollDistanceScrollView;
import com.braberia.dating.utils.GlideEngine;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.TencentModeration;
import com.braberia.dating.utils.UploadFile2Tencent;
import com.braberia.dating.utils.Utils;
import com.braberia.dating.utils.XMHTTP;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tendcloud.tenddata.TalkingDataSDK;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonalFragment extends BaseFragment<PersonalFragmentBinding> implements View.OnClickListener{
    /**
     * Replaced by a fresh transaction before every use, because a FragmentTransaction can be
     * committed only once.
     */
    private FragmentTransaction transaction;
    /**
     * One Animation instance is loaded in initView and started on both the edit and publish icons,
     * so the two icons pulse in step.
     */
    private Animation animation;
    /**
     * All five children live in myfgFl at the same time; setTapMenu shows one and hides the rest,
     * so each child keeps its state across tab switches.
     */
    private BaseInfoFragment baseInfoFragment;
    private PhotoFragment photoFragment;
    private VideoFragment videoFragment;
    private AudioFragment audioFragment;
    private TopicFragment topicFragment;
    /**
     * Request code sent with the crop screen; onActivityResult acts only on results that carry
     * this code.
     */
    private int REQUEST_CODE_CROP = 456;
    /**
     * showTopSetDistance and showTopTabDistance are the scroll offsets at which the pinned title
     * bar and the pinned tab row appear, and currentScrollDistance is the last offset the scroll
     * view reported. All three start at 0, and for the two thresholds 0 also means not yet
     * measured.
     */
    private int showTopSetDistance = 0,showTopTabDistance = 0,currentScrollDistance = 0;
    /**
     * Stays 0 until a layout pass gives the bar a real height; the tab threshold is not measured
     * before that.
     */
    private int titlebarHeight = 0;//顶部标题栏的高度
    /**
     * Kept in a field so onDestroy can unregister the same instance.
     */
    private PersonalReceiver receiver;
    @Override
    public void initView() {
        //处理沉浸式状态栏的兼容性
        setStatebarView();

        //设置头像和用户名
        Glide.with(getActivity()).load(SPUtils.getUserInfo().getImage()).circleCrop().into(binding.myfgHeadpic);
        binding.myfgUsername.setText(SPUtils.getUserInfo().getNickname());

        //设置顶部导航栏的显示与隐藏，当呈现的高度大于控件高度-状态栏高度，显示固定菜单栏，否则隐藏
        setTopBarStatus();
        //设置FrameLayout的最小高度，等于当前除顶部标题栏和顶部Tab菜单外的屏幕总高度
        setFrameLayoutMinHeight();

        //动画效果
        animation = AnimationUtils.loadAnimation(getActivity(),R.anim.balloonscale);
        binding.myfgEditiconAnim.startAnimation(animation);
        binding.myfgSendiconAnim.startAnimation(animation);

        // Every clickable view goes to onClick, which dispatches on the view id. Each tab has two
        // clickable rows, rl1 and rl2, and both select the same tab.
        binding.myfgSet.setOnClickListener(this);
        binding.myfgTopset.setOnClickListener(this);
        binding.myfgBaseinfoRl1.setOnClickListener(this);
        binding.myfgBaseinfoRl2.setOnClickListener(this);
        binding.myfgPhotoRl1.setOnClickListener(this);
        binding.myfgPhotoRl2.setOnClickListener(this);
        binding.myfgVideoRl1.setOnClickListener(this);
        binding.myfgVideoRl2.setOnClickListener(this);
        binding.myfgAudioRl1.setOnClickListener(this);
        binding.myfgAudioRl2.setOnClickListener(this);
        binding.myfgTopicRl1.setOnClickListener(this);
        binding.myfgTopicRl2.setOnClickListener(this);
        binding.myfgSendrl.setOnClickListener(this);
        binding.myfgEditrl.setOnClickListener(this);
        binding.myfgLampiv.setOnClickListener(this);
        binding.myfgAuthname.setOnClickListener(this);
        binding.myfgAuthphone.setOnClickListener(this);
        binding.myfgHeadpic.setOnClickListener(this);
        binding.myfgMibill.setOnClickListener(this);

        //初始化FrameLayout布局
        initFrameLayout();
        //初始化下拉刷新和上拉加载
        setRrefreshLayout();

        //设置默认选中的菜单
        setTapMenu(BASEINFO_ITEM);

        //注册动态广播，发送这里，接收者是内部的fragment碎片
        regBraodCast();
    }

    /**
     * Gives both spacer views exactly the status bar's pixel height, so the content placed below
     * them clears the status bar.
     */
    private void setStatebarView(){
        //处理沉浸式状态栏的兼容性
        int statusBarHeight1 = Utils.getStatusBarHeight(getActivity());
        ViewGroup.LayoutParams layoutParams1 = binding.myfgScrollviewStatusbar.getLayoutParams();
        layoutParams1.height = statusBarHeight1;
        binding.myfgScrollviewStatusbar.setLayoutParams(layoutParams1);

        ViewGroup.LayoutParams layoutParams2 = binding.myfgStatusbar.getLayoutParams();
        layoutParams2.height = statusBarHeight1;
        binding.myfgStatusbar.setLayoutParams(layoutParams2);
    }

    /**
     * Connects two listeners. A global-layout listener measures the thresholds once real positions
     * exist, and a scroll listener compares each new offset with them to show or hide the pinned
     * title bar and pinned tab row.
     */
    private void setTopBarStatus(){
        ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Measured only while still 0. The distance is how far myfgSet sits below
                // myfgTopset in window coordinates. For example, myfgSet at y=300 and myfgTopset
                // at y=60 give 240, so the pinned bar appears after 240 px of scrolling. If both
                // views sit at the same y, the result stays 0 and this block runs again on the
                // next layout.
                if(showTopSetDistance == 0){
                    int[] topSetLocation = new int[2];
                    binding.myfgTopset.getLocationInWindow(topSetLocation);
                    int topSetY = topSetLocation[1];

                    int[] setLocation = new int[2];
                    binding.myfgSet.getLocationInWindow(setLocation);
                    int setY = setLocation[1];

                    showTopSetDistance = setY-topSetY;
                    // A y of 0 means the bar has not been placed yet, so the bar is hidden only
                    // after a real position has been read.
                    if(topSetY != 0){
                        binding.myfgTitlebarll.setVisibility(View.GONE);
                    }
                }

                // getHeight returns 0 before the first layout, so the height is read again on each
                // pass until it is non-zero.
                if(titlebarHeight == 0){
                    titlebarHeight = binding.myfgTitlebarll.getHeight();
                }

                // Depends on titlebarHeight, so it waits for the block above. A tab row at y=800
                // under a 110 px title bar gives 690. At a 690 px scroll the tab row reaches the
                // bottom of the pinned title bar, and the pinned copy of the row takes over.
                if(showTopTabDistance == 0 && titlebarHeight != 0) {
                    int[] location = new int[2];
                    binding.myfgTabll.getLocationInWindow(location);
                    int tabRowY = location[1];
                    showTopTabDistance = tabRowY - titlebarHeight;
                }
            }
        };
        // The listener stays attached for every later layout pass of the tree. Once all three
        // values are set, the zero checks make those later passes do nothing.
        binding.myfgSet.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);

        // Until the layout listener has measured, both thresholds are 0, so any scroll event shows
        // both pinned bars.
        binding.myfgScrollview.setOnScrollListener(new ScrollDistanceScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // Saved so that setTapMenu and the receiver know whether the page is scrolled past
                // the tab row.
                currentScrollDistance = scrollY;
                if(scrollY >= showTopSetDistance){//指定TOP显示
                    binding.myfgTitlebarll.setVisibility(View.VISIBLE);
                }else{//指定TOP隐藏
                    binding.myfgTitlebarll.setVisibility(View.GONE);
                }

                if(scrollY >= showTopTabDistance){//指定TOP显示
                    binding.myfgTopTabll.setVisibility(View.VISIBLE);
                }else{//指定TOP隐藏
                    binding.myfgTopTabll.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Creates all five children and adds them to one container in a single transaction. The four
     * media and topic children get the stored user id here. The base-info child gets the cached
     * user object later, in setTapMenu. It uses the activity's fragment manager, so the children
     * are attached to the host activity.
     */
    private void initFrameLayout(){
        transaction = getActivity().getSupportFragmentManager().beginTransaction();
        baseInfoFragment = new BaseInfoFragment();
        photoFragment = new PhotoFragment();
        photoFragment.setUserId(SPUtils.getUserId());
        videoFragment = new VideoFragment();
        videoFragment.setUserId(SPUtils.getUserId());
        audioFragment = new AudioFragment();
        audioFragment.setUserId(SPUtils.getUserId());
        topicFragment = new TopicFragment();
        topicFragment.setUserId(SPUtils.getUserId());
        // All five stay added under distinct tags and are only toggled with show and hide
        // afterwards.
        transaction.add(binding.myfgFl.getId(), baseInfoFragment,"baseInfoFragment")
                .add(binding.myfgFl.getId(), photoFragment,"photoFragment")
                .add(binding.myfgFl.getId(), videoFragment,"videoFragment")
                .add(binding.myfgFl.getId(), audioFragment,"audioFragment")
                .add(binding.myfgFl.getId(), topicFragment,"topicFragment")
                .commit();
    }

    /**
     * Tab indices. These are the values currentSelectFragment holds and every switch in this class
     * tests.
     */
    private final int BASEINFO_ITEM = 0,PHOTO_ITEM = 1,VIDEO_ITEM = 2,AUDIO_ITEM = 3,TOPIC_ITEM = 4;
    private int currentSelectFragment = BASEINFO_ITEM;
    /**
     * Makes the given tab current. It enables or disables load-more, keeps the scroll at the tab
     * row if already past it, resets all ten tab labels to grey, and hides the three action
     * buttons. Then one case re-shows that tab's button, highlights both copies of the tab and
     * commits a transaction showing only that child. A value outside 0–4 leaves every tab grey and
     * leaves child visibility unchanged.
     */
    private void setTapMenu(int select){
        currentSelectFragment = select;
        //界面刷新相关功能处理
        if(currentSelectFragment == BASEINFO_ITEM){//基本信息，禁止上拉加载更多功能
            binding.myfgRefreshLayout.setEnableLoadMore(false);
        }else {
            binding.myfgRefreshLayout.setEnableLoadMore(true);
        }

        // If the user had scrolled past the tab row, jump back to exactly the row's offset so the
        // new tab's content starts at its top. Above the row, the scroll position is left as it
        // is.
        if(currentScrollDistance>=showTopTabDistance){
            binding.myfgScrollview.scrollTo(0,showTopTabDistance);
        }

        //清除底部菜单栏的选中状态
        binding.myfgBaseinfoIv1.setVisibility(View.GONE);
        // 0xffa6a6a6 is opaque grey for unselected labels; the chosen tab is set to opaque black
        // 0xff000000 further down.
        binding.myfgBaseinfoTv1.setTextColor(0xffa6a6a6);
        binding.myfgBaseinfoIv2.setVisibility(View.GONE);
        binding.myfgBaseinfoTv2.setTextColor(0xffa6a6a6);
        binding.myfgPhotoIv1.setVisibility(View.GONE);
        binding.myfgPhotoTv1.setTextColor(0xffa6a6a6);
        binding.myfgPhotoIv2.setVisibility(View.GONE);
        binding.myfgPhotoTv2.setTextColor(0xffa6a6a6);
        binding.myfgVideoIv1.setVisibility(View.GONE);
        binding.myfgVideoTv1.setTextColor(0xffa6a6a6);
        binding.myfgVideoIv2.setVisibility(View.GONE);
        binding.myfgVideoTv2.setTextColor(0xffa6a6a6);
        binding.myfgAudioIv1.setVisibility(View.GONE);
        binding.myfgAudioTv1.setTextColor(0xffa6a6a6);
        binding.myfgAudioIv2.setVisibility(View.GONE);
        binding.myfgAudioTv2.setTextColor(0xffa6a6a6);
        binding.myfgTopicIv1.setVisibility(View.GONE);
        binding.myfgTopicTv1.setTextColor(0xffa6a6a6);
        binding.myfgTopicIv2.setVisibility(View.GONE);
        binding.myfgTopicTv2.setTextColor(0xffa6a6a6);
        // A new transaction is required because the previous one, from initFrameLayout or an
        // earlier call, has already been committed.
        transaction = getActivity().getSupportFragmentManager().beginTransaction();
        // All three action buttons are hidden first, and each case re-shows only its own: edit for
        // base info, publish for photo, video and audio, and the lamp icon for topics.
        binding.myfgLampiv.setVisibility(View.GONE);
        binding.myfgSendrl.setVisibility(View.GONE);
        binding.myfgEditrl.setVisibility(View.GONE);
        switch (select){
            case BASEINFO_ITEM:
                // This also runs for the default selection made in initView, so opening the screen
                // records a base-info event too.
                TalkingDataSDK.onEvent(getActivity(), "基档点击", null);

                binding.myfgEditrl.setVisibility(View.VISIBLE);
                // Hands the child the locally cached user each time this tab is chosen.
                baseInfoFragment.setUserInfo(SPUtils.getUserInfo());
                binding.myfgBaseinfoIv1.setVisibility(View.VISIBLE);
                binding.myfgBaseinfoTv1.setTextColor(0xff000000);
                binding.myfgBaseinfoIv2.setVisibility(View.VISIBLE);
                binding.myfgBaseinfoTv2.setTextColor(0xff000000);
                // Shows one child and hides the other four in the same commit, leaving exactly one
                // visible.
                transaction.show(baseInfoFragment).hide(photoFragment).hide(videoFragment).hide(audioFragment).hide(topicFragment).commit();
                break;
            case PHOTO_ITEM:
                TalkingDataSDK.onEvent(getActivity(), "照片按钮点击", null);

                binding.myfgSendrl.setVisibility(View.VISIBLE);
                binding.myfgPhotoIv1.setVisibility(View.VISIBLE);
                binding.myfgPhotoTv1.setTextColor(0xff000000);
                binding.myfgPhotoIv2.setVisibility(View.VISIBLE);
                binding.myfgPhotoTv2.setTextColor(0xff000000);
                transaction.hide(baseInfoFragment).show(photoFragment).hide(videoFragment).hide(audioFragment).hide(topicFragment).commit();
                break;
            case VIDEO_ITEM:
                TalkingDataSDK.onEvent(getActivity(), "视频按钮点击", null);

                binding.myfgSendrl.setVisibility(View.VISIBLE);
                binding.myfgVideoIv1.setVisibility(View.VISIBLE);
                binding.myfgVideoTv1.setTextColor(0xff000000);
                binding.myfgVideoIv2.setVisibility(View.VISIBLE);
                binding.myfgVideoTv2.setTextColor(0xff000000);
                transaction.hide(baseInfoFragment).hide(photoFragment).show(videoFragment).hide(audioFragment).hide(topicFragment).commit();
                break;
            case AUDIO_ITEM:
                TalkingDataSDK.onEvent(getActivity(), "声音按钮点击", null);

                binding.myfgSendrl.setVisibility(View.VISIBLE);
                binding.myfgAudioIv1.setVisibility(View.VISIBLE);
                binding.myfgAudioTv1.setTextColor(0xff000000);
                binding.myfgAudioIv2.setVisibility(View.VISIBLE);
                binding.myfgAudioTv2.setTextColor(0xff000000);
                transaction.hide(baseInfoFragment).hide(photoFragment).hide(videoFragment).show(audioFragment).hide(topicFragment).commit();
                break;
            case TOPIC_ITEM:
                TalkingDataSDK.onEvent(getActivity(), "话题按钮点击", null);

                binding.myfgLampiv.setVisibility(View.VISIBLE);
                binding.myfgTopicIv1.setVisibility(View.VISIBLE);
                binding.myfgTopicTv1.setTextColor(0xff000000);
                binding.myfgTopicIv2.setVisibility(View.VISIBLE);
                binding.myfgTopicTv2.setTextColor(0xff000000);
                transaction.hide(baseInfoFragment).hide(photoFragment).hide(videoFragment).hide(audioFragment).show(topicFragment).commit();
                break;
        }
    }

    /**
     * Dispatches taps by view id. Both set buttons open settings, and each tab's two rows select
     * the same tab.
     */
    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()){
            case R.id.myfg_set://设置
            case R.id.myfg_topset://设置
                TalkingDataSDK.onEvent(getActivity(), "设置按钮点击", null);

                intent = new Intent(getActivity(), SetAty.class);
                startActivity(intent);
                break;
            case R.id.myfg_baseinfo_rl1://基档
            case R.id.myfg_baseinfo_rl2://基档
                setTapMenu(BASEINFO_ITEM);
                break;
            case R.id.myfg_photo_rl1://照片
            case R.id.myfg_photo_rl2://照片
                setTapMenu(PHOTO_ITEM);
                break;
            case R.id.myfg_video_rl1://视频
            case R.id.myfg_video_rl2://视频
                setTapMenu(VIDEO_ITEM);
                break;
            case R.id.myfg_audio_rl1://声音
            case R.id.myfg_audio_rl2://声音
                setTapMenu(AUDIO_ITEM);
                break;
            case R.id.myfg_topic_rl1://话题
            case R.id.myfg_topic_rl2://话题
                setTapMenu(TOPIC_ITEM);
                break;
            case R.id.myfg_sendrl://发布照片、视频或声音，需要根据当前选中的菜单
                // Only photo, video and audio have a publish screen. In the base-info and topic
                // tabs, setTapMenu hides this button and the switch has no case for them.
                switch (currentSelectFragment){
                    case PHOTO_ITEM:
                        TalkingDataSDK.onEvent(getActivity(), "照片发布按钮点击", null);

                        //进入发布照片
                        startActivity(new Intent(getActivity(), SendPhotoAty.class));
                        break;
                    case VIDEO_ITEM:
                        TalkingDataSDK.onEvent(getActivity(), "视频发布按钮点击", null);

                        //进入发布视频
                        startActivity(new Intent(getActivity(), SendVideoAty.class));
                        break;
                    case AUDIO_ITEM:
                        TalkingDataSDK.onEvent(getActivity(), "声音发布按钮点击", null);

                        //进入发布声音
                        startActivity(new Intent(getActivity(), SendAudioAty.class));
                        break;
                }
                break;
            case R.id.myfg_editrl://基档编辑按钮，点击后进入编辑信息页面
                TalkingDataSDK.onEvent(getActivity(), "基档编辑按钮点击", null);

                startActivity(new Intent(getActivity(), EditInfoAty.class));
                break;
            case R.id.myfg_lampiv://话题回答
                TalkingDataSDK.onEvent(getActivity(), "话题回答按钮点击", null);

                startActivity(new Intent(getActivity(), TopicListAty.class));
                break;
            case R.id.myfg_authname://进入实名认证
                TalkingDataSDK.onEvent(getActivity(), "完成实名认证点击", null);

                // Reads the cached user's real-name flag. An already verified user gets a toast
                // instead of the verification screen.
                if(SPUtils.getUserInfo().isIsReal()){
                    Toast.makeText(getActivity(),"已完成实名认证",Toast.LENGTH_SHORT).show();
                }else{
                    startActivity(new Intent(getActivity(), AuthNameAty.class));
                }
                break;
            case R.id.myfg_authphone://手机号认证
                // Answers with a toast only; this screen has no phone-verification flow.
                Toast.makeText(getActivity(),"手机已认证",Toast.LENGTH_SHORT).show();
                break;
            case R.id.myfg_headpic://更新我的页面用户头像
                TalkingDataSDK.onEvent(getActivity(), "我的页面用户头像点击", null);

                // Runtime permission checks apply from API 23 on; on older versions the picker
                // opens directly.
                if (Build.VERSION.SDK_INT >= 23) {
                    int cameraPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
                    int readStoragePermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
                    // If either camera or storage read is missing, an explanation dialog comes
                    // first. Both permissions are requested when the dialog is dismissed, however
                    // it is dismissed, using request code 1111.
                    if (cameraPermission != PackageManager.PERMISSION_GRANTED || readStoragePermission != PackageManager.PERMISSION_GRANTED) {
                        PermissionDialog.show(getActivity(),"设置头像需要获取相机、读写内部存储权限，拍摄照片或者从相册中选择照片来设置头像。").setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                //申请权限
                                String[] permissions = new String[]{
                                        Manifest.permission.CAMERA,
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                };
                                ActivityCompat.requestPermissions(getActivity(),permissions, 1111);
                            }
                        });
                    } else {
                        showBottomDialog();
                    }
                } else {
                    showBottomDialog();
                }
                break;
            case R.id.myfg_mibill://进入钱包页面
                startActivity(new Intent(getActivity(), MyMibiAty.class));
                break;
        }
    }


    /**
     * Handles the answer to request 1111. Success is judged on grantResults[0], which is the
     * CAMERA entry because it was first in the requested array.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1111) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showBottomDialog();
            }else if (Build.VERSION.SDK_INT >= 23) {//部分手机上，如果选择拒绝权限，将无法再次申请
                // A permission that is still denied, and for which no rationale should be shown,
                // is treated as permanently refused, which another request cannot change. One such
                // permission is enough to send the user to settings.
                boolean needGoToSettings = false;
                for (String str : permissions) {
                    if (getActivity().checkSelfPermission(str) != PackageManager.PERMISSION_GRANTED && !shouldShowRequestPermissionRationale(str)) {
                        needGoToSettings = true;
                    }
                }
                if (needGoToSettings) {
                    Toast.makeText(getActivity(), "权限获取失败,请手动开启！", Toast.LENGTH_SHORT).show();
                    //跳转到系统设置页面>应用管理>应用详情
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // The package URI opens this app's own details page in system settings.
                    Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                } else {
                    // Denied but still askable, so only a toast is shown; the next avatar tap will
                    // ask again.
                    Toast.makeText(getActivity(), "权限获取失败！", Toast.LENGTH_SHORT).show();
                }
            }else {
                Toast.makeText(getActivity(), "权限获取失败！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Turns off automatic load-more and overscroll bounce. Both gestures are forwarded to
     * whichever child is current, and the shared layout itself is passed to that child. For base
     * info, setTapMenu has already disabled load-more.
     */
    private void setRrefreshLayout(){
        binding.myfgRefreshLayout.setEnableAutoLoadMore(false);//关闭自动加载功能
        binding.myfgRefreshLayout.setEnableOverScrollBounce(false);//设置是否启用越界回弹
        binding.myfgRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //刷新
                switch (currentSelectFragment){
                    case BASEINFO_ITEM:
                        baseInfoFragment.onRefresh(binding.myfgRefreshLayout);
                        break;
                    case PHOTO_ITEM:
                        photoFragment.onRefresh(binding.myfgRefreshLayout);
                        break;
                    case VIDEO_ITEM:
                        videoFragment.onRefresh(binding.myfgRefreshLayout);
                        break;
                    case AUDIO_ITEM:
                        audioFragment.onRefresh(binding.myfgRefreshLayout);
                        break;
                    case TOPIC_ITEM:
                        topicFragment.onRefresh(binding.myfgRefreshLayout);
                        break;
                }
            }
        });
        binding.myfgRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //加载更多
                switch (currentSelectFragment){
                    case BASEINFO_ITEM:
                        baseInfoFragment.onLoadMore(binding.myfgRefreshLayout);
                        break;
                    case PHOTO_ITEM:
                        photoFragment.onLoadMore(binding.myfgRefreshLayout);
                        break;
                    case VIDEO_ITEM:
                        videoFragment.onLoadMore(binding.myfgRefreshLayout);
                        break;
                    case AUDIO_ITEM:
                        audioFragment.onLoadMore(binding.myfgRefreshLayout);
                        break;
                    case TOPIC_ITEM:
                        topicFragment.onLoadMore(binding.myfgRefreshLayout);
                        break;
                }
            }
        });
    }

    /**
     * Bottom sheet with camera, gallery and cancel. The camera and gallery paths both end in
     * photoCrop with the chosen image path. The sheet is dismissed as soon as a picker starts,
     * without waiting for its result.
     */
    private void showBottomDialog(){
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialog);
        View view = View.inflate(getActivity(), R.layout.select_photo_view, null);
        TextView tv_takephoto = (TextView) view.findViewById(R.id.spv_takephoto);
        TextView tv_album = (TextView) view.findViewById(R.id.spv_album);
        TextView tv_cancel = (TextView) view.findViewById(R.id.spv_cancel);
        LinearLayout headmodel_ll = (LinearLayout) view.findViewById(R.id.spv_headmodel_ll);
        // The head-model section of the inflated layout is made visible for this sheet.
        headmodel_ll.setVisibility(View.VISIBLE);

        // The camera picker is set up with image mime type only; its result goes through the same
        // one-item check as the gallery.
        tv_takephoto.setOnClickListener(new View.OnClickListener(){public void onClick(View v){
            //拍照按钮点击事件
            PictureSelector.create(getActivity())
                    .openCamera(SelectMimeType.ofImage())
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            // Acts only when exactly one item comes back. An empty or larger
                            // result, or a cancel, does nothing.
                            if(result.size() == 1){
                                photoCrop(result.get(0).getPath());
                            }
                        }
                        @Override
                        public void onCancel() {
                        }
                    });
            bottomSheetDialog.dismiss();
        }});
        // The gallery is opened with the Glide image engine, single selection and the camera tile
        // hidden.
        tv_album.setOnClickListener(new View.OnClickListener(){public void onClick(View v) {
            //相册图片点击事件
            PictureSelector.create(getActivity())
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .isDisplayCamera(false)
                    .setSelectionMode(SelectModeConfig.SINGLE)
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            if(result.size() == 1){
                                photoCrop(result.get(0).getPath());
                            }
                        }
                        @Override
                        public void onCancel() {
                        }
                    });
            bottomSheetDialog.dismiss();
        }});
        tv_cancel.setOnClickListener(new View.OnClickListener(){public void onClick(View v){
            //取消按钮
            bottomSheetDialog.dismiss();
        }});
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
    }

    /**
     * Sends the picked path to the crop screen under the key cropImagePath; the cropped path comes
     * back in onActivityResult.
     */
    private void photoCrop(String path){
        Intent intent = new Intent(getActivity(),CropImageAty.class);
        intent.putExtra("cropImagePath",path);
        startActivityForResult(intent,REQUEST_CODE_CROP);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Checks the request code and a non-null result intent, but not resultCode. The cropped
        // file path is read from the extra cropImagePathResult and uploaded.
        if(requestCode == REQUEST_CODE_CROP && intent != null){
            String cropPhotoPath = intent.getStringExtra("cropImagePathResult");
            uploadFile(new File(cropPhotoPath));
        }
    }

    /**
     * Upload chain: show loading, upload the file, moderate the returned URL, then either update
     * the profile or delete the rejected file. The loading dialog is closed in the moderation
     * result and in upload failure.
     */
    private void uploadFile(File file){
        LoadingDialog.show();
        // The object name is a fixed header folder, then the user id, an underscore and the
        // current time in milliseconds. For example, user 42 at time 123456 gives
        // .../42_123456.jpg. Each upload gets a fresh name, so the previous avatar file stays
        // intact until updateUserInfo removes it.
        UploadFile2Tencent.uploadFile(file, "xinmi-app/header/android/" + SPUtils.getUserId() + "_" + System.currentTimeMillis() + ".jpg", new UploadFile2Tencent.UploadFileCallback() {
            @Override
            public void onSuccess(String fileURL) {
                try {
                    // Moderation runs on the uploaded URL; its callback gives a pass flag and a
                    // message that is shown if the image is rejected.
                    TencentModeration.check(0, fileURL, new TencentModeration.TMResultCallback() {
                        @Override
                        public void result(boolean pass, String result) {
                            // The result is applied on the UI thread because it touches the
                            // dialog, toasts and views.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    LoadingDialog.dismiss();
                                    if (pass) {
                                        // The order matters here. First tell the server about the
                                        // new image. Only once it accepts it does updateUserInfo
                                        // delete the previous file using the URL still in the
                                        // cache, overwrite the cached image and persist it, and
                                        // finally reload the avatar from the cache.
                                        updateUserInfo(fileURL);
                                    } else {
                                        // A rejected image is removed from storage straight away
                                        // and the moderation message is shown; the cached avatar
                                        // is not touched.
                                        UploadFile2Tencent.deleteFile(fileURL);
                                        Toast.makeText(getActivity(), result, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        }
                    });
                } catch (Exception e) {
                }
            }

            @Override
            public void onFail() {
                // Upload failure closes the loading dialog and shows a toast; no other state
                // changes.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialog.dismiss();
                        Toast.makeText(getActivity(), "头像上传失败！", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * Keeps the tab content area at least as tall as the screen minus 50 dp and 28 dp, so a short
     * or empty tab still fills the screen. For example, a 2400 px screen where those convert to
     * 150 px and 84 px gives 2166 px.
     */
    private void setFrameLayoutMinHeight(){
        int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        int needHeight = screenHeight - Utils.dip2px(getActivity(),50) - Utils.dip2px(getActivity(),28);//减去标题栏、底部菜单栏
        binding.myfgFl.setMinimumHeight(needHeight);
    }

    /**
     * Sends userId and the new file URL, as fileId, to the profile-update endpoint. The cache
     * changes only in the success callback; on failure the cached avatar and its old file stay as
     * they were.
     */
    private void updateUserInfo(String image) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", SPUtils.getUserId());
            json.put("fileId", image);
        } catch (JSONException e) {
            // The checked exception is rethrown unchecked, so callers need no try block.
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.UPDATE_USERINFO, json.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String code, JSONObject response) {
                //更新当前本地缓存用户信息
                UserDetail userDetail = SPUtils.getUserInfo();
                UploadFile2Tencent.deleteFile(userDetail.getImage());
                userDetail.setImage(image);
                SPUtils.setUserInfo(new Gson().toJson(userDetail));
                Glide.with(getActivity()).load(SPUtils.getUserInfo().getImage()).circleCrop().into(binding.myfgHeadpic);

            }

            @Override
            public void failure(String code, String message) {
            }
        });
    }

    /**
     * Runs on every return to this screen. It refreshes the current child through the broadcast,
     * rebuilds the info line from the cache, picks the verified or unverified badge and reloads
     * the coin balance.
     */
    @Override
    public void onResume() {
        super.onResume();

        sendRefreshListBroadcast();//发送广播通知内部碎片，界面刷新一下
        // Age, city and account come from the cached user; for example age 25, city X and account
        // 1001 give "25岁 X ID:1001". getBaseInfo() must not return null here.
        binding.myfgOtherinfo.setText(SPUtils.getUserInfo().getAge() + "岁 "+SPUtils.getUserInfo().getBaseInfo().getCity()+" ID:" + SPUtils.getUserInfo().getAccount());

        //是否显示用户认证图标
        if(SPUtils.getUserInfo().isIsReal()){
            // The badge follows the cached real-name flag, the same flag the authname tap checks.
            binding.myfgAuthname.setImageResource(R.mipmap.myfg_sm_auth);
        }else{
            binding.myfgAuthname.setImageResource(R.mipmap.myfg_sm_noauth);
        }

        getMibiNumber();
    }

    /**
     * Called when the host shows or hides this fragment. Hiding ends the analytics page; showing
     * starts it again and refreshes the current child, as onResume does.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {//页面隐藏时触发
            //页面统计通知
            TalkingDataSDK.onPageEnd(getActivity(), "我的页面");
        } else {
            sendRefreshListBroadcast();
            //页面统计通知
            TalkingDataSDK.onPageBegin(getActivity(), "我的页面");
        }
    }

    /**
     * setPackage limits delivery to this app. PersonalReceiver, registered in regBraodCast,
     * handles the action. Delivery is asynchronous, so the refresh runs after this method returns.
     */
    private void sendRefreshListBroadcast(){
        Intent broadcastIntent = new Intent();
        broadcastIntent.setAction("com.braberia.dating.personal.refresh");
        broadcastIntent.setPackage(getActivity().getPackageName());
        getActivity().sendBroadcast(broadcastIntent);
    }

    /**
     * Registered on the activity for the refresh action only. On API 33 and above the receiver is
     * marked not exported, so only broadcasts from this app reach it; older versions use plain
     * registration.
     */
    private void regBraodCast(){
        receiver = new PersonalReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.braberia.dating.personal.refresh");
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.registerReceiver(getActivity(),receiver,filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }else {
            getActivity().registerReceiver(receiver, filter);
        }
    }

    /**
     * Unregisters from the same activity used for registration. Any exception, such as when the
     * receiver was never registered, is ignored so super.onDestroy still runs.
     */
    @Override
    public void onDestroy() {
        try {
            getActivity().unregisterReceiver(receiver);
        }catch (Exception e){}
        super.onDestroy();
    }

    /**
     * Turns the refresh broadcast into onRefresh on the current child. For every tab except base
     * info, it also snaps the scroll back to the tab row if the page was past it, the same rule
     * setTapMenu applies.
     */
    class PersonalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.braberia.dating.personal.refresh")) {
                //刷新
                switch (currentSelectFragment){
                    case BASEINFO_ITEM:
                        baseInfoFragment.onRefresh(binding.myfgRefreshLayout);
                        break;
                    case PHOTO_ITEM:
                        photoFragment.onRefresh(binding.myfgRefreshLayout);
                        // Same reasoning as in setTapMenu: the refreshed list starts at its top,
                        // just under the pinned tab row.
                        if(currentScrollDistance>=showTopTabDistance){
                            binding.myfgScrollview.scrollTo(0,showTopTabDistance);
                        }
                        break;
                    case VIDEO_ITEM:
                        videoFragment.onRefresh(binding.myfgRefreshLayout);
                        if(currentScrollDistance>=showTopTabDistance){
                            binding.myfgScrollview.scrollTo(0,showTopTabDistance);
                        }
                        break;
                    case AUDIO_ITEM:
                        audioFragment.onRefresh(binding.myfgRefreshLayout);
                        if(currentScrollDistance>=showTopTabDistance){
                            binding.myfgScrollview.scrollTo(0,showTopTabDistance);
                        }
                        break;
                    case TOPIC_ITEM:
                        topicFragment.onRefresh(binding.myfgRefreshLayout);
                        if(currentScrollDistance>=showTopTabDistance){
                            binding.myfgScrollview.scrollTo(0,showTopTabDistance);
                        }
                        break;
                }
            }
        }
    }

    /**
     * Posts userId to the package-list endpoint and shows the response's currency field after a
     * fixed label. A missing field throws JSONException, which is rethrown unchecked; a failed
     * request leaves the text as it was.
     */
    private void getMibiNumber(){
        JSONObject json = new JSONObject();
        try {
            json.put("userId", SPUtils.getUserId());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.MIBI_PACKAGE_LIST, json.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String code, JSONObject ret) {
                try {
                    // getString takes the value as text, so a numeric currency value is shown as
                    // its string form.
                    binding.myfgMibitv.setText("心觅币" + ret.getString("currency"));
                } catch (final JSONException e) {
                    // 解析异常
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void failure(String code, String errorMessage) {
            }
        });
    }
}
