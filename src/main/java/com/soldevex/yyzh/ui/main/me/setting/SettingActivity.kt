/*
 * Drives the settings screen: a title bar with a back button, one data-binding click listener that
 * routes taps to password change, two agreement web pages, version check, logout and account
 * cancellation, plus three Retrofit calls for the last three actions. Each call first stores a
 * fresh timestamp and a Base64 token-plus-signature string in the shared fields timestamp and
 * Authorization. postMsg then copies those fields into the map sent with the request, so they must
 * be set before postMsg runs. Logging out or cancelling posts "outlogin" on the RxBus tag
 * "selecttype", and the scrollTask subscriber answers that message by finishing this screen.
 */
package com.soldevex.yyzh.ui.main.me.setting

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.readystatesoftware.chuck.ChuckInterceptor
import com.soldevex.yyzh.R
import com.soldevex.yyzh.base.BaseActivity
import com.soldevex.yyzh.data.ApiService
import com.soldevex.yyzh.data.bean.CheckVersionBean
import com.soldevex.yyzh.data.bean.LoginVo
import com.soldevex.yyzh.data.bean.TaskIdVo
import com.soldevex.yyzh.data.bean.TipBean
import com.soldevex.yyzh.data.remote.ReceivedCookiesInterceptor
import com.soldevex.yyzh.databinding.ActivitySettingBinding
import com.soldevex.yyzh.listener.OnClickListener
import com.soldevex.yyzh.manage.MyApplication
import com.soldevex.yyzh.ui.dailog.ConfirmTipDialog
import com.soldevex.yyzh.ui.main.login.ForgetPwdActivity
import com.soldevex.yyzh.ui.main.login.LoginMethodActivity
import com.soldevex.yyzh.ui.main.webview.WebActivity
import com.soldevex.yyzh.utils.AppUtils
import com.soldevex.yyzh.utils.Base64Util
import com.soldevex.yyzh.utils.HamcSha1Util
import com.soldevex.yyzh.utils.ToastUtil
import com.soldevex.yyzh.utils.Utils

