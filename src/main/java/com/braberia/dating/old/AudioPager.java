/*
 * Shows audio posts as a vertical, full-screen pager with one shared ExoPlayer that plays the post
 * on the current page. Posts are fetched from the server in pages into a list whose index i is
 * both page i and media item i in the player's playlist; a refresh rebuilds both and a load-more
 * appends to both. Selecting a page seeks the player to that index, and a self-rescheduling 500 ms
 * runnable feeds playback position into the visible page's SeekBar through a Handler. A player
 * listener swaps the play icon and wave animation when playback starts or stops. getAudioView must
 * be called before setPagerState, which starts or stops playback when the host shows or hides the
 * pager.
 */
package com.braberia.dating.old;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.ctetin.expandabletextviewlibrary.app.StatusType;
import com.google.gson.Gson;
import com.braberia.dating.R;
import com.braberia.dating.model.SquareItem;
import com.braberia.dating.my.SendAudioAty;
import com.braberia.dating.other.Constant;
import com.braberia.dating.other.XMApplication;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.XMHTTP;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Owns the pager views, the post list, the player and the progress ticker, and keeps them in step;
 * it expects a Context that is an Activity, since the player listener casts it to run work on the
 * UI thread.
 */
public class AudioPager {
    private ViewPager2 vp;
    private SmartRefreshLayout refreshLayout;
    private RelativeLayout dialogView;
    private TextView dialogOk, dialogCancel;
    /**
     * Paging cursor copied from the last successful response and sent back only on load-more
     * requests; it starts empty and a refresh does not send it.
     */
    private String time = "";
    /**
     * Index i here is page i in the adapter and media item i in the player's playlist, which is
     * why startPlayVoice can seek to the page position directly.
     */
    private ArrayList<SquareItem> users = new ArrayList<>();
    private RecyclerView.Adapter<AudioPagerHolder> adapter;
    private Context context;
    /**
     * Gates startPlayVoice so the player only starts while the host reports the pager as visible
     * through setPagerState.
     */
    private boolean audioPagerIsShow = false;
    /**
     * Created lazily by updateExoplayerList on the first non-empty response, so it stays null
     * until posts arrive and callers check for that.
     */
    private ExoPlayer exoPlayer;


    /**
     * The no-argument Handler binds to the Looper of the thread that builds this object, so
     * AudioPager has to be created on the UI thread for these SeekBar updates to be legal.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            // Update the current page's SeekBar with the playback position
            SeekBar seekBar_progress = (SeekBar) ((RecyclerView) vp.getChildAt(0)).getLayoutManager().findViewByPosition(vp.getCurrentItem()).findViewById(R.id.audiopager_item_seekBar);

            // Duration and position are in milliseconds and are narrowed to int for the SeekBar
            // range.
            seekBar_progress.setMax((int) exoPlayer.getDuration());
            seekBar_progress.setProgress((int) exoPlayer.getCurrentPosition());

        }
    };
    /**
     * Holds the repeating progress runnable so it can be removed before a new one is posted,
     * keeping a single ticker alive.
     */
    private Runnable mThread;

    public AudioPager(Context context) {
        this.context = context;
    }

