/*
 * Wraps an event and describe string around one DataBean of nullable access, bucket, endpoint,
 * region and token fields; data defaults to an empty DataBean, not null.
 */
package com.soldevex.yyzh.data.bean

class OssBean {
    var event=""
    var describe=""
    var data=DataBean()
    class DataBean{
        var accessKeyId: String? = null
        var accessKeySecret: String? = null
        var bucket: String? = null
        var domain: String? = null
        var endpoint: String? = null
        var expiration: Long? = null
        var key: String? = null
        var regionid: String? = null
        var securityToken: String? = null
    }
}
