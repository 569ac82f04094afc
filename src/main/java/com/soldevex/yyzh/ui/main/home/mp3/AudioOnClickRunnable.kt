/*
 * When run, calls stop on the click's activity with the click's path.
 */
package com.soldevex.yyzh.ui.main.home.mp3

class AudioOnClickRunnable(private val click: Mp3TransActicity.audioOnClick):Runnable {
        override fun run() {
            click.activity.stop(click.path);
        }

    }
