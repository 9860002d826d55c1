package com.braberia.dating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.braberia.dating.home.MatchCoreAty;
import com.braberia.dating.home.MatchDrawAty;
import com.braberia.dating.home.MatchFavoriteAty;
import com.braberia.dating.home.MatchLineAty;
import com.braberia.dating.home.MatchMapAty;
import com.braberia.dating.home.MatchMbtiAty;
import com.braberia.dating.home.MatchStyleAty;
import com.braberia.dating.home.MatchVideoAty;
import com.braberia.dating.home.MatchVoiceAty;
import com.braberia.dating.message.ChatAty;
import com.braberia.dating.other.GalleryAty;
import com.braberia.dating.other.MainActivity;
import com.braberia.dating.other.PlayerAty;
import com.braberia.dating.server.MatchServerState;
import com.google.gson.JsonObject;

import org.junit.Test;

/** Each match screen runs a match, shows it, rematches and opens the chat. */
public class MatchScreensTest extends MatchTestBase {

    private static final String HUAHUA = "13800000011";
    private static final String ANRAN = "13800000012";

    private String chatWith() {
        return started(ChatAty.class).getStringExtra("chatId");
    }

    @Test
    public void cityMatchShowsTheMatchRematchesAndOpensTheChat() {
        MainActivity main = home();
        int total = server.store.totalMatchNumber;
        click(main.findViewById(R.id.matchfg_citymatch));
        MatchMapAty map = open(MatchMapAty.class);
        matched(map, R.id.matchmapaty_gif);
        assertEquals("匹配成功啦", textOf(map, R.id.matchmapaty_successtv));
        assertEquals("你们同在杭州市，缘分就在身边！", textOf(map, R.id.matchmapaty_distance));
        assertEquals(2, MatchServerState.freeMatchesLeft(server, sampleId()));
        assertEquals(total + 1, server.store.totalMatchNumber);

        click(map.findViewById(R.id.matchmapaty_rematch));
        matched(map, R.id.matchmapaty_gif);
        assertEquals(1, MatchServerState.freeMatchesLeft(server, sampleId()));

        click(map.findViewById(R.id.matchmapaty_chat));
        String other = chatWith();
        assertNotEquals(sampleId(), other);
        assertTrue(map.isFinishing());
        assertMatchChat(other, 1);
    }

    @Test
    public void interestMatchShowsSharedInterests() {
        MainActivity main = home();
        click(main.findViewById(R.id.matchfg_interestmatch));
        MatchFavoriteAty fav = open(MatchFavoriteAty.class);
        matched(fav, R.id.matchfavoriteaty_gif);
        // 小雨 likes the same three things as the sample user.
        assertEquals("小雨", textOf(fav, R.id.matchfavoriteaty_othernickname));
        assertEquals("兴趣契合度100%", textOf(fav, R.id.matchfavoriteaty_successtv));
        assertEquals("我们有3个相同的兴趣爱好哟！", textOf(fav, R.id.matchfavoriteaty_distance));
        assertEquals(2, ((RecyclerView) fav.findViewById(R.id.matchfavoriteaty_samefavorite1)).getAdapter().getItemCount());

        click(fav.findViewById(R.id.matchfavoriteaty_rematch));
        matched(fav, R.id.matchfavoriteaty_gif);
        assertEquals("晴天", textOf(fav, R.id.matchfavoriteaty_othernickname));
        click(fav.findViewById(R.id.matchfavoriteaty_chat));
        assertMatchChat(chatWith(), 2);
    }

    @Test
    public void lineMatchShowsTheGreenLineTilesAgainAfterARematch() {
        sampleUser().add("socialGreenList", strings("会做饭", "会理财", "善于沟通"));
        MainActivity main = home();
        click(main.findViewById(R.id.matchfg_linematch));
        MatchLineAty line = open(MatchLineAty.class);
        matched(line, R.id.matchlineaty_gif);
        // 花花: 会做饭 and 善于沟通 (tile 8) shared, 喜欢照顾宠物; 喜欢整理收纳 (tile 1) is neither's.
        assertEquals("绿线契合度50%", textOf(line, R.id.matchlineaty_successtv));
        assertEquals(View.INVISIBLE, line.findViewById(R.id.matchlineaty_itemtv1).getVisibility());
        assertEquals(View.VISIBLE, line.findViewById(R.id.matchlineaty_itemtv6).getVisibility());
        android.widget.TextView talk = line.findViewById(R.id.matchlineaty_itemtv8);
        assertEquals(0xFFB6FF24, talk.getCurrentTextColor());
        assertEquals(android.graphics.Typeface.BOLD, talk.getTypeface().getStyle());

        click(line.findViewById(R.id.matchlineaty_rematch));
        matched(line, R.id.matchlineaty_gif);
        // 安然 has 喜欢整理收纳: its tile shows again.
        assertEquals(View.VISIBLE, line.findViewById(R.id.matchlineaty_itemtv1).getVisibility());
        assertEquals(View.VISIBLE, line.findViewById(R.id.matchlineaty_itemiv1).getVisibility());
        // 善于沟通 is mine only now: plain again.
        assertEquals(0xFF333333, talk.getCurrentTextColor());
        assertEquals(android.graphics.Typeface.NORMAL, talk.getTypeface() == null ? 0 : talk.getTypeface().getStyle());
        click(line.findViewById(R.id.matchlineaty_chat));
        assertEquals(idOf(ANRAN), chatWith());
        assertMatchChat(idOf(ANRAN), 3);
    }

