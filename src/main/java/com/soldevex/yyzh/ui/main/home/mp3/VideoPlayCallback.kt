/*
 * Answers the picture library's play-video request by toasting the selected media's path through
 * the application context, without starting playback.
 */
package com.soldevex.yyzh.ui.main.home.mp3

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnVideoSelectedPlayCallback
import com.luck.picture.lib.tools.ToastUtils
import com.soldevex.yyzh.manage.MyApplication

object VideoPlayCallback :OnVideoSelectedPlayCallback<LocalMedia>{
    override fun startPlayVideo(media: LocalMedia) {
        ToastUtils.s(MyApplication.getContext(),media.path);
    }

}
