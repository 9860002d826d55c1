/*
 * Entry screen for the personality test, switching between a 28-question card and a 93-question
 * card. A ViewPager2 with swiping turned off holds two MBTIHomePagerFragment pages. The two
 * selector buttons set isSelect28 and call setView, which swaps the button images and moves the
 * pager. Other controls open MBTITipAty with pageType 0 or 1, or open the type overview
 * MBTIAnalysisAty.
 */
package com.braberia.dating.mbti;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.jaeger.library.StatusBarUtil;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.MbtihomeAtyBinding;

// MBTI 性格测试首页
public class MBTIHomeAty extends BaseActivity<MbtihomeAtyBinding> {
    /**
     * true selects page 0, the 28-question card. It starts true, so the screen opens on that card.
     */
    private boolean isSelect28 = true;

    @Override
    protected void initViews() {
        StatusBarUtil.setColor(this, 0xffb6ff24, 0);
        binding.mbtihomeatyBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.mbtihomeatyUnderstand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MBTIHomeAty.this, MBTITipAty.class);
                // The two tip entries differ only in the pageType extra: 0 here and 1 below.
                intent.putExtra("pageType", 0);
                startActivity(intent);
            }
        });
        binding.mbtihomeatyEffect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MBTIHomeAty.this, MBTITipAty.class);
                intent.putExtra("pageType", 1);
                startActivity(intent);
            }
        });
        binding.mbtihomeaty28btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSelect28 = true;
                setView();
            }
        });
        binding.mbtihomeatyAnalysis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MBTIHomeAty.this, MBTIAnalysisAty.class);
                startActivity(intent);
            }
        });
        binding.mbtihomeaty93btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSelect28 = false;
                setView();
            }
        });

        // The adapter is set before setView, so setCurrentItem already has pages to move to.
        setViewPager();
        setView();
    }

    /**
     * Keeps both button images and the pager page in step with isSelect28.
     */
    private void setView() {
        if (isSelect28) {
            binding.mbtihomeaty28btn.setImageResource(R.mipmap.mbti_28btn_select);
            binding.mbtihomeaty93btn.setImageResource(R.mipmap.mbti_93btn_default);
            binding.mbtihomeatyVp.setCurrentItem(0);
        } else {
            binding.mbtihomeaty28btn.setImageResource(R.mipmap.mbti_28btn_default);
            binding.mbtihomeaty93btn.setImageResource(R.mipmap.mbti_93btn_select);
            binding.mbtihomeatyVp.setCurrentItem(1);
        }
    }

    /**
     * Swiping is off, so the page changes only through setView. The pager's first child is its
     * internal RecyclerView, which is cast to turn off the over-scroll glow.
     */
    private void setViewPager() {
        binding.mbtihomeatyVp.setAdapter(new MBTIHomePagerAdapter(this));
        binding.mbtihomeatyVp.setUserInputEnabled(false);
        ((RecyclerView) binding.mbtihomeatyVp.getChildAt(0)).setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    /**
     * Creates fragments on demand. Positions 0 and 1 become the 28-question and 93-question pages.
     */
    class MBTIHomePagerAdapter extends FragmentStateAdapter {

        public MBTIHomePagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return MBTIHomePagerFragment.newInstance(position);
        }

        @Override
        public int getItemCount() {
            // Fixed at two pages to match the two selector buttons.
            return 2;
        }
    }
}
