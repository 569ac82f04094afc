/*
 * Drives the two translation screens and the two recording screens against the server's
 * recognition. speak() places a generated recording in the microphone, and AppDriver.hears gives
 * the expected source and translated text for that file. Spinners are set by position and hold
 * buttons pressed by dispatching touch events, each followed by a short looper run so listeners
 * act before the next step. The recording screens are checked for the saved .pcm, .txt and .wav
 * files and for the falling remaining-time label.
 */
package com.soldevex.yyzh.ui.main.home.text;

import android.app.Activity;
import android.os.Environment;
import android.view.MotionEvent;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soldevex.yyzh.AppDriver;
import com.soldevex.yyzh.R;
import com.soldevex.yyzh.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Speech and text translation, and the two recording screens, against the server's recognition. */
@RunWith(RobolectricTestRunner.class)
public class SpeechTest {
    private final File yyzh1 = new File(Environment.getExternalStorageDirectory(), "yyzh1");

    private static String text(AppDriver app, int id) {
        return ((TextView) app.current().findViewById(id)).getText().toString();
    }

    private static void select(AppDriver app, int spinner, int position) {
        ((Spinner) app.current().findViewById(spinner)).setSelection(position);
        // The short run lets the spinner's selection listener act before the next step.
        app.run(100);
    }

    private static void touch(AppDriver app, int id, int action) {
        // Sends a single event at (1, 1); a hold needs ACTION_DOWN and a later ACTION_UP or
        // ACTION_CANCEL as separate calls.
        app.current().findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
        app.run(100);
    }

    /** A recording of the given words in the microphone, and how many ms it lasts. */
    private long speak(String words) {
        File wav = AppDriver.speech(words, new File(yyzh1.getParentFile(), "mic.wav"));
        AppDriver.microphone(wav);
        // Data after the 44-byte header arrives at 32000 bytes a second, which is 32 bytes a
        // millisecond. For example, a 64044-byte file lasts (64044 − 44) / 32 = 2000 ms.
        return (wav.length() - 44) / 32;
    }

    @Test
    public void heldSpeechIsRecognisedAndTranslated() {
        AppDriver app = AppDriver.loginWithPassword("13800138000", "test1234");
        app.click(R.id.zywfy).waitFor(TransAsrActivity.class);
        select(app, R.id.from_lang_spinner, 1);
        select(app, R.id.to_lang_spinner, 5);
        // Source position 1 is English: the hold label says so, and hears() is asked with "en" as
        // the source and "spa" as the target.
        assertEquals("按住说英语", text(app, R.id.hold_speak_btn));
        long ms = speak("where is the station");
        touch(app, R.id.hold_speak_btn, MotionEvent.ACTION_DOWN);
        // The button is held for the recording's length plus 1.5 s so all of it is captured before
        // release.
        app.run(ms + 1500);
        touch(app, R.id.hold_speak_btn, MotionEvent.ACTION_UP);
        assertTrue(app.until(() -> !text(app, R.id.tras_result).isEmpty(), 30));
        JsonObject heard = AppDriver.hears(new File(yyzh1.getParentFile(), "mic.wav"), "en", "spa");
        assertEquals(heard.get("src").getAsString(), text(app, R.id.result_text));
        assertEquals(heard.get("dst").getAsString(), text(app, R.id.tras_result));
        // The count label gives the number of characters in the translation.
        assertEquals(heard.get("dst").getAsString().length() + "字符", text(app, R.id.tv_trtext_size));
    }

