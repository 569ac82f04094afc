package com.soldevex.yyzh.data.oss;

import android.os.Handler;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.soldevex.yyzh.manage.MyApplication;

/**
 * Uploads local files to Alibaba OSS with the STS credentials the server hands out (/sts/oss).
 */
public class AliOSS {
    private OSS oss;

    /**
     * endpoint as the server gives it; without a scheme the SDK uses https.
     */
    public void init(String accessKeyId, String accessKeySecret, String securityToken, String endpoint) {
        oss = new OSSClient(MyApplication.getContext(), endpoint,
                new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken));
    }

    /**
     * Uploads and waits for the result. Callers are on the main thread, so the request itself runs
     * on another thread.
     */
    public boolean up(final String localPath, final String bucket, final String objectKey) {
        final boolean[] ok = {false};
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    oss.putObject(new PutObjectRequest(bucket, objectKey, localPath));
                    ok[0] = true;
                } catch (ClientException | ServiceException e) {
                    e.printStackTrace();
                }
            }
        });
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return ok[0];
    }

    /**
     * Uploads in the background and reports to handler: what=1 with the progress text ("42%"),
     * what=2 when done, what=3 on failure.
     */
    public void up1(String localPath, String bucket, String objectKey, final Handler handler) {
        PutObjectRequest put = new PutObjectRequest(bucket, objectKey, localPath);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                handler.obtainMessage(1, currentSize * 100 / totalSize + "%").sendToTarget();
            }
        });
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                handler.sendEmptyMessage(2);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                handler.sendEmptyMessage(3);
            }
        });
    }
}
