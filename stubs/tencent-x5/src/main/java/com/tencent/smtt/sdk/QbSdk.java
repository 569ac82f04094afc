// Stand-in for the Tencent X5 (TBS) browser SDK (com.tencent.smtt.sdk), which no registry serves: only the
// members this app calls. There is no X5 core on this device, so the system WebView stays in use.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class QbSdk {

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5);
    }

    /** Reports, on the main looper, that the core step is done and that the X5 view is not in use. */
    public static void initX5Environment(Context context, final PreInitCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCoreInitFinished();
                callback.onViewInitFinished(false);
            }
        });
    }
}
