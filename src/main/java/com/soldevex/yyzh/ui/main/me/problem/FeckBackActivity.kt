/*
 * Shows a paged list of the user's feedback entries, reloading it whenever the screen resumes and
 * adding further pages when the user pulls up. The refresh layout's callbacks set page and
 * isRefresh, then call getmsg. getmsg stores a timestamp and a signed credential in fields, and
 * postMsg copies those fields into the request headers. The response either replaces or extends
 * the adapter's data, depending on isRefresh. It also toggles the empty-state image and ends the
 * matching refresh animation.
 */
package com.soldevex.yyzh.ui.main.me.problem

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.hwangjr.rxbus.RxBus
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.footer.LoadingView
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView
import com.readystatesoftware.chuck.ChuckInterceptor
import com.soldevex.yyzh.R
import com.soldevex.yyzh.base.BaseActivity
import com.soldevex.yyzh.data.ApiService
import com.soldevex.yyzh.data.bean.FecklistBean
import com.soldevex.yyzh.data.bean.MessageVo
import com.soldevex.yyzh.data.remote.ReceivedCookiesInterceptor
import com.soldevex.yyzh.listener.OnClickListener
import com.soldevex.yyzh.manage.MyApplication
import com.soldevex.yyzh.ui.adpter.FeckBackListAdapter
import com.soldevex.yyzh.utils.AppUtils
import com.soldevex.yyzh.utils.Base64Util
import com.soldevex.yyzh.utils.HamcSha1Util
import com.soldevex.yyzh.utils.Utils

import java.util.ArrayList
import java.util.HashMap

import kotlinx.android.synthetic.main.activity_feckback.*