    @Test
    public void styleMatchShowsBothStyles() {
        sampleUser().addProperty("socialStyle", "匠人型");
        MainActivity main = home();
        click(main.findViewById(R.id.matchfg_stylematch));
        MatchStyleAty style = open(MatchStyleAty.class);
        matched(style, R.id.matchstyleaty_gif);
        assertEquals("优势互补", textOf(style, R.id.matchstyleaty_successtv));
        assertEquals("匠人型", textOf(style, R.id.matchstyleaty_selfnickname));
        assertEquals("协作者型", textOf(style, R.id.matchstyleaty_othernickname));
        click(style.findViewById(R.id.matchstyleaty_rematch));
        matched(style, R.id.matchstyleaty_gif);
        assertEquals("同频共振", textOf(style, R.id.matchstyleaty_successtv));   // 安然 is 匠人型 too
        click(style.findViewById(R.id.matchstyleaty_chat));
        assertMatchChat(chatWith(), 4);
    }

    @Test
    public void mbtiMatchShowsBothTypes() {
        sampleUser().addProperty("mbtiType", "INTJ");
        MainActivity main = home();
        click(main.findViewById(R.id.matchfg_mbtimatch));
        MatchMbtiAty mbti = open(MatchMbtiAty.class);
        matched(mbti, R.id.matchmbtiaty_gif);
        assertEquals("INTJ × ENFP", textOf(mbti, R.id.matchmbtiaty_successtv));
        assertEquals("花花", textOf(mbti, R.id.matchmbtiaty_othernickname));
        click(mbti.findViewById(R.id.matchmbtiaty_rematch));
        matched(mbti, R.id.matchmbtiaty_gif);
        assertEquals("INTJ × INFJ", textOf(mbti, R.id.matchmbtiaty_successtv));
        click(mbti.findViewById(R.id.matchmbtiaty_chat));
        assertMatchChat(chatWith(), 5);
    }

    @Test
    public void coreMatchShowsBothNeedLists() {
        JsonObject trust = new JsonObject();
        trust.addProperty("options", "A");
        trust.addProperty("title", "信任");
        trust.addProperty("score", "7");
        JsonObject company = trust.deepCopy();
        company.addProperty("options", "B");
        company.addProperty("title", "陪伴");
        com.google.gson.JsonArray rel = new com.google.gson.JsonArray();
        rel.add(trust);
        rel.add(company);
        sampleUser().add("relationship", rel);
        MainActivity main = home();
        click(main.findViewById(R.id.matchfg_corematch));
        MatchCoreAty core = open(MatchCoreAty.class);
        matched(core, R.id.matchcoreaty_gif);
        // 花花: 安全感, 陪伴, 信任.
        assertEquals("核心需求契合度67%", textOf(core, R.id.matchcoreaty_successtv));
        assertEquals(2, ((RecyclerView) core.findViewById(R.id.matchcoreaty_selfrv)).getAdapter().getItemCount());
        assertEquals(3, ((RecyclerView) core.findViewById(R.id.matchcoreaty_otherrv)).getAdapter().getItemCount());
        click(core.findViewById(R.id.matchcoreaty_rematch));
        matched(core, R.id.matchcoreaty_gif);
        click(core.findViewById(R.id.matchcoreaty_chat));
        assertMatchChat(chatWith(), 6);
    }

    /** The user the sample user was last matched with, and the post matched through. */
    private JsonObject[] lastMatch() {
        String[] m = MatchServerState.lastMatch(server, sampleId());
        return new JsonObject[]{server.store.user(m[0]), server.store.posts.get(m[1])};
    }

    private static String link(JsonObject post) {
        return post.getAsJsonArray("contentLink").get(0).getAsString();
    }

