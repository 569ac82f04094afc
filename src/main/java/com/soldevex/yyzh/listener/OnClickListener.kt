package com.soldevex.yyzh.listener

/**
 * Callback of the dialogs and list adapters: what is the action code, data its value (an item,
 * a position or "").
 */
interface OnClickListener {
    fun click(what: Int, data: Any)
}
