/*
 * Screen for resetting or changing a password with a phone number, an SMS code and a new password,
 * and for requesting that code. Both buttons check their input, then call getCode or update_pwd,
 * and each request goes out through a Retrofit client built on the spot. Every request method
 * first writes the shared timestamp and Authorization fields, then calls postMsg, which copies
 * those fields into the headers, so that order must hold. After a successful submit, the toolbar
 * title picks the next step: logging in with the new password, or signing out to the login screen.
 */
package com.soldevex.yyzh.ui.main.login

import android.content.Intent
import android.widget.Toast

import com.hwangjr.rxbus.RxBus
import com.readystatesoftware.chuck.ChuckInterceptor
import com.soldevex.yyzh.R
import com.soldevex.yyzh.base.BaseActivity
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
import com.soldevex.yyzh.utils.Utils

import kotlinx.android.synthetic.main.activity_forget_pwd.*

import okhttp3.OkHttpClient

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 忘记密码
 */
class ForgetPwdActivity : BaseActivity() {
    /**
     * Read once when the activity is created; the token that login() later saves does not update
     * this field. When nothing is stored, the Authorization value encodes just ":" plus the
     * signature.
     */
    var token: String = AppUtils.getString("token", "")

    /**
     * Shared between the request methods and postMsg. Each request overwrites it just before
     * building headers, so it only matches the request currently being built.
     */
    var Authorization = ""
    /**
     * The same millisecond string feeds both the signature and the Authorization-Timestamp header,
     * so the two agree for one request.
     */
    var timestamp = ""

