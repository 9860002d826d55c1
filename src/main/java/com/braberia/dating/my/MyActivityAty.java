/*
 * Shows a two-page ViewPager2 of MyActivityFragment instances with two tab labels kept in step
 * with it. Clicking a tab restyles the tabs and moves the pager. Swiping moves the pager, whose
 * onPageSelected callback restyles the tabs through switchTab. The "selectedTab" intent extra
 * opens the screen on the second page when it equals 1.
 */
package com.braberia.dating.my;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.braberia.dating.R;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.MyactivityAtyBinding;
import com.braberia.dating.other.Constant;

public class MyActivityAty extends BaseActivity<MyactivityAtyBinding> {

    /**
     * Read from the intent with a default of 0. Only the value 1 changes the starting page; any
     * other value leaves page 0.
     */
    private int selectedTab = 0;

    @Override
    protected void initViews() {
        selectedTab = getIntent().getIntExtra("selectedTab",0);
        binding.myactivityatyTitlebar.commontitlebarTitle.setText("我的活动");
        binding.myactivityatyTitlebar.commontitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.myactivityatyViewpager.setAdapter(new ActivityPagerAdapter(this));

        binding.myactivityatyLefttabtv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // switchTab is called before the pager moves, so the highlight changes at once.
                // onPageSelected calls it again with the same index, which sets the same styles
                // and so has no further effect.
                switchTab(0);
                binding.myactivityatyViewpager.setCurrentItem(0);
            }
        });
        binding.myactivityatyRighttabtv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTab(1);
                binding.myactivityatyViewpager.setCurrentItem(1);
            }
        });
        // Keeps the tab highlight in step when the user swipes between pages rather than tapping a
        // tab.
        binding.myactivityatyViewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                switchTab(position);
            }
        });
        ((RecyclerView)(binding.myactivityatyViewpager.getChildAt(0))).setOverScrollMode(View.OVER_SCROLL_NEVER);

        // This block both restyles the tabs and moves the pager so the second tab is highlighted
        // as the screen opens.
        if(selectedTab == 1){
            switchTab(1);
            binding.myactivityatyViewpager.setCurrentItem(1);
        }

    }

    /**
     * Resets both tabs to grey (0xFF333333) with no background, then highlights the chosen one in
     * 0xFFB6FF24 with interact_tab_item_bg. Any type other than 0 or 1 leaves both tabs plain.
     */
    private void switchTab(int type){
        binding.myactivityatyLefttabtv.setTextColor(0xFF333333);
        binding.myactivityatyRighttabtv.setTextColor(0xFF333333);

        // A resource id of 0 removes the background, which clears the previous tab's highlight.
        binding.myactivityatyLefttabtv.setBackgroundResource(0);
        binding.myactivityatyRighttabtv.setBackgroundResource(0);
        switch (type){
            case 0:
                binding.myactivityatyLefttabtv.setTextColor(0xFFB6FF24);
                binding.myactivityatyLefttabtv.setBackgroundResource(R.drawable.interact_tab_item_bg);
                break;
            case 1:
                binding.myactivityatyRighttabtv.setTextColor(0xFFB6FF24);
                binding.myactivityatyRighttabtv.setBackgroundResource(R.drawable.interact_tab_item_bg);
                break;
        }
    }


    public class ActivityPagerAdapter extends FragmentStateAdapter {

        public ActivityPagerAdapter(FragmentActivity activity) {
            super(activity);
        }

        @Override
        public Fragment createFragment(int position) {
            // Position 0 gets MY_REGISTER_ACTIVITY and every other position gets
            // MY_COLLECT_ACTIVITY. The position itself is also passed to the fragment.
            return MyActivityFragment.newInstance(position==0? Constant.MY_REGISTER_ACTIVITY:Constant.MY_COLLECT_ACTIVITY,position);
        }

        @Override
        public int getItemCount() {
            // Fixed at two, matching the two tab views and the two cases in switchTab.
            return 2;
        }
    }
}
