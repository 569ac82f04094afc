/*
 * Drives the File tab through the app's own screens under Robolectric. Text files are written into
 * the yyzh1 folder of external storage with chosen modification times, so list order and date
 * filtering are known in advance. Every test opens the tab through files(). It then reads the
 * adapter's list through names(), or the drawn rows through row(). Rescans, renames and deletions
 * finish after the click returns, so their outcomes are awaited with AppDriver.until instead of
 * being checked at once.
 */
package com.soldevex.yyzh.ui.main.file;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.media.MediaPlayer;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.soldevex.yyzh.AppDriver;
import com.soldevex.yyzh.R;
import com.soldevex.yyzh.data.bean.DocumentDisplayBean;
import com.soldevex.yyzh.ui.adpter.FileListAdapter;
import com.soldevex.yyzh.ui.main.MainActivity;
import com.soldevex.yyzh.ui.main.home.text.TextTransActicity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The File tab's saved text files, managing them, and the editor with the recording's player. */
@RunWith(RobolectricTestRunner.class)
public class FileFragmentTest {
    /**
     * Every file the tests create or check lives directly in this folder; write() makes the folder
     * before writing each file.
     */
    private final File dir = new File(Environment.getExternalStorageDirectory(), "yyzh1");

    @Test
    public void listsSearchesAndFiltersByDate() throws Exception {
        write("会议记录.txt", "一", 2024, 5, 1);
        write("meeting-notes.txt", "two", 2024, 6, 10);
        write("meeting-plan.txt", "three", 2024, 7, 20);
        AppDriver app = files();
        // The list is newest first by modification time (July 20, June 10, May 1), whatever the
        // script of the name.
        assertEquals(Arrays.asList("meeting-plan.txt", "meeting-notes.txt", "会议记录.txt"), names(app));

        ((TextView) view(app, R.id.et_search)).setText("meeting");
        // Typing into the search box filters by name. The Chinese-named file drops out and the
        // other two keep their order.
        assertEquals(Arrays.asList("meeting-plan.txt", "meeting-notes.txt"), names(app));
        ((TextView) view(app, R.id.et_search)).setText("");

        // The date label opens a dialog holding two DatePickers; the first gives the start of the
        // range and the second its end.
        app.click(view(app, R.id.tv_date));
        List<DatePicker> pickers = AppDriver.find(app.dialog().getWindow().getDecorView(), DatePicker.class);
        // DatePicker months are zero-based, so the range is June 1 to June 30, 2024. Only the file
        // stamped June 10 falls inside it, because write() takes one-based months.
        pickers.get(0).updateDate(2024, 5, 1);
        pickers.get(1).updateDate(2024, 5, 30);
        app.click(button(app.dialog(), "确定"));
        assertEquals("2024/06/01 - 2024/06/30", text(view(app, R.id.tv_date)));
        assertEquals(Arrays.asList("meeting-notes.txt"), names(app));

        // Cancelling resets the label to its prompt and drops the date filter, so all three files
        // come back.
        app.click(view(app, R.id.tv_date)).click(button(app.dialog(), "取消"));
        assertEquals("请选择时间段", text(view(app, R.id.tv_date)));
        assertTrue(app.until(() -> names(app).size() == 3, 10));

        // A file written after the first scan appears only after a pull on the refresh layout.
        // Being the newest, it must head the list.
        write("新录音.txt", "four", 2025, 1, 1);
        app.pull(R.id.mRefreshLayout, 400);
        assertTrue(app.until(() -> names(app).size() == 4 && names(app).get(0).equals("新录音.txt"), 10));
    }

