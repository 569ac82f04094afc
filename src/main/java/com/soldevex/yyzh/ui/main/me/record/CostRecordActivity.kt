/*
 * Shows a paged list of the user's consumption records, with a total count and amount, loaded from
 * the server through pull-to-refresh and load-more. Each time the activity resumes, a refresh
 * starts; the refresh listener sets page and isRefresh, then calls getOrderList. getOrderList
 * signs the request, builds a Retrofit client and sends the headers from postMsg along with the
 * page number. The callback closes the matching spinner, toggles the empty-state image and hands
 * the list to the adapter. The fields page, isRefresh, authorization and timestamp are shared
 * between the listener, the request builder and the callback.
 */
package com.soldevex.yyzh.ui.main.me.record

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
import com.soldevex.yyzh.data.bean.CostlistBean
import com.soldevex.yyzh.data.bean.MessageVo
import com.soldevex.yyzh.data.remote.ReceivedCookiesInterceptor
import com.soldevex.yyzh.listener.OnClickListener
import com.soldevex.yyzh.manage.MyApplication
import com.soldevex.yyzh.ui.adpter.RecordListAdapter
import com.soldevex.yyzh.utils.AppUtils
import com.soldevex.yyzh.utils.Base64Util
import com.soldevex.yyzh.utils.HamcSha1Util

import kotlinx.android.synthetic.main.activity_record.*

