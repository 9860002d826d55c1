package com.braberia.dating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;

import com.braberia.dating.login.LoginAty;
import com.braberia.dating.login.PrivacyAty;
import com.braberia.dating.login.SplashAty;
import com.braberia.dating.my.AboutUsAty;
import com.braberia.dating.my.AccountManagerAty;
import com.braberia.dating.my.CancelAccountAty;
import com.braberia.dating.my.SetAty;
import com.braberia.dating.my.SuggestActivity;
import com.braberia.dating.my.YoungModeAty;
import com.braberia.dating.my.YoungModePwdAty;
import com.braberia.dating.other.Constant;
import com.braberia.dating.other.MainActivity;
import com.braberia.dating.other.XMWebAty;
import com.braberia.dating.server.SettingsEndpoints;
import com.braberia.dating.utils.SPUtils;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Settings, about, feedback, the account screen and young mode. */
public class SettingsTest extends AppTest {

    /** Opens a row of the my tab and returns the screen it starts. */
    static <T extends Activity> T openFromMyTab(MainActivity main, int rowId, Class<T> screen) {
        click(main.findViewById(R.id.mainaty_my_button));
        click(main.findViewById(rowId));
        return follow(main, screen);
    }

    /** Answers the open PictureSelector as the picker would, with files at these paths. */
    static void pickMedia(String... paths) {
        ArrayList<LocalMedia> result = new ArrayList<>();
        for (String p : paths) {
            LocalMedia m = LocalMedia.create();
            m.setPath(p);
            result.add(m);
        }
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Grants what the pickers and the recorder ask for, and lets PictureSelector's double-tap guard
     * pass (its last-tap time is a static that outlives the clock of an earlier test).
     */
    static void readyPicker() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        try {
            java.lang.reflect.Field last = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static File file(Activity a, String name, int bytes) throws IOException {
        File f = new File(a.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[bytes]);
        }
        return f;
    }

    static String fetch(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private JsonObject me() {
        return server.store.user(server.store.userOfPhone.get(SAMPLE_PHONE));
    }

    @Test
    public void settingsShowCacheSizeClearItAndAboutOpensThePages() throws IOException {
        MainActivity main = loginSample();
        File cached = file(main, "big.bin", 2 * 1024 * 1024);
        SetAty set = openFromMyTab(main, R.id.myfg_set, SetAty.class);
        assertTrue(text(set.findViewById(R.id.setaty_cachesize)).endsWith("MB"));
        click(set.findViewById(R.id.setaty_clear_cache));
        assertEquals("0K", text(set.findViewById(R.id.setaty_cachesize)));
        assertEquals("缓存已清理!", latestToast());
        assertFalse(cached.exists());

        click(set.findViewById(R.id.setaty_aboutus));
        AboutUsAty about = follow(set, AboutUsAty.class);
        assertEquals("心觅V1.0.0", text(about.findViewById(R.id.aboutusaty_nameversion)));
        click(about.findViewById(R.id.aboutusaty_policy));
        XMWebAty policy = follow(about, XMWebAty.class);
        assertEquals("隐私政策", text(policy.findViewById(R.id.webaty_title)));
        assertEquals(Constant.USER_PRIVACY, shadowOf((WebView) policy.findViewById(R.id.webaty_webview)).getLastLoadedUrl());
        assertTrue(fetch(Constant.USER_PRIVACY).contains("隐私政策"));
        click(about.findViewById(R.id.aboutusaty_agreement));
        XMWebAty agreement = follow(about, XMWebAty.class);
        assertEquals(Constant.USER_AGREEMENT, shadowOf((WebView) agreement.findViewById(R.id.webaty_webview)).getLastLoadedUrl());
        assertTrue(fetch(Constant.USER_AGREEMENT).contains("用户协议"));
        click(about.findViewById(R.id.aboutusaty_icptv));
        Intent record = shadowOf(about).getNextStartedActivity();
        assertEquals(XMWebAty.class.getName(), record.getComponent().getClassName());
        assertEquals("https://beian.miit.gov.cn", record.getStringExtra("url"));
    }

    @Test
    public void feedbackWithContactAndImagesIsStoredAndEmptyFeedbackIsRefused() throws IOException {
        MainActivity main = loginSample();
        SetAty set = openFromMyTab(main, R.id.myfg_set, SetAty.class);
        click(set.findViewById(R.id.setaty_suggest));
        SuggestActivity suggest = follow(set, SuggestActivity.class);
        click(suggest.findViewById(R.id.suggestaty_commit));
        assertEquals("请添加建议的内容！", latestToast());

        readyPicker();
        GridView grid = suggest.findViewById(R.id.suggestaty_gridview);
        click(grid.getChildAt(0).findViewById(R.id.sendtopic_gv_rootview));
        click(latestDialog().findViewById(R.id.spv_album));
        pickMedia(file(suggest, "shot1.png", 300).getPath(), file(suggest, "shot2.jpg", 400).getPath());
        assertEquals(3, grid.getAdapter().getCount());

        ((EditText) suggest.findViewById(R.id.suggestaty_content)).setText("希望增加夜间模式");
        ((EditText) suggest.findViewById(R.id.suggestaty_contact)).setText("13900000000");
        click(suggest.findViewById(R.id.suggestaty_commit));
        waitFor("the feedback to be sent", suggest::isFinishing);
        assertEquals("反馈成功！", latestToast());
        JsonObject stored = SettingsEndpoints.of(server).feedback.get(0);
        assertEquals("希望增加夜间模式", stored.get("describe").getAsString());
        assertEquals("13900000000", stored.get("contact").getAsString());
        assertEquals(2, stored.getAsJsonArray("contentLink").size());
        String url = stored.getAsJsonArray("contentLink").get(0).getAsString();
        assertTrue(url.contains("/files/xinmi-app/feedback/image/android/"));
        assertEquals(2, server.store.files.keySet().stream().filter(k -> k.startsWith("xinmi-app/feedback/")).count());
    }

    @Test
    public void wechatBindTakesOverAnotherAccountsBindingThenUnbinds() {
        JsonObject taken = new JsonObject();
        taken.addProperty("loginType", "4");
        taken.addProperty("openId", "wx-openid-sample");
        taken.addProperty("thirdPartyUserAccount", "旧账号");
        taken.addProperty("isDel", false);
        server.store.wechatBindings.put(server.store.userOfPhone.get("13800000001"), taken);

        MainActivity main = loginSample();
        AccountManagerAty account = openFromMyTab(main, R.id.myfg_account, AccountManagerAty.class);
        View state = account.findViewById(R.id.accountm_wechatbind_tv);
        waitFor("the bind state", () -> text(state).equals("未绑定"));
        click(account.findViewById(R.id.accountm_wechatbind_ll));
        // the first try (comfirm "0") meets the other account's binding (1001); the retry forces it
        waitFor("the binding", () -> text(state).equals("已绑定(微信用户)"));
        String me = me().get("userId").getAsString();
        assertEquals(me, server.store.userOfOpenId("wx-openid-sample"));
        assertTrue(taken.get("isDel").getAsBoolean());

        click(account.findViewById(R.id.accountm_wechatbind_ll));
        Dialog confirm = latestDialog();
        click(confirm.findViewById(R.id.blacklist_dialog_ok));
        waitFor("the unbinding", () -> text(state).equals("未绑定"));
        assertEquals(null, server.store.userOfOpenId("wx-openid-sample"));
    }

    @Test
    public void deletingTheAccountLogsOutAndThePhoneCanNoLongerLogIn() {
        MainActivity main = loginSample();
        AccountManagerAty account = openFromMyTab(main, R.id.myfg_account, AccountManagerAty.class);
        click(account.findViewById(R.id.accountm_cancel_account));
        CancelAccountAty cancel = follow(account, CancelAccountAty.class);
        click(cancel.findViewById(R.id.cancelaccount_commit));
        assertEquals("请填写注销原因！", latestToast());
        ((EditText) cancel.findViewById(R.id.cancelaccount_reason)).setText("已经找到对象了");
        click(cancel.findViewById(R.id.cancelaccount_commit));
        SplashAty splash = follow(cancel, SplashAty.class);
        assertEquals("", SPUtils.getLoginToken());
        assertTrue(me().get("deleted").getAsBoolean());

        PrivacyAty privacy = follow(splash, PrivacyAty.class);
        click(privacy.findViewById(R.id.privacy_ll));
        click(privacy.findViewById(R.id.privacy_next));
        LoginAty login = follow(privacy, LoginAty.class);
        ((EditText) login.findViewById(R.id.loginaty_phone)).setText(SAMPLE_PHONE);
        click(login.findViewById(R.id.loginaty_getcode));
        waitFor("the SMS code", () -> server.store.smsCodes.containsKey(SAMPLE_PHONE));
        ((EditText) login.findViewById(R.id.loginaty_code)).setText(server.store.smsCodes.get(SAMPLE_PHONE));
        click(login.findViewById(R.id.loginaty_login));
        waitFor("the refusal", () -> "该账号已注销".equals(latestToast()));
        assertEquals("", SPUtils.getLoginToken());
    }

    /** Types a PIN into YoungModePwdAty's hidden field. */
    private static void typePin(YoungModePwdAty pwd, String pin) {
        ((EditText) pwd.findViewById(R.id.ympaty_edittext)).setText(pin);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void youngModePinTurnsModeOnBlocksBackShowsOnNextStartAndTurnsOff() {
        MainActivity main = loginSample();
        YoungModeAty young = openFromMyTab(main, R.id.myfg_youngmode, YoungModeAty.class);
        assertEquals("青少年模式未开启", text(young.findViewById(R.id.ymaty_statetxt)));
        repliesLanded(); // the my tab's USER_INFO, landing late, would store the mode as off again
        click(young.findViewById(R.id.ymaty_button));
        YoungModePwdAty pwd = follow(young, YoungModePwdAty.class);
        typePin(pwd, "1234");
        assertEquals("确认密码", text(pwd.findViewById(R.id.ympaty_titletxt)));
        typePin(pwd, "4321");
        assertEquals("两次输入密码不一致，请重新设置！", latestToast());
        assertEquals("设置独立密码开启青少年模式", text(pwd.findViewById(R.id.ympaty_titletxt)));
        typePin(pwd, "1234");
        typePin(pwd, "1234");
        YoungModeAty on = follow(pwd, YoungModeAty.class);
        assertEquals("青少年模式已开启", text(on.findViewById(R.id.ymaty_statetxt)));
        assertEquals(1, me().get("childopenStatus").getAsInt());
        assertEquals(View.GONE, on.findViewById(R.id.commontitlebar_back).getVisibility());
        on.onBackPressed();
        assertFalse(on.isFinishing());

        // the next start opens MainActivity with YoungModeAty over it
        // (Robolectric hands the started intents back newest first, so both are collected)
        launch(SplashAty.class);
        Intent[] started = new Intent[2];
        waitFor("MainActivity and YoungModeAty", () -> {
            Intent i;
            while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                String name = i.getComponent().getClassName();
                if (name.equals(MainActivity.class.getName())) {
                    started[0] = i;
                } else if (name.equals(YoungModeAty.class.getName())) {
                    started[1] = i;
                }
            }
            return started[0] != null && started[1] != null;
        });
        YoungModeAty again = Robolectric.buildActivity(YoungModeAty.class, started[1]).setup().get();
        click(again.findViewById(R.id.ymaty_button));
        YoungModePwdAty check = follow(again, YoungModePwdAty.class);
        assertEquals("请输入密码确认关闭青少年模式", text(check.findViewById(R.id.ympaty_titletxt)));
        typePin(check, "0000");
        waitFor("the wrong PIN", () -> "密码输入错误！".equals(latestToast()));
        assertEquals(1, me().get("childopenStatus").getAsInt());
        typePin(check, "1234");
        waitFor("young mode off", check::isFinishing);
        assertEquals("青少年模式已关闭！", latestToast());
        assertEquals(0, me().get("childopenStatus").getAsInt());
        assertEquals(0, SPUtils.getUserInfo().getChildopenStatus());
    }
}
