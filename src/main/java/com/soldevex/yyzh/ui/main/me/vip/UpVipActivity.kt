/*
 * Lets the user pick a membership product and a payment method, then places an order and hands it
 * to either the Alipay SDK or the WeChat Pay SDK. initViews wires the toolbar, the click listener
 * and the product list, then loads the products. The click listener records paytype, the list
 * callback records producttype, and tv_buy calls toPay only when both are set. Each request method
 * first recomputes the shared timestamp and Authorization fields, which postMsg then puts into the
 * request headers, so those two steps must stay in that order. A successful payment, reported
 * through mHandler for Alipay or the selecttype bus tag for WeChat, refreshes membership data with
 * isVIp and closes the screen.
 */
package com.soldevex.yyzh.ui.main.me.vip

import android.content.Context
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.alipay.sdk.app.PayTask
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.readystatesoftware.chuck.ChuckInterceptor
import com.tencent.mm.opensdk.modelpay.PayReq
import com.soldevex.yyzh.R
import com.soldevex.yyzh.base.BaseActivity
import com.soldevex.yyzh.data.ApiService
import com.soldevex.yyzh.data.bean.IsVipBean
import com.soldevex.yyzh.data.bean.PayVo
import com.soldevex.yyzh.data.bean.ProductBean
import com.soldevex.yyzh.data.bean.ToPayBean
import com.soldevex.yyzh.data.bean.isConversionVo
import com.soldevex.yyzh.data.bean.questionsReadVo
import com.soldevex.yyzh.data.remote.ReceivedCookiesInterceptor
import com.soldevex.yyzh.databinding.ActivityUpVipBinding
import com.soldevex.yyzh.listener.OnClickListener
import com.soldevex.yyzh.manage.MyApplication
import com.soldevex.yyzh.ui.adpter.VipItemListAdapter
import com.soldevex.yyzh.utils.AppUtils
import com.soldevex.yyzh.utils.Base64Util
import com.soldevex.yyzh.utils.HamcSha1Util
import com.soldevex.yyzh.utils.PayResult
import com.soldevex.yyzh.utils.ToastUtil
import com.soldevex.yyzh.utils.Utils
import kotlinx.android.synthetic.main.activity_up_vip.*
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.ArrayList
import java.util.HashMap

class UpVipActivity : BaseActivity() {

    var mContext : Context? = null
    /**
     * Header value rebuilt by every request method just before it calls postMsg; it holds the
     * Base64 form of "token:signature".
     */
    var Authorization = ""
    /**
     * Millisecond time as a string; it goes into both the signed text and the
     * Authorization-Timestamp header, so the two must come from the same assignment.
     */
    var timestamp = ""
    /**
     * Read once when the activity object is created, so a token saved later is not picked up by
     * this screen's requests.
     */
    var token = AppUtils.getString("token", "")
    /**
     * Is -1 until a payment icon is tapped, then 0 after iv_wecat and 1 after iv_alipay; it is
     * sent in PayVo unchanged.
     */
    var paytype = -1
    /**
     * Is -1 until the list reports a tapped product's id; tv_buy will not order while it is still
     * -1.
     */
    var producttype = -1


    override fun initViews() {
        mContext = MyApplication.getContext()
        initToolBar()
        initClickEvent()
        initRecyclerView()
        // Must run after initRecyclerView, because the response handler casts mRecyclerView's
        // adapter and fills it.
        queryprouduct()
    }

