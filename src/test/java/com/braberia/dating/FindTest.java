package com.braberia.dating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.braberia.dating.find.FindPagerFragment;
import com.braberia.dating.find.HotTopicNewsAty;
import com.braberia.dating.find.ShowUsersAty;
import com.braberia.dating.message.ChatAty;
import com.braberia.dating.model.HotTopic;
import com.braberia.dating.my.AuthNameAty;
import com.braberia.dating.my.DrawAty;
import com.braberia.dating.my.MibiPayAty;
import com.braberia.dating.other.Constant;
import com.braberia.dating.other.MainActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

/** The find tab: its three pages, the feed, likes, hot topics, the city exposure and publishing. */
public class FindTest extends FindTestBase {

    @Test
    public void tabsSwitchBetweenLikedNewsAndCityPages() {
        server.store.likes.put(sampleId(), new HashSet<>(Set.of(idOf("13800000002"))));
        MainActivity main = findTab();
        ViewPager2 pager = main.findViewById(R.id.findfg_viewpager);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(main.findViewById(R.id.findfg_findtab_tag).isShown());

        click(main.findViewById(R.id.findfg_lovetab));
        assertEquals(0, pager.getCurrentItem());
        assertTrue(main.findViewById(R.id.findfg_lovetab_tag).isShown());
        RecyclerView liked = list(page(main, Constant.FIND_LIKE));
        assertEquals(3, count(liked));
        assertEquals("阿杰", text(row(liked, 0).findViewById(R.id.finditemview_nikename)));

        click(main.findViewById(R.id.findfg_citytab));
        assertEquals(2, pager.getCurrentItem());
        assertEquals("杭州市", text(main.findViewById(R.id.findfg_citytab_tv)));
        RecyclerView city = list(page(main, Constant.FIND_CITY));
        assertEquals(5, count(city));
    }

    @Test
    public void newsFeedLoadsMoreRefreshesAndLikes() {
        MainActivity main = findTab();
        FindPagerFragment news = page(main, Constant.HOME_NEWS);
        RecyclerView rv = list(news);
        SmartRefreshLayout refresh = news.getView().findViewById(R.id.findpager_refreshLayout);
        assertEquals(10, count(rv));
        View first = row(rv, 0);
        assertEquals("小雨", text(first.findViewById(R.id.finditemview_nikename)));
        assertEquals("西湖边的日落，风很温柔", text(first.findViewById(R.id.finditemview_content)));

        refresh.autoLoadMore();
        waitRunning("the next page", () -> count(rv) == 14);
        assertEquals("第一次发动态，多多关照", text(row(rv, 13).findViewById(R.id.finditemview_content)));

        View heart = row(rv, 0).findViewById(R.id.finditemview_praisell);
        click(heart);
        waitFor("the like", () -> "3".equals(text(row(rv, 0).findViewById(R.id.finditemview_praisetv))));
        assertEquals(3, likes(post("西湖边的日落，风很温柔")));
        click(heart);
        waitFor("the like taken back", () -> "2".equals(text(row(rv, 0).findViewById(R.id.finditemview_praisetv))));
        assertEquals(2, likes(post("西湖边的日落，风很温柔")));

        // Someone else likes the post meanwhile: a refresh shows the server's count.
        post("西湖边的日落，风很温柔").getAsJsonArray("likedBy").add(idOf("13800000003"));
        refresh.autoRefresh();
        waitRunning("the refreshed count", () -> count(rv) == 10
                && "3".equals(text(row(rv, 0).findViewById(R.id.finditemview_praisetv))));
    }

    @Test
    public void newsPageShowsTheThreeHottestTopics() {
        MainActivity main = findTab();
        FindPagerFragment news = page(main, Constant.HOME_NEWS);
        RecyclerView topics = news.getView().findViewById(R.id.findpager_topicrv);
        waitFor("hot topics", () -> count(topics) == 3);
        assertEquals("城市夜景", text(row(topics, 0).findViewById(R.id.hottopicitem_title)));
        assertEquals("周末去哪儿", text(row(topics, 1).findViewById(R.id.hottopicitem_title)));
        click(row(topics, 0).findViewById(R.id.hottopicitem_rootview));
        HotTopic opened = (HotTopic) started(HotTopicNewsAty.class).getSerializableExtra("hottopic");
        assertEquals("2", opened.getId());
    }

    @Test
    public void cityPageSellsExposureForHundredCoins() {
        server.store.coins.put(sampleId(), 300);
        MainActivity main = findTab();
        click(main.findViewById(R.id.findfg_citytab));
        FindPagerFragment city = page(main, Constant.FIND_CITY);
        RecyclerView shown = city.getView().findViewById(R.id.findpager_showrv);
        waitFor("the exposure row", () -> count(shown) == 2);

        click(city.getView().findViewById(R.id.findpager_shownullbtn));
        Dialog offer = tipDialog("支付100心觅币");
        click(offer.findViewById(R.id.dialog_match_ok));
        waitFor("the purchase", () -> server.store.coins(sampleId()) == 200);
        waitRunning("the sample user in the row", () -> count(shown) == 3);

        // The buyer sees the time left on their own row of the exposure list.
        click(row(shown, 2).findViewById(R.id.findshowuser_item_avatarrl));
        ShowUsersAty users = open(ShowUsersAty.class);
        RecyclerView rv = users.findViewById(R.id.showuseraty_recyclerView);
        waitRunning("the exposed users", () -> count(rv) == 2);
        assertTrue(text(row(rv, 0).findViewById(R.id.homecityfg_hellobtn_tv)).startsWith("剩余时长：23:59:"));
    }

