/*
 * Data class holding one nullable id, null by default.
 */
package com.soldevex.yyzh.data.bean

data class FeckBackdesVo (
    var id:Int?=null
)
