/*
 * Holds from and to strings plus a trans_result list pairing each src string with its dst.
 */
package com.soldevex.yyzh.data.bean

class TextTrasBean {
    var from: String=""
    var to: String=""
    var trans_result: ArrayList<DataBean> = arrayListOf()
    class DataBean{
        var dst:String?=null
        var src:String?=null
    }
}
