/*
 * Shows a URL taken from the intent either as a QR code image or as plain link text, chosen by the
 * intent's "title" extra, which also becomes the toolbar title. initViews reads the "url" extra
 * into the url field and then switches on the title. The bottom button handler set up in
 * initToolBar checks the same title again and either saves a QR bitmap or copies the link. Both
 * steps read the shared url field, so they see the same value.
 */
package com.soldevex.yyzh.ui.main.home.text

import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.soldevex.yyzh.R
import com.soldevex.yyzh.base.BaseActivity
import com.soldevex.yyzh.manage.MyApplication
import com.soldevex.yyzh.utils.CommonUtils
import com.soldevex.yyzh.utils.ToastUtil
import com.soldevex.yyzh.utils.Utils
import com.soldevex.yyzh.utils.ZXingUtils

class ShareActicity : BaseActivity() {


    override fun initViews() {
        initToolBar()

        // The url field keeps its empty default unless the extra is present.
        if (intent.getStringExtra("url")!=null)
        {
            url = intent.getStringExtra("url")
        }

        // The title must match exactly. The two checks are separate, so a title matching neither
        // runs no branch and leaves the QR image and link text as the layout defines them.
        if (intent.getStringExtra("title").equals("生成二维码"))
        {
            // Builds a 400 by 400 QR bitmap from url, and Glide loads that bitmap straight into
            // iv_corde.
            val qrImage = ZXingUtils.createQRImage(url, 400, 400)
            Glide.with(MyApplication.getContext()).asBitmap().apply(RequestOptions()).load(qrImage).into(findViewById<ImageView>(R.id.iv_corde))
            findViewById<TextView>(R.id.tv_save).text = "保存二维码"
            findViewById<ImageView>(R.id.iv_corde).visibility=View.VISIBLE
        }
        if (intent.getStringExtra("title").equals("链接"))
        {
            findViewById<TextView>(R.id.tv_url).visibility=View.VISIBLE
            findViewById<TextView>(R.id.tv_url).text=url
            findViewById<TextView>(R.id.tv_save).text = "复制链接"
        }

    }

    private fun initToolBar() {
        findViewById<ImageView>(R.id.ivBack).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }
        findViewById<ImageView>(R.id.ivBack).setImageResource(R.drawable.title_back)
        findViewById<TextView>(R.id.mTvTitle).text = intent.getStringExtra("title")
        findViewById<TextView>(R.id.mTvTitle).setTextColor(Color.parseColor("#ffffff"))
        findViewById<View>(R.id.mToolBarContainer).setBackgroundResource(R.drawable.shape_bar_bg)
        findViewById<ConstraintLayout>(R.id.cl_change_btn).setOnClickListener {
            // Taps that come too soon after the previous one are dropped, so one press does not
            // save or copy twice.
            if (Utils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            if (intent.getStringExtra("title").equals("生成二维码"))
            {
                // The bitmap is built again from url rather than read back from the ImageView. The
                // url is the same, so the saved image matches the one shown.
                val qrImage = ZXingUtils.createQRImage(url, 400, 400)
                CommonUtils.saveBitmap2file(qrImage, MyApplication.getContext())
                ToastUtil.getInstance().showToast("二维码已保存在相册")
            }
            if (intent.getStringExtra("title").equals("链接"))
            {
                // The toast is shown before the copy is made.
                ToastUtil.getInstance().showToast("链接已复制")
                copyToClipboard(url)
            }

        }
    }

    //复制内容到剪贴板
    private fun copyToClipboard(url: String) {
        // Replaces the primary clip with a plain-text clip labelled "Label".
        val cm = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val mClipData = ClipData.newPlainText("Label", url)
        cm.setPrimaryClip(mClipData)
    }
    var url=""
    override fun getViewLayoutId(): Int = R.layout.activity_share_url
}
