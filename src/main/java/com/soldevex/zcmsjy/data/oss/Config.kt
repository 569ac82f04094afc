/*
 * Holds fixed object storage settings as constants: service endpoint, callback and token server
 * addresses, bucket name and access key pair.
 */
package com.soldevex.zcmsjy.data.oss

object Config {
    val OSS_ENDPOINT = "https://oss-cn-hangzhou.aliyuncs.com"
    val OSS_CALLBACK_URL = "http://oss-demo.aliyuncs.com:23450"
    val STS_SERVER_URL = "http://*.*.*.*:*/sts/getsts"

    //oss上传空间
    val BUCKET_NAME = "zck12"

    val OSS_ACCESS_KEY_ID = "*************"
    val OSS_ACCESS_KEY_SECRET = "*************"
}
