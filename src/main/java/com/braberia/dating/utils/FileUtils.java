package com.braberia.dating.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import com.braberia.dating.other.XMApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Local files for uploads: turning a picker path into a readable file, and writing bitmaps out.
 */
public class FileUtils {

    /**
     * A readable file for a path from the media picker. Plain paths (and file:// URIs) are used as
     * they are. content:// URIs, which the picker returns on Android 10 and later, are copied into
     * the app's cache first. The copy's name keeps the original extension, so callers can take the
     * extension from getName().
     */
    public static File getFileFromPath(String path) {
        if (path == null) {
            return null;
        }
        if (path.startsWith(ContentResolver.SCHEME_CONTENT + "://")) {
            return copyContentToCache(Uri.parse(path));
        }
        if (path.startsWith(ContentResolver.SCHEME_FILE + "://")) {
            return new File(Uri.parse(path).getPath());
        }
        return new File(path);
    }

    private static File copyContentToCache(Uri uri) {
        Context context = XMApplication.application;
        ContentResolver resolver = context.getContentResolver();
        String name = queryDisplayName(resolver, uri);
        if (name == null || name.isEmpty()) {
            name = "file";
        }
        if (name.lastIndexOf('.') < 0) {
            String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
            name = name + "." + (extension == null ? "jpg" : extension);
        }
        File dir = new File(context.getCacheDir(), "picked");
        dir.mkdirs();
        // The time prefix keeps two picks with the same display name apart.
        File file = new File(dir, System.nanoTime() + "_" + name);
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in != null) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } else {
                throw new IOException("Cannot open " + uri);
            }
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
        }
        return file;
    }

    private static String queryDisplayName(ContentResolver resolver, Uri uri) {
        try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Writes the bitmap as a JPEG (quality 100) named "<millis>.jpg" in the app's cache and returns
     * that file.
     */
    public static File saveBitmapFile(Bitmap bitmap) {
        File dir = new File(XMApplication.application.getCacheDir(), "image");
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
        }
        return file;
    }
}
