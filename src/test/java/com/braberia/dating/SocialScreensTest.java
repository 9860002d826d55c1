package com.braberia.dating;

import static com.braberia.dating.SocialProfileTest.bind;
import static com.braberia.dating.SocialProfileTest.open;
import static com.braberia.dating.SocialProfileTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.braberia.dating.home.ActivityAty;
import com.braberia.dating.home.CityFragment;
import com.braberia.dating.home.CoreTestHomeAty;
import com.braberia.dating.home.CoreTestResultAty;
import com.braberia.dating.home.CoreTestSortAty;
import com.braberia.dating.home.EditBaseInfoAty;
import com.braberia.dating.home.MBTIFragment;
import com.braberia.dating.home.MBTITestAty;
import com.braberia.dating.home.MiCoreFragment;
import com.braberia.dating.home.UserHomeAty;
import com.braberia.dating.mbti.MBTIHomeAty;
import com.braberia.dating.model.Banner;
import com.braberia.dating.my.EditInfoAty;
import com.braberia.dating.my.MyStyleAty;
import com.braberia.dating.my.RedGreenLineAty;
import com.braberia.dating.other.MainActivity;
import com.braberia.dating.other.XMWebAty;
import com.braberia.dating.server.SocialEndpoints;
import com.braberia.dating.server.SocialServerState;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeMenuView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The profile editors' hub, the core-needs test, events, the MBTI test and the retired user lists. */
public class SocialScreensTest extends AppTest {

    private String sampleId() {
        return server.store.userOfPhone.get(SAMPLE_PHONE);
    }

    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static EditBaseInfoAty editorsHub(MainActivity main) {
        click(main.findViewById(R.id.mainaty_my_button));
        click(main.findViewById(R.id.myfg_edituserinfo));
        return open(EditBaseInfoAty.class);
    }

    @Test
    public void hubOpensTheFiveProfileEditors() {
        EditBaseInfoAty hub = editorsHub(loginSample());
        click(hub.findViewById(R.id.editbaseinfo_baseinfo));
        started(EditInfoAty.class);
        click(hub.findViewById(R.id.editbaseinfo_line));
        started(RedGreenLineAty.class);
        click(hub.findViewById(R.id.editbaseinfo_mbti));
        started(MBTIHomeAty.class);
        click(hub.findViewById(R.id.editbaseinfo_style));
        started(MyStyleAty.class);
        click(hub.findViewById(R.id.editbaseinfo_core));
        started(CoreTestHomeAty.class);
    }

    // ---- the core-needs test (觅核) ----

