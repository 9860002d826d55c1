/*
 * Shows the user's own profile page with a status bar that the header image extends under, a top
 * bar that fades in as the user scrolls, and a second tab row pinned at the top once the in-page
 * tab row scrolls out of view. initViews prepares these scroll effects and the buttons, then
 * requests the user's vlog list. Only when that request succeeds does setFrameLayout add the vlog
 * and story fragments and wire the tabs, so a failed request leaves the fragment area empty.
 * switchTab keeps both tab rows styled the same and shows exactly one fragment.
 */
package com.braberia.dating.my;

import android.content.Intent;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.MydetailAtyBinding;
import com.braberia.dating.home.CoreTestHomeAty;
import com.braberia.dating.mbti.MBTIHomeAty;
import com.braberia.dating.model.MyVlog;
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

public class MyDetailAty extends BaseActivity<MydetailAtyBinding> {

    /**
     * Both stay null until setFrameLayout runs from the vlog request callback, and switchTab
     * relies on both being set.
     */
    private MyStoryFragment storyFragment;
    private MyVlogFragment vlogFragment;

    /**
     * Tab ids passed to switchTab, which only handles these two values.
     */
    private final int MY_VLOG_FT = 0;
    private final int MY_STORY_FT = 1;

    @Override
    protected void initViews() {
        //修改状态栏沉浸效果，将顶部图片放到statebar和topcontainer下
        StatusBarUtil.setTranslucentForImageView(this,0,null);
        // The bar keeps a transparent fill here; setTopbarState later raises its alpha as the page
        // scrolls.
        StatusBarUtil.setLightMode(MyDetailAty.this);//黑色
        //状态栏高
        ViewGroup.LayoutParams lp = binding.mydetailStatebar.getLayoutParams();
        lp.height = Utils.getStatusBarHeight(this);
        binding.mydetailStatebar.setLayoutParams(lp);
        //顶部topcontainer背景透明
        binding.mydetailTopbgview.getBackground().mutate().setAlpha(0);
        //Top View 渐渐显示
        setTopbarState();
        //FragmentLayout 设置最小高度为屏幕高度
        setFrameLayoutHeight();
        //动态设置TopTab现实位置，计算TabLinearLayout的Y轴
        setShowTopTabY();


        // The fragments are created only from this request's success callback, after vlogs is
        // filled.
        getVloglist();


        binding.mydetailBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               finish();
            }
        });
        binding.mydetailEditinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TalkingDataSDK.onEvent(MyDetailAty.this,"编辑按钮点击",null);
                Intent intent = new Intent(MyDetailAty.this, EditInfoAty.class);
                startActivity(intent);
            }
        });
        binding.mydetailRedgreenline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyDetailAty.this, RedGreenLineAty.class);
                startActivity(intent);
            }
        });
        binding.mydetailMbti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyDetailAty.this, MBTIHomeAty.class);
                startActivity(intent);
            }
        });
        binding.mydetailMicore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyDetailAty.this, CoreTestHomeAty.class);
                startActivity(intent);
            }
        });
        binding.mydetailMystyle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyDetailAty.this, MyStyleAty.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Reassigned on every call, because a committed FragmentTransaction cannot be reused.
     */
    private FragmentTransaction transaction;

    private void setFrameLayout() {
        transaction = getSupportFragmentManager().beginTransaction();
        // After a restore the fragment manager already holds both fragments under these tags, so
        // they are looked up rather than added again; the tag strings must match the ones used in
        // add.
        if (mSavedInstanceState != null) {
            storyFragment = (MyStoryFragment) getSupportFragmentManager().findFragmentByTag("storyFragment");
            vlogFragment = (MyVlogFragment) getSupportFragmentManager().findFragmentByTag("vlogFragment");
            transaction.show(vlogFragment).hide(storyFragment).commitAllowingStateLoss();
        } else {
            storyFragment = new MyStoryFragment();
            vlogFragment = new MyVlogFragment();
            // Both fragments share one container and stay attached, and switchTab only shows or
            // hides them.
            transaction.add(binding.mydetailFl.getId(), storyFragment, "storyFragment");
            transaction.add(binding.mydetailFl.getId(), vlogFragment, "vlogFragment");
            transaction.commitAllowingStateLoss();
        }
        binding.mydetailVlogtab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchTab(MY_VLOG_FT);
            }
        });
        binding.mydetailTopVlogtab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchTab(MY_VLOG_FT);
            }
        });
        binding.mydetailStorytab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchTab(MY_STORY_FT);
            }
        });
        binding.mydetailTopStorytab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchTab(MY_STORY_FT);
            }
        });
        // Selecting the vlog tab here also styles both tab rows, which initially carry no
        // selection.
        switchTab(MY_VLOG_FT);
    }

    /**
     * Every label and underline in both the in-page and pinned tab rows is reset to grey first,
     * then the chosen tab is highlighted in both rows, keeping the rows identical.
     */
    private void switchTab(int FT) {
        transaction = getSupportFragmentManager().beginTransaction();
        //恢复普通tab状态
        binding.mydetailVlogtv.setTextColor(0xFF999999);
        binding.mydetailVlogline.setVisibility(View.GONE);
        binding.mydetailStorytv.setTextColor(0xFF999999);
        binding.mydetailStoryline.setVisibility(View.GONE);
        binding.mydetailVlogtv.getPaint().setFakeBoldText(false);
        binding.mydetailStorytv.getPaint().setFakeBoldText(false);
        binding.mydetailTopVlogtv.setTextColor(0xFF999999);
        binding.mydetailTopVlogline.setVisibility(View.GONE);
        binding.mydetailTopStorytv.setTextColor(0xFF999999);
        binding.mydetailTopStoryline.setVisibility(View.GONE);
        binding.mydetailTopVlogtv.getPaint().setFakeBoldText(false);
        binding.mydetailTopStorytv.getPaint().setFakeBoldText(false);
        switch (FT) {
            case MY_VLOG_FT:
                binding.mydetailVlogtv.setTextColor(0xFF000000);
                binding.mydetailVlogline.setVisibility(View.VISIBLE);
                binding.mydetailVlogtv.getPaint().setFakeBoldText(true);
                binding.mydetailTopVlogtv.setTextColor(0xFF000000);
                binding.mydetailTopVlogline.setVisibility(View.VISIBLE);
                binding.mydetailTopVlogtv.getPaint().setFakeBoldText(true);

                transaction.show(vlogFragment).hide(storyFragment).commitAllowingStateLoss();
                break;
            case MY_STORY_FT:
                binding.mydetailStorytv.setTextColor(0xFF000000);
                binding.mydetailStoryline.setVisibility(View.VISIBLE);
                binding.mydetailStorytv.getPaint().setFakeBoldText(true);
                binding.mydetailTopStorytv.setTextColor(0xFF000000);
                binding.mydetailTopStoryline.setVisibility(View.VISIBLE);
                binding.mydetailTopStorytv.getPaint().setFakeBoldText(true);
                transaction.hide(vlogFragment).show(storyFragment).commitAllowingStateLoss();
                break;
        }
    }

    //动态设置Fragment高度为屏幕高度，趴在导航栏上
    private void setFrameLayoutHeight() {
        // The minimum height is the full display height minus 92dp, so with a 2340 px display at
        // density 3 it is 2340 - 276 = 2064 px. This keeps enough content below the tab row for
        // the page to scroll.
        int spaceHeight = Utils.dip2px(this, 92);
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int height = metrics.heightPixels - spaceHeight;
        binding.mydetailFl.setMinimumHeight(height);
    }

    /**
     * Scroll offset at which the pinned tab row appears. It stays 0 until the posted layout
     * measurement runs, and 0 keeps the pinned row hidden.
     */
    private int showTopTabY = 0;

    //动态设置TopTab现实位置，计算TabLinearLayout的Y轴
    private void setShowTopTabY() {
        // The post waits until the tab row has been laid out, so getLocationOnScreen returns its
        // real position instead of zeros.
        binding.mydetailTabll.post(new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];
                binding.mydetailTabll.getLocationOnScreen(location);
                int x = location[0];
                int y = location[1];
                //top tab占用高度
                int topTabHeight = Utils.dip2px(MyDetailAty.this, 40);
                // Subtracts the 40dp pinned row and the status bar from the row's screen Y. With y
                // = 900, 40dp = 120 px and a 72 px status bar, the row is pinned from a scroll of
                // 708.
                showTopTabY = y - topTabHeight - Utils.getStatusBarHeight(MyDetailAty.this) - 0;
            }
        });
    }

    //Top View 渐渐显示
    private void setTopbarState() {
        binding.mydetailScv.setOnScrollChangeListener(new ObservableNestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(NestedScrollView v, int scrollX, int scrollY) {
                // Alpha is 0 at the top and 2 × scroll below 100, so a scroll of 50 gives 100, and
                // it is fully opaque from 100 onward. The step from 198 to 255 at that point is
                // abrupt.
                int scroll = v.getScrollY();
                if (scroll == 0) {
                    // mutate() gives this view its own drawable state, so the alpha change does
                    // not spread to other views using the same background resource.
                    binding.mydetailTopbgview.getBackground().mutate().setAlpha(0);
                } else if (scroll < 100) {
                    binding.mydetailTopbgview.getBackground().mutate().setAlpha(2 * scroll);
                } else {
                    binding.mydetailTopbgview.getBackground().mutate().setAlpha(255);
                }
                //显示顶部tab
                if (showTopTabY != 0 && scroll >= showTopTabY) {
                    binding.mydetailTopTabll.setVisibility(View.VISIBLE);
                    binding.mydetailTopTabline.setVisibility(View.VISIBLE);
                }else {
                    binding.mydetailTopTabll.setVisibility(View.GONE);
                    binding.mydetailTopTabline.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Filled once by getVloglist before the fragments are created; it is appended to and never
     * cleared.
     */
    public ArrayList<MyVlog> vlogs = new ArrayList<>();
    private void getVloglist(){
        JSONObject param = new JSONObject();
        try {
            param.put("userId", SPUtils.getUserId());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.MY_VLOG_LIST, param.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String errcode, JSONObject result) {
                try {
                    JSONArray vloglist = result.getJSONArray("list");
                    for (int i = 0; i < vloglist.length(); i++) {
                        MyVlog vlog = new Gson().fromJson(vloglist.get(i).toString(), MyVlog.class);
                        vlogs.add(vlog);
                    }
                }catch (JSONException e){
                }
                setFrameLayout();
            }

            @Override
            public void failure(String errcode, String errmsg) {

            }
        });
    }
}
