/*
 * Entry screen that gates sign-in behind an agreement toggle. Only when it is on does the phone
 * button open LoginAty or the WeChat button start a login. The WeChat path runs getWechatAuthInfo,
 * then chekWechatBindStatus, then userLogin and getUserInfo, ending on the main screen as LoginAty
 * does. Separately, initViews calls getTotalMatchNum, whose total setNumberView shows as a row of
 * vertical digit columns, each scrolled to one digit like an odometer. isAgree is the one flag
 * both login buttons read.
 */
package com.braberia.dating.login;

import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.jaeger.library.StatusBarUtil;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.PrivacyAtyBinding;
import com.braberia.dating.my.YoungModeAty;
import com.braberia.dating.other.Constant;
import com.braberia.dating.other.MainActivity;
import com.braberia.dating.other.XMWebAty;
import com.braberia.dating.utils.ActivityManager;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.WechatLoginUtils;
import com.braberia.dating.utils.XMHTTP;
import com.tendcloud.tenddata.TalkingDataSDK;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifDrawable;

public class PrivacyAty extends BaseActivity<PrivacyAtyBinding> {
    /**
     * Starts false, and initViews sets the refuse icon to match; each tap on privacyLl flips it
     * and swaps the icon.
     */
    private boolean isAgree = false;

