/*
 * Hosts a tab header over a ViewPager of four pages (recommend, picture, audio, square), keeping
 * the header colours, the status bar mode and the picture and audio pagers' state in step with the
 * page shown. Tab clicks only move the ViewPager, and its page-selected callback calls switchTab,
 * so all restyling flows from the pager. The picture and audio pagers get setPagerState(true) only
 * while their page is current and the fragment is visible; hiding, pausing or leaving the page
 * passes false. initViewPager must run before any of these callbacks, because they all dereference
 * the pagers it creates.
 */
package com.braberia.dating.old;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jaeger.library.StatusBarUtil;
import com.braberia.dating.base.BaseFragment;
import com.braberia.dating.databinding.Recommend2FragmentBinding;
import com.braberia.dating.other.MainActivity;
import com.braberia.dating.utils.Utils;

import java.util.ArrayList;

//推荐2
public class Recommend2Fragment extends BaseFragment<Recommend2FragmentBinding> {
    /**
     * Built once in initViewPager over the fixed list of four page views.
     */
    private PagerAdapter adapter;

    private RecommendPager recommend_pager; //推荐页面
    private PicturePager picture_pager; //照片页面
    private AudioPager audio_pager; //声音页面

    private SquarePager square_pager; //广场页面

    /**
     * The tab constants double as ViewPager page indexes, so each must equal the position its view
     * is added at in initViewPager; TAB_AUDIO is 2 because the audio view is the third one added.
     */
    private final int TAB_RECOMMEND = 0; //推荐标签
    private final int TAB_PICTURE = 1; //照片标签
    private final int TAB_AUDIO = 2; //声音标签

    private final int TAB_SQUARE = 3; //广场标签

