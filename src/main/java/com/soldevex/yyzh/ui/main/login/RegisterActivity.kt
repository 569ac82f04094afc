/*
 * Runs a phone-number registration screen that also offers QQ and WeChat sign-in. On success it
 * saves the returned session to preferences and opens the main screen. Each click handler checks
 * its input, sets the shared field type, and then calls login(), getCode() or an SDK
 * authorization; a completed QQ authorization calls login() itself. Every request path recomputes
 * timestamp and Authorization from the token field, builds its own Retrofit client, and only then
 * calls postMsg(), which reads those two fields for the headers. When the login call fails at the
 * transport level, failtip() sends the same body to a second endpoint only to show its error text.
 */
package com.soldevex.yyzh.ui.main.login

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.Toast
import com.readystatesoftware.chuck.ChuckInterceptor
import com.tencent.connect.UserInfo
import com.tencent.connect.auth.QQToken
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import com.soldevex.yyzh.R
import com.soldevex.yyzh.base.BaseActivity
import com.soldevex.yyzh.data.ApiService
import com.soldevex.yyzh.data.bean.LoginBean
import com.soldevex.yyzh.data.bean.LoginVo
import com.soldevex.yyzh.data.bean.TipBean
import com.soldevex.yyzh.data.remote.ReceivedCookiesInterceptor
import com.soldevex.yyzh.manage.MyApplication
import com.soldevex.yyzh.ui.main.MainActivity
import com.soldevex.yyzh.ui.main.webview.WebActivity
import com.soldevex.yyzh.utils.AppUtils
import com.soldevex.yyzh.utils.Base64Util
import com.soldevex.yyzh.utils.HamcSha1Util
import com.soldevex.yyzh.utils.ToastUtil
import com.soldevex.yyzh.utils.Utils
import com.soldevex.yyzh.wxapi.QQIUiListener
import kotlinx.android.synthetic.main.activity_register.*
import okhttp3.OkHttpClient
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.HashMap

class RegisterActivity : BaseActivity() {

    /**
     * Base64 of "token:signature" with line breaks removed. login(), failtip() and getCode() each
     * rewrite it just before their request, and postMsg() copies it into the Authorization header.
     */
    var Authorization: String = ""
    /**
     * Milliseconds as a string. The same value is signed and sent as Authorization-Timestamp, so
     * both must come from one assignment per request.
     */
    var timestamp: String = ""
    /**
     * Read from preferences once, when the activity is created. A successful login saves its new
     * token through a local variable, so this field keeps its starting value.
     */
    var token: String = AppUtils.getString("token", "")
    /**
     * Holds the access token from the latest completed QQ authorization.
     */
    var qqtoken = ""
    override fun getViewLayoutId(): Int {
        return R.layout.activity_register
    }

    //登录类型 0-微信 1-QQ 4-手机号
    var type = -1

