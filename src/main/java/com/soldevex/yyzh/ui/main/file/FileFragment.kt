/*
 * Lists the .txt files found under filepath on external storage, newest first, and lets the user
 * search, filter by date range, open, share, rename and delete them. A reload runs FindAllFiles on
 * a background thread that posts to handler. Code 1 stores the scan in foundFiles and starts a
 * second scan, and code 2 sorts foundFiles into allFiles and gives that list to the
 * FileListAdapter. Search text and the date range are applied together to allFiles, and the result
 * goes into filteredFiles, which replaces the adapter data. The manage button switches type
 * between browse and manage mode, and in manage mode the adapter's check callbacks fill
 * selectedFiles, which delete and rename act on, along with the .pcm file beside each .txt.
 */
package com.soldevex.yyzh.ui.main.file

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.footer.LoadingView
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView
import com.soldevex.yyzh.R
import com.soldevex.yyzh.base.LazyFragment
import com.soldevex.yyzh.data.bean.DocumentDisplayBean
import com.soldevex.yyzh.listener.OnClickListener
import com.soldevex.yyzh.manage.MyApplication
import com.soldevex.yyzh.ui.adpter.FileListAdapter
import com.soldevex.yyzh.ui.dailog.InputDialog
import com.soldevex.yyzh.ui.dailog.ShareDialog
import com.soldevex.yyzh.ui.main.MainActivity
import com.soldevex.yyzh.utils.AppUtils
import com.soldevex.yyzh.utils.CommonUtils
import com.soldevex.yyzh.utils.FindAllFiles
import com.soldevex.yyzh.utils.ShareFileUtil
import com.soldevex.yyzh.utils.StringUtil
import com.soldevex.yyzh.utils.ToastUtil
import com.soldevex.yyzh.utils.Utils
import com.soldevex.yyzh.view.pickview.DatePickerDialog
import com.soldevex.yyzh.view.pickview.DateUtil
import kotlinx.android.synthetic.main.fragment_file.*
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/**
 * initViews wires the toolbar, then the list, then the refresh layout. Until initRecyclerView has
 * set the FileListAdapter, the casts of mRecyclerView.adapter to FileListAdapter cannot succeed.
 */
class FileFragment : LazyFragment() {

    var cancel = false
    /**
     * Holds the raw result of the latest code 1 scan and stays null until the first one arrives.
     * Code 2 dereferences it with !!, so it depends on a code 1 message having come first.
     */
    var foundFiles: ArrayList<DocumentDisplayBean>? = null
    /**
     * Counts code 1 deliveries. Only its zero value is read, to decide when foundFiles is
     * allocated.
     */
    var deliveries = 0
    /**
     * 0 means no rows are checked and 1 means all are. The value is passed to the adapter's
     * selectAll.
     */
    private var selectAll = 0
    var selecttime: String? = null
    private var pageNum = 1
    /**
     * True after a pull-to-refresh and false after a load-more. Handler code 2 uses it to choose
     * how the no-data image is shown.
     */
    private var isRefresh = true
    /**
     * A value of -1 for startTimeStamp means no date range. The picker sets both bounds, and
     * cancel and refresh put both back to -1.
     */
    var startTimeStamp: Long? = -1
    var endTimeStamp: Long? = -1
    /**
     * Ends with a slash, so rename can append the name directly: "memo" becomes filepath +
     * "memo.txt".
     */
    val filepath = Environment.getExternalStorageDirectory().toString() + "/yyzh1/"
    /**
     * 2 is browse mode and 1 is manage mode. The value is sent to the adapter through settype.
     */
    var type = 2
    /**
     * Reset to 1 on every reload and raised by load-more. The no-data logic reads it only when
     * isRefresh is false.
     */
    var page = 1
    /**
     * A reused buffer. Search and the date picker clear it, refill it from allFiles and hand it to
     * the adapter.
     */
    var filteredFiles: ArrayList<DocumentDisplayBean>? = ArrayList()
    /**
     * foundFiles in newest-first order, rebuilt by handler code 2. It is the base that every
     * filter reads.
     */
    var allFiles: ArrayList<DocumentDisplayBean>? = ArrayList()
    /**
     * The rows checked in manage mode. The adapter callbacks add and remove beans here, and delete
     * and rename read it.
     */
    var selectedFiles: ArrayList<DocumentDisplayBean> = ArrayList()
    var path: String? = Environment.getExternalStorageDirectory().path
    var paths = arrayOf("/tencent/QQfile_recv", "/tencent/TIMfile_recv", "/tencent/MicroMsg/Weixin",
        "/tencent/MicroMsg/Download", "/Download", "/UCDownloads", "/QQBrowser", "/netease", "/dingtalk",
        "/qqmusic/song", "/Sounds/", "/yyzh1/")
    override fun getViewLayoutId(): Int = R.layout.fragment_file

