package com.soldevex.yyzh.data.bean

/**
 * Body of selectUserVIP, conversionReduceLength and isConversion. Callers send it empty or with
 * only type set (3 after a payment); null fields are left out of the JSON.
 */
data class isConversionVo(
    var duration: Int? = null,
    var fileType: String? = null,
    var type: Int? = null,
    var taskId: String? = null
)
