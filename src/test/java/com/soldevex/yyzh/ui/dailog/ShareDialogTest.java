/*
 * Logs in, shares a saved file from the file tab and shares the app, checking the uploaded link
 * and bytes, the picture, toasts, clipboard, gallery insert and the decoded QR code. open finds
 * FileFragment's list, taps the first row's export button and waits until the ShareDialog has its
 * upload URL, so each share path starts from a fresh dialog. last reads the newest toast and clip
 * the clipboard's first text item. The file test walks save path, copy, QR page, link page and the
 * two uninstalled share targets in turn.
 */
package com.soldevex.yyzh.ui.dailog;

import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.soldevex.yyzh.AppDriver;
import com.soldevex.yyzh.R;
import com.soldevex.yyzh.ui.main.file.FileFragment;
import com.soldevex.yyzh.ui.main.home.text.ShareActicity;
import com.soldevex.yyzh.utils.ShareFileUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sharing a saved file (uploaded for its link, QR code, copy, save path) and sharing the app. */
@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest {

    @Test
    public void sharesAFileByLinkAndQrCode() throws Exception {
        // Writes a text file into external storage so the file tab has a row to share; its path is
        // what the save button must report.
        File dir = new File(Environment.getExternalStorageDirectory(), "yyzh1");
        dir.mkdirs();
        File txt = new File(dir, "周报.txt");
        Files.write(txt.toPath(), "本周完成了语音转写的测试。".getBytes(StandardCharsets.UTF_8));
        AppDriver app = AppDriver.loginWithPassword("13800138000", "test1234");
        app.tab(1);

        ShareDialog share = open(app);
        assertTrue(share.getUrl().startsWith("https://yyzh-oss.oss-cn-hangzhou.aliyuncs.com/upload/"));
        // Fetching the link returns the file's own bytes, so the upload holds the whole file.
        assertArrayEquals(Files.readAllBytes(txt.toPath()), AppDriver.fetch(share.getUrl()));
        // The picture is filled in after the URL, so it is polled for separately.
        assertTrue(app.until(() -> share.getPic().endsWith("/images/share_logo.png"), 10));
        app.clickInDialog(R.id.iv_save_bd);
        assertEquals("文件保存地址：" + txt.getPath(), last(app));
        app.clickInDialog(R.id.iv_copy_url);
        assertEquals("链接已复制", last(app));
        assertEquals(share.getUrl(), clip());
        // Copying the link also closes the dialog.
        assertFalse(share.isShowing());

        // the gallery: Robolectric has no MediaStore provider, so the test takes what the app writes into it
        ByteArrayOutputStream gallery = new ByteArrayOutputStream();
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // Pins the id of the app's next insert so what it writes goes to the stream registered on
        // the next line.
        shadowOf(resolver).setNextDatabaseIdForInserts(0);
        shadowOf(resolver).registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), gallery);
        String url = open(app).getUrl();
        // This button opens ShareActicity showing the QR code; its change button then saves the
        // code to the gallery.
        app.clickInDialog(R.id.iv_crode);
        ShareActicity qr = app.waitFor(ShareActicity.class);
        assertEquals(View.VISIBLE, qr.findViewById(R.id.iv_corde).getVisibility());
        app.click(R.id.cl_change_btn);
        assertEquals("二维码已保存在相册", last(app));
        ShadowContentResolver.InsertStatement saved = shadowOf(resolver).getInsertStatements().get(0);
        // The saved image is inserted under the Pictures folder.
        assertEquals(Environment.DIRECTORY_PICTURES, saved.getContentValues().getAsString(MediaStore.Images.Media.RELATIVE_PATH));
        BufferedImage png = ImageIO.read(new ByteArrayInputStream(gallery.toByteArray()));
        // Reads the PNG's pixels as ARGB ints, row by row, which RGBLuminanceSource takes with the
        // width and height.
        int[] px = png.getRGB(0, 0, png.getWidth(), png.getHeight(), null, 0, png.getWidth());
        // a pure generated code: read module by module (the detector misreads about 2 in 100 such images)
        assertEquals(url, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(png.getWidth(), png.getHeight(), px))),
                java.util.Map.of(com.google.zxing.DecodeHintType.PURE_BARCODE, true)).getText());
        app.click(R.id.ivBack);

        // Back from the QR page returns to MainActivity, where the file list is found again.
        app.waitFor(com.soldevex.yyzh.ui.main.MainActivity.class);
        String link = open(app).getUrl();
        // This button opens the same page in link mode, where the change button copies the link
        // instead.
        app.clickInDialog(R.id.iv_crurl);
        ShareActicity page = app.waitFor(ShareActicity.class);
        assertEquals(link, ((TextView) page.findViewById(R.id.tv_url)).getText().toString());
        app.click(R.id.cl_change_btn);
        assertEquals("链接已复制", last(app));
        assertEquals(link, clip());
        app.click(R.id.ivBack).waitFor(com.soldevex.yyzh.ui.main.MainActivity.class);

        // QQ and WeChat are not installed on this device
        open(app);
        // With neither target app installed, each button only shows a toast naming the missing
        // app.
        app.clickInDialog(R.id.iv_friend);
        assertEquals("您还没有安装QQ", last(app));
        open(app);
        app.clickInDialog(R.id.iv_wecat);
        assertEquals("您还没有安装微信", last(app));
    }

    @Test
    public void sharesTheApp() throws Exception {
        AppDriver app = AppDriver.loginWithPassword("13800138000", "test1234");
        app.tab(2).click(R.id.cl_share_app);
        ShareAppDialog share = (ShareAppDialog) app.dialog();
        // The app dialog's picture arrives later, so it is polled before reading the fields.
        assertTrue(app.until(() -> !share.getPic().isEmpty(), 10));
        assertEquals("https://yyzh-oss.oss-cn-hangzhou.aliyuncs.com/pages/share.html", share.getUrl());
        assertEquals("语音转文字", share.getTitle());
        assertEquals("录音、音频一键转文字，快来试试吧", share.getContent());
        // a picture fetched by its link comes back whole, not a missing or earlier one
        Bitmap logo = ShareFileUtil.returnBitMap(share.getPic());
        // Widths match when returnBitMap decodes the same picture that fetching the link directly
        // returns.
        assertEquals(ImageIO.read(new ByteArrayInputStream(AppDriver.fetch(share.getPic()))).getWidth(), logo.getWidth());
        app.clickInDialog(R.id.iv_friend);
        assertFalse(share.isShowing());

        // the WeChat request is built with the logo fetched as its thumbnail, then the SDK finds no WeChat
        app.click(R.id.cl_share_app);
        ShareAppDialog again = (ShareAppDialog) app.dialog();
        assertTrue(app.until(() -> !again.getPic().isEmpty(), 10));
        app.clickInDialog(R.id.iv_pyq);
        // Sharing to the timeline shows up only as this log entry, written once the request is
        // sent.
        assertTrue(app.until(() -> ShadowLog.getLogsForTag("WXShare").stream()
                .anyMatch(l -> l.msg.equals("webpage share sendReq")), 10));
        assertFalse(again.isShowing());
    }

    private static ShareDialog open(AppDriver app) {
        // The file tab's view is found through its fragment, since the main screen holds the
        // fragments of several tabs.
        View files = ((FragmentActivity) app.current()).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FileFragment).map(Fragment::getView).findFirst().get();
        RecyclerView rv = files.findViewById(R.id.mRecyclerView);
        app.until(() -> rv.getChildCount() > 0, 10);
        app.click(rv.getChildAt(0).findViewById(R.id.tv_to_export));
        ShareDialog share = (ShareDialog) app.dialog();
        // The dialog's URL stays empty until the upload answers, so callers get a dialog with its
        // link set.
        assertTrue(app.until(() -> !share.getUrl().isEmpty(), 20));
        return share;
    }

    private static String last(AppDriver app) {
        // The newest toast is the one the last tap produced.
        return app.toasts.get(app.toasts.size() - 1);
    }

    private static String clip() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }
}
