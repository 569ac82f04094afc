/*
 * Builds the home screen: it wires six tiles to open their activities and loads an advert banner
 * from a remote endpoint. initViews starts selectAdvert first, then attaches the tile listeners.
 * selectAdvert and clickAdvert follow the same steps: set timestamp, build a signed authorization,
 * create a Retrofit client, and enqueue a call whose headers come from postMsg. Both methods write
 * the shared authorization and timestamp fields just before postMsg reads them, so signing must
 * come before postMsg in each call. A server event of "UNAUTHORIZED" is broadcast over RxBus
 * rather than handled here.
 */
package com.soldevex.yyzh.ui.main.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import com.hwangjr.rxbus.RxBus
import com.lzj.gallery.library.views.BannerViewPager
import com.readystatesoftware.chuck.ChuckInterceptor
import com.soldevex.yyzh.R
import com.soldevex.yyzh.base.LazyFragment
import com.soldevex.yyzh.data.ApiService
import com.soldevex.yyzh.data.bean.AdVo
import com.soldevex.yyzh.data.bean.PicBean
import com.soldevex.yyzh.data.bean.TipBean
import com.soldevex.yyzh.data.remote.ReceivedCookiesInterceptor
import com.soldevex.yyzh.manage.MyApplication
import com.soldevex.yyzh.ui.main.home.mp3.Mp3TransActicity
import com.soldevex.yyzh.ui.main.home.text.SpeechRecognizerWithRecordActivity
import com.soldevex.yyzh.ui.main.home.text.SpeechTranscriberWithRecorderActivity
import com.soldevex.yyzh.ui.main.home.text.TextTransActicity
import com.soldevex.yyzh.ui.main.home.text.TransAsrActivity
import com.soldevex.yyzh.ui.main.home.text.UrlTransActicity
import com.soldevex.yyzh.utils.AppUtils
import com.soldevex.yyzh.utils.Base64Util
import com.soldevex.yyzh.utils.HamcSha1Util
import com.soldevex.yyzh.utils.Utils

import java.util.ArrayList

import okhttp3.OkHttpClient

