package com.braberia.dating;

import static com.braberia.dating.SettingsListsTest.count;
import static com.braberia.dating.SettingsListsTest.layout;
import static com.braberia.dating.SettingsListsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioRecord;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.braberia.dating.find.AddTopicTagAty;
import com.braberia.dating.find.FindPagerFragment;
import com.braberia.dating.my.AuthNameAty;
import com.braberia.dating.my.DrawAty;
import com.braberia.dating.my.NewsAty;
import com.braberia.dating.my.SendAudioAty;
import com.braberia.dating.my.SendPhotoAty;
import com.braberia.dating.my.SendVideoAty;
import com.braberia.dating.other.Constant;
import com.braberia.dating.other.MainActivity;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** My posts (NewsAty) and posting photos, a video, a voice clip and a drawing. */
public class SettingsPostTest extends AppTest {

    /**
     * The microphone for the voice test: a 440 Hz tone delivered at the pace of real recording.
     * (Robolectric's own AudioRecord shadow sizes 16-bit stereo buffers for mono, 22050 bytes,
     * which AudioRecord itself refuses; a device answers whole frames.)
     */
    @Implements(AudioRecord.class)
    public static class Microphone {
        private long frame;

        @Implementation
        protected static int native_get_min_buff_size(int sampleRate, int channels, int format) {
            return sampleRate / 10 * channels * 2;
        }

        @Implementation
        protected int native_start(int syncEvent, int sessionId) {
            return AudioRecord.SUCCESS;
        }

        @Implementation
        protected int native_read_in_byte_array(byte[] data, int offset, int size, boolean blocking) {
            for (int i = 0; i + 3 < size; i += 4) {
                short v = (short) (8000 * Math.sin(2 * Math.PI * 440 * frame++ / 44100.0));
                data[offset + i] = data[offset + i + 2] = (byte) v;
                data[offset + i + 1] = data[offset + i + 3] = (byte) (v >> 8);
            }
            try {
                Thread.sleep(Math.max(1, size * 1000L / 176400));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            return size;
        }
    }

    private MainActivity main;

    private String me() {
        return server.store.userOfPhone.get(SAMPLE_PHONE);
    }

    /** The newest post the sample user made through the server. */
    private JsonObject newestPost() {
        JsonObject last = null;
        for (JsonObject p : server.store.posts.values()) {
            if (p.get("userId").getAsString().equals(me())) {
                last = p;
            }
        }
        return last;
    }

    /** Logs in a real-name user and opens 我的动态. */
    private NewsAty myNews() {
        server.store.user(me()).addProperty("isReal", true);
        main = loginSample();
        NewsAty news = SettingsTest.openFromMyTab(main, R.id.myfg_news, NewsAty.class);
        waitFor("my posts", () -> count(news.findViewById(R.id.newsaty_recyclerView)) == 1);
        return news;
    }

    /** Picks a post type in NewsAty's dialog, agrees to the rules and opens the composer. */
    private static <T extends Activity> T compose(NewsAty news, int typeRow, Class<T> composer) {
        click(news.findViewById(R.id.newsaty_pushbtn));
        Dialog d = latestDialog();
        click(d.findViewById(typeRow));
        click(d.findViewById(R.id.newstype_privacyll));
        click(d.findViewById(R.id.newstype_ok));
        return follow(news, composer);
    }

    /** Adds the hottest topic through AddTopicTagAty and returns its name. */
    private static String addTopic(Activity composer, int addButton) {
        click(composer.findViewById(addButton));
        AddTopicTagAty add = follow(composer, AddTopicTagAty.class);
        RecyclerView rv = add.findViewById(R.id.addtopictag_topicrv);
        waitFor("the topics", () -> count(rv) > 0);
        View name = row(add, rv, 0).findViewById(R.id.recommend_topic_name);
        String topic = text(name).replace("#", "").trim();
        click(name);
        click(add.findViewById(R.id.addtopictag_ok));
        shadowOf(composer).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        return topic;
    }

    private static String title(JsonObject post) {
        return post.getAsJsonArray("titles").size() == 0 ? ""
                : post.getAsJsonArray("titles").get(0).getAsJsonObject().get("title").getAsString();
    }

    private static File png(Activity a, String name) throws IOException {
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.rgb(255, 114, 181));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        File f = new File(a.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(bytes.toByteArray());
        }
        return f;
    }

