/*
 * Opens a PictureDialog when the toolbar is tapped and routes the chosen mode back through
 * ChooseModeListener.
 */
package com.soldevex.yyzh.ui.main.home.mp3

import android.view.View

import com.soldevex.yyzh.R
import com.soldevex.yyzh.ui.dailog.PictureDialog
import com.soldevex.yyzh.utils.Utils

    class ToolBarClickListener(internal val activity:Mp3TransActicity):View.OnClickListener{

        override fun onClick(v: View?) {
            // Taps that Utils.isFastDoubleClick judges too quick open no dialog.
            if (Utils.isFastDoubleClick()) {
                return;
            }
            PictureDialog(activity, R.style.DialogStyle, ChooseModeListener(this)).show();
        }
    }
