/*
 * Lists local audio files, lets the user preview one in a looping player dialog or pick a file
 * through the media selector, and uploads the chosen file before opening the result screen. Rows
 * reach handler as messages from a background scan, which appends them to scannedFiles, allFiles
 * and the adapter; the sort button sorts allFiles off the main thread and caches it as JSON, so
 * the next launch can skip the scan. Upload progress, success and failure reach mHandler as
 * messages 1, 2 and 3, and on success it calls upurl, whose reply carries the task id passed to
 * ResultActicity. onOssToken and upurl both write the shared Authorization and timestamp fields
 * before postMsg copies them into headers. The audio dialog, the MediaPlayer and the 200 ms
 * progress runnable share the player field and the dialog views bound in audioDialog.
 */
package com.soldevex.yyzh.ui.main.home.mp3

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.JSON
import com.hwangjr.rxbus.RxBus
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.footer.LoadingView
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.dialog.PictureCustomDialog
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnVideoSelectedPlayCallback
import com.luck.picture.lib.style.PictureCropParameterStyle
import com.luck.picture.lib.style.PictureParameterStyle
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.luck.picture.lib.tools.DateUtils
import com.soldevex.yyzh.R
import com.soldevex.yyzh.base.BaseActivity
import com.soldevex.yyzh.data.ApiService
import com.soldevex.yyzh.data.bean.DocumentDisplayBean
import com.soldevex.yyzh.data.bean.SpeekBean
import com.soldevex.yyzh.data.bean.SystemVo
import com.soldevex.yyzh.data.bean.urlVo
import com.soldevex.yyzh.data.remote.RetrofitWork
import com.soldevex.yyzh.listener.OnClickListener
import com.soldevex.yyzh.manage.MyApplication
import com.soldevex.yyzh.ui.adpter.GridImageAdapter
import com.soldevex.yyzh.ui.adpter.UpFileListAdapter
import com.soldevex.yyzh.utils.AppUtils
import com.soldevex.yyzh.utils.Base64Util
import com.soldevex.yyzh.utils.FindAllFiles
import com.soldevex.yyzh.utils.GlideEngine
import com.soldevex.yyzh.utils.HamcSha1Util
import com.soldevex.yyzh.utils.ScanFileCountUtil
import com.soldevex.yyzh.utils.ToastUtil
import com.soldevex.yyzh.utils.UriToPathUtil
import com.soldevex.yyzh.utils.Utils

import java.io.File
import java.util.Locale

