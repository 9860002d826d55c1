package com.braberia.dating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioRecord;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braberia.dating.message.ChatAty;
import com.braberia.dating.my.MibiPayAty;
import com.braberia.dating.other.MainActivity;
import com.braberia.dating.server.ImHandler;
import com.braberia.dating.server.SocialEndpoints;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The home tab's 心觅波 page: counts, sending, receiving, history. */
public class WaveTest extends AppTest {

    private String sampleId() {
        return server.store.userOfPhone.get(SAMPLE_PHONE);
    }

    private SocialEndpoints.State social() {
        return SocialEndpoints.of(server);
    }

    /** Logs in and opens the home tab's wave page, once its header has loaded. */
    private MainActivity wavePage() {
        MainActivity main = loginSample();
        click(main.findViewById(R.id.homefg_wavetabll));
        waitFor("the wave counts", () -> {
            TextView t = main.findViewById(R.id.wavefg_receive_total);
            return t != null && text(t).contains("/");
        });
        return main;
    }

    @Test
    public void headerShowsFreeCountsAndCoins() {
        server.store.coins.put(sampleId(), 7);
        social().waveUsed(sampleId())[0] = 1;
        MainActivity main = wavePage();
        assertEquals("2/3", text(main.findViewById(R.id.wavefg_send_total)));
        assertEquals("3/3", text(main.findViewById(R.id.wavefg_receive_total)));
        waitFor("the coins", () -> text(main.findViewById(R.id.wavefg_mibi_total)).equals("7"));
    }

    @Test
    public void sendTextWaveForFree() {
        MainActivity main = wavePage();
        click(main.findViewById(R.id.wavefg_tab2tv));
        waitFor("the send page", () -> main.findViewById(R.id.sendwavefg_edittxt) != null);
        ((EditText) main.findViewById(R.id.sendwavefg_edittxt)).setText("今晚一起看星星吗");
        click(main.findViewById(R.id.sendwavefg_sendbtn));
        waitFor("the sent toast", () -> "发送成功！".equals(latestToast()));
        JsonObject w = social().waves.get(social().waves.size() - 1);
        assertEquals(sampleId(), w.get("userId").getAsString());
        assertEquals("今晚一起看星星吗", w.get("text").getAsString());
        assertEquals(1, social().waveUsed(sampleId())[0]);
        assertEquals("", text(main.findViewById(R.id.sendwavefg_edittxt)));
        waitFor("the header to refresh", () -> text(main.findViewById(R.id.wavefg_send_total)).equals("2/3"));
    }

    private MainActivity sendPage() {
        MainActivity main = wavePage();
        click(main.findViewById(R.id.wavefg_tab2tv));
        waitFor("the send page", () -> main.findViewById(R.id.sendwavefg_sendbtn) != null);
        return main;
    }

    private static Dialog tip(String contains) {
        waitFor("a dialog saying " + contains, () -> latestDialog() != null && latestDialog().isShowing()
                && latestDialog().findViewById(R.id.dialog_match_content) != null
                && text(latestDialog().findViewById(R.id.dialog_match_content)).contains(contains));
        return latestDialog();
    }

    @Test
    public void sendImageWaveForOneCoinOnceTheFreeSendsAreUsed() throws Exception {
        server.store.coins.put(sampleId(), 5);
        social().waveUsed(sampleId())[0] = SocialEndpoints.WAVE_SEND_MAX;
        MainActivity main = sendPage();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(main.findViewById(R.id.sendwavefg_imagebtn));
        click(main.findViewById(R.id.sendwavefg_imgrl));
        click(latestDialog().findViewById(R.id.spv_album));
        LocalMedia picked = LocalMedia.create();
        picked.setPath(photo(main).getPath());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(picked);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
        assertEquals(View.VISIBLE, main.findViewById(R.id.sendwavefg_photo).getVisibility());

        click(main.findViewById(R.id.sendwavefg_sendbtn));
        Dialog pay = tip("消耗1心觅币");
        click(pay.findViewById(R.id.dialog_match_ok));
        waitFor("the sent toast", () -> "发送成功！".equals(latestToast()));
        JsonObject w = social().waves.get(social().waves.size() - 1);
        assertEquals(2, w.get("type").getAsInt());
        String link = w.getAsJsonArray("links").get(0).getAsString();
        String key = link.substring(link.indexOf("/files/") + "/files/".length());
        assertTrue(key.startsWith("xinmi-app/newsXinmibo/image/android/" + sampleId() + "_"));
        assertTrue(server.store.files.containsKey(key));
        assertEquals(4, server.store.coins(sampleId()));
        assertEquals(View.GONE, main.findViewById(R.id.sendwavefg_photo).getVisibility());
        waitFor("the header's coins", () -> text(main.findViewById(R.id.wavefg_mibi_total)).equals("4"));
    }

