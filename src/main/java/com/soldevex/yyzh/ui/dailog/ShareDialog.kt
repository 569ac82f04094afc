/*
 * Bottom-sheet share dialog for one exported file: on creation it starts two signed asynchronous
 * requests, one fetching share settings whose logo lands in pic, and one fetching temporary
 * storage credentials, uploading the file at fileuri and storing its public address in url. Each
 * request builder first writes the shared Authorization and timestamp fields, then calls postMsg,
 * which reads them into a header map. The map is built before enqueue, so the later request may
 * overwrite both fields. The buttons read url and pic when clicked, so they see empty strings
 * until the matching callback has succeeded.
 */
package com.soldevex.yyzh.ui.dailog

import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.soldevex.yyzh.R
import com.soldevex.yyzh.data.ApiService
import com.soldevex.yyzh.data.bean.OssBean
import com.soldevex.yyzh.data.bean.ShareAppBean
import com.soldevex.yyzh.data.bean.SystemVo
import com.soldevex.yyzh.data.bean.TaskIdVo
import com.soldevex.yyzh.data.oss.AliOSS
import com.soldevex.yyzh.data.remote.RetrofitWork
import com.soldevex.yyzh.listener.OnClickListener
import com.soldevex.yyzh.manage.MyApplication
import com.soldevex.yyzh.ui.main.home.text.ShareActicity
import com.soldevex.yyzh.utils.AppUtils
import com.soldevex.yyzh.utils.Base64Util
import com.soldevex.yyzh.utils.HamcSha1Util
import com.soldevex.yyzh.utils.ShareFileUtil
import com.soldevex.yyzh.utils.ToastUtil

import java.util.HashMap

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 分享弹窗
 */