    @Override
    protected void initViews() {
        // Alpha 0 makes the status bar fully see-through so the layout draws beneath it; light
        // mode is set for that light background.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
        binding.privacyNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without agreement only a toast appears. LoginAty opens on top of this screen
                // rather than replacing it, which is why both classes' getUserInfo close
                // PrivacyAty by name.
                if (isAgree == true) {
                    TalkingDataSDK.onEvent(PrivacyAty.this, "登陆/注册点击", null);
                    Intent intent = new Intent(PrivacyAty.this, LoginAty.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(PrivacyAty.this, "请同意用户协议和隐私政策！", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // A GIF decoding failure is only logged, and the image view keeps whatever the layout gave
        // it.
        try {
            GifDrawable gifDrawable = new GifDrawable(getResources(), R.mipmap.privacyaty_heart);
            binding.privacyHeartimg.setImageDrawable(gifDrawable);
        }catch (Exception e){
            e.printStackTrace();
        }

        binding.privacyAgreeiv.setImageResource(R.mipmap.privacy_refuse_icon);
        binding.privacyLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isAgree = !isAgree;
                if (isAgree == true) {
                    binding.privacyAgreeiv.setImageResource(R.mipmap.privacy_agree_icon);
                } else {
                    binding.privacyAgreeiv.setImageResource(R.mipmap.privacy_refuse_icon);
                }
            }
        });
        // Both links open XMWebAty and pass the page through the "url" and "title" extras.
        binding.privacyWeb1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TalkingDataSDK.onEvent(PrivacyAty.this, "用户协议点击", null);
                Intent intent = new Intent(PrivacyAty.this, XMWebAty.class);
                intent.putExtra("url", Constant.USER_AGREEMENT);
                intent.putExtra("title", "用户协议");
                startActivity(intent);
            }
        });
        binding.privacyWeb2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TalkingDataSDK.onEvent(PrivacyAty.this, "隐私政策点击", null);
                Intent intent = new Intent(PrivacyAty.this, XMWebAty.class);
                intent.putExtra("url", Constant.USER_PRIVACY);
                intent.putExtra("title", "隐私政策");
                startActivity(intent);
            }
        });
        binding.privacyWechatlogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The agreement is checked again here because this path never passes through
                // LoginAty.
                if (isAgree == false) {
                    Toast.makeText(PrivacyAty.this, "请同意用户协议和隐私政策！", Toast.LENGTH_SHORT).show();
                    return;
                }
                WechatLoginUtils.getWechatAuthInfo(PrivacyAty.this, new WechatLoginUtils.WechatLoginCallback() {
                    @Override
                    public void success(JSONObject data) {
                        // The auth result must contain both openid and nickname; if either is
                        // missing the JSONException is swallowed and nothing happens, as with an
                        // auth failure.
                        try {
                            String openId = data.getString("openid");
                            String nickname = data.getString("nickname");
                            chekWechatBindStatus(openId, nickname);
                        } catch (JSONException e) {

                        }
                    }

                    @Override
                    public void failure(String msg) {

                    }
                });
            }
        });

        getTotalMatchNum();
    }

    /**
     * Server reply field isPhoneBind picks the path: 0 opens BindPhoneAty with openId and nickname
     * extras, 1 calls userLogin. Errors from put or getInt are swallowed, so a malformed reply
     * leaves the user on this screen.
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
                            Intent intent = new Intent(PrivacyAty.this, BindPhoneAty.class);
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
     * Same request as LoginAty's userLogin, but it saves no phone number because this screen has
     * no phone field. Status "1" opens registration, and "2" records the analytics login and calls
     * getUserInfo.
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
                    String status = data.getString("status");
                    switch (status) {
                        case "1":
                            //注册
                            Intent regIntent = new Intent(PrivacyAty.this, RegAty.class);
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

    /**
     * Needs the user id saved by userLogin. After opening MainActivity, and YoungModeAty on top
     * when getChildopenStatus is 1, it finishes; the ActivityManager call names this same class.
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
                Intent intent = new Intent(PrivacyAty.this, MainActivity.class);
                startActivity(intent);
                if(SPUtils.getUserInfo().getChildopenStatus() == 1){
                    Intent intentchild = new Intent(PrivacyAty.this, YoungModeAty.class);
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
     * Fetches the total with a GET and an empty query string. A missing or non-integer "sum" in
     * the reply is ignored, so the digit row stays empty.
     */
    private void getTotalMatchNum() {
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SPUtils.getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        XMHTTP.getRequest(Constant.TOTAL_MATCH_NUMBER, "", false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String message, JSONObject data) {
                try {
                    int num = data.getInt("sum");
                    setNumberView(num);
                } catch (JSONException e) {
                }
            }

            @Override
            public void failure(String message, String msg) {

            }
        });
    }

    /**
     * Builds one outer item per digit, laid out horizontally, and rebuilds the adapter on every
     * call, capturing digits. Each item is a vertical list of 0 to 9 scrolled to its digit over
     * 2000 ms. For example, 305 gives {3,0,5}: three columns scrolled to rows 3, 0 and 5.
     */
    private void setNumberView(int number) {
        int[] digits = extractDigits(number);
        RecyclerView.Adapter<NumberRvHolder> rvAdpter = new RecyclerView.Adapter<NumberRvHolder>() {
            @NonNull
            @Override
            public NumberRvHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = View.inflate(PrivacyAty.this, R.layout.privacyaty_numberrv_item, null);
                NumberRvHolder holder = new NumberRvHolder(view);
                return holder;
            }

            @Override
            public void onBindViewHolder(@NonNull NumberRvHolder holder, int position) {
                // The scroll starts at bind time, so a column that is rebound animates again.
                smoothScrollToPositionSlow(holder.rv, digits[position], 2000);
            }

            @Override
            public int getItemCount() {
                return digits.length;
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        binding.privacyRv.setLayoutManager(manager);
        binding.privacyRv.setAdapter(rvAdpter);
    }

    /**
     * The array length is the length of the absolute value's decimal string. Digits are filled
     * from the last slot to the first, taking number % 10 and then dividing by 10. For 2047 the
     * length is 4, and indices 3, 2, 1, 0 get 7, 4, 0, 2, giving {2,0,4,7}. Zero gives {0}.
     */
    private int[] extractDigits(int number) {
        number = Math.abs(number);
        // 使用一个 int 数组来存储每一位数字
        int[] digits = new int[String.valueOf(number).length()];

        // 从个位开始提取每一位数字
        int index = digits.length - 1;
        while (index >= 0) {
            int digit = number % 10;
            digits[index] = digit;   // 把当前位的数字放到数组中
            number /= 10;            // 去掉个位数字
            index--;                 // 更新数组下标
        }

        return digits;
    }

    /**
     * Holds one digit column; its ten-row adapter is created once in the constructor, so binding
     * only has to scroll.
     */
    class NumberRvHolder extends RecyclerView.ViewHolder {
        private RecyclerView rv;
        private RecyclerView.Adapter<NuberRvItemHolder> itemAdpter;

        public NumberRvHolder(@NonNull View itemView) {
            super(itemView);
            rv = itemView.findViewById(R.id.privacy_rvitem_rv);
            itemAdpter = new RecyclerView.Adapter<NuberRvItemHolder>() {
                @NonNull
                @Override
                public NuberRvItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    View view = View.inflate(PrivacyAty.this, R.layout.privacyaty_item_itemview, null);
                    NuberRvItemHolder holder = new NuberRvItemHolder(view);
                    return holder;
                }

                @Override
                public void onBindViewHolder(@NonNull NuberRvItemHolder holder, int position) {
                    // Each row's text equals its position, so scrolling a column to position n
                    // reveals digit n.
                    holder.numberTv.setText(position + "");
                }

                @Override
                public int getItemCount() {
                    return 10;
                }
            };
            rv.setLayoutManager(new LinearLayoutManager(PrivacyAty.this));
            rv.setAdapter(itemAdpter);
        }
    }

    class NuberRvItemHolder extends RecyclerView.ViewHolder {
        private TextView numberTv;

        public NuberRvItemHolder(@NonNull View itemView) {
            super(itemView);
            numberTv = itemView.findViewById(R.id.privacy_rvitem_itemtv);
        }
    }

    /**
     * Speed is 100/densityDpi ms per pixel, which is 100 ms per inch; at 480 dpi that is about
     * 0.21 ms per pixel. The deceleration phase is fixed at duration. SNAP_TO_START aligns the
     * target row with the top of the column, where the visible digit sits. With no layout manager
     * set, it returns without scrolling.
     */
    public void smoothScrollToPositionSlow(RecyclerView recyclerView, int position, int duration) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager == null) return;

        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected int calculateTimeForDeceleration(int dx) {
                return duration;  // 设置滚动持续时间
            }

            @Override
            protected float calculateSpeedPerPixel(android.util.DisplayMetrics displayMetrics) {
                return 100f / displayMetrics.densityDpi;  // 设置每个像素的滚动时间
            }

            @Override
            protected int getVerticalSnapPreference() {
                return SNAP_TO_START;
            }
        };

        smoothScroller.setTargetPosition(position);
        layoutManager.startSmoothScroll(smoothScroller);
    }
}
