/*
 * Holder with the same shape as FilelistBean; list starts empty, and each HelpBean field stays
 * null until set.
 */
package com.soldevex.yyzh.data.bean

class HelplistBean {

    var event = ""

    var describe = ""

    var data = DataBean()

    class DataBean {
        var list: ArrayList<HelpBean> = arrayListOf()

        class HelpBean {
            var createTime: Long? = null
            var question: String? = null
            var id: Int? = null
            var answer: String? = null

        }
    }
}
