/*
 * Runs a four-digit PIN screen for youth mode, where a hidden EditText collects the digits and
 * four box views mirror them as they are typed. PAGE_TYPE is a small state machine. With no stored
 * password the user enters a PIN and then repeats it, and a match is sent to the server to create
 * it. With a stored password the PIN is sent for verification, which toggles the mode. On server
 * success the cached UserDetail in SPUtils is rewritten, YoungModeAty is finished or relaunched,
 * and this screen closes.
 */
package com.braberia.dating.my;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.google.gson.Gson;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.YoungModePwdAtyBinding;
import com.braberia.dating.model.UserDetail;
import com.braberia.dating.other.Constant;
import com.braberia.dating.utils.ActivityManager;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.XMHTTP;

import org.json.JSONException;
import org.json.JSONObject;

public class YoungModePwdAty extends BaseActivity<YoungModePwdAtyBinding> {
    /**
     * Step codes for PAGE_TYPE: first entry of a new PIN, confirmation of that entry, and
     * verification of an existing PIN.
     */
    private final int SETPWD_TYPE = 0;
    private final int REPWD_TYPE = 1;
    private final int CHECKPWD_TYPE = 2;
    /**
     * Current step. It picks the title text and decides what a completed four-character entry
     * triggers in setNumberText.
     */
    private int PAGE_TYPE = SETPWD_TYPE;
    /**
     * Holds the first entry between the SETPWD and REPWD steps. It is reset to empty when the two
     * entries differ.
     */
    private String tempPWD = "";

