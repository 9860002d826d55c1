package com.braberia.dating;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.braberia.dating.other.MainActivity;
import com.braberia.dating.utils.TencentModeration;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;

/** Helpers of the my-tab tests. */
public abstract class ProfileAreaTest extends AppTest {

    @After
    public void passAllContent() {
        TencentModeration.setReviewer(null);
    }

    /** The sample user's id on the server. */
    protected String self() {
        return server.store.userOfPhone.get(SAMPLE_PHONE);
    }

    /** Logs the sample user in and opens the my tab once its header has loaded. */
    protected MainActivity myTab() {
        MainActivity main = loginSample();
        click(main.findViewById(R.id.mainaty_my_button));
        waitFor("the my tab's header", () -> !text(main.findViewById(R.id.myfg_username)).isEmpty());
        return main;
    }

    /**
     * Like AppTest.follow, but the intent travels through a Parcel as on a phone, so the started
     * screen gets its own copies of the lists in the extras.
     */
    protected static <T extends Activity> T follow(Activity from, Class<T> next) {
        android.content.Intent[] found = new android.content.Intent[1];
        waitFor(next.getSimpleName() + " to start", () -> {
            android.content.Intent i;
            while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(next.getName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return org.robolectric.Robolectric.buildActivity(next, parceled(found[0])).setup().get();
    }

    protected static android.content.Intent parceled(android.content.Intent intent) {
        if (intent == null) {
            return null;
        }
        android.os.Parcel p = android.os.Parcel.obtain();
        try {
            intent.writeToParcel(p, 0);
            p.setDataPosition(0);
            return android.content.Intent.CREATOR.createFromParcel(p);
        } finally {
            p.recycle();
        }
    }

    /**
     * Taps a button that opens the picture selector. The selector ignores a second opening within
     * 600 ms of its static last-tap time, which outlives a test while the test clock restarts, so
     * that time is put back first.
     */
    protected static void tapLater(View v) {
        try {
            java.lang.reflect.Field last = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, Long.MIN_VALUE / 2);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        click(v);
    }

    /** Taps a view of the screen and starts the screen it opens. */
    protected static <T extends Activity> T open(Activity from, int viewId, Class<T> next) {
        click(from.findViewById(viewId));
        return follow(from, next);
    }

    /** Lays the screen out (a frame), so lists bind their rows. */
    protected static void layout(Activity a) {
        layout(a.getWindow().getDecorView());
    }

    protected static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** Row i of a list, after a layout pass. */
    protected static View row(Activity a, RecyclerView rv, int i) {
        layout(a);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
        return h == null ? null : h.itemView;
    }

    /** The first view below root whose text is the given text. */
    protected static View withText(View root, String text) {
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** Taps the row (or tag) of a screen that shows the given text. */
    protected static void tap(Activity a, String text) {
        tap(a.getWindow().getDecorView(), text);
    }

    /** Taps the view below root (a screen's or a dialog's window) that shows the given text. */
    protected static void tap(View root, String text) {
        layout(root);
        View v = withText(root, text);
        if (v == null) {
            throw new AssertionError("nothing shows " + text);
        }
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        click(v);
    }

    protected static void grantMedia() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** A picture file on the phone, one colour. */
    protected static File picture(String name, int color) {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap b = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return f;
    }

    /** The user picks these files in the picture selector the screen opened. */
    protected static void pick(File... files) {
        ArrayList<LocalMedia> result = new ArrayList<>();
        for (File f : files) {
            LocalMedia m = new LocalMedia();
            m.setPath(f.getAbsolutePath());
            m.setRealPath(f.getAbsolutePath());
            result.add(m);
        }
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Hands the finished child's result back to the screen that started it for a result. */
    protected static void returnResult(Activity caller, Activity child) {
        shadowOf(caller).receiveResult(child.getIntent(), shadowOf(child).getResultCode(),
                parceled(shadowOf(child).getResultIntent()));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** True once every request the app sent (through OkGo) has been answered. */
    protected static boolean requestsDone() {
        okhttp3.Dispatcher d = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
        return d.runningCallsCount() == 0 && d.queuedCallsCount() == 0;
    }

    /** The bytes the server keeps for one of its file URLs. */
    protected byte[] served(String url) {
        return server.store.files.get(url.substring(url.indexOf("/files/") + "/files/".length()));
    }
}