    /** Rates every option of the home screen: option i gets (i % 7) + 1 stars. */
    private static void rateAll(CoreTestHomeAty home) {
        RecyclerView rows = home.findViewById(R.id.coretesthomeaty_recyclerView);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            RecyclerView stars = bind(rows, i).itemView.findViewById(R.id.coretest_home_item_rv);
            click(bind(stars, i % 7).itemView.findViewById(R.id.coretest_home_star));
        }
    }

    private static SwipeRecyclerView sortList(CoreTestSortAty sort) {
        return sort.findViewById(R.id.coretestsortaty_recyclerView);
    }

    /** Deletes the last rows through their swipe menu until keep rows are left. */
    private static void deleteDownTo(CoreTestSortAty sort, int keep) {
        SwipeRecyclerView rv = sortList(sort);
        while (rv.getAdapter().getItemCount() > keep) {
            int last = rv.getAdapter().getItemCount() - 1;
            rv.scrollToPosition(last);
            idleFor(500);
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(last);
            click(((ViewGroup) find(h.itemView, SwipeMenuView.class)).getChildAt(0));
            idleFor(500);
        }
    }

    private static View find(View v, Class<?> cls) {
        if (cls.isInstance(v) && ((ViewGroup) v).getChildCount() > 0) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Long-presses the first row and drags it below the second, as a finger would. */
    private static void dragFirstBelowSecond(SwipeRecyclerView rv) {
        rv.scrollToPosition(0);
        idleFor(500);
        View first = rv.findViewHolderForAdapterPosition(0).itemView;
        View second = rv.findViewHolderForAdapterPosition(1).itemView;
        float x = first.getWidth() / 4f;
        float y = first.getTop() + first.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        idleFor(1000);
        float to = second.getBottom() + 1;
        for (int i = 1; i <= 10; i++) {
            t += 16;
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y + (to - y) * i / 10, 0));
            idleFor(16);
        }
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 16, MotionEvent.ACTION_UP, x, to, 0));
        idleFor(1000);
    }

    private static List<String> kept(JsonArray saved) {
        List<String> options = new ArrayList<>();
        for (JsonElement e : saved) {
            options.add(e.getAsJsonObject().get("options").getAsString());
        }
        return options;
    }

    @Test
    public void coreNeedsTestRatesKeepsTenFiveThreeAndShowsTheResult() {
        MainActivity main = loginSample();
        EditBaseInfoAty hub = editorsHub(main);
        click(hub.findViewById(R.id.editbaseinfo_core));
        CoreTestHomeAty home = open(CoreTestHomeAty.class);
        RecyclerView rows = home.findViewById(R.id.coretesthomeaty_recyclerView);
        waitFor("the options", () -> rows.getAdapter().getItemCount() == 16);
        click(home.findViewById(R.id.coretesthomeaty_next));
        assertEquals("请完成所有评分！", latestToast());
        rateAll(home);
        click(home.findViewById(R.id.coretesthomeaty_next));
        CoreTestSortAty step1 = open(CoreTestSortAty.class);
        waitFor("the rating saved", () -> SocialEndpoints.of(server).coreResults.containsKey(sampleId()));
        assertEquals(7, SocialEndpoints.of(server).coreResults.get(sampleId()).get("16").get(6)
                .getAsJsonObject().get("score").getAsInt());

        assertEquals("16选10", text(step1.findViewById(R.id.coretestsortaty_title)));
        click(step1.findViewById(R.id.coretestsortaty_next));
        assertEquals("请保留10项需求", latestToast());
        deleteDownTo(step1, 10);
        assertEquals("目标项：10项 剩余项：10项", text(step1.findViewById(R.id.coretestsortaty_numbertv)));
        dragFirstBelowSecond(sortList(step1));
        click(step1.findViewById(R.id.coretestsortaty_next));
        CoreTestSortAty step2 = open(CoreTestSortAty.class);
        assertEquals(List.of("B", "A", "C", "D", "E", "F", "G", "H", "I", "J"),
                kept(SocialEndpoints.of(server).coreResults.get(sampleId()).get("10")));

        deleteDownTo(step2, 5);
        click(step2.findViewById(R.id.coretestsortaty_next));
        CoreTestSortAty step3 = open(CoreTestSortAty.class);
        assertEquals("5选3", text(step3.findViewById(R.id.coretestsortaty_title)));
        deleteDownTo(step3, 3);
        click(step3.findViewById(R.id.coretestsortaty_next));
        CoreTestResultAty result = open(CoreTestResultAty.class);
        assertTrue(step1.isFinishing() && step2.isFinishing() && step3.isFinishing() && home.isFinishing());
        RecyclerView top3 = result.findViewById(R.id.coretestresultaty_recyclerView1);
        assertEquals(3, top3.getAdapter().getItemCount());
        assertEquals("B.信任", text(bind(top3, 0).itemView.findViewById(R.id.coretest_options_itemtv)));
        JsonArray relationship = server.store.user(sampleId()).getAsJsonArray("relationship");
        assertEquals(3, relationship.size());
        assertEquals("信任", relationship.get(0).getAsJsonObject().get("title").getAsString());

        // the test again: the saved result opens at once; reselecting starts over from the ratings
        click(hub.findViewById(R.id.editbaseinfo_core));
        CoreTestHomeAty again = open(CoreTestHomeAty.class);
        CoreTestResultAty direct = open(CoreTestResultAty.class);
        assertTrue(again.isFinishing());
        assertEquals(5, ((RecyclerView) direct.findViewById(R.id.coretestresultaty_recyclerView2)).getAdapter().getItemCount());
        click(direct.findViewById(R.id.coretestresultaty_reselect));
        CoreTestHomeAty retest = open(CoreTestHomeAty.class);
        RecyclerView rated = retest.findViewById(R.id.coretesthomeaty_recyclerView);
        waitFor("the options", () -> rated.getAdapter().getItemCount() == 16);
        settle();
        assertFalse(retest.isFinishing());
    }

    @Test
    public void rowsKeepTheirOwnStarsAfterARowAboveIsDeleted() {
        EditBaseInfoAty hub = editorsHub(loginSample());
        click(hub.findViewById(R.id.editbaseinfo_core));
        CoreTestHomeAty home = open(CoreTestHomeAty.class);
        RecyclerView rows = home.findViewById(R.id.coretesthomeaty_recyclerView);
        waitFor("the options", () -> rows.getAdapter().getItemCount() == 16);
        rateAll(home);
        click(home.findViewById(R.id.coretesthomeaty_next));
        SwipeRecyclerView rv = sortList(open(CoreTestSortAty.class));
        idleFor(500);
        // deletes the first row (A) through its swipe menu; the rows below move up without being bound again
        click(((ViewGroup) find(rv.findViewHolderForAdapterPosition(0).itemView, SwipeMenuView.class)).getChildAt(0));
        idleFor(500);
        assertEquals(15, rv.getAdapter().getItemCount());
        // each row's star list still counts its own option's stars: option i was rated (i % 7) + 1
        for (int i = 0; i < 15; i++) {
            View row = rv.findViewHolderForAdapterPosition(i).itemView;
            String label = text(row.findViewById(R.id.coretest_options_itemtv));
            RecyclerView stars = row.findViewById(R.id.coretest_options_itemrv);
            assertEquals(label, (label.charAt(0) - 'A') % 7 + 1, stars.getAdapter().getItemCount());
        }
    }

    // ---- events ----

    @Test
    @SuppressWarnings("unchecked")
    public void eventsPageAndOpenTheEventPage() {
        MainActivity main = loginSample();
        com.youth.banner.Banner<Banner, BannerImageAdapter<Banner>> banner = main.findViewById(R.id.matchfg_banner);
        waitFor("the banners", () -> banner.getAdapter() != null && banner.getRealCount() > 0);
        BannerImageAdapter<Banner> adapter = (BannerImageAdapter<Banner>) banner.getAdapter();
        int last = adapter.getRealCount() - 1;
        BannerImageHolder holder = adapter.onCreateHolder(banner.getViewPager2(), 0);
        adapter.onBindView(holder, adapter.getData(last), last, adapter.getRealCount());
        click(holder.imageView);
        ActivityAty events = open(ActivityAty.class);
        RecyclerView rv = events.findViewById(R.id.activityaty_recyclerView);
        waitFor("the first page", () -> rv.getAdapter().getItemCount() == 10);
        ((SmartRefreshLayout) events.findViewById(R.id.activityaty_refreshLayout)).autoLoadMore();
        waitFor("the second page", () -> rv.getAdapter().getItemCount() == 12);

        View first = bind(rv, 0).itemView;
        assertEquals("免费", text(first.findViewById(R.id.atyfg_item_price)));
        assertEquals("杭州    周末西湖徒步交友", text(first.findViewById(R.id.atyfg_item_title)));
        assertEquals("¥39.00", text(bind(rv, 1).itemView.findViewById(R.id.atyfg_item_price)));
        click(first.findViewById(R.id.atyfg_item_rootview));
        Intent page = started(XMWebAty.class);
        assertEquals("101", page.getStringExtra("activityId"));
        assertEquals(server.base() + "/activity/page?userId=" + sampleId() + "&activeId=101&phoneNum=" + SAMPLE_PHONE,
                page.getStringExtra("url"));
    }

    // ---- the MBTI test (started directly) ----

    @Test
    public void mbtiTestScoresTheAnswersAndShowsTheSavedResult() {
        loginSample();
        MBTITestAty test = launch(MBTITestAty.class);
        ViewPager pager = test.findViewById(R.id.mbtitestaty_viewpager);
        List<JsonObject> questions = SocialEndpoints.of(server).questions;
        waitFor("the questions", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == questions.size() + 2);
        click(page(pager, R.id.mbtidesc_startbt, null).findViewById(R.id.mbtidesc_startbt));
        for (JsonObject q : questions) {
            // E over I, N over S, T over F, P over J
            String wanted = "ENTP";
            boolean a = wanted.contains(q.get("dimensionA").getAsString());
            View page = page(pager, R.id.mbti_question_question, q.get("question").getAsString());
            click(page.findViewById(a ? R.id.mbti_question_answer1ll : R.id.mbti_question_answer2ll));
        }
        waitFor("the result", () -> "辩论家型".equals(text(test.findViewById(R.id.mbti_result_title1))));
        assertEquals("ENTP", text(test.findViewById(R.id.mbti_result_title2)));
        assertEquals("ENTP", server.store.user(sampleId()).get("mbtiType").getAsString());

        server.store.user(sampleId()).addProperty("mbtiType", "INFJ");
        click(test.findViewById(R.id.commontitlebar_back));
        assertEquals(0, pager.getCurrentItem());
        click(page(pager, R.id.mbtidesc_resultbt, null).findViewById(R.id.mbtidesc_resultbt));
        // The result page is off the pager (page 0 keeps one neighbour) until the reply jumps to it.
        waitFor("the saved result", () -> test.findViewById(R.id.mbti_result_title1) != null
                && "提倡者型".equals(text(test.findViewById(R.id.mbti_result_title1))));
        assertEquals(questions.size() + 1, pager.getCurrentItem());
    }

    /** The pager's page holding a view with this id (and, when given, this text). */
    private static View page(ViewPager pager, int id, String textOf) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View v = pager.getChildAt(i).findViewById(id);
            if (v != null && (textOf == null || textOf.equals(((TextView) v).getText().toString()))) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page with " + textOf);
    }

    // ---- the retired home lists (started directly) ----

    private <T extends Fragment> T host(MainActivity main, T fragment) {
        main.getSupportFragmentManager().beginTransaction().add(R.id.mainaty_fl, fragment).commitNow();
        return fragment;
    }

    private List<JsonObject> others(java.util.function.Predicate<JsonObject> filter) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject u : server.store.otherUsers(sampleId())) {
            if (filter.test(u)) {
                list.add(u);
            }
        }
        return list;
    }

    private static RecyclerView list(Fragment f, int id) {
        RecyclerView rv = f.getView().findViewById(id);
        waitFor("the list", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        return rv;
    }

    @Test
    public void cityMbtiAndMiCoreListsShowTheirUsersAndOpenProfiles() {
        server.store.user(sampleId()).addProperty("mbtiType", "INTJ");
        MainActivity main = loginSample();

        List<JsonObject> sameCity = others(u -> "杭州市".equals(u.getAsJsonObject("baseInfo").get("city").getAsString()));
        CityFragment city = host(main, new CityFragment());
        RecyclerView cityRv = list(city, R.id.cityfg_recyclerView);
        waitFor("the city list", () -> cityRv.getAdapter().getItemCount() == Math.min(10, sameCity.size()));
        View row = bind(cityRv, 0).itemView;
        assertEquals(sameCity.get(0).get("nickname").getAsString(), text(row.findViewById(R.id.homecityfg_nickname)));
        click(row.findViewById(R.id.homecityfg_rootview));
        assertEquals(sameCity.get(0).get("userId").getAsString(), started(UserHomeAty.class).getStringExtra("userId"));

        List<JsonObject> typed = others(u -> !u.get("mbtiType").getAsString().isEmpty());
        MBTIFragment mbti = host(main, new MBTIFragment());
        RecyclerView mbtiRv = list(mbti, R.id.mbtifg_recyclerView);
        assertEquals("TA的MBTI:" + typed.get(0).get("mbtiType").getAsString() + "  您的MBTI:INTJ",
                text(bind(mbtiRv, 0).itemView.findViewById(R.id.homecityfg_favorite_tv)));

        List<JsonObject> cored = others(u -> u.getAsJsonArray("relationship").size() > 0);
        MiCoreFragment core = host(main, new MiCoreFragment());
        RecyclerView coreRv = list(core, R.id.micorefg_recyclerView);
        RecyclerView tags = bind(coreRv, 0).itemView.findViewById(R.id.homecityfg_favorite_rv);
        assertEquals(Math.min(3, cored.get(0).getAsJsonArray("relationship").size()), tags.getAdapter().getItemCount());
        assertEquals(Math.min(10, cored.size()), coreRv.getAdapter().getItemCount());
        ((SmartRefreshLayout) core.getView().findViewById(R.id.micorefg_refreshLayout)).autoLoadMore();
        waitFor("all of them", () -> coreRv.getAdapter().getItemCount() == cored.size());
    }
}
