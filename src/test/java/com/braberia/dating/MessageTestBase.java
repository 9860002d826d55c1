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

/** Helpers of the messages-tab and chat tests. */
public abstract class MessageTestBase extends AppTest {

    static {
        // the IM stand-in polls only when a test asks it to (pollNow)
        System.setProperty("braberia.im.pollMs", "0");
    }

    protected String me() {
        return server.store.userOfPhone.get(SAMPLE_PHONE);
    }

    /** Logs the sample user in and waits for the IM login the messages tab does. */
    protected MainActivity loginWithIm() {
        MainActivity main = loginSample();
        waitFor("IM login", TUILogin::isUserLogined);
        return main;
    }

    protected static void poll() {
        try {
            V2TIMManager.getInstance().pollNow().get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        settle();
    }

    protected static ConversationListAdapter conversations(MainActivity main) {
        return ((ConversationLayout) main.findViewById(R.id.msgfg_conversationlayout)).getConversationList().getAdapter();
    }

    /** The texts of the row at an adapter position of a RecyclerView. */
    protected static List<String> rowTexts(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, h);
        List<String> texts = new ArrayList<>();
        collect(h.itemView, texts);
        return texts;
    }

    private static void collect(View v, List<String> texts) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            texts.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), texts);
            }
        }
    }

    /** The first visible view under root showing the text. */
    protected static View withText(View root, String text) {
        if (root.getVisibility() == View.VISIBLE && root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Acts as another user on the IM stand-in: POSTs body to /im/route with that user's sig; the reply's data. */
    protected JsonObject imAs(String user, String route, JsonObject body) {
        try {
            body.addProperty("userId", user);
            body.addProperty("userSig", ImHandler.issueUserSig(user));
            HttpURLConnection c = (HttpURLConnection) new URL(server.base() + "/im/" + route).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                JsonObject reply = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                assertEquals(reply.toString(), 0, reply.get("code").getAsInt());
                return reply.getAsJsonObject("data");
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts the user received on the IM stand-in so far. */
    protected List<String> receivedBy(String user) {
        JsonObject body = new JsonObject();
        body.addProperty("since", 0);
        List<String> texts = new ArrayList<>();
        imAs(user, "poll", body).getAsJsonArray("messages")
                .forEach(m -> texts.add(m.getAsJsonObject().has("text") ? m.getAsJsonObject().get("text").getAsString() : ""));
        return texts;
    }

    /** Opens the chat with the conversation at an adapter position of the messages tab. */
    protected static ChatAty openChat(MainActivity main, int position) {
        click(main.findViewById(R.id.mainaty_msg_button));
        RecyclerView list = ((ConversationLayout) main.findViewById(R.id.msgfg_conversationlayout)).getConversationList();
        rowTexts(list, position);
        click(list.findViewHolderForAdapterPosition(position).itemView);
        return follow(main, ChatAty.class);
    }

    protected static TUIC2CChatFragment chatFragment(ChatAty chat) {
        return (TUIC2CChatFragment) chat.getSupportFragmentManager().findFragmentById(R.id.empty_view);
    }

    protected static void send(TUIC2CChatFragment chat, String text) {
        chat.getInputView().setText(text);
        click(chat.getSendButton());
    }

    /** A request as XMHTTP sends it, signed, by the given user (acting as another user of the app); the reply's data. */
    protected JsonObject as(String user, String url, JsonObject body) {
        try {
            String json = body.toString();
            String ts = String.valueOf(System.currentTimeMillis());
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.setRequestProperty("Timestamp", ts);
            c.setRequestProperty("Sign", com.braberia.dating.utils.XMHTTP.hmacSHA256(json + ts));
            c.setRequestProperty("Authorization", server.store.issueToken(user));
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                JsonObject reply = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                assertEquals(reply.toString(), 200, reply.get("status").getAsInt());
                return reply.getAsJsonObject("data");
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until an activity of the class is started and returns its intent, without starting it (screens of other areas). */
    protected static android.content.Intent started(Class<? extends android.app.Activity> next) {
        android.content.Intent[] found = new android.content.Intent[1];
        waitFor(next.getSimpleName() + " to start", () -> {
            android.content.Intent i;
            while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(next.getName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }
}