import okhttp3.OkHttpClient

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class CostRecordActivity : BaseActivity() {

    var authorization = ""
    var timestamp = ""
    /**
     * Read once when the activity is created, so every request signs with this value.
     */
    var token = AppUtils.getString("token", "")
    /**
     * Advanced before each load-more request and moved back by onFailure, so it tracks the last
     * page that loaded.
     */
    private var page = 1
    /**
     * Records whether the pending request came from a refresh or a load-more, so the callback can
     * close the right spinner.
     */
    private var isRefresh = true

    override fun initViews() {
        initToolBar()
        initRefreshLayout()
        initRecyclerView()
    }

    private fun initToolBar() {
        ivBack.setOnClickListener { finish() }
        mTvTitle.text = "消费记录"
    }

    /**
     * A refresh starts every time the activity comes back to the foreground, which resets the list
     * to page 1.
     */
    override fun onResume() {
        super.onResume()
        //每次进入要刷新的内容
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
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                // A refresh always restarts from the first page. For example, after two load-mores
                // page is 3, and pulling down sets it back to 1.
                isRefresh = true
                page = 1
                getOrderList()
            }

            // The page number is raised before the request. If page 2 fails, onFailure lowers it
            // back to 1, so the next load-more asks for page 2 again.
            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                isRefresh = false
                page++
                getOrderList()
            }
        })
    }

    private fun initRecyclerView() {
        mRecyclerView.layoutManager = LinearLayoutManager(MyApplication.getContext())
        // Starts with an empty list, and item clicks do nothing.
        mRecyclerView.adapter = RecordListAdapter(mutableListOf(), object : OnClickListener {
            override fun click(what: Int, data: Any) {
            }
        })
        (mRecyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
    }

    private fun getOrderList() {
        // Kept in a field so that postMsg sends the same timestamp that went into the signature.
        timestamp = System.currentTimeMillis().toString()
        // Device, timestamp and version code are joined with newlines, and postMsg sends the same
        // three values as headers.
        val unSignStr = "android" + "\n" + timestamp + "\n" + AppUtils.getVersionCode()
        // The request path is passed with the string to sign.
        val signature = HamcSha1Util.getSignature(unSignStr, "/order/selectOrderList")
        val lowerSignature = signature.toLowerCase()
        // The token and lowercase signature are joined with a colon and Base64-encoded. Any
        // newlines in the encoded text are then removed so it fits in a single header value.
        authorization = Base64Util.base64Encode(token + ":" + lowerSignature, "UTF-8")
        authorization = authorization.replace("\n", "");

        // A new OkHttp client and Retrofit instance are built on every call.
        val retrofit = Retrofit.Builder().client(
                OkHttpClient.Builder()
                        .addInterceptor(ChuckInterceptor(MyApplication.getContext()))
                        .addInterceptor(ReceivedCookiesInterceptor()).build())
                .baseUrl("https://voice1.app.api.dev.example")
                .addConverterFactory(GsonConverterFactory.create()).build()
        // postMsg() runs here, after authorization and timestamp have been set above.
        retrofit.create(ApiService::class.java)
                .selectOrderList(postMsg(), MessageVo(page)).enqueue(object : Callback<CostlistBean> {
                    override fun onResponse(call: Call<CostlistBean>, response: Response<CostlistBean>) {
                        val responseMd = response.body()
                        // Retrofit gives a null body for unsuccessful responses. That case goes
                        // through onFailure, which closes the spinner and rolls back page on
                        // load-more.
                        if (response.body() == null) {
                            onFailure(call, Throwable())
                        } else {
                            if (mRefreshLayout != null) {
                                if (isRefresh) {
                                    mRefreshLayout?.finishRefreshing()
                                } else {
                                    mRefreshLayout?.finishLoadmore()
                                }
                            }
                            if (responseMd != null) {
                                if (responseMd.event == "SUCCESS") {
                                    if (isRefresh) {
                                        // On refresh, the empty-state image appears only when the
                                        // first page has no items.
                                        if (responseMd.data.pageInfo.list.size == 0) {
                                            iv_nodata.visibility = View.VISIBLE
                                        } else {
                                            iv_nodata.visibility = View.INVISIBLE
                                        }
                                    } else {
                                        if (page == 1) {
                                            if (responseMd.data.pageInfo.list.size == 0) {
                                                iv_nodata.visibility = View.VISIBLE
                                            }
                                        } else {
                                            iv_nodata.visibility = View.INVISIBLE
                                        }
                                    }
                                    // isRefresh is passed so the adapter can tell a first page
                                    // from a following one.
                                    if (mRecyclerView != null) {
                                        (mRecyclerView.adapter as RecordListAdapter).setData(responseMd.data.pageInfo.list, isRefresh)
                                    }
                                    // The totals are rewritten from every successful response,
                                    // including load-more pages.
                                    tv_total_use.text = "总消费次数" + responseMd.data.orderNum.orderNum + "次"
                                    tv_total_cost.text = "总消费金额" + responseMd.data.orderNum.orderAmount
                                } else if (responseMd.event == "UNAUTHORIZED") {
                                    // An unauthorized result is published on RxBus under the
                                    // "selecttype" tag for any subscriber to handle.
                                    RxBus.get().post("selecttype", "unlogin")
                                } else if (responseMd.describe != "") {
                                    showToastMsg(responseMd.describe)
                                }
                            }
                        }
                    }

                    // Handles network errors and null bodies alike, always with the same toast.
                    override fun onFailure(call: Call<CostlistBean>, t: Throwable) {
                        if (isRefresh) {
                            mRefreshLayout?.finishRefreshing()
                        } else {
                            page--
                            mRefreshLayout?.finishLoadmore()
                        }
                        Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT).show()

                    }
                })

    }

    /**
     * Builds the header map passed as the first argument to selectOrderList. It reads
     * authorization and timestamp, so it only sends the right values after getOrderList has set
     * them.
     */
    private fun postMsg(): Map<String, String> {
        val map = mutableMapOf<String, String>()
        map["Authorization"] = authorization
        map["Authorization-Device"] = "android"
        map["Authorization-Version"] = AppUtils.getVersionCode().toString()
        map["Authorization-Timestamp"] = timestamp
        map["Accept-Language"] = "zh-CN"
        map["from"] = "Oppo"
        return map
    }

    override fun getViewLayoutId(): Int {
        return R.layout.activity_record
    }
}
