/*
 * data.num stays null until set; event and describe start empty.
 */
package com.soldevex.yyzh.data.bean

class MessageUnReadNumBean {

    var event = ""

    var describe = ""

    var data = DataBean()

    class DataBean {
        var num:Int? = null
    }
}
