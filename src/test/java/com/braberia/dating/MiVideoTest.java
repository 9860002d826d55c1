package com.braberia.dating;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.braberia.dating.my.AuthNameAty;
import com.braberia.dating.my.SendVideoAty;
import com.braberia.dating.other.MainActivity;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

/** The video tab: recommended and liked videos, the play count, comments, sending a video. */
public class MiVideoTest extends FindTestBase {

    /** Opens the video tab once its recommended videos are there and the first one plays. */
    private MainActivity videoTab() {
        MainActivity main = loginSample();
        click(main.findViewById(R.id.mainaty_video_button));
        waitRunning("the recommended videos", () -> main.findViewById(R.id.recommendvideofg_vp2) != null
                && count(pages(main.findViewById(R.id.recommendvideofg_vp2))) == 5);
        View first = row(pages(main.findViewById(R.id.recommendvideofg_vp2)), 0);
        waitRunning("the first video to play", () -> first.findViewById(R.id.mivideo_cover).getVisibility() == View.GONE);
        return main;
    }

    private static RecyclerView pages(ViewPager2 vp) {
        return (RecyclerView) vp.getChildAt(0);
    }

    private static int plays(JsonObject post) {
        return post.get("playCount").getAsInt();
    }

    @Test
    public void recommendedVideosCountEachPlayForTheVideoShown() {
        MainActivity main = videoTab();
        ViewPager2 vp = main.findViewById(R.id.recommendvideofg_vp2);
        assertEquals("阿杰", text(row(pages(vp), 0).findViewById(R.id.mivideo_nickname)));
        JsonObject first = post("外滩夜跑，城市的灯一盏盏亮起来");
        JsonObject second = post("胡同里的一碗面");
        waitRunning("the first play counted", () -> plays(first) > 0);
        int firstPlays = plays(first);

        swipeUp(vp);
        assertEquals(1, vp.getCurrentItem());
        waitRunning("the second play counted", () -> plays(second) == 1);
        for (int i = 0; i < 30; i++) {
            frames();
        }
        assertEquals(firstPlays, plays(first));
        assertEquals(1, plays(second));

        click(row(pages(vp), 1).findViewById(R.id.mivideo_replyicon));
        Dialog sheet = latestDialog();
        assertEquals("共0条评论", text(sheet.findViewById(R.id.videoreplydialog_totaltv)));
    }

    @Test
    public void likedTabListsVideosOfLikedUsers() {
        server.store.likes.put(sampleId(), new HashSet<>(Set.of(idOf("13800000001"))));
        MainActivity main = videoTab();
        click(main.findViewById(R.id.mivideo_lovetab));
        waitRunning("the liked videos", () -> main.findViewById(R.id.lovevideofg_vp2) != null
                && count(pages(main.findViewById(R.id.lovevideofg_vp2))) == 2);
        ViewPager2 vp = main.findViewById(R.id.lovevideofg_vp2);
        View first = row(pages(vp), 0);
        assertEquals("小雨", text(first.findViewById(R.id.mivideo_nickname)));
        assertEquals(View.GONE, main.findViewById(R.id.lovevideofg_nullbg).getVisibility());
    }

    @Test
    public void verifiedUserSendsAVideo() {
        makeSampleReal();
        MainActivity main = videoTab();
        click(main.findViewById(R.id.mivideo_sendbtn));
        started(SendVideoAty.class);
    }

    @Test
    public void unverifiedUserIsSentToRealNameCheck() {
        MainActivity main = videoTab();
        click(main.findViewById(R.id.mivideo_sendbtn));
        Dialog tip = latestDialog();
        assertEquals("为保障社区安全，请先完成实名认证", text(tip.findViewById(R.id.dialog_match_content)));
        click(tip.findViewById(R.id.dialog_match_ok));
        started(AuthNameAty.class);
    }
}
