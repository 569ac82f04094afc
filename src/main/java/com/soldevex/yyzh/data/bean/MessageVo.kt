/*
 * Data class with one nullable pageNum, null unless passed in.
 */
package com.soldevex.yyzh.data.bean

data class MessageVo (
    var pageNum:Int?=null
)
