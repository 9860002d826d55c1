/*
 * Full-screen, swipeable video player: the intent supplies a list of video strings and a start
 * index, a ViewPager2 shows one ExoPlayerFragment per entry, and page callbacks start the settled
 * page and pause every other built page. Fragments come from the inner adapter, which records each
 * one it builds in fragmentMap. findPage reads that map and falls back to the fragment manager.
 * initViews sets the adapter before choosing the start page.
 */
package com.braberia.dating.other;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.jaeger.library.StatusBarUtil;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.PlayerAtyBinding;

import java.util.ArrayList;

public class PlayerAty extends BaseActivity<PlayerAtyBinding> {
    private ArrayList<String> videos = new ArrayList<>();
    private PlayerAtyPagerAdapter adapter;
    /**
     * Position-to-fragment cache, filled only by createFragment; entries are never removed.
     */
    private SparseArray<Fragment> fragmentMap = new SparseArray<>();
    private int selectPosition;

    @Override
    protected void initViews() {
        StatusBarUtil.setColor(this, 0xff000000);
        StatusBarUtil.setDarkMode(this);
        videos = getIntent().getStringArrayListExtra("videoList");
        selectPosition = getIntent().getIntExtra("selectPosition", 0);
        binding.playeratyBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        adapter = new PlayerAtyPagerAdapter(this);
        binding.playeratyViewpager.setAdapter(adapter);
        binding.playeratyViewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // findPage may return null when the page is not built yet; instanceof is false for
                // null, so nothing plays in that case.
                Fragment page = findPage(position);
                if (page instanceof com.braberia.dating.other.ExoPlayerFragment) {
                    ((ExoPlayerFragment) page).playVideo();
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // An offset of exactly 0 means the page at position is fully in view, so playVideo
                // can run here and again in onPageSelected for the same page.
                if (positionOffset == 0.0f) {
                    Fragment page = findPage(position);
                    if (page instanceof com.braberia.dating.other.ExoPlayerFragment) {
                        ((ExoPlayerFragment) page).playVideo();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    // Once scrolling stops, every built page except the current one is paused;
                    // e.g. settling on page 2 of 4 pauses pages 0, 1 and 3 if they exist.
                    for (int i = 0; i < adapter.getItemCount(); i++) {
                        Fragment page = findPage(i);
                        if (page instanceof com.braberia.dating.other.ExoPlayerFragment) {
                            if (i != binding.playeratyViewpager.getCurrentItem()) {
                                ((ExoPlayerFragment) page).pauseVideo();
                            }
                        }
                    }
                }
            }
        });
        // Called after the callback is registered, so the page-change callbacks also react to the
        // jump to the start page.
        if (selectPosition != 0) {
            binding.playeratyViewpager.setCurrentItem(selectPosition);
        }
        ((RecyclerView) binding.playeratyViewpager.getChildAt(0)).setOverScrollMode(View.OVER_SCROLL_NEVER);
    }


    /**
     * Prefers the cached fragment; on a miss it looks up the tag FragmentStateAdapter gives its
     * fragments, "f" plus the item id, which by default equals the position, e.g. position 3 gives
     * "f3". This covers fragments restored from saved state without a createFragment call.
     */
    private Fragment findPage(int position) {
        Fragment page = fragmentMap.get(position);
        if (page == null) {
            page = getSupportFragmentManager().findFragmentByTag("f" + adapter.getItemId(position));
        }
        return page;
    }

    class PlayerAtyPagerAdapter extends FragmentStateAdapter {

        public PlayerAtyPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Each position maps to the video string at the same index, and getItemCount keeps
            // positions within the list's range.
            ExoPlayerFragment fragment = ExoPlayerFragment.newInstance(videos.get(position));
            fragmentMap.put(position, fragment);
            return fragment;
        }

        @Override
        public int getItemCount() {
            return videos.size();
        }
    }
}
