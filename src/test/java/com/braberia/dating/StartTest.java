package com.braberia.dating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braberia.dating.login.PrivacyAty;
import com.braberia.dating.login.RegAty;
import com.braberia.dating.login.SplashAty;
import com.braberia.dating.my.YoungModeAty;
import com.braberia.dating.other.Constant;
import com.braberia.dating.other.MainActivity;
import com.braberia.dating.other.XMWebAty;
import com.braberia.dating.store.StoreDetailAty;
import com.braberia.dating.utils.SPUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The start: the stand-in server and the app's start. */
public class StartTest extends AppTest {

    @Test
    public void firstStartShowsPrivacyDialogWithLinksThenNoticeThenPrivacyScreen() throws Exception {
        SplashAty splash = launch(SplashAty.class);
        Dialog privacy = latestDialog();
        assertTrue(privacy.isShowing());
        TextView content = privacy.findViewById(R.id.privacy_dialog_content);
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(content);
        XMWebAty agreement = follow(splash, XMWebAty.class);
        assertEquals(Constant.USER_AGREEMENT, shadowOf((android.webkit.WebView) agreement.findViewById(R.id.webaty_webview)).getLastLoadedUrl());
        links[1].onClick(content);
        assertEquals(Constant.USER_PRIVACY, follow(splash, XMWebAty.class).getIntent().getStringExtra("url"));
        assertTrue(get(Constant.USER_PRIVACY).contains("<h1>隐私政策</h1>"));

        click(privacy.findViewById(R.id.privacy_dialog_agree));
        assertFalse(SPUtils.isShowPrivacyDialog());
        Dialog notice = latestDialog();
        assertTrue(notice.isShowing());
        click(notice.findViewById(R.id.dialog_forbidden_close));
        // the update check finds the app current (the server holds no newer version): the start goes on
        PrivacyAty p = follow(splash, PrivacyAty.class);
        RecyclerView rv = p.findViewById(R.id.privacy_rv);
        waitFor("match counter", () -> rv.getAdapter() != null);
        assertEquals(4, rv.getAdapter().getItemCount()); // 1286

        // a second start shows no privacy dialog
        int dialogs = ShadowDialog.getShownDialogs().size();
        follow(launch(SplashAty.class), PrivacyAty.class);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void cancelOnPrivacyDialogClosesTheApp() {
        SplashAty splash = launch(SplashAty.class);
        click(latestDialog().findViewById(R.id.privacy_dialog_cancel));
        assertTrue(splash.isFinishing());
        assertTrue(SPUtils.isShowPrivacyDialog());
        settle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void newerVersionShowsUpdateDialogWhoseCancelGoesOn() {
        server.store.latestVersionCode = 2;
        server.store.updateDescribe = "修复了已知问题";
        SPUtils.setShowPrivacyDialog(false);
        SplashAty splash = launch(SplashAty.class);
        waitFor("update dialog", () -> latestDialog() != null && latestDialog().findViewById(R.id.update_content) != null);
        Dialog update = latestDialog();
        assertEquals("修复了已知问题", text(update.findViewById(R.id.update_content)));
        View cancel = update.findViewById(R.id.update_button_cancel);
        assertEquals(View.VISIBLE, cancel.getVisibility());
        click(cancel);
        follow(splash, PrivacyAty.class);
    }

    @Test
    public void forcedUpdateHidesCancelAndDownloadsTheApkWithProgress() {
        server.store.latestVersionCode = 2;
        server.store.forceUpdate = true;
        SPUtils.setShowPrivacyDialog(false);
        SplashAty splash = launch(SplashAty.class);
        waitFor("update dialog", () -> latestDialog() != null && latestDialog().findViewById(R.id.update_content) != null);
        Dialog update = latestDialog();
        assertEquals(View.GONE, update.findViewById(R.id.update_button_cancel).getVisibility());
        click(update.findViewById(R.id.update_button_update));
        ProgressBar progress = latestDialog().findViewById(R.id.down_progress);
        Intent[] install = new Intent[1];
        waitFor("the install", () -> (install[0] = shadowOf(splash).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertEquals(100, progress.getProgress());
        assertEquals(64 * 1024, new java.io.File(splash.getCacheDir(), "xinmi.apk").length());
    }

    @Test
    public void splashAdClosesAndRegisteredUserWithTokenOpensMainActivity() {
        server.store.splashAdOn = true;
        String id = signIn(SAMPLE_PHONE);
        SplashAty splash = launch(SplashAty.class);
        follow(splash, MainActivity.class);
        assertEquals(id, SPUtils.getUserInfo().getUserId());
        assertEquals("测试用户", SPUtils.getUserInfo().getNickname());
    }

    @Test
    public void tokenOfUnregisteredUserOpensRegAty() {
        server.store.newUser("13700000001");
        signIn("13700000001");
        follow(launch(SplashAty.class), RegAty.class);
    }

    @Test
    public void youngModeUserGetsYoungModeAtyOverMainActivity() {
        String id = signIn(SAMPLE_PHONE);
        server.store.user(id).addProperty("childopenStatus", 1);
        SplashAty splash = launch(SplashAty.class);
        // started last, on top of MainActivity (follow takes the latest start first)
        follow(splash, YoungModeAty.class);
        follow(splash, MainActivity.class);
    }

    @Test
    public void rejectedTokenIsClearedAndTheAppRestartsAtPrivacyAty() {
        SPUtils.setShowPrivacyDialog(false);
        SPUtils.setLoginToken("expired-token");
        SPUtils.setUserId(server.store.userOfPhone.get(SAMPLE_PHONE));
        SplashAty splash = launch(SplashAty.class);
        // USER_INFO answers 401: XMApplication.logoutApp clears the token and restarts the launcher
        SplashAty again = follow(splash, SplashAty.class);
        assertEquals("", SPUtils.getLoginToken());
        follow(again, PrivacyAty.class);
    }

    @Test
    public void sharedStoreLinkOpensTheStorePageAfterLogin() {
        SPUtils.setShowPrivacyDialog(false);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("xinmi://open?type=store&id=2"));
        link.addCategory(Intent.CATEGORY_BROWSABLE);
        android.content.pm.ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertEquals(SplashAty.class.getName(), target.activityInfo.name);
        launch(SplashAty.class, link);
        MainActivity main = loginSample();
        StoreDetailAty store = follow(main, StoreDetailAty.class);
        assertEquals("2", store.getIntent().getStringExtra("storeId"));
        assertEquals("", SPUtils.getWechatShareMsg());
    }

    @Test
    public void serverChecksSignAndToken() throws Exception {
        // no Sign: refused
        assertTrue(post(Constant.USER_INFO, "{}", null, null).contains("\"status\":403"));
        // signed, unknown token: POST 401 (logs out), GET 1000 (fails quietly)
        assertTrue(post(Constant.USER_INFO, "{}", "unknown", "POST").contains("\"status\":401"));
        assertTrue(post(Constant.TENCENT_IM_SIGN, "", "unknown", "GET").contains("\"status\":1000"));
        // signed, known token
        String token = server.store.issueToken(server.store.userOfPhone.get(SAMPLE_PHONE));
        assertTrue(post(Constant.USER_INFO, "{}", token, "POST").contains("\"nickname\":\"测试用户\""));
    }

    @Test
    public void publicIpIsTheCallersAddress() throws Exception {
        SPUtils.setShowPrivacyDialog(false);
        launch(SplashAty.class);
        waitFor("the public address", () -> "127.0.0.1".equals(SPUtils.getPublicIP()));
        // a caller on another loopback address is answered with that one
        try (java.net.Socket socket = new java.net.Socket()) {
            socket.bind(new java.net.InetSocketAddress("127.0.0.2", 0));
            socket.connect(new java.net.InetSocketAddress("127.0.0.1", java.net.URI.create(Constant.BASE_URL).getPort()));
            socket.getOutputStream().write("GET /public/ip HTTP/1.0\r\n\r\n".getBytes(StandardCharsets.UTF_8));
            String reply = new String(socket.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(reply, reply.endsWith("\r\n\r\n127.0.0.2"));
        }
    }

    /** Stores a token the server issued for the user of this phone, as a login would. */
    private String signIn(String phone) {
        String id = server.store.userOfPhone.get(phone);
        SPUtils.setShowPrivacyDialog(false);
        SPUtils.setLoginToken(server.store.issueToken(id));
        SPUtils.setUserId(id);
        return id;
    }

    private static String get(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** A request as XMHTTP sends it; method null = unsigned POST. */
    private static String post(String url, String body, String token, String method) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod(method == null ? "POST" : method);
        if (method != null) {
            String ts = String.valueOf(System.currentTimeMillis());
            c.setRequestProperty("Timestamp", ts);
            c.setRequestProperty("Sign", com.braberia.dating.utils.XMHTTP.hmacSHA256(body + ts));
            c.setRequestProperty("Authorization", token);
        }
        if (!"GET".equals(method)) {
            c.setDoOutput(true);
            c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
