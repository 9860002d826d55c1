/*
 * Lists the user's sent and received 心觅波 messages, loaded page by page from WAVE_HISTORY, and
 * plays voice messages with ExoPlayer inside the list. getWaveHistory fills the shared histories
 * list using pageNumber, which onResume and pull-to-refresh reset to 1 and load-more advances.
 * Rows show text, an image or a voice clip according to content type, and received rows add a
 * reply button that opens a one-to-one chat. Voice state is carried across binds and clicks by
 * exoPlayer and the oldPlayicon, oldWave and oldPosition fields. playAudio and stopAudio reset the
 * previously clicked row's icons, so one row at a time looks active.
 */
package com.braberia.dating.home;

import android.annotation.SuppressLint;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseFragment;
import com.braberia.dating.databinding.MywaveFgBinding;
import com.braberia.dating.model.MyWaveHistory;
import com.braberia.dating.other.Constant;
import com.braberia.dating.other.XMApplication;
import com.braberia.dating.utils.ConversationUtils;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.Utils;
import com.braberia.dating.utils.XMHTTP;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tendcloud.tenddata.TalkingDataSDK;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的心觅波fragment
 */
public class MyWaveFg extends BaseFragment<MywaveFgBinding> {
    /**
     * Assigned in setWaveHistoryAdapter; getWaveHistory notifies it after each successful reply,
     * so it must exist before the first reply.
     */
    private RecyclerView.Adapter<MyWaveHolder> adapter;

    /**
     * Page to request, starting at 1; only page 1 replaces the list, and every later page appends
     * its entries.
     */
    private int pageNumber = 1;
    private ArrayList<MyWaveHistory> histories = new ArrayList<>();
    /**
     * Set true when a request starts and false again in both callbacks.
     */
    private boolean isLoading = false; //列表是否正在加载

    /**
     * At most one player is held: playAudio releases any earlier one before building a new one,
     * and stopAudio and onDestroyView release it and set it to null, so null means no clip is
     * loaded.
     */
    private ExoPlayer exoPlayer;
    /**
     * These three fields hold the play icon, the wave image and the adapter position of the voice
     * row clicked last; -1 means no row has been clicked yet. The views belong to a recycled
     * holder, so onBindViewHolder clears the two view fields when that holder is bound to a
     * different position.
     */
    private ImageView oldPlayicon;
    private ImageView oldWave;
    private int oldPosition = -1;

    @Override
    public void initView() {
        setWaveHistoryAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume asks for page 1 again, which replaces the list on success.
        pageNumber = 1;
        getWaveHistory();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing here stops any clip once the view is gone; setting null lets later checks see
        // that no player exists.
        if (exoPlayer != null) {
            exoPlayer.release();
            exoPlayer = null;
        }
    }

