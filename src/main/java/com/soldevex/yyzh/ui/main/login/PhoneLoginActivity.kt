/*
 * Drives a login screen with three routes: phone number plus SMS code, QQ, and WeChat. Each click
 * handler validates its input and the agreement checkbox, records the route in type, and then
 * starts that route. login() builds a signed request whose LoginVo depends on type; on SUCCESS it
 * stores the returned profile through AppUtils and opens MainActivity. A transport failure falls
 * through to failtip(), which signs again and sends the same credentials to a second endpoint only
 * to report the server's error text. getCode() signs its own request and, on SUCCESS, calls
 * updateCode() on the code button.
 */
package com.soldevex.yyzh.ui.main.login

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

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
import com.soldevex.yyzh.view.CodeButton
import com.soldevex.yyzh.wxapi.QQIUiListener

import kotlinx.android.synthetic.main.activity_phone_login.*

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import okhttp3.OkHttpClient

class PhoneLoginActivity : BaseActivity() {
    /**
     * Base64 of token and lowercase signature. It is rebuilt by login(), failtip() and getCode()
     * before each request, and postMsg() copies it into the Authorization header.
     */
    var Authorization = ""
    /**
     * Millisecond time string from the last signing. postMsg() sends it as
     * Authorization-Timestamp, so it must be the same value that went into the signed string.
     */
    var timestamp = ""
    /**
     * Read once when the activity is constructed, so a token saved by a successful login is not
     * picked up by this instance.
     */
    var token = AppUtils.getString("token", "")
    /**
     * Written by the QQ callback; the QQ login payload itself reads the token back from the
     * AppUtils key qqcode.
     */
    var qqtoken = ""
    /**
     * Login route read by login() and failtip(). It stays -1 until a login button is clicked, and
     * -1 falls to the branches that send no credential.
     */
    var type = -1//0微信 1QQ 2手机

    override fun getViewLayoutId(): Int {
        return R.layout.activity_phone_login
    }

