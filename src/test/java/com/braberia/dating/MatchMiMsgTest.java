package com.braberia.dating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.braberia.dating.home.MiMsgAty;
import com.braberia.dating.message.ChatAty;
import com.braberia.dating.my.MibiPayAty;
import com.braberia.dating.other.MainActivity;
import com.braberia.dating.server.MatchServerState;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** 觅信 (MiMsgAty): send with text and up to three images, receive and reply; quota-gated. */
public class MatchMiMsgTest extends MatchTestBase {

    /** MiMsgAty as the home banner "client=XINMIBO" opens it, once it has its quota flags. */
    private MiMsgAty miMsg(boolean freeSend, boolean freeReceive) {
        MainActivity main = home();
        tapBanner(main, 1);
        MiMsgAty aty = open(MiMsgAty.class);
        waitFor("the quota flags", () -> flag(aty, "isFreeSend") == freeSend && flag(aty, "isFreeReceive") == freeReceive);
        return aty;
    }

    private static boolean flag(Object o, String name) {
        try {
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.getBoolean(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the 2-second send / receive animation end (the buttons refuse taps meanwhile). */
    private static void animationEnds() {
        idleFor(2100);
    }

    /**
     * The picker ignores a tap within 600 ms of its last one, kept in a static field that outlives
     * the test (and the simulated clock) it came from.
     */
    private static void pickerTapsAgain() {
        try {
            java.lang.reflect.Field f = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
            f.setAccessible(true);
            f.setLong(null, -1_000_000L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static File picture(String name) throws IOException {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3});
        }
        return f;
    }

    @Test
    public void sendWithThreeImagesFreeThenForACoinThenTopUp() throws IOException {
        setCoins(1);
        MiMsgAty aty = miMsg(true, true);
        click(aty.findViewById(R.id.mimsgaty_sendmsg));
        Dialog editor = latestDialog();
        assertEquals(View.GONE, editor.findViewById(R.id.sendmixin_dialog_sendtip).getVisibility());

        // Three pictures from the album: the add tile then goes away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        GridView grid = editor.findViewById(R.id.sendmixin_dialog_gridview);
        click(grid.getAdapter().getView(0, null, grid).findViewById(R.id.sendtopic_gv_rootview));
        pickerTapsAgain();
        click(latestDialog().findViewById(R.id.spv_album));
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (String name : new String[]{"a.png", "b.png", "c.png"}) {
            LocalMedia m = LocalMedia.create();
            m.setPath(picture(name).getPath());
            picked.add(m);
        }
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals(View.GONE, grid.getAdapter().getView(2, null, grid).findViewById(R.id.sendtopic_gv_add).getVisibility());

        ((EditText) editor.findViewById(R.id.sendmixin_dialog_content)).setText("周末一起去爬山吗？");
        assertEquals("9/200", text(editor.findViewById(R.id.sendmixin_dialog_lengthtip)));
        click(editor.findViewById(R.id.sendmixin_dialog_send));
        waitFor("the 觅信 to be sent", () -> "觅信发送成功".equals(latestToast()));
        JsonObject sent = mine(MatchServerState.waitingMixins(server));
        assertEquals("周末一起去爬山吗？", sent.get("content").getAsString());
        assertEquals(3, sent.getAsJsonArray("images").size());
        String url = sent.getAsJsonArray("images").get(0).getAsString();
        assertTrue(server.store.files.containsKey(url.substring(url.indexOf("/files/") + "/files/".length())));
        assertEquals(1, server.store.coins(sampleId()));

        // Today's free one is used: the next costs the one coin, then only top-up is left.
        waitFor("the new flags", () -> !flag(aty, "isFreeSend"));
        animationEnds();
        click(aty.findViewById(R.id.mimsgaty_sendmsg));
        editor = latestDialog();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.sendmixin_dialog_sendtip).getVisibility());
        ((EditText) editor.findViewById(R.id.sendmixin_dialog_content)).setText("再发一条");
        click(editor.findViewById(R.id.sendmixin_dialog_send));
        waitFor("the paid 觅信", () -> server.store.coins(sampleId()) == 0);
        waitFor("the new flags", () -> !flag(aty, "isPaySend"));
        animationEnds();
        click(aty.findViewById(R.id.mimsgaty_sendmsg));
        editor = latestDialog();
        ((EditText) editor.findViewById(R.id.sendmixin_dialog_content)).setText("第三条");
        click(editor.findViewById(R.id.sendmixin_dialog_send));
        clickOk(tipDialog("心觅币余额不足，请充值"));
        started(MibiPayAty.class);
        assertEquals(2, countMine(MatchServerState.waitingMixins(server)));
    }

    private JsonObject mine(List<JsonObject> mixins) {
        for (JsonObject m : mixins) {
            if (m.get("userId").getAsString().equals(sampleId())) {
                return m;
            }
        }
        throw new AssertionError("no 觅信 of the sample user");
    }

    private int countMine(List<JsonObject> mixins) {
        int n = 0;
        for (JsonObject m : mixins) {
            n += m.get("userId").getAsString().equals(sampleId()) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void receiveAndReplyFreeThenForACoinThenTopUp() {
        setCoins(1);
        MiMsgAty aty = miMsg(true, true);
        assertEquals(View.GONE, aty.findViewById(R.id.mimsgaty_msgtip).getVisibility());
        click(aty.findViewById(R.id.mimsgaty_receivemsg));
        Dialog got = tipDialog("你接收到了一段心觅波");
        assertEquals("接收成功", text(got.findViewById(R.id.dialog_match_title)));
        JsonObject first = MatchServerState.receivedMixins(server).get(0);
        assertEquals(sampleId(), first.get("receiver").getAsString());
        assertTrue(com.braberia.dating.server.ImHandler.hasSent(first.get("userId").getAsString(), sampleId()));
        clickOk(got);   // 回复TA
        assertEquals(first.get("userId").getAsString(), started(ChatAty.class).getStringExtra("chatId"));
        assertEquals(1, server.store.coins(sampleId()));

        waitFor("the receive tip", () -> aty.findViewById(R.id.mimsgaty_msgtip).getVisibility() == View.VISIBLE);
        animationEnds();
        click(aty.findViewById(R.id.mimsgaty_receivemsg));
        clickCancel(tipDialog("你接收到了一段心觅波"));   // 稍后
        assertEquals(2, MatchServerState.receivedMixins(server).size());
        assertEquals(0, server.store.coins(sampleId()));

        waitFor("the new flags", () -> !flag(aty, "isPayReceive"));
        animationEnds();
        click(aty.findViewById(R.id.mimsgaty_receivemsg));
        clickOk(tipDialog("心觅币余额不足，请充值"));
        started(MibiPayAty.class);
    }

    @Test
    public void receivingWhenNoneWaitsChargesNothing() {
        MatchServerState.clearMixins(server);
        MiMsgAty aty = miMsg(true, true);
        click(aty.findViewById(R.id.mimsgaty_receivemsg));
        waitFor("the refusal", () -> "暂时没有新的觅信，请稍后再来".equals(latestToast()));
        settle();
        assertTrue(flag(aty, "isFreeReceive"));
        assertEquals(0, MatchServerState.receivedMixins(server).size());
    }
}
