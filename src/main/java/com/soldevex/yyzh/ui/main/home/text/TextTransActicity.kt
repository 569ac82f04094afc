/*
 * Translation runs by two paths that share the fromLang and toLang spinners. Typed text goes
 * through translate, which signs a GET request and writes the joined segments into trasResult.
 * Holding hold_speak_btn runs TransAsrClient from fromLang to toLang, and each final result is
 * appended to both boxes. Save and export write trasResult to filename.txt, a name fixed once in
 * initViews from the current second; save then renames that file to a name the user enters.
 * TextWatchers keep the character counts under both boxes current.
 */
package com.soldevex.yyzh.ui.main.home.text

import android.graphics.Color
import android.os.Environment
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.baidu.translate.asr.OnRecognizeListener
import com.baidu.translate.asr.TransAsrClient
import com.baidu.translate.asr.TransAsrConfig
import com.baidu.translate.asr.data.Language
import com.baidu.translate.asr.data.RecognitionResult
import com.soldevex.yyzh.R
import com.soldevex.yyzh.base.BaseActivity
import com.soldevex.yyzh.data.ApiService
import com.soldevex.yyzh.data.bean.TextTrasBean
import com.soldevex.yyzh.data.remote.RetrofitWork
import com.soldevex.yyzh.databinding.ActicityTransTextBinding
import com.soldevex.yyzh.listener.OnClickListener
import com.soldevex.yyzh.manage.MyApplication
import com.soldevex.yyzh.ui.adpter.LanguageAdapter
import com.soldevex.yyzh.ui.dailog.InputDialog
import com.soldevex.yyzh.ui.dailog.ShareDialog
import com.soldevex.yyzh.utils.AppUtils
import com.soldevex.yyzh.utils.FileUtils
import com.soldevex.yyzh.utils.ShareFileUtil
import com.soldevex.yyzh.utils.ToastUtil
import com.soldevex.yyzh.utils.Utils

import java.io.File
import java.security.MessageDigest

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Text translation: typed text (or the "text" extra of FileEidtActivity, or speech held on
 * hold_speak_btn) is translated through the Baidu general-translate API; the translation can be
 * saved under /yyzh1/ or exported.
 */
class TextTransActicity : BaseActivity() {
    /**
     * Log tag for recognition errors.
     */
    private val TAG = "TextTransActicity"
    // Baidu placeholders, the same as TransAsrActivity's.
    private val APP_ID = "YOUR_APP_ID"
    /**
     * Serves as the second TransAsrConfig argument and as the secret appended to the translate
     * signature.
     */
    private val SECRET_KEY = "YOUR_SECRET_KEY"

    //    存储路径
    val filepath = Environment.getExternalStorageDirectory().toString() + "/yyzh1/"
    /**
     * Set once per screen, so every save and export on this screen reuses the same file name.
     */
    var filename = ""

    private var fromLang = Language.Chinese
    /**
     * Starting pair, replaced by the spinner selections once the spinners report them.
     */
    private var toLang = Language.English
    private lateinit var binding: ActicityTransTextBinding
    private lateinit var client: TransAsrClient
    private lateinit var config: TransAsrConfig

    override fun getViewLayoutId(): Int = R.layout.acticity_trans_text

    override fun initViews() {
        // BaseActivity inflates the layout; it is cast to this screen's binding type.
        binding = mViewDataBinding as ActicityTransTextBinding
        filename = AppUtils.getStrTime11((System.currentTimeMillis() / 1000).toString())
        initToolBar()
        initLang()
        initClient()
        initClickEvent()
        // Runs after initClickEvent has attached the TextWatcher, so prefilled text updates the
        // character count.
        intent.getStringExtra("text")?.let { binding.resultText.setText(it) }
    }

