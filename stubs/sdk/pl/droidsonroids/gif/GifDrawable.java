// Stand-in for android-gif-drawable's pl.droidsonroids.gif.GifDrawable, whose native GIF decoder
// cannot load on a desktop JVM. The GIF is decoded with Android's own ImageDecoder (an animated
// drawable that loops as the file says, started at once) or, where that is not available,
// BitmapFactory (its first frame).
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public class GifDrawable extends DrawableWrapper implements Animatable {

    public GifDrawable(Resources res, int id) throws IOException {
        super(decode(res, readAll(res.openRawResource(id))));
        start();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    private static Drawable decode(Resources res, byte[] bytes) throws IOException {
        try {
            Drawable drawable = ImageDecoder.decodeDrawable(ImageDecoder.createSource(ByteBuffer.wrap(bytes)));
            if (drawable != null && drawable.getIntrinsicWidth() > 0) {
                return drawable;
            }
        } catch (IOException | RuntimeException | LinkageError e) {
            // fall through to BitmapFactory
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null) {
            throw new IOException("not a decodable image (" + bytes.length + " bytes)");
        }
        return new BitmapDrawable(res, bitmap);
    }

    @Override
    public void start() {
        if (getDrawable() instanceof Animatable) {
            ((Animatable) getDrawable()).start();
        }
    }

    @Override
    public void stop() {
        if (getDrawable() instanceof Animatable) {
            ((Animatable) getDrawable()).stop();
        }
    }

    @Override
    public boolean isRunning() {
        return getDrawable() instanceof Animatable && ((Animatable) getDrawable()).isRunning();
    }
}
