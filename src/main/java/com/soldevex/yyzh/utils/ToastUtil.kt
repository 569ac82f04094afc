/*
 * Keeps one Toast, created lazily from the application context with a custom layout, and reuses it
 * for every message; showToast always centres it and uses the short duration.
 */
package com.soldevex.yyzh.utils

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast

import com.soldevex.yyzh.R
import com.soldevex.yyzh.manage.MyApplication

class ToastUtil private constructor() {
    private var mToastInstance: Toast? = null

    object SingletonHolder {
        /**
         * Created on first access of the holder, so getInstance returns the same ToastUtil every
         * time.
         */
        val instance = ToastUtil()
    }

    companion object {
        fun getInstance(): ToastUtil = SingletonHolder.instance
    }

    fun showToast(message: String) {
        val context: Context = MyApplication.getContext()
        makeText(context, message, Toast.LENGTH_SHORT, true).show()
    }

    private fun makeText(context: Context, message: String, showTime: Int, isCenter: Boolean): Toast {
        if (mToastInstance == null) {
            mToastInstance = Toast(context)
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val layout: View = inflater.inflate(R.layout.toast_content_view,null)
            mToastInstance!!.setView(layout)
        }

        // The reused toast's text, duration and gravity are overwritten on each call, so a new
        // message replaces the previous one's settings.
        val tv = mToastInstance!!.view.findViewById<View>(R.id.message) as TextView
        tv.text = message
        mToastInstance!!.duration = showTime
        if (isCenter) {
            mToastInstance!!.setGravity(Gravity.CENTER, 0, 0)
        } else {
            mToastInstance!!.setGravity(Gravity.BOTTOM, 0, 0)
        }
        return mToastInstance as Toast
    }
}
