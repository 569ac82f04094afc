package com.soldevex.yyzh.listener;

/**
 * 上传文件接口
 */

public interface UpLoadListener {
    /**
     * 1, 获取回调到对数据(或 者一些默认值)
     * @param currentSize 当前的大小
     * @param totalSize   总共的大小
     */
    void onProgress(long currentSize, long totalSize);

    /**
     *  2, 上传成功对处理
     */
    void upLoadSuccess();

    /**
     * 3, 上传失败的处理
     *
     */
    void upLoadFailed();
}
