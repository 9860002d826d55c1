package com.braberia.dating;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.braberia.dating.find.FindPagerFragment;
import com.braberia.dating.other.MainActivity;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Helpers of the find-tab and video-tab tests, on a tall screen so lists lay out many rows. */
@Config(qualifiers = "w360dp-h1600dp")
public abstract class FindTestBase extends AppTest {

    protected String sampleId() {
        return server.store.userOfPhone.get(SAMPLE_PHONE);
    }

    protected String idOf(String phone) {
        return server.store.userOfPhone.get(phone);
    }

    /** The sample user passes real-name verification before logging in. */
    protected void makeSampleReal() {
        server.store.user(sampleId()).addProperty("isReal", true);
    }

    /** The seeded post with this text. */
    protected JsonObject post(String content) {
        for (JsonObject p : server.store.posts.values()) {
            if (p.get("content").getAsString().equals(content)) {
                return p;
            }
        }
        throw new AssertionError("no post " + content);
    }

    protected int likes(JsonObject post) {
        return post.getAsJsonArray("likedBy").size();
    }

    /** Logs the sample user in and opens the find tab. */
    protected MainActivity findTab() {
        MainActivity main = loginSample();
        click(main.findViewById(R.id.mainaty_store_button));
        frames();
        return main;
    }

    /** The find tab's page for one of its list URLs, once its list has loaded. */
    protected FindPagerFragment page(MainActivity main, String url) {
        FindPagerFragment[] found = new FindPagerFragment[1];
        waitFor("the find page " + url, () -> {
            frames();
            for (Fragment f : fragments(main.getSupportFragmentManager())) {
                if (f instanceof FindPagerFragment && url.equals(f.getArguments().getString("url")) && f.getView() != null) {
                    found[0] = (FindPagerFragment) f;
                    RecyclerView rv = f.getView().findViewById(R.id.findpager_recyclerView);
                    return rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Runs the main looper with its clock moving, so layout passes and players get their frames. */
    protected static void frames() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Like waitFor, while the clock moves on (players buffer only as time passes). */
    protected static void waitRunning(String what, BooleanSupplier condition) {
        waitFor(what, () -> {
            frames();
            return condition.getAsBoolean();
        });
    }

    /** The row of a list at a position, laid out (scrolled to first). */
    protected static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        View[] v = new View[1];
        waitFor("row " + position, () -> {
            frames();
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
            v[0] = h == null ? null : h.itemView;
            return v[0] != null;
        });
        return v[0];
    }

    /** Swipes a vertical pager to its next page the way a finger does (a drag, not a jump). */
    protected static void swipeUp(androidx.viewpager2.widget.ViewPager2 vp) {
        int before = vp.getCurrentItem();
        vp.beginFakeDrag();
        for (int i = 0; i < 10; i++) {
            vp.fakeDragBy(-vp.getHeight() / 10f);
            frames();
        }
        vp.endFakeDrag();
        waitFor("the swipe to settle", () -> {
            frames();
            return vp.getScrollState() == androidx.viewpager2.widget.ViewPager2.SCROLL_STATE_IDLE;
        });
    }

    /** A view of a comment row itself, not of the replies nested in it. */
    protected static View own(View row, int id) {
        if (row.getId() == id) {
            return row;
        }
        if (row instanceof android.view.ViewGroup && !(row instanceof RecyclerView)) {
            for (int i = 0; i < ((android.view.ViewGroup) row).getChildCount(); i++) {
                View found = own(((android.view.ViewGroup) row).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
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
        assertNotNull(found[0]);
        return found[0];
    }

    /** Starts the activity the app asked for. */
    protected static <T extends Activity> T open(Class<T> cls) {
        return Robolectric.buildActivity(cls, started(cls)).setup().get();
    }
}
