/*
 * Handles the result the WeChat SDK sends back after an auth, share or pay request, and turns a
 * successful login auth into a login call to the app's server. onCreate hands the launching intent
 * to the shared API object, which calls onResp; login results store the returned code and call
 * login, while the other handled results finish the activity. login and failtip each set the
 * timestamp and Authorization fields first, because postMsg reads them to build the request
 * headers. On success the server's user fields are saved to preferences and MainActivity is
 * opened; a transport failure falls back to failtip, which only shows the server's error text.
 */
package com.soldevex.newyyzh2.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast

import com.hwangjr.rxbus.RxBus
import com.readystatesoftware.chuck.ChuckInterceptor
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.soldevex.yyzh.data.ApiService
import com.soldevex.yyzh.data.bean.LoginBean
import com.soldevex.yyzh.data.bean.LoginVo
import com.soldevex.yyzh.data.bean.TipBean
import com.soldevex.yyzh.data.remote.ReceivedCookiesInterceptor
import com.soldevex.yyzh.manage.MyApplication
import com.soldevex.yyzh.ui.main.MainActivity
import com.soldevex.yyzh.utils.AppUtils
import com.soldevex.yyzh.utils.Base64Util
import com.soldevex.yyzh.utils.HamcSha1Util
import com.soldevex.yyzh.utils.ToastUtil

