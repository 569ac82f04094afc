/*
 * Fetches the transcribed text of an audio or video conversion task, whose taskId comes from the
 * launching intent, and shows it in an editable field with a live character count. initViews fixes
 * one timestamp-based file name, wires the toolbar buttons, then calls requestResult.
 * requestResult signs the call, and postMsg sends that signature and its timestamp as headers.
 * While the server reports the task as still running, the same task is requested again every three
 * seconds until a final event arrives. Saving, exporting and a successful result all write the
 * current text to the same file under filepath, so they share filepath and filename.
 */
package com.soldevex.yyzh.ui.main.home.mp3

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.os.Environment
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Toast

import com.hwangjr.rxbus.RxBus
import com.soldevex.yyzh.R
import com.soldevex.yyzh.base.BaseActivity
import com.soldevex.yyzh.data.ApiService
import com.soldevex.yyzh.data.bean.SpeekBean
import com.soldevex.yyzh.data.bean.TaskIdVo
import com.soldevex.yyzh.data.remote.RetrofitWork
import com.soldevex.yyzh.listener.OnClickListener
import com.soldevex.yyzh.manage.MyApplication
import com.soldevex.yyzh.ui.dailog.InputDialog
import com.soldevex.yyzh.ui.dailog.ShareDialog
import com.soldevex.yyzh.utils.AppUtils
import com.soldevex.yyzh.utils.Base64Util
import com.soldevex.yyzh.utils.FileUtils
import com.soldevex.yyzh.utils.HamcSha1Util
import com.soldevex.yyzh.utils.ShareFileUtil
import com.soldevex.yyzh.utils.ToastUtil
import com.soldevex.yyzh.utils.Utils

import java.io.File

