/*
 * Bottom share dialog that requests share details from the server when it is created, with a
 * signed header set. It stores the returned link, title, text and logo in its fields and passes
 * them to ShareFileUtil when one of four share icons is tapped. The request runs asynchronously
 * through Retrofit's enqueue, so the fields keep their empty defaults until the response arrives,
 * and a tap before then shares empty strings. selectShare must set timestamp and Authorization
 * before postMsg copies them into the headers.
 */
package com.soldevex.yyzh.ui.dailog

import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.soldevex.yyzh.R
import com.soldevex.yyzh.data.ApiService
import com.soldevex.yyzh.data.bean.ShareAppBean
import com.soldevex.yyzh.data.bean.TaskIdVo
import com.soldevex.yyzh.data.remote.RetrofitWork
import com.soldevex.yyzh.listener.OnClickListener
import com.soldevex.yyzh.manage.MyApplication
import com.soldevex.yyzh.utils.AppUtils
import com.soldevex.yyzh.utils.Base64Util
import com.soldevex.yyzh.utils.HamcSha1Util
import com.soldevex.yyzh.utils.ShareFileUtil
import java.util.HashMap
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ShareAppDialog(activity: Activity, themeResId: Int, val listener: OnClickListener) :
    Dialog(activity, themeResId) {
    var activity: Activity = activity
    var Authorization: String = ""
    var timestamp: String = ""
    /**
     * The token is read once, when the dialog is constructed, so a later change to the stored
     * token does not reach this instance.
     */
    var token = AppUtils.getString("token", "")
    var url = ""
    var title = ""
    var content = ""
    var pic = ""
    var bitmap:Bitmap?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dailog_share_app)
        initView()
    }

    private fun initView() {
       // The request is started first, so it runs while the window is configured and the icons are
       // bound, and its result fills url, title, content and pic later.
       selectShare()
        initDialog()
        initevent()

    }

    private fun initDialog() {
        window!!.setGravity(Gravity.BOTTOM)
        window!!.setWindowAnimations(R.style.picker_view_slide_anim)
        setCanceledOnTouchOutside(true)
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
        findViewById<ImageView>(R.id.iv_friend).setOnClickListener {
   // Each share helper gets the field values as they stand at tap time, not as they were when the
   // dialog opened.
   ShareFileUtil.QQShareSession(url,title,content,activity,pic)
            dismiss()
        }
        findViewById<ImageView>(R.id.iv_qq_zone).setOnClickListener {
            ShareFileUtil.QQShareZone(url,title,content,activity,pic)
            dismiss()
        }
        findViewById<ImageView>(com.soldevex.newyyzh2.R.id.iv_wecat).setOnClickListener {
            // The integer picks the target passed to WXWebpageShare: 2 for the iv_wecat icon and 1
            // for iv_pyq.
            ShareFileUtil.WXWebpageShare(url,title,content,activity,2,pic)
            dismiss()        }
        findViewById<ImageView>(R.id.iv_pyq).setOnClickListener {
            ShareFileUtil.WXWebpageShare(url,title,content,activity,1,pic)
            dismiss()
        }
    }

    private fun copyInviteCode(code: String) {
        //获取剪贴板管理器：
        val  clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // 创建普通字符型ClipData
        val mClipData = ClipData.newPlainText("Label", code)
        // 将ClipData内容放到系统剪贴板里。
        clipboard.setPrimaryClip(mClipData)
    }
    private fun selectShare() {
        var api = RetrofitWork.retrofit.create(ApiService::class.java)
        // The timestamp is kept in a field so that the signed string and the
        // Authorization-Timestamp header carry the same value.
        timestamp = System.currentTimeMillis().toString()
        // Sign "device\ntimestamp\nversion" and build the Authorization header from token and signature
        val stringBuffer = StringBuffer()
        stringBuffer.append("android\n$timestamp\n${AppUtils.getVersionCode()}")
        val signature = HamcSha1Util.getSignature(stringBuffer.toString(), "/system/selectShare")
        val lowerCaseSign = signature.toLowerCase()
        // The header value is Base64 of "token:lowercase-signature", for example "abc:3f2a…" for
        // token abc.
        Authorization = Base64Util.base64Encode("$token:$lowerCaseSign", "UTF-8")
        // Line breaks that the encoder may insert are removed, so the value stays a single header
        // line.
        Authorization = Authorization.replace("\n", "")
        // postMsg runs here, after Authorization and timestamp are set, and the body is a TaskIdVo
        // built with its defaults.
        api.selectShare(postMsg(), TaskIdVo()).enqueue(object : Callback<ShareAppBean> {
            override fun onFailure(call: Call<ShareAppBean>, t: Throwable) {
                // On a network failure only a short toast is shown, and all fields keep their
                // empty values.
                Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT).show()
            }

            override fun onResponse(call: Call<ShareAppBean>, response: Response<ShareAppBean>) {
                // A null body, as on an error status, is ignored without any message.
                val bean = response.body()
                if (bean!=null) {
                    if (bean!!.event.equals("SUCCESS")) {
                        // Each nullable field replaces its default only when present, so a missing
                        // value leaves an empty string.
                        if (bean!!.data.shareUrl != null) {
                            url = bean!!.data.shareUrl!!
                        }
                        if (bean!!.data.shareTitle != null) {
                            title = bean!!.data.shareTitle!!
                        }
                        if (bean!!.data.shareContent != null) {
                            content = bean!!.data.shareContent!!
                        }
                        if (bean!!.data.shareLogo != null) {
                            pic = bean!!.data.shareLogo!!
                            Log.i("asdasd",pic)
                        }
                        bitmap = ShareFileUtil.returnBitMap(url)
                    } else if (!bean.describe.equals("")) {
                        Toast.makeText(MyApplication.getContext(), bean.describe, Toast.LENGTH_SHORT).show()
                    }
                }

            }

        })
    }

    /**
     * Reads the Authorization and timestamp fields, so it yields empty header values if called
     * before selectShare fills them.
     */
    private fun postMsg(): Map<String, String> {
        val map: MutableMap<String, String> = HashMap()
        map["Authorization"] = Authorization
        map["Authorization-Device"] = "android"
        map["Authorization-Version"] = AppUtils.getVersionCode().toString()
        map["Authorization-Timestamp"] = timestamp
        map["Accept-Language"] = "zh-CN"
        map["from"] = "Oppo"
        return map
    }

}
