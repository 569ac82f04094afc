package com.soldevex.yyzh.data.bean

/**
 * Body of questionsRead (id of the question read) and selectProduct (type 1); null fields are
 * left out of the JSON.
 */
data class questionsReadVo(
    var id: Int? = null,
    var type: Int? = null,
    var pageNum: Int? = null
)
