package com.braberia.dating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.braberia.dating.home.MatchAty;
import com.braberia.dating.mbti.MBTIHomeAty;
import com.braberia.dating.model.AuthType;
import com.braberia.dating.my.AuthDetailAty;
import com.braberia.dating.other.MainActivity;
import com.braberia.dating.other.XMJpushReceiver;
import com.braberia.dating.points.GiftDetailAty;
import com.braberia.dating.points.PointsAty;
import com.braberia.dating.points.PointsDialogAty;
import com.braberia.dating.points.PointsExchangeLogAty;
import com.braberia.dating.points.PointsLogAty;
import com.braberia.dating.server.PointsServerState;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import cn.jpush.android.api.CustomMessage;

/** 觅积分: sign-in, tasks, gifts, the records and the points toast. */
public class PointsTest extends PointsScreens {

    private int points() {
        return server.store.points.getOrDefault(sampleId(), 0);
    }

    @Test
    public void dailySignInShowsTheStreakAndCreditsTheServersReward() {
        PointsAty points = pointsAty(loginSample());
        View button = points.findViewById(R.id.pointsaty_showsucdialog);
        waitForText(button, "立即签到+5");
        waitForText(points.findViewById(R.id.pointsaty_score), "0");

        click(button);
        Dialog done = dialogWith(R.id.dialog_points_day);
        assertEquals("已连续签到1天", text(done.findViewById(R.id.dialog_points_day)));
        assertEquals("积分 +5", text(done.findViewById(R.id.dialog_points_score)));
        waitForText(button, "已签到1天");
        waitForText(points.findViewById(R.id.pointsaty_score), "5");
        assertEquals(5, points());

        click(button);
        assertEquals("今日已完成签到", latestToast());
        assertEquals(5, points());
    }

    @Test
    public void streakStaysWithinTheTwelveDrawnDaysAndAMissedDayStartsAgain() {
        PointsServerState.signedOn(server, sampleId(), LocalDate.now().minusDays(2), 5);
        MainActivity main = loginSample();
        PointsAty broken = pointsAty(main);
        waitForText(broken.findViewById(R.id.pointsaty_showsucdialog), "立即签到+5");

        PointsServerState.signedOn(server, sampleId(), LocalDate.now().minusDays(1), 11);
        PointsAty points = pointsAty(main);
        View button = points.findViewById(R.id.pointsaty_showsucdialog);
        waitForText(button, "立即签到+30");
        click(button);
        Dialog done = dialogWith(R.id.dialog_points_day);
        assertEquals("已连续签到12天", text(done.findViewById(R.id.dialog_points_day)));
        assertEquals("积分 +30", text(done.findViewById(R.id.dialog_points_score)));
        // the finished cycle is reported as day 0, so the screen still finds the next day's reward
        waitForText(button, "已签到0天");
        assertEquals(30, points());

        PointsServerState.dayPassed(server, sampleId());
        waitForText(pointsAty(main).findViewById(R.id.pointsaty_showsucdialog), "立即签到+5");
    }

    @Test
    public void rewardVideoAndShareTasksAreReportedAndCreditedOnce() {
        PointsAty points = pointsAty(loginSample());
        View ad = taskButton(points, R.id.taskfg_rv2, 2);
        assertEquals("去完成", text(ad));
        click(ad);
        waitFor("the ad task done", () -> "已完成".equals(text(taskButton(points, R.id.taskfg_rv2, 2))));
        assertEquals(10, points());

        click(taskButton(points, R.id.taskfg_rv2, 1));
        assertTrue(dialogWith(R.id.wechatshare_session).isShowing());
        waitFor("the share task done", () -> "已完成".equals(text(taskButton(points, R.id.taskfg_rv2, 1))));
        click(taskButton(points, R.id.taskfg_rv2, 1));
        settle();
        assertEquals(20, points());
        List<JsonObject> log = PointsServerState.pointsLog(server, sampleId());
        assertEquals("观看一次视频广告", log.get(0).get("name").getAsString());
        assertEquals("分享App到微信", log.get(1).get("name").getAsString());
        assertEquals(2, log.size());
    }

