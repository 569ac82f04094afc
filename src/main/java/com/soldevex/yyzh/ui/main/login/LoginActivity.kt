/*
 * Signs the user in by phone number and code, by QQ or by WeChat, then stores the returned profile
 * and opens the main screen. Button handlers check the input and the agreement checkbox, set type
 * to pick the login mode, and then call login() directly or go through QQLogin() or wechatLogin()
 * first. login() refreshes the shared timestamp and Authorization fields, which postMsg() turns
 * into the request map, and posts a LoginVo built from type. A transport failure falls through to
 * failtip(), which signs again and calls a second endpoint only to show the server's error text.
 */
package com.soldevex.yyzh.ui.main.login

import android.content.Intent
import android.util.Log
import android.view.View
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
import com.soldevex.yyzh.manage.MyApplication
import com.soldevex.yyzh.ui.main.MainActivity
import com.soldevex.yyzh.ui.main.webview.WebActivity
import com.soldevex.yyzh.utils.AppUtils
import com.soldevex.yyzh.utils.Base64Util
import com.soldevex.yyzh.utils.HamcSha1Util
import com.soldevex.yyzh.utils.ToastUtil
import com.soldevex.yyzh.utils.Utils
import com.soldevex.yyzh.wxapi.QQIUiListener

import kotlinx.android.synthetic.main.activity_pwd_login.*

import okhttp3.OkHttpClient

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds on BaseActivity, which supplies the layout hook, initViews(), the toolbar views, and the
 * progress-dialog and toast helpers used here.
 */
class LoginActivity : BaseActivity() {

    /**
     * Base64 of "token:signature". Each login() and failtip() call rewrites it before postMsg()
     * reads it.
     */
    var Authorization = ""
    /**
     * Milliseconds since the epoch, as a string. It must match the value that was signed, so it is
     * set just before signing.
     */
    var timestamp = ""
    /**
     * Read once when the activity is created, so a token saved later in this activity's life does
     * not reach the signature.
     */
    var token = AppUtils.getString("token", "")
    var qqtoken = ""
    /**
     * Login mode sent in LoginVo: 3 is phone and code, 1 is QQ, 0 is WeChat. It stays -1 until a
     * button sets it.
     */
    var type: Int = -1
    var select = true
    override fun getViewLayoutId(): Int {
        return R.layout.activity_pwd_login
    }

