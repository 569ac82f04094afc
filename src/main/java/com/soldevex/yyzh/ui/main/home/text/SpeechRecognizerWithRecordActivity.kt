/*
 * Recording, recognition, saving and duration accounting run as a chain of callbacks. initViews
 * shows the stored remaining duration and fetches a speech token. When the token arrives, a
 * TransAsrClient is built with the key of the current model and a listener that routes only final
 * results to showResult. Start asks the server in isConversion whether duration remains, and
 * startRecord runs only on SUCCESS. Stop ends the capture, and the final result is shown, saved
 * and then charged through reduceLength, which stores the new duration and redraws it. Every
 * request calls sign first, because postMsg builds its headers from the Authorization and
 * timestamp fields that sign sets.
 */
package com.soldevex.yyzh.ui.main.home.text

import android.graphics.Color
import android.os.Environment
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.baidu.translate.asr.OnRecognizeListener
import com.baidu.translate.asr.TransAsrClient
import com.baidu.translate.asr.TransAsrConfig
import com.baidu.translate.asr.data.Language
import com.baidu.translate.asr.data.RecognitionResult
import com.hwangjr.rxbus.RxBus
import com.soldevex.yyzh.R
import com.soldevex.yyzh.base.BaseActivity
import com.soldevex.yyzh.data.ApiService
import com.soldevex.yyzh.data.bean.IsVipBean
import com.soldevex.yyzh.data.bean.SpeekBean
import com.soldevex.yyzh.data.bean.SystemVo
import com.soldevex.yyzh.data.bean.TipBean
import com.soldevex.yyzh.data.bean.isConversionVo
import com.soldevex.yyzh.data.remote.RetrofitWork
import com.soldevex.yyzh.listener.OnClickListener
import com.soldevex.yyzh.manage.MyApplication
import com.soldevex.yyzh.ui.dailog.ChooseLanguageDialog
import com.soldevex.yyzh.utils.AppUtils
import com.soldevex.yyzh.utils.Base64Util
import com.soldevex.yyzh.utils.FileUtils
import com.soldevex.yyzh.utils.FileUtilsToQ
import com.soldevex.yyzh.utils.HamcSha1Util
import com.soldevex.yyzh.utils.Utils

import java.io.File

import kotlinx.android.synthetic.main.activity_speech_recognizer.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * One-sentence recognition: start records the microphone, stop sends the sentence for
 * recognition in the chosen model's language. The text is shown and saved as <time>.txt beside
 * <time>.pcm and <time>.wav under /yyzh1/, and its length is taken off the remaining duration.
 */
open class SpeechRecognizerWithRecordActivity : BaseActivity() {
    /**
     * Rebuilt by sign before each request: the signature is prefixed with the token and a colon,
     * Base64-encoded and stripped of newlines, then sent by postMsg as the Authorization header.
     */
    var Authorization = ""//钥匙
    /**
     * Milliseconds string; it goes into the signed key and into the Authorization-Timestamp
     * header, so both must come from the same sign call.
     */
    var timestamp = ""//时间戳
    /**
     * Read once when the activity object is constructed, so a token stored later is not seen by
     * this screen.
     */
    var token = AppUtils.getString("token", "")

    //    存储路径
    val filepath = Environment.getExternalStorageDirectory().toString() + "/yyzh1/"

    // ChooseLanguageDialog codes 1..10 in order; two keys end in a space, as the dialog matches them.
    private val appkeys = arrayOf("B1EVBKkSBoL0wz1s", "gZPKOoq3w3LtPWhX", "vC0XEncjl9KBYnnW", "iVfcmOT8Mt0xfXex",
        "ClhHZ9ccoOt9hIav", "Hxa1qI57RZ5jZy2T", "ndJWKzAsubRJhJu6", "uKRN3rAmAYr8duEZ ", "KYyagSXaBajLZq6h",
        "qR8FjRHcfYRZ6BHB ")
    /**
     * Parallel to appkeys: entry code - 1 of each belongs to the same model.
     */
    private val names = arrayOf("中文普通话", "英语", "湖北话", "四川话", "中文普通话（高精度）", "口语领域", "旅游领域",
        "新零售领域", "政法领域", "医疗领域")
    /**
     * 1-based model number as reported by ChooseLanguageDialog; every array lookup subtracts 1,
     * and 2 also switches startRecord to English.
     */
    private var code = 1
    /**
     * Kept so a model change can rebuild the config without fetching a new token.
     */
    private var speechToken = ""
    /**
     * Stays null until getToken succeeds; the start button checks it and the other paths
     * dereference it.
     */
    private var client: TransAsrClient? = null
    /**
     * True from startRecord until stop or a result; while set, the language chooser and a second
     * start are ignored.
     */
    private var recording = false
    /**
     * Open so the transcriber subclass can put its own title in the toolbar.
     */
    protected open val screenTitle = "一句话识别"

    override fun getViewLayoutId(): Int = R.layout.activity_speech_recognizer

