/*
 * Shows the app's about screen with its name and version, and wires three links that each open
 * XMWebAty with a page address and a header text as intent extras; the title-bar back button
 * closes the screen.
 */
package com.braberia.dating.my;

import android.content.Intent;
import android.view.View;

import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.AboutusAtyBinding;
import com.braberia.dating.other.Constant;
import com.braberia.dating.other.XMWebAty;
import com.braberia.dating.utils.Utils;

public class AboutUsAty extends BaseActivity<AboutusAtyBinding> {

    @Override
    protected void initViews() {
        binding.aboutusatyTitlebar.commontitlebarTitle.setText("关于我们");

        // Name and version are joined by a literal V with no spaces, so a name abc with version
        // 1.2 displays as abcV1.2.
        binding.aboutusatyNameversion.setText(Utils.appName() + "V" + Utils.versionName());

        binding.aboutusatyTitlebar.commontitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.aboutusatyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The receiving screen gets the address under the key url and its header text
                // under the key title; the agreement and filing-record links below use the same
                // two keys.
                Intent intent = new Intent(AboutUsAty.this,XMWebAty.class);
                intent.putExtra("url", Constant.USER_PRIVACY);
                intent.putExtra("title","隐私政策");
                startActivity(intent);
            }
        });
        binding.aboutusatyAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AboutUsAty.this,XMWebAty.class);
                intent.putExtra("url", Constant.USER_AGREEMENT);
                intent.putExtra("title","用户协议");
                startActivity(intent);
            }
        });
        binding.aboutusatyIcptv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AboutUsAty.this,XMWebAty.class);
                intent.putExtra("url", "https://beian.miit.gov.cn");
                // The filing-record link passes an empty title instead of a label.
                intent.putExtra("title","");
                startActivity(intent);
            }
        });
    }

}