    override fun initViews() {
        initToolBar()
        setNeedSearch(false)
        setNeedCheck(false)
        // type is set to 2 before any check, so a rejected click still changes the route. The
        // checks run in order: empty phone, phone format, empty code, then the double-click guard,
        // and each failure shows one toast and stops.
        findViewById<ConstraintLayout>(R.id.cl_login_btn).setOnClickListener {
            //手机登录
            type=2
            if (etPhone.text.toString().trim() == "") {
                ToastUtil.getInstance().showToast("手机号不能为空")
                return@setOnClickListener
            }
            if (!AppUtils.isMobile(etPhone.text.toString().trim())) {
                ToastUtil.getInstance().showToast("请输入正确的手机号")
                return@setOnClickListener
            }
            if (etCode.text.toString().trim() == "") {
                ToastUtil.getInstance().showToast("验证码不能为空")
                return@setOnClickListener
            }
            if (Utils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // The checkbox is tested last, so an unticked box only shows its toast once the phone
            // and code have passed.
            if(!checkBox.isChecked){
                ToastUtil.getInstance().showToast("请勾选用户协议")
            }else{
                login()
            }
        }
        //获取验证码
        findViewById<CodeButton>(R.id.getCodeBtn).setOnClickListener {
            // Requesting a code needs only a valid phone and a non-repeated click; the agreement
            // checkbox is not consulted.
            if (etPhone.text.toString().trim() == "") {
                ToastUtil.getInstance().showToast("手机号不能为空")
                return@setOnClickListener
            }
            if (!AppUtils.isMobile(etPhone.text.toString().trim())) {
                ToastUtil.getInstance().showToast("请输入正确的手机号")
                return@setOnClickListener
            }

            if (Utils.isFastDoubleClick()) {
                return@setOnClickListener
            }
                getCode()
        }
        // QQ sets type before the checkbox test and has no double-click guard. login() runs later
        // from the SDK's onComplete callback.
        findViewById<ImageView>(R.id.iv_qq_login).setOnClickListener {
            //QQ登录
            type=1
            if(!checkBox.isChecked){
                ToastUtil.getInstance().showToast("请勾选用户协议")
            }else{
                QQLogin()
            }
        }
        // wechatLogin() only sends the SDK authorization request. The WeChat login payload takes
        // its token from the AppUtils key wecat.
        findViewById<ImageView>(R.id.ic_wechat_login).setOnClickListener {
            //微信登录
            type=0
            if(!checkBox.isChecked){
                ToastUtil.getInstance().showToast("请勾选用户协议")
            }else{
                wechatLogin()
            }
        }
        findViewById<TextView>(R.id.tv_userxy).setOnClickListener {
            if (Utils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // Both agreement links open WebActivity and differ only in the type and title extras.
            val intent = Intent(MyApplication.getContext(), WebActivity::class.java)
                    .putExtra("type", "registration_protocol").putExtra("title", "用户协议")
            startActivity(intent)
        }
        findViewById<TextView>(R.id.tv_ysxy).setOnClickListener {
            if (Utils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            val intent = Intent(MyApplication.getContext(), WebActivity::class.java)
                    .putExtra("type", "privacy_agreement").putExtra("title", "隐私协议")
            startActivity(intent)
        }
    }

    /**
     * 初始化顶部栏
     */
    private fun initToolBar() {
        //左边返回按钮
        findViewById<ImageView>(R.id.ivBack).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }
        })
        //右边标题
        findViewById<TextView>(R.id.tvRightBtn).visibility=View.VISIBLE
        findViewById<TextView>(R.id.tvRightBtn).text="注册"
        //右边标题点击
        findViewById<TextView>(R.id.tvRightBtn).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // finish() removes the login screen, so pressing back from registration does not
                // return here.
                val intent=Intent(MyApplication.getContext(),RegisterActivity::class.java)
                startActivity(intent)
                finish()
            }
        })
        //中间标题
        findViewById<TextView>(R.id.mTvTitle).text="手机号登录"
    }
    /**
     * 登录
     */
    private fun login(){
        // The dialog opened here is closed by whichever callback ends the attempt: this method's
        // onResponse, or failtip()'s callbacks after a transport failure.
        showProgressDialog("正在登录...")
        timestamp = System.currentTimeMillis().toString()
        var stringBuffer = StringBuffer()
        // The string to sign is three lines: with timestamp 1000 and version code 12 it is
        // android, 1000 and 12 joined by newlines.
        stringBuffer.append("android").append("\n")
            .append(timestamp).append("\n").append(AppUtils.getVersionCode())
        // 接口地址
        var path = "/user/login"
        // The endpoint path is passed to the signer along with the string, so each signing method
        // passes the path it targets.
        var signature = HamcSha1Util.getSignature(stringBuffer.toString(), path)
        val lowerSignature = signature.toLowerCase()
        Authorization = Base64Util.base64Encode("$token:$lowerSignature", "UTF-8")
        // Any line breaks in the Base64 output are removed, because an HTTP header value cannot
        // contain a newline.
        Authorization = Authorization.replace("\n", "")

        // A new OkHttp client and Retrofit instance are built for every call. The Chuck
        // interceptor records the traffic for in-app inspection.
        var retrofit = Retrofit.Builder()
            .client(
                OkHttpClient().newBuilder()
                    .addInterceptor(ChuckInterceptor(MyApplication.getContext()))
                    .addInterceptor(ReceivedCookiesInterceptor())
                    .build()
            )
            .baseUrl("https://api.example")
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(ApiService::class.java)
        var loginVo : LoginVo
        // Payload by route: phone sends type, code, an empty string and the phone. QQ and WeChat
        // send the token saved under qqcode or wecat in the third slot. Any other type sends an
        // empty third slot.
        if(type==2){
            //手机
            var code = findViewById<EditText>(R.id.etCode).text.toString()
            var phone = findViewById<EditText>(R.id.etPhone).text.toString()
            loginVo = LoginVo(type, code, "", phone)
        }else if(type==1){
            //QQ
            loginVo = LoginVo(type, null, AppUtils.getString("qqcode", ""), null)
        }else if(type==0){
            //微信
            loginVo = LoginVo(type, null, AppUtils.getString("wecat", ""), null)
        }else{
            loginVo = LoginVo(type, null, "", null)
        }
        // postMsg() must run after Authorization and timestamp are set above, because it reads
        // both fields as they stand.
        var call = retrofit.userLogin(postMsg(), loginVo)
        call.enqueue(object : Callback<LoginBean> {
            override fun onResponse(call: Call<LoginBean>, response: Response<LoginBean>) {
                // body() is null for non-2xx responses. In that case the dialog closes with the
                // failure toast below.
                val bean = response.body()
                // SUCCESS stores the profile and navigates. Any other event shows describe and
                // closes the dialog, so the user can retry.
                bean?.apply {
                    if (bean.event == "SUCCESS") {
                        if (bean.describe != "") showToastMsg(bean.describe)
                        dismissProgressDialog()
                        // Stores the token, the login flag, the name, the avatar, the VIP flag,
                        // the login mode and the id. The next PhoneLoginActivity reads this token
                        // into its token field.
                        AppUtils.setString("token", bean.data.token)
                        AppUtils.setString("isLogin", "islogin")
                        AppUtils.setString("user_name", bean.data.nickName)
                        AppUtils.setString("headportrait", bean.data.head)
                        AppUtils.setInt("isVip", bean.data.isVIP!!)
                        AppUtils.setInt("loginMode", bean.data.loginMode!!)
                        AppUtils.setString("user_id", bean.data.id.toString())
                        //实现本地跳转
                        var intent = Intent(MyApplication.getContext(), MainActivity::class.java)
                        startActivity(intent)
                        // finish() removes the login screen from the back stack before the success
                        // toast is shown.
                        finish()
                        ToastUtil.getInstance().showToast("登录成功")
                    } else {
                        showToastMsg(bean.describe)
                        dismissProgressDialog()
                    }
                }
                if (bean == null) {
                    dismissProgressDialog()
                    Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT).show()
                }
            }

            // A transport failure leaves the dialog open here. failtip() sends a fresh request,
            // and its callbacks close the dialog.
            override fun onFailure(call: Call<LoginBean>, t: Throwable) {
                failtip()
            }

        })
    }
    /**
     * Repeats login()'s signing and payload with a new timestamp, then calls userLogin2. Its
     * TipBean reply only reports errors, and this path never stores a session or navigates.
     */
    private fun failtip(){
        timestamp = System.currentTimeMillis().toString()

        var stringBuffer = StringBuffer()
        stringBuffer.append("android").append("\n")
            .append(timestamp).append("\n").append(AppUtils.getVersionCode())
        // 接口地址
        var path = "/user/login"
        var signature = HamcSha1Util.getSignature(stringBuffer.toString(), path)
        val lowerSignature = signature.toLowerCase()
        Authorization = Base64Util.base64Encode("$token:$lowerSignature", "UTF-8")
        Authorization = Authorization.replace("\n", "")

        var retrofit = Retrofit.Builder()
            .client(
                OkHttpClient().newBuilder()
                    .addInterceptor(ChuckInterceptor(MyApplication.getContext()))
                    .addInterceptor(ReceivedCookiesInterceptor())
                    .build()
            )
            .baseUrl("https://api.example")
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(ApiService::class.java)
        var loginVo : LoginVo
        var phone : String?
        var accessToken : String?
        var code : String?
        if(type==2){
            //手机
            code = findViewById<EditText>(R.id.etCode).text.toString()
            phone = findViewById<EditText>(R.id.etPhone).text.toString()
            // Unlike login(), the phone payload here sends null in the third slot instead of an
            // empty string, and an unknown type sends all nulls.
            loginVo = LoginVo(type, code, null, phone)
        }else if(type==1){
            //QQ
            accessToken = AppUtils.getString("qqcode", "")
            loginVo = LoginVo(type, null, accessToken, null)
        }else if(type==0){
            //微信
            accessToken = AppUtils.getString("wecat", "")
            loginVo = LoginVo(type, null, accessToken, null)
        }else{
            loginVo = LoginVo(type, null, null, null)
        }
        var call = retrofit.userLogin2(postMsg(), loginVo)
        call.enqueue(object : Callback<TipBean> {
            override fun onResponse(call: Call<TipBean>, response: Response<TipBean>) {
                // Any reply ends the attempt, so the dialog shown by login() closes; an ERROR
                // reply shows its text and a null body the failure toast.
                dismissProgressDialog()
                val bean = response.body()
                bean?.apply {
                    if (bean.event == "ERROR") {
                        if (bean.describe != "") showToastMsg(bean.describe)
                        dismissProgressDialog()

                    }
                }
                if (bean == null) Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT).show()
            }

            // Both failure paths end the attempt the same way: the dialog closes and the
            // connection toast appears.
            override fun onFailure(call: Call<TipBean>, t: Throwable) {
                dismissProgressDialog()
                Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT).show()
            }

        })
    }
    /**
     * 获取验证码
     */
    private fun getCode() {
        // Signs /user/getCode with its own timestamp. No progress dialog is opened for this
        // request.
        timestamp = System.currentTimeMillis().toString()
        var stringBuffer = StringBuffer()
        stringBuffer.append("android").append("\n")
            .append(timestamp).append("\n").append(AppUtils.getVersionCode())
        // 接口地址
        var path = "/user/getCode"
        var signature = HamcSha1Util.getSignature(stringBuffer.toString(), path)
        val lowerSignature = signature.toLowerCase()
        Authorization = Base64Util.base64Encode("$token:$lowerSignature", "UTF-8")
        Authorization = Authorization.replace("\n", "")

        var retrofit = Retrofit.Builder()
            .client(
                OkHttpClient().newBuilder()
                    .addInterceptor(ChuckInterceptor(MyApplication.getContext()))
                    .addInterceptor(ReceivedCookiesInterceptor())
                    .build()
            )
            .baseUrl("https://api.example")
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(ApiService::class.java)
        val phone = findViewById<EditText>(R.id.etPhone).text.toString()
        // Only the phone field is set; type, code and token are null.
        var call = retrofit.getCode(postMsg(),LoginVo(null,null,null,phone))
        call.enqueue(object : Callback<TipBean> {
            override fun onResponse(call: Call<TipBean>, response: Response<TipBean>) {
                val bean = response.body()
                // SUCCESS shows any non-empty describe and calls updateCode() on the button. ERROR
                // and other events only show a non-empty describe. A null body shows nothing.
                bean?.apply {
                    if (bean.event == "ERROR") {
                        if (bean.describe != "") showToastMsg(bean.describe)
                        dismissProgressDialog()
                    } else if(bean.event == "SUCCESS"){
                        if (bean.describe != "") showToastMsg(bean.describe)

                        findViewById<CodeButton>(R.id.getCodeBtn).updateCode()
                    }else{
                        if (bean.describe != "") showToastMsg(bean.describe)
                    }
                }
            }

            override fun onFailure(call: Call<TipBean>, t: Throwable) {

                Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT).show()
            }

        })
    }

    //发送参数
    private fun postMsg(): Map<String, String> {
        // These are the header values for every ApiService call in this class. The Authorization
        // and timestamp values are whatever the latest signing method left behind.
        var map = mutableMapOf<String, String>()
        map["Authorization"] = Authorization
        map["Authorization-Device"] = "android"
        map["Authorization-Version"] = AppUtils.getVersionCode().toString()
        map["Authorization-Timestamp"] = timestamp
        map["Accept-Language"] = "zh-CN"
        map["from"] = "Oppo"
        return map
    }

    private fun wechatLogin() {
        // Forced non-null: the application must have set up the WeChat API object before this
        // screen is used.
        val api = MyApplication.getWXAPI()!!
        if (!api.isWXAppInstalled) {
            showToastMsg(getString(R.string.no_wechat_tip))
            return
        }
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        // The state value travels with the authorization request, and the WeChat SDK returns it
        // with the result.
        req.state = "diandi_wx_login"
        MyApplication.getWXAPI()!!.sendReq(req)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Hands the activity result to the QQ SDK, through which the login started in QQLogin()
        // reports back. The listener passed here overrides nothing from QQIUiListener.
        super.onActivityResult(requestCode, resultCode, data)
        //QQ登录回调
        Tencent.onActivityResultData(requestCode,resultCode,data,object : QQIUiListener() {})
    }

    /**
     * QQ登录
     */
    private fun QQLogin() {
        if (!MyApplication.getmTencent()!!.isQQInstalled(MyApplication.getContext())) {
            showToastMsg(getString(R.string.no_tencent_tip))
            return
        }
        //QQ授权登录
        MyApplication.getmTencent()!!.login(this, "all", object : QQIUiListener() {
            // The reply carries openid, access_token and expires_in, with expires_in cast to Int.
            // The access token is saved under qqcode before login() runs, because login() builds
            // the QQ payload from that key.
            override fun onComplete(jsonObject: Any?) {
                Log.i("QQ登录", "onComplete: 回调成功！")
                jsonObject as JSONObject
                val openID = jsonObject.get("openid") as String
                val accessToken = jsonObject.get("access_token") as String
                val expires = jsonObject.get("expires_in") as Int
                AppUtils.setString("qqcode", accessToken)
                MyApplication.getmTencent().openId = openID
                // openId and the access token are set on the shared Tencent instance first, so
                // that its qqToken can be used for UserInfo.
                MyApplication.getmTencent().setAccessToken(accessToken, expires.toString())
                val qqToken = MyApplication.getmTencent().qqToken //通过QQ token申请用户个人信息
                val info = UserInfo(MyApplication.getContext(), qqToken)
                Log.i("QQ登录asdasd", "onComplete: dasdad！")
                qqtoken = accessToken
                // login() starts while the user-info request is still pending. The info reply is
                // only logged and does not affect the login.
                login()
                info.getUserInfo(object : QQIUiListener() {
                    override fun onError(p0: UiError?) {}

                    override fun onComplete(p0: Any?) {
                        Log.i("QQ登录", "onComplete: 回调成功2！")
                        Log.i("用户信息", p0.toString())
                    }

                    override fun onCancel() {

                    }

                })
            }

            // Cancel and error only show a toast. type stays 1, and no request is sent.
            override fun onCancel() {
                Log.i("QQonCancel", "onCancel: 回调成功！")
                ToastUtil.getInstance().showToast("授权取消")

            }

            override fun onError(uiError: UiError?) {
                Log.i("QQonError", "onError: 回调成功！")
                ToastUtil.getInstance().showToast("授权失败")
            }

        })
    }

}
