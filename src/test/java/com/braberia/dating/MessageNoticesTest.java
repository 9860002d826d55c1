package com.braberia.dating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.braberia.dating.find.FindDetailAty;
import com.braberia.dating.home.ReplyAty;
import com.braberia.dating.home.ReportAty;
import com.braberia.dating.my.MyHelpAty;
import com.braberia.dating.other.XMJpushReceiver;
import com.braberia.dating.points.PointsDialogAty;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;

import androidx.fragment.app.Fragment;
import android.os.Looper;
import java.util.HashSet;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import com.braberia.dating.home.UserHomeAty;
import com.braberia.dating.message.ChatAty;
import com.braberia.dating.message.LoveMsgAty;
import com.braberia.dating.message.PraiseMsgAty;
import com.braberia.dating.message.ReplyMsgAty;
import com.braberia.dating.message.VideoMsgDetailAty;
import com.braberia.dating.other.Constant;
import com.braberia.dating.other.MainActivity;
import com.braberia.dating.server.MessageServerState;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The notice lists of the messages tab, the video post screen and the push receiver. */
public class MessageNoticesTest extends MessageTestBase {

    private void praise(String user, String momentId, String replyId) {
        JsonObject b = new JsonObject();
        b.addProperty("userId", user);
        b.addProperty("momentId", momentId);
        b.addProperty("type", replyId.isEmpty() ? "1" : "2");
        b.addProperty("momentReplyId", replyId);
        as(user, Constant.NEWS_PRAISE, b);
    }

    private String comment(String user, String momentId, String replyId, String content) {
        JsonObject b = new JsonObject();
        b.addProperty("userId", user);
        b.addProperty("momentId", momentId);
        b.addProperty("replyId", replyId);
        b.addProperty("content", content);
        return as(user, Constant.TOPIC_REPLY, b).get("id").getAsString();
    }

