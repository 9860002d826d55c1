/*
 * Shows a three-tab screen whose tabs switch a non-swipeable ViewPager2 between the ReceiveWaveFg,
 * SendWaveFg and MyWaveFg page fragments. Its header shows send and receive counts against their
 * maximums, plus a currency balance. initView wires tab taps to clickTabView, fetches both header
 * values, builds the pager and registers a broadcast receiver. That receiver refetches the header
 * values whenever the refresh action arrives, and onDestroyView unregisters it. onHiddenChanged
 * reports page begin and end events to TalkingData as the fragment is shown or hidden.
 */
package com.braberia.dating.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.braberia.dating.R;
import com.braberia.dating.base.BaseFragment;
import com.braberia.dating.databinding.WaveFgBinding;
import com.braberia.dating.other.Constant;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.XMHTTP;
import com.tendcloud.tenddata.TalkingDataSDK;

import org.json.JSONException;
import org.json.JSONObject;

public class WaveFragment extends BaseFragment<WaveFgBinding> {

    /**
     * Kept so onDestroyView can unregister the same instance that was registered; set to null once
     * unregistered.
     */
    private BroadcastReceiver receiver;
    /**
     * Page fragments are built once in setWaveFgViewPager, and the adapter's createFragment hands
     * them out by position.
     */
    private ReceiveWaveFg receiveWaveFg;
    private SendWaveFg sendWaveFg;
    private MyWaveFg myWaveFg;

