/*
 * Carries three optional integer fields, product, method and device, each defaulting to null.
 */
package com.soldevex.yyzh.data.bean

data class PayVo(
        var productId: Int? = null,
        var payMethod: Int? = null,
        var payDevice: Int? = null
)
