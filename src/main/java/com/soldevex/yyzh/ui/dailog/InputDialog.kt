/*
 * Collects a line of text and hands it to the listener with code 1 once it is non-empty. Cancel
 * and outside taps close the dialog without a callback.
 */
package com.soldevex.yyzh.ui.dailog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.soldevex.yyzh.R
import com.soldevex.yyzh.listener.OnClickListener
import com.soldevex.yyzh.utils.ToastUtil

class InputDialog(context: Context, themeResId: Int, val listener: OnClickListener) : Dialog(context, themeResId) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_input)
        initView()
    }

    private fun initView() {
        findViewById<TextView>(R.id.tvCancel).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                dismiss();
            }

        })
        findViewById<TextView>(R.id.tvConfirm).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The text is read at tap time, so the callback gets whatever was typed last.
                val tvDialog = findViewById<TextView>(R.id.textView8)
                // Only the exact empty string is rejected, with a toast saying the file name
                // cannot be empty. Text made only of spaces passes.
                if (tvDialog.text.toString().equals("")) {
                    ToastUtil.getInstance().showToast("文件名不能为空")
                } else {
                    // Dismiss comes before the callback. After a rejected input the dialog stays
                    // open, so the user can retry.
                    dismiss();
                    listener.click(1, tvDialog.text.toString());
                }

            }

        })

        window!!.let {
            val params = it.getAttributes()
            it.setWindowAnimations(R.style.scale_in_alpha_out)
            setCanceledOnTouchOutside(true)
            it.decorView.setPadding(0, 0, 0, 0)
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.attributes = params
        }
    }
}
