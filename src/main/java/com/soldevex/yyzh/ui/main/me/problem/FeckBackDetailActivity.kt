/*
 * Lets the user write a problem-feedback description, attach up to three pictures chosen through
 * MultiImageSelectorActivity, and submit it for the id held in feckid. Chosen paths come back in
 * onActivityResult and are kept in mResults, loaclpicuri and the grid adapter in matching order.
 * On submit, each picture asks the server for its own STS credential and is uploaded through
 * AliOSS, and its domain-plus-key URL is added to picrooturl. Once that list's size matches the
 * picture count, onFeckBack posts the text and the URLs. Each request writes a fresh timestamp and
 * Authorization into shared fields, which postMsg then copies into the headers, so signing must
 * happen before postMsg is called.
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
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.Toast

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager

import com.bumptech.glide.Glide
import com.soldevex.yyzh.R
import com.soldevex.yyzh.base.BaseActivity
import com.soldevex.yyzh.data.ApiService
import com.soldevex.yyzh.data.bean.AddFeckBackVo
import com.soldevex.yyzh.data.bean.OssBean
import com.soldevex.yyzh.data.bean.SystemVo
import com.soldevex.yyzh.data.bean.TipBean
import com.soldevex.yyzh.data.oss.AliOSS
import com.soldevex.yyzh.data.remote.RetrofitWork
import com.soldevex.yyzh.listener.OnClickListener
import com.soldevex.yyzh.manage.MyApplication
import com.soldevex.yyzh.ui.adpter.FeckBackUpPictureListAdapter
import com.soldevex.yyzh.utils.AppUtils
import com.soldevex.yyzh.utils.Base64Util
import com.soldevex.yyzh.utils.HamcSha1Util
import com.soldevex.yyzh.utils.ToastUtil

import kotlinx.android.synthetic.main.activity_feckback_detail.*

import me.nereo.multi_image_selector.MultiImageSelectorActivity

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FeckBackDetailActivity : BaseActivity() {
    /**
     * Sent as the id in AddFeckBackVo. No code in this class assigns it, so it is null unless it
     * is set before submitting.
     */
    var feckid: Int? = null
    private var popupWindow: PopupWindow? = null
    /**
     * Each request rebuilds this field just before calling postMsg, which sends it as the
     * Authorization header. The timestamp field below is written in the same step, so the signed
     * value and the header agree.
     */
    var Authorization = ""
    var timestamp = ""
    /**
     * Read once, when the activity object is created, from AppUtils' "token" entry with an empty
     * default.
     */
    var token: String = AppUtils.getString("token", "")
    private var page = 1
    /**
     * The full path list returned by the picker. It is handed back to the picker as the
     * preselected set and replaced as a whole by each result.
     */
    private var mResults: ArrayList<String> = ArrayList()
    private val REQUEST_IMAGE = 1
    private var needPermissions = arrayOf(Manifest.permission.CAMERA)
    /**
     * Local paths to upload, copied from mResults and capped at three. Its size also sets the
     * picker's remaining limit.
     */
    var loaclpicuri: ArrayList<String> = ArrayList()
    /**
     * Remote URLs gathered by the upload callbacks. The feedback post is triggered only when its
     * size reaches the picture count.
     */
    var picrooturl: ArrayList<String> = ArrayList()


    override fun getViewLayoutId(): Int =
        R.layout.activity_feckback_detail

    override fun initViews() {
        // The camera permission is requested up front because the picker can offer a camera entry.
        checkPermissions(needPermissions)
        initToolBar()
        initRecyclerView()
    }


    private fun initToolBar() {
        ivBack.setOnClickListener { finish() }
        add_feckback.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // An empty description blocks submission entirely, so no upload or post is
                // started.
                if (findViewById<EditText>(R.id.et_content).text.toString() == "") {
                    ToastUtil.getInstance().showToast("描述的问题不能为空！")
                } else {
                    // With pictures, upload requests for all of them are fired at once, and
                    // onFeckBack runs later from the callback that completes the set. Without
                    // pictures, the feedback is posted straight away.
                    if (loaclpicuri.size > 0) {
                        // Clearing first keeps URLs from an earlier attempt from counting toward
                        // this attempt's total.
                        picrooturl.clear()
                        for (i in 0..loaclpicuri.size - 1) {
                            Log.i("asas2", "为获取到令牌")
                            onOssToken(loaclpicuri[i], loaclpicuri.size)
                        }
                    } else {
                        onFeckBack()
                    }

                }
            }

        })

        mTvTitle.text = "问题反馈详情"
    }

    override fun onResume() {
        super.onResume()
        mRefreshLayout.startRefresh()

    }

    private fun initRecyclerView() {
        // A three-column grid holds the picture thumbnails.
        muppicRecyclerView.layoutManager = GridLayoutManager(MyApplication.getContext(), 3)
        // The adapter starts with a single empty-string entry, which the result handler keeps when
        // it reloads the list. Action 1 removes a picture, 2 previews it and 3 opens the picker.
        muppicRecyclerView.adapter = FeckBackUpPictureListAdapter(arrayListOf(""), object : OnClickListener {
            override fun click(action: Int, value: Any) {
                when (action) {

                    // The adapter entry, loaclpicuri and mResults are removed at the same index,
                    // so the lists have to stay in the same order.
                    1 -> {
                        val position = value as Int
                        val adapter = muppicRecyclerView.adapter as FeckBackUpPictureListAdapter
                        adapter.removeData(position)
                        loaclpicuri.removeAt(position)
                        mResults.removeAt(position)
                        Log.i("asdasdasdasd", loaclpicuri.toString())

                    }
                    2 -> {

                        // Action 2 passes the picture's path or URL as a String, which is shown
                        // full screen.
                        val url = value as String
                        show_popouwindow(url)

                    }

                    3 -> {

                        // The picker limit is three minus the pictures already held: 0 held allows
                        // 3, 1 allows 2, 2 allows 1, and 3 held opens the picker with a limit of 0
                        // and no camera. loaclpicuri is capped at three in onActivityResult, so no
                        // larger size reaches this when.
                        when (loaclpicuri.size) {
                            0 -> {
                                val intent = Intent(this@FeckBackDetailActivity, MultiImageSelectorActivity::class.java)
                                // 是否显示调用相机拍照
                                intent.putExtra("select_count_mode", 1)
                                intent.putExtra("max_select_count", 3)
                                intent.putExtra("show_camera", true)
                                // 默认选择图片,回填选项
                                intent.putStringArrayListExtra("select_result", mResults)
                                startActivityForResult(intent, REQUEST_IMAGE)

                            }
                            1 -> {
                                val intent = Intent(this@FeckBackDetailActivity, MultiImageSelectorActivity::class.java)
                                // 是否显示调用相机拍照
                                intent.putExtra("select_count_mode", 1)
                                intent.putExtra("max_select_count", 2)
                                intent.putExtra("show_camera", true)
                                // 默认选择图片,回填选项
                                intent.putStringArrayListExtra("select_result", mResults)
                                startActivityForResult(intent, REQUEST_IMAGE)

                            }
                            2 -> {
                                val intent = Intent(this@FeckBackDetailActivity, MultiImageSelectorActivity::class.java)
                                // 是否显示调用相机拍照
                                intent.putExtra("select_count_mode", 1)
                                intent.putExtra("max_select_count", 1)
                                intent.putExtra("show_camera", true)
                                // 默认选择图片,回填选项
                                intent.putStringArrayListExtra("select_result", mResults)
                                startActivityForResult(intent, REQUEST_IMAGE)

                            }
                            3 -> {
                                val intent = Intent(this@FeckBackDetailActivity, MultiImageSelectorActivity::class.java)
                                // 是否显示调用相机拍照
                                intent.putExtra("select_count_mode", 1)
                                intent.putExtra("max_select_count", 0)
                                intent.putExtra("show_camera", false)
                                // 默认选择图片,回填选项
                                intent.putStringArrayListExtra("select_result", mResults)
                                startActivityForResult(intent, REQUEST_IMAGE)

                            }


                        }


                    }
                }
            }

        })
        (muppicRecyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false


    }


    private fun show_popouwindow(url: String) {
        val popView: View = View.inflate(MyApplication.getContext(), R.layout.popouwindow_big_img, null)
        var show_img: ImageView = popView.findViewById(R.id.show_img)
        var iv_close: ImageView = popView.findViewById(R.id.iv_close)
        Glide.with(this).load(url).into(show_img)
        // 获取分辨率宽度
        val dm = DisplayMetrics()
        // getRealMetrics includes the system bar areas, so the popup spans the whole physical
        // screen.
        windowManager.defaultDisplay.getRealMetrics(dm)
        val width_screen = dm.widthPixels
        var height_screen = dm.heightPixels
        popupWindow = PopupWindow(popView, width_screen, height_screen)

        // A focusable popup takes key events, so the back key dismisses it.
        popupWindow!!.setFocusable(true)

        //设置背景颜色
        popupWindow!!.setBackgroundDrawable(ColorDrawable(Color.parseColor("#99000000")))
        //设置关闭按钮
        iv_close.setOnClickListener {
            popupWindow!!.dismiss();
            // Clearing the field after dismissing means the next preview builds a fresh popup.
            popupWindow = null;
        }
        popupWindow!!.setTouchable(true)
        popupWindow!!.setOutsideTouchable(true);
        // Both branches return false, so touches are never consumed here and are handled by the
        // popup as usual.
        popupWindow!!.setTouchInterceptor(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {

                if (null != popupWindow && popupWindow!!.isShowing()) {
                    return false;
                }
                return false;
            }

        })

        //设置动画
        val scaleAnimation = ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.duration = 500
        show_img.startAnimation(scaleAnimation);

        popupWindow!!.showAtLocation(window.decorView, Gravity.CENTER, 0, 0);

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Nothing changes when the picker is backed out of.
        if (resultCode == Activity.RESULT_CANCELED) {
            return
        }
        // The result list is read from data below, so a missing Intent ends here.
        if (data == null) {
            return
        }
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_IMAGE) {
            // 获取选择的图片
            // The picker was handed mResults and returns the whole selection, so it replaces the
            // pictures held.
            mResults = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT)
            Log.i("sad2123", mResults.toString())
            muppicRecyclerView?.let {
                val adapter = muppicRecyclerView.adapter as FeckBackUpPictureListAdapter
                // retainAll keeps only empty-string entries. The placeholder survives and the old
                // pictures are dropped before setData adds the new list.
                adapter.list.retainAll(listOf(""))
                adapter.setData(mResults, true)

            }
            // The list is rebuilt from mResults with at most the first three paths, in the
            // adapter's order, so that action 1 can remove the same index from every list.
            loaclpicuri.clear()
            // For an empty result, 0..-1 is an empty range and the list stays empty.
            for (index in 0.rangeTo(mResults.size - 1)) {
                if (mResults != null) {
                    if (loaclpicuri.size < 3) {
                        loaclpicuri.add(mResults[index]);

                    }

                }

            }

        }
    }


    private fun onFeckBack() {
        Log.i("aass111", picrooturl.toString())

        // A fresh millisecond timestamp, which postMsg also sends as Authorization-Timestamp.
        timestamp = System.currentTimeMillis().toString()
        // The signed text joins the device name, timestamp and version code with newlines, and the
        // endpoint path is passed alongside. The result is lowercased, joined to the token as
        // "token:signature" and Base64-encoded.
        val signature = HamcSha1Util.getSignature("android" + "\n" + timestamp + "\n" + AppUtils.getVersionCode(),"/problemFeedback/add")
        val lowerCase = signature.toLowerCase()
        val base64Encode: String? = Base64Util.base64Encode("$token:$lowerCase", "UTF-8")
        Authorization = base64Encode!!
        // Newlines are stripped because an encoder may wrap its output, and a header value must
        // stay on one line.
        Authorization = Authorization.replace("\n", "")

        // picrooturl holds the uploaded URLs in the order their responses arrived, which can
        // differ from the order the pictures were chosen.
        RetrofitWork.getRetrofit().create(ApiService::class.java).problemFeedbackAdd(postMsg(), AddFeckBackVo(picrooturl, et_content.text.toString(),feckid)
        ).enqueue(object : Callback<TipBean> {
            override fun onResponse(call: Call<TipBean>, response: Response<TipBean>) {
                // A response with no body is routed to onFailure, which closes the dialog and
                // shows the connection toast.
                if (response.body() == null) onFailure(call, Throwable("HTTP " + response.code()))
                response.body()?.let {
                    // Only the event SUCCESS counts, and then the screen closes after the
                    // thank-you toast. Otherwise the server's describe text is shown when it is
                    // not empty.
                    if (it.event == "SUCCESS") {
                        dismissProgressDialog()
                        ToastUtil.getInstance().showToast("感谢您的反馈！")
                        finish()

                    } else {
                        if (it.describe != "") {
                            showToastMsg(it.describe)
                        }
                        dismissProgressDialog()
                    }
                }

            }

            override fun onFailure(call: Call<TipBean>, t: Throwable) {
                dismissProgressDialog()
                Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT).show()
            }
        })


    }

    /**
     * pictureCount is the total number of images, and each image asks for its own STS token.
     */
    private fun onOssToken(imageUri: String, pictureCount: Int) {
        // Called once per picture, so the progress dialog is shown again for each request.
        showProgressDialog("正在提交...")

        timestamp = System.currentTimeMillis().toString()
        // Signing works as in onFeckBack but over the "/sts/oss" path. Each call signs and builds
        // its headers right away, so the shared fields only need to hold one request's values at a
        // time.
        val signature = HamcSha1Util.getSignature("android" + "\n" + timestamp + "\n" + AppUtils.getVersionCode().toString(),"/sts/oss")
        val lowerCase = signature.toLowerCase()
        val base64Encode: String? = Base64Util.base64Encode("$token:$lowerCase", "UTF-8")
        Authorization = base64Encode!!
        Authorization = Authorization.replace("\n", "")
        RetrofitWork.getRetrofit().create(ApiService::class.java).getoss(postMsg(), SystemVo()
        ).enqueue(object : Callback<OssBean> {
            override fun onResponse(call: Call<OssBean>, response: Response<OssBean>) {
                if (response.body() == null) onFailure(call, Throwable("HTTP " + response.code()))
                response.body()?.let {
                    if (it.event == "SUCCESS") {
                        // The URL is recorded before the upload and removed again if the upload
                        // fails.
                        picrooturl.add("${it.data.domain}${it.data.key!!}")
                        Log.i("rescource", picrooturl.toString())
                        // A new client is built for each picture, using the temporary key, secret,
                        // security token and endpoint from this response.
                        val aliOSS = AliOSS()
                        aliOSS.init(it.data.accessKeyId, it.data.accessKeySecret, it.data.securityToken, it.data.endpoint)
                        // up returns a Boolean. When it is true, the check below compares the
                        // count of recorded URLs with pictureCount.
                        when (aliOSS.up(imageUri, it.data.bucket, it.data.key)) {
                            true -> {
                                Log.i("aass", pictureCount.toString())
                                Log.i("aass", picrooturl.size.toString())
                                Log.i("aass", picrooturl.toString())

                                // The feedback is sent once the count reaches pictureCount. For
                                // example, with 3 images the third successful response triggers onFeckBack.
                                if (picrooturl.size == pictureCount) {
                                    Log.i("aass222", picrooturl.toString())
                                    onFeckBack()


                                }

                            }
                            false -> {
                                // Removing the URL keeps the count below pictureCount, so this
                                // attempt never reaches onFeckBack even if the other pictures
                                // upload.
                                picrooturl.remove("${it.data.domain}${it.data.key!!}")
                                ToastUtil.getInstance().showToast("提交失败")
                                dismissProgressDialog()

                            }
                        }
                    } else {
                        if (it.describe != "") {
                            showToastMsg(it.describe)
                        }
                        // A non-SUCCESS event closes the dialog, but requests for the other
                        // pictures keep running.
                        dismissProgressDialog()
                    }
                }

            }

            override fun onFailure(call: Call<OssBean>, t: Throwable) {
                dismissProgressDialog()

                Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Builds the header map from the current Authorization and timestamp fields, so it has to be
     * called after both are set for the same request. The device, language and other headers are
     * fixed.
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


}
