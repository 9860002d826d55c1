package com.braberia.dating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.braberia.dating.my.MyDetailAty;
import com.braberia.dating.other.MainActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

/** MyDetailAty, started directly (nothing in the app starts it now): vlogs and stories. */
public class ProfileDetailTest extends ProfileAreaTest {

    @After
    public void forgetVideoFrames() {
        DataSource.setFileDescriptorTransform(null);
        ShadowMediaMetadataRetriever.reset();
    }

    private MyDetailAty detail() {
        MainActivity main = myTab();
        MyDetailAty detail = launch(MyDetailAty.class);
        waitFor("the vlog tab", () -> detail.findViewById(R.id.myvlogfg_tab_rv) != null);
        return detail;
    }

    @Test
    public void storiesAreWrittenEditedAndDeleted() {
        MyDetailAty detail = detail();
        click(detail.findViewById(R.id.mydetail_storytab));
        RecyclerView rv = detail.findViewById(R.id.mystoryfg_rv);
        waitFor("the stories", () -> rv.getAdapter().getItemCount() == 4);
        View first = row(detail, rv, 0);
        assertEquals("关于我", text(first.findViewById(R.id.mystoryitem_title)));
        assertEquals("说说你的性格和生活(200字)", text(first.findViewById(R.id.mystoryitem_tip)));
        click(first.findViewById(R.id.mystoryitem_addstory));
        Dialog d = latestDialog();
        ((EditText) d.findViewById(R.id.addstory_dialog_content)).setText("喜欢安静的周末");
        click(d.findViewById(R.id.addstory_dialog_save));
        waitFor("the first answer", () -> text(row(detail, rv, 0).findViewById(R.id.mystoryitem_story1tv)).equals("喜欢安静的周末"));
        click(row(detail, rv, 0).findViewById(R.id.mystoryitem_addstory));
        d = latestDialog();
        ((EditText) d.findViewById(R.id.addstory_dialog_content)).setText("也爱户外");
        click(d.findViewById(R.id.addstory_dialog_save));
        waitFor("the second answer", () -> text(row(detail, rv, 0).findViewById(R.id.mystoryitem_story2tv)).equals("也爱户外"));
        click(row(detail, rv, 0).findViewById(R.id.mystoryitem_story1delete));
        waitFor("the save", ProfileAreaTest::requestsDone);

        MyDetailAty again = launch(MyDetailAty.class);
        waitFor("the vlog tab", () -> again.findViewById(R.id.myvlogfg_tab_rv) != null);
        click(again.findViewById(R.id.mydetail_storytab));
        RecyclerView rv2 = again.findViewById(R.id.mystoryfg_rv);
        waitFor("the stories", () -> rv2.getAdapter().getItemCount() == 4);
        View saved = row(again, rv2, 0);
        assertEquals("也爱户外", text(saved.findViewById(R.id.mystoryitem_story1tv)));
        assertEquals(View.GONE, saved.findViewById(R.id.mystoryitem_story2ll).getVisibility());
    }

    @Test
    public void aVlogVideoIsUploadedWithItsCoverAndDeleted() throws IOException {
        MyDetailAty detail = detail();
        grantMedia();
        RecyclerView tabs = detail.findViewById(R.id.myvlogfg_tab_rv);
        waitFor("the vlog topics", () -> tabs.getAdapter().getItemCount() == 3);
        RecyclerView videos = firstPage(detail);
        assertEquals(1, videos.getAdapter().getItemCount());

        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        }
        DataSource.setFileDescriptorTransform((fd, offset) -> "picked-video");
        Bitmap frame = Bitmap.createBitmap(32, 48, Bitmap.Config.ARGB_8888);
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource("picked-video"), 1, frame);
        click(row(detail, videos, 0).findViewById(R.id.vlogvideoitem_upload));
        tapLater(latestDialog().findViewById(R.id.spv_album));
        pick(video);
        waitFor("the vlog save", () -> videos.getAdapter().getItemCount() == 2 && requestsDone());
        assertTrue(server.store.files.keySet().stream().anyMatch(k -> k.startsWith("xinmi-app/vlog/video/android/")));
        assertTrue(server.store.files.keySet().stream().anyMatch(k -> k.startsWith("xinmi-app/vlog/videoCover/android/")));

        RecyclerView saved = firstPage(launch(MyDetailAty.class));
        waitFor("the saved video", () -> saved.getAdapter().getItemCount() == 2);
        click(row((android.app.Activity) saved.getContext(), saved, 0).findViewById(R.id.vlogvideoitem_delete));
        waitFor("the save", ProfileAreaTest::requestsDone);
        waitFor("the files' removal", () -> {
            synchronized (server.store) { // the server removes them on its own thread
                return server.store.files.keySet().stream().noneMatch(k -> k.startsWith("xinmi-app/vlog/"));
            }
        });
        RecyclerView after = firstPage(launch(MyDetailAty.class));
        waitFor("the emptied vlog", () -> after.getAdapter().getItemCount() == 1);
    }

    @Test
    public void grantingTheAskedPermissionOpensTheVlogAlbumSheet() {
        MyDetailAty detail = detail();
        RecyclerView videos = firstPage(detail);
        click(row(detail, videos, 0).findViewById(R.id.vlogvideoitem_upload));
        click(latestDialog().findViewById(R.id.privacy_dialog_know));
        // the user allows what the system asks for; the system answers through the activity
        ShadowActivity.PermissionsRequest asked = shadowOf(detail).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        int[] granted = new int[asked.requestedPermissions.length]; // all PERMISSION_GRANTED (0)
        detail.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(latestDialog() instanceof BottomSheetDialog);
        assertTrue(latestDialog().isShowing());
        assertNotNull(latestDialog().findViewById(R.id.spv_album));
    }

    /** The video list of the first vlog topic. */
    private static RecyclerView firstPage(MyDetailAty detail) {
        waitFor("the first topic's page", () -> { layout(detail); return detail.findViewById(R.id.myvlogpager_rv) != null; });
        return detail.findViewById(R.id.myvlogpager_rv);
    }
}
