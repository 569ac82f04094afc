/*
 * Shows a page whose HTML is fetched in two steps. A signed request asks the system endpoint for
 * the address that matches the intent's "type" extra. That address is split into a base URL and a
 * path for a second request, whose body is rendered in the WebView. initViews starts the chain,
 * and getsys writes timestamp and authorization before postMsg reads them to build the headers.
 * Error, unauthorized and unknown replies to the first call end in a toast or an RxBus event
 * instead of a page.
 */
package com.soldevex.yyzh.ui.main.webview

import android.util.Log
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.hwangjr.rxbus.RxBus
import com.readystatesoftware.chuck.ChuckInterceptor
import com.soldevex.yyzh.R
import com.soldevex.yyzh.base.BaseActivity
import com.soldevex.yyzh.data.ApiService
import com.soldevex.yyzh.data.bean.SystemBean
import com.soldevex.yyzh.data.bean.SystemVo
import com.soldevex.yyzh.data.remote.ReceivedCookiesInterceptor
import com.soldevex.yyzh.manage.MyApplication
import com.soldevex.yyzh.utils.AppUtils
import com.soldevex.yyzh.utils.Base64Util
import com.soldevex.yyzh.utils.HamcSha1Util

import java.util.HashMap

import okhttp3.OkHttpClient
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class WebActivity: BaseActivity() {
    var type: String? = null
    var token = AppUtils.getString("token", "")
    var authorization = ""
    var timestamp = ""

    override fun getViewLayoutId(): Int {
        return R.layout.activity_webview
    }

    override fun initViews() {
        initToolBar()
        getOsstype()
    }

    private fun initToolBar() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener { finish() }
        val title = intent.getStringExtra("title")
        findViewById<TextView>(R.id.mTvTitle).text = title
    }

    /**
     * 根據 type 獲取界面地址
     */
    fun getOsstype(){
        // Without a "type" extra no request is made and the page stays empty.
        var nametype= intent.getStringExtra("type")
        if (nametype!=null) {
            type = nametype
            getsys()
        }
    }
    private fun getsys() {
        // The same timestamp is signed here and sent in the Authorization-Timestamp header, so it
        // must be set before postMsg runs.
        timestamp = System.currentTimeMillis().toString()
        var signature = HamcSha1Util.getSignature(
            "android" + "\n" +timestamp + "\n" +AppUtils.getVersionCode(), "/system/selectSystem"
        )
        var lowerSignature = signature.toLowerCase()

        // The Authorization value is the Base64 form of the token, a colon and the lowercased
        // signature; line breaks are removed because a header value must be a single line.
        authorization = Base64Util.base64Encode(token + ":" + lowerSignature, "UTF-8")
        authorization = authorization.replace("\n", "");

        val builder : Retrofit.Builder = Retrofit.Builder()
        // Only this first call passes through ReceivedCookiesInterceptor; the page request later
        // does not.
        val client: OkHttpClient = OkHttpClient().newBuilder().addInterceptor(ChuckInterceptor(MyApplication.getContext()))
            .addInterceptor(ReceivedCookiesInterceptor()).build()
        builder.client(client)
        builder.baseUrl("https://voice1.app.api.dev.example")
        builder.addConverterFactory(GsonConverterFactory.create())
        val retrofit: Retrofit = builder.build()
        retrofit.create(ApiService::class.java).selectSystem(postMsg(),SystemVo(type)).enqueue(object :
            Callback<SystemBean> {
            override fun onResponse(call: Call<SystemBean>, response: Response<SystemBean>) {
                // Retrofit gives a null body for a non-successful HTTP status, and that case is
                // ignored without any message.
                val sysbean: SystemBean? = response.body()
                if (sysbean != null){
                    if (sysbean.event.equals("ERROR")){
                        if (!sysbean.describe.equals("")){
                            showToastMsg(sysbean.describe)
                        }
                        // Only the ERROR branch dismisses the progress dialog.
                        dismissProgressDialog()
                    }else if (sysbean.event.equals("SUCCESS")){
                        if (!sysbean.describe.equals("")){
                            showToastMsg(sysbean.describe)
                        }
                        // The address is asserted non-null, so a SUCCESS reply without a value
                        // throws here.
                        val data: String = sysbean.data.value!!
                        Log.i("dasdasd",data)
                        // split the address right after "aliyuncs.com/" into base URL and path
                        var ossAddress: CharSequence = data
                        val addressEndPoint = ossAddress
                        // The split index is just past the slash that follows the host marker. If
                        // the marker starts at index 9, num is 9 + 12 + 1 = 22, so the first 22
                        // characters, ending in that slash as Retrofit's baseUrl requires, become
                        // the base URL and the rest becomes the path. If the marker is missing,
                        // indexOf gives -1 and the split falls at index 12.
                        val num = addressEndPoint.indexOf("aliyuncs.com") + "aliyuncs.com".length+ 1
                        var addEnd = data.substring(0, num)
                        // The scheme is upgraded so the page is fetched over HTTPS even when the
                        // address is plain HTTP.
                        if (addEnd.startsWith("http://", ignoreCase = true)) {
                            addEnd = "https://" + addEnd.substring("http://".length)
                        }
                        Log.i("dasdasd",addEnd)

                        val number =  addressEndPoint.indexOf("aliyuncs.com")+"aliyuncs.com".length+1
                        ossAddress = data.substring(number,data.length)
                        getPageHtml(ossAddress,addEnd)

                    }else if (sysbean.event.equals("UNAUTHORIZED")){
                        // Posts "unlogin" under the "selecttype" tag for RxBus subscribers; no
                        // toast is shown in this case.
                        RxBus.get().post("selecttype","unlogin")
                    }else{
                        if (!sysbean.describe.equals("")){
                            showToastMsg(sysbean.describe)
                        }
                    }
                }
            }

            override fun onFailure(call: Call<SystemBean>, t: Throwable) {
                Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT).show()
            }
        })

    }
    /**
     * Builds the header map for selectSystem from the authorization and timestamp fields written
     * by getsys, plus the device, version and language values.
     */
    private fun postMsg(): Map<String, String> {
        val keyValue: MutableMap<String, String> = HashMap()
        keyValue["Authorization"] = authorization
        keyValue["Authorization-Device"] = "android"
        keyValue["Authorization-Version"] = AppUtils.getVersionCode().toString()
        keyValue["Authorization-Timestamp"] = timestamp
        keyValue["Accept-Language"] = "zh-CN"
        keyValue["from"] = "Oppo"
        return keyValue
    }


    /**
     * Fetches the path relative to baseurl and passes the whole body text to the WebView; a null
     * body is ignored.
     */
    private fun getPageHtml(data: String,baseurl:String) {
        val builder : Retrofit.Builder = Retrofit.Builder()
        val client: OkHttpClient = OkHttpClient().newBuilder().addInterceptor(ChuckInterceptor(MyApplication.getContext())).build()
        builder.client(client)
        builder.baseUrl(baseurl)
        builder.addConverterFactory(GsonConverterFactory.create())
        val retrofit: Retrofit = builder.build()

        retrofit.create(ApiService::class.java).getOSS(data).enqueue(object :
            Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.body() != null) {
                    val responseStr: String = response.body()!!.string()
                    initWebView(responseStr)
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                println(t)
                Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT).show()
            }
        })

    }

    /**
     * 初始化WebView並載入頁面內容
     */
    private fun initWebView(responseStr: String) {
        findViewById<WebView>(R.id.mWebView).webChromeClient = object : WebChromeClient() {
        }

        // With a null base URL, relative links and resources in the HTML have no host to resolve
        // against.
        findViewById<WebView>(R.id.mWebView).loadDataWithBaseURL(null, responseStr, "text/html", "utf-8", null)
    }

}