    /**
     * 设置心觅波历史记录列表
     */
    private void setWaveHistoryAdapter() {
        binding.mywavefgRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNumber = 1;
                getWaveHistory();
            }
        });
        binding.mywavefgRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request is sent; the failure callback steps it back.
                pageNumber++;
                getWaveHistory();
            }
        });
        adapter = new RecyclerView.Adapter<MyWaveHolder>() {
            @NonNull
            @Override
            public MyWaveHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.mywavefg_item_view, parent, false);
                return new MyWaveHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull MyWaveHolder holder, @SuppressLint("RecyclerView") int position) {
                // A time of 0 hides the timestamp line; any other value is treated as epoch
                // milliseconds.
                if (histories.get(position).getTime() == 0){
                    holder.time.setVisibility(View.GONE);
                }else {
                    holder.time.setVisibility(View.VISIBLE);
                    holder.time.setText(timeFormat(histories.get(position).getTime(), "yyyy/MM/dd HH:mm"));
                }
                // Send type 1 gets the sent style, and every other value gets the received style
                // with a reply button; the button and spacer are set in both branches because
                // holders are recycled.
                if (histories.get(position).getSendType() == 1) { //1-我发起的心觅波
                    holder.msgll.setBackground(setViewBg(0xFFE8FBFF, 0xFFE8FBFF, 10));
                    holder.titleIcon.setImageResource(R.mipmap.mywavefg_send_icon);
                    holder.title.setText("发送的心觅波");
                    holder.title.setBackgroundResource(R.mipmap.mywavefg_send_line);
                    holder.replybtn.setVisibility(View.GONE);
                    holder.spaceView.setVisibility(View.GONE);
                } else { //我收到的心觅波
                    holder.msgll.setBackground(setViewBg(0xFFFFFAE2, 0xFFFFFAE2, 10));
                    holder.titleIcon.setImageResource(R.mipmap.mywavefg_receive_icon);
                    holder.title.setText("接收到的心觅波");
                    holder.title.setBackgroundResource(R.mipmap.mywavefg_receive_line);
                    holder.replybtn.setVisibility(View.VISIBLE);
                    holder.spaceView.setVisibility(View.VISIBLE);
                    // Stroke and fill share one colour, so the 1dp border merges with the fill.
                    holder.replybtn.setBackground(setViewBg(0xFF000000, 0xFF000000, 30));
                    // The click reads histories at this bind's position when it fires, and opens a
                    // one-to-one chat whose id is "c2c_" plus the other user's id, titled with
                    // their nickname.
                    holder.replybtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            TalkingDataSDK.onEvent(getActivity(),"心觅波列表回复点击",null);
                            ConversationInfo conversationInfo = new ConversationInfo();
                            conversationInfo.setConversationId("c2c_" + histories.get(position).getUserId());
                            conversationInfo.setGroup(false);
                            conversationInfo.setId(histories.get(position).getUserId());
                            conversationInfo.setTitle(histories.get(position).getNickname());
                            conversationInfo.setTop(false);
                            ConversationUtils.startChatActivity(getActivity(), conversationInfo);
                        }
                    });
                }
                switch (histories.get(position).getContentType()){
                    case 1: //文字消息
                        holder.content.setVisibility(View.VISIBLE);
                        holder.content.setText(histories.get(position).getContent());
                        holder.photo.setVisibility(View.GONE);
                        holder.voicell.setVisibility(View.GONE);
                        break;
                    case 2: //图片消息
                        holder.content.setVisibility(View.GONE);
                        holder.photo.setVisibility(View.VISIBLE);
                        // Only the first link is loaded, so an image message needs at least one
                        // link.
                        Glide.with(getActivity()).load(histories.get(position).getLinks().get(0)).into(holder.photo);
                        holder.voicell.setVisibility(View.GONE);
                        break;
                    case 3: //语音消息
                        holder.content.setVisibility(View.GONE);
                        holder.photo.setVisibility(View.GONE);
                        holder.voicell.setVisibility(View.VISIBLE);
                        // Tilts the duration label by -2 degrees.
                        holder.voiceTime.setRotation(-2);
                        // A row is reset to idle icons unless it is the same holder at the same
                        // position as the last clicked voice row, so a playing row bound again in
                        // place keeps its animation. If the tracked holder now shows a different
                        // position, the tracking views are cleared so later play or stop calls
                        // don't repaint this reused row.
                        if (holder.voicePlayIcon != oldPlayicon || position != oldPosition) {
                            holder.voiceWave.setImageResource(R.mipmap.pvaitem_audio_wave);
                            holder.voicePlayIcon.setImageResource(R.mipmap.pvaitem_audio_play);
                            if (holder.voicePlayIcon == oldPlayicon) {
                                oldPlayicon = null;
                                oldWave = null;
                            }
                        }
                        // Duration is seconds as a string: "7" shows 00:07s, "15" shows 00:15s,
                        // and an empty value shows nothing.
                        if (histories.get(position).getDuration().isEmpty()){
                            holder.voiceTime.setText("");
                        }else {
                            if (histories.get(position).getDuration().length() == 1) {
                                holder.voiceTime.setText("00:" + "0" + histories.get(position).getDuration() + "s");
                            } else {
                                holder.voiceTime.setText("00:" + histories.get(position).getDuration() + "s");
                            }
                        }
                        //语音消息点击
                        holder.voicell.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //语音加载期间，忽略点击
                                if (exoPlayer != null && exoPlayer.getPlaybackState() == Player.STATE_BUFFERING) {
                                    return;
                                }
                                // If a clip is playing it is stopped first; a click on that same
                                // row only stops it, while a click on another row stops the old
                                // clip and starts this one. With no player, or one that is not
                                // playing, the click plays this row.
                                if (exoPlayer != null && exoPlayer.isPlaying()){
                                    stopAudio(holder.voiceWave, holder.voicePlayIcon);
                                    if (oldPlayicon != holder.voicePlayIcon){
                                        playAudio(histories.get(position).getLinks().get(0), holder.voiceWave, holder.voicePlayIcon);
                                    }
                                }else {
                                    playAudio(histories.get(position).getLinks().get(0), holder.voiceWave, holder.voicePlayIcon);
                                }
                                // This row becomes the tracked one even when the click only
                                // stopped it.
                                oldPlayicon = holder.voicePlayIcon;
                                oldWave = holder.voiceWave;
                                oldPosition = position;
                            }
                        });
                        break;
                }
            }

            @Override
            public int getItemCount() {
                return histories.size();
            }
        };
        binding.mywavefgRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.mywavefgRv.setAdapter(adapter);
    }

    /**
     * 查询心觅波历史记录
     */
    private void getWaveHistory() {
        // Asks for page pageNumber of 10 entries for the stored user id.
        isLoading = true;
        JSONObject dic = new JSONObject();
        try {
            dic.put("userId", SPUtils.getUserId());
            dic.put("size", "10");
            dic.put("current", pageNumber + "");
        } catch (JSONException e) {
            // A JSONException while building the body is rethrown unchecked, so no request is
            // sent.
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.WAVE_HISTORY, dic.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String message, JSONObject data) {
                isLoading = false;
                // The list is cleared only when a page-1 reply arrives, so old rows stay visible
                // while the request runs.
                if (pageNumber == 1) {
                    histories.clear();
                }
                // A reply without a "list" array adds nothing and is ignored without a log; for
                // page 1 the list has already been cleared.
                try {
                    JSONArray list = data.getJSONArray("list");
                    for (int i = 0; i < list.length(); i++) {
                        MyWaveHistory history = new Gson().fromJson(list.get(i).toString(), MyWaveHistory.class);
                        histories.add(history);
                    }
                } catch (JSONException e) {
                }
                adapter.notifyDataSetChanged();
                binding.mywavefgRefreshLayout.finishRefresh();
                binding.mywavefgRefreshLayout.finishLoadMore();
                // The empty view follows the size of the whole list, so an empty later page leaves
                // it hidden while an empty page 1 shows it.
                if (histories.size() == 0){
                    binding.mywavefgNullview.setVisibility(View.VISIBLE);
                }else {
                    binding.mywavefgNullview.setVisibility(View.GONE);
                }
            }

            @Override
            public void failure(String errCode, String msg) {
                // A failure keeps the list and the empty view as they were, and steps pageNumber
                // back so the failed page is requested again.
                isLoading = false;
                if (pageNumber > 1) {
                    pageNumber--;
                }
                binding.mywavefgRefreshLayout.finishRefresh();
                binding.mywavefgRefreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * 设置控件背景（边框、背景色、圆角）
     *
     * @param strokeColor 边框颜色
     * @param fillColor   背景色
     * @param cornerRadius 圆角数值
     */
    private GradientDrawable setViewBg(int strokeColor, int fillColor, float cornerRadius) {
        // Builds a new rectangle on each call and converts the 1dp stroke and the corner radius
        // from dp to pixels with Utils.dip2px; a radius of 10 becomes 10dp.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(fillColor);
        gradientDrawable.setStroke(Utils.dip2px(getActivity(), 1), strokeColor);
        gradientDrawable.setCornerRadius(Utils.dip2px(getActivity(), cornerRadius));
        return gradientDrawable;
    }

    /**
     * 播放音频
     */
    private void playAudio(String voiceUrl, ImageView wave, ImageView playIcon) {
        //点击一个消息后取消上一个播放状态
        if (oldWave != null){
            oldWave.clearAnimation();
            oldWave.setImageResource(R.mipmap.pvaitem_audio_wave);
            oldPlayicon.setImageResource(R.mipmap.pvaitem_audio_play);
        }
        // The wave image is switched to the animation resource and its drawable is cast to
        // AnimationDrawable, so that resource must be an animation list; the frames start before
        // the audio has loaded.
        wave.setImageResource(R.drawable.voiceplay_animation);
        playIcon.setImageResource(R.mipmap.pvaitem_audio_pause);
        AnimationDrawable voiceAnimationDrawable = (AnimationDrawable) wave.getDrawable();
        voiceAnimationDrawable.start();
        // Any earlier player is released before a new one is built on the application context, so
        // each clip gets a new player.
        if (exoPlayer != null) {
            exoPlayer.release();
        }
        exoPlayer = new ExoPlayer.Builder(XMApplication.application).build();
        MediaItem mediaItem = MediaItem.fromUri(Uri.parse(voiceUrl));
        exoPlayer.setMediaItem(mediaItem);
        // play only asks the player to start once it is ready, so the player buffers first; the
        // row's click listener ignores clicks during that time.
        exoPlayer.prepare();
        exoPlayer.play();
        //语音播放完成后，停止动画，关闭播放器，图片恢复原样
        exoPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                Player.Listener.super.onPlaybackStateChanged(playbackState);
                if (Player.STATE_ENDED == playbackState) {
                    stopAudio(wave, playIcon);
                }
            }
        });
    }

    /**
     * 停止音频播放
     */
    private void stopAudio(ImageView wave, ImageView playIcon) {
        // Stops and releases the player, then resets the given row and the tracked row to idle
        // images; setting the still wave image replaces the frame animation started in playAudio.
        if (exoPlayer != null) {
            exoPlayer.stop();
            exoPlayer.release();
            exoPlayer = null;
        }
        wave.clearAnimation();
        wave.setImageResource(R.mipmap.pvaitem_audio_wave);
        playIcon.setImageResource(R.mipmap.pvaitem_audio_play);
        //点击当前消息后，取消上一个消息播放状态
        if (oldWave != null){
            oldWave.clearAnimation();
            oldWave.setImageResource(R.mipmap.pvaitem_audio_wave);
            oldPlayicon.setImageResource(R.mipmap.pvaitem_audio_play);
        }
    }

    /**
     * 时间戳转时间
     *
     * @param time  时间戳
     * @param param 时间格式
     */
    private String timeFormat(long time, String param) {
        // The timestamp is read as milliseconds and formatted by a new SimpleDateFormat in the
        // device's default time zone and locale; the list's pattern gives a four-digit year, month
        // and day, then 24-hour hours and minutes.
        SimpleDateFormat sdf = new SimpleDateFormat(param);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return sdf.format(calendar.getTime());
    }

    /**
     * Holds the views of one history row; onBindViewHolder shows or hides the text, photo and
     * voice groups, and compares voicePlayIcon by identity to track which row is playing.
     */
    class MyWaveHolder extends RecyclerView.ViewHolder {
        private LinearLayout msgll;
        private ImageView titleIcon;
        private TextView title;
        private TextView time;
        private TextView replybtn;
        private TextView content;
        private RoundedImageView photo;
        private LinearLayout voicell;
        private View spaceView;
        private TextView voiceTime;
        private ImageView voiceWave;
        private ImageView voicePlayIcon;

        public MyWaveHolder(@NonNull View itemView) {
            super(itemView);
            msgll = (LinearLayout) itemView.findViewById(R.id.mywavefgitem_msgll);
            titleIcon = (ImageView) itemView.findViewById(R.id.mywavefgitem_title_icon);
            title = (TextView) itemView.findViewById(R.id.mywavefgitem_title);
            time = (TextView) itemView.findViewById(R.id.mywavefgitem_time);
            replybtn = (TextView) itemView.findViewById(R.id.mywavefgitem_replybtn);
            content = (TextView) itemView.findViewById(R.id.mywavefgitem_content);
            photo = (RoundedImageView) itemView.findViewById(R.id.mywavefgitem_photo);
            voicell = (LinearLayout) itemView.findViewById(R.id.mywavefgitem_voicell);
            spaceView = itemView.findViewById(R.id.mywavefgitem_spaceview);
            voiceTime = (TextView) itemView.findViewById(R.id.mywavefgitem_voicetime);
            voiceWave = (ImageView) itemView.findViewById(R.id.mywavefgitem_voicewave);
            voicePlayIcon = (ImageView) itemView.findViewById(R.id.mywavefgitem_voiceplayicon);
        }
    }
}
