package com.braberia.dating;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braberia.dating.other.MainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Helpers of the home-tab and matching tests. */
public abstract class MatchTestBase extends AppTest {

    /** The device plays any audio: the match screens' ringtone and the clips (8 seconds long). */
    @org.junit.Before
    public void mediaPlays() {
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(
                source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(8000, 0));
    }

    protected String sampleId() {
        return server.store.userOfPhone.get(SAMPLE_PHONE);
    }

    protected JsonObject sampleUser() {
        return server.store.user(sampleId());
    }

    /** Logs the sample user in and waits until the home tab's match page has loaded its lists. */
    protected MainActivity home() {
        MainActivity main = loginSample();
        waitFor("recommended users", () -> {
            RecyclerView rv = main.findViewById(R.id.matchfg_recyclerView);
            return rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0;
        });
        // The match counts come in their own reply; a tap before it lands sees none left.
        repliesLanded();
        return main;
    }

    /** Waits until the activity starts one of the given class and returns its intent (not started). */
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

    /** Lets the main looper's clock run on (the match screens keep their animation up 3 s). */
    protected static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The tip dialog the match screens show (dialog_match_tip), once it says something. */
    protected static Dialog tipDialog(String contains) {
        waitFor("a tip dialog saying " + contains, () -> {
            Dialog d = latestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.dialog_match_content) != null
                    && text(d.findViewById(R.id.dialog_match_content)).contains(contains);
        });
        return latestDialog();
    }

    protected static void clickOk(Dialog d) {
        click(d.findViewById(R.id.dialog_match_ok));
    }

    protected static void clickCancel(Dialog d) {
        click(d.findViewById(R.id.dialog_match_cancel));
    }

    protected static String textOf(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The conversation id the app and the server use for two users: "smallerId_largerId". */
    protected static String conversationId(String a, String b) {
        long x = Long.parseLong(a);
        long y = Long.parseLong(b);
        return Math.min(x, y) + "_" + Math.max(x, y);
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

    /** MatchAty as the home banner "client=PIPEI" opens it, once it shows the counts. */
    protected static com.braberia.dating.home.MatchAty matchAty(MainActivity main) {
        tapBanner(main, 0);
        com.braberia.dating.home.MatchAty aty = open(com.braberia.dating.home.MatchAty.class);
        waitFor("the match counts", () -> !textOf(aty, R.id.matchaty_tip).isEmpty()
                && textOf(aty, R.id.matchaty_tip).startsWith("今日免费匹配次数剩余"));
        return aty;
    }

    /** Taps tile n (0 city … 8 drawing) of MatchAty. */
    protected static void tapTile(com.braberia.dating.home.MatchAty aty, int n) {
        RecyclerView rv = aty.findViewById(R.id.matchaty_recyclerview);
        click(bind(rv, n).itemView.findViewById(R.id.match_itemview_iv));
    }

    /** A row of a list, bound the way its adapter binds it. */
    @SuppressWarnings("unchecked")
    protected static <H extends RecyclerView.ViewHolder> H bind(RecyclerView rv, int position) {
        RecyclerView.Adapter<H> a = (RecyclerView.Adapter<H>) rv.getAdapter();
        H h = a.onCreateViewHolder(rv, a.getItemViewType(position));
        a.onBindViewHolder(h, position);
        return h;
    }

    /** Waits for a match reply and lets the screen's 3-second animation end. */
    protected static void matched(Activity a, int gifId) {
        waitFor("the match result", () -> {
            idleFor(3100);
            return a.findViewById(gifId).getVisibility() == View.GONE || a.isFinishing();
        });
    }

    /** Waits until the server has recorded the match type of the chat and sent the match card into it. */
    protected void assertMatchChat(String other, int type) {
        waitFor("the match type of the chat", () -> {
            synchronized (server.store) {
                return Integer.valueOf(type).equals(server.store.conversationMatchTypes.get(conversationId(sampleId(), other)));
            }
        });
        assertTrue(com.braberia.dating.server.ImHandler.hasSent(sampleId(), other));
    }

    protected String idOf(String phone) {
        return server.store.userOfPhone.get(phone);
    }

    protected static JsonArray strings(String... items) {
        JsonArray a = new JsonArray();
        for (String s : items) {
            a.add(s);
        }
        return a;
    }

    protected void setCoins(int coins) {
        server.store.coins.put(sampleId(), coins);
    }

    /** A post of the given content type (2 video, 3 voice, 4 drawing) by a user, posted as the app posts. */
    protected JsonObject addPost(String userId, String contentType, String link) {
        return com.braberia.dating.server.MatchServerState.addPost(server, userId, contentType, link);
    }

}
