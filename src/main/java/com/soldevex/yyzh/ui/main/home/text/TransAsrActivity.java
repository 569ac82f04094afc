/*
 * Runs a hold-to-talk speech translation screen on top of the Baidu translate ASR client.
 * initViews binds the views, fills the language spinners and then builds the client, in that order
 * because the spinner listeners write to hold_speak_btn, which initView assigns. Pressing either
 * hold button sets fromLang and toLang, copies the checkbox and radio options into the shared
 * config and starts recognition; releasing or cancelling stops it. Results come back through the
 * client's listener: partial results replace the source text, while final results append both
 * source and translation and refresh the two character counts.
 */
package com.soldevex.yyzh.ui.main.home.text;

import android.graphics.Color;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.translate.asr.OnRecognizeListener;
import com.baidu.translate.asr.TransAsrClient;
import com.baidu.translate.asr.TransAsrConfig;
import com.baidu.translate.asr.data.Language;
import com.baidu.translate.asr.data.RecognitionResult;
import com.soldevex.newyyzh2.R;
import com.soldevex.yyzh.base.BaseActivity;
import com.soldevex.yyzh.ui.adpter.LanguageAdapter;
import com.soldevex.yyzh.utils.ToastUtil;

public class TransAsrActivity extends BaseActivity {
    private static final String TAG = "TransAsrActivity";
    private static final String APP_ID = "YOUR_APP_ID";
    private static final String SECRET_KEY = "YOUR_SECRET_KEY";

    /**
     * 源语言
     */
    private Language fromLang = Language.Chinese;

    /**
     * Keeps the source spinner's last choice apart from fromLang, because the English button
     * overwrites fromLang and the main button restores it from here on each press.
     */
    private Language spinnerFromLang = Language.Chinese;
    /**
     * 目标语言
     */
    private Language toLang = Language.English;
    /**
     * Created once in initClient and reused for every press, then released in onDestroy.
     */
    private TransAsrClient client;
    /**
     * One shared config object whose options are rewritten from the checkboxes and radio group
     * before every recognition session.
     */
    private TransAsrConfig config;

    private TextView resultText;

    private Spinner fromSpinner;
    private Spinner toSpinner;

    private TextView tv_text_size;
    private TextView  tv_trtext_size;

    private CheckBox partialCheck;
    private CheckBox autoTtsCheck;
    private RadioGroup ttsTypeGroup;

    private LanguageAdapter fromAdapter;
    private LanguageAdapter toAdapter;

    private TextView tras_result;
    private ConstraintLayout mToolBarContainer;
    private TextView mTvTitle;
    private ImageView ivback;

    @Override
    protected void initViews() {
        initView();

        initLang();

        initClient();
    }

    private void initView() {

        mTvTitle = findViewById(R.id.mTvTitle);
        mTvTitle.setText("语音翻译");
        mTvTitle.setTextColor(Color.parseColor("#ffffff"));
        ivback = findViewById(R.id.ivBack);
        ivback.setImageResource(com.soldevex.yyzh.R.drawable.title_back);

        mToolBarContainer =findViewById(R.id.mToolBarContainer);
        mToolBarContainer.setBackgroundResource(com.soldevex.yyzh.R.drawable.shape_bar_bg);

        resultText = findViewById(R.id.result_text);
        tv_text_size = findViewById(R.id.tv_text_size);
        tv_trtext_size = findViewById(R.id.tv_trtext_size);
        tras_result = findViewById(R.id.tras_result);
        fromSpinner = findViewById(R.id.from_lang_spinner);
        toSpinner = findViewById(R.id.to_lang_spinner);
        partialCheck = findViewById(com.soldevex.yyzh.R.id.show_partial_check);
        autoTtsCheck = findViewById(com.soldevex.yyzh.R.id.auto_tts_check);
        ttsTypeGroup = findViewById(com.soldevex.yyzh.R.id.eng_tts_type_group);
        resultText.setMovementMethod(ScrollingMovementMethod.getInstance());
        tras_result.setMovementMethod(ScrollingMovementMethod.getInstance());

        ivback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        hold_speak_btn = findViewById(R.id.hold_speak_btn);
        hold_speak_Englishbtn = findViewById(com.soldevex.yyzh.R.id.hold_speak_Englishbtn);
        hold_speak_btn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true for every action keeps this view receiving the rest of the
                // gesture, including the UP or CANCEL that stops recognition.
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        // Restores the spinner's source language in case an earlier press of the
                        // English button left fromLang set to English.
                        fromLang=spinnerFromLang;
                        // The label reads "按住说中文" after the English button's release resets it, so
                        // this press is forced to Chinese to English and the spinners are moved to
                        // match.
                        if(hold_speak_btn.getText().toString().equals("按住说中文")){
                            fromLang =Language.Chinese;
                            toLang=Language.English;
                            fromSpinner.setSelection(0);
                            toSpinner.setSelection(1);
                        }

                        // Same-language pairs are rejected before setPressed and startRecognize,
                        // so no session starts for this gesture.
                        if (fromLang == toLang) {
                            ToastUtil.Companion.getInstance().showToast("目标语音相同");
                            return true;
                        }
                        v.setPressed(true);
                        startRecognize();
                        // startRecognize clears only the source text, so the translation view is
                        // cleared here; final results are appended, so each press starts from
                        // empty views.
                        tras_result.setText("");
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        v.setPressed(false);
                        stopRecognize();
                        break;
                }