    @Override
    public void initView() {
        binding.wavefgTab1tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickTabView(0);
            }
        });
        binding.wavefgTab2tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickTabView(1);
            }
        });
        binding.wavefgTab3tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickTabView(2);
            }
        });
        // No tab styling is applied here, so the first tab's starting look comes from the layout
        // while the pager starts at item 0. Both header fetches run before the pager exists, but
        // their callbacks only touch header views.
        getMiMsgAmount();
        getMibiAmount();
        setWaveFgViewPager();
        registerRefreshReceiver();
    }

    /**
     * Resets all three tabs to grey 0xff333333, normal weight, 13 sp, then highlights only the
     * chosen one. For example, i = 1 makes the second tab black, bold and 14 sp, swaps the shared
     * background to the second tab image and moves the pager to page 1. Any other index leaves
     * every tab reset and is still passed to setCurrentItem.
     */
    private void clickTabView(int i) {
        binding.wavefgTab1tv.setTextColor(0xff333333);
        binding.wavefgTab1tv.setTypeface(null, Typeface.NORMAL);
        binding.wavefgTab1tv.setTextSize(13);
        binding.wavefgTab2tv.setTextColor(0xff333333);
        binding.wavefgTab2tv.setTypeface(null, Typeface.NORMAL);
        binding.wavefgTab2tv.setTextSize(13);
        binding.wavefgTab3tv.setTextColor(0xff333333);
        binding.wavefgTab3tv.setTypeface(null, Typeface.NORMAL);
        binding.wavefgTab3tv.setTextSize(13);
        switch (i){
            case 0:
                binding.wavefgTab1tv.setTextColor(Color.BLACK);
                binding.wavefgTab1tv.setTypeface(null, Typeface.BOLD);
                binding.wavefgTab1tv.setTextSize(14);
                binding.wavefgTabbg.setBackgroundResource(R.mipmap.wavefg_tab_bg1);
                break;
            case 1:
                binding.wavefgTab2tv.setTextColor(Color.BLACK);
                binding.wavefgTab2tv.setTypeface(null, Typeface.BOLD);
                binding.wavefgTab2tv.setTextSize(14);
                binding.wavefgTabbg.setBackgroundResource(R.mipmap.wavefg_tab_bg2);
                break;
            case 2:
                binding.wavefgTab3tv.setTextColor(Color.BLACK);
                binding.wavefgTab3tv.setTypeface(null, Typeface.BOLD);
                binding.wavefgTab3tv.setTextSize(14);
                binding.wavefgTabbg.setBackgroundResource(R.mipmap.wavefg_tab_bg3);
                break;
        }
        binding.wavefgViewpager.setCurrentItem(i);
    }

    /**
     * Fills two header labels as count/max, so sendCount 3 with sendMax 10 shows 3/10; the receive
     * pair is read from keys spelled receiceCount and receiceMax. A missing key is caught and
     * ignored, so the send label may already be set when the receive label is not. A failure
     * leaves both labels unchanged.
     */
    private void getMiMsgAmount(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
        }catch (JSONException e){
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.QUERY_WAVE_AMOUNT, jsonObject.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject data) {
                try {
                    binding.wavefgSendTotal.setText(data.getString("sendCount") + "/" + data.getString("sendMax"));
                    binding.wavefgReceiveTotal.setText(data.getString("receiceCount") + "/" + data.getString("receiceMax"));
                }catch (JSONException e){
                }
            }

            @Override
            public void failure(String code, String msg) {}
        });
    }

    /**
     * Shows only the currency field of the reply; unlike getMiMsgAmount, a missing key is rethrown
     * as a RuntimeException.
     */
    private void getMibiAmount(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
        }catch (JSONException e){
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.MIBI_PACKAGE_LIST, jsonObject.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject data) {
                try {
                    binding.wavefgMibiTotal.setText(data.getString("currency"));
                }catch (JSONException e){
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void failure(String code, String msg) {}
        });
    }

    private void setWaveFgViewPager(){
        // The pages must exist before the adapter is attached, because createFragment returns
        // these fields.
        receiveWaveFg = new ReceiveWaveFg();
        sendWaveFg = new SendWaveFg();
        myWaveFg = new MyWaveFg();

        // The adapter is bound to this fragment, so page fragments follow its child fragment
        // manager and lifecycle.
        WaveFgPagerAdapter adapter = new WaveFgPagerAdapter(this);
        binding.wavefgViewpager.setAdapter(adapter);
        //去除叠加效果
        RecyclerView recyclerView = (RecyclerView) binding.wavefgViewpager.getChildAt(0);
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);

        // With swiping off, pages change only through clickTabView, which keeps the tab styling
        // and the visible page in step.
        binding.wavefgViewpager.setUserInputEnabled(false); //设置不可滑动
        binding.wavefgViewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

            }
        });
    }

    /**
     * Any broadcast with this action reruns both header fetches. On API 33 and above, the receiver
     * is registered as not exported through ContextCompat; below that, the activity's own
     * registerReceiver is used. Registration is on the host activity, so onDestroyView unregisters
     * it from that same activity.
     */
    private void registerRefreshReceiver() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                getMiMsgAmount();
                getMibiAmount();
            }
        };
        IntentFilter filter = new IntentFilter("com.braberia.dating.waveamount.refresh");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.registerReceiver(getActivity(),receiver,filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }else {
            getActivity().registerReceiver(receiver, filter);
        }
    }

    /**
     * Fixed three-page adapter: position 0 gives ReceiveWaveFg, 1 gives SendWaveFg, and any other
     * position gives MyWaveFg.
     */
    public class WaveFgPagerAdapter extends FragmentStateAdapter {
        public WaveFgPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        public WaveFgPagerAdapter(@NonNull Fragment fragment) {
            super(fragment);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            if (position == 0){
                return receiveWaveFg;
            }else if (position == 1){
                return sendWaveFg;
            }else {
                return myWaveFg;
            }
        }

        @Override
        public int getItemCount() {
            return 3;
        }
    }

    @Override
    public void onDestroyView() {
        // Clearing the field after unregistering means a repeated call skips the unregister.
        if (receiver != null) {
            getActivity().unregisterReceiver(receiver);
            receiver = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding ends the TalkingData page session and showing begins it, both under the same page
        // name, so show and hide pair up as one page view.
        if (hidden){
            TalkingDataSDK.onPageEnd(getActivity(), "首页心觅波页面");
        }else {
            TalkingDataSDK.onPageBegin(getActivity(), "首页心觅波页面");
        }
    }
}
