/*
 * Holder whose list starts empty, so iteration needs no null check; each FeckBean field stays null
 * until set.
 */
package com.soldevex.yyzh.data.bean

class FecklistBean {

    var event = ""

    var describe = ""

    var data = DataBean()

    class DataBean {
        var list: ArrayList<FeckBean> = arrayListOf()

        class FeckBean {
            var createTime: Long? = null
            var feedbackId: Int? = null
            var content: String? = null
            var state: Int? = null
        }
    }
}
