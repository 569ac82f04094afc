/*
 * Robolectric tests of the feedback screens reached from the Me tab as the user on 13800138014.
 * They cover new feedback with pictures picked in MultiImageSelectorActivity, the paged list with
 * its unread dot, the SEEDED thread with answers and a follow-up, refusal of empty text, and the
 * thread's dialog on a failed load or an expired login. Test pictures are PNGs written to the
 * public Pictures folder, and assertServed compares their bytes with what the stored URLs serve.
 * Server state is set and read through AppDriver.admin: outages, added answers, expired logins,
 * and the feedback records that mine and thread filter.
 */
package com.soldevex.yyzh.ui.main.me.problem;

import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.soldevex.yyzh.AppDriver;
import com.soldevex.yyzh.R;
import com.soldevex.yyzh.ui.adpter.FeckBackUpPictureListAdapter;
import com.soldevex.yyzh.ui.main.login.LoginMethodActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.imageio.ImageIO;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** New feedback with pictures, the list of my feedback, and a thread with its answers and a follow-up. */
@RunWith(RobolectricTestRunner.class)
public class FeckBackTest {
    /**
     * Content of the seeded feedback, the one the admin answer calls address as feedbackId 14;
     * list rows and server records are found by this text.
     */
    private static final String SEEDED = "导出的文件在哪里能找到？";

    @Test
    public void submitsFeedbackWithPictures() throws Exception {
        // The three files get different colours so their bytes differ and assertServed can tell
        // which ones were uploaded.
        File a = picture("screen-a.png", Color.RED), b = picture("screen-b.png", Color.GREEN), c = picture("screen-c.png", Color.BLUE);
        AppDriver app = feedbackList();
        FeckBackDetailActivity detail = app.click(R.id.add_feckback).waitFor(FeckBackDetailActivity.class);
        RecyclerView pics = detail.findViewById(R.id.muppicRecyclerView);
        pick(app, pics, "screen-a.png", "screen-b.png", "screen-c.png");
        // The adapter list ends with an empty string, the add slot, after the picked paths; pick
        // relies on that slot being last.
        assertEquals(Arrays.asList(a.getPath(), b.getPath(), c.getPath(), ""), ((FeckBackUpPictureListAdapter) pics.getAdapter()).getList());
        pick(app, pics); // handed the three held, the picker gives them back: they replace, not add to, what is held
        assertEquals(Arrays.asList(a.getPath(), b.getPath(), c.getPath(), ""), ((FeckBackUpPictureListAdapter) pics.getAdapter()).getList());
        // getLoaclpicuri holds the same paths without the add slot.
        assertEquals(Arrays.asList(a.getPath(), b.getPath(), c.getPath()), detail.getLoaclpicuri());

        // Tapping a picture opens a popup with the large view, found as the latest popup window on
        // Robolectric's application shadow.
        app.click(pics.getChildAt(0).findViewById(R.id.rv_pic));
        PopupWindow big = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(big.isShowing());
        app.click(big.getContentView().findViewById(R.id.iv_close));
        assertFalse(big.isShowing());
        // Deleting the first picture shifts the rest forward and keeps the add slot last.
        app.click(pics.getChildAt(0).findViewById(R.id.iv_delete_item));
        assertEquals(Arrays.asList(b.getPath(), c.getPath(), ""), ((FeckBackUpPictureListAdapter) pics.getAdapter()).getList());
        // An empty pick hands back the two still held, and the activity's own list now follows the
        // adapter's after the delete.
        pick(app, pics);
        assertEquals(Arrays.asList(b.getPath(), c.getPath()), detail.getLoaclpicuri());

        // nanoTime makes the text unique, so the list row and the server record found later belong
        // to this submit only.
        String text = "导出按钮点了没有反应 " + System.nanoTime();
        app.type(R.id.et_content, text);
        AppDriver.admin("/admin/outage?path=/problemFeedback/add&mode=status", null);
        try { // the send fails: the dialog goes, and a second tap sends the pictures once
            app.click(R.id.add_feckback);
            assertTrue(app.until(() -> !app.dialog().isShowing(), 20));
            assertEquals("未连接到主机", app.toasts.get(app.toasts.size() - 1));
        } finally {
            AppDriver.admin("/admin/outage?path=/problemFeedback/add", null);
        }
        // With the outage lifted, the same screen submits again; success returns to
        // FeckBackActivity with the thanks toast.
        app.click(R.id.add_feckback);
        app.waitFor(FeckBackActivity.class);
        assertTrue(app.toasts.contains("感谢您的反馈！"));
        assertTrue(app.until(() -> texts(app.current().findViewById(R.id.mRecyclerView)).contains(text), 10));
        // The stored pics URLs must serve exactly the bytes of b and c, the two left after a was
        // deleted.
        assertServed(thread(text).getAsJsonArray("pics"), b, c);
    }

