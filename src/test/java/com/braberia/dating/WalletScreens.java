package com.braberia.dating;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.braberia.dating.other.MainActivity;
import com.braberia.dating.utils.PayUtils;
import com.braberia.dating.utils.SPUtils;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;

/** The helpers of the tests of VIP, coins, 觅音, avatar frames, chat bubbles and interaction lists. */
public abstract class WalletScreens extends AppTest {

    @After
    public void unpaid() {
        PayUtils.setPayChannel(null);
    }

    /** Gives the sample user this coin balance (before the screens read it). */
    protected void coins(int balance) {
        server.store.coins.put(sampleId(), balance);
    }

    /** Makes the sample user a VIP until the given time (ms). */
    protected void vipUntil(long end) {
        sample().addProperty("isVIP", true);
        sample().addProperty("vipEndDate", end);
    }

    /** Logs the sample user in and opens the my tab. */
    protected MainActivity myTab() {
        MainActivity main = loginSample();
        click(main.findViewById(R.id.mainaty_my_button));
        waitFor("the user's info", () -> SPUtils.getUserInfo() != null && SPUtils.getUserInfo().getNickname() != null);
        return main;
    }

    protected JsonObject sample() {
        return server.store.user(server.store.userOfPhone.get(SAMPLE_PHONE));
    }

    protected String sampleId() {
        return server.store.userOfPhone.get(SAMPLE_PHONE);
    }

    /** Lays the list out and returns the view of one row. */
    protected static View row(RecyclerView rv, int position) {
        waitFor("row " + position, () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 6000, 6000);
        if (rv.findViewHolderForAdapterPosition(position) == null) {
            rv.scrollToPosition(position);
            rv.measure(View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 6000, 6000);
        }
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The page of a ViewPager2 of the activity (FragmentStateAdapter tags them "f" + position). */
    protected static View page(FragmentActivity activity, int position) {
        waitFor("page " + position, () -> activity.getSupportFragmentManager().findFragmentByTag("f" + position) != null
                && activity.getSupportFragmentManager().findFragmentByTag("f" + position).getView() != null);
        return activity.getSupportFragmentManager().findFragmentByTag("f" + position).getView();
    }

    /** A private field of a screen (a value it keeps but shows nowhere). */
    protected static Object field(Object o, String name) {
        try {
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Pulls up a SmartRefreshLayout for the next page and lets its animation run. */
    protected static void loadMore(SmartRefreshLayout layout, BooleanSupplier loaded) {
        settle(); // the first page is asked for twice (on creation and on resume)
        boolean[] pulled = {false};
        waitFor("the next page", () -> {
            pulled[0] = pulled[0] || layout.autoLoadMore();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return loaded.getAsBoolean();
        });
    }

    /** Waits for a dialog showing the view with this id and returns that dialog. */
    protected static Dialog dialogWith(int id) {
        waitFor("a dialog with " + id, () -> latestDialog() != null && latestDialog().isShowing()
                && latestDialog().findViewById(id) != null);
        return latestDialog();
    }

    /** In an open VipPayDialog: picks a plan, pays with Alipay (1) or WeChat (2). */
    protected void payVip(int plan, boolean alipay) {
        Dialog vip = dialogWith(R.id.vippaydialog_pay);
        click(row(vip.findViewById(R.id.vippaydialog_rv), plan).findViewById(R.id.vippayitem_bg));
        click(vip.findViewById(R.id.vippaydialog_pay));
        Dialog pay = dialogWith(R.id.paydialog_topay);
        click(pay.findViewById(alipay ? R.id.paydialog_alill : R.id.paydialog_wxll));
        click(pay.findViewById(R.id.paydialog_topay));
    }
}