    /**
     * Sets up the toolbar and five click listeners. In each handler the checks return at the first
     * failure, so one tap shows at most one toast.
     */
    override fun initViews() {
        initToolBar()
        setNeedSearch(false)
        setNeedCheck(false)
        //登录按钮点击事件
        cl_login_btn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Phone is checked first for blank and then for format, so an empty field gets the
                // blank message rather than the format one.
                if (etPhone.text.toString().trim().equals("")) {//判断登录电话号码不为空
                    ToastUtil.getInstance().showToast("手机号不能为空")
                    return
                }
                if (!AppUtils.isMobile(etPhone.text.toString().trim())) {//判断号码的格式
                    ToastUtil.getInstance().showToast("请输入正确的手机号")
                    return
                }
                if (etCode.text.toString().trim().equals("")) {//判断验证码不为空
                    ToastUtil.getInstance().showToast("验证码不能为空")
                    return
                }

                // The length check counts the untrimmed text including spaces; the trim check only
                // rejects input that is entirely blank.
                if (et_pwd.text.toString().trim().equals("") || et_pwd.text.length < 6) {//判断密码是否到达6位数
                    ToastUtil.getInstance().showToast("密码不能少于6位")
                    return
                }

                // Throttling comes after the field checks, so invalid input still shows its toast
                // on every tap, while the agreement check only runs for taps that pass the
                // throttle.
                if (Utils.isFastDoubleClick()) {
                    return
                }
                if (!checkBox.isChecked) {
                    ToastUtil.getInstance().showToast("请勾选用户协议")
                    return
                }
                // 手机号登录
                type = 4
                // type is set to 4 just before this call because login() reads it to fill code,
                // phone and password.
                login()
            }
        })
        //获取验证码
        getCodeBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (etPhone.text.toString().trim().equals("")) {
                    ToastUtil.getInstance().showToast("手机号不能为空")
                    return
                }
                if (!AppUtils.isMobile(etPhone.text.toString().trim())) {
                    ToastUtil.getInstance().showToast("请输入正确的手机号")
                    return
                }
                if (Utils.isFastDoubleClick()) {
                    return
                }
                // No agreement check is made here; requesting a code only needs a well-formed
                // phone number.
                getCode()

            }
        })
        //QQ登录
        iv_qq_login.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // type is assigned before the agreement check. login() reads it later, when QQ
                // authorization completes.
                type = 1
                if (!checkBox.isChecked) {
                    ToastUtil.getInstance().showToast("请勾选用户协议")
                    return
                }
                QQLogin()
            }
        })
        //微信登录
        ic_wechat_login.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                type = 0
                if (!checkBox.isChecked) {
                    ToastUtil.getInstance().showToast("请勾选用户协议")
                    return
                }
                //调用微信授权登录
                wechatLogin()
            }
        })

        // Opens WebActivity with a "type" extra that selects the document and a "title" extra for
        // its heading; the privacy link below follows the same pattern.
        tv_userxy.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (Utils.isFastDoubleClick()) {
                    return
                }
                val intent1 = Intent(MyApplication.getContext(), WebActivity::class.java)
                intent1.putExtra("type", "registration_protocol")
                intent1.putExtra("title", "用户协议")
                startActivity(intent1)
            }
        })

        tv_ysxy.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (Utils.isFastDoubleClick()) {
                    return
                }
                val intent1 = Intent(MyApplication.getContext(), WebActivity::class.java)
                intent1.putExtra("type", "privacy_agreement")
                intent1.putExtra("title", "隐私协议")
                startActivity(intent1)
            }
        })


    }


    /**
     * Sets up the toolbar for this screen. INVISIBLE hides the back button but keeps its space in
     * the layout.
     */
    private fun initToolBar() {
        ivBack.setOnClickListener {
            //退出activity
            finish()
        }
        tvRightBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Switches to LoginActivity and finishes this screen, so Back from the login
                // screen does not return here.
                val intent = Intent(MyApplication.getContext(), LoginActivity::class.java)
                startActivity(intent)
                //关闭
                finish()
            }
        })
        ivBack.visibility = View.INVISIBLE
        tvRightBtn.visibility = View.VISIBLE
        tvRightBtn.text = "登录"
        mTvTitle.text = "手机号注册"
    }

    //提交注册登录
    private fun login() {
        // The dialog stays up until a callback here, or one in failtip(), dismisses it.
        showProgressDialog("正在提交注册...")
        timestamp = System.currentTimeMillis().toString()

        var Authorization_Device: String = "android"
        var Authorization_Version: String = AppUtils.getVersionCode().toString()
        var requesURL = ""
        requesURL = "/user/login"
        // The signed text is three lines, e.g. "android\n" + timestamp + "\n12" when the version
        // code is 12. The server can only rebuild it if the timestamp and version headers carry
        // the same values.
        val Authorization_Content =
            Authorization_Device + "\n" + timestamp + "\n" + Authorization_Version
        // The request path is passed as the second argument, so each endpoint gets a different
        // signature. It is lowercased before encoding.
        var signature = HamcSha1Util.getSignature(Authorization_Content, requesURL)
        signature = signature.toLowerCase()
        Authorization = Base64Util.base64Encode(token + ":" + signature, "UTF-8")
        // Removes any line breaks in the encoded output so the header value is a single line.
        Authorization = Authorization.replace("\n", "")
        // A new client is built for every call. The Chuck interceptor records traffic for
        // on-device inspection, and ReceivedCookiesInterceptor sees each response.
        val client = OkHttpClient()
        val clientmsg = client.newBuilder()
            .addInterceptor(ChuckInterceptor(MyApplication.getContext()))//请求监控
            .addInterceptor(ReceivedCookiesInterceptor())
            .build()
        val apiService = Retrofit.Builder().client(clientmsg)
            .baseUrl("https://api.example") //设置网络请求url
            .addConverterFactory(GsonConverterFactory.create()) //设置数据解析器
            .build().create(
                ApiService::class.java
            )
        var code: String? = null
        var phone: String? = null
        var accessToken: String? = null
        var password: String? = null
        // For 0 and 1, code and password are assigned phone, which is still null at that point, so
        // only accessToken is sent. It comes from the preferences key "wecat" or "qqcode".
        when (type) {
            0 -> {
                accessToken = AppUtils.getString("wecat", "")
                code = phone
                password = phone
            }
            1 -> {
                accessToken = AppUtils.getString("qqcode", "")
                code = phone
                password = phone
            }
            4 -> {
                //手机号登录code
                code = etCode.text.toString()
                phone = etPhone.text.toString()
                password = et_pwd.text.toString()
            }
            else -> {

            }
        }
        // The call is asynchronous. With Retrofit on Android, callbacks arrive on the main thread,
        // so they can touch views and start activities.
        apiService.userLogin(postMsg(),
            LoginVo(type, code, accessToken, phone, password)
        )?.enqueue(object : Callback<LoginBean> {
            override fun onResponse(call: Call<LoginBean>, response: Response<LoginBean>) {
                if (response.body() != null) {
                    val bean = response.body()
                    // On SUCCESS it shows any describe text and saves the session fields. The !!
                    // on isVIP and loginMode throws a NullPointerException if the response omits
                    // them.
                    if (bean!!.event.equals("SUCCESS")) {
                        if (!bean.describe.equals("")) {
                            showToastMsg(bean.describe)
                        }
                        dismissProgressDialog()
                        // This local token hides the field of the same name, so the field and the
                        // signature built from it stay unchanged.
                        val token = bean.data.token
                        AppUtils.setString("token", token)
                        AppUtils.setString("isLogin", "islogin")//登录状态
                        AppUtils.setString("user_name", bean.data.nickName)
                        AppUtils.setString("headportrait", bean.data.head)
                        AppUtils.setInt("isVip", bean.data.isVIP!!)
                        AppUtils.setInt("loginMode", bean.data.loginMode!!)
                        AppUtils.setString("user_id", bean.data.id.toString())

                        // Starts the main screen and finishes this one, so Back does not return to
                        // registration.
                        val intent = Intent(MyApplication.getContext(), MainActivity::class.java)
                        startActivity(intent)
                        finish()
                        ToastUtil.getInstance().showToast("注册成功")
                    } else {
                        // Any event other than SUCCESS shows the server text and keeps the user on
                        // this screen.
                        showToastMsg(bean.describe)
                        dismissProgressDialog()
                    }
                } else {
                    // Retrofit gives a null body for non-2xx responses, so HTTP errors end up here
                    // with a generic message.
                    dismissProgressDialog()
                    Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT)
                        .show()
                }
            }

            // The progress dialog is still showing here; failtip() dismisses it in its own
            // callbacks.
            override fun onFailure(call: Call<LoginBean>, t: Throwable) {
                failtip()
            }
        })
    }

    /**
     * 注册失败情况
     */
    private fun failtip() {
        //时间戳
        timestamp = System.currentTimeMillis().toString()
        var Authorization_Device: String = "android"
        var Authorization_Version: String = AppUtils.getVersionCode().toString()
        var requesURL = ""
        requesURL = "/user/login"
        val Authorization_Content =
            Authorization_Device + "\n" + timestamp + "\n" + Authorization_Version
        var signature = HamcSha1Util.getSignature(Authorization_Content, requesURL)
        signature = signature.toLowerCase()
        Authorization = Base64Util.base64Encode(token + ":" + signature, "UTF-8")
        Authorization = Authorization.replace("\n", "")
        val client = OkHttpClient()
        val clientmsg = client.newBuilder()
            .addInterceptor(ChuckInterceptor(MyApplication.getContext()))//请求监控
            .addInterceptor(ReceivedCookiesInterceptor())
            .build()
        val apiService = Retrofit.Builder().client(clientmsg)
            .baseUrl("https://api.example") //设置网络请求url
            .addConverterFactory(GsonConverterFactory.create()) //设置数据解析器
            .build().create(
                ApiService::class.java
            )
        var code: String? = null
        var phone: String? = null
        // Starts as "" rather than null, so for type values outside 0, 1 and 4 an empty token is
        // sent.
        var accessToken: String? = ""
        var password: String? = null
        when (type) {
            0 -> {
                accessToken = AppUtils.getString("wecat", "")
                code = phone
                password = phone
            }
            1 -> {
                accessToken = AppUtils.getString("qqcode", "")
                code = phone
                password = phone
            }
            4 -> {
                //验证码登录code
                code = etCode.text.toString()
                phone = etPhone.text.toString()
                password = et_pwd.text.toString()
                accessToken = ""
            }
        }

        apiService.userLogin2(postMsg(),
            LoginVo(type, code, accessToken, phone, password)
        )?.enqueue(object : Callback<TipBean> {
            override fun onResponse(call: Call<TipBean>, response: Response<TipBean>) {
                // Dismissed first, so every response closes the dialog, whatever event it carries.
                dismissProgressDialog()
                if (response.body() != null) {
                    val bean = response.body()
                    // Only ERROR shows describe text; any other event closes the dialog without a
                    // message.
                    if (bean!!.event.equals("ERROR")) {

                        if (!bean.describe.equals("")) {
                            showToastMsg(bean.describe)
                        }
                        dismissProgressDialog()
                    }
                } else {
                    Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT)
                        .show()
                }
            }

            // A transport failure here ends the chain and shows the generic message; there is no
            // further retry.
            override fun onFailure(call: Call<TipBean>, t: Throwable) {
                dismissProgressDialog()
                Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT)
                    .show()
            }
        })
    }

    /**
     * 获取验证码
     * 判断请求成功失败
     */

    private fun getCode() {

        //时间戳
        timestamp = System.currentTimeMillis().toString()
        // Signs over "/user/getCode" with the same three-line content as login(). No progress
        // dialog is shown for this request.
        var Authorization_Device: String = "android"
        var Authorization_Version: String = AppUtils.getVersionCode().toString()
        var requesURL = ""
        requesURL = "/user/getCode"
        val Authorization_Content =
            Authorization_Device + "\n" + timestamp + "\n" + Authorization_Version
        var signature = HamcSha1Util.getSignature(Authorization_Content, requesURL)
        signature = signature.toLowerCase()
        Authorization = Base64Util.base64Encode(token + ":" + signature, "UTF-8")
        Authorization = Authorization.replace("\n", "")
        val retrofit = Retrofit.Builder()
            .client(
                OkHttpClient().newBuilder()
                    .addInterceptor(ChuckInterceptor(MyApplication.getContext()))//请求监控
                    .addInterceptor(ReceivedCookiesInterceptor()).build()
            )
            .baseUrl("https://api.example")
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        // The body uses 2 as its type, a value none of the buttons assign, and sends only the
        // phone number.
        val apiService = retrofit.create(
            ApiService::class.java
        )
        //传递参数给方法。
        apiService.getCode(postMsg(), LoginVo(2, null, null, etPhone.text.toString()))
            ?.enqueue(object : Callback<TipBean> {
                override fun onResponse(call: Call<TipBean>, response: Response<TipBean>) {
                    if (response.body() != null) {
                        val bean = response.body()
                        // ERROR shows the text and closes any dialog, SUCCESS shows the text and
                        // calls updateCode() on the button, and any other event only shows the
                        // text. A null body shows nothing.
                        if (bean!!.event.equals("ERROR")) {
                            if (!bean.describe.equals("")) {
                                showToastMsg(bean.describe)
                            }
                            dismissProgressDialog()
                        } else if (bean.event.equals("SUCCESS")) {
                            if (!bean.describe.equals("")) {
                                showToastMsg(bean.describe)
                            }
                            getCodeBtn.updateCode()
                        } else {
                            if (!bean.describe.equals("")) {
                                showToastMsg(bean.describe)
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<TipBean>, t: Throwable) {
                    Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT)
                        .show()
                }
            })
    }

    /**
     * 请求头校验信息
     */
    private fun postMsg(): Map<String, String> {
        // Reads the Authorization and timestamp fields, so every caller must run its signing steps
        // before calling this. The order in which the map lists its entries is not defined.
        val map: MutableMap<String, String> = HashMap()
        //提交验证信息
        map["Authorization"] = Authorization!!
        map["Authorization-Device"] = "android"
        //版本号
        map["Authorization-Version"] = AppUtils.getVersionCode().toString()
        map["Authorization-Timestamp"] = timestamp
        map["Accept-Language"] = "zh-CN"
        // This value is fixed and does not depend on the device.
        map["from"] = "Oppo"
        return map
    }

    /**
     * 微信登录
     */
    private fun wechatLogin() {
        // The SDK instance comes from MyApplication, and !! throws if it is missing. When WeChat
        // is absent, only a toast is shown.
        val api: IWXAPI = MyApplication.getWXAPI()!!
        if (!api.isWXAppInstalled) {
            val no_wechat_tip = getString(R.string.no_wechat_tip)
            showToastMsg(no_wechat_tip)
        } else {
            // The reply does not come back to this class. login() for type 0 reads the "wecat"
            // preference, which this class never writes.
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            req.state = "diandi_wx_login"
            val wxapi: IWXAPI = MyApplication.getWXAPI()!!
            wxapi.sendReq(req)
        }
    }

    //QQ登录时需要这个回调
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes the result to the QQ SDK so it can complete the pending login() listener. The
        // extra listener given here does nothing.
        Tencent.onActivityResultData(requestCode, resultCode, data, object : QQIUiListener() {})
    }

    /**
     * QQ登录
     */
    private fun QQLogin() {

        // The !! throws if MyApplication has no Tencent instance.
        val QQInstalled: Boolean = MyApplication.getmTencent()!!.isQQInstalled(MyApplication.getContext())
        if (!QQInstalled) {
            val no_tencent_tip = getString(R.string.no_tencent_tip)
            showToastMsg(no_tencent_tip)
        } else {
            MyApplication.getmTencent()!!.login(this, "all", object : QQIUiListener() {
                override fun onComplete(response: Any?) {
                    Log.i("QQ登录", "onComplete: 回调成功！")
                    // The casts throw ClassCastException if the response fields have other types,
                    // for example if expires_in is not an Int.
                    val `object` = response as JSONObject
                    val openID = `object`["openid"] as String
                    val accessToken = `object`["access_token"] as String
                    val expires = `object`["expires_in"] as Int
                    // Saved before calling login() because login() reads "qqcode" from
                    // preferences, not from this local.
                    AppUtils.setString("qqcode", accessToken)
                    MyApplication.getmTencent()!!.setOpenId(openID)
                    MyApplication.getmTencent()!!.setAccessToken(accessToken, expires.toString())
                    val qqToken: QQToken = MyApplication.getmTencent()!!.getQQToken()
                    val info: UserInfo = UserInfo(MyApplication.getContext(), qqToken)
                    qqtoken = accessToken
                    // Login is sent before the user-info request, which only logs its result and
                    // ignores errors.
                    login()
                    info.getUserInfo(object : QQIUiListener() {
                        override fun onComplete(response: Any?) {
                            Log.i("QQ登录", "onComplete: 回调成功2！")
                            Log.i("用户信息", response.toString())
                        }

                        override fun onCancel() {}
                        override fun onError(uiError: UiError?) {

                        }

                    })
                }

                override fun onCancel() {
                    Log.i("QQonCancel", "onCancel: 回调成功！")

                    // Cancel and error only show a toast. type stays 1 and no request is sent.
                    ToastUtil.getInstance().showToast("授权取消")
                }

                override fun onError(uiError: UiError?) {
                    Log.i("QQonError", "onError: 回调成功！")
                    ToastUtil.getInstance().showToast("授权失败")
                }
            })
        }
    }


}
