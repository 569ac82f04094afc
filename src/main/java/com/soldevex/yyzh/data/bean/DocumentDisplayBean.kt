package com.soldevex.yyzh.data.bean

/**
 * A local file: its name and full path. The defaults give the no-argument constructor that
 * fastjson needs for the "cachelist" JSON.
 */
data class DocumentDisplayBean(
    var name: String = "",
    var file: String = ""
)
