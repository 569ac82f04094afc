/*
 * Wraps event and describe strings around one DataBean of nullable payment strings; data defaults
 * to an empty DataBean.
 */
package com.soldevex.yyzh.data.bean

import com.google.gson.annotations.SerializedName

class ToPayBean {
    var event=""
    var describe=""
    var data=DataBean()
    class DataBean{
        var appid: String? = null
        var noncestr: String? = null
        // Gson maps the JSON key "package" onto package1, because package is a Kotlin keyword and
        // cannot be used plainly as a property name.
        @SerializedName("package")
        var package1: String? = null
        var partnerid: String? = null
        var prepayid: String? = null
        var sign: String? = null
        var timestamp: String? = null
        var orderString:String?=null
    }
}