    @Test
    public void myPostsAndAnotherUsersPostsLikeOneAndPostingNeedsRealName() {
        MainActivity main = loginSample();
        NewsAty news = SettingsTest.openFromMyTab(main, R.id.myfg_news, NewsAty.class);
        RecyclerView rv = news.findViewById(R.id.newsaty_recyclerView);
        waitFor("my posts", () -> count(rv) == 1);
        assertEquals("我的动态(1)", text(news.findViewById(R.id.commontitlebar_title)));
        View post = row(news, rv, 0);
        assertEquals("第一次发动态，多多关照", text(post.findViewById(R.id.newsatyitem_content)));
        click(post.findViewById(R.id.newsatyitem_praisell));
        waitFor("the like", () -> "1".equals(text(row(news, rv, 0).findViewById(R.id.newsatyitem_praisetv))));
        assertTrue(newestPost().getAsJsonArray("likedBy").toString().contains(me()));

        click(news.findViewById(R.id.newsaty_pushbtn));
        click(latestDialog().findViewById(R.id.dialog_match_ok));
        assertEquals(AuthNameAty.class.getName(), shadowOf(news).getNextStartedActivity().getComponent().getClassName());

        // another user's posts, as UserHomeAty opens them
        Intent other = new Intent(main, NewsAty.class);
        other.putExtra("otherUserId", server.store.userOfPhone.get("13800000001"));
        other.putExtra("otherUserName", "小雨");
        NewsAty hers = launch(NewsAty.class, other);
        RecyclerView herRv = hers.findViewById(R.id.newsaty_recyclerView);
        waitFor("her posts", () -> count(herRv) == 4);
        assertEquals("TA的动态(4)", text(hers.findViewById(R.id.commontitlebar_title)));
        assertEquals(View.GONE, hers.findViewById(R.id.newsaty_pushbtn).getVisibility());
    }

