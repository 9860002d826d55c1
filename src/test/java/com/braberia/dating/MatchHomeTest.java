package com.braberia.dating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.braberia.dating.ai.AIDialogueAty;
import com.braberia.dating.ai.AIListAty;
import com.braberia.dating.ai.AIRole;
import com.braberia.dating.home.HomeFgHolder;
import com.braberia.dating.home.HomeFilterAty;
import com.braberia.dating.home.MatchAty;
import com.braberia.dating.home.MiMsgAty;
import com.braberia.dating.home.UserHomeAty;
import com.braberia.dating.message.ChatAty;
import com.braberia.dating.other.MainActivity;
import com.braberia.dating.other.XMWebAty;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;

/** The home tab's match page: tabs, banners, match counter, recommended users, AI tiles. */
public class MatchHomeTest extends MatchTestBase {

    @Test
    public void tabsSwitchBetweenMatchAndWaveAndFilterOpens() {
        MainActivity main = home();
        ViewPager2 pager = main.findViewById(R.id.homefg_viewpager);
        click(main.findViewById(R.id.homefg_wavetabll));
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, main.findViewById(R.id.homefg_wavetabiv).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.homefg_matchtabiv).getVisibility());
        click(main.findViewById(R.id.homefg_matchtabll));
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.VISIBLE, main.findViewById(R.id.homefg_matchtabiv).getVisibility());
        click(main.findViewById(R.id.homefg_filter));
        started(HomeFilterAty.class);
    }

    @Test
    public void bannersOpenWebPagesAndClientScreens() {
        MainActivity main = home();
        tapBanner(main, 0);
        started(MatchAty.class);
        tapBanner(main, 1);
        started(MiMsgAty.class);
        tapBanner(main, 2);
        Intent web = started(XMWebAty.class);
        assertEquals("交友安全指南", web.getStringExtra("title"));
        assertTrue(web.getStringExtra("url").endsWith("/pages/safety"));
        tapBanner(main, 3);
        web = started(XMWebAty.class);
        assertTrue(web.getStringExtra("url").endsWith("/pages/bannerFranchisee?phoneNum=" + SAMPLE_PHONE + "&userId=" + sampleId()));
    }

    @Test
    public void counterAndRecommendedUsersPageAndOpenProfilesAndChats() {
        // A user the sample user already has a chat with gets "发觅信" instead of a greeting.
        String talked = server.store.userOfPhone.get("13800000001");
        com.braberia.dating.server.ImHandler.sendText(talked, sampleId(), "你好呀");
        MainActivity main = home();
        waitFor("match counter", () -> textOf(main, R.id.matchfg_matchnumtv).equals(String.valueOf(server.store.totalMatchNumber)));
        RecyclerView rv = main.findViewById(R.id.matchfg_recyclerView);
        assertEquals(10, rv.getAdapter().getItemCount());
        ((SmartRefreshLayout) main.findViewById(R.id.matchfg_refreshLayout)).autoLoadMore();
        int others = server.store.otherUsers(sampleId()).size();
        waitFor("the second page", () -> rv.getAdapter().getItemCount() == others);

        HomeFgHolder first = bind(rv, 0);
        assertEquals("小雨", text(first.itemView.findViewById(R.id.homecityfg_nickname)));
        assertEquals("发觅信", text(first.itemView.findViewById(R.id.homecityfg_hellobtn_tv)));
        click(first.itemView.findViewById(R.id.homecityfg_hellobtn));
        assertEquals(talked, started(ChatAty.class).getStringExtra("chatId"));
        click(first.itemView.findViewById(R.id.homecityfg_rootview));
        assertEquals(talked, started(UserHomeAty.class).getStringExtra("userId"));

        HomeFgHolder second = bind(rv, 1);
        assertEquals("打个招呼", text(second.itemView.findViewById(R.id.homecityfg_hellobtn_tv)));
        click(second.itemView.findViewById(R.id.homecityfg_hellobtn));
        waitFor("the greeting dialog", () -> latestDialog() != null && latestDialog().isShowing()
                && latestDialog().findViewById(R.id.userhome_hellodialog_rv) != null);
    }

    @Test
    public void aiTilesOpenTheirRolesAndMoreOpensTheList() {
        MainActivity main = home();
        // The sample user is a man: the middle tile is role 3; the others are roles 1 and 6.
        int[] tiles = {R.id.matchfg_ai1view, R.id.matchfg_ai2view, R.id.matchfg_ai3view};
        int[] roles = {1, 3, 6};
        waitFor("AI roles", () -> main.findViewById(R.id.matchfg_ai1view).hasOnClickListeners());
        for (int i = 0; i < 3; i++) {
            click(main.findViewById(tiles[i]));
            AIRole role = (AIRole) started(AIDialogueAty.class).getSerializableExtra("airole");
            assertEquals(roles[i], role.getAiId());
        }
        click(main.findViewById(R.id.matchfg_aimore));
        started(AIListAty.class);
    }

    @Test
    public void filterByCityAndAgeListsTheMatchingUsers() {
        MainActivity main = home();
        click(main.findViewById(R.id.homefg_filter));
        HomeFilterAty filter = open(HomeFilterAty.class);
        click(filter.findViewById(R.id.homefilteraty_searchbtn));
        assertEquals("请选择现居地！", latestToast());

        click(filter.findViewById(R.id.homefilteraty_addressrl));
        android.app.Dialog sheet = latestDialog();
        RecyclerView places = sheet.findViewById(R.id.homefilter_dialog_rv);
        assertEquals(34, places.getAdapter().getItemCount());
        pick(places, "浙江省");
        assertEquals(11, places.getAdapter().getItemCount());
        assertEquals("选择城市", text(sheet.findViewById(R.id.homefilter_dialog_tiptv)));
        pick(places, "杭州市");
        assertEquals("浙江省杭州市", textOf(filter, R.id.homefilteraty_addresstv));
        ((com.jaygoo.widget.RangeSeekBar) filter.findViewById(R.id.homefilteraty_ageseekbar)).setProgress(20, 30);
        assertEquals("30岁", textOf(filter, R.id.homefilteraty_maxagetv));
        click(filter.findViewById(R.id.homefilteraty_searchbtn));

        java.util.Set<String> expected = new java.util.TreeSet<>();
        for (com.google.gson.JsonObject u : server.store.otherUsers(sampleId())) {
            int age = u.get("age").getAsInt();
            if (age >= 20 && age <= 30 && "杭州市".equals(u.getAsJsonObject("baseInfo").get("city").getAsString())) {
                expected.add(u.get("nickname").getAsString());
            }
        }
        assertTrue(expected.size() >= 3);
        RecyclerView rv = filter.findViewById(R.id.homefilteraty_resultrv);
        waitFor("the filtered list", () -> rv.getAdapter().getItemCount() > 0);
        java.util.Set<String> shown = new java.util.TreeSet<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            shown.add(text(MatchHomeTest.<HomeFgHolder>bind(rv, i).nickName));
        }
        assertEquals(expected, shown);
        assertEquals(View.VISIBLE, filter.findViewById(R.id.homefilteraty_resultll).getVisibility());
    }

    /** Taps the row of the province / city dialog that shows the name. */
    private static void pick(RecyclerView places, String name) {
        for (int i = 0; i < places.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = bind(places, i);
            if (name.equals(text(h.itemView.findViewById(R.id.homefilter_addressitem_name)))) {
                click(h.itemView.findViewById(R.id.homefilter_addressitem_itemrl));
                return;
            }
        }
        throw new AssertionError(name + " is not offered");
    }
}
