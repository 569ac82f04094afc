/*
 * Data starts as a DataBean whose token, nickName and head are empty and numeric fields null.
 */
package com.soldevex.yyzh.data.bean

class LoginBean {


    var event = ""

    var describe = ""

    var data = DataBean()

    class DataBean {
        var id: Int? = null
        var isVIP: Int? = null
        var loginMode: Int? = null
        var token = ""
        var nickName = ""
        var head = ""
    }

}
