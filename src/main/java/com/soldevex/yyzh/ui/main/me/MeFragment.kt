/*
 * Drives the "me" tab: it shows the stored user profile, sends each tap to another screen, shows
 * an unread-message dot and an advert banner, and uploads a picked avatar to object storage.
 * Profile, click wiring and adverts load in lazyLoad, and the unread count is refreshed in every
 * onResume. Every request method first rewrites the shared timestamp and Authorization fields and
 * then calls postMsg, which copies them into the headers, so that order must be kept. The
 * "selecttype" RxBus tag is both received by scrollTask and posted to with "unlogin" when the
 * server answers UNAUTHORIZED.
 */
package com.soldevex.yyzh.ui.main.me

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.lzj.gallery.library.views.BannerViewPager
import com.readystatesoftware.chuck.ChuckInterceptor
import com.soldevex.yyzh.R
import com.soldevex.yyzh.base.LazyFragment
import com.soldevex.yyzh.data.ApiService
import com.soldevex.yyzh.data.bean.AdVo
import com.soldevex.yyzh.data.bean.MessageReadVo
import com.soldevex.yyzh.data.bean.MessageUnReadNumBean
import com.soldevex.yyzh.data.bean.OssBean
import com.soldevex.yyzh.data.bean.PicBean
import com.soldevex.yyzh.data.bean.SystemVo
import com.soldevex.yyzh.data.bean.TipBean
import com.soldevex.yyzh.data.oss.AliOSS
import com.soldevex.yyzh.data.remote.ReceivedCookiesInterceptor
import com.soldevex.yyzh.data.remote.RetrofitWork
import com.soldevex.yyzh.databinding.FragmentMeBinding
import com.soldevex.yyzh.listener.OnClickListener
import com.soldevex.yyzh.manage.MyApplication
import com.soldevex.yyzh.ui.dailog.ShareAppDialog
import com.soldevex.yyzh.ui.main.me.help.HelpActivity
import com.soldevex.yyzh.ui.main.me.message.MessageActivity
import com.soldevex.yyzh.ui.main.me.problem.FeckBackActivity
import com.soldevex.yyzh.ui.main.me.record.CostRecordActivity
import com.soldevex.yyzh.ui.main.me.setting.SettingActivity
import com.soldevex.yyzh.ui.main.me.vip.UpVipActivity
import com.soldevex.yyzh.ui.main.webview.WebActivity
import com.soldevex.yyzh.utils.AppUtils
import com.soldevex.yyzh.utils.Base64Util
import com.soldevex.yyzh.utils.HamcSha1Util
import com.soldevex.yyzh.utils.Utils

import java.io.File

import kotlinx.android.synthetic.main.fragment_me.*

