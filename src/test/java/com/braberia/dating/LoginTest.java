package com.braberia.dating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.braberia.dating.login.BindPhoneAty;
import com.braberia.dating.login.LoginAty;
import com.braberia.dating.login.PrivacyAty;
import com.braberia.dating.login.RegAty;
import com.braberia.dating.login.SplashAty;
import com.braberia.dating.my.CropImageAty;
import com.braberia.dating.my.FavoriteAty;
import com.braberia.dating.my.LoveTargetAty;
import com.braberia.dating.other.MainActivity;
import com.braberia.dating.server.ImHandler;
import com.braberia.dating.utils.SPUtils;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout;
import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.TUILogin;

import cn.jpush.android.api.JPushInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Login, registration, the main screen and logout. */
public class LoginTest extends AppTest {

    @After
    public void clearWechatUser() {
        System.clearProperty("braberia.wechat.openid");
        System.clearProperty("braberia.wechat.nickname");
    }

    @Test
    public void phoneLoginNeedsAgreementValidPhoneAndTheIssuedCode() {
        PrivacyAty privacy = privacyScreen();
        click(privacy.findViewById(R.id.privacy_next));
        assertEquals("请同意用户协议和隐私政策！", latestToast());
        click(privacy.findViewById(R.id.privacy_ll));
        click(privacy.findViewById(R.id.privacy_next));
        LoginAty login = follow(privacy, LoginAty.class);

        setText(login, R.id.loginaty_phone, "1390000000");
        click(login.findViewById(R.id.loginaty_getcode));
        assertEquals("手机号码不正确!", latestToast());
        assertTrue(server.store.smsCodes.isEmpty());

        setText(login, R.id.loginaty_phone, SAMPLE_PHONE);
        click(login.findViewById(R.id.loginaty_getcode));
        View codeTip = login.findViewById(R.id.loginaty_codetip);
        waitFor("the countdown", () -> codeTip.getVisibility() == View.VISIBLE);
        assertEquals("验证码已发送", latestToast());
        // the 60 s countdown runs (the clock may have moved a few seconds while the reply came)
        assertTrue(text(codeTip), text(codeTip).matches("重新发送(60|5[0-9])s"));
        assertEquals(View.GONE, login.findViewById(R.id.loginaty_getcode).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(View.VISIBLE, login.findViewById(R.id.loginaty_getcode).getVisibility());

        String code = server.store.smsCodes.get(SAMPLE_PHONE);
        setText(login, R.id.loginaty_code, code.equals("000000") ? "111111" : "000000");
        click(login.findViewById(R.id.loginaty_login));
        waitFor("the server's refusal", () -> "验证码错误".equals(latestToast()));
        assertEquals("", SPUtils.getLoginToken());

        setText(login, R.id.loginaty_code, code);
        click(login.findViewById(R.id.loginaty_login));
        follow(login, MainActivity.class);
        assertEquals("测试用户", SPUtils.getUserInfo().getNickname());
        assertEquals(SAMPLE_PHONE, SPUtils.getPhoneNumber());
    }

    @Test
    public void wechatLoginOfUnboundUserBindsThePhoneAfterTheConflictRetry() {
        String sample = server.store.userOfPhone.get(SAMPLE_PHONE);
        server.store.wechatBindings.put(sample, binding("wx-old", "旧微信"));
        System.setProperty("braberia.wechat.openid", "wx-new");
        System.setProperty("braberia.wechat.nickname", "新微信");
        PrivacyAty privacy = privacyScreen();
        click(privacy.findViewById(R.id.privacy_ll));
        click(privacy.findViewById(R.id.privacy_wechatlogin));
        BindPhoneAty bind = follow(privacy, BindPhoneAty.class);
        setText(bind, R.id.bindphone_phone, SAMPLE_PHONE);
        click(bind.findViewById(R.id.bindphone_getcode));
        waitFor("the SMS code", () -> server.store.smsCodes.containsKey(SAMPLE_PHONE));
        setText(bind, R.id.bindphone_code, server.store.smsCodes.get(SAMPLE_PHONE));
        click(bind.findViewById(R.id.bindphone_bind));
        follow(bind, MainActivity.class);
        // comfirm "0" met the old binding (1001), the retry with "1" moved it
        waitFor("the binding", () -> "wx-new".equals(server.store.wechatBindings.get(sample).get("openId").getAsString()));
        assertEquals("新微信", server.store.wechatBindings.get(sample).get("thirdPartyUserAccount").getAsString());
        assertEquals(sample, SPUtils.getUserId());
    }

    @Test
    public void wechatLoginOfBoundUserLogsInDirectly() {
        String sample = server.store.userOfPhone.get(SAMPLE_PHONE);
        server.store.wechatBindings.put(sample, binding("wx-sample", "测试微信"));
        System.setProperty("braberia.wechat.openid", "wx-sample");
        PrivacyAty privacy = privacyScreen();
        click(privacy.findViewById(R.id.privacy_ll));
        click(privacy.findViewById(R.id.privacy_wechatlogin));
        follow(privacy, MainActivity.class);
        assertEquals("测试用户", SPUtils.getUserInfo().getNickname());
    }

    @Test
    public void registrationFillsTheProfileAndOpensMainActivityShowingIt() throws Exception {
        RegAty reg = (RegAty) loginAs("13700000002");
        String id = SPUtils.getUserId();
        settle();
        click(reg.findViewById(R.id.regaty_home));
        assertEquals("请添加用户头像！", latestToast());

        // avatar: gallery → crop → upload
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        click(reg.findViewById(R.id.regaty_selectpicrl));
        click(latestDialog().findViewById(R.id.spv_album));
        LocalMedia picked = new LocalMedia();
        picked.setPath(photo(reg).getPath());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(picked);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
        CropImageAty crop = follow(reg, CropImageAty.class);
        click(crop.findViewById(R.id.cropaty_ok));
        returnResult(reg, crop);
        waitFor("the avatar upload", () -> server.store.files.keySet().stream()
                .anyMatch(k -> k.startsWith("xinmi-app/header/android/" + id + "_")));
        settle();

        click(reg.findViewById(R.id.regaty_genderwoman_iv));
        setText(reg, R.id.regaty_nickname, "林小满");

        click(reg.findViewById(R.id.regaty_birthday));
        DateWheelLayout date = latestDialog().findViewById(R.id.picker_date);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        WheelView years = date.getYearWheelView();
        assertEquals((year - 80) + "年", years.getData().get(0));
        assertEquals((year - 18) + "年", years.getData().get(years.getData().size() - 1));
        years.setSelectedIndex(50); // year - 30
        date.getMonthWheelView().setSelectedIndex(2);
        date.getDayWheelView().setSelectedIndex(6);
        click(latestDialog().findViewById(R.id.picker_ok));
        assertEquals((year - 30) + "年03月07日", text(reg.findViewById(R.id.regaty_birthday)));

        pickSingle(reg, R.id.regaty_height, 25); // 165
        pickAddress(reg, R.id.regaty_city, 0);
        pickAddress(reg, R.id.regaty_hometown, 1);
        pickSingle(reg, R.id.regaty_education, 1);
        pickSingle(reg, R.id.regaty_money, 1);
        pickSingle(reg, R.id.regaty_marry, 0);

        click(reg.findViewById(R.id.regaty_lovetargetrl));
        LoveTargetAty target = follow(reg, LoveTargetAty.class);
        RecyclerView targets = target.findViewById(R.id.lovetargetaty_rv);
        waitFor("the love targets", () -> targets.getAdapter().getItemCount() > 0);
        click(row(targets, 0).findViewById(R.id.lovetargetaty_item_name));
        click(target.findViewById(R.id.lovetargetaty_okbtn));
        waitFor("the target saved", target::isFinishing);
        returnResult(reg, target);

        click(reg.findViewById(R.id.regaty_favoritell));
        FavoriteAty hobbies = follow(reg, FavoriteAty.class);
        RecyclerView categories = hobbies.findViewById(R.id.favoriteaty_recyclerView);
        waitFor("the hobbies", () -> categories.getAdapter().getItemCount() > 0);
        ViewGroup tags = row(categories, 0).findViewById(R.id.favoriteitem_taggv);
        layout(hobbies);
        for (int i = 0; i < 3; i++) {
            click(tags.getChildAt(i).findViewById(R.id.favoriteitemview_rootview));
        }
        click(hobbies.findViewById(R.id.favoriteaty_ok));
        waitFor("the hobbies saved", hobbies::isFinishing);
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(reg);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(reg); // back from FavoriteAty
        waitFor("the hobby tags", () -> reg.findViewById(R.id.regaty_favorite_taggv).getVisibility() == View.VISIBLE);

        click(reg.findViewById(R.id.regaty_home));
        MainActivity main = follow(reg, MainActivity.class);
        JsonObject u = server.store.user(id);
        assertEquals("2", u.get("status").getAsString());
        assertEquals("林小满", u.get("nickname").getAsString());
        assertEquals(2, u.get("gender").getAsInt());
        assertEquals(165, u.getAsJsonObject("baseInfo").get("height").getAsInt());
        assertTrue(u.get("image").getAsString().contains("xinmi-app/header/android/"));
        click(main.findViewById(R.id.mainaty_my_button));
        waitFor("the my tab", () -> "林小满".equals(text(main.findViewById(R.id.myfg_username))));
    }

    @Test
    public void mainScreenTabsSwitchAndBackGoesToTheLauncher() {
        MainActivity main = loginSample();
        int[] buttons = {R.id.mainaty_home_button, R.id.mainaty_store_button, R.id.mainaty_msg_button,
                R.id.mainaty_my_button, R.id.mainaty_video_button};
        String[] tags = {"homeFragment", "findFragment", "msgFragment", "myFragment", "miVideoFragment"};
        for (int i = buttons.length - 1; i >= 0; i--) {
            click(main.findViewById(buttons[i]));
            repliesLanded(); // the tab's lists land while it shows (the video tab lays out its first item)
            assertEquals(i, main.getCurrentFragment());
            for (int j = 0; j < tags.length; j++) {
                Fragment f = main.getSupportFragmentManager().findFragmentByTag(tags[j]);
                assertEquals(tags[j], i != j, f.isHidden());
            }
        }
        main.onBackPressed();
        Intent home = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(main.isFinishing());
    }

    @Test
    public void unreadBadgeIsHiddenAtZeroAndShows99PlusAbove99() {
        MainActivity main = loginSample();
        View badge = main.findViewById(R.id.mainaty_unread);
        waitFor("the IM login", TUILogin::isUserLogined);
        settle();
        assertEquals(View.GONE, badge.getVisibility());
        String me = SPUtils.getUserId();
        String other = server.store.userOfPhone.get("13800000001");
        for (int i = 0; i < 3; i++) {
            ImHandler.sendText(other, me, "你好" + i);
        }
        V2TIMManager.getInstance().pollNow();
        waitFor("3 unread", () -> badge.getVisibility() == View.VISIBLE && "3".equals(text(badge)));
        for (int i = 0; i < 97; i++) {
            ImHandler.sendText(other, me, "在吗" + i);
        }
        V2TIMManager.getInstance().pollNow();
        waitFor("99+ unread", () -> "99+".equals(text(badge)));
    }

    @Test
    public void logoutFromMyTabRestartsAtPrivacyAty() {
        MainActivity main = loginSample();
        waitFor("the IM login", TUILogin::isUserLogined);
        click(main.findViewById(R.id.mainaty_my_button));
        click(main.findViewById(R.id.myfg_logout));
        assertEquals("", SPUtils.getLoginToken());
        assertFalse(TUILogin.isUserLogined());
        assertTrue(JPushInterface.isPushStopped(RuntimeEnvironment.getApplication()));
        follow(follow(main, SplashAty.class), PrivacyAty.class);
    }

    @Test
    public void postAnswered401LogsOut() {
        MainActivity main = loginSample();
        server.store.tokens.clear(); // the session ended on the server
        click(main.findViewById(R.id.mainaty_my_button)); // the my tab's POST USER_INFO answers 401
        SplashAty splash = follow(main, SplashAty.class);
        assertEquals("", SPUtils.getLoginToken());
        follow(splash, PrivacyAty.class);
    }

    /** The start after an earlier one agreed to the privacy terms: SplashAty → PrivacyAty. */
    private PrivacyAty privacyScreen() {
        SPUtils.setShowPrivacyDialog(false);
        PrivacyAty privacy = follow(launch(SplashAty.class), PrivacyAty.class);
        repliesLanded();
        return privacy;
    }

    private static JsonObject binding(String openId, String nickname) {
        JsonObject b = new JsonObject();
        b.addProperty("loginType", "4");
        b.addProperty("openId", openId);
        b.addProperty("thirdPartyUserAccount", nickname);
        b.addProperty("isDel", false);
        return b;
    }

    private static void setText(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Opens a one-wheel picker of RegAty, turns the wheel to position and confirms. */
    private static void pickSingle(RegAty reg, int field, int position) {
        click(reg.findViewById(field));
        Dialog d = latestDialog();
        ((WheelView) d.findViewById(R.id.picker_single)).setSelectedIndex(position);
        click(d.findViewById(R.id.picker_ok));
        assertFalse(text(reg.findViewById(field)).isEmpty());
    }

    /** Opens the address picker of RegAty, turns the province wheel to position and confirms. */
    private static void pickAddress(RegAty reg, int field, int province) {
        click(reg.findViewById(field));
        Dialog d = latestDialog();
        LinkageWheelLayout wheels = d.findViewById(R.id.picker_multi);
        wheels.getFirstWheelView().setSelectedIndex(province);
        click(d.findViewById(R.id.picker_ok));
        assertTrue(text(reg.findViewById(field)).contains("-"));
    }

    /** Hands the result of an activity started for a result back to the one that started it. */
    private static void returnResult(Activity caller, Activity finished) {
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the activity's views out on a phone-sized screen. */
    private static void layout(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private static View row(RecyclerView rv, int position) {
        layout((Activity) rv.getContext());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A photo in the gallery. */
    private static File photo(Activity a) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFE0A070);
        File f = new File(a.getCacheDir(), "gallery-photo.jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }
}