    @Test
    public void taskJumpsOpenTheScreensTheyNameAndFindTasksSwitchMainToTheFindTab() {
        sample().addProperty("isReal", true);
        MainActivity main = loginSample();
        PointsAty points = pointsAty(main);
        // the real-name task is finished already and was credited on the way in
        assertEquals("已完成", text(taskButton(points, R.id.taskfg_rv1, 0)));
        assertEquals(50, points());

        click(taskButton(points, R.id.taskfg_rv1, 1));
        started(MBTIHomeAty.class);
        click(taskButton(points, R.id.taskfg_rv1, 2));
        AuthType auth = (AuthType) started(AuthDetailAty.class).getSerializableExtra("authInfo");
        assertEquals("学历认证", auth.getName());
        assertEquals(0, auth.getStatus());

        click(taskButton(points, R.id.taskfg_rv3, 0));
        assertTrue(points.isFinishing());
        waitFor("the find tab", () -> main.getSupportFragmentManager().findFragmentByTag("findFragment").isVisible()
                && !main.getSupportFragmentManager().findFragmentByTag("homeFragment").isVisible());
    }

    @Test
    public void giftIsRedeemedOnlyWithEnoughPointsOnTheServerAndShowsInTheRecords() {
        server.store.points.put(sampleId(), 120);
        MainActivity main = loginSample();
        PointsAty points = pointsAty(main);
        click(points.findViewById(R.id.pointsaty_tab2));
        RecyclerView gifts = page(points, 1).findViewById(R.id.exchangefg_recyclerView);
        View first = row(gifts, 0);
        assertEquals("匹配机会×1", text(first.findViewById(R.id.exchangeitem_content)));
        assertEquals("100积分", text(first.findViewById(R.id.exchangeitem_points)));
        assertEquals(4, gifts.getAdapter().getItemCount());

        click(first.findViewById(R.id.exchangeitem_rootview));
        GiftDetailAty gift = follow(points, GiftDetailAty.class);
        View exchange = gift.findViewById(R.id.giftdetail_exchangebtn);
        waitForText(exchange, "100积分 立即兑换");
        // spent elsewhere meanwhile: the server refuses although the screen offered the exchange
        server.store.points.put(sampleId(), 60);
        click(exchange);
        click(dialogWith(R.id.dialog_match_ok).findViewById(R.id.dialog_match_ok));
        waitFor("the refusal", () -> "积分不足".equals(latestToast()));
        assertEquals(0, PointsServerState.useCount(server, "1"));
        assertEquals(60, points());

        server.store.points.put(sampleId(), 120);
        click(exchange);
        click(dialogWith(R.id.dialog_match_ok).findViewById(R.id.dialog_match_ok));
        Dialog done = dialogWith(R.id.giftexchangesuc_ok);
        assertEquals(20, points());
        assertEquals(1, (int) server.store.matchChances.get(sampleId()));
        waitForText(gift.findViewById(R.id.giftdetail_sale), "已兑：1");
        waitForText(exchange, "积分不足");
        click(done.findViewById(R.id.giftexchangesuc_ok));
        started(MatchAty.class);

        click(points.findViewById(R.id.pointsaty_exchangelog));
        PointsExchangeLogAty exchanges = follow(points, PointsExchangeLogAty.class);
        View record = row(exchanges.findViewById(R.id.exchangelogaty_recyclerView), 0);
        assertEquals("匹配机会×1", text(record.findViewById(R.id.exchangelog_name)));
        assertEquals("100积分", text(record.findViewById(R.id.exchangelog_count)));
        click(record.findViewById(R.id.exchangelog_userbtn));
        started(MatchAty.class);

        click(points.findViewById(R.id.pointsaty_pointslog));
        PointsLogAty log = follow(points, PointsLogAty.class);
        View spent = row(log.findViewById(R.id.pointslogaty_recyclerView), 0);
        assertEquals("兑换匹配机会×1", text(spent.findViewById(R.id.pointslog_name)));
        assertEquals("-100", text(spent.findViewById(R.id.pointslog_count)));
        waitForText(log.findViewById(R.id.pointslogaty_total), "20");
    }

    @Test
    public void scoreTaskPushShowsThePointsToastThatClosesItself() {
        loginSample();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(800, 0)); // the task sound
        CustomMessage push = new CustomMessage();
        push.contentType = "scoreTask";
        push.message = "{\"score\":\"10\"}";
        new XMJpushReceiver().onMessage(RuntimeEnvironment.getApplication(), push);
        PointsDialogAty toast = open(PointsDialogAty.class);
        assertEquals("积分+10", text(toast.findViewById(R.id.pointsdialogaty_tv)));
        idleFor(1100);
        assertTrue(toast.isFinishing());
    }
}