    @Test
    public void voiceMatchPlaysTheClipAndKeepsTheRating() {
        addPost(sampleId(), "3", "/files/mine.wav");
        addPost(idOf(HUAHUA), "3", "/files/huahua.wav");
        MainActivity main = home();
        com.braberia.dating.home.MatchAty aty = matchAty(main);
        tapTile(aty, 6);
        MatchVoiceAty voice = open(MatchVoiceAty.class);
        matched(voice, R.id.matchvoiceaty_gif);
        JsonObject[] m = lastMatch();
        assertEquals("3", m[1].get("contentType").getAsString());
        waitFor("the clip's length", () -> textOf(voice, R.id.matchvoiceaty_totaltime).equals("00:08"));
        click(voice.findViewById(R.id.matchvoiceaty_playbt));
        android.widget.ImageView play = voice.findViewById(R.id.matchvoiceaty_playbt);
        assertEquals(R.mipmap.matchvideo_pause_icon, org.robolectric.Shadows.shadowOf(play.getDrawable()).getCreatedFromResId());

        RecyclerView stars = voice.findViewById(R.id.matchcoreaty_starrv);
        click(bind(stars, 3).itemView.findViewById(R.id.coretest_home_star));
        waitFor("the rating", () -> Integer.valueOf(4).equals(MatchServerState.score(server, m[1].get("id").getAsString(), sampleId())));
        click(voice.findViewById(R.id.matchvoiceaty_chat));
        String other = m[0].get("userId").getAsString();
        assertEquals(other, chatWith());
        assertMatchChat(other, 7);
    }

    @Test
    public void videoMatchShowsTheVideoAndOpensItFullScreen() {
        addPost(sampleId(), "2", "/files/mine.mp4");
        addPost(idOf(ANRAN), "2", "/files/anran.mp4");
        MainActivity main = home();
        com.braberia.dating.home.MatchAty aty = matchAty(main);
        tapTile(aty, 7);
        MatchVideoAty v = open(MatchVideoAty.class);
        matched(v, R.id.matchvideoaty_gif);
        JsonObject[] m = lastMatch();
        assertEquals(m[0].get("nickname").getAsString(), textOf(v, R.id.matchvideoaty_othernickname));
        click(v.findViewById(R.id.matchvideoaty_fullscreen));
        assertEquals(link(m[1]), started(PlayerAty.class).getStringArrayListExtra("videoList").get(0));
        click(v.findViewById(R.id.matchvideoaty_chat));
        assertMatchChat(chatWith(), 8);
    }

    @Test
    public void drawMatchShowsTheDrawingItsAuthorAndKeepsTheRating() {
        addPost(sampleId(), "4", "/files/mine.png");
        addPost(idOf(HUAHUA), "4", "/files/huahua.png");
        addPost(idOf(ANRAN), "4", "/files/anran.png");
        MatchServerState.useFreeMatches(server, sampleId(), 2);
        MainActivity main = home();
        com.braberia.dating.home.MatchAty aty = matchAty(main);
        tapTile(aty, 8);
        MatchDrawAty draw = open(MatchDrawAty.class);
        matched(draw, R.id.matchdrawaty_gif);
        JsonObject[] m = lastMatch();
        // The other user's name, not the sample user's own.
        assertEquals(m[0].get("nickname").getAsString(), textOf(draw, R.id.matchdrawaty_othernickname));
        click(draw.findViewById(R.id.matchdrawaty_drawiv));
        assertEquals(link(m[1]), started(GalleryAty.class).getStringArrayListExtra("photoList").get(0));
        click(bind(draw.findViewById(R.id.matchcoreaty_starrv), 4).itemView.findViewById(R.id.coretest_home_star));
        waitFor("the rating", () -> Integer.valueOf(5).equals(MatchServerState.score(server, m[1].get("id").getAsString(), sampleId())));

        // The last free match is spent: a rematch offers a coin or a reward video; the video pays.
        String first = m[0].get("userId").getAsString();
        int total = server.store.totalMatchNumber;
        int coins = server.store.coins(sampleId());
        click(draw.findViewById(R.id.matchdrawaty_rematch));
        clickCancel(tipDialog("观看激励广告"));
        matched(draw, R.id.matchdrawaty_gif);
        assertEquals(total + 1, server.store.totalMatchNumber);
        assertNotEquals(first, lastMatch()[0].get("userId").getAsString());
        assertEquals(0, MatchServerState.freeMatchesLeft(server, sampleId()));
        assertEquals(coins, server.store.coins(sampleId()));
        click(draw.findViewById(R.id.matchdrawaty_chat));
        assertMatchChat(lastMatch()[0].get("userId").getAsString(), 9);
    }
}
