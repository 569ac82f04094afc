/*
 * Covers the two conversion paths from Home, each ending on ResultActicity with the server's text.
 * One is a recording picked from the app's scan of external storage and uploaded; the other is a
 * recording reached by link. AppDriver.speech generates spoken recordings, and AppDriver.hears
 * reports the expected recognition for the same file, so no expected text is hard-coded. Further
 * tests cover sorting and filtering of the scanned list while it fills, the file types the scanner
 * keeps, saving, copying and exporting a result, and refused input and quota.
 */
package com.soldevex.yyzh.ui.main.home.mp3;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.soldevex.yyzh.AppDriver;
import com.soldevex.yyzh.R;
import com.soldevex.yyzh.data.bean.DocumentDisplayBean;
import com.soldevex.yyzh.ui.adpter.UpFileListAdapter;
import com.soldevex.yyzh.ui.dailog.ShareDialog;
import com.soldevex.yyzh.ui.main.home.text.UrlTransActicity;
import com.soldevex.yyzh.utils.AppUtils;
import com.soldevex.yyzh.utils.FindAllFiles;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A local or linked recording is converted to text by the server, and the text is used. */
@RunWith(RobolectricTestRunner.class)
public class ConversionTest {
    /**
     * Folder where converted text is saved; the upload test expects it to hold only that
     * conversion's result.
     */
    private final File yyzh1 = new File(Environment.getExternalStorageDirectory(), "yyzh1");

    private static String text(AppDriver app, int id) {
        return ((TextView) app.current().findViewById(id)).getText().toString();
    }

    private static String read(File f) throws Exception {
        return new String(Files.readAllBytes(f.toPath()), "UTF-8");
    }

    /** Puts a recording in the stand-in object store (as anyone with the bucket could) and gives its public link. */
    private static String publish(File wav) throws Exception {
        // The object key is "shared/" plus the file's name. The PUT sends the whole file as the
        // body, and any answer other than 200 fails the test.
        String url = "https://yyzh-oss.oss-cn-hangzhou.aliyuncs.com/shared/" + wav.getName();
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("PUT");
        c.setDoOutput(true);
        c.getOutputStream().write(Files.readAllBytes(wav.toPath()));
        assertEquals(200, c.getResponseCode());
        return url;
    }

    /** From Home's link tile up to the result screen showing the server's text; the screen never freezes meanwhile. */
    private static AppDriver convertLink(File wav) throws Exception {
        AppDriver app = AppDriver.loginWithPassword("13800138000", "test1234");
        String url = publish(wav);
        // wyysp opens the link screen, and cl_change_btn submits the typed link.
        app.click(R.id.wyysp).waitFor(UrlTransActicity.class);
        app.type(R.id.et_url, url).click(R.id.cl_change_btn);
        // the server answers "still running" at first, and the screen asks again later
        long[] step = {System.nanoTime(), 0};
        assertTrue(app.until(() -> {
            step[1] = Math.max(step[1], System.nanoTime() - step[0]);
            step[0] = System.nanoTime();
            return app.current() instanceof ResultActicity && !text(app, R.id.result_text).isEmpty();
        }, 60));
        // A gap of 2.5 s or more (2500000000 ns) between two checks means the main looper was
        // blocked that long; the message reports it in milliseconds.
        assertTrue("the screen froze for " + step[1] / 1000000 + " ms", step[1] < 2500000000L);
        return app;
    }

