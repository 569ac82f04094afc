/*
 * Takes a link the user types, checks it, and posts it to an upload endpoint with signed headers.
 * On success it opens ResultActicity with the returned task id and closes itself. Control runs
 * from the button handler to upurl and then to postMsg. upurl writes the timestamp and
 * Authorization fields before postMsg reads them into headers, so those fields must be set before
 * the map is built. The token is read once, when the activity object is created.
 */
package com.soldevex.yyzh.ui.main.home.text

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import com.soldevex.yyzh.R
import com.soldevex.yyzh.base.BaseActivity
import com.soldevex.yyzh.data.ApiService
import com.soldevex.yyzh.data.bean.SpeekBean
import com.soldevex.yyzh.data.bean.urlVo
import com.soldevex.yyzh.data.remote.RetrofitWork
import com.soldevex.yyzh.manage.MyApplication
import com.soldevex.yyzh.ui.main.home.mp3.ResultActicity
import com.soldevex.yyzh.utils.AppUtils
import com.soldevex.yyzh.utils.Base64Util
import com.soldevex.yyzh.utils.HamcSha1Util
import com.soldevex.yyzh.utils.ToastUtil
import com.soldevex.yyzh.utils.Utils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UrlTransActicity : BaseActivity(){
    var Authorization=""//钥匙
    var timestamp =""//时间戳
    /**
     * Read at construction, so a token stored later is not seen by this instance.
     */
    var token=AppUtils.getString("token", "")
    var Tag="Mp3TransActicity"//标签

    override fun initViews() {
        initToolBar()
    }

    private fun initToolBar() {
        findViewById<ImageView>(R.id.ivBack).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }
        findViewById<ImageView>(R.id.ivBack).setImageResource(R.drawable.title_back)
        findViewById<TextView>(R.id.mTvTitle).text = "链接识别"
        findViewById<TextView>(R.id.mTvTitle).setTextColor(Color.parseColor("#ffffff"))
        findViewById<View>(R.id.mToolBarContainer).setBackgroundResource(R.drawable.shape_bar_bg)
        findViewById<ConstraintLayout>(R.id.cl_change_btn).setOnClickListener {
            // Checks run in order: empty text, then "http" appearing anywhere in the text, then
            // the double-click guard. So "xhttpy" passes, and invalid input still shows its toast
            // even on fast repeat taps.
            if (findViewById<EditText>(R.id.et_url).text.toString().equals(""))
            {
                ToastUtil.getInstance().showToast("内容链接为空")
                return@setOnClickListener
            }
            if (!findViewById<EditText>(R.id.et_url).text.toString().contains("http"))
            {
                ToastUtil.getInstance().showToast("请输入正确的文件地址")
                return@setOnClickListener
            }
            if (Utils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            upurl( findViewById<EditText>(R.id.et_url).text.toString())

        }
    }

    private fun upurl(url: String) {
        // Milliseconds as a string. The same value goes into the signed key and the
        // Authorization-Timestamp header, so the two agree.
        timestamp = System.currentTimeMillis().toString()
        // Three lines joined by newlines, for example "android\n1700000000000\n12" for version
        // code 12.
        val key = "android\n" + timestamp + "\n" +
                AppUtils.getVersionCode();
        // Signs the key together with the request path, lowercases the result, then Base64-encodes
        // "token:signature". For example, token "abc" and signature "f0" encode "abc:f0".
        Authorization = HamcSha1Util.getSignature(key, "/fileConver/uploadFileConver");
        Authorization = Authorization.toLowerCase()
        Authorization = Base64Util.base64Encode("$token:$Authorization", "UTF-8")
        // Any newline in the encoded text is removed so it fits in one header value.
        Authorization=Authorization.replace("\n","")
        // postMsg() is evaluated here, after Authorization and timestamp are set above.
        RetrofitWork.retrofit.create(ApiService::class.java)
            .uploadFileConver(postMsg(),urlVo(url))
            .enqueue(object : Callback<SpeekBean> {
                override fun onResponse(
                    call: Call<SpeekBean>,
                    response: Response<SpeekBean>
                ) {
                    val bean = response.body()
                    if (response.body() != null) {
                        // Only the event "SUCCESS" counts. In that case data is treated as the
                        // task id and must be non-null.
                        if (bean!!.event.equals("SUCCESS"))
                        {
                            dismissProgressDialog()
                            taskid=bean.data!!
                            startActivity(  Intent(MyApplication.getContext(), ResultActicity::class.java).putExtra("taskId",taskid))
                            finish()
                        }
                        else if (!bean.describe.equals(""))
                        {
                            showToastMsg(bean.describe)
                        }
                    }
                }
                // Runs on network or conversion failure. It hides the progress dialog and shows a
                // fixed message.
                override fun onFailure(call: Call<SpeekBean>, t: Throwable) {
                    dismissProgressDialog()
                    Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT).show()
                }
            })
    }
    private var taskid=""//结果id
    /**
     * Builds the per-request headers from the fields set in upurl, plus fixed device, version and
     * language values.
     */
    private fun postMsg(): Map<String, String> {
        val params = HashMap<String, String>()
        params["Authorization"] = Authorization
        params["Authorization-Device"] = "android"
        params["Authorization-Version"] = AppUtils.getVersionCode().toString()
        params["Authorization-Timestamp"] = timestamp
        params["Accept-Language"] = "zh-CN"
        params["from"]="Oppo"
        return params
    }
    override fun getViewLayoutId(): Int = R.layout.activity_mp3_url
}
