package com.braberia.dating;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.braberia.dating.login.LoginAty;
import com.braberia.dating.login.PrivacyAty;
import com.braberia.dating.login.SplashAty;
import com.braberia.dating.other.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.junit.Test;

/**
 * The README's start command (not a test: surefire's default includes (Test*, *Test, *Tests,
 * *TestCase) do not match its name, so a plain "mvn test" never runs it):
 *
 *     mvn -B -q test -Dtest=StartProgram
 *
 * Starts the stand-in server, then the app under Robolectric with the real XMApplication from its
 * launcher activity SplashAty; agrees to the privacy terms, logs the sample user (13900000000) in
 * through the login screens with the SMS code the server issued, opens the five tabs, and prints
 * what each screen shows (the activity or dialog and its visible texts).
 */
public class StartProgram extends AppTest {

    private static final Logger HTTP_LOG = Logger.getLogger("OkGo");

    @Test
    public void start() {
        HTTP_LOG.setLevel(Level.WARNING); // the requests' log would drown the screens
        say("stand-in server at " + server.base());

        SplashAty splash = launch(SplashAty.class);
        show("SplashAty", splash);
        Dialog privacyDialog = latestDialog();
        show("SplashAty: privacy dialog", privacyDialog);
        click(privacyDialog.findViewById(R.id.privacy_dialog_agree));
        Dialog notice = latestDialog();
        show("SplashAty: notice dialog", notice);
        click(notice.findViewById(R.id.dialog_forbidden_close));

        PrivacyAty privacy = follow(splash, PrivacyAty.class);
        waitFor("the match counter", () -> privacy.<androidx.recyclerview.widget.RecyclerView>findViewById(R.id.privacy_rv).getAdapter() != null);
        show("PrivacyAty", privacy);
        click(privacy.findViewById(R.id.privacy_ll));
        click(privacy.findViewById(R.id.privacy_next));

        LoginAty login = follow(privacy, LoginAty.class);
        show("LoginAty", login);
        ((EditText) login.findViewById(R.id.loginaty_phone)).setText(SAMPLE_PHONE);
        click(login.findViewById(R.id.loginaty_getcode));
        waitFor("the SMS code", () -> server.store.smsCodes.containsKey(SAMPLE_PHONE));
        String code = server.store.smsCodes.get(SAMPLE_PHONE);
        waitFor("the countdown", () -> login.findViewById(R.id.loginaty_codetip).getVisibility() == View.VISIBLE);
        say("(the server sent the SMS code " + code + " to " + SAMPLE_PHONE + ")");
        ((EditText) login.findViewById(R.id.loginaty_code)).setText(code);
        show("LoginAty (code requested and entered)", login);
        click(login.findViewById(R.id.loginaty_login));

        MainActivity main = follow(login, MainActivity.class);
        int[] buttons = {R.id.mainaty_home_button, R.id.mainaty_store_button, R.id.mainaty_msg_button,
                R.id.mainaty_my_button, R.id.mainaty_video_button};
        String[] tags = {"homeFragment", "findFragment", "msgFragment", "myFragment", "miVideoFragment"};
        for (int i = 0; i < buttons.length; i++) {
            click(main.findViewById(buttons[i]));
            settle();
            settle();
            Fragment tab = main.getSupportFragmentManager().findFragmentByTag(tags[i]);
            layout(main.getWindow().getDecorView());
            show("MainActivity, tab " + tab.getClass().getSimpleName(), tab.getView());
        }
        show("MainActivity: tab bar", main.findViewById(R.id.mainaty_tabll));
        say("logged in as " + com.braberia.dating.utils.SPUtils.getUserInfo().getNickname()
                + " (user " + com.braberia.dating.utils.SPUtils.getUserId() + ")");
    }

    private static void show(String title, Activity a) {
        layout(a.getWindow().getDecorView());
        show(title, a.getWindow().getDecorView());
    }

    private static void show(String title, Dialog d) {
        layout(d.getWindow().getDecorView());
        show(title, d.getWindow().getDecorView());
    }

    private static void show(String title, View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        say("");
        say("== " + title);
        for (String t : texts) {
            say("   " + t);
        }
    }

    /** The texts of the visible TextViews (an empty field shows its hint in brackets). */
    private static void collect(View v, List<String> out) {
        if (v == null || v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            TextView tv = (TextView) v;
            String t = tv.getText().toString().trim();
            if (t.isEmpty() && tv.getHint() != null) {
                t = "[" + tv.getHint() + "]";
            }
            if (!t.isEmpty()) {
                out.add(t.replace('\n', ' '));
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /** Lays the views out on a phone-sized screen, so lists create their rows. */
    private static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
    }

    private static void say(String line) {
        System.out.println(line);
    }
}
