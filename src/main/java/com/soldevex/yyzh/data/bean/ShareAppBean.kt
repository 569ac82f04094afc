/*
 * Wraps event and describe strings around one DataBean of nullable share content, title, logo and
 * URL strings, defaulting to an empty DataBean.
 */
package com.soldevex.yyzh.data.bean

class ShareAppBean {
    var event=""
    var describe=""
    var data=DataBean()
    class DataBean{
        var shareContent: String? = null
        var shareTitle: String? = null
        var shareLogo: String? = null
        var shareUrl: String? = null
    }
}
