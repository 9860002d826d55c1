package com.braberia.dating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.braberia.dating.find.FindDetailAty;
import com.braberia.dating.home.ReplyAty;
import com.braberia.dating.home.ReportAty;
import com.braberia.dating.home.UserAlbumAty;
import com.braberia.dating.home.UserHomeAty;
import com.braberia.dating.message.ChatAty;
import com.braberia.dating.model.AuthType;
import com.braberia.dating.my.SocialCodeAty;
import com.braberia.dating.other.Constant;
import com.braberia.dating.other.GalleryAty;
import com.braberia.dating.other.MainActivity;
import com.braberia.dating.server.ImHandler;
import com.braberia.dating.server.SocialEndpoints;
import com.braberia.dating.server.SocialServerState;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Another user's profile (UserHomeAty) and what it opens: album, report, comments. */
public class SocialProfileTest extends AppTest {

    /** 小雨, the first user of the home tab's recommended list. */
    private String xiaoyu() {
        return server.store.userOfPhone.get("13800000001");
    }

    private String sampleId() {
        return server.store.userOfPhone.get(SAMPLE_PHONE);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static RecyclerView.ViewHolder bind(RecyclerView rv, int position) {
        RecyclerView.Adapter adapter = rv.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    static Intent started(Class<?> cls) {
        Intent[] found = new Intent[1];
        waitFor(cls.getSimpleName() + " to start", () -> {
            Intent i;
            while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    static <T extends Activity> T open(Class<T> cls) {
        return Robolectric.buildActivity(cls, started(cls)).setup().get();
    }

    static Dialog dialogWith(int id) {
        waitFor("a dialog with " + id, () -> latestDialog() != null && latestDialog().isShowing()
                && latestDialog().findViewById(id) != null);
        return latestDialog();
    }

    /** From the home tab's recommended users, opens the profile of the first one (小雨). */
    private UserHomeAty profile(MainActivity main) {
        RecyclerView users = main.findViewById(R.id.matchfg_recyclerView);
        waitFor("recommended users", () -> users.getAdapter() != null && users.getAdapter().getItemCount() > 0);
        click(bind(users, 0).itemView.findViewById(R.id.homecityfg_rootview));
        UserHomeAty home = open(UserHomeAty.class);
        waitFor("the profile", () -> text(home.findViewById(R.id.userhome_nickname)).equals("小雨")
                && home.findViewById(R.id.userhome_hellobtn).hasOnClickListeners());
        return home;
    }

    @Test
    public void profileShowsTheUserAndTheLikeToggles() {
        server.store.user(xiaoyu()).addProperty("mbtiType", "INFJ");
        server.store.likes.computeIfAbsent(sampleId(), k -> new java.util.LinkedHashSet<>()).remove(xiaoyu());
        UserHomeAty home = profile(loginSample());
        assertEquals("现居地 杭州市", text(home.findViewById(R.id.userhome_citytv)));
        assertEquals(3, ((RecyclerView) home.findViewById(R.id.userhome_interestrv)).getAdapter().getItemCount());
        waitFor("the MBTI text", () -> text(home.findViewById(R.id.userhome_mbti_typetv)).equals("提倡者型"));
        assertEquals("ENFP-竞选者型、ENTP-辩论家型", text(home.findViewById(R.id.userhome_mbti_pairtv)));
        waitFor("the date wishes and love target", () -> home.findViewById(R.id.userhome_daterl).getVisibility() == View.VISIBLE
                && home.findViewById(R.id.userhome_lovetargetrl).getVisibility() == View.VISIBLE);
        assertTrue(server.store.looks.get(sampleId()).containsKey(xiaoyu()));

        assertEquals("喜欢", text(home.findViewById(R.id.userhome_addlovetv)));
        click(home.findViewById(R.id.userhome_addlove));
        waitFor("the like", () -> "已添加为你的喜欢！".equals(latestToast()));
        assertEquals("取消喜欢", text(home.findViewById(R.id.userhome_addlovetv)));
        assertTrue(server.store.likes.get(sampleId()).contains(xiaoyu()));
        click(home.findViewById(R.id.userhome_addlove));
        waitFor("the unlike", () -> "已取消喜欢！".equals(latestToast()));
        assertEquals("喜欢", text(home.findViewById(R.id.userhome_addlovetv)));
        assertFalse(server.store.likes.get(sampleId()).contains(xiaoyu()));
    }

    /** 小雨 binds a social account (QR code image on the server). */
    private void xiaoyuBindsSocialAccount() {
        server.store.files.put("qr-xiaoyu.png", SocialEndpoints.PNG);
        JsonObject bind = new JsonObject();
        bind.addProperty("userId", xiaoyu());
        bind.addProperty("homepageId", "1");
        bind.addProperty("image", server.base() + "/files/qr-xiaoyu.png");
        SocialServerState.post(server, xiaoyu(), Constant.SOCIAL_BIND, bind);
    }

    private View socialAccount(UserHomeAty home) {
        waitFor("the social accounts", () -> home.findViewById(R.id.userhome_socialrl).getVisibility() == View.VISIBLE);
        return bind(home.findViewById(R.id.userhome_socialrv), 0).itemView.findViewById(R.id.userhome_socialitem_home);
    }

    @Test
    public void socialAccountsOfferVipToNonVip() {
        xiaoyuBindsSocialAccount();
        UserHomeAty home = profile(loginSample());
        click(socialAccount(home));
        Dialog offer = latestDialog();
        assertTrue(text(offer.findViewById(R.id.dialog_match_content)).contains("开通VIP即可查看"));
        click(offer.findViewById(R.id.dialog_match_ok));
        dialogWith(R.id.vippaydialog_pay);
    }

    @Test
    public void socialAccountsOpenForVip() {
        JsonObject me = server.store.user(sampleId());
        me.addProperty("isVIP", true);
        me.addProperty("vipEndDate", System.currentTimeMillis() + 30L * 86_400_000L);
        xiaoyuBindsSocialAccount();
        UserHomeAty home = profile(loginSample());
        click(socialAccount(home));
        AuthType shown = (AuthType) started(SocialCodeAty.class).getSerializableExtra("socialMedia");
        assertEquals(server.base() + "/files/qr-xiaoyu.png", shown.getImage());
    }

    /** The row of the profile's latest posts showing this text. */
    private static View postRow(RecyclerView posts, String content) {
        for (int i = 0; i < posts.getAdapter().getItemCount(); i++) {
            View row = bind(posts, i).itemView;
            if (text(row.findViewById(R.id.finditemview_content)).equals(content)) {
                return row;
            }
        }
        throw new AssertionError("no post " + content);
    }

    @Test
    public void latestPostsTakeLikesAndOpen() {
        String older = SocialServerState.addPost(server, xiaoyu(), "第一条");
        String newer = SocialServerState.addPost(server, xiaoyu(), "第二条");
        UserHomeAty home = profile(loginSample());
        RecyclerView posts = home.findViewById(R.id.userhome_newsrv);
        waitFor("the latest posts", () -> posts.getAdapter() != null && posts.getAdapter().getItemCount() == 2);
        View row = postRow(posts, "第二条");
        postRow(posts, "第一条");
        click(row.findViewById(R.id.finditemview_praisell));
        waitFor("the like", () -> text(row.findViewById(R.id.finditemview_praisetv)).equals("1"));
        assertEquals(sampleId(), server.store.posts.get(newer).getAsJsonArray("likedBy").get(0).getAsString());
        assertEquals(0, server.store.posts.get(older).getAsJsonArray("likedBy").size());
        click(row.findViewById(R.id.finditemview_bgview));
        assertEquals(newer, started(FindDetailAty.class).getStringExtra("topicid"));
    }

    @Test
    public void blacklistAddsAndRemoves() {
        UserHomeAty home = profile(loginSample());
        click(home.findViewById(R.id.userhome_addblack));
        assertEquals("确定加入黑名单？", text(latestDialog().findViewById(R.id.blacklist_dialog_content)));
        click(latestDialog().findViewById(R.id.blacklist_dialog_ok));
        waitFor("the blacklisting", () -> text(home.findViewById(R.id.userhome_blacklisttv)).equals("移出黑名单"));
        assertTrue(server.store.blacklists.get(sampleId()).contains(xiaoyu()));

        click(home.findViewById(R.id.userhome_addblack));
        assertEquals("确定从黑名单中移除？", text(latestDialog().findViewById(R.id.blacklist_dialog_content)));
        click(latestDialog().findViewById(R.id.blacklist_dialog_ok));
        waitFor("the removal", () -> text(home.findViewById(R.id.userhome_blacklisttv)).equals("加入黑名单"));
        assertFalse(server.store.blacklists.get(sampleId()).contains(xiaoyu()));
    }

    @Test
    public void greetingGoesOutOnceThenTheButtonOpensTheChat() {
        MainActivity main = loginSample();
        UserHomeAty home = profile(main);
        assertEquals("打个招呼", text(home.findViewById(R.id.userhome_hellobtn_tv)));
        click(home.findViewById(R.id.userhome_hellobtn));
        click(dialogWith(R.id.userhome_hellodialog_send).findViewById(R.id.userhome_hellodialog_send));
        waitFor("the greeting", () -> ImHandler.hasSent(sampleId(), xiaoyu()));
        Intent chat = started(ChatAty.class);
        assertEquals(xiaoyu(), chat.getStringExtra("chatId"));
        assertEquals("小雨", chat.getStringExtra("chatName"));

        UserHomeAty again = profile(main);
        assertEquals("发觅信", text(again.findViewById(R.id.userhome_hellobtn_tv)));
        click(again.findViewById(R.id.userhome_hellobtn));
        assertEquals(xiaoyu(), started(ChatAty.class).getStringExtra("chatId"));
    }

    @Test
    public void reportNeedsAReasonAndATypeThenIsStored() {
        UserHomeAty home = profile(loginSample());
        click(home.findViewById(R.id.userhome_report));
        ReportAty report = open(ReportAty.class);
        click(report.findViewById(R.id.reportaty_commit));
        assertEquals("请填写举报内容！", latestToast());
        ((EditText) report.findViewById(R.id.reportaty_content)).setText("资料照片不是本人");
        click(report.findViewById(R.id.reportaty_commit));
        assertEquals("请选择举报类型！", latestToast());
        click(report.findViewById(R.id.reportaty_type3));
        click(report.findViewById(R.id.reportaty_commit));
        waitFor("the report", () -> "举报成功！".equals(latestToast()));
        assertTrue(report.isFinishing());
        JsonObject stored = SocialEndpoints.of(server).reports.get(0);
        assertEquals(sampleId(), stored.get("informant").getAsString());
        assertEquals(xiaoyu(), stored.get("userId").getAsString());
        assertEquals("3", stored.get("type").getAsString());
        assertEquals("资料照片不是本人", stored.get("describe").getAsString());
    }

    @Test
    public void albumPagesAndOpensTheGallery() {
        JsonArray images = new JsonArray();
        for (int i = 0; i < 9; i++) {
            images.add(server.base() + "/files/wave-photo.png");
        }
        JsonObject upload = new JsonObject();
        upload.addProperty("userId", xiaoyu());
        upload.add("image", images);
        SocialServerState.post(server, xiaoyu(), Constant.UPLOAD_ALBUM, upload);
        UserHomeAty home = profile(loginSample());
        waitFor("the album button", () -> home.findViewById(R.id.userhome_album).getVisibility() == View.VISIBLE);
        click(home.findViewById(R.id.userhome_album));
        UserAlbumAty album = open(UserAlbumAty.class);
        RecyclerView grid = album.findViewById(R.id.useralbumaty_recycler);
        waitFor("the first page", () -> grid.getAdapter().getItemCount() == 10);
        assertEquals("共12张照片", text(album.findViewById(R.id.useralbumaty_totaltv)));
        assertEquals("小雨的相册", text(album.findViewById(R.id.commontitlebar_title)));
        NestedScrollView scroll = album.findViewById(R.id.useralbumaty_scv);
        scroll.scrollTo(0, 100_000);
        scroll.scrollTo(0, 100_001);
        waitFor("the second page", () -> grid.getAdapter().getItemCount() == 12);

        click(bind(grid, 11).itemView.findViewById(R.id.albumphoto_item_photo));
        Intent gallery = started(GalleryAty.class);
        assertEquals(11, gallery.getIntExtra("selectPosition", -1));
        assertEquals(12, gallery.getStringArrayListExtra("photoList").size());
    }

    @Test
    public void commentWithEmojiFromThePostOfAProfile() {
        String post = SocialServerState.addPost(server, xiaoyu(), "西湖边散步");
        UserHomeAty home = profile(loginSample());
        RecyclerView posts = home.findViewById(R.id.userhome_newsrv);
        waitFor("the posts", () -> posts.getAdapter() != null && posts.getAdapter().getItemCount() > 0);
        click(postRow(posts, "西湖边散步").findViewById(R.id.finditemview_bgview));
        FindDetailAty detail = open(FindDetailAty.class);
        waitFor("the post detail", () -> detail.findViewById(R.id.finddetail_showinput).hasOnClickListeners());
        click(detail.findViewById(R.id.finddetail_showinput));
        ReplyAty reply = open(ReplyAty.class);
        EditText input = reply.findViewById(R.id.replyaty_et);
        input.setText("好美");
        input.setSelection(2);
        click(reply.findViewById(R.id.replyaty_facebtn));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        GridView faces = findGrid(reply.findViewById(R.id.replyaty_fl));
        faces.performItemClick(faces.getAdapter().getView(0, null, faces), 0, 0);
        String face = ((com.tencent.qcloud.tuikit.timcommon.component.face.Emoji) faces.getAdapter().getItem(0)).getFaceKey();
        assertEquals("好美" + face, input.getText().toString());

        click(reply.findViewById(R.id.replyaty_sendbtn));
        waitFor("the comment", () -> "评论成功！".equals(latestToast()));
        assertEquals(666, shadowOf(reply).getResultCode());
        assertEquals("好美" + face, shadowOf(reply).getResultIntent().getStringExtra("replyContent"));
        assertEquals(1, server.store.posts.get(post).get("commentCount").getAsInt());
    }

    private static GridView findGrid(View v) {
        if (v instanceof GridView) {
            return (GridView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                GridView found = findGrid(g.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
