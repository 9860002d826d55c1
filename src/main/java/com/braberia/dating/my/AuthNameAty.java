/*
 * Collects a real name and an ID card number, checks that both are filled in, and hands them to
 * FaceAuth.startAuth to begin identity verification. The title bar back button closes the screen.
 * A layout listener on the root view hides the auth button while the soft keyboard is open.
 */
package com.braberia.dating.my;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.AuthNameAtyBinding;
import com.braberia.dating.utils.FaceAuth;

public class AuthNameAty extends BaseActivity<AuthNameAtyBinding> {


    @Override
    protected void initViews() {

        binding.authnameTitlebar.commontitlebarTitle.setText("实名认证");
        binding.authnameTitlebar.commontitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        binding.topiclistatyAuth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank checks trim the text, but the values passed on at the end are the field
                // text as typed. A missing name stops the flow before the ID field is checked.
                if (binding.topiclistatyName.getText().toString().trim().equals("")){
                    Toast.makeText(AuthNameAty.this, "请输入真实姓名！", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (binding.topiclistatyCardid.getText().toString().trim().equals("")){
                    Toast.makeText(AuthNameAty.this, "请输入身份证号！", Toast.LENGTH_SHORT).show();
                    return;
                }

                FaceAuth.startAuth(AuthNameAty.this, binding.topiclistatyName.getText().toString(), binding.topiclistatyCardid.getText().toString());
            }
        });

        // Hide the auth button while the soft keyboard covers more than a third of the screen
        binding.authnameRootview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Runs on every layout pass. With screenHeight 1920 and a visible frame bottom of
            // 1100, keypadHeight is 820, which exceeds 640, so the button is hidden.
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                int screenHeight = getWindow().getDecorView().getRootView().getHeight();
                int keypadHeight = screenHeight - r.bottom;
                if (keypadHeight > screenHeight / 3) {
                    binding.topiclistatyAuth.setVisibility(View.GONE);
                } else {
                    binding.topiclistatyAuth.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
