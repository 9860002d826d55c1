package com.braberia.dating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.braberia.dating.my.AlbumAddAty;
import com.braberia.dating.my.AlbumDetailAty;
import com.braberia.dating.my.MyAlbumAty;
import com.braberia.dating.other.Constant;
import com.braberia.dating.other.MainActivity;
import com.braberia.dating.server.StandInServer;
import com.braberia.dating.utils.TencentModeration;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;

/** My tab: the album. */
public class ProfileAlbumTest extends ProfileAreaTest {

    private MyAlbumAty album(MainActivity main) {
        MyAlbumAty album = open(main, R.id.myfg_album, MyAlbumAty.class);
        waitFor("the album", () -> ((RecyclerView) album.findViewById(R.id.myalbum_recycler)).getAdapter().getItemCount() > 0);
        return album;
    }

    private static int shown(MyAlbumAty album) {
        return ((RecyclerView) album.findViewById(R.id.myalbum_recycler)).getAdapter().getItemCount();
    }

    @Test
    public void albumShowsPagesOfTenAndLoadsTheNextAtTheBottom() throws ReflectiveOperationException {
        MyAlbumAty album = album(myTab());
        List<String> pages = pagesAsked();
        assertEquals(10, shown(album));
        assertEquals("共12张照片", text(album.findViewById(R.id.myalbum_totaltv)));
        View root = album.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 100);
        View scroll = album.findViewById(R.id.myalbum_scv);
        scroll.scrollTo(0, 100000);
        scroll.scrollTo(0, 0);
        scroll.scrollTo(0, 100000); // at the bottom again before the reply
        waitFor("the second page", () -> shown(album) == 12);
        scroll.scrollTo(0, 0);
        scroll.scrollTo(0, 100000); // every photo is shown
        repliesLanded();
        assertEquals(List.of("2"), pages);
    }

    /** The pages the album asks the server for from now on. */
    @SuppressWarnings("unchecked")
    private List<String> pagesAsked() throws ReflectiveOperationException {
        Field field = StandInServer.class.getDeclaredField("endpoints");
        field.setAccessible(true);
        StandInServer.Endpoint list = ((Map<String, StandInServer.Endpoint>) field.get(server)).get(StandInServer.pathOf(Constant.ALBUM_LIST));
        List<String> pages = new CopyOnWriteArrayList<>();
        server.on(Constant.ALBUM_LIST, call -> {
            pages.add(call.body.get("current").getAsString());
            return list.handle(call);
        });
        return pages;
    }

    @Test
    public void photosArePickedUploadedAndAddedToTheAlbum() {
        MainActivity main = myTab();
        grantMedia();
        MyAlbumAty album = album(main);
        click(album.findViewById(R.id.myalbum_addbtn));
        tapLater(latestDialog().findViewById(R.id.spv_album));
        pick(picture("a.png", Color.RED), picture("b.png", Color.BLUE));
        AlbumAddAty add = follow(album, AlbumAddAty.class);
        assertEquals(3, ((RecyclerView) add.findViewById(R.id.albumadd_recyclerview)).getAdapter().getItemCount());
        click(add.findViewById(R.id.albumadd_upload));
        waitFor("the upload", add::isFinishing);
        waitFor("the refreshed album", () -> text(album.findViewById(R.id.myalbum_totaltv)).equals("共14张照片"));
        assertEquals(2, server.store.files.keySet().stream().filter(k -> k.startsWith("xinmi-app/library/image/android/" + self() + "_")).count());
    }

    @Test
    public void deletingAPhotoInTheViewerRemovesItFromTheAlbum() {
        MainActivity main = myTab();
        MyAlbumAty album = album(main);
        click(row(album, album.findViewById(R.id.myalbum_recycler), 0).findViewById(R.id.albumphoto_item_photo));
        AlbumDetailAty detail = follow(album, AlbumDetailAty.class);
        click(detail.findViewById(R.id.albumdetail_delete));
        click(latestDialog().findViewById(R.id.dialog_match_ok));
        click(detail.findViewById(R.id.albumdetail_back));
        returnResult(album, detail);
        assertEquals("共11张照片", text(album.findViewById(R.id.myalbum_totaltv)));
        MyAlbumAty again = album(main);
        waitFor("the saved album", () -> text(again.findViewById(R.id.myalbum_totaltv)).equals("共11张照片"));
    }

    /** AlbumAddAty.java:453 — moderation refusals are marked on the refused photo, whatever order the uploads end in. */
    @Test
    public void aRefusedPhotoIsMarkedAndMustBeRemovedBeforeUpload() throws IOException {
        MainActivity main = myTab();
        grantMedia();
        MyAlbumAty album = album(main);
        File big = picture("big.png", Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(big, true)) {
            out.write(new byte[4 << 20]);
        }
        File bad = picture("bad.png", Color.BLACK);
        byte[] badBytes = Files.readAllBytes(bad.toPath());
        TencentModeration.setReviewer((type, url) -> Arrays.equals(served(url), badBytes) ? "图片违规" : null);
        click(album.findViewById(R.id.myalbum_addbtn));
        tapLater(latestDialog().findViewById(R.id.spv_album));
        pick(big, bad, picture("ok.png", Color.WHITE));
        AlbumAddAty add = follow(album, AlbumAddAty.class);
        RecyclerView grid = add.findViewById(R.id.albumadd_recyclerview);
        click(add.findViewById(R.id.albumadd_upload));
        waitFor("the refusal", () -> "图片违规".equals(latestToast()));
        for (int i = 0; i < 3; i++) {
            assertEquals("photo " + i, i == 1 ? View.VISIBLE : View.GONE,
                    row(add, grid, i).findViewById(R.id.albumphoto_item_reasonll).getVisibility());
        }
        click(add.findViewById(R.id.albumadd_upload));
        assertEquals("请删除违规图片！", latestToast());

        click(row(add, grid, 1).findViewById(R.id.albumphoto_item_root));
        AlbumDetailAty detail = follow(add, AlbumDetailAty.class);
        click(detail.findViewById(R.id.albumdetail_delete));
        click(detail.findViewById(R.id.albumdetail_back));
        returnResult(add, detail);
        assertEquals(3, grid.getAdapter().getItemCount());
        click(add.findViewById(R.id.albumadd_upload));
        waitFor("the upload", add::isFinishing);
        waitFor("the refreshed album", () -> text(album.findViewById(R.id.myalbum_totaltv)).equals("共14张照片"));
    }
}
