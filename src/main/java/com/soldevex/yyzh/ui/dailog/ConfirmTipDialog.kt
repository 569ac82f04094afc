/*
 * Wraps a two-button prompt around a caller-supplied text, laid out at full width.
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

/**
 * Shows message. Only Confirm reaches the listener, with code 1 and an empty string.
 */
class ConfirmTipDialog(var message:String, context: Context, themeResId: Int,val listener: OnClickListener) : Dialog(context, themeResId) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_confirm)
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
                // The dialog is dismissed before the listener runs, which is the reverse of the
                // language picker's order.
                dismiss();
                listener.click(1,"");

            }

        })

        // message is read only here, during creation, so changing it after the first show has no
        // visible effect.
        val tvDialog = findViewById<TextView>(R.id.textView8)
        tvDialog.setText(message)

        // Uses the same full-width, content-height window setup as the other dialogs, applied
        // after the views are wired.
        window!!.let {
            val params = it.getAttributes()
            it.setWindowAnimations(R.style.scale_in_alpha_out)
            // An outside tap closes the dialog as Cancel does, without reaching the listener.
            setCanceledOnTouchOutside(true)
            it.decorView.setPadding(0, 0, 0, 0)
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.attributes = params
        }
    }
}
