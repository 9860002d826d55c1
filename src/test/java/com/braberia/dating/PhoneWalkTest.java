package com.braberia.dating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;

import com.braberia.dating.find.FindDetailAty;
import com.braberia.dating.home.EditBaseInfoAty;
import com.braberia.dating.home.UserHomeAty;
import com.braberia.dating.login.LoginAty;
import com.braberia.dating.login.PrivacyAty;
import com.braberia.dating.login.SplashAty;
import com.braberia.dating.message.PraiseMsgAty;
import com.braberia.dating.other.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The way in from the start on a phone of 360 by 740 dp, by touch: each control is touched at its
 * centre through its window, so one that is 0 px, off the screen or covered by another view fails.
 * Native graphics measure the texts as a phone does. Its sandbox is a second one in the test JVM,
 * which may not load the (empty, stand-in) native library again: XMApplication is instrumented, so
 * Robolectric's interceptor takes its System.loadLibrary call.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-port-xhdpi", instrumentedPackages = "com.braberia.dating.other.XMApplication")
public class PhoneWalkTest extends AppTest {

    @Test
    public void signInTabsAndAWayInFromEachTabAreReachedByTouch() {
        SplashAty splash = launch(SplashAty.class);
        Dialog privacyDialog = latestDialog();
        touch(privacyDialog.getWindow().getDecorView(), R.id.privacy_dialog_agree);
        touch(latestDialog().getWindow().getDecorView(), R.id.dialog_forbidden_close);
        PrivacyAty privacy = follow(splash, PrivacyAty.class);
        repliesLanded();
        touch(privacy, R.id.privacy_ll);
        touch(privacy, R.id.privacy_next);

        LoginAty login = follow(privacy, LoginAty.class);
        type(login, R.id.loginaty_phone, SAMPLE_PHONE);
        touch(login, R.id.loginaty_getcode);
        waitFor("the SMS code", () -> server.store.smsCodes.containsKey(SAMPLE_PHONE));
        type(login, R.id.loginaty_code, server.store.smsCodes.get(SAMPLE_PHONE));
        touch(login, R.id.loginaty_login);

        MainActivity main = follow(login, MainActivity.class);
        repliesLanded();
        touch(main, R.id.homecityfg_rootview);
        follow(main, UserHomeAty.class);

        touch(main, R.id.mainaty_store_button);
        repliesLanded();
        touch(main, R.id.finditemview_bgview);
        follow(main, FindDetailAty.class);

        touch(main, R.id.mainaty_video_button);
        repliesLanded();
        touch(main, R.id.mivideo_head);
        follow(main, UserHomeAty.class);

        touch(main, R.id.mainaty_msg_button);
        repliesLanded();
        touch(main, R.id.msgfg_praisell);
        follow(main, PraiseMsgAty.class);

        touch(main, R.id.mainaty_my_button);
        repliesLanded();
        touch(main, R.id.myfg_edituserinfo);
        follow(main, EditBaseInfoAty.class);
    }

    private static void touch(Activity activity, int id) {
        touch(activity.getWindow().getDecorView(), id);
    }

    /**
     * Touches the shown view of the id at the centre of its rectangle on the window, once its
     * scrolling parents (if any) have brought it on screen; the view must then lie whole on the
     * screen and take the press itself.
     */
    private static void touch(View window, int id) {
        View v = shown(window, id);
        String name = v.getResources().getResourceEntryName(id);
        assertTrue(name + " is 0 px", v.getWidth() > 0 && v.getHeight() > 0);
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Rect seen = new Rect();
        assertTrue(name + " is off the screen", v.getGlobalVisibleRect(seen));
        assertEquals(name + " is partly off the screen", v.getWidth() * v.getHeight(), seen.width() * seen.height());
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, seen.exactCenterX(), seen.exactCenterY(), 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout() + 10));
        assertTrue(name + " is not reached by a touch at its centre", v.isPressed());
        t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, seen.exactCenterX(), seen.exactCenterY(), 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity activity, int id, String text) {
        View v = shown(activity.getWindow().getDecorView(), id);
        assertTrue(v.getResources().getResourceEntryName(id) + " is 0 px", v.getWidth() > 0 && v.getHeight() > 0);
        ((EditText) v).setText(text);
    }

    /** The first view of the id that is shown (pages of other tabs and rows hidden from view are not). */
    private static View shown(View root, int id) {
        View found = find(root, id);
        assertNotNull(root.getResources().getResourceEntryName(id) + " is not shown", found);
        return found;
    }

    private static View find(View v, int id) {
        if (!v.isShown()) {
            return null;
        }
        if (v.getId() == id) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
