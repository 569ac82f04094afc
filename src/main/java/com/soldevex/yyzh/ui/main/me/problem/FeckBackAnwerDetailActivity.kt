/*
 * Shows one feedback item, loaded by the "id" intent extra, with its text, its pictures and its
 * answers, and lets the user post a follow-up with up to three pictures. getmsg loads the item and
 * fills the two read-only lists; pull-to-refresh and load-more call it again. On submit, each
 * picked picture goes to onOssToken, which fetches temporary upload credentials, uploads through
 * AliOSS and records the resulting URL in picrooturl; when the count matches, onFeckBack posts the
 * text and URLs, then reloads with getmsg. Every request first stores a fresh timestamp and
 * Authorization in fields that postMsg reads, so signing must happen before postMsg builds the
 * headers.
 */
package com.soldevex.yyzh.ui.main.me.problem

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.Toast

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.hwangjr.rxbus.RxBus
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.footer.LoadingView
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView
import com.readystatesoftware.chuck.ChuckInterceptor
import com.soldevex.yyzh.R
import com.soldevex.yyzh.base.BaseActivity
import com.soldevex.yyzh.data.ApiService
import com.soldevex.yyzh.data.bean.AddFeckBackVo
import com.soldevex.yyzh.data.bean.FeckAnswerlistBean
import com.soldevex.yyzh.data.bean.FeckBackdesVo
import com.soldevex.yyzh.data.bean.OssBean
import com.soldevex.yyzh.data.bean.SystemVo
import com.soldevex.yyzh.data.bean.TipBean
import com.soldevex.yyzh.data.oss.AliOSS
import com.soldevex.yyzh.data.remote.ReceivedCookiesInterceptor
import com.soldevex.yyzh.data.remote.RetrofitWork
import com.soldevex.yyzh.listener.OnClickListener
import com.soldevex.yyzh.manage.MyApplication
import com.soldevex.yyzh.ui.adpter.FeckBackAnswerPictureListAdapter
import com.soldevex.yyzh.ui.adpter.FeckBackUpPictureListAdapter
import com.soldevex.yyzh.utils.AppUtils
import com.soldevex.yyzh.utils.Base64Util
import com.soldevex.yyzh.utils.HamcSha1Util
import com.soldevex.yyzh.utils.ToastUtil

import kotlinx.android.synthetic.main.activity_feckback_anwer_detail.*

import me.nereo.multi_image_selector.MultiImageSelectorActivity

