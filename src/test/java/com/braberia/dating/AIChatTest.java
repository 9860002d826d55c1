package com.braberia.dating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.braberia.dating.ai.AIDialogueAty;
import com.braberia.dating.ai.AIListAty;
import com.braberia.dating.home.ReportAty;
import com.braberia.dating.my.MibiPayAty;
import com.braberia.dating.other.Constant;
import com.braberia.dating.other.MainActivity;
import com.braberia.dating.server.PointsServerState;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The AI chat: roles, history, the streamed answer, regenerating, clearing, tokens. */
@Config(qualifiers = "w360dp-h1600dp") // a tall screen: the chat's rows all stand in its viewport
public class AIChatTest extends PointsScreens {

    private AIListAty aiList;

    /** The chat with the first role, as the home tab's "更多AI助手" and the role list open it. */
    private AIDialogueAty chat(MainActivity main) {
        waitFor("the home tab", () -> main.findViewById(R.id.matchfg_aimore) != null);
        click(main.findViewById(R.id.matchfg_aimore));
        aiList = follow(main, AIListAty.class);
        RecyclerView roles = aiList.findViewById(R.id.ailistaty_recyclerView);
        assertEquals("恋爱军师", text(row(roles, 0).findViewById(R.id.ailist_itemvew_name)));
        return openRole();
    }

    private AIDialogueAty openRole() {
        click(row(aiList.findViewById(R.id.ailistaty_recyclerView), 0).findViewById(R.id.ailist_itemvew_start));
        AIDialogueAty chat = follow(aiList, AIDialogueAty.class);
        // the balance and the history (with the role's prompt) have arrived
        waitFor("the chat", () -> text(chat.findViewById(R.id.aidialogueaty_tokentip)).startsWith("tokens余额")
                && ((List<?>) field(chat, "memoryList")).size() >= 2);
        return chat;
    }

    /** Sends; the answer streams into the "thinking" row, so the server holds it until that row is laid out. */
    private void ask(AIDialogueAty chat, Runnable send) {
        synchronized (server.store) {
            send.run();
            waitFor("the thinking row", () -> Boolean.TRUE.equals(field(chat, "isSending")));
            layout(chat.findViewById(R.id.aidialogueaty_recyclerView));
        }
        waitFor("the answer", () -> !Boolean.TRUE.equals(field(chat, "isSending")));
    }

    private void type(AIDialogueAty chat, String question) {
        ((EditText) chat.findViewById(R.id.aidialogueaty_content)).setText(question);
        click(chat.findViewById(R.id.aidialogueaty_sendbtn));
    }

