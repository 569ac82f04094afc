// Stand-in for the Baidu speech-translation SDK (com.baidu.translate.asr), which no registry serves: only the
// members this app calls.
package com.baidu.translate.asr;

/** Options of a TransAsrClient; the client reads them at each start. */
public class TransAsrConfig {
    final String appId;
    final String secretKey;
    boolean partialCallbackEnabled;
    boolean autoPlayTts;
    /** 0: American English voice, 1: British. */
    int ttsEnglishType;
    /** Raw resource played when recognition starts; 0 for none. */
    int recognizeStartAudioRes;

    public TransAsrConfig(String appId, String secretKey) {
        this.appId = appId;
        this.secretKey = secretKey;
    }

    public void setPartialCallbackEnabled(boolean enabled) {
        partialCallbackEnabled = enabled;
    }

    public void setAutoPlayTts(boolean autoPlayTts) {
        this.autoPlayTts = autoPlayTts;
    }

    public void setTtsEnglishType(int type) {
        ttsEnglishType = type;
    }

    public void setRecognizeStartAudioRes(int resId) {
        recognizeStartAudioRes = resId;
    }
}
