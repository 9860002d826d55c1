/*
 * Main screen that hosts five tab fragments in one container and switches between them with
 * show/hide. initViews sets up push registration, consumes any pending share message, registers a
 * receiver for the change-page action, then creates or restores the fragments under fixed tags and
 * opens the home tab. switchFragment resets the bottom bar's style, highlights the chosen tab and
 * records the choice in the static fragmentPosition. Activity and permission results are forwarded
 * by hand to some of the fragments. onResume handles a stored notification message.
 */
package com.braberia.dating.other;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import cn.jpush.android.api.JPushInterface;

import com.jaeger.library.StatusBarUtil;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.MainAtyBinding;
import com.braberia.dating.find.FindFragment;
import com.braberia.dating.home.HomeFragment;
import com.braberia.dating.message.MessageFragment;
import com.braberia.dating.mivideo.MiVideoFragment;
import com.braberia.dating.my.MyFragment;
import com.braberia.dating.my.MyHelpAty;
import com.braberia.dating.store.StoreDetailAty;
import com.braberia.dating.utils.SPUtils;
import com.tendcloud.tenddata.TalkingDataSDK;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity<MainAtyBinding> {
    /**
     * Tab indices passed to switchFragment; the chosen one is stored in fragmentPosition and
     * returned by getCurrentFragment.
     */
    public static final int HOME_FT = 0;
    public static final int FIND_FT = 1;
    public static final int MSG_FT = 2;
    public static final int MY_FT = 3;
    public static final int MIVIDEO_FT = 4;
    /**
     * Static, so it is shared by all instances and stays set across recreation; switchFragment
     * updates it even for an unknown position.
     */
    public static int fragmentPosition = 0;
    /**
     * Each switch needs a new transaction because a committed one cannot be reused; switchFragment
     * reassigns this field every time.
     */
    private FragmentTransaction transaction;
    private HomeFragment homeFragment;
    private FindFragment findFragment;
    private MessageFragment msgFragment;
    private MyFragment myFragment;
    private MiVideoFragment miVideoFragment;

    @Override
    protected void initViews() {
        setJpush();
        setWechatShareInfo();
        registerRefreshReceiver();

        StatusBarUtil.setTranslucentForImageView(MainActivity.this, 0, null);
        StatusBarUtil.setLightMode(MainActivity.this);

        transaction = getSupportFragmentManager().beginTransaction();
        // After a recreation the fragment manager has already restored the added fragments. They
        // are looked up by the same tags used in the else branch instead of being added again, so
        // the tags in both branches must match.
        if (mSavedInstanceState != null) {
            homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag("homeFragment");
            findFragment = (FindFragment) getSupportFragmentManager().findFragmentByTag("findFragment");
            msgFragment = (MessageFragment) getSupportFragmentManager().findFragmentByTag("msgFragment");
            myFragment = (MyFragment) getSupportFragmentManager().findFragmentByTag("myFragment");
            miVideoFragment = (MiVideoFragment) getSupportFragmentManager().findFragmentByTag("miVideoFragment");
            transaction.show(homeFragment).hide(findFragment).hide(msgFragment).hide(myFragment).hide(miVideoFragment).commitAllowingStateLoss();
        } else {
            homeFragment = new HomeFragment();
            findFragment = new FindFragment();
            msgFragment = new MessageFragment();
            myFragment = new MyFragment();
            miVideoFragment = new MiVideoFragment();
            // All five fragments are added once to the same container and later only shown or
            // hidden, so each keeps its views and state while another tab is visible.
            transaction.add(binding.mainatyFl.getId(), homeFragment, "homeFragment")
                    .add(binding.mainatyFl.getId(), findFragment, "findFragment")
                    .add(binding.mainatyFl.getId(), msgFragment, "msgFragment")
                    .add(binding.mainatyFl.getId(), myFragment, "myFragment")
                    .add(binding.mainatyFl.getId(), miVideoFragment, "miVideoFragment")
                    .commitAllowingStateLoss();
        }

        binding.mainatyHomeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchFragment(HOME_FT);
            }
        });

        binding.mainatyStoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchFragment(FIND_FT);
            }
        });

        binding.mainatyMsgButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchFragment(MSG_FT);
            }
        });

        binding.mainatyMyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchFragment(MY_FT);
            }
        });

        binding.mainatyVideoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchFragment(MIVIDEO_FT);
            }
        });

        // Opening on the home tab also applies the initial bar colors and icons, because
        // switchFragment sets them on every call.
        switchFragment(HOME_FT);
    }

    /**
     * Resets every tab to the light style (white bar, black text, plain icons), then applies the
     * chosen tab's look and shows only its fragment. Each light tab sets light status-bar mode,
     * logs an analytics event and swaps in its selected icon. Example: MIVIDEO_FT gives a
     * 0xff222222 bar, white text, the selected video icon and white icons on the other four tabs.
     * The transaction begun here is committed only inside a matching case.
     */
    public void switchFragment(int position) {
        fragmentPosition = position;
        transaction = getSupportFragmentManager().beginTransaction();

        // The reset comes first so that neither the previous tab's highlight nor the video tab's
        // dark style carries over to the new tab.
        binding.mainatyTabll.setBackgroundColor(Color.WHITE);
        binding.mainatyHomeButtontv.setTextColor(Color.BLACK);
        binding.mainatyStoreButtontv.setTextColor(Color.BLACK);
        binding.mainatyMsgButtontv.setTextColor(Color.BLACK);
        binding.mainatyMyButtontv.setTextColor(Color.BLACK);
        binding.mainatyVideoButtontv.setTextColor(Color.BLACK);

        binding.mainatyHomeButtoniv.setImageResource(R.mipmap.main_tab_home_icon);
        binding.mainatyStoreButtoniv.setImageResource(R.mipmap.main_tab_find_icon);
        binding.mainatyMsgButtoniv.setImageResource(R.mipmap.main_tab_msg_icon);
        binding.mainatyMyButtoniv.setImageResource(R.mipmap.main_tab_my_icon);
        binding.mainatyVideoButtoniv.setImageResource(R.mipmap.main_tab_video_icon);

        switch (position) {
            case HOME_FT:
                StatusBarUtil.setLightMode(MainActivity.this);
                TalkingDataSDK.onEvent(this, "首页点击", null);

                binding.mainatyHomeButtoniv.setImageResource(R.mipmap.main_tab_home_sel_icon);
                transaction.show(homeFragment)
                        .hide(findFragment)
                        .hide(msgFragment)
                        .hide(myFragment)
                        .hide(miVideoFragment).commitAllowingStateLoss();
                break;
            case FIND_FT:
                StatusBarUtil.setLightMode(MainActivity.this);
                TalkingDataSDK.onEvent(this, "发现点击", null);

                binding.mainatyStoreButtoniv.setImageResource(R.mipmap.main_tab_find_sel_icon);
                transaction.hide(homeFragment)
                        .show(findFragment)
                        .hide(msgFragment)
                        .hide(myFragment)
                        .hide(miVideoFragment).commitAllowingStateLoss();
                break;
            case MSG_FT:
                StatusBarUtil.setLightMode(MainActivity.this);
                TalkingDataSDK.onEvent(this, "觅信点击", null);

                binding.mainatyMsgButtoniv.setImageResource(R.mipmap.main_tab_msg_sel_icon);
                transaction.hide(homeFragment)
                        .hide(findFragment)
                        .show(msgFragment)
                        .hide(myFragment)
                        .hide(miVideoFragment).commitAllowingStateLoss();
                break;
            case MY_FT:
                StatusBarUtil.setLightMode(MainActivity.this);
                TalkingDataSDK.onEvent(this, "我的点击", null);

                binding.mainatyMyButtoniv.setImageResource(R.mipmap.main_tab_my_sel_icon);
                transaction.hide(homeFragment)
                        .hide(findFragment)
                        .hide(msgFragment)
                        .show(myFragment)
                        .hide(miVideoFragment).commitAllowingStateLoss();
                break;
            case MIVIDEO_FT:
                // The video tab is the only one with a dark scheme, and the only one that logs no
                // analytics event. After the reset above, it turns the icons and text white on a
                // dark bar.
                StatusBarUtil.setDarkMode(MainActivity.this);

                binding.mainatyVideoButtoniv.setImageResource(R.mipmap.main_tab_video_sel_icon);

                binding.mainatyHomeButtoniv.setImageResource(R.mipmap.main_tab_home_white_icon);
                binding.mainatyStoreButtoniv.setImageResource(R.mipmap.main_tab_find_white_icon);
                binding.mainatyMsgButtoniv.setImageResource(R.mipmap.main_tab_msg_white_icon);
                binding.mainatyMyButtoniv.setImageResource(R.mipmap.main_tab_my_white_icon);

                // Opaque dark grey in ARGB form (alpha 0xff).
                binding.mainatyTabll.setBackgroundColor(0xff222222);
                binding.mainatyHomeButtontv.setTextColor(Color.WHITE);
                binding.mainatyStoreButtontv.setTextColor(Color.WHITE);
                binding.mainatyMsgButtontv.setTextColor(Color.WHITE);
                binding.mainatyMyButtontv.setTextColor(Color.WHITE);
                binding.mainatyVideoButtontv.setTextColor(Color.WHITE);

                transaction.hide(homeFragment)
                        .hide(findFragment)
                        .hide(msgFragment)
                        .hide(myFragment)
                        .show(miVideoFragment).commitAllowingStateLoss();
                break;
            // Any other value keeps only the reset styling. Fragment visibility stays as it was
            // because no transaction is committed.
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed explicitly to the My and video fragments. This relies on initViews
        // having assigned both fields, either freshly or by tag lookup.
        myFragment.onActivityResult(requestCode, resultCode, data);
        miVideoFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are passed on only to the My fragment.
        myFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Any broadcast with the change-page action moves to the find tab.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switchFragment(FIND_FT);
        }
    };

    /**
     * Listens for the change-page action, which the receiver above turns into a switch to the find
     * tab. On API 33 and later it is registered as not exported, so broadcasts from other apps
     * cannot trigger it. onDestroy unregisters it.
     */
    private void registerRefreshReceiver() {
        final String MSG_REFRESH = "com.braberia.dating.mainaty.changepage";
        IntentFilter filter = new IntentFilter(MSG_REFRESH);
        if (Build.VERSION.SDK_INT >= 33) {
            ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    /**
     * Badge rule: 0 hides and clears the badge, 1–99 shows the number, and anything above 99 shows
     * "99+". For example, 7 shows "7" and 150 shows "99+". A negative count falls into the last
     * branch and is shown as is.
     */
    public void setUnreadNumber(long num) {
        if (num == 0) {
            binding.mainatyUnread.setVisibility(View.GONE);
            binding.mainatyUnread.setText("");
        } else if (num > 99) {
            binding.mainatyUnread.setVisibility(View.VISIBLE);
            binding.mainatyUnread.setText("99+");
        } else {
            binding.mainatyUnread.setVisibility(View.VISIBLE);
            binding.mainatyUnread.setText(num + "");
        }
    }

    /**
     * 返回当前时哪个fragment
     */
    public int getCurrentFragment() {
        return fragmentPosition;
    }

    /**
     * Resumes push delivery if it was stopped and requests the permissions the push library needs.
     * It then registers the device with the stored user id as its alias and a single "android"
     * tag.
     */
    private void setJpush() {
        if (JPushInterface.isPushStopped(XMApplication.application))
            JPushInterface.resumePush(XMApplication.application);

        // 申请推送权限
        JPushInterface.requestRequiredPermission(MainActivity.this);

        //设置别名
        JPushInterface.setAlias(MainActivity.this, 0, SPUtils.getUserId());
        //设置标签
        Set<String> set = new HashSet<>();
        set.add("android");
        JPushInterface.setTags(MainActivity.this, 0, set);
    }

    /**
     * Consumes a pending share message from SPUtils, a JSON object with "type" and "id". The type
     * "activity" opens XMWebAty with a page URL built from the base URL, user id, that id and the
     * phone number. The type "store" opens StoreDetailAty with the id as storeId. Any other type
     * opens nothing. The message is cleared afterwards so it acts once, but a JSONException skips
     * the clear and leaves it stored.
     */
    private void setWechatShareInfo() {
        if (!SPUtils.getWechatShareMsg().equals("")) {
            try {
                JSONObject jsonObject = new JSONObject(SPUtils.getWechatShareMsg());
                String type = jsonObject.getString("type");
                String targetId = jsonObject.getString("id");
                switch (type) {
                    case "activity":
                        String activeUrl = Constant.BASE_URL + "/pages/bannerActivity?userId=" + SPUtils.getUserInfo().getUserId() + "&activeId=" + targetId + "&phoneNum=" + SPUtils.getPhoneNumber();
                        Intent activeIntent = new Intent(this, XMWebAty.class);
                        activeIntent.putExtra("url", activeUrl);
                        activeIntent.putExtra("title", "");
                        activeIntent.putExtra("activityId", targetId);
                        startActivity(activeIntent);
                        break;
                    case "store":
                        Intent intent = new Intent(this, StoreDetailAty.class);
                        intent.putExtra("storeId", targetId);
                        startActivity(intent);
                        break;
                }
                SPUtils.setWechatShareMsg("");
            } catch (JSONException e) {
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从通知点击进来
        if (!SPUtils.getNotificationMessage().equals("")) {
            try {
                JSONObject jsonObject = new JSONObject(SPUtils.getNotificationMessage());
                // has() guards get(), which would throw for a missing key. Only a targetPage of
                // "meet" opens MyHelpAty.
                if (jsonObject.has("targetPage") && jsonObject.get("targetPage").equals("meet")) {
                    startActivity(new Intent(MainActivity.this, MyHelpAty.class));
                }
            } catch (JSONException e) {
            }
            // Cleared outside the try, so the message is consumed even when parsing fails or its
            // target is unrecognised; each stored message is acted on at most once.
            SPUtils.setNotificationMessage("");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerRefreshReceiver in initViews.
        unregisterReceiver(receiver);
    }

    @Override
    public void onBackPressed() {
        // Back sends the user to the launcher instead of finishing this activity, so the activity
        // and its tab fragments stay alive in the task.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
