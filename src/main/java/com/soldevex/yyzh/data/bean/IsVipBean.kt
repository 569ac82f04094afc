/*
 * DataBean fields voiceDuration and isVIP stay null until set.
 */
package com.soldevex.yyzh.data.bean

class IsVipBean {

    var event = ""

    var describe = ""

    var data = DataBean()

    class DataBean {
        var voiceDuration:Int? = null
        var isVIP:Int? = null
    }
}
