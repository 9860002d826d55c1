package com.braberia.dating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.braberia.dating.login.PrivacyAty;
import com.braberia.dating.login.SplashAty;

import org.junit.Test;

/** The start (issue: stand-in server and the app's start). */
public class StartTest extends AppTest {

    @Test
    public void firstStartShowsPrivacyDialogThenNoticeThenPrivacyScreen() {
        SplashAty splash = launch(SplashAty.class);
        Dialog privacy = latestDialog();
        assertTrue(privacy.isShowing());
        click(privacy.findViewById(R.id.privacy_dialog_agree));
        Dialog notice = latestDialog();
        assertTrue(notice.isShowing());
        click(notice.findViewById(R.id.dialog_forbidden_close));
        PrivacyAty p = follow(splash, PrivacyAty.class);
        androidx.recyclerview.widget.RecyclerView rv = p.findViewById(R.id.privacy_rv);
        waitFor("match counter", () -> rv.getAdapter() != null);
        assertEquals(4, rv.getAdapter().getItemCount());
    }
}
