/*
 * Body of the worker thread: builds an AliOSS client from the reply's credentials and endpoint,
 * then passes localPath, bucket, key and the activity's mHandler to up1.
 */
package com.soldevex.yyzh.ui.main.home.mp3

import com.soldevex.yyzh.data.bean.OssBean
import com.soldevex.yyzh.data.oss.AliOSS

class OssUploadRunnable(private val callback:OssTokenCallback, private val bean: OssBean):Runnable {
    override fun run() {
        val oss = AliOSS();
        oss.init(
            bean.data.accessKeyId,
            bean.data.accessKeySecret, bean.data.securityToken,
            bean.data.endpoint
        );
        oss.up1(callback.localPath,bean.data.bucket,
            bean.data.key, callback.activity.mHandler);
    }

}
