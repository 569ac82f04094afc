/*
 * Scans a file or directory tree for files by extension and posts the matches, as
 * DocumentDisplayBean name and path pairs, to a caller-supplied Handler. One scan filters on
 * suffix alone; the other also accepts a fixed set of audio extensions. Both walk directories
 * breadth-first with a queue local to the call, so calls share no state. A recursive variant
 * prints matching audio paths instead of returning them, and a helper reads a file's duration with
 * a MediaPlayer it creates and releases itself.
 */
package com.soldevex.yyzh.utils;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;

import com.soldevex.yyzh.data.bean.DocumentDisplayBean;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class FindAllFiles {
    //找出当前目录所含的所有文件
    public static void folderMethod(File file, String suffix, Handler handler, int what) {
        //全部文件集合
        LinkedList<File> list = new LinkedList<File>();
        //筛选后的文件集合
        LinkedList<File> resultFile = new LinkedList<File>();

        // A missing path skips the scan but still falls through to post an empty list, so the
        // handler gets a message either way.
        if (file.exists()) {
            //if 不是目录（单个文件）的情况  else 目录的情况
            if (file.listFiles() == null) {
                if (file.getAbsolutePath().endsWith(".txt")) {
                    resultFile.add(file);
                }
            } else {
                //得到的子目录是一个数组 获取源目录下所有的文件
                list.addAll(Arrays.asList(file.listFiles()));
                //循环遍历该集合 若该集合类中有文件夹 则删除 递归至文件集合中只有文件类型
                while (!list.isEmpty()) {
                    // removeFirst with add at the tail makes this a breadth-first walk. For
                    // example, with a root holding a.txt and a directory d that contains b.txt,
                    // and suffix .txt: a.txt is taken first and added, then d is taken and yields
                    // b.txt, giving [a.txt, b.txt].
                    File file1 = list.removeFirst();
                    //筛选后缀为 suffix 的文件
                    if (file1.getAbsolutePath().endsWith(suffix)) {
                        resultFile.add(file1);
                    }

                    //取出该目录下的所有文件
                    File files[] = file1.listFiles();
                    // A null listing means file1 is a plain file or could not be read; it was
                    // already tested above, so the loop moves on.
                    if (files == null) {
                        continue;
                    }
                    for (File f : files) {
                        //子目录继续遍历，文件按后缀筛选
                        if (f.isDirectory()) {
                            list.add(f);
                        } else {
                            // Files inside a directory are matched here and never enqueued, so
                            // each file is tested once.
                            if (f.getAbsolutePath().endsWith(suffix)) {
                                resultFile.add(f);
                            }
                        }
                    }
                }
            }
        } else {
            System.out.println("文件不存在!");
        }
        List<DocumentDisplayBean> documentDisplayBeans = new ArrayList<>();
        // Matches are converted in discovery order, with getName as the title and getPath as the
        // path built from the input File.
        for (File file1 : resultFile) {
            documentDisplayBeans.add(new DocumentDisplayBean(file1.getName(), file1.getPath()));
        }
        // The scan runs on the calling thread; the result is handed to handler under the caller's
        // what code, so one handler can tell several scans apart.
        Message msg = new Message();
        msg.obj = documentDisplayBeans;
        msg.what = what;
        handler.sendMessage(msg);
    }

    //找出当前目录所含的所有音频文件
    public static void upfolderMethod(File file, String suffix, Handler handler, int what) {
        //全部文件集合
        LinkedList<File> list = new LinkedList<File>();
        //筛选后的文件集合
        LinkedList<File> resultFile = new LinkedList<File>();

        if (file.exists()) {
            //if 不是目录（单个文件）的情况  else 目录的情况
            if (file.listFiles() == null) {
                // The single-file case checks only this list, which includes neither suffix nor
                // .mp4, unlike the directory scan below.
                if (file.getAbsolutePath().endsWith(".wav")
                        || file.getAbsolutePath().endsWith(".flac")
                        || file.getAbsolutePath().endsWith(".opus")
                        || file.getAbsolutePath().endsWith(".m4a")
                        || file.getAbsolutePath().endsWith(".mp3")
                        || file.getAbsolutePath().endsWith(".amr")
                        || file.getAbsolutePath().endsWith(".pcm")) {
                    resultFile.add(file);
                }
            } else {
                //得到的子目录是一个数组 获取源目录下所有的文件
                list.addAll(Arrays.asList(file.listFiles()));
                //循环遍历该集合 若该集合类中有文件夹 则删除 递归至文件集合中只有文件类型
                while (!list.isEmpty()) {
                    // This is the same breadth-first queue walk as folderMethod; a path matches if
                    // it ends with suffix or any listed extension, so passing one of those as
                    // suffix adds nothing.
                    File file1 = list.removeFirst();
                    //筛选后缀为 suffix 或音频格式的文件
                    if (file1.getAbsolutePath().endsWith(suffix)
                            || file1.getAbsolutePath().endsWith(".mp3")
                            || file1.getAbsolutePath().endsWith(".wav")
                            || file1.getAbsolutePath().endsWith(".flac")
                            || file1.getAbsolutePath().endsWith(".opus")
                            || file1.getAbsolutePath().endsWith(".m4a")
                            || file1.getAbsolutePath().endsWith(".mp4")
                            || file1.getAbsolutePath().endsWith(".amr")
                            || file1.getAbsolutePath().endsWith(".pcm")) {
                        resultFile.add(file1);
                    }

                    //取出该目录下的所有文件
                    File files[] = file1.listFiles();
                    if (files == null) {
                        continue;
                    }
                    for (File f : files) {
                        //子目录继续遍历，文件按后缀筛选
                        if (f.isDirectory()) {
                            list.add(f);
                        } else {
                            if (f.getAbsolutePath().endsWith(suffix)
                                    || f.getAbsolutePath().endsWith(".mp3")
                                    || f.getAbsolutePath().endsWith(".wav")
                                    || f.getAbsolutePath().endsWith(".flac")
                                    || f.getAbsolutePath().endsWith(".opus")
                                    || f.getAbsolutePath().endsWith(".m4a")
                                    || f.getAbsolutePath().endsWith(".mp4")
                                    || f.getAbsolutePath().endsWith(".amr")
                                    || f.getAbsolutePath().endsWith(".pcm")) {
                                resultFile.add(f);
                            }
                        }
                    }
                }
            }
        } else {
            System.out.println("文件不存在!");
        }
        List<DocumentDisplayBean> documentDisplayBeans = new ArrayList<>();
        for (File file1 : resultFile) {
            documentDisplayBeans.add(new DocumentDisplayBean(file1.getName(), file1.getPath()));
        }
        // The result is posted the same way as in folderMethod, tagged with the caller's what
        // code.
        Message msg = new Message();
        msg.obj = documentDisplayBeans;
        msg.what = what;
        handler.sendMessage(msg);
    }

    /**
     * This walk is depth-first: each directory is printed on entry, and a subdirectory is
     * descended into at the point it appears in the listing, between the matching files printed
     * around it.
     */
    public static void getAllFiles(File dir) {
        System.out.println("dir:" + dir);
        File[] fs = dir.listFiles();
        for (int i = 0; i < fs.length; i++) {
            if (fs[i].isDirectory()) {
                getAllFiles(fs[i]);
            } else {
                if (fs[i].getAbsolutePath().endsWith("mp3") ||
                        fs[i].getAbsolutePath().endsWith(".wav") ||
                        fs[i].getAbsolutePath().endsWith(".flac") ||
                        fs[i].getAbsolutePath().endsWith(".opus") ||
                        fs[i].getAbsolutePath().endsWith(".m4a") ||
                        fs[i].getAbsolutePath().endsWith(".mp4") ||
                        fs[i].getAbsolutePath().endsWith(".amr") ||
                        fs[i].getAbsolutePath().endsWith(".pcm")) {
                    System.out.println("file:" + fs[i]);
                }
            }
        }
    }

    /**
     * get audio file voice time in milliseconds, 0 if it cannot be read
     */
    public static long getAudioFileVoiceTime(String filePath) {
        // The duration stays 0 when the path is null or empty, or when opening or preparing the
        // file throws IOException.
        long duration=0;
        if (filePath == null || filePath.isEmpty()) return duration;
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(filePath);
            //准备
            mediaPlayer.prepare();
            // getDuration gives milliseconds as an int, which is widened to long here.
            duration = mediaPlayer.getDuration();
        } catch (IOException e) {
        }
        //释放
        mediaPlayer.stop();
        mediaPlayer.reset();
        mediaPlayer.release();

        return duration ;
    }
}
