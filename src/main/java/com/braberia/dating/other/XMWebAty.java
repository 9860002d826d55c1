/*
 * Shows a web page whose address, title and timer flag come from the launching intent, and links
 * that page to native features. The WebViewClient handles tel: and other non-http links itself,
 * and after each page load it injects a script that reports scrolling to the JsObject bridge
 * registered as "Android". On the first scroll, when the timer flag is set, a 30-second countdown
 * starts and reports a task when it ends. The bridge also lets the page open a support chat, log
 * analytics events, show toasts and start a free or paid sign-up, which goes createPayOrder, then
 * payment, then commitInfo. The phoneNumber, payType and countDownTimer fields carry state from
 * one callback to a later one.
 */
package com.braberia.dating.other;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.CountDownTimer;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.XmwebAtyBinding;
import com.braberia.dating.my.MyActivityAty;
import com.braberia.dating.utils.ConversationUtils;
import com.braberia.dating.utils.PayUtils;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.WechatShareUtils;
import com.braberia.dating.utils.XMHTTP;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tendcloud.tenddata.TalkingDataSDK;

import java.net.URISyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

public class XMWebAty extends BaseActivity<XmwebAtyBinding> {
    /**
     * Read from the "url" extra and used without a null check for the first load, the zoom choice,
     * analytics page names and the share link, so callers must always supply it.
     */
    private String url;
    /**
     * An empty title means the page's own document title is shown instead. The exact value "防骗指南"
     * also picks task type 6 instead of 7 when the countdown ends.
     */
    private String mTitle;
    private boolean showTimer;
    /**
     * Created lazily on the first qualifying scroll and never replaced, so at most one countdown
     * runs per activity; onDestroy cancels it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Kept as a field so that onRequestPermissionsResult can retry the call with the same number
     * after the user grants permission.
     */
    private String phoneNumber;
    /**
     * Set in createPayOrder before the request is sent, then read in its success callback to
     * choose the payment app.
     */
    private String payType;

