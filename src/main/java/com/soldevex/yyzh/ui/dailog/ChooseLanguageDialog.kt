/*
 * Shows ten options in a full-width dialog and reports the one tapped. On creation, the option
 * that matches selectedKey is coloured. Each option then gets a handler that sends its own code,
 * from 1 to 10, with an empty string to the listener and dismisses. The close icon only dismisses,
 * and touches outside the dialog do not cancel it.
 */
package com.soldevex.yyzh.ui.dailog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.soldevex.yyzh.R
import com.soldevex.yyzh.listener.OnClickListener

//选择语言
class ChooseLanguageDialog(var selectedKey:String, context: Context, themeResId: Int, val listener: OnClickListener) : Dialog(context, themeResId) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initView, because every lookup there needs these views in
        // place.
        setContentView(R.layout.dialog_choose_yz)
        initView()
    }

    /**
     * Runs only from onCreate, so a later change to selectedKey does not recolour the options.
     */
    private fun initView() {

        // This highlights the option that matches selectedKey. Matching is exact, character for
        // character, and no match leaves every option in its layout colour.
        when(selectedKey)
        {
            "ndJWKzAsubRJhJu6" ->findViewById<TextView>(R.id.tv_travel_flied).setTextColor(Color.parseColor("#ff5200"))
            "KYyagSXaBajLZq6h" ->findViewById<TextView>(R.id.tv_zf_filed).setTextColor(Color.parseColor("#ff5200"))
            "qR8FjRHcfYRZ6BHB " ->findViewById<TextView>(R.id.tv_yl_filed).setTextColor(Color.parseColor("#ff5200"))
            "ClhHZ9ccoOt9hIav" ->findViewById<TextView>(R.id.tv_chinese_high).setTextColor(Color.parseColor("#ff5200"))
            "B1MMYZqYEoQ4zy1i" ->findViewById<TextView>(R.id.tv_chinese).setTextColor(Color.parseColor("#ff5200"))
            "uKRN3rAmAYr8duEZ " ->findViewById<TextView>(R.id.tv_new_sale_flied).setTextColor(Color.parseColor("#ff5200"))
            "iVbvpGI1Tt1scCyg" ->findViewById<TextView>(R.id.tv_sc).setTextColor(Color.parseColor("#ff5200"))
            "gZSCMuk2w5XzQDxJ" ->findViewById<TextView>(R.id.tv_english).setTextColor(Color.parseColor("#ff5200"))
            "vC0IMqrne7RLHqvU" ->findViewById<TextView>(R.id.tv_hb).setTextColor(Color.parseColor("#ff5200"))
            "Hxa1qI57RZ5jZy2T" ->findViewById<TextView>(R.id.tv_speek_flied).setTextColor(Color.parseColor("#ff5200"))

        }
        // Codes by view: tv_chinese 1, tv_english 2, tv_hb 3, tv_sc 4, tv_chinese_high 5,
        // tv_speek_flied 6, tv_travel_flied 7, tv_new_sale_flied 8, tv_zf_filed 9, tv_yl_filed 10.
        // The caller tells the options apart by code alone.
        findViewById<TextView>(com.soldevex.newyyzh2.R.id.tv_chinese).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The listener runs before dismiss, while the dialog is still showing.
                listener.click(1, "")
                dismiss();
            }

        })

        // Closing by the icon sends no code, so the listener hears nothing.
        findViewById<ImageView>(R.id.iv_delete).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                dismiss();
            }

        })

        findViewById<TextView>(com.soldevex.newyyzh2.R.id.tv_english).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                listener.click(2, "")
                dismiss();
            }

        })
        findViewById<TextView>(com.soldevex.newyyzh2.R.id.tv_hb).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                listener.click(3, "")
                dismiss();
            }

        })
        findViewById<TextView>(com.soldevex.newyyzh2.R.id.tv_sc).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                listener.click(4, "")
                dismiss();
            }

        })
        findViewById<TextView>(com.soldevex.newyyzh2.R.id.tv_chinese_high).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                listener.click(5, "")
                dismiss();
            }

        })
        findViewById<TextView>(com.soldevex.newyyzh2.R.id.tv_speek_flied).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                listener.click(6, "")
                dismiss();
            }

        })
        findViewById<TextView>(com.soldevex.newyyzh2.R.id.tv_travel_flied).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                listener.click(7, "")
                dismiss();
            }

        })
        findViewById<TextView>(com.soldevex.newyyzh2.R.id.tv_new_sale_flied).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                listener.click(8, "")
                dismiss();
            }

        })
        findViewById<TextView>(com.soldevex.newyyzh2.R.id.tv_zf_filed).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                listener.click(9, "")
                dismiss();
            }

        })
        findViewById<TextView>(com.soldevex.newyyzh2.R.id.tv_yl_filed).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                listener.click(10, "")
                dismiss();
            }

        })
        // Zero decor padding plus a MATCH_PARENT width lets the content span the screen width, and
        // the height follows the content. The changed params take effect only once they are
        // assigned back to attributes.
        window!!.let {
            val params = it.getAttributes()
            it.setWindowAnimations(R.style.scale_in_alpha_out)
            // Outside taps are ignored, so the dialog closes through an option, the close icon, or
            // the back key while the dialog stays cancelable.
            setCanceledOnTouchOutside(false)
            it.decorView.setPadding(0, 0, 0, 0)
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.attributes = params
        }
    }
}
