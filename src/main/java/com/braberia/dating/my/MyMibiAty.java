/*
 * Shows a balance header above two pages, each a MyMibiFragment built with type "1" for position 0
 * and "2" for position 1. Only tapping a tab header changes the page, through switchTab, which
 * restyles both headers and moves the ViewPager2. Each onResume posts the stored user id to
 * Constant.MIBI_PACKAGE_LIST and writes the response's "currency" string into the balance text.
 * The pay button logs a TalkingData event and opens MibiPayAty.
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
import com.braberia.dating.databinding.MymibiAtyBinding;
import com.braberia.dating.other.Constant;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.Utils;
import com.braberia.dating.utils.XMHTTP;
import com.tendcloud.tenddata.TalkingDataSDK;

import org.json.JSONException;
import org.json.JSONObject;

public class MyMibiAty extends BaseActivity<MymibiAtyBinding> {

    @Override
    protected void initViews() {
        // Alpha 0 lets the layout draw under a fully see-through status bar, and light mode turns
        // the bar icons dark; setStatusbarHeight then pads the top so the header stays below them.
        StatusBarUtil.setTranslucentForImageView(this, 0,null);
        StatusBarUtil.setLightMode(this);

        setStatusbarHeight();

        // Swiping is off, so the page changes only through switchTab, which keeps the highlighted
        // header and the shown page in step.
        binding.mymibiatyVp.setUserInputEnabled(false);
        binding.mymibiatyVp.setAdapter(new MyMibiPagerAdapter(this));

        binding.mymibiatyBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.mymibiatyPayTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTab(PAY_TAB);
            }
        });
        binding.mymibiatyConsumeTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTab(CONSUME_TAB);
            }
        });
        binding.mymibiatyPayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TalkingDataSDK.onEvent(MyMibiAty.this,"充值的点击",null);
                Intent intent = new Intent(MyMibiAty.this,MibiPayAty.class);
                startActivity(intent);
            }
        });
        // Highlights the pay header and shows page 0 before any tap.
        switchTab(PAY_TAB);
    }

    /**
     * Tab ids equal the pager positions they select, so PAY_TAB 0 shows the page created with type
     * "1".
     */
    private final int PAY_TAB = 0;
    private final int CONSUME_TAB = 1;
    /**
     * Both headers are cleared first and then only the chosen one is restyled, so just one looks
     * selected; a value other than the two ids leaves both cleared and the page unchanged.
     */
    private void switchTab(int tab){
        binding.mymibiatyPayTab.setBackground(null);
        binding.mymibiatyPayTabiv.setVisibility(View.GONE);
        binding.mymibiatyPayTabtv.getPaint().setFakeBoldText(false);
        // Setting the paint's bold flag does not redraw the view by itself, so invalidate is
        // needed for the new weight to show.
        binding.mymibiatyPayTabtv.invalidate();

        binding.mymibiatyConsumeTab.setBackground(null);
        binding.mymibiatyConsumeTabiv.setVisibility(View.GONE);
        binding.mymibiatyConsumeTabtv.getPaint().setFakeBoldText(false);
        binding.mymibiatyConsumeTabtv.invalidate();

        switch (tab){
            case PAY_TAB:
                binding.mymibiatyPayTab.setBackgroundResource(R.drawable.mymibi_tab_select_bg);
                binding.mymibiatyPayTabtv.getPaint().setFakeBoldText(true);
                binding.mymibiatyPayTabtv.invalidate();
                binding.mymibiatyPayTabiv.setVisibility(View.VISIBLE);

                binding.mymibiatyVp.setCurrentItem(0);
                break;
            case CONSUME_TAB:
                binding.mymibiatyConsumeTab.setBackgroundResource(R.drawable.mymibi_tab_select_bg);
                binding.mymibiatyConsumeTabtv.getPaint().setFakeBoldText(true);
                binding.mymibiatyConsumeTabtv.invalidate();
                binding.mymibiatyConsumeTabiv.setVisibility(View.VISIBLE);

                binding.mymibiatyVp.setCurrentItem(1);
                break;
        }
    }

    /**
     * Supplies exactly two pages; position 0 maps to type "1" and any other position to "2".
     */
    class MyMibiPagerAdapter extends FragmentStateAdapter {

        public MyMibiPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @Override
        public Fragment createFragment(int position) {
            return MyMibiFragment.newInstance(position==0?"1":"2");
        }

        @Override
        public int getItemCount() {
            return 2;
        }
    }

    /**
     * Sizes the spacer view to the status bar height from Utils, so the header starts just below
     * the translucent bar.
     */
    private void setStatusbarHeight(){
        ViewGroup.LayoutParams layoutParams = binding.mymibiatyStatebar.getLayoutParams();
        layoutParams.height = Utils.getStatusBarHeight(this);
        binding.mymibiatyStatebar.setLayoutParams(layoutParams);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so the balance is fetched again after returning from MibiPayAty.
        getMibiNumber();
    }

    private void getMibiNumber(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        XMHTTP.jsonPost(Constant.MIBI_PACKAGE_LIST, jsonObject.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject data) {
                try {
                    // A response without "currency" makes getString throw JSONException, which is
                    // rethrown unchecked; failure does nothing, so the previous text stays.
                    binding.mymibiatyPayMibitotal.setText(data.getString("currency"));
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
