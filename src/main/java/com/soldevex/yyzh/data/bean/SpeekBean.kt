/*
 * Unlike the other envelopes here, data is a plain nullable string rather than a nested object.
 */
package com.soldevex.yyzh.data.bean

class SpeekBean {
    var event=""
    var describe=""
    var data: String? = null
}
