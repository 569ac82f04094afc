/*
 * Walks external storage breadth-first on its own thread and posts each audio or video file to the
 * caller's Handler as it is found, ending with a done message; isMedia picks files by name ending
 * alone.
 */
package com.soldevex.yyzh.utils;

import android.os.Environment;
import android.os.Handler;

import com.soldevex.yyzh.data.bean.DocumentDisplayBean;

import java.io.File;
import java.util.LinkedList;

public class ScanFileCountUtil {
    // Audio and video endings, as FindAllFiles.upfolderMethod takes them
    private static final String[] SUFFIXES = {".mp3", ".wav", ".flac", ".opus", ".m4a", ".mp4", ".amr", ".pcm"};

    /**
     * Scans external storage on a new thread: what=1 with a DocumentDisplayBean for each audio or
     * video file found, then what=2 when done.
     */
    public static void scanFile(final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A FIFO queue: directories leave from the front and new ones join at the back, so
                // the walk goes level by level without recursion.
                LinkedList<File> dirs = new LinkedList<>();
                dirs.add(Environment.getExternalStorageDirectory());
                while (!dirs.isEmpty()) {
                    File[] files = dirs.removeFirst().listFiles();
                    // listFiles gives null for unreadable folders; such a folder is skipped and
                    // the scan carries on.
                    if (files == null) {
                        continue;
                    }
                    for (File f : files) {
                        if (f.isDirectory()) {
                            dirs.add(f);
                        } else if (isMedia(f.getName())) {
                            handler.obtainMessage(1, new DocumentDisplayBean(f.getName(), f.getPath())).sendToTarget();
                        }
                    }
                }
                handler.sendEmptyMessage(2);
            }
        }).start();
    }

    private static boolean isMedia(String name) {
        for (String suffix : SUFFIXES) {
            // The match is case-sensitive: "song.MP3" does not end with ".mp3" and is not
            // reported.
            if (name.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }
}
