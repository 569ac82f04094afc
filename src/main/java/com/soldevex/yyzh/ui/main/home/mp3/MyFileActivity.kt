/*
 * Lists .mp3 files found on external storage, scanning on background threads and handling each
 * result on a main-thread handler. A scan of the first subfolder in paths returns code 1. That
 * result seeds the list and starts a second scan of the whole storage root with code 2. New
 * entries from the root scan are appended, the refresh spinner stops and the adapter is refilled.
 * Pull-to-refresh resets folderIndex and page and runs the same two-step chain, and both the
 * refresh listener and the handler share list, folderIndex, page and isRefresh.
 */
package com.soldevex.yyzh.ui.main.home.mp3

import android.os.Environment
import android.os.Handler
import android.os.Message
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.footer.LoadingView
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout
import com.soldevex.yyzh.R
import com.soldevex.yyzh.base.BaseActivity
import com.soldevex.yyzh.data.bean.DocumentDisplayBean
import com.soldevex.yyzh.listener.OnClickListener
import com.soldevex.yyzh.ui.adpter.MyFileItemListAdapter
import com.soldevex.yyzh.utils.FindAllFiles
import com.soldevex.yyzh.utils.ToastUtil
import kotlinx.android.synthetic.main.activity_music_list.*
import java.io.File

/**
 * 本地音乐
 */
class MyFileActivity : BaseActivity() {
    /**
     * Root of external storage. The code-2 scan searches from here, and the code-1 scan adds a
     * subfolder from paths to it.
     */
    var path = Environment.getExternalStorageDirectory().path
    /**
     * Subfolders relative to path. folderIndex is always 0 when an entry is read, so scans start
     * from the first one.
     */
    var paths = arrayOf(
        "/tencent/QQfile_recv",
        "/tencent/TIMfile_recv",
        "/tencent/MicroMsg/Weixin",
        "/tencent/MicroMsg/Download",
        "/Download",
        "/UCDownloads",
        "/QQBrowser",
        "/netease",
        "/dingtalk",
        "/qqmusic/song"
    )

    override fun getViewLayoutId() = R.layout.activity_music_list

    var page = 1
    var folderIndex = 0
    var isRefresh = false
    var list: ArrayList<DocumentDisplayBean>? = null
    /**
     * Created on the main thread while the activity is constructed, so results posted from
     * scanning threads are handled there and may touch views.
     */
    var handler: Handler = object : Handler() {
        //创建 Handler 对象
        override fun handleMessage(msg: Message) {
            //当有消息发送出来的时候就执行Handler的这个方法
            super.handleMessage(msg)
            when (msg.what) {
                1 -> {
                    // folderIndex is 0 only for the first result after start or pull-to-refresh,
                    // so a fresh list replaces the old one. Otherwise results are appended.
                    if(folderIndex==0)
                        list = ArrayList<DocumentDisplayBean>()
                    list!!.addAll(msg.obj as ArrayList<DocumentDisplayBean>)
                    folderIndex++
                    getLocalData(path, 2)
                }
                // This branch is reached only after a code-1 result, so list is already non-null
                // here.
                2 -> {
                    // The root scan finds the first folder's files again; they are not added twice.
                    list!!.addAll((msg.obj as ArrayList<DocumentDisplayBean>).filter { it !in list!! })
                    mRefreshLayout.finishRefreshing()
                    // After pull-to-refresh, the empty view shows only when list is empty.
                    // Otherwise, on page 1 it is shown when list is empty and never hidden, and on
                    // later pages it is always hidden.
                    if (iv_nodata != null) {
                        if (isRefresh) {
                            if (list!!.size == 0)
                                iv_nodata.visibility = View.VISIBLE
                            else
                                iv_nodata.visibility = View.INVISIBLE
                        } else {
                            if (page == 1) {
                                if (list!!.size == 0)
                                    iv_nodata.visibility = View.VISIBLE
                            } else {
                                iv_nodata.visibility = View.INVISIBLE
                            }
                        }
                    }
                    (mRecyclerView.adapter as MyFileItemListAdapter).apply {
                        setData(list!!, true)
                    }
                }
            }
        }
    }

    override fun initViews() {
        // The scan runs on another thread, but its message can only be handled on the main thread
        // after initViews returns, so the adapter set below is already in place.
        getLocalData(path + paths[folderIndex], 1)
        initToolBar()
        initRefreshLayout()
        initRecyclerView()


    }

    private fun initToolBar() {

        ivBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })

        mTvTitle.setText("音频列表")
    }

    /**
     * Starts a new thread per call that searches the folder for .mp3 files. handlerMsg is the code
     * the handler switches on for this scan's result. Earlier scans are not cancelled.
     */
    fun getLocalData(path: String?, handlerMsg: Int) {
        var file = File(path)
        val thread = object : Thread() {
            override fun run() {
                FindAllFiles.folderMethod(file,".mp3", handler, handlerMsg)
            }
        }
        thread.start()
    }


    private fun initRefreshLayout() {
        mRefreshLayout.setFloatRefresh(true)
        mRefreshLayout.setAutoLoadMore(false)
        mRefreshLayout.setEnableLoadmore(false)
        mRefreshLayout.setEnableOverScroll(false)

        val headerView = ProgressLayout(this)
        headerView.setColorSchemeResources(R.color.refreshheader_color)
        mRefreshLayout.setHeaderView(headerView)
        mRefreshLayout.setBottomView(LoadingView(this))

        mRefreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                isRefresh = true
                page = 1
                // Resetting folderIndex makes the next code-1 result start a new list.
                folderIndex = 0
                getLocalData(path + paths[folderIndex], 1)
            }

            // Load-more is disabled above, so this only increases page, which the empty-view rule
            // in the handler reads.
            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                isRefresh = false
                page += 1

            }
        })
    }

    private fun initRecyclerView() {
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter starts empty, and the handler fills it through setData after each code-2
        // result.
        mRecyclerView.adapter = MyFileItemListAdapter(mutableListOf(),
            object : OnClickListener {
                override fun click(what: Int, data: Any) {
                    when (what) {
                        // Code 2 from the adapter shows the clicked item's name as a toast. All
                        // other codes are ignored.
                        2 -> {
                            ToastUtil.getInstance().showToast((data as DocumentDisplayBean).name)
                        }

                    }
                }
            })


        (mRecyclerView.itemAnimator as DefaultItemAnimator).setSupportsChangeAnimations(false)
    }


}