    @Test
    public void localFileFromTheScannedListIsUploadedAndConverted() throws Exception {
        // call.wav is a generated recording, and memo.wav is a byte copy of it in Music stamped 60
        // s earlier, so the two differ only in name, folder and time.
        File wav = AppDriver.speech("please call me tomorrow morning",
                new File(Environment.getExternalStorageDirectory(), "Recordings/call.wav"));
        File memo = new File(Environment.getExternalStorageDirectory(), "Music/memo.wav");
        memo.getParentFile().mkdirs();
        Files.copy(wav.toPath(), memo.toPath());
        memo.setLastModified(wav.lastModified() - 60000);
        // Only call.wav gets a duration, 2500 ms, which the play dialog shows truncated to 00:02.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(wav.getPath()), new ShadowMediaPlayer.MediaInfo(2500, 0));
        AppDriver app = AppDriver.loginWithPassword("13800138000", "test1234");
        app.click(R.id.cl_yspzwz).waitFor(Mp3TransActicity.class);
        RecyclerView list = app.current().findViewById(R.id.mRecyclerView);
        // The scan must find exactly these two recordings.
        assertTrue(app.until(() -> list.getChildCount() == 2, 10));
        // After tv_sort the older memo.wav is second, so the order is newest first.
        assertTrue(app.click(R.id.tv_sort).until(() -> list.getChildCount() == 2
                && ((TextView) list.getChildAt(1).findViewById(R.id.tv_name)).getText().toString().equals("memo.wav"), 10));
        // The sorted list is kept as JSON under "cachelist", with call.wav before memo.wav.
        assertTrue(AppUtils.INSTANCE.getString("cachelist", "").matches(".*call.wav.*memo.wav.*"));
        // Searching "call" leaves one row; tapping it opens a play dialog with the file name and
        // duration.
        assertTrue(app.type(R.id.et_search, "call").until(() -> list.getChildCount() == 1, 10));
        app.click(list.getChildAt(0));
        assertEquals("call.wav", ((TextView) app.dialog().findViewById(R.id.tv_musicStatus)).getText().toString());
        assertEquals("00:02", ((TextView) app.dialog().findViewById(R.id.tv_musicTotal)).getText().toString());
        TextView progress = app.current().findViewById(R.id.up_proccess);
        // The progress view is held from the upload screen because the check runs after
        // ResultActicity has opened; it must read 100%.
        app.clickInDialog(R.id.tv_Quit).click(R.id.tv_up_file).waitFor(ResultActicity.class);
        assertEquals("上传进度：100%", progress.getText().toString());
        assertTrue(app.toasts.contains("上传成功"));
        // The result arrives later. It must equal the recognition of the same file, match the
        // character count label, and be the content of the one file saved in yyzh1.
        assertTrue(app.until(() -> !text(app, R.id.result_text).isEmpty(), 60));
        String heard = AppDriver.hears(wav, "en", "en").get("src").getAsString();
        assertEquals(heard, text(app, R.id.result_text));
        assertEquals(heard.length() + "字符", text(app, R.id.tv_text_size));
        assertEquals(heard, read(yyzh1.listFiles()[0]));
    }

    @Test
    public void theListIsSortedAndFilteredWhileItFills() throws Exception {
        File notes = new File(Environment.getExternalStorageDirectory(), "Music/notes");
        notes.mkdirs();
        // There are 1500 empty files stamped one second apart, so note-1499 is newest and no two
        // times are equal, which lets the check below demand a strict order.
        int n = 1500;
        long first = System.currentTimeMillis() - n * 1000L;
        for (int i = 0; i < n; i++) {
            File f = new File(notes, String.format("note-%04d.wav", i));
            f.createNewFile();
            f.setLastModified(first + i * 1000L);
        }
        AppDriver app = AppDriver.loginWithPassword("13800138000", "test1234");
        app.click(R.id.cl_yspzwz).waitFor(Mp3TransActicity.class);
        RecyclerView list = app.current().findViewById(R.id.mRecyclerView);
        // The first scan must list all 1500 files before the test goes on.
        assertTrue(app.until(() -> list.getAdapter().getItemCount() == n, 20));
        app.run(500);

        // a pull rescans afresh, each file a message of its own: sort is tapped when about half have come
        AppDriver.pullDown(app.current().findViewById(R.id.mRefreshLayout));
        // The sleep lets the background scan post its messages; running half as many tasks as
        // there are files leaves the list part filled, which the count below n confirms.
        Thread.sleep(500);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < n / 2; i++) looper.runOneTask();
        assertTrue(list.getAdapter().getItemCount() < n);
        app.current().findViewById(R.id.tv_sort).performClick();
        // Each remaining task runs with a 1 ms pause so the scanner keeps posting while the sort
        // is pending.
        for (int i = 0; i < n / 2; i++) {
            looper.runOneTask();
            Thread.sleep(1);
        }
        // The dialog shown during the sort must close, and all 1500 rows must be present.
        assertTrue(app.until(() -> !app.dialog().isShowing() && list.getAdapter().getItemCount() == n, 20));
        DocumentDisplayBean[] sorted = new Gson().fromJson(AppUtils.INSTANCE.getString("cachelist", ""), DocumentDisplayBean[].class);
        assertTrue(sorted != null && sorted.length > 0);
        // The cached list must be strictly newest first throughout, including files that arrived
        // after the tap.
        for (int i = 1; i < sorted.length; i++) {
            assertTrue(new File(sorted[i - 1].getFile()).lastModified() > new File(sorted[i].getFile()).lastModified());
        }

