/*
 * Signs a user in with a phone number and an SMS verification code. getMsgCode checks the number
 * and posts it to the code endpoint. On success it hides the send button and startTimer shows a
 * 60-second countdown in its place. login posts the phone and code and saves the returned token,
 * user id and account. It then opens registration, or for an existing user calls getUserInfo,
 * which caches the profile and moves on to the main screen. The timer field is the only state
 * these steps share, and onDestroy cancels it.
 */
package com.braberia.dating.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.LoginAtyBinding;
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

public class LoginAty extends BaseActivity<LoginAtyBinding> {

    /**
     * Countdown shown in place of the send button; it stays null until the first code request
     * succeeds, and each startTimer call reassigns it.
     */
    private CountDownTimer timer;

    @Override
    protected void initViews() {

        binding.loginatyTitlebar.commontitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.loginatyGetcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This event is logged before any validation, so it counts every tap, including
                // ones getMsgCode rejects; getMsgCode logs a second event only after its checks
                // pass.
                TalkingDataSDK.onEvent(LoginAty.this, "获取验证码点击", null);
                getMsgCode();
            }
        });
        binding.loginatyLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TalkingDataSDK.onEvent(LoginAty.this, "登录点击", null);
                login();
            }
        });
        binding.loginatyPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Bold marks that the field has content; the check runs after every edit so clearing
            // the field returns it to normal weight.
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    binding.loginatyPhone.getPaint().setFakeBoldText(true);
                } else {
                    binding.loginatyPhone.getPaint().setFakeBoldText(false);
                }
            }
        });
        // Same bold-while-filled behaviour as the phone field, applied to the code field.
        binding.loginatyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    binding.loginatyCode.getPaint().setFakeBoldText(true);
                } else {
                    binding.loginatyCode.getPaint().setFakeBoldText(false);
                }
            }
        });
    }

    private void getMsgCode() {
        // The empty check comes first so an empty field gets its own prompt and never reaches
        // Utils.isPhoneNumber.
        if (binding.loginatyPhone.getText().toString().equals("")) {
            Toast.makeText(LoginAty.this, "请输入手机号!", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!Utils.isPhoneNumber(binding.loginatyPhone.getText().toString())) {
            Toast.makeText(LoginAty.this, "手机号码不正确!", Toast.LENGTH_SHORT).show();
            return;
        }
        TalkingDataSDK.onEvent(LoginAty.this, "获取验证码按钮点击", null);
        // The sent-tip text appears before the request returns, so it stays visible even when the
        // server reports failure.
        binding.loginatySendtip.setText("验证码已发送至 "+binding.loginatyPhone.getText().toString());
        binding.loginatySendtip.setVisibility(View.VISIBLE);
        JSONObject object = new JSONObject();
        try {
            object.put("phone", binding.loginatyPhone.getText().toString());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // Success hides the send button and starts the countdown, so no new code can be requested
        // until it ends; failure shows the button again so the user can retry.
        XMHTTP.jsonPost(Constant.LOGIN_MSG, object.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject data) {
                Toast.makeText(LoginAty.this, msg, Toast.LENGTH_SHORT).show();
                binding.loginatyGetcode.setVisibility(View.GONE);
                binding.loginatyCodetip.setVisibility(View.VISIBLE);
                startTimer();
            }

            @Override
            public void failure(String state, String msg) {
                binding.loginatyGetcode.setVisibility(View.VISIBLE);
                binding.loginatyCodetip.setVisibility(View.GONE);
            }
        });
    }

    private void startTimer() {
        // Runs 60000 ms with a tick every 1000 ms; seconds are truncated by integer division, so
        // 59400 ms left shows 59s. onFinish shows the send button again and hides the label.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long sec = millisUntilFinished / 1000;
                binding.loginatyCodetip.setText("重新发送" + sec + "s");
            }

            @Override
            public void onFinish() {
                binding.loginatyGetcode.setVisibility(View.VISIBLE);
                binding.loginatyCodetip.setVisibility(View.GONE);
            }
        };
        timer.start();
    }

    /**
     * Uses the same checks as getMsgCode plus an empty-code check. The phone-empty message wins
     * when both fields are empty. loginType is "1" here and "4" in userLogin, which sends an
     * openId instead of a phone and code.
     */
    private void login() {
        if (binding.loginatyPhone.getText().toString().equals("")) {
            Toast.makeText(LoginAty.this, "请输入手机号!", Toast.LENGTH_SHORT).show();
            return;
        }
        if (binding.loginatyCode.getText().toString().equals("")) {
            Toast.makeText(LoginAty.this, "请输入验证码!", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!Utils.isPhoneNumber(binding.loginatyPhone.getText().toString())) {
            Toast.makeText(LoginAty.this, "手机号码不正确!", Toast.LENGTH_SHORT).show();
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("phone", binding.loginatyPhone.getText().toString());
            object.put("verify", binding.loginatyCode.getText().toString());
            object.put("loginType", "1");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.USER_LOGIN, object.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject data) {
                try {
                    // The credentials are saved before status is read, so both branches find the
                    // token and user id in SPUtils. A missing key throws JSONException, which is
                    // rethrown unchecked. The stored phone is trimmed, while the request body used
                    // the untrimmed text.
                    SPUtils.setLoginToken(data.getString("token"));
                    SPUtils.setUserId(data.getString("userId"));
                    SPUtils.setAccount(data.getString("account"));
                    SPUtils.setPhoneNumber(binding.loginatyPhone.getText().toString().trim());
                    String status = data.getString("status");
                    // Any status other than "1" or "2" does nothing, and the user stays on this
                    // screen.
                    switch (status) {
                        case "1":
                            //注册
                            Intent regIntent = new Intent(LoginAty.this, RegAty.class);
                            startActivity(regIntent);
                            break;
                        case "2":
                            // The analytics login is recorded only for existing users, using the
                            // id saved just above.
                            TalkingDataSDK.onLogin(SPUtils.getUserId(), null);
                            //主页
                            getUserInfo();
                            break;
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void failure(String state, String msg) {

            }
        });
    }

    /**
     * Reads the user id that login or userLogin saved, so it must run after one of them succeeds.
     * On success it caches the whole data object as user info and opens the main screen. When
     * getChildopenStatus is 1 it opens YoungModeAty on top. It then finishes this screen and asks
     * ActivityManager to close PrivacyAty by class name.
     */
    private void getUserInfo() {
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SPUtils.getUserId());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.USER_INFO, object.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject data) {
                SPUtils.setUserInfo(data.toString());
                Intent intent = new Intent(LoginAty.this, MainActivity.class);
                startActivity(intent);
                if(SPUtils.getUserInfo().getChildopenStatus() == 1){
                    Intent intentchild = new Intent(LoginAty.this, YoungModeAty.class);
                    startActivity(intentchild);
                }
                finish();
                ActivityManager.finishOneActivity(PrivacyAty.class.getName());
            }

            @Override
            public void failure(String state, String msg) {

            }
        });
    }

    /**
     * Asks the server whether an openId has a phone bound. A value of 0 opens BindPhoneAty with
     * the openId and nickname, and 1 logs in through userLogin. Other values and any parse error
     * are dropped silently.
     */
    private void chekWechatBindStatus(String openId, String nickName) {
        JSONObject object = new JSONObject();
        try {
            object.put("loginType", "4");
            object.put("openId", openId);
        } catch (Exception e) {
        }
        XMHTTP.jsonPost(Constant.CHECK_WECHAT_BIND_STATUS, object.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String message, JSONObject data) {
                try {
                    int isPhoneBind = data.getInt("isPhoneBind");
                    switch (isPhoneBind) {
                        case 0: //未绑定手机号
                            Intent intent = new Intent(LoginAty.this, BindPhoneAty.class);
                            intent.putExtra("openId", openId);
                            intent.putExtra("nickname", nickName);
                            startActivity(intent);
                            break;
                        case 1: //已绑定
                            userLogin(openId);
                            break;
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void failure(String message, String msg) {

            }
        });
    }

    /**
     * Logs in by openId with phone, verify and pushToken sent as empty strings. The reply is
     * handled exactly as in login, including saving the phone field's current text.
     */
    private void userLogin(String openId) {
        JSONObject object = new JSONObject();
        try {
            object.put("phone", "");
            object.put("verify", "");
            object.put("pushToken", "");
            object.put("loginType", "4");
            object.put("openId", openId);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.USER_LOGIN, object.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject data) {
                try {
                    SPUtils.setLoginToken(data.getString("token"));
                    SPUtils.setUserId(data.getString("userId"));
                    SPUtils.setAccount(data.getString("account"));
                    SPUtils.setPhoneNumber(binding.loginatyPhone.getText().toString().trim());
                    String status = data.getString("status");
                    switch (status) {
                        case "1":
                            //注册
                            Intent regIntent = new Intent(LoginAty.this, RegAty.class);
                            startActivity(regIntent);
                            break;
                        case "2":
                            TalkingDataSDK.onLogin(SPUtils.getUserId(), null);
                            //主页
                            getUserInfo();
                            break;
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void failure(String state, String msg) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks, which would otherwise write to the views of a destroyed
        // activity.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
