/*
 * Request body describing an added file by type, URL and file type.
 */
package com.soldevex.yyzh.data.bean

data class AddFileVo(
        var type:Int? = null,
        var fileUrl:String? = null,
        var fileType:String? = null
)
