package com.braberia.dating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.braberia.dating.my.AuthDetailAty;
import com.braberia.dating.my.AuthNameAty;
import com.braberia.dating.my.MyAuthAty;
import com.braberia.dating.other.MainActivity;
import com.braberia.dating.utils.SPUtils;

import java.time.Duration;

import org.junit.Test;

/** My tab: verification — real name, education, car and house. */
public class ProfileAuthTest extends ProfileAreaTest {

    private MyAuthAty auth(MainActivity main) {
        MyAuthAty auth = open(main, R.id.myfg_auth, MyAuthAty.class);
        waitFor("the verifications", () -> ((RecyclerView) auth.findViewById(R.id.myauthaty_recyclerview)).getAdapter().getItemCount() == 4);
        return auth;
    }

    /** The button of verification row i (0 real name, 1 education, 2 car, 3 house). */
    private static String button(MyAuthAty auth, int i) {
        return text(row(auth, auth.findViewById(R.id.myauthaty_recyclerview), i).findViewById(R.id.myauth_item_btntv));
    }

    private static void tapButton(MyAuthAty auth, int i) {
        click(row(auth, auth.findViewById(R.id.myauthaty_recyclerview), i).findViewById(R.id.myauth_item_btn));
    }

    @Test
    public void realNameIsVerifiedThroughTheFaceCheckBeforeTheOthers() {
        MainActivity main = myTab();
        MyAuthAty auth = auth(main);
        assertEquals("立即认证", button(auth, 0));
        tapButton(auth, 1);
        assertEquals("为保障信息真实，开始认证前需先完成实名认证", text(latestDialog().findViewById(R.id.dialog_match_content)));
        click(latestDialog().findViewById(R.id.dialog_match_ok));
        AuthNameAty name = follow(auth, AuthNameAty.class);
        click(name.findViewById(R.id.topiclistaty_auth));
        assertEquals("请输入真实姓名！", latestToast());
        ((EditText) name.findViewById(R.id.topiclistaty_name)).setText("张三");
        ((EditText) name.findViewById(R.id.topiclistaty_cardid)).setText("33010619960520123X");
        click(name.findViewById(R.id.topiclistaty_auth));
        waitFor("the verification", name::isFinishing);
        assertEquals("实名认证成功！", latestToast());
        assertTrue(server.store.user(self()).get("isReal").getAsBoolean());
        assertTrue(SPUtils.getUserInfo().isIsReal());
        MyAuthAty again = auth(main);
        assertEquals("已认证", button(again, 0));
    }

    @Test
    public void aMalformedIdCardIsRefusedByTheServer() {
        MainActivity main = myTab();
        MyAuthAty auth = auth(main);
        tapButton(auth, 0);
        AuthNameAty name = follow(auth, AuthNameAty.class);
        ((EditText) name.findViewById(R.id.topiclistaty_name)).setText("张三");
        ((EditText) name.findViewById(R.id.topiclistaty_cardid)).setText("12345");
        click(name.findViewById(R.id.topiclistaty_auth));
        waitFor("the refusal", () -> "姓名或身份证号有误".equals(latestToast()));
        assertTrue(!server.store.user(self()).get("isReal").getAsBoolean());
    }

    @Test
    public void certificatePhotosAreUploadedForReview() {
        server.store.user(server.store.userOfPhone.get(SAMPLE_PHONE)).addProperty("isReal", true);
        MainActivity main = myTab();
        grantMedia();
        String[] names = {"学历认证", "车辆认证", "房产认证"};
        String[] folders = {"education", "car", "house"};
        for (int i = 1; i <= 3; i++) {
            MyAuthAty auth = auth(main);
            tapButton(auth, i);
            AuthDetailAty detail = follow(auth, AuthDetailAty.class);
            assertEquals(names[i - 1], text(detail.findViewById(R.id.authdetail_title)));
            click(detail.findViewById(R.id.authdetail_commitbtn));
            assertEquals("请上传认证图片！", latestToast());
            click(detail.findViewById(R.id.authdetail_uppicrl));
            tapLater(latestDialog().findViewById(R.id.spv_album));
            pick(picture("cert" + i + ".png", Color.GRAY));
            click(detail.findViewById(R.id.authdetail_commitbtn));
            click(latestDialog().findViewById(R.id.dialog_match_ok));
            waitFor("the submission", () -> latestDialog() != null && latestDialog().findViewById(R.id.commitsuc_tv) != null
                    && latestDialog().isShowing());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertTrue(detail.isFinishing());
            String folder = folders[i - 1];
            assertTrue(server.store.files.keySet().stream().anyMatch(k -> k.startsWith("xinmi-app/authentication/" + folder + "/image/android/")));
            assertEquals("审核中", button(auth(main), i));
        }
    }
}
