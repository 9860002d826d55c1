/*
 * Hosts a two-page ViewPager2, a store page and a "my" page, and keeps a pair of custom tab
 * headers in step with it. Tab clicks restyle the headers through switchTab and then move the
 * pager. Swipes reach switchTab through the page-change callback, so both routes end with the same
 * header state. changePager gives the same pairing to callers outside this class. The adapter
 * returns the two fragments created in initViews, so those fields are set before setAdapter runs.
 */
package com.braberia.dating.my;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.SetavatarAtyBinding;

public class SetAvatarAty extends BaseActivity<SetavatarAtyBinding> {

    /**
     * Created once in initViews; the adapter returns this for position 0 and myfg for every other
     * position.
     */
    private AvatarStoreFg storefg;
    private MyAvatarFg myfg;

    @Override
    protected void initViews() {
        binding.setavataratyTitlebar.commontitlebarTitle.setText("头像框商城");
        binding.setavataratyTitlebar.commontitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //fragment
        storefg = new AvatarStoreFg();
        myfg = new MyAvatarFg();
        // switchTab runs here before the pager moves. If the page actually changes, the
        // page-change callback runs it again with the same index.
        binding.setavataratyStoretab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTab(0);
                binding.setavataratyVp.setCurrentItem(0);
            }
        });
        binding.setavataratyMytab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTab(1);
                binding.setavataratyVp.setCurrentItem(1);
            }
        });
        //page
        binding.setavataratyVp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                switchTab(position);
            }
        });
        // ViewPager2's first child is its internal RecyclerView. Turning off its overscroll
        // removes the edge glow at the first and last page.
        RecyclerView recyclerView = (RecyclerView) binding.setavataratyVp.getChildAt(0);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        binding.setavataratyVp.setAdapter(new SetAvatarPagerAdapter(this));
    }

    /**
     * Resets both headers to grey, non-bold text with their underlines hidden, then marks the one
     * for index in black bold with its underline shown. Any index other than 0 or 1 leaves both
     * headers in the reset state.
     */
    private void switchTab(int index) {
        binding.setavataratyStoretabtv.setTextColor(0xff999999);
        binding.setavataratyStoretabline.setVisibility(View.GONE);
        binding.setavataratyMytabtv.setTextColor(0xff999999);
        binding.setavataratyMytabline.setVisibility(View.GONE);
        binding.setavataratyStoretabtv.getPaint().setFakeBoldText(false);
        binding.setavataratyMytabtv.getPaint().setFakeBoldText(false);
        switch (index) {
            case 0:
                binding.setavataratyStoretabtv.setTextColor(0xff000000);
                binding.setavataratyStoretabline.setVisibility(View.VISIBLE);
                binding.setavataratyStoretabtv.getPaint().setFakeBoldText(true);
                break;
            case 1:
                binding.setavataratyMytabtv.setTextColor(0xff000000);
                binding.setavataratyMytabline.setVisibility(View.VISIBLE);
                binding.setavataratyMytabtv.getPaint().setFakeBoldText(true);
                break;
        }
    }

    /**
     * Same two steps as a tab click, for callers outside this activity.
     */
    public void changePager(int index) {
        switchTab(index);
        binding.setavataratyVp.setCurrentItem(index);
    }

    /**
     * Fixed two-page adapter; position 0 yields storefg and any other position yields myfg.
     */
    class SetAvatarPagerAdapter extends FragmentStateAdapter {

        public SetAvatarPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            if (position == 0) {
                return storefg;
            } else {
                return myfg;
            }
        }

        @Override
        public int getItemCount() {
            // Matches the two headers that switchTab styles.
            return 2;
        }
    }

}
