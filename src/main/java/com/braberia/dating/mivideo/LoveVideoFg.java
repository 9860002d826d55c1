/*
 * Shows a vertically paged video feed from the MIVIDEO_LOVE endpoint, paged by a "time" cursor
 * that the server returns with each batch. A pull-to-refresh clears the cursor and replaces the
 * list, while selecting the last page requests the next batch and appends it. The flag "loading"
 * and the counter "requestSeq" work together: a load-more is skipped while another request is in
 * flight, a refresh always goes out, and a response that no longer matches the latest sequence
 * number is dropped. Playback pauses when the fragment pauses or is hidden, and resumes only when
 * the enclosing pager shows page 1.
 */
package com.braberia.dating.mivideo;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseFragment;
import com.braberia.dating.databinding.LovevideoFgBinding;
import com.braberia.dating.model.Topic;
import com.braberia.dating.other.Constant;
import com.braberia.dating.other.MainActivity;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.XMHTTP;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoveVideoFg extends BaseFragment<LovevideoFgBinding> {

    private MiVideoPlayerAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so it is changed in place and the adapter
     * is then notified.
     */
    private ArrayList<Topic> videos = new ArrayList<>();
    /**
     * Paging cursor; an empty string asks for the first batch and is replaced by the "time" of
     * each successful response.
     */
    private String time = "";
    private boolean loading = false;
    private int requestSeq = 0;

    @Override
    public void initView() {


        setViewpagerAdapter();
        getVideoList(true);
    }


    private void setViewpagerAdapter() {
        // 刷新加载
        binding.lovevideofgRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getVideoList(true);
            }
        });
        binding.lovevideofgVp2.setOffscreenPageLimit(2);
        binding.lovevideofgVp2.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        adapter = new MiVideoPlayerAdapter(getActivity(), videos);
        binding.lovevideofgVp2.setAdapter(adapter);
        binding.lovevideofgVp2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        adapter.playVideo(position);
                    }
                }, 50);

                // Reaching the last item starts a load-more; with a single video, selecting
                // position 0 already triggers it.
                if (position == videos.size() - 1) {
                    getVideoList(false);
                }
            }
        });

    }


    private void getVideoList(boolean isRefresh) {
        // A refresh ignores the flag and always sends, but a load-more is dropped while any
        // request is outstanding.
        if (!isRefresh && loading) {
            return;
        }
        loading = true;
        // For example, a refresh takes seq 3; if a second refresh takes seq 4 before 3 answers,
        // the reply to 3 fails the check below and is ignored, and loading stays true until 4
        // returns.
        final int seq = ++requestSeq;
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SPUtils.getUserId());
            if (isRefresh) {
                // Resetting the cursor here, before it is written into the body, makes a refresh
                // ask for the first batch again.
                time = "";
            }
            object.put("time", time);
        } catch (JSONException e) {

        }
        XMHTTP.jsonPost(Constant.MIVIDEO_LOVE, object.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String response, JSONObject jsonObject) {
                if (seq != requestSeq) {
                    return;
                }
                loading = false;

                try {
                    // The list is cleared only on success, so a failed refresh keeps the old
                    // videos on screen.
                    // A missing "time" or "list" throws here; the rest of this block is skipped,
                    // but finishRefresh below still runs.
                    String newTime = jsonObject.getString("time");
                    JSONArray list = jsonObject.getJSONArray("list");
                    if (isRefresh) {
                        videos.clear();
                    }
                    time = newTime;
                    for (int i = 0; i < list.length(); i++) {
                        Gson gson = new Gson();
                        Topic topic = gson.fromJson(list.get(i).toString(), Topic.class);
                        topic.setReplyViewOpen(false);
                        videos.add(topic);
                    }
                    if (isRefresh) {
                        adapter.notifyDataSetChanged();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // After a refresh the pager shows the new list from the top, so
                                // item 0 starts 50 ms later.
                                adapter.playVideo(0);
                            }
                        }, 50);
                    } else {
                        // Appended items start at the old size: with 10 existing and 5 new, size
                        // is 15 and the range inserted is 10 to 14.
                        adapter.notifyItemRangeInserted(videos.size() - list.length(), list.length());
                    }
                    // The empty background shows only when the list, after this response, holds no
                    // videos.
                    if (videos.size() == 0) {
                        binding.lovevideofgNullbg.setVisibility(View.VISIBLE);
                    } else {
                        binding.lovevideofgNullbg.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {

                }
                // Runs for both refresh and load-more, and also after a JSON error caught above.
                binding.lovevideofgRefreshLayout.finishRefresh();
            }

            @Override
            public void failure(String code, String msg) {
                if (seq != requestSeq) {
                    return;
                }
                loading = false;

                binding.lovevideofgRefreshLayout.finishRefresh();
            }
        });
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (adapter==null){
            return;
        }
        if (hidden){
            adapter.pauseVideo();
        }else {
            // The enclosing fragment's pager puts this feed at index 1, so playback resumes only
            // when that page is current.
            ViewPager2 viewPager = getActivity().findViewById(R.id.mivideo_viewpager);
            if (viewPager.getCurrentItem() == 1){
                adapter.playVideo();
            }
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        if (adapter == null){
            return;
        }
        adapter.pauseVideo();
    }
    @Override
    public void onResume() {
        super.onResume();
        ViewPager2 viewPager = getActivity().findViewById(R.id.mivideo_viewpager);
        // Resumes only when the main screen's current tab is the video tab and the enclosing pager
        // shows this feed.
        if (MainActivity.fragmentPosition == MainActivity.MIVIDEO_FT && viewPager.getCurrentItem() == 1) {
            adapter.playVideo();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // MiVideoFragment forwards results here only while its pager is on page 1.
        adapter.getOnActivityResult(requestCode, resultCode, data);
    }
}