    /**
     * Validation runs in order and stops at the first failure with a toast; the fast-double-click
     * check is only reached once the input has passed.
     */
    override fun initViews() {
        initToolBar()
        setNeedSearch(false)
        setNeedCheck(false)

        // Submit requires a non-blank phone in mobile format and a non-blank code before
        // update_pwd runs.
        cl_login_btn.setOnClickListener {
            // The check uses the trimmed text, so input that is only spaces counts as empty, while
            // the requests send the untrimmed text.
            if (etPhone.text.toString().trim().equals("")) {
                ToastUtil.getInstance().showToast("手机号不能为空")
                return@setOnClickListener
            }
            if (!AppUtils.isMobile(etPhone.text.toString().trim())) {
                ToastUtil.getInstance().showToast("请输入正确的手机号")
                return@setOnClickListener
            }
            if (etCode.text.toString().trim().equals("")) {
                ToastUtil.getInstance().showToast("验证码不能为空")
                return@setOnClickListener
            }
            if (Utils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            update_pwd()
        }

        // Requesting a code only needs a valid phone number; the code field is not checked here.
        getCodeBtn.setOnClickListener {
            if (etPhone.text.toString().trim().equals("")) {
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
    }

    private fun initToolBar() {

        ivBack.setOnClickListener {
            finish()
        }

        tvRightBtn.setOnClickListener {
            val intent = Intent(MyApplication.getContext(), LoginActivity::class.java)
            startActivity(intent)
            finish()
        }
        // A "title" extra switches the screen to change mode: its text becomes the title and the
        // button label becomes "保存". Without the extra, the title is "忘记密码". update_pwd later
        // branches on this title text.
        if(intent.getStringExtra("title")!=null){
            mTvTitle.text =intent.getStringExtra("title")
            tv_save.text="保存"
        }else{
            mTvTitle.text = "忘记密码"
        }
    }

    override fun getViewLayoutId(): Int {
        return R.layout.activity_forget_pwd
    }

    /**
     * 修改密码
     */
    private fun update_pwd() {
        //dialog弹出
        showProgressDialog("正在提交...")
        // Fresh timestamp per request, set before the signature so postMsg sends the same value
        // that was signed.
        timestamp = System.currentTimeMillis().toString()
        // The signed text is device, timestamp and version code joined by newlines, with the
        // endpoint path as the second argument; for timestamp "123" and version 5 the first
        // argument is "android\n123\n5". The result is lower-cased.
        var sign = HamcSha1Util.getSignature(
            "android" + "\n" + timestamp + "\n" + AppUtils.getVersionCode(),
            "/user/forgetPassword"
        ).toLowerCase()
        // Base64 of "token:sign", for example ":abc" when the token is empty.
        Authorization = Base64Util.base64Encode(token + ":" + sign, "UTF-8")
        // Line breaks that the encoder may insert are stripped, because a header value cannot
        // contain a newline.
        Authorization = Authorization.replace("\n", "")

        // A new client is built for every call; both interceptors apply to this request only.
        val client = OkHttpClient().newBuilder()
            .addInterceptor(ChuckInterceptor(MyApplication.getContext()))
            .addInterceptor(ReceivedCookiesInterceptor())
            .build()

        val retrofit = Retrofit.Builder()
            .client(client)
            .baseUrl("https://voice1.app.api.dev.example")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        val loginService = retrofit.create(ApiService::class.java)
        // The new password goes in the last slot, with the code and the phone; the other two slots
        // are null.
        val update_pwdResponse = loginService.forgetPassword(
            postMsg(),
            LoginVo(null, etCode.text.toString(), null, etPhone.text.toString(), et_pwd.text.toString())
        )
        update_pwdResponse.enqueue(object : Callback<TipBean> {

            override fun onResponse(call: Call<TipBean>, response: Response<TipBean>) {
                val bean = response.body()
                // Retrofit gives a null body for non-2xx responses, which lands in the else branch
                // with the connection toast.
                if (response.body() != null) {
                    when (bean!!.event) {
                        "SUCCESS" -> {
                            // A matching title decides the follow-up.
                            when(mTvTitle.text.toString()){
                                "忘记密码"->{
                                    // The progress dialog stays open here; login's callbacks, or
                                    // failtip's, close it.
                                    login()
                                }
                                "修改密码"->{
                                    dismissProgressDialog()
                                    // A non-empty describe signs the user out: the activity opens
                                    // the login screen, posts "outlogin" on the "selecttype" RxBus
                                    // tag, stores isLogin as "outlogin" and then finishes. An
                                    // empty describe only shows a success toast and closes the
                                    // screen, with the stored login state left as it was.
                                    if (!bean.describe.equals("")) {
                                        showToastMsg(bean!!.describe)
                                        var intent = Intent(MyApplication.getContext(), LoginActivity::class.java)
                                        startActivity(intent)
                                        RxBus.get().post("selecttype", "outlogin")
                                        AppUtils.setString("isLogin", "outlogin")
                                        finish()
                                    }else{
                                        ToastUtil.getInstance().showToast("密码更换成功")
                                        finish()
                                    }
                                }
                            }

                        }
                        else -> {
                            // Any event other than "SUCCESS" shows the server's describe and
                            // closes the dialog.
                            showToastMsg(bean.describe)
                            //dialog 关闭
                            dismissProgressDialog()
                        }

                    }
                } else {
                    dismissProgressDialog()
                    ToastUtil.getInstance().showToast("未连接至主机")
                }
            }

            override fun onFailure(call: Call<TipBean>, t: Throwable) {
                //dialog 关闭
                dismissProgressDialog()
                ToastUtil.getInstance().showToast("未连接至主机")
            }

        })
    }

    /**
     * No progress dialog is shown for this request. The signature uses the "/user/getCode" path.
     */
    private fun getCode() {
        timestamp = System.currentTimeMillis().toString()
        var sign = HamcSha1Util.getSignature(
            "android" + "\n" + timestamp + "\n" + AppUtils.getVersionCode(),
            "/user/getCode"
        ).toLowerCase()
        Authorization = Base64Util.base64Encode(token + ":" + sign, "UTF-8")
        Authorization = Authorization.replace("\n", "")

        val client = OkHttpClient().newBuilder()
            .addInterceptor(ChuckInterceptor(MyApplication.getContext()))
            .addInterceptor(ReceivedCookiesInterceptor())
            .build()
        val retrofit = Retrofit.Builder()
            .client(client)
            .baseUrl("https://voice1.app.api.dev.example")
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        val loginService = retrofit.create(ApiService::class.java)
        // Sends 1 in the first slot and only the phone number.
        val getCodeResponse = loginService.getCode(postMsg(), LoginVo(1, null, null, etPhone.text.toString()))
        getCodeResponse.enqueue(object : Callback<TipBean> {
            override fun onResponse(call: Call<TipBean>, response: Response<TipBean>) {
                val bean = response.body()
                // A null body is ignored without any message.
                if (response.body() != null) {
                    when (bean!!.event) {
                        "ERROR" -> {
                            if (!bean.describe.equals("")) {
                                showToastMsg(bean!!.describe)
                            }
                            //dialog 关闭
                            dismissProgressDialog()
                        }
                        "SUCCESS" -> {
                            if (!bean.describe.equals("")) {
                                showToastMsg(bean!!.describe)
                            }
                            // The button's updateCode runs only on "SUCCESS".
                            getCodeBtn.updateCode()
                        }
                        else -> {
                            if (!bean.describe.equals("")) {
                                showToastMsg(bean!!.describe)
                            }
                        }
                    }
                }
            }

            // A transport failure only shows a toast.
            override fun onFailure(call: Call<TipBean>, t: Throwable) {
                Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT).show()
            }
        })

    }

    /**
     * 忘记密码登录
     */
    private fun login() {
        // Logs in with the phone and the password just set, signed for "/user/login".
        timestamp = System.currentTimeMillis().toString()
        var sign = HamcSha1Util.getSignature(
            "android" + "\n" + timestamp + "\n" + AppUtils.getVersionCode(),
            "/user/login"
        ).toLowerCase()
        Authorization = Base64Util.base64Encode(token + ":" + sign, "UTF-8")
        Authorization = Authorization.replace("\n", "")

        val client = OkHttpClient().newBuilder()
            .addInterceptor(ChuckInterceptor(MyApplication.getContext()))
            .addInterceptor(ReceivedCookiesInterceptor())
            .build()

        val retrofit = Retrofit.Builder()
            .client(client)
            .baseUrl("https://voice1.app.api.dev.example")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        val loginService = retrofit.create(ApiService::class.java)
        // Sends 3 in the first slot, with the phone and the new password.
        val loginPhoneResponse = loginService.userLogin(
            postMsg(),
            LoginVo(3, null, null, etPhone.text.toString(), et_pwd.text.toString()))
        loginPhoneResponse.enqueue(object : Callback<LoginBean> {
            override fun onResponse(call: Call<LoginBean>, response: Response<LoginBean>) {
                val bean = response.body();
                if (response.body() != null) {
                    // Only "SUCCESS" stores the session; any other event shows describe and closes
                    // the dialog.
                    when (bean!!.event) {
                        "SUCCESS" -> {
                            if (!bean.describe.equals("")) {
                                showToastMsg(bean!!.describe)
                            }
                            //dialog 关闭
                            dismissProgressDialog()
                            //保存信息
                            AppUtils.setString("token", bean.data.token)
                            // These saved values are read by other screens through AppUtils; the
                            // token is stored under the same key that the token field reads on
                            // creation.
                            AppUtils.setString("isLogin", "islogin")
                            AppUtils.setString("user_name", bean.data.nickName)
                            AppUtils.setString("headportrait", bean.data.head)
                            // Both values are force-unwrapped, so a null from the server throws
                            // here.
                            AppUtils.setInt("isVip", bean.data.isVIP!!)
                            AppUtils.setInt("loginMode", bean.data.loginMode!!)
                            AppUtils.setString("user_id", bean.data.id.toString())
                            // The activity opens the main screen and then finishes, so pressing
                            // back does not return to this form.
                            var intent = Intent(MyApplication.getContext(), MainActivity::class.java)
                            startActivity(intent)
                            finish()
                            ToastUtil.getInstance().showToast("登录成功")

                        }
                        else -> {
                            showToastMsg(bean.describe)
                            //dialog 关闭
                            dismissProgressDialog()


                        }
                    }
                } else {
                    dismissProgressDialog()
                    Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<LoginBean>, t: Throwable) {
                // A transport failure does not just report an error. It retries through failtip,
                // which calls userLogin2.
                failtip()
            }
        })
    }

    /**
     * 登录请求失败时调用
     */
    private fun failtip() {
        // Re-signs with a new timestamp but the same "/user/login" path and the same body as
        // login().
        timestamp = System.currentTimeMillis().toString()
        var sign = HamcSha1Util.getSignature(
            "android" + "\n" + timestamp + "\n" + AppUtils.getVersionCode(),
            "/user/login"
        ).toLowerCase()
        Authorization = Base64Util.base64Encode(token + ":" + sign, "UTF-8")
        Authorization = Authorization.replace("\n", "")

        val client = OkHttpClient().newBuilder()
            .addInterceptor(ChuckInterceptor(MyApplication.getContext()))
            .addInterceptor(ReceivedCookiesInterceptor())
            .build()

        val retrofit = Retrofit.Builder()
            .client(client)
            .baseUrl("https://voice1.app.api.dev.example")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        val loginService = retrofit.create(ApiService::class.java)
        val loginPhoneResponse = loginService.userLogin2(
            postMsg(),
            LoginVo(3, null, null, etPhone.text.toString(), et_pwd.text.toString())
        )
        // Expects a TipBean rather than a LoginBean, so no session data is stored on this path.
        loginPhoneResponse.enqueue(object : Callback<TipBean> {
            override fun onResponse(call: Call<TipBean>, response: Response<TipBean>) {
                // The dialog is closed first, so every response closes it whatever the event is.
                dismissProgressDialog()
                val bean = response.body();
                if (response.body() != null) {
                    // Only "ERROR" with a non-empty describe shows a message; any other event
                    // closes the dialog silently.
                    when (bean!!.event) {
                        "ERROR" -> {
                            if (!bean.describe.equals("")) {
                                showToastMsg(bean!!.describe)
                            }
                            //dialog 关闭
                            dismissProgressDialog()
                        }
                    }
                } else {
                    Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<TipBean>, t: Throwable) {
                dismissProgressDialog()
                Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Builds a new header map on each call from the current Authorization and timestamp fields, so
     * it must run after they are set. The version header uses the same version code as the
     * signature.
     */
    private fun postMsg(): MutableMap<String, String> {
        var map = HashMap<String, String>()
        map["Authorization"] = Authorization
        map["Authorization-Device"] = "android"
        map["Authorization-Version"] = AppUtils.getVersionCode().toString()
        map["Authorization-Timestamp"] = timestamp
        map["Accept-Language"] = "zh-CN"
        map["from"] = "Oppo"
        return map
    }
}
