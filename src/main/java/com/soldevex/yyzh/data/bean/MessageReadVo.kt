/*
 * Data class carrying one nullable messageId, null by default.
 */
package com.soldevex.yyzh.data.bean

data class MessageReadVo(
    var messageId: Int? = null
    //消息id
)
