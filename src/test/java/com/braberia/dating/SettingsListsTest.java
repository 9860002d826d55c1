package com.braberia.dating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.braberia.dating.home.UserHomeAty;
import com.braberia.dating.my.BlackListAty;
import com.braberia.dating.my.MyActivityAty;
import com.braberia.dating.my.MyActivityFragment;
import com.braberia.dating.my.MyHelpAty;
import com.braberia.dating.my.MyHelpFragment;
import com.braberia.dating.my.OnlineHistoryAty;
import com.braberia.dating.my.StoreHelpFragment;
import com.braberia.dating.other.MainActivity;
import com.braberia.dating.store.EvaluationAty;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.time.Duration;
import java.util.LinkedHashSet;
import java.util.Set;

import org.junit.Test;

/** The blacklist, online dates, my events and my 帮约. */
public class SettingsListsTest extends AppTest {

    /** Lays the screen out (rows exist only after a layout pass) and returns the row at pos. */
    static View row(Activity a, RecyclerView rv, int pos) {
        layout(a);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(pos);
        return h == null ? null : h.itemView;
    }

    static void layout(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** The fragment of this class shown in a ViewPager2 page. */
    static <T extends Fragment> T page(FragmentActivity a, Class<T> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f) && f.getView() != null) {
                return cls.cast(f);
            }
        }
        return null;
    }

    private String id(String phone) {
        return server.store.userOfPhone.get(phone);
    }

    @Test
    public void blacklistPagesAndRemovesAUser() {
        String me = id(SAMPLE_PHONE);
        Set<String> black = new LinkedHashSet<>();
        for (int i = 0; i < 12; i++) {
            JsonObject u = server.store.newUser(String.format("137000000%02d", i));
            u.addProperty("status", "2");
            u.addProperty("nickname", "拉黑" + i);
            black.add(u.get("userId").getAsString());
        }
        server.store.blacklists.put(me, black);

        MainActivity main = loginSample();
        BlackListAty list = SettingsTest.openFromMyTab(main, R.id.myfg_blacklist, BlackListAty.class);
        RecyclerView rv = list.findViewById(R.id.blacklistaty_recyclerView);
        waitFor("the first page", () -> count(rv) == 10);
        assertEquals("拉黑11", text(row(list, rv, 0).findViewById(R.id.blacklist_item_nickname)));
        ((SmartRefreshLayout) list.findViewById(R.id.blacklistaty_refreshLayout)).autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor("the second page", () -> count(rv) == 12);

        click(row(list, rv, 0).findViewById(R.id.blacklist_item_remove));
        click(latestDialog().findViewById(R.id.blacklist_dialog_ok));
        waitFor("the removal", () -> count(rv) == 11);
        assertEquals(11, server.store.blacklists.get(me).size());
        assertFalse(server.store.blacklists.get(me).contains(server.store.userOfPhone.get("13700000011")));
    }

    @Test
    public void onlineDateRecordsShowBothSidesAndOpenTheOtherUser() {
        MainActivity main = loginSample();
        OnlineHistoryAty history = SettingsTest.openFromMyTab(main, R.id.myfg_onlinell, OnlineHistoryAty.class);
        android.view.ViewGroup row = main.findViewById(R.id.myfg_onlinell);
        assertEquals("线上约会", text(row.getChildAt(1)));
        repliesLanded(); // the my tab's USER_INFO may land after the list opens
        assertEquals("2", text(main.findViewById(R.id.myfg_onlinenum)));
        RecyclerView rv = history.findViewById(R.id.ohaty_recycler_view);
        waitFor("the records", () -> count(rv) == 2);
        View newest = row(history, rv, 0);
        assertEquals("测试用户", text(newest.findViewById(R.id.xqlogitem_self_nickname)));
        assertEquals("晴天", text(newest.findViewById(R.id.xqlogitem_other_nickname)));
        assertEquals("时长12:40", text(newest.findViewById(R.id.xqlogitem_duration)));
        click(newest.findViewById(R.id.xqlogitem_other_headpic));
        Intent open = shadowOf(history).getNextStartedActivity();
        assertEquals(UserHomeAty.class.getName(), open.getComponent().getClassName());
        assertEquals(id("13800000003"), open.getStringExtra("userId"));
    }

    @Test
    public void myEventsListSignUpsAndFavouritesAndCancelASignUp() throws java.io.IOException {
        MainActivity main = loginSample();
        MyActivityAty events = SettingsTest.openFromMyTab(main, R.id.myfg_activity, MyActivityAty.class);
        layout(events);
        MyActivityFragment signed = page(events, MyActivityFragment.class);
        RecyclerView rv = signed.getView().findViewById(R.id.myactivityaty_recyclerView);
        waitFor("the sign-ups", () -> count(rv) == 2);
        View first = row(events, rv, 0);
        assertEquals("待参加", text(first.findViewById(R.id.myatyfg_item_status)));
        assertEquals("已完成", text(row(events, rv, 1).findViewById(R.id.myatyfg_item_status)));
        assertEquals(View.GONE, row(events, rv, 1).findViewById(R.id.myatyfg_item_cancelbtn).getVisibility());
        click(first.findViewById(R.id.myatyfg_item_root));
        String url = shadowOf(events).getNextStartedActivity().getStringExtra("url");
        assertTrue(url, url.startsWith(com.braberia.dating.other.Constant.BASE_URL + "/activity/page?userId=" + id(SAMPLE_PHONE) + "&activeId=101"));
        assertTrue(SettingsTest.fetch(url).contains("<h3>" + server.store.activities.get("101").get("title").getAsString() + "</h3>"));
        click(first.findViewById(R.id.myatyfg_item_cancelbtn));
        waitFor("the cancellation", () -> count(rv) == 1);
        assertEquals("报名已取消", latestToast());
        assertEquals(4, (int) server.store.activitySignups.get(id(SAMPLE_PHONE)).get("101"));

        click(events.findViewById(R.id.myactivityaty_righttabtv));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        layout(events);
        RecyclerView collected = null;
        for (Fragment f : events.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyActivityFragment && f != signed && f.getView() != null) {
                collected = f.getView().findViewById(R.id.myactivityaty_recyclerView);
            }
        }
        RecyclerView favs = collected;
        waitFor("the favourites", () -> favs != null && count(favs) == 1);
        assertEquals("¥39.00", text(row(events, favs, 0).findViewById(R.id.myatyfg_item_price)));
    }

    @Test
    public void myHelpCancelsConfirmsEvaluatesAndRefreshesOnBroadcast() {
        MainActivity main = loginSample();
        MyHelpAty help = SettingsTest.openFromMyTab(main, R.id.myfg_help, MyHelpAty.class);
        layout(help);
        MyHelpFragment mine = page(help, MyHelpFragment.class);
        RecyclerView rv = mine.getView().findViewById(R.id.myhelpfg_recyclerView);
        waitFor("the requests", () -> count(rv) == 2);
        View pending = row(help, rv, 0);
        assertEquals("待安排", text(pending.findViewById(R.id.myhelpitem_status)));
        click(pending.findViewById(R.id.myhelpitem_cancelbtn));
        click(latestDialog().findViewById(R.id.cancelhelp_dialog_send));
        assertEquals("请输入取消原因", latestToast());
        ((EditText) latestDialog().findViewById(R.id.cancelhelp_dialog_content)).setText("时间不合适");
        click(latestDialog().findViewById(R.id.cancelhelp_dialog_send));
        waitFor("the cancellation", () -> "已取消".equals(text(row(help, rv, 0).findViewById(R.id.myhelpitem_status))));
        assertEquals("取消原因：时间不合适", text(row(help, rv, 0).findViewById(R.id.myhelpitem_cancelreason)));

        View arranged = row(help, rv, 1);
        assertEquals("待确认", text(arranged.findViewById(R.id.myhelpitem_status)));
        click(arranged.findViewById(R.id.myhelpitem_finishbtn));
        waitFor("the confirmation", () -> "已完成".equals(text(row(help, rv, 1).findViewById(R.id.myhelpitem_status))));
        assertFalse(text(row(help, rv, 1).findViewById(R.id.myhelpitem_finishtime)).contains("1970"));
        click(row(help, rv, 1).findViewById(R.id.myhelpitem_evaluationbtn));
        Intent evaluate = shadowOf(help).getNextStartedActivity();
        assertEquals(EvaluationAty.class.getName(), evaluate.getComponent().getClassName());
        assertEquals("1", evaluate.getStringExtra("storeid"));
        for (JsonObject h : server.store.helpRequests) {
            assertTrue(h.get("status").getAsString().equals("6") || h.get("status").getAsString().equals("5"));
        }

        // a new request (as HELP_CREATE adds it) shows after the push's refresh broadcast
        JsonObject added = server.store.helpRequests.get(1).deepCopy();
        added.addProperty("meetId", "h-9");
        added.addProperty("status", "1");
        server.store.helpRequests.add(added);
        help.sendBroadcast(new Intent("com.braberia.dating.myhelp.refresh").setPackage(help.getPackageName()));
        waitFor("the refreshed list", () -> count(rv) == 3);

        click(help.findViewById(R.id.myhelpaty_righttabtv));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        layout(help);
        StoreHelpFragment stores = page(help, StoreHelpFragment.class);
        RecyclerView srv = stores.getView().findViewById(R.id.storehelpfg_recycler_view);
        waitFor("the store requests", () -> count(srv) == 1);
        View req = row(help, srv, 0);
        assertEquals("待处理", text(req.findViewById(R.id.storehelpfg_item_status)));
        assertEquals("定制门店：悦缘红娘西湖店", text(req.findViewById(R.id.storehelpfg_item_storename)));
    }
}
