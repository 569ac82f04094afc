/*
 * Wraps event and describe strings around a list of picture entries; the list starts empty rather
 * than null.
 */
package com.soldevex.yyzh.data.bean

class PicBean {
    var event=""
    var describe=""
    var data=ArrayList<DataBean>()
    class DataBean{
        var id: Int? = null
        var link: String? = null
        var pic: String? = null
        var timeDuration: Int? = null
    }
}
