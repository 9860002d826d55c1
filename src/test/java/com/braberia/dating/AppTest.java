package com.braberia.dating;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.braberia.dating.login.LoginAty;
import com.braberia.dating.login.PrivacyAty;
import com.braberia.dating.login.RegAty;
import com.braberia.dating.login.SplashAty;
import com.braberia.dating.other.MainActivity;
import com.braberia.dating.server.StandInServer;
import com.braberia.dating.utils.SPUtils;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Base of the app's tests: the stand-in server runs on the address other.Constant names (loopback),
 * fresh for each test; the app runs under Robolectric with the real XMApplication.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    static {
        // Each test JVM takes its own free loopback port for the server (other.Constant reads the
        // base address from this property), so test runs on one machine do not collide.
        if (System.getProperty("braberia.server") == null) {
            try (java.net.ServerSocket free = new java.net.ServerSocket(0, 0, java.net.InetAddress.getLoopbackAddress())) {
                System.setProperty("braberia.server", "http://127.0.0.1:" + free.getLocalPort());
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    protected StandInServer server;

    @Before
    public void startServer() throws Exception {
        resetLibraryStatics();
        server = new StandInServer().start(StandInServer.defaultPort());
    }

    /**
     * Statics of served libraries that outlive a test while Robolectric gives each test a new clock
     * and new data dirs: PictureSelector's double-tap guard (its last tap, on an earlier test's
     * clock, would swallow this test's first picker call) and FileProvider's path roots cached per
     * authority (they would hold the first test's data dir).
     */
    private static void resetLibraryStatics() throws ReflectiveOperationException {
        java.lang.reflect.Field lastTap = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
        lastTap.setAccessible(true);
        lastTap.setLong(null, Long.MIN_VALUE / 2);
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        java.util.Map<?, ?> cache = (java.util.Map<?, ?>) roots.get(null);
        synchronized (cache) {
            cache.clear();
        }
    }

    @After
    public void stopServer() throws InterruptedException {
        // Replies still on their way are let land in this test's main looper, which Robolectric then
        // clears: posted after it, they would run in the next test's set-up, on views of this one.
        long end = System.currentTimeMillis() + 10_000;
        while (!requestsDone() && System.currentTimeMillis() < end) {
            Thread.sleep(15);
        }
        TUILogin.logout(new TUICallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String message) {
            }
        });
        server.stop();
    }

    /** The sample user the server seeds (registered). */
    protected static final String SAMPLE_PHONE = "13900000000";

    /**
     * Logs in through the real login job: the start (privacy already agreed on an earlier start),
     * PrivacyAty with the agreement ticked, LoginAty with the SMS code the server issued.
     * Returns the screen the login opens (MainActivity for a registered user, RegAty for a new one).
     */
    protected Activity loginAs(String phone) {
        SPUtils.setShowPrivacyDialog(false);
        SplashAty splash = launch(SplashAty.class);
        PrivacyAty privacy = follow(splash, PrivacyAty.class);
        repliesLanded();
        click(privacy.findViewById(R.id.privacy_ll));
        click(privacy.findViewById(R.id.privacy_next));
        LoginAty login = follow(privacy, LoginAty.class);
        ((EditText) login.findViewById(R.id.loginaty_phone)).setText(phone);
        click(login.findViewById(R.id.loginaty_getcode));
        waitFor("the SMS code", () -> server.store.smsCodes.containsKey(phone));
        ((EditText) login.findViewById(R.id.loginaty_code)).setText(server.store.smsCodes.get(phone));
        click(login.findViewById(R.id.loginaty_login));
        String id = server.store.userOfPhone.get(phone);
        boolean registered = id != null && "2".equals(server.store.user(id).get("status").getAsString());
        return registered ? follow(login, MainActivity.class) : follow(login, RegAty.class);
    }

    /** Logs in the sample user and returns MainActivity. */
    protected MainActivity loginSample() {
        return (MainActivity) loginAs(SAMPLE_PHONE);
    }

    /**
     * Runs the main looper until the condition holds (replies arrive on OkHttp's threads). The limit
     * is generous, for busy shared machines; it returns as soon as the condition holds.
     */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }

    /** True once every request the app sent (through OkGo) has been answered and its reply posted. */
    protected static boolean requestsDone() {
        okhttp3.Dispatcher d = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
        return d.runningCallsCount() == 0 && d.queuedCallsCount() == 0;
    }

    /**
     * Waits until every request sent so far has been answered and runs the replies. PrivacyAty's
     * match counter rolls its digits for 2 s of frames when its reply lands; landing amid a later
     * step, those frames would move the clock under that step (timers, delayed posts).
     */
    protected static void repliesLanded() {
        waitFor("the replies", AppTest::requestsDone);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets pending replies arrive for a while when nothing visible is expected to change. */
    protected static void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Waits until the activity starts another of the given class, and starts that one. */
    protected static <T extends Activity> T follow(Activity from, Class<T> next) {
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
        return Robolectric.buildActivity(next, found[0]).setup().get();
    }

    protected static <T extends Activity> T launch(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void click(View v) {
        assertNotNull(v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    protected static AlertDialog latestAlert() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** The fragments of a manager with those their own managers hold, such as a tab's pager pages. */
    protected static List<Fragment> fragments(FragmentManager manager) {
        List<Fragment> all = new ArrayList<>();
        for (Fragment f : manager.getFragments()) {
            all.add(f);
            all.addAll(fragments(f.getChildFragmentManager()));
        }
        return all;
    }
}
