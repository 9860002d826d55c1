/*
 * Builds the home screen's top area: a status-bar spacer, two tab buttons, a filter button and a
 * two-page ViewPager2 holding a match page and a wave page. Swiping is turned off, so pages change
 * only through the tabs. Each page change goes through the registered page callback into
 * switchFragment, which greys out both tabs and then highlights the chosen one and logs a
 * TalkingData event. The two child fragments are created in initView and handed out by the
 * adapter, so they must exist before the adapter builds its pages.
 */
package com.braberia.dating.home;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.braberia.dating.base.BaseFragment;
import com.braberia.dating.databinding.HomeFgBinding;
import com.braberia.dating.utils.Utils;
import com.tendcloud.tenddata.TalkingDataSDK;

//首页上层界面
public class HomeFragment extends BaseFragment<HomeFgBinding> {

    /**
     * Single instances that the adapter returns for pages 0 and 1; both are null until initView
     * runs.
     */
    private MatchFragment matchfg;      //匹配
    private WaveFragment wavefg;        //心觅波

    @Override
    public void initView() {
        //状态栏高度
        ViewGroup.LayoutParams layoutParams = binding.homefgStatusbarview.getLayoutParams();
        // Sizes the spacer view to the status bar height so the tabs sit below the status bar.
        layoutParams.height = Utils.getStatusBarHeight(getActivity());
        binding.homefgStatusbarview.setLayoutParams(layoutParams);
        //两个子fragment
        matchfg = new MatchFragment();
        // The adapter is set only after both fragments are created, so createFragment never sees a
        // null field.
        wavefg = new WaveFragment();
        //viewpager2设置
        binding.homefgViewpager.setAdapter(new HomeFgStateAdapter(this));
        ((RecyclerView) binding.homefgViewpager.getChildAt(0)).setOverScrollMode(View.OVER_SCROLL_NEVER);
        // With user input off, setCurrentItem from the tab listeners is the only way to change the
        // page.
        binding.homefgViewpager.setUserInputEnabled(false);
        binding.homefgViewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                switchFragment(position);
            }
        });
        //按钮点击
        binding.homefgMatchtabll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tab is highlighted here only when its page is already shown; otherwise the
                // page callback above calls switchFragment for the new position.
                if (binding.homefgViewpager.getCurrentItem() == 0) switchFragment(0);
                // When the pager is on page 1, this change fires onPageSelected(0), which updates
                // the tabs.
                binding.homefgViewpager.setCurrentItem(0);
            }
        });
        binding.homefgWavetabll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the match tab for page 1: it highlights directly only when page 1 is
                // already showing.
                if (binding.homefgViewpager.getCurrentItem() == 1) switchFragment(1);
                binding.homefgViewpager.setCurrentItem(1);
            }
        });
        binding.homefgFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击筛选 开启过滤界面
                TalkingDataSDK.onEvent(getActivity(), "筛选点击", null);
                Intent intent = new Intent(getActivity(), HomeFilterAty.class);
                startActivity(intent);
            }
        });
    }

    //切换选项卡
    private void switchFragment(int num) {
        //还原UI
        binding.homefgMatchtabtv.setTextColor(0xFF777777);
        // Together with the grey text above, both tabs are reset first so only the case below ends
        // up highlighted; a num other than 0 or 1 leaves both tabs unselected and logs nothing.
        binding.homefgMatchtabiv.setVisibility(View.GONE);
        binding.homefgWavetabtv.setTextColor(0xFF777777);
        binding.homefgWavetabiv.setVisibility(View.GONE);
        //按照选择的位置添加交互
        switch (num) {
            case 0:
                TalkingDataSDK.onEvent(getActivity(), "匹配点击", null);
                binding.homefgMatchtabtv.setTextColor(0xFF000000);
                binding.homefgMatchtabiv.setVisibility(View.VISIBLE);
                break;
            case 1:
                TalkingDataSDK.onEvent(getActivity(), "心觅波点击", null);
                binding.homefgWavetabtv.setTextColor(0xFF000000);
                binding.homefgWavetabiv.setVisibility(View.VISIBLE);
                break;

        }
    }

    //viewpager适配器
    public class HomeFgStateAdapter extends FragmentStateAdapter {

        public HomeFgStateAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        /**
         * Passing this fragment ties the page fragments to this fragment's child fragment manager
         * and lifecycle.
         */
        public HomeFgStateAdapter(@NonNull Fragment fragment) {
            super(fragment);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Returns the stored instances rather than new ones; any position other than 0 yields
            // wavefg.
            return position == 0 ? matchfg : wavefg;
        }

        @Override
        public int getItemCount() {
            // Fixed at two pages, matching the two tabs.
            return 2;
        }
    }

}