    @Test
    public void managesSelectionRenameAndDelete() throws Exception {
        // a.pcm shares a.txt's base name; the rename and delete checks below expect it to follow
        // the text file.
        write("a.txt", "a", 2024, 1, 1);
        write("a.pcm", "pcm", 2024, 1, 1);
        write("b.txt", "b", 2024, 1, 2);
        write("c.txt", "c", 2024, 1, 3);
        AppDriver app = files();
        TextView manage = (TextView) view(app, R.id.tvRightBtn);
        // Manage mode turns the header button into "完成", shows the bottom action bar and hides the
        // main tab bar. The second tap at the end of the test reverses all three.
        app.click(manage);
        assertEquals("完成", manage.getText().toString());
        assertEquals(View.VISIBLE, view(app, R.id.bot_bar).getVisibility());
        assertEquals(View.GONE, tabBar(app));

        // The rename entry shows while exactly one row is chosen; with two chosen it is hidden
        // again.
        app.click(row(app, "a.txt").findViewById(R.id.iv_select));
        assertEquals(View.VISIBLE, view(app, R.id.tv_rename).getVisibility());
        // The rename dialog's textView8 takes the new base name without an extension. Confirming
        // renames both a.txt and a.pcm to 甲.
        app.click(view(app, R.id.cl_rename));
        ((TextView) app.dialog().findViewById(R.id.textView8)).setText("甲");
        app.clickInDialog(R.id.tvConfirm);
        assertTrue(app.until(() -> names(app).contains("甲.txt"), 10));
        assertTrue(new File(dir, "甲.pcm").exists());
        assertFalse(new File(dir, "a.txt").exists() || new File(dir, "a.pcm").exists());

        // 甲.txt and b.txt are chosen and deleted together, and the delete also removes 甲.pcm.
        app.click(row(app, "甲.txt").findViewById(R.id.iv_select)).click(row(app, "b.txt").findViewById(R.id.iv_select));
        assertEquals(View.GONE, view(app, R.id.tv_rename).getVisibility());
        app.click(view(app, R.id.cl_delete));
        assertTrue(app.until(() -> names(app).equals(Arrays.asList("c.txt")), 10));
        assertFalse(new File(dir, "甲.pcm").exists());

        // Select-all followed by delete empties the list, after which the no-data image is shown.
        app.click(view(app, R.id.cl_all)).click(view(app, R.id.cl_delete));
        assertTrue(app.until(() -> names(app).isEmpty(), 10));
        assertEquals(View.VISIBLE, view(app, R.id.iv_nodata).getVisibility());
        app.click(manage);
        assertEquals(View.GONE, view(app, R.id.bot_bar).getVisibility());
        assertEquals(View.VISIBLE, tabBar(app));
    }

    @Test
    public void editsTextAndPlaysItsRecording() throws Exception {
        File txt = write("访谈.txt", "原来的文字", 2024, 3, 3);
        // The editor finds the recording by the text file's base name with a .wav extension.
        File wav = new File(dir, "访谈.wav");
        Files.write(wav.toPath(), wav(3));
        // the phone's player would read the file's length from its header; Robolectric's is told
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(wav.getPath()),
                new ShadowMediaPlayer.MediaInfo((int) ((wav.length() - 44) * 1000 / 32000), 0));
        AppDriver app = files();
        // The row's tv_to_result opens the editor with the file's text and, because the recording
        // exists, the player panel cl_vocie.
        app.click(row(app, "访谈.txt").findViewById(R.id.tv_to_result));
        FileEidtActivity editor = app.waitFor(FileEidtActivity.class);
        assertEquals("原来的文字", text(editor.findViewById(R.id.result_text)));
        assertEquals(View.VISIBLE, editor.findViewById(R.id.cl_vocie).getVisibility());
        // wav(3) holds 96000 data bytes at 32000 bytes a second, so the media info gives 3000 ms,
        // shown as 00:03.
        assertEquals("00:03", text(editor.findViewById(R.id.tv_total_time)));

        // iv_play_btn toggles the player. While it plays, the seek bar must reach 1000 and the
        // time label must stay within 00:0x; the second tap pauses it.
        app.click(R.id.iv_play_btn);
        MediaPlayer player = editor.getMediaPlayer();
        assertTrue(player.isPlaying());
        assertTrue(app.until(() -> ((SeekBar) editor.findViewById(R.id.seekBar)).getProgress() >= 1000, 10));
        assertTrue(text(editor.findViewById(R.id.tv_curr_time)).startsWith("00:0"));
        app.click(R.id.iv_play_btn);
        assertFalse(player.isPlaying());

        // tv_to_fy opens the translation screen; finishing that screen returns to the same editor
        // instance, whose save is checked next.
        app.click(R.id.tv_to_fy);
        app.waitFor(TextTransActicity.class);
        app.current().finish();
        app.waitFor(FileEidtActivity.class);

