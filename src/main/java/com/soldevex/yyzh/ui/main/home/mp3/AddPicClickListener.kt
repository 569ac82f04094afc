/*
 * Add-picture callback for GridImageAdapter whose handler body is empty, so taps do nothing.
 */
package com.soldevex.yyzh.ui.main.home.mp3

import com.soldevex.yyzh.ui.adpter.GridImageAdapter

class AddPicClickListener:GridImageAdapter.onAddPicClickListener {
    override fun onAddPicClick() {

    }
}
