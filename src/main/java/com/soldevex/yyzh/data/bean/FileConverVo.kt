/*
 * Data class; fileName, dateTime and pageNum all default to null.
 */
package com.soldevex.yyzh.data.bean

data class FileConverVo (
    var fileName:String?=null,
    var dateTime: String?=null,
    var pageNum:Int?=null
)
