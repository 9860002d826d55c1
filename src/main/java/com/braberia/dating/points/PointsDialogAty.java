/*
 * Shows a brief points-earned screen with a GIF, a completion sound and the text from the score
 * extra, then closes itself after 1000 ms. finish is overridden so the MediaPlayer started in
 * initViews is released whenever the screen closes through it.
 */
package com.braberia.dating.points;

import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Handler;

import com.jaeger.library.StatusBarUtil;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.PointsdialogAtyBinding;
import com.braberia.dating.other.XMApplication;
import com.braberia.dating.utils.Utils;

import pl.droidsonroids.gif.GifDrawable;

public class PointsDialogAty extends BaseActivity<PointsdialogAtyBinding>{

    private String score;
    /**
     * Shared by all instances; the delayed task posted in initViews calls finish on the instance
     * that posted it.
     */
    private static Handler handler=new Handler();
    private MediaPlayer mediaPlayer;

    @Override
    protected void initViews() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);

        score = getIntent().getStringExtra("score");

        binding.pointsdialogatyLl.setBackground(setViewBg(0xffffffff,0xffffffff,10));

        playAudio();

        GifDrawable gifDrawable = null;
        // A GIF that fails to load is only logged, which leaves the image view empty while the
        // rest of the screen still works.
        try {
            gifDrawable = new GifDrawable(getResources(), R.mipmap.points_dialog_img);
            binding.pointsdialogatyIv.setImageDrawable(gifDrawable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.pointsdialogatyTv.setText("积分+" + score);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        },1000);
    }

    /**
     * 设置圆角背景
     *
     * @param storkid 线填充色
     * @param solid   填充色
     * @param rid     圆角弧度
     */
    private static GradientDrawable setViewBg(int storkid, int solid, float rid) {
        GradientDrawable gradientDrawable = new GradientDrawable();//创建drawable
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(solid);
        // Draws a 1 dp stroke in storkid over a solid fill, with corners of rid dp; both sizes go
        // through Utils.dip2px.
        gradientDrawable.setStroke(Utils.dip2px(XMApplication.application, 1), storkid);
        gradientDrawable.setCornerRadius(Utils.dip2px(XMApplication.application, rid));

        return gradientDrawable;
    }

    /**
     * 播放任务完成音效
     */
    private void playAudio(){
        mediaPlayer = MediaPlayer.create(this, R.raw.points_task_finish);
        // 不循环播放
        mediaPlayer.setLooping(false);
        mediaPlayer.start();

    }

    @Override
    public void finish() {
        super.finish();
        // stopAudio nulls the field after releasing, so a second finish call does nothing to the
        // player.
        stopAudio();
    }

    /**
     * 停止音频播放
     */
    private void stopAudio(){
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
