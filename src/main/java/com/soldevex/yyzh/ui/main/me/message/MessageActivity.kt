/*
 * Shows the signed-in user's message list with pull-to-refresh and load-more paging, and marks a
 * message as read when it is tapped. Each refresh or load-more callback sets the shared page and
 * isRefresh fields, then calls getmsg. getmsg stamps a new timestamp and Authorization value,
 * which postMsg puts into the request headers. The list response drives the empty-state image, the
 * refresh widget's finish calls, the adapter data and an RxBus "selecttype" event about unread
 * messages or login state. Tapping an item calls read, which signs its own request the same way.
 */
package com.soldevex.yyzh.ui.main.me.message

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
import com.soldevex.yyzh.data.bean.MessageReadVo
import com.soldevex.yyzh.data.bean.MessageVo
import com.soldevex.yyzh.data.bean.TipBean
import com.soldevex.yyzh.data.bean.UserMessagelistBean
import com.soldevex.yyzh.data.remote.ReceivedCookiesInterceptor
import com.soldevex.yyzh.listener.OnClickListener
import com.soldevex.yyzh.manage.MyApplication
import com.soldevex.yyzh.ui.adpter.MessageListAdapter
import com.soldevex.yyzh.utils.AppUtils
import com.soldevex.yyzh.utils.Base64Util
import com.soldevex.yyzh.utils.HamcSha1Util

import kotlinx.android.synthetic.main.activity_message.*