import okhttp3.OkHttpClient

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class FeckBackAnwerDetailActivity : BaseActivity() {
    /**
     * Feedback id from the "id" extra, or -1 when the extra is absent; onFeckBack sends it, while
     * getmsg reads the extra again itself.
     */
    var feckid: Int? = null

    private var popupWindow: PopupWindow? = null
    /**
     * Rebuilt before each request as Base64 of "token:signature" with newlines removed, then read
     * by postMsg as the Authorization header.
     */
    var Authorization: String = ""
    /**
     * Milliseconds since epoch as text; the same value is signed and sent as
     * Authorization-Timestamp, so both must come from one assignment.
     */
    var timestamp = ""
    /**
     * Read once when the activity is constructed, defaulting to an empty string; it is not re-read
     * before later requests.
     */
    var token = AppUtils.getString("token", "")

    /**
     * Reset to 1 on pull-to-refresh and incremented on load-more.
     */
    private var page = 1

    /**
     * The full selection returned by the picker, handed back to it as the preselection on the next
     * launch.
     */
    private var mResults: ArrayList<String> = ArrayList()
    /**
     * Request code that onActivityResult matches before it accepts picker results.
     */
    private val REQUEST_IMAGE = 1
    private var needPermissions = arrayOf<String>(Manifest.permission.CAMERA)

    /**
     * Kept in the same order as mResults and the editable grid, because deletions remove the same
     * index from all three.
     */
    var loaclpicuri: ArrayList<String> = arrayListOf()//图片本地url数组
    /**
     * Entries are domain plus key, appended in the order token responses arrive and cleared after
     * the post is sent.
     */
    var picrooturl: ArrayList<String> = arrayListOf()//上传成功后oss返回的图片路径

    /**
     * Chooses which refresh-layout call getmsg's callbacks make: finishRefreshing when true,
     * finishLoadmore when false.
     */
    private var isRefresh = true

    override fun getViewLayoutId(): Int {
        return R.layout.activity_feckback_anwer_detail
    }

    /**
     * feckid is set in initToolBar before anything else, and getmsg runs last because its callback
     * casts the adapters that initRecyclerView installs.
     */
    override fun initViews() {
        initToolBar()
        initRefreshLayout()
        checkPermissions(needPermissions)
        initRecyclerView()
        getmsg()
    }

    private fun initToolBar() {
        feckid = intent.getIntExtra("id", -1)
        this.ivBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        add_feckback.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Only an exactly empty string is rejected; text made only of spaces still gets
                // submitted.
                if (et_content.getText().toString().equals("")) {
                    ToastUtil.getInstance().showToast("描述的问题不能为空！");
                } else {
                    // With pictures, the post is sent later from onOssToken after the last upload;
                    // picrooturl is cleared first so the count starts again from zero.
                    if (loaclpicuri.size > 0) {
                        picrooturl.clear()
                        for (i in 0..(loaclpicuri.size - 1)) {
                            if (loaclpicuri.size > 0) {
                                Log.i("asas2", "为获取到令牌")
                                // Each call gets the total count so its callback can tell when the
                                // last upload lands; for example, with 2 pictures, the second
                                // successful upload brings picrooturl to size 2 and triggers
                                // onFeckBack.
                                onOssToken(loaclpicuri.get(i), loaclpicuri.size)
                            }
                        }
                    } else {
                        // A text-only post sends picrooturl as the picture list, and no progress
                        // dialog is shown on this path.
                        onFeckBack()
                    }
                }
            }
        })

        this.mTvTitle.setText("问题反馈详情")
    }

    override fun onResume() {
        super.onResume()


    }

    private fun initRefreshLayout() {
        mRefreshLayout.apply {
            setTargetView(mRecyclerView)
            val headerView = SinaRefreshView(MyApplication.getContext())
            headerView.setArrowResource(R.drawable.arrow)
            headerView.setTextColor(Color.parseColor("#333333"))
            setHeaderView(headerView)
            setBottomView(LoadingView(MyApplication.getContext()))
            setOnRefreshListener(object : RefreshListenerAdapter() {
                override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                    // Set before getmsg so that its callbacks close the refresh header rather than
                    // the footer.
                    this@FeckBackAnwerDetailActivity.isRefresh = true
                    page = 1
                    getmsg()
                }

                override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                    this@FeckBackAnwerDetailActivity.isRefresh = false
                    // Load-more leaves isRefresh false, so the callbacks call finishLoadmore.
                    page++
                    getmsg()
                }
            })
        }
    }

    /**
     * Sets up three lists: recyclerView2 shows the item's pictures in three columns, recyclerView3
     * lists the answers, and muppicRecyclerView holds the pictures picked for the follow-up.
     */
    private fun initRecyclerView() {
        recyclerView2.apply {
            layoutManager = GridLayoutManager(MyApplication.getContext(), 3)
            adapter = FeckBackUpPictureListAdapter(mutableListOf(), object : OnClickListener {
                // Action 2 passes the picture path or URL as obj and opens it full screen.
                override fun click(action: Int, obj: Any) {
                    when (action) {

                        2 -> {
                            show_popouwindow(obj as String)
                        }


                    }
                }
            })
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        }


        recyclerView3.apply {
            layoutManager = LinearLayoutManager(MyApplication.getContext())
            adapter = FeckBackAnswerPictureListAdapter(mutableListOf(), object : OnClickListener {
                override fun click(action: Int, obj: Any) {
                    when (action) {
                        2 -> {
                            show_popouwindow(obj as String)
                        }


                    }
                }
            })
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        }


        muppicRecyclerView.apply {
            layoutManager = GridLayoutManager(MyApplication.getContext(), 3)
            // Starts with a single empty-string entry, which onActivityResult keeps when it
            // replaces the picked pictures.
            adapter = FeckBackUpPictureListAdapter(arrayListOf(""), object : OnClickListener {
                override fun click(action: Int, obj: Any) {
                    when (action) {
                        // Action 1 passes the index of the picture to delete as obj.
                        1 -> {
                            (muppicRecyclerView.adapter as FeckBackUpPictureListAdapter).removeData(obj as Int)
                            // The adapter, loaclpicuri and mResults are removed at the same
                            // index, so the lists must stay in the same order.
                            loaclpicuri.removeAt(obj)
                            mResults.removeAt(obj)
                            Log.i("", loaclpicuri.toString())
                        }
                        2 -> {
                            show_popouwindow(obj as String)
                        }

                        // Action 3 opens the picker, and the limit is three minus the pictures
                        // already held: 0 held allows 3, 1 allows 2, 2 allows 1, and 3 allows 0
                        // with the camera turned off.
                        3 -> {

                            // 可选图片数量随已选数量递减
                            when (loaclpicuri.size) {
                                0 -> {
                                    val intentto = Intent(this@FeckBackAnwerDetailActivity, MultiImageSelectorActivity::class.java);
                                    // 是否显示调用相机拍照
                                    intentto.putExtra("show_camera", true);
                                    // 最大图片选择数量
                                    intentto.putExtra("max_select_count", 3);
                                    // 设置模式
                                    intentto.putExtra("select_count_mode", 1);
                                    // 默认选择图片,回填选项(支持String ArrayList)
                                    intentto.putStringArrayListExtra("select_result", mResults);
                                    this@FeckBackAnwerDetailActivity.startActivityForResult(intentto, REQUEST_IMAGE);
                                }

                                1 -> {
                                    val intentto = Intent(this@FeckBackAnwerDetailActivity, MultiImageSelectorActivity::class.java);
                                    // 是否显示调用相机拍照
                                    intentto.putExtra("show_camera", true);
                                    // 最大图片选择数量
                                    intentto.putExtra("max_select_count", 2);
                                    // 设置模式
                                    intentto.putExtra("select_count_mode", 1);
                                    // 默认选择图片,回填选项(支持String ArrayList)
                                    intentto.putStringArrayListExtra("select_result", mResults);
                                    this@FeckBackAnwerDetailActivity.startActivityForResult(intentto, REQUEST_IMAGE);
                                }
                                2 -> {
                                    val intentto = Intent(this@FeckBackAnwerDetailActivity, MultiImageSelectorActivity::class.java);
                                    // 是否显示调用相机拍照
                                    intentto.putExtra("show_camera", true);
                                    // 最大图片选择数量
                                    intentto.putExtra("max_select_count", 1);
                                    // 设置模式
                                    intentto.putExtra("select_count_mode", 1);
                                    // 默认选择图片,回填选项(支持String ArrayList)
                                    intentto.putStringArrayListExtra("select_result", mResults);
                                    this@FeckBackAnwerDetailActivity.startActivityForResult(intentto, REQUEST_IMAGE);
                                }
                                // With three pictures held, the picker still opens, but with a
                                // limit of 0 and without the camera.
                                3 -> {
                                    val intentto = Intent(this@FeckBackAnwerDetailActivity, MultiImageSelectorActivity::class.java);
                                    // 是否显示调用相机拍照
                                    intentto.putExtra("show_camera", false);
                                    // 最大图片选择数量
                                    intentto.putExtra("max_select_count", 0);
                                    // 设置模式
                                    intentto.putExtra("select_count_mode", 1);
                                    // 默认选择图片,回填选项(支持String ArrayList)
                                    intentto.putStringArrayListExtra("select_result", mResults);
                                    this@FeckBackAnwerDetailActivity.startActivityForResult(intentto, REQUEST_IMAGE);
                                }
                            }


                        }

                    }
                }
            })
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        }
    }


    /**
     * Builds a new popup on every call, sized to the full physical screen, loads obj with Glide
     * and scales the image up from half size while it shows.
     */
    private fun show_popouwindow(obj: String) {
        var popView = View.inflate(MyApplication.getContext(), R.layout.popouwindow_big_img, null)
        var show_img = popView.findViewById<ImageView>(R.id.show_img)
        var iv_close = popView.findViewById<ImageView>(R.id.iv_close)
        Glide.with(this).load(obj).into(show_img)
        var dist = DisplayMetrics()
        // getRealMetrics gives the whole display size, including areas covered by system bars, so
        // the popup covers the entire screen.
        windowManager.defaultDisplay.getRealMetrics(dist)
        val width = dist.widthPixels
        val height = dist.heightPixels;

        // Replaces any earlier popup reference; only the close button sets the field back to null.
        popupWindow = PopupWindow(popView, width, height);
        popupWindow!!.setFocusable(true)//获取焦点
        // Semi-transparent black fills the rest of the screen behind the image.
        popupWindow!!.setBackgroundDrawable(ColorDrawable(Color.parseColor("#99000000")));

        iv_close.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Dismisses first, then drops the reference so the next preview builds a new
                // popup.
                popupWindow!!.dismiss()
                popupWindow = null
            }

        })


        //设置外部可触摸
        popupWindow!!.setTouchable(true);
        popupWindow!!.setOutsideTouchable(true);
        // The interceptor returns false, so it never consumes a touch, and the popup handles every
        // event as usual.
        popupWindow!!.setTouchInterceptor(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (popupWindow != null && popupWindow!!.isShowing()) {

                }
                return false
            }

        });

        // Scales both axes from 0.5 to 1.0, pivoting on the image's own center.
        val scaleAnimation = ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        scaleAnimation.duration = 500
        show_img.startAnimation(scaleAnimation)
        // Anchored to the decor view and centered, with no offset.
        popupWindow!!.showAtLocation(window.decorView, Gravity.CENTER, 0, 0)//设置layout在PopupWindow中显示的位置
    }

    /**
     * Only a successful result with request code REQUEST_IMAGE and non-null data changes the
     * selection; every other case leaves it as it was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Closing the picker leaves the current selection unchanged.
        if (resultCode == Activity.RESULT_CANCELED) {
            return
        } else {
            if (data == null) {
                return
            }

            //获取拍照地址
            if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_IMAGE) {
                // mResults is replaced by the returned list, so it becomes the preselection the
                // next time the picker opens.
                mResults = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
                Log.i("sad2123", mResults.toString())
                if (muppicRecyclerView != null) {

                    // The picker was handed mResults and returns the whole selection, so it
                    // replaces the pictures held.
                    (muppicRecyclerView.adapter as FeckBackUpPictureListAdapter).list.retainAll(listOf(""))
                    (muppicRecyclerView.adapter as FeckBackUpPictureListAdapter).setData(mResults, true);//设置新数据


                }

                // Each returned path is added to loaclpicuri only while it holds fewer than 3
                // entries.
                loaclpicuri.clear()
                // With an empty result the range 0..-1 runs no iterations; with four returned
                // paths, only the first three are copied.
                for (i in 0..(mResults.size - 1)) {

                    if (mResults != null && loaclpicuri.size < 3) {
                        loaclpicuri.add(mResults.get(i))
                    }
                }


            }
        }
    }


    /**
     * Shows a progress dialog, signs "/problemFeedback/desc" and builds its own Retrofit client
     * with Chuck and cookie interceptors instead of using RetrofitWork.retrofit; the body carries
     * the intent id.
     */
    private fun getmsg() {
        showProgressDialog("正在刷新...")

        timestamp = System.currentTimeMillis().toString()
        // The signed text is "android", the timestamp and the version code joined by newlines;
        // HamcSha1Util combines it with the path, and the lowercased result is paired with the
        // token.
        var stringToSign = "android\n" + timestamp + "\n" + AppUtils.getVersionCode()
        //   /problemFeedback/desc
        val path = "/problemFeedback/desc"
        val signature = HamcSha1Util.getSignature(stringToSign, path)
        var lowerSignature = signature.toLowerCase()
        var credentials = token + ":" + lowerSignature
        var encoded = Base64Util.base64Encode(credentials, "UTF-8")
        Authorization = encoded
        Authorization = Authorization.replace("\n", "")
        val retrofit = Retrofit.Builder().client(OkHttpClient().newBuilder().addInterceptor(ChuckInterceptor(MyApplication.getContext())).addInterceptor(ReceivedCookiesInterceptor()).build()).baseUrl("https://feedback.example").addConverterFactory(GsonConverterFactory.create()).build()
        val service = retrofit.create(ApiService::class.java)
        service.problemFeedbackdesc(postMsg(), FeckBackdesVo(intent.getIntExtra("id", -1))).enqueue(object : Callback<FeckAnswerlistBean> {
            override fun onResponse(call: Call<FeckAnswerlistBean>, response: Response<FeckAnswerlistBean>) {
                // Retrofit leaves body null for non-2xx replies, and those go to onFailure as
                // "HTTP <code>".
                if (response.body() != null) {
                    val bean = response.body()!!
                    // The header or footer is closed before the event check, so it stops spinning
                    // whatever event comes back.
                    if (mRefreshLayout != null) {
                        if (isRefresh) {
                            mRefreshLayout.finishRefreshing()
                        } else {
                            mRefreshLayout.finishLoadmore()
                        }
                    }
                    // On success, the item's text is filled in, the answer heading and list are
                    // hidden when result is empty, and both adapters get the new data.
                    if (bean.event.equals("SUCCESS")) {
                        dismissProgressDialog()



                        if (recyclerView3 != null) {

                            tv_parent_content.text = bean.data!!.parent!!.content

                        }
                        if (bean.data!!.result.size == 0) {
                            textView23.visibility = View.GONE
                            recyclerView3.visibility = View.GONE
                        } else {
                            textView23.visibility = View.VISIBLE
                            recyclerView3.visibility = View.VISIBLE
                        }
                        (recyclerView2.adapter as FeckBackUpPictureListAdapter).setData(bean.data!!.parent!!.pics, false);//设置新数据
                        (recyclerView3.adapter as FeckBackAnswerPictureListAdapter).setData(bean.data!!.result, false);//设置新数据
                    } else if (bean.event.equals("UNAUTHORIZED")) {
                        RxBus.get().post("selecttype", "unlogin")
                        dismissProgressDialog()
                    } else {
                        // The server's describe text is shown only when it is not empty.
                        if (!bean.describe.equals("")) {
                            showToastMsg(bean.describe)
                        }
                        dismissProgressDialog()
                    }
                } else onFailure(call, Throwable("HTTP " + response.code()))
            }

            // Also reached for null bodies; it closes the header or footer as onResponse does and
            // shows a connection toast.
            override fun onFailure(call: Call<FeckAnswerlistBean>, t: Throwable) {
                Log.i("asdasdas", t.message)
                if (isRefresh) mRefreshLayout.finishRefreshing() else mRefreshLayout.finishLoadmore()
                dismissProgressDialog()
                Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT).show();
            }
        })
    }

    /**
     * Signs "/problemFeedback/add" and posts through the shared RetrofitWork client; it shows no
     * dialog of its own but dismisses the one left open by onOssToken.
     */
    private fun onFeckBack() {
        timestamp = System.currentTimeMillis().toString()
        var stringToSign = "android\n" + timestamp + "\n" + AppUtils.getVersionCode()
        val path = "/problemFeedback/add"
        val signature = HamcSha1Util.getSignature(stringToSign, path)
        var lowerSignature = signature.toLowerCase()
        var credentials = token + ":" + lowerSignature
        var encoded = Base64Util.base64Encode(credentials, "UTF-8")
        Authorization = encoded
        Authorization = Authorization.replace("\n", "")
        val service = RetrofitWork.retrofit.create(ApiService::class.java)
        // The body carries the uploaded URLs, the typed text and feckid as parent id.
        service.problemFeedbackAdd(postMsg(), AddFeckBackVo(picrooturl, et_content.text.toString(), feckid)).enqueue(object : Callback<TipBean> {
            override fun onResponse(call: Call<TipBean>, response: Response<TipBean>) {
                if (response.body() != null) {
                    val bean = response.body()!!
                    if (bean.event.equals("SUCCESS")) {
                        dismissProgressDialog()
                        // Reloads the item so that the new answer appears; getmsg shows its own
                        // progress dialog.
                        getmsg()


                    } else {
                        if (!bean.describe.equals("")) {
                            showToastMsg(bean.describe)
                        }
                        dismissProgressDialog()
                    }
                } else onFailure(call, Throwable("HTTP " + response.code()))
            }

            override fun onFailure(call: Call<TipBean>, t: Throwable) {
                dismissProgressDialog()
                Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT).show();
            }
        })
    }

    /**
     * Each picture asks for its own STS token and uploads on its own. pictureCount is the number of
     * pictures in this submit and is compared against picrooturl to detect the last one.
     */
    private fun onOssToken(imageUri: String, pictureCount: Int) {

        // The dialog is shown once for each picture; each callback that does not lead to the post
        // dismisses it.
        showProgressDialog("正在提交...")
        timestamp = System.currentTimeMillis().toString()
        var stringToSign = "android\n" + timestamp + "\n" + AppUtils.getVersionCode()
        //   /sts/oss
        val path = "/sts/oss"
        val signature = HamcSha1Util.getSignature(stringToSign, path)
        var lowerSignature = signature.toLowerCase()
        var credentials = token + ":" + lowerSignature
        var encoded = Base64Util.base64Encode(credentials, "UTF-8")
        Authorization = encoded
        Authorization = Authorization.replace("\n", "")
        val service = RetrofitWork.retrofit.create(ApiService::class.java)
        // SystemVo is sent with no arguments, and the reply carries temporary keys, a bucket, an
        // endpoint, a domain and an object key.
        service.getoss(postMsg(), SystemVo()).enqueue(object : Callback<OssBean> {
            override fun onResponse(call: Call<OssBean>, response: Response<OssBean>) {
                if (response.body() != null) {
                    val bean = response.body()!!
                    if (bean.event.equals("SUCCESS")) {
                        // The URL is recorded before the upload so that the size check counts it,
                        // and it is removed again if the upload fails.
                        picrooturl.add(bean.data!!.domain + bean.data!!.key!!)
                        Log.i("rescource", picrooturl.toString())
                        // A new AliOSS instance is set up for each picture, using that reply's
                        // temporary credentials.
                        val aliOSS = AliOSS()
                        aliOSS.init(
                                bean.data!!.accessKeyId,
                                bean.data!!.accessKeySecret,
                                bean.data!!.securityToken,
                                bean.data!!.endpoint
                        )
                        // The upload runs inside the response callback, and its Boolean result
                        // decides the branch.
                        if (aliOSS.up(imageUri, bean.data!!.bucket, bean.data!!.key)) {

                            Log.i("aass", pictureCount.toString())
                            Log.i("aass", picrooturl.size.toString())

                            Log.i("aass", picrooturl.toString())

                            // For example, with 3 pictures, the third success brings the size to 3
                            // and sends the post; if any upload fails, its URL is removed, the
                            // size never reaches 3 and nothing is posted for this submit.
                            if (picrooturl.size == pictureCount) {
                                onFeckBack()
                                picrooturl.clear()
                            } else {
                                dismissProgressDialog()
                            }
                        } else {
                            picrooturl.remove(bean.data!!.domain + bean.data!!.key!!)
                            ToastUtil.getInstance().showToast("提交失败")
                            dismissProgressDialog()
                        }
                    } else {
                        if (!bean.describe.equals("")) {
                            showToastMsg(bean.describe)
                        }
                        dismissProgressDialog()
                    }
                } else onFailure(call, Throwable("HTTP " + response.code()))
            }

            override fun onFailure(call: Call<OssBean>, t: Throwable) {
                dismissProgressDialog()
                Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT).show();
            }
        })
    }

    /**
     * Returns the header map for every request, built from the current Authorization and timestamp
     * fields, so a caller must set both before calling it; it also adds the device, version code,
     * language and a fixed from value.
     */
    private fun postMsg(): Map<String, String> {
        var map = mutableMapOf<String, String>()
        map.put("Authorization", Authorization)
        map.put("Authorization-Device", "android")
        map.put("Authorization-Version", AppUtils.getVersionCode().toString())
        map.put("Authorization-Timestamp", timestamp)
        map.put("Accept-Language", "zh-CN")
        map.put("from", "Oppo")
        return map
    }

}