    /**
     * Inflates the layout and wires the dialog buttons, then sets up the pager before the first
     * fetch so the adapter exists when the response calls notifyDataSetChanged.
     */
    public View getAudioView() {
        View view = View.inflate(context, R.layout.audio_pager, null);
        vp = view.findViewById(R.id.audiopager_vp);
        refreshLayout = view.findViewById(R.id.audiopager_refreshLayout);
        dialogView = view.findViewById(R.id.audiopager_dialog_view);
        dialogOk = view.findViewById(R.id.audiopager_dialog_ok);
        dialogCancel = view.findViewById(R.id.audiopager_dialog_cancel);
        dialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogView.setVisibility(View.GONE);
            }
        });
        // Confirming the dialog hides it and opens the audio posting screen.
        dialogOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogView.setVisibility(View.GONE);
                Intent intent = new Intent(context, SendAudioAty.class);
                context.startActivity(intent);
            }
        });
        initVp();
        setRefreshLayout();
        getUserList(true);
        return view;
    }

    /**
     * Footer load-more is turned off; more posts are instead requested from the page-change
     * callback, while pull-to-refresh reloads from the start.
     */
    private void setRefreshLayout() {
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getUserList(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getUserList(false);
            }
        });
    }

    /**
     * Builds the adapter over the shared post list and registers the page callback that drives
     * playback and paging.
     */
    private void initVp() {
        adapter = new RecyclerView.Adapter<AudioPagerHolder>() {
            @NonNull
            @Override
            public AudioPagerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.audiopager_listitem, parent, false);
                return new AudioPagerHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull AudioPagerHolder holder, int position) {
                // The adapter position is used directly as the list index, matching the media item
                // index in the player.
                SquareItem user = users.get(position);
                Glide.with(context).load(user.getImage()).circleCrop().into(holder.headPic);
                holder.nickName.setText(user.getNickname());
                holder.loveNumber.setText(user.getLikeCount());
                holder.replyNumber.setText(user.getCommentCount());
                // Toggles the single shared player, which is positioned on the current page's
                // item; the icon change comes from the player listener, not from this click.
                holder.play.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (exoPlayer != null && exoPlayer.isPlaying()) {
                            exoPlayer.pause();
                        } else {
                            exoPlayer.play();
                        }
                    }
                });
                // Passes this row's views so the like count can be updated in place once the
                // server confirms.
                holder.loveIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickPraise(user, holder.loveIcon, holder.loveNumber);
                    }
                });
                holder.replyIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, TopicDetailAty.class);
                        intent.putExtra("momentId", user.getId());
                        context.startActivity(intent);
                    }
                });
                // Tapping the expand or collapse link opens the post detail instead of expanding
                // in place.
                holder.content.setContent(user.getContent());
                holder.content.setExpandOrContractClickListener(new ExpandableTextView.OnExpandOrContractClickListener() {
                    @Override
                    public void onClick(StatusType statusType) {
                        Intent intent = new Intent(context, TopicDetailAty.class);
                        intent.putExtra("momentId", user.getId());
                        context.startActivity(intent);
                    }
                },false);
            }

            @Override
            public int getItemCount() {
                return users.size();
            }
        };
        // Each page change plays the matching media item and may request the next batch of posts.
        vp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                startPlayVoice(position);
                // Fires when the second-to-last page is selected: with 10 posts, landing on page 8
                // requests more. It is an equality check, so it fires once per reaching that page.
                if (users.size() - 2 == position) {
                    getUserList(false);
                }
            }
        });

        // Keeping two neighbours bound on each side means the current page's view is normally laid
        // out when the handler and listener look it up by position.
        vp.setOffscreenPageLimit(2);
        vp.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        vp.setAdapter(adapter);
    }

    /**
     * Posts type "3" with the user id; only load-more adds the time cursor, so a refresh always
     * starts from the first batch.
     */
    private void getUserList(boolean isRefresh) {
        JSONObject body = new JSONObject();
        try {
            body.put("userId", SPUtils.getUserId());
            body.put("type", "3");
            if (!isRefresh) {
                body.put("time", time);
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.RECOMMEND_PVA_LIST, body.toString(), isRefresh, new XMHTTP.HttpCallback() {
            @Override
            public void success(String result, JSONObject json) {
                // On refresh the list is cleared before parsing, so a response that fails to parse
                // leaves the pager empty.
                if (isRefresh) {
                    users.clear();
                }
                try {
                    if (isRefresh) {
                        // Only refresh responses decide the dialog: code "1004" shows it and any
                        // other code hides it.
                        if ("1004".equals(json.getString("code"))) {
                            dialogView.setVisibility(View.VISIBLE);
                        } else {
                            dialogView.setVisibility(View.GONE);
                        }
                    }
                    // The cursor is read before the list; if either key is missing, the exception
                    // skips the remaining parsing and the code below still runs.
                    time = json.getString("time");
                    JSONArray jsonArray = json.getJSONArray("list");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Each element is turned back into a JSON string and mapped onto
                        // SquareItem by Gson.
                        users.add(new Gson().fromJson(jsonArray.get(i).toString(), SquareItem.class));
                    }
                } catch (Exception e) {

                }
                // The playlist is synced before the adapter is notified, so page count and media
                // item count match. Both refresh indicators are then stopped, since either one may
                // have started the request.
                updateExoplayerList(isRefresh);
                adapter.notifyDataSetChanged();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void failure(String errorCode, String error) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Keeps the playlist aligned with the post list using each post's first content link. A
     * refresh rebuilds it; load-more appends only the new tail, e.g. with 10 items queued and 15
     * posts it adds indices 10 to 14.
     */
    private void updateExoplayerList(boolean isRefresh) {
        if (users.size() == 0) {
            return;
        }
        // Records whether the player was just built so the listener below is attached only once.
        boolean isNewPlayer = exoPlayer == null;
        if (isNewPlayer) {
            // Built on the application context rather than the Activity.
            exoPlayer = new ExoPlayer.Builder(XMApplication.application).build();
        }
        if (isRefresh) {
            exoPlayer.clearMediaItems();
            for (int i = 0; i < users.size(); i++) {
                MediaItem item = MediaItem.fromUri(Uri.parse(users.get(i).getContentLink().get(0)));
                exoPlayer.addMediaItem(item);
            }
        } else {
            int count = exoPlayer.getMediaItemCount();
            for (int i = count; i < users.size(); i++) {
                MediaItem item = MediaItem.fromUri(Uri.parse(users.get(i).getContentLink().get(0)));
                exoPlayer.addMediaItem(item);
            }
        }
        // Prepared after every playlist change. Repeat-one loops the current item, so the player
        // never advances to the next post by itself; page selection alone changes the item.
        exoPlayer.prepare();
        exoPlayer.setRepeatMode(Player.REPEAT_MODE_ONE);
        if (isNewPlayer) {
        exoPlayer.addListener(new Player.Listener() {
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                Player.Listener.super.onIsPlayingChanged(isPlaying);
                // When playback starts, a background thread waits 500 ms and then, on the UI
                // thread, shows the stop icon and starts the frame animation on the current page.
                if (isPlaying) {
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            try {
                                Thread.sleep(500);
                            } catch (InterruptedException e) {
                                throw new RuntimeException(e);
                            }
                            ((Activity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    View view = ((RecyclerView) vp.getChildAt(0)).getLayoutManager().findViewByPosition(vp.getCurrentItem());
                                    ImageView playIcon = view.findViewById(R.id.audiopager_item_play);
                                    playIcon.setImageResource(R.mipmap.sendaudio_icon_stop);
                                    ImageView audioWave = view.findViewById(R.id.audiopager_item_wave);
                                    audioWave.setImageResource(R.drawable.voiceplay_animation);
                                    AnimationDrawable anim = (AnimationDrawable) audioWave.getDrawable();
                                    anim.start();
                                }
                            });

                        }
                    }.start();
                } else {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            View view = ((RecyclerView) vp.getChildAt(0)).getLayoutManager().findViewByPosition(vp.getCurrentItem());
                            // The current page may not be laid out yet, so the icon reset is
                            // skipped when no view is found.
                            if (view != null) {
                                ImageView playIcon = view.findViewById(R.id.audiopager_item_play);
                                playIcon.setImageResource(R.mipmap.sendaudio_icon_play);
                                ImageView audioWave = view.findViewById(R.id.audiopager_item_wave);
                                audioWave.clearAnimation();
                                audioWave.setImageResource(R.mipmap.pvaitem_audio_wave);
                            }
                        }
                    });
                }
            }
        });
        }

        // After a refresh playback restarts at the first item, still subject to the visibility
        // gate in startPlayVoice.
        if (isRefresh) {
            startPlayVoice(0);
        }
    }

    // 发现：开始播放
    private void startPlayVoice(int position) {
        // Does nothing while the pager is hidden; setPagerState calls back in with the current
        // page when it becomes visible.
        if (!audioPagerIsShow) {
            return;
        }

        if (users.size() != 0) {
            if (exoPlayer != null) {
                // The page position doubles as the media item index; each new page starts from 0
                // ms.
                exoPlayer.seekTo(position, 0);
                exoPlayer.play();

                // Removes any earlier ticker before posting a new one, so page changes do not
                // stack several 500 ms loops.
                if (mThread != null) {
                    handler.removeCallbacks(mThread);
                    mThread = null;
                }
                mThread = new Runnable() {
                    @Override
                    public void run() {
                        // Each tick sends one message to refresh the SeekBar, then reposts itself
                        // until removed.
                        Message msg = handler.obtainMessage();
                        msg.arg1 = 0;
                        handler.sendMessage(msg);

                        // 定时器
                        handler.postDelayed(this, 500);
                    }
                };

                // 启动定时器
                handler.postDelayed(mThread, 500);
            }
        }
    }

    /**
     * Stops the progress ticker and pauses playback. It assumes the player exists; setPagerState
     * checks for null before calling it.
     */
    private void stopPlayVoice() {
        if (mThread != null) {
            handler.removeCallbacks(mThread);
            mThread = null;
        }
        if (exoPlayer.isPlaying()) {
            if (exoPlayer.isPlaying()) {
                exoPlayer.pause();
            }
        }
    }

    /**
     * Called by the host as the pager is shown or hidden. Showing resumes at the current page and
     * loads posts if none are held; hiding stops the ticker and pauses.
     */
    public void setPagerState(boolean isShow) {
        audioPagerIsShow = isShow;
        if (isShow) {
            if (exoPlayer != null) {
                startPlayVoice(vp.getCurrentItem());
            }
            if (users.size() == 0) {
                getUserList(true);
            }
        } else {
            if (exoPlayer != null) {
                stopPlayVoice();
            }
        }
    }

    /**
     * Sends type "1" for the post, and on success adjusts the shown count by parsing its current
     * text: "5" becomes "4" if the post was liked and "6" if not. The local like flag is then
     * flipped to match.
     */
    private void clickPraise(SquareItem user, ImageView loveIcon, TextView loveNumber) {
        JSONObject body = new JSONObject();
        try {
            body.put("userId", SPUtils.getUserId());
            body.put("type", "1");
            body.put("momentId", user.getId());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.RECOMMEND_PRAISE, body.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String result, JSONObject json) {
                int praiseNumber = Integer.parseInt(loveNumber.getText().toString());
                if (user.isIsLike()) {
                    loveNumber.setText((praiseNumber - 1) + "");
                } else {
                    loveNumber.setText((praiseNumber + 1) + "");
                }
                user.setIsLike(!user.isIsLike());
            }

            @Override
            public void failure(String errorCode, String error) {

            }
        });
    }

    /**
     * Looks up each row's child views once per inflated item so binding only sets content and
     * listeners.
     */
    class AudioPagerHolder extends RecyclerView.ViewHolder {
        private ImageView topbg, headPic, loveIcon, replyIcon, wave, play;
        private TextView nickName, loveNumber, replyNumber;
        private ExpandableTextView content;
        private SeekBar progress;

        public AudioPagerHolder(@NonNull View itemView) {
            super(itemView);

            headPic = itemView.findViewById(R.id.audiopager_item_headpic);
            nickName = itemView.findViewById(R.id.audiopager_item_nickname);
            content = itemView.findViewById(R.id.audiopager_item_content);
            loveIcon = itemView.findViewById(R.id.audiopager_item_loveicon);
            loveNumber = itemView.findViewById(R.id.audiopager_item_lovenumber);
            replyIcon = itemView.findViewById(R.id.audiopager_item_replyicon);
            replyNumber = itemView.findViewById(R.id.audiopager_item_replynumber);
            progress = itemView.findViewById(R.id.audiopager_item_seekBar);
            topbg = itemView.findViewById(R.id.audiopager_item_topbg);
            wave = itemView.findViewById(R.id.audiopager_item_wave);//音频动画
            play = itemView.findViewById(R.id.audiopager_item_play);//播放开始暂停

        }
    }
}
