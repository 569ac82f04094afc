/*
 * Feedback request body carrying picture references, text content and an id.
 */
package com.soldevex.yyzh.data.bean

import java.util.ArrayList

data class AddFeckBackVo(
        var pics:ArrayList<String>? = ArrayList(),
        var content:String? =null,
        var id:Int? =null
)