class ShareDialog constructor(
    val fileuri: String,
    var filename: String,
    var activity: Activity,
    themeResId: Int,
    val listener: OnClickListener
) :
    Dialog(activity, themeResId) {

    /**
     * Base64 credential sent as the Authorization header; rebuilt by each request builder just
     * before postMsg reads it.
     */
    var Authorization: String = ""
    /**
     * Milliseconds as text; it goes into both the signed string and the timestamp header, so the
     * two always match for one request.
     */
    var timestamp: String = ""
    /**
     * Read once when the dialog is constructed; a token saved later is not seen by this instance.
     */
    var token = AppUtils.getString("token", "")
    /**
     * Public address of the uploaded file, set only when the upload succeeds; the link, code and
     * copy buttons all pass this value.
     */
    var url: String = ""
    var title: String = ""
    var content: String = ""
    /**
     * Share logo from the share settings, passed to the zone and link shares as their image.
     */
    var pic: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dailog_share)
        // Runs before initView, so the settings request is enqueued, with its headers already
        // captured, before the upload request overwrites Authorization and timestamp.
        selectShare()
        initView()
    }

    private fun initView() {
        // Starts the upload at once, so url can be ready by the time the user taps a button.
        onOssToken(fileuri)
        initDialog()
        initevent()
    }

    /**
     * 初始化弹窗（设置默认属性）
     */
    private fun initDialog() {
        // Pins the dialog to the screen bottom with a slide animation; with zero decor padding and
        // the width set below, it spans the full screen width.
        window!!.setGravity(Gravity.BOTTOM)
        window!!.setWindowAnimations(R.style.picker_view_slide_anim)
        setCanceledOnTouchOutside(true) //设置点击外部控件，是否自动 隐藏对话框
        window!!.decorView.setPadding(0, 0, 0, 0)

        val lp = window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.attributes = lp

    }

    private fun initevent() {
        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }
        // Q-Q-好友
        findViewById<ImageView>(R.id.iv_friend).setOnClickListener {
            // Friend and chat shares send the local file itself, so they work even before url is
            // set.
            ShareFileUtil.shareImageToQQ(context, fileuri)
            dismiss()
        }

        //Q-Q空间分享
        findViewById<ImageView>(R.id.iv_qq_zone).setOnClickListener {
            // Link-style share using the uploaded url and the settings logo; both are empty if
            // their requests have not yet succeeded.
            ShareFileUtil.QQShareZone(url, filename, "导出文件", activity, pic)
            dismiss()
        }
        //微信-好友
        findViewById<ImageView>(com.soldevex.newyyzh2.R.id.iv_wecat).setOnClickListener {
            ShareFileUtil.shareImageToWeChat(context, fileuri)
            dismiss()
        }
        //微信朋友圈-链接分享
        findViewById<ImageView>(R.id.iv_pyq).setOnClickListener {
            ShareFileUtil.WXWebpageShare(url, filename, "导出文件", activity, 1, pic)
            dismiss()
        }

        // Only shows the local path and leaves the dialog open, unlike every other button.
        findViewById<ImageView>(R.id.iv_save_bd).setOnClickListener {
            ToastUtil.getInstance().showToast("文件保存地址：$fileuri")
        }
        //生成二维吗
        findViewById<ImageView>(R.id.iv_crode).setOnClickListener {
            // The code and link buttons open the same screen; only the title extra differs.
            activity.startActivity(
                Intent(MyApplication.getContext(), ShareActicity::class.java)
                    .putExtra("url", url)
                    .putExtra("title", "生成二维码")
            )
            dismiss()
        }
        //生成链接  和 二维码同样用分享界面显示
        findViewById<ImageView>(R.id.iv_crurl).setOnClickListener {
            activity.startActivity(
                Intent(MyApplication.getContext(), ShareActicity::class.java)
                    .putExtra("url", url)
                    .putExtra("title", "链接")
            )
            dismiss()
        }

        findViewById<ImageView>(R.id.iv_copy_url).setOnClickListener {
            // The toast shows before the copy, and an empty url is copied as-is.
            ToastUtil.getInstance().showToast("链接已复制")
            copyInviteCode(url)
            dismiss()
        }
    }

    //复制
    private fun copyInviteCode(code: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Puts the text on the system clipboard as plain text, replacing any current clip.
        val mClipData = ClipData.newPlainText("Label", code)
        clipboard.primaryClip = mClipData
    }

    /**
     * 文件上传
     */
    private fun onOssToken(filePath: String) {
        // The signed string is platform, timestamp and version code joined by newlines, e.g.
        // timestamp 1000 and version 5 give "android\n1000\n5"; it is signed together with the
        // endpoint path.
        timestamp = System.currentTimeMillis().toString()
        val sign = "android\n${
            timestamp
        }\n${AppUtils.getVersionCode()}"

        val uri = "/sts/oss"
        val signature = HamcSha1Util.getSignature(sign, uri)
        var lowerCaseSign = signature.toLowerCase()
        // Credentials take the form token:lowercase-signature, e.g. "abc:9f0e"; they are Base64
        // encoded and any line breaks from the encoder are removed so the header stays on one
        // line.
        var credentials = token + ":" + lowerCaseSign
        Authorization = Base64Util.base64Encode(credentials, "UTF-8")
        Authorization = Authorization.replace("\n", "")
        var systemVo = SystemVo()
        val call: Call<OssBean> =
            RetrofitWork.getRetrofit().create(ApiService::class.java).getoss(postMsg(), systemVo)
        call.enqueue(object : Callback<OssBean> {
            override fun onResponse(call: Call<OssBean>, response: Response<OssBean>) {
                var body = response.body()
                if (response.body() != null) {
                    // Anything but the SUCCESS event falls through to showing the server's
                    // describe text, if it is not empty.
                    if (body!!.event.equals("SUCCESS")) {
                        var aliOSS = AliOSS()
                        aliOSS.init(
                            body.data.accessKeyId,
                            body.data.accessKeySecret,
                            body.data.securityToken,
                            body.data.endpoint
                        )
                        // Uploads with the short-lived keys just returned; the result decides
                        // whether url is set.
                        val flag = aliOSS.up(filePath, body.data.bucket, body.data.key)
                        if (flag) {
                            // Plain concatenation with no separator added, so domain "d/" and key
                            // "k.png" give "d/k.png".
                            url = body.data.domain + body.data.key!!
                        } else {
                            ToastUtil.getInstance().showToast("文件资源异常")
                        }
                    } else {
                        if (!body!!.describe.equals("")) {
                            ToastUtil.getInstance().showToast(body.describe)
                        }
                    }
                }
            }

            override fun onFailure(call: Call<OssBean>, t: Throwable) {
                // Network failure only shows a toast; url stays as it was.
                Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * 获取分享内容
     */
    private fun selectShare() {
        // Same signing scheme as the upload request, but with this endpoint path, so the two
        // signatures differ.
        timestamp = System.currentTimeMillis().toString()
        val sign = "android\n${
            timestamp
        }\n${AppUtils.getVersionCode()}"

        val uri = "/system/selectShare"
        var signature = HamcSha1Util.getSignature(sign, uri)
        var lowerCaseSign = signature.toLowerCase()
        var credentials = token + ":" + lowerCaseSign

        Authorization = Base64Util.base64Encode(credentials, "UTF-8")
        Authorization = Authorization.replace("\n", "")
        var taskIdVo = TaskIdVo()

        val call: Call<ShareAppBean> =
            RetrofitWork.getRetrofit().create(ApiService::class.java)
                .selectShare(postMsg(), taskIdVo)
        call.enqueue(object : Callback<ShareAppBean> {
            override fun onResponse(call: Call<ShareAppBean>, response: Response<ShareAppBean>) {
                var body = response.body()
                if (response.body() != null) {
                    if (body!!.event.equals("SUCCESS")) {
                        // pic is only replaced when the server sends a logo; otherwise it keeps
                        // its previous value.
                        if (body!!.data.shareLogo != null) {
                            pic = body!!.data.shareLogo!!
                            Log.i("asdasd", pic)
                        }
                    } else {
                        if (body!!.describe.equals("")) {

                        }
                    }
                }
            }

            override fun onFailure(call: Call<ShareAppBean>, t: Throwable) {
                Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT).show()
            }
        })

    }

    //headers
    private fun postMsg(): MutableMap<String, String> {
        // Builds the request headers from the Authorization and timestamp fields as they stand at
        // call time, so callers must set both first.
        var map: MutableMap<String, String> = HashMap()
        map["Authorization"] = Authorization
        map["Authorization-Device"] = "android"//android/ios
        map["Authorization-Version"] = AppUtils.getVersionCode().toString()
        map["Authorization-Timestamp"] = timestamp
        map["Accept-Language"] = "zh-CN"
        map["from"] = "Oppo"
        return map
    }
}