    @Test
    public void praiseListPagesAndOpensPostsAndUsers() {
        String me = me();
        String video = MessageServerState.addPost(server, me, "2", "夜跑");
        String photo1 = MessageServerState.addPost(server, me, "1", "日落");
        String photo2 = MessageServerState.addPost(server, me, "1", "咖啡");
        for (String post : new String[]{photo2, photo1, video}) {
            for (String u : new String[]{"10001", "10002", "10003", "10004"}) {
                praise(u, post, "");
            }
        }
        MainActivity main = loginWithIm();
        click(main.findViewById(R.id.mainaty_msg_button));
        click(main.findViewById(R.id.msgfg_praisell));
        PraiseMsgAty praises = follow(main, PraiseMsgAty.class);
        RecyclerView rows = praises.findViewById(R.id.praisemsgaty_rcv);
        waitFor("first page", () -> rows.getAdapter().getItemCount() == 10);
        assertEquals(View.GONE, praises.findViewById(R.id.praisemsgaty_nullbg).getVisibility());
        // newest first: 远山's like of the video
        assertTrue(rowTexts(rows, 0).toString(), rowTexts(rows, 0).contains("远山"));
        assertTrue(rowTexts(rows, 0).get(rowTexts(rows, 0).size() - 1).startsWith("赞了你的视频"));

        // a new like while reading does not shift the next page
        praise("10001", MessageServerState.addPost(server, me, "1", "新的"), "");
        ((SmartRefreshLayout) praises.findViewById(R.id.praisemsgaty_refreshLayout)).autoLoadMore();
        waitFor("second page", () -> rows.getAdapter().getItemCount() == 12);

        click(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.praisemsgaty_item_root));
        assertEquals(video, follow(praises, VideoMsgDetailAty.class).getIntent().getStringExtra("topicid"));
        rowTexts(rows, 11);
        click(rows.findViewHolderForAdapterPosition(11).itemView.findViewById(R.id.praisemsgaty_item_root));
        assertEquals(photo2, started(FindDetailAty.class).getStringExtra("topicid"));
        rowTexts(rows, 11); // laid out again: a frame at the window's size may have recycled the row
        click(rows.findViewHolderForAdapterPosition(11).itemView.findViewById(R.id.praisemsgaty_item_avatar));
        assertEquals("10001", started(UserHomeAty.class).getStringExtra("userId"));
    }

    @Test
    public void replyListLikesAndAnswersAComment() {
        String me = me();
        String photo = MessageServerState.addPost(server, me, "1", "日落");
        String mine = comment(me, photo, "0", "谢谢大家");
        String theirs = comment("10002", photo, mine, "拍得真好");
        MainActivity main = loginWithIm();
        click(main.findViewById(R.id.mainaty_msg_button));
        View dot = main.findViewById(R.id.msgfg_reply_unread);
        waitFor("reply dot", () -> dot.getVisibility() == View.VISIBLE);
        click(main.findViewById(R.id.msgfg_replyll));
        ReplyMsgAty replies = follow(main, ReplyMsgAty.class);
        RecyclerView rows = replies.findViewById(R.id.replymsgaty_rcv);
        waitFor("replies", () -> rows.getAdapter().getItemCount() == 1);
        assertTrue(rowTexts(rows, 0).toString(), rowTexts(rows, 0).containsAll(java.util.List.of("阿杰", "谢谢大家", "拍得真好")));

        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        click(row.findViewById(R.id.replymsgaty_item_praisell));
        waitFor("liked", () -> {
            synchronized (server.store) { // the server adds notices on its own thread
                return server.store.notices.stream().anyMatch(n -> "praise".equals(n.get("kind").getAsString())
                        && me.equals(n.get("fromUserId").getAsString()) && theirs.equals(n.get("momentReplyId").getAsString()));
            }
        });
        settle();
        rowTexts(rows, 0);
        ImageView heart = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.replymsgaty_item_praiseiv);
        assertEquals(R.mipmap.news_heart_light_icon, org.robolectric.Shadows.shadowOf(heart.getDrawable()).getCreatedFromResId());

        click(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.replymsgaty_item_replyll));
        Intent answer = started(ReplyAty.class);
        assertEquals("10002", answer.getStringExtra("replyUserId"));
        assertEquals(photo, answer.getStringExtra("replyNewsId"));
        assertEquals(theirs, answer.getStringExtra("replyId"));
    }

    private static NotificationMessage notification(String targetPage) {
        NotificationMessage n = new NotificationMessage();
        n.notificationExtras = "{\"targetPage\":\"" + targetPage + "\"}";
        return n;
    }

    private static void layout(android.app.Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tappedLikeNotificationOpensTheLikesToLikeBackThenChat() {
        String me = me();
        // the sample data: 小雨 and 晴天 like the sample user, who likes 小雨 back
        MainActivity main = loginWithIm();
        new XMJpushReceiver().onNotifyMessageOpened(RuntimeEnvironment.getApplication(), notification("userLike"));
        LoveMsgAty love = follow(main, LoveMsgAty.class);
        RecyclerView rows = love.findViewById(R.id.lovemsgaty_rcv);
        waitFor("likes", () -> rows.getAdapter().getItemCount() == 2);
        int qing = rowTexts(rows, 0).contains("晴天") ? 0 : 1;
        assertTrue(rowTexts(rows, qing).toString(), rowTexts(rows, qing).contains("喜欢"));
        assertTrue(rowTexts(rows, 1 - qing).toString(), rowTexts(rows, 1 - qing).containsAll(java.util.List.of("小雨", "发觅信")));

        click(rows.findViewHolderForAdapterPosition(qing).itemView.findViewById(R.id.lovemsgaty_item_btn));
        waitFor("liked back", () -> server.store.likes.getOrDefault(me, new HashSet<>()).contains("10003"));
        settle();
        assertTrue(rowTexts(rows, qing).contains("发觅信"));
        click(rows.findViewHolderForAdapterPosition(qing).itemView.findViewById(R.id.lovemsgaty_item_btn));
        ChatAty chat = follow(love, ChatAty.class);
        assertEquals("10003", ChatAty.chatUserId);
        assertEquals("晴天", chatFragment(chat).getTitleView().getText().toString());
    }

    @Test
    public void pushOpensTheListsRefreshesHelpsAndShowsPoints() {
        String me = me();
        MainActivity main = loginSample();
        XMJpushReceiver push = new XMJpushReceiver();
        push.onNotifyMessageOpened(RuntimeEnvironment.getApplication(), notification("momentLike"));
        follow(main, PraiseMsgAty.class);
        push.onNotifyMessageOpened(RuntimeEnvironment.getApplication(), notification("reply"));
        follow(main, ReplyMsgAty.class);

        MyHelpAty help = launch(MyHelpAty.class);
        layout(help);
        RecyclerView[] list = new RecyclerView[1];
        waitFor("help list", () -> {
            for (Fragment f : help.getSupportFragmentManager().getFragments()) {
                if (f instanceof com.braberia.dating.my.MyHelpFragment && f.getView() != null) {
                    list[0] = f.getView().findViewById(R.id.myhelpfg_recyclerView);
                }
            }
            return list[0] != null && list[0].getAdapter() != null;
        });
        settle();
        int before = list[0].getAdapter().getItemCount();
        server.store.user(me).addProperty("isReal", true);
        JsonObject body = new JsonObject();
        body.addProperty("userId", me);
        body.addProperty("toUserId", "10004");
        as(me, Constant.HELP_CREATE, body);
        push.onNotifyMessageArrived(RuntimeEnvironment.getApplication(), notification("meet"));
        waitFor("refreshed help list", () -> list[0].getAdapter().getItemCount() == before + 1);

        CustomMessage score = new CustomMessage();
        score.contentType = "scoreTask";
        score.message = "{\"score\":\"20\"}";
        push.onMessage(RuntimeEnvironment.getApplication(), score);
        assertEquals("20", started(PointsDialogAty.class).getStringExtra("score"));
    }

    @Test
    public void ownVideoPostIsDeletedAndAnotherUsersIsReported() {
        String me = me();
        String video = MessageServerState.addPost(server, me, "2", "夜跑");
        praise("10001", video, "");
        MainActivity main = loginWithIm();
        click(main.findViewById(R.id.mainaty_msg_button));
        click(main.findViewById(R.id.msgfg_praisell));
        PraiseMsgAty praises = follow(main, PraiseMsgAty.class);
        RecyclerView rows = praises.findViewById(R.id.praisemsgaty_rcv);
        waitFor("praise", () -> rows.getAdapter().getItemCount() == 1);
        rowTexts(rows, 0);
        click(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.praisemsgaty_item_root));
        VideoMsgDetailAty mine = follow(praises, VideoMsgDetailAty.class);
        ImageView corner = mine.findViewById(R.id.videodetail_report);
        waitFor("own post", () -> org.robolectric.Shadows.shadowOf(corner.getDrawable() == null ? new android.graphics.drawable.ColorDrawable() : corner.getDrawable()).getCreatedFromResId() == R.mipmap.newsaty_delete_icon);
        click(corner);
        Dialog confirm = latestDialog();
        assertEquals("确认删除动态？新的精彩等您创作！", text(confirm.findViewById(R.id.dialog_match_content)));
        click(confirm.findViewById(R.id.dialog_match_ok));
        waitFor("deleted", mine::isFinishing);
        assertFalse(server.store.posts.containsKey(video));

        // 阿杰's video, opened as his home page opens it; he is liked already
        server.store.likes.computeIfAbsent(me, k -> new HashSet<>()).add("10002");
        String his = server.store.posts.values().stream().filter(p -> "10002".equals(p.get("userId").getAsString())
                && "2".equals(p.get("contentType").getAsString())).findFirst().get().get("id").getAsString();
        ActivityController<VideoMsgDetailAty> c = Robolectric.buildActivity(VideoMsgDetailAty.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoMsgDetailAty.class).putExtra("topicid", his)).setup();
        VideoMsgDetailAty other = c.get();
        ImageView report = other.findViewById(R.id.videodetail_report);
        waitFor("other's post", () -> report.getDrawable() != null
                && org.robolectric.Shadows.shadowOf(report.getDrawable()).getCreatedFromResId() == R.mipmap.video_report_icon);
        layout(other);
        c.pause().resume();
        waitFor("like state", () -> "取消喜欢".equals(text(other.findViewById(R.id.videodetail_addlovetv))));
        click(report);
        assertEquals("10002", started(ReportAty.class).getStringExtra("reportUserId"));
    }
}
