// Stand-in for the Baidu speech-translation SDK (com.baidu.translate.asr), which no registry serves: only the
// members this app calls.
package com.baidu.translate.asr;

import com.baidu.translate.asr.data.RecognitionResult;

public interface OnRecognizeListener {
    /** The event of a final result: recognized text and its translation, or an error. */
    int TYPE_FINAL_RESULT = 0;
    /** The event of a partial result while speech goes on. */
    int TYPE_PARTIAL_RESULT = 1;

    void onRecognized(int event, RecognitionResult result);
}
