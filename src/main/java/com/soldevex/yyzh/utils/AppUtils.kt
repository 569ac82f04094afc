package com.soldevex.yyzh.utils

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.soldevex.yyzh.manage.MyApplication

import java.text.SimpleDateFormat
import java.util.Date

/**
 * Preferences in the "config" file of the application context, the app version, and the time
 * formats of the lists, file names and player.
 */
object AppUtils {

    private fun prefs(): SharedPreferences =
        MyApplication.getContext().getSharedPreferences("config", Context.MODE_PRIVATE)

    fun getString(key: String, def: String): String = prefs().getString(key, def) ?: def

    fun setString(key: String, value: String?) {
        prefs().edit().putString(key, value).apply()
    }

    fun getInt(key: String, def: Int): Int = prefs().getInt(key, def)

    fun setInt(key: String, value: Int) {
        prefs().edit().putInt(key, value).apply()
    }

    fun getVersionCode(): Int {
        val context = MyApplication.getContext()
        return context.packageManager.getPackageInfo(context.packageName, 0).versionCode
    }

    /** List date from a time in seconds. */
    fun getStrTime10(seconds: String): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date(seconds.toLong() * 1000))

    /** File name from a time in seconds, so no '/' or ':'. */
    fun getStrTime11(seconds: String): String =
        SimpleDateFormat("yyyyMMddHHmmss").format(Date(seconds.toLong() * 1000))

    /** Duration "mm:ss" from a count of seconds. */
    fun getStrTime7(seconds: String): String {
        val total = seconds.toLong()
        return String.format("%02d:%02d", total / 60, total % 60)
    }

    /** Milliseconds of a "yyyy-MM-dd HH:mm:ss" local time. */
    fun getTimestamp(date: String): Long = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date)!!.time

    fun hideInputBoard(context: Context, view: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Mainland China mobile number: 11 digits starting 13 to 19. */
    fun isMobile(phone: String): Boolean = Regex("1[3-9]\\d{9}").matches(phone)
}