import kotlinx.android.synthetic.main.acticity_trans_result.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResultActicity : BaseActivity() {

    //    存储路径
    var token = AppUtils.getString("token", "")
    /**
     * Folder directly under the external storage root; it ends with a slash, so
     * "$filepath$filename.txt" needs no separator.
     */
    val filepath = Environment.getExternalStorageDirectory().toString() + "/yyzh1/"

    /**
     * Set once in initViews from the current time in seconds, so within one screen the result
     * write, every save and every export target the same file name.
     */
    var filename = ""
    override fun initViews() {
        initToolBar()
        filename = AppUtils.getStrTime11((System.currentTimeMillis() / 1000).toString())

        // Only the first request takes taskId from here; poll reads the same extra again for each
        // retry.
        val taskId = intent.getStringExtra("taskId")

        //     识别
        requestResult(taskId)
    }

    private fun initToolBar() {
        ivBack.visibility = View.VISIBLE
        ivBack.setOnClickListener {
            finish()
        }
        ivBack.setImageResource(R.drawable.title_back)
        mTvTitle.text = "音、视频转文字"
        mTvTitle.setTextColor(Color.parseColor("#ffffff"))
        mToolBarContainer.setBackgroundResource(R.drawable.shape_bar_bg)


        tv_to_save.setOnClickListener {

            // An empty field shows a toast instead of opening the dialog, so no empty file is ever
            // written through save.
            if (result_text.text.toString() == "") {
                ToastUtil.getInstance().showToast("文本内容为空")
            } else {

                InputDialog(this,
                    R.style.DialogStyle, object : OnClickListener {
                        override fun click(type: Int, value: Any) {
                            // Type 1 is the confirm case of the dialog; its value is taken as the
                            // new file name without extension.
                            if (type == 1) {
                                var name = value as String
                                ToastUtil.getInstance().showToast("文件保存路径$filepath")
                                //直接刪除原有的重新写入
                                FileUtils.deleteFile(File("$filepath$filename.txt"))
                                FileUtils.writeTxtToFile(
                                    result_text.text.toString(),
                                    filepath, "$filename.txt"
                                )
                                // The text is first written under the timestamp name and then
                                // moved to the chosen name plus ".txt", so after a save only the
                                // renamed file holds it until the next write.
                                renameFile("$filepath$filename.txt", "$filepath$name.txt")
                            }
                        }
                    }).show()
            }


        }


        tv_to_export.setOnClickListener {
            // Rapid repeat taps are ignored so one share dialog and one file write happen per tap
            // burst.
            if (!Utils.isFastDoubleClick()) {
                if (result_text.text.toString() == "") {
                    ToastUtil.getInstance().showToast("分享内容不能为空")
                } else {
                    //将获取的文本转化成文件
                    FileUtils.deleteFile(File("$filepath$filename.txt"))

                    FileUtils.writeTxtToFile(
                        result_text.text.toString(),
                        filepath, "$filename.txt"
                    )
                    // The dialog gets the file path and base name; of its callbacks only type 2 is
                    // acted on here, passing its value as the path to share, and other types do
                    // nothing.
                    ShareDialog("$filepath$filename.txt", filename, this, R.style.DialogStyle,
                        object : OnClickListener {
                            override fun click(type: Int, value: Any) {
                                when (type) {
                                    // qq分享
                                    2 -> ShareFileUtil.QQShareZone(
                                        value as String,
                                        filename,
                                        "导出文件",
                                        this@ResultActicity,
                                        null
                                    )
                                }

                            }
                        }).show()
                }
            }

        }

        tv_to_fy.setOnClickListener {

            if (result_text.text.toString() == "") {
                ToastUtil.getInstance().showToast("识别内容为空")
            } else if (!Utils.isFastDoubleClick()) {
                copyToClipboard(result_text.text.toString())
            }
        }

        result_text.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

            override fun onTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

            // Runs after every edit, including the setText on a successful result; for example,
            // text "abc" shows 3字符.
            override fun afterTextChanged(editable: Editable?) {
                tv_text_size.text = "${result_text.text.toString().length}字符"
            }
        })

    }

    /**
     * 复制到剪切板
     */
    private fun copyToClipboard(text: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("Label", text)
        // Assigning primaryClip replaces whatever the clipboard held before.
        clipboard.primaryClip = clipData
        ToastUtil.getInstance().showToast("复制成功")
    }

    /**
     * 重命名文件
     */
    fun renameFile(oldPath: String, newPath: String) {
        // Either path empty means the method returns without touching any file.
        if (TextUtils.isEmpty(oldPath)) {
            return
        }
        if (TextUtils.isEmpty(newPath)) {
            return
        }
        val oldFile = File(oldPath)
        val newFile = File(newPath)
        oldFile.renameTo(newFile)
    }

    override fun getViewLayoutId(): Int {
        return R.layout.acticity_trans_result
    }

    var Authorization = ""
    var timestamp = ""

    private fun requestResult(taskId: String) {
        // Each retry shows the dialog again; it is dismissed only on SUCCESS, UNAUTHORIZED, any
        // other event, or a network failure, so it stays up through STATUS_RUNNING polls.
        showProgressDialog("正在识别...")
        // Stored in a field so postMsg sends exactly the timestamp that goes into the signature
        // below.
        timestamp = System.currentTimeMillis().toString()

        // The signed string joins "android", the timestamp and the version code with newlines, and
        // the request path is passed as the second argument.
        val sign: String = HamcSha1Util.getSignature(
            "android" +
                    "\n" +
                    timestamp +
                    "\n" +
                    "${AppUtils.getVersionCode()}", "/fileConver/getFileResult"
        )
        // The lowercased signature is joined to the token as "token:sign" and Base64-encoded for
        // the Authorization header.
        val lowerSign = sign.toLowerCase()
        Authorization = Base64Util.base64Encode("$token:${lowerSign}", "UTF-8")
        // Any newline in the encoded value is removed, since a header value must stay on one line.
        Authorization = Authorization.replace("\n", "")


        // postMsg is called here, after Authorization and timestamp are set, so the headers carry
        // this request's signature.
        RetrofitWork.getRetrofit().create(ApiService::class.java)
            .getFileResult(postMsg(), TaskIdVo(taskId)).enqueue(object : Callback<SpeekBean> {
                override fun onResponse(
                    call: Call<SpeekBean>,
                    response: Response<SpeekBean>
                ) {
                    val speekBean = response.body()

                    // A missing body leads to no branch at all, so nothing on screen changes.
                    if (response.body() != null) {
                        if (speekBean!!.event == "SUCCESS") {
                            dismissProgressDialog()
                            result_text.setText(speekBean.data)
                            // The count is set directly here as well, the same length the text
                            // watcher shows.
                            tv_text_size.text = "${speekBean.data!!.length}字符"
                            Log.i("aasssuccs", speekBean.data)
                            // The fresh result is saved under the timestamp name, the same file
                            // that save and export later rewrite.
                            FileUtils.writeTxtToFile(speekBean.data, filepath, "$filename.txt")

                        } else if (speekBean.event == "STATUS_RUNNING") {
                            // While the task is still running this shows the server's message, if
                            // any, and requests again with the same taskId three seconds later,
                            // without holding up the screen, so each retry signs with a fresh
                            // timestamp.
                            if (speekBean.describe != "") {
                                showToastMsg(speekBean.describe)
                            }
                            result_text.postDelayed(poll, 3000)
                        } else if (speekBean.event == "UNAUTHORIZED") {
                            dismissProgressDialog()
                            // Broadcasts the "unlogin" event with the "selecttype" tag on RxBus
                            // for whatever subscribes to it.
                            RxBus.get().post("selecttype", "unlogin")
                        } else {
                            dismissProgressDialog()

                            if (speekBean.describe != "") {
                                showToastMsg(speekBean.describe)
                            }
                        }
                    }


                }

                override fun onFailure(call: Call<SpeekBean>, t: Throwable) {
                    dismissProgressDialog()
                    // The application context is used for this toast rather than the activity.
                    Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT)
                        .show()
                }
            })
    }

    // The next request for a running task; a closed screen asks no more.
    private val poll = Runnable { requestResult(intent.getStringExtra("taskId")) }

    override fun onDestroy() {
        result_text.removeCallbacks(poll)
        super.onDestroy()
    }

    /**
     * These headers are built once per request. Authorization-Timestamp must be the same timestamp
     * that was signed in requestResult.
     */
    private fun postMsg(): Map<String, String> {
        // All six headers are rebuilt on each call, so every poll sends its own new timestamp and
        // signature.
        val map: MutableMap<String, String> = HashMap()
        map["Authorization"] = Authorization
        map["Authorization-Device"] = "android"
        map["Authorization-Version"] = "${AppUtils.getVersionCode()}"
        map["Authorization-Timestamp"] = timestamp
        map["Accept-Language"] = "zh-CN"
        map["from"] = "Oppo"
        return map
    }
}
