/*
 * Shows three server-supplied lists of point-earning tasks and sends each tap on a pending task to
 * the screen or action that completes it. initView finds the host activity's ViewPager2 and builds
 * one RecyclerView adapter per list, and onResume calls getTasks, whose success callback refills
 * tasks1, tasks2 and tasks3 in place, notifies the adapters and then resizes the pager. Some taps
 * report completion directly through updateTaskStatus, which re-runs getTasks when it succeeds, so
 * button states come back from the server. Certification tasks first pass a real-name check and
 * then fetch auth details before opening AuthDetailAty. The daily attendance branch casts the host
 * to PointsAty, so this fragment only works inside that activity.
 */
package com.braberia.dating.points;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.braberia.dating.R;
import com.braberia.dating.ai.AIListAty;
import com.braberia.dating.base.BaseFragment;
import com.braberia.dating.databinding.PointsTaskFgBinding;
import com.braberia.dating.home.CoreTestHomeAty;
import com.braberia.dating.home.MatchAty;
import com.braberia.dating.home.MiMsgAty;
import com.braberia.dating.mbti.MBTIHomeAty;
import com.braberia.dating.model.AuthType;
import com.braberia.dating.model.PointsTask;
import com.braberia.dating.my.AuthDetailAty;
import com.braberia.dating.my.AuthNameAty;
import com.braberia.dating.my.DateAty;
import com.braberia.dating.my.DrawAty;
import com.braberia.dating.my.EditInfoAty;
import com.braberia.dating.my.MarketCoreAty;
import com.braberia.dating.my.MyAlbumAty;
import com.braberia.dating.my.MyStyleAty;
import com.braberia.dating.my.RedGreenLineAty;
import com.braberia.dating.my.SendAudioAty;
import com.braberia.dating.my.SendPhotoAty;
import com.braberia.dating.my.SendVideoAty;
import com.braberia.dating.my.SocialAty;
import com.braberia.dating.other.Constant;
import com.braberia.dating.other.XMWebAty;
import com.braberia.dating.utils.QQADUtils;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.Utils;
import com.braberia.dating.utils.WechatShareUtils;
import com.braberia.dating.utils.XMHTTP;
import com.tendcloud.tenddata.TalkingDataSDK;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The view binding comes from BaseFragment, and initView is expected to run before the first
 * getTasks response so that the adapters exist. The three task lists are shared between the
 * network callbacks, which rewrite them, and the adapters, which read them during binding.
 */
public class PointsTaskFragment extends BaseFragment<PointsTaskFgBinding> {
    /**
     * Each adapter reads exactly one of the lists below. All three stay null until initView runs,
     * and getTasks checks for that before it changes anything.
     */
    private RecyclerView.Adapter<PointsTaskHolder> adapter1,adapter2,adapter3;
    /**
     * Belongs to the host activity's layout, not this fragment's binding. updatePagerHeight
     * resizes it so that the task lists inside it are not clipped.
     */
    private ViewPager2 viewPager2;
    /**
     * The three lists are created once and only cleared and refilled, never replaced, because each
     * adapter keeps reading the same list object. tasks1 also controls whether the taskfgRv1ll
     * container is shown.
     */
    private ArrayList<PointsTask> tasks1 = new ArrayList<>();
    private ArrayList<PointsTask> tasks2 = new ArrayList<>();
    private ArrayList<PointsTask> tasks3 = new ArrayList<>();
    @Override
    public void initView() {
        // The lookup goes through getActivity(), so it finds the pager only if the host layout
        // contains pointsaty_vp2. If it is not found the field stays null and updatePagerHeight
        // returns without doing anything.
        viewPager2 = getActivity().findViewById(R.id.pointsaty_vp2);
        // The adapters are created here and not in the constructor because the binding and its
        // RecyclerViews must already exist. Any getTasks response that arrives before this point
        // is ignored.
        setAdapter1();
        setAdapter2();
        setAdapter3();
    }

