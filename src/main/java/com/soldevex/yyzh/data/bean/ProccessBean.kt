/*
 * Holds a single nullable process string that stays null until assigned.
 */
package com.soldevex.yyzh.data.bean

class ProccessBean {
    var process: String? = null
}
