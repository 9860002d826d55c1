/*
 * Plays a vertically paged feed of videos that starts at the topic passed in the intent and grows
 * in both directions by posting to the same list endpoint. getFirstVideo loads the opening batch
 * around that topic. Reaching the last page calls getUpVideoList, which appends a batch, and
 * reaching the first page calls getDownVideoList, which sends asc=1 and prepends one. Each request
 * uses time cursors taken from the edge items; for the hot list it also sends a rank value and a
 * server-returned time. The videos list is shared with VideoPlayerAdapter, so every change to it
 * is followed by an adapter notification.
 */
package com.braberia.dating.find;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.FindvideodetailAtyBinding;
import com.braberia.dating.home.ReportAty;
import com.braberia.dating.model.Topic;
import com.braberia.dating.model.UserDetail;
import com.braberia.dating.other.Constant;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.Utils;
import com.braberia.dating.utils.XMHTTP;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FindVideoDetailAty extends BaseActivity<FindvideodetailAtyBinding> {
    /**
     * Same list object the adapter reads; edits here only show on screen after a notify call.
     */
    private ArrayList<Topic> videos = new ArrayList<>();

    /**
     * Cursor for the bottom end: the time of the last item appended so far, sent by getUpVideoList
     * and seeded from the opening topic.
     */
    private long upTime;
    /**
     * Cursor for the top end, sent with asc=1 by getDownVideoList; it starts at the opening
     * topic's time and changes only when that call returns items.
     */
    private long downTime;

    /**
     * These four are used only for the hot list, where each end also sends the edge item's rank
     * value and the time the server returned with the last response for that end.
     */
    private String upRankValue;
    private String downRankValue;
    private long hotTopicUpTime;
    private long hotTopicDownTime;

    private VideoPlayerAdapter adapter;
    private String requestURL;
    private Topic topic;
    private String titleId;

    @Override
    protected void initViews() {

        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
        ViewGroup.LayoutParams layoutParams = binding.videodetailStatebar.getLayoutParams();
        layoutParams.height = Utils.getStatusBarHeight(this);
        binding.videodetailStatebar.setLayoutParams(layoutParams);

        binding.videodetailBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The topic extra is required, because its time seeds both cursors right below and a
        // missing topic fails on getTime.
        requestURL = getIntent().getStringExtra("requestURL");
        topic = (Topic) getIntent().getSerializableExtra("topic");
        titleId = getIntent().getStringExtra("titleId");

        // The adapter must exist before getFirstVideo, whose callback notifies it.
        setViewpagerAdapter();

        upTime = topic.getTime();
        downTime = topic.getTime();

        getFirstVideo();

        binding.videodetailReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 means no page has been selected yet, so there is no video whose owner could
                // be reported.
                if (currentSharePosition == -1) {
                    return;
                }
                Intent intent = new Intent(FindVideoDetailAty.this, ReportAty.class);
                intent.putExtra("reportUserId", videos.get(currentSharePosition).getUserId());
                startActivity(intent);
            }
        });
    }

    /**
     * Loads the opening batch around the passed topic, identified by momentId; for the hot list,
     * titleId is added and the time field is overwritten with an empty string.
     */
    private void getFirstVideo() {

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("userId", SPUtils.getUserId());
            jsonObject.put("time", upTime + "");
            jsonObject.put("momentId", topic.getId());
            jsonObject.put("type", "2");

            if(requestURL.equals(Constant.TOPIC_NEW_LIST)){
                jsonObject.put("titleId", titleId);
            }

            if(requestURL.equals(Constant.TOPIC_HOT_LIST)){
                jsonObject.put("titleId", titleId);
                jsonObject.put("time", "");
            }

        } catch (JSONException e) {
        }

        XMHTTP.jsonPost(requestURL, jsonObject.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String url, JSONObject result) {
                try {
                    JSONArray jsonArray = result.getJSONArray("list");

                    // Both hot-list time cursors start from the same server value; each paging
                    // call then advances only its own.
                    if(requestURL.equals(Constant.TOPIC_HOT_LIST)){
                        hotTopicUpTime = result.getLong("time");
                        hotTopicDownTime = result.getLong("time");
                    }

                    for (int i = 0; i < jsonArray.length(); i++) {
                        Topic topic = new Gson().fromJson(jsonArray.get(i).toString(), Topic.class);
                        topic.setReplyViewOpen(false);
                        videos.add(topic);

                        // The last item sets the bottom cursors and the first item sets the top
                        // rank. For three items, i=2 gives upTime and upRankValue, and i=0 gives
                        // downRankValue, while downTime keeps the opening topic's time.
                        if (i == jsonArray.length() - 1) {
                            upTime = topic.getTime();
                            upRankValue = topic.getRankValue();
                        }

                        if (i == 0) {
                            downRankValue = topic.getRankValue();
                        }
                    }

                } catch (JSONException e) {
                }
                // This runs outside the try, so a parse error partway through keeps the items
                // added so far, and the pager still refreshes and moves to the first one.
                adapter.notifyDataSetChanged();
                binding.videodetailVp.setCurrentItem(0, false);
            }

            @Override
            public void failure(String url, String failure) {
            }
        });
    }


    /**
     * Fetches the batch after the bottom cursor and appends it; an empty list adds nothing and
     * leaves the cursors unchanged.
     */
    private void getUpVideoList() {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("userId", SPUtils.getUserId());
            jsonObject.put("time", upTime + "");
            jsonObject.put("type", "2");

            if(requestURL.equals(Constant.TOPIC_NEW_LIST)){
                jsonObject.put("titleId", titleId);
            }

            if(requestURL.equals(Constant.TOPIC_HOT_LIST)){
                jsonObject.put("titleId", titleId);
                jsonObject.put("rankValue", upRankValue);
                jsonObject.put("time", hotTopicUpTime + "");
            }

        } catch (JSONException e) {
        }

        XMHTTP.jsonPost(requestURL, jsonObject.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String url, JSONObject result) {
                try {
                    JSONArray jsonArray = result.getJSONArray("list");

                    if(requestURL.equals(Constant.TOPIC_HOT_LIST)){
                        hotTopicUpTime = result.getLong("time");
                    }

                    for (int i = 0; i < jsonArray.length(); i++) {
                        Topic topic = new Gson().fromJson(jsonArray.get(i).toString(), Topic.class);
                        topic.setReplyViewOpen(false);
                        videos.add(topic);

                        if (i == jsonArray.length() - 1) {
                            upTime = topic.getTime();
                            upRankValue = topic.getRankValue();
                        }
                    }
                    // The start index counts back from the new size: with 5 videos before and 3
                    // returned, the size is 8 and the inserted range is 5..7.
                    adapter.notifyItemRangeInserted(videos.size() - jsonArray.length(), jsonArray.length());

                } catch (JSONException e) {
                }

            }

            @Override
            public void failure(String url, String failure) {
            }
        });
    }

    /**
     * Fetches the batch before the top cursor, with asc=1, and puts it in front of the current
     * list.
     */
    private void getDownVideoList() {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("userId", SPUtils.getUserId());
            jsonObject.put("time", downTime + "");
            jsonObject.put("type", "2");
            jsonObject.put("asc", "1");

            if(requestURL.equals(Constant.TOPIC_NEW_LIST)){
                jsonObject.put("titleId", titleId);
            }

            if(requestURL.equals(Constant.TOPIC_HOT_LIST)){
                jsonObject.put("titleId", titleId);
                jsonObject.put("rankValue", downRankValue);
                jsonObject.put("time", hotTopicDownTime + "");
            }


        } catch (JSONException e) {
        }

        XMHTTP.jsonPost(requestURL, jsonObject.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String url, JSONObject result) {
                try {
                    JSONArray jsonArray = result.getJSONArray("list");

                    if(requestURL.equals(Constant.TOPIC_HOT_LIST)){
                        hotTopicDownTime = result.getLong("time");
                    }

                    ArrayList<Topic> tempList = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        Topic topic = new Gson().fromJson(jsonArray.get(i).toString(), Topic.class);
                        topic.setReplyViewOpen(false);
                        tempList.add(topic);

                        // The first returned item becomes the new top edge, so the next call
                        // continues from it.
                        if (i == 0) {
                            downTime = topic.getTime();
                            downRankValue = topic.getRankValue();
                        }
                    }

                    // Skipped on an empty result, so the pager stays at index 0 and nothing is
                    // redrawn.
                    if (jsonArray.length() != 0) {
                        videos.addAll(0, tempList);
                        adapter.notifyDataSetChanged();
                        // Moves the pager by the number of inserted items so the same video stays
                        // on screen: with 4 new items, the video that was at 0 is now at 4. This
                        // selects a new position, so onPageSelected runs again.
                        binding.videodetailVp.setCurrentItem(jsonArray.length(), false);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void failure(String url, String failure) {
            }
        });
    }


    private void setViewpagerAdapter() {
        // Keeps two pages on each side of the current one attached, so neighbouring videos are
        // bound before the user swipes to them.
        binding.videodetailVp.setOffscreenPageLimit(2);
        binding.videodetailVp.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        adapter = new VideoPlayerAdapter(this, videos);
        binding.videodetailVp.setAdapter(adapter);
        binding.videodetailVp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // A repeat selection of the current page is ignored, so playback and loading are
                // not restarted for it.
                if (position != currentSharePosition) {
                    // Playback is posted 50 ms later instead of running inside the callback; each
                    // call captures its own position.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            adapter.playVideo(position);
                        }
                    }, 50);

                    currentSharePosition = position;
                    //当停留在最顶部时刷新数据
                    if (position == 0) {
                        getDownVideoList();
                    }

                    // With a single video, both edge checks hold, so both directions are requested
                    // at once.
                    if (position == videos.size() - 1) {
                        getUpVideoList();
                    }
                }
            }
        });
    }

    /**
     * Index of the selected page; the report button reads it, and onResume passes it to shareBack.
     * It stays -1 until the pager first selects a page.
     */
    private int currentSharePosition = -1;
    @Override
    protected void onPause() {
        super.onPause();
        if (adapter != null) {
            adapter.pauseVideo();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        adapter.releasePlayer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On return to the screen, this resumes playback, hands the adapter the selected position,
        // and refreshes the like state of the current video's owner.
        if (adapter != null) {
            adapter.playVideo();
            adapter.shareBack(currentSharePosition);
            getLoveStatus();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        adapter.getOnActivityResult(requestCode, resultCode, data);
    }

    /**
     * Requests the base info of the current video's owner and updates that page's like button from
     * it; does nothing while the list is empty.
     */
    private void getLoveStatus() {

        if(videos.size() == 0){
            return;
        }

        // Captured before the request, so the answer goes to the page that was current when the
        // request was sent, even if the user swipes meanwhile.
        int tempPosition = binding.videodetailVp.getCurrentItem();


        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
            jsonObject.put("toUserId", videos.get(tempPosition).getUserId());
        } catch (JSONException e) {
            // Unlike the other request builders here, a failure to build this body is rethrown
            // rather than ignored.
            throw new RuntimeException(e);
        }

        XMHTTP.jsonPost(Constant.USER_BASEINFO, jsonObject.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String url, JSONObject response) {
                // The whole response is parsed as a UserDetail, and only its like flag is used.
                UserDetail userDetail = new Gson().fromJson(response.toString(), UserDetail.class);
                adapter.setLoveButton(tempPosition, userDetail.isLike());
            }

            @Override
            public void failure(String url, String failure) {
            }
        });
    }


}
