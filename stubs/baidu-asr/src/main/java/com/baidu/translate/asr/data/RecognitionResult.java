// Stand-in for the Baidu speech-translation SDK (com.baidu.translate.asr), which no registry serves: only the
// members this app calls.
package com.baidu.translate.asr.data;

/** One recognition answer: the recognized text and its translation, or an error (0 means none). */
public class RecognitionResult {
    private final int error;
    private final String errorMsg;
    private final String asrResult;
    private final String transResult;

    public RecognitionResult(int error, String errorMsg, String asrResult, String transResult) {
        this.error = error;
        this.errorMsg = errorMsg;
        this.asrResult = asrResult;
        this.transResult = transResult;
    }

    public int getError() {
        return error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getAsrResult() {
        return asrResult;
    }

    public String getTransResult() {
        return transResult;
    }
}