    private static boolean recording() {
        // A live thread named TransAsrClient is taken as a recording in progress.
        return Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().equals("TransAsrClient"));
    }

    @Test
    public void cancelledHoldOrLeavingStopsTheRecording() {
        AppDriver app = AppDriver.loginWithPassword("13800138000", "test1234");
        app.click(R.id.zywfy).waitFor(TransAsrActivity.class);
        touch(app, R.id.hold_speak_btn, MotionEvent.ACTION_DOWN);
        // ACTION_CANCEL must unpress the button and end the recording thread; leaving the screen
        // in the middle of a hold must end it too.
        touch(app, R.id.hold_speak_btn, MotionEvent.ACTION_CANCEL);
        assertFalse(app.current().findViewById(R.id.hold_speak_btn).isPressed());
        assertTrue(app.until(() -> !recording(), 20));
        touch(app, R.id.hold_speak_Englishbtn, MotionEvent.ACTION_DOWN);
        app.click(R.id.ivBack).waitFor(MainActivity.class);
        assertTrue(app.until(() -> !recording(), 20));
    }

    @Test
    public void typedTextIsTranslatedAndSaved() throws Exception {
        AppDriver app = AppDriver.loginWithPassword("13800138000", "test1234");
        app.click(R.id.cl_text_fy).waitFor(TextTransActicity.class);
        app.type(R.id.result_text, "The cat is black.");
        select(app, R.id.from_lang_spinner, 1);
        select(app, R.id.to_lang_spinner, 5);
        app.click(R.id.tv_to_fy);
        assertTrue(app.until(() -> !text(app, R.id.tras_result).isEmpty(), 30));
        assertEquals("El gato es negro.", text(app, R.id.tras_result));
        // "El gato es negro." has 17 characters.
        assertEquals("17字符", text(app, R.id.tv_trtext_size));
        app.click(R.id.tv_to_save);
        ((TextView) app.dialog().findViewById(R.id.textView8)).setText("gato");
        app.clickInDialog(R.id.tvConfirm);
        assertEquals("El gato es negro.", new String(Files.readAllBytes(new File(yyzh1, "gato.txt").toPath()), "UTF-8"));
    }

    /** Chooses English, records the words, and checks the text, the saved files and the remaining time. */
    private void recordsInEnglish(String phone, int tile, Class<? extends Activity> screen) throws Exception {
        AppDriver app = AppDriver.loginWithPassword(phone, "test1234");
        app.click(tile).waitFor(screen);
        // The account starts with ten minutes, which is 600000 ms.
        assertEquals("剩余时长：10:00", text(app, R.id.tv_duration));
        app.run(1000);
        app.click(R.id.tv_choose_language).clickInDialog(R.id.tv_english);
        assertEquals("英语", text(app, R.id.tv_choose_language));
        long ms = speak("turn off the lights");
        app.click(R.id.tv_start);
        assertTrue(app.until(() -> text(app, R.id.tv_start).equals("录音中..."), 10));
        // Recording runs for the clip's length plus 1.5 s before stop.
        app.run(ms + 1500);
        app.click(R.id.tv_stop);
        assertTrue(app.until(() -> !text(app, R.id.result_text).isEmpty(), 30));
        File mic = new File(yyzh1.getParentFile(), "mic.wav");
        String heard = AppDriver.hears(mic, "en", "en").get("src").getAsString();
        assertEquals(heard, text(app, R.id.result_text));
        // Sorting puts .pcm before .txt and .wav, so the first name gives the base, and exactly
        // these three files must share it.
        String[] names = yyzh1.list();
        Arrays.sort(names);
        String base = names[0].replace(".pcm", "");
        assertEquals(Arrays.asList(base + ".pcm", base + ".txt", base + ".wav"), Arrays.asList(names));
        assertEquals(heard, new String(Files.readAllBytes(new File(yyzh1, base + ".txt").toPath()), "UTF-8"));
        assertArrayEquals(Files.readAllBytes(mic.toPath()), Files.readAllBytes(new File(yyzh1, base + ".wav").toPath()));
        // The time left drops by the recording's length: 2000 ms leaves 598 s, shown as
        // 剩余时长：09:58.
        long left = (600000 - ms) / 1000;
        assertTrue(app.until(() -> text(app, R.id.tv_duration).equals(String.format("剩余时长：%02d:%02d", left / 60, left % 60)), 10));
    }

    @Test
    public void recorderTranscribesAndSaves() throws Exception {
        recordsInEnglish("13800138131", R.id.cl_yysrsb, SpeechTranscriberWithRecorderActivity.class);
    }

    @Test
    public void oneSentenceIsRecognisedAndSaved() throws Exception {
        recordsInEnglish("13800138132", R.id.cl_one_say, SpeechRecognizerWithRecordActivity.class);
    }

    @Test
    public void sameLanguagesAndNoTimeLeftAreRefused() {
        AppDriver app = AppDriver.loginWithPassword("13800138130", "test1234");
        app.click(R.id.zywfy).waitFor(TransAsrActivity.class);
        select(app, R.id.from_lang_spinner, 1);
        // Equal positions in both spinners make the hold refused with "目标语音相同"; the text screen
        // refuses the same way after its target moves to position 0.
        select(app, R.id.to_lang_spinner, 1);
        touch(app, R.id.hold_speak_btn, MotionEvent.ACTION_DOWN);
        touch(app, R.id.hold_speak_btn, MotionEvent.ACTION_UP);
        app.click(R.id.ivBack).waitFor(MainActivity.class);
        app.click(R.id.cl_text_fy).waitFor(TextTransActicity.class);
        app.type(R.id.result_text, "The cat is black.");
        select(app, R.id.to_lang_spinner, 0);
        app.click(R.id.tv_to_fy).click(R.id.ivBack).waitFor(MainActivity.class);
        app.click(R.id.cl_yysrsb).waitFor(SpeechTranscriberWithRecorderActivity.class);
        app.run(1000);
        // With no time left, start is refused and the button keeps its "开始录音" label.
        app.click(R.id.tv_start);
        app.until(() -> app.toasts.size() == 4, 10);
        assertEquals("[登录成功, 目标语音相同, 目标语音相同, 剩余转换时长不足，请开通会员]", app.toasts.toString());
        assertEquals("开始录音", text(app, R.id.tv_start));
    }
}
