/*
 * Runs the launch sequence: privacy consent, SDK and analytics setup, an update prompt, then a
 * route to the right next screen. Consent runs first: showPrivacyDialog, then showForbiddenDialog,
 * then checkUpdate. Later launches go straight to checkUpdate. checkUpdate starts the SDKs and
 * asks the server for update info; any failure moves on through startApp. startApp goes to
 * getUserInfo directly on the oppo channel and through the splash-ad check on other channels. Most
 * branches end by starting another activity and finishing this one. The class keeps no fields, so
 * each dialog and callback holds its own state in captured local variables.
 */
package com.braberia.dating.login;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.baidu.mobads.action.BaiduAction;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.SplashAtyBinding;
import com.braberia.dating.model.AppUpdate;
import com.braberia.dating.my.YoungModeAty;
import com.braberia.dating.other.Constant;
import com.braberia.dating.other.MainActivity;
import com.braberia.dating.other.XMApplication;
import com.braberia.dating.other.XMWebAty;
import com.braberia.dating.utils.OAIDHelper;
import com.braberia.dating.utils.QQADUtils;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.UploadFile2Tencent;
import com.braberia.dating.utils.Utils;
import com.braberia.dating.utils.XMHTTP;
import com.tencent.vasdolly.helper.ChannelReaderUtil;
import com.tendcloud.tenddata.TalkingDataSDK;
import com.tendcloud.tenddata.TalkingDataSDKConfig;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashAty extends BaseActivity<SplashAtyBinding> {
    @Override
    protected void initViews() {
        // Makes the status bar translucent so the splash layout draws underneath it.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        // Runs before any dialog so a deep-link payload is saved even if the user never gets past
        // consent.
        getShareInfo();
        // The flag is cleared only when the user agrees in showPrivacyDialog, so every launch
        // before consent shows the dialog again.
        if (SPUtils.isShowPrivacyDialog()) {
            showPrivacyDialog();
        } else {
            checkUpdate();
        }
    }

    /**
     * Runs only after consent, since the privacy dialog path reaches it through
     * showForbiddenDialog. The SDK calls before the request do not wait on it or on each other.
     * The OAID lookups depend on the distribution channel: "official" reports to Baidu, while the
     * four store channels report activation to the app's own server.
     */
    private void checkUpdate() {
        //上传签名初始化
        UploadFile2Tencent.initUploadFileSign();
        //获取外网IP
        XMHTTP.getPublicIP();
        //初始化TalkingData
        initTalkingData();
        //初始化广点通
        QQADUtils.initQQAD();
        //极光推送Auth
        JCollectionAuth.setAuth(this, true);
        //JPush初始化
        JPushInterface.init(this);
        //获取OAID
        if (Utils.isChannel("official")) {
            setBaiduOAID();
        }
        if (Utils.isChannel("oppo") || Utils.isChannel("vivo") || Utils.isChannel("xiaomi") || Utils.isChannel("huawei")) {
            setOAID();
        }

        // On success the update dialog is shown for any returned data; the code makes no version
        // comparison before calling showUpdateDialog.
        XMHTTP.getRequest(Constant.APP_UPDATE, "", false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String code, JSONObject data) {
                AppUpdate appUpdate = new Gson().fromJson(data.toString(), AppUpdate.class);
                showUpdateDialog(appUpdate);
            }

            @Override
            public void failure(String code, String data) {
                // A failed update check does not block launch; routing continues as if no update
                // existed.
                startApp();
            }
        });
    }

    /**
     * A forced update hides the cancel button, so the only way forward is the download. The dialog
     * cannot be cancelled with back, so one of the two buttons must be used.
     */
    private void showUpdateDialog(AppUpdate appUpdate) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.TipDialog);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_appupdate, null);
        TextView contentTv = dialogView.findViewById(R.id.update_content);
        TextView updateCancel = dialogView.findViewById(R.id.update_button_cancel);
        TextView updateConfirm = dialogView.findViewById(R.id.update_button_update);
        if (appUpdate.isIsForce()) {
            updateCancel.setVisibility(View.GONE);
        } else {
            updateCancel.setVisibility(View.VISIBLE);
        }
        contentTv.setText(appUpdate.getDescribe());
        AlertDialog updateDialog = dialog.create();
        updateDialog.setView(dialogView);
        updateDialog.setCancelable(false);
        updateDialog.show();
        updateCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateDialog.dismiss();
                // Falls back to the privacy dialog if consent is still pending; otherwise launch
                // continues as on a failed update check.
                if (SPUtils.isShowPrivacyDialog()) {
                    showPrivacyDialog();
                } else {
                    startApp();
                }
            }
        });
        updateConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateDialog.dismiss();
                // The update dialog is dismissed first so only the progress dialog remains on
                // screen.
                showDownloadDialog(appUpdate.getLink());
            }
        });
    }

    /**
     * Downloads the APK into the app cache directory under a fixed name, so a later download
     * overwrites the earlier file. The dialog cannot be cancelled, so on error the user is left
     * with the toast and the open dialog.
     */
    private void showDownloadDialog(String downlaodUrl) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.TipDialog);
        View downDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_download, null);
        TextView downTitle = downDialogView.findViewById(R.id.down_title);
        ProgressBar downProgress = downDialogView.findViewById(R.id.down_progress);
        AlertDialog downloadDialog = dialog.create();
        downloadDialog.setView(downDialogView);
        downloadDialog.setCancelable(false);
        downloadDialog.show();
        String path = getCacheDir().getAbsolutePath();
        String fileName = "xinmi.apk";
        OkGo.get(downlaodUrl).execute(new FileCallback(path, fileName) {
            @Override
            public void onSuccess(Response<File> response) {
                installApk(response.body());
            }

            @Override
            public void downloadProgress(Progress progress) {
                super.downloadProgress(progress);
                // The 1.0f factor forces float division so the fraction is not truncated to 0 by
                // integer division. For example, 512 of 2048 bytes gives 0.25 × 100 = 25.
                int val = (int) ((1.0f * progress.currentSize / progress.totalSize) * 100);
                downProgress.setProgress(val);
            }

            @Override
            public void onError(Response<File> response) {
                super.onError(response);
                Toast.makeText(SplashAty.this, "更新失败,请重启应用程序！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Hands the APK to the system package installer and closes the splash. Any exception is only
     * printed, which leaves the user on this screen.
     */
    private void installApk(File apkFile) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri apkUri = FileProvider.getUriForFile(this, "com.braberia.dating.fileprovider", apkFile);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
            }
            startActivity(intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The oppo channel skips the splash-ad status request and routes on the saved login token at
     * once.
     */
    private void startApp() {
        if (Utils.isChannel("oppo")) {
            // An empty stored token means no logged-in user, so the user is sent to PrivacyAty.
            if (SPUtils.getLoginToken().equals("")) {
                startActivity(new Intent(this, PrivacyAty.class));
                this.finish();
            } else {
                getUserInfo();
            }
        } else {
            getADStatus();
        }
    }

    /**
     * Asks the server for the stored user's profile and routes on its "status" field. Every
     * success path calls finish, so this screen closes on each outcome. A status other than "1" or
     * "2" starts nothing and just closes the splash.
     */
    private void getUserInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
        } catch (JSONException e) {
            // A JSONException here would only come from an invalid value, and it is turned into an
            // unchecked crash rather than handled.
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.USER_INFO, jsonObject.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String code, JSONObject data) {
                try {
                    switch (data.getString("status")) {
                        case "1":
                            Intent intent = new Intent(SplashAty.this, RegAty.class);
                            startActivity(intent);
                            break;
                        case "2":
                            // The profile is saved before reading it back, since getUserInfo on
                            // the next lines reads from preferences, not from this response.
                            SPUtils.setUserInfo(data.toString());
                            Intent mainIntent = new Intent(SplashAty.this, MainActivity.class);
                            startActivity(mainIntent);
                            if (SPUtils.getUserInfo().getChildopenStatus() == 1) {
                                // YoungModeAty is started after MainActivity, so it stacks on top
                                // of the main screen.
                                Intent youngIntent = new Intent(SplashAty.this, YoungModeAty.class);
                                startActivity(youngIntent);
                            }
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A missing "status" or a parsing error sends the user to PrivacyAty, and the
                    // shared finish below still runs.
                    startActivity(new Intent(SplashAty.this, PrivacyAty.class));
                }
                finish();
            }

            @Override
            public void failure(String code, String data) {
                // A failed profile request clears the token, so the next launch treats the user as
                // logged out.
                SPUtils.setLoginToken("");
                Intent intent = new Intent(SplashAty.this, PrivacyAty.class);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Shows the consent text with two tappable titles. Agreeing stores consent and moves on to
     * showForbiddenDialog; declining closes the activity without starting any SDK.
     */
    private void showPrivacyDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.TipDialog);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_privacy, null);
        TextView privacyTv = dialogView.findViewById(R.id.privacy_dialog_content);
        TextView agree = dialogView.findViewById(R.id.privacy_dialog_agree);
        TextView cancel = dialogView.findViewById(R.id.privacy_dialog_cancel);
        AlertDialog privacyDialog = dialog.create();
        privacyDialog.setCancelable(false);
        privacyDialog.setView(dialogView);
        privacyDialog.show();
        SpannableStringBuilder ssb = new SpannableStringBuilder("1、我们会遵循隐私政策收集、使用信息、但不会强制捆绑；\n2、在仅浏览时，为保证账号登录安全及信息安全，我们会收集设备信息与日志信息；\n3、摄像头、麦克风、相册权限均需要经过授权才会为实现功能或服务使用；\n您可以查看完整版《注册协议》和《隐私协议》");
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                //处理点击事件
                Intent intent = new Intent(SplashAty.this, XMWebAty.class);
                intent.putExtra("url", Constant.USER_AGREEMENT);
                intent.putExtra("title", "用户协议");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.rgb(0, 0, 0));//设置文字颜色
                ds.setUnderlineText(false);//去掉下划线
            }
        }, 110, 116, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                //处理点击事件
                Intent intent = new Intent(SplashAty.this, XMWebAty.class);
                intent.putExtra("url", Constant.USER_PRIVACY);
                intent.putExtra("title", "隐私政策");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.rgb(0, 0, 0));//设置文字颜色
                ds.setUnderlineText(false);//去掉下划线
            }
        }, 117, 123, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        privacyTv.setText(ssb);
        // LinkMovementMethod is what lets the ClickableSpans receive taps; without it the text
        // draws but does not respond.
        privacyTv.setMovementMethod(LinkMovementMethod.getInstance());
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The consent flag is saved before the dialog closes, so a later launch skips this
                // dialog even if the app is killed here.
                SPUtils.setShowPrivacyDialog(false);
                privacyDialog.dismiss();
                showForbiddenDialog();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                privacyDialog.dismiss();
                SplashAty.this.finish();
            }
        });
    }

    /**
     * Starts TalkingData with the channel read from the APK, with IMEI, MAC, app list, location
     * and Wi-Fi collection all disabled.
     */
    private void initTalkingData() {
        TalkingDataSDK.initSDK(this, Constant.TALKINGDATA_APPID, ChannelReaderUtil.getChannel(XMApplication.application), "");
        TalkingDataSDKConfig config = new TalkingDataSDKConfig();
        config.setIMEIAndMEIDEnabled(false) //是否采集IMEI
                .setMACEnabled(false)//是否采集Mac地址
                .setAppListEnabled(false)//是否采集应用列表
                .setLocationEnabled(false)//是否采集地理位置信息
                .setWifiEnabled(false); //是否采集WIfi信息
        TalkingDataSDK.setConfig(config);
        TalkingDataSDK.startA(this);
        TalkingDataSDK.setReportUncaughtExceptions(true);//设置捕获未捕获异常
        // The OAID request is posted 3000 ms later on the current thread's looper rather than made
        // right away.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                TalkingDataSDK.getOAID(SplashAty.this);
            }
        }, 3000);
    }

    /**
     * Reads "type" and "id" from the launch URI's query. Only the "activity" and "store" types are
     * saved, as a small JSON string; other types and URIs with no type are ignored.
     */
    private void getShareInfo() {

        Uri uri = getIntent().getData();
        if (uri != null) {
            String type = uri.getQueryParameter("type");
            String id = uri.getQueryParameter("id");
            if (type == null) {
                return;
            }

            switch (type) {
                case "activity":
                case "store":
                    // kept for MainActivity.setWechatShareInfo, which opens the page after login
                    try {
                        // If "id" is absent, put with a null value leaves the key out, so only
                        // "type" is stored.
                        SPUtils.setWechatShareMsg(new JSONObject().put("type", type).put("id", id).toString());
                    } catch (JSONException e) {
                    }
                    break;
            }
        }
    }

    /**
     * Shown once, right after consent. Its close button is the only way on to checkUpdate.
     */
    private void showForbiddenDialog() {
        AlertDialog.Builder forbiddenDialogBuilder = new AlertDialog.Builder(this, R.style.TipDialog);
        View forbiddenDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_forbidden, null);
        TextView close = forbiddenDialogView.findViewById(R.id.dialog_forbidden_close);
        AlertDialog forbiddenDialog = forbiddenDialogBuilder.create();
        forbiddenDialog.setCancelable(false);
        forbiddenDialog.setView(forbiddenDialogView);
        forbiddenDialog.show();
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checkUpdate starts the network request before the dialog is dismissed; the two
                // steps do not depend on each other.
                checkUpdate();
                forbiddenDialog.dismiss();
            }
        });
        //设置宽度全屏
        WindowManager.LayoutParams layoutParams = forbiddenDialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        forbiddenDialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Asks the server whether to show a splash ad. Every outcome ends in the same token-based
     * routing: success without an ad, a JSON error, a request failure, or the ad closing.
     */
    private void getADStatus() {
        XMHTTP.getRequest(Constant.SPLASH_AD_STATUS, "", false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String code, JSONObject data) {
                try {
                    if (data.getInt("openAdStatus") == 1) {
                        // The ad is shown in the binding's container. Routing waits for onClose,
                        // and onComplete does nothing.
                        QQADUtils.showSplashAd(SplashAty.this, binding.splashatyAdrl, new QQADUtils.QQADCallback() {
                            @Override
                            public void onClose() {
                                if (SPUtils.getLoginToken().equals("")) {
                                    Intent intent = new Intent(SplashAty.this, PrivacyAty.class);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    getUserInfo();
                                }
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                    } else {
                        if (SPUtils.getLoginToken().equals("")) {
                            Intent mIntent = new Intent(SplashAty.this, PrivacyAty.class);
                            startActivity(mIntent);
                            finish();
                        } else {
                            getUserInfo();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (SPUtils.getLoginToken().equals("")) {
                        startActivity(new Intent(SplashAty.this, PrivacyAty.class));
                        finish();
                    } else {
                        getUserInfo();
                    }
                }
            }

            @Override
            public void failure(String code, String data) {
                if (SPUtils.getLoginToken().equals("")) {
                    Intent intent = new Intent(SplashAty.this, PrivacyAty.class);
                    startActivity(intent);
                    finish();
                } else {
                    getUserInfo();
                }
            }
        });
    }

    /**
     * Sets Baidu's privacy status to 1 and logs a DOWNLOAD_APP action. The first-open flag is
     * cleared right after, so that action is logged only once per install.
     */
    private void setBaiduOAID() {
        //百度统计 隐私授权状态
        BaiduAction.setPrivacyStatus(1);
        //初次安装上报下载激活
        if (SPUtils.isFirstOpen()) {
            BaiduAction.logAction("DOWNLOAD_APP");
            SPUtils.setFirstOpen(false);
        }
        OAIDHelper oaidHelper = new OAIDHelper(new OAIDHelper.AppIdsUpdater() {
            @Override
            public void onIdsValid(String s) {
                //调用Baidu统计 setOAID入口
                BaiduAction.setOaid(s);
                SPUtils.setOAID(s);
            }
        });
        // The OAID arrives later through onIdsValid, which both hands it to Baidu and saves it.
        oaidHelper.getDeviceIds(this, true, false, false);
    }

    /**
     * Saves the OAID and then reports activation. appActivate runs only once an ID is delivered.
     */
    private void setOAID() {
        OAIDHelper oaidHelper = new OAIDHelper(new OAIDHelper.AppIdsUpdater() {
            @Override
            public void onIdsValid(String s) {
                //保存OAID后激活上报
                SPUtils.setOAID(s);
                appActivate();
            }
        });
        oaidHelper.getDeviceIds(this, true, false, false);
    }

    /**
     * Sends the activation request and ignores its result, on both success and failure.
     */
    private void appActivate() {
        XMHTTP.getRequest(Constant.PROMOTION_ACTIVATE, "", false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String code, JSONObject data) {
            }

            @Override
            public void failure(String code, String data) {
            }
        });
    }
}
