/*
 * Presents the login choices (phone, password, WeChat and QQ) and shows a consent dialog as soon
 * as the views are set up; every login button first checks the agreement checkbox. The QQ path
 * runs the SDK login, stores the returned access token and then calls login(), which signs a
 * request, posts a LoginVo built from that token and, on success, saves the user's fields and
 * opens MainActivity. A network failure in login() hands off to failtip(), which repeats the
 * signed request against a second endpoint only to show a server error message. The fields type,
 * timestamp and Authorization are shared state: login() and failtip() write them and postMsg()
 * reads them, so postMsg() must run after they are set. wechatLogin() sets type 0 and sends an
 * authorization request; within this class login() is reached only from the QQ callback.
 */
package com.soldevex.yyzh.ui.main.login

import android.content.Intent
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.readystatesoftware.chuck.ChuckInterceptor
import com.tencent.connect.UserInfo
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import com.soldevex.yyzh.R
import com.soldevex.yyzh.base.BaseActivity
import com.soldevex.yyzh.data.ApiService
import com.soldevex.yyzh.data.bean.LoginBean
import com.soldevex.yyzh.data.bean.LoginVo
import com.soldevex.yyzh.data.bean.TipBean
import com.soldevex.yyzh.data.remote.ReceivedCookiesInterceptor
import com.soldevex.yyzh.listener.OnClickListener
import com.soldevex.yyzh.manage.MyApplication
import com.soldevex.yyzh.ui.dailog.ConfirmXyDialog
import com.soldevex.yyzh.ui.main.MainActivity
import com.soldevex.yyzh.ui.main.webview.WebActivity
import com.soldevex.yyzh.utils.AppUtils
import com.soldevex.yyzh.utils.Base64Util
import com.soldevex.yyzh.utils.HamcSha1Util
import com.soldevex.yyzh.utils.ToastUtil
import com.soldevex.yyzh.utils.Utils
import com.soldevex.yyzh.wxapi.QQIUiListener

import java.util.HashMap
import java.util.Locale

