/*
 * Wraps event and describe strings around a DataBean whose list holds messages, each with nullable
 * content, time, id, read flag and title.
 */
package com.soldevex.yyzh.data.bean

class UserMessagelistBean {
    var event=""
    var describe=""
    var data=DataBean()
    class DataBean{
        var list=ArrayList<MessageBean>()
        class MessageBean{
            var content: String? = null
            var createTime: Long? = null
            var id: Int? = null
            // isRead is a nullable Int, not a Boolean, and stays null unless set.
            var isRead: Int? = null
            var title: String? = null
        }
    }
}
