/*
 * Shows a two-page ViewPager2 under two tab labels and keeps them in sync. Tapping a tab restyles
 * it and moves the pager, and swiping reaches onPageSelected, which restyles the tabs. The first
 * page comes from the "selectPagePosition" intent extra, which defaults to 0. switchTab is the one
 * place that styles the tabs.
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
import com.braberia.dating.databinding.MyhelpAtyBinding;

public class MyHelpAty extends BaseActivity<MyhelpAtyBinding> {
    /**
     * Page index read from the intent at startup. Only 0 and 1 match a tab.
     */
    private int selectPagePosition = 0;

    @Override
    protected void initViews() {
        binding.myhelpatyTitlebar.commontitlebarTitle.setText("我的帮约");
        binding.myhelpatyTitlebar.commontitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The adapter is attached before any setCurrentItem call below, so the two pages exist to
        // move to.
        binding.myhelpatyViewpager.setAdapter(new MyHelpAty.MyHelpPagerAdapter(this));
        binding.myhelpatyLefttabtv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restyles at once. onPageSelected runs switchTab again when the page actually
                // changes.
                switchTab(0);
                binding.myhelpatyViewpager.setCurrentItem(0);
            }
        });
        binding.myhelpatyRighttabtv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTab(1);
                binding.myhelpatyViewpager.setCurrentItem(1);
            }
        });
        binding.myhelpatyViewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Swipes don't pass through the click handlers, so this keeps the highlight in
                // step with the visible page.
                switchTab(position);
            }
        });
        // For example, an extra of 1 highlights the right tab and opens StoreHelpFragment, and a
        // missing extra gives 0.
        selectPagePosition = getIntent().getIntExtra("selectPagePosition", 0);
        switchTab(selectPagePosition);
        binding.myhelpatyViewpager.setCurrentItem(selectPagePosition);
        //避免滑动到最后或者最前时候的阴影效果
        ((RecyclerView) binding.myhelpatyViewpager.getChildAt(0)).setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    /**
     * Both tabs are first reset to the plain color with no background, so only the matching tab
     * ends up highlighted. Any position other than 0 or 1 leaves both tabs plain.
     */
    private void switchTab(int position) {
        binding.myhelpatyLefttabtv.setTextColor(0xFF333333);
        binding.myhelpatyRighttabtv.setTextColor(0xFF333333);
        binding.myhelpatyLefttabtv.setBackgroundResource(0);
        binding.myhelpatyRighttabtv.setBackgroundResource(0);
        switch (position) {
            case 0:
                binding.myhelpatyLefttabtv.setTextColor(0xFFB6FF24);
                binding.myhelpatyLefttabtv.setBackgroundResource(R.drawable.interact_tab_item_bg);
                break;
            case 1:
                binding.myhelpatyRighttabtv.setTextColor(0xFFB6FF24);
                binding.myhelpatyRighttabtv.setBackgroundResource(R.drawable.interact_tab_item_bg);
                break;
        }
    }

    class MyHelpPagerAdapter extends FragmentStateAdapter {
        public MyHelpPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Position 0 pairs with the left tab, and every other position gets StoreHelpFragment.
            if (position == 0) {
                return new MyHelpFragment();
            } else {
                return new StoreHelpFragment();
            }
        }

        @Override
        public int getItemCount() {
            // Fixed at two pages to match the two tab labels and the two cases in switchTab.
            return 2;
        }
    }
}