    @Test
    public void listsMyFeedbackWithUnreadDotAndPaging() {
        // An admin answer on feedback 14, added before the list opens, makes its red dot show;
        // opening the thread clears the dot once back on the list.
        AppDriver.admin("/admin/answer", "{\"feedbackId\":14,\"content\":\"您好，补充说明已发送。\"}");
        AppDriver app = feedbackList();
        RecyclerView list = app.current().findViewById(R.id.mRecyclerView);
        View row = row(app, list, SEEDED);
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_red_pot).getVisibility());
        app.click(row).waitFor(FeckBackAnwerDetailActivity.class);
        app.until(() -> SEEDED.equals(text(app.current().findViewById(R.id.tv_parent_content))), 10);
        app.click(R.id.ivBack).waitFor(FeckBackActivity.class);
        // The row is looked up again, since returning to the list can bind the text to a different
        // view.
        assertTrue(app.until(() -> row(app, list, SEEDED).findViewById(R.id.iv_red_pot).getVisibility() == View.GONE, 10));

        // Ten rows make the first page; the drop outage makes one load-more fail with a toast.
        assertEquals(10, list.getAdapter().getItemCount());
        AppDriver.admin("/admin/outage?path=/problemFeedback/list&mode=drop", null);
        try { // a failed load-more is finished, and the next one asks for the same page
            int shown = app.toasts.size();
            app.pullUp(R.id.mRecyclerView);
            assertTrue(app.until(() -> app.toasts.size() > shown, 10));
        } finally {
            AppDriver.admin("/admin/outage?path=/problemFeedback/list", null);
        }
        list.scrollToPosition(9);
        // Scrolling to the last row and pulling by -400 loads the next page, where row must find
        // 旧反馈 1 or throw.
        app.run(100).pull(R.id.mRefreshLayout, -400);
        assertTrue(app.until(() -> list.getAdapter().getItemCount() > 10, 10));
        row(app, list, "旧反馈 1");
    }

    @Test
    public void showsTheThreadAndSendsAFollowUpWithAPicture() throws Exception {
        File shot = picture("follow-up.png", Color.MAGENTA);
        AppDriver app = feedbackList();
        app.click(row(app, app.current().findViewById(R.id.mRecyclerView), SEEDED));
        FeckBackAnwerDetailActivity thread = app.waitFor(FeckBackAnwerDetailActivity.class);
        assertTrue(app.until(() -> SEEDED.equals(text(thread.findViewById(R.id.tv_parent_content))), 10));
        // The thread's picture list holds exactly the one stored picture of the seeded question.
        assertEquals(Arrays.asList("https://yyzh-oss.oss-cn-hangzhou.aliyuncs.com/images/feedback1.png"),
                ((FeckBackUpPictureListAdapter) ((RecyclerView) thread.findViewById(R.id.recyclerView2)).getAdapter()).getList());
        RecyclerView answers = thread.findViewById(R.id.recyclerView3);
        assertEquals(View.VISIBLE, answers.getVisibility());
        assertTrue(texts(answers).contains("后台回复：导出的文件保存在手机存储的 yyzh1 目录中。"));

        String answer = "后台补充 " + System.nanoTime();
        // The answer is added after the thread has loaded, so the check further down needs the
        // replies reloaded after the follow-up is sent.
        AppDriver.admin("/admin/answer", "{\"feedbackId\":14,\"content\":\"" + answer + "\"}");
        pick(app, thread.findViewById(R.id.muppicRecyclerView), "follow-up.png");
        pick(app, thread.findViewById(R.id.muppicRecyclerView)); // the one held comes back: it is not added twice
        // After both picks exactly one path is held, the file just written.
        assertEquals(Arrays.asList(shot.getPath()), thread.getLoaclpicuri());
        String text = "还是找不到 " + System.nanoTime();
        assertTrue(shot.delete()); // its upload fails; once the picture is back a second tap sends it
        app.type(R.id.et_content, text).click(R.id.add_feckback);
        assertTrue(app.until(() -> app.toasts.contains("提交失败"), 20));
        // Writing the file again restores the path still held, so the second tap can upload it.
        picture("follow-up.png", Color.MAGENTA);
        app.click(R.id.add_feckback);
        assertTrue(app.until(() -> texts(answers).containsAll(Arrays.asList("后台回复：" + answer, "App回复：" + text)), 20));
        // mine stays null if the reply was never stored, and the line reading its sender then
        // throws and fails the test.
        JsonObject mine = null;
        for (JsonElement r : thread(SEEDED).getAsJsonArray("replies")) {
            if (text.equals(r.getAsJsonObject().get("content").getAsString())) mine = r.getAsJsonObject();
        }
        // sender 0 goes with the App回复 prefix shown for the app user's replies, against 后台回复 for
        // admin answers.
        assertEquals(0, mine.get("sender").getAsInt());
        assertServed(mine.getAsJsonArray("pics"), shot);
    }

    @Test
    public void refusesAnEmptyDescription() {
        AppDriver app = feedbackList();
        // The thread and reply counts are taken before the refused submits and compared after a
        // 500 pause, to show that nothing reached the server.
        int threads = mine().size();
        app.click(R.id.add_feckback).waitFor(FeckBackDetailActivity.class);
        app.click(R.id.add_feckback);
        assertEquals("描述的问题不能为空！", app.toasts.get(app.toasts.size() - 1));
        // The refusal keeps the detail screen open.
        assertTrue(app.current() instanceof FeckBackDetailActivity);
        app.click(R.id.ivBack).waitFor(FeckBackActivity.class);

        int replies = thread(SEEDED).getAsJsonArray("replies").size();
        app.click(row(app, app.current().findViewById(R.id.mRecyclerView), SEEDED)).waitFor(FeckBackAnwerDetailActivity.class);
        app.click(R.id.add_feckback);
        assertEquals("描述的问题不能为空！", app.toasts.get(app.toasts.size() - 1));
        app.run(500);
        assertEquals(threads, mine().size());
        assertEquals(replies, thread(SEEDED).getAsJsonArray("replies").size());
    }

    @Test
    public void threadDialogGoesOnAFailedLoadOrAnEndedLogin() {
        AppDriver app = feedbackList();
        RecyclerView list = app.current().findViewById(R.id.mRecyclerView);
        // With a status outage on the thread's desc call, the thread still opens, but its dialog
        // must go.
        AppDriver.admin("/admin/outage?path=/problemFeedback/desc&mode=status", null);
        try {
            app.click(row(app, list, SEEDED)).waitFor(FeckBackAnwerDetailActivity.class);
            assertTrue(app.until(() -> !threadDialogUp(), 10));
        } finally {
            AppDriver.admin("/admin/outage?path=/problemFeedback/desc", null);
        }
        app.click(R.id.ivBack).waitFor(FeckBackActivity.class);
        // Waiting for the list's SinaRefreshView header to be GONE lets the list settle before the
        // next tap.
        View header = AppDriver.find(app.current().findViewById(R.id.mRefreshLayout), SinaRefreshView.class).get(0);
        assertTrue(app.until(() -> header.getVisibility() == View.GONE, 10));
        // expire ends this phone's session on the server; the next thread tap then leads to
        // LoginMethodActivity with no thread dialog showing.
        AppDriver.admin("/admin/expire?phone=13800138014", null);
        app.click(row(app, list, SEEDED)).waitFor(LoginMethodActivity.class);
        assertFalse(threadDialogUp());
    }

    private static boolean threadDialogUp() {
        // A dialog's context wraps the activity that showed it, so its base context identifies the
        // thread screen.
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && d.getContext() instanceof ContextWrapper
                && ((ContextWrapper) d.getContext()).getBaseContext() instanceof FeckBackAnwerDetailActivity);
    }

    /** The seed's feedback user, from 我的 → 问题反馈. */
    private static AppDriver feedbackList() {
        AppDriver app = AppDriver.loginWithPassword("13800138014", "test1234");
        app.tab(2).click(R.id.cl_feck).waitFor(FeckBackActivity.class);
        // The until result is not asserted; if no rows arrive, later row lookups fail with their
        // own error.
        app.until(() -> ((RecyclerView) app.current().findViewById(R.id.mRecyclerView)).getAdapter().getItemCount() > 0, 10);
        return app;
    }

    /** Taps the add slot, ticks the named pictures in the picker and taps 完成. */
    private static void pick(AppDriver app, RecyclerView pics, String... names) {
        List<?> slots = ((FeckBackUpPictureListAdapter) pics.getAdapter()).getList();
        // The last slot's child is the add slot only while child order matches adapter order,
        // which holds when all slots are on screen.
        app.click(pics.getChildAt(slots.size() - 1).findViewById(R.id.rv_pic));
        MultiImageSelectorActivity picker = app.waitFor(MultiImageSelectorActivity.class);
        // The picker's first ListView lists the files by name; names with no match are passed over
        // without error.
        ListView lv = AppDriver.find(picker.getWindow().getDecorView(), ListView.class).get(0);
        for (String name : names) {
            for (int i = 0; i < lv.getCount(); i++) {
                if (lv.getItemAtPosition(i).equals(name)) lv.performItemClick(lv.getChildAt(i), i, i);
            }
        }
        // The first Button in the picker window confirms the choice; the wait and the 200 run let
        // the adapter show the result before returning.
        app.click(AppDriver.find(picker.getWindow().getDecorView(), Button.class).get(0));
        app.until(() -> !(app.current() instanceof MultiImageSelectorActivity), 10);
        app.run(200);
    }

    private static File picture(String name, int color) throws Exception {
        // Files go to the public Pictures folder, where the picker finds them; mkdirs creates the
        // folder on a fresh environment.
        File f = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name);
        f.getParentFile().mkdirs();
        // A 120 by 90 image with only pixel (0,0) set to the colour; ImageIO.write replaces an
        // existing file, which the follow-up test relies on when it rewrites follow-up.png.
        BufferedImage img = new BufferedImage(120, 90, BufferedImage.TYPE_INT_RGB);
        img.setRGB(0, 0, color);
        ImageIO.write(img, "png", f);
        return f;
    }

    private static List<JsonObject> mine() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : AppDriver.admin("/admin/state?what=feedback", null).getAsJsonArray("data")) {
            if (e.getAsJsonObject().get("userId").getAsInt() == 10014) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static JsonObject thread(String content) {
        // findFirst().get() throws NoSuchElementException when none of this user's records has
        // that content, which fails the calling test.
        return mine().stream().filter(f -> content.equals(f.get("content").getAsString())).findFirst().get();
    }

    /** The files' contents against what the pictures' URLs serve, in any order. */
    private static void assertServed(JsonArray urls, File... files) throws Exception {
        Set<String> want = new HashSet<>(), got = new HashSet<>();
        // Bytes are compared as Arrays.toString strings because arrays in a HashSet compare by
        // identity; sets also ignore order and repeats.
        for (File f : files) want.add(Arrays.toString(Files.readAllBytes(f.toPath())));
        for (JsonElement u : urls) got.add(Arrays.toString(AppDriver.fetch(u.getAsString())));
        assertEquals(want, got);
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** The rows' tv_content texts as shown. */
    private static List<String> texts(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        // Only children on screen are read, so rows scrolled out of view are left out.
        for (int i = 0; i < rv.getChildCount(); i++) out.add(text(rv.getChildAt(i).findViewById(R.id.tv_content)));
        return out;
    }

    /** Scrolls the list to the row whose tv_content reads text. */
    private static View row(AppDriver app, RecyclerView rv, String text) {
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // Each position is scrolled to and run for 50 to lay it out; a null holder is passed
            // over.
            rv.scrollToPosition(i);
            app.run(50);
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            if (h != null && text.equals(text(h.itemView.findViewById(R.id.tv_content)))) return h.itemView;
        }
        throw new AssertionError("no row " + text + " among " + texts(rv));
    }
}