import okhttp3.OkHttpClient

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class FeckBackActivity : BaseActivity() {
    /**
     * Set by getmsg just before each request and read by postMsg, so it carries the credential for
     * the current request.
     */
    var Authorization: String = ""
    /**
     * Both signed and sent as a header, so the signature and the header always come from the same
     * value.
     */
    var timestamp: String = ""
    /**
     * One-based page sent in MessageVo. Load-more advances it before the request and steps it back
     * if that request fails.
     */
    private var page = 1
    /**
     * True for pull-to-refresh, false for load-more. The response handler uses it to choose which
     * animation to finish and whether setData replaces or appends.
     */
    private var isRefresh: Boolean = true
    /**
     * Read once when the activity object is created, so a token saved later is not used until the
     * screen is recreated.
     */
    var token = AppUtils.getString("token", "")
    override fun initViews() {
        initToolBar()
        initRefreshLayout()
        initRecyclerView()

    }

    private fun initToolBar() {

        ivBack.setOnClickListener {
            finish()
        }
        add_feckback.setOnClickListener {
            // Ignores a quick second tap so the detail screen is not opened twice.
            if (Utils.isFastDoubleClick()) return@setOnClickListener
            startActivity(
                Intent(MyApplication.getContext(), FeckBackDetailActivity::class.java).putExtra(
                    "type",
                    "add"
                )
            )
        }
        mTvTitle.text = "问题反馈"

    }

    override fun onResume() {
        super.onResume()
        // Reloads page 1 on first display and again after returning from the add or answer
        // screens.
        mRefreshLayout.startRefresh()
    }


    private fun initRefreshLayout() {
        mRefreshLayout.setTargetView(mRecyclerView)
        val headerView = SinaRefreshView(MyApplication.getContext())
        headerView.setArrowResource(R.drawable.arrow)
        headerView.setTextColor(Color.parseColor("#333333"))
        mRefreshLayout.setHeaderView(headerView)
        mRefreshLayout.setBottomView(LoadingView(MyApplication.getContext()))
        mRefreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {
            // Example: with pages 1 and 2 shown, pulling up requests page 3. If that fails, page
            // goes back to 2, so the next pull asks for 3 again.
            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                isRefresh = false
                page++
                getmsg()
            }

            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                isRefresh = true
                page = 1
                getmsg()
            }

        })
    }

    private fun initRecyclerView() {
        mRecyclerView.layoutManager = LinearLayoutManager(MyApplication.getContext())
        // The adapter starts empty and is filled only by setData in getmsg. Click code 1 is the
        // only one handled, and its data is cast to FeckBean.
        mRecyclerView.adapter = FeckBackListAdapter(ArrayList<Any>(), object : OnClickListener {
            override fun click(what: Int, data: Any) {
                if (what == 1) {
                    var bean = data as FecklistBean.DataBean.FeckBean
                    if (Utils.isFastDoubleClick()) return

                    startActivity(
                        Intent(
                            MyApplication.getContext(),
                            FeckBackAnwerDetailActivity::class.java
                        ).putExtra(
                            "id",
                            bean.feedbackId
                        )
                    )

                }
            }

        })
        (mRecyclerView.itemAnimator as DefaultItemAnimator).setSupportsChangeAnimations(false)
    }

    private fun getmsg() {
        timestamp = System.currentTimeMillis().toString()
        // Joins the platform name, the timestamp and the version code with newlines, one value per
        // line.
        val stringToSign = StringBuilder().apply {
            append("android")
            append("\n")
            append(timestamp)
            append("\n")
            append(AppUtils.getVersionCode())
        }.toString()
        // The signature also takes the request path, so it has to match the endpoint the list call
        // uses.
        var signature = HamcSha1Util.getSignature(stringToSign, "/problemFeedback/list").toLowerCase()
        // The token and the lowercase signature are joined with a colon, then Base64-encoded.
        Authorization = Base64Util.base64Encode("$token:$signature", "UTF-8")
        // Line breaks are removed because OkHttp rejects header values that contain a newline.
        Authorization = Authorization.replace("\n", "")
        val retrofit = Retrofit.Builder().client(
            OkHttpClient().newBuilder().addInterceptor(ChuckInterceptor(MyApplication.getContext()))
                .addInterceptor(ReceivedCookiesInterceptor()).build()
        ).baseUrl("https://voice.api.example")
            .addConverterFactory(GsonConverterFactory.create()).build()
        val service = retrofit.create(ApiService::class.java)
        // postMsg runs after the fields above are set, because it copies them into the headers.
        service.problemFeedbackList(postMsg(), MessageVo(page)).enqueue(object :
            Callback<FecklistBean> {
            override fun onResponse(
                call: Call<FecklistBean>,
                response: Response<FecklistBean>
            ) {
                val bean = response.body()
                // A missing body is handed to onFailure with the HTTP status, so the page rollback
                // and animation reset happen there as well.
                if (response.body() != null) {
                    // The views are null-checked because the callback can arrive after the
                    // activity's views are gone.
                    if (mRefreshLayout != null) {
                        if (isRefresh) {
                            mRefreshLayout.finishRefreshing()
                        } else {
                            mRefreshLayout.finishLoadmore()
                        }
                    }
                    if (bean != null) {
                        if (bean.event.equals("SUCCESS")) {
                            if (iv_nodata != null) {
                                // On refresh, the empty image shows only when the list is empty.
                                // On load-more, it is hidden for pages past 1.
                                if (isRefresh) {
                                    if (bean.data.list.size == 0) {
                                        iv_nodata.visibility = View.VISIBLE

                                    } else {
                                        iv_nodata.visibility = View.INVISIBLE
                                    }
                                } else {
                                    if (page == 1) {
                                        if (bean.data.list.size == 0) {
                                            iv_nodata.visibility = View.VISIBLE
                                        }
                                    } else {
                                        iv_nodata.visibility = View.INVISIBLE
                                    }
                                }
                            }

                            if (mRecyclerView != null) {
                                (mRecyclerView.adapter as FeckBackListAdapter).setData(
                                    bean.data.list,
                                    isRefresh
                                )
                            }

                        } else if (bean.event.equals("UNAUTHORIZED")) {
                            // An unauthorized reply is posted on the "selecttype" tag with
                            // "unlogin" for subscribers to handle.
                            RxBus.get().post("selecttype", "unlogin")
                        } else {
                            // Any other event undoes a load-more page increment and shows the
                            // server's description when it is not empty.
                            if (!isRefresh) page--
                            if (!bean.describe.equals("")) {
                                showToastMsg(bean.describe)
                            }
                        }
                    } else {
                        throw NullPointerException()
                    }
                } else onFailure(call, Throwable("HTTP " + response.code()))
            }

            // Also reached for bodiless responses. A refresh failure only stops the animation,
            // because page is already 1.
            override fun onFailure(call: Call<FecklistBean>, t: Throwable) {
                if (isRefresh) {
                    mRefreshLayout.finishRefreshing()
                } else {
                    page--
                    mRefreshLayout.finishLoadmore()
                }
                Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT).show()
            }
        })
    }


    /**
     * Builds the header map from the fields getmsg has just set, plus fixed device, version,
     * language and source values.
     */
    private fun postMsg(): Map<String, String> {
        val headers = HashMap<String, String>()
        headers["Authorization"] = Authorization
        headers["Authorization-Device"] = "android"
        headers["Authorization-Version"] = AppUtils.getVersionCode().toString()
        headers["Authorization-Timestamp"] = timestamp
        headers["Accept-Language"] = "zh-CN"
        headers["from"] = "Oppo"
        return headers
    }

    override fun getViewLayoutId(): Int {
        return R.layout.activity_feckback
    }
}