        // quick typing starts a filter run for each letter; each run shows its own whole result
        app.type(R.id.et_search, "n").type(R.id.et_search, "no").type(R.id.et_search, "not").run(3000);
        // Every name contains "not", so each filter run yields all 1500; the set size catches an
        // item listed twice.
        List<Object> shown = ((UpFileListAdapter) list.getAdapter()).getList();
        assertEquals(n, shown.size());
        assertEquals(n, new HashSet<>(shown).size());

        // the list as sorted is kept: the screen opened again shows it from there
        app.click(R.id.ivBack).waitFor(com.soldevex.yyzh.ui.main.MainActivity.class);
        app.click(R.id.cl_yspzwz).waitFor(Mp3TransActicity.class);
        RecyclerView again = app.current().findViewById(R.id.mRecyclerView);
        // The reopened screen starts from the cached list and must show its full length.
        assertEquals(sorted.length, again.getAdapter().getItemCount());
    }

    @Test
    public void audioScanKeepsMp3Files() throws Exception {
        File music = new File(Environment.getExternalStorageDirectory(), "Music");
        new File(music, "album").mkdirs();
        for (String name : new String[] {"top.mp3", "album/song.mp3", "talk.wav"}) new File(music, name).createNewFile();
        Set<String> found = new HashSet<>();
        // The suffix passed is ".wav", yet mp3 files at the top level and in a subfolder must be
        // found too. The handler gathers names from every list message, and idle() delivers all of
        // them before the check.
        FindAllFiles.upfolderMethod(music, ".wav", new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                for (Object o : (List<?>) msg.obj) found.add(((DocumentDisplayBean) o).getName());
            }
        }, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Set.of("top.mp3", "song.mp3", "talk.wav"), found);
    }

    @Test
    public void onlineLinkIsConverted() throws Exception {
        // The recording sits in the parent of yyzh1, the root of external storage.
        File wav = AppDriver.speech("the meeting starts at nine", new File(yyzh1.getParentFile(), "link.wav"));
        AppDriver app = convertLink(wav);
        assertEquals(AppDriver.hears(wav, "en", "en").get("src").getAsString(), text(app, R.id.result_text));
    }

    @Test
    public void resultIsSavedUnderANameCopiedAndExported() throws Exception {
        AppDriver app = convertLink(AppDriver.speech("send the report today", new File(yyzh1.getParentFile(), "report.wav")));
        String result = text(app, R.id.result_text);
        // Save first refuses an empty name, then stores the shown text as 报告.txt.
        app.click(R.id.tv_to_save);
        app.clickInDialog(R.id.tvConfirm);
        assertEquals("文件名不能为空", app.toasts.get(app.toasts.size() - 1));
        ((TextView) app.dialog().findViewById(R.id.textView8)).setText("报告");
        app.clickInDialog(R.id.tvConfirm);
        assertEquals(result, read(new File(yyzh1, "报告.txt")));
        // On this screen tv_to_fy copies the text to the clipboard and shows "复制成功".
        app.click(R.id.tv_to_fy);
        ClipboardManager cm = (ClipboardManager) app.current().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(result, cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(app.toasts.contains("复制成功"));
        app.click(R.id.tv_to_export);
        assertTrue(app.dialog() instanceof ShareDialog);
        // Besides 报告.txt, exactly one other .txt is present: the copy the conversion stored by
        // itself.
        assertEquals(1, yyzh1.list((d, n) -> n.endsWith(".txt") && !n.equals("报告.txt")).length);
    }

    @Test
    public void inputChecksAndQuotaRefusal() {
        // This account is expected to have no conversion time left.
        AppDriver app = AppDriver.loginWithPassword("13800138130", "test1234");
        app.click(R.id.cl_yspzwz).waitFor(Mp3TransActicity.class);
        // Upload with nothing chosen is refused first. The link screen then refuses an empty link,
        // a link without a scheme, and finally a well-formed link for lack of time.
        app.click(R.id.tv_up_file).click(R.id.ivBack).waitFor(com.soldevex.yyzh.ui.main.MainActivity.class);
        app.click(R.id.wyysp).waitFor(UrlTransActicity.class);
        app.click(R.id.cl_change_btn);
        app.type(R.id.et_url, "www.example.com/talk.mp3").click(R.id.cl_change_btn);
        app.type(R.id.et_url, "http://www.example.com/talk.mp3").click(R.id.cl_change_btn);
        app.until(() -> app.toasts.size() == 5, 10);
        assertEquals("[登录成功, 请选择文件, 内容链接为空, 请输入正确的文件地址, 剩余转换时长不足，请开通会员]", app.toasts.toString());
        // After the last refusal the link screen stays in front.
        assertTrue(app.current() instanceof UrlTransActicity);
    }
}
