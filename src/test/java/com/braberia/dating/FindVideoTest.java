package com.braberia.dating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.braberia.dating.find.FindPagerFragment;
import com.braberia.dating.find.FindVideoDetailAty;
import com.braberia.dating.home.ReplyAty;
import com.braberia.dating.home.ReportAty;
import com.braberia.dating.other.Constant;
import com.braberia.dating.other.MainActivity;
import com.braberia.dating.other.PlayerAty;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The vertical video pager of the find tab (FindVideoDetailAty, VideoPlayerAdapter) and PlayerAty. */
public class FindVideoTest extends FindTestBase {

    private static final String BUND = "外滩夜跑，城市的灯一盏盏亮起来";

    /** Opens 阿杰's video (the feed's second post) in the video pager. */
    private FindVideoDetailAty openVideo() {
        MainActivity main = findTab();
        FindPagerFragment news = page(main, Constant.HOME_NEWS);
        RecyclerView rv = news.getView().findViewById(R.id.findpager_recyclerView);
        click(row(rv, 1).findViewById(R.id.finditemview_bgview));
        Intent asked = started(FindVideoDetailAty.class);
        assertEquals(Constant.HOME_NEWS, asked.getStringExtra("requestURL"));
        FindVideoDetailAty pager = Robolectric.buildActivity(FindVideoDetailAty.class, asked).setup().get();
        waitRunning("the first videos", () -> count(videos(pager)) == 3);
        return pager;
    }

    private static RecyclerView videos(FindVideoDetailAty pager) {
        return (RecyclerView) ((ViewPager2) pager.findViewById(R.id.videodetail_vp)).getChildAt(0);
    }

    private static View page(FindVideoDetailAty pager, int position) {
        return row(videos(pager), position);
    }

    @Test
    public void pagerPlaysTheVideoAndLoadsOlderOnes() {
        FindVideoDetailAty pager = openVideo();
        View first = page(pager, 0);
        assertEquals("阿杰", text(first.findViewById(R.id.videodetail_nickname)));
        PlayerView playerView = first.findViewById(R.id.videodetail_playerView);
        waitRunning("the video to play", () -> playerView.getPlayer() != null
                && playerView.getPlayer().getPlaybackState() == Player.STATE_READY);
        assertEquals(post(BUND).getAsJsonArray("contentLink").get(0).getAsString(),
                playerView.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
        waitRunning("the cover to go", () -> first.findViewById(R.id.videodetail_cover).getVisibility() == View.GONE);

        // Reaching the last video loads the older ones, and the next swipe goes on to them.
        ViewPager2 vp = pager.findViewById(R.id.videodetail_vp);
        swipeUp(vp);
        swipeUp(vp);
        assertEquals(2, vp.getCurrentItem());
        waitRunning("the older videos", () -> count(videos(pager)) == 5);
        swipeUp(vp);
        assertEquals(3, vp.getCurrentItem());
        assertEquals("远山", text(page(pager, 3).findViewById(R.id.videodetail_nickname)));
        PlayerView third = page(pager, 3).findViewById(R.id.videodetail_playerView);
        waitRunning("the older video to play", () -> third.getPlayer() != null
                && third.getPlayer().getPlaybackState() == Player.STATE_READY);
    }

    @Test
    public void videoTakesLikesFollowsCommentsAndReports() {
        FindVideoDetailAty pager = openVideo();
        String author = idOf("13800000002");
        View first = page(pager, 0);
        assertEquals("1", text(first.findViewById(R.id.videodetail_lovecount)));
        click(first.findViewById(R.id.videodetail_loveimg));
        waitFor("the like", () -> "2".equals(text(first.findViewById(R.id.videodetail_lovecount))));
        assertEquals(2, likes(post(BUND)));

        click(first.findViewById(R.id.videodetail_addlove));
        waitFor("the follow", () -> "取消喜欢".equals(text(first.findViewById(R.id.videodetail_addlovetv))));
        assertTrue(server.store.likes.get(sampleId()).contains(author));

        click(first.findViewById(R.id.videodetail_replyicon));
        Dialog sheet = latestDialog();
        assertEquals("共0条评论", text(sheet.findViewById(R.id.videoreplydialog_totaltv)));
        // nullbg shows before the list arrives too: wait for the reply itself, or the empty page
        // landing after the comment below would clear it from the sheet.
        waitRunning("the empty comment list", () -> requestsDone()
                && sheet.findViewById(R.id.videoreplydialog_nullbg).isShown());
        click(sheet.findViewById(R.id.videoreplydialog_showinput));
        Intent asked = started(ReplyAty.class);
        ReplyAty reply = Robolectric.buildActivity(ReplyAty.class, asked).setup().get();
        ((EditText) reply.findViewById(R.id.replyaty_et)).setText("夜景真好看");
        click(reply.findViewById(R.id.replyaty_sendbtn));
        waitFor("the comment sent", reply::isFinishing);
        shadowOf(pager).receiveResult(asked, shadowOf(reply).getResultCode(), shadowOf(reply).getResultIntent());
        RecyclerView comments = sheet.findViewById(R.id.videoreplydialog_recyclerview);
        waitRunning("the comment in the sheet", () -> count(comments) == 1);
        assertEquals("夜景真好看", text(own(row(comments, 0), R.id.findreplyview_content)));
        assertEquals("共1条评论", text(sheet.findViewById(R.id.videoreplydialog_totaltv)));
        assertEquals(1, post(BUND).get("commentCount").getAsInt());
        click(sheet.findViewById(R.id.videoreplydialog_close));

        click(pager.findViewById(R.id.videodetail_report));
        assertEquals(author, started(ReportAty.class).getStringExtra("reportUserId"));

        click(first.findViewById(R.id.videodetail_shareicon));
        waitRunning("the share sheet", () -> latestDialog() != null && latestDialog().isShowing()
                && latestDialog().findViewById(R.id.wechatshare_session) != null);
    }

    @Test
    public void playerAtyPlaysAPostsVideo() {
        loginSample();
        JsonObject video = post(BUND);
        ArrayList<String> list = new ArrayList<>();
        list.add(video.getAsJsonArray("contentLink").get(0).getAsString());
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PlayerAty.class);
        intent.putStringArrayListExtra("videoList", list);
        intent.putExtra("selectPosition", 0);
        PlayerAty player = Robolectric.buildActivity(PlayerAty.class, intent).setup().get();
        waitRunning("the video to play", () -> {
            PlayerView v = player.findViewById(R.id.exoplayerfg_player);
            return v != null && v.getPlayer() != null && v.getPlayer().getPlaybackState() == Player.STATE_READY
                    && v.getPlayer().getPlayWhenReady();
        });
        assertTrue(player.findViewById(R.id.exoplayerfg_player).isShown());
    }
}