    @Test
    public void sendWithoutFreeSendsOrCoinsOffersTheTopUpScreen() {
        server.store.coins.put(sampleId(), 0);
        social().waveUsed(sampleId())[0] = SocialEndpoints.WAVE_SEND_MAX;
        int waves = social().waves.size();
        MainActivity main = sendPage();
        ((EditText) main.findViewById(R.id.sendwavefg_edittxt)).setText("你好");
        click(main.findViewById(R.id.sendwavefg_sendbtn));
        click(tip("消耗1心觅币").findViewById(R.id.dialog_match_ok));
        click(tip("心觅币余额不足").findViewById(R.id.dialog_match_ok));
        follow(main, MibiPayAty.class);
        assertEquals(waves, social().waves.size());
    }

    /**
     * The microphone: Robolectric's own AudioRecord shadow reports a minimum buffer (22050 bytes for
     * 44.1 kHz stereo 16-bit) that is no whole number of frames, so AudioRecord refuses it. This one
     * answers as a device does and delivers silence at a microphone's pace.
     */
    @Implements(AudioRecord.class)
    public static class Microphone {
        @Implementation
        protected static int native_get_min_buff_size(int sampleRate, int channelCount, int audioFormat) {
            return 4096;
        }

        @Implementation
        protected int native_read_in_byte_array(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
            try {
                Thread.sleep(Math.max(1, sizeInBytes * 1000L / 176_400));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            return sizeInBytes;
        }
    }