        // Saving writes the edited text back into the original .txt, shows "修改成功" and finishes the
        // editor.
        app.type(R.id.result_text, "改过的文字").click(R.id.tv_to_save);
        assertTrue(app.toasts.contains("修改成功"));
        assertTrue(editor.isFinishing());
        assertEquals("改过的文字", read(txt));
    }

    @Test
    public void refusesEmptyTextEmptyNameAndNoSelection() throws Exception {
        write("a.txt", "a", 2024, 1, 1);
        AppDriver app = files();
        // In manage mode with nothing chosen, rename stays hidden and delete leaves the file in
        // place.
        app.click(view(app, R.id.tvRightBtn));
        assertEquals(View.GONE, view(app, R.id.tv_rename).getVisibility());
        app.click(view(app, R.id.cl_delete));
        assertTrue(new File(dir, "a.txt").exists());

        app.click(row(app, "a.txt").findViewById(R.id.iv_select)).click(view(app, R.id.cl_rename));
        // Confirming with an empty name only shows "文件名不能为空"; the dialog stays open until tvCancel
        // closes it.
        app.clickInDialog(R.id.tvConfirm);
        assertTrue(app.toasts.contains("文件名不能为空"));
        assertTrue(app.dialog().isShowing());
        app.clickInDialog(R.id.tvCancel).click(view(app, R.id.tvRightBtn));

        // no recording beside it: the phone's player refuses the missing file as Robolectric's is told
        ShadowMediaPlayer.addException(DataSource.toDataSource(new File(dir, "a.wav").getPath()), new java.io.FileNotFoundException());
        // With the player refusing a.wav, the editor hides cl_vocie.
        app.click(row(app, "a.txt").findViewById(R.id.tv_to_result));
        app.waitFor(FileEidtActivity.class);
        assertEquals(View.GONE, app.current().findViewById(R.id.cl_vocie).getVisibility());
        // With the text cleared, save and translate each show "文本内容为空" and export shows
        // "编辑内容不能为空". None of them leaves the editor or writes the file, which still reads "a".
        app.type(R.id.result_text, "").click(R.id.tv_to_save).click(R.id.tv_to_fy).click(R.id.tv_to_export);
        assertEquals(Arrays.asList("文本内容为空", "文本内容为空", "编辑内容不能为空"),
                app.toasts.subList(app.toasts.size() - 3, app.toasts.size()));
        assertTrue(app.current() instanceof FileEidtActivity);
        assertEquals("a", read(new File(dir, "a.txt")));
    }

    @Test
    public void keepsAChoiceThroughARedrawAndSelectsOnlyTheRowsShown() throws Exception {
        write("a.txt", "a", 2024, 1, 1);
        write("b.txt", "b", 2024, 1, 2);
        write("ab.txt", "ab", 2024, 1, 3);
        AppDriver app = files();
        app.click(view(app, R.id.tvRightBtn));
        TextView search = (TextView) view(app, R.id.et_search);
        // a chosen row drawn again (the search redraws it) still reads as chosen: a second tap lets it go
        app.click(row(app, "a.txt").findViewById(R.id.iv_select));
        search.setText("a");
        // The second tap releases the row that was chosen before the redraw, so delete runs with
        // nothing chosen and all three files remain.
        app.click(row(app, "a.txt").findViewById(R.id.iv_select)).click(view(app, R.id.cl_delete));
        assertTrue(app.until(() -> names(app).size() == 3, 10));

        // select all takes only the rows the search leaves on screen
        search.setText("a");
        // "a" matches ab.txt and a.txt, newest first; b.txt is filtered out.
        assertEquals(Arrays.asList("ab.txt", "a.txt"), names(app));
        app.click(view(app, R.id.cl_all)).click(view(app, R.id.cl_delete));
        // Only the two rows on screen were chosen and deleted; b.txt, hidden by the filter,
        // survives.
        assertTrue(app.until(() -> names(app).equals(Arrays.asList("b.txt")), 10));
    }

    @Test
    public void dropsWhatArrivesAfterItsScreenIsGone() throws Exception {
        write("访谈.txt", "文字", 2024, 3, 3);
        File wav = new File(dir, "访谈.wav");
        Files.write(wav.toPath(), wav(3));
        // The 3000 ms here matches the three seconds of wav(3).
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(wav.getPath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        AppDriver app = files();
        app.click(row(app, "访谈.txt").findViewById(R.id.tv_to_result));
        FileEidtActivity editor = app.waitFor(FileEidtActivity.class);
        // the phone's player throws once released; Robolectric's is told so
        shadowOf(editor.getMediaPlayer()).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        // Playback makes the editor's poller keep posting the player position to the main looper.
        app.click(R.id.iv_play_btn);
        // back is pressed while a position the player's poller posted waits in the queue
        Thread.sleep(1500);
        // The editor is destroyed before the looper runs the position update already queued, so
        // that update arrives for a screen that is gone.
        closeNow(editor);
        Activity main = app.waitFor(MainActivity.class);

        // the File tab is closed while the rescan a pull started has not answered yet
        app.run(1000);
        // The pull starts a rescan in the background; the 500 ms sleep lets it run while its
        // answer is not yet delivered.
        AppDriver.pullDown(view(app, R.id.mRefreshLayout));
        Thread.sleep(500);
        closeNow(main);
        // Running the looper delivers the late answers after the screens are destroyed; an
        // exception thrown by either delivery would fail the test here.
        app.run(500);
        assertTrue(main.isDestroyed());
    }

    /** The phone takes the screen down (back) before the looper runs again. */
    private static void closeNow(Activity a) {
        // finish() only marks the activity. Driving pause, stop and destroy through
        // Instrumentation tears it down at once, with no queued looper task run in between.
        a.finish();
        Instrumentation ins = ShadowInstrumentation.getInstrumentation();
        ins.callActivityOnPause(a);
        ins.callActivityOnStop(a);
        ins.callActivityOnDestroy(a);
    }

    /**
     * Tab index 1 is the File tab. The result of until is not checked here, so with an empty
     * folder the test simply goes on once the wait runs out.
     */
    private AppDriver files() {
        AppDriver app = AppDriver.loginWithPassword("13800138000", "test1234");
        app.tab(1);
        app.until(() -> !names(app).isEmpty(), 10);
        return app;
    }

    /**
     * Months are one-based here and become Calendar's zero-based months, with the clock at noon.
     * For example, write("x", ..., 2024, 6, 10) stamps June 10, 2024 at 12:00 local time.
     */
    private File write(String name, String text, int y, int m, int d) throws Exception {
        dir.mkdirs();
        File f = new File(dir, name);
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
        Calendar c = Calendar.getInstance();
        c.set(y, m - 1, d, 12, 0, 0);
        f.setLastModified(c.getTimeInMillis());
        return f;
    }

    /** A 16 kHz mono 16-bit PCM WAV of the given seconds of silence. */
    private static byte[] wav(int seconds) {
        // 32000 bytes a second is 16000 samples of 2 bytes. For wav(3) the array is 44 + 96000 =
        // 96044 bytes, the RIFF size field is 96036 and the data size is 96000, with the samples
        // left at zero.
        int len = 32000 * seconds;
        return java.nio.ByteBuffer.allocate(44 + len).order(java.nio.ByteOrder.LITTLE_ENDIAN).put("RIFF".getBytes()).putInt(36 + len)
                .put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1).putInt(16000).putInt(32000)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(len).array();
    }

    /**
     * Takes the first FileFragment of the current activity; get() throws if that activity does not
     * hold one, for example while the editor is in front.
     */
    private static View fileView(AppDriver app) {
        return ((FragmentActivity) app.current()).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FileFragment).findFirst().get().getView();
    }

    private static View view(AppDriver app, int id) {
        return fileView(app).findViewById(id);
    }

    /**
     * Reads the adapter's backing list instead of the drawn rows, so it reflects filtering and
     * order even for rows scrolled out of view.
     */
    private static List<String> names(AppDriver app) {
        List<String> names = new ArrayList<>();
        RecyclerView rv = (RecyclerView) view(app, R.id.mRecyclerView);
        for (Object o : ((FileListAdapter) rv.getAdapter()).getList()) names.add(((DocumentDisplayBean) o).getName());
        return names;
    }

    /**
     * Runs the looper for 100 first so the RecyclerView lays out the latest data. It then matches
     * tv_name exactly among the attached child views only; a row that is filtered out or not drawn
     * fails with the adapter's names in the message.
     */
    private static View row(AppDriver app, String name) {
        RecyclerView rv = (RecyclerView) view(app, R.id.mRecyclerView);
        app.run(100);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View v = rv.getChildAt(i);
            if (text(v.findViewById(R.id.tv_name)).equals(name)) return v;
        }
        throw new AssertionError("no row " + name + " among " + names(app));
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private static String read(File f) throws Exception {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    /**
     * Visibility of the first TabLayout in the current window, which stands for the main tab bar.
     */
    private static int tabBar(AppDriver app) {
        return AppDriver.find(app.current().getWindow().getDecorView(), TabLayout.class).get(0).getVisibility();
    }

    /**
     * Matches a dialog button by its exact label; get() throws if no button matches.
     */
    private static View button(Dialog dialog, String text) {
        return AppDriver.find(dialog.getWindow().getDecorView(), Button.class).stream()
                .filter(b -> b.getText().toString().equals(text)).findFirst().get();
    }
}
