package com.braberia.dating.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.braberia.dating.other.XMApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Smaller images for upload: decoding at a reduced size and saving with a lowered JPEG quality.
 */
public class CompressImageUtils {

    //压缩后的图片最多约 500KB
    private static final int MAX_BYTES = 500 * 1024;

    /**
     * Decode options that keep one pixel in inSampleSize along each side, e.g. 2 gives a quarter of
     * the pixels.
     */
    public static BitmapFactory.Options getBitmapOption(int inSampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = inSampleSize;
        return options;
    }

    /**
     * Saves the bitmap as "<millis>.jpg" in the app's cache. The JPEG quality starts at 100 and
     * drops by 10 until the file is at most about 500 KB, or quality 10 is reached.
     */
    public static File saveBitmapFile(Bitmap bitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (bytes.size() > MAX_BYTES && quality > 10) {
            quality -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        File dir = new File(XMApplication.application.getCacheDir(), "image");
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bytes.writeTo(out);
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
        }
        return file;
    }
}
