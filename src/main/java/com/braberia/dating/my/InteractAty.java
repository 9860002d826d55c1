/*
 * Shows two paged lists for one of three interaction kinds, chosen by the int extra "activityType"
 * (1 views, 2 likes, 3 praises, default 1). initViews picks the endpoint pair, tab labels and
 * title for that kind, then sets up a ViewPager2 whose page 0 loads the left endpoint and page 1
 * the right. Tab taps and swipes both go through switchTab, which keeps the tab highlight in step
 * with the page. The analytics page begun in initViews is ended in onDestroy, using the same
 * activityType.
 */
package com.braberia.dating.my;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.braberia.dating.R;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.InteractAtyBinding;
import com.braberia.dating.other.Constant;
import com.tendcloud.tenddata.TalkingDataSDK;

/**
 *三个小业务整合
 *  1.看过我
 *  2.喜欢我
 *  3.赞过我
 */

public class InteractAty extends BaseActivity<InteractAtyBinding> {

    /**
     * Stay empty unless activityType is 1 to 3. Any other value also leaves the labels and title
     * unset, and both fragments receive an empty URL.
     */
    private String leftPagerURL="";
    private String rightPagerURL="";

    /**
     * Kept as a field so onDestroy ends the same analytics page that initViews began.
     */
    private int activityType;

    @Override
    protected void initViews() {
        activityType = getIntent().getIntExtra("activityType", 1);
        switch (activityType) {
            case 1:
                leftPagerURL = Constant.LOOK_ME_LIST;
                rightPagerURL = Constant.I_LOOK_LIST;
                binding.interactatyLefttabtv.setText("看过我的");
                binding.interactatyRighttabtv.setText("我看过的");
                binding.interactatyTitlebar.commontitlebarTitle.setText("看过我");
                TalkingDataSDK.onPageBegin(this,"看过我页面");
                break;
            case 2:
                leftPagerURL = Constant.LOVE_ME_LIST;
                rightPagerURL = Constant.I_LOVE_LIST;
                binding.interactatyLefttabtv.setText("喜欢我的");
                binding.interactatyRighttabtv.setText("我喜欢的");
                binding.interactatyTitlebar.commontitlebarTitle.setText("喜欢我");
                TalkingDataSDK.onPageBegin(this,"喜欢我页面");
                break;
            case 3:
                leftPagerURL = Constant.PRAISE_ME_LIST;
                rightPagerURL = Constant.I_PRAISE_LIST;
                binding.interactatyLefttabtv.setText("赞过我的");
                binding.interactatyRighttabtv.setText("我赞过的");
                binding.interactatyTitlebar.commontitlebarTitle.setText("赞过我");
                TalkingDataSDK.onPageBegin(this,"赞过我页面");
                break;
        }

        binding.interactatyTitlebar.commontitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Set after the URLs are chosen, because createFragment reads those fields when it builds
        // a page.
        binding.interactatyViewpager.setAdapter(new InteractPagerAdapter(this));

        binding.interactatyLefttabtv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the highlight right away. If the page actually changes, onPageSelected then
                // applies the same highlight again.
                switchTab(0);
                binding.interactatyViewpager.setCurrentItem(0);
            }
        });
        binding.interactatyRighttabtv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTab(1);
                binding.interactatyViewpager.setCurrentItem(1);
            }
        });
        // Keeps the tab highlight in step when the user swipes between pages.
        binding.interactatyViewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                switchTab(position);
            }
        });
        
        ((RecyclerView) binding.interactatyViewpager.getChildAt(0)).setOverScrollMode(View.OVER_SCROLL_NEVER);//关闭滑动到边缘时的阴影效果
    }
    
    /**
     * First resets both tabs to grey 0xff333333 with no background, then highlights the chosen one
     * with 0xffb6ff24 and the tab drawable. A position other than 0 or 1 leaves both tabs plain.
     */
    private void switchTab(int position){
        binding.interactatyLefttabtv.setTextColor(0xff333333);
        binding.interactatyRighttabtv.setTextColor(0xff333333);
        binding.interactatyLefttabtv.setBackgroundResource(0);
        binding.interactatyRighttabtv.setBackgroundResource(0);
        switch (position){
            case 0:
                binding.interactatyLefttabtv.setTextColor(0xffb6ff24);
                binding.interactatyLefttabtv.setBackgroundResource(R.drawable.interact_tab_item_bg);
                break;
            case 1:
                binding.interactatyRighttabtv.setTextColor(0xffb6ff24);
                binding.interactatyRighttabtv.setBackgroundResource(R.drawable.interact_tab_item_bg);
                break;
        }
    }

    /**
     * Always two pages. Pages are created on demand, each handed the endpoint it should load.
     */
    class InteractPagerAdapter extends FragmentStateAdapter {

        public InteractPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Page 0 gets the left endpoint; any other position gets the right one.
            return InteractFragment.newInstance(position == 0 ? leftPagerURL : rightPagerURL);
        }

        @Override
        public int getItemCount() {
            return 2;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the same type-to-page-name mapping as initViews, so the timing started there is
        // closed here.
        switch (activityType) {
            case 1:
                TalkingDataSDK.onPageEnd(this,"看过我页面");
                break;
            case 2:
                TalkingDataSDK.onPageEnd(this,"喜欢我页面");
                break;
            case 3:
                TalkingDataSDK.onPageEnd(this,"赞过我页面");
                break;
        }
    }
}
