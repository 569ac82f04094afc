package com.soldevex.yyzh.data.bean

/**
 * Its data field is typed Any and defaults to a bare object, so its content is untyped.
 */
class TipBean {
    var event: String=""
    var describe: String=""
    var data: Any=Any()
}
