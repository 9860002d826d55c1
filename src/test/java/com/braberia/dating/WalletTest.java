package com.braberia.dating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.braberia.dating.my.MibiPayAty;
import com.braberia.dating.my.MiyinPayAty;
import com.braberia.dating.my.MyMibiAty;
import com.braberia.dating.my.MyMiyinAty;
import com.braberia.dating.my.VIPAty;
import com.braberia.dating.other.MainActivity;
import com.braberia.dating.utils.PayUtils;
import com.braberia.dating.utils.SPUtils;
import com.google.gson.JsonObject;

import org.junit.Test;

/** VIP, coins (心觅币), 觅音 and their payments. */
public class WalletTest extends WalletScreens {

    @Test
    public void vipScreenShowsBenefitsAndBuyingVipStaysUnpaid() {
        MainActivity main = myTab();
        click(main.findViewById(R.id.myfg_vipll));
        VIPAty vip = follow(main, VIPAty.class);
        RecyclerView benefits = vip.findViewById(R.id.vipaty_rv);
        assertEquals("特权1", text(row(benefits, 0).findViewById(R.id.vipaty_item_index)));
        assertEquals("喜欢我的人", text(row(benefits, 0).findViewById(R.id.vipaty_item_name)));
        waitFor("no expiry line", () -> vip.findViewById(R.id.vipaty_viptime).getVisibility() == View.GONE);

        click(vip.findViewById(R.id.vipaty_pay));
        payVip(1, true);
        waitFor("the order", () -> !server.store.payOrders.isEmpty());
        waitFor("the payment's answer", () -> "支付已取消".equals(latestToast()));
        settle();
        JsonObject order = server.store.payOrders.values().iterator().next();
        assertEquals("2", order.get("packageId").getAsString());
        assertFalse(order.get("paid").getAsBoolean());
        assertFalse(sample().get("isVIP").getAsBoolean());
    }

    @Test
    public void paidVipIsCreditedAndShowsItsExpiry() {
        PayUtils.setPayChannel((activity, payType, orderInfo, result) -> result.paid());
        MainActivity main = myTab();
        click(main.findViewById(R.id.myfg_vipll));
        VIPAty vip = follow(main, VIPAty.class);
        click(vip.findViewById(R.id.vipaty_pay));
        payVip(0, false);
        waitFor("the app to read the new VIP state", () -> SPUtils.getUserInfo().isIsVIP());
        long end = sample().get("vipEndDate").getAsLong();
        assertTrue(Math.abs(end - System.currentTimeMillis() - 30 * 86_400_000L) < 60_000);

        click(main.findViewById(R.id.myfg_vipll));
        VIPAty again = follow(main, VIPAty.class);
        View time = again.findViewById(R.id.vipaty_viptime);
        waitFor("the expiry", () -> text(time).startsWith("会员到期时间："));
        assertEquals(View.VISIBLE, time.getVisibility());
    }

    @Test
    public void coinBalanceAndSpendingHistoryPageByPage() throws Exception {
        coins(100);
        for (int i = 1; i <= 12; i++) {
            server.store.spendCoins(sampleId(), 1, "消费" + i);
        }
        MainActivity main = myTab();
        click(main.findViewById(R.id.myfg_coin));
        MyMibiAty mibi = follow(main, MyMibiAty.class);
        waitFor("the balance", () -> "88".equals(text(mibi.findViewById(R.id.mymibiaty_pay_mibitotal))));
        View topUps = page(mibi, 0);
        waitFor("the empty top-up list", () -> topUps.findViewById(R.id.mymibifg_nullview).getVisibility() == View.VISIBLE);

        click(mibi.findViewById(R.id.mymibiaty_consume_tab));
        View spent = page(mibi, 1);
        RecyclerView rv = spent.findViewById(R.id.mymibifg_recycler_view);
        View newest = row(rv, 0);
        assertEquals("消费12", text(newest.findViewById(R.id.mibihistory_item_title)));
        assertEquals("-1", text(newest.findViewById(R.id.mibihistory_item_number)));
        assertEquals("余额88", text(newest.findViewById(R.id.mibihistory_item_total)));
        assertEquals(10, rv.getAdapter().getItemCount());
        loadMore(spent.findViewById(R.id.mymibifg_refresh_layout), () -> rv.getAdapter().getItemCount() == 12);
        assertEquals("消费1", text(row(rv, 11).findViewById(R.id.mibihistory_item_title)));
    }

