/*
 * Turns the picture dialog's choice into a selector mode: what 1 picks audio and what 2 picks
 * video, and each then calls entrySelect. The data argument is ignored.
 */
package com.soldevex.yyzh.ui.main.home.mp3

import com.luck.picture.lib.config.PictureMimeType
import com.soldevex.yyzh.listener.OnClickListener

    class ChooseModeListener(private val listener: ToolBarClickListener):OnClickListener{
        override fun click(what: Int, data: Any) {
            // Any other value of what leaves chooseMode unchanged and calls nothing.
            when(what){
                1 -> {
                    listener.activity.chooseMode = PictureMimeType.ofAudio();
                    listener.activity.entrySelect();
                }
                2 -> {
                    listener.activity.chooseMode = PictureMimeType.ofVideo();
                    listener.activity.entrySelect();
                }
            }

        }
    }
