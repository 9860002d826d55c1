/*
 * Binds a phone number to a third-party login identified by the openId and nickname intent extras.
 * The user first requests an SMS code in getMsgCode, which starts a 60 second resend countdown,
 * then submits phone and code in userLogin. On success, the token, user id and account are stored,
 * bindPhone links the third-party account, and the reply's status routes either to RegAty or to
 * getUserInfo. getUserInfo stores the profile and opens MainActivity, adding YoungModeAty when
 * childopenStatus is 1. onDestroy cancels any running countdown.
 */
package com.braberia.dating.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.BindphoneAtyBinding;
import com.braberia.dating.my.YoungModeAty;
import com.braberia.dating.other.Constant;
import com.braberia.dating.other.MainActivity;
import com.braberia.dating.utils.ActivityManager;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.Utils;
import com.braberia.dating.utils.XMHTTP;
import com.tendcloud.tenddata.TalkingDataSDK;

import org.json.JSONException;
import org.json.JSONObject;

public class BindPhoneAty extends BaseActivity<BindphoneAtyBinding> {
    /**
     * Resend countdown created by startTimer; kept so onDestroy can cancel it.
     */
    private CountDownTimer timer;
    /**
     * initViews replaces these defaults with the intent extras; getStringExtra returns null when
     * an extra is absent. Both values are sent in the login and bind requests.
     */
    private String openId = "", nickname = "";

