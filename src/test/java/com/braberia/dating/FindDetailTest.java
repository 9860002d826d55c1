package com.braberia.dating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.braberia.dating.find.FindDetailAty;
import com.braberia.dating.find.FindPagerFragment;
import com.braberia.dating.home.ReplyAty;
import com.braberia.dating.home.ReportAty;
import com.braberia.dating.other.Constant;
import com.braberia.dating.other.GalleryAty;
import com.braberia.dating.other.MainActivity;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A post's detail: comments in two levels, likes, following, commenting, deleting, reporting, sharing, the gallery. */
public class FindDetailTest extends FindTestBase {

    private static final String LAKE = "西湖边的日落，风很温柔";

    /** Opens the feed's post at the position (loading the second page first when needed). */
    private FindDetailAty openFromFeed(int position) {
        MainActivity main = findTab();
        FindPagerFragment news = page(main, Constant.HOME_NEWS);
        RecyclerView rv = news.getView().findViewById(R.id.findpager_recyclerView);
        if (position >= 10) {
            ((SmartRefreshLayout) news.getView().findViewById(R.id.findpager_refreshLayout)).autoLoadMore();
            waitRunning("the next page", () -> count(rv) > position);
        }
        click(row(rv, position).findViewById(R.id.finditemview_bgview));
        FindDetailAty detail = open(FindDetailAty.class);
        waitFor("the post", () -> !text(detail.findViewById(R.id.finddetail_totaltv)).isEmpty()
                && (count(replies(detail)) > 0 || post(detail).get("commentCount").getAsInt() == 0));
        return detail;
    }

    private JsonObject post(FindDetailAty detail) {
        return server.store.posts.get(detail.getIntent().getStringExtra("topicid"));
    }

    private static RecyclerView replies(FindDetailAty detail) {
        return detail.findViewById(R.id.finddetail_replyrl);
    }

    @Test
    public void postShowsCommentsInTwoLevelsAndTakesLikes() {
        server.store.user(idOf("13800000003")).addProperty("isReal", true);
        server.store.user(idOf("13800000004")).addProperty("isReal", true);
        FindDetailAty detail = openFromFeed(0);
        assertEquals("小雨", text(detail.findViewById(R.id.finddetail_nickname)));
        assertEquals(LAKE, text(detail.findViewById(R.id.finddetail_content)));
        assertEquals("共4条评论", text(detail.findViewById(R.id.finddetail_totaltv)));
        RecyclerView rv = replies(detail);
        assertEquals(2, count(rv));
        View newest = row(rv, 0);
        assertEquals("这个颜色太治愈了", text(own(newest, R.id.findreplyview_content)));
        assertTrue(own(newest, R.id.findreplyview_realname).isShown());
        View thread = row(rv, 1);
        assertEquals("好美！是在断桥那边吗？", text(own(thread, R.id.findreplyview_content)));
        RecyclerView children = (RecyclerView) own(thread, R.id.findreplyview_recyclerview);
        assertEquals(1, count(children));
        View firstReply = row(children, 0);
        assertEquals("回复小雨：下次一起去拍照", text(firstReply.findViewById(R.id.findreplyview_content)));
        assertTrue(firstReply.findViewById(R.id.findreplyview_realname).isShown());
        assertEquals("展开2条回复", text(own(thread, R.id.findreplyview_showmoretv)));

        click(own(thread, R.id.findreplyview_showmoretv));
        waitRunning("the whole thread", () -> count((RecyclerView) own(row(replies(detail), 1), R.id.findreplyview_recyclerview)) == 2);
        assertFalse(own(row(replies(detail), 1), R.id.findreplyview_showmorell).isShown());

        click(detail.findViewById(R.id.finddetail_praisell));
        waitFor("the post liked", () -> "3".equals(text(detail.findViewById(R.id.finddetail_praisetv))));
        assertEquals(3, likes(post(LAKE)));

        click(own(row(replies(detail), 0), R.id.findreplyview_praisell));
        waitFor("the comment liked", () -> "1".equals(text(own(row(replies(detail), 0), R.id.findreplyview_praisetv))));
        assertTrue(server.store.notices.stream().anyMatch(n -> "praise".equals(n.get("kind").getAsString())
                && sampleId().equals(n.get("fromUserId").getAsString()) && !n.get("momentReplyId").getAsString().isEmpty()));
    }