    /**
     * Posts the stored user id to TASK_LIST. The response is expected to hold three arrays, list1,
     * list2 and list3, and each one fills the matching list and adapter.
     */
    public void getTasks(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",SPUtils.getUserId());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // The request body is the JSON text, not the JSONObject. The outcome arrives only through
        // the callback, so the lists change only when success runs.
        XMHTTP.jsonPost(Constant.TASK_LIST, jsonObject.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String response, JSONObject json) {
                // If a response arrives before initView has built all three adapters, it is
                // dropped, so the lists are never filled without an adapter to show them.
                if(adapter1 == null || adapter2 == null || adapter3 == null){
                    return;
                }
                // All three lists are emptied before any parsing, so a refresh replaces the rows
                // instead of adding to them. For example, 4 old rows plus 4 new rows leave 4 rows,
                // not 8.
                tasks1.clear();
                tasks2.clear();
                tasks3.clear();
                try {
                    JSONArray array1 = json.getJSONArray("list1");
                    for (int i = 0; i < array1.length(); i++) {
                        // Each array element is turned back into JSON text with toString and
                        // parsed into a PointsTask by Gson. A new Gson instance is made for every
                        // element.
                        PointsTask pointsTask = new Gson().fromJson(array1.get(i).toString(),PointsTask.class);
                        tasks1.add(pointsTask);
                    }
                    // list1 is shown as soon as it is parsed, before list2 and list3 are read. A
                    // failure later in the response therefore still leaves section one updated.
                    adapter1.notifyDataSetChanged();
                    // Only the first section's container is hidden when its list is empty. With 0
                    // tasks it becomes GONE, and with 1 or more it becomes VISIBLE again. Sections
                    // two and three get no such toggle here.
                    if(tasks1.size() == 0){
                        binding.taskfgRv1ll.setVisibility(View.GONE);
                    }else {
                        binding.taskfgRv1ll.setVisibility(View.VISIBLE);
                    }
                    // getJSONArray throws if list2 is missing or is not an array. The catch below
                    // turns that into a RuntimeException, so list3 stays empty and
                    // updatePagerHeight is not reached.
                    JSONArray array2 = json.getJSONArray("list2");
                    for (int i = 0; i < array2.length(); i++) {
                        PointsTask pointsTask = new Gson().fromJson(array2.get(i).toString(),PointsTask.class);
                        tasks2.add(pointsTask);
                    }
                    adapter2.notifyDataSetChanged();
                    // list3 is parsed last. Because every list was cleared first, it shows nothing
                    // until this loop finishes.
                    JSONArray array3 = json.getJSONArray("list3");
                    for (int i = 0; i < array3.length(); i++) {
                        PointsTask pointsTask = new Gson().fromJson(array3.get(i).toString(),PointsTask.class);
                        tasks3.add(pointsTask);
                    }
                    adapter3.notifyDataSetChanged();
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                // Called only after all three lists parsed without error, so the pager is sized
                // for the refreshed rows.
                updatePagerHeight();
            }

            // On failure nothing is cleared, so the rows from the previous successful load stay on
            // screen.
            @Override
            public void failure(String err_code, String err_meg) {

            }
        });
    }

    //更改任务状态
    public void updateTaskStatus(String type){
        // Sends the user id and a task type code. The callers in this class pass "4" after the
        // share dialog and "5" after a reward video completes. No local row is changed here.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",SPUtils.getUserId());
            jsonObject.put("type",type);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // A successful status update triggers getTasks, so the completed state of the button comes
        // from the server's next task list and not from a local edit.
        XMHTTP.jsonPost(Constant.UPDATE_TASK_STATUS, jsonObject.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String response, JSONObject json) {
                getTasks();
            }

            @Override
            public void failure(String err_code, String err_meg) {

            }
        });
    }

    /**
     * Builds the adapter for tasks1 and attaches it to taskfgRv1. setAdapter2 and setAdapter3
     * repeat the same row layout, holder and tap dispatch, and differ only in which list, adapter
     * and RecyclerView they use.
     */
    private void setAdapter1(){
        adapter1 = new RecyclerView.Adapter<PointsTaskHolder>() {
            @NonNull
            @Override
            public PointsTaskHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Inflating with the parent but attachToRoot false applies the row's layout params
                // while leaving it to RecyclerView to attach the view.
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.points_task_itemview,parent,false);
                PointsTaskHolder holder = new PointsTaskHolder(v);
                return holder;
            }

            @Override
            public void onBindViewHolder(@NonNull PointsTaskHolder holder, @SuppressLint("RecyclerView") final int position) {
                // Glide.with(getActivity()) ties the image request to the host activity's
                // lifecycle.
                Glide.with(getActivity()).load(tasks1.get(position).getImage()).into(holder.img);
                holder.name.setText(tasks1.get(position).getName());
                // The score gets a "+" prefix, so a score of 10 shows as "+10".
                holder.points.setText("+" + tasks1.get(position).getScore());
                // A finishStatus of 0 selects the pending style and the dispatch listener. Any
                // other value, such as the 1 set by daily attendance, selects the completed style.
                if(tasks1.get(position).getFinishStatus() == 0){
                    holder.btn.setText("去完成");
                    holder.btn.setBackgroundResource(R.drawable.points_black_btnbg);
                    holder.btn.setTextColor(0xffb6ff24);
                    // The listener is set again on every bind because holders are recycled. The
                    // completed branch sets an empty listener for the same reason, so a recycled
                    // holder cannot keep a pending row's action.
                    holder.btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The analytics event is recorded for every tap on a pending row
                            // before the switch, even when the jump link matches no case.
                            TalkingDataSDK.onEvent(getActivity(),"任务列表“去完成”的点击",null);
                            // A switch on a String throws NullPointerException if getJumpLink()
                            // returns null. A value that matches no case does nothing beyond the
                            // analytics event.
                            switch (tasks1.get(position).getJumpLink()){
                                case "dailyAttendance"://每日签到
                                    // Marks the row completed locally and redraws only that row,
                                    // without waiting for the server. The host's finishSignTask is
                                    // then called, and the cast there fails unless the host is a
                                    // PointsAty.
                                    tasks1.get(position).setFinishStatus(1);
                                    adapter1.notifyItemChanged(position);
                                    ((PointsAty)getActivity()).finishSignTask();
                                    break;
                                case "visitTheFraudPreventionGuideFor30Seconds"://阅读防诈指南
                                    // Opens XMWebAty with an image URL built from BASE_URL, a
                                    // title and showTimer set to true. Completion is not reported
                                    // from this fragment. The next onResume refresh shows any
                                    // status change.
                                    Intent intent1 = new Intent(getActivity(), XMWebAty.class);
                                    intent1.putExtra("url",Constant.BASE_URL + "/assets/banner/防诈指南.png");
                                    intent1.putExtra("title","防骗指南");
                                    intent1.putExtra("showTimer",true);
                                    startActivity(intent1);
                                    break;
                                case "visitMerchantsJoinBrowse30Seconds"://查看招商加盟
                                    // The phone number and user id go into the page URL as query
                                    // parameters.
                                    String url = Constant.BASE_URL + "/pages/bannerFranchisee?phoneNum=" + SPUtils.getPhoneNumber() + "&userId=" + SPUtils.getUserId();
                                    Intent intent2 = new Intent(getActivity(), XMWebAty.class);
                                    intent2.putExtra("url",url);
                                    intent2.putExtra("title","招商加盟");
                                    intent2.putExtra("showTimer",true);
                                    startActivity(intent2);
                                    break;
                                case "shareAppToWechatDaily"://分享App到微信
                                    // updateTaskStatus("4") runs right after the dialog is shown.
                                    // Nothing in this branch waits for a result from the share.
                                    WechatShareUtils.showShareDialog(getActivity(),1,"","","",null,"");
                                    updateTaskStatus("4");
                                    break;
                                case "watchVideoAdsOnceADay"://点击播放广告
                                    // Only onComplete reports type "5". Closing the ad through
                                    // onClose reports nothing, so the row stays pending.
                                    QQADUtils.ShowRewardVideoAD(getActivity(), new QQADUtils.QQADCallback() {
                                        @Override
                                        public void onComplete() {
                                            updateTaskStatus("5");
                                        }

                                        @Override
                                        public void onClose() {
                                        }
                                    });
                                    break;
                                // These two jump links open the same MatchAty screen.
                                case "openNewChatDaily5":
                                case "dailyMatch10":
                                    Intent intent3 = new Intent(getActivity(), MatchAty.class);
                                    startActivity(intent3);
                                    break;
                                // Both reception and transmission tasks open MiMsgAty.
                                case "dailyTransmissionCoreWave10"://每日传送核心波10次
                                case "dailyReception10"://每日被测10次
                                    Intent intent4 = new Intent(getActivity(), MiMsgAty.class);
                                    startActivity(intent4);
                                    break;
                                case "dailyAIConversation10"://10次AI对话
                                    Intent intent9 = new Intent(getActivity(), AIListAty.class);
                                    startActivity(intent9);
                                    break;
                                case "dynamicLikes3"://动态被点赞3次
                                case "dynamicComments3"://动态被评论3次
                                case "dynamicShare3"://动态被分享3次
                                    // setPackage limits the changepage broadcast to this app's own
                                    // package. The receiver and what it does are not part of this
                                    // file.
                                    Intent intent12 = new Intent();
                                    intent12.setAction("com.braberia.dating.mainaty.changepage");
                                    intent12.setPackage("com.braberia.dating");
                                    getActivity().sendBroadcast(intent12);
                                    // The host activity is finished right after the broadcast is
                                    // sent, so the user leaves the points screen.
                                    getActivity().finish();
                                    break;
                                case "uploadPhotosFromTheAlbum"://从相册上传照片
                                    Intent intent5 = new Intent(getActivity(), MyAlbumAty.class);
                                    startActivity(intent5);
                                    break;
                                case "realNameAuthentication"://完成实名认证
                                    Intent intent6 = new Intent(getActivity(), AuthNameAty.class);
                                    startActivity(intent6);
                                    break;
                                case "perfectTheInformation"://完善信息
                                    Intent intent7 = new Intent(getActivity(), EditInfoAty.class);
                                    startActivity(intent7);
                                    break;
                                case "perfectTheInterpersonalStyle"://完善人际风格
                                    Intent intent8 = new Intent(getActivity(), MyStyleAty.class);
                                    startActivity(intent8);
                                    break;
                                case "AddMeetingMethods"://添加见面方式
                                    Intent intent10 = new Intent(getActivity(), DateAty.class);
                                    startActivity(intent10);
                                    break;
                                case "ImproveAcademicQualificationCertification"://完善学历认证
                                    // The numbers 1, 2 and 3 select the education, car and house
                                    // entries that getAuthStatus builds. That method also does the
                                    // real-name check first.
                                    getAuthStatus(1);
                                    break;
                                case "ImproveCarQualificationCertification"://完善车辆认证
                                    getAuthStatus(2);
                                    break;
                                case "ImproveHouseQualificationCertification"://完善房产认证
                                    getAuthStatus(3);
                                    break;
                                case "perfectTheRGreenLine"://完善红绿线
                                    Intent intent11 = new Intent(getActivity(), RedGreenLineAty.class);
                                    startActivity(intent11);
                                    break;
                                case "perfectTheIntimateCoreNeeds"://完善亲密核心需求
                                    Intent intent13 = new Intent(getActivity(), CoreTestHomeAty.class);
                                    startActivity(intent13);
                                    break;
                                case "ImproveSocialMediaInformation"://完善社交媒体资料
                                    Intent intent14 = new Intent(getActivity(), SocialAty.class);
                                    startActivity(intent14);
                                    break;
                                case "ImproveTheScoringTableForTheDatingMarket"://完善交易核心评分表
                                    Intent intent15 = new Intent(getActivity(), MarketCoreAty.class);
                                    startActivity(intent15);
                                    break;
                                case "perfectTheMbti"://完善mbti
                                    Intent intent16 = new Intent(getActivity(), MBTIHomeAty.class);
                                    startActivity(intent16);
                                    break;
                                case "FirstSingleText"://发布第一篇文字
                                case "dailyGraphicDynamic"://发布图文动态
                                    // Reads the real-name flag from the cached user info in
                                    // SPUtils. Without it, showRealNameDialog is shown instead of
                                    // the posting screen, and the same check guards the audio,
                                    // video and drawing branches below.
                                    if(SPUtils.getUserInfo().isIsReal()){
                                        Intent intent17 = new Intent(getActivity(), SendPhotoAty.class);
                                        startActivity(intent17);
                                    }else {
                                        showRealNameDialog();
                                    }
                                    break;
                                case "FirstSingleAudio"://发声第一段音频
                                case "dailyAudioDynamic"://发声音频动态
                                    if(SPUtils.getUserInfo().isIsReal()){
                                        Intent intent18 = new Intent(getActivity(), SendAudioAty.class);
                                        startActivity(intent18);
                                    }else {
                                        showRealNameDialog();
                                    }
                                    break;
                                case "FirstSingleVideo"://发布第一段视频
                                case "dailyVideoDynamic"://发布视频动态
                                    if(SPUtils.getUserInfo().isIsReal()){
                                        Intent intent19 = new Intent(getActivity(), SendVideoAty.class);
                                        startActivity(intent19);
                                    }else {
                                        showRealNameDialog();
                                    }
                                    break;
                                case "FirstSingleDraw"://发布第一幅绘画作品
                                case "dailyDrawDynamic"://发布绘画作品动态
                                    if(SPUtils.getUserInfo().isIsReal()){
                                        Intent intent20 = new Intent(getActivity(), DrawAty.class);
                                        startActivity(intent20);
                                    }else {
                                        showRealNameDialog();
                                    }
                                    break;
                            }
                        }
                    });
                }else {
                    // A background resource of 0 removes the pending drawable from a recycled
                    // holder. The grey text color replaces the pending color for the same reason.
                    holder.btn.setText("已完成");
                    holder.btn.setBackgroundResource(0);
                    holder.btn.setTextColor(0xff999999);
                    holder.btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
                }
            }

            @Override
            public int getItemCount() {
                // The row count is read from the live list, so it stays consistent with each
                // notify call made in getTasks.
                return tasks1.size();
            }
        };
        // A vertical LinearLayoutManager shows one task per row.
        binding.taskfgRv1.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.taskfgRv1.setAdapter(adapter1);
    }

    /**
     * Builds the adapter for tasks2 and attaches it to taskfgRv2. The row rules are the same as in
     * setAdapter1, only applied to the second list.
     */
    private void setAdapter2(){
        adapter2 = new RecyclerView.Adapter<PointsTaskHolder>() {
            @NonNull
            @Override
            public PointsTaskHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.points_task_itemview,parent,false);
                PointsTaskHolder holder = new PointsTaskHolder(v);
                return holder;
            }

            @Override
            public void onBindViewHolder(@NonNull PointsTaskHolder holder, @SuppressLint("RecyclerView") final int position) {
                // The row image, name and "+score" text are read from tasks2 at the bound
                // position.
                Glide.with(getActivity()).load(tasks2.get(position).getImage()).into(holder.img);
                holder.name.setText(tasks2.get(position).getName());
                holder.points.setText("+" + tasks2.get(position).getScore());
                // As in the first adapter, 0 means pending and any other value shows the completed
                // style.
                if(tasks2.get(position).getFinishStatus() == 0){
                    holder.btn.setText("去完成");
                    holder.btn.setBackgroundResource(R.drawable.points_black_btnbg);
                    holder.btn.setTextColor(0xffb6ff24);
                    // The listener is replaced on each bind so that recycled holders dispatch for
                    // their current row.
                    holder.btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            TalkingDataSDK.onEvent(getActivity(),"任务列表“去完成”的点击",null);
                            // The same jump-link routing as the first adapter, resolved against
                            // tasks2.
                            switch (tasks2.get(position).getJumpLink()){
                                case "dailyAttendance"://每日签到
                                    // Updates tasks2 and redraws through adapter2 only. The other
                                    // sections are not touched until the next getTasks.
                                    tasks2.get(position).setFinishStatus(1);
                                    adapter2.notifyItemChanged(position);
                                    ((PointsAty)getActivity()).finishSignTask();
                                    break;
                                case "visitTheFraudPreventionGuideFor30Seconds"://阅读防诈指南
                                    Intent intent1 = new Intent(getActivity(), XMWebAty.class);
                                    intent1.putExtra("url",Constant.BASE_URL + "/assets/banner/防诈指南.png");
                                    intent1.putExtra("title","防骗指南");
                                    intent1.putExtra("showTimer",true);
                                    startActivity(intent1);
                                    break;
                                case "visitMerchantsJoinBrowse30Seconds"://查看招商加盟
                                    // Builds the same query URL as the first adapter's franchise
                                    // branch.
                                    String url = Constant.BASE_URL + "/pages/bannerFranchisee?phoneNum=" + SPUtils.getPhoneNumber() + "&userId=" + SPUtils.getUserId();
                                    Intent intent2 = new Intent(getActivity(), XMWebAty.class);
                                    intent2.putExtra("url",url);
                                    intent2.putExtra("title","招商加盟");
                                    intent2.putExtra("showTimer",true);
                                    startActivity(intent2);
                                    break;
                                case "shareAppToWechatDaily"://分享App到微信
                                    WechatShareUtils.showShareDialog(getActivity(),1,"","","",null,"");
                                    // As in section one, the status is posted right after the
                                    // share dialog is shown.
                                    updateTaskStatus("4");
                                    break;
                                case "watchVideoAdsOnceADay"://点击播放广告
                                    // Only a completed reward video posts type "5".
                                    QQADUtils.ShowRewardVideoAD(getActivity(), new QQADUtils.QQADCallback() {
                                        @Override
                                        public void onComplete() {
                                            updateTaskStatus("5");
                                        }

                                        @Override
                                        public void onClose() {
                                        }
                                    });
                                    break;
                                case "openNewChatDaily5":
                                case "dailyMatch10":
                                    Intent intent3 = new Intent(getActivity(), MatchAty.class);
                                    startActivity(intent3);
                                    break;
                                case "dailyTransmissionCoreWave10"://每日传送核心波10次
                                case "dailyReception10"://每日被测10次
                                    Intent intent4 = new Intent(getActivity(), MiMsgAty.class);
                                    startActivity(intent4);
                                    break;
                                case "dailyAIConversation10"://10次AI对话
                                    Intent intent9 = new Intent(getActivity(), AIListAty.class);
                                    startActivity(intent9);
                                    break;
                                case "dynamicLikes3"://动态被点赞3次
                                case "dynamicComments3"://动态被评论3次
                                case "dynamicShare3"://动态被分享3次
                                    // Sends the same package-limited changepage broadcast and then
                                    // finishes the host activity.
                                    Intent intent12 = new Intent();
                                    intent12.setAction("com.braberia.dating.mainaty.changepage");
                                    intent12.setPackage("com.braberia.dating");
                                    getActivity().sendBroadcast(intent12);
                                    getActivity().finish();
                                    break;
                                case "uploadPhotosFromTheAlbum"://从相册上传照片
                                    Intent intent5 = new Intent(getActivity(), MyAlbumAty.class);
                                    startActivity(intent5);
                                    break;
                                case "realNameAuthentication"://完成实名认证
                                    Intent intent6 = new Intent(getActivity(), AuthNameAty.class);
                                    startActivity(intent6);
                                    break;
                                case "perfectTheInformation"://完善信息
                                    Intent intent7 = new Intent(getActivity(), EditInfoAty.class);
                                    startActivity(intent7);
                                    break;
                                case "perfectTheInterpersonalStyle"://完善人际风格
                                    Intent intent8 = new Intent(getActivity(), MyStyleAty.class);
                                    startActivity(intent8);
                                    break;
                                case "AddMeetingMethods"://添加见面方式
                                    Intent intent10 = new Intent(getActivity(), DateAty.class);
                                    startActivity(intent10);
                                    break;
                                case "ImproveAcademicQualificationCertification"://完善学历认证
                                    // Each certification branch passes its type number to
                                    // getAuthStatus, which checks real-name status before any
                                    // request.
                                    getAuthStatus(1);
                                    break;
                                case "ImproveCarQualificationCertification"://完善车辆认证
                                    getAuthStatus(2);
                                    break;
                                case "ImproveHouseQualificationCertification"://完善房产认证
                                    getAuthStatus(3);
                                    break;
                                case "perfectTheRGreenLine"://完善红绿线
                                    Intent intent11 = new Intent(getActivity(), RedGreenLineAty.class);
                                    startActivity(intent11);
                                    break;
                                case "perfectTheIntimateCoreNeeds"://完善亲密核心需求
                                    Intent intent13 = new Intent(getActivity(), CoreTestHomeAty.class);
                                    startActivity(intent13);
                                    break;
                                case "ImproveSocialMediaInformation"://完善社交媒体资料
                                    Intent intent14 = new Intent(getActivity(), SocialAty.class);
                                    startActivity(intent14);
                                    break;
                                case "ImproveTheScoringTableForTheDatingMarket"://完善交易核心评分表
                                    Intent intent15 = new Intent(getActivity(), MarketCoreAty.class);
                                    startActivity(intent15);
                                    break;
                                case "perfectTheMbti"://完善mbti
                                    Intent intent16 = new Intent(getActivity(), MBTIHomeAty.class);
                                    startActivity(intent16);
                                    break;
                                case "FirstSingleText"://发布第一篇文字
                                case "dailyGraphicDynamic"://发布图文动态
                                    // Posting tasks in this section are also gated on the cached
                                    // real-name flag.
                                    if(SPUtils.getUserInfo().isIsReal()){
                                        Intent intent17 = new Intent(getActivity(), SendPhotoAty.class);
                                        startActivity(intent17);
                                    }else {
                                        showRealNameDialog();
                                    }
                                    break;
                                case "FirstSingleAudio"://发声第一段音频
                                case "dailyAudioDynamic"://发声音频动态
                                    if(SPUtils.getUserInfo().isIsReal()){
                                        Intent intent18 = new Intent(getActivity(), SendAudioAty.class);
                                        startActivity(intent18);
                                    }else {
                                        showRealNameDialog();
                                    }
                                    break;
                                case "FirstSingleVideo"://发布第一段视频
                                case "dailyVideoDynamic"://发布视频动态
                                    if(SPUtils.getUserInfo().isIsReal()){
                                        Intent intent19 = new Intent(getActivity(), SendVideoAty.class);
                                        startActivity(intent19);
                                    }else {
                                        showRealNameDialog();
                                    }
                                    break;
                                case "FirstSingleDraw"://发布第一幅绘画作品
                                case "dailyDrawDynamic"://发布绘画作品动态
                                    if(SPUtils.getUserInfo().isIsReal()){
                                        Intent intent20 = new Intent(getActivity(), DrawAty.class);
                                        startActivity(intent20);
                                    }else {
                                        showRealNameDialog();
                                    }
                                    break;
                            }
                        }
                    });
                }else {
                    // Clears the pending background and sets the grey completed text color on this
                    // holder.
                    holder.btn.setText("已完成");
                    holder.btn.setBackgroundResource(0);
                    holder.btn.setTextColor(0xff999999);
                    // An empty listener replaces any pending-row listener left on a recycled
                    // holder.
                    holder.btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
                }
            }

            @Override
            public int getItemCount() {
                // The count follows tasks2, which getTasks clears and refills in place.
                return tasks2.size();
            }
        };
        // taskfgRv2 gets its own vertical layout manager, because a layout manager cannot be
        // shared between RecyclerViews.
        binding.taskfgRv2.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.taskfgRv2.setAdapter(adapter2);
    }

    /**
     * Builds the adapter for tasks3 and attaches it to taskfgRv3, with the same row rules as the
     * other two adapters.
     */
    private void setAdapter3(){
        adapter3 = new RecyclerView.Adapter<PointsTaskHolder>() {
            @NonNull
            @Override
            public PointsTaskHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.points_task_itemview,parent,false);
                PointsTaskHolder holder = new PointsTaskHolder(v);
                return holder;
            }

            @Override
            public void onBindViewHolder(@NonNull PointsTaskHolder holder, @SuppressLint("RecyclerView") final int position) {
                // Reads the image, name and score from tasks3 at the bound position.
                Glide.with(getActivity()).load(tasks3.get(position).getImage()).into(holder.img);
                holder.name.setText(tasks3.get(position).getName());
                holder.points.setText("+" + tasks3.get(position).getScore());
                // Here too, only a finishStatus of 0 shows the dispatch button.
                if(tasks3.get(position).getFinishStatus() == 0){
                    holder.btn.setText("去完成");
                    holder.btn.setBackgroundResource(R.drawable.points_black_btnbg);
                    holder.btn.setTextColor(0xffb6ff24);
                    holder.btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            TalkingDataSDK.onEvent(getActivity(),"任务列表“去完成”的点击",null);
                            // The same routing as the other adapters, resolved against tasks3.
                            switch (tasks3.get(position).getJumpLink()){
                                case "dailyAttendance"://每日签到
                                    // The local change affects only tasks3 and adapter3, and the
                                    // host is notified through the same PointsAty cast.
                                    tasks3.get(position).setFinishStatus(1);
                                    adapter3.notifyItemChanged(position);
                                    ((PointsAty)getActivity()).finishSignTask();
                                    break;
                                case "visitTheFraudPreventionGuideFor30Seconds"://阅读防诈指南
                                    Intent intent1 = new Intent(getActivity(), XMWebAty.class);
                                    intent1.putExtra("url",Constant.BASE_URL + "/assets/banner/防诈指南.png");
                                    intent1.putExtra("title","防骗指南");
                                    intent1.putExtra("showTimer",true);
                                    startActivity(intent1);
                                    break;
                                case "visitMerchantsJoinBrowse30Seconds"://查看招商加盟
                                    String url = Constant.BASE_URL + "/pages/bannerFranchisee?phoneNum=" + SPUtils.getPhoneNumber() + "&userId=" + SPUtils.getUserId();
                                    Intent intent2 = new Intent(getActivity(), XMWebAty.class);
                                    intent2.putExtra("url",url);
                                    intent2.putExtra("title","招商加盟");
                                    intent2.putExtra("showTimer",true);
                                    startActivity(intent2);
                                    break;
                                case "shareAppToWechatDaily"://分享App到微信
                                    WechatShareUtils.showShareDialog(getActivity(),1,"","","",null,"");
                                    // Posts type "4" right after the share dialog, as in the other
                                    // sections.
                                    updateTaskStatus("4");
                                    break;
                                case "watchVideoAdsOnceADay"://点击播放广告
                                    // Only onComplete leads to a status update and the resulting
                                    // list refresh.
                                    QQADUtils.ShowRewardVideoAD(getActivity(), new QQADUtils.QQADCallback() {
                                        @Override
                                        public void onComplete() {
                                            updateTaskStatus("5");
                                        }

                                        @Override
                                        public void onClose() {
                                        }
                                    });
                                    break;
                                case "openNewChatDaily5":
                                case "dailyMatch10":
                                    Intent intent3 = new Intent(getActivity(), MatchAty.class);
                                    startActivity(intent3);
                                    break;
                                case "dailyTransmissionCoreWave10"://每日传送核心波10次
                                case "dailyReception10"://每日被测10次
                                    Intent intent4 = new Intent(getActivity(), MiMsgAty.class);
                                    startActivity(intent4);
                                    break;
                                case "dailyAIConversation10"://10次AI对话
                                    Intent intent9 = new Intent(getActivity(), AIListAty.class);
                                    startActivity(intent9);
                                    break;
                                case "dynamicLikes3"://动态被点赞3次
                                case "dynamicComments3"://动态被评论3次
                                case "dynamicShare3"://动态被分享3次
                                    // Sends the same package-limited broadcast and finishes the
                                    // host activity.
                                    Intent intent12 = new Intent();
                                    intent12.setAction("com.braberia.dating.mainaty.changepage");
                                    intent12.setPackage("com.braberia.dating");
                                    getActivity().sendBroadcast(intent12);
                                    getActivity().finish();
                                    break;
                                case "uploadPhotosFromTheAlbum"://从相册上传照片
                                    Intent intent5 = new Intent(getActivity(), MyAlbumAty.class);
                                    startActivity(intent5);
                                    break;
                                case "realNameAuthentication"://完成实名认证
                                    Intent intent6 = new Intent(getActivity(), AuthNameAty.class);
                                    startActivity(intent6);
                                    break;
                                case "perfectTheInformation"://完善信息
                                    Intent intent7 = new Intent(getActivity(), EditInfoAty.class);
                                    startActivity(intent7);
                                    break;
                                case "perfectTheInterpersonalStyle"://完善人际风格
                                    Intent intent8 = new Intent(getActivity(), MyStyleAty.class);
                                    startActivity(intent8);
                                    break;
                                case "AddMeetingMethods"://添加见面方式
                                    Intent intent10 = new Intent(getActivity(), DateAty.class);
                                    startActivity(intent10);
                                    break;
                                case "ImproveAcademicQualificationCertification"://完善学历认证
                                    // Certification tasks in this section also go through
                                    // getAuthStatus with 1, 2 or 3.
                                    getAuthStatus(1);
                                    break;
                                case "ImproveCarQualificationCertification"://完善车辆认证
                                    getAuthStatus(2);
                                    break;
                                case "ImproveHouseQualificationCertification"://完善房产认证
                                    getAuthStatus(3);
                                    break;
                                case "perfectTheRGreenLine"://完善红绿线
                                    Intent intent11 = new Intent(getActivity(), RedGreenLineAty.class);
                                    startActivity(intent11);
                                    break;
                                case "perfectTheIntimateCoreNeeds"://完善亲密核心需求
                                    Intent intent13 = new Intent(getActivity(), CoreTestHomeAty.class);
                                    startActivity(intent13);
                                    break;
                                case "ImproveSocialMediaInformation"://完善社交媒体资料
                                    Intent intent14 = new Intent(getActivity(), SocialAty.class);
                                    startActivity(intent14);
                                    break;
                                case "ImproveTheScoringTableForTheDatingMarket"://完善交易核心评分表
                                    Intent intent15 = new Intent(getActivity(), MarketCoreAty.class);
                                    startActivity(intent15);
                                    break;
                                case "perfectTheMbti"://完善mbti
                                    Intent intent16 = new Intent(getActivity(), MBTIHomeAty.class);
                                    startActivity(intent16);
                                    break;
                                case "FirstSingleText"://发布第一篇文字
                                case "dailyGraphicDynamic"://发布图文动态
                                    // The real-name gate here works the same way as in sections
                                    // one and two.
                                    if(SPUtils.getUserInfo().isIsReal()){
                                        Intent intent17 = new Intent(getActivity(), SendPhotoAty.class);
                                        startActivity(intent17);
                                    }else {
                                        showRealNameDialog();
                                    }
                                    break;
                                case "FirstSingleAudio"://发声第一段音频
                                case "dailyAudioDynamic"://发声音频动态
                                    if(SPUtils.getUserInfo().isIsReal()){
                                        Intent intent18 = new Intent(getActivity(), SendAudioAty.class);
                                        startActivity(intent18);
                                    }else {
                                        showRealNameDialog();
                                    }
                                    break;
                                case "FirstSingleVideo"://发布第一段视频
                                case "dailyVideoDynamic"://发布视频动态
                                    if(SPUtils.getUserInfo().isIsReal()){
                                        Intent intent19 = new Intent(getActivity(), SendVideoAty.class);
                                        startActivity(intent19);
                                    }else {
                                        showRealNameDialog();
                                    }
                                    break;
                                case "FirstSingleDraw"://发布第一幅绘画作品
                                case "dailyDrawDynamic"://发布绘画作品动态
                                    if(SPUtils.getUserInfo().isIsReal()){
                                        Intent intent20 = new Intent(getActivity(), DrawAty.class);
                                        startActivity(intent20);
                                    }else {
                                        showRealNameDialog();
                                    }
                                    break;
                            }
                        }
                    });
                }else {
                    // Completed rows get no background and grey text, which overrides any pending
                    // style left on a recycled holder.
                    holder.btn.setText("已完成");
                    holder.btn.setBackgroundResource(0);
                    holder.btn.setTextColor(0xff999999);
                    // An empty listener, so tapping a completed row does nothing.
                    holder.btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
                }
            }

            @Override
            public int getItemCount() {
                // The count follows tasks3.
                return tasks3.size();
            }
        };
        // The last of the three RecyclerViews. Each one has its own manager and adapter.
        binding.taskfgRv3.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.taskfgRv3.setAdapter(adapter3);
    }

    /**
     * Looks up the image, name, points and button views once per holder, so binding only sets
     * values. An inner class is used so the holder can be created inside the fragment's adapters.
     */
    class PointsTaskHolder extends RecyclerView.ViewHolder{
        private RoundedImageView img;
        private TextView name,points,btn;
        public PointsTaskHolder(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.taskitem_img);
            name = itemView.findViewById(R.id.taskitem_name);
            points = itemView.findViewById(R.id.taskitem_point);
            btn = itemView.findViewById(R.id.taskitem_btn);
        }
    }

    /**
     * getTasks runs on every resume, so returning from any task screen reloads the server's
     * statuses. This is the only refresh for tasks that do not call updateTaskStatus themselves.
     */
    @Override
    public void onResume() {
        super.onResume();
        getTasks();
    }
    /**
     * Sets the pager's height from the measured height of its first two pages, with a minimum of
     * the screen height minus 95 dp.
     */
    private void updatePagerHeight(){
        if(viewPager2 == null){
            return;
        }
        // Posting defers the work until after the current layout pass, when the pager has a width
        // and its pages may exist.
        viewPager2.post(() -> {
            //获取屏幕高度
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            // dip2px converts the 95 dp offset to pixels. For example, with heightPixels 2400 and
            // a density of 3, this gives 2400 − 285 = 2115.
            int screenHeight = metrics.heightPixels - Utils.dip2px(getActivity(),95);
            //获取 ViewPager2 的子 RecyclerView
            RecyclerView recyclerView = (RecyclerView) viewPager2.getChildAt(0);
            //获取 ViewPager2 第一页
            View  view1 = recyclerView.getLayoutManager().findViewByPosition(0);
            // findViewByPosition returns null for a page that is not laid out, and that page is
            // then skipped.
            if (view1 != null) {
                //指定确切的view的宽，view的高随意
                view1.measure(View.MeasureSpec.makeMeasureSpec(viewPager2.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                ViewGroup.LayoutParams lp = viewPager2.getLayoutParams();
                // The page's measured height is used unless it is below the minimum. A page
                // measuring 1500 px with a minimum of 2115 gets 2115.
                lp.height = view1.getMeasuredHeight();
                if(lp.height < screenHeight){
                    lp.height = screenHeight;
                }
                viewPager2.setLayoutParams(lp);
            }
            // Page 1 is handled after page 0 and writes to the same layout params, so when both
            // pages exist, page 1's height is the one that stays.
            View  view2 = recyclerView.getLayoutManager().findViewByPosition(1);
            if (view2 != null) {
                //指定确切的view的宽，view的高随意
                view2.measure(View.MeasureSpec.makeMeasureSpec(viewPager2.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                ViewGroup.LayoutParams lp = viewPager2.getLayoutParams();
                lp.height = view2.getMeasuredHeight();
                if(lp.height < screenHeight){
                    // For page 1, a short page gets the minimum plus 4 px. With a minimum of 2115
                    // this gives 2119.
                    lp.height = screenHeight + 4;
                }
                viewPager2.setLayoutParams(lp);
            }
        });
    }
    //获取认证状态
    private void getAuthStatus(int type){
        // The real-name check runs before any request, so a user without the flag sees the dialog
        // and no request is sent.
        if(!SPUtils.getUserInfo().isIsReal()){
            showRealNameDialog();
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",SPUtils.getUserId());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // The AUTH_STATUS response is expected to hold flat status, reject-reason and image keys
        // for education, car and home.
        XMHTTP.jsonPost(Constant.AUTH_STATUS, jsonObject.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String response, JSONObject json) {
                try {
                    AuthType authType = null;
                    // All three AuthType objects are built from one response, and the switch below
                    // chooses which one to pass on.
                    AuthType authType1 = new AuthType();
                    authType1.setName("学历认证");
                    authType1.setDesc("展示你的知识底气，吸引志趣相投的人");
                    authType1.setBgColor(0xffe6e6f6);
                    authType1.setBtnColor(0xffc7c7ff);
                    authType1.setIcon(R.mipmap.myauth_type2_icon);
                    // getInt and getString throw if a key is missing. The catch below then ends
                    // silently and no screen opens.
                    authType1.setStatus(json.getInt("educationStatus"));
                    authType1.setReason(json.getString("educationRejectReason"));
                    authType1.setImage(json.getString("educationImage"));

                    AuthType authType2 = new AuthType();
                    authType2.setName("车辆认证");
                    authType2.setDesc("细节见品味，从出行看生活态度");
                    authType2.setBgColor(0xffffe5ef);
                    authType2.setBtnColor(0xffffb2cf);
                    authType2.setIcon(R.mipmap.myauth_type3_icon);
                    authType2.setStatus(json.getInt("carStatus"));
                    authType2.setReason(json.getString("carRejectReason"));
                    authType2.setImage(json.getString("carImage"));

                    AuthType authType3 = new AuthType();
                    authType3.setName("房产认证");
                    authType3.setDesc("让稳定与责任成为你最安心的标签");
                    authType3.setBgColor(0xffdbf6e9);
                    authType3.setBtnColor(0xff9ceac6);
                    authType3.setIcon(R.mipmap.myauth_type4_icon);
                    authType3.setStatus(json.getInt("homeStatus"));
                    authType3.setReason(json.getString("homeRejectReason"));
                    authType3.setImage(json.getString("homeImage"));
                    // The callers in this class pass only 1, 2 or 3, and each maps to one of the
                    // objects built above.
                    switch (type){
                        case 1:
                            authType = authType1;
                            break;
                        case 2:
                            authType = authType2;
                            break;
                        case 3:
                            authType = authType3;
                            break;
                    }
                    Intent intent = new Intent(getActivity(), AuthDetailAty.class);
                    Bundle bundle = new Bundle();
                    // The chosen AuthType goes into the bundle under authInfo as a Serializable
                    // extra for AuthDetailAty.
                    bundle.putSerializable("authInfo", authType);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } catch (Exception e) {

                }
            }

            // On failure nothing opens and no message is shown.
            @Override
            public void failure(String err_code, String err_meg) {

            }
        });
    }
    /**
     * Shows a full-width prompt built from dialog_match_tip. The confirm button opens AuthNameAty,
     * and both the cancel button and the close icon just dismiss the dialog.
     */
    private void showRealNameDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.TipDialog);
        // Inflating with a null parent is allowed here because the view is handed to the dialog
        // with setView.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_match_tip, null);
        TextView title = view.findViewById(R.id.dialog_match_title);
        TextView content = view.findViewById(R.id.dialog_match_content);
        TextView btn1 = view.findViewById(R.id.dialog_match_ok);
        TextView btn2 = view.findViewById(R.id.dialog_match_cancel);
        ImageView close = view.findViewById(R.id.dialog_match_close);
        final AlertDialog tipDialog = builder.create();
        // Back presses and outside taps do not close the dialog, so only its three controls
        // dismiss it.
        tipDialog.setCancelable(false);
        tipDialog.setView(view);
        // The text and listeners are set after show() on the already inflated views, and they
        // still take effect.
        tipDialog.show();
        content.setText("为保障信息真实，开始认证前需先完成实名认证");
        title.setText("提示");
        btn1.setText("去实名认证");
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The real-name screen is started before the dialog is dismissed.
                Intent intent = new Intent(getActivity(), AuthNameAty.class);
                startActivity(intent);
                tipDialog.dismiss();
            }
        });
        btn2.setText("暂不认证");
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tipDialog.dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tipDialog.dismiss();
            }
        });

        // The width is changed on the dialog's window after show(), which sets the window width to
        // MATCH_PARENT.
        WindowManager.LayoutParams lp = tipDialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;   //宽度
        tipDialog.getWindow().setAttributes(lp);
    }

}
