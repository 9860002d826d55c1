package com.braberia.dating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.braberia.dating.home.CoreTestHomeAty;
import com.braberia.dating.home.MatchAty;
import com.braberia.dating.home.MatchFailAty;
import com.braberia.dating.home.MatchFavoriteAty;
import com.braberia.dating.home.MatchFragment;
import com.braberia.dating.home.MatchMapAty;
import com.braberia.dating.home.MatchVoiceAty;
import com.braberia.dating.mbti.MBTIHomeAty;
import com.braberia.dating.my.DrawAty;
import com.braberia.dating.my.EditInfoAty;
import com.braberia.dating.my.MibiPayAty;
import com.braberia.dating.my.MyStyleAty;
import com.braberia.dating.my.RedGreenLineAty;
import com.braberia.dating.my.SendAudioAty;
import com.braberia.dating.my.SendVideoAty;
import com.braberia.dating.other.MainActivity;
import com.braberia.dating.server.MatchServerState;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The match entries' quota and prerequisites: MatchFragment's six and MatchAty's nine. */
public class MatchQuotaTest extends MatchTestBase {

    /** Waits until the match page has the counts of MATCH_COUNT (its entries read them when tapped). */
    private static void countsLoaded(MainActivity main, int free, int task, int coins) {
        // HomeFragment's pager keeps its pages in its own child fragment manager.
        MatchFragment page = null;
        for (androidx.fragment.app.Fragment f : fragments(main.getSupportFragmentManager())) {
            page = f instanceof MatchFragment ? (MatchFragment) f : page;
        }
        MatchFragment fg = page;
        waitFor("the match counts", () -> field(fg, "freeCount") == free && field(fg, "taskCount") == task
                && field(fg, "mibiCount") == coins);
    }

