/*
 * Lets the user delete their account after giving a reason: the commit button logs an analytics
 * event, then cancelAccount checks that the trimmed reason is not blank, posts it with the user id
 * to the CANCEL_ACCOUNT endpoint and, on success, logs the user out through
 * XMApplication.logoutApp.
 */
package com.braberia.dating.my;

import android.view.View;
import android.widget.Toast;

import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.CancelAccountAtyBinding;
import com.braberia.dating.other.Constant;
import com.braberia.dating.other.XMApplication;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.XMHTTP;
import com.tendcloud.tenddata.TalkingDataSDK;

import org.json.JSONException;
import org.json.JSONObject;

public class CancelAccountAty extends BaseActivity<CancelAccountAtyBinding> {
    @Override
    protected void initViews() {
        binding.cancelaccountTitlebar.commontitlebarTitle.setText("注销账号");
        binding.cancelaccountTitlebar.commontitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.cancelaccountCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The analytics event fires before validation, so it is counted even when the
                // reason is empty and nothing is sent.
                TalkingDataSDK.onEvent(CancelAccountAty.this,"提交点击",null);
                cancelAccount();
            }
        });
    }

    private void cancelAccount() {
        // Whitespace-only input counts as empty, so "   " trims to "" and shows a toast; the same
        // trimmed text is what gets sent.
        if (binding.cancelaccountReason.getText().toString().trim().equals("")){
            Toast.makeText(CancelAccountAty.this,"请填写注销原因！",Toast.LENGTH_SHORT).show();
            return;
        }
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("userId",SPUtils.getUserId());
            reqObj.put("destroyReason",binding.cancelaccountReason.getText().toString().trim());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        XMHTTP.jsonPost(Constant.CANCEL_ACCOUNT, reqObj.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String res_data, JSONObject jsonObj) {
                // Logout runs only after the server confirms; a failed request leaves the user
                // signed in on this screen.
                XMApplication.logoutApp();
            }

            @Override
            public void failure(String res_data, String msg) {

            }
        });

    }
}