    private static Object field(Object o, String name) {
        try {
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private String balanceLine() {
        return "tokens余额：" + server.store.aiTokenBalance.get(sampleId()) + "，历史消耗："
                + server.store.aiTokenCost.getOrDefault(sampleId(), 0L);
    }

    @Test
    public void answerStreamsIsStoredAndChargedThenRegeneratedReopenedAndCleared() {
        AIDialogueAty chat = chat(loginSample());
        ask(chat, () -> type(chat, "怎么约她出来？"));
        waitFor("the stored exchange", () -> PointsServerState.aiChat(server, sampleId(), 1).size() == 2);
        List<JsonObject> stored = PointsServerState.aiChat(server, sampleId(), 1);
        String answer = stored.get(1).get("content").getAsString();
        assertTrue(answer, answer.startsWith("作为恋爱军师，你问的是“怎么约她出来”。"));
        RecyclerView msgs = chat.findViewById(R.id.aidialogueaty_recyclerView);
        assertEquals(answer, text(row(msgs, 1).findViewById(R.id.aidialogue_textmsg_othermsgtv)));
        long cost = server.store.aiTokenCost.get(sampleId());
        assertEquals(5000 - cost, (long) server.store.aiTokenBalance.get(sampleId()));
        waitForText(chat.findViewById(R.id.aidialogueaty_tokentip), balanceLine());

        View regenerate = row(msgs, 1).findViewById(R.id.aidialogue_textmsg_recreate);
        ask(chat, () -> click(regenerate));
        waitFor("the second charge", () -> server.store.aiTokenCost.get(sampleId()) > cost);
        assertEquals(2, PointsServerState.aiChat(server, sampleId(), 1).size());

        chat.finish();
        AIDialogueAty again = openRole();
        RecyclerView history = again.findViewById(R.id.aidialogueaty_recyclerView);
        waitFor("the history", () -> history.getAdapter().getItemCount() == 2);
        assertEquals("怎么约她出来？", text(row(history, 0).findViewById(R.id.aidialogue_textmsg_selfmsgtv)));

        click(again.findViewById(R.id.aidialogueaty_more));
        click(dialogWith(R.id.aidialogue_menu_report).findViewById(R.id.aidialogue_menu_report));
        assertEquals(Constant.SERVICE_ACCOUNT_ID, started(ReportAty.class).getStringExtra("reportUserId"));
        click(again.findViewById(R.id.aidialogueaty_more));
        click(dialogWith(R.id.aidialogue_menu_clear).findViewById(R.id.aidialogue_menu_clear));
        waitFor("the cleared chat", () -> history.getAdapter().getItemCount() == 0);
        assertEquals(0, PointsServerState.aiChat(server, sampleId(), 1).size());
        assertEquals(View.VISIBLE, again.findViewById(R.id.aidialogueaty_default_view).getVisibility());
    }

    @Test
    public void clearedChatIsNotSentAsContextWithTheNextQuestion() {
        AIDialogueAty chat = chat(loginSample());
        ask(chat, () -> type(chat, "怎么约她出来？"));
        waitFor("the first charge", () -> server.store.aiTokenCost.containsKey(sampleId()));
        long first = server.store.aiTokenCost.get(sampleId());

        click(chat.findViewById(R.id.aidialogueaty_more));
        click(dialogWith(R.id.aidialogue_menu_clear).findViewById(R.id.aidialogue_menu_clear));
        RecyclerView msgs = chat.findViewById(R.id.aidialogueaty_recyclerView);
        waitFor("the cleared chat", () -> msgs.getAdapter().getItemCount() == 0);

        // the server charges for every message it is sent: with only the role's prompt as context,
        // the same question costs the same again
        ask(chat, () -> type(chat, "怎么约她出来？"));
        waitFor("the second charge", () -> server.store.aiTokenCost.get(sampleId()) > first);
        assertEquals(2 * first, (long) server.store.aiTokenCost.get(sampleId()));
    }

    @Test
    public void defaultQuestionIsAnsweredWhileTheChatHasNoHistory() {
        MainActivity main = loginSample();
        waitFor("the home tab", () -> main.findViewById(R.id.matchfg_aimore) != null);
        click(main.findViewById(R.id.matchfg_aimore));
        aiList = follow(main, AIListAty.class);
        repliesLanded();
        // the role is withdrawn on the server while listed: the chat gets no history, nor its prompt
        PointsServerState.withdrawAiRole(server, 1);
        click(row(aiList.findViewById(R.id.ailistaty_recyclerView), 0).findViewById(R.id.ailist_itemvew_start));
        AIDialogueAty chat = follow(aiList, AIDialogueAty.class);
        repliesLanded();

        RecyclerView questions = chat.findViewById(R.id.aidialogueaty_default_question_rv);
        assertEquals("怎么开启第一次聊天？", text(row(questions, 0).findViewById(R.id.dfquestion_itemview_title)));
        ask(chat, () -> click(row(questions, 0).findViewById(R.id.dfquestion_itemview_rootview)));
        RecyclerView msgs = chat.findViewById(R.id.aidialogueaty_recyclerView);
        assertEquals(PointsServerState.answer("怎么开启第一次聊天？"),
                text(row(msgs, 1).findViewById(R.id.aidialogue_textmsg_othermsgtv)));
    }

    @Test
    public void emptyBalanceIsRefilledByOneCoinOnceOrByARewardVideo() {
        server.store.aiTokenBalance.put(sampleId(), 1000L);
        server.store.coins.put(sampleId(), 0);
        AIDialogueAty chat = chat(loginSample());
        View tip = chat.findViewById(R.id.aidialogueaty_tokentip);
        waitForText(tip, "tokens余额：1000，历史消耗：0");

        type(chat, "你好");
        Dialog pay = dialogWith(R.id.dialog_match_cancel);
        assertEquals("无法继续对话，补充1000 Token，继续与AI聊天吧！", text(pay.findViewById(R.id.dialog_match_content)));
        click(pay.findViewById(R.id.dialog_match_cancel));
        Dialog short_ = dialogWith(R.id.dialog_match_ok);
        waitFor("the shortage", () -> "心觅币余额不足!".equals(text(short_.findViewById(R.id.dialog_match_content))));
        click(short_.findViewById(R.id.dialog_match_ok));
        started(MibiPayAty.class);

        server.store.coins.put(sampleId(), 1);
        type(chat, "你好");
        click(dialogWith(R.id.dialog_match_cancel).findViewById(R.id.dialog_match_cancel));
        waitForText(tip, "tokens余额：2000，历史消耗：0");
        settle();
        assertEquals(2000L, (long) server.store.aiTokenBalance.get(sampleId()));
        assertEquals(0, server.store.coins(sampleId()));

        click(chat.findViewById(R.id.aidialogueaty_playad));
        waitForText(tip, "tokens余额：3000，历史消耗：0");
    }
}