import okhttp3.OkHttpClient

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class SettingActivity : BaseActivity() {
    var mContext: Context? = null
    /**
     * Rebuilt by each network method just before postMsg reads it; it holds the Base64 form of
     * "token:signature" with line breaks removed.
     */
    var Authorization: String = ""
    /**
     * Milliseconds since the epoch as text, set once per request and used both inside the signed
     * string and as the Authorization-Timestamp entry, so both carry the same value.
     */
    var timestamp: String = ""
    /**
     * Read once when the activity is constructed, so a token stored afterwards is not seen by this
     * instance; with the empty default the pair becomes ":signature".
     */
    var token: String = AppUtils.getString("token", "")

    override fun getViewLayoutId(): Int {
        return R.layout.activity_setting
    }

    /**
     * Builds the toolbar before wiring the clicks; mContext is taken from the application context
     * rather than from this activity.
     */
    override fun initViews() {
        mContext = MyApplication.getContext();
        initToolBar();
        initClickEvent();
    }
    private fun initToolBar() {
        val mTvTitle = findViewById<TextView>(R.id.mTvTitle)
        mTvTitle.text = "设置"
        val ivBack = findViewById<ImageView>(R.id.ivBack)
        ivBack.setOnClickListener { finish() }
    }
    private fun initClickEvent() {
        // The cast assumes the layout from getViewLayoutId is activity_setting, whose binding
        // class is ActivitySettingBinding; one listener is shared by every clickable row and
        // dispatched on the view id.
        val binding = mViewDataBinding as ActivitySettingBinding
        binding.listener = View.OnClickListener { v->
            when (v.id) {
                R.id.cl_up_pwd ->{
                    // When the fast-double-click check returns true, the tap is dropped by
                    // returning from the listener lambda; every branch repeats this guard.
                    if (Utils.isFastDoubleClick()){
                        return@OnClickListener
                    }
                    startActivity(Intent(MyApplication.getContext(), ForgetPwdActivity::class.java)
                            .putExtra("title", "修改密码"))
                }
                R.id.cl_user_xy ->{
                    if (Utils.isFastDoubleClick()){
                        return@OnClickListener
                    }
                    // WebActivity receives a type key and a title, and the two agreement rows
                    // differ only in these extras.
                    startActivity(Intent(MyApplication.getContext(), WebActivity::class.java)
                            .putExtra("type","registration_protocol")
                            .putExtra("title", "用户协议"))
                }
                R.id.cl_user_ys ->{
                    if (Utils.isFastDoubleClick()){
                        return@OnClickListener
                    }
                    startActivity(Intent(MyApplication.getContext(), WebActivity::class.java)
                            .putExtra("type","privacy_agreement")
                            .putExtra("title", "隐私协议"))
                }
                R.id.clupdate -> {
                    if (Utils.isFastDoubleClick()){
                        return@OnClickListener
                    }
                    checkVersion();
                }
                R.id.cl_unlogin_btn -> {
                    if (Utils.isFastDoubleClick()){
                        return@OnClickListener
                    }
                    // The dialog's callback acts only when what is 1; any other value leaves the
                    // user logged in.
                    val dialog = ConfirmTipDialog("确要退出登录吗", this@SettingActivity, R.style.DialogStyle, object : OnClickListener {
                        override fun click(what: Int, data: Any) {
                            if (what == 1){
                                // Local sign-out happens before the server call. The login screen
                                // opens, the outlogin broadcast goes out, the isLogin flag is
                                // overwritten and this screen finishes, and only then does unlogin
                                // send the request, so its outcome only affects toasts and the
                                // progress dialog.
                                startActivity(Intent(MyApplication.getContext(), LoginMethodActivity::class.java))
                                RxBus.get().post("selecttype", "outlogin")
                                AppUtils.setString("isLogin", "outlogin")
                                finish()
                                unlogin()
                            }
                        }
                    })
                    dialog.show()
                }
                R.id.cl_unaccount_btn -> {
                    if (Utils.isFastDoubleClick()){
                        return@OnClickListener
                    }
                    val dialog = ConfirmTipDialog("确定要注销账号吗？注销账号将不可恢复", this@SettingActivity, R.style.DialogStyle, object : OnClickListener {
                        override fun click(what: Int, data: Any) {
                            if (what == 1){
                                // Nothing changes locally here; the sign-out steps run only once
                                // the server answers SUCCESS in unAccount.
                                unAccount()
                            }
                        }
                    })
                    dialog.show()
                }
            }
        }
    }
    //注销账号
    fun unAccount(){
        // This signing sequence is shared by all three calls. For timestamp 1000 and version code
        // 5 the signed text is "android\n1000\n5", which is signed together with the endpoint
        // path, lowercased, joined as "token:sig" and Base64 encoded.
        timestamp = (System.currentTimeMillis()).toString()
        val signValue = "android\n" + timestamp + "\n" + AppUtils.getVersionCode()
        var sign = HamcSha1Util.getSignature(signValue,"/user/cancel")
        sign = sign.toLowerCase()
        //Authorization格式 {token}:{签名值}
        var tokenAndSign = "$token:$sign"
        Authorization = Base64Util.base64Encode(tokenAndSign,"UTF-8")
        // Removes line breaks the encoder may insert, so the value stays a single line when sent.
        Authorization = Authorization.replace("\n", "")
        // A new OkHttp client and Retrofit instance are built on every call, each with the Chuck
        // inspector and the cookie interceptor.
        val retrofit = Retrofit.Builder()
            .client(OkHttpClient()
                .newBuilder()
                .addInterceptor(ChuckInterceptor(MyApplication.getContext()))//设置Debug模式
                .addInterceptor(ReceivedCookiesInterceptor())
                .build())
            .baseUrl("https://voice1.app.api.dev.example")
            .addConverterFactory(GsonConverterFactory.create())//把Gson的解析器添加到Retrofit实例
            .build()
        val service = retrofit.create(ApiService::class.java)
        // postMsg must run after Authorization and timestamp are set above, since it copies the
        // fields at call time.
        val cancelCall = service.userCancel(postMsg(), TaskIdVo())
        cancelCall.enqueue(object : Callback<TipBean> {
            override fun onResponse(call: Call<TipBean>, response: Response<TipBean>) {
                val bean: TipBean?=response.body()
                if (response.body()!=null){
                    // Only the SUCCESS event signs the user out locally; a null body produces no
                    // message at all.
                    if (bean?.event =="SUCCESS") {
                        ToastUtil.getInstance().showToast("注销成功")
                        startActivity(Intent(MyApplication.getContext(), LoginMethodActivity::class.java))
                        RxBus.get().post("selecttype", "outlogin")
                        AppUtils.setString("isLogin", "outlogin")
                        finish()
                    }else if (bean?.event !="UNAUTHORIZED"){
                        if (bean?.describe!=""){
                            showToastMsg(bean?.describe)
                        }

                    }
                }
            }

            override fun onFailure(call: Call<TipBean>, t: Throwable) {
                // When no response arrives at all, only a toast is shown and the account state is
                // untouched.
                Toast.makeText(MyApplication.getContext(),"未连接到主机",Toast.LENGTH_SHORT).show()
            }

        })
    }
    //版本更新
    fun checkVersion() {
        // Every branch below dismisses this progress dialog, including network failure.
        showProgressDialog("正在查询最新版本...")

        timestamp = (System.currentTimeMillis()).toString()
        val signValue = "android\n" + timestamp + "\n" + AppUtils.getVersionCode()
        var sign = HamcSha1Util.getSignature(signValue,"/user/getVersion")
        sign = sign.toLowerCase()
        //Authorization格式 {token}:{签名值}
        var tokenAndSign = "$token:$sign"
        Authorization = Base64Util.base64Encode(tokenAndSign,"UTF-8")
        Authorization = Authorization.replace("\n", "")
        val retrofit = Retrofit.Builder()
            .client(OkHttpClient()
                .newBuilder()
                .addInterceptor(ChuckInterceptor(MyApplication.getContext()))//设置Debug模式
                .addInterceptor(ReceivedCookiesInterceptor())
                .build())
            .baseUrl("https://voice1.app.api.dev.example")
            .addConverterFactory(GsonConverterFactory.create())//把Gson的解析器添加到Retrofit实例
            .build()
        val service = retrofit.create(ApiService::class.java)
        val versionCall = service.getVersion(postMsg(), TaskIdVo())
        versionCall.enqueue(object : Callback<CheckVersionBean> {
            override fun onResponse(call: Call<CheckVersionBean>, response: Response<CheckVersionBean>) {
                var bean :CheckVersionBean?=response.body()
                if (response.body()!=null){
                    // Any SUCCESS event opens the update prompt; this code does no version
                    // comparison, so the server's answer alone decides.
                    if (bean?.event =="SUCCESS") {
                        val dialog = ConfirmTipDialog("检测到最新版本，是否更新？", this@SettingActivity, R.style.DialogStyle, object : OnClickListener {
                            override fun click(what: Int, data: Any) {
                                if (what == 1){
                                    if (bean?.data?.downloadLink!=null){
                                        if (bean!!.data!!.downloadLink!!.contains("http")){
                                            val uri = Uri.parse(bean!!.data!!.downloadLink)
                                            val intent = Intent(Intent.ACTION_VIEW, uri)
                                            startActivity(intent)
                                        }else{
                                            ToastUtil.getInstance().showToast("App地址不正确")
                                        }
                                    }else{
                                        ToastUtil.getInstance().showToast("无App链接地址")
                                    }
                                }
                            }
                        })
                        dialog.show()
                        // The progress dialog is dismissed right after the prompt is shown, not
                        // after the user answers it.
                        dismissProgressDialog()
                    }else{
                        showToastMsg(bean?.describe)
                        dismissProgressDialog()
                    }
                }else{
                    ToastUtil.getInstance().showToast("未连接至主机")
                    dismissProgressDialog()
                }
            }

            override fun onFailure(call: Call<CheckVersionBean>, t: Throwable) {
                ToastUtil.getInstance().showToast("未连接至主机")
                dismissProgressDialog()
            }

        })
    }

    //退出登录
    fun unlogin() {
        showProgressDialog("正在退出登录...")

        timestamp = (System.currentTimeMillis()).toString()
        val signValue = "android\n" + timestamp + "\n" + AppUtils.getVersionCode()
        var sign = HamcSha1Util.getSignature(signValue,"/user/loginOut")
        sign = sign.toLowerCase()
        //Authorization格式 {token}:{签名值}
        var tokenAndSign = "$token:$sign"
        Authorization = Base64Util.base64Encode(tokenAndSign,"UTF-8")
        Authorization = Authorization.replace("\n", "")
        val retrofit = Retrofit.Builder()
            .client(OkHttpClient()
                .newBuilder()
                .addInterceptor(ChuckInterceptor(MyApplication.getContext()))//设置Debug模式
                .addInterceptor(ReceivedCookiesInterceptor())
                .build())
            .baseUrl("https://voice1.app.api.dev.example")
            .addConverterFactory(GsonConverterFactory.create())//把Gson的解析器添加到Retrofit实例
            .build()
        val service = retrofit.create(ApiService::class.java)
        // Logout sends a LoginVo body with all five fields null; the header map carries the token
        // and signature.
        val logoutCall = service.loginOut(postMsg(), LoginVo(null, null, null, null, null))
        logoutCall.enqueue(object : Callback<TipBean> {
            override fun onResponse(call: Call<TipBean>, response: Response<TipBean>) {
                var bean :TipBean?=response.body()
                if (response.body()!=null){
                    // SUCCESS only closes the progress dialog, since the local sign-out already
                    // ran before this request.
                    if (bean?.event =="SUCCESS") {
                        dismissProgressDialog()
                    }else{
                        showToastMsg(bean?.describe)
                        dismissProgressDialog()
                    }
                }else{
                    ToastUtil.getInstance().showToast("未连接至主机")
                    dismissProgressDialog()
                }
            }

            override fun onFailure(call: Call<TipBean>, t: Throwable) {
                ToastUtil.getInstance().showToast("未连接至主机")
                dismissProgressDialog()
            }

        })
    }

    /**
     * Builds the request map from the shared fields, so it reflects whichever request most
     * recently set them; the device, language and from entries are fixed values.
     */
    private fun postMsg(): Map<String, String>{
        val msgMap: MutableMap<String, String> = HashMap()
        msgMap["Authorization"] = Authorization
        msgMap["Authorization-Device"] = "android"
        // Uses the same version code that went into the signed text.
        msgMap["Authorization-Version"] = AppUtils.getVersionCode().toString()
        msgMap["Authorization-Timestamp"] = timestamp
        msgMap["Accept-Language"] = "zh-CN"
        msgMap["from"] = "Oppo"

        return msgMap
    }

    /**
     * Subscribes to the selecttype tag; only the outlogin message closes this screen, and any
     * other string is ignored.
     */
    @Subscribe(tags = [Tag("selecttype")])
    override fun scrollTask(msg: String) {
        when (msg) {
            "outlogin"->{
                finish()
            }
        }
    }
}