    @Test
    public void coinPackageBoughtThroughPayDialogIsCreditedOnlyWhenPaid() {
        coins(100);
        MainActivity main = myTab();
        click(main.findViewById(R.id.myfg_coin));
        MyMibiAty mibi = follow(main, MyMibiAty.class);
        click(mibi.findViewById(R.id.mymibiaty_pay_button));
        MibiPayAty pay = follow(mibi, MibiPayAty.class);
        waitFor("the balance", () -> "100".equals(text(pay.findViewById(R.id.mibipayaty_total))));
        View first = row(pay.findViewById(R.id.mibipayaty_rv), 0);
        assertEquals("60", text(first.findViewById(R.id.mibipackage_item_mibi)));
        assertEquals("6元", text(first.findViewById(R.id.mibipackage_item_money)));

        click(first.findViewById(R.id.mibipackage_item_money));
        Dialog sheet = dialogWith(R.id.paydialog_topay);
        click(sheet.findViewById(R.id.paydialog_alill));
        click(sheet.findViewById(R.id.paydialog_topay));
        waitFor("the payment's answer", () -> "支付已取消".equals(latestToast()));
        assertEquals(100, server.store.coins(sampleId()));

        // a payment service that reports the payment paid (and notifies twice) credits it once
        PayUtils.setPayChannel((activity, payType, orderInfo, result) -> {
            result.paid();
            result.paid();
        });
        click(first.findViewById(R.id.mibipackage_item_money));
        Dialog again = dialogWith(R.id.paydialog_topay);
        click(again.findViewById(R.id.paydialog_wxll));
        click(again.findViewById(R.id.paydialog_topay));
        waitFor("the top-up", () -> server.store.coins(sampleId()) == 160);
        settle();
        assertEquals(160, server.store.coins(sampleId()));

        click(mibi.findViewById(R.id.mymibiaty_pay_button));
        MibiPayAty reopened = follow(mibi, MibiPayAty.class);
        waitFor("the new balance", () -> "160".equals(text(reopened.findViewById(R.id.mibipayaty_total))));
        click(main.findViewById(R.id.myfg_coin));
        View topUps = page(follow(main, MyMibiAty.class), 0);
        View record = row(topUps.findViewById(R.id.mymibifg_recycler_view), 0);
        assertEquals("+60", text(record.findViewById(R.id.mibihistory_item_number)));
        assertEquals("余额160", text(record.findViewById(R.id.mibihistory_item_total)));
    }

    @Test
    public void miyinExchangedForCoinsAndTooFewCoinsOfferTopUp() {
        coins(100);
        MainActivity main = myTab();
        click(main.findViewById(R.id.myfg_miyin));
        int before = server.store.miyin.getOrDefault(sampleId(), 0);
        MyMiyinAty miyin = follow(main, MyMiyinAty.class);
        waitFor("the 觅音 balance", () -> String.valueOf(before).equals(text(miyin.findViewById(R.id.mymiyinaty_pay_mibitotal))));
        click(miyin.findViewById(R.id.mymiyinaty_pay_button));
        MiyinPayAty pay = follow(miyin, MiyinPayAty.class);
        waitFor("the coin balance", () -> "100".equals(field(pay, "currency")));
        View biggest = row(pay.findViewById(R.id.miyinpayaty_rv), 3);
        assertEquals("90心觅币", text(biggest.findViewById(R.id.miyinpackage_item_money)));
        click(biggest.findViewById(R.id.miyinpackage_item_money));
        waitFor("the exchange", () -> pay.isFinishing());
        assertEquals("兑换成功", latestToast());
        assertEquals(10, server.store.coins(sampleId()));
        assertEquals(before + 120, (int) server.store.miyin.get(sampleId()));

        click(main.findViewById(R.id.myfg_miyin));
        MyMiyinAty after = follow(main, MyMiyinAty.class);
        waitFor("the new balance", () -> String.valueOf(before + 120).equals(text(after.findViewById(R.id.mymiyinaty_pay_mibitotal))));
        View record = row(page(after, 0).findViewById(R.id.mymiyinfg_recycler_view), 0);
        assertEquals("+120", text(record.findViewById(R.id.mibihistory_item_number)));

        click(after.findViewById(R.id.mymiyinaty_pay_button));
        MiyinPayAty short_ = follow(after, MiyinPayAty.class);
        waitFor("the coin balance", () -> "10".equals(field(short_, "currency")));
        click(row(short_.findViewById(R.id.miyinpayaty_rv), 1).findViewById(R.id.miyinpackage_item_money));
        Dialog tip = dialogWith(R.id.dialog_miyinpay_ok);
        click(tip.findViewById(R.id.dialog_miyinpay_ok));
        follow(short_, MibiPayAty.class);
        assertEquals(before + 120, (int) server.store.miyin.get(sampleId()));
    }

    @Test
    public void serverRefusesAnExchangeTheCoinsNoLongerCover() throws Exception {
        coins(100);
        MainActivity main = myTab();
        click(main.findViewById(R.id.myfg_miyin));
        MyMiyinAty miyin = follow(main, MyMiyinAty.class);
        click(miyin.findViewById(R.id.mymiyinaty_pay_button));
        MiyinPayAty pay = follow(miyin, MiyinPayAty.class);
        waitFor("the coin balance", () -> "100".equals(field(pay, "currency")));
        int before = server.store.miyin.getOrDefault(sampleId(), 0);
        server.store.spendCoins(sampleId(), 95, "匹配"); // spent elsewhere; the screen still holds 100
        click(row(pay.findViewById(R.id.miyinpayaty_rv), 0).findViewById(R.id.miyinpackage_item_money));
        waitFor("the refusal", () -> "心觅币不足".equals(latestToast()));
        assertFalse(pay.isFinishing());
        assertEquals(5, server.store.coins(sampleId()));
        assertEquals(before, (int) server.store.miyin.getOrDefault(sampleId(), 0));
    }
}
