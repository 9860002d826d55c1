/*
 * Shows whether youth mode is on, based on the stored user info, and opens YoungModePwdAty to
 * change it. While childopenStatus is 0, the back arrow and the back key close the screen; any
 * other value hides the arrow and ignores back.
 */
package com.braberia.dating.my;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.YoungModeAtyBinding;
import com.braberia.dating.utils.SPUtils;

public class YoungModeAty extends BaseActivity<YoungModeAtyBinding> {
    @Override
    protected void initViews() {
        binding.ymatyTitlebar.commontitlebarTitle.setText("青少年模式");
        binding.ymatyTitlebar.commontitlebarBack.setBackgroundColor(Color.WHITE);
        // Any value other than 0 counts as on. The state is read only in initViews, so the labels
        // keep these values while this instance lives.
        if (SPUtils.getUserInfo().getChildopenStatus() == 0) {
            binding.ymatyTitlebar.commontitlebarBack.setVisibility(View.VISIBLE);
            binding.ymatyButton.setText("开启青少年模式");
            binding.ymatyTitlebar.commontitlebarBack.setOnClickListener(v -> finish());
            binding.ymatyStatetxt.setText("青少年模式未开启");
        } else {
            binding.ymatyTitlebar.commontitlebarBack.setVisibility(View.GONE);
            binding.ymatyButton.setText("关闭青少年模式");
            binding.ymatyStatetxt.setText("青少年模式已开启");
        }
        // The same button opens the password screen both to turn the mode on and to turn it off.
        binding.ymatyButton.setOnClickListener(v -> {
            Intent intent = new Intent(YoungModeAty.this, YoungModePwdAty.class);
            startActivity(intent);
        });
    }

    @Override
    public void onBackPressed() {
        // Back is blocked while youth mode is on
        if (SPUtils.getUserInfo().getChildopenStatus() == 0) {
            super.onBackPressed();
        }
    }
}