    @Override
    public void initView() {
        // Sizes the spacer view to the real status bar height so the tab header starts just below
        // the status bar.
        ViewGroup.LayoutParams layoutParams = binding.rec2fgStatusbarview.getLayoutParams();
        layoutParams.height = Utils.getStatusBarHeight(getActivity());
        binding.rec2fgStatusbarview.setLayoutParams(layoutParams);

        // Clicks only change the current page; the styling is applied when onPageSelected calls
        // switchTab.
        binding.rec2fgRecommendtab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.rec2fgViewpager.setCurrentItem(TAB_RECOMMEND);
            }
        });

        binding.rec2fgPicturetab.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                binding.rec2fgViewpager.setCurrentItem(TAB_PICTURE);
            }
        });

        binding.rec2fgVideotab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        binding.rec2fgAudiotab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.rec2fgViewpager.setCurrentItem(TAB_AUDIO);
            }
        });

        binding.rec2fgSquaretab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.rec2fgViewpager.setCurrentItem(TAB_SQUARE);
            }
        });

        // Creates the pager objects that switchTab and the lifecycle methods dereference.
        initViewPager();
    }

    //切换标签
    private void switchTab(int tab) {
        // Recommend and square get a light header with grey labels, no black top band and a light
        // status bar; picture and audio get a dark one with labels at alpha 0x75, about 46% opaque
        // white.
        if(tab == TAB_RECOMMEND || tab == TAB_SQUARE) {
            binding.rec2fgRecommendtabTv.setTextColor(0xffa6a6a6);
            binding.rec2fgPicturetabTv.setTextColor(0xffa6a6a6);
            binding.rec2fgVideotabTv.setTextColor(0xffa6a6a6);
            binding.rec2fgAudiotabTv.setTextColor(0xffa6a6a6);
            binding.rec2fgSquaretabTv.setTextColor(0xffa6a6a6);
            binding.rec2fgTopBlackbg.setVisibility(View.GONE);

            StatusBarUtil.setLightMode(getActivity());
        } else {
            binding.rec2fgRecommendtabTv.setTextColor(0x75ffffff);
            binding.rec2fgPicturetabTv.setTextColor(0x75ffffff);
            binding.rec2fgVideotabTv.setTextColor(0x75ffffff);
            binding.rec2fgAudiotabTv.setTextColor(0x75ffffff);
            binding.rec2fgSquaretabTv.setTextColor(0x75ffffff);
            binding.rec2fgTopBlackbg.setVisibility(View.VISIBLE);

            StatusBarUtil.setDarkMode(getActivity());
        }
        // Every indicator is hidden first so that only the one shown in the switch below stays
        // visible.
        binding.rec2fgRecommendtabIv.setVisibility(View.INVISIBLE);
        binding.rec2fgPicturetabIv.setVisibility(View.INVISIBLE);
        binding.rec2fgVideotabIv.setVisibility(View.INVISIBLE);
        binding.rec2fgAudiotabIv.setVisibility(View.INVISIBLE);
        binding.rec2fgSquaretabIv.setVisibility(View.INVISIBLE);
        // Each case highlights its own label and sets the backgrounds; only the picture and audio
        // cases pass true, and only to their own pager, while the other pager always gets false,
        // so at most one of the two is active.
        switch (tab) {
            case TAB_RECOMMEND: {
                binding.rec2fgRecommendtabIv.setVisibility(View.VISIBLE);
                binding.rec2fgRecommendtabTv.setTextColor(0xff000000);
                binding.rec2fgTabview.setBackgroundColor(0xffffffff);
                binding.rec2fgStatusbarview.setBackgroundColor(0xffffffff);
                binding.rec2fgRootview.setBackgroundColor(0xfff8f8f7);
                picture_pager.setPagerState(false);
                audio_pager.setPagerState(false);
                break;
            }
            // A transparent header and status bar over a black root let the page content show
            // behind them.
            case TAB_PICTURE:{
                binding.rec2fgPicturetabIv.setVisibility(View.VISIBLE);
                binding.rec2fgPicturetabTv.setTextColor(0xffffffff);
                binding.rec2fgTabview.setBackgroundColor(0x00000000);
                binding.rec2fgStatusbarview.setBackgroundColor(0x00000000);
                binding.rec2fgRootview.setBackgroundColor(0xff000000);
                picture_pager.setPagerState(true);
                audio_pager.setPagerState(false);
                break;
            }
            case TAB_AUDIO: {
                binding.rec2fgAudiotabIv.setVisibility(View.VISIBLE);
                binding.rec2fgAudiotabTv.setTextColor(0xffffffff);
                binding.rec2fgTabview.setBackgroundColor(0x00000000);
                binding.rec2fgStatusbarview.setBackgroundColor(0x00000000);
                binding.rec2fgRootview.setBackgroundColor(0xff000000);
                picture_pager.setPagerState(false);
                audio_pager.setPagerState(true);
                break;
            }
            case TAB_SQUARE: {
                binding.rec2fgSquaretabIv.setVisibility(View.VISIBLE);
                binding.rec2fgSquaretabTv.setTextColor(0xff000000);
                binding.rec2fgTabview.setBackgroundColor(0xffffffff);
                binding.rec2fgStatusbarview.setBackgroundColor(0xffffffff);
                binding.rec2fgRootview.setBackgroundColor(0xfff8f8f7);
                picture_pager.setPagerState(false);
                audio_pager.setPagerState(false);
                break;
            }
        }

        ((MainActivity) getActivity()).switchFragment(MainActivity.HOME_FT);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When hidden, both pagers are turned off whatever the current page, and the status bar
        // goes back to light mode before returning.
        if(hidden) {
            picture_pager.setPagerState(false);
            audio_pager.setPagerState(false);

            StatusBarUtil.setLightMode(getActivity());

            return;
        }
        // When shown again, only the pager of the current page is turned back on, matching what
        // switchTab would set.
        if(binding.rec2fgViewpager.getCurrentItem() == TAB_PICTURE) {
            picture_pager.setPagerState(true);
        }
        if(binding.rec2fgViewpager.getCurrentItem() == TAB_AUDIO) {
            audio_pager.setPagerState(true);
        }

        // Same status bar rule as switchTab: light for pages 0 and 3, dark for pages 1 and 2.
        if(binding.rec2fgViewpager.getCurrentItem() == TAB_RECOMMEND || binding.rec2fgViewpager.getCurrentItem() == TAB_SQUARE) {
            StatusBarUtil.setLightMode(getActivity());
        } else {
            StatusBarUtil.setDarkMode(getActivity());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // At most the current page's pager can be active, so only that one is turned off.
        if(binding.rec2fgViewpager.getCurrentItem() == TAB_AUDIO) {
            audio_pager.setPagerState(false);
        }
        if(binding.rec2fgViewpager.getCurrentItem() == TAB_PICTURE) {
            picture_pager.setPagerState(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pagers are turned back on only if MainActivity reports HOME_FT as its current fragment,
        // so resuming while another fragment is in front leaves them off.
        if(((MainActivity) getActivity()).getCurrentFragment() == MainActivity.HOME_FT) {
            if (binding.rec2fgViewpager.getCurrentItem() == TAB_AUDIO) {
                audio_pager.setPagerState(true);
            }
            if (binding.rec2fgViewpager.getCurrentItem() == TAB_PICTURE) {
                picture_pager.setPagerState(true);
            }
        }
    }

    private void initViewPager() {
        // Raw list of the four page views; its order defines the page indexes that the TAB
        // constants rely on.
        final ArrayList pagerArray = new ArrayList();

        // Each pager is built with the host activity, and its view is kept in the list for the
        // fragment's life.
        recommend_pager = new RecommendPager(getActivity());
        picture_pager = new PicturePager(getActivity());
        audio_pager = new AudioPager(getActivity());
        square_pager = new SquarePager(getActivity());

        pagerArray.add(recommend_pager.getRecommendView());
        pagerArray.add(picture_pager.getPictureView());
        pagerArray.add(audio_pager.getAudioView());
        pagerArray.add(square_pager.getSquareView());
        adapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return pagerArray.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The same view instance is handed out every time a page is instantiated;
                // destroyItem only detaches it from the container, so it is re-added later rather
                // than rebuilt.
                View view = (View) pagerArray.get(position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Pages are keyed by the view itself, matching the object instantiateItem returns.
                return view == object;
            }
        };
        binding.rec2fgViewpager.setAdapter(adapter);

        binding.rec2fgViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // This is the only place tab styling and pager state change with the page, so it
                // covers both swipes and tab clicks.
                switchTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