    @Override
    protected void initViews() {
        // 标题栏
        binding.ympatyTitlebar.commontitlebarTitle.setText("青少年模式");
        binding.ympatyTitlebar.commontitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // ChildPasswordStatus 0 in the cached user info means no password exists yet, so the user
        // creates one. Any other value goes to verification.
        if(SPUtils.getUserInfo().getChildPasswordStatus() == 0){
            // 设置密码
            PAGE_TYPE = SETPWD_TYPE;
        }else {
            // 验证密码
            PAGE_TYPE = CHECKPWD_TYPE;
        }
        setTitleTxt();

        // 点击密码框弹出键盘
        binding.ympatyPwdview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showKeyboard();
            }
        });
        // Every edit re-renders the boxes. Detecting a complete PIN happens inside setNumberText,
        // not in this watcher.
        binding.ympatyEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(s.length() == 0){
                    setNumberText("");
                }else {
                    setNumberText(s.toString());
                }
            }
        });

        // Opens the keyboard at once, so typing can start without tapping the boxes.
        showKeyboard();
    }

    /**
     * Resets all four boxes, then fills the first n from the text. For example, "37" puts 3 and 7
     * in boxes one and two and turns their underlines black, leaving three and four blank. Only a
     * length of exactly four advances the step.
     */
    private void setNumberText(String pwd){
        binding.ympatyNumber1Tv.setText("");
        binding.ympatyNumber2Tv.setText("");
        binding.ympatyNumber3Tv.setText("");
        binding.ympatyNumber4Tv.setText("");

        binding.ympatyNumber1View.setBackgroundColor(0xffa6a6a6);
        binding.ympatyNumber2View.setBackgroundColor(0xffa6a6a6);
        binding.ympatyNumber3View.setBackgroundColor(0xffa6a6a6);
        binding.ympatyNumber4View.setBackgroundColor(0xffa6a6a6);

        // Empty text stops here, after the reset, with every box blank.
        if(pwd.equals("")){
            return;
        }

        char[] chars = pwd.toCharArray();
        if(chars.length == 1){
            binding.ympatyNumber1Tv.setText(Character.toString(chars[0]));
            binding.ympatyNumber1View.setBackgroundColor(0xff000000);
        }
        if(chars.length == 2){
            binding.ympatyNumber1Tv.setText(Character.toString(chars[0]));
            binding.ympatyNumber1View.setBackgroundColor(0xff000000);
            binding.ympatyNumber2Tv.setText(Character.toString(chars[1]));
            binding.ympatyNumber2View.setBackgroundColor(0xff000000);
        }
        if(chars.length == 3){
            binding.ympatyNumber1Tv.setText(Character.toString(chars[0]));
            binding.ympatyNumber1View.setBackgroundColor(0xff000000);
            binding.ympatyNumber2Tv.setText(Character.toString(chars[1]));
            binding.ympatyNumber2View.setBackgroundColor(0xff000000);
            binding.ympatyNumber3Tv.setText(Character.toString(chars[2]));
            binding.ympatyNumber3View.setBackgroundColor(0xff000000);
        }
        if(chars.length == 4){
            binding.ympatyNumber1Tv.setText(Character.toString(chars[0]));
            binding.ympatyNumber1View.setBackgroundColor(0xff000000);
            binding.ympatyNumber2Tv.setText(Character.toString(chars[1]));
            binding.ympatyNumber2View.setBackgroundColor(0xff000000);
            binding.ympatyNumber3Tv.setText(Character.toString(chars[2]));
            binding.ympatyNumber3View.setBackgroundColor(0xff000000);
            binding.ympatyNumber4Tv.setText(Character.toString(chars[3]));
            binding.ympatyNumber4View.setBackgroundColor(0xff000000);

            // Acts on a full PIN according to the current step.
            switch (PAGE_TYPE){
                case SETPWD_TYPE:
                    PAGE_TYPE = REPWD_TYPE;
                    setTitleTxt();
                    tempPWD = pwd;
                    // Clearing the field fires afterTextChanged again with "", which only resets
                    // the boxes, so the confirmation starts from blank.
                    binding.ympatyEdittext.setText("");
                    break;
                case REPWD_TYPE:
                    // A match goes to the server. A mismatch returns to the first-entry step with
                    // tempPWD cleared and a toast asking the user to set it again.
                    if(tempPWD.equals(pwd)){
                        // 青少年密码设置成功
                        setYoungModePwd(tempPWD);
                    }else {
                        // 两次密码不一致，请重新设置
                        PAGE_TYPE = SETPWD_TYPE;
                        setTitleTxt();
                        tempPWD = "";
                        binding.ympatyEdittext.setText("");
                        Toast.makeText(this, "两次输入密码不一致，请重新设置！", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case CHECKPWD_TYPE:
                    // 验证密码
                    checkYoungModePwd(pwd);
                    break;
            }
        }
    }

    /**
     * Hides the keyboard before closing, so it does not linger over the next screen.
     */
    @Override
    public void finish() {
        hideKeyboard();
        super.finish();
    }

    /**
     * Focus is requested first because the soft keyboard attaches to the focused view.
     */
    private void showKeyboard() {
        //先请求焦点
        binding.ympatyEdittext.requestFocus();
        //设置输入法可用
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(binding.ympatyEdittext, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private void hideKeyboard(){
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.ympatyEdittext.getWindowToken(), 0);
    }

    /**
     * For verification, ChildopenStatus 0 means the mode is off, so the prompt says the PIN will
     * turn it on; otherwise the prompt says it will turn it off.
     */
    private void setTitleTxt(){
        switch (PAGE_TYPE){
            case SETPWD_TYPE:
                binding.ympatyTitletxt.setText("设置独立密码开启青少年模式");
                break;
            case REPWD_TYPE:
                binding.ympatyTitletxt.setText("确认密码");
                break;
            case CHECKPWD_TYPE:
                if(SPUtils.getUserInfo().getChildopenStatus() == 0){
                    binding.ympatyTitletxt.setText("请输入密码确认开启青少年模式");
                }else {
                    binding.ympatyTitletxt.setText("请输入密码确认关闭青少年模式");
                }
                break;
        }
    }

    /**
     * Posts userId and the confirmed PIN. On success both cached status flags become 1, then any
     * open YoungModeAty is finished and a fresh one is started so it reads the updated state.
     * Finally this screen closes.
     */
    private void setYoungModePwd(String pwd){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
            jsonObject.put("passsword", pwd);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.SET_YOUNG_MODE_PWD, jsonObject.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void failure(String code, String message) {

            }

            @Override
            public void success(String message, JSONObject json) {
                Toast.makeText(YoungModePwdAty.this, "青少年模式已开启！", Toast.LENGTH_SHORT).show();
                UserDetail userDetail = SPUtils.getUserInfo();
                userDetail.setChildopenStatus(1);
                userDetail.setChildPasswordStatus(1);
                // The whole UserDetail is stored back as JSON; later SPUtils.getUserInfo calls
                // read these flags.
                SPUtils.setUserInfo(new Gson().toJson(userDetail));
                ActivityManager.finishOneActivity(YoungModeAty.class.getName());
                Intent intent = new Intent(YoungModePwdAty.this, YoungModeAty.class);
                startActivity(intent);
                finish();
            }
        });
    }

    private void checkYoungModePwd(String pwd){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
            jsonObject.put("passsword", pwd);
            // 0关 1开
            jsonObject.put("childopenStatus", SPUtils.getUserInfo().getChildopenStatus() == 0 ? "1" : "0");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.CHECK_YOUNG_MODE_PWD, jsonObject.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void failure(String code, String message) {

            }

            @Override
            public void success(String message, JSONObject json) {
                // {"isPasswordValid": 1}
                int isPasswordValid = 0;
                try {
                    isPasswordValid = json.getInt("isPasswordValid");
                }catch (Exception e){

                }

                if(isPasswordValid == 1){
                    UserDetail userDetail = SPUtils.getUserInfo();
                    // Branches on the cached state at response time. When the mode was off, it is
                    // opened and YoungModeAty is relaunched. When it was on, it is closed and
                    // YoungModeAty is only finished, not restarted.
                    if(userDetail.getChildopenStatus() == 0){
                        Toast.makeText(YoungModePwdAty.this, "青少年模式已开启！", Toast.LENGTH_SHORT).show();
                        userDetail.setChildopenStatus(1);
                        userDetail.setChildPasswordStatus(1);
                        SPUtils.setUserInfo(new Gson().toJson(userDetail));
                        ActivityManager.finishOneActivity(YoungModeAty.class.getName());
                        Intent intent = new Intent(YoungModePwdAty.this, YoungModeAty.class);
                        startActivity(intent);
                        finish();
                    }else {
                        Toast.makeText(YoungModePwdAty.this, "青少年模式已关闭！", Toast.LENGTH_SHORT).show();
                        userDetail.setChildopenStatus(0);
                        // ChildPasswordStatus stays 1 after closing, so the next visit verifies
                        // the existing PIN instead of creating a new one.
                        userDetail.setChildPasswordStatus(1);
                        SPUtils.setUserInfo(new Gson().toJson(userDetail));
                        ActivityManager.finishOneActivity(YoungModeAty.class.getName());
                        finish();
                    }
                }else {
                    // 提示密码错误！
                    Toast.makeText(YoungModePwdAty.this, "密码输入错误！", Toast.LENGTH_SHORT).show();
                    // Clearing the field blanks the boxes through the watcher. PAGE_TYPE is
                    // unchanged, so the next four characters are verified again.
                    binding.ympatyEdittext.setText("");
                }
            }
        });
    }
}