    @Test
    @Config(shadows = Microphone.class)
    public void recordAndSendVoiceWave() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        MainActivity main = sendPage();
        click(main.findViewById(R.id.sendwavefg_voicebtn));
        View record = main.findViewById(R.id.sendwavefg_voice_record);
        TextView time = main.findViewById(R.id.sendwavefg_voice_time);
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        waitFor("four seconds of recording", () -> text(time).startsWith("00:04"));
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.sendwavefg_voice_clear).getVisibility());
        File wav = new File(main.getCacheDir(), "sound/myvoice.wav");
        assertTrue(wav.length() > 44);

        click(main.findViewById(R.id.sendwavefg_sendbtn));
        waitFor("the sent toast", () -> "发送成功！".equals(latestToast()));
        JsonObject w = social().waves.get(social().waves.size() - 1);
        assertEquals(3, w.get("type").getAsInt());
        assertEquals("4", w.get("duration").getAsString());
        String link = w.getAsJsonArray("links").get(0).getAsString();
        byte[] stored = server.store.files.get(link.substring(link.indexOf("/files/") + "/files/".length()));
        assertEquals("RIFF", new String(stored, 0, 4, StandardCharsets.US_ASCII));
        assertEquals(View.GONE, main.findViewById(R.id.sendwavefg_voice_clear).getVisibility());
    }

    private static File photo(Activity a) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF80C0E0);
        File f = new File(a.getCacheDir(), "wave-photo.jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    /** Leaves only the given seeded wave for the sample user to receive (1 text, 2 photo, 3 voice). */
    private JsonObject onlyWave(int type) {
        JsonObject left = null;
        for (JsonObject w : social().waves) {
            if (w.get("type").getAsInt() == type && left == null) {
                left = w;
            } else {
                w.getAsJsonArray("receivers").add(sampleId());
            }
        }
        return left;
    }

    @Test
    public void receiveWaveShowsItForFiveSecondsThenReturns() {
        JsonObject wave = onlyWave(1);
        MainActivity main = wavePage();
        TextView receive = main.findViewById(R.id.receviewavefg_receivebtn);
        waitFor("the receive button", receive::hasOnClickListeners);
        assertEquals("接收心觅波", text(receive));
        click(receive);
        View message = main.findViewById(R.id.receviewavefg_msgll);
        waitFor("the wave", () -> message.getVisibility() == View.VISIBLE);
        assertEquals(wave.get("text").getAsString(), text(main.findViewById(R.id.receviewavefg_textmsgtv)));
        assertTrue(social().waveUsed(sampleId())[1] == 1);
        waitFor("the header to refresh", () -> text(main.findViewById(R.id.wavefg_receive_total)).equals("2/3"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(View.GONE, message.getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.receviewavefg_receivell).getVisibility());
    }

    @Test
    public void replyToReceivedWaveGoesToTheSenderByIm() {
        JsonObject wave = onlyWave(3);
        String sender = wave.get("userId").getAsString();
        MainActivity main = wavePage();
        TextView receive = main.findViewById(R.id.receviewavefg_receivebtn);
        waitFor("the receive button", receive::hasOnClickListeners);
        assertEquals("接收心觅波", text(receive));
        click(receive);
        waitFor("the voice wave", () -> main.findViewById(R.id.receviewavefg_audiomsgll).isShown());
        assertEquals("00:05s", text(main.findViewById(R.id.receviewavefg_audiomsgtime)));
        click(main.findViewById(R.id.receviewavefg_replybtn));
        assertTrue(main.findViewById(R.id.receviewavefg_replyll).isShown());
        ((EditText) main.findViewById(R.id.receviewavefg_reply_content)).setText("你的声音很好听");
        click(main.findViewById(R.id.receviewavefg_reply_sendbtn));
        assertEquals("发送成功！", latestToast());
        waitFor("the reply to reach the sender", () -> ImHandler.hasSent(sampleId(), sender));
        assertEquals(View.VISIBLE, main.findViewById(R.id.receviewavefg_receivell).getVisibility());
    }

    @Test
    public void receiveCostsOneCoinWhenFreeOnesAreUsedAndOffersTopUpWithoutCoins() {
        onlyWave(2);
        server.store.coins.put(sampleId(), 1);
        social().waveUsed(sampleId())[1] = SocialEndpoints.WAVE_RECEIVE_MAX;
        MainActivity main = wavePage();
        TextView receive = main.findViewById(R.id.receviewavefg_receivebtn);
        waitFor("the paid receive button", receive::hasOnClickListeners);
        assertEquals("消耗1心觅币接收", text(receive));
        click(receive);
        click(tip("消耗1心觅币").findViewById(R.id.dialog_match_ok));
        waitFor("the photo wave", () -> main.findViewById(R.id.receviewavefg_photo).isShown());
        assertEquals(0, server.store.coins(sampleId()));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        waitFor("the balance to be read again", () -> text(main.findViewById(R.id.wavefg_mibi_total)).equals("0"));
        settle();
        click(receive);
        click(tip("消耗1心觅币").findViewById(R.id.dialog_match_ok));
        click(tip("心觅币余额不足").findViewById(R.id.dialog_match_ok));
        follow(main, MibiPayAty.class);
    }

    /** A wave in the sample user's history, as the server keeps it (sendType 1 sent, 2 received). */
    private void addHistory(int sendType, String peer, int contentType, String content, String link, String duration, long time) {
        JsonObject h = new JsonObject();
        h.addProperty("time", time);
        h.addProperty("sendType", sendType);
        h.addProperty("userId", peer);
        h.addProperty("contentType", contentType);
        h.addProperty("content", content);
        JsonArray links = new JsonArray();
        if (!link.isEmpty()) {
            links.add(link);
        }
        h.add("links", links);
        h.addProperty("duration", duration);
        social().waveHistory.computeIfAbsent(sampleId(), k -> new ArrayList<>()).add(h);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static RecyclerView.ViewHolder bind(RecyclerView rv, int position) {
        RecyclerView.Adapter adapter = rv.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void historyPagesPlaysVoiceAndRepliesInChat() {
        long t = System.currentTimeMillis() - 100_000;
        for (int i = 0; i < 11; i++) {
            addHistory(1, sampleId(), 1, "第" + (i + 1) + "条", "", "", t + i);
        }
        String sender = server.store.userOfPhone.get("13800000003");
        addHistory(2, sender, 3, "", "/files/wave-voice.wav", "5", t + 20);
        MainActivity main = wavePage();
        click(main.findViewById(R.id.wavefg_tab3tv));
        waitFor("the history", () -> main.findViewById(R.id.mywavefg_rv) != null
                && ((RecyclerView) main.findViewById(R.id.mywavefg_rv)).getAdapter().getItemCount() == 10);
        RecyclerView rv = main.findViewById(R.id.mywavefg_rv);
        SmartRefreshLayout refresh = main.findViewById(R.id.mywavefg_refreshLayout);
        settle();
        refresh.autoLoadMore();
        waitFor("the second page", () -> rv.getAdapter().getItemCount() == 12);

        RecyclerView.ViewHolder received = bind(rv, 0);
        assertEquals("接收到的心觅波", text(received.itemView.findViewById(R.id.mywavefgitem_title)));
        assertEquals("00:05s", text(received.itemView.findViewById(R.id.mywavefgitem_voicetime)));
        ImageView play = received.itemView.findViewById(R.id.mywavefgitem_voiceplayicon);
        click(received.itemView.findViewById(R.id.mywavefgitem_voicell));
        assertEquals(R.mipmap.pvaitem_audio_pause, shadowOf(play.getDrawable()).getCreatedFromResId());
        waitFor("the clip to play to its end", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return shadowOf(play.getDrawable()).getCreatedFromResId() == R.mipmap.pvaitem_audio_play;
        });

        assertEquals(View.GONE, bind(rv, 1).itemView.findViewById(R.id.mywavefgitem_replybtn).getVisibility());
        click(received.itemView.findViewById(R.id.mywavefgitem_replybtn));
        Intent chat = started(ChatAty.class);
        assertEquals(sender, chat.getStringExtra("chatId"));
        assertEquals("晴天", chat.getStringExtra("chatName"));
    }

    private static Intent started(Class<?> cls) {
        Intent[] found = new Intent[1];
        waitFor(cls.getSimpleName() + " to start", () -> {
            Intent i;
            while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }
}
