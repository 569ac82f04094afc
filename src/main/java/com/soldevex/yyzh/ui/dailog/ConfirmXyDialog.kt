/*
 * Offers Cancel, Confirm and two text links, and reports choices to the listener by code. Cancel
 * sends 1 and then dismisses, Confirm dismisses without any callback, and the links send 2 and 3
 * while leaving the dialog open. Outside taps do not close it.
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

class ConfirmXyDialog(context: Context, themeResId: Int, val listener: OnClickListener) : Dialog(context, themeResId) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_confirm_xy)
        initView()
    }

    private fun initView() {

        findViewById<TextView>(R.id.tvCancel).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Here the listener runs before dismiss, and Cancel is the only button that
                // reports.
                listener.click(1,"")
                dismiss()
            }

        })
        findViewById<TextView>(R.id.tvConfirm).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Confirm sends no code, so the listener never hears of it.
                dismiss()
            }

        })

        findViewById<TextView>(com.soldevex.newyyzh2.R.id.tv_userxy).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // There is no dismiss here, so the dialog stays open and the link can be tapped
                // repeatedly, with each tap sending 2 again. The link below behaves the same way
                // with 3.
                listener.click(2,"")
            }

        })

        findViewById<TextView>(com.soldevex.newyyzh2.R.id.tv_ysxy).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                listener.click(3,"")
            }

        })

        window!!.let {
            val params = it.getAttributes()
            it.setWindowAnimations(R.style.scale_in_alpha_out)
            setCanceledOnTouchOutside(false)
            it.decorView.setPadding(0, 0, 0, 0)
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.attributes = params
        }
    }
}
