/*
 * Shows a bottom sheet with three text options: the album and camera options report codes 1 and 2,
 * each with an empty string, to the supplied listener and then close the dialog, while cancel only
 * closes it. onCreate sets the layout before initDialog sizes the window and binds the clicks,
 * because findViewById can only find views once the content view is set.
 */
package com.soldevex.yyzh.ui.dailog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import com.soldevex.yyzh.R
import com.soldevex.yyzh.listener.OnClickListener

/**
 * The context is force-unwrapped, so passing null throws before the dialog is built.
 */
class PictureDialog(context: Context?, themeResId: Int, val listener: OnClickListener) :
    Dialog(context!!, themeResId) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_picture)
        initView()
    }

    private fun initView() {
        initDialog()
    }

    private fun initDialog() {
        window!!.setGravity(Gravity.BOTTOM)
        window!!.setWindowAnimations(R.style.picker_view_slide_anim)
        // Touching outside does not close the dialog, so the user must pick an option or cancel.
        setCanceledOnTouchOutside(false)
        window!!.decorView.setPadding(0, 0, 0, 0)
        val lp = window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.attributes = lp
        findViewById<TextView>(R.id.pop_text_pick_phone_album).setOnClickListener {
            listener.click(1,"")
            dismiss()
        }
        findViewById<TextView>(R.id.pop_text_pick_camera).setOnClickListener {
            listener.click(2,"")
            dismiss()
        }
        findViewById<TextView>(R.id.pop_text_cancel).setOnClickListener {
            dismiss()
        }
    }
}
