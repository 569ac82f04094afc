/*
 * Holder whose data and list start empty rather than null; each FileBean field stays null until
 * set.
 */
package com.soldevex.yyzh.data.bean

class FilelistBean {

    var event = ""

    var describe = ""

    var data = DataBean()

    class DataBean {
        var list: ArrayList<FileBean> = arrayListOf()

        class FileBean {
            var createTime: Long? = null
            var question: String? = null
            var id: Int? = null
            var answer: String? = null

        }
    }
}
