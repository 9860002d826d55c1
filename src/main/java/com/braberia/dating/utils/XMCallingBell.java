package com.braberia.dating.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.media.ToneGenerator;
import android.net.Uri;

/**
 * Call sounds: the ringtone for an incoming call and the ringback tone while an outgoing call is
 * dialing. Only one plays at a time, until stopMusic.
 */
public class XMCallingBell {

    private final Context context;
    private MediaPlayer mediaPlayer;
    private ToneGenerator toneGenerator;

    public XMCallingBell(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Loops the phone's default ringtone.
     */
    public void startRing() {
        stopMusic();
        Uri ringtone = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        if (ringtone == null) {
            return;
        }
        MediaPlayer player = new MediaPlayer();
        try {
            player.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build());
            player.setDataSource(context, ringtone);
            player.setLooping(true);
            player.prepare();
            player.start();
            mediaPlayer = player;
        } catch (Exception e) {
            // No playable ringtone: the call still comes in, silently.
            player.release();
        }
    }

    /**
     * Plays the ringback tone on the call stream until stopMusic.
     */
    public void startDialingMusic() {
        stopMusic();
        try {
            toneGenerator = new ToneGenerator(AudioManager.STREAM_VOICE_CALL, 80);
            toneGenerator.startTone(ToneGenerator.TONE_SUP_RINGTONE);
        } catch (RuntimeException e) {
            toneGenerator = null;
        }
    }

    public void stopMusic() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                // Already stopped.
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (toneGenerator != null) {
            toneGenerator.stopTone();
            toneGenerator.release();
            toneGenerator = null;
        }
    }
}
