package com.soldevex.yyzh.ui.main.home.text

import com.soldevex.yyzh.R

/**
 * Speech transcription with the recorder: the same record, recognise and save steps as the one-sentence screen,
 * on its own layout and title.
 */
class SpeechTranscriberWithRecorderActivity : SpeechRecognizerWithRecordActivity() {
    override val screenTitle = "语音输入识别"

    override fun getViewLayoutId(): Int = R.layout.activity_speech_transcriber
}
