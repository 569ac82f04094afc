package com.soldevex.yyzh.utils

import android.os.SystemClock

import com.soldevex.yyzh.data.bean.DocumentDisplayBean

object Utils {
    private const val MIN_CLICK_DELAY_TIME = 500L
    // Starts one delay in the past so the very first click passes.
    private var lastClickTime = -MIN_CLICK_DELAY_TIME

    val fileList: MutableList<DocumentDisplayBean> = ArrayList()

    /** True for a click within 500 ms of the last accepted one; such a click is dropped. */
    fun isFastDoubleClick(): Boolean {
        val time = SystemClock.elapsedRealtime()
        if (time - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true
        }
        lastClickTime = time
        return false
    }
}
