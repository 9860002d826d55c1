package com.braberia.dating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braberia.dating.message.ChatAty;
import com.braberia.dating.message.PraiseMsgAty;
import com.braberia.dating.my.AuthNameAty;
import com.braberia.dating.my.MyHelpAty;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatFragment;
import com.braberia.dating.other.MainActivity;
import com.braberia.dating.other.XMWebAty;
import com.braberia.dating.server.ImHandler;
import com.braberia.dating.server.MessageEndpoints;
import com.youth.banner.Banner;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ConversationLayout;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ConversationListAdapter;

import android.app.Dialog;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** The messages tab and one-to-one chat. */
public class MessageTest extends MessageTestBase {

    @Test
    public void messagesTabListsConversationsWithUnreadMatchMarkAndTotalBadge() {
        String me = me();
        ImHandler.sendText(com.braberia.dating.other.Constant.SERVICE_ACCOUNT_ID, me, "欢迎来到心觅");
        ImHandler.sendText("10001", me, "周末有空吗");
        ImHandler.sendText("10002", me, "你好");
        ImHandler.sendText("10002", me, "在吗");
        server.store.conversationMatchTypes.put("10001_" + me, 8);

        MainActivity main = loginWithIm();
        ConversationListAdapter adapter = conversations(main);
        waitFor("three conversations", () -> adapter.getItemCount() == 5);
        // the service account's unread count goes to the my tab, the rest to the messages tab
        TextView badge = main.findViewById(R.id.mainaty_unread);
        waitFor("total unread badge", () -> "3".equals(badge.getText().toString()));
        assertEquals("1", text(main.findViewById(R.id.myfg_service_unread)));

        click(main.findViewById(R.id.mainaty_msg_button));
        waitFor("match mark", () -> adapter.getItem(2).getMarkType() == 8);
        RecyclerView list = ((ConversationLayout) main.findViewById(R.id.msgfg_conversationlayout)).getConversationList();
        List<String> newest = rowTexts(list, 1);
        assertEquals("10000", rowTexts(list, 3).get(0));
        assertEquals("阿杰", newest.get(0));
        assertTrue(newest.toString(), newest.contains("在吗") && newest.contains("2"));
        assertFalse(newest.contains("已匹配"));
        List<String> matched = rowTexts(list, 2);
        assertEquals("小雨", matched.get(0));
        assertTrue(matched.toString(), matched.contains("已匹配") && matched.contains("周末有空吗") && matched.contains("1"));

        // a new message raises the badge
        ImHandler.sendText("10003", me, "hi");
        poll();
        waitFor("badge 4", () -> "4".equals(badge.getText().toString()));
        assertEquals(6, adapter.getItemCount());
    }

    @Test
    public void unreadDotsFollowTheServerAndTheBannerOpensItsPage() {
        String me = me();
        MessageEndpoints.notice(server.store, "praise", "10001", me, "", "", "", "");
        server.store.likes.computeIfAbsent("10003", k -> new HashSet<>()).add(me);

        MainActivity main = loginWithIm();
        click(main.findViewById(R.id.mainaty_msg_button));
        View praiseDot = main.findViewById(R.id.msgfg_praise_unread);
        View loveDot = main.findViewById(R.id.msgfg_love_unread);
        waitFor("unread dots", () -> praiseDot.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, loveDot.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.msgfg_reply_unread).getVisibility());

        // reading the praise list clears its dot on the way back
        click(main.findViewById(R.id.msgfg_praisell));
        PraiseMsgAty praises = follow(main, PraiseMsgAty.class);
        RecyclerView rows = praises.findViewById(R.id.praisemsgaty_rcv);
        waitFor("praise list", () -> rows.getAdapter().getItemCount() == 1);
        main.getSupportFragmentManager().findFragmentByTag("msgFragment").onResume(); // back on the messages tab
        waitFor("praise dot gone", () -> praiseDot.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, loveDot.getVisibility());

