/*
 * Builds a four-page home screen in which a ViewPager2 holds the city, MBTI, core-test and news
 * pages, and four custom tab views above it both drive the pager and mirror its state. Every page
 * change, whether swiped or clicked, goes through onPageSelected into switchFragment, which
 * restyles the tabs and logs a TalkingData event. For pages 1 and 2 it may also show a prompt to
 * take the matching test. The adapter keeps a reference to each page fragment it creates, so
 * onHiddenChanged can refresh the visible page when this fragment is shown again and pause the
 * news page when it is hidden. Page indices 0 to 3 must mean the same page in the tabs, the
 * adapter, switchFragment, showTipDialog and the analytics page names.
 */
package com.braberia.dating.old;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.braberia.dating.R;
import com.braberia.dating.base.BaseFragment;
import com.braberia.dating.databinding.OldhomeFragmentBinding;
import com.braberia.dating.home.CityFragment;
import com.braberia.dating.home.CoreTestHomeAty;
import com.braberia.dating.home.MBTIFragment;
import com.braberia.dating.home.MiCoreFragment;
import com.braberia.dating.mbti.MBTIHomeAty;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.Utils;
import com.tendcloud.tenddata.TalkingDataSDK;

public class OldHomeFragment extends BaseFragment<OldhomeFragmentBinding> {
    /**
     * These page references are set only in createFragment. Each one stays null until the pager
     * first builds that page, and it holds the latest instance if the page is built again.
     */
    private CityFragment cityFg;
    private MBTIFragment mbtiFg;
    private MiCoreFragment micoreFg;
    private NewsFragment newsFg;
    /**
     * Both flags live only as long as this fragment instance, so each prompt shows at most once
     * per instance. Each flag is set only when its dialog is actually shown.
     */
    private boolean mbtiTipDialogIsShow = false;//mbti测试提示弹窗是否已经展示过
    private boolean micoreTipDialogIsShow = false;//觅核测试提示弹窗是否已经展示过

