/*
 * Shows a vertically paging feed of recommended videos, loaded from Constant.MIVIDEO_RECOMMEND ten
 * at a time. The fragment and MiVideoPlayerAdapter are built around one shared ArrayList, so each
 * change to it is followed by an adapter notify call. initView sets up the pager and then loads
 * page 1. Pull-to-refresh reloads page 1, and selecting the second-to-last item appends the next
 * page. Playback follows the selected page and the fragment's visibility: it pauses when the
 * fragment is hidden or paused, and resumes only while the enclosing pager shows item 0.
 */
package com.braberia.dating.mivideo;

import android.content.Intent;
import android.os.Handler;

import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseFragment;
import com.braberia.dating.databinding.RecommendvideoFgBinding;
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

public class RecommendVideoFg extends BaseFragment<RecommendvideoFgBinding> {
    private MiVideoPlayerAdapter adapter;
    /**
     * Handed to the adapter at construction and afterwards only cleared or appended, never
     * reassigned.
     */
    private ArrayList<Topic> videos = new ArrayList<>();
    /**
     * Page number of the latest request, starting at 1. getVideoList changes it before sending,
     * and a failed load-more moves it back.
     */
    private int current = 1;

    @Override
    public void initView() {

        setViewpagerAdapter();
        getVideoList(true);
    }

    private void setViewpagerAdapter() {
        binding.recommendvideofgRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getVideoList(true);
            }
        });
        // Keeps two pages laid out on each side of the current one.
        binding.recommendvideofgVp2.setOffscreenPageLimit(2);
        binding.recommendvideofgVp2.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        adapter = new MiVideoPlayerAdapter(getActivity(), videos);
        binding.recommendvideofgVp2.setAdapter(adapter);

        binding.recommendvideofgVp2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Playback of the selected page starts 50 ms after selection rather than at once.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        adapter.playVideo(position);
                    }
                }, 50);

                // Load-more runs only when the list holds at least one full page and the
                // second-to-last item is selected. With 10 videos, selecting position 8 asks for
                // page 2; with 20 videos, position 18 asks for page 3.
                if (videos.size() >= 10) {
                    if (position == videos.size() - 2) {
                        getVideoList(false);
                    }
                }
            }
        });
    }

    private void getVideoList(boolean isRefresh) {
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SPUtils.getUserId());
            // A refresh resets to page 1. A load-more increments first, so 2 becomes 3, and
            // failure() undoes that so that a retry asks for the same page.
            if (isRefresh) {
                current = 1;
            } else {
                current++;
            }
            object.put("current", "" + current);
            object.put("size", "10");
        } catch (JSONException e) {
        }
        XMHTTP.jsonPost(Constant.MIVIDEO_RECOMMEND, object.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject data) {
                try {
                    // The list is cleared only once a response arrives, so a failed refresh leaves
                    // the old videos on screen.
                    if (isRefresh) {
                        videos.clear();
                    }
                    JSONArray array = data.getJSONArray("list");
                    for (int i = 0; i < array.length(); i++) {
                        Topic topic = new Gson().fromJson(array.get(i).toString(), Topic.class);
                        // Each parsed Topic starts with its reply view closed.
                        topic.setReplyViewOpen(false);
                        videos.add(topic);
                    }

                    if (isRefresh) {
                        adapter.notifyDataSetChanged();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                adapter.playVideo(0);
                            }
                        }, 50);
                    } else {
                        // The new items are at the tail. With 10 old and 10 new videos, the
                        // inserted range starts at 20 - 10 = 10 and has a count of 10.
                        adapter.notifyItemRangeInserted(videos.size() - array.length(), array.length());
                    }
                } catch (JSONException e) {
                    // When "list" is missing on a refresh, the videos were already cleared, so the
                    // full notify shows the empty feed.
                    if (isRefresh) {
                        adapter.notifyDataSetChanged();
                    }
                }
                // Called on both success and failure, so the refresh indicator always stops.
                binding.recommendvideofgRefreshLayout.finishRefresh();
            }

            @Override
            public void failure(String errorCode, String msg) {
                // Only load-more pages are rolled back; after a refresh, current stays at 1.
                if (!isRefresh && current > 1) {
                    current--;
                }
                binding.recommendvideofgRefreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // adapter is null until initView has run.
        if (adapter != null) {
            if (hidden) {
                adapter.pauseVideo();
            } else {
                // The outer pager belongs to the activity. This feed resumes only while that pager
                // is on item 0.
                ViewPager2 vp2 = getActivity().findViewById(R.id.mivideo_viewpager);
                if (vp2.getCurrentItem() == 0) {
                    adapter.playVideo();
                }


            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adapter != null) {
            adapter.pauseVideo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ViewPager2 vp2 = getActivity().findViewById(R.id.mivideo_viewpager);
        // Playback starts only when MainActivity.fragmentPosition is MIVIDEO_FT and the outer
        // pager is on item 0. Otherwise the video stays paused from onPause.
        if (MainActivity.fragmentPosition == MainActivity.MIVIDEO_FT && vp2.getCurrentItem() == 0) {
            adapter.playVideo();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results are passed straight on to the adapter.
        adapter.getOnActivityResult(requestCode, resultCode, data);
    }
}
