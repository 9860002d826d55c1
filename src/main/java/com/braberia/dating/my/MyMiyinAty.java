/*
 * Shows a balance header above two pages, each a MyMiyinFragment created with type "1" at position
 * 0 and "2" at position 1. Swiping is disabled, so only tapping a tab header changes the page,
 * through switchTab, which updates both headers and the ViewPager2 together. Every onResume posts
 * the stored user id to Constant.MIYIN_PACKAGE_LIST and shows the reply's "currency" field as the
 * balance. The action button records a TalkingData event and opens MiyinPayAty.
 */
package com.braberia.dating.my;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.jaeger.library.StatusBarUtil;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.MymiyinAtyBinding;
import com.braberia.dating.other.Constant;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.Utils;
import com.braberia.dating.utils.XMHTTP;
import com.tendcloud.tenddata.TalkingDataSDK;

import org.json.JSONException;
import org.json.JSONObject;

public class MyMiyinAty extends BaseActivity<MymiyinAtyBinding>{

    @Override
    protected void initViews() {
        // Draws the layout under a transparent status bar with dark icons; setStatusbarHeight then
        // offsets the header by the bar's height.
        StatusBarUtil.setTranslucentForImageView(this, 0,null);
        StatusBarUtil.setLightMode(this);

        setStatusbarHeight();

        // With user swiping off, the visible page can only come from switchTab, so the selected
        // header always matches it.
        binding.mymiyinatyVp.setUserInputEnabled(false);
        binding.mymiyinatyVp.setAdapter(new MyMiyinPagerAdapter(this));

        binding.mymiyinatyBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.mymiyinatyPayTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTab(PAY_TAB);
            }
        });
        binding.mymiyinatyConsumeTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTab(CONSUME_TAB);
            }
        });
        binding.mymiyinatyPayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TalkingDataSDK.onEvent(MyMiyinAty.this,"兑换点击",null);
                Intent intent = new Intent(MyMiyinAty.this,MiyinPayAty.class);
                startActivity(intent);
            }
        });
        // Starts with the pay header selected and page 0 shown.
        switchTab(PAY_TAB);
    }

    /**
     * Each id doubles as the pager position it selects, so CONSUME_TAB 1 shows the page built with
     * type "2".
     */
    private final int PAY_TAB = 0;
    private final int CONSUME_TAB = 1;
    /**
     * Resets both headers to the unselected look before styling the chosen one; an id outside the
     * two leaves neither selected and the page unmoved.
     */
    private void switchTab(int tab){
        binding.mymiyinatyPayTab.setBackground(null);
        binding.mymiyinatyPayTabiv.setVisibility(View.GONE);
        binding.mymiyinatyPayTabtv.getPaint().setFakeBoldText(false);
        // The bold flag is set on the paint directly, which does not trigger a redraw, so
        // invalidate is called to repaint the text.
        binding.mymiyinatyPayTabtv.invalidate();

        binding.mymiyinatyConsumeTab.setBackground(null);
        binding.mymiyinatyConsumeTabiv.setVisibility(View.GONE);
        binding.mymiyinatyConsumeTabtv.getPaint().setFakeBoldText(false);
        binding.mymiyinatyConsumeTabtv.invalidate();

        switch (tab){
            case PAY_TAB:
                // Uses the same selected-tab drawable resource as the other tab screen.
                binding.mymiyinatyPayTab.setBackgroundResource(R.drawable.mymibi_tab_select_bg);
                binding.mymiyinatyPayTabtv.getPaint().setFakeBoldText(true);
                binding.mymiyinatyPayTabtv.invalidate();
                binding.mymiyinatyPayTabiv.setVisibility(View.VISIBLE);

                binding.mymiyinatyVp.setCurrentItem(0);
                break;
            case CONSUME_TAB:
                binding.mymiyinatyConsumeTab.setBackgroundResource(R.drawable.mymibi_tab_select_bg);
                binding.mymiyinatyConsumeTabtv.getPaint().setFakeBoldText(true);
                binding.mymiyinatyConsumeTabtv.invalidate();
                binding.mymiyinatyConsumeTabiv.setVisibility(View.VISIBLE);

                binding.mymiyinatyVp.setCurrentItem(1);
                break;
        }
    }

    /**
     * A fixed count of two pages; position 0 creates type "1" and position 1 creates type "2".
     */
    class MyMiyinPagerAdapter extends FragmentStateAdapter {

        public MyMiyinPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @Override
        public Fragment createFragment(int position) {
            return MyMiyinFragment.newInstance(position==0?"1":"2");
        }

        @Override
        public int getItemCount() {
            return 2;
        }
    }

    /**
     * Makes the spacer view as tall as the status bar reported by Utils, so the content below
     * clears the bar.
     */
    private void setStatusbarHeight(){
        ViewGroup.LayoutParams layoutParams = binding.mymiyinatyStatebar.getLayoutParams();
        layoutParams.height = Utils.getStatusBarHeight(this);
        binding.mymiyinatyStatebar.setLayoutParams(layoutParams);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetched on each resume, so the shown balance is refreshed after MiyinPayAty closes.
        getMibiNumber();
    }

    private void getMibiNumber(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        XMHTTP.jsonPost(Constant.MIYIN_PACKAGE_LIST, jsonObject.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject data) {
                try {
                    // A reply missing "currency" throws JSONException, which is rethrown as a
                    // RuntimeException; failure is empty, so the old balance text remains.
                    binding.mymiyinatyPayMibitotal.setText(data.getString("currency"));
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void failure(String errCode, String errDesc) {

            }
        });
    }
}