    @Override
    public void initView() {
        // Sizes the spacer view to the status bar height so the tab row starts below the status
        // bar.
        ViewGroup.LayoutParams layoutParams = binding.homefgStatusbarview.getLayoutParams();//高度
        layoutParams.height = Utils.getStatusBarHeight(getActivity());
        binding.homefgStatusbarview.setLayoutParams(layoutParams);

        binding.homefgViewpager.setAdapter(new MyFragmentStateAdapter(this));
        //viewpager2默认是有过度拖动的，如果不想要可以进行如下设置
        RecyclerView recyclerView = (RecyclerView) binding.homefgViewpager.getChildAt(0);
        // The cast relies on the pager's first child being its internal RecyclerView, which is the
        // view that does the scrolling and so draws the overscroll effect.
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        binding.homefgViewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // This runs both for swipes and for tab clicks that change the page. A tab click
                // that changes the page styles the tabs and logs its event only here.
                switchFragment(position);
                // Only the MBTI page (1) and the core-test page (2) have a test prompt, and
                // showTipDialog decides whether one is still needed.
                if (position == 1 || position == 2) {
                    showTipDialog(position);
                }
            }
        });

        // All four tab listeners follow this pattern: restyle directly only when the tab's page is
        // already current, then move the pager. For a different page the move fires
        // onPageSelected, so styling and logging happen once per click and never twice.
        binding.homefgCitytab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Styling here covers clicks on the tab that is already current. setCurrentItem
                // to the same page does not fire onPageSelected.
                if (binding.homefgViewpager.getCurrentItem() == 0) {
                    switchFragment(0);
                }
                binding.homefgViewpager.setCurrentItem(0);
            }
        });
        binding.homefgMbtitab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.homefgViewpager.getCurrentItem() == 1) {
                    switchFragment(1);
                }
                binding.homefgViewpager.setCurrentItem(1);
            }
        });
        binding.homefgMicoretab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.homefgViewpager.getCurrentItem() == 2) {
                    switchFragment(2);
                }
                binding.homefgViewpager.setCurrentItem(2);
            }
        });
        binding.homefgNewstab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.homefgViewpager.getCurrentItem() == 3) {
                    switchFragment(3);
                }
                binding.homefgViewpager.setCurrentItem(3);
            }
        });
    }

    /**
     * 将状态重置再对应的界面进行标志
     *
     * @param position 顶部切换组件的位置
     */
    private void switchFragment(int position) {
        //将所有tab变为暗色，再将选中的加粗显示
        binding.homefgCitytabTv.setTextColor(0xFF333333);
        binding.homefgCitytabTv.setTypeface(null, Typeface.NORMAL);
        binding.homefgCitytabIv.setVisibility(View.GONE);
        binding.homefgMbtitabTv.setTextColor(0xFF333333);
        binding.homefgMbtitabTv.setTypeface(null, Typeface.NORMAL);
        binding.homefgMbtitabIv.setVisibility(View.GONE);
        binding.homefgMicoretabTv.setTextColor(0xFF333333);
        binding.homefgMicoretabTv.setTypeface(null, Typeface.NORMAL);
        binding.homefgMicoretabIv.setVisibility(View.GONE);
        binding.homefgNewstabTv.setTextColor(0xFF333333);
        binding.homefgNewstabTv.setTypeface(null, Typeface.NORMAL);
        binding.homefgNewstabIv.setVisibility(View.GONE);

        // Positions outside 0 to 3 leave every tab in the reset style and log nothing. Because
        // this also runs on swipes, each case logs its event whenever its page is selected, not
        // only on a tab click.
        switch (position) {
            case 0:
                TalkingDataSDK.onEvent(getActivity(), "同城点击", null);

                binding.homefgCitytabTv.setTextColor(0xFF000000);
                binding.homefgCitytabTv.setTypeface(null, Typeface.BOLD);
                binding.homefgCitytabIv.setVisibility(View.VISIBLE);
                break;
            case 1:
                TalkingDataSDK.onEvent(getActivity(), "MBTI点击", null);

                binding.homefgMbtitabTv.setTextColor(0xFF000000);
                binding.homefgMbtitabTv.setTypeface(null, Typeface.BOLD);
                binding.homefgMbtitabIv.setVisibility(View.VISIBLE);
                break;
            case 2:
                TalkingDataSDK.onEvent(getActivity(), "觅核点击", null);

                binding.homefgMicoretabTv.setTextColor(0xFF000000);
                binding.homefgMicoretabTv.setTypeface(null, Typeface.BOLD);
                binding.homefgMicoretabIv.setVisibility(View.VISIBLE);
                break;
            case 3:
                TalkingDataSDK.onEvent(getActivity(), "动态点击", null);

                binding.homefgNewstabTv.setTextColor(0xFF000000);
                binding.homefgNewstabTv.setTypeface(null, Typeface.BOLD);
                binding.homefgNewstabIv.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Builds a new page fragment whenever ViewPager2 asks for one and records it in that page's
     * outer field. If the pager asks again for the same page, the stored reference is replaced by
     * the newer instance.
     */
    public class MyFragmentStateAdapter extends FragmentStateAdapter {
        public MyFragmentStateAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        /**
         * This is the constructor used in initView. Passing the fragment ties the pages to this
         * fragment's lifecycle rather than to the activity's.
         */
        public MyFragmentStateAdapter(@NonNull Fragment fragment) {
            super(fragment);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            switch (position) {
                case 0:
                    cityFg = new CityFragment();
                    return cityFg;
                case 1:
                    mbtiFg = new MBTIFragment();
                    return mbtiFg;
                case 2:
                    micoreFg = new MiCoreFragment();
                    return micoreFg;
                case 3:
                    newsFg = new NewsFragment();
                    return newsFg;
                default:
                    return null;
            }
        }

        @Override
        public int getItemCount() {
            // Must equal the number of tabs and the number of positions handled in createFragment,
            // switchFragment and onHiddenChanged.
            return 4;
        }
    }

    /**
     * 首次进入mbti模块或觅核模块时进行测试的提示
     *
     * @param position 顶部切换组件的位置
     */
    private void showTipDialog(int position) {
        // A prompt is skipped if it was already shown on this instance or if the user already has
        // a result. A result means a non-empty MBTI type for page 1 and a non-empty relationship
        // list for page 2.
        if (position == 1) {
            if (mbtiTipDialogIsShow) {
                return;
            }
            if (!SPUtils.getUserInfo().getMbtiType().equals("")) {
                return;
            }
        } else if (position == 2) {
            if (micoreTipDialogIsShow) {
                return;
            }
            if (SPUtils.getUserInfo().getRelationship().size() != 0) {
                return;
            }
        }

        // The dialog is created and shown before its text and listeners are filled in. The views
        // belong to the inflated layout, so changes made after show() still appear on screen.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.TipDialog);
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_homefg_tip, null);

        TextView contentText = dialogView.findViewById(R.id.dialog_homefgtip_content);
        TextView testText = dialogView.findViewById(R.id.dialog_homefgtip_test);
        TextView cancelText = dialogView.findViewById(R.id.dialog_homefgtip_cancel);

        AlertDialog tipDialog = builder.create();
        // Not cancelable, so the back key and taps outside do nothing; only the test text and the
        // cancel text dismiss it.
        tipDialog.setCancelable(false);
        tipDialog.setView(dialogView);
        tipDialog.show();

        switch (position) {
            case 1:
                // Set once the dialog is on screen, so a later selection of the MBTI page returns
                // early from the checks above.
                mbtiTipDialogIsShow = true;
                contentText.setText("您还没有进行MBTI测试");
                testText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismissing first means the prompt is gone when the user comes back from
                        // the test screen.
                        tipDialog.dismiss();
                        Intent intent = new Intent(getActivity(), MBTIHomeAty.class);
                        startActivity(intent);
                    }
                });
                break;
            case 2:
                micoreTipDialogIsShow = true;
                contentText.setText("您还没有进行觅核测试");
                testText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog.dismiss();
                        Intent intent = new Intent(getActivity(), CoreTestHomeAty.class);
                        startActivity(intent);
                    }
                });
                break;
        }

        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
            }
        });

        //设置对话框的宽度
        WindowManager.LayoutParams layoutParams = tipDialog.getWindow().getAttributes();
        // Applied after show(), once the dialog window exists, so the dialog spans the full width
        // of the screen.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        tipDialog.getWindow().setAttributes(layoutParams);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Runs when this whole fragment is hidden or shown within its host, not when the inner
        // pager changes page.
        super.onHiddenChanged(hidden);
        //刷新每个界面中的数据
        //判断每个界面是否可用
        if (hidden) {
            //fragment隐藏之后，停止任务
            if (newsFg != null) {
                // Called whatever page is current. The null check covers the case where the pager
                // never built the news page.
                newsFg.pageHide();
            }
        } else {
            //fragment显示出来，进行界面信息获取
            int currentPos = binding.homefgViewpager.getCurrentItem();
            // Only the visible page is refreshed. Each reference can still be null if the pager
            // has not yet built that page.
            switch (currentPos) {
                case 0:
                    if (cityFg != null) {
                        cityFg.refreshData();
                    }
                    break;
                case 1:
                    if (mbtiFg != null) {
                        mbtiFg.refreshData();
                    }
                    break;
                case 2:
                    if (micoreFg != null) {
                        micoreFg.refreshData();
                    }
                    break;
                case 3:
                    if (newsFg != null) {
                        newsFg.refreshData();
                    }
                    break;
            }
        }
        //统计当前页面的展示
        int currentPos = binding.homefgViewpager.getCurrentItem();
        // Begin on show and end on hide bracket the time a page is visible, with the name chosen
        // by the current position. For example, hiding while page 2 is current ends the core-test
        // page name, and showing again with page 2 current begins it again.
        switch (currentPos) {
            case 0:
                if (hidden) {
                    TalkingDataSDK.onPageEnd(getActivity(), "首页推荐页面");
                } else {
                    TalkingDataSDK.onPageBegin(getActivity(), "首页推荐页面");
                }
                break;
            case 1:
                if (hidden) {
                    TalkingDataSDK.onPageEnd(getActivity(), "首页MBTI页面");
                } else {
                    TalkingDataSDK.onPageBegin(getActivity(), "首页MBTI页面");
                }
                break;
            case 2:
                if (hidden) {
                    TalkingDataSDK.onPageEnd(getActivity(), "首页觅核页面");
                } else {
                    TalkingDataSDK.onPageBegin(getActivity(), "首页觅核页面");
                }
                break;
            case 3:
                if (hidden) {
                    TalkingDataSDK.onPageEnd(getActivity(), "首页动态页面");
                } else {
                    TalkingDataSDK.onPageBegin(getActivity(), "首页动态页面");
                }
                break;
        }
    }
}