    private fun initToolBar() {
        findViewById<ImageView>(R.id.ivBack).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.ivBack).setOnClickListener { finish() }
        findViewById<ImageView>(R.id.ivBack).setImageResource(R.drawable.title_back)
        findViewById<TextView>(R.id.mTvTitle).text = "文本翻译"
        findViewById<TextView>(R.id.mTvTitle).setTextColor(Color.parseColor("#ffffff"))
        binding.mToolBarContainer.setBackgroundResource(R.drawable.shape_bar_bg)
    }

    private fun initLang() {
        val fromAdapter = LanguageAdapter(this)
        val toAdapter = LanguageAdapter(this)
        // Both spinners list every Language, so the same language can be picked on both sides;
        // translate and the hold button reject that case.
        fromAdapter.setLanguages(Language.values())
        toAdapter.setLanguages(Language.values())
        binding.fromLangSpinner.adapter = fromAdapter
        binding.toLangSpinner.adapter = toAdapter
        binding.fromLangSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                fromLang = fromAdapter.getItem(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        binding.toLangSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                toLang = toAdapter.getItem(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // The target starts one entry after the source's first entry, so the initial pair differs.
        binding.toLangSpinner.setSelection(1)
    }

    private fun initClient() {
        // Kept in a field so the hold button can reapply it before each recognition.
        config = TransAsrConfig(APP_ID, SECRET_KEY)
        client = TransAsrClient(this, config)
        client.setRecognizeListener(object : OnRecognizeListener {
            override fun onRecognized(event: Int, result: RecognitionResult) {
                if (event != OnRecognizeListener.TYPE_FINAL_RESULT) {
                    return
                }
                if (result.error == 0) {
                    // Appended, not replaced; ACTION_DOWN clears both boxes, so each hold starts
                    // empty.
                    binding.resultText.append(result.asrResult)
                    binding.trasResult.append(result.transResult)
                } else {
                    Log.d(TAG, "语音翻译出错 错误码：" + result.error + " 错误信息：" + result.errorMsg)
                    showToastMsg(result.errorMsg)
                }
            }
        })
    }

    private fun initClickEvent() {
        binding.resultText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // Counts characters of the whole text, e.g. "hello" shows 5字符.
                binding.tvTextSize.text = "${binding.resultText.text.toString().length}字符"
            }
        })
        binding.trasResult.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                binding.tvTrtextSize.text = "${binding.trasResult.text.toString().length}字符"
            }
        })

        binding.tvToFy.setOnClickListener {
            // Checks run in order: empty text, identical languages, then the double-click guard,
            // so a rejected press gives its message even when it comes quickly.
            if (binding.resultText.text.toString() == "") {
                ToastUtil.getInstance().showToast("请输入要翻译的文本")
            } else if (fromLang == toLang) {
                ToastUtil.getInstance().showToast("目标语音相同")
            } else if (!Utils.isFastDoubleClick()) {
                translate(binding.resultText.text.toString())
            }
        }

        // Held like TransAsrActivity's button: speech in the source language fills both boxes.
        binding.holdSpeakBtn.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    if (fromLang == toLang) {
                        ToastUtil.getInstance().showToast("目标语音相同")
                        return@setOnTouchListener true
                    }
                    v.isPressed = true
                    binding.resultText.setText("")
                    binding.trasResult.setText("")
                    // The config is reapplied on every press before recognition starts.
                    client.setConfig(config)
                    client.startRecognize(fromLang, toLang)
                }
                MotionEvent.ACTION_UP -> {
                    v.isPressed = false
                    client.stopRecognize()
                }
            }
            // Returning true consumes the gesture, so ACTION_UP reaches this listener and stops
            // recognition.
            true
        }

        binding.tvToSave.setOnClickListener {
            if (binding.trasResult.text.toString() == "") {
                ToastUtil.getInstance().showToast("文本内容为空")
            } else {
                InputDialog(this, R.style.DialogStyle, object : OnClickListener {
                    override fun click(type: Int, value: Any) {
                        // Type 1 is InputDialog's confirm, with the entered name as value.
                        if (type == 1) {
                            val name = value as String
                            ToastUtil.getInstance().showToast("文件保存路径$filepath")
                            // Deleted first because writeTxtToFile appends.
                            FileUtils.deleteFile(File("$filepath$filename.txt"))
                            FileUtils.writeTxtToFile(binding.trasResult.text.toString(), filepath, "$filename.txt")
                            // filename.txt is moved away here, so the next save or export writes
                            // it fresh; renameTo's result is not checked.
                            renameFile("$filepath$filename.txt", "$filepath$name.txt")
                        }
                    }
                }).show()
            }
        }

        binding.tvToExport.setOnClickListener {
            if (!Utils.isFastDoubleClick()) {
                if (binding.trasResult.text.toString() == "") {
                    ToastUtil.getInstance().showToast("分享内容不能为空")
                } else {
                    // Export writes the same filename.txt but does not rename it, and ShareDialog
                    // receives its full path.
                    FileUtils.deleteFile(File("$filepath$filename.txt"))
                    FileUtils.writeTxtToFile(binding.trasResult.text.toString(), filepath, "$filename.txt")
                    ShareDialog("$filepath$filename.txt", filename, this, R.style.DialogStyle,
                        object : OnClickListener {
                            override fun click(type: Int, value: Any) {
                                // Only type 2 is acted on; other choices from the dialog do
                                // nothing here.
                                when (type) {
                                    // qq分享
                                    2 -> ShareFileUtil.QQShareZone(value as String, filename, "导出文件",
                                        this@TextTransActicity, null)
                                }
                            }
                        }).show()
                }
            }
        }
    }

    /** GET api/trans/vip/translate/ with sign = md5(appid + q + salt + key), as Baidu's API defines. */
    private fun translate(q: String) {
        showProgressDialog("正在翻译...")
        // The current millisecond serves as the salt, so each request is signed differently.
        val salt = System.currentTimeMillis().toString()
        val params = HashMap<String, String>()
        params["q"] = q
        params["from"] = fromLang.abbreviation
        params["to"] = toLang.abbreviation
        params["appid"] = APP_ID
        params["salt"] = salt
        // For example, appid "a", q "hi", salt "1" and key "k" are signed as md5("ahi1k").
        params["sign"] = md5(APP_ID + q + salt + SECRET_KEY)
        RetrofitWork.getRetrofit().create(ApiService::class.java)
            .getbaidufy(params).enqueue(object : Callback<TextTrasBean> {
                override fun onResponse(call: Call<TextTrasBean>, response: Response<TextTrasBean>) {
                    dismissProgressDialog()
                    val bean = response.body()
                    // A null body or an empty trans_result both end in the failure toast.
                    if (bean != null && bean.trans_result.isNotEmpty()) {
                        // Each segment's dst goes on its own line; a null dst becomes an empty
                        // line.
                        binding.trasResult.setText(bean.trans_result.joinToString("\n") { it.dst ?: "" })
                    } else {
                        ToastUtil.getInstance().showToast("翻译失败")
                    }
                }

                override fun onFailure(call: Call<TextTrasBean>, t: Throwable) {
                    dismissProgressDialog()
                    Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT).show()
                }
            })
    }

    /**
     * Lowercase hex, two digits per byte (a byte of -1 becomes "ff"), giving 32 characters.
     */
    private fun md5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { String.format("%02x", it) }

    /**
     * 重命名文件
     */
    fun renameFile(oldPath: String, newPath: String) {
        // An empty path on either side leaves the file as it is.
        if (TextUtils.isEmpty(oldPath) || TextUtils.isEmpty(newPath)) {
            return
        }
        File(oldPath).renameTo(File(newPath))
    }

    override fun onDestroy() {
        // client is lateinit, so this relies on initViews having run initClient.
        client.stopRecognize()
        super.onDestroy()
    }
}
