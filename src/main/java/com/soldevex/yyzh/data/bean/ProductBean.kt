/*
 * Wraps event and describe strings around a list of product entries whose fields are all nullable
 * and start as null.
 */
package com.soldevex.yyzh.data.bean

import java.math.BigDecimal

class ProductBean {
    var event=""
    var describe=""
    var data=ArrayList<DataBean>()
    class DataBean{
        // Money and length fields use BigDecimal, so decimal amounts are kept exactly rather than
        // as binary floating-point values.
        var androidMoney: BigDecimal? = null
        var id: Int? = null
        var iosId: String? = null
        var iosMoney: BigDecimal? = null
        var productEffective: String? = null
        var productLength: BigDecimal? = null
        var productName: String? = null
    }
}
