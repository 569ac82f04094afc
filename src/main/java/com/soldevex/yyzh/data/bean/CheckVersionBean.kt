/*
 * Version-check reply: an event and a description around the latest version's link, number, notes
 * and time.
 */
package com.soldevex.yyzh.data.bean

class CheckVersionBean {
    var event: String = ""
    var describe: String = ""
    var data: DataBean = DataBean()

    class DataBean {
        var downloadLink: String? = null
        var ver: String? = null
        var desc: String? = null
        var createTime: String? = null

    }
}