import okhttp3.OkHttpClient

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class WXEntryActivity : Activity(), IWXAPIEventHandler {
    private val RETURN_MSG_TYPE_LOGIN = 1
    private val RETURN_MSG_TYPE_SHARE = 2
    var Authorization = ""
    /**
     * Read once when the activity is created; it signs the request, and a successful login later
     * replaces the stored value but not this field.
     */
    var token = AppUtils.getString("token", "")
    var timestamp = ""
    var authCode=""
    var ic=""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Log.i("asdasdasd","adsasdas")
        // 接收从第三方跳转过来的intent
        val api = MyApplication.getWXAPI()
        // handleIntent parses the intent and calls back into onReq or onResp of this handler.
        api!!.handleIntent(intent, this)
        RxBus.get().register(this)
    }

    override fun onReq(baseReq: BaseReq) {
    }

    override fun onResp(baseResp: BaseResp) {
        when (baseResp.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                Log.e("微信回调", "0")
                when (baseResp.type) {
                    RETURN_MSG_TYPE_LOGIN -> {
                        val authResp = baseResp as SendAuth.Resp
                        Log.e("微信回调", "2")
                        // The code is kept in a field and also in preferences under wecat, because
                        // login and failtip read it back from preferences rather than from this
                        // field.
                        authCode=authResp.code

                        AppUtils.setString("wecat", authCode)
                        Log.e("微信回调", authCode)
                        // login only enqueues an asynchronous request, so finish runs at once and
                        // the response is handled later in the Retrofit callback.
                        login()
                        finish()
                    }
                    RETURN_MSG_TYPE_SHARE -> {
                        Log.e("微信回调", "1")
                        finish()
                    }
                    // A response of type 5 is announced on RxBus under the tag pay with value 1,
                    // so registered subscribers can react.
                    5 -> {
                        RxBus.get().post("pay", "1")
                        finish()
                    }
                }
            }
            BaseResp.ErrCode.ERR_AUTH_DENIED -> {

                Log.e("微信回调", "发送被拒绝")
                finish()
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> {

                Log.e("微信回调", "发送取消")
                finish()
            }
            else -> {
                Log.e("微信回调", "发送返回")
                finish()
            }
        }

    }

    override fun onDestroy() {
        RxBus.get().unregister(this)
        super.onDestroy()
    }
    private fun showToastMsg(msg: String) {
        ToastUtil.getInstance().showToast(msg)
    }
    private fun login() {

        timestamp = System.currentTimeMillis().toString()
        // The signed text is android, the timestamp and the version code joined by newlines, with
        // the path as the second argument; with timestamp 1000 and version code 12 it is
        // android\n1000\n12. The same timestamp goes into the Authorization-Timestamp header.
        val mac = HamcSha1Util.getSignature("android" + "\n" + timestamp + "\n" + AppUtils.getVersionCode(), "/user/login")
        //转为小写
        val macs = mac.toLowerCase()
        // The header value is the Base64 of token:mac. Line breaks the encoder emits are removed
        // so the value stays one header line.
        val Authorizations = token + ":" + macs
        Authorization = Base64Util.base64Encode(Authorizations, "UTF-8")
        Authorization=Authorization.replace("\n","")

        // A new client and Retrofit instance are built for each call, with Chuck logging and the
        // cookie interceptor on every request.
        val okHttpClient = OkHttpClient().newBuilder()
            .addInterceptor(ChuckInterceptor(MyApplication.getContext()))
            .addInterceptor(ReceivedCookiesInterceptor())
            .build()

        val retrofit = Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl("https://voice1.app.api.dev.example")
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        val apiService = retrofit.create(ApiService::class.java)
        // postMsg supplies the headers, and the body carries the code stored by onResp.
        val call = apiService.userLogin(postMsg(), LoginVo(0, AppUtils.getString("wecat",""), null))
        call.enqueue(object : Callback<LoginBean> {
            override fun onResponse(call: Call<LoginBean>, response: Response<LoginBean>) {

                val bean = response.body()
                // A missing body, which Retrofit gives for non-success status codes, ends here
                // with no message.
                if (response.body() != null) {
                    if (bean!!.event == "SUCCESS") {
                        if(bean.describe!=""){
                            showToastMsg(bean.describe)
                        }
                        // These preference keys hold the session for the rest of the app; isLogin
                        // marks the user as logged in.
                        AppUtils.setString("user_id", bean.data.id.toString())
                        AppUtils.setString("token", bean.data.token)
                        AppUtils.setString("isLogin", "islogin")
                        AppUtils.setString("user_name", bean.data.nickName)
                        AppUtils.setString("headportrait", bean.data.head)
                        AppUtils.setInt("isVip", bean.data.isVIP!!)
                        AppUtils.setInt("loginMode", bean.data.loginMode!!)
                        val intent = Intent(MyApplication.getContext(), MainActivity::class.java)
                        startActivity(intent)
                        finish()
                        ToastUtil.getInstance().showToast("登录成功")


                    } else {
                        showToastMsg(bean.describe)
                    }
                }
            }

            // Called only for transport errors such as no connection, not for error responses from
            // the server.
            override fun onFailure(call: Call<LoginBean>, t: Throwable) {
                failtip()
            }
        })
    }

    /**
     * Signs again with a fresh timestamp and sends the same body to the second login endpoint. It
     * shows the server's describe text only when the event is ERROR, and the toast uses the
     * application context because this activity may already be finished.
     */
    private fun failtip() {



        timestamp = System.currentTimeMillis().toString()
        val mac = HamcSha1Util.getSignature("android" + "\n" + timestamp + "\n" +AppUtils.getVersionCode() , "/user/login")
        //转为小写
        val macs = mac.toLowerCase()
        val Authorizations = token + ":" + macs
        Authorization = Base64Util.base64Encode(Authorizations, "UTF-8")
        Authorization=Authorization.replace("\n","")

        val okHttpClient = OkHttpClient().newBuilder()
            .addInterceptor(ChuckInterceptor(MyApplication.getContext()))
            .addInterceptor(ReceivedCookiesInterceptor())
            .build()

        val retrofit = Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl("https://voice1.app.api.dev.example")
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        val apiService = retrofit.create(ApiService::class.java)
        val call = apiService.userLogin2(postMsg(), LoginVo(0, AppUtils.getString("wecat",""), null))
        call.enqueue(object : Callback<TipBean> {
            override fun onResponse(call: Call<TipBean>, response: Response<TipBean>) {
                val bean = response.body()
                if (response.body() != null) {
                    if (bean!!.event == "ERROR") {
                        if(bean.describe!=""){
                            showToastMsg(bean.describe)
                        }

                    }

                }
            }

            override fun onFailure(call: Call<TipBean>, t: Throwable) {
                Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Reads Authorization and timestamp as they are at call time, so it must run after login or
     * failtip has set them for the same request.
     */
    private fun postMsg(): Map<String, String> {
        val map = HashMap<String, String>()
        map["Authorization"] = Authorization
        map["Authorization-Device"] = "android"
        map["Authorization-Version"] = AppUtils.getVersionCode().toString()
        map["Authorization-Timestamp"] = timestamp
        map["Accept-Language"] = "zh-CN"
        map["from"]="Oppo"
        return map

    }
}
