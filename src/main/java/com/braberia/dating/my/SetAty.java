/*
 * Builds the settings screen: a back button, a cache-size label with a clear-cache action, and
 * entries that open AboutUsAty and SuggestActivity. Each action tap is first recorded as a
 * TalkingData event.
 */
package com.braberia.dating.my;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.SetAtyBinding;
import com.braberia.dating.utils.CacheManager;
import com.tendcloud.tenddata.TalkingDataSDK;

public class SetAty extends BaseActivity<SetAtyBinding> {

    @Override
    protected void initViews() {
        binding.setatyTitlebar.commontitlebarTitle.setText("设置");
        binding.setatyTitlebar.commontitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SetAty.this.finish();
            }
        });
        // The size is computed once when the screen opens. If CacheManager throws, the label falls
        // back to "0K".
        try {
            binding.setatyCachesize.setText(CacheManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
            binding.setatyCachesize.setText("0K");
        }
        binding.setatyClearCache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TalkingDataSDK.onEvent(SetAty.this, "清理缓存点击", null);
                // The toast is shown before clearing starts, and the label is set straight to "0K"
                // rather than measured again afterwards.
                Toast.makeText(SetAty.this, "缓存已清理!", Toast.LENGTH_SHORT).show();
                CacheManager.clearAllCache(SetAty.this);
                binding.setatyCachesize.setText("0K");
            }
        });
        binding.setatyAboutus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TalkingDataSDK.onEvent(SetAty.this, "关于我们点击", null);
                // Each navigation tap records its analytics event first and then starts the target
                // screen.
                Intent intent = new Intent(SetAty.this, AboutUsAty.class);
                SetAty.this.startActivity(intent);
            }
        });
        binding.setatySuggest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TalkingDataSDK.onEvent(SetAty.this, "意见反馈点击", null);
                Intent intent = new Intent(SetAty.this, SuggestActivity.class);
                SetAty.this.startActivity(intent);
            }
        });
    }
}
