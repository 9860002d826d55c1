/*
 * Loads one post by the "topicid" extra from the topic-detail endpoint and shows it as a single
 * video page, closing the screen if that request fails. On success the response is parsed into a
 * Topic, which feeds both the one-item vertical pager and the top-right icon: a delete action for
 * the viewer's own post and a report action for anyone else's. The adapter and topic stay null
 * until that first request succeeds, so the lifecycle methods and the like-status request check
 * for null before using them. Deleting goes through a confirmation dialog, and the activity
 * finishes once the delete request succeeds.
 */
package com.braberia.dating.message;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.FindvideodetailAtyBinding;
import com.braberia.dating.find.VideoPlayerAdapter;
import com.braberia.dating.home.ReportAty;
import com.braberia.dating.model.Topic;
import com.braberia.dating.model.UserDetail;
import com.braberia.dating.other.Constant;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.Utils;
import com.braberia.dating.utils.XMHTTP;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoMsgDetailAty extends BaseActivity<FindvideodetailAtyBinding> {

    /**
     * Created in setVideoData after the detail loads; onPause, onResume and onDestroy skip it
     * while it is still null.
     */
    private VideoPlayerAdapter adapter;
    private String topicid;
    /**
     * Null until the detail request succeeds; getLoveStatus returns early while it is null.
     */
    private Topic topic;
    /**
     * Kept as a field so the success callback in deleteTopic can dismiss the same dialog that
     * showDeleteDialog opened.
     */
    private AlertDialog tipDialog;

    @Override
    protected void initViews() {
        // 状态栏
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
        // The status bar is made translucent above, so this spacer view is given the bar's height
        // to keep the header below it.
        ViewGroup.LayoutParams statebarparams = binding.videodetailStatebar.getLayoutParams();
        statebarparams.height = Utils.getStatusBarHeight(this);
        binding.videodetailStatebar.setLayoutParams(statebarparams);
        // 返回按钮
        binding.videodetailBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // If the extra is absent, topicid is null, and JSONObject.put then leaves "momentId" out
        // of the request body.
        topicid = getIntent().getStringExtra("topicid");
        getTopicDetail();
    }


    /**
     * Posts the current user id and topicid; a successful response builds the pager and then the
     * top icon.
     */
    private void getTopicDetail(){
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SPUtils.getUserId());
            object.put("momentId", topicid);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.TOPIC_DETAIL, object.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String response, JSONObject jsonObject) {

                Gson gson = new Gson();
                // The whole response object is mapped, so Topic's fields must match the top-level
                // keys of the response.
                topic = gson.fromJson(jsonObject.toString(), Topic.class);

                // setVideoData runs first because it creates the adapter; setTopIconFunction needs
                // only topic.
                setVideoData();
                setTopIconFunction();
            }

            @Override
            public void failure(String code, String msg) {
                // There is no empty or error state here; a failed load simply closes the screen.
                finish();
            }
        });
    }


    /**
     * Wraps the single loaded topic in a new list, so the pager always has exactly one page, at
     * index 0.
     */
    private void setVideoData() {
        binding.videodetailVp.setOffscreenPageLimit(1);
        binding.videodetailVp.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        ArrayList<Topic> list = new ArrayList<>();
        list.clear();
        list.add(topic);
        adapter = new VideoPlayerAdapter(this, list);
        binding.videodetailVp.setAdapter(adapter);
        binding.videodetailVp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // playVideo runs 50 ms later on the current thread's looper rather than inside the
                // page-change callback.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        adapter.playVideo(position);
                    }
                }, 50);
            }

        });
    }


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
        if (adapter != null) {
            adapter.releasePlayer();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adapter != null) {
            // Resumes playback with no index, then calls shareBack for index 0, the only item.
            adapter.playVideo();
            adapter.shareBack(0);
        }
        // Runs on every resume; on the first resume topic is still null, so nothing is requested
        // until the detail has loaded.
        getLoveStatus();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        adapter.getOnActivityResult(requestCode, resultCode, data);
    }
    /**
     * Asks the base-info endpoint about the post's author and sets item 0's like button from
     * isLike(); a failure leaves the button as it was.
     */
    private void getLoveStatus() {
        if (topic == null){
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SPUtils.getUserId());
            object.put("toUserId", topic.getUserId());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.USER_BASEINFO, object.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String response, JSONObject jsonObject) {


                Gson gson = new Gson();
                UserDetail detail = gson.fromJson(jsonObject.toString(), UserDetail.class);
                adapter.setLoveButton(0, detail.isLike());
            }

            @Override
            public void failure(String code, String msg) {

            }
        });

    }



    /**
     * Compares the author id with the stored user id: a match shows the delete icon and the
     * confirm dialog, and any other id shows the report icon, which opens ReportAty with the
     * author as "reportUserId".
     */
    private void setTopIconFunction(){
        if (topic.getUserId().equals(SPUtils.getUserId())){
            binding.videodetailReport.setImageResource(R.mipmap.newsaty_delete_icon);
            binding.videodetailReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDeleteDialog();
                }
            });
        }else {
            binding.videodetailReport.setImageResource(R.mipmap.video_report_icon);
            binding.videodetailReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(VideoMsgDetailAty.this, ReportAty.class);
                    intent.putExtra("reportUserId", topic.getUserId());
                    startActivity(intent);
                }
            });
        }
    }


    /**
     * The dialog cannot be dismissed with back or an outside tap, only with cancel or close.
     * Confirm keeps it open; a successful delete then dismisses it and finishes the activity, and a failed one
     * leaves the dialog showing.
     */
    private void showDeleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.TipDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_match_tip, null);
        TextView content = view.findViewById(R.id.dialog_match_content);
        TextView ok = view.findViewById(R.id.dialog_match_ok);
        TextView cancel = view.findViewById(R.id.dialog_match_cancel);
        ImageView close = view.findViewById(R.id.dialog_match_close);
        // The custom view is set after create() and before show(), and the view is inflated
        // without a parent.
        tipDialog = builder.create();
        tipDialog.setCancelable(false);
        tipDialog.setView(view);
        tipDialog.show();

        content.setText("确认删除动态？新的精彩等您创作！");

        ok.setText("确认");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteTopic();
            }
        });

        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
            }
        });
        // The window is widened to full width after show(), which applies the change to the dialog
        // already on screen.
        android.view.WindowManager.LayoutParams params = tipDialog.getWindow().getAttributes();
        params.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        tipDialog.getWindow().setAttributes(params);
    }


    /**
     * Sends topic.getId() from the loaded data, not the topicid extra; it is reached only from the
     * dialog's confirm button, so topic is already set.
     */
    private void deleteTopic(){
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SPUtils.getUserId());
            object.put("momentId", topic.getId());
        } catch (JSONException e) {

        }
        XMHTTP.jsonPost(Constant.DELETE_PVA, object.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String response, JSONObject jsonObject) {

                tipDialog.dismiss();
                finish();
            }

            @Override
            public void failure(String code, String msg) {

            }
        });
    }
}
