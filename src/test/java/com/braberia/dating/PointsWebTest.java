package com.braberia.dating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import com.braberia.dating.login.SplashAty;
import com.braberia.dating.message.ChatAty;
import com.braberia.dating.my.MyActivityAty;
import com.braberia.dating.other.Constant;
import com.braberia.dating.other.MainActivity;
import com.braberia.dating.other.XMWebAty;
import com.braberia.dating.points.PointsAty;
import com.braberia.dating.utils.SPUtils;
import com.google.gson.JsonObject;

import java.lang.reflect.Method;
import java.util.concurrent.FutureTask;

import org.junit.Test;

/** XMWebAty: a page of the server, the 30-second reading task, sharing, the page's JS bridge. */
public class PointsWebTest extends PointsScreens {

    /** Calls a method of the page's "Android" JS bridge, as the page's script does: on a thread of the WebView's. */
    private static void js(XMWebAty page, String method, Object... args) throws Exception {
        Object bridge = shadowOf((WebView) page.findViewById(R.id.webaty_webview)).getJavascriptInterface("Android");
        for (Method m : bridge.getClass().getDeclaredMethods()) {
            if (m.getName().equals(method)) {
                m.setAccessible(true);
                FutureTask<Object> call = new FutureTask<>(() -> m.invoke(bridge, args));
                new Thread(call, "JavaBridge").start();
                call.get();
            }
        }
        settle();
    }

    @Test
    public void franchisePageComesFromTheServerAndIsShared() throws Exception {
        MainActivity main = loginSample();
        tapBanner(main, 3);
        XMWebAty page = follow(main, XMWebAty.class);
        String url = shadowOf((WebView) page.findViewById(R.id.webaty_webview)).getLastLoadedUrl();
        assertEquals(Constant.BASE_URL + "/pages/bannerFranchisee?phoneNum=" + SAMPLE_PHONE + "&userId=" + sampleId(), url);
        assertTrue(SettingsTest.fetch(url).contains("招商加盟"));
        assertEquals("招商加盟", text(page.findViewById(R.id.webaty_title)));
        click(page.findViewById(R.id.webaty_share));
        assertTrue(dialogWith(R.id.wechatshare_session).isShowing());
    }

    @Test
    public void readingTheGuideForThirtySecondsFinishesTheTask() throws Exception {
        MainActivity main = loginSample();
        PointsAty points = pointsAty(main);
        click(taskButton(points, R.id.taskfg_rv2, 3));
        XMWebAty page = follow(points, XMWebAty.class);
        assertEquals("防骗指南", text(page.findViewById(R.id.webaty_title)));
        String guide = shadowOf((WebView) page.findViewById(R.id.webaty_webview)).getLastLoadedUrl();
        assertEquals(Constant.BASE_URL + "/assets/banner/防诈指南.png", guide);
        java.net.HttpURLConnection image = (java.net.HttpURLConnection) new java.net.URL(java.net.URI.create(guide).toASCIIString()).openConnection();
        assertEquals(200, image.getResponseCode());
        assertEquals("image/png", image.getContentType());
        assertEquals(View.VISIBLE, page.findViewById(R.id.webaty_timer).getVisibility());

        js(page, "onScroll", 120); // the timer starts when the reader scrolls
        idleFor(29_000);
        assertEquals("倒计时1s", text(page.findViewById(R.id.webaty_timer)));
        assertEquals(0, (int) server.store.points.getOrDefault(sampleId(), 0));
        idleFor(2_000);
        assertEquals("任务已完成", text(page.findViewById(R.id.webaty_timer)));
        waitFor("the reading task's points", () -> server.store.points.getOrDefault(sampleId(), 0) == 5);
        page.finish();
        PointsAty back = pointsAty(main);
        waitFor("the task done", () -> "已完成".equals(text(taskButton(back, R.id.taskfg_rv2, 3))));

        click(taskButton(back, R.id.taskfg_rv2, 4));
        String franchise = started(XMWebAty.class).getStringExtra("url");
        assertEquals(Constant.BASE_URL + "/pages/bannerFranchisee?phoneNum=" + SAMPLE_PHONE + "&userId=" + sampleId(), franchise);
        assertTrue(SettingsTest.fetch(franchise).contains("招商加盟"));
    }

    @Test
    public void sharedEventPageAsksTheServiceSignsUpFreeAndLeavesAPaidTicketUnpaid() throws Exception {
        SPUtils.setShowPrivacyDialog(false);
        launch(SplashAty.class, new Intent(Intent.ACTION_VIEW, Uri.parse("xinmi://share?type=activity&id=106")));
        MainActivity main = loginSample();
        XMWebAty page = follow(main, XMWebAty.class);
        assertEquals("106", page.getIntent().getStringExtra("activityId"));
        String url = shadowOf((WebView) page.findViewById(R.id.webaty_webview)).getLastLoadedUrl();
        assertTrue(url.startsWith(Constant.BASE_URL + "/pages/bannerActivity?userId=" + sampleId() + "&activeId=106"));
        assertTrue(SettingsTest.fetch(url).contains(server.store.activities.get("106").get("title").getAsString()));
        View share = page.findViewById(R.id.webaty_share);
        waitRunning("the event's share", () -> share.getVisibility() == View.VISIBLE);
        click(share);
        assertTrue(dialogWith(R.id.wechatshare_session).isShowing());

        js(page, "questionClick", "");
        assertEquals(Constant.SERVICE_ACCOUNT_ID, started(ChatAty.class).getStringExtra("chatId"));
        js(page, "showToast", "已复制");
        assertEquals("已复制", latestToast());

        js(page, "payClick", "{\"price\":\"3900\",\"payType\":\"1\",\"orderType\":\"3\",\"activeId\":\"102\","
                + "\"userName\":\"测试用户\",\"wechatNum\":\"wx_test\"}");
        waitFor("the ticket order", () -> !server.store.payOrders.isEmpty());
        settle();
        JsonObject order = server.store.payOrders.values().iterator().next();
        assertEquals("102", order.get("activeId").getAsString());
        assertFalse(order.get("paid").getAsBoolean());
        assertFalse(server.store.activitySignups.get(sampleId()).containsKey("102"));

        js(page, "payClick", "{\"price\":\"0\",\"payType\":\"1\",\"orderType\":\"3\",\"activeId\":\"106\","
                + "\"userName\":\"测试用户\",\"wechatNum\":\"wx_test\"}");
        waitFor("the sign-up", () -> "报名成功".equals(latestToast()));
        started(MyActivityAty.class);
        assertEquals(1, (int) server.store.activitySignups.get(sampleId()).get("106"));
    }
}
