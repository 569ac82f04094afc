/*
 * Small file helpers used by the save and export screens. Text is written in append mode, so
 * callers that want a replacement delete the file first with deleteFile. getFileContent reads a
 * whole file back as UTF-8, and Bitmap2Bytes encodes a bitmap as PNG bytes in memory.
 */
package com.soldevex.yyzh.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class FileUtils {

    public static void deleteFile(File file) {
        if (file.exists()) {
            // The result of delete is ignored.
            file.delete();
        }
    }

    /**
     * Appends content to dirPath + fileName (plain concatenation), creating dirPath first.
     */
    public static void writeTxtToFile(String content, String dirPath, String fileName) {
        new File(dirPath).mkdirs();
        // true opens the file in append mode; the path is dirPath + fileName, so dirPath must end
        // with a separator.
        try (FileOutputStream out = new FileOutputStream(dirPath + fileName, true)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static String getFileContent(File file) {
        try (FileInputStream in = new FileInputStream(file)) {
            return new String(FileUtilsToQ.Companion.readBinaryStream(in, 0), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            // An unreadable file gives the same "" as an empty one.
            return "";
        }
    }

    public static byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }
}
