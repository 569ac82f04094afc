/*
 * Shows a paged list of help questions and reports which one the user opens. Pull-to-refresh and
 * load-more both set `page` and `isRefresh`, then call `getmsg`, which signs the request, posts
 * the page number and hands the returned list to the adapter to replace or append. Tapping an item
 * opens `ProblemDetailActivity` with the question and answer, then `questionsRead` reports that
 * item. Both requests share the `Authorization` and `timestamp` fields, and each sets them before
 * `postMsg` copies them into the headers.
 */
package com.soldevex.yyzh.ui.main.me.help

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hwangjr.rxbus.RxBus
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.footer.LoadingView
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView
import com.readystatesoftware.chuck.ChuckInterceptor
import com.soldevex.yyzh.R
import com.soldevex.yyzh.base.BaseActivity
import com.soldevex.yyzh.data.ApiService
import com.soldevex.yyzh.data.bean.HelplistBean
import com.soldevex.yyzh.data.bean.MessageVo
import com.soldevex.yyzh.data.bean.TipBean
import com.soldevex.yyzh.data.bean.questionsReadVo
import com.soldevex.yyzh.data.remote.ReceivedCookiesInterceptor
import com.soldevex.yyzh.listener.OnClickListener
import com.soldevex.yyzh.manage.MyApplication
import com.soldevex.yyzh.ui.adpter.HelpListAdapter
import com.soldevex.yyzh.utils.AppUtils
import com.soldevex.yyzh.utils.Base64Util
import com.soldevex.yyzh.utils.HamcSha1Util
import com.soldevex.yyzh.utils.Utils
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class HelpActivity : BaseActivity() {

    /**
     * Rebuilt at the start of each request and read by `postMsg`, so it always holds the signature
     * of the most recent call.
     */
    var Authorization: String = ""
    /**
     * The same value is signed and sent as the timestamp header, so the two must come from one
     * assignment.
     */
    var timestamp: String = ""
    /**
     * Read once when the activity is created and placed in front of every signature.
     */
    var token = AppUtils.getString("token", "")
    /**
     * 1-based page number; load-more raises it before the request and lowers it again if that
     * request fails.
     */
    private var page = 1
    /**
     * Tells the response handler which spinner to stop and whether the adapter replaces its list
     * (true) or appends to it (false).
     */
    private var isRefresh = true

    override fun initViews() {
        initToolBar()
        initRefreshLayout()
        initRecyclerView()
    }

    private fun initToolBar() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener { finish() }
        findViewById<TextView>(R.id.mTvTitle).setText("需要帮助")
    }

    override fun onResume() {
        super.onResume()
        // Starting a refresh calls `onRefresh`, so page 1 is reloaded every time the screen
        // returns, for example after closing the detail page.
        findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).startRefresh()
    }

    private fun initRefreshLayout() {
        findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).setTargetView(findViewById<RecyclerView>(R.id.mRecyclerView))
        val headerView = SinaRefreshView(MyApplication.getContext())
        headerView.setArrowResource(R.drawable.arrow)
        headerView.setTextColor(Color.parseColor("#333333"))
        findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).setHeaderView(headerView)
        findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).setBottomView(LoadingView(MyApplication.getContext()))
        findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).setOnRefreshListener(
                object : RefreshListenerAdapter() {
                    // Moves to the next page, e.g. from 2 to 3, and asks for it in append mode.
                    override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                        //加载更多
                        isRefresh = false
                        page++
                        getmsg()
                    }

                    // Goes back to page 1 so the list is replaced rather than extended.
                    override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                        //刷新
                        isRefresh = true
                        page = 1
                        getmsg()
                    }
                }
        )
    }

    private fun initRecyclerView() {
        findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = LinearLayoutManager(MyApplication.getContext())

        // The adapter starts empty and is filled by `getmsg`; click code 1 carries the tapped
        // `HelpBean`.
        findViewById<RecyclerView>(R.id.mRecyclerView).adapter = HelpListAdapter(java.util.ArrayList(), object : OnClickListener {
            override fun click(what: Int, data: Any) {
                when (what) {
                    1 -> {
                        val bean = data as HelplistBean.DataBean.HelpBean
                        // Drops the second tap of a quick double tap, so only one detail page
                        // opens and only one read report is sent.
                        if (Utils.isFastDoubleClick()) {
                            return
                        }
                        // 跳转到问题详情页面
                        startActivity(Intent(MyApplication.getContext(), ProblemDetailActivity::class.java).putExtra("title", bean.question).putExtra("answer", bean.answer))
                        // Throws if the item has no id, after the detail page has already been
                        // started.
                        questionsRead(bean.id!!)
                    }
                }
            }
        })

        // With change animations off, rows that `setData` updates are redrawn in place without a
        // cross-fade.
        val animator = findViewById<RecyclerView>(R.id.mRecyclerView).getItemAnimator();
        (animator as DefaultItemAnimator).setSupportsChangeAnimations(false);
    }

    /**
     * Each call builds its own Retrofit client and sends `page` to the question-list endpoint.
     */
    private fun getmsg() {
        timestamp = System.currentTimeMillis().toString()
        // The signed text is three lines: device, timestamp and version code, e.g.
        // "android\n1700000000000\n12".
        var stringToSign = "android" + "\n" + timestamp + "\n" + AppUtils.getVersionCode()
        val signature: String = HamcSha1Util.getSignature(stringToSign, "/questions/selectQuestionsList")
        val lowerSignature = signature.toLowerCase()
        // Produces base64 of "token:signature", with the signature lowercased first.
        val encoded = Base64Util.base64Encode(token + ":" + lowerSignature, "UTF-8") //将加密以后的数据进行 base64加密，然后转换成为字符串
        Authorization = encoded
        // Removes any newline the encoder added, so the header value stays on one line.
        Authorization = Authorization.replace("\n".toRegex(), "")
        val retrofit = Retrofit.Builder()
                .client(OkHttpClient().newBuilder().addInterceptor(ChuckInterceptor(MyApplication.getContext()))
                        .addInterceptor(ReceivedCookiesInterceptor())
                        .build())
                .baseUrl("https://api.app.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        val service = retrofit.create(ApiService::class.java)
        // `postMsg` must run after the fields above are set, or it would send the previous call's
        // signature.
        val call = service.selectQuestionsList(postMsg(), MessageVo(page))
        call.enqueue(object : Callback<HelplistBean> {
            override fun onResponse(call: Call<HelplistBean>, response: Response<HelplistBean>) {
                val mRs = response.body()
                // A missing body is passed to `onFailure` with the HTTP code, so the spinner is
                // stopped and the page rolled back there.
                if (response.body() != null) {
                    if (findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout) != null) {
                        if (isRefresh) {
                            findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).finishRefreshing()
                        } else {
                            findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).finishLoadmore()
                        }
                    }
                    when (mRs!!.event){
                        "SUCCESS" ->{
                            if (mRs != null) {
                                if (findViewById<ImageView>(R.id.iv_nodata) != null) {
                                    // Empty refresh shows the no-data image and a non-empty
                                    // refresh hides it; a load-more normally has page 2 or higher,
                                    // so it hides the image.
                                    if (isRefresh && mRs.data.list.size == 0) {
                                        findViewById<ImageView>(R.id.iv_nodata).visibility = View.VISIBLE
                                    } else if (isRefresh && mRs.data.list.size != 0) {
                                        findViewById<ImageView>(R.id.iv_nodata).visibility = View.INVISIBLE
                                    } else {
                                        if (page == 1) {
                                            if (mRs.data.list.size == 0) {
                                                findViewById<ImageView>(R.id.iv_nodata).visibility = View.VISIBLE
                                            }
                                        } else {
                                            findViewById<ImageView>(R.id.iv_nodata).visibility = View.INVISIBLE
                                        }
                                    }
                                }
                                if (findViewById<RecyclerView>(R.id.mRecyclerView) != null) {
                                    // 刷新数据
                                    (findViewById<RecyclerView>(R.id.mRecyclerView).adapter as HelpListAdapter).setData(mRs.data.list, isRefresh)
                                }
                            }
                        }
                        "UNAUTHORIZED" ->{
                            // 会话失效
                            RxBus.get().post("selecttype", "unlogin")
                        }
                        else ->{
                            // Rolls back a failed load-more so the next attempt asks for the same
                            // page again, e.g. page 3 fails, `page` returns to 2, and the next
                            // load-more asks for 3.
                            if (!isRefresh) page--
                            if (mRs.describe=="")return
                            showToastMsg(mRs.describe)
                        }
                    }
                } else onFailure(call, Throwable("HTTP " + response.code()))
            }

            // Stops whichever spinner is running; only load-more rolls back `page`, since refresh
            // always restarts at 1.
            override fun onFailure(call: Call<HelplistBean>, t: Throwable) {
                if (isRefresh) {
                    findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).finishRefreshing()
                } else {
                    page--
                    findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).finishLoadmore()
                }
                Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Signs with its own endpoint path but the same scheme as `getmsg`; a successful reply changes
     * nothing, and only a network failure shows a toast.
     */
    private fun questionsRead(id: Int) {
        timestamp = System.currentTimeMillis().toString()
        var stringToSign = "android" + "\n" + timestamp + "\n" + AppUtils.getVersionCode()
        val signature: String = HamcSha1Util.getSignature(stringToSign, "/questions/questionsRead")
        val lowerSignature = signature.toLowerCase()
        val encoded = Base64Util.base64Encode(token + ":" + lowerSignature, "UTF-8") //将加密以后的数据进行 base64加密，然后转换成为字符串
        Authorization = encoded
        Authorization = Authorization.replace("\n".toRegex(), "")
        val retrofit = Retrofit.Builder()
                .client(OkHttpClient().newBuilder().addInterceptor(ChuckInterceptor(MyApplication.getContext()))
                        .addInterceptor(ReceivedCookiesInterceptor())
                        .build())
                .baseUrl("https://api.app.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        val service = retrofit.create(ApiService::class.java)
        val call = service.questionsRead(postMsg(), questionsReadVo(id))
        call.enqueue(object : Callback<TipBean> {
            override fun onResponse(call: Call<TipBean>, response: Response<TipBean>) {
                val mRs = response.body()
                if (response.body() != null) {
                    when (mRs!!.event) {
                        "SUCCESS" -> {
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
     * Header map for both requests; the device and version entries match the values signed in the
     * caller.
     */
    private fun postMsg(): Map<String, String> {
        val params: MutableMap<String, String> = HashMap()
        params.put("Authorization", Authorization)
        params.put("Authorization-Device", "android")
        params.put("Authorization-Version", AppUtils.getVersionCode().toString())
        params.put("Authorization-Timestamp", timestamp)
        params.put("Accept-Language", "zh-CN")
        params.put("from", "Oppo")
        return params
    }

    /**
     * Layout that supplies the toolbar, refresh layout, list and no-data image used above.
     */
    override fun getViewLayoutId(): Int {
        return R.layout.activity_help
    }
}