import okhttp3.OkHttpClient

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class LoginMethodActivity : BaseActivity() {
    val MIN_CLICK_DELAY_TIME = 2000
    /**
     * Base64 of "token:signature" with line breaks removed; rebuilt by login() and failtip()
     * before each request and read by postMsg() as the Authorization header.
     */
    var Authorization = ""
    /**
     * Milliseconds as a string, set just before signing so the signed message and the
     * Authorization-Timestamp header carry the same value.
     */
    var timestamp = ""
    var qqtoken = ""
    /**
     * Read once when the activity is constructed, so a token stored later is not seen by this
     * instance.
     */
    var token = AppUtils.getString("token", "")
    /**
     * Starts at -1; wechatLogin() sets 0 and QQLogin() sets 1, and login()/failtip() use it to
     * choose which stored token goes into LoginVo. For any other value accessToken keeps its
     * initial value.
     */
    var type = -1

    override fun getViewLayoutId(): Int {
        return R.layout.activity_login
    }

    /**
     * Sets up the consent dialog and the click handlers; each handler ignores rapid repeat taps
     * through Utils.isFastDoubleClick().
     */
    override fun initViews() {
        setNeedSearch(false)
        setNeedCheck(false)
        // The dialog reports a code: 1 closes this activity, 2 opens the user agreement page and 3
        // the privacy page, both through WebActivity's "type" extra.
        ConfirmXyDialog(this, R.style.DialogStyle, object : OnClickListener {
            override fun click(what: Int, data: Any) {
                when (what) {
                    1 -> {
                        finish()
                    }
                    2 -> {
                        if (Utils.isFastDoubleClick()) {
                            return
                        }
                        startActivity(
                            Intent(
                                MyApplication.getContext(),
                                WebActivity::class.java
                            ).putExtra("type", "registration_protocol")
                                .putExtra("title", "用户协议")
                        )
                    }
                    3 -> {
                        if (Utils.isFastDoubleClick()) {
                            return
                        }
                        startActivity(
                            Intent(
                                MyApplication.getContext(),
                                WebActivity::class.java
                            ).putExtra("type", "privacy_agreement")
                                .putExtra("title", "隐私协议")
                        )
                    }
                }
            }
        }).show()
        // Phone login opens PhoneLoginActivity and tags the launch with from=login so that screen
        // can tell where it was started.
        findViewById<TextView>(R.id.tv_phone_login).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                if (Utils.isFastDoubleClick()) {
                    return
                }
                // No login path proceeds until the agreement checkbox is ticked; a toast asks the
                // user to tick it.
                if (!findViewById<CheckBox>(R.id.checkBox).isChecked) {
                    ToastUtil.getInstance().showToast("请勾选用户协议")
                    return
                }
                val intent = Intent(MyApplication.getContext(), PhoneLoginActivity::class.java)
                intent.putExtra("from", "login")
                startActivity(intent)
            }
        })
        findViewById<TextView>(R.id.tv_pwd_login).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                if (Utils.isFastDoubleClick()) {
                    return
                }
                if (!findViewById<CheckBox>(R.id.checkBox).isChecked) {
                    ToastUtil.getInstance().showToast("请勾选用户协议")
                    return
                }
                var intent = Intent(MyApplication.getContext(), LoginActivity::class.java)
                startActivity(intent)
            }
        })
        findViewById<ImageView>(R.id.iv_wechat_login).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                if (Utils.isFastDoubleClick()) {
                    return
                }
                if (!findViewById<CheckBox>(R.id.checkBox).isChecked) {
                    ToastUtil.getInstance().showToast("请勾选用户协议")
                    return
                }
                wechatLogin()
            }
        })
        findViewById<ImageView>(R.id.iv_qq_login).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                if (Utils.isFastDoubleClick()) {
                    return
                }
                if (!findViewById<CheckBox>(R.id.checkBox).isChecked) {
                    ToastUtil.getInstance().showToast("请勾选用户协议")
                    return
                }
                QQLogin()
            }
        })
        // The agreement links are not gated by the checkbox, so the user can read them before
        // agreeing.
        findViewById<TextView>(R.id.tv_userxy).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                if (Utils.isFastDoubleClick()) {
                    return
                }
                startActivity(
                    Intent(MyApplication.getContext(), WebActivity::class.java)
                        .putExtra("type", "registration_protocol")
                        .putExtra("title", "用户协议")
                )
            }
        })
        findViewById<TextView>(R.id.tv_ysxy).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                if (Utils.isFastDoubleClick()) {
                    return
                }
                startActivity(
                    Intent(MyApplication.getContext(), WebActivity::class.java)
                        .putExtra("type", "privacy_agreement")
                        .putExtra("title", "隐私协议")
                )
            }
        })
    }

    //QQ登录
    private fun QQLogin() {
        // type is set before the install check, so it becomes 1 even when QQ is missing and the
        // method returns early.
        type = 1
        val mTencent = MyApplication.getmTencent()
        // getmTencent() must be non-null here; the !! throws otherwise.
        if (!mTencent!!.isQQInstalled(MyApplication.getContext())) {
            showToastMsg(getString(R.string.no_tencent_tip))
            return
        }
        MyApplication.getmTencent()!!.login(this, "all", object : QQIUiListener() {
            override fun onComplete(`object`: Any?) {
                Log.i("QQ登录", "onComplete: 回调成功！")
                // The callback result must be a JSONObject whose openid and access_token are
                // Strings and whose expires_in is an Int; any other type makes these casts throw.
                var jsonObject = `object` as JSONObject
                val openID = jsonObject.get("openid") as String
                val accessToken = jsonObject.get("access_token") as String
                val expires = jsonObject.get("expires_in") as Int
                // Stored under "qqcode" because login() reads the token back from that key when
                // type is 1.
                AppUtils.setString("qqcode", accessToken)
                MyApplication.getmTencent()!!.setOpenId(openID)
                // The SDK takes the expiry as a string, so the Int from the response is converted.
                MyApplication.getmTencent()!!.setAccessToken(accessToken, expires.toString())
                val info =
                    UserInfo(
                        MyApplication.getContext(),
                        MyApplication.getmTencent()!!.getQQToken()
                    )
                // login() starts before the profile request, so sign-in does not wait on it; the
                // profile result is only logged.
                qqtoken = accessToken
                login()
                info.getUserInfo(object : QQIUiListener() {
                    override fun onComplete(o: Any?) {
                        Log.i("QQ登录", "onComplete: 回调成功2！")
                        Log.i("用户信息", o.toString())
                    }

                    override fun onError(e: UiError?) {}
                    override fun onCancel() {}
                })
            }

            // An SDK error or a cancel only shows a toast; type stays 1 and no request is sent.
            override fun onError(e: UiError?) {
                Log.i("QQonError", "onError: 回调成功！")
                ToastUtil.getInstance().showToast("授权失败")
            }

            override fun onCancel() {
                Log.i("QQonCancel", "onCancel: 回调成功！")
                ToastUtil.getInstance().showToast("授权取消")
            }
        })
    }
    /**
     * Signs and sends the third-party login request, then persists the returned session on
     * success.
     */
    private fun login() {
        showProgressDialog("正在登录...")
        // A fresh timestamp for each attempt, so every request carries a new signature.
        timestamp = System.currentTimeMillis().toString()
        // Signs the message "android\n<timestamp>\n<versionCode>" with "/user/login" as the second
        // argument and lowercases the result. For timestamp "123" and version code 5 the message
        // is "android\n123\n5".
        val signature = HamcSha1Util.getSignature(
            "${"android"}${"\n"}$timestamp${"\n"}${AppUtils.getVersionCode()}",
            "/user/login"
        )
            .lowercase(Locale.getDefault())
        // For token "t" and signature "ab" the text encoded is "t:ab".
        var Authorizations = "$token:$signature"
        Authorization = Base64Util.base64Encode(Authorizations, "UTF-8")
        // Removes any line breaks from the encoded text so it fits in a single header value.
        Authorization = Authorization.replace("\n", "")
        // A new client is built for each call, with the Chuck inspector and the cookie-saving
        // interceptor attached in that order.
        val builder = Retrofit.Builder()
            .client(
                OkHttpClient().newBuilder()
                    .addInterceptor(ChuckInterceptor(MyApplication.getContext())) //chuck 拦截器
                    .addInterceptor(ReceivedCookiesInterceptor()) //保存cookie持久化
                    .build()
            )
            .baseUrl("https://api.example")
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        var loginVo: LoginVo? = null
        var accessToken = ""
        when (type) {
            0 -> {
                accessToken = AppUtils.getString("wecat", "")
            }
            1 -> {
                accessToken = AppUtils.getString("qqcode", "")
            }
        }
        // code is left null; only the type and the stored access token identify the user.
        loginVo = LoginVo(type, code = null, accessToken = accessToken)

        builder.create(ApiService::class.java)
            .userLogin(postMsg(), loginVo).also {
                // enqueue runs the call in the background, and Retrofit on Android delivers the
                // callbacks on the main thread, so they can touch the UI.
                it.enqueue(object : Callback<LoginBean> {
                    // The progress dialog stays up here; failtip() sends a second request whose
                    // callbacks dismiss it.
                    override fun onFailure(call: Call<LoginBean>, t: Throwable) {
                        failtip()
                    }

                    override fun onResponse(
                        call: Call<LoginBean>,
                        response: Response<LoginBean>
                    ) {
                        dismissProgressDialog()
                        var loginBean = response.body()
                        // A null body, as with a non-2xx response, only dismisses the dialog;
                        // nothing else happens.
                        if (response.body() != null) {
                            loginBean!!
                            if (loginBean.event.equals("SUCCESS")) {
                                if (loginBean.describe != "") {
                                    showToastMsg(loginBean.describe)
                                }
                                dismissProgressDialog()
                                // Saves the session for other screens; isVIP and loginMode must be
                                // present, since the !! throws on null.
                                AppUtils.setString(
                                    "token",
                                    loginBean.data.token
                                )
                                AppUtils.setString("isLogin", "islogin")
                                AppUtils.setString(
                                    "user_name",
                                    loginBean.data.nickName
                                )
                                AppUtils.setString(
                                    "headportrait",
                                    loginBean.data.head
                                )
                                AppUtils.setInt(
                                    "isVip",
                                    loginBean.data.isVIP!!
                                )
                                AppUtils.setInt(
                                    "loginMode",
                                    loginBean.data.loginMode!!
                                )
                                AppUtils.setString(
                                    "user_id",
                                    loginBean.data.id.toString()
                                )

                                // Opens the main screen and finishes this one, so back does not
                                // return to login.
                                var intent = Intent(MyApplication.getContext(), MainActivity::class.java)
                                startActivity(intent)
                                finish()
                                ToastUtil.getInstance().showToast("登录成功")
                            } else {
                                // A non-SUCCESS event leaves the user here and shows the server's
                                // describe text.
                                showToastMsg(loginBean.describe)
                            }
                        }
                    }
                })
            }
    }

    /**
     * Rebuilds the same signed request with a new timestamp and sends it to userLogin2, which
     * returns a TipBean. Only an ERROR event with a describe text is shown; a second connection
     * failure shows a fixed toast.
     */
    private fun failtip() {
        timestamp = System.currentTimeMillis().toString()
        val signature = HamcSha1Util.getSignature(
            "${"android"}${"\n"}$timestamp${"\n"}${AppUtils.getVersionCode()}",
            "/user/login"
        )
            .lowercase(Locale.getDefault())
        var Authorizations = "$token:$signature"
        Authorization = Base64Util.base64Encode(Authorizations, "UTF-8")
        Authorization = Authorization.replace("\n", "")
        val builder = Retrofit.Builder()
            .client(
                OkHttpClient().newBuilder()
                    .addInterceptor(ChuckInterceptor(MyApplication.getContext())) //chuck 拦截器
                    .addInterceptor(ReceivedCookiesInterceptor()) //保存cookie持久化
                    .build()
            )
            .baseUrl("https://api.example")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        var loginVo: LoginVo? = null
        var accessToken = ""
        when (type) {
            0 -> {
                accessToken = AppUtils.getString("wecat", "")
            }
            1 -> {
                accessToken = AppUtils.getString("qqcode", "")
            }
        }
        loginVo = LoginVo(type, code = null, accessToken = accessToken)
        builder.create(ApiService::class.java)
            .userLogin2(postMsg(), loginVo).also {
                it.enqueue(object : Callback<TipBean> {
                    // Dismisses the dialog that login() left open, then reports that the host
                    // could not be reached.
                    override fun onFailure(call: Call<TipBean>, t: Throwable) {
                        dismissProgressDialog()
                        Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT)
                            .show()
                    }

                    override fun onResponse(call: Call<TipBean>, response: Response<TipBean>) {
                        dismissProgressDialog()
                        var loginBean = response.body()
                        if (response.body() != null) {
                            loginBean!!
                            // Any event other than ERROR is ignored, apart from closing the
                            // dialog.
                            if (loginBean.event.equals("ERROR")) {
                                if (loginBean.describe != "") {
                                    showToastMsg(loginBean.describe)
                                }
                                dismissProgressDialog()
                            }
                        }
                    }
                })
            }
    }

    /**
     * Builds the request headers from the shared Authorization and timestamp fields. Calling it
     * before login() or failtip() has set them would send stale or initial values.
     */
    private fun postMsg(): Map<String, String> {
        var hashMap = HashMap<String, String>()
        hashMap["Authorization"] = Authorization
        hashMap["Authorization-Device"] = "android"
        hashMap["Authorization-Version"] = AppUtils.getVersionCode().toString()
        hashMap["Authorization-Timestamp"] = timestamp
        hashMap["Accept-Language"] = "zh-CN"
        // A fixed channel value sent with every request.
        hashMap["from"] = "Oppo" //渠道号
        return hashMap
    }

    //微信登录
    private fun wechatLogin() {
        type = 0
        val mWXapi = MyApplication.getWXAPI()
        if (!mWXapi!!.isWXAppInstalled) {
            showToastMsg(getString(R.string.no_wechat_tip))
            return
        }
        // The WeChat SDK request asks for the snsapi_userinfo scope and carries a fixed state
        // string; only sendReq is called here.
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "diandi_wx_login"
        MyApplication.getWXAPI()!!.sendReq(req)
    }

    /**
     * The QQ SDK returns its login result through this activity, so the result is handed to
     * Tencent.onActivityResultData, which lets the SDK call the listener registered in QQLogin();
     * the listener passed here is empty.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Tencent.onActivityResultData(requestCode, resultCode, data, object : QQIUiListener() {

        })
    }

    private var lastClickTime: Long = 0
    /**
     * Time of the last back press that showed the exit hint; 0 until the first press.
     */
    private var mExitTime: Long = 0
    /**
     * Back must be pressed twice within 2000 ms to close the screen. With mExitTime at 0, a press
     * at 10000 shows the hint and records 10000; a press at 11500 finishes; a press at 12500 would
     * show the hint again. Returning true stops the default back handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - mExitTime > 2000) {
                ToastUtil.getInstance().showToast("再按一次退出程序")
                mExitTime = System.currentTimeMillis()
            } else finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
