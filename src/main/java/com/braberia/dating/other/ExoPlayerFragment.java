/*
 * Plays the video at one URL in a looping player shown in the layout's player view. newInstance
 * stores the URL under the "url" argument, and initView reads it back, builds the player, loads
 * the item and prepares it. initView does not call play, so playback starts only when playVideo is
 * called. pauseVideo and onPause pause it, and releaseVideo (called from onDestroy) frees the
 * player and nulls the field, so every later call does nothing.
 */
package com.braberia.dating.other;

import android.os.Bundle;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import com.braberia.dating.base.BaseFragment;
import com.braberia.dating.databinding.ExoplayerFragmentBinding;

public class ExoPlayerFragment extends BaseFragment<ExoplayerFragmentBinding> {
    /**
     * Exists from initView until releaseVideo sets it to null; each method checks for null before
     * using it.
     */
    private ExoPlayer player;
    private String videoURL;

    public static ExoPlayerFragment newInstance(String url) {
        ExoPlayerFragment fragment = new ExoPlayerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            videoURL = getArguments().getString("url");
        }

        //创建对象
        player = new ExoPlayer.Builder(getActivity()).build();
        //视频播放view绑定播放器
        binding.exoplayerfgPlayer.setPlayer(player);
        //视频资源
        MediaItem mediaItem = MediaItem.fromUri(videoURL);
        //放入视频资源对象
        player.setMediaItem(mediaItem);
        //准备播放
        player.prepare();

        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                // STATE_ENDED fires when playback reaches the end of the item; seeking to 0,
                // preparing and playing again makes the video loop instead of stopping on its last
                // frame.
                if (playbackState == Player.STATE_ENDED) {
                    //視頻播放結束處理
                    player.seekTo(0);
                    player.prepare();
                    player.play();
                }
            }
        });
    }

    public void playVideo() {
        if (player != null) {
            player.play();
        }
    }

    public void releaseVideo() {
        if (player != null) {
            player.release();
            // Nulling the field turns the later playVideo, pauseVideo and onPause calls into
            // no-ops instead of calls on a released player.
            player = null;
        }
    }

    public void pauseVideo() {
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseVideo();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            player.pause();
        }
    }
}