    private fun initToolBar() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }

        })

        val mTvTitle = findViewById<TextView>(R.id.mTvTitle)
        mTvTitle.setText("开通会员")

    }

    private fun initClickEvent() {
        (getMViewDataBinding() as ActivityUpVipBinding).listener = object : View.OnClickListener{
            override fun onClick(v: View?) {

                // Tapping an icon swaps both check images, so only one method shows as selected
                // and paytype matches it.
                when(v!!.id){
                    com.soldevex.newyyzh2.R.id.iv_wecat->{
                        findViewById<ImageView>(R.id.iv_wecat).setImageResource(R.drawable.ic_all_select)
                        findViewById<ImageView>(R.id.iv_alipay).setImageResource(R.drawable.ic_all_noselect)
                        paytype = 0
                    }
                    com.soldevex.newyyzh2.R.id.iv_alipay->{
                        findViewById<ImageView>(R.id.iv_alipay).setImageResource(R.drawable.ic_all_select)
                        findViewById<ImageView>(R.id.iv_wecat).setImageResource(R.drawable.ic_all_noselect)
                        paytype = 1
                    }
                    R.id.tv_buy -> {
                        // Checks run in order: rapid repeat taps are dropped first, then a missing
                        // product, then a missing payment type, each stopping with a toast.
                        if (Utils.isFastDoubleClick()) {
                            return
                        }
                        if (producttype == -1){
                            ToastUtil.getInstance().showToast("请选择套餐")
                            return
                        }
                        if (paytype == -1){
                            ToastUtil.getInstance().showToast("请选择支付类型")
                            return
                        }
                        toPay()
                    }
                }
            }

        }


    }

    private fun initRecyclerView() {

        mRecyclerView.layoutManager = LinearLayoutManager(MyApplication.getContext())
        // The adapter starts with an empty list; queryprouduct supplies the items once the
        // response arrives.
        mRecyclerView.adapter = VipItemListAdapter(-1, ArrayList<Any>(), object :OnClickListener{

            override fun click(type: Int, data: Any) {
                // Type 1 carries the tapped product bean and only records its id; type 2 carries
                // an Int that is passed back to setselect, so recording and highlighting arrive as
                // separate callbacks.
                if (type == 1){
                    var result : ProductBean.DataBean = data as ProductBean.DataBean
                     // The !! throws if the product came back without an id.
                     producttype = result.id!!
                }
                if (type == 2){
                    val result : Int = data as Int
                    (mRecyclerView.getAdapter() as VipItemListAdapter).setselect(result)
                }
            }

        })
        (mRecyclerView.getItemAnimator() as DefaultItemAnimator)
            .setSupportsChangeAnimations(false)
    }


    private fun queryprouduct() {
        timestamp = System.currentTimeMillis().toString()
        // The signed text is three parts joined by newlines, e.g. "android\n12345\n7" for
        // timestamp 12345 and version code 7.
        val sign =
            "android" + "\n" + timestamp + "\n" + AppUtils.getVersionCode()
        var base64str:String
        // The second argument is the request path, and each request method passes its own path
        // here.
        var signature: String = HamcSha1Util.getSignature(sign, "/product/selectProduct")
        signature = signature.toLowerCase()
        base64str = token+":"+signature
        Authorization = Base64Util.base64Encode(base64str, "UTF-8")
        // For token "abc" and signature "ab12", "abc:ab12" is encoded; any newline in the encoded
        // output is removed so the header fits on one line.
        Authorization = Authorization.replace("\n", "")

        // A new client and Retrofit instance are built on every call; the same setup is repeated
        // in toPay and isVIp.
        var  okHttpClient = OkHttpClient().newBuilder()
            .addInterceptor(ChuckInterceptor(MyApplication.getContext()))
            .addInterceptor(ReceivedCookiesInterceptor())
            .build()
        val retrofit = Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl("http://api.example")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        val apiService = retrofit.create(ApiService::class.java)
        apiService.selectProduct(postMsg(),
            questionsReadVo(null, 1, null)).enqueue(
            object :
                Callback<ProductBean> {
                override fun onResponse(
                    call: Call<ProductBean>,
                    response: Response<ProductBean>
                ) {

                    val result = response.body()
                    // A null body or any event other than SUCCESS leaves the list empty without a
                    // message.
                    if (response.body() != null) {
                        if (result!!.event == "SUCCESS") {
                            (mRecyclerView.getAdapter() as VipItemListAdapter).setData(result!!.data)
                        }
                    }
                }

                override fun onFailure(call: Call<ProductBean>, t: Throwable) {
                    Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT).show()
                }


            }
        )
    }

    private fun toPay() {
        timestamp = System.currentTimeMillis().toString()
        val sign =
            "android" + "\n" + timestamp + "\n" + AppUtils.getVersionCode()
        var base64str:String
        var signature: String = HamcSha1Util.getSignature(sign, "/order/paymentOrder")
        signature = signature.toLowerCase()
        base64str = token+":"+signature
        Authorization = Base64Util.base64Encode(base64str, "UTF-8")
        Authorization = Authorization.replace("\n", "")
        var  okHttpClient = OkHttpClient().newBuilder()
            .addInterceptor(ChuckInterceptor(MyApplication.getContext()))
            .addInterceptor(ReceivedCookiesInterceptor())
            .build()
        val retrofit = Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl("http://api.example")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        val apiService = retrofit.create(ApiService::class.java)
        // The order is built from the two selections made on this screen.
        apiService.paymentOrder(postMsg(),PayVo(producttype,paytype,0)).enqueue(
            object :
                Callback<ToPayBean> {
                override fun onResponse(
                    call: Call<ToPayBean>,
                    response: Response<ToPayBean>
                ) {

                    val result = response.body()
                    if (response.body() != null) {
                        if (result!!.event == "SUCCESS") {
                            // The two branches are checked independently, so a response carrying
                            // both orderString and package1 would start both payment flows.
                            if (result.data.orderString != null) {
                                payWithAlipay(result.data.orderString!!)
                            }
                            if (result.data.package1 != null) {
                                // This return leaves onResponse entirely, so no WeChat request is
                                // sent when the app is missing.
                                if (!MyApplication.getWXAPI()!!.isWXAppInstalled()) {
                                    showToastMsg(getString(R.string.no_wechat_tip))
                                    return
                                }
                                val req = PayReq()
                                // Each PayReq field is copied from the server's response with no
                                // local changes, so the server decides what WeChat receives.
                                req.appId = result.data.appid
                                req.partnerId = result.data.partnerid
                                req.packageValue = result.data.package1
                                req.nonceStr = result.data.noncestr
                                req.timeStamp = result.data.timestamp
                                req.prepayId = result.data.prepayid
                                req.sign = result.data.sign
                                MyApplication.getWXAPI()!!.sendReq(req)

                            }

                        }else if (result.event == "UNAUTHORIZED"){
                            // Posted on the same tag that scrollTask listens to, but scrollTask
                            // ignores "unlogin"; other subscribers handle it.
                            RxBus.get().post("selecttype", "unlogin")
                        }
                    }
                }

                override fun onFailure(call: Call<ToPayBean>, t: Throwable) {
                    Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT).show()
                }


            }
        )
    }


    @Subscribe(tags = [Tag("selecttype")])
    override fun scrollTask(param: String) {
        when (param) {
            "wechatrepay" -> { //微信支付成功通知
                ToastUtil.getInstance().showToast("支付成功")
                // isVIp only enqueues its request, so the callback still runs and saves membership
                // data after finish() closes the screen.
                isVIp()
                finish()
            }
            else -> {
            }
        }
    }


    /**
     * Tag that links the background payment thread's Message to the branch in mHandler.
     */
    private val SDK_PAY_FLAG = 1

    /**
     * Handler() with no arguments binds to the looper of the thread that creates the activity, so
     * handleMessage runs on the main thread and can show toasts.
     */
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    // The cast matches what payWithAlipay stores in msg.obj, the map returned by
                    // payV2.
                    val rawResult = msg.obj as Map<String, String>

                    val payResult = PayResult(rawResult)
                    val resultInfo: String = payResult.result
                    val resultStatus: String = payResult.resultStatus
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        isVIp()
                        ToastUtil.getInstance().showToast("支付宝支付成功")
                        finish()
                        Log.e("支付宝1回调", resultInfo + "&")



                    } else {
                        // Every status other than the one checked above is reported as a
                        // cancellation, including failures.
                        ToastUtil.getInstance().showToast("支付宝支付取消")
                        Log.e("支付宝2回调", resultInfo + "&")
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Reloads membership status from the server and caches it locally after a payment succeeds.
     */
    private fun isVIp() {
        timestamp = System.currentTimeMillis().toString()
        val sign =
            "android" + "\n" + timestamp + "\n" + AppUtils.getVersionCode()
        var base64str: String
        var signature: String = HamcSha1Util.getSignature(sign, "/fileConver/selectUserVIP")
        signature = signature.toLowerCase()
        base64str = "$token:$signature"
        Authorization = Base64Util.base64Encode(base64str, "UTF-8")
        Authorization = Authorization.replace("\n", "")
        val okHttpClient = OkHttpClient().newBuilder()
            .addInterceptor(ChuckInterceptor(MyApplication.getContext()))
            .addInterceptor(ReceivedCookiesInterceptor())
            .build()
        val retrofit = Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl("http://api.example")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        val apiService = retrofit.create(ApiService::class.java)
        apiService.selectUserVIP(
            postMsg(),
            isConversionVo(null, null, 3, null)
        ).enqueue(
            object : Callback<IsVipBean> {
                override fun onResponse(
                    call: Call<IsVipBean>,
                    response: Response<IsVipBean>
                ) {
                    val result = response.body()
                    if (response.body() != null) {
                        if (result!!.event == "SUCCESS") {
                            RxBus.get().post("selecttype", "mefresh")
                            // The !! throws if a SUCCESS response has no isVIP value.
                            AppUtils.setInt("isVip", result.data.isVIP!!);
                            AppUtils.setInt(
                                "voiceDuration",
                                result.data.voiceDuration!!.toInt() / 1000
                            )
                        } else if (result.describe != "") {
                            // Only a non-empty describe message is shown; otherwise a failure is
                            // silent.
                            showToastMsg(result.describe)
                        }
                    }
                }

                override fun onFailure(call: Call<IsVipBean>, t: Throwable) {
                    Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT).show()
                }
            }
        )
    }

    /**
     * Reads the Authorization and timestamp fields as they are at call time, so it must be called
     * after the request method has updated them.
     */
    private fun postMsg(): Map<String, String> {
        val map: MutableMap<String, String> =
            HashMap()
        map["Authorization"] = Authorization
        map["Authorization-Device"] = "android"
        map["Authorization-Version"] = AppUtils.getVersionCode().toString()
        map["Authorization-Timestamp"] = timestamp
        map["Accept-Language"] = "zh-CN"
        map["from"] = "Oppo"
        return map
    }

    override fun getViewLayoutId(): Int {
        return R.layout.activity_up_vip
    }

    private fun payWithAlipay(orderInfo: String) {
        val payRunnable = Runnable {
            val alipay = PayTask(this)
            // payV2 blocks until the payment UI finishes and returns a result map, which is why
            // this runs on its own thread.
            val result = alipay.payV2(orderInfo, true)
            val msg = Message()
            msg.what = SDK_PAY_FLAG
            msg.obj = result
            // The result is sent back through mHandler, which handles it on the thread that
            // created the activity.
            mHandler.sendMessage(msg)
        }

        // 在子线程中调起支付宝支付
        val payThread = Thread(payRunnable)
        payThread.start()
    }

}
