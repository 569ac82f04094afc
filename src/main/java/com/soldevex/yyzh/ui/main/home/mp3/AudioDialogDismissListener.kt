/*
 * When the audio dialog closes, this removes the activity's pending mRunnable, schedules stop for
 * this path 30 ms later, and dismisses audioDialog if it is still showing.
 */
package com.soldevex.yyzh.ui.main.home.mp3

import android.content.DialogInterface
import android.os.Handler

class AudioDialogDismissListener(internal val activity:Mp3TransActicity,internal val path:String):DialogInterface.OnDismissListener {
     override fun onDismiss(dialog: DialogInterface?) {

         if (activity.mHandler != null) {
             activity.mHandler!!.removeCallbacks(activity.mRunnable);

         }
         // A Handler created here posts to this thread's looper, so stop(path) runs after this
         // method returns.
         Handler().postDelayed(AudioDialogDismissRunnable(this), 30);
         try {
             if (activity.audioDialog != null && activity.audioDialog!!.isShowing) {
                 activity.audioDialog!!.dismiss();
             }
         } catch (e:Exception){
             e.printStackTrace()
         }



     }
 }
