/*
 * Wraps event and describe strings around one DataBean of four nullable strings; data starts as an
 * empty DataBean.
 */
package com.soldevex.yyzh.data.bean

class SystemBean {
    var event: String=""
    var describe: String=""
    var data: DataBean=DataBean()
    class DataBean {
        var value: String? = null
        // This inner data is a separate string field, distinct from the outer envelope's data.
        var data: String? = null
        var startFigure: String? = null
        var startFigureTime: String? = null
    }
}