    @Override
    protected void initViews() {
        binding.bindphoneTitlebar.commontitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        openId = getIntent().getStringExtra("openId");
        nickname = getIntent().getStringExtra("nickname");

        binding.bindphoneGetcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getMsgCode();
            }
        });
        binding.bindphoneBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userLogin();
            }
        });
        // Each input shows fake-bold text while it holds at least one character and reverts to
        // normal text when emptied.
        binding.bindphonePhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    binding.bindphonePhone.getPaint().setFakeBoldText(true);
                }else {
                    binding.bindphonePhone.getPaint().setFakeBoldText(false);
                }
            }
        });
        binding.bindphoneCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    binding.bindphoneCode.getPaint().setFakeBoldText(true);
                }else {
                    binding.bindphoneCode.getPaint().setFakeBoldText(false);
                }
            }
        });
    }

    /**
     * Validates the untrimmed phone text, unlike userLogin, before asking for a code. Empty input
     * and input rejected by Utils.isPhoneNumber each show their own toast and return without a
     * request. On success, the get-code button is replaced by the countdown tip; on failure, the
     * button is shown again.
     */
    private void getMsgCode() {
        if (binding.bindphonePhone.getText().toString().equals("")) {
            Toast.makeText(this, "请输入手机号!", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!Utils.isPhoneNumber(binding.bindphonePhone.getText().toString())) {
            Toast.makeText(this, "手机号码不正确!", Toast.LENGTH_SHORT).show();
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", binding.bindphonePhone.getText().toString());
        }catch (JSONException e){
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.LOGIN_MSG, jsonObject.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject data) {
                Toast.makeText(BindPhoneAty.this, msg, Toast.LENGTH_SHORT).show();
                binding.bindphoneGetcode.setVisibility(View.GONE);
                binding.bindphoneCodetip.setVisibility(View.VISIBLE);
                startTimer();
            }

            @Override
            public void failure(String code, String msg) {
                binding.bindphoneGetcode.setVisibility(View.VISIBLE);
                binding.bindphoneCodetip.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Counts down 60000 ms in 1000 ms ticks and shows the seconds left in the tip; integer
     * division truncates, so 4999 ms left shows 4s. When the countdown finishes, the get-code
     * button returns and the tip hides. Each call replaces the field with a new timer.
     */
    private void startTimer(){
        timer = new CountDownTimer(60000,1000) {
            @Override
            public void onTick(long l) {
                binding.bindphoneCodetip.setText("重新发送" + l/1000 + "s");
            }

            @Override
            public void onFinish() {
                binding.bindphoneGetcode.setVisibility(View.VISIBLE);
                binding.bindphoneCodetip.setVisibility(View.GONE);
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching views after the activity is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    /**
     * Checks, in order, that the phone is present, that the code is present and that the phone
     * format is valid, all on trimmed text, and stops at the first failure with a toast. The
     * request carries loginType 4 and the openId extra; a JSONException while building it is
     * ignored.
     */
    private void userLogin(){
        if (binding.bindphonePhone.getText().toString().trim().equals("")){
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (binding.bindphoneCode.getText().toString().trim().equals("")){
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!Utils.isPhoneNumber(binding.bindphonePhone.getText().toString().trim())){
            Toast.makeText(this, "手机号输入不正确", Toast.LENGTH_SHORT).show();
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", binding.bindphonePhone.getText().toString().trim());
            jsonObject.put("verify", binding.bindphoneCode.getText().toString().trim());
            jsonObject.put("loginType", "4");
            jsonObject.put("openId", openId);
        }catch (JSONException e){}
        XMHTTP.jsonPost(Constant.USER_LOGIN, jsonObject.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject data) {
                try {
                    // The user id must be stored before bindPhone runs, because bindPhone reads it
                    // back through SPUtils.getUserId.
                    SPUtils.setLoginToken(data.getString("token"));
                    SPUtils.setUserId(data.getString("userId"));
                    SPUtils.setAccount(data.getString("account"));
                    SPUtils.setPhoneNumber(binding.bindphonePhone.getText().toString().trim());
                    // bindPhone runs on every successful login before the status is checked, and
                    // its reply arrives independently of the navigation below.
                    bindPhone("0");
                    // Status 1 opens RegAty; status 2 records the login with TalkingData and loads
                    // the profile; any other value does nothing further. A missing key is rethrown
                    // as a RuntimeException.
                    switch (data.getString("status")){
                        case "1":
                            //未创建账户
                            Intent intent = new Intent(BindPhoneAty.this, RegAty.class);
                            startActivity(intent);
                            break;
                        case "2":
                            //已有账户
                            TalkingDataSDK.onLogin(SPUtils.getUserId(), null);
                            getUserInfo();
                            break;
                    }
                }catch (JSONException e){
                    throw new RuntimeException(e);
                }
            }
            @Override
            public void failure(String code, String msg) {}
        });
    }

    /**
     * Saves the returned profile string, then starts MainActivity and, when SPUtils.getUserInfo
     * reports childopenStatus 1, YoungModeAty on top of it. Finally it closes this screen and,
     * through ActivityManager by class name, PrivacyAty. On failure the user stays here.
     */
    private void getUserInfo(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
        }catch (JSONException e){
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.USER_INFO, jsonObject.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject data) {
                SPUtils.setUserInfo(data.toString());
                Intent intent = new Intent(BindPhoneAty.this, MainActivity.class);
                startActivity(intent);
                if (SPUtils.getUserInfo().getChildopenStatus() == 1){
                    //绑定手机之后判断是否开通了未成年模式
                    Intent intent2 = new Intent(BindPhoneAty.this, YoungModeAty.class);
                    startActivity(intent2);
                }
                finish();
                ActivityManager.finishOneActivity(PrivacyAty.class.getName());
            }

            @Override
            public void failure(String code, String msg) {
            }
        });
    }

    /**
     * userLogin first sends this with comfirm 0. A failure with code 1001 resends the same request
     * with comfirm 1, and other failures are dropped. thirdPartyUserAccount carries the nickname
     * extra. On success, LoginAty is closed through ActivityManager by class name.
     */
    private void bindPhone(String comfirm){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
            jsonObject.put("comfirm", comfirm);
            jsonObject.put("loginType", "4");
            jsonObject.put("openId", openId);
            jsonObject.put("thirdPartyUserAccount", nickname);
        }catch (JSONException e){
        }
        XMHTTP.jsonPost(Constant.WECHAT_BIND_PHONE, jsonObject.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject data) {
                ActivityManager.finishOneActivity(LoginAty.class.getName());
            }

            @Override
            public void failure(String code, String msg) {
                if (code.equals("1001")){
                    bindPhone("1");
                }
            }
        });
    }
}