import okhttp3.OkHttpClient

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class MessageActivity : BaseActivity() {
    var msgid: Int? = null
    /**
     * Rewritten before every request and read back by postMsg, so it always matches the most
     * recent call's timestamp.
     */
    var Authorization: String = ""
    var timestamp: String = ""
    /**
     * Read once in the property initializer, so a token saved later is not seen by this instance.
     */
    var token: String = AppUtils.getString("token", "")
    /**
     * One-based page number sent in MessageVo; refresh resets it to 1 and load-more adds 1.
     */
    private var page = 1
    /**
     * Tells the shared callbacks whether the pending request came from pull-to-refresh or
     * load-more.
     */
    private var isRefresh = true

    override fun getViewLayoutId(): Int {
        return R.layout.activity_message
    }

    override fun initViews() {
        initToolBar()
        initRefreshLayout()
        initRecyclerView()
    }


    private fun initToolBar() {
        ivBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                finish()
            }
        })
        mTvTitle.text = "消息"
    }

    override fun onResume() {
        super.onResume()
        // Starts a refresh each time the screen returns to the foreground, so the list is reloaded
        // from page 1 through the onRefresh callback below.
        mRefreshLayout.startRefresh()
    }

    private fun initRefreshLayout() {
        mRefreshLayout.setTargetView(mRecyclerView)
        val sinaRefreshView = SinaRefreshView(MyApplication.getContext())
        sinaRefreshView.setArrowResource(R.drawable.arrow)
        sinaRefreshView.setTextColor(Color.parseColor("#333333"))
        mRefreshLayout.setHeaderView(sinaRefreshView)
        mRefreshLayout.setBottomView(LoadingView(MyApplication.getContext()))
        mRefreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                isRefresh = false
                // The page is increased before the request, and onFailure takes it back. For
                // example, page 3 goes to 4, and a failed call returns it to 3, so the next
                // load-more asks for 4 again.
                page+=1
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
        mRecyclerView.setLayoutManager(LinearLayoutManager(MyApplication.getContext()))
        mRecyclerView
            .setAdapter(MessageListAdapter(ArrayList<Any>(), object : OnClickListener {
                override fun click(what: Int, data: Any) {
                    if (what == 1) {
                        val item = data as UserMessagelistBean.DataBean.MessageBean
                        // Only click code 1 marks a message as read, and the item's id must be
                        // non-null. The list is not reloaded afterwards.
                        read(item.id!!)
                    }
                }
            }))
        (mRecyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false

    }


    private fun getmsg() {
        val timeStar = System.currentTimeMillis()
        timestamp = timeStar.toString()
        // Authorization header: base64 of "token:lowercased signature"
        val key = "android\n" + "$timestamp\n" + AppUtils.getVersionCode()
        val url = "/userMessage/list"
        val signature = HamcSha1Util.getSignature(key, url)
        val lower = signature.toLowerCase()
        val tokenstring = "$token:$lower"
        Authorization = Base64Util.base64Encode(tokenstring, "UTF-8")
        // Base64 output can contain line breaks, and an HTTP header value must not contain one.
        Authorization = Authorization.replace("\n", "")
        // Each call builds a new OkHttp client with the inspection and cookie interceptors. Both
        // postMsg() and the body are built only after the fields above are set.
        Retrofit.Builder()
            .client(
                OkHttpClient().newBuilder().addInterceptor(ChuckInterceptor(MyApplication.getContext()))
                    .addInterceptor(ReceivedCookiesInterceptor()).build()
            )
            .baseUrl("https://api.dev.example")
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(ApiService::class.java).userMessagelist(postMsg(), MessageVo(page))
            .enqueue(object : Callback<UserMessagelistBean> {
                override fun onResponse(
                    call: Call<UserMessagelistBean>,
                    response: Response<UserMessagelistBean>
                ) {
                    val messageListBean = response.body()
                    if (response.body() != null) {
                        // The widget's finish method must match the gesture that started the
                        // request, or its header or footer keeps spinning.
                        if (mRefreshLayout != null) {
                            if (isRefresh) {
                                mRefreshLayout.finishRefreshing()
                            } else {
                                mRefreshLayout.finishLoadmore()
                            }
                        }
                        if (messageListBean!!.event == "SUCCESS") {
                            if (isRefresh) {
                                if (messageListBean.data!!.list.size == 0) {
                                    iv_nodata.visibility = View.VISIBLE
                                } else {
                                    iv_nodata.visibility = View.INVISIBLE
                                }
                            } else {
                                // On a load-more page past the first, the empty image is hidden
                                // even if that page came back empty, so rows already shown stay
                                // visible.
                                if (page == 1) {
                                    if (messageListBean.data!!.list.size == 0) {
                                        iv_nodata.visibility = View.VISIBLE
                                    }
                                } else {
                                    iv_nodata.visibility = View.INVISIBLE
                                }
                            }
                            var unreadCount = 0
                            if (mRecyclerView != null) {
                                for (i in 0..((messageListBean.data.list.size)-1)) {
                                    // A message counts as unread only when isRead is exactly 0. A
                                    // null isRead is skipped.
                                    if (messageListBean.data.list[i].isRead!=null &&messageListBean.data.list[i].isRead == 0){
                                        unreadCount+=1
                                    }
                                }
                            }
                            // "nohasmessage" is sent only after a full refresh, so a later page
                            // with no unread items does not clear an unread state set by page 1.
                            if (unreadCount>0){
                                RxBus.get().post("selecttype","hasmessage")
                            }else if (isRefresh){
                                RxBus.get().post("selecttype","nohasmessage")
                            }
                            (mRecyclerView.adapter as MessageListAdapter).setData(
                                messageListBean.data!!.list,
                                isRefresh
                            )
                        } else if (messageListBean.event == "UNAUTHORIZED") {
                            // An expired or missing login is reported over RxBus and does not
                            // produce a toast.
                            RxBus.get().post("selecttype", "unlogin")
                        } else {
                            // A server error with an empty describe shows nothing.
                            if (messageListBean.describe != "") {
                                showToastMsg(messageListBean.describe)
                            }
                        }
                    } else {
                        // A null body is sent through onFailure, so the spinner is stopped, a
                        // load-more page is rolled back and the connection toast is shown.
                        onFailure(call, Throwable())
                    }
                }

                // Called directly by Retrofit and also for a null body. It undoes the load-more
                // page increase so the user can retry the same page.
                override fun onFailure(call: Call<UserMessagelistBean>, t: Throwable) {
                    if (isRefresh) {
                        mRefreshLayout?.finishRefreshing()
                    } else {
                        page--
                        mRefreshLayout?.finishLoadmore()
                    }
                    Toast.makeText(
                        MyApplication.getContext(),
                        "未连接到主机", Toast.LENGTH_SHORT
                    ).show()
                }
            })
    }

    /**
     * Signs the "/userMessage/read" path with a new timestamp, just as getmsg signs its path, and
     * posts the id in MessageReadVo.
     */
    private fun read(id:Int) {
        val timeStar = System.currentTimeMillis()
        timestamp = timeStar.toString()
        val key = "android\n" + "$timestamp\n" + AppUtils.getVersionCode()
        val url = "/userMessage/read"
        val signature = HamcSha1Util.getSignature(key, url)
        val lower = signature.toLowerCase()
        val tokenstring = "$token:$lower"
        Authorization = Base64Util.base64Encode(tokenstring, "UTF-8")
        Authorization = Authorization.replace("\n", "")
        Retrofit.Builder()
            .client(
                OkHttpClient().newBuilder().addInterceptor(ChuckInterceptor(MyApplication.getContext()))
                    .addInterceptor(ReceivedCookiesInterceptor()).build()
            )
            .baseUrl("https://api.dev.example")
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(ApiService::class.java).userMessageread(postMsg(), MessageReadVo(id))
            .enqueue(object : Callback<TipBean> {
                override fun onResponse(
                    call: Call<TipBean>,
                    response: Response<TipBean>
                ) {
                    val tipBean = response.body()
                    if (response.body() != null) {
                        // Success produces no visible change. Only UNAUTHORIZED and error replies
                        // with a describe text are reported.
                        if (tipBean!!.event != "SUCCESS") {
                            if (tipBean.event == "UNAUTHORIZED") {
                                RxBus.get().post("selecttype", "unlogin")
                            } else {
                                if (tipBean.describe != "") {
                                    showToastMsg(tipBean.describe)
                                }
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<TipBean>, t: Throwable) {
                    Toast.makeText(
                        MyApplication.getContext(),
                        "未连接到主机", Toast.LENGTH_SHORT
                    ).show()
                }
            })
    }


    /**
     * Builds the request headers from the Authorization and timestamp fields, so it must be called
     * after those are set for the same request. A fresh HashMap is returned on every call.
     */
    private fun postMsg(): Map<String,String>{
        val map: MutableMap<String, String> = HashMap()
        map["Authorization"] = Authorization
        map["Authorization-Device"] = "android"
        // Uses the same version code that went into the signed key.
        map["Authorization-Version"] = AppUtils.getVersionCode().toString()
        map["Authorization-Timestamp"] = timestamp
        map["Accept-Language"] = "zh-CN"
        map["from"]= "Oppo"
        return map
    }
}
