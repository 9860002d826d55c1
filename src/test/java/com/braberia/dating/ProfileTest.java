package com.braberia.dating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.braberia.dating.home.EditBaseInfoAty;
import com.braberia.dating.message.ChatAty;
import com.braberia.dating.my.*;
import com.braberia.dating.other.Constant;
import com.braberia.dating.other.MainActivity;
import com.braberia.dating.points.PointsAty;
import com.braberia.dating.utils.SPUtils;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** My tab: the profile header, its entries and the profile's editors. */
public class ProfileTest extends ProfileAreaTest {

    @Test
    public void myTabShowsTheProfileHeaderFromTheServer() {
        JsonObject u = server.store.user(server.store.userOfPhone.get(SAMPLE_PHONE));
        u.addProperty("isVIP", true);
        u.addProperty("vipEndDate", java.time.LocalDate.of(2031, 3, 9).atTime(12, 0)
                .atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli());
        MainActivity main = myTab();
        long viewers = server.store.looks.values().stream().filter(m -> m.containsKey(self())).count();
        assertEquals("测试用户", text(main.findViewById(R.id.myfg_username)));
        assertTrue(((android.widget.TextView) main.findViewById(R.id.myfg_username)).getPaint().getShader() != null);
        // no avatar frame yet: the button for choosing one shows instead
        assertEquals(View.GONE, main.findViewById(R.id.myfg_headpicbottombg).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.myfg_headbtn).getVisibility());
        assertTrue(text(main.findViewById(R.id.myfg_otherinfo)).startsWith("ID:" + u.get("account").getAsString() + " 男 "));
        assertTrue(text(main.findViewById(R.id.myfg_otherinfo)).endsWith("\n杭州市"));
        assertEquals(String.valueOf(viewers), text(main.findViewById(R.id.myfg_lookmenum)));
        assertEquals(View.VISIBLE, main.findViewById(R.id.myfg_vipicon).getVisibility());
        assertEquals("您已开通心觅会员", text(main.findViewById(R.id.myfg_vipstate)));
        assertEquals("2031年03月09日", text(main.findViewById(R.id.myfg_viptime)));

