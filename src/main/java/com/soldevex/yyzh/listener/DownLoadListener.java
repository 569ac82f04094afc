package com.soldevex.yyzh.listener;

import com.alibaba.sdk.android.oss.model.GetObjectResult;

/**
 * 下载文件接口
 */

public interface DownLoadListener {
    /**
     *  1, 获得下载进度
     * @param currentSize
     * @param totalSize
     */
    void onProgress(long currentSize, long totalSize);

    /**
     * 下载完成的返回值
     * @param result
     */
    void downLoadSuccess(GetObjectResult result);

    /**
     * 3, 下载失败对处理
     */
    void downLoadFailed();
}
