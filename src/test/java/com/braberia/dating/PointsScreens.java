package com.braberia.dating;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.braberia.dating.other.MainActivity;
import com.braberia.dating.points.PointsAty;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The helpers of the tests of points, stores, the MBTI test, the AI chat and web pages. */
public abstract class PointsScreens extends AppTest {

    protected JsonObject sample() {
        return server.store.user(sampleId());
    }

    protected String sampleId() {
        return server.store.userOfPhone.get(SAMPLE_PHONE);
    }

    /** Opens 觅积分 from the my tab once it shows the sign-in state. */
    protected static PointsAty pointsAty(MainActivity main) {
        click(main.findViewById(R.id.mainaty_my_button));
        click(main.findViewById(R.id.myfg_points));
        PointsAty points = follow(main, PointsAty.class);
        waitFor("the sign-in state", () -> text(points.findViewById(R.id.pointsaty_showsucdialog)).contains("签到"));
        return points;
    }

    /** The task button of a row of one of the task lists (R.id.taskfg_rv1..3), once it is bound. */
    protected static View taskButton(PointsAty points, int listId, int position) {
        RecyclerView rv = page(points, 0).findViewById(listId);
        return row(rv, position).findViewById(R.id.taskitem_btn);
    }

    /** Lays the list out and returns the view of one row. */
    protected static View row(RecyclerView rv, int position) {
        waitFor("row " + position, () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > position);
        layout(rv);
        if (rv.findViewHolderForAdapterPosition(position) == null) {
            rv.scrollToPosition(position);
            layout(rv);
        }
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 6000);
    }

    /** The page of a ViewPager2 of the activity (FragmentStateAdapter tags them "f" + position). */
    protected static View page(FragmentActivity activity, int position) {
        waitFor("page " + position, () -> activity.getSupportFragmentManager().findFragmentByTag("f" + position) != null
                && activity.getSupportFragmentManager().findFragmentByTag("f" + position).getView() != null);
        return activity.getSupportFragmentManager().findFragmentByTag("f" + position).getView();
    }

    /** Waits until the app starts an activity of the class and returns its intent (not started). */
    protected static Intent started(Class<? extends Activity> next) {
        Intent[] found = new Intent[1];
        waitFor(next.getSimpleName() + " to start", () -> {
            Intent i;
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

    protected static <T extends Activity> T open(Class<T> cls) {
        return Robolectric.buildActivity(cls, started(cls)).setup().get();
    }

    /** Waits for a showing dialog that holds the view with this id. */
    protected static Dialog dialogWith(int id) {
        Dialog[] found = new Dialog[1];
        waitFor("a dialog with " + id, () -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0 && found[0] == null; i--) {
                if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
                    found[0] = shown.get(i);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    protected static void waitForText(View v, String expected) {
        waitFor("\"" + expected + "\"", () -> expected.equals(text(v)));
    }

    /** Like waitFor, while the main looper's clock moves on (layout passes, image loads, timers). */
    protected static void waitRunning(String what, java.util.function.BooleanSupplier condition) {
        waitFor(what, () -> {
            idleFor(20);
            return condition.getAsBoolean();
        });
    }

    protected static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Taps the home banner at the position (the carousel's pages are bound as the banner binds them). */
    @SuppressWarnings("unchecked")
    protected static void tapBanner(MainActivity main, int i) {
        com.youth.banner.Banner<?, ?> banner = main.findViewById(R.id.matchfg_banner);
        waitFor("banners", () -> banner.getAdapter() != null && banner.getRealCount() > i);
        com.youth.banner.adapter.BannerImageAdapter<com.braberia.dating.model.Banner> adapter =
                (com.youth.banner.adapter.BannerImageAdapter<com.braberia.dating.model.Banner>) banner.getAdapter();
        com.youth.banner.holder.BannerImageHolder holder = adapter.onCreateHolder(banner.getViewPager2(), 0);
        adapter.onBindView(holder, adapter.getData(i), i, adapter.getRealCount());
        click(holder.imageView);
    }
}