import okhttp3.OkHttpClient

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class MeFragment : LazyFragment() {

    var mContext: Context? = null
    /**
     * Request code that onActivityResult matches to recognise the image-picker result.
     */
    private val REQUEST_IMAGE = 1
    /**
     * Base64 of "token:signature", rebuilt before every request and read only through postMsg.
     */
    var Authorization: String = ""
    /**
     * Milliseconds since the epoch as text; the same value is signed and sent as a header, so both
     * must come from one assignment.
     */
    var timestamp: String = ""
    /**
     * Read once when the fragment is constructed; nothing here re-reads it, so a token stored
     * later is not seen by this instance.
     */
    var token: String = AppUtils.getString("token", "")
    /**
     * Replaced by the picker's "select_result" list; only its first entry is used.
     */
    private var mResults: ArrayList<String>? = ArrayList<String>()
    /**
     * Banner image URLs, cleared and refilled on each successful advert response.
     */
    var adPicUrls = ArrayList<String>()

    /**
     * Only the toolbar is set up here; profile data, click handling and adverts wait for lazyLoad.
     */
    override fun initViews() {
        initToolBar()
    }

    private fun initToolBar() {
        // The back icon is reused as a message button that opens MessageActivity.
        ivBack.setImageResource(R.drawable.ic_msg_me)
        ivBack.setOnClickListener {
            // When Utils.isFastDoubleClick reports a repeat tap, the tap is dropped, so a double
            // tap cannot open the screen twice; every click branch below uses the same guard.
            if (Utils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            startActivity(Intent(MyApplication.getContext(), MessageActivity::class.java))
        }
        tvRightBtn.visibility = View.VISIBLE
        tvRightBtn.setOnClickListener {
            if (Utils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            startActivity(Intent(MyApplication.getContext(), SettingActivity::class.java))
        }
        mTvTitle.text = "我的"
    }

    /**
     * Fills the header from stored preferences; it runs on first lazy load and again on the
     * "mefresh" bus flag.
     */
    private fun initData() {
        Glide.with(MyApplication.getContext())
            .asBitmap()
            .apply(RequestOptions())
            .load(AppUtils.getString("headportrait", ""))
            .error(R.color.white)
            .into(circleImageView)
        tv_name.text = AppUtils.getString("user_name", "")
        tv_userid.text = "ID：${AppUtils.getString("user_id", "")}"
        // An isVip of 0 hides the grade badge and 1 shows it; any other value, including the
        // default -1 when nothing is stored, leaves the visibility the layout gave it.
        when (AppUtils.getInt("isVip", -1)) {
            0 -> tv_grade.visibility = View.GONE
            1 -> tv_grade.visibility = View.VISIBLE
        }
    }

    /**
     * Sets one listener on the data binding and dispatches on the tapped view's id; the cast
     * requires the binding to be a FragmentMeBinding and throws otherwise.
     */
    private fun initClickEvent() {
        (mViewDataBinding as FragmentMeBinding).setListener(View.OnClickListener { v ->
            when (v.id) {
                R.id.cl_about_us -> {
                    if (Utils.isFastDoubleClick()) {
                        return@OnClickListener
                    }
                    // WebActivity is told which page to show through the "type" extra, with the
                    // screen title passed alongside.
                    startActivity(
                        Intent(
                            MyApplication.getContext(),
                            WebActivity::class.java
                        ).putExtra("type", "about_us")
                            .putExtra("title", "关于我们")
                    )
                }
                R.id.cl_feck -> {
                    if (Utils.isFastDoubleClick()) {
                        return@OnClickListener
                    }
                    startActivity(Intent(MyApplication.getContext(), FeckBackActivity::class.java))
                }
                R.id.cl_help -> {
                    if (Utils.isFastDoubleClick()) {
                        return@OnClickListener
                    }
                    startActivity(Intent(MyApplication.getContext(), HelpActivity::class.java))
                }
                R.id.cl_share_app -> {

                    if (Utils.isFastDoubleClick()) {
                        return@OnClickListener
                    }
                    // activity!! requires the fragment to be attached when the share row is
                    // tapped.
                    val shareAppDialog =
                        ShareAppDialog(activity!!, R.style.DialogStyle, object :
                            OnClickListener {
                            override fun click(what: Int, data: Any) {
                                if (what == 2) {

                                }

                            }
                        })
                    shareAppDialog.show()

                }
                R.id.cl_toVip -> {
                    if (Utils.isFastDoubleClick()) {
                        return@OnClickListener
                    }
                    startActivity(Intent(MyApplication.getContext(), UpVipActivity::class.java))
                }
                R.id.cl_toconsumption_record -> {
                    if (Utils.isFastDoubleClick()) {
                        return@OnClickListener
                    }
                    startActivity(
                        Intent(
                            MyApplication.getContext(),
                            CostRecordActivity::class.java
                        )
                    )
                }
                R.id.iv_message -> {
                    if (Utils.isFastDoubleClick()) {
                        return@OnClickListener
                    }
                    startActivity(Intent(MyApplication.getContext(), MessageActivity::class.java))
                }
                R.id.iv_setting -> {
                    if (Utils.isFastDoubleClick()) {
                        return@OnClickListener
                    }
                    startActivity(Intent(MyApplication.getContext(), SettingActivity::class.java))
                }
                else -> {
                }
            }
        })


    }

    /**
     * A resultCode of 0 equals Activity.RESULT_CANCELED, so a cancelled picker returns here before
     * the null-data check.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 0) {
            return
        }
        if (data == null) {
            return
        }
        // Only a successful result for REQUEST_IMAGE is handled; the extra is expected to hold at
        // least one path, because get(0) throws on an empty list.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_IMAGE) {

            mResults = data.getStringArrayListExtra("select_result")
            var file: File = File(mResults!!.get(0))

            var imagePath = mResults!!.get(0)
            // The upload starts first and the local file is shown as the avatar at once, without
            // waiting for the upload to finish.
            onOssToken(imagePath)
            Glide.with(MyApplication.getContext())
                .asBitmap()
                .apply(RequestOptions())
                .load(file).into(circleImageView)

        }
    }

    /**
     * Requests temporary object-storage credentials and uploads imagePath with them; the progress
     * dialog stays up until either callback dismisses it.
     */
    private fun onOssToken(imagePath: String) {
        showProgressDialog("正在提交...")
        timestamp = System.currentTimeMillis().toString()
        // The signed text is device, timestamp and version code joined by newlines, keyed with the
        // request path; the same shape is used for every endpoint here.
        var signature = HamcSha1Util.getSignature(
            "android" + "\n" + timestamp + "\n" + AppUtils.getVersionCode(),
            "/sts/oss"
        )
        signature = signature.toLowerCase()
        val idString = token + ":" + signature

        Authorization = Base64Util.base64Encode(idString, "UTF-8")
        // Newlines are stripped so the Base64 result fits on one header line.
        Authorization = Authorization.replace("\n", "")

        // This call goes through the shared RetrofitWork instance, while the other requests each
        // build their own client.
        RetrofitWork.getRetrofit().create(ApiService::class.java)
            .getoss(postMsg(), SystemVo())
            .enqueue(object : Callback<OssBean> {
                override fun onResponse(
                    call: Call<OssBean>,
                    response: Response<OssBean>
                ) {
                    dismissProgressDialog()
                    var ossBean = response?.body()
                    if (response?.body() != null) {
                        // On SUCCESS the returned key id, secret, security token and endpoint set
                        // up AliOSS, and the file is then put into the returned bucket under the
                        // returned key.
                        if (ossBean!!.event == "SUCCESS") {
                            val objectKey = ossBean.data.domain + ossBean.data.key!!


                            val aliOSS = AliOSS()
                            aliOSS.init(
                                ossBean.data.accessKeyId,
                                ossBean.data.accessKeySecret, ossBean.data.securityToken,
                                ossBean.data.endpoint
                            )
                            aliOSS.up(imagePath, ossBean.data.bucket, ossBean.data.key)


                        } else if (ossBean.describe != "") {
                            // A failed event with a non-empty describe is shown to the user; an
                            // empty one fails silently.
                            showToastMsg(ossBean.describe)
                        }
                    }
                }

                // Transport failures only toast a message; the avatar preview already shown is
                // left in place.
                override fun onFailure(call: Call<OssBean>, t: Throwable) {
                    dismissProgressDialog()
                    Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT)
                        .show()
                }
            })

    }

    /**
     * Re-queried on each resume so the dot reflects messages read on other screens.
     */
    override fun onResume() {
        super.onResume()
        getunreadnum()
    }

    companion object {
        /**
         * Creates the fragment with an empty arguments bundle; no arguments are read back in this
         * class.
         */
        fun newInstance(): MeFragment {
            val fragment = MeFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getViewLayoutId(): Int {
        return R.layout.fragment_me
    }

    override fun initViewModel() {

    }

    /**
     * Asks the server for the number of unread messages and sets the red dot from it. Each call
     * builds a new OkHttp client with the Chuck and cookie-receiving interceptors.
     */
    private fun getunreadnum() {
        timestamp = System.currentTimeMillis().toString()
        var signature = HamcSha1Util.getSignature(
            "android" + "\n" + timestamp + "\n" + AppUtils.getVersionCode(),
            "/userMessage/getNoReadNum"
        )
        signature = signature.toLowerCase()
        val idString = token + ":" + signature

        Authorization = Base64Util.base64Encode(idString, "UTF-8")
        Authorization = Authorization.replace("\n", "")
        val builder =
            OkHttpClient.Builder()
                .addInterceptor(ChuckInterceptor(MyApplication.getContext()))
                .addInterceptor(ReceivedCookiesInterceptor())
        val retrofit = Retrofit.Builder()
            .client(builder.build())
            .baseUrl("https://api.example")
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        retrofit.create(ApiService::class.java)
            .getNoReadNum(postMsg(), MessageReadVo())
            .enqueue(object : Callback<MessageUnReadNumBean> {
                override fun onResponse(
                    call: Call<MessageUnReadNumBean>,
                    response: Response<MessageUnReadNumBean>
                ) {
                    var unreadNumBean = response?.body()
                    if (response?.body() != null) {
                        if (unreadNumBean!!.event == "SUCCESS") {
                            // The synthetic view can be null if the response arrives after the
                            // view is gone, so the dot is only touched when it exists.
                            if (message_read != null) {
                                if (unreadNumBean.data.num != null) {
                                    // For example num 3 shows the dot and num 0 hides it with
                                    // GONE, while a null num leaves it unchanged.
                                    if (unreadNumBean.data.num!! > 0) {
                                        message_read.visibility = View.VISIBLE
                                    } else {
                                        message_read.visibility = View.GONE
                                    }
                                }

                            }
                        } else if (unreadNumBean.event == "UNAUTHORIZED") {
                            // Broadcasts "unlogin" on the same tag scrollTask listens to;
                            // scrollTask itself has no branch for it, so other subscribers must
                            // react.
                            RxBus.get().post("selecttype", "unlogin")
                        } else if (unreadNumBean.describe != "") {

                        }
                    }
                }

                override fun onFailure(call: Call<MessageUnReadNumBean>, t: Throwable) {
                    Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT)
                        .show()
                }
            })

    }

    /**
     * Loads the adverts for the banner on first lazy load; AdVo(2) is passed as it stands.
     */
    private fun selectAdvert() {
        timestamp = System.currentTimeMillis().toString()
        var signature = HamcSha1Util.getSignature(
            "android" + "\n" + timestamp + "\n" + AppUtils.getVersionCode(),
            "/advert/selectAdvert"
        )
        signature = signature.toLowerCase()
        val idString = token + ":" + signature

        Authorization = Base64Util.base64Encode(idString, "UTF-8")
        Authorization = Authorization.replace("\n", "")
        val builder =
            OkHttpClient.Builder()
                .addInterceptor(ChuckInterceptor(MyApplication.getContext()))
                .addInterceptor(ReceivedCookiesInterceptor())
        val retrofit = Retrofit.Builder()
            .client(builder.build())
            .baseUrl("https://api.example")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        retrofit.create(ApiService::class.java)
            .selectAdvert(postMsg(), AdVo(2))
            .enqueue(object : Callback<PicBean> {
                override fun onResponse(
                    call: Call<PicBean>,
                    response: Response<PicBean>
                ) {
                    var newPictureBean = response?.body()
                    if (response?.body() != null) {
                        if (newPictureBean!!.event == "SUCCESS") {
                            adPicUrls.clear()
                            var time = 0
                            // Each pass overwrites time, so the banner uses the last advert's
                            // duration; durations 3 then 5 give 5. pic and timeDuration must be
                            // non-null or the !! throws.
                            for (i in 0..newPictureBean.data.size - 1) {
                                adPicUrls.add(newPictureBean.data[i].pic!!)
                                time = newPictureBean.data[i].timeDuration!!.toInt()
                            }
                            // The banner is only built when at least one URL came back and the
                            // view still exists.
                            if (adPicUrls.size > 0 && ic_ad != null) {
                                ic_ad.initBanner(adPicUrls, false).addPageMargin(5, 0)
                                    .addStartTimer(time).finishConfig()
                                    .addBannerListener(object : BannerViewPager.OnClickBannerListener {
                                        // Only links containing "http" are opened with
                                        // ACTION_VIEW, but the click is recorded by clickAdvert
                                        // either way.
                                        override fun onBannerClick(position: Int) {
                                            if (newPictureBean.data[position].link!!.contains("http")) {
                                                val intent = Intent()
                                                intent.action = Intent.ACTION_VIEW
                                                val uri = Uri.parse(newPictureBean.data[position].link)
                                                intent.data = uri
                                                startActivity(intent)
                                            }
                                            clickAdvert(newPictureBean.data[position].id!!)

                                        }

                                    })
                            }


                        } else if (newPictureBean.event == "UNAUTHORIZED") {
                            RxBus.get().post("selecttype", "unlogin")
                        } else if (newPictureBean.describe != "") {

                        }
                    }
                }

                override fun onFailure(call: Call<PicBean>, t: Throwable) {
                    Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT)
                        .show()
                }
            })
    }

    /**
     * Reports a banner click for advert id; a success needs no further action here.
     */
    fun clickAdvert(id: Int) {
        timestamp = System.currentTimeMillis().toString()
        var signature = HamcSha1Util.getSignature(
            "android" + "\n" + timestamp + "\n" + AppUtils.getVersionCode(),
            "/advert/clickAdvert"
        )
        signature = signature.toLowerCase()
        val idString = token + ":" + signature

        Authorization = Base64Util.base64Encode(idString, "UTF-8")
        Authorization = Authorization.replace("\n", "")
        val builder =
            OkHttpClient.Builder()
                .addInterceptor(ChuckInterceptor(MyApplication.getContext()))
                .addInterceptor(ReceivedCookiesInterceptor())
        val retrofit = Retrofit.Builder()
            .client(builder.build())
            .baseUrl("https://api.example")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        retrofit.create(ApiService::class.java)
            .clickAdvert(postMsg(), AdVo(null, id))
            .enqueue(object : Callback<TipBean> {
                override fun onResponse(call: Call<TipBean>, response: Response<TipBean>) {
                    var tipBean = response?.body()
                    if (response?.body() != null) {
                        if (tipBean!!.event == "SUCCESS") {

                        } else if (tipBean.event == "UNAUTHORIZED") {
                            // Same "unlogin" broadcast as in getunreadnum.
                            RxBus.get().post("selecttype", "unlogin")
                        } else if (tipBean.describe != "") {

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
     * Builds the header map from the current Authorization and timestamp fields. Every caller sets
     * those fields just before calling it, and the map is built at once when the call is created,
     * so each request carries its own values even though later requests overwrite the fields.
     */
    private fun postMsg(): Map<String, String> {
        val headers: MutableMap<String, String> = HashMap()
        headers["Authorization"] = Authorization
        headers["Authorization-Device"] = "android"
        headers["Authorization-Version"] = AppUtils.getVersionCode().toString()
        headers["Authorization-Timestamp"] = timestamp
        headers["Accept-Language"] = "zh-CN"
        headers["from"] = "Oppo"
        return headers
    }

    /**
     * Receives String events posted on the "selecttype" tag.
     */
    @Subscribe(
        tags = [Tag("selecttype")]
    )
    /**
     * "mefresh" reloads the profile, "hasmessage" shows the dot, and "nohasmessage" hides it with
     * INVISIBLE, so its space is kept; any other flag is ignored.
     */
    fun scrollTask(flag: String) {
        when (flag) {
            "mefresh" -> {
                initData()
            }
            "hasmessage" -> {
                message_read.visibility = View.VISIBLE
            }
            "nohasmessage" -> {
                message_read.visibility = View.INVISIBLE
            }

        }
    }

    /**
     * Runs the deferred setup in this order: profile, click wiring, then the advert request; the
     * unread count is left to onResume.
     */
    override fun lazyLoad() {
        initData()
        initClickEvent()
        selectAdvert()
    }


}