        // the tab is shown again and leaves its screen while its profile request is out: the reply is only saved
        u.addProperty("nickname", "新昵称");
        FragmentManager fragments = main.getSupportFragmentManager();
        main.findViewById(R.id.mainaty_home_button).performClick();
        main.findViewById(R.id.mainaty_my_button).performClick();
        fragments.executePendingTransactions();
        Fragment my = fragments.findFragmentByTag("myFragment");
        fragments.beginTransaction().remove(my).commitNow();
        repliesLanded();
        assertEquals("新昵称", SPUtils.getUserInfo().getNickname());
        fragments.beginTransaction().add(R.id.mainaty_fl, my, "myFragment").commitNow(); // back, for the messages tab's listener
    }

    @Test
    public void eachEntryOfTheMyTabOpensItsScreen() {
        MainActivity main = myTab();
        Map<Integer, Class<?>> entries = new LinkedHashMap<>();
        entries.put(R.id.myfg_headpic, SetAvatarAty.class);
        entries.put(R.id.myfg_vipll, VIPAty.class);
        entries.put(R.id.myfg_edituserinfo, EditBaseInfoAty.class);
        entries.put(R.id.myfg_points, PointsAty.class);
        entries.put(R.id.myfg_blacklist, BlackListAty.class);
        entries.put(R.id.myfg_account, AccountManagerAty.class);
        entries.put(R.id.myfg_album, MyAlbumAty.class);
        entries.put(R.id.myfg_date, DateAty.class);
        entries.put(R.id.myfg_target, LoveTargetAty.class);
        entries.put(R.id.myfg_table, MarketCoreAty.class);
        entries.put(R.id.myfg_media, SocialAty.class);
        entries.put(R.id.myfg_lookmell, InteractAty.class);
        entries.put(R.id.myfg_lovemell, InteractAty.class);
        entries.put(R.id.myfg_onlinell, OnlineHistoryAty.class);
        entries.put(R.id.myfg_praisell, InteractAty.class);
        entries.put(R.id.myfg_activity, MyActivityAty.class);
        entries.put(R.id.myfg_help, MyHelpAty.class);
        entries.put(R.id.myfg_miyin, MyMiyinAty.class);
        entries.put(R.id.myfg_coin, MyMibiAty.class);
        entries.put(R.id.myfg_news, NewsAty.class);
        entries.put(R.id.myfg_auth, MyAuthAty.class);
        entries.put(R.id.myfg_youngmode, YoungModeAty.class);
        entries.put(R.id.myfg_set, SetAty.class);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        for (Map.Entry<Integer, Class<?>> e : entries.entrySet()) {
            click(main.findViewById(e.getKey()));
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(e.getValue().getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void onlineServiceOpensTheChatWithTheServiceAccount() {
        MainActivity main = myTab();
        ChatAty chat = open(main, R.id.myfg_service, ChatAty.class);
        assertEquals(Constant.SERVICE_ACCOUNT_ID, chat.getIntent().getStringExtra("chatId"));
        assertEquals(Constant.SERVICE_ACCOUNT_NAME, chat.getIntent().getStringExtra("chatName"));
    }

    @Test
    public void sharingTheAppCountsTheShareTask() {
        MainActivity main = myTab();
        int before = server.store.points.getOrDefault(self(), 0);
        click(main.findViewById(R.id.myfg_shareapp));
        android.app.Dialog sheet = latestDialog();
        click(sheet.findViewById(R.id.wechatshare_session));
        assertTrue(!sheet.isShowing());
        waitFor("the share task's points", () -> server.store.points.getOrDefault(self(), 0) >= before + 10);
    }

    private JsonObject me() {
        return server.store.user(self());
    }

    private EditBaseInfoAty editBase(MainActivity main) {
        return open(main, R.id.myfg_edituserinfo, EditBaseInfoAty.class);
    }

    /** A row drawn as chosen (the questionnaires' highlight colour). */
    private static boolean chosen(View v) {
        return ((android.graphics.drawable.GradientDrawable) v.getBackground()).getColor().getDefaultColor() == 0xffb6ff24;
    }

    @Test
    public void editInfoSavesProfileAndAvatarAndShowsMiCoreTags() {
        JsonObject tag = new JsonObject();
        tag.addProperty("title", "安全感");
        tag.addProperty("options", "A");
        tag.addProperty("score", "80");
        com.google.gson.JsonArray rel = new com.google.gson.JsonArray();
        rel.add(tag);
        me().add("relationship", rel);
        MainActivity main = myTab();
        grantMedia();
        EditBaseInfoAty base = editBase(main);
        EditInfoAty edit = open(base, R.id.editbaseinfo_baseinfo, EditInfoAty.class);
        android.view.ViewGroup tags = edit.findViewById(R.id.editinfo_micore_taggv);
        waitFor("the 觅核 tags", () -> tags.getChildCount() == 1);
        assertEquals("安全感", text(tags.getChildAt(0)));
        assertEquals("重新选择", text(edit.findViewById(R.id.editinfo_remicore_tv)));

        click(edit.findViewById(R.id.editinfo_heightll));
        android.app.Dialog picker = latestDialog();
        ((com.github.gzuliyujiang.wheelview.widget.WheelView) picker.findViewById(R.id.picker_single)).setSelectedIndex(35);
        click(picker.findViewById(R.id.picker_ok));
        ((android.widget.EditText) edit.findViewById(R.id.editinfo_nickname)).setText("新昵称");
        click(edit.findViewById(R.id.editinfo_photoll));
        tapLater(latestDialog().findViewById(R.id.spv_album));
        pick(picture("face.png", android.graphics.Color.RED));
        CropImageAty crop = follow(edit, CropImageAty.class);
        click(crop.findViewById(R.id.cropaty_ok));
        returnResult(edit, crop);
        waitFor("the upload and its review", () -> {
            android.app.Dialog d = latestDialog();
            android.widget.TextView t = d.findViewById(R.id.loading_tv);
            return t != null && "正在审核...".equals(text(t)) && !d.isShowing();
        });
        click(edit.findViewById(R.id.editinfo_save));
        waitFor("the save", edit::isFinishing);

        assertEquals("新昵称", me().get("nickname").getAsString());
        assertEquals(175, me().getAsJsonObject("baseInfo").get("height").getAsInt());
        String avatar = me().get("image").getAsString();
        assertTrue(avatar, avatar.startsWith(server.base() + "/files/xinmi-app/header/android/"));
        assertTrue(served(avatar).length > 0);
        EditInfoAty again = open(base, R.id.editbaseinfo_baseinfo, EditInfoAty.class);
        assertEquals("175cm", text(again.findViewById(R.id.editinfo_height)));
        waitFor("the saved nickname", () -> text(again.findViewById(R.id.editinfo_nickname)).equals("新昵称"));
    }

    @Test
    public void favoritesAreSavedAndShownOnEditInfo() {
        MainActivity main = myTab();
        EditBaseInfoAty base = editBase(main);
        EditInfoAty edit = open(base, R.id.editbaseinfo_baseinfo, EditInfoAty.class);
        FavoriteAty fav = open(edit, R.id.editinfo_favoritell, FavoriteAty.class);
        androidx.recyclerview.widget.RecyclerView rv = fav.findViewById(R.id.favoriteaty_recyclerView);
        waitFor("the interests", () -> rv.getAdapter().getItemCount() == 4);
        tap(fav, "电影");
        tap(fav, "跑步");
        tap(fav, "阅读");
        click(fav.findViewById(R.id.favoriteaty_ok));
        waitFor("the save", fav::isFinishing);
        java.util.List<String> names = new java.util.ArrayList<>();
        me().getAsJsonObject("interest").getAsJsonArray("list").forEach(e -> names.add(e.getAsJsonObject().get("interestName").getAsString()));
        assertEquals(java.util.List.of("跑步", "美食", "旅行", "阅读"), names);
        EditInfoAty again = open(base, R.id.editbaseinfo_baseinfo, EditInfoAty.class);
        android.widget.GridView grid = again.findViewById(R.id.editinfo_favorite_taggv);
        waitFor("the chosen interests", () -> grid.getAdapter() != null && grid.getAdapter().getCount() == 4);
    }

    @Test
    public void favoritesAreRefusedBelowThreeAndAboveTen() {
        MainActivity main = myTab();
        EditInfoAty edit = open(editBase(main), R.id.editbaseinfo_baseinfo, EditInfoAty.class);
        FavoriteAty fav = open(edit, R.id.editinfo_favoritell, FavoriteAty.class);
        androidx.recyclerview.widget.RecyclerView rv = fav.findViewById(R.id.favoriteaty_recyclerView);
        waitFor("the interests", () -> rv.getAdapter().getItemCount() == 4);
        tap(fav, "旅行");
        click(fav.findViewById(R.id.favoriteaty_ok));
        assertEquals("至少选择3个兴趣爱好", latestToast());
        assertTrue(!fav.isFinishing());
        for (String name : new String[]{"跑步", "健身", "篮球", "游泳", "音乐", "阅读", "绘画", "书法"}) {
            tap(fav, name);
        }
        tap(fav, "写作");
        assertEquals("最多可选择10个兴趣爱好", latestToast());
        click(fav.findViewById(R.id.favoriteaty_ok));
        waitFor("the save", fav::isFinishing);
        assertEquals(10, me().getAsJsonObject("interest").getAsJsonArray("list").size());
    }

    @Test
    public void loveTargetIsSavedAndReturned() {
        MainActivity main = myTab();
        LoveTargetAty target = open(main, R.id.myfg_target, LoveTargetAty.class);
        androidx.recyclerview.widget.RecyclerView rv = target.findViewById(R.id.lovetargetaty_rv);
        waitFor("the targets", () -> rv.getAdapter().getItemCount() == 4);
        tap(target, "找个聊得来的朋友");
        click(target.findViewById(R.id.lovetargetaty_okbtn));
        waitFor("the save", target::isFinishing);
        assertEquals(789, shadowOf(target).getResultCode());
        assertEquals("找个聊得来的朋友", me().get("targetGoal").getAsString());
        LoveTargetAty again = open(main, R.id.myfg_target, LoveTargetAty.class);
        androidx.recyclerview.widget.RecyclerView rv2 = again.findViewById(R.id.lovetargetaty_rv);
        waitFor("the targets", () -> rv2.getAdapter().getItemCount() == 4);
        layout(again);
        assertTrue(chosen(withText(again.getWindow().getDecorView(), "找个聊得来的朋友")));
        assertTrue(!chosen(withText(again.getWindow().getDecorView(), "还没想好")));
    }

    @Test
    public void meetingWayIsSavedWithAtMostFiveMethods() {
        MainActivity main = myTab();
        DateAty date = open(main, R.id.myfg_date, DateAty.class);
        waitFor("the meeting items", () -> ((androidx.recyclerview.widget.RecyclerView) date.findViewById(R.id.dateaty_bottomrv)).getAdapter() != null);
        tap(date, "视频通话后再见面");
        for (String m : new String[]{"喝咖啡", "吃饭", "看电影", "逛公园", "看展览", "一起运动", "逛街", "户外徒步"}) {
            layout(date);
            if (!chosen((View) withText(date.getWindow().getDecorView(), m).getParent())) {
                tap(date, m);
            }
        }
        assertEquals("最多可以添加5个！", latestToast());
        click(date.findViewById(R.id.dateaty_savebtn));
        waitFor("the save", date::isFinishing);
        assertEquals("保存成功！", latestToast());
        DateAty again = open(main, R.id.myfg_date, DateAty.class);
        waitFor("the meeting items", () -> ((androidx.recyclerview.widget.RecyclerView) again.findViewById(R.id.dateaty_bottomrv)).getAdapter() != null);
        layout(again);
        View root = again.getWindow().getDecorView();
        assertTrue(chosen((View) withText(root, "视频通话后再见面").getParent()));
        int n = 0;
        for (String m : new String[]{"喝咖啡", "吃饭", "看电影", "逛公园", "看展览", "一起运动", "逛街", "户外徒步"}) {
            n += chosen((View) withText(root, m).getParent()) ? 1 : 0;
        }
        assertEquals(5, n);
    }

    @Test
    public void myStyleIsChosenAndCleared() {
        MainActivity main = myTab();
        EditBaseInfoAty base = editBase(main);
        MyStyleAty style = open(base, R.id.editbaseinfo_style, MyStyleAty.class);
        // The layout already reads 去选择; the button only acts once the styles have arrived.
        waitFor("the styles", () -> style.findViewById(R.id.mystyleaty_selectbtn).hasOnClickListeners());
        assertEquals("去选择", text(style.findViewById(R.id.mystyleaty_selectbtn)));
        click(style.findViewById(R.id.mystyleaty_selectbtn));
        android.app.Dialog dialog = latestDialog();
        tap(dialog.getWindow().getDecorView(), "合作型");
        click(dialog.findViewById(R.id.mystyle_dialog_ok));
        assertEquals("重新选择", text(style.findViewById(R.id.mystyleaty_selectbtn)));
        waitFor("the save", () -> me().get("socialStyle").getAsString().equals("合作型"));
        MyStyleAty again = open(base, R.id.editbaseinfo_style, MyStyleAty.class);
        waitFor("the saved style", () -> text(again.findViewById(R.id.mystyleaty_selectbtn)).equals("重新选择"));
        click(again.findViewById(R.id.mystyleaty_selectbtn));
        waitFor("the clearing", () -> me().get("socialStyle").getAsString().isEmpty());
        assertEquals("去选择", text(again.findViewById(R.id.mystyleaty_selectbtn)));
    }

    @Test
    public void redAndGreenLinesWithCustomTagsAreSaved() {
        MainActivity main = myTab();
        RedGreenLineAty lines = open(editBase(main), R.id.editbaseinfo_line, RedGreenLineAty.class);
        waitFor("both lists", () -> ((androidx.recyclerview.widget.RecyclerView) lines.findViewById(R.id.redgreenaty_redline_customrv)).getAdapter() != null
                && ((androidx.recyclerview.widget.RecyclerView) lines.findViewById(R.id.redgreenaty_greenline_customrv)).getAdapter() != null);
        tap(lines, "抽烟");
        tap(lines, "幽默风趣");
        addTag(lines, R.id.redgreenaty_redline_add, "不回消息");
        addTag(lines, R.id.redgreenaty_redline_add, "爱迟到");
        addTag(lines, R.id.redgreenaty_greenline_add, "爱读书");
        layout(lines);
        View late = withText(lines.getWindow().getDecorView(), "爱迟到");
        click(((View) late.getParent()).findViewById(R.id.redgreen_tagview_delete));
        waitFor("the deletion", () -> { layout(lines); return withText(lines.getWindow().getDecorView(), "爱迟到") == null; });
        click(lines.findViewById(R.id.redgreenaty_redline_save));
        waitFor("the save", lines::isFinishing);
        assertEquals("[\"抽烟\",\"不回消息\"]", me().get("socialRedList").toString());
        assertEquals("[\"幽默风趣\",\"爱读书\"]", me().get("socialGreenList").toString());
    }

    private void addTag(RedGreenLineAty lines, int addButton, String name) {
        click(lines.findViewById(addButton));
        android.app.Dialog d = latestDialog();
        ((android.widget.EditText) d.findViewById(R.id.redgreen_dialog_content)).setText(name);
        click(d.findViewById(R.id.redgreen_dialog_ok));
        waitFor("the tag " + name, () -> { layout(lines); return withText(lines.getWindow().getDecorView(), name) != null; });
    }

    @Test
    public void marketScoreIsCountedOnceAllQuestionsAreAnswered() {
        MainActivity main = myTab();
        MarketCoreAty market = open(main, R.id.myfg_table, MarketCoreAty.class);
        waitFor("the questions", () -> ((androidx.recyclerview.widget.RecyclerView) market.findViewById(R.id.marketcore_rv)).getAdapter().getItemCount() == 5);
        tap(market, "27-30岁");
        tap(market, "本科");
        tap(market, "15-30万");
        click(market.findViewById(R.id.marketcore_commitbtn));
        assertEquals("请先做完再提交！", latestToast());
        tap(market, "有房有贷");
        tap(market, "有车");
        tap(market, "会做饭");
        click(market.findViewById(R.id.marketcore_commitbtn));
        waitFor("the score", () -> market.findViewById(R.id.marketcore_myscoretv).getVisibility() == View.VISIBLE);
        assertEquals("我的评分：42分", text(market.findViewById(R.id.marketcore_myscoretv)));
        assertEquals("42", text(latestDialog().findViewById(R.id.dialog_marketscore_content)));
        MarketCoreAty again = open(main, R.id.myfg_table, MarketCoreAty.class);
        waitFor("the saved score", () -> text(again.findViewById(R.id.marketcore_myscoretv)).equals("我的评分：42分"));
        assertEquals(View.GONE, again.findViewById(R.id.marketcore_commitbtn).getVisibility());
    }
}