    private static int field(Object o, String name) {
        try {
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.getInt(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void anEntryWithoutItsProfilePartLeadsToCompletingIt() {
        sampleUser().getAsJsonObject("interest").add("list", new JsonArray());
        MainActivity main = home();
        countsLoaded(main, 3, 0, server.store.coins(sampleId()));
        Object[][] entries = {
                {R.id.matchfg_interestmatch, "请完善你的兴趣爱好", EditInfoAty.class},
                {R.id.matchfg_linematch, "填写你的红线和绿线", RedGreenLineAty.class},
                {R.id.matchfg_stylematch, "选择你的合作风格", MyStyleAty.class},
                {R.id.matchfg_mbtimatch, "完成MBTI测试", MBTIHomeAty.class},
                {R.id.matchfg_corematch, "告诉我们你的亲密关系需求", CoreTestHomeAty.class},
        };
        for (Object[] e : entries) {
            click(main.findViewById((Integer) e[0]));
            clickOk(tipDialog((String) e[1]));
            @SuppressWarnings("unchecked")
            Class<? extends Activity> next = (Class<? extends Activity>) e[2];
            started(next);
        }
        assertEquals(3, MatchServerState.freeMatchesLeft(server, sampleId()));
    }

    @Test
    public void withoutFreeMatchesAnEntryCostsACoinAndTheServerChargesIt() {
        MatchServerState.useFreeMatches(server, sampleId(), 3);
        setCoins(2);
        MainActivity main = home();
        countsLoaded(main, 0, 0, 2);
        click(main.findViewById(R.id.matchfg_interestmatch));
        clickOk(tipDialog("今天的免费匹配机会已用完"));
        Intent intent = started(MatchFavoriteAty.class);
        assertEquals(1, intent.getIntExtra("payType", -1));
        MatchFavoriteAty fav = Robolectric.buildActivity(MatchFavoriteAty.class, intent).setup().get();
        matched(fav, R.id.matchfavoriteaty_gif);
        assertEquals("小雨", textOf(fav, R.id.matchfavoriteaty_othernickname));
        assertEquals(1, server.store.coins(sampleId()));
    }

    @Test
    public void withoutFreeMatchesOrCoinsAnEntryLeadsToTopUp() {
        MatchServerState.useFreeMatches(server, sampleId(), 3);
        setCoins(0);
        MainActivity main = home();
        countsLoaded(main, 0, 0, 0);
        click(main.findViewById(R.id.matchfg_citymatch));
        clickOk(tipDialog("今天的免费匹配机会已用完"));
        clickOk(tipDialog("心觅币余额不足"));
        started(MibiPayAty.class);
    }

    @Test
    public void matchAtyShowsTheCountsAndAsksForOwnPostsFirst() {
        MainActivity main = home();
        MatchAty aty = matchAty(main);
        assertEquals("今日免费匹配次数剩余3次，兑换的匹配机会剩余0次。", textOf(aty, R.id.matchaty_tip));
        Object[][] tiles = {
                {6, "上传一段语音", SendAudioAty.class},
                {7, "分享一个真实的自己", SendVideoAty.class},
                {8, "上传你的创作", DrawAty.class},
        };
        for (Object[] t : tiles) {
            tapTile(aty, (Integer) t[0]);
            clickOk(tipDialog((String) t[1]));
            @SuppressWarnings("unchecked")
            Class<? extends Activity> next = (Class<? extends Activity>) t[2];
            started(next);
        }
        addPost(sampleId(), "3", "/files/mine.wav");
        tapTile(aty, 6);
        assertEquals(0, started(MatchVoiceAty.class).getIntExtra("payType", -1));
    }

    @Test
    public void matchAtyUsesExchangedChancesThenARewardVideo() {
        MatchServerState.useFreeMatches(server, sampleId(), 3);
        server.store.matchChances.put(sampleId(), 1);
        MainActivity main = home();
        MatchAty aty = matchAty(main);
        assertEquals("今日免费匹配次数剩余0次，兑换的匹配机会剩余1次。", textOf(aty, R.id.matchaty_tip));
        tapTile(aty, 0);
        Intent intent = started(MatchMapAty.class);
        assertEquals(3, intent.getIntExtra("payType", -1));
        MatchMapAty map = Robolectric.buildActivity(MatchMapAty.class, intent).setup().get();
        matched(map, R.id.matchmapaty_gif);
        assertEquals(0, (int) server.store.matchChances.get(sampleId()));

        // MatchAty opened again reads the counts again: nothing is left but the reward video.
        MatchAty again = matchAty(main);
        waitFor("the new counts", () -> textOf(again, R.id.matchaty_tip).contains("剩余0次，兑换的匹配机会剩余0次"));
        tapTile(again, 0);
        Dialog tip = tipDialog("观看激励广告或消耗1心觅币");
        assertEquals("观看广告再匹配", text(tip.findViewById(R.id.dialog_match_cancel)));
        clickCancel(tip);
        assertEquals(2, started(MatchMapAty.class).getIntExtra("payType", -1));
    }

    @Test
    public void aFailedMatchCostsNothingAndRematchesTheSameKind() {
        sampleUser().getAsJsonObject("baseInfo").addProperty("city", "拉萨市");
        MainActivity main = home();
        countsLoaded(main, 3, 0, server.store.coins(sampleId()));
        click(main.findViewById(R.id.matchfg_citymatch));
        MatchMapAty map = open(MatchMapAty.class);
        matched(map, R.id.matchmapaty_gif);
        Intent failed = started(MatchFailAty.class);
        assertEquals(0, failed.getIntExtra("failType", -1));
        assertEquals(3, MatchServerState.freeMatchesLeft(server, sampleId()));
        MatchFailAty fail = Robolectric.buildActivity(MatchFailAty.class, failed).setup().get();
        assertEquals("匹配失败了！", textOf(fail, R.id.matchfailaty_successtv));
        click(fail.findViewById(R.id.matchfailaty_rematch));
        assertEquals(0, started(MatchMapAty.class).getIntExtra("payType", -1));
        assertTrue(fail.isFinishing());
    }

    @Test
    public void leavingTheCityMatchBeforeTheResultShowsOpensNothingMore() {
        sampleUser().getAsJsonObject("baseInfo").addProperty("city", "拉萨市");
        MainActivity main = home();
        countsLoaded(main, 3, 0, server.store.coins(sampleId()));
        click(main.findViewById(R.id.matchfg_citymatch));
        MatchMapAty map = open(MatchMapAty.class);
        // The "no match" reply lands while the animation still has its 3 s to run; the user leaves.
        repliesLanded();
        click(map.findViewById(R.id.matchmapaty_back));
        assertTrue(map.isFinishing());
        idleFor(3100);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aFailedMatchWithoutChancesOrCoinsLeadsToTopUp() {
        sampleUser().getAsJsonObject("baseInfo").addProperty("city", "拉萨市");
        MatchServerState.useFreeMatches(server, sampleId(), 3);
        setCoins(0);
        MainActivity main = home();
        MatchAty aty = matchAty(main);
        tapTile(aty, 0);
        clickCancel(tipDialog("观看激励广告"));
        MatchMapAty map = open(MatchMapAty.class);
        matched(map, R.id.matchmapaty_gif);
        MatchFailAty fail = open(MatchFailAty.class);
        click(fail.findViewById(R.id.matchfailaty_rematch));
        clickOk(tipDialog("今天的免费匹配机会已用完"));
        clickOk(tipDialog("心觅币余额不足"));
        started(MibiPayAty.class);
    }

    @Test
    public void theServerRefusesAMatchThatCannotBePaidAndChargesNothing() {
        MatchServerState.useFreeMatches(server, sampleId(), 3);
        setCoins(0);
        loginSample();
        // MatchFailAty passes on the balance of an earlier reply; the coins may be gone since.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchMapAty.class);
        intent.putExtra("payType", 1);
        MatchMapAty map = Robolectric.buildActivity(MatchMapAty.class, intent).setup().get();
        waitFor("the refusal", map::isFinishing);
        assertEquals("心觅币不足", latestToast());
        assertEquals(0, server.store.coins(sampleId()));
        assertEquals(0, MatchServerState.freeMatchesLeft(server, sampleId()));
    }
}