    /**
     * Wires every button. All handlers except the two agreement links refuse to continue until the
     * agreement checkbox is ticked.
     */
    override fun initViews() {
        initToolBar()
        setNeedSearch(false)
        setNeedCheck(false)
        cl_login_btn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The checks run in this order: empty phone, phone format, empty code, rapid
                // repeat tap, agreement. The first one that fails stops the click, and each one
                // except the repeat-tap check shows a toast.
                if (etPhone.text.toString().trim() == "") {
                    ToastUtil.getInstance().showToast("手机号不能为空")
                    return
                }
                if (!AppUtils.isMobile(etPhone.text.toString().trim())) {
                    ToastUtil.getInstance().showToast("请输入正确的手机号")
                    return

                }
                if (etCode.text.toString().trim() == "") {
                    ToastUtil.getInstance().showToast("验证码不能为空")
                    return
                }
                if (Utils.isFastDoubleClick()) {
                    return
                }
                if(!checkBox.isChecked){
                    ToastUtil.getInstance().showToast("请勾选用户协议")
                    return
                }
                // type must be set before login(), which reads it to decide which LoginVo fields
                // to fill.
                type=3
                login()
            }
        })
        tv_forget_pwd.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (Utils.isFastDoubleClick()) {
                    return
                }
                if(!checkBox.isChecked){
                    ToastUtil.getInstance().showToast("请勾选用户协议")
                    return
                }
                val intent = Intent(MyApplication.getContext(), ForgetPwdActivity::class.java)
                startActivity(intent)
            }
        })
        tv_phone_login.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (Utils.isFastDoubleClick()) {
                    return
                }
                if(!checkBox.isChecked){
                    ToastUtil.getInstance().showToast("请勾选用户协议")
                    return
                }
                // Finishing here replaces this screen instead of leaving it under the phone login
                // screen.
                startActivity(Intent(MyApplication.getContext(), PhoneLoginActivity::class.java))
                finish()
            }
        })
        iv_qq_login.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                if(!checkBox.isChecked){
                    ToastUtil.getInstance().showToast("请勾选用户协议")
                    return
                }
                // type 1 is set now, and QQLogin() sets it again once authorization succeeds.
                type=1
                QQLogin()
            }
        })
        ic_wechat_login.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                if(!checkBox.isChecked){
                    ToastUtil.getInstance().showToast("请勾选用户协议")
                    return
                }
                // This only starts WeChat authorization. Nothing in this class calls login() for
                // WeChat, and the token it sends for type 0 is read from the "wecat" preference.
                type=0
                wechatLogin()
            }
        })

        // Opens the in-app web page, where the "type" extra picks the document and "title" sets
        // the heading. These links need no agreement tick, so the user can read the terms before
        // agreeing.
        tv_userxy.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                if (Utils.isFastDoubleClick()) {
                    return
                }
                startActivity(Intent(MyApplication.getContext(), WebActivity::class.java).putExtra("type","registration_protocol").putExtra("title","用户协议"))
            }
        })
        tv_ysxy.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                if (Utils.isFastDoubleClick()) {
                    return
                }
                startActivity(Intent(MyApplication.getContext(), WebActivity::class.java).putExtra("type","privacy_agreement").putExtra("title","隐私协议"))

            }
        })
    }

    /**
     * Back closes the screen. The right toolbar button is shown with a register label and swaps
     * this screen for RegisterActivity.
     */
    private fun initToolBar() {
        ivBack.setOnClickListener (object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })

        tvRightBtn.visibility =  View.VISIBLE
        tvRightBtn.text = "注册"
        tvRightBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val intent = Intent(MyApplication.getContext(), RegisterActivity::class.java)
                startActivity(intent)
                finish()
            }
        })

        mTvTitle.text = "账号登录"
    }
    private fun login() {
        showProgressDialog("正在登录...")
        timestamp = System.currentTimeMillis().toString()
        // The signed text is "android", the timestamp and the version code joined by newlines, for
        // example "android\n1700000000000\n12" for version code 12. "/user/login" is passed as the
        // second argument.
        val sign = HamcSha1Util.getSignature("android\n$timestamp\n${AppUtils.getVersionCode()}", "/user/login")
        val lowerSign = sign.toLowerCase()
        // The token and the lowercased signature are joined with a colon before encoding.
        Authorization = Base64Util.base64Encode("$token:$lowerSign", "UTF-8")
        // Removes any line breaks the encoder places in its output, so the value stays on one
        // line.
        Authorization = Authorization.replace("\n", "");
        // A new client is built on every call. ChuckInterceptor records the traffic for in-app
        // inspection, and Gson maps the JSON reply onto LoginBean.
        val retrofit = Retrofit.Builder()
                .client(OkHttpClient().newBuilder()
                        .addInterceptor(ChuckInterceptor(MyApplication.getContext()))
                        .addInterceptor(ReceivedCookiesInterceptor())
                        .build())
                .baseUrl("https://api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        val service = retrofit.create(ApiService::class.java)
        // These start as null so that each mode fills only its own fields.
        var accessToken:String?=null
        var phone:String?=null
        var password:String?=null
        var code:String?=null
        // A type with no branch sends LoginVo with accessToken, phone and password all null. code is
        // always null here.
        when(type){
            3->{
                // The text of etCode is sent as password, while code stays null.
                password= etCode.text.toString()
                phone= etPhone.text.toString()
            }
            1->{
                // Holds the QQ access token saved in QQLogin().
                accessToken=AppUtils.getString("qqcode","")
            }
            0->{
                accessToken=AppUtils.getString("wecat","")
            }

        }

        // enqueue runs the request off the main thread and delivers the callbacks on it. A network
        // or parse failure goes to failtip(), and the progress dialog stays open until failtip()'s
        // own request finishes.
        service.userLogin(postMsg(), LoginVo(type, code, accessToken, phone, password)).enqueue(object : Callback<LoginBean> {
            override fun onFailure(call: Call<LoginBean>, t: Throwable) {
                failtip()
            }
            override fun onResponse(call: Call<LoginBean>, response: Response<LoginBean>) {
                // body() is null for a non-2xx status, which is handled the same way as no
                // connection.
                val bean = response.body()
                if (bean != null){
                    // Only the event "SUCCESS" counts. Any other event shows describe and leaves
                    // the user on this screen.
                    if (bean.event.equals("SUCCESS")) {
                        if (bean.describe != "") {
                            showToastMsg(bean.describe)
                        }
                        dismissProgressDialog()
                        // These preferences mark the session and save the profile for other
                        // screens. isVIP and loginMode must be non-null, or the !! throws inside
                        // the callback.
                        AppUtils.setString("token", bean.data.token)
                        AppUtils.setString("isLogin", "islogin")
                        AppUtils.setString("user_name", bean.data.nickName)
                        AppUtils.setString("headportrait", bean.data.head)
                        AppUtils.setInt("isVip", bean.data.isVIP!!)
                        AppUtils.setInt("loginMode", bean.data.loginMode!!)
                        AppUtils.setString("user_id", bean.data.id.toString())
                        // MainActivity is started and this screen is finished, so Back does not
                        // return to login.
                        val intent = Intent(MyApplication.getContext(), MainActivity::class.java)
                        startActivity(intent)
                        finish()
                        ToastUtil.getInstance().showToast("登录成功")
                    }
                    else {
                        showToastMsg(bean.describe)
                        dismissProgressDialog()
                    }
                } else {
                    // A missing body closes the dialog and shows the same no-connection toast as
                    // failtip() does.
                    dismissProgressDialog()
                    Toast.makeText(MyApplication.getContext(),"未连接到主机",Toast.LENGTH_SHORT).show()
                }
            }
        })
    }
    /**
     * Rebuilds the signature with a fresh timestamp and the same LoginVo fields as login(), then
     * calls userLogin2. Its TipBean reply is used only to show an error message.
     */
    private fun failtip(){
        timestamp = System.currentTimeMillis().toString()
        // Signed against the path, as in login().
        val sign = HamcSha1Util.getSignature(
            "android\n$timestamp\n" + AppUtils.getVersionCode(),
            "/user/login"
        )
        val lowerSign = sign.toLowerCase()
        Authorization = Base64Util.base64Encode("$token:$lowerSign", "UTF-8")
        Authorization = Authorization.replace("\n", "")
        val retrofit = Retrofit.Builder()
            .client(
                OkHttpClient().newBuilder()
                    .addInterceptor(ChuckInterceptor(MyApplication.getContext()))
                    .addInterceptor(ReceivedCookiesInterceptor())
                    .build()
            )
            .baseUrl("https://api.example")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        val service = retrofit.create(ApiService::class.java)
        var accessToken:String?=null
        var phone:String?=null
        var password:String?=null
        var code:String?=null
        when(type){
            3->{
                password= etCode.text.toString()
                phone= etPhone.text.toString()
            }
            1->{
                accessToken= AppUtils.getString("qqcode","")
            }
            0->{
                accessToken=AppUtils.getString("wecat","")
            }

        }

        // A transport failure on this second call ends the attempt with the no-connection toast;
        // no further request is made.
        service.userLogin2(
            postMsg(),
            LoginVo(type, code, accessToken, phone, password)
        ).enqueue(object : Callback<TipBean> {
            override fun onFailure(call: Call<TipBean>, t: Throwable) {
                dismissProgressDialog()
                Toast.makeText(MyApplication.getContext(),"未连接到主机",Toast.LENGTH_SHORT).show()
            }

            override fun onResponse(call: Call<TipBean>, response: Response<TipBean>) {
                // Any answer ends the attempt, so the dialog closes; an "ERROR" event shows its
                // text and a null body the failure toast.
                dismissProgressDialog()
                val bean = response.body()
                if (bean != null) {
                    if (bean.event.equals("ERROR")) {
                        if (bean.describe != "") {
                            showToastMsg(bean.describe)
                        }
                        dismissProgressDialog()
                    }
                } else {
                    Toast.makeText(MyApplication.getContext(),"未连接到主机",Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    /**
     * Builds the map passed as the first argument to both userLogin and userLogin2. Authorization
     * and timestamp are whatever the caller last set, so calling this before signing would send
     * old or empty values.
     */
    private fun postMsg(): Map<String, String> {
        val response: MutableMap<String, String> = java.util.HashMap()
        response["Authorization"] = Authorization
        response["Authorization-Device"] = "android"
        response["Authorization-Version"] = AppUtils.getVersionCode().toString()
        response["Authorization-Timestamp"] = timestamp
        response["Accept-Language"] = "zh-CN"
        response["from"] = "Oppo"
        return response
    }

    //微信登陆
    private fun wechatLogin() {
        // Without the WeChat app no request is sent, and the toast text comes from a string
        // resource.
        if (!MyApplication.getWXAPI().isWXAppInstalled) {
            val string = getString(R.string.no_wechat_tip)
            showToastMsg(string)
            return
        }
        // The scope asks for profile access, and the fixed state string comes back with the
        // authorization result so it can be matched.
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "diandi_wx_login"
        MyApplication.getWXAPI().sendReq(req)

    }

    //QQ登陆
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 将QQ授权结果交给Tencent SDK处理
        Tencent.onActivityResultData(
            requestCode,
            resultCode,
            data,
            object : QQIUiListener() {}
        )
    }
    /**
     * Asks QQ for authorization with scope "all", and the result arrives in the listener.
     * onActivityResult passes the returned intent back to the SDK.
     */
    private fun QQLogin() {
        if (!MyApplication.getmTencent().isQQInstalled(MyApplication.getContext())) {
            val string = getString(R.string.no_tencent_tip)
            showToastMsg(string)
            return
        }
        MyApplication.getmTencent().login(this, "all", object : QQIUiListener() {
            override fun onComplete(response: Any?) {
                Log.i("QQ登录", "onComplete: 回调成功！")
                // Reads openid, access_token and expires_in from the JSON reply. The casts throw
                // if the reply is null or a field has a different type.
                val obj = response as JSONObject?
                val openID = obj!!["openid"] as String
                val accessToken = obj["access_token"] as String
                val expires = obj["expires_in"] as Int
                // The access token is stored under "qqcode", which login() sends as the accessToken
                // for type 1.
                AppUtils.setString("qqcode",accessToken)
                // Giving the SDK the open id and the token lets its qqToken back the UserInfo
                // request.
                MyApplication.getmTencent().setOpenId(openID)
                MyApplication.getmTencent().setAccessToken(accessToken, expires.toString())

                val qqToken = MyApplication.getmTencent().qqToken
                val info = UserInfo(MyApplication.getContext(), qqToken)
                qqtoken=accessToken
                type=1
                // login() runs before the profile request, so sign-in does not wait for it.
                login()

                // The profile reply is only logged, and errors and cancels are ignored.
                info.getUserInfo(object : QQIUiListener() {
                    override fun onComplete(response: Any?) {
                        Log.i("QQ登录", "onComplete: 回调成功2！")
                        Log.i("用户信息", response.toString())
                    }

                    override fun onError(uiError: UiError?) {

                    }

                    override fun onCancel() {

                    }
                })
            }

            // Cancel and error only show a toast. type stays 1 and no login request is made.
            override fun onCancel() {
                Log.i("QQonCancel", "onCancel: 回调成功！")
                ToastUtil.getInstance().showToast("授权取消")
            }

            override fun onError(uiError: UiError) {
                Log.i("QQonError", "onError: 回调成功！")
                ToastUtil.getInstance().showToast("授权失败")
            }
        })
    }
}