                return true;
            }
        });

        hold_speak_Englishbtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        // Moves the spinners to index 1 and index 0 to mirror the fixed English to
                        // Chinese pair chosen just below.
                        fromSpinner.setSelection(1);
                        fromLang =Language.English;
                        toLang=Language.Chinese;
                        toSpinner.setSelection(0);

                        if (fromLang == toLang) {
                            ToastUtil.Companion.getInstance().showToast("目标语音相同");
                            return true;
                        }
                        v.setPressed(true);
                        startRecognize();
                        tras_result.setText("");
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        v.setPressed(false);
                        stopRecognize();
                        // Puts the main button back to its Chinese label, so its next press takes
                        // the forced Chinese to English branch.
                        hold_speak_btn.setText("按住说中文");
                        break;
                }

                return true;
            }
        });


    }

    private void initLang() {
        fromAdapter = new LanguageAdapter(this);
        toAdapter = new LanguageAdapter(this);
        // 源语言使用语音识别可用的语言列表，目标语言使用Language.values()
        fromAdapter.setLanguages(Language.getAsrAvailableLanguages());
        toAdapter.setLanguages(Language.values());
        fromSpinner.setAdapter(fromAdapter);
        toSpinner.setAdapter(toAdapter);

        fromSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The source list comes from the ASR language list, so the position is resolved
                // through fromAdapter and not through toAdapter.
                fromLang = fromAdapter.getItem(position);
                spinnerFromLang = fromAdapter.getItem(position);
                // The main button's label follows the chosen source language, which also takes it
                // out of the Chinese-only branch in the touch handler.
                hold_speak_btn.setText("按住说"+fromLang.getLanguage());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        toSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                toLang = toAdapter.getItem(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Starts the target spinner on its second entry, so toLang is taken from toAdapter item 1
        // once the listener fires.
        toSpinner.setSelection(1);
    }

    private void initClient() {
        // The client takes the config at construction; startRecognize passes the same object again
        // with setConfig after changing its options.
        config = new TransAsrConfig(APP_ID, SECRET_KEY);
        client = new TransAsrClient(this, config);
        client.setRecognizeListener(new OnRecognizeListener() {
            @Override
            public void onRecognized(int event, RecognitionResult result) {
                // 1: 中间结果, 0: 最终结果
                if (event == OnRecognizeListener.TYPE_PARTIAL_RESULT) {
                    Log.d(TAG, "中间识别结果：" + result.getAsrResult());
                    // A partial result is the whole current hypothesis, so it replaces the text
                    // instead of appending.
                    resultText.setText(result.getAsrResult());
                    tv_text_size.setText(result.getAsrResult().length() + "字符");
                    tv_trtext_size.setText(result.getTransResult().length() + "字符");

                } else if (event == OnRecognizeListener.TYPE_FINAL_RESULT) {
                    // A nonzero error code skips the views and only logs the code and message,
                    // leaving earlier text in place.
                    if(result.getError()==0){
                        Log.d(TAG, "最终识别结果：" + result.getAsrResult());
                        Log.d(TAG, "翻译结果：" + result.getTransResult());
                        // Final segments of one session are appended; for "你好" followed by "世界"
                        // the view shows "你好世界" and the count below becomes 4字符, because it
                        // measures the whole TextView.
                        resultText.append(result.getAsrResult());
                        tras_result.append(result.getTransResult());
                        tv_text_size.setText(resultText.getText().length() + "字符");
                        tv_trtext_size.setText(tras_result.getText().length() + "字符");
                    }else {
                        Log.d(TAG, "语音翻译出错 错误码："+result.getError() + " 错误信息："+result.getErrorMsg());
                    }


                }
            }
        });
    }

    private void startRecognize() {
        Log.d(TAG, "开始语音识别");
        resultText.setText("");

        // Options are read again at every press, so a checkbox change takes effect at the next
        // session and not during one that is already running.
        config.setPartialCallbackEnabled(partialCheck.isChecked());
        config.setAutoPlayTts(autoTtsCheck.isChecked());

        // English TTS type 1 is used only when the UK radio button is checked; any other choice,
        // or none, gives 0.
        if (ttsTypeGroup.getCheckedRadioButtonId() == com.soldevex.yyzh.R.id.eng_tts_uk_radio) {
            config.setTtsEnglishType(1);
        } else {
            config.setTtsEnglishType(0);
        }
        config.setRecognizeStartAudioRes(com.soldevex.yyzh.R.raw.bdspeech_recognition_start);

        // Reapplies the changed config before starting, so the session uses this press's options
        // and languages.
        client.setConfig(config);
        client.startRecognize(fromLang, toLang);
    }

    private void stopRecognize() {
        Log.d(TAG, "语音识别结束");
        client.stopRecognize();
    }

    @Override
    public int getViewLayoutId() {
        return com.soldevex.yyzh.R.layout.acticity_trans_asr;
    }

    @Override
    protected void onDestroy() {
        // Releases the client before the superclass teardown; client is set in initViews, so it is
        // expected to exist by now.
        client.destroy();
        super.onDestroy();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    private  Button  hold_speak_btn;
    private  Button  hold_speak_Englishbtn;
}
