/*
 * Two static helpers. One parses a date string with a caller's pattern and returns 0 when parsing
 * fails. The other writes a bitmap as a PNG into the shared Pictures collection, using MediaStore
 * on Android 10 and later and a direct file plus a media scan before that.
 */
package com.soldevex.yyzh.utils;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public class CommonUtils {

    /**
     * Milliseconds of date read with pattern, 0 if it cannot be parsed.
     */
    public static long getTimeStamp(String date, String pattern) {
        try {
            // Parsed in the device's default time zone and locale.
            return new SimpleDateFormat(pattern).parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            // 0 is also the epoch, so callers cannot tell a failed parse from that instant.
            return 0;
        }
    }

    /**
     * Saves bmp as a PNG in the gallery: through MediaStore from Android 10 on, else into Pictures
     * followed by a media scan.
     */
    public static void saveBitmap2file(Bitmap bmp, Context context) {
        // A millisecond timestamp name keeps separate saves from colliding.
        String fileName = System.currentTimeMillis() + ".png";
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                    // PNG is lossless, so the quality argument of 100 has no effect.
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            } else {
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                dir.mkdirs();
                File file = new File(dir, fileName);
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                // The scan broadcast makes the gallery list the new file on versions before
                // Android 10.
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            }
        } catch (Exception e) {
            // Every failure is printed and swallowed; the caller gets no result either way.
            e.printStackTrace();
        }
    }
}