import kotlinx.android.synthetic.main.activity_mp3_up.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Mp3TransActicity : BaseActivity() {
    /**
     * Master list of every scanned or cached row. Both the sort thread and the main thread change
     * it, so each change happens inside synchronized on this instance; scan and refresh mutate it
     * instead of replacing it, which keeps that lock object the same.
     */
    var allFiles: ArrayList<DocumentDisplayBean>? = ArrayList<DocumentDisplayBean>()
    val filepath = Environment.getExternalStorageDirectory().toString() + "/yyzh1/"
    var path = Environment.getExternalStorageDirectory().path
    var paths = arrayListOf<String>()
    /**
     * Task id from a successful upurl reply, forwarded to ResultActicity as the taskId extra.
     */
    private var taskid=""


    override fun initViews() {
        Log.i("pathsize", paths.size.toString())
        initToolBar()
        initRefreshLayout()
        initRecyclerView()
        // Only logs the shared Utils.fileList that sort() appends to; nothing here changes it.
        for (i in 0..Utils.fileList.size - 1) {
            Log.i("syso", Utils.fileList[i].toString())
        }
        // With nothing cached under cachelist, startRefresh fills the list through onRefresh and a
        // scan; otherwise the list saved by the last sortAndCache is shown without scanning.
        if (AppUtils.getString("cachelist", "") == "") {
            Log.i("sadasdasdasd", AppUtils.getString("cachelist", ""))
            mRefreshLayout.startRefresh()
        } else {
            Log.i("sadasdasdasd", AppUtils.getString("cachelist", ""))
            // The cached text is the allFiles JSON written by sortAndCache, so it parses back into
            // the same bean type.
            val list = JSON.parseArray(
                AppUtils.getString("cachelist", ""),
                DocumentDisplayBean::class.java
            )
            iv_nodata.visibility = View.INVISIBLE
            // allFiles starts empty, so the cached entries become its whole contents.
            allFiles!!.addAll(list)
            (mRecyclerView.adapter as UpFileListAdapter).setData(allFiles!!, true)
        }
        // Builds mPictureParameterStyle and mCropParameterStyle, which entrySelect passes to the
        // selector, so it must run before entrySelect is called.
        getDefaultStyle()
        // Sorting reports back to mHandler with message 4, which replaces the shown list and
        // closes the progress dialog opened here.
        tv_sort.setOnClickListener {
          showProgressDialog("正在排序...请稍后")
            sortAndCache(mHandler)
        }
        et_search.addTextChangedListener(SearchTextWatcher(this))
        mWindowAnimationStyle = PictureWindowAnimationStyle()
        // mAdapter only keeps the selector's chosen media: entrySelect passes its data as the
        // preselection and onActivityResult replaces it. Its add-picture callback does nothing.
        mAdapter = GridImageAdapter(
            MyApplication.getContext(),
            object : GridImageAdapter.onAddPicClickListener {
                override fun onAddPicClick() {}
            })
    }


    private fun initToolBar() {
        ivBack.visibility = View.VISIBLE
        ivBack.setOnClickListener { finish() }
        ivBack.setImageResource(R.drawable.title_back)
        mTvTitle.text = "文件识别"
        mTvTitle.setTextColor(Color.parseColor("#ffffff"))
        mToolBarContainer.setBackgroundResource(R.drawable.shape_bar_bg)
        tvRightBtn.visibility = View.VISIBLE
        tvRightBtn.setTextColor(Color.parseColor("#ffffff"))
        tvRightBtn.text = "选择文件"
        // An upload needs a file that a row tap or a selector result has put in fileurl. When
        // Utils.isFastDoubleClick returns true the tap is dropped, so one tap starts one request
        // chain.
        tv_up_file.setOnClickListener {
            if (fileurl==""){ToastUtil.getInstance().showToast("请选择文件");return@setOnClickListener}
            if (Utils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            onOssToken(fileurl)
        }
        tvRightBtn.setOnClickListener(ToolBarClickListener(this))
    }

    /**
     * 选择视频入口
     */
    fun entrySelect() {
        // Needs mAdapter and the styles set in initViews. maxSelectNum(1) returns at most one
        // file, and forResult's request code must match the one checked in onActivityResult.
        PictureSelector.create(this)
            .openGallery(chooseMode)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
            .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
            .theme(R.style.picture_default_style)//主题样式样式 picture.style.PictureWeChatStyle |  PictureWeChatStyle
            .isWeChatStyle(false)//是否开启微信图片选择风格
            .isUseCustomCamera(false)//是否使用自定义相机
            .setLanguage(-1)//国际化语言
            .setPictureStyle(mPictureParameterStyle)//动态自定义相册主题
            .setPictureCropStyle(mCropParameterStyle)//动态自定义裁剪主题
            .setPictureWindowAnimationStyle(mWindowAnimationStyle)// 自定义页面启动动画
            .isWithVideoImage(true)//图片和视频是否可以同选,只在ofAll模式下有效
            .maxSelectNum(1)// 最大图片选择数量 int
            .minSelectNum(1)// 最小选择数量 int
            .maxVideoSelectNum(1) // 视频上限 int
            .imageSpanCount(4)// 每行显示个数 int
            .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)//指定相册方向
            .isOriginalImageControl(true)//是否显示原图控制按钮，如果设置为true则使用isCheckOriginalImage()判断是否选中原图
            .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
            .isSingleDirectReturn(false)// 单选模式下是否直接返回，PictureConfig.SINGLE模式下有效
            .previewImage(true)// 是否可预览图片 true or false
            .previewVideo(true)// 是否可预览视频 true or false
            .enablePreviewAudio(true) // 是否可播放音频 true or false
            .isCamera(true)// 是否显示拍照按钮 true or false
            .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
            .enableCrop(false)// 是否裁剪 true or false
            .compress(true)// 是否压缩 true or false
            .synOrAsy(true)//同步false或异步true 压缩 默认同步
            .queryMaxFileSize(10f)// 只查多少M以内的图片、视频、音频  单位M
            .withAspectRatio(16, 9)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
            .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示 true or false
            .isGif(false)// 是否显示gif图片 true or false
            .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
            .circleDimmedLayer(true)// 是否圆形裁剪 true or false
            .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
            .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
            .openClickSound(false)// 是否开启点击声音 true or false
            .selectionMedia(mAdapter!!.data)// 是否传入已选图片 List<LocalMedia> list
            .cutOutQuality(90)// 裁剪输出质量 默认100
            .minimumCompressSize(100)// 小于100kb的图片不压缩
            .videoQuality(1)// 视频录制质量 0 or 1
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    /**
     * 初始化下拉刷新的参数
     */
    private fun initRefreshLayout() {
        // Only pull-to-refresh is used: with setEnableLoadmore(false) the pull-up gesture does not
        // start a load-more, and over-scroll and the floating header are off.
        mRefreshLayout.setTargetView(mRecyclerView)
        mRefreshLayout.setFloatRefresh(false)
        mRefreshLayout.setEnableRefresh(true)
        mRefreshLayout.setEnableLoadmore(false)
        mRefreshLayout.setEnableOverScroll(false)
        val progressLayout = ProgressLayout(MyApplication.getContext())
        progressLayout.setColorSchemeResources(R.color.refreshheader_color)
        mRefreshLayout.setHeaderView(progressLayout)
        mRefreshLayout.setBottomView(LoadingView(MyApplication.getContext()))
        mRefreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {

            // Advances page and sends message 2, which handler treats only as the end of the
            // refresh spinner and progress dialog; the attached scannedFiles object is not read
            // there.
            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                isRefresh = false
                page++
                val msg = Message()
                msg.obj = scannedFiles
                msg.what = 2
                handler.sendMessage(msg)
            }

            // A refresh resets paging and empties all three lists and the shown one before
            // scanning, so results are not appended to old entries.
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                isRefresh = true
                // isRefresh stays true during the scan, so mHandler's message 4 leaves the
                // empty-state image alone until onLoadMore sets it false.
                page = 1
                folderIndex=0
                // Only allFiles is cleared under its lock, because sortAndCache may be sorting it
                // on another thread at that moment.
                synchronized(allFiles!!) { allFiles!!.clear() }
                scannedFiles!!.clear()
                filteredFiles!!.clear()
                (mRecyclerView.adapter as UpFileListAdapter).setData(allFiles!!, true)
                Log.i("pathsize", paths.size.toString())
                // Passes handler, which is bound to the main looper, so whatever the scan reports
                // through it is processed on the UI thread.
                ScanFileCountUtil.scanFile(handler)
            }
        })
    }

    fun getLocalData(path: String, handlerMsg: Int) {
        val file = File(path) // 最外层的扫描目录
        // The folder walk runs on a new thread so disk access stays off the UI thread.
        // upfolderMethod gets the ".mp3" suffix, handler and handlerMsg, so the caller chooses the
        // message code its results use.
        Thread(Runnable { FindAllFiles.upfolderMethod(file, ".mp3", handler, handlerMsg) }).start()
    }

    /**
     * 排序
     */

    private fun sortAndCache(handler: Handler) {
        Thread {
            try {
                // Sorting runs off the main thread, holding allFiles so that the scan's adds wait
                // for it; the result is cached under "cachelist" so the next launch shows it without a
                // scan. On an exception the progress dialog is only closed.
                synchronized(allFiles!!) {
                    allFiles!!.sortWith(FileTimeDescComparator)
                    val cacheList: String = JSON.toJSONString(allFiles)
                    AppUtils.setString("cachelist", cacheList)
                }
                // The message is built after the lock is released, so the main thread can take the
                // lock for new scan rows while this message waits in the queue.
                val msg = Message()
                msg.obj = allFiles
                msg.what = 4
                handler.sendMessage(msg)
            } catch (e: Exception) {
                // Closing the dialog is posted to handler's looper rather than called from this
                // worker thread.
                handler.post { dismissProgressDialog() }
            }
        }.start()
    }

    /**
     * Appends to the shared Utils.fileList instead of replacing it, so two calls keep both
     * batches. files must not be null, and below API 24 (N) the entries stay in the order they
     * were appended.
     */
    fun sort(files: List<DocumentDisplayBean>?) {
        Utils.fileList.addAll(files!!)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Utils.fileList.sortWith(FileTimeDescComparator)
        }
    }


    private fun initRecyclerView() {
        mRecyclerView.layoutManager = LinearLayoutManager(MyApplication.getContext())
        // The adapter starts empty; initViews fills it with setData from the cache, and handler
        // fills it with addData and setData from the scan.
        mRecyclerView.adapter =
            UpFileListAdapter(
                "", arrayListOf(),
                object : OnClickListener {
                    override fun click(what: Int, data: Any) {
                        // what == 1 is a row tap: the file becomes the upload target and is
                        // previewed in the audio dialog.
                        if (what == 1) {
                            val bean = data as DocumentDisplayBean
                            (mRecyclerView.adapter as UpFileListAdapter).setSelect(bean.file)
                            fileurl = bean.file
                            audioDialog(bean.file)
                        }
                    }
                })
        val defaultItemAnimator =
            mRecyclerView.itemAnimator as DefaultItemAnimator
        // With change animations off, the changes from setData and setSelect rebind rows in place
        // instead of cross-fading them.
        defaultItemAnimator.supportsChangeAnimations = false
    }

    /**
     * 相册可选的媒体类型
     */
    var chooseMode = PictureMimeType.ofAll()

    /**
     * True during a pull-to-refresh and false after onLoadMore; message 4 on mHandler reads it to
     * decide whether to touch the empty-state image.
     */
    private var isRefresh = true
    /**
     * Local path of the file to upload. A row tap or a selector result sets it, tv_up_file refuses
     * to start while it is empty, and mHandler's upload-success message passes it to upurl.
     */
    var fileurl: String = ""
    /**
     * Starts at 1, is reset to 1 on refresh and raised by onLoadMore; message 4 on mHandler treats
     * page 1 differently from later pages.
     */
    var page = 1
    var folderIndex = 0
    /**
     * Holds only the rows of the current scan. Refresh clears it, and its size decides whether the
     * empty-state image shows on page 1.
     */
    var scannedFiles: ArrayList<DocumentDisplayBean>? = ArrayList<DocumentDisplayBean>()
    /**
     * Replaced wholesale by each message 4 on handler; refresh clears whichever instance is
     * current.
     */
    var filteredFiles: ArrayList<DocumentDisplayBean>? = ArrayList<DocumentDisplayBean>()

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // A cancelled result, or one without an intent, returns before super, so the base class
        // never sees either.
        if (resultCode == RESULT_CANCELED) {
            return
        }
        if (data == null)
            return
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            Activity.RESULT_OK -> when (requestCode) {
                PictureConfig.CHOOSE_REQUEST -> {
                    // The selector is limited to one item, so the loop normally starts one upload.
                    // Several items would each overwrite fileurl and start their own onOssToken.
                    val selectList: List<LocalMedia?> = PictureSelector.obtainMultipleResult(data)
                    for (media in selectList) {
                        Log.i(Tag, "是否压缩:" + media!!.isCompressed)
                        Log.i(Tag, "压缩:" + media.compressPath)
                        Log.i(Tag, "原图:" + media.path)
                        Log.i(Tag, "是否裁剪:" + media.isCut)
                        Log.i(Tag, "裁剪:" + media.cutPath)
                        Log.i(Tag, "是否开启原图:" + media.isOriginal)
                        Log.i(Tag, "原图路径:" + media.originalPath)
                        Log.i(Tag, "Android Q 特有Path:" + media.androidQToPath)
                        // Above API 28 (P), that is from Q on, the selector's androidQToPath is
                        // used; earlier versions use the plain path.
                        fileurl = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                            media.androidQToPath
                        } else media.path
                        onOssToken(fileurl)
                    }
                    // Stores the selection in mAdapter so the next entrySelect preselects it.
                    mAdapter!!.setList(selectList)
                    mAdapter!!.notifyDataSetChanged()
                }
                // Request code 1 only logs the path resolved from the returned URI.
                1 -> {
                    val selectedVideo = data.data
                    Log.i("hxl", "filePath==" + UriToPathUtil.getImagePathAbove19(this, selectedVideo))
                }
            }
        }
    }

    private var mPictureParameterStyle: PictureParameterStyle? = null
    private var mCropParameterStyle: PictureCropParameterStyle? = null
    private var mWindowAnimationStyle: PictureWindowAnimationStyle? = null
    private var mAdapter: GridImageAdapter? = null
    /**
     * Sets the selector's colours and icons: the dark #393a3e for the status, title and navigation
     * bars, white, grey and orange text and background colours, and the crop style built from the
     * same values.
     */
    private fun getDefaultStyle() {
        mPictureParameterStyle = PictureParameterStyle()
        // 是否改变状态栏字体颜色(黑白切换)
        mPictureParameterStyle!!.isChangeStatusBarFontColor = false
        // 是否开启右下角已完成(0/9)风格
        mPictureParameterStyle!!.isOpenCompletedNumStyle = false
        // 是否开启类似QQ相册带数字选择风格
        mPictureParameterStyle!!.isOpenCheckNumStyle = false
        // 状态栏背景色
        mPictureParameterStyle!!.pictureStatusBarColor = Color.parseColor("#393a3e")
        // 标题栏背景色
        mPictureParameterStyle!!.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e")
        // 相册列表标题栏右侧上拉箭头
        mPictureParameterStyle!!.pictureTitleUpResId = R.drawable.picture_icon_arrow_up
        // 相册列表标题栏右侧下拉箭头
        mPictureParameterStyle!!.pictureTitleDownResId = R.drawable.picture_icon_arrow_down
        // 相册文件夹列表选中图标
        mPictureParameterStyle!!.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval
        // 相册返回箭头
        mPictureParameterStyle!!.pictureLeftBackIcon = R.drawable.picture_icon_back
        // 标题栏字体颜色
        mPictureParameterStyle!!.pictureTitleTextColor = ContextCompat.getColor(
            MyApplication.getContext(),
            R.color.picture_color_white
        )
        // 相册右侧按钮字体颜色  裁剪页右侧旋转按钮 或 游客模式 字体颜色 如设置其他颜色则使用统一色值,
        mPictureParameterStyle!!.pictureCancelTextColor = ContextCompat.getColor(MyApplication.getContext(), R.color.picture_color_white)
        // 相册列表勾选图片样式
        mPictureParameterStyle!!.pictureCheckedStyle = R.drawable.picture_checkbox_selector
        // 相册列表底部背景色
        mPictureParameterStyle!!.pictureBottomBgColor = ContextCompat.getColor(
            MyApplication.getContext(),
            R.color.picture_color_grey
        )
        // 已选数量圆点背景样式
        mPictureParameterStyle!!.pictureCheckNumBgStyle = R.drawable.picture_num_oval
        // 相册列表底下预览文字色值(预览按钮可点击时的色值)
        mPictureParameterStyle!!.picturePreviewTextColor = ContextCompat.getColor(MyApplication.getContext(), R.color.picture_color_fa632d)
        // 相册列表底下不可预览文字色值(预览按钮不可点击时的色值)
        mPictureParameterStyle!!.pictureUnPreviewTextColor = ContextCompat.getColor(MyApplication.getContext(), R.color.picture_color_white)
        // 相册列表已完成色值(已完成 可点击色值)
        mPictureParameterStyle!!.pictureCompleteTextColor = ContextCompat.getColor(MyApplication.getContext(), R.color.picture_color_fa632d)
        // 相册列表未完成色值(请选择 不可点击色值)
        mPictureParameterStyle!!.pictureUnCompleteTextColor =
            ContextCompat.getColor(MyApplication.getContext(), R.color.picture_color_white)
        // 预览界面底部背景色
        mPictureParameterStyle!!.picturePreviewBottomBgColor = ContextCompat.getColor(MyApplication.getContext(), R.color.picture_color_grey)
        // 外部预览界面删除按钮样式
        mPictureParameterStyle!!.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete
        // 原图按钮勾选样式
        mPictureParameterStyle!!.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox
        //原图文字颜色
        mPictureParameterStyle!!.pictureOriginalFontColor = ContextCompat.getColor(MyApplication.getContext(), R.color.colorPrimary)
        // 外部预览界面是否显示删除按钮
        mPictureParameterStyle!!.pictureExternalPreviewGonePreviewDelete = true

        // 导航栏背景色
        mPictureParameterStyle!!.pictureNavBarColor = Color.parseColor("#393a3e")

        // The crop style takes the album style's status-bar font flag, so the album and crop
        // screens treat status-bar text the same way.
        mCropParameterStyle = PictureCropParameterStyle(
            ContextCompat.getColor(MyApplication.getContext(), R.color.app_color_grey),
            ContextCompat.getColor(MyApplication.getContext(), R.color.app_color_grey),
            Color.parseColor("#393a3e"),
            ContextCompat.getColor(MyApplication.getContext(), R.color.colorPrimary),
            mPictureParameterStyle!!.isChangeStatusBarFontColor
        )

    }

    /**
     * Shared by onOssToken and upurl and read by postMsg. Each request overwrites the values left
     * by the one before.
     */
    var Authorization = ""
    var timestamp = ""

    /**
     * Read from AppUtils once, when the activity object is created, so a token saved later is not
     * used by this instance.
     */
    var token = AppUtils.getString("token", "")
    var Tag = "Mp3TransActicity"
    private fun onOssToken(localPath: String) {
        // The millisecond timestamp goes into the signed string and, through postMsg, into the
        // Authorization-Timestamp header, so both use this one value.
        timestamp = System.currentTimeMillis().toString()
        // With version code 7 the string is "android", newline, the timestamp, newline, "7";
        // HamcSha1Util signs it together with the request path "/sts/oss".
        val stringToSign =
            "android" + "\n" + timestamp + "\n" + AppUtils.getVersionCode()
        var signature =
            HamcSha1Util.getSignature(stringToSign, "/sts/oss")
        // The signature is lowercased before use, so the header carries it in lower case whatever
        // case getSignature returns.
        signature = signature!!.lowercase(Locale.getDefault())
        // Authorization is the Base64 of token, a colon and the signature. Line breaks are removed
        // because an HTTP header value must stay on one line.
        Authorization = Base64Util.base64Encode("$token:$signature", "UTF-8")!!
        Authorization = Authorization.replace("\n", "")
        val retrofit = RetrofitWork.getRetrofit()
        val retrofitApiService = retrofit.create(
            ApiService::class.java
        )
        // postMsg must run after Authorization and timestamp are set above. OssTokenCallback gets
        // localPath, the file this token is for.
        retrofitApiService.getoss(postMsg(), SystemVo()).enqueue(OssTokenCallback(this, localPath))

    }

    /**
     * Same signing steps as onOssToken but over the path "/fileConver/uploadFileConver", and the
     * body is urlVo(fileUrl).
     */
    private fun upurl(fileUrl: String) {
        timestamp = System.currentTimeMillis().toString()
        val stringToSign =
            "android" + "\n" + timestamp + "\n" + AppUtils.getVersionCode()
        var signature =
            HamcSha1Util.getSignature(stringToSign, "/fileConver/uploadFileConver")
        signature = signature!!.lowercase(Locale.getDefault())
        Authorization = Base64Util.base64Encode("$token:$signature", "UTF-8")!!
        Authorization = Authorization.replace("\n", "")
        val retrofit = RetrofitWork.getRetrofit()
        val retrofitApiService = retrofit.create(ApiService::class.java)
        retrofitApiService.uploadFileConver(postMsg(), urlVo(fileUrl)).enqueue(object :Callback<SpeekBean>{
            override fun onResponse(call: Call<SpeekBean>, response: Response<SpeekBean>) {
                // A null body, which Retrofit gives for an unsuccessful HTTP status, does nothing
                // and leaves the progress dialog open.
                val speekBean = response.body()
                if (speekBean != null) {
                    // On SUCCESS the reply's data is the task id: it is stored, passed to
                    // ResultActicity, and this screen finishes.
                    if (speekBean.event == "SUCCESS") {
                        dismissProgressDialog()
                        taskid = speekBean.data!!
                        startActivity(
                            Intent(MyApplication.getContext(), ResultActicity::class.java)
                                .putExtra("taskId",taskid))
                        finish()
                    } else if (speekBean.event == "UNAUTHORIZED") {
                        // UNAUTHORIZED is posted on the RxBus tag "selecttype" as "unlogin"; the
                        // progress dialog is not closed on this branch.
                        RxBus.get().post("selecttype", "unlogin")
                    } else {
                        dismissProgressDialog()
                        // Any other event closes the dialog and shows describe only when it is
                        // non-empty.
                        if (speekBean.describe != "") {
                            showToastMsg(speekBean.describe)
                        }
                    }
                }
            }
            // Network or conversion failures close the dialog and show a "not connected to host"
            // toast.
            override fun onFailure(call: Call<SpeekBean>, t: Throwable) {
                dismissProgressDialog()
                Toast.makeText(
                    MyApplication.getContext(),
                    "未连接到主机",
                    Toast.LENGTH_SHORT
                ).show()

            }

        })

    }


    /**
     * Builds the request headers from the current Authorization and timestamp fields plus fixed
     * device, version, language and from values, so callers must set those fields first.
     */
    private fun postMsg(): Map<String, String> {
        var map = hashMapOf<String, String>()
        map.put("Authorization", Authorization)
        map.put("Authorization-Device", "android")
        map.put("Authorization-Version", AppUtils.getVersionCode().toString())
        map.put("Authorization-Timestamp", timestamp)
        map.put("Accept-Language", "zh-CN")
        map.put("from", "Oppo")
        return map
    }


    private val callback = OnVideoSelectedPlayCallback<LocalMedia> { }
    /**
     * Guards mRunnable, so playAudio posts the progress loop only while this is false.
     */
    protected var isPlayAudio = false
    /**
     * The dialog's player: initPlayer assigns a new one, stop resets and re-prepares it, and
     * mRunnable stops rescheduling while it is null.
     */
    protected var mediaPlayer: MediaPlayer? = null
    var audioDialog: PictureCustomDialog? = null
    /**
     * Bound in audioDialog; playAudio, mRunnable and audioOnClick read these views, so they must
     * not run before a dialog has been opened.
     */
    lateinit var mTvMusicStatus : TextView
    lateinit var mTvMusicTime : TextView
    lateinit var musicSeekBar : SeekBar
    lateinit var mTvMusicTotal : TextView
    lateinit var mTvPlayPause: TextView
    lateinit var mTvStop: TextView
    lateinit var mTvQuit: TextView
    /**
     * Binds the dialog's views, sets the button and seek listeners, queues initPlayer for 30 ms
     * later and starts the progress loop, then shows the dialog.
     */
    protected fun audioDialog(path: String) {
        // A dialog cannot be shown on a finishing activity, so nothing is built then.
        if (isFinishing) {
            return
        }
        audioDialog = PictureCustomDialog(this, R.layout.picture_audio_dialog)
        val dialogWindow = audioDialog!!.window
        if (dialogWindow != null) {
            dialogWindow.setWindowAnimations(R.style.Picture_Theme_Dialog_AudioStyle)
        }
        mTvMusicStatus = audioDialog!!.findViewById(R.id.tv_musicStatus)
        // The status text shows only the file name taken from path.
        mTvMusicStatus.text = File(path).name
        mTvMusicTime= audioDialog!!.findViewById(R.id.tv_musicTime)
        musicSeekBar= audioDialog!!.findViewById(R.id.musicSeekBar)
        mTvMusicTotal= audioDialog!!.findViewById(R.id.tv_musicTotal)
        mTvPlayPause = audioDialog!!.findViewById(R.id.tv_PlayPause)
         mTvStop = audioDialog!!.findViewById(R.id.tv_Stop)
         mTvQuit = audioDialog!!.findViewById(R.id.tv_Quit)
        // Preparing the player is delayed 30 ms on mHandler, so it runs after show() below; until
        // then mediaPlayer is null or still the player from an earlier dialog.
        mHandler?.postDelayed({ initPlayer(path) }, 30)
        // Each button gets its own audioOnClick holding path; onClick switches on the view id, so
        // one class serves all three.
        mTvPlayPause.setOnClickListener(audioOnClick(path))
        mTvStop.setOnClickListener(audioOnClick(path))
        mTvQuit.setOnClickListener(audioOnClick(path))
        musicSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // The seek bar counts milliseconds (its max is the duration), so a drag maps straight
            // to seekTo: on a 180000 ms track, moving to the middle gives 90000 and seeks to 90 s.
            // Only user changes seek, so mRunnable's own updates do not loop back.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    mediaPlayer!!.seekTo(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        audioDialog!!.setOnDismissListener(AudioDialogDismissListener(this,path))
        // Starts the progress loop now; if mediaPlayer is still null at the first run, nothing is
        // shown and the loop is not rescheduled until playAudio posts it again.
        mHandler?.post(mRunnable)
        audioDialog!!.show()
    }


    /**
     * Routes the dialog's three buttons by view id; path is kept so Stop can reload the same file.
     */
    inner class audioOnClick(val path: String) : View.OnClickListener {
        val activity = this@Mp3TransActicity
        override fun onClick(view: View) {
            when (view.getId()) {
                R.id.tv_PlayPause -> playAudio()
                R.id.tv_Stop -> {
                    // Stop resets the label to the play text, so the next PlayPause tap starts
                    // playback.
                    mTvPlayPause.text = getString(R.string.picture_play_audio)
                    stop(path)
                }
                R.id.tv_Quit -> {
                    // AudioOnClickRunnable is queued 30 ms later, after the dismissal below has
                    // run.
                    mHandler?.postDelayed(AudioOnClickRunnable(this), 30)
                    try {
                        // Any exception from dismissing is only printed, so Quit still goes on to
                        // remove the progress loop.
                        if (audioDialog != null && audioDialog!!.isShowing) {
                            audioDialog!!.dismiss()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Removing mRunnable from mHandler ends the progress loop; opening a dialog
                    // posts it again.
                    mHandler?.removeCallbacks(mRunnable)
                }
            }
        }


    }

    /**
     * 初始化音频资源
     */
    private fun initPlayer(path: String) {
        // Each call creates a new MediaPlayer. prepare() is synchronous and runs on mHandler's
        // main thread, and the player loops until paused or stopped.
        mediaPlayer = MediaPlayer()
        try {
            mediaPlayer!!.setDataSource(path)
            mediaPlayer!!.prepare()
            mediaPlayer!!.isLooping = true
            playAudio()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * stop播放
     */
    fun stop(path: String) {
        // A stopped MediaPlayer cannot start again until it is prepared, so after stop it is
        // reset, given the same path, prepared and moved to 0; the next start plays from the
        // beginning.
        if (mediaPlayer != null) {
            try {
                mediaPlayer!!.stop()
                mediaPlayer!!.reset()
                mediaPlayer!!.setDataSource(path)
                mediaPlayer!!.prepare()
                mediaPlayer!!.seekTo(0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 播放音频
     */
    fun playAudio() {
        // Syncs the seek bar with the player before toggling. The label text decides which text
        // comes next, while playOrPause toggles on the player's real state.
        if (mediaPlayer != null) {
            musicSeekBar.progress = mediaPlayer!!.currentPosition
            musicSeekBar.max = mediaPlayer!!.duration
        }
        // If the label reads play it switches to pause, and the other way round; both branches
        // then toggle playback in the same way, so only the label text differs.
        if (mTvPlayPause.text.toString() == getString(R.string.picture_play_audio)) {
            mTvPlayPause.text = getString(R.string.picture_pause_audio)
            playOrPause()
        } else {
            mTvPlayPause.text = getString(R.string.picture_play_audio)
            playOrPause()
        }
        // The progress loop is posted once, while isPlayAudio is still false.
        if (!isPlayAudio) {
            mHandler?.post(mRunnable)
            isPlayAudio = true
        }
    }

    /**
     * 播放或暂停
     */
    fun playOrPause() {
        // Toggles on the player's actual state: playing pauses, anything else starts. A null
        // player is ignored and any exception is only printed.
        try {
            if (mediaPlayer != null) {
                if (mediaPlayer!!.isPlaying) {
                    mediaPlayer!!.pause()
                } else {
                    mediaPlayer!!.start()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 播放进度刷新任务
     */
    var mRunnable: Runnable = object : Runnable {
        // Every 200 ms copies position and duration into the time texts and the seek bar; at
        // position 65000 ms the bar's progress becomes 65000 against a max equal to the duration.
        // A null player or a thrown call returns before re-posting, which ends the loop.
        override fun run() {
            try {
                if (mediaPlayer != null) {
                    mTvMusicTime.text = DateUtils.formatDurationTime(mediaPlayer!!.currentPosition.toLong())
                    musicSeekBar.progress = mediaPlayer!!.currentPosition
                    musicSeekBar.max = mediaPlayer!!.duration
                    mTvMusicTotal.text = DateUtils.formatDurationTime(mediaPlayer!!.duration.toLong())
                    if (mHandler != null) {
                        mHandler?.postDelayed(this, 200)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Created with the looper of the thread that constructs the activity, the main thread, so
     * worker threads hand rows here and views are touched only on the UI thread.
     */
    val handler: Handler =
        @SuppressLint("HandlerLeak")
        object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                // Scan results: 1 adds one file at a time, 2 ends the refresh spinner, 4 shows
                // filteredFiles.
                when (msg.what) {
                    4 -> {
                        // Each filter run posts its own list, so runs that overlap do not mix.
                        filteredFiles = msg.obj as ArrayList<DocumentDisplayBean>
                        (mRecyclerView.adapter as UpFileListAdapter).setData(filteredFiles!!, true)
                    }
                    1 -> {
                            // Each scanned file goes into scannedFiles (this scan) and allFiles
                            // (sorted and cached by sortAndCache), and is appended to the adapter.
                            scannedFiles!!.add(msg.obj as DocumentDisplayBean)
                            synchronized(allFiles!!) { allFiles!!.add(msg.obj as DocumentDisplayBean) }
                            (mRecyclerView.adapter as UpFileListAdapter).addData(msg.obj as DocumentDisplayBean)

                        Log.i("mRecyclerView", msg.obj.toString())
                        if (iv_nodata != null) {
                            iv_nodata.visibility = View.INVISIBLE
                        }

                    }
                    2 -> {
                    // Ends the header spinner started by startRefresh or a pull, and closes any
                    // progress dialog.
                    mRefreshLayout.finishRefreshing()
                    dismissProgressDialog()
                }
            }
        }
}

    /**
     * Also bound to the main looper. Besides upload and sort messages it runs initPlayer and the
     * mRunnable loop posted from the audio dialog.
     */
    val mHandler: Handler =
        @SuppressLint("HandlerLeak")
        object : Handler() {
            override fun handleMessage(msg: Message) {
                // mHandler serves two sources: upload progress (1, 2, 3) and the sorted list from
                // sortAndCache (4).
                when (msg.what) {
                    2 -> {
                        dismissProgressDialog()
                        Log.i("上传进度：", "上传成功")
                        ToastUtil.getInstance().showToast("上传成功")
                        // The second request starts only after the upload reports success, and it
                        // uses the current fileurl.
                        upurl(fileurl)
                    }
                    1->{
                        Log.i("上传进度",msg.obj as String)
                        // Each progress message calls showProgressDialog with the new text and
                        // writes the same text to up_proccess.
                        showProgressDialog("上传进度："+msg.obj as String)
                        up_proccess.text="上传进度："+msg.obj as String
                    }
                    3 -> {
                        // Failure only shows a toast; the progress dialog is not dismissed here.
                        ToastUtil.getInstance().showToast("上传失败")
                    }
                    4 -> {
                        // The empty-state image is only changed outside refresh mode: on page 1 it
                        // shows when scannedFiles is empty, on later pages it is hidden.
                        if (iv_nodata != null && !isRefresh) {
                            if (page == 1) {
                                if (scannedFiles!!.size == 0) {
                                    iv_nodata.visibility = View.VISIBLE
                                }
                            } else {
                                iv_nodata.visibility = View.INVISIBLE
                            }
                        }
                        // msg.obj is the same allFiles instance sorted in sortAndCache, so this
                        // keeps the sorted order and hands it to the adapter.
                        allFiles=msg.obj as ArrayList<DocumentDisplayBean>
                        (mRecyclerView.adapter as UpFileListAdapter).setData(allFiles!!, true)
                        // Closes the refresh spinner and the dialog opened by the sort button.
                        mRefreshLayout.finishRefreshing()
                        dismissProgressDialog()
                    }

                }
            }
        }

    /**
     * Names the layout that the kotlinx synthetic import refers to, so views such as mRecyclerView
     * and iv_nodata are looked up in activity_mp3_up.
     */
    override fun getViewLayoutId(): Int {
        return R.layout.activity_mp3_up
    }
}