    @Test
    public void exposedUsersAreGreetedThenWrittenTo() {
        String xiaoyu = idOf("13800000001");
        MainActivity main = findTab();
        click(main.findViewById(R.id.findfg_citytab));
        FindPagerFragment city = page(main, Constant.FIND_CITY);
        RecyclerView shown = city.getView().findViewById(R.id.findpager_showrv);
        waitFor("the exposure row", () -> count(shown) == 2);
        click(row(shown, 1).findViewById(R.id.findshowuser_item_avatarrl));
        ShowUsersAty users = open(ShowUsersAty.class);
        RecyclerView rv = users.findViewById(R.id.showuseraty_recyclerView);
        waitRunning("the exposed users", () -> count(rv) == 1);
        assertEquals("小雨", text(row(rv, 0).findViewById(R.id.homecityfg_nickname)));
        assertEquals("打个招呼", text(row(rv, 0).findViewById(R.id.homecityfg_hellobtn_tv)));

        click(row(rv, 0).findViewById(R.id.homecityfg_hellobtn));
        waitFor("the greeting dialog", () -> latestDialog() != null && latestDialog().isShowing()
                && latestDialog().findViewById(R.id.userhome_hellodialog_send) != null);
        click(latestDialog().findViewById(R.id.userhome_hellodialog_send));
        waitRunning("the greeting sent", () -> com.braberia.dating.server.ImHandler.hasSent(sampleId(), xiaoyu));
        started(ChatAty.class);

        ((SmartRefreshLayout) users.findViewById(R.id.showuseraty_refreshLayout)).autoRefresh();
        waitRunning("the chat offer", () -> "发觅信".equals(text(row(rv, 0).findViewById(R.id.homecityfg_hellobtn_tv))));
        click(row(rv, 0).findViewById(R.id.homecityfg_hellobtn));
        assertEquals(xiaoyu, started(ChatAty.class).getStringExtra("chatId"));
    }

    @Test
    public void exposureWithTooFewCoinsOffersTopUp() {
        server.store.coins.put(sampleId(), 60);
        MainActivity main = findTab();
        click(main.findViewById(R.id.findfg_citytab));
        FindPagerFragment city = page(main, Constant.FIND_CITY);
        waitFor("the exposure row", () -> count(city.getView().findViewById(R.id.findpager_showrv)) == 2);
        click(city.getView().findViewById(R.id.findpager_shownullbtn));
        click(tipDialog("支付100心觅币").findViewById(R.id.dialog_match_ok));
        click(tipDialog("心觅币余额不足").findViewById(R.id.dialog_match_ok));
        started(MibiPayAty.class);
        assertEquals(60, server.store.coins(sampleId()));
    }

    @Test
    public void unverifiedUserIsSentToRealNameCheckInsteadOfPosting() {
        MainActivity main = findTab();
        click(main.findViewById(R.id.findfg_pushbtn));
        click(tipDialog("请先完成实名认证").findViewById(R.id.dialog_match_ok));
        started(AuthNameAty.class);
    }

    @Test
    public void verifiedUserPicksTypeAndAcceptsRulesToPost() {
        makeSampleReal();
        MainActivity main = findTab();
        click(main.findViewById(R.id.findfg_pushbtn));
        Dialog types = latestDialog();
        click(types.findViewById(R.id.newstype_ok));
        assertEquals("请选择发布动态类型！", latestToast());
        click(types.findViewById(R.id.newstype_drawll));
        click(types.findViewById(R.id.newstype_ok));
        assertEquals("请同意《心觅社区发布公约》", latestToast());
        click(types.findViewById(R.id.newstype_privacyll));
        click(types.findViewById(R.id.newstype_ok));

        // The drawing is posted and leads the news feed.
        DrawAty draw = open(DrawAty.class);
        click(draw.findViewById(R.id.drawaty_send));
        waitRunning("the post", draw::isFinishing);
        FindPagerFragment news = page(main, Constant.HOME_NEWS);
        ((SmartRefreshLayout) news.getView().findViewById(R.id.findpager_refreshLayout)).autoRefresh();
        RecyclerView rv = list(news);
        waitRunning("the drawing first in the feed", () -> "测试用户".equals(text(row(rv, 0).findViewById(R.id.finditemview_nikename))));
        assertEquals(15, server.store.posts.size());
    }

    private static RecyclerView list(FindPagerFragment page) {
        return page.getView().findViewById(R.id.findpager_recyclerView);
    }

    /** The tip dialog (dialog_match_tip) once it says something. */
    private static Dialog tipDialog(String contains) {
        waitFor("a dialog saying " + contains, () -> {
            Dialog d = latestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.dialog_match_content) != null
                    && text(d.findViewById(R.id.dialog_match_content)).contains(contains);
        });
        return latestDialog();
    }
}
