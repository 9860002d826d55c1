package com.braberia.dating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.braberia.dating.message.ChatAty;
import com.braberia.dating.message.SetMsgBubble;
import com.braberia.dating.my.AuthDetailAty;
import com.braberia.dating.other.Constant;
import com.braberia.dating.other.GalleryAty;
import com.braberia.dating.other.MainActivity;
import com.braberia.dating.other.PlayerAty;
import com.braberia.dating.server.ImHandler;
import com.google.gson.JsonObject;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.TextMessageHolder;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Chat bubbles, the custom messages of the chat and the AI greeting. */
public class MessageChatExtrasTest extends MessageTestBase {

    private static int resOf(Drawable d) {
        return d == null ? 0 : shadowOf(d).getCreatedFromResId();
    }

    private void makeVip(String user, String bubbleId) {
        server.store.user(user).addProperty("isVIP", true);
        server.store.user(user).addProperty("vipEndDate", System.currentTimeMillis() + 86_400_000L);
        JsonObject b = new JsonObject();
        b.addProperty("userId", user);
        b.addProperty("bubbleId", bubbleId);
        as(user, Constant.USE_BUBBLE, b);
    }

    private static TextMessageHolder textRow(RecyclerView messages, int position) {
        rowTexts(messages, position);
        return (TextMessageHolder) messages.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void vipBubblesStyleBothSidesAndOthersKeepTheThemeBubble() {
        assertEquals(2130968779, com.tencent.qcloud.tuikit.tuichat.R.attr.chat_bubble_self_bg);
        assertEquals(2130968777, com.tencent.qcloud.tuikit.tuichat.R.attr.chat_bubble_other_bg);
        SetMsgBubble.selfBubble = null;
        SetMsgBubble.otherBubble = null;
        String me = me();
        makeVip(me, "5");
        makeVip("10001", "7");
        ImHandler.sendText("10001", me, "你好");
        ImHandler.sendText("10002", me, "在吗");
        MainActivity main = loginWithIm();
        waitFor("conversations", () -> conversations(main).getItemCount() == 4);

        ChatAty chat = openChat(main, 2);
        RecyclerView messages = chatFragment(chat).getMessageList();
        waitFor("history", () -> messages.getAdapter().getItemCount() == 1);
        send(chatFragment(chat), "嗨");
        waitFor("sent", () -> messages.getAdapter().getItemCount() == 2);
        waitFor("peer bubble", () -> resOf(textRow(messages, 0).getTextView().getBackground()) == R.drawable.bubble_img_7_invert);
        assertEquals(0xFF00838F, textRow(messages, 0).getTextView().getCurrentTextColor());
        waitFor("own bubble", () -> resOf(textRow(messages, 1).getTextView().getBackground()) == R.drawable.bubble_img_5);
        assertEquals(0xFF6A1B9A, textRow(messages, 1).getTextView().getCurrentTextColor());
        chat.finish();

        // 阿杰 is no VIP: his messages keep the theme's bubble
        ChatAty plain = openChat(main, 1);
        RecyclerView others = chatFragment(plain).getMessageList();
        waitFor("history", () -> others.getAdapter().getItemCount() == 1);
        waitFor("theme bubble", () -> resOf(textRow(others, 0).getMsgArea().getBackground()) == R.drawable.chat_bubble_other_default);
        assertEquals(0, resOf(textRow(others, 0).getTextView().getBackground()));
    }

    @Test
    public void customMessagesRenderThroughTheirHoldersAndOpenTheirContent() {
        String me = me();
        String files = server.base() + "/files/";
        ImHandler.sendCustom("10001", me, "{\"businessID\":\"mixin\",\"data\":{\"name\":\"小雨\",\"age\":\"26\",\"image\":\"\","
                + "\"height\":\"165\",\"mbti\":\"INFP\",\"mixinTitle\":\"想找个人一起看展\",\"images\":\"[\\\"" + files
                + "find-lake.png\\\"]\",\"gender\":\"2\",\"isReal\":true}}");
        ImHandler.sendCustom("10001", me, "{\"businessID\":\"PAIR\",\"data\":{\"name\":\"小雨\",\"image\":\"\",\"gender\":\"2\","
                + "\"isReal\":true,\"pairType\":8,\"city\":\"杭州市\",\"contentLink\":\"" + files + "find-video1.wav\",\"cover\":\""
                + files + "find-cover1.png\"}}");
        ImHandler.sendCustom("10001", me, "{\"businessID\":\"PAIR\",\"data\":{\"name\":\"小雨\",\"image\":\"\",\"gender\":\"2\","
                + "\"isReal\":true,\"pairType\":9,\"text1\":\"4\",\"contentLink\":\"" + files + "find-draw.png\"}}");
        ImHandler.sendCustom("10001", me, "{\"businessID\":\"mixinNew\",\"data\":{\"name\":\"小雨\",\"image\":\"\",\"gender\":\"2\","
                + "\"isReal\":false,\"type\":1,\"text\":\"今天天气真好\"}}");
        ImHandler.sendCustom("10001", me, "{\"businessID\":\"authFail\",\"data\":{\"content\":\"学历认证未通过：照片不清晰\","
                + "\"type\":\"authEducation\"}}");
        MainActivity main = loginWithIm();
        waitFor("conversation", () -> conversations(main).getItemCount() == 3);
        assertEquals("[认证失败]", conversations(main).getItem(1).getLastMessageText());

        ChatAty chat = openChat(main, 1);
        RecyclerView messages = chatFragment(chat).getMessageList();
        waitFor("messages", () -> messages.getAdapter().getItemCount() == 5);
        List<String> mixin = rowTexts(messages, 0);
        assertTrue(mixin.toString(), mixin.contains("想找个人一起看展") && mixin.contains("MBTI：INFP"));
        waitFor("age from the IM profile", () -> rowTexts(messages, 0).contains(String.valueOf(
                java.time.Period.between(java.time.LocalDate.parse("1998-04-12"), java.time.LocalDate.now()).getYears())));
        assertTrue(rowTexts(messages, 3).contains("今天天气真好"));
        assertTrue(rowTexts(messages, 4).contains("学历认证未通过：照片不清晰"));

        GridView photos = messages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.custom_xinmi_msg_photogv);
        photos.performItemClick(photos.getAdapter().getView(0, null, photos), 0, 0);
        assertEquals(List.of(files + "find-lake.png"), started(GalleryAty.class).getStringArrayListExtra("photoList"));
        rowTexts(messages, 1);
        click(messages.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.custom_pairmsg_cover));
        assertEquals(List.of(files + "find-video1.wav"), started(PlayerAty.class).getStringArrayListExtra("videoList"));
        rowTexts(messages, 2);
        click(messages.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.custom_pairmsg_drawiv));
        assertEquals(List.of(files + "find-draw.png"), started(GalleryAty.class).getStringArrayListExtra("photoList"));
        // the video row, recycled for the picture message, shows only the picture's section
        RecyclerView.ViewHolder recycled = messages.findViewHolderForAdapterPosition(1);
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) messages.getAdapter()).bindViewHolder(recycled, 2);
        assertEquals(View.GONE, recycled.itemView.findViewById(R.id.custom_pairmsg_videorl).getVisibility());
        assertEquals(View.VISIBLE, recycled.itemView.findViewById(R.id.custom_pairmsg_drawiv).getVisibility());

        rowTexts(messages, 4);
        click(messages.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.custom_authfail_msg_btn));
        Intent auth = started(AuthDetailAty.class);
        assertEquals("学历认证", ((com.braberia.dating.model.AuthType) auth.getSerializableExtra("authInfo")).getName());
    }

    @Test
    public void aiGreetingFromTheHomeListIsSentAsAChatMessage() {
        MainActivity main = loginWithIm();
        RecyclerView users = main.findViewById(R.id.matchfg_recyclerView);
        waitFor("recommended users", () -> users.getAdapter() != null && users.getAdapter().getItemCount() > 0);
        int row = 0;
        while (!rowTexts(users, row).contains("打个招呼")) {
            row++;
        }
        View card = users.findViewHolderForAdapterPosition(row).itemView;
        String name = text(card.findViewById(R.id.homecityfg_nickname));
        String to = server.store.users.values().stream().filter(u -> name.equals(u.get("nickname").getAsString()))
                .findFirst().get().get("userId").getAsString();
        String city = server.store.user(to).getAsJsonObject("baseInfo").get("city").getAsString();
        click(card.findViewById(R.id.homecityfg_hellobtn));
        waitFor("greetings", () -> latestDialog() != null && latestDialog().findViewById(R.id.userhome_hellodialog_rv) != null);
        Dialog hello = latestDialog();
        RecyclerView tips = hello.findViewById(R.id.userhome_hellodialog_rv);
        List<String> second = rowTexts(tips, 1);
        assertTrue(second.toString(), second.get(0).contains(city));
        click(tips.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.userhome_hellodialog_itemtv));
        click(hello.findViewById(R.id.userhome_hellodialog_send));
        assertFalse(hello.isShowing());
        ChatAty chat = follow(main, ChatAty.class);
        assertEquals(to, ChatAty.chatUserId);
        assertEquals(List.of(second.get(0)), receivedBy(to));
        RecyclerView messages = chatFragment(chat).getMessageList();
        waitFor("greeting in the chat", () -> messages.getAdapter().getItemCount() == 1);
    }
}
