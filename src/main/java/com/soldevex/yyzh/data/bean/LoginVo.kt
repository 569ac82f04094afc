/*
 * Data class of five nullable fields, each null unless passed in.
 */
package com.soldevex.yyzh.data.bean

data class LoginVo(
    var type:Int?=null,
    var code:String?=null,
    var accessToken:String?=null,
    var phone:String?=null,
    var password:String?=null
)