import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class HomeFragment : LazyFragment() {
    /**
     * Picture URLs from the latest successful advert response. The list is cleared and refilled
     * only on a "SUCCESS" event, so a failed or rejected request leaves the previous contents in
     * place.
     */
    var adPicUrls: ArrayList<String> = ArrayList()

    companion object {
        // The Bundle stays empty; the fragment takes no arguments.
        fun newInstance(): HomeFragment {
            val fragment = HomeFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Shared by both requests: each request overwrites these just before postMsg copies them into
     * headers.
     */
    var authorization = ""
    var timestamp = ""
    /**
     * Read once when the fragment object is constructed, with "" as the default; every signature
     * this instance builds uses that value.
     */
    var token = AppUtils.getString("token", "")

    override fun getViewLayoutId(): Int {
        return R.layout.fragment_home
    }

    override fun initViewModel() {

    }

    /**
     * selectAdvert only enqueues an asynchronous call, so the listeners below are attached before
     * any advert response can arrive.
     */
    override fun initViews() {
        selectAdvert()
        onClickEvent()
    }

    private fun onClickEvent() {
       // All six tiles follow one pattern: when Utils.isFastDoubleClick() returns true the click
       // is dropped; otherwise the tile's activity starts from the application context.
       requireView().findViewById<ConstraintLayout>(R.id.cl_yysrsb).setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                if (Utils.isFastDoubleClick()) {
                    return
                }
                startActivity(
                    Intent(
                        MyApplication.getContext(),
                        SpeechTranscriberWithRecorderActivity::class.java
                    )
                )
            }
        })

        requireView().findViewById<ConstraintLayout>(R.id.zywfy).setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                if (Utils.isFastDoubleClick()) {
                    return
                }
                startActivity(
                    Intent(
                        MyApplication.getContext(),
                        TransAsrActivity::class.java
                    )
                )
            }
        })

        requireView().findViewById<ConstraintLayout>(R.id.cl_text_fy).setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                if (Utils.isFastDoubleClick()) {
                    return
                }
                startActivity(
                    Intent(
                        MyApplication.getContext(),
                        TextTransActicity::class.java
                    )
                )
            }
        })

        requireView().findViewById<ConstraintLayout>(R.id.cl_one_say).setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                if (Utils.isFastDoubleClick()) {
                    return
                }
                startActivity(
                    Intent(
                        MyApplication.getContext(),
                        SpeechRecognizerWithRecordActivity::class.java
                    )
                )
            }
        })

        requireView().findViewById<ConstraintLayout>(R.id.cl_yspzwz).setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                if (Utils.isFastDoubleClick()) {
                    return
                }
                startActivity(
                    Intent(
                        MyApplication.getContext(),
                        Mp3TransActicity::class.java
                    )
                )
            }
        })

        requireView().findViewById<ConstraintLayout>(R.id.wyysp).setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                if (Utils.isFastDoubleClick()) {
                    return
                }
                startActivity(
                    Intent(
                        MyApplication.getContext(),
                        UrlTransActicity::class.java
                    )
                )
            }
        })
    }

    private fun selectAdvert() {
        // The same millisecond string goes into the signed text and into the
        // Authorization-Timestamp header, so both must come from this one assignment.
        timestamp = System.currentTimeMillis().toString()
        // Authorization header: base64("token:" + lowercase request signature), without line breaks
        authorization = HamcSha1Util.getSignature(
            "android" + "\n" + timestamp + "\n" + AppUtils.getVersionCode(),
            "/advert/selectAdvert"
        ).toLowerCase()
        // The value becomes token + ":" + the lowercase signature, Base64-encoded as UTF-8; for a
        // token "abc" and a signature "f0e1", the encoded text is "abc:f0e1".
        authorization =
            Base64Util.base64Encode(token + ":" + authorization, "UTF-8")
        authorization = authorization.replace("\n", "")
        // A new OkHttp client and Retrofit instance are built on every call, each carrying the
        // Chuck interceptor and the cookie interceptor.
        val retrofit = Retrofit.Builder()
            .client(
                OkHttpClient().newBuilder().addInterceptor(
                    ChuckInterceptor(
                        MyApplication.getContext()
                    )
                )
                    .addInterceptor(ReceivedCookiesInterceptor())
                    .build()
            )
            .baseUrl("https://api.example")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        val apiService = retrofit.create(ApiService::class.java)
        // postMsg is called here, after authorization and timestamp have been set above, so the
        // headers carry this request's signature.
        val adCall = apiService.selectAdvert(postMsg(), AdVo(1))
        adCall.enqueue(object : retrofit2.Callback<PicBean> {
            override fun onResponse(
                call: Call<PicBean>, response: Response<PicBean>
            ) {
                // body() is null when Retrofit could not produce a parsed body, and then nothing
                // happens.
                var picBean = response.body()
                var durationTime: Int = 0
                if (picBean != null) {
                    if (picBean.event.equals("SUCCESS")) {
                        adPicUrls.clear()
                        // the banner interval is taken from the last advert
                        for (i in 0..(picBean.data!!.size.minus(1))) {
                            adPicUrls.add(picBean.data!![i].pic!!)
                            durationTime = picBean.data!![i].timeDuration!!
                        }
                        if (adPicUrls.size > 0) {
                            // The response can arrive after the fragment's view is gone; in that
                            // case the check skips banner setup, and requireView below is reached
                            // only when a view exists.
                            if(view?.findViewById<BannerViewPager>(R.id.m_banner)!=null){
                            // Configures the banner with the collected URLs, starts its timer with
                            // durationTime and registers the click listener.
                            requireView().findViewById<BannerViewPager>(R.id.m_banner)
                                .initBanner(adPicUrls, false)
                                .addPageMargin(0, 0)
                                .addPoint(10)
                                .addStartTimer(durationTime)
                                .finishConfig()
                                .addBannerListener(object : BannerViewPager.OnClickBannerListener {
                                    // The banner position is used directly as an index into
                                    // picBean.data, which relies on adPicUrls holding the URLs in
                                    // the same order as data.
                                    override fun onBannerClick(i: Int) {
                                        // Only links containing "http" are opened, through an
                                        // ACTION_VIEW intent. The click is still reported to
                                        // clickAdvert whenever the advert has an id.
                                        if (picBean.data!![i].link!!.contains("http")) {
                                            var myUri: Uri =Uri.parse(picBean.data!![i].link);
                                            var intent:Intent=Intent(Intent.ACTION_VIEW,myUri);
                                            startActivity(intent);
                                        }
                                        picBean.data!![i].id?.let {
                                            clickAdvert(
                                                it
                                            )
                                        }

                                    }
                                })
                            }
                        }
                    } else if (picBean.event.equals("UNAUTHORIZED")) {
                        // Subscribers registered for the "selecttype" tag receive "unlogin".
                        RxBus.get().post("selecttype", "unlogin")
                    } else {
                        // Any other event shows the server's describe text as a toast, but only
                        // when that text is non-empty.
                        if (picBean.describe != "") showToastMsg(picBean.describe)
                    }
                }
            }

            override fun onFailure(call: Call<PicBean>, t: Throwable) {
                // Reached on network or conversion failure, not on a non-success event. It shows a
                // fixed short toast through the application context.
                Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT).show()
            }
        })


    }

    /**
     * Reports a banner click. It repeats the signing steps of selectAdvert but signs the
     * "/advert/clickAdvert" path, so the signature matches this endpoint.
     */
    fun clickAdvert(id: Int) {
        timestamp = System.currentTimeMillis().toString()
        authorization = HamcSha1Util.getSignature(
            "android" + "\n" + timestamp + "\n" + AppUtils.getVersionCode(),
            "/advert/clickAdvert"
        ).toLowerCase()
        authorization =
            Base64Util.base64Encode(token + ":" + authorization, "UTF-8")
        authorization = authorization.replace("\n", "")
        val retrofit = Retrofit.Builder()
            .client(
                OkHttpClient().newBuilder().addInterceptor(
                    ChuckInterceptor(
                        MyApplication.getContext()
                    )
                ).addInterceptor(ReceivedCookiesInterceptor())
                    .build()
            )
            .baseUrl("https://api.example")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        val apiService = retrofit.create(ApiService::class.java)
        // The id goes in the second AdVo field and the first is null, unlike selectAdvert, which
        // passes AdVo(1).
        val adCall = apiService.clickAdvert(postMsg(), AdVo(null, id))
        adCall.enqueue(object : retrofit2.Callback<TipBean> {
            override fun onResponse(
                call: Call<TipBean>,
                response: Response<TipBean>
            ) {
                var tipBean = response.body()
                if (tipBean != null) {
                    // A successful click report has no visible effect; only "UNAUTHORIZED" and
                    // network failure produce a reaction.
                    if (tipBean.event.equals("SUCCESS")) {

                    } else if (tipBean.event.equals("UNAUTHORIZED")) {
                        RxBus.get().post("selecttype", "unlogin")
                    } else {
                        if (tipBean.describe != "") {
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
     * Builds a new header map on each call from the current authorization and timestamp fields, so
     * it must run after a request has set them.
     */
    private fun postMsg(): Map<String, String> {
        val headers: MutableMap<String, String> = HashMap()
        headers["Authorization"] = authorization
        headers["Authorization-Device"] = "android"
        // Uses the same version code that is included in the signed text.
        headers["Authorization-Version"] = AppUtils.getVersionCode().toString()
        headers["Authorization-Timestamp"] = timestamp
        headers["Accept-Language"] = "zh-CN"
        headers["from"] = "Oppo"
        return headers
    }

    /**
     * Left empty; the advert loading happens in initViews instead.
     */
    override fun lazyLoad() {
    }
}