        Banner banner = main.findViewById(R.id.msgfg_banner);
        waitFor("banner", () -> banner.getVisibility() == View.VISIBLE);
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        pages.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        pages.layout(0, 0, 1000, 200);
        click(pages.getChildAt(0));
        XMWebAty page = follow(main, XMWebAty.class);
        assertEquals("防骗指南", page.getIntent().getStringExtra("title"));
        assertTrue(page.getIntent().getStringExtra("url").endsWith("/pages/antifraud.html"));
    }

    @Test
    public void longPressDeletesAConversationAfterConfirming() {
        String me = me();
        ImHandler.sendText("10001", me, "在吗");
        ImHandler.sendText("10002", me, "你好");
        MainActivity main = loginWithIm();
        click(main.findViewById(R.id.mainaty_msg_button));
        ConversationListAdapter adapter = conversations(main);
        waitFor("two conversations", () -> adapter.getItemCount() == 4);
        RecyclerView list = ((ConversationLayout) main.findViewById(R.id.msgfg_conversationlayout)).getConversationList();
        rowTexts(list, 2);
        list.findViewHolderForAdapterPosition(2).itemView.performLongClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView menu = pop.getContentView().findViewById(R.id.pop_menu_list);
        assertEquals(1, menu.getAdapter().getCount());
        assertEquals("删除会话", ((TextView) menu.getAdapter().getView(0, null, menu)).getText().toString());
        menu.performItemClick(null, 0, 0);
        Dialog confirm = latestDialog();
        click(withText(confirm.getWindow().getDecorView(), "确定"));
        waitFor("conversation deleted", () -> adapter.getItemCount() == 3);
        assertEquals("阿杰", adapter.getItem(1).getTitle());
        assertEquals(java.util.Collections.singleton("10002"), ImHandler.conversationPeers(me));
    }

    @Test
    public void chatSendsAndReceivesTextsThroughTheServer() {
        String me = me();
        server.store.conversationMatchTypes.put("10001_" + me, 2);
        ImHandler.sendText("10001", me, "你好");
        MainActivity main = loginWithIm();
        waitFor("conversation", () -> conversations(main).getItemCount() == 3);
        ChatAty chat = openChat(main, 1);
        TUIC2CChatFragment fragment = chatFragment(chat);
        assertEquals("小雨", fragment.getTitleView().getText().toString());
        RecyclerView messages = fragment.getMessageList();
        waitFor("history", () -> messages.getAdapter().getItemCount() == 1);
        waitFor("may send", () -> ChatAty.sendMsgStatus);

        send(fragment, "好久不见");
        waitFor("sent", () -> messages.getAdapter().getItemCount() == 2);
        assertEquals(List.of("好久不见"), receivedBy("10001"));
        assertTrue(rowTexts(messages, 1).contains("好久不见"));

        JsonObject reply = new JsonObject();
        reply.addProperty("to", me);
        reply.addProperty("elemType", "text");
        reply.addProperty("text", "是呀，最近好吗");
        imAs("10001", "send", reply);
        poll();
        waitFor("reply shown", () -> messages.getAdapter().getItemCount() == 3);
        assertTrue(rowTexts(messages, 2).contains("是呀，最近好吗"));
    }

    @Test
    public void unpairedUserGetsTheVipOfferUntilTheOtherWritesAndHelpAsksForRealName() {
        String me = me();
        ImHandler.sendText(me, "10002", "你好，可以认识一下吗");
        MainActivity main = loginWithIm();
        waitFor("conversation", () -> conversations(main).getItemCount() == 3);
        ChatAty chat = openChat(main, 1);
        TUIC2CChatFragment fragment = chatFragment(chat);
        waitFor("history", () -> fragment.getMessageList().getAdapter().getItemCount() == 1);
        settle();
        assertFalse(ChatAty.sendMsgStatus);

        send(fragment, "在吗");
        Dialog offer = latestDialog();
        assertEquals("再不解锁畅聊，Ta可能就不再等你了", text(offer.findViewById(R.id.dialog_match_content)));
        click(offer.findViewById(R.id.dialog_match_ok));
        assertFalse(offer.isShowing());
        waitFor("VIP purchase dialog", () -> latestDialog().findViewById(R.id.vippaydialog_pay) != null);
        latestDialog().dismiss();
        assertEquals(List.of("你好，可以认识一下吗"), receivedBy("10002"));

        click(fragment.getHelpButton());
        Dialog realName = latestDialog();
        assertTrue(text(realName.findViewById(R.id.dialog_match_content)).contains("实名认证"));
        click(realName.findViewById(R.id.dialog_match_ok));
        started(AuthNameAty.class);
        assertTrue(server.store.helpRequests.stream().noneMatch(h -> "10002".equals(h.get("toUserId").getAsString())));

        // the other user answers: the chat re-reads the status and sending works
        JsonObject reply = new JsonObject();
        reply.addProperty("to", me);
        reply.addProperty("elemType", "text");
        reply.addProperty("text", "可以呀");
        imAs("10002", "send", reply);
        poll();
        waitFor("may send", () -> ChatAty.sendMsgStatus);
        send(fragment, "在吗");
        waitFor("sent", () -> receivedBy("10002").contains("在吗"));
    }

    @Test
    public void realNameUserSendsAHelpRequestAfterConsenting() {
        String me = me();
        server.store.user(me).addProperty("isReal", true);
        server.store.conversationMatchTypes.put("10001_" + me, 2);
        ImHandler.sendText("10002", me, "在吗");
        ImHandler.sendText("10001", me, "你好");
        MainActivity main = loginWithIm();
        waitFor("conversations", () -> conversations(main).getItemCount() == 4);
        ChatAty chat = openChat(main, 1);
        // a second chat, opened and left: the first one's help still goes to its own peer
        openChat(main, 2).finish();
        assertEquals("10002", ChatAty.chatUserId);
        int before = server.store.helpRequests.size();
        click(chatFragment(chat).getHelpButton());
        Dialog consent = latestDialog();
        click(consent.findViewById(R.id.ssdialog_ok));
        assertEquals("请同意将需求用于对接线下服务！", latestToast());
        assertTrue(consent.isShowing());
        click(consent.findViewById(R.id.ssdialog_agreell));
        click(consent.findViewById(R.id.ssdialog_ok));
        started(MyHelpAty.class);
        assertEquals(before + 1, server.store.helpRequests.size());
        JsonObject help = server.store.helpRequests.get(before);
        assertEquals(me, help.get("userId").getAsString());
        assertEquals("10001", help.get("toUserId").getAsString());
    }
}