    @Test
    public void commentsAndRepliesGoThroughReplyAty() {
        FindDetailAty detail = openFromFeed(0);
        click(detail.findViewById(R.id.finddetail_showinput));
        reply(detail, "我也想去看日落");
        waitRunning("the new comment on top", () -> count(replies(detail)) == 3);
        assertEquals("我也想去看日落", text(own(row(replies(detail), 0), R.id.findreplyview_content)));
        assertEquals(5, post(LAKE).get("commentCount").getAsInt());
        click(own(row(replies(detail), 0), R.id.findreplyview_praisell));
        waitFor("the new comment liked", () -> "1".equals(text(own(row(replies(detail), 0), R.id.findreplyview_praisetv))));

        // Answering the reply shown under the thread files the answer in that thread.
        View thread = row(replies(detail), 2);
        click(row((RecyclerView) own(thread, R.id.findreplyview_recyclerview), 0).findViewById(R.id.findreplyview_replytv));
        reply(detail, "好呀");
        waitRunning("the answer in the thread", () -> count((RecyclerView) own(row(replies(detail), 2), R.id.findreplyview_recyclerview)) == 2);
        View answer = row((RecyclerView) own(row(replies(detail), 2), R.id.findreplyview_recyclerview), 0);
        assertEquals("回复晴天：好呀", text(answer.findViewById(R.id.findreplyview_content)));

        // What was posted is what the server lists next time.
        detail.finish();
        FindDetailAty again = openFromFeedAgain();
        assertEquals("共6条评论", text(again.findViewById(R.id.finddetail_totaltv)));
        assertEquals("我也想去看日落", text(own(row(replies(again), 0), R.id.findreplyview_content)));
        assertEquals("3条回复", text(own(row(replies(again), 2), R.id.findreplyview_showmoretv)).replace("展开", ""));
    }

    private FindDetailAty openFromFeedAgain() {
        Intent i = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), FindDetailAty.class);
        i.putExtra("topicid", post(LAKE).get("id").getAsString());
        FindDetailAty d = Robolectric.buildActivity(FindDetailAty.class, i).setup().get();
        waitFor("the comments", () -> count(replies(d)) == 3 && !text(d.findViewById(R.id.finddetail_totaltv)).isEmpty());
        return d;
    }

    /** Writes the text in the ReplyAty the detail started and hands its result back. */
    private static void reply(FindDetailAty detail, String content) {
        Intent asked = started(ReplyAty.class);
        ReplyAty reply = Robolectric.buildActivity(ReplyAty.class, asked).setup().get();
        ((EditText) reply.findViewById(R.id.replyaty_et)).setText(content);
        click(reply.findViewById(R.id.replyaty_sendbtn));
        waitFor("the comment sent", reply::isFinishing);
        shadowOf(detail).receiveResult(asked, shadowOf(reply).getResultCode(), shadowOf(reply).getResultIntent());
    }

    @Test
    public void followReportAndShareAnotherUsersPost() {
        FindDetailAty detail = openFromFeed(2);
        String author = idOf("13800000003");
        assertEquals("晴天", text(detail.findViewById(R.id.finddetail_nickname)));
        click(detail.findViewById(R.id.finddetail_addlove));
        waitFor("the follow", () -> "取消喜欢".equals(text(detail.findViewById(R.id.finddetail_addlovetv))));
        assertTrue(server.store.likes.get(sampleId()).contains(author));
        assertEquals("已添加为你的喜欢！", latestToast());

        click(detail.findViewById(R.id.finddetail_more));
        assertEquals(author, started(ReportAty.class).getStringExtra("reportUserId"));

        click(detail.findViewById(R.id.finddetail_sharell));
        waitRunning("the share sheet", () -> latestDialog() != null && latestDialog().isShowing()
                && latestDialog().findViewById(R.id.wechatshare_session) != null);
        Dialog sheet = latestDialog();
        click(sheet.findViewById(R.id.wechatshare_cancel));
        assertFalse(sheet.isShowing());
    }

    @Test
    public void ownPostIsDeleted() {
        FindDetailAty detail = openFromFeed(13);
        JsonObject own = post("第一次发动态，多多关照");
        click(detail.findViewById(R.id.finddetail_more));
        Dialog confirm = latestDialog();
        assertEquals("确认删除动态？新的精彩等您创作！", text(confirm.findViewById(R.id.dialog_match_content)));
        click(confirm.findViewById(R.id.dialog_match_ok));
        waitFor("the screen to close", detail::isFinishing);
        assertFalse(server.store.posts.containsKey(own.get("id").getAsString()));
    }

    @Test
    public void photosOpenInTheGalleryAndSave() {
        FindDetailAty detail = openFromFeed(0);
        com.youth.banner.Banner<?, ?> banner = detail.findViewById(R.id.finddetail_banner);
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        waitRunning("the photo", () -> pages.getChildCount() > 0);
        click(pages.getChildAt(0));
        Intent asked = started(GalleryAty.class);
        ArrayList<String> photos = asked.getStringArrayListExtra("photoList");
        assertEquals(post(LAKE).getAsJsonArray("contentLink").get(0).getAsString(), photos.get(0));
        assertEquals(2, photos.size());

        GalleryAty gallery = Robolectric.buildActivity(GalleryAty.class, asked).setup().get();
        ViewPager vp = gallery.findViewById(R.id.galleryaty_vp);
        vp.setCurrentItem(1);
        frames();
        assertEquals(1, vp.getCurrentItem());
        View current = vp.getChildAt(vp.getChildCount() - 1);
        click(current.findViewById(R.id.galleryview_savephoto));
        waitRunning("the photo saved", () -> "图片已保存到相册！".equals(latestToast()));
    }
}
