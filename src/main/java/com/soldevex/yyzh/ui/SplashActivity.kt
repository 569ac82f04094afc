/*
 * Shows a launch image from the server for a server-given number of ticks, then opens the guide,
 * main or login screen. initViews sets the request type and calls getsys, which signs and sends
 * the request; every outcome sets recLen and starts the shared Timer. Each tick of task, on the
 * timer thread, decrements recLen and posts to handler, which stops the timer and calls goAhead
 * once recLen drops below 1.
 */
package com.soldevex.yyzh.ui

import android.content.Intent
import android.os.Handler
import android.os.Message
import android.util.Log
import android.widget.ImageView
import android.widget.Toast

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.readystatesoftware.chuck.ChuckInterceptor
import com.soldevex.yyzh.R
import com.soldevex.yyzh.base.BaseActivity
import com.soldevex.yyzh.data.ApiService
import com.soldevex.yyzh.data.bean.SystemBean
import com.soldevex.yyzh.data.bean.SystemVo
import com.soldevex.yyzh.data.remote.ReceivedCookiesInterceptor
import com.soldevex.yyzh.manage.MyApplication
import com.soldevex.yyzh.ui.main.MainActivity
import com.soldevex.yyzh.ui.main.login.LoginMethodActivity
import com.soldevex.yyzh.utils.AppUtils
import com.soldevex.yyzh.utils.Base64Util
import com.soldevex.yyzh.utils.HamcSha1Util

import java.util.HashMap
import java.util.Timer
import java.util.TimerTask

import okhttp3.OkHttpClient

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class SplashActivity : BaseActivity() {
    /**
     * Remaining ticks, written by task on the timer thread and read by handler; 1 ends the
     * countdown at the first tick, which fires at once.
     */
    private var recLen: Int = 0
    var Authorization = ""
    var timestamp = ""
    /**
     * Read once at construction; becomes the part before the colon in Authorization.
     */
    var token = AppUtils.getString("token", "")
    var timer = Timer()
    /**
     * Initial value is replaced in initViews before getsys sends it in SystemVo.
     */
    var type = "start_figure"

    override fun initViews() {
        setTheme(R.style.AppTheme_Launcher)
        type = "start_figure_time"
        getsys()
    }

    private fun getsys() {
        // postMsg sends this same signed timestamp as a header, so it must be set before postMsg
        // runs.
        timestamp = System.currentTimeMillis().toString()
        val path = "/system/selectPage"
        // Signed text is three newline-joined lines: device, timestamp, version code.
        val stringBuilder = StringBuilder()
            .append("android")
            .append("\n").append(timestamp)
            .append("\n").append(AppUtils.getVersionCode())
        var sign = HamcSha1Util.getSignature(stringBuilder.toString(), path)
        sign = sign.toLowerCase()
        // Base64 of token, colon and lowercase signature; newlines the encoder adds are stripped
        // so the value fits one header.
        Authorization = Base64Util.base64Encode("$token:$sign", "UTF-8")
        Authorization = Authorization.replace("\n", "")
        val retrofit: Retrofit = Retrofit.Builder()
            .client(
                OkHttpClient().newBuilder()
                    .addInterceptor(ChuckInterceptor(MyApplication.getContext()))
                    .addInterceptor(ReceivedCookiesInterceptor())
                    .build()
            )
            .baseUrl("https://app-api.example")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        val apiService = retrofit.create(ApiService::class.java)
        val call: Call<SystemBean> = apiService.selectPage(postMsg(), SystemVo(type))
        call.enqueue(object : Callback<SystemBean> {
            override fun onResponse(call: Call<SystemBean>, response: Response<SystemBean>) {
                // After onDestroy the timer is cancelled and may not be scheduled again.
                if (isDestroyed) return
                val bean: SystemBean? = response.body()
                if (bean != null) {
                    if (bean.event == "ERROR") {
                        if (bean.describe != "") showToastMsg(bean.describe)
                        recLen = 1
                        timer.schedule(task, 0, 1000)
                    } else if (bean.event == "SUCCESS") {
                        Glide.with(MyApplication.getContext()).asBitmap()
                            .apply(RequestOptions())
                            .load(bean.data.startFigure)
                            .into(findViewById<ImageView>(R.id.iv_start_bg))
                        // Example: "3" gives ticks at 0, 1000 and 2000 ms leaving 2, 1, 0, so the
                        // next screen opens about two seconds after scheduling.
                        recLen = bean.data.startFigureTime!!.toInt()
                        timer.schedule(task, 0, 1000) //等待的时间，时间间隔
                    } else {
                        // Unknown events and a missing body fall back to a one-tick countdown, so
                        // the splash is still left.
                        recLen = 1
                        timer.schedule(task, 0, 1000)
                    }
                } else {
                    recLen = 1
                    timer.schedule(task, 0, 1000)
                }
            }

            override fun onFailure(call: Call<SystemBean>, t: Throwable) {
                if (isDestroyed) return
                recLen = 1
                timer.schedule(task, 0, 1000)
                Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT)
                    .show()
            }
        })

    }

    private fun postMsg(): Map<String, String> {
        val body: MutableMap<String, String> = HashMap()
        body["Authorization"] = Authorization
        body["Authorization-Device"] = "android"
        body["Authorization-Version"] = AppUtils.getVersionCode().toString()
        body["Authorization-Timestamp"] = timestamp
        body["Accept-Language"] = "zh-CN"
        body["from"] = "Oppo"
        return body
    }

    override fun onResume() {
        setNeedSearch(false)
        setNeedCheck(false)
        super.onResume()
    }

    override fun allPermAllow() {

    }

    override fun getViewLayoutId(): Int {
        return R.layout.activity_splash
    }


    /**
     * Built during construction on the main thread, so handleMessage runs there and goAhead can
     * start activities.
     */
    val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == 1) { // 开始倒计时
                Log.i("asdsad", recLen.toString())
                // Using < 1 also ends a countdown that started at 0, whose first tick leaves
                // recLen at -1.
                if (recLen < 1) {
                    timer.cancel()
                    goAhead()
                }
            }
        }
    }

    private fun goAhead() {
        // A missing firstEnter reads as -1, so only a stored 0 skips the guide; then isLogin equal
        // to "islogin" picks the main screen, anything else the login-method screen.
        if (AppUtils.getInt("firstEnter", -1) != 0) {
            val intent = Intent(MyApplication.getContext(), WelcomeGuideActivity::class.java)
            startActivity(intent)
            finish()
        } else {
            if (AppUtils.getString("isLogin", "").equals("islogin")) {
                val intent = Intent(MyApplication.getContext(), MainActivity::class.java)
                startActivity(intent)
                finish()
            }else{
                startActivity(Intent(MyApplication.getContext(), LoginMethodActivity::class.java))
                finish()
            }

        }
    }

    override fun onDestroy() {
        // Leaving before the countdown ends stops it, so no later tick opens the next screen.
        timer.cancel()
        // Also drops tick messages queued before the cancel.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Does no navigation itself; the check happens in handler on the main thread.
     */
    var task: TimerTask = object : TimerTask() {
        override fun run() {
            recLen--
            val message = Message()
            message.what = 1
            handler.sendMessage(message)
        }
    }
}
