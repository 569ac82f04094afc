/*
 * Carries out the delayed stop posted by AudioDialogDismissListener for the listener's path.
 */
package com.soldevex.yyzh.ui.main.home.mp3

class AudioDialogDismissRunnable(private val listener: AudioDialogDismissListener):Runnable {
    override fun run() {
        listener.activity.stop(listener.path);
    }

}