    /**
     * The token request is asynchronous, so the buttons are live before the client exists;
     * tv_start handles that gap.
     */
    override fun initViews() {
        initToolBar()
        initClickEvent()
        showDuration()
        getToken()
    }

    private fun initToolBar() {
        findViewById<ImageView>(R.id.ivBack).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.ivBack).setOnClickListener { finish() }
        findViewById<ImageView>(R.id.ivBack).setImageResource(R.drawable.title_back)
        findViewById<TextView>(R.id.mTvTitle).text = screenTitle
        findViewById<TextView>(R.id.mTvTitle).setTextColor(Color.parseColor("#ffffff"))
        mToolBarContainer.setBackgroundResource(R.drawable.shape_bar_bg)
    }

    private fun initClickEvent() {
        // Lets a long recognised text scroll inside the TextView.
        result_text.movementMethod = ScrollingMovementMethod.getInstance()
        tv_choose_language.text = names[code - 1]
        tv_choose_language.setOnClickListener {
            if (recording || Utils.isFastDoubleClick()) return@setOnClickListener
            // The dialog gets the current key; its click reports the new 1-based code as what.
            ChooseLanguageDialog(appkeys[code - 1], this, R.style.DialogStyle, object : OnClickListener {
                override fun click(what: Int, data: Any) {
                    code = what
                    tv_choose_language.text = names[code - 1]
                    // Only the key changes and the token is reused. If the client is still null,
                    // just code changes, and the next getToken builds the client from it.
                    client?.setConfig(TransAsrConfig(appkeys[code - 1], speechToken))
                }
            }).show()
        }
        tv_start.setOnClickListener {
            if (recording || Utils.isFastDoubleClick()) return@setOnClickListener
            // A null client means no token request has succeeded yet, so another is sent and this
            // press is dropped.
            if (client == null) {
                showToastMsg("语音服务未就绪，请稍后再试")
                getToken()
                return@setOnClickListener
            }
            // Recording is not started here; it starts only after the server's duration check
            // answers SUCCESS.
            isConversion()
        }
        tv_stop.setOnClickListener {
            if (!recording) return@setOnClickListener
            // Cleared before stopRecognize so a second stop press is ignored; the progress dialog
            // is dismissed later in showResult.
            recording = false
            tv_start.text = "开始录音"
            showProgressDialog("正在识别...")
            client!!.stopRecognize()
        }
    }

    /** Remaining duration in seconds, as MainActivity and UpVipActivity store it. */
    private fun showDuration() {
        // The value is stored in seconds, e.g. 125 is shown as 02:05.
        tv_duration.text = "剩余时长：" + AppUtils.getStrTime7(AppUtils.getInt("voiceDuration", 0).toString())
    }

    private fun startRecord() {
        recording = true
        tv_start.text = "录音中..."
        result_text.text = ""
        // Recognition language: English for the English model, Chinese for every other one.
        val lang = if (code == 2) Language.English else Language.Chinese
        // Source and target are the same language, so only recognition takes place.
        client!!.startRecognize(lang, lang)
    }

    private fun showResult(result: RecognitionResult) {
        dismissProgressDialog()
        // An error can come before stop (no microphone), so the start button is reset here too.
        recording = false
        tv_start.text = "开始录音"
        // On error nothing is saved and no duration is charged.
        if (result.error != 0) {
            if (result.errorMsg != "") showToastMsg(result.errorMsg)
            return
        }
        if (result.asrResult == "") {
            showToastMsg("未识别到内容")
            return
        }
        result_text.text = result.asrResult
        // lastAudio is treated as a WAV, e.g. 160,044 bytes gives (160044 - 44) / 32 = 5000 ms to
        // charge.
        val wav = client!!.lastAudio
        save(result.asrResult, wav)
        // The WAV's 44-byte header is followed by 16 kHz mono 16-bit samples: 32 bytes a millisecond.
        reduceLength((wav.size - 44) / 32)
    }

    private fun save(text: String, wav: ByteArray) {
        // yyyyMMddHHmmss of the current second, so two results in the same second share a name.
        val filename = AppUtils.getStrTime11((System.currentTimeMillis() / 1000).toString())
        // writeTxtToFile appends, so a same-second file is deleted first to be replaced rather
        // than extended.
        FileUtils.deleteFile(File("$filepath$filename.txt"))
        FileUtils.writeTxtToFile(text, filepath, "$filename.txt")
        // The .pcm copy is the same audio with the 44 header bytes dropped.
        FileUtilsToQ.writeFile(File("$filepath$filename.pcm"), wav.copyOfRange(44, wav.size))
        FileUtilsToQ.writeFile(File("$filepath$filename.wav"), wav)
        showToastMsg("文件保存路径$filepath")
    }

    private fun sign(path: String) {
        timestamp = System.currentTimeMillis().toString()
        // The signed key is "android", the timestamp and the version code joined by newlines; the
        // request path is the other argument.
        val key = "android\n" + timestamp + "\n" + AppUtils.getVersionCode()
        Authorization = HamcSha1Util.getSignature(key, path).toLowerCase()
        // Base64.DEFAULT breaks lines and ends with a newline, so all newlines are removed to keep
        // the header on one line.
        Authorization = Base64Util.base64Encode("$token:$Authorization", "UTF-8").replace("\n", "")
    }

    /** The speech token; the client is made with it and the chosen model's key. */
    private fun getToken() {
        sign("/system/getToken")
        RetrofitWork.getRetrofit().create(ApiService::class.java)
            .selectSystemgetToken(postMsg(), SystemVo()).enqueue(object : Callback<SpeekBean> {
                override fun onResponse(call: Call<SpeekBean>, response: Response<SpeekBean>) {
                    // A null body, as on a non-2xx reply, ends here without a message.
                    val bean = response.body() ?: return
                    if (bean.event == "SUCCESS") {
                        speechToken = bean.data!!
                        // Each successful call replaces the client and its listener, built with
                        // the key of the model chosen at that moment.
                        client = TransAsrClient(this@SpeechRecognizerWithRecordActivity,
                            TransAsrConfig(appkeys[code - 1], speechToken))
                        client!!.setRecognizeListener(object : OnRecognizeListener {
                            override fun onRecognized(event: Int, result: RecognitionResult) {
                                // Partial results are ignored; only the final result is shown and
                                // saved.
                                if (event == OnRecognizeListener.TYPE_FINAL_RESULT) showResult(result)
                            }
                        })
                    } else if (bean.event == "UNAUTHORIZED") {
                        // Session expiry is posted on the "selecttype" tag as "unlogin" for
                        // whichever subscriber handles it.
                        RxBus.get().post("selecttype", "unlogin")
                    } else if (bean.describe != "") {
                        showToastMsg(bean.describe)
                    }
                }

                override fun onFailure(call: Call<SpeekBean>, t: Throwable) {
                    // The client stays null after a failure, so the next start press calls
                    // getToken again.
                    Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT).show()
                }
            })
    }

    /** Recording starts only when the server says duration remains; otherwise its describe is shown. */
    private fun isConversion() {
        sign("/fileConver/isConversion")
        RetrofitWork.getRetrofit().create(ApiService::class.java)
            .isConversion(postMsg(), isConversionVo()).enqueue(object : Callback<TipBean> {
                override fun onResponse(call: Call<TipBean>, response: Response<TipBean>) {
                    val bean = response.body() ?: return
                    if (bean.event == "SUCCESS") {
                        // Only this branch begins recording; any other answer leaves the screen
                        // idle.
                        startRecord()
                    } else if (bean.event == "UNAUTHORIZED") {
                        RxBus.get().post("selecttype", "unlogin")
                    } else if (bean.describe != "") {
                        showToastMsg(bean.describe)
                    }
                }

                override fun onFailure(call: Call<TipBean>, t: Throwable) {
                    Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT).show()
                }
            })
    }

    /** Takes the recording's milliseconds off the remaining duration and stores what is left. */
    private fun reduceLength(duration: Int) {
        // duration is in milliseconds, as computed in showResult.
        sign("/fileConver/conversionReduceLength")
        RetrofitWork.getRetrofit().create(ApiService::class.java)
            .conversionReduceLength(postMsg(), isConversionVo(duration = duration))
            .enqueue(object : Callback<IsVipBean> {
                override fun onResponse(call: Call<IsVipBean>, response: Response<IsVipBean>) {
                    val bean = response.body() ?: return
                    if (bean.event == "SUCCESS") {
                        AppUtils.setInt("isVip", bean.data.isVIP!!)
                        // The server value is in milliseconds and stored as seconds, e.g.
                        // 3,605,000 becomes 3605, shown as 60:05.
                        AppUtils.setInt("voiceDuration", bean.data.voiceDuration!! / 1000)
                        showDuration()
                    } else if (bean.event == "UNAUTHORIZED") {
                        RxBus.get().post("selecttype", "unlogin")
                    } else if (bean.describe != "") {
                        showToastMsg(bean.describe)
                    }
                }

                override fun onFailure(call: Call<IsVipBean>, t: Throwable) {
                    Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT).show()
                }
            })
    }

    /**
     * Reads Authorization and timestamp, so sign must set both before this is called.
     */
    private fun postMsg(): Map<String, String> {
        val params = HashMap<String, String>()
        params["Authorization"] = Authorization
        params["Authorization-Device"] = "android"
        // Uses the same getVersionCode as the signed key in sign, so header and signature agree.
        params["Authorization-Version"] = AppUtils.getVersionCode().toString()
        params["Authorization-Timestamp"] = timestamp
        params["Accept-Language"] = "zh-CN"
        params["from"] = "Oppo"
        return params
    }

    override fun onDestroy() {
        // Ends any capture still running when the screen closes; it is null-safe because the
        // client may never have been built.
        client?.stopRecognize()
        super.onDestroy()
    }
}
