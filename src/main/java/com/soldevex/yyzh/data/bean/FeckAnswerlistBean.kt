/*
 * Mutable holder whose event, describe and data start as empty values, so unset fields read as
 * defaults, not null.
 */
package com.soldevex.yyzh.data.bean

class FeckAnswerlistBean {

    var event = ""

    var describe = ""

    var data = DataBean()

    class DataBean {
        var result: ArrayList<ResultBean> = arrayListOf()
        var parent: Parent = Parent()
    }

    class ResultBean {
        var sender: Int? = null
        var pics: ArrayList<String> = arrayListOf()
        var content: String? = null
        var createTime: Long? = null
    }
    /**
     * Parent repeats ResultBean's fields but is a separate class.
     */
    class Parent{
        var sender: Int? = null
        var pics: ArrayList<String> = arrayListOf()
        var content: String? = null
        var createTime: Long? = null
    }
}
