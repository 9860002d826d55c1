/*
 * Hub screen that links to the profile sections. It makes the status bar translucent with light
 * icons and sets a spacer view to the status bar height. Each entry logs a TalkingData event with
 * a fixed label and no parameters, then starts the matching activity. No data passes between these
 * screens through this class.
 */
package com.braberia.dating.home;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.jaeger.library.StatusBarUtil;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.EditbaseinfoAtyBinding;
import com.braberia.dating.mbti.MBTIHomeAty;
import com.braberia.dating.my.EditInfoAty;
import com.braberia.dating.my.MyStyleAty;
import com.braberia.dating.my.RedGreenLineAty;
import com.braberia.dating.utils.Utils;
import com.tendcloud.tenddata.TalkingDataSDK;

public class EditBaseInfoAty extends BaseActivity<EditbaseinfoAtyBinding> {
    @Override
    protected void initViews() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
        // The spacer takes the status bar height from Utils.getStatusBarHeight, so content laid
        // out after it starts below the translucent bar instead of under it.
        ViewGroup.LayoutParams layoutParams = binding.editbaseinfoStatebar.getLayoutParams();
        layoutParams.height = Utils.getStatusBarHeight(this);
        binding.editbaseinfoStatebar.setLayoutParams(layoutParams);

        binding.editbaseinfoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.editbaseinfoBaseinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click logs its event before starting the activity, so a click is recorded
                // even if the user leaves the next screen at once.
                TalkingDataSDK.onEvent(EditBaseInfoAty.this,"基本资料去完善的点击",null);
                Intent intent = new Intent(EditBaseInfoAty.this, EditInfoAty.class);
                startActivity(intent);
            }
        });


        binding.editbaseinfoLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TalkingDataSDK.onEvent(EditBaseInfoAty.this,"红绿线的点击",null);
                Intent intent = new Intent(EditBaseInfoAty.this, RedGreenLineAty.class);
                startActivity(intent);
            }
        });

        binding.editbaseinfoMbti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TalkingDataSDK.onEvent(EditBaseInfoAty.this,"MBTI的点击",null);
                Intent intent = new Intent(EditBaseInfoAty.this, MBTIHomeAty.class);
                startActivity(intent);
            }
        });
        binding.editbaseinfoStyle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TalkingDataSDK.onEvent(EditBaseInfoAty.this,"人际合作风格的点击",null);
                Intent intent = new Intent(EditBaseInfoAty.this, MyStyleAty.class);
                startActivity(intent);
            }
        });
        // Opens CoreTestHomeAty, the screen that CoreTestSortAty asks ActivityManager to finish by
        // class name after its last step.
        binding.editbaseinfoCore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TalkingDataSDK.onEvent(EditBaseInfoAty.this,"亲密关系核心需求的点击",null);
                Intent intent = new Intent(EditBaseInfoAty.this, CoreTestHomeAty.class);
                startActivity(intent);
            }
        });
    }
}
