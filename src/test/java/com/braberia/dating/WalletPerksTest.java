package com.braberia.dating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.braberia.dating.message.SetMsgBubble;
import com.braberia.dating.model.MsgBubble;
import com.braberia.dating.my.BubbleAty;
import com.braberia.dating.my.BubbleDetailAty;
import com.braberia.dating.my.InteractAty;
import com.braberia.dating.my.MibiPayAty;
import com.braberia.dating.my.MyBubbleAty;
import com.braberia.dating.my.SetAvatarAty;
import com.braberia.dating.other.MainActivity;
import com.braberia.dating.utils.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import org.junit.Test;

/** Avatar frames, chat bubbles and the interaction lists. */
public class WalletPerksTest extends WalletScreens {

    private static final long DAY = 86_400_000L;

    /** In SetAvatarAty's store page: selects a frame and presses the buy / use button. */
    private void buyFrame(SetAvatarAty set, int position) {
        click(set.findViewById(R.id.setavataraty_storetab));
        click(row(set.findViewById(R.id.avatarstorefg_rv), position).findViewById(R.id.avatarstoreitem_rootview));
        click(set.findViewById(R.id.avatarstorefg_buy));
    }

    /** Taps the label "选择头像框", which lies over the avatar: the tap reaches the avatar under it. */
    private SetAvatarAty frameStore(MainActivity main, int balance) {
        View label = main.findViewById(R.id.myfg_headbtn);
        waitFor("the frame label", () -> label.getVisibility() == View.VISIBLE);
        android.view.ViewGroup avatar = (android.view.ViewGroup) label.getParent();
        int size = View.MeasureSpec.makeMeasureSpec(avatar.getLayoutParams().width, View.MeasureSpec.EXACTLY);
        avatar.measure(size, size);
        avatar.layout(0, 0, avatar.getMeasuredWidth(), avatar.getMeasuredHeight());
        float x = label.getLeft() + label.getWidth() / 2f;
        float y = label.getTop() + label.getHeight() / 2f;
        avatar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        avatar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, x, y, 0));
        SetAvatarAty set = follow(main, SetAvatarAty.class);
        Object store = field(set, "storefg");
        waitFor("the coin balance", () -> (int) field(store, "totalMibi") == balance);
        return set;
    }

    @Test
    public void frameBoughtWithCoinsThenUsedShowsOnTheMyTab() {
        coins(100);
        MainActivity main = myTab();
        waitFor("the frame button", () -> main.findViewById(R.id.myfg_headbtn).getVisibility() == View.VISIBLE);
        assertEquals(-1, SPUtils.getUserInfo().getAvatarPosition());
        SetAvatarAty set = frameStore(main, 100);
        buyFrame(set, 1);
        assertEquals("购买此头像框将消耗30心觅币", text(latestAlert().findViewById(R.id.dialog_match_content)));
        click(latestAlert().findViewById(R.id.dialog_match_ok));
        waitFor("the purchase", () -> "购买成功！".equals(latestToast()));
        assertEquals(70, server.store.coins(sampleId()));
        RecyclerView mine = page(set, 1).findViewById(R.id.myavatarfg_rv);
        View bought = row(mine, 0);
        assertEquals("星光", text(bought.findViewById(R.id.myavataritem_name)));
        assertEquals("剩余30天", text(bought.findViewById(R.id.myavataritem_status)));
        assertEquals("使用中", text(bought.findViewById(R.id.myavataritem_usebtn)));

        buyFrame(set, 0); // the free one is put to use at once
        waitFor("my frames again", () -> mine.getAdapter().getItemCount() == 2);
        assertTrue(server.store.user(sampleId()).get("avatarImage").getAsString().endsWith("frame_1.png"));
        View starlight = row(mine, 0);
        assertEquals("使用", text(starlight.findViewById(R.id.myavataritem_usebtn)));
        click(starlight.findViewById(R.id.myavataritem_usebtn));
        waitFor("the frame in use", () -> sample().get("avatarImage").getAsString().endsWith("frame_2.png"));

        click(main.findViewById(R.id.mainaty_home_button));
        click(main.findViewById(R.id.mainaty_my_button));
        waitFor("the frame on the my tab", () -> main.findViewById(R.id.myfg_headpicbottombg).getVisibility() == View.VISIBLE
                && main.findViewById(R.id.myfg_headbtn).getVisibility() == View.GONE);
        assertEquals(View.INVISIBLE, main.findViewById(R.id.myfg_headpictopbg).getVisibility());
        waitFor("the frame's image", () -> ((android.widget.ImageView) main.findViewById(R.id.myfg_headpicbottombg)).getDrawable() != null);
    }

    @Test
    public void tooFewCoinsOpenTopUpAndVipFramesStayVipOnly() {
        coins(10);
        MainActivity main = myTab();
        SetAvatarAty set = frameStore(main, 10);
        buyFrame(set, 2);
        assertEquals("心觅币不足，请充值！", text(latestAlert().findViewById(R.id.dialog_match_content)));
        click(latestAlert().findViewById(R.id.dialog_match_ok));
        follow(set, MibiPayAty.class);

        // a free VIP frame goes to the server without the app's VIP check: the server refuses it
        buyFrame(set, 5);
        waitFor("the refusal", () -> "VIP专属头像框，请先开通会员".equals(latestToast()));
        buyFrame(set, 3);
        assertEquals("VIP专属头像框，彰显您的独特魅力！", text(latestAlert().findViewById(R.id.dialog_match_content)));
        click(latestAlert().findViewById(R.id.dialog_match_ok));
        dialogWith(R.id.vippaydialog_pay);
        assertEquals("", sample().get("avatarImage").getAsString());
        assertEquals(10, server.store.coins(sampleId()));
    }

    @Test
    public void vipUsesBubblesFromTheListThePreviewAndMyBubbles() {
        SetMsgBubble.selfBubble = null;
        vipUntil(System.currentTimeMillis() + 10 * DAY);
        loginSample();
        waitFor("the VIP state", () -> SPUtils.getUserInfo().isIsVIP());
        BubbleAty bubbles = launch(BubbleAty.class);
        RecyclerView rv = bubbles.findViewById(R.id.bubbleaty_hotrv);
        waitFor("the bubbles", () -> rv.getAdapter().getItemCount() == 20);
        click(row(rv, 2).findViewById(R.id.bubbleatyitem_btn));
        waitFor("bubble 3 in use", () -> SetMsgBubble.selfBubble != null && "3".equals(SetMsgBubble.selfBubble.getId()));
        assertEquals("使用中", text(row(rv, 2).findViewById(R.id.bubbleatyitem_btn)));

        click(row(rv, 4).findViewById(R.id.bubbleatyitem_rootview));
        BubbleDetailAty detail = follow(bubbles, BubbleDetailAty.class);
        View use = detail.findViewById(R.id.bubbledetailaty_usebtn);
        waitFor("the preview", () -> "使用".equals(text(use)));
        click(use);
        waitFor("bubble 5 in use", () -> "使用中".equals(text(use)));
        assertEquals("5", SetMsgBubble.selfBubble.getId());

        MyBubbleAty mine = launch(MyBubbleAty.class);
        View first = row(mine.findViewById(R.id.mybubbleaty_rv), 0);
        assertEquals("使用中", text(first.findViewById(R.id.bubbleatyitem_btn)));
        @SuppressWarnings("unchecked")
        ArrayList<MsgBubble> list = (ArrayList<MsgBubble>) field(mine, "myBubbles");
        assertEquals("5", list.get(0).getId());
    }

    @Test
    public void bubblesNeedVipAndAnEndedVipIsNoVip() {
        vipUntil(System.currentTimeMillis() - DAY); // the VIP time has run out
        MainActivity main = myTab();
        waitFor("the VIP row", () -> "开通心觅会员".equals(text(main.findViewById(R.id.myfg_vipstate))));
        BubbleAty bubbles = launch(BubbleAty.class);
        click(row(bubbles.findViewById(R.id.bubbleaty_hotrv), 0).findViewById(R.id.bubbleatyitem_btn));
        assertEquals("开通VIP，解锁酷炫气泡，聊天更吸睛、更出彩！", text(latestAlert().findViewById(R.id.dialog_match_content)));
        click(latestAlert().findViewById(R.id.dialog_match_ok));
        dialogWith(R.id.vippaydialog_pay);

        // MyBubbleAty leaves the check to the server, whose refusal (1200) offers VIP
        MyBubbleAty mine = launch(MyBubbleAty.class);
        click(row(mine.findViewById(R.id.mybubbleaty_rv), 0).findViewById(R.id.bubbleatyitem_btn));
        waitFor("the refusal", () -> latestDialog() instanceof AlertDialog && latestDialog().isShowing()
                && "购买".equals(text(latestDialog().findViewById(R.id.dialog_match_ok))));
        click(latestAlert().findViewById(R.id.dialog_match_ok));
        dialogWith(R.id.vippaydialog_pay);
    }

    /** Clears the seeded interactions and sets: 小雨 and 阿杰 looked at the sample user, who looked at 远山. */
    private Map<String, String> arrangeInteractions() {
        Map<String, String> ids = new HashMap<>();
        for (String[] u : new String[][]{{"小雨", "13800000001"}, {"阿杰", "13800000002"}, {"晴天", "13800000003"},
                {"远山", "13800000004"}}) {
            ids.put(u[0], server.store.userOfPhone.get(u[1]));
        }
        server.store.looks.clear();
        server.store.likes.clear();
        server.store.praises.clear();
        long now = System.currentTimeMillis();
        server.store.looks.computeIfAbsent(ids.get("小雨"), k -> new HashMap<>()).put(sampleId(), now - 2000);
        server.store.looks.computeIfAbsent(ids.get("阿杰"), k -> new HashMap<>()).put(sampleId(), now - 1000);
        server.store.looks.computeIfAbsent(sampleId(), k -> new HashMap<>()).put(ids.get("远山"), now);
        server.store.likes.computeIfAbsent(ids.get("晴天"), k -> new LinkedHashSet<>()).add(sampleId());
        server.store.praises.computeIfAbsent(ids.get("远山"), k -> new HashMap<>()).put(sampleId(), now);
        return ids;
    }

    @Test
    public void nonVipSeesHowManyLookedButNotWho() {
        arrangeInteractions();
        MainActivity main = myTab();
        waitFor("the counts", () -> "2".equals(text(main.findViewById(R.id.myfg_lookmenum))));
        assertEquals("1", text(main.findViewById(R.id.myfg_lovemenum)));
        assertEquals("1", text(main.findViewById(R.id.myfg_praisenum)));
        click(main.findViewById(R.id.myfg_lookmell));
        InteractAty look = follow(main, InteractAty.class);
        View me = page(look, 0);
        waitFor("the VIP panel", () -> "最近有2个用户来过你的个人主页".equals(text(me.findViewById(R.id.interactfg_seeme_title)))
                && text(me.findViewById(R.id.interactfg_seeme_content)).contains("有 2 个人与您有相同的兴趣爱好"));
        assertTrue(text(me.findViewById(R.id.interactfg_seeme_content)).contains("有 1 个人与您同在一个城市"));
        assertEquals(View.VISIBLE, me.findViewById(R.id.interactfg_needvipsv).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.interactfg_recyclerView).getVisibility());
        RecyclerView hidden = me.findViewById(R.id.interactfg_recyclerView);
        assertEquals(0, hidden.getAdapter().getItemCount());

        click(look.findViewById(R.id.interactaty_righttabtv));
        View mine = page(look, 1);
        View row = row(mine.findViewById(R.id.interactfg_recyclerView), 0);
        assertEquals("远山", text(row.findViewById(R.id.homecityfg_nickname)));
        click(me.findViewById(R.id.interactfg_payvipbtn));
        dialogWith(R.id.vippaydialog_pay);
    }

    @Test
    public void vipSeesWhoLookedLikedAndPraised() {
        arrangeInteractions();
        vipUntil(System.currentTimeMillis() + 10 * DAY);
        MainActivity main = myTab();
        click(main.findViewById(R.id.myfg_lookmell));
        InteractAty look = follow(main, InteractAty.class);
        RecyclerView lookers = page(look, 0).findViewById(R.id.interactfg_recyclerView);
        assertEquals("阿杰", text(row(lookers, 0).findViewById(R.id.homecityfg_nickname)));
        assertEquals("小雨", text(row(lookers, 1).findViewById(R.id.homecityfg_nickname)));
        waitFor("no VIP panel", () -> page(look, 0).findViewById(R.id.interactfg_needvipsv).getVisibility() == View.GONE);

        click(main.findViewById(R.id.myfg_lovemell));
        InteractAty love = follow(main, InteractAty.class);
        RecyclerView lovers = page(love, 0).findViewById(R.id.interactfg_recyclerView);
        assertEquals("晴天", text(row(lovers, 0).findViewById(R.id.homecityfg_nickname)));

        click(main.findViewById(R.id.myfg_praisell));
        InteractAty praise = follow(main, InteractAty.class);
        RecyclerView praisers = page(praise, 0).findViewById(R.id.interactfg_recyclerView);
        assertEquals("远山", text(row(praisers, 0).findViewById(R.id.homecityfg_nickname)));
        assertEquals(1, praisers.getAdapter().getItemCount());
    }
}
