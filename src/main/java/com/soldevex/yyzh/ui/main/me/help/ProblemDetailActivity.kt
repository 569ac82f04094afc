/*
 * Shows one help question's title and answer, read from the "title" and "answer" extras that
 * `HelpActivity` puts on its intent. The answer view scrolls by itself, and the back arrow closes
 * the screen.
 */
package com.soldevex.yyzh.ui.main.me.help

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.soldevex.yyzh.R
import com.soldevex.yyzh.base.BaseActivity
import com.soldevex.yyzh.databinding.ActivityProblemDetailBinding
import com.soldevex.yyzh.manage.MyApplication
import com.soldevex.yyzh.utils.AppUtils

class ProblemDetailActivity : BaseActivity() {

    var mContext: Context? = null
    var Authorization: String = ""
    var timestamp: String = ""
    var token = AppUtils.getString("token", "")

    override fun initViews() {
        mContext = MyApplication.getContext()
        initToolBar()
        initClickEvent()
    }

    private fun initToolBar() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener { finish() }
        findViewById<TextView>(R.id.mTvTitle).setText("问题详情")
        findViewById<TextView>(R.id.tv_title).setText(intent.getStringExtra("title"))
        findViewById<TextView>(R.id.tv_content).setText(intent.getStringExtra("answer"))
        // Lets the content view scroll long answers inside its own bounds.
        findViewById<TextView>(R.id.tv_content).movementMethod = ScrollingMovementMethod.getInstance()
    }

    private fun initClickEvent() {
        (mViewDataBinding as ActivityProblemDetailBinding).setListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                when (v.id) {
                }
            }
        })
    }


    /**
     * Layout with the toolbar, title and content views found above.
     */
    override fun getViewLayoutId(): Int {
        return R.layout.activity_problem_detail
    }
}
