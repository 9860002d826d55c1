/*
 * Fetches the home banners from the server and shows them in a ViewPager2 that pages without end.
 * getHomeData posts the request, fills banners from the reply and then calls setViewPager.
 * setViewPager attaches NewHomeFgAdapter and jumps to a middle position. The adapter maps any page
 * position back onto the banner list, and each page is a NewHomePagerFragment built from one
 * banner.
 */
package com.braberia.dating.old;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.braberia.dating.base.BaseFragment;
import com.braberia.dating.databinding.NewhomeFragmentBinding;
import com.braberia.dating.model.Banner;
import com.braberia.dating.other.Constant;
import com.braberia.dating.utils.Utils;
import com.braberia.dating.utils.XMHTTP;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewHomeFragment extends BaseFragment<NewhomeFragmentBinding> {

    /**
     * Shared by the response handler and the adapter, and refilled on every successful load.
     */
    private ArrayList<Banner> banners = new ArrayList<>();

    @Override
    public void initView() {
        getHomeData();
    }

    private void setViewPager() {

        // the endless adapter and the start position both take a modulo of the banner count
        if (banners.isEmpty()) {
            return;
        }

        binding.newhomefgViewpager.setOffscreenPageLimit(1);
        binding.newhomefgViewpager.setAdapter(new NewHomeFgAdapter(getActivity()));
        // The first child of a ViewPager2 is its internal RecyclerView, fetched here so the
        // overscroll glow can be turned off.
        RecyclerView recyclerView = (RecyclerView) binding.newhomefgViewpager.getChildAt(0);

        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        //设置缓存
        binding.newhomefgViewpager.setOffscreenPageLimit(1);
        //viewpager设置协同滚动效果
        binding.newhomefgViewpager.setPageTransformer(new ViewPager2.PageTransformer() {

            @Override
            public void transformPage(View view, float position) {
                // Shifts each page against its offset by 12% of the pager width, e.g. a width of
                // 1000 px at position 1 gives -120 px, so neighbouring pages slide toward the
                // centre page.
                view.setTranslationX(-position * (binding.newhomefgViewpager.getWidth() * 0.12f));
            }
        });
        //让viewpager从中间开始显示
        binding.newhomefgViewpager.setCurrentItem(Integer.MAX_VALUE / 2 - Integer.MAX_VALUE / 2 % banners.size(), false);


    }

    /**
     * Reports an almost endless page count and folds each position onto the banner list with a
     * modulo. It is hosted by the enclosing fragment, so the pages live in that fragment's child
     * fragment manager.
     */
    public class NewHomeFgAdapter extends FragmentStateAdapter {

        public NewHomeFgAdapter(FragmentActivity fragmentActivity) {
            super(NewHomeFragment.this);
        }

        @Override
        public Fragment createFragment(int position) {

            int newPosiiton = position % banners.size();

            return NewHomePagerFragment.newInstance(banners.get(newPosiiton));
        }

        @Override
        public int getItemCount() {
            return Integer.MAX_VALUE;
        }

    }

    private void getHomeData() {

        JSONObject params = new JSONObject();
        try {
            params.put("position", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        XMHTTP.jsonPost(Constant.RECOMMEND_TOP_BANNER, params.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject obj) {
                // Clears the old banners first, so a repeated load does not append duplicates.
                banners.clear();
                try {
                    JSONArray array = obj.getJSONArray("list");
                    for (int i = 0; i < array.length(); i++) {
                        Banner banner = new Gson().fromJson(array.get(i).toString(), Banner.class);
                        // On the huawei channel, banners whose param contains AIWANFA are dropped,
                        // so the AI-play entry never appears there.
                        if (Utils.isChannel("huawei")) {
                            if (!banner.getParam().contains("AIWANFA")) {
                                banners.add(banner);
                            }
                        } else {
                            banners.add(banner);
                        }
                    }
                    setViewPager();
                } catch (JSONException e) {
                    // A reply without a list array surfaces as an unchecked exception instead of
                    // leaving a silent empty pager.
                    throw new RuntimeException(e);
                }
            }

            // On failure the pager is left without an adapter.
            @Override
            public void failure(String msg, String exception) {

            }
        });
    }
}