    override fun initViews() {
        initToolBar();
        initRecyclerView()
        initRefreshLayout()

    }

    private fun initToolBar() {
        ivBack.visibility = View.GONE
        mTvTitle.text = "文件"
        file_path.text = "文件保存路径:"+filepath
        mTvTitle.setTextColor(Color.parseColor("#ffffff"))
        tvRightBtn.setTextColor(Color.parseColor("#ffffff"))
        tvRightBtn.visibility = View.VISIBLE
        tvRightBtn.text = "管理"
        tvRightBtn.setOnClickListener(object :View.OnClickListener {
            override fun onClick(v: View?) {
                when(type){
                    // Leaving manage mode clears the selection, unchecks every row, hides the
                    // bottom bar and shows the tab bar of the host MainActivity again.
                    1->{
                        tvRightBtn.text = "管理"
                        type = 2
                        selectedFiles.clear()
                        selectAll = 0
                        mRecyclerView.adapter.let{
                            (mRecyclerView.adapter as FileListAdapter).selectAll(selectAll)
                            (mRecyclerView.adapter as FileListAdapter).settype(type)
                        }
                        bot_bar.visibility = View.GONE
                        (activity as MainActivity).showtab()
                    }
                    2->{
                        // Entering manage mode only switches the adapter to checkable rows and
                        // swaps the bottom bar for the host's tab bar.
                        type = 1
                        tvRightBtn.text = "完成"
                        mRecyclerView.adapter.let{
                            (mRecyclerView.adapter as FileListAdapter).settype(type)
                        }
                        bot_bar.visibility = View.VISIBLE
                        (activity as MainActivity).hidetab()
                    }
                }

            }
        })

        mToolBarContainer.setBackgroundResource(R.drawable.shape_bar_bg)
        tv_date.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Utils.isFastDoubleClick lets a quick second tap return early, so the picker does
                // not open twice.
                if (Utils.isFastDoubleClick()) return
                showCalender()
            }
        })
        cl_delete.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (Utils.isFastDoubleClick()) return
                // Each selected .txt is deleted, then the same path with ".txt" replaced by
                // ".pcm", e.g. "…/yyzh1/a.txt" and then "…/yyzh1/a.pcm". delete shows no toast
                // when that .pcm does not exist.
                for (i in 0 until selectedFiles.size){
                    delete(selectedFiles[i].file!!)
                    delete(selectedFiles[i].file.replace(".txt",".pcm"))
                }
                Log.i("listsdasd",selectedFiles.toString())
                selectedFiles.clear()
                selectAll = 0
                // Selection state is reset, and a fresh scan starting at code 1 rebuilds the list.
                // The deleted rows stay on screen until code 2 arrives.
                page = 1
                getLocalData(filepath,1)
                if (selectedFiles.size == 1){
                    tv_rename.visibility = View.VISIBLE
                    iv_rename.visibility = View.VISIBLE
                }else{
                    tv_rename.visibility = View.GONE
                    iv_rename.visibility = View.GONE
                }
            }
        })

        cl_rename.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                 // InputDialog reports code 1 with the typed name as a String. Any other code is
                 // ignored.
                 InputDialog(context!!, R.style.DialogStyle,object : OnClickListener{
                     override fun click(arg1: Int, arg2: Any) {
                         if (arg1 == 1){
                             var name = arg2 as String

                             // Both files are moved into filepath under the new base name,
                             // whatever folder the source sits in. renameFile reports nothing
                             // back, so the rescan afterwards is what shows the result.
                             renameFile(selectedFiles[0].file!!,filepath+name+".txt")

                             renameFile(selectedFiles[0].file!!.replace(".txt",".pcm"),filepath+name+".pcm")
                             page = 1
                             getLocalData(filepath,1)
                             selectedFiles.clear()
                             tv_rename.visibility = View.GONE
                             iv_rename.visibility = View.GONE

                         }
                     }
                 }).show()
            }

        })

        cl_all.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // The same tap toggles between checking every row and clearing the selection.
                if (Utils.isFastDoubleClick()) return
                when(selectAll){
                    0->{
                        selectAll = 1
                        mRecyclerView.adapter.let{
                            (mRecyclerView.adapter as FileListAdapter).selectAll(selectAll)
                        }
                        selectedFiles.clear()
                        // Select-all takes the rows on screen, so a search or date filter
                        // narrows it too.
                        selectedFiles.addAll((mRecyclerView.adapter as FileListAdapter).list as List<DocumentDisplayBean>)
                    }
                    1->{
                            selectAll = 0
                            mRecyclerView.adapter.let{
                            (mRecyclerView.adapter as FileListAdapter).selectAll(selectAll)
                        }
                        selectedFiles.clear()
                    }
                }
                // Rename is offered only when exactly one file is selected. It works on selectedFiles[0].
                if (selectedFiles.size == 1){
                    tv_rename.visibility = View.VISIBLE
                    iv_rename.visibility = View.VISIBLE
                }else{
                    tv_rename.visibility = View.GONE
                    iv_rename.visibility = View.GONE
                }
            }
        })

        et_search.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Every keystroke rebuilds filteredFiles from allFiles. String.contains is
            // case-sensitive, and empty search text matches every name, so clearing the field
            // restores the full list, still narrowed by any date range.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                filteredFiles!!.clear()

                for (i in 0..allFiles!!.size-1){
                    // The pattern drops the milliseconds of lastModified before
                    // AppUtils.getTimestamp turns the text back into a number for the range test.
                    var modified = File(allFiles!![i].file).lastModified()
                    var date = Date(modified)
                    var time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date)
                    var timestamp = AppUtils.getTimestamp(time)
                    Log.i("asdsasdasd11"  ,timestamp.toString())
                    Log.i("asdsasdasd11"  ,startTimeStamp.toString())
                    Log.i("asdsasdasd11"  ,endTimeStamp.toString())
                    // With the -1 sentinel only the name is tested. Otherwise the file's timestamp
                    // must also lie in the range, bounds included.
                    if(startTimeStamp!!.toInt() == -1){
                        if (allFiles!![i].name.contains(et_search.text.toString())){
                            filteredFiles!!.add(allFiles!![i])
                        }
                    }else{
                        if(allFiles!![i].name.contains(et_search.text.toString())){
                            if(timestamp >= startTimeStamp!! && timestamp <= endTimeStamp!!){
                                filteredFiles!!.add(allFiles!![i])
                            }
                        }
                    }

                }
                mRecyclerView.adapter.let{
                    (mRecyclerView.adapter as FileListAdapter).setData(filteredFiles!!,true)
                    }
            }

        })
        et_search.setOnEditorActionListener(object : TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // The keyboard's search key runs the same filter as the text watcher, after moving
                // focus down and hiding the keyboard. It returns true only for IME_ACTION_SEARCH,
                // so other actions keep their default handling.
                if (actionId== EditorInfo.IME_ACTION_SEARCH) {
                    val focusView = v?.focusSearch(View.FOCUS_DOWN)
                    if (focusView != null) {
                        focusView.requestFocus(View.FOCUS_DOWN)
                    }
                    AppUtils.hideInputBoard(context!!, et_search)
                    filteredFiles!!.clear()

                    for (i in 0..allFiles!!.size-1){
                        var modified = File(allFiles!![i].file).lastModified()
                        var date = Date(modified)
                        var time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date)
                        var timestamp = AppUtils.getTimestamp(time)
                        Log.i("asdsasdasd11"  ,timestamp.toString())
                        Log.i("asdsasdasd11"  ,startTimeStamp.toString())
                        Log.i("asdsasdasd11"  ,endTimeStamp.toString())
                        if(startTimeStamp!!.toInt() == -1){
                            if (allFiles!![i].name.contains(et_search.text.toString())){
                                filteredFiles!!.add(allFiles!![i])
                            }
                        }else{
                            if(allFiles!![i].name.contains(et_search.text.toString())){
                                if(timestamp >= startTimeStamp!! && timestamp <= endTimeStamp!!){
                                    filteredFiles!!.add(allFiles!![i])
                                }
                            }
                        }

                    }

                    mRecyclerView.adapter.let{
                        (mRecyclerView.adapter as FileListAdapter).setData(filteredFiles!!,true)
                    }
                    return true
                }
                return false
            }

        })
    }

    fun renameFile(oldPath : String ,newPath: String) {
        // TextUtils.isEmpty is true for null or "", so a blank path on either side skips the
        // rename.
        if (TextUtils.isEmpty(oldPath)) {
            return
        }

        if (TextUtils.isEmpty(newPath)) {
            return
        }

        var file = File(oldPath)
        var newFile = File(newPath)
        // The Boolean result of renameTo is discarded.
        file.renameTo(newFile)
    }

    private fun showCalender() {
        var day1:Int
        // Takes the day of the month from the last two characters of DateUtil.getToday() and drops
        // a leading zero: "…07" gives 7 and "…17" gives 17.
        if(StringUtil.isEqual(DateUtil.getToday().substring(DateUtil.getToday().length-2,).substring(0,1),"0")){
            day1 = DateUtil.getToday().substring(DateUtil.getToday().length-1,).toInt()
        }else{
            day1 = DateUtil.getToday().substring(DateUtil.getToday().length-2,).toInt()
        }
        Log.i("8888","day1=="+day1)
        // The year and month come back as a list, [0] for the year and [1] for the month, and
        // selectQuoteTime reads them in that order.
        selectQuoteTime(DateUtil.getUserDateString(String.format("%d/%s", DateUtil.getCurrentYear(), DateUtil.getMonth())),day1)
    }

    fun getLocalData(path:String,msg:Int) {
        val file = File(path)
        // Each call starts its own thread, and the msg tag goes with it so FindAllFiles can post
        // back under that code. Calls made close together run their scans at the same time.
        Thread(Runnable { FindAllFiles.folderMethod(file, ".txt", handler,msg) }).start()
    }

    /**
     * Results arrive in two rounds. Code 1 copies the scan result into foundFiles and starts a second
     * scan tagged 2. Code 2 only renders: it never reads msg.obj and works from whatever foundFiles
     * holds.
     */
    var handler = object : Handler() {
        // Handler() binds to the Looper of the thread that creates the fragment, so handleMessage
        // runs there and not on the scan thread. That is what lets it touch views.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> {
                    // foundFiles is allocated only on the first delivery. Later rounds clear and refill
                    // the same instance.
                    if (deliveries == 0) {
                        foundFiles = ArrayList()
                    }
                    // The scan result is copied into foundFiles, so the list that arrived in
                    // msg.obj is not kept.
                    foundFiles!!.clear()
                    foundFiles!!.addAll(msg.obj as ArrayList<DocumentDisplayBean>)
                    deliveries++
                    getLocalData(filepath,2)
                }
                2 -> {

                    // The synthetic view lookups yield null once the fragment's view is gone.
                    // The scan thread may post after that.
                    mRefreshLayout?.finishRefreshing()
                    if (iv_nodata != null) {
                        // After a refresh, the image shows for an empty result and hides
                        // otherwise. After a load-more, page 1 shows it only when the result is
                        // empty, and later pages hide it.
                        if (isRefresh) {
                            if (foundFiles!!.size == 0) {
                                iv_nodata.visibility = View.VISIBLE
                            } else {
                                iv_nodata.visibility = View.INVISIBLE
                            }
                        } else {
                            if (page == 1) {
                                if (foundFiles!!.size == 0) {
                                    iv_nodata.visibility = View.VISIBLE
                                }
                            } else {
                                iv_nodata.visibility = View.INVISIBLE
                            }
                        }
                    }
                    allFiles!!.clear()
                    // allFiles starts as foundFiles reversed. The sort below is a stable bubble sort, so
                    // files with equal lastModified keep this reversed order.
                    for (i in foundFiles!!.size - 1 downTo 0) {
                        allFiles!!.add(foundFiles!![i])
                    }
                    // Sort by last modified time, newest first
                    for (i in 0..allFiles!!.size - 1) {
                        for (j in 0..allFiles!!.size - 2 - i) {
                            var old = File(allFiles!![j].file).lastModified()
                            var new = File(allFiles!![j + 1].file).lastModified()
                            if (new> old) {
                                var temp = allFiles!![j + 1]
                                allFiles!![j + 1] = allFiles!![j]
                                allFiles!![j] = temp
                            }
                        }
                    }
                    Log.i("listSize", allFiles!!.size.toString())
                    // Safe calls here, because the view may already be gone when the message
                    // arrives.
                    mRecyclerView?.adapter?.let{
                        (mRecyclerView.adapter as FileListAdapter).setData(allFiles!!,true)
                    }

                }
            }
        }
    }

    private fun selectQuoteTime(yearMonth : List<Int>,day :Int) {
        Log.i("8888","date==year=="+(yearMonth.get(0)-1)+"month=="+(yearMonth.get(1)-1)+"day=="+day)

        // The picker runs from 1980 to 2050 and starts on today's values, each lowered by one
        // before it is passed in.
        val builder = DatePickerDialog.Builder(context,true)
        builder.setMinYear(1980)
        builder.setOnDateSelectedListener(object : DatePickerDialog.OnDateSelectedListener {
            // startTime and endTime come as "yyyy/MM/dd" text and are parsed with that pattern.
            override fun onDateSelected(startTime: String, endTime: String) {
                cancel = false
                pageNum = 1
                tv_date.text = startTime+" - "+endTime
                startTimeStamp = CommonUtils.getTimeStamp(startTime, "yyyy/MM/dd")
                Log.i("asdsasdasd22",startTime+" - "+endTime)
                if (startTime.equals(endTime)){
                    // 24*60*1000*60 is 86,400,000 ms, one day, and fits in an Int. The upper bound
                    // is set one day past the parsed end date, so files from the whole last day
                    // pass. A one-day range spans start to start + 86,400,000.
                    endTimeStamp = startTimeStamp!! + 24*60*1000*60
                }else{
                    endTimeStamp = CommonUtils.getTimeStamp(endTime, "yyyy/MM/dd")+24*60*1000*60
                    Log.i("asdsasdasd22",endTimeStamp.toString())
                }
                Log.i("asdsasdasd222",endTimeStamp.toString().length.toString())
                // Stores the range as "start#end" in milliseconds.
                selecttime = ""+startTimeStamp.toString()+"#"+ endTimeStamp.toString()
                Log.i("asdsasdasd",selecttime)

                // A new range is applied to allFiles, the sorted scan result, together with the
                // current search text, so both filters hold at once.
                filteredFiles!!.clear()

                for (i in 0..allFiles!!.size-1){
                    var modified = File(allFiles!![i].file).lastModified()
                    var date = Date(modified)
                    var time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date)
                    var timestamp = AppUtils.getTimestamp(time)
                    Log.i("asdsasdasd11"  ,timestamp.toString())

                    if (allFiles!![i].name.contains(et_search.text.toString())){
                        if(timestamp >= startTimeStamp!! && timestamp <= endTimeStamp!!){
                            filteredFiles!!.add(allFiles!![i])
                        }
                    }

                }

                mRecyclerView.adapter.let{
                    (mRecyclerView.adapter as FileListAdapter).setData(filteredFiles!!,true)
                }
            }

            override fun onDateSelected(dates: IntArray?) {


            }

            override fun onCancel() {

                // Cancel restores the label, clears the range back to the -1 sentinel and starts a
                // refresh. That reloads the list the same way onResume does.
                tv_date.text = "请选择时间段"
                startTimeStamp = -1
                endTimeStamp = -1
                pageNum=1
                cancel = true
                mRefreshLayout.startRefresh()
            }

        }).setSelectYear(yearMonth.get(0)-1).setSelectMonth(yearMonth.get(1)-1).setSelectDay(day-1)
        builder.setMaxYear(2050)
        var dialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)
        // Neither the back key nor a touch outside closes the dialog, so it ends only through a
        // date selection or cancel.
        dialog.setCancelable(false)
        dialog.show()
    }

    private fun initRefreshLayout() {
        mRefreshLayout.setTargetView(mRecyclerView)
        // Only pull-down refresh is enabled. Load-more and overscroll are turned off.
        mRefreshLayout.setEnableLoadmore(false)
        mRefreshLayout.setEnableOverScroll(false)
        mRefreshLayout.setHeaderView( SinaRefreshView(MyApplication.getContext()).apply {
            setArrowResource(R.drawable.arrow)
            setTextColor(Color.parseColor("#333333"))
        })
        mRefreshLayout.setBottomView(LoadingView(MyApplication.getContext()))
        mRefreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                // Only the page counters change here. No scan is started.
                isRefresh = false
                page++
            }

            override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                // Clearing the search text fires the text watcher at once. That refilters the old
                // allFiles while the previous date range is still set, until the new scan replaces
                // the list.
                isRefresh = true
                et_search.setText("")
                tv_date.text = "请选择时间段"
                startTimeStamp = -1
                endTimeStamp = -1
                page = 1
                selectedFiles.clear()
                // Starts the two-round reload at code 1.
                getLocalData(filepath,1)
            }
        })
    }

    private fun initRecyclerView() {
        mRecyclerView.layoutManager = LinearLayoutManager(MyApplication.getContext())
        // The adapter reports 1 when a row is checked, 2 when it is unchecked, 3 when a row is
        // opened and 4 when a row is shared. selectedFiles is handed to its chosen property.
        mRecyclerView.adapter = FileListAdapter(selectAll, 2 , ArrayList(), object : OnClickListener {
            override fun click(arg1: Int, arg2: Any) {
                when(arg1){
                    1->{
                        var bean = arg2 as DocumentDisplayBean
                        selectedFiles.add(bean)
                        // Rename stays visible only while exactly one file is selected, because it
                        // acts on selectedFiles[0].
                        if (selectedFiles.size == 1){
                            tv_rename.visibility = View.VISIBLE
                            iv_rename.visibility = View.VISIBLE
                        }else{
                            tv_rename.visibility = View.GONE
                            iv_rename.visibility = View.GONE
                        }
                        Log.i("listsdasd",selectedFiles.toString())
                    }
                    2->{
                        var bean = arg2 as DocumentDisplayBean
                        selectedFiles.remove(bean)
                        // Unchecking one row sets selectAll to 0, so the next select-all tap
                        // checks every row again instead of clearing them.
                        selectAll = 0
                        if (selectedFiles.size == 1){
                            tv_rename.visibility = View.VISIBLE
                            iv_rename.visibility = View.VISIBLE
                        }else{
                            tv_rename.visibility = View.GONE
                            iv_rename.visibility = View.GONE
                        }
                        Log.i("listsdasd",selectedFiles.toString())
                    }
                    3->{
                        var bean = arg2 as DocumentDisplayBean
                        // Opens FileEidtActivity with the file path under "fileuri" and the
                        // display name under "name".
                        startActivity(Intent(activity,FileEidtActivity::class.java).putExtra("fileuri",bean.file).putExtra("name",bean.name))
                    }
                    4->{
                        var data = arg2 as DocumentDisplayBean
                        var file = data.file
                        var name = data.name
                        // Of the share dialog's codes, only 2 is handled. It passes the dialog's
                        // String to QQShareZone along with the bean's name.
                        ShareDialog(file,name, activity!!, R.style.DialogStyle,object : OnClickListener {
                            override fun click(arg1: Int, arg2: Any) {
                                when(arg1){
                                    2->{
                                        ShareFileUtil.QQShareZone(arg2 as String,data.name,"导出文件",activity,null)
                                    }
                                }

                            }
                        }).show()
                    }
                }
            }
        }).apply { chosen = selectedFiles }
        (mRecyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
    }

    override fun initViewModel() {

    }

    override fun lazyLoad() {

    }

    companion object {
        fun newInstance(): FileFragment {
            // The fragment is created with an empty argument Bundle. Nothing is read from it in
            // this class.
            val fragment = FileFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume starts a refresh, so returning from FileEidtActivity or any other screen
        // rescans the folder.
        mRefreshLayout.startRefresh()
    }

    fun delete(delFile: String): Boolean {
        // Returns true only when the removal succeeded. A missing path shows a toast, except paths
        // containing ".pcm". A directory is removed recursively.
        var isDel=false
        val file=File(delFile)
        if(!file.exists()){
            if (!delFile.contains(".pcm")){
                ToastUtil.getInstance().showToast("删除文件失败:" + delFile + "不存在！")
            }
        }else {
            if (file.isFile()){
                isDel=deleteSingleFile(delFile)
            } else {
                isDel=deleteDirectory(delFile)
            }
        }
        return isDel
    }

    private fun deleteSingleFile(filePath: String): Boolean {
        // Reports success only when the file existed, was a regular file and File.delete returned
        // true. Each failure shows its own toast.
        var flag = false
        val file = File(filePath)
        if (file.exists() && file.isFile()){
            if (file.delete()){
                Log.e("--Method--", "Copy_Delete.deleteSingleFile: 删除单个文件" + filePath + "成功！")
                flag=true
            }else{
                ToastUtil.getInstance().showToast("删除单个文件" + filePath + "失败！")
            }
        }
        else
        {
            ToastUtil.getInstance().showToast("删除单个文件失败：" + filePath + "不存在！")
        }
        return flag
    }

    private fun deleteDirectory(dirPath: String): Boolean {
        // Adds a trailing separator, so "/a/b" becomes "/a/b/" before the checks.
        var dirPath = dirPath
        if (!dirPath.endsWith(File.separator)){
            dirPath = dirPath + File.separator
        }
        var dirFile: File? = File(dirPath)

        if ((!dirFile!!.exists()) || (!dirFile!!.isDirectory())){
            ToastUtil.getInstance().showToast("删除目录失败：" + dirPath + "不存在！")
            return false
        }
        var flag = true
        var files: Array<File> = dirFile!!.listFiles()
        // Children are removed depth-first, and the loop stops at the first failure, which leaves
        // the rest in place.
        for (i in files.indices)
        {
            if (files[i].isFile()){
                flag = deleteSingleFile(files[i].getAbsolutePath())
                if (!flag){
                    break
                }
            }else{
                if (files[i].isDirectory()) {
                    flag = deleteDirectory(files[i].getAbsolutePath())
                    if (!flag){
                        break
                    }
                }
            }

        }
        if (!flag)
        {
            ToastUtil.getInstance().showToast("删除目录失败！")
            return false
        }

        // The directory itself is deleted last, because File.delete fails on a directory that
        // still has entries.
        if (dirFile!!.delete()){
            Log.e("--Method--", "Copy_Delete.deleteDirectory: 删除目录" + dirPath + "成功！")
            return true
        } else {
            ToastUtil.getInstance().showToast("删除目录：" + dirPath + "失败！")
            return false
        }

    }
}