    @Test
    public void photoPostWithTopicIsUploadedAndShowsInMyPostsAndTheFindFeed() throws IOException {
        NewsAty news = myNews();
        click(news.findViewById(R.id.newsaty_pushbtn));
        click(latestDialog().findViewById(R.id.newstype_picll));
        click(latestDialog().findViewById(R.id.newstype_ok));
        assertEquals("请同意《心觅社区发布公约》", latestToast());
        click(latestDialog().findViewById(R.id.newstype_cancel));
        SendPhotoAty send = compose(news, R.id.newstype_picll, SendPhotoAty.class);
        String topic = addTopic(send, R.id.sendphoto_addtopic);

        SettingsTest.readyPicker();
        layout(send);
        click(((android.widget.GridView) send.findViewById(R.id.sendphoto_gridview)).getChildAt(0)
                .findViewById(R.id.sendtopic_gv_rootview));
        click(latestDialog().findViewById(R.id.spv_album));
        SettingsTest.pickMedia(png(send, "p1.png").getPath(), png(send, "p2.png").getPath());
        ((EditText) send.findViewById(R.id.sendphoto_content)).setText("周末的湖边");
        click(send.findViewById(R.id.sendphoto_send));
        waitFor("the post", send::isFinishing);
        assertEquals("提交成功！", latestToast());

        JsonObject post = newestPost();
        assertEquals("1", post.get("contentType").getAsString());
        assertEquals("周末的湖边", post.get("content").getAsString());
        assertEquals(2, post.getAsJsonArray("contentLink").size());
        assertTrue(post.getAsJsonArray("contentLink").get(0).getAsString().contains("/files/xinmi-app/answer-Topic/image/android/"));
        assertEquals(topic, title(post));

        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) news.findViewById(R.id.newsaty_refreshLayout)).autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        RecyclerView rv = news.findViewById(R.id.newsaty_recyclerView);
        waitFor("the new post in my posts", () -> count(rv) == 2);
        assertEquals("周末的湖边", text(row(news, rv, 0).findViewById(R.id.newsatyitem_content)));

        // the find tab's feed (动态) shows it first
        click(main.findViewById(R.id.mainaty_store_button));
        click(main.findViewById(R.id.findfg_findtab));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView[] feed = new RecyclerView[1];
        waitFor("the post first in the find feed", () -> {
            layout(main);
            for (Fragment f : fragments(main.getSupportFragmentManager())) {
                if (f instanceof FindPagerFragment && f.getView() != null
                        && Constant.HOME_NEWS.equals(f.getArguments().getString("url"))) {
                    feed[0] = f.getView().findViewById(R.id.findpager_recyclerView);
                }
            }
            View first = feed[0] == null || count(feed[0]) == 0 ? null : row(main, feed[0], 0);
            return first != null && "周末的湖边".equals(text(first.findViewById(R.id.finditemview_content)));
        });
    }

    @Test
    public void videoPostUploadsTheVideoAndItsFirstFrame() throws IOException {
        NewsAty news = myNews();
        SendVideoAty send = compose(news, R.id.newstype_videoll, SendVideoAty.class);
        SettingsTest.readyPicker();
        click(send.findViewById(R.id.sendvideo_photorl));
        click(latestDialog().findViewById(R.id.spv_album));
        // Robolectric decodes no video, so the clip's bytes are a still frame Glide can take as its first frame
        SettingsTest.pickMedia(png(send, "clip.mp4").getPath());
        assertEquals(View.VISIBLE, send.findViewById(R.id.sendvideo_play).getVisibility());
        ((EditText) send.findViewById(R.id.sendvideo_content)).setText("夜跑的江边");
        waitFor("the first frame", () -> {
            click(send.findViewById(R.id.sendvideo_send));
            return !"视频处理中，请稍后...".equals(latestToast());
        });
        waitFor("the post", send::isFinishing);
        JsonObject post = newestPost();
        assertEquals("2", post.get("contentType").getAsString());
        assertEquals("夜跑的江边", post.get("content").getAsString());
        assertTrue(post.getAsJsonArray("contentLink").get(0).getAsString().contains("/files/xinmi-app/news/video/android/"));
        assertTrue(post.get("cover").getAsString().contains("/files/xinmi-app/news/videoCover/android/"));
    }

    @Test
    @Config(shadows = Microphone.class)
    public void voicePostIsRecordedConvertedToWavPlayedBackAndPosted() throws IOException {
        SettingsTest.readyPicker();
        NewsAty news = myNews();
        SendAudioAty send = compose(news, R.id.newstype_audioll, SendAudioAty.class);
        assertEquals(View.GONE, send.findViewById(R.id.sendaudio_button_play).getVisibility());
        click(send.findViewById(R.id.sendaudio_send));
        assertEquals("声音未录制！", latestToast());
        View record = send.findViewById(R.id.sendaudio_button_record);
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        waitFor("4 seconds of recording", () -> text(send.findViewById(R.id.sendaudio_timetv)).startsWith("00:04"));
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
        File wav = new File(send.getCacheDir(), "sound/myvoice.wav");
        assertTrue("wav of " + wav.length() + " bytes", wav.length() > 44 + 3 * 176400L);
        assertEquals(View.VISIBLE, send.findViewById(R.id.sendaudio_button_play).getVisibility());

        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(send, Uri.fromFile(wav)), new ShadowMediaPlayer.MediaInfo(4000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(wav.getPath()), new ShadowMediaPlayer.MediaInfo(4000, 0));
        click(send.findViewById(R.id.sendaudio_button_play));
        assertEquals(View.VISIBLE, send.findViewById(R.id.sendaudio_button_stop).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.VISIBLE, send.findViewById(R.id.sendaudio_button_play).getVisibility());

        String topic = addTopic(send, R.id.sendaudio_addtopic);
        click(send.findViewById(R.id.sendaudio_send));
        waitFor("the post", send::isFinishing);
        JsonObject post = newestPost();
        assertEquals("3", post.get("contentType").getAsString());
        assertTrue(Integer.parseInt(post.get("duration").getAsString()) >= 4);
        assertEquals(topic, title(post));
        String key = post.getAsJsonArray("contentLink").get(0).getAsString().replaceFirst(".*/files/", "");
        byte[] uploaded = server.store.files.get(key);
        assertEquals("RIFF", new String(uploaded, 0, 4));
        assertEquals(wav.length(), uploaded.length);
    }

    /** A finger stroke across the board. */
    private static void stroke(View board, float y) {
        board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, y, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 150, y + 40, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 280, y + 80, 0));
    }

    @Test
    public void drawingWithPenAndRubberIsPostedAsAPicture() {
        NewsAty news = myNews();
        DrawAty draw = compose(news, R.id.newstype_drawll, DrawAty.class);
        layout(draw);
        View board = draw.findViewById(R.id.drawaty_boardview);
        assertTrue(board.getWidth() > 0);
        stroke(board, 40);
        click(draw.findViewById(R.id.drawaty_rubberll));
        assertEquals(View.VISIBLE, draw.findViewById(R.id.drawaty_rubber_popll).getVisibility());
        stroke(board, 60);
        click(draw.findViewById(R.id.drawaty_send));
        waitFor("the post", draw::isFinishing);
        assertEquals("提交成功！", latestToast());
        JsonObject post = newestPost();
        assertEquals("4", post.get("contentType").getAsString());
        String key = post.getAsJsonArray("contentLink").get(0).getAsString().replaceFirst(".*/files/", "");
        assertTrue(key.startsWith("xinmi-app/draw/image/android/"));
        assertTrue(server.store.files.get(key).length > 0);
    }
}