    @Override
    protected void initViews() {
        binding.webatyBack.setOnClickListener(view -> finish());

        url = getIntent().getStringExtra("url");
        mTitle = getIntent().getStringExtra("title");
        showTimer = getIntent().getBooleanExtra("showTimer", false);
        binding.webatyTitle.setText(mTitle);

        // setTalkingdata reads url, so it must run after the extra is read above.
        setTalkingdata();

        // This only shows the timer label; counting starts in JsObject.onScroll once the user
        // scrolls.
        if (showTimer) {
            binding.webatyTimer.setVisibility(View.VISIBLE);
        }

        binding.webatyWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
                // Only a caller-supplied empty title lets page titles through; any other title
                // stays fixed while the user navigates.
                if (mTitle.equals("")) {
                    binding.webatyTitle.setText(s);
                }
            }
        });

        binding.webatyWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The "tel:" prefix is stripped, so "tel:123" stores "123". Returning true stops
                // the WebView from trying to load the link itself.
                if (url.startsWith("tel:")) {
                    phoneNumber = url.replace("tel:", "");
                    makePhoneCall();
                    return true;
                } else if (!url.startsWith("http")) {
                    try {
                        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        if (intent != null) {
                            // With the BROWSABLE category added and the component and selector
                            // cleared, the intent can only reach activities whose filters accept
                            // browsable links, not a class named explicitly in the URI.
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            intent.setComponent(null);
                            intent.setSelector(null);
                            // A null result means no installed app can handle the link, so it is
                            // dropped without any message.
                            ComponentName componentName = intent.resolveActivity(getPackageManager());
                            if (null != componentName) {
                                startActivity(intent);
                            }
                        }
                    } catch (URISyntaxException e) {
                        // no-op
                    }
                    return true;
                } else
                    return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every finished page, so each new document gets its own listener,
                // which passes window.scrollY to JsObject.onScroll on each scroll event.
                binding.webatyWebview.loadUrl("javascript:(function() { " +
                        "document.addEventListener('scroll', function() { " +
                        "Android.onScroll(window.scrollY); " +
                        "}, false); " +
                        "})()");
            }
        });

        WebSettings webSettings = binding.webatyWebview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // The two legal pages get their text scaled to 90%; every other page is laid out to its
        // viewport width and zoomed out to fit the screen.
        if (url.equals(Constant.USER_PRIVACY) || url.equals(Constant.USER_AGREEMENT)) {
            webSettings.setTextZoom(90);
        } else {
            // 使用页面 viewport 指定的宽度
            webSettings.setUseWideViewPort(true);
            // 设置页面适应手机屏幕大小
            webSettings.setLoadWithOverviewMode(true);
        }

        binding.webatyWebview.loadUrl(url);

        // The name "Android" must match both the script injected in onPageFinished and the calls
        // the page makes itself.
        binding.webatyWebview.addJavascriptInterface(new JsObject(), "Android");

        // These are plain substring checks, so a url containing both markers gets the activity
        // share and the franchise share.
        if (url.contains("bannerActivity")) {
            getActivityDetail();
        }

        if (url.contains("bannerFranchisee")) {
            setShareFranchisee();
        }
    }

    private void setShareFranchisee() {
        binding.webatyShare.setVisibility(View.VISIBLE);
        binding.webatyShare.setOnClickListener(view -> {
            // The bundled image is scaled to 150x150 to serve as the share thumbnail. The shared
            // link is url without its query, so "a?b=1" becomes "a".
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.share_franchisee_img);
            bitmap = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
            WechatShareUtils.showShareDialog(XMWebAty.this, 5, "招商加盟", "悦缘线下相亲区域加盟全国启动啦！", "", bitmap, url.split("\\?")[0]);
        });
    }

    private void getActivityDetail() {
        // The activity id comes from a separate "activityId" extra, not from the url.
        String aid = getIntent().getStringExtra("activityId");
        String getActivityDetailUrl = Constant.ACTIVITY_DETAIL + "?userId=" + SPUtils.getUserId() + "&activeId=" + aid;
        XMHTTP.getRequest(getActivityDetailUrl, "", false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String hint, JSONObject response) {
                try {
                    String activityTitle = response.getString("title");
                    String activityDesc = "地址：" + response.getString("address");
                    String cover = response.getString("cover");

                    // The share button appears only once the cover image has loaded. If the
                    // response lacks title, address or cover, the JSONException is swallowed and
                    // the button stays hidden.
                    Glide.with(XMWebAty.this).asBitmap().load(cover).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            binding.webatyShare.setVisibility(View.VISIBLE);
                            binding.webatyShare.setOnClickListener(view -> WechatShareUtils.showShareDialog(XMWebAty.this, 2, activityTitle, activityDesc, aid, resource, ""));
                        }
                    });
                } catch (JSONException e) {
                    // no-op
                }
            }

            @Override
            public void failure(String str, String code) {

            }
        });
    }


    /**
     * ACTION_CALL places the call directly, so it needs CALL_PHONE. Without that permission the
     * method only asks for it, and the call continues in onRequestPermissionsResult.
     */
    private void makePhoneCall() {
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 888);
        } else
            startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 888 matches the request code used in makePhoneCall. A grant retries with the stored
        // phoneNumber; a denial or an empty result shows a toast.
        if (requestCode == 888) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                makePhoneCall();
            else
                Toast.makeText(this, "需要拨打电话权限", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Its methods are called by page script on the WebView's bridge thread, not the main thread,
     * so any work that touches views or Toasts is posted with runOnUiThread.
     */
    class JsObject {

        @JavascriptInterface
        public void onScroll(int scrollY) {
            // The page calls in on its bridge thread; the timer and its views run on the main one.
            runOnUiThread(() -> {
                // Only the first scroll with showTimer set creates the timer; later scrolls find
                // it non-null and do nothing. When showTimer is false, scrolling never has any
                // effect.
                if (countDownTimer == null) {
                    if (showTimer) {
                        countDownTimer = new CountDownTimer(30000, 1000) {
                            @Override
                            public void onTick(long l) {
                                // Integer division truncates the remaining time, so 29500 ms shows
                                // as "29s".
                                binding.webatyTimer.setText("倒计时" + l / 1000 + "s");
                            }

                            @Override
                            public void onFinish() {
                                binding.webatyTimer.setText("任务已完成");
                                if (mTitle.equals("防骗指南"))
                                    updateTaskStatus("6");
                                else
                                    updateTaskStatus("7");
                            }
                        }.start();
                    }
                }
            });
        }

        @SuppressLint("JavascriptInterface")
        @JavascriptInterface
        public void questionClick(String param) {
            // The param argument is ignored. The chat always opens with the fixed service account,
            // whose conversation id is "c2c_" followed by that account id.
            TalkingDataSDK.onEvent(XMWebAty.this, "活动提问点击", null);
            ConversationInfo conversationInfo = new ConversationInfo();
            conversationInfo.setConversationId("c2c_" + Constant.SERVICE_ACCOUNT_ID);
            conversationInfo.setGroup(false);
            conversationInfo.setId(Constant.SERVICE_ACCOUNT_ID);
            conversationInfo.setTitle(Constant.SERVICE_ACCOUNT_NAME);
            conversationInfo.setTop(false);
            ConversationUtils.startChatActivity(XMWebAty.this, conversationInfo);
        }

        @JavascriptInterface
        public void navigationClick(String param) {

        }

        @JavascriptInterface
        public void collectClick() {
            TalkingDataSDK.onEvent(XMWebAty.this, "活动收藏点击", null);
        }

        @JavascriptInterface
        public void takeTicketClick() {
            TalkingDataSDK.onEvent(XMWebAty.this, "活动报名点击", null);
        }

        @JavascriptInterface
        public void showToast(String message) {
            // Toasts must be created on the main thread, hence the post from the bridge thread.
            runOnUiThread(() -> Toast.makeText(XMWebAty.this, message, Toast.LENGTH_SHORT).show());
        }

        @JavascriptInterface
        public void payClick(String paramsStr) {
            try {
                JSONObject params = new JSONObject(paramsStr);
                // Only the exact string "0" counts as free and goes straight to sign-up; any other
                // price string, such as "0.00", creates a payment order first.
                if (params.getString("price").equals("0")) {
                    commitInfo(paramsStr, "");
                } else
                    createPayOrder(paramsStr);
            } catch (JSONException e) {
                // no-op
            }
        }

        @JavascriptInterface
        public void getLocation(String type) {
            // The type argument is ignored; the page's setLongDistance function is always called
            // with 0, on the main thread as evaluateJavascript requires.
            runOnUiThread(() -> binding.webatyWebview.evaluateJavascript("javascript:setLongDistance(0)", null));
        }
    }

    private void createPayOrder(String paramsStr) {
        // Forwards payType, orderType, price and activeId from the page's JSON together with the
        // stored user id. If any key is missing, the body is sent with only the fields added
        // before the failure.
        JSONObject requestParams = new JSONObject();
        try {
            JSONObject params = new JSONObject(paramsStr);
            requestParams.put("userId", SPUtils.getUserId());
            requestParams.put("payType", params.getString("payType"));
            requestParams.put("orderType", params.getString("orderType"));
            requestParams.put("price", params.getString("price"));
            requestParams.put("activeId", params.getString("activeId"));

            payType = params.getString("payType");
            params.getString("activeId");
        } catch (JSONException e) {
            // no-op
        }

        XMHTTP.jsonPost(Constant.CREATE_PAY_ORDER, requestParams.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String hint, JSONObject response) {
                try {
                    // The order number is captured so the payment callback can attach it to the
                    // sign-up. A payType of "1" opens Alipay with the "alipay" field; any other
                    // value opens WeChat Pay with the "wechat" field.
                    String orderId = response.getString("orderNo");
                    if (payType.equals("1"))
                        PayUtils.openAlipay(XMWebAty.this, response.getString("alipay"));
                    else
                        PayUtils.openWxpay(XMWebAty.this, response.getString("wechat"));

                    // Sign-up is committed only from the payment success callback, passing the
                    // original page parameters and this order number.
                    PayUtils.setPayCallback(new PayUtils.PayCallback() {
                        @Override
                        public void success(int code) {
                            commitInfo(paramsStr, orderId);
                        }
                    });
                } catch (JSONException e) {
                    // no-op
                }
            }

            @Override
            public void failure(String str, String code) {

            }
        });
    }

    private void commitInfo(String paramsStr, String orderId) {
        String url = "";

        try {
            JSONObject params = new JSONObject(paramsStr);
            // Reads activeId, userName and wechatNum from the page's JSON and the phone number
            // from SPUtils. The orderId is added only when the price is not "0", which matches the
            // free path in payClick passing an empty id.
            url = Constant.GET_ACTIVITY_COMMIT + "?userId=" + SPUtils.getUserId() + "&activeId=" +
                    params.getString("activeId") + "&phone=" + SPUtils.getPhoneNumber() + "&status=1&name=" +
                    params.getString("userName") + "&wechat=" + params.getString("wechatNum");
            if (!params.getString("price").equals("0"))
                url += ("&orderId=" + orderId);
        } catch (JSONException e) {
            // no-op
        }

        XMHTTP.getRequest(url, "", false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String hint, JSONObject response) {
                // A successful sign-up opens MyActivityAty and closes this page, so the user
                // cannot go back to the form.
                Toast.makeText(XMWebAty.this, "报名成功", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(XMWebAty.this, MyActivityAty.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void failure(String str, String code) {

            }
        });
    }

    /**
     * Each substring match starts a named analytics page. onDestroy ends the same names under the
     * same conditions, so any change here must be made there as well.
     */
    private void setTalkingdata() {
        if (url.contains("%E9%98%B2%E8%AF%88%E6%8C%87%E5%8D%97.png")) {
            TalkingDataSDK.onPageBegin(this, "防骗指南页面");
        }
        if (url.contains("bannerActivity"))
            TalkingDataSDK.onPageBegin(this, "活动详情页面");
        if (url.contains("bannerFranchisee"))
            TalkingDataSDK.onPageBegin(this, "加盟商介绍页面");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops a running countdown from firing onFinish, and so reporting the task,
        // after the activity is gone.
        if (countDownTimer != null)
            countDownTimer.cancel();

        if (url.contains("%E9%98%B2%E8%AF%88%E6%8C%87%E5%8D%97.png")) {
            TalkingDataSDK.onPageEnd(this, "防骗指南页面");
        }
        if (url.contains("bannerActivity"))
            TalkingDataSDK.onPageEnd(this, "活动详情页面");
        if (url.contains("bannerFranchisee"))
            TalkingDataSDK.onPageEnd(this, "加盟商介绍页面");
    }

    /**
     * Sends the user id and task type ("6" or "7" from the countdown). Both callbacks are empty,
     * so the result is never shown; a JSONException here is rethrown unchecked.
     */
    private static void updateTaskStatus(String type) {
        JSONObject params = new JSONObject();
        try {
            params.put("userId", SPUtils.getUserId());
            params.put("type", type);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        XMHTTP.jsonPost(Constant.UPDATE_TASK_STATUS, params.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String hint, JSONObject response) {
            }

            @Override
            public void failure(String str, String code) {

            }
        });
    }
}
