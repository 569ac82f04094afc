/*
 * Request body naming an advert type and id for the advert calls.
 */
package com.soldevex.yyzh.data.bean

data class AdVo (
        var type:Int? =null,
        var advertId:Int? =null
)
